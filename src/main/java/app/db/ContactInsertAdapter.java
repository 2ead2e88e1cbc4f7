package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContactInsertAdapter extends EntityInsertionAdapter<Contact> {
    public ContactInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif stores a cid of 0 as NULL, and a conflict aborts the statement.
        return "INSERT OR ABORT INTO `contact` (`cid`,`contact_name`,`last_message`,`image`,`modified_at`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Contact contact) {
        // Parameter indexes 1 to 5 follow the column list in createQuery(). Nullable fields are
        // checked, so the bind calls get only non-null values.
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
    }
}
