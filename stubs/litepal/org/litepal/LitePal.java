// Stand-in for LitePal (org.litepal:core 3.x): the static entry points the app calls,
// storing models in the app's own SQLite database "litepal.db" (see crud/TableRows).
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.TableRows;

import java.util.List;

public class LitePal {

    private static Context context;
    private static SQLiteDatabase database;
    private static Context openedFor;

    /** Optional: the app never calls it, so the running application is used instead. */
    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** The database of the running application; opened again when the application changes. */
    public static synchronized SQLiteDatabase getDatabase() {
        Context app = currentApplication();
        if (database == null || app != openedFor) {
            database = app.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            openedFor = app;
        }
        return database;
    }

    /** Rows of the model's table, oldest first; with ids, only those rows. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        return TableRows.find(modelClass, ids);
    }

    /** Deletes the rows matching conditions ({where, args...}), or all rows. Returns the count. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return TableRows.delete(modelClass, conditions);
    }

    // The running application, taken from the framework (hidden API, hence reflection).
    private static Context currentApplication() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) {
                return app;
            }
        } catch (ReflectiveOperationException e) {
            // fall back to the context given to initialize
        }
        if (context == null) {
            throw new IllegalStateException("LitePal has no Context");
        }
        return context;
    }
}
