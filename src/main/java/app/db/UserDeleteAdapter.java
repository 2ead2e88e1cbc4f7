package app.db;

import com.talrenix.toolkit.database.AppDatabase;

import m1.e_2;

import q1.f_2;

public final class UserDeleteAdapter extends e_2 {
    public UserDeleteAdapter(AppDatabase appDatabase) {
        super(appDatabase, 0);
    }

    @Override
    public final String b() {
        return "DELETE FROM `user` WHERE `uid` = ?";
    }

    @Override
    public final void d(f_2 statement, Object obj) {
        // Only uid identifies the row; the notification's other fields are ignored.
        statement.u(1, ((ChatNotification) obj).uid);
    }
}
