/*
 * Records an interstitial load result on its AdManager: a failure clears interstitialAd and a
 * success stores the ad there.
 */
package app.status2

import android.util.Log

import u3.j_2

class AdLoadCallback(
    val manager: AdManager,
    val showOnLoad: Boolean
) : d4.b_2() {
    override fun e(adError: j_2) {
        Log.d(manager.tag, adError.toString())
        manager.interstitialAd = null
    }

    override fun f(ad: Any) {
        val interstitial = ad as d4.a_2
        Log.d(manager.tag, "Ad was loaded.")
        manager.interstitialAd = interstitial
        // interstitialAd is set before this call, so showInterstitial displays the stored ad
        // rather than starting another load.
        if (showOnLoad) {
            manager.showInterstitial()
        }
    }
}
