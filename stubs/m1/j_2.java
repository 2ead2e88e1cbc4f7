// Stand-in for the R8-reshaped androidx.room InvalidationTracker: nothing observes tables in this
// app, so it only keeps the names of the tables it would watch.
package m1;

import java.util.Map;

public final class j_2 {
    public final String[] tableNames;

    public j_2(x_2 database, Map shadowTables, Map viewTables, String... tableNames) {
        this.tableNames = tableNames;
    }
}
