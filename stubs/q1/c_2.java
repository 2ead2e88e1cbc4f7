// Stand-in for the R8-reshaped androidx.sqlite SupportSQLiteOpenHelper with its Configuration (b_2),
// Callback and Factory: opens the database through android.database.sqlite.SQLiteOpenHelper and
// hands its create/upgrade/open hooks to the callback.
package q1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class c_2 {
    private final SQLiteOpenHelper helper;

    public c_2(b_2 configuration) {
        final Callback callback = configuration.callback;
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new r1.c_2(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(new r1.c_2(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new r1.c_2(db));
            }
        };
    }

    /** The database, opened (and created, upgraded) on first use. */
    public r1.c_2 getWritableDatabase() {
        return new r1.c_2(helper.getWritableDatabase());
    }

    /** Configuration: where the database lives and who handles its hooks. */
    public static final class b_2 {
        public final Context context;
        public final String name;
        public final Callback callback;

        /** The last flag (keep the file out of backups) is not used here. */
        public b_2(Context context, String name, Callback callback, boolean noBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    public abstract static class Callback {
        public final int version;

        protected Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(r1.c_2 db);

        public abstract void onUpgrade(r1.c_2 db, int oldVersion, int newVersion);

        public abstract void onOpen(r1.c_2 db);
    }

    public static final class Factory {
        public c_2 c(b_2 configuration) {
            return new c_2(configuration);
        }
    }
}
