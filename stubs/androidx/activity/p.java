// Stand-in for androidx.room CursorUtil.getColumnIndexOrThrow, which R8 moved under this name.
package androidx.activity;

import android.database.Cursor;

import java.util.Arrays;

public final class p {
    private p() {
    }

    public static int o(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index < 0) {
            index = cursor.getColumnIndex("`" + name + "`");
        }
        if (index < 0) {
            throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: "
                    + Arrays.toString(cursor.getColumnNames()));
        }
        return index;
    }
}
