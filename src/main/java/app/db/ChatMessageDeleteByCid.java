package app.db;

import com.talrenix.toolkit.database.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ChatMessageDeleteByCid extends SharedSQLiteStatement {
    public ChatMessageDeleteByCid(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        // An integer without wildcards under LIKE matches its exact text: 5 matches 5, not 15.
        return "DELETE FROM chatm WHERE cid LIKE ?";
    }
}
