// Stand-in for the R8-reshaped androidx.room RoomOpenHelper with its Delegate (a_2) and
// ValidationResult (b_2): creates the tables, checks the stored identity hash on open (or
// validates the schema when there is none) and hands on to the generated hooks.
package m1;

import android.database.Cursor;

public final class y_2 extends q1.c_2.Callback {
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public y_2(c_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(r1.c_2 db) {
        delegate.a(db);
        delegate.c(db);
    }

    @Override
    public void onUpgrade(r1.c_2 db, int oldVersion, int newVersion) {
        // No migrations are declared (the migration list is empty), and none is destructive.
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                + " was required but not found.");
    }

    @Override
    public void onOpen(r1.c_2 db) {
        String stored = null;
        boolean hasMasterTable;
        try (Cursor cursor = db.db.rawQuery(
                "SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{"room_master_table"})) {
            hasMasterTable = cursor.moveToFirst();
        }
        if (hasMasterTable) {
            try (Cursor cursor = db.db.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = ?", new String[]{"42"})) {
                if (cursor.moveToFirst()) {
                    stored = cursor.getString(0);
                }
            }
            if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
                throw new IllegalStateException("Room cannot verify the data integrity: the schema changed"
                        + " without a version change. Expected identity hash " + identityHash + ", found " + stored);
            }
        } else {
            b_2 result = delegate.g(db);
            if (!result.valid) {
                throw new IllegalStateException("Database has an invalid schema: " + result.message);
            }
            delegate.e();
            db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{identityHash});
        }
        delegate.d(db);
    }

    /** Delegate: the generated schema hooks. */
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        /** createAllTables */
        public abstract void a(r1.c_2 db);

        /** dropAllTables */
        public abstract void b(r1.c_2 db);

        /** onCreate */
        public abstract void c(r1.c_2 db);

        /** onOpen */
        public abstract void d(r1.c_2 db);

        /** onPostMigrate */
        public abstract void e();

        /** onPreMigrate */
        public abstract void f(r1.c_2 db);

        /** onValidateSchema */
        public abstract b_2 g(r1.c_2 db);
    }

    /** ValidationResult: the message (expected and found) comes first here. */
    public static final class b_2 {
        public final String message;
        public final boolean valid;

        public b_2(String message, boolean valid) {
            this.message = message;
            this.valid = valid;
        }
    }
}
