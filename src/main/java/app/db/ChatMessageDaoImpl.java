package app.db;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.talrenix.toolkit.database.AppDatabase;

import androidx.room.util.DBUtil;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChatMessageDaoImpl implements ChatMessageDao {
    public final RoomDatabase database;
    public final ChatMessageInsertAdapter insertAdapter;
    public final ChatMessageDeleteByCid deleteStatement;

    public ChatMessageDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new ChatMessageInsertAdapter(appDatabase);
        this.deleteStatement = new ChatMessageDeleteByCid(appDatabase);
    }

    @Override
    public final void insert(ChatMessage... chatMessageArg) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // endTransaction sits in finally, so it runs even when insert throws; then the transaction is
        // not marked successful.
        try {
            insertAdapter.insert(chatMessageArg);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteByCid(int cid) {
        database.assertNotSuspendingTransaction();
        // The acquired statement is released in finally, after endTransaction, whether or not
        // execution succeeded.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, cid);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }

    @Override
    public final ArrayList getByCid(int cid) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chatm  where cid LIKE ?", 1);
        query.bindLong(1, cid);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns are looked up by name, so the table's column order does not matter.
            int midIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mid");
            int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int cidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            // Pre-sized to the row count. An empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.mid = cursor.getInt(midIndex);
                Long createdAt = null;
                if (cursor.isNull(messageIndex)) {
                    chatMessage.message = null;
                } else {
                    chatMessage.message = cursor.getString(messageIndex);
                }
                chatMessage.cid = cursor.getInt(cidIndex);
                if (!cursor.isNull(createdAtIndex)) {
                    createdAt = Long.valueOf(cursor.getLong(createdAtIndex));
                }
                chatMessage.createdAt = createdAt;
                arrayList.add(chatMessage);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
