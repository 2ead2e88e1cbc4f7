/*
 * Implements the Room database. Its open helper creates, validates and drops the user, contact and
 * chatm tables, stores the schema identity hash, and sets up the invalidation tracker and
 * callbacks when the database opens. Each DAO getter builds its implementation once, on first use,
 * by double-checked locking on a volatile field, and clearAllTables empties all three tables in a
 * single transaction. The CREATE statements, the expected TableInfo in onValidateSchema, the
 * tracker's table names and the DELETE statements all name the same three tables and must change
 * together.
 */
package com.talrenix.toolkit.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * These fields are volatile so the unlocked first read in each DAO getter sees an instance
     * that was fully written inside the synchronized block.
     */
    public volatile ChatMessageDaoImpl chatDaoImpl;
    public volatile ContactDaoImpl contactDaoImpl;
    public volatile UserDaoImpl userDaoImpl;

    /**
     * The two empty maps mean no shadow tables and no views, so the tracker watches only the three
     * listed tables.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // These names must match the three tables created in createAllTables.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "user", "contact", "chatm");
    }

    /**
     * Delegate(2) gives schema version 2, which Room compares with the stored version to choose
     * between create, upgrade and plain open. The helper factory then gets a helper with the
     * configuration's context, database name and this callback, so opening the database runs the
     * delegate.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash passed below is the same string that createAllTables stores in
        // room_master_table, and the two must stay identical. Any schema edit must change the
        // CREATE statements and onValidateSchema together.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            // Runs on a new database. IF NOT EXISTS makes a repeated run harmless, and INSERT OR
            // REPLACE keeps one row in room_master_table holding the identity hash that later
            // opens compare against.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Each CREATE statement must agree column for column with the expected table built
                // in onValidateSchema, or validation reports a mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `cid` INTEGER NOT NULL, `username` TEXT, `password` TEXT, `package` TEXT, `ticker` TEXT, `msg` TEXT)");
                // cid is the contact key here; user and chatm also carry a NOT NULL cid column,
                // but no foreign key links them, which matches the empty foreign-key sets in
                // onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `contact` (`cid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_name` TEXT, `last_message` TEXT, `image` BLOB, `modified_at` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `chatm` (`mid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `cid` INTEGER NOT NULL, `created_at` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc13b48360073a5b17e2f11d59990140')");
            }

            // Room calls this when it rebuilds the schema destructively; the loop that follows
            // touches each registered callback but calls none of its methods.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `user`");
                db.execSQL("DROP TABLE IF EXISTS `contact`");
                db.execSQL("DROP TABLE IF EXISTS `chatm`");
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            // Runs after createAllTables on a new database; the loop calls no callback method.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored in mDatabase before the invalidation tracker and the
                // callbacks start, so they see the opened database.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Only onOpen is passed on to registered callbacks, and only after the
                        // tracker has been initialized.
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before any migration and removes full-text-search sync triggers through
                // DBUtil; the schema here declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Builds the expected TableInfo for each table, reads the stored one with
            // TableInfo.read, and returns a failed result with expected and found text for the
            // first table that differs; once one fails, later tables are not checked.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The initial capacity of 9 matches the nine columns of user; hashMap2 uses 5 and
                // hashMap3 uses 4 on the same basis.
                HashMap hashMap = new HashMap(9);
                // Primary-key columns carry key position 1 and NOT NULL columns carry true,
                // matching the CREATE statements.
                hashMap.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // cid is NOT NULL (true) but not part of the key (0), mirroring INTEGER NOT NULL
                // in the CREATE statement.
                hashMap.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("package", new TableInfo.Column("package", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("ticker", new TableInfo.Column("ticker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The empty foreign-key and index sets mean the table is expected to have neither.
                TableInfo table = new TableInfo("user", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "user");
                // TableInfo.equals compares each column's type, null flag and key position, so a
                // renamed or retyped column in the stored database makes this check fail.
                if (!table.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "user(com.talrenix.toolkit.database.User).\n Expected:\n" + table + "\n Found:\n" + existing);
                }
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("image", new TableInfo.Column("image", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("modified_at", new TableInfo.Column("modified_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo table2 = new TableInfo("contact", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo existing2 = TableInfo.read(db, "contact");
                if (!table2.equals(existing2)) {
                    return new RoomOpenHelper.ValidationResult(false, "contact(com.talrenix.toolkit.database.Contact).\n Expected:\n" + table2 + "\n Found:\n" + existing2);
                }
                HashMap hashMap3 = new HashMap(4);
                hashMap3.put("mid", new TableInfo.Column("mid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap3.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap3.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap3.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo table3 = new TableInfo("chatm", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo existing3 = TableInfo.read(db, "chatm");
                if (!table3.equals(existing3)) {
                    return new RoomOpenHelper.ValidationResult(false, "chatm(com.talrenix.toolkit.database.Chatm).\n Expected:\n" + table3 + "\n Found:\n" + existing3);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "fc13b48360073a5b17e2f11d59990140", "625bb3518790b7f5b37f1f51ff1dba75");
        Context context = configuration.context;
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(configuration.name).callback(openHelper).build());
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so an empty list comes back whatever spec map is
        // passed.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no auto-migration needs a spec class.
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to an empty list, meaning none of them needs a type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(UserDao.class, Collections.emptyList());
        hashMap.put(ContactDao.class, Collections.emptyList());
        hashMap.put(ChatMessageDao.class, Collections.emptyList());
        return hashMap;
    }

    /** Deletes every row of the three tables in one transaction. */
    @Override
    public void clearAllTables() {
        // Room's main-thread check runs first; because getInstance sets allowMainThreadQueries,
        // Room lets this pass on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // The three DELETEs commit together: setTransactionSuccessful is reached only if all of
        // them succeed, and endTransaction in finally rolls back otherwise.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `user`");
            db.execSQL("DELETE FROM `contact`");
            db.execSQL("DELETE FROM `chatm`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override // com.talrenix.toolkit.database.AppDatabase
    public UserDao userDao() {
        UserDao userDao;
        // Once the DAO exists this returns without locking; the synchronized block checks again so
        // that two first callers still share one UserDaoImpl.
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
        // Uses the same double-checked creation as userDao, here for ContactDaoImpl.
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
        // Uses the same double-checked creation as userDao, here for ChatMessageDaoImpl.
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
