/*
 * Adapts a list of ChatMessage rows to a RecyclerView. onCreateViewHolder inflates chat_listview
 * into a ChatViewHolder, and onBindViewHolder fills its message and time views from the entry at
 * position i. The adapter reads the list but never changes it.
 */
package app.chat

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.db.ChatMessage

import com.talrenix.toolkit.R

import java.text.SimpleDateFormat
import java.util.Date

class ChatMessageAdapter(activity: Activity, val messages: List<ChatMessage>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as ChatViewHolder
        val chatMessage = messages[i]
        viewHolder.messageText.text = chatMessage.message
        val createdAt = chatMessage.createdAt
        val dateFormat = try {
            // createdAt is read as seconds and multiplied into milliseconds for Date, so 90
            // becomes 90000. The pattern prints the day, a short month and a 12-hour time in the
            // default locale and time zone. Any exception from converting or formatting shows the
            // fixed fallback text instead.
            SimpleDateFormat("dd MMM, hh:mm a").format(Date(createdAt.toLong() * 1000L))
        } catch (e: java.lang.Exception) {
            "xx"
        }
        viewHolder.timeText.text = dateFormat
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.chat_listview, viewGroup, false))
    }

    class ChatViewHolder(inflate: View) : RecyclerView.ViewHolder(inflate) {
        val messageText: TextView = inflate.findViewById(R.id.message)
        val timeText: TextView = inflate.findViewById(R.id.time)
    }
}
