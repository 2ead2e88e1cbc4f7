package app.db;

import com.talrenix.toolkit.database.AppDatabase;

import m1.e_2;

import q1.f_2;

public final class UserInsertAdapter extends e_2 {
    public UserInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase, 1);
    }

    @Override
    public final String b() {
        // nullif stores a uid of 0 as NULL. The column list fixes the parameter order from 1 to 9.
        return "INSERT OR ABORT INTO `user` (`uid`,`title`,`message`,`cid`,`username`,`password`,`package`,`ticker`,`msg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object obj) {
        ChatNotification chatNotification = (ChatNotification) obj;
        // The parameter order must follow the column list; a shift would store, for example,
        // username in password.
        statement.u(1, chatNotification.uid);
        String str = chatNotification.title;
        if (str == null) {
            statement.L(2);
        } else {
            statement.B(str, 2);
        }
        String str2 = chatNotification.message;
        if (str2 == null) {
            statement.L(3);
        } else {
            statement.B(str2, 3);
        }
        // cid is an int and is bound directly. Every string field is checked, so B gets only
        // non-null values.
        statement.u(4, chatNotification.cid);
        String str3 = chatNotification.username;
        if (str3 == null) {
            statement.L(5);
        } else {
            statement.B(str3, 5);
        }
        String str4 = chatNotification.password;
        if (str4 == null) {
            statement.L(6);
        } else {
            statement.B(str4, 6);
        }
        String str5 = chatNotification.packageName;
        if (str5 == null) {
            statement.L(7);
        } else {
            statement.B(str5, 7);
        }
        String str6 = chatNotification.ticker;
        if (str6 == null) {
            statement.L(8);
        } else {
            statement.B(str6, 8);
        }
        String str7 = chatNotification.msg;
        if (str7 == null) {
            statement.L(9);
        } else {
            statement.B(str7, 9);
        }
    }
}
