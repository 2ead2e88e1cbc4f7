// Stand-in for the R8-reshaped androidx.room SharedSQLiteStatement: compiles the subclass's SQL
// on the open database; released statements are closed.
package m1;

public abstract class b0_2 {
    private final x_2 database;

    public b0_2(x_2 database) {
        this.database = database;
    }

    /** createQuery */
    public abstract String b();

    /** acquire */
    public q1.f_2 a() {
        database.b();
        return new q1.f_2(database.openDatabase().db.compileStatement(b()));
    }

    /** release */
    public void c(q1.f_2 statement) {
        statement.statement.close();
    }
}
