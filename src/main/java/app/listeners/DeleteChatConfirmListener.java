/*
 * Runs when deletion is confirmed: it looks up the chat's contact, deletes by that contact's cid
 * through the contact, chat and user DAOs, then closes the chat screen.
 */
package app.listeners;

import android.content.DialogInterface;

import app.db.Contact;

import com.talrenix.toolkit.database.AppDatabase;
import com.talrenix.toolkit.tools.ChatDetailsActivity;

import java.util.List;
import java.util.Objects;

public final class DeleteChatConfirmListener implements DialogInterface.OnClickListener {

    public final ChatDetailsActivity activity;

    public DeleteChatConfirmListener(ChatDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChatDetailsActivity activity = this.activity;
        dialog.dismiss();
        List<Contact> contacts = AppDatabase.getInstance(activity).contactDao().getAllContacts();
        String myPosition = activity.position;
        Objects.requireNonNull(myPosition);
        // The activity's position string is parsed as an index into the full list getAllContacts
        // returns, so "2" selects the third contact; a null, non-numeric or out-of-range value
        // throws here, before any deletion.
        Contact contact = contacts.get(Integer.parseInt(myPosition));
        AppDatabase.getInstance(activity).contactDao().deleteByCid(contact.cid);
        AppDatabase.getInstance(activity).chatDao().deleteByCid(contact.cid);
        AppDatabase.getInstance(activity).userDao().deleteByCid(contact.cid);
        // Finishing comes last, so the screen closes only after all three deletions have been
        // issued.
        activity.finish();
    }
}
