/*
 * Exercises AdManager on a set-up Robolectric activity, where ad loads end in no fill and no
 * consent form can be built, so each test reads the outcome from ShadowLog.
 */
package app.status2

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.r_2
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val manager = AdManager(Robolectric.buildActivity(Activity::class.java).setup().get())

    private fun logged(tag: String, text: String) = ShadowLog.getLogs().any { it.tag == tag && text in it.msg }

    @Test
    fun showInterstitialLoadsOneAndTheFailedLoadLeavesNoAd() {
        manager.showInterstitial()
        // An ad set while the load is pending is cleared when the load fails.
        manager.interstitialAd = object : d4.a_2() {
            override fun c(callback: r_2) {}
            override fun e(activity: Activity) {}
        }
        // Idling the main looper delivers the failed load callback.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(logged(manager.tag, "No fill"))
        assertNull(manager.interstitialAd)
    }

    @Test
    fun loadFormRunsOnlyOnTheMainThreadAndEndsWithoutAForm() {
        var error: Throwable? = null
        // Calling loadForm off the main thread must throw IllegalStateException and log nothing,
        // before the main-thread call below logs the form failure.
        Thread { try { manager.loadForm() } catch (e: Throwable) { error = e } }.apply { start(); join() }
        assertTrue(error is IllegalStateException)
        assertFalse(logged("ConsentForm", "No available form can be built."))
        manager.loadForm()
        assertTrue(logged("ConsentForm", "No available form can be built."))
    }

    @Test
    fun loadNativeAdLoadsUnlessOneWasRequested() {
        // nativeAdRequested is read through the class, so it is shared by all managers; while
        // true, loadNativeAd makes no request and no not-filled line is logged.
        AdManager.nativeAdRequested = true
        manager.loadNativeAd()
        assertFalse(logged("Ads", "Ad request not filled"))
        AdManager.nativeAdRequested = false
        manager.loadNativeAd()
        assertTrue(logged("Ads", "Ad request not filled"))
    }
}
