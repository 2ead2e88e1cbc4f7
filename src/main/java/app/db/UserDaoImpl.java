package app.db;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.talrenix.toolkit.database.AppDatabase;

import androidx.room.util.DBUtil;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Reads map columns by name, keep NULL strings as null, and close the cursor before releasing the
 * query.
 */
public final class UserDaoImpl implements UserDao {
    public final RoomDatabase database;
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
     * The statement is bound before the transaction begins and released in finally, after it ends.
     */
    @Override
    public final void deleteByCid(int cid) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteByCidStatement.acquire();
        statement.bindLong(1, cid);
        database.beginTransaction();
        // If executeUpdateDelete() throws, the transaction is not marked successful, but it still ends.
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByCidStatement.release(statement);
        }
    }

    @Override
    public final ArrayList getAll() {
        // Highest uid first. An empty table yields an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user order by uid desc", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int cidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int packageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "package");
            int tickerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticker");
            int msgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msg");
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
            query.release();
        }
    }

    @Override
    public final ChatNotification getLatest() {
        // limit 1 keeps just the row with the highest uid.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user order by uid desc limit 1", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int cidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int packageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "package");
            int tickerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticker");
            int msgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msg");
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
            query.release();
        }
    }

    @Override
    public final void insert(ChatNotification... chatNotificationArg) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insert gets the whole array in one transaction, marked successful only when insert
            // returns without throwing.
            insertAdapter.insert(chatNotificationArg);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ChatNotification findLatestByTitle(String str) {
        ChatNotification chatNotification;
        // LIKE ignores ASCII case and treats % and _ in the title as wildcards. Among several
        // matches, the highest uid is returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user where title LIKE ? order by uid desc limit 1", 1);
        // A null title binds NULL, which matches no row, so null is returned.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int cidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int packageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "package");
            int tickerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticker");
            int msgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msg");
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
            query.release();
        }
    }
}
