// Stand-in for androidx.room DBUtil under its R8 name: h runs a query with its typed arguments,
// d drops the FTS content sync triggers.
package d5;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

import java.util.ArrayList;
import java.util.List;

import m1.x_2;
import m1.z;

public final class x60 {
    private x60() {
    }

    public static Cursor h(x_2 database, final z query) {
        return database.openDatabase().db.rawQueryWithFactory((db, driver, table, program) -> {
            for (int i = 0; i < query.args.length; i++) {
                Object arg = query.args[i];
                if (arg == null) {
                    program.bindNull(i + 1);
                } else if (arg instanceof Long) {
                    program.bindLong(i + 1, (Long) arg);
                } else {
                    program.bindString(i + 1, (String) arg);
                }
            }
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }

    public static void d(r1.c_2 db) {
        List<String> triggers = new ArrayList<>();
        try (Cursor cursor = db.db.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"trigger"})) {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                db.i("DROP TRIGGER IF EXISTS `" + trigger + "`");
            }
        }
    }
}
