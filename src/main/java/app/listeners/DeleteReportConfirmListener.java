/*
 * Confirms deletion of one chat from the report screen: the contact's cid is deleted through the
 * contact, chat and user DAOs, then the same row is removed from the screen's list and adapter.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import app.db.Contact;

import com.talrenix.toolkit.database.AppDatabase;
import com.talrenix.toolkit.tools.ChatReportActivity;

import java.util.Objects;

public final class DeleteReportConfirmListener implements DialogInterface.OnClickListener {

    public final ChatReportActivity activity;
    public final Contact contact;
    public final int position;

    public DeleteReportConfirmListener(ChatReportActivity activity, Contact contact, int position) {
        this.activity = activity;
        this.contact = contact;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChatReportActivity activity = this.activity;
        Contact contact = this.contact;
        int position = this.position;
        dialog.cancel();
        AppDatabase.getInstance(activity).contactDao().deleteByCid(contact.cid);
        AppDatabase.getInstance(activity).chatDao().deleteByCid(contact.cid);
        AppDatabase.getInstance(activity).userDao().deleteByCid(contact.cid);
        // The list entry is removed before notifyItemRemoved, so the adapter's item count already
        // matches when it is told; position indexes the activity's chats list, not any database
        // table.
        activity.chats.remove(position);
        RecyclerView.Adapter adapter = activity.chatAdapter;
        Objects.requireNonNull(adapter);
        adapter.notifyItemRemoved(position);
    }
}
