// Stand-in for the ads SDK's full-screen content callback, under the name the code uses (not a
// fragment): g = dismissed, h = failed to show, j = shown; each does nothing unless overridden.
package androidx.fragment.app

abstract class r_2 {
    open fun g() {}

    open fun h(adError: u3.a_2) {}

    open fun j() {}
}
