package com.talrenix.toolkit.tools

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ActivityChatReportBinding
import app.chat.MessageAdapter
import app.listeners.CancelDialogListener
import app.listeners.DeleteReportConfirmListener
import app.listeners.NotificationSettingsClickListener
import app.listeners.BackPressClickListener
import app.status2.AdManager
import app.status2.PrefsStore
import app.status2.RecyclerItemListener
import app.status2.RecyclerItemTouchListener
import app.model.ChatItem
import com.talrenix.toolkit.R
import com.talrenix.toolkit.UpgradeToPremiumActiviy
import com.talrenix.toolkit.database.AppDatabase
import com.talrenix.toolkit.utils.NotificationService
import com.talrenix.toolkit.utils.WABoxApplication
import androidx.appcompat.app.AppCompatActivity
import java.util.ArrayList

/**
 * Lists the contacts stored in AppDatabase as chats. The list is only shown once this app holds
 * notification-listener access. Otherwise an intro layout asks the user to grant it.
 */
class ChatReportActivity : AppCompatActivity() {
    @JvmField var chatAdapter: MessageAdapter? = null
    private lateinit var adNetwork: AdManager
    lateinit var binding: ActivityChatReportBinding
    @JvmField val chats = ArrayList<ChatItem>()
    private lateinit var proPack: String

    private val receiver = ContactsChangedReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WABoxApplication.setUpLocale(baseContext)
        binding = ActivityChatReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarText.setText(R.string.chat_report)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24)
        binding.toolbar.setNavigationOnClickListener(BackPressClickListener(this))
        // Read before setupChatList runs, because the adapter and the item-click gate both take
        // this value.
        proPack = PrefsStore().getStringPref(
            this,
            getString(R.string.pro_pack),
            "0"
        )!!
        // Without access, the intro layout replaces the list, and its button opens the
        // notification settings.
        if (isNotificationAccessEnabled()) {
            setupChatList()
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.relIntroLayout.visibility = View.VISIBLE
            binding.allowNotification.setOnClickListener(NotificationSettingsClickListener(this))
        }
        val proPack: String? = PrefsStore().getStringPref(
            this@ChatReportActivity,
            "pro_pack",
            "0"
        )
        // Only "0" creates adNetwork. Any other value leaves it uninitialised, which is why
        // onPause checks isInitialized. A value other than "0" or "1" leaves myTemplate as the
        // layout sets it.
        if (proPack == "0") {
            binding.myTemplate.visibility = View.VISIBLE
            adNetwork = AdManager(this)
            adNetwork.loadForm()
        } else if (proPack == "1") {
            binding.myTemplate.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        val wAStatusSharedPreferences = getSharedPreferences(
            packageName + ".preference", MODE_PRIVATE
        )
        val isServiceRunning =
            wAStatusSharedPreferences.getBoolean("chatReportActiveStatus", false)
        // Access is checked again on every resume because the user may come back from settings
        // having just granted it. The list is set up once per screen (its receiver and touch listener
        // would double), and the service is started only while the stored flag is false.
        if (isNotificationAccessEnabled()) {
            if (chatAdapter == null) setupChatList()
            if (!isServiceRunning) {
                val chatserviceIntent = Intent(this@ChatReportActivity, NotificationService::class.java)
                chatserviceIntent.putExtra("serviceStatus", true)
                startService(chatserviceIntent)
                refreshChatList()
            } else {
                refreshChatList()
            }
        }
    }

    /**
     * The secure setting holds the enabled listeners as flattened component names separated by
     * ":". Only the package is compared, so any listener component of this app counts. An empty or
     * absent setting gives false, and entries that do not parse are skipped.
     */
    private fun isNotificationAccessEnabled(): Boolean {
        val pkgName = this.packageName
        val flat: String? = Settings.Secure.getString(this.contentResolver, "enabled_notification_listeners")
        if (!TextUtils.isEmpty(flat)) {
            val names = flat!!.split(":".toRegex())
                .toTypedArray()
            for (name in names) {
                val cn = ComponentName.unflattenFromString(name)
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.packageName)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun setupChatList() {
        binding.relIntroLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // A broadcast with this action makes ContactsChangedReceiver rebuild the list from the
        // database.
        // From SDK 34 an app targeting it must say whether the receiver is exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, IntentFilter(NotificationService.ACTION_CHATS_CHANGED), RECEIVER_NOT_EXPORTED)
        else registerReceiver(receiver, IntentFilter(NotificationService.ACTION_CHATS_CHANGED))
        val contacts = AppDatabase.getInstance(this@ChatReportActivity).contactDao().allContacts
        chats.clear()
        if (contacts.isEmpty()) {
            binding.noChatLayout.isVisible = true
            binding.recyclerView.isVisible = false
        } else {
            binding.noChatLayout.isVisible = false
            binding.recyclerView.isVisible = true
        }
        (contacts.indices).forEach { index ->
            chats.add(
                ChatItem(
                    contacts[index].contactName,
                    contacts[index].lastMessage,
                    contacts[index].modifiedAt.toLong().toString(),
                    contacts[index].image
                )
            )
        }
        chatAdapter = MessageAdapter(chats, proPack)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = chatAdapter
        binding.recyclerView.addOnItemTouchListener(
            RecyclerItemTouchListener(
                this,
                binding.recyclerView,
                object : RecyclerItemListener {
                    override fun onItemClick(position: Int) {
                        val chat = chats[position]
                        // Free users may only open the first seven chats
                        if (proPack == "1" || proPack == "0" && position < 7) {
                            val lastReadMag = Intent(
                                this@ChatReportActivity,
                                ChatDetailsActivity::class.java
                            )
                            // The row position is sent as the user id, and chat.cid as the profile
                            // image.
                            lastReadMag.putExtra("user_id", position.toString())
                            lastReadMag.putExtra("profile_image", chat.imageData)
                            startActivity(lastReadMag)
                        } else {
                            startActivity(
                                Intent(
                                    this@ChatReportActivity,
                                    UpgradeToPremiumActiviy::class.java
                                )
                            )
                            finish()
                        }
                    }

                    override fun onItemLongClick(position: Int) {
                        // Contacts are read again from the database, so a position past the
                        // current row count shows no dialog.
                        val allContacts =
                            AppDatabase.getInstance(this@ChatReportActivity).contactDao().allContacts
                        if (position < allContacts.size) {
                            val contacts = allContacts[position]
                            val builder = AlertDialog.Builder(this@ChatReportActivity)
                            builder.setTitle("Storage")
                            builder.setMessage("Do you want to delete this contact")
                            builder.setPositiveButton(
                                "Delete",
                                DeleteReportConfirmListener(
                                    this@ChatReportActivity,
                                    contacts,
                                    position
                                )
                            )
                            builder.setNegativeButton("Cancel", CancelDialogListener())

                            val alert11 = builder.create()
                            alert11.show()
                        }
                    }
                })
        )
    }

    /**
     * Rebuilds chats from the database. It only switches to the list when rows exist and never
     * shows the empty layout itself.
     */
    private inner class ContactsChangedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            chats.clear()
            val contacts = AppDatabase.getInstance(context).contactDao().allContacts
            for (i in contacts.indices) {
                chats.add(
                    ChatItem(
                        contacts[i].contactName,
                        contacts[i].lastMessage,
                        contacts[i].modifiedAt.toLong().toString(),
                        contacts[i].image
                    )
                )
            }
            if (chats.isNotEmpty()) {
                binding.noChatLayout.isVisible = false
                binding.recyclerView.isVisible = true
            }
            chatAdapter?.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears pending ad callbacks so they do not run while the screen is paused.
        if (this::adNetwork.isInitialized) {
            adNetwork.mainHandler.removeCallbacksAndMessages(null)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshChatList() {
        binding.relIntroLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        val database = AppDatabase.getInstance(this@ChatReportActivity)
        val contacts = database?.contactDao()?.allContacts!!
        if (contacts.isEmpty()) {
            binding.noChatLayout.isVisible = true
            binding.recyclerView.isVisible = false
        } else {
            binding.noChatLayout.isVisible = false
            binding.recyclerView.isVisible = true
        }
        if (contacts.isNotEmpty()) {
            chats.clear()
            for (i in contacts.indices) {
                chats.add(
                    ChatItem(
                        contacts[i].contactName!!,
                        contacts[i].lastMessage!!,
                        contacts[i].modifiedAt!!.toString(),
                        contacts[i].image!!
                    )
                )
            }
        }
        chatAdapter?.notifyDataSetChanged()
    }
}
