// Stand-ins for small ads and consent SDK helpers AdManager calls: the ads logger (f30), the
// native-ad listener wrapper (rw), the mediation adapter creator (tt) and the consent code's
// precondition check k_2.B (d5.k_2's other merged statics serve files kept out of the build).
package d5

import android.os.Handler
import android.util.Log

/** Ads logger: h = warning, e = error. */
object f30 {
    fun h(message: String, t: Throwable?) {
        Log.w("Ads", message, t)
    }

    fun e(message: String, t: Throwable?) {
        Log.e("Ads", message, t)
    }
}

/** Native-ad-loaded listener: a gets each loaded native ad. */
class rw(val a: (Any) -> Unit)

/** Mediation adapter creator (no adapters here). */
class tt

object k_2 {
    /** The consent form's handler must exist. */
    fun B(handler: Handler?) {
        checkNotNull(handler) { "Handler must not be null." }
    }
}
