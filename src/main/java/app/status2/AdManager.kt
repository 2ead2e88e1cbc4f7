/*
 * Runs a consent form and two kinds of ads for one Activity. loadForm must be called on the main
 * thread; it assembles the form's components, builds a web view for them and loads the form's
 * HTML. showInterstitial and AdLoadCallback share interstitialAd. When it is null, a load starts
 * whose callback stores the ad and calls showInterstitial again. The dismiss and show-failure
 * callbacks clear it, so the next call loads a fresh ad. loadNativeAd requests a native ad unless
 * the companion flag nativeAdRequested is set.
 */
package app.status2

import a4.f0_2
import a4.m_2
import a4.u2_2
import a4.v2_2
import a4.w2_2

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.webkit.WebView

import com.google.android.gms.internal.consent_sdk.zzj
import com.talrenix.toolkit.R

import app.crypto.aescmac.x_2

import d5.f30
import d5.rw
import d5.tt

import j5.i0_2
import j5.j_2
import j5.k0_2
import j5.k_2
import j5.l0_2
import j5.l_2
import j5.n
import j5.n0_2
import j5.o_2
import j5.p
import j5.p0_2
import j5.q_2
import j5.r_2
import j5.s0_2
import j5.s_2
import j5.t_2
import j5.u_2

class AdManager(
    val activity: Activity
) {
    val tag = "TAG"

    companion object {
        /**
         * Shared by all instances; while it is true, loadNativeAd does nothing.
         */
        var nativeAdRequested = false
    }

    var consentInformation: s0_2? = null
    var consentForm: g7.b_2? = null
    /**
     * A non-null value means showInterstitial displays this ad instead of loading one.
     */
    var interstitialAd: d4.a_2? = null
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    // Load consent form into its web view; must run on the main thread
    fun loadForm() {
        val formLoader: n = p0_2.a(activity).c()
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Method must be call on main thread.")
        }
        val formInfo: o_2? = formLoader.b.get()
        // With no form info stored, no web view is built and nothing is loaded.
        if (formInfo == null) {
            zzj("No available form can be built.", 3).a()
        } else {
            val componentBuilder: j5.d_2 = formLoader.a.b_5()
            componentBuilder.t = formInfo
            val component = componentBuilder.s as j5.f_2
            val scoped = l0_2.a(x_2(component.c))
            val formInfoFactory = n0_2(formInfo)
            val delegate = k0_2<Any>()
            val contextFactory = component.c
            val innerFactory = u_2(contextFactory, scoped, component.g, component.h, delegate, component.d)
            val routerFactory = r_2(scoped, innerFactory)
            val formFactory = l0_2.a(
                l_2(contextFactory, component.e, scoped, component.d, formInfoFactory, routerFactory)
            )
            // innerFactory received delegate before formFactory existed; filling the delegate only
            // here, and only while it is empty, closes that cycle.
            if (delegate.s != null) {
                throw IllegalStateException()
            }
            delegate.s = formFactory
            val form = delegate.b_5() as k_2
            val router = form.e as r_2
            val settings: s_2 = router.s.b_5()
            val handler: Handler = i0_2.a
            d5.k_2.B(handler)
            val bridge: t_2 = (router.t as u_2).b_5()
            val webView = q_2(settings, handler, bridge)
            form.g = webView
            // A transparent background lets whatever is behind the web view show through areas the
            // page does not paint.
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = p(webView)
            // The first lambda only logs and the second does nothing.
            form.i.set(
                j_2(
                    { Log.d(tag, "Consent form loaded.") },
                    { }
                )
            )
            val formWebView: WebView = form.g
            val info: o_2 = form.d
            // info.a is the base URL that relative references in the HTML of info.b resolve
            // against.
            formWebView.loadDataWithBaseURL(info.a, info.b, "text/html", "UTF-8", null)
            // u2_2(6, form) runs on the same handler after 10000 ms, which is 10 s.
            handler.postDelayed(u2_2(6, form), 10000L)
        }
    }

    // Load native ad unless one was already requested
    fun loadNativeAd() {
        if (!nativeAdRequested) {
            val adUnitId = activity.getString(R.string.admob_native_ad)
            val clientApi: m_2 = a4.o_2.f.b
            val adapterCreator = tt()
            val adLoaderBuilder = a4.j_2(clientApi, activity, adUnitId, adapterCreator).d(activity, false) as f0_2
            try {
                // A failure to add the listener is logged, and building still goes on.
                adLoaderBuilder.j1(rw { Log.d(tag, "Native ad loaded.") })
            } catch (e: RemoteException) {
                f30.h("Failed to add google native ad listener", e)
            }
            // If building throws, a loader over v2_2(w2_2()) is used instead, so the request below
            // still runs.
            val adLoader: u3.d_2 = try {
                u3.d_2(activity, adLoaderBuilder.d())
            } catch (e: RemoteException) {
                f30.e("Failed to build AdLoader.", e)
                u3.d_2(activity, v2_2(w2_2()))
            }
            adLoader.a(u3.e_2(u3.e_2.a_2()))
        }
    }

    // Show the loaded interstitial, or load one that is shown once ready
    fun showInterstitial() {
        if (interstitialAd != null) {
            // The callbacks are set before e(activity) is called, so a dismissal or a show failure
            // can clear the field.
            interstitialAd?.c(object : androidx.fragment.app.r_2() {
                override fun g() {
                    // Called when fullscreen content is dismissed.
                    Log.d(tag, "Ad was dismissed.")
                    interstitialAd = null
                }

                override fun h(adError: u3.a_2) {
                    // Called when fullscreen content failed to show.
                    Log.d(tag, "Ad failed to show.")
                    interstitialAd = null
                }

                override fun j() {
                    // Called when fullscreen content is shown.
                    Log.d(tag, "Ad showed fullscreen content.")
                }
            })

            interstitialAd?.let { ia ->
                ia.e(activity)
            }

            Log.d(tag, "The interstitial ad was dispalyed")
        } else {
            // AdLoadCallback gets showOnLoad set to true, so the ad is shown as soon as loading
            // succeeds.
            val adRequest = u3.e_2(u3.e_2.a_2())

            d4.a_2.b(
                activity,
                activity.getString(R.string.admob_interstitial_id),
                adRequest,
                AdLoadCallback(
                    manager = this,
                    showOnLoad = true
                )
            )
        }
    }
}
