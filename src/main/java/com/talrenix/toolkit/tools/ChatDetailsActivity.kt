/*
 * Shows one contact from the chat report. The "user_id" extra is used as an index into the contact
 * list, "profile_image" is decoded for the header, and that contact's messages are read by cid
 * into a list.
 */
package com.talrenix.toolkit.tools

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.chat.ChatMessageAdapter
import app.db.ChatMessage
import app.listeners.BackPressClickListener
import app.listeners.DeleteChatClickListener

import com.talrenix.toolkit.R
import com.talrenix.toolkit.database.AppDatabase

/**
 * One contact of the chat report: its name, image and messages. Opened with "user_id", the row
 * position in the report, and "profile_image", the image bytes.
 */
class ChatDetailsActivity : AppCompatActivity() {
    /** The report row position, read by the delete confirmation. */
    @JvmField
    var position: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_details)
        // Kept as a string because the delete confirmation reads this field. Below, a missing or
        // non-numeric value becomes -1.
        position = intent.getStringExtra("user_id")
        val image = intent.getByteArrayExtra("profile_image")
        // An absent image leaves the ImageView as the layout defines it.
        if (image != null) {
            findViewById<ImageView>(R.id.iv_profile).setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.size))
        }
        val database = AppDatabase.getInstance(this)
        // The position indexes allContacts in the order the DAO returns it, so "2" picks the third
        // contact. Both "abc" and an index past the end give null.
        val contact = database.contactDao().allContacts.getOrNull(position?.toIntOrNull() ?: -1)
        findViewById<TextView>(R.id.tv_name).text = contact?.contactName
        @Suppress("UNCHECKED_CAST")
        val messages = if (contact == null) emptyList() else database.chatDao().getByCid(contact.cid) as List<ChatMessage>
        val chats = findViewById<RecyclerView>(R.id.rv_chats)
        chats.layoutManager = LinearLayoutManager(this)
        chats.adapter = ChatMessageAdapter(this, messages)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(BackPressClickListener(this))
        // DeleteChatClickListener receives this activity, which gives it access to position.
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener(DeleteChatClickListener(this))
    }
}
