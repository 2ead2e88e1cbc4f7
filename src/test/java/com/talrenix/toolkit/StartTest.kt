/*
 * Runs the app's screens end to end under Robolectric: the first-run language choice and the two
 * intro pages leading into the menu, the menu's six tool entries, the settings language page and
 * upgrade link, several small tools, and the daily review prompt with its interstitial fallback.
 * State passes between steps through PrefsStore values such as languageCode, intro and the last
 * rating date, and through the default Locale, which restoreLocale puts back after each test
 * because choosing a language changes it.
 */
package com.talrenix.toolkit

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.screens.IntroOneFragment
import app.screens.IntroTwoFragment
import app.screens.LanguageFragment
import app.status2.PrefsStore
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.talrenix.toolkit.tools.AmIBeingWatchedActivity
import com.talrenix.toolkit.tools.ChatReportActivity
import com.talrenix.toolkit.tools.StatusActivity
import com.talrenix.toolkit.tools.TextRepeater
import com.talrenix.toolkit.tools.TextToEmoji
import com.talrenix.toolkit.tools.WhatsWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import review.InAppReviewManager
import review.ReviewFlowInfo
import review.ReviewResultReceiver
import tasks.TaskHelpers
import toolkit.listeners.ReviewFlowListener
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PrefsStore()
    /**
     * Captured when the test instance is created, before any test can change the default.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    private fun pref(key: String) = prefs.getStringPref(app, key, null)
    /**
     * The interstitial request is detected by the no-fill line logged under tag TAG, since no ad
     * ever loads here.
     */
    private fun interstitialRequested() = ShadowLog.getLogs().any { it.tag == "TAG" && "No fill" in it.msg }
    private fun menuActivity(): MainActivity {
        // With intro set to 1, MainActivity opens on the menu instead of the language and intro
        // pages.
        prefs.putStringPref(app, "intro", "1")
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)
    private fun page(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.fl_container)

    /** Taps row [position] of the language list the way a finger does. */
    private fun tapLanguage(activity: Activity, position: Int) {
        ShadowLooper.idleMainLooper()
        val list = activity.view<RecyclerView>(R.id.rv_language)
        // Rows exist only after layout, hence the idle above; the !! fails the test if that
        // position is not laid out.
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val x = row.left + 10f
        val y = row.top + 10f
        val time = SystemClock.uptimeMillis()
        // A DOWN then an UP at the same time and point, 10 px inside the row's top-left corner, so
        // the list's touch handling sees a tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun firstRunPicksALanguageAndLeadsThroughTheIntroIntoTheMenu() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(page(activity) is LanguageFragment)
        // Row 1 is German: the pick is saved and applied to the default Locale and the app's
        // configuration at once, and on first run no restart toast appears.
        tapLanguage(activity, 1)
        assertEquals("de", pref("languageCode"))
        assertEquals("de", Locale.getDefault().language)
        assertEquals("de", app.resources.configuration.locales[0].language)
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        activity.view<View>(R.id.btn_go).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(page(activity) is IntroOneFragment)
        activity.view<View>(R.id.btn_go).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(page(activity) is IntroTwoFragment)
        // The last intro button marks the intro as seen, starts MainActivity again with a fade-in
        // and finishes the current one.
        activity.view<View>(R.id.btn_go).performClick()
        assertEquals("1", pref("intro"))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals(R.anim.fade_in, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
    }

    @Test
    fun theMenuOpensEachTool() {
        val menu = menuActivity().view<ListView>(R.id.lv_menu)
        val tools = listOf(WhatsWebActivity::class.java, TextRepeater::class.java, TextToEmoji::class.java,
            ChatReportActivity::class.java, StatusActivity::class.java, AmIBeingWatchedActivity::class.java)
        // Exactly six entries, one per tool, in the order of the list above.
        assertEquals(6, menu.adapter.count)
        tools.forEachIndexed { position, tool ->
            menu.performItemClick(null, position, position.toLong())
            val started = shadowOf(menu.context as Activity).nextStartedActivity
            assertEquals(tool.name, started.component!!.className)
        }
    }

    @Test
    fun settingsShowsTheLanguagePageAndTheUpgradeScreen() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val title = settings.view<TextView>(R.id.toolbar_text)
        settings.view<View>(R.id.cl_language).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(settings.getString(R.string.language), title.text.toString())
        // Opened from settings, the language page hides its continue button, and picking row 2
        // (French) asks for a restart through a toast instead.
        assertEquals(View.GONE, settings.view<View>(R.id.btn_go).visibility)
        tapLanguage(settings, 2)
        assertEquals("fr", pref("languageCode"))
        assertEquals(settings.getString(R.string.restart_app_to_update_language), ShadowToast.getTextOfLatestToast())

        val toolbar = settings.view<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(settings.getString(R.string.settings), title.text.toString())
        assertEquals(null, settings.supportFragmentManager.findFragmentById(R.id.rl_container))
        assertFalse(settings.isFinishing)

        settings.view<View>(R.id.cl_upgrade).performClick()
        assertEquals(UpgradeToPremiumActiviy::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSmallToolsWork() {
        val web = Robolectric.buildActivity(WhatsWebActivity::class.java).setup().get().view<android.webkit.WebView>(R.id.web_view)
        assertEquals(WhatsWebActivity.WEB_CLIENT_URL, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)

        val emoji = Robolectric.buildActivity(TextToEmoji::class.java).setup().get()
        emoji.view<View>(R.id.iv_close).performClick()
        assertTrue(emoji.isFinishing)

        val watched = Robolectric.buildActivity(AmIBeingWatchedActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val tabs = watched.view<TabLayout>(R.id.tab_layout)
        assertEquals(listOf(watched.getString(R.string.tab_android), watched.getString(R.string.tab_ios)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(2, watched.view<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
        // With no rewarded ad loaded, the reward button only logs that the ad was not ready.
        watched.view<View>(R.id.btn_reward).performClick()
        assertTrue(ShadowLog.getLogs().any { it.tag == "TAG" && it.msg == "The rewarded ad wasn't ready yet." })
    }

    @Test
    fun aFailedReviewRequestShowsTheInterstitialAtOnceAndOnlyOnceADay() {
        menuActivity()
        ShadowLooper.idleMainLooper()
        // With no stored rating date, the failed review request leads straight to the interstitial
        // and leaves the date unset.
        assertTrue(interstitialRequested())
        assertEquals(null, prefs.getPreferences(app).getString(prefs.lastRatingDateKey, null))

        // Once today's date is stored, no review is asked for (and no interstitial follows).
        val today = Robolectric.buildActivity(MainActivity::class.java).get().simpleDateFormat.format(Date())
        // The date is formatted with MainActivity's own simpleDateFormat so it matches the value
        // the activity compares against.
        prefs.getPreferences(app).edit().putString(prefs.lastRatingDateKey, today).apply()
        // Clear the log so only the second launch is checked.
        ShadowLog.clear()
        menuActivity()
        ShadowLooper.idleMainLooper()
        assertFalse(interstitialRequested())
    }

    @Test
    fun aSuccessfulReviewStoresTodayAndThenRunsTheCallback() {
        val main = menuActivity()
        val today = main.simpleDateFormat.format(Date())
        var calls = 0
        // A flow info whose second argument is true completes at once: the callback runs once and
        // today's date is stored.
        ReviewFlowListener(main, main, InAppReviewManager()) { calls++ }.onComplete(TaskHelpers.forResult(ReviewFlowInfo(null, true)))
        assertEquals(1, calls)
        assertEquals(today, prefs.getPreferences(app).getString(prefs.lastRatingDateKey, null))

        // With false, the listener starts the review dialog activity instead, and the callback
        // waits until that activity is set up and the looper idles, which brings calls to 2.
        ReviewFlowListener(main, main, InAppReviewManager()) { calls++ }.onComplete(TaskHelpers.forResult(ReviewFlowInfo(null, false)))
        val flow = shadowOf(main).nextStartedActivity
        assertEquals(PlayCoreDialogWrapperActivity::class.java.name, flow.component!!.className)
        assertEquals(1, calls)
        Robolectric.buildActivity(PlayCoreDialogWrapperActivity::class.java, flow).setup()
        ShadowLooper.idleMainLooper()
        assertEquals(2, calls)
    }
}
