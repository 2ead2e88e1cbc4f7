// Stand-in for the R8-reshaped androidx.room TableInfo and its Column (a_3, arguments in the
// order its callers pass them): a table's layout as declared, or as read back from SQLite.
package o1;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class a_2 {
    public final String name;
    public final Map columns;
    public final Set foreignKeys;
    public final Set indices;

    public a_2(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** read: the columns, foreign keys ("table(from->to)") and explicit index names of a table. */
    public static a_2 a(r1.c_2 db, String table) {
        Map<String, a_3> columns = new HashMap<>();
        try (Cursor c = db.db.rawQuery("SELECT name, type, \"notnull\", pk, dflt_value FROM pragma_table_info(?)", new String[]{table})) {
            while (c.moveToNext()) {
                columns.put(c.getString(0), new a_3(c.getInt(3), 2, c.getString(0), c.getString(1), c.getString(4), c.getInt(2) != 0));
            }
        }
        Set<String> foreignKeys = new HashSet<>();
        try (Cursor c = db.db.rawQuery("SELECT \"table\", \"from\", \"to\" FROM pragma_foreign_key_list(?)", new String[]{table})) {
            while (c.moveToNext()) {
                foreignKeys.add(c.getString(0) + "(" + c.getString(1) + "->" + c.getString(2) + ")");
            }
        }
        Set<String> indices = new HashSet<>();
        try (Cursor c = db.db.rawQuery("SELECT name FROM pragma_index_list(?) WHERE origin = 'c'", new String[]{table})) {
            while (c.moveToNext()) {
                indices.add(c.getString(0));
            }
        }
        return new a_2(table, columns, foreignKeys, indices);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof a_2)) {
            return false;
        }
        a_2 other = (a_2) o;
        return name.equals(other.name) && columns.equals(other.columns)
                && foreignKeys.equals(other.foreignKeys) && indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys, indices);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }

    /** Column; createdFrom (1 declared, 2 read) is not compared. */
    public static final class a_3 {
        public final int primaryKeyPosition;
        public final String name;
        public final String type;
        public final String defaultValue;
        public final boolean notNull;

        public a_3(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
            this.primaryKeyPosition = primaryKeyPosition;
            this.name = name;
            this.type = type;
            this.defaultValue = defaultValue;
            this.notNull = notNull;
        }

        /** Same name, type, key position and nullability; defaults count only when both sides give one. */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a_3)) {
                return false;
            }
            a_3 other = (a_3) o;
            return name.equals(other.name) && type.equalsIgnoreCase(other.type)
                    && primaryKeyPosition == other.primaryKeyPosition && notNull == other.notNull
                    && (defaultValue == null || other.defaultValue == null || defaultValue.equals(other.defaultValue));
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, type.toUpperCase(java.util.Locale.ROOT), primaryKeyPosition, notNull);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }
}
