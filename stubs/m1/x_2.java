// Stand-in for the R8-reshaped androidx.room RoomDatabase and its Builder (a_2): the generated
// subclass supplies the open helper; transactions go to android.database.sqlite.SQLiteDatabase.
package m1;

import android.content.Context;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class x_2 {
    /** The open database, set by the generated open hook. */
    public volatile r1.c_2 a;
    /** Callbacks told when the database opens; none are registered here. */
    public List<Callback> f;
    private q1.c_2 openHelper;
    private boolean allowMainThreadQueries;
    private j_2 invalidationTracker;

    /** createInvalidationTracker */
    public abstract j_2 d();

    /** createOpenHelper */
    public abstract q1.c_2 e(c_2 configuration);

    /** getAutoMigrations */
    public abstract List f(LinkedHashMap specs);

    /** getRequiredAutoMigrationSpecs */
    public abstract Set<Class<Object>> h();

    /** getRequiredTypeConverters */
    public abstract Map<Class<?>, List<Class<?>>> i();

    /** Init of the invalidation tracker on open: no observers here, nothing to set up. */
    public void l(r1.c_2 db) {
    }

    /** The open database, opening it on first use. */
    public r1.c_2 openDatabase() {
        return openHelper.getWritableDatabase();
    }

    /** assertNotMainThread */
    public void b() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    /** beginTransaction */
    public void c() {
        b();
        openDatabase().db.beginTransaction();
    }

    /** setTransactionSuccessful */
    public void n() {
        openDatabase().db.setTransactionSuccessful();
    }

    /** endTransaction */
    public void k() {
        openDatabase().db.endTransaction();
    }

    public abstract static class Callback {
        /** onOpen */
        public void a(r1.c_2 db) {
        }
    }

    /** Builder: makes the generated class named after the database class plus "_Impl". */
    public static final class a_2 {
        private final Context context;
        private final Class<? extends x_2> databaseClass;
        private final String name;
        /** allowMainThreadQueries */
        public boolean j;

        public a_2(Context context, Class<? extends x_2> databaseClass, String name) {
            this.context = context;
            this.databaseClass = databaseClass;
            this.name = name;
        }

        /** build */
        public x_2 b() {
            x_2 database;
            try {
                database = (x_2) Class.forName(databaseClass.getName() + "_Impl", true, databaseClass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("No implementation for " + databaseClass.getName(), e);
            }
            database.allowMainThreadQueries = j;
            database.invalidationTracker = database.d();
            database.openHelper = database.e(new c_2(context, name, new q1.c_2.Factory()));
            return database;
        }
    }
}
