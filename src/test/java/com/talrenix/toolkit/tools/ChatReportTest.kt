/*
 * Drives ChatReportActivity and the ChatDetailsActivity it opens under Robolectric. Messenger
 * notifications go into a real NotificationService, and the tests check the screens and the
 * database left behind. Each test first resets the AppDatabase singleton. Most then grant listener
 * access and record notifications before opening the report, since the list is loaded as the
 * activity starts; two tests instead change access or post a notification while the report is
 * open. press and dialogButton go through the real touch and dialog paths, and names and
 * tableSizes read the database directly, so a deletion is checked in the contact, user and chat
 * tables and not just on screen.
 */
package com.talrenix.toolkit.tools

import android.app.Notification
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.db.ChatMessage
import com.talrenix.toolkit.R
import com.talrenix.toolkit.UpgradeToPremiumActiviy
import com.talrenix.toolkit.database.AppDatabase
import com.talrenix.toolkit.utils.NotificationService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChatReportTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built and created on first use, so only tests that record notifications create the service.
     */
    private val service by lazy { Robolectric.buildService(NotificationService::class.java).create().get() }
    /**
     * A getter rather than a stored value, so every access asks getInstance again after
     * freshDatabase has cleared the singleton.
     */
    private val db get() = AppDatabase.getInstance(app)

    @Before
    fun freshDatabase() {
        // Without this, the singleton from an earlier test would be reused, though it was built on
        // an application Robolectric has since replaced.
        AppDatabase.instance = null
        // As the host does for an app targeting SDK 34: a receiver must say whether it is exported.
        System.setProperty(EXPORT_FLAGS, "true")
    }

    @After
    fun hostDefaults() {
        // Clears the flag so later tests in the same JVM see Robolectric's default.
        System.clearProperty(EXPORT_FLAGS)
    }

    /**
     * Puts NotificationService's component in the secure list of enabled notification listeners,
     * which the report reads as access granted.
     */
    private fun grantAccess() = Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
        "com.talrenix.toolkit/com.talrenix.toolkit.utils.NotificationService")

    /** Records one messenger notification per name, the later names newer. */
    private fun record(vararg names: String) = names.forEachIndexed { i, name ->
        val n = Notification.Builder(app, "chats").setSmallIcon(android.R.drawable.sym_def_app_icon).setContentTitle(name)
            .setContentText("hi $name").setLargeIcon(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).build()
        // Each notification comes from MESSENGER_PACKAGE with id 1 and a post time of (1000 +
        // index) seconds. For Ann then Bob that is 1_000_000 and 1_001_000 ms, so Bob is newer;
        // the 4x4 large icon gives each contact the image that openDetails compares.
        service.onNotificationPosted(StatusBarNotification(NotificationService.MESSENGER_PACKAGE, "", 1, null, 0, 0, n,
            Process.myUserHandle(), null, (1_000L + i) * 1000))
    }

    /**
     * setup runs create, start and resume; the idle then runs what the activity posted to the main
     * looper, so rows are laid out before any assertion.
     */
    private fun open(): ChatReportActivity = Robolectric.buildActivity(ChatReportActivity::class.java).setup().get()
        .also { ShadowLooper.idleMainLooper() }

    /** The visible rows as (title, text), top to bottom. */
    private fun rows(a: ChatReportActivity) = a.binding.recyclerView.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.map { it.text(R.id.title) to it.text(R.id.text) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Presses the row at [position] through the list's own touch path; [hold] keeps it down. */
    private fun press(a: ChatReportActivity, position: Int, hold: Boolean = false) {
        val rv = a.binding.recyclerView
        // Scrolling makes the row's holder exist even past the first screen, and the idle runs the
        // layout that findViewHolderForAdapterPosition needs.
        rv.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // A hold idles the looper for a full second with no up event, past the long-press timeout,
        // so the row's long click fires. Otherwise an up 50 ms after the down makes a tap at the
        // row's centre.
        if (hold) ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) else
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Clicks a button of the most recently shown AlertDialog, then idles so anything the click
     * posted has run.
     */
    private fun dialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun names() = db.contactDao().allContacts.map { it.contactName }
    /**
     * Sizes are given as contacts, users and chats, where chats counts only chats whose cid
     * belongs to a remaining contact. Two recorded names give [2, 2, 2], and deleting one gives
     * [1, 1, 1].
     */
    private fun tableSizes() = listOf(db.contactDao().allContacts.size, db.userDao().all.size,
        db.contactDao().allContacts.sumOf { db.chatDao().getByCid(it.cid).size })

    @Test
    fun withoutAccessTheIntroAsksForItAndTheListFollowsTheGrant() {
        record("Ann")
        app.getSharedPreferences(app.packageName + ".preference", 0).edit().putBoolean("chatReportActiveStatus", true).commit()
        // The controller is kept so the test can pause and resume the same activity after granting
        // access.
        val controller = Robolectric.buildActivity(ChatReportActivity::class.java).setup()
        val report = controller.get()
        assertEquals(View.VISIBLE, report.binding.relIntroLayout.visibility)
        assertEquals(View.GONE, report.binding.recyclerView.visibility)
        report.binding.allowNotification.performClick()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(report).nextStartedActivity.action)
        grantAccess()
        // After the pause and resume the intro hides and Ann is listed, although her notification
        // was recorded before access was granted.
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, report.binding.relIntroLayout.visibility)
        assertEquals(listOf("Ann" to "hi Ann"), rows(report))
    }

    @Test
    fun withAccessTheContactsListNewestFirst() {
        grantAccess()
        record("Ann", "Bob")
        val report = open()
        assertEquals(View.GONE, report.binding.relIntroLayout.visibility)
        assertEquals(View.GONE, report.binding.noChatLayout.visibility)
        // Bob, posted a second later, heads the list.
        assertEquals(listOf("Bob" to "hi Bob", "Ann" to "hi Ann"), rows(report))
    }

    @Test
    fun theEmptyLayoutShowsUntilABroadcastBringsAContact() {
        grantAccess()
        val report = open()
        assertEquals(View.VISIBLE, report.binding.noChatLayout.visibility)
        assertEquals(View.GONE, report.binding.recyclerView.visibility)
        // Recording while the report is open exercises the live update; the idle delivers it to
        // the activity, which hides the empty layout and shows Ann.
        record("Ann")
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, report.binding.noChatLayout.visibility)
        assertEquals(listOf("Ann" to "hi Ann"), rows(report))
    }

    @Test
    fun onTheFreePlanTheEighthRowAsksToUpgrade() {
        grantAccess()
        // Nine contacts, C0 to C8, newest first: position 0 is C8 and position 6 is C2. Position
        // 7, which would be C1, shows the upgrade text instead.
        record(*Array(9) { "C$it" })
        val report = open()
        press(report, 7)
        val rv = report.binding.recyclerView
        assertEquals("hi C2", rv.findViewHolderForAdapterPosition(6)!!.itemView.text(R.id.text))
        assertEquals("Upgrade to pro pack", rv.findViewHolderForAdapterPosition(7)!!.itemView.text(R.id.text))
        assertEquals(UpgradeToPremiumActiviy::class.java.name, shadowOf(report).nextStartedActivity.component!!.className)
        // The tap starts exactly one activity, and the report finishes after starting it.
        assertNull(shadowOf(report).nextStartedActivity)
        assertTrue(report.isFinishing)
    }

    @Test
    fun aLongPressAndDeleteRemoveTheContact() {
        grantAccess()
        record("Ann", "Bob")
        val report = open()
        // Row 0 is Bob, the newer contact; the positive button of the dialog the long press opens
        // deletes him from all three tables.
        press(report, 0, hold = true)
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("Ann"), names())
        assertEquals(listOf(1, 1, 1), tableSizes())
        assertEquals(listOf("Ann" to "hi Ann"), rows(report))
    }

    /** Taps the second row and opens the chat details it starts. */
    private fun openDetails(): ChatDetailsActivity {
        grantAccess()
        record("Ann", "Bob")
        val report = open()
        press(report, 1)
        val intent = shadowOf(report).nextStartedActivity
        // The tap starts exactly one activity.
        assertNull(shadowOf(report).nextStartedActivity)
        assertEquals(ChatDetailsActivity::class.java.name, intent.component!!.className)
        // Row 1 is Ann, recorded first; the intent carries her user id and her stored image bytes,
        // and the details screen is then built from that very intent.
        assertEquals("1", intent.getStringExtra("user_id"))
        assertArrayEquals(db.contactDao().findByName("Ann").image, intent.getByteArrayExtra("profile_image"))
        return Robolectric.buildActivity(ChatDetailsActivity::class.java, intent).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    @Test
    fun aTapWithinTheFirstSevenOpensTheChatAndYesDeletesIt() {
        // Yes deletes Ann, the contact opened, leaving Bob with one row in each table, and closes
        // the details screen.
        val details = openDetails()
        assertEquals("Ann", details.findViewById<TextView>(R.id.tv_name).text.toString())
        val messages = details.findViewById<RecyclerView>(R.id.rv_chats)
        assertEquals("hi Ann", messages.getChildAt(0).text(R.id.message))
        details.findViewById<View>(R.id.iv_delete).performClick()
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("Bob"), names())
        assertEquals(listOf(1, 1, 1), tableSizes())
        assertTrue(details.isFinishing)
    }

    @Test
    fun noInChatDetailsLeavesAll() {
        val details = openDetails()
        // No keeps both contacts and every table at two rows, and the details stay open.
        details.findViewById<View>(R.id.iv_delete).performClick()
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf("Bob", "Ann"), names())
        assertEquals(listOf(2, 2, 2), tableSizes())
        assertFalse(details.isFinishing)
    }

    private companion object {
        /**
         * Set in freshDatabase and cleared in hostDefaults around every test.
         */
        const val EXPORT_FLAGS = "robolectric.validateReceiverExportFlags"
    }
}
