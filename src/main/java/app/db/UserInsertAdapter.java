package app.db;

import com.talrenix.toolkit.database.AppDatabase;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserInsertAdapter extends EntityInsertionAdapter<ChatNotification> {
    public UserInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif stores a uid of 0 as NULL. The column list fixes the parameter order from 1 to 9.
        return "INSERT OR ABORT INTO `user` (`uid`,`title`,`message`,`cid`,`username`,`password`,`package`,`ticker`,`msg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ChatNotification chatNotification) {
        // The parameter order must follow the column list; a shift would store, for example,
        // username in password.
        statement.bindLong(1, chatNotification.uid);
        String str = chatNotification.title;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        String str2 = chatNotification.message;
        if (str2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str2);
        }
        // cid is an int and is bound directly. String fields are checked, so bindString gets only
        // non-null values.
        statement.bindLong(4, chatNotification.cid);
        String str3 = chatNotification.username;
        if (str3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str3);
        }
        String str4 = chatNotification.password;
        if (str4 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str4);
        }
        String str5 = chatNotification.packageName;
        if (str5 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str5);
        }
        String str6 = chatNotification.ticker;
        if (str6 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str6);
        }
        String str7 = chatNotification.msg;
        if (str7 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, str7);
        }
    }
}
