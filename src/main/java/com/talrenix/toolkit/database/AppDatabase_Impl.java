package com.talrenix.toolkit.database;

import android.content.Context;

import d5.x60;

import app.db.ChatMessageDao;
import app.db.ChatMessageDaoImpl;
import app.db.ContactDao;
import app.db.ContactDaoImpl;
import app.db.UserDao;
import app.db.UserDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m1.j_2;
import m1.y_2;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile ChatMessageDaoImpl chatDaoImpl;
    public volatile ContactDaoImpl contactDaoImpl;
    public volatile UserDaoImpl userDaoImpl;

    @Override
    public j_2 d() {
        // These names must match the three tables created in a().
        return new j_2(this, new HashMap(0), new HashMap(0), "user", "contact", "chatm");
    }

    @Override
    public q1.c_2 e(m1.c_2 configuration) {
        // The first hash passed below is the same string that a() stores in room_master_table, and
        // the two must stay identical. Any schema edit must change the CREATE statements and g()
        // together.
        y_2 openHelper = new y_2(configuration, new y_2.a_2(2) {
            @Override
            public void a(r1.c_2 db) {
                // Each CREATE statement must agree column for column with the expected table built
                // in g(), or validation reports a mismatch.
                db.i("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `cid` INTEGER NOT NULL, `username` TEXT, `password` TEXT, `package` TEXT, `ticker` TEXT, `msg` TEXT)");
                db.i("CREATE TABLE IF NOT EXISTS `contact` (`cid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_name` TEXT, `last_message` TEXT, `image` BLOB, `modified_at` INTEGER)");
                db.i("CREATE TABLE IF NOT EXISTS `chatm` (`mid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `cid` INTEGER NOT NULL, `created_at` INTEGER)");
                db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This is the single row with id 42 holding the identity hash; INSERT OR REPLACE
                // keeps it one row when rerun.
                db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc13b48360073a5b17e2f11d59990140')");
            }

            @Override
            public void b(r1.c_2 db) {
                // Drops all three tables, so every stored row is lost.
                db.i("DROP TABLE IF EXISTS `user`");
                db.i("DROP TABLE IF EXISTS `contact`");
                db.i("DROP TABLE IF EXISTS `chatm`");
                List list = AppDatabase_Impl.this.f;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.f.get(i).getClass();
                    }
                }
            }

            @Override
            public void c(r1.c_2 db) {
                List list = AppDatabase_Impl.this.f;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.f.get(i).getClass();
                    }
                }
            }

            @Override
            public void d(r1.c_2 db) {
                // The database is stored in field a before l(db) and the callbacks run, so they
                // see the opened database.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.l(db);
                List list = AppDatabase_Impl.this.f;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.f.get(i).a(db);
                    }
                }
            }

            @Override
            public void f(r1.c_2 db) {
                x60.d(db);
            }

            @Override
            public y_2.b_2 g(r1.c_2 db) {
                // Checks the on-disk schema table by table. The first mismatch returns false with
                // the expected and found layouts, and later tables are not checked.
                HashMap hashMap = new HashMap(9);
                // Primary-key columns carry 1 first and NOT NULL columns carry true last, matching
                // the CREATE statements.
                hashMap.put("uid", new o1.a_2.a_3(1, 1, "uid", "INTEGER", null, true));
                hashMap.put("title", new o1.a_2.a_3(0, 1, "title", "TEXT", null, false));
                hashMap.put("message", new o1.a_2.a_3(0, 1, "message", "TEXT", null, false));
                hashMap.put("cid", new o1.a_2.a_3(0, 1, "cid", "INTEGER", null, true));
                hashMap.put("username", new o1.a_2.a_3(0, 1, "username", "TEXT", null, false));
                hashMap.put("password", new o1.a_2.a_3(0, 1, "password", "TEXT", null, false));
                hashMap.put("package", new o1.a_2.a_3(0, 1, "package", "TEXT", null, false));
                hashMap.put("ticker", new o1.a_2.a_3(0, 1, "ticker", "TEXT", null, false));
                hashMap.put("msg", new o1.a_2.a_3(0, 1, "msg", "TEXT", null, false));
                o1.a_2 table = new o1.a_2("user", hashMap, new HashSet(0), new HashSet(0));
                o1.a_2 existing = o1.a_2.a(db, "user");
                if (!table.equals(existing)) {
                    return new y_2.b_2("user(com.talrenix.toolkit.database.User).\n Expected:\n" + table + "\n Found:\n" + existing, false);
                }
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("cid", new o1.a_2.a_3(1, 1, "cid", "INTEGER", null, true));
                hashMap2.put("contact_name", new o1.a_2.a_3(0, 1, "contact_name", "TEXT", null, false));
                hashMap2.put("last_message", new o1.a_2.a_3(0, 1, "last_message", "TEXT", null, false));
                hashMap2.put("image", new o1.a_2.a_3(0, 1, "image", "BLOB", null, false));
                hashMap2.put("modified_at", new o1.a_2.a_3(0, 1, "modified_at", "INTEGER", null, false));
                o1.a_2 table2 = new o1.a_2("contact", hashMap2, new HashSet(0), new HashSet(0));
                o1.a_2 existing2 = o1.a_2.a(db, "contact");
                if (!table2.equals(existing2)) {
                    return new y_2.b_2("contact(com.talrenix.toolkit.database.Contact).\n Expected:\n" + table2 + "\n Found:\n" + existing2, false);
                }
                HashMap hashMap3 = new HashMap(4);
                hashMap3.put("mid", new o1.a_2.a_3(1, 1, "mid", "INTEGER", null, true));
                hashMap3.put("message", new o1.a_2.a_3(0, 1, "message", "TEXT", null, false));
                hashMap3.put("cid", new o1.a_2.a_3(0, 1, "cid", "INTEGER", null, true));
                hashMap3.put("created_at", new o1.a_2.a_3(0, 1, "created_at", "INTEGER", null, false));
                o1.a_2 table3 = new o1.a_2("chatm", hashMap3, new HashSet(0), new HashSet(0));
                o1.a_2 existing3 = o1.a_2.a(db, "chatm");
                if (!table3.equals(existing3)) {
                    return new y_2.b_2("chatm(com.talrenix.toolkit.database.Chatm).\n Expected:\n" + table3 + "\n Found:\n" + existing3, false);
                }
                // Reached only when all three tables match.
                return new y_2.b_2(null, true);
            }

            @Override
            public void e() {
            }
        }, "fc13b48360073a5b17e2f11d59990140", "625bb3518790b7f5b37f1f51ff1dba75");
        Context context = configuration.a;
        util.NullChecks.checkNotNullParameter("context", context);
        return configuration.c.c(new q1.c_2.b_2(context, configuration.b, openHelper, false));
    }

    @Override
    public List f(LinkedHashMap linkedHashMap) {
        // Returns an empty list whatever map is given.
        return Arrays.asList(new n1.a_2[0]);
    }

    @Override
    public Set<Class<Object>> h() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> i() {
        HashMap hashMap = new HashMap();
        hashMap.put(UserDao.class, Collections.emptyList());
        hashMap.put(ContactDao.class, Collections.emptyList());
        hashMap.put(ChatMessageDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock, and the second
     * check inside it ensures only one UserDaoImpl is created per database. contactDao and chatDao
     * follow the same pattern.
     */
    @Override // com.talrenix.toolkit.database.AppDatabase
    public UserDao userDao() {
        UserDao userDao;
        if (this.userDaoImpl != null) {
            return this.userDaoImpl;
        }
        synchronized (this) {
            if (this.userDaoImpl == null) {
                this.userDaoImpl = new UserDaoImpl(this);
            }
            userDao = this.userDaoImpl;
        }
        return userDao;
    }

    @Override // com.talrenix.toolkit.database.AppDatabase
    public ContactDao contactDao() {
        ContactDao contactDao;
        if (this.contactDaoImpl != null) {
            return this.contactDaoImpl;
        }
        synchronized (this) {
            if (this.contactDaoImpl == null) {
                this.contactDaoImpl = new ContactDaoImpl(this);
            }
            contactDao = this.contactDaoImpl;
        }
        return contactDao;
    }

    @Override // com.talrenix.toolkit.database.AppDatabase
    public ChatMessageDao chatDao() {
        ChatMessageDao chatMessageDao;
        if (this.chatDaoImpl != null) {
            return this.chatDaoImpl;
        }
        synchronized (this) {
            if (this.chatDaoImpl == null) {
                this.chatDaoImpl = new ChatMessageDaoImpl(this);
            }
            chatMessageDao = this.chatDaoImpl;
        }
        return chatMessageDao;
    }
}
