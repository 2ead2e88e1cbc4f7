package app.db;

import android.database.Cursor;

import androidx.activity.p;

import com.talrenix.toolkit.database.AppDatabase;

import d5.x60;

import java.util.ArrayList;

import m1.x_2;
import m1.z;

import q1.f_2;

public final class ChatMessageDaoImpl implements ChatMessageDao {
    public final x_2 database;
    public final ChatMessageInsertAdapter insertAdapter;
    public final ChatMessageDeleteByCid deleteStatement;

    public ChatMessageDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new ChatMessageInsertAdapter(appDatabase);
        this.deleteStatement = new ChatMessageDeleteByCid(appDatabase);
    }

    @Override
    public final void insert(ChatMessage... chatMessageArg) {
        database.b();
        database.c();
        // k() sits in finally, so it runs even when f throws; in that case n() is skipped.
        try {
            insertAdapter.f(chatMessageArg);
            database.n();
        } finally {
            database.k();
        }
    }

    @Override
    public final void deleteByCid(int cid) {
        database.b();
        // The statement from a() is handed back through c() in finally, after k(), whether or not
        // execution succeeded.
        f_2 statement = deleteStatement.a();
        statement.u(1, cid);
        database.c();
        try {
            statement.k();
            database.n();
        } finally {
            database.k();
            deleteStatement.c(statement);
        }
    }

    @Override
    public final ArrayList getByCid(int cid) {
        z query = z.f("SELECT * FROM chatm  where cid LIKE ?", 1);
        query.u(1, cid);
        database.b();
        Cursor cursor = x60.h(database, query);
        try {
            // Columns are looked up by name, so the table's column order does not matter.
            int midIndex = p.o(cursor, "mid");
            int messageIndex = p.o(cursor, "message");
            int cidIndex = p.o(cursor, "cid");
            int createdAtIndex = p.o(cursor, "created_at");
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
            query.h();
        }
    }
}
