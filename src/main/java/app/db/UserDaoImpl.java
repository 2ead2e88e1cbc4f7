package app.db;

import android.database.Cursor;

import androidx.activity.p;

import com.talrenix.toolkit.database.AppDatabase;

import d5.x60;

import java.util.ArrayList;

import m1.x_2;
import m1.z;

import q1.f_2;

/**
 * Reads map columns by name, keep NULL strings as null, and close the cursor before calling h() on
 * the query.
 */
public final class UserDaoImpl implements UserDao {
    public final x_2 database;
    public final UserInsertAdapter insertAdapter;
    public final UserDeleteByCid deleteByCidStatement;

    public UserDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new UserInsertAdapter(appDatabase);
        // Created but not kept; no method here deletes by uid.
        new UserDeleteAdapter(appDatabase);
        this.deleteByCidStatement = new UserDeleteByCid(appDatabase);
    }

    /**
     * The statement is bound before c() and returned through c(statement) in finally, after k().
     */
    @Override
    public final void deleteByCid(int cid) {
        database.b();
        f_2 statement = deleteByCidStatement.a();
        statement.u(1, cid);
        database.c();
        // If k() throws, n() is skipped, but k() on the database still runs.
        try {
            statement.k();
            database.n();
        } finally {
            database.k();
            deleteByCidStatement.c(statement);
        }
    }

    @Override
    public final ArrayList getAll() {
        // Highest uid first. An empty table yields an empty list.
        z query = z.f("SELECT * FROM user order by uid desc", 0);
        database.b();
        Cursor cursor = x60.h(database, query);
        try {
            int uidIndex = p.o(cursor, "uid");
            int titleIndex = p.o(cursor, "title");
            int messageIndex = p.o(cursor, "message");
            int cidIndex = p.o(cursor, "cid");
            int usernameIndex = p.o(cursor, "username");
            int passwordIndex = p.o(cursor, "password");
            int packageIndex = p.o(cursor, "package");
            int tickerIndex = p.o(cursor, "ticker");
            int msgIndex = p.o(cursor, "msg");
            // Pre-sized to the cursor's row count.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ChatNotification chatNotification = new ChatNotification();
                // str starts null and is replaced only when msg is not NULL.
                String str = null;
                chatNotification.uid = cursor.getInt(uidIndex);
                if (cursor.isNull(titleIndex)) {
                    chatNotification.title = null;
                } else {
                    chatNotification.title = cursor.getString(titleIndex);
                }
                if (cursor.isNull(messageIndex)) {
                    chatNotification.message = null;
                } else {
                    chatNotification.message = cursor.getString(messageIndex);
                }
                chatNotification.cid = cursor.getInt(cidIndex);
                if (cursor.isNull(usernameIndex)) {
                    chatNotification.username = null;
                } else {
                    chatNotification.username = cursor.getString(usernameIndex);
                }
                if (cursor.isNull(passwordIndex)) {
                    chatNotification.password = null;
                } else {
                    chatNotification.password = cursor.getString(passwordIndex);
                }
                if (cursor.isNull(packageIndex)) {
                    chatNotification.packageName = null;
                } else {
                    chatNotification.packageName = cursor.getString(packageIndex);
                }
                if (cursor.isNull(tickerIndex)) {
                    chatNotification.ticker = null;
                } else {
                    chatNotification.ticker = cursor.getString(tickerIndex);
                }
                if (!cursor.isNull(msgIndex)) {
                    str = cursor.getString(msgIndex);
                }
                chatNotification.msg = str;
                arrayList.add(chatNotification);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.h();
        }
    }

    @Override
    public final ChatNotification getLatest() {
        // limit 1 keeps just the row with the highest uid.
        z query = z.f("SELECT * FROM user order by uid desc limit 1", 0);
        database.b();
        Cursor cursor = x60.h(database, query);
        try {
            int uidIndex = p.o(cursor, "uid");
            int titleIndex = p.o(cursor, "title");
            int messageIndex = p.o(cursor, "message");
            int cidIndex = p.o(cursor, "cid");
            int usernameIndex = p.o(cursor, "username");
            int passwordIndex = p.o(cursor, "password");
            int packageIndex = p.o(cursor, "package");
            int tickerIndex = p.o(cursor, "ticker");
            int msgIndex = p.o(cursor, "msg");
            // Stays null when the table is empty.
            ChatNotification chatNotification = null;
            if (cursor.moveToFirst()) {
                ChatNotification found = new ChatNotification();
                found.uid = cursor.getInt(uidIndex);
                if (cursor.isNull(titleIndex)) {
                    found.title = null;
                } else {
                    found.title = cursor.getString(titleIndex);
                }
                if (cursor.isNull(messageIndex)) {
                    found.message = null;
                } else {
                    found.message = cursor.getString(messageIndex);
                }
                found.cid = cursor.getInt(cidIndex);
                if (cursor.isNull(usernameIndex)) {
                    found.username = null;
                } else {
                    found.username = cursor.getString(usernameIndex);
                }
                if (cursor.isNull(passwordIndex)) {
                    found.password = null;
                } else {
                    found.password = cursor.getString(passwordIndex);
                }
                if (cursor.isNull(packageIndex)) {
                    found.packageName = null;
                } else {
                    found.packageName = cursor.getString(packageIndex);
                }
                if (cursor.isNull(tickerIndex)) {
                    found.ticker = null;
                } else {
                    found.ticker = cursor.getString(tickerIndex);
                }
                found.msg = cursor.isNull(msgIndex) ? null : cursor.getString(msgIndex);
                chatNotification = found;
            }
            return chatNotification;
        } finally {
            cursor.close();
            query.h();
        }
    }

    @Override
    public final void insert(ChatNotification... chatNotificationArg) {
        database.b();
        database.c();
        try {
            // f receives the whole array inside one c() and k() pair, and n() runs only when f
            // returns without throwing.
            insertAdapter.f(chatNotificationArg);
            database.n();
        } finally {
            database.k();
        }
    }

    @Override
    public final ChatNotification findLatestByTitle(String str) {
        ChatNotification chatNotification;
        // LIKE ignores ASCII case and treats % and _ in the title as wildcards. Among several
        // matches, the highest uid is returned.
        z query = z.f("SELECT * FROM user where title LIKE ? order by uid desc limit 1", 1);
        // A null title binds NULL, which matches no row, so null is returned.
        if (str == null) {
            query.L(1);
        } else {
            query.B(str, 1);
        }
        database.b();
        Cursor cursor = x60.h(database, query);
        try {
            int uidIndex = p.o(cursor, "uid");
            int titleIndex = p.o(cursor, "title");
            int messageIndex = p.o(cursor, "message");
            int cidIndex = p.o(cursor, "cid");
            int usernameIndex = p.o(cursor, "username");
            int passwordIndex = p.o(cursor, "password");
            int packageIndex = p.o(cursor, "package");
            int tickerIndex = p.o(cursor, "ticker");
            int msgIndex = p.o(cursor, "msg");
            // No match returns null, not an empty object.
            if (cursor.moveToFirst()) {
                chatNotification = new ChatNotification();
                chatNotification.uid = cursor.getInt(uidIndex);
                if (cursor.isNull(titleIndex)) {
                    chatNotification.title = null;
                } else {
                    chatNotification.title = cursor.getString(titleIndex);
                }
                if (cursor.isNull(messageIndex)) {
                    chatNotification.message = null;
                } else {
                    chatNotification.message = cursor.getString(messageIndex);
                }
                chatNotification.cid = cursor.getInt(cidIndex);
                if (cursor.isNull(usernameIndex)) {
                    chatNotification.username = null;
                } else {
                    chatNotification.username = cursor.getString(usernameIndex);
                }
                if (cursor.isNull(passwordIndex)) {
                    chatNotification.password = null;
                } else {
                    chatNotification.password = cursor.getString(passwordIndex);
                }
                if (cursor.isNull(packageIndex)) {
                    chatNotification.packageName = null;
                } else {
                    chatNotification.packageName = cursor.getString(packageIndex);
                }
                if (cursor.isNull(tickerIndex)) {
                    chatNotification.ticker = null;
                } else {
                    chatNotification.ticker = cursor.getString(tickerIndex);
                }
                chatNotification.msg = cursor.isNull(msgIndex) ? null : cursor.getString(msgIndex);
            } else {
                chatNotification = null;
            }
            return chatNotification;
        } finally {
            cursor.close();
            query.h();
        }
    }
}
