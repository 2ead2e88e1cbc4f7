package app.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContactUpdateAdapter extends EntityDeletionOrUpdateAdapter<Contact> {
    public ContactUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The row is found by cid and cid is set to the same value, so a contact's cid never
        // changes here.
        return "UPDATE OR ABORT `contact` SET `cid` = ?,`contact_name` = ?,`last_message` = ?,`image` = ?,`modified_at` = ? WHERE `cid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Contact contact) {
        statement.bindLong(1, contact.cid);
        String str = contact.contactName;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        String str2 = contact.lastMessage;
        if (str2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str2);
        }
        byte[] bArr = contact.image;
        if (bArr == null) {
            statement.bindNull(4);
        } else {
            statement.bindBlob(4, bArr);
        }
        Long modifiedAt = contact.modifiedAt;
        if (modifiedAt == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, modifiedAt);
        }
        // Parameter 6 feeds the WHERE clause and repeats the cid from parameter 1.
        statement.bindLong(6, contact.cid);
    }
}
