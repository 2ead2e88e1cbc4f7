package app.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ContactDeleteByCid extends SharedSQLiteStatement {
    public ContactDeleteByCid(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With a plain integer, LIKE matches exactly that cid's text.
        return "DELETE FROM contact WHERE cid LIKE ?";
    }
}
