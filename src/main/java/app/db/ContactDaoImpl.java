package app.db;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every write asserts it is not in a suspending transaction, begins a transaction and ends it in
 * finally. Every read makes the same assertion before
 * querying.
 */
public final class ContactDaoImpl implements ContactDao {
    public final RoomDatabase database;
    public final ContactInsertAdapter insertAdapter;
    public final ContactUpdateAdapter updateAdapter;
    public final ContactDeleteByCid deleteStatement;

    public ContactDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ContactInsertAdapter(database);
        this.updateAdapter = new ContactUpdateAdapter(database);
        this.deleteStatement = new ContactDeleteByCid(database);
    }

    @Override
    public final void deleteByCid(int cid) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, cid);
        // The statement is bound before the transaction begins and is released only after it ends.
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
    public final void insert(Contact... contactArg) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(contactArg);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final int update(Contact... contactArg) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // One statement is rebound and run for each contact, then released in the inner
            // finally before the transaction is marked successful.
            ContactUpdateAdapter adapter = updateAdapter;
            SupportSQLiteStatement statement = adapter.acquire();
            int updated;
            try {
                // An empty array leaves updated at 0 and still marks the transaction successful.
                updated = 0;
                for (Contact contact : contactArg) {
                    adapter.bind(statement, contact);
                    // Each update count is added; for example, two contacts changing 1 and 0 rows
                    // return 1.
                    updated += statement.executeUpdateDelete();
                }
            } finally {
                adapter.release(statement);
            }
            database.setTransactionSuccessful();
            return updated;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ArrayList<Contact> getAllContacts() {
        // In SQLite descending order, rows with a NULL modified_at come last.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact order by modified_at desc", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int cidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
            int contactNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
            int lastMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int modifiedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified_at");
            ArrayList<Contact> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Contact contact = new Contact();
                contact.cid = cursor.getInt(cidIndex);
                Long modifiedAt = null;
                if (cursor.isNull(contactNameIndex)) {
                    contact.contactName = null;
                } else {
                    contact.contactName = cursor.getString(contactNameIndex);
                }
                if (cursor.isNull(lastMessageIndex)) {
                    contact.lastMessage = null;
                } else {
                    contact.lastMessage = cursor.getString(lastMessageIndex);
                }
                // A NULL image stays null rather than becoming an empty array.
                contact.image = cursor.isNull(imageIndex) ? null : cursor.getBlob(imageIndex);
                if (!cursor.isNull(modifiedAtIndex)) {
                    modifiedAt = Long.valueOf(cursor.getLong(modifiedAtIndex));
                }
                contact.modifiedAt = modifiedAt;
                arrayList.add(contact);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final Contact findByName(String str) {
        Contact contact;
        // SQLite LIKE ignores ASCII case and treats % and _ in the argument as wildcards. Among
        // several matches, the highest cid wins.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact where contact_name LIKE ? order by cid desc limit 1", 1);
        // A null name binds NULL, and LIKE NULL matches no row, so the result is null.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int cidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
            int contactNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
            int lastMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int modifiedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified_at");
            // Returns null when no row matches.
            if (cursor.moveToFirst()) {
                contact = new Contact();
                contact.cid = cursor.getInt(cidIndex);
                if (cursor.isNull(contactNameIndex)) {
                    contact.contactName = null;
                } else {
                    contact.contactName = cursor.getString(contactNameIndex);
                }
                if (cursor.isNull(lastMessageIndex)) {
                    contact.lastMessage = null;
                } else {
                    contact.lastMessage = cursor.getString(lastMessageIndex);
                }
                contact.image = cursor.isNull(imageIndex) ? null : cursor.getBlob(imageIndex);
                contact.modifiedAt = cursor.isNull(modifiedAtIndex) ? null : Long.valueOf(cursor.getLong(modifiedAtIndex));
            } else {
                contact = null;
            }
            return contact;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final Contact findLatestByName(String str) {
        Contact contact;
        // Uses the same query and mapping as findByName, so both return the same row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact where contact_name LIKE ? order by cid desc limit 1", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int cidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
            int contactNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
            int lastMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int modifiedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified_at");
            if (cursor.moveToFirst()) {
                contact = new Contact();
                contact.cid = cursor.getInt(cidIndex);
                if (cursor.isNull(contactNameIndex)) {
                    contact.contactName = null;
                } else {
                    contact.contactName = cursor.getString(contactNameIndex);
                }
                if (cursor.isNull(lastMessageIndex)) {
                    contact.lastMessage = null;
                } else {
                    contact.lastMessage = cursor.getString(lastMessageIndex);
                }
                contact.image = cursor.isNull(imageIndex) ? null : cursor.getBlob(imageIndex);
                contact.modifiedAt = cursor.isNull(modifiedAtIndex) ? null : Long.valueOf(cursor.getLong(modifiedAtIndex));
            } else {
                contact = null;
            }
            return contact;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
