package app.db;

import com.talrenix.toolkit.database.AppDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDeleteAdapter extends EntityDeletionOrUpdateAdapter<ChatNotification> {
    public UserDeleteAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `user` WHERE `uid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ChatNotification chatNotification) {
        // Only uid identifies the row; the notification's other fields are ignored.
        statement.bindLong(1, chatNotification.uid);
    }
}
