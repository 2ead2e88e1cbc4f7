package app.db;

import com.talrenix.toolkit.database.AppDatabase;

import m1.b0_2;

public final class UserDeleteByCid extends b0_2 {
    public UserDeleteByCid(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String b() {
        // Removes every user row whose cid text matches the argument.
        return "DELETE FROM user WHERE cid LIKE ?";
    }
}
