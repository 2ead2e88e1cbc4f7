package app.db;

import com.talrenix.toolkit.database.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UserDeleteByCid extends SharedSQLiteStatement {
    public UserDeleteByCid(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        // Removes every user row whose cid text matches the argument.
        return "DELETE FROM user WHERE cid LIKE ?";
    }
}
