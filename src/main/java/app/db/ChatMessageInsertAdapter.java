package app.db;

import com.talrenix.toolkit.database.AppDatabase;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChatMessageInsertAdapter extends EntityInsertionAdapter<ChatMessage> {
    public ChatMessageInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif turns a mid of 0 into NULL. INSERT OR ABORT stops the statement on a constraint
        // conflict.
        return "INSERT OR ABORT INTO `chatm` (`mid`,`message`,`cid`,`created_at`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ChatMessage chatMessage) {
        // Indexes 1 to 4 follow createQuery()'s column order. Nullable fields are checked, so binds
        // get only non-null values.
        statement.bindLong(1, chatMessage.mid);
        String str = chatMessage.message;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        statement.bindLong(3, chatMessage.cid);
        Long createdAt = chatMessage.createdAt;
        if (createdAt == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, createdAt);
        }
    }
}
