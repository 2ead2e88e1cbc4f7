package app.db;

import android.database.Cursor;

import androidx.activity.p;

import d5.x60;

import java.util.ArrayList;

import m1.x_2;
import m1.z;

import q1.f_2;

/**
 * Every write calls b() then c() and ends with k() in finally. Every read calls b() before
 * querying.
 */
public final class ContactDaoImpl implements ContactDao {
    public final x_2 database;
    public final ContactInsertAdapter insertAdapter;
    public final ContactUpdateAdapter updateAdapter;
    public final ContactDeleteByCid deleteStatement;

    public ContactDaoImpl(x_2 database) {
        this.database = database;
        this.insertAdapter = new ContactInsertAdapter(database);
        this.updateAdapter = new ContactUpdateAdapter(database);
        this.deleteStatement = new ContactDeleteByCid(database);
    }

    @Override
    public final void deleteByCid(int cid) {
        database.b();
        f_2 statement = deleteStatement.a();
        statement.u(1, cid);
        // The statement is bound before c() and is released with c(statement) only after k().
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
    public final void insert(Contact... contactArg) {
        database.b();
        database.c();
        try {
            insertAdapter.f(contactArg);
            database.n();
        } finally {
            database.k();
        }
    }

    @Override
    public final int update(Contact... contactArg) {
        database.b();
        database.c();
        try {
            // One statement is rebound and run for each contact, then released in the inner
            // finally before n().
            ContactUpdateAdapter adapter = updateAdapter;
            f_2 statement = adapter.a();
            int updated;
            try {
                // An empty array leaves updated at 0 and still reaches n().
                updated = 0;
                for (Contact contact : contactArg) {
                    adapter.d(statement, contact);
                    // Each k() result is added; for example, two contacts changing 1 and 0 rows
                    // return 1.
                    updated += statement.k();
                }
            } finally {
                adapter.c(statement);
            }
            database.n();
            return updated;
        } finally {
            database.k();
        }
    }

    @Override
    public final ArrayList<Contact> getAllContacts() {
        // In SQLite descending order, rows with a NULL modified_at come last.
        z query = z.f("SELECT * FROM contact order by modified_at desc", 0);
        database.b();
        Cursor cursor = x60.h(database, query);
        try {
            int cidIndex = p.o(cursor, "cid");
            int contactNameIndex = p.o(cursor, "contact_name");
            int lastMessageIndex = p.o(cursor, "last_message");
            int imageIndex = p.o(cursor, "image");
            int modifiedAtIndex = p.o(cursor, "modified_at");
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
            query.h();
        }
    }

    @Override
    public final Contact findByName(String str) {
        Contact contact;
        // SQLite LIKE ignores ASCII case and treats % and _ in the argument as wildcards. Among
        // several matches, the highest cid wins.
        z query = z.f("SELECT * FROM contact where contact_name LIKE ? order by cid desc limit 1", 1);
        // A null name binds NULL, and LIKE NULL matches no row, so the result is null.
        if (str == null) {
            query.L(1);
        } else {
            query.B(str, 1);
        }
        database.b();
        Cursor cursor = x60.h(database, query);
        try {
            int cidIndex = p.o(cursor, "cid");
            int contactNameIndex = p.o(cursor, "contact_name");
            int lastMessageIndex = p.o(cursor, "last_message");
            int imageIndex = p.o(cursor, "image");
            int modifiedAtIndex = p.o(cursor, "modified_at");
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
            query.h();
        }
    }

    @Override
    public final Contact findLatestByName(String str) {
        Contact contact;
        // Uses the same query and mapping as findByName, so both return the same row.
        z query = z.f("SELECT * FROM contact where contact_name LIKE ? order by cid desc limit 1", 1);
        if (str == null) {
            query.L(1);
        } else {
            query.B(str, 1);
        }
        database.b();
        Cursor cursor = x60.h(database, query);
        try {
            int cidIndex = p.o(cursor, "cid");
            int contactNameIndex = p.o(cursor, "contact_name");
            int lastMessageIndex = p.o(cursor, "last_message");
            int imageIndex = p.o(cursor, "image");
            int modifiedAtIndex = p.o(cursor, "modified_at");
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
            query.h();
        }
    }
}
