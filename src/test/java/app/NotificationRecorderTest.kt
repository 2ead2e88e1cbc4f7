/*
 * Drives NotificationService with built StatusBarNotifications and reads back what it stored in
 * AppDatabase's three tables: contacts, chat messages per cid, and notification rows. Only
 * notifications from MESSENGER_PACKAGE that are not group summaries are recorded; each new title
 * gets a contact, and a repeat of the same title updates that contact. freshDatabase clears the
 * cached instance before each test so the getter builds it again.
 */
package app

import android.app.Notification
import android.content.Intent
import android.graphics.Bitmap
import android.os.Process
import android.service.notification.StatusBarNotification
import app.db.ChatMessage
import app.db.ChatNotification
import com.talrenix.toolkit.database.AppDatabase
import com.talrenix.toolkit.utils.NotificationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationRecorderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service = Robolectric.buildService(NotificationService::class.java).create().get()
    /**
     * A getter rather than a stored value, so each read goes through getInstance after
     * freshDatabase has reset the instance.
     */
    private val db get() = AppDatabase.getInstance(app)

    @Before
    fun freshDatabase() {
        AppDatabase.instance = null
    }

    private fun post(pkg: String, title: String, text: String, seconds: Long, icon: Boolean = false, summary: Boolean = false) {
        val builder = Notification.Builder(app, "chats").setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle(title).setContentText(text).setGroup("g").setGroupSummary(summary)
        if (icon) builder.setLargeIcon(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        // The post time is the last argument, in milliseconds, so seconds 1_000 becomes 1_000_000
        // ms; the tests expect createdAt and modifiedAt of 1_000, so the service stores the post
        // time in seconds.
        service.onNotificationPosted(StatusBarNotification(pkg, pkg, 1, null, 0, 0, builder.build(), Process.myUserHandle(), null, seconds * 1000))
    }

    private fun messages(cid: Int) = db.chatDao().getByCid(cid).map { (it as ChatMessage).message to it.createdAt }
    private fun notifications() = db.userDao().all.map { (it as ChatNotification).let { n -> Triple(n.title, n.message, n.cid) } }

    @Test
    fun recordsEachMessengerNotification() {
        post(MESSENGER, "Ann", "hi", 1_000, icon = true)
        post(MESSENGER, "Bob", "yo", 2_000)
        post("org.other.app", "Cy", "elsewhere", 3_000)
        post(MESSENGER, "Messenger", "2 messages from 2 chats", 4_000, summary = true)
        // Contacts come back newest first, so Bob, posted later, destructures before Ann.
        val (bob, ann) = db.contactDao().allContacts
        assertEquals(listOf("Bob", "Ann"), listOf(bob.contactName, ann.contactName))
        assertEquals(listOf("yo" to 2_000L, "hi" to 1_000L), listOf(bob.lastMessage to bob.modifiedAt, ann.lastMessage to ann.modifiedAt))
        // Only Ann's post carried a large icon, so only her contact has a non-empty image.
        assertTrue(ann.image.isNotEmpty() && bob.image.isEmpty())
        assertEquals(listOf("hi" to 1_000L), messages(ann.cid))
        assertEquals(listOf("yo" to 2_000L), messages(bob.cid))
        assertEquals(listOf(Triple("Bob", "yo", bob.cid), Triple("Ann", "hi", ann.cid)), notifications())
        // One broadcast per recorded notification: the other app's post and the group summary send
        // none.
        assertEquals(listOf("SOMEACTION", "SOMEACTION"), shadowOf(app).broadcastIntents.map { it.action })
    }

    @Test
    fun aSecondNotificationUpdatesItsSender() {
        post(MESSENGER, "Ann", "hi", 1_000, icon = true)
        post(MESSENGER, "Ann", "again", 5_000)
        // A title with an underscore gets its own contact, so the name match does not treat _ as a
        // wildcard matching Ann.
        post(MESSENGER, "A_n", "wildcard", 6_000)
        val contacts = db.contactDao().allContacts
        assertEquals(listOf("A_n", "Ann"), contacts.map { it.contactName })
        val ann = contacts[1]
        assertEquals("again" to 5_000L, ann.lastMessage to ann.modifiedAt)
        // The image from the first post survives the later post that had no icon.
        assertTrue(ann.image.isNotEmpty())
        assertEquals(listOf("hi" to 1_000L, "again" to 5_000L), messages(ann.cid))
    }

    @Test
    fun deleteByCidRemovesOneSendersRowsFromAllTables() {
        post(MESSENGER, "Ann", "hi", 1_000)
        post(MESSENGER, "Bob", "yo", 2_000)
        val ann = db.contactDao().findByName("Ann").cid
        val bob = db.contactDao().findByName("Bob").cid
        // Each table is cleared separately for the cid; the test calls all three DAOs itself.
        db.contactDao().deleteByCid(ann)
        db.chatDao().deleteByCid(ann)
        db.userDao().deleteByCid(ann)
        assertEquals(listOf(bob), db.contactDao().allContacts.map { it.cid })
        assertEquals(emptyList<Any>(), messages(ann))
        assertEquals(listOf("yo" to 2_000L), messages(bob))
        assertEquals(listOf(Triple("Bob", "yo", bob)), notifications())
    }

    @Test
    fun startKeepsTheServiceStatus() {
        Robolectric.buildService(NotificationService::class.java, Intent().putExtra("serviceStatus", true)).create().startCommand(0, 1)
        assertTrue(app.getSharedPreferences(app.packageName + ".preference", 0).getBoolean("chatReportActiveStatus", false))
    }

    private companion object {
        const val MESSENGER = NotificationService.MESSENGER_PACKAGE
    }
}
