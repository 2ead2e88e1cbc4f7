// Stand-in for the R8-reshaped androidx.sqlite SupportSQLiteDatabase: an open
// android.database.sqlite.SQLiteDatabase.
package r1;

import android.database.sqlite.SQLiteDatabase;

public final class c_2 {
    public final SQLiteDatabase db;

    public c_2(SQLiteDatabase db) {
        this.db = db;
    }

    /** execSQL */
    public void i(String sql) {
        db.execSQL(sql);
    }
}
