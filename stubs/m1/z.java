// Stand-in for the R8-reshaped androidx.room RoomSQLiteQuery: SQL text and its bound arguments,
// run by d5.x60.h (B takes the value first, as its callers pass it).
package m1;

import java.util.Arrays;

public final class z {
    public final String sql;
    /** Argument i (1-based) at index i - 1: null, Long or String. */
    public final Object[] args;

    private z(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    /** acquire */
    public static z f(String sql, int argCount) {
        return new z(sql, argCount);
    }

    public void u(int index, long value) {
        args[index - 1] = value;
    }

    public void L(int index) {
        args[index - 1] = null;
    }

    public void B(String value, int index) {
        args[index - 1] = value;
    }

    /** release: drops the bound values. */
    public void h() {
        Arrays.fill(args, null);
    }
}
