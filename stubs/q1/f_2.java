// Stand-in for the R8-reshaped androidx.sqlite SupportSQLiteStatement: a compiled
// android.database.sqlite.SQLiteStatement (B takes the value first, as its callers pass it).
package q1;

import android.database.sqlite.SQLiteStatement;

public final class f_2 {
    public final SQLiteStatement statement;

    public f_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void u(int index, long value) {
        statement.bindLong(index, value);
    }

    public void L(int index) {
        statement.bindNull(index);
    }

    public void B(String value, int index) {
        statement.bindString(index, value);
    }

    public void A(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    /** executeUpdateDelete: the number of rows changed. */
    public int k() {
        return statement.executeUpdateDelete();
    }
}
