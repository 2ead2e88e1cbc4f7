package com.talrenix.toolkit.utils

import android.app.Notification
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.db.ChatMessage
import app.db.ChatNotification
import app.db.Contact
import com.talrenix.toolkit.database.AppDatabase
import java.io.ByteArrayOutputStream

/**
 * Records the messenger's notifications for the chat report: each becomes a row of user, its
 * sender a row of contact (created, or brought up to date) and its text a row of chatm; then
 * SOMEACTION tells an open report to reload. Times are stored in epoch seconds, as the adapters
 * read them. Notifications of other packages are left alone.
 */
class NotificationService : NotificationListenerService() {

    /** Keeps the serviceStatus extra as chatReportActiveStatus, which the report reads. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && intent.hasExtra("serviceStatus")) {
            getSharedPreferences("$packageName.preference", MODE_PRIVATE).edit()
                .putBoolean("chatReportActiveStatus", intent.getBooleanExtra("serviceStatus", false))
                .apply()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        val notification = sbn.notification
        // The group summary only counts the messages of the others, so it is not a message.
        if (sbn.packageName != MESSENGER_PACKAGE || notification.flags and Notification.FLAG_GROUP_SUMMARY != 0) return
        val title = notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
        val text = notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()
        if (title.isNullOrEmpty() || text == null) return
        val seconds = sbn.postTime / 1000
        val database = AppDatabase.getInstance(this)
        val contactDao = database.contactDao()
        val icon = largeIconPng(notification)
        // The lookup uses LIKE, where % and _ are wildcards: only a row named as the title is this sender.
        val contact = contactDao.findByName(title)?.takeIf { it.contactName.equals(title, ignoreCase = true) }
        val cid = if (contact == null) {
            // The report decodes every row's image, so a sender without a picture gets empty bytes.
            contactDao.insert(Contact().apply { contactName = title; lastMessage = text; image = icon ?: ByteArray(0); modifiedAt = seconds })
            // The new row has the highest cid of the rows the name matches.
            contactDao.findLatestByName(title).cid
        } else {
            contact.lastMessage = text
            contact.modifiedAt = seconds
            if (icon != null) contact.image = icon
            contactDao.update(contact)
            contact.cid
        }
        database.userDao().insert(ChatNotification().apply {
            this.title = title
            message = text
            this.cid = cid
            packageName = sbn.packageName
            ticker = notification.tickerText?.toString()
            msg = notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)?.toString() ?: text
        })
        database.chatDao().insert(ChatMessage().apply { message = text; this.cid = cid; createdAt = seconds })
        sendBroadcast(Intent(ACTION_CHATS_CHANGED).setPackage(packageName))
    }

    /** The sender's picture (the large icon) as PNG bytes, or null when there is none. */
    private fun largeIconPng(notification: Notification): ByteArray? {
        val drawable = notification.getLargeIcon()?.loadDrawable(this) ?: return null
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        if (width <= 0 || height <= 0) return null
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            .also { drawable.setBounds(0, 0, width, height); drawable.draw(Canvas(it)) }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    companion object {
        const val MESSENGER_PACKAGE = "com.whatsapp"
        const val ACTION_CHATS_CHANGED = "SOMEACTION"
    }
}
