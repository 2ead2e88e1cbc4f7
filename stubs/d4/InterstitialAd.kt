// Stand-ins for the ads SDK's interstitial ad (a_2) and its load callback (b_2). Ad services are
// not rebuilt: a load never fills; the callback hears of the failure on the main thread.
package d4

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.r_2

/** Interstitial ad: c sets the full-screen content callback, e shows it; b loads one. */
abstract class a_2 {
    abstract fun c(callback: r_2)

    abstract fun e(activity: Activity)

    companion object {
        fun b(context: Context, adUnitId: String, request: u3.e_2, callback: b_2) {
            Handler(Looper.getMainLooper()).post { callback.e(u3.j_2(3, "No fill for $adUnitId: no ad service here.")) }
        }
    }
}

/** Interstitial load callback: e = failed to load, f = loaded. */
abstract class b_2 {
    abstract fun e(adError: u3.j_2)

    abstract fun f(ad: Any)
}
