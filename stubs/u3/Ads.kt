// Stand-ins for the ads SDK's public classes AdManager uses: AdError (a_2), LoadAdError (j_2),
// AdLoader (d_2) and AdRequest with its Builder (e_2, e_2.a_2).
package u3

import android.content.Context

/** An ad error: a = code, b = message. */
open class a_2(val a: Int, val b: String) {
    override fun toString() = "Code: $a, Message: $b"
}

/** An ad load error. */
class j_2(a: Int, b: String) : a_2(a, b)

/** Ad loader: a loads an ad for the request through its inner loader. */
class d_2(context: Context, private val loader: a4.v2_2) {
    fun a(request: e_2) = loader.a(request)
}

/** Ad request, made from its builder. */
class e_2(builder: e_2.a_2) {
    class a_2
}
