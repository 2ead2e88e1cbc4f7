// Stand-in for the R8-merged androidx.room EntityInsertionAdapter (kind 1) and
// EntityDeletionOrUpdateAdapter (kind 0): binds each entity into the shared statement and runs it.
package m1;

public abstract class e_2 extends b0_2 {
    private final boolean insertion;

    public e_2(x_2 database, int kind) {
        super(database);
        this.insertion = kind == 1;
    }

    /** bind */
    public abstract void d(q1.f_2 statement, Object entity);

    /** insert (or update/delete) every entity with one statement. */
    public final void f(Object[] entities) {
        q1.f_2 statement = a();
        try {
            for (Object entity : entities) {
                d(statement, entity);
                if (insertion) {
                    statement.statement.executeInsert();
                } else {
                    statement.k();
                }
            }
        } finally {
            c(statement);
        }
    }
}
