// Stand-in for LitePal (org.litepal:core 3.x): the static entry points the app calls,
// storing models in the app's own SQLite database "litepal.db" (see crud/TableRows).
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.TableRows;

import java.util.List;

public class LitePal {

    private static SQLiteDatabase database;
    private static Context openedFor;

    /** The database of the running application; opened again when the application changes. */
    public static synchronized SQLiteDatabase getDatabase() {
        Context app = currentApplication();
        if (database == null || app != openedFor) {
            database = app.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            openedFor = app;
        }
        return database;
    }

    /** Rows of the model's table, oldest first. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return TableRows.find(modelClass);
    }

    /** Deletes every row of the model's table. Returns the count. */
    public static int deleteAll(Class<?> modelClass) {
        return TableRows.delete(modelClass);
    }

    // The running application, taken from the framework (hidden API, hence reflection).
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("LitePal has no Context", e);
        }
    }
}
