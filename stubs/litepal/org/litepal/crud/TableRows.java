// Part of the LitePal stand-in: maps a model class to a table (one column per non-static,
// non-transient String, int or boolean field, boxed or not, plus the row id "_id") and reads and
// writes its rows.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each model class in a table named by its simple class name, created on first use with a
 * create-if-missing statement, where LitePal builds its tables from the classes listed in
 * litepal.xml; only String, int and boolean fields, boxed or not, get columns, while LitePal also
 * maps types such as long, double and Date.
 */
public final class TableRows {

    private TableRows() {
    }

    static synchronized boolean save(LitePalSupport model) {
        SQLiteDatabase db = table(model.getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) {
                put(values, f.getName(), f.get(model));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        String name = model.getClass().getSimpleName();
        if (model.baseObjId > 0) {
            return db.update(name, values, "_id = ?", new String[]{"" + model.baseObjId}) > 0;
        }
        model.baseObjId = db.insert(name, null, values);
        return model.baseObjId > 0;
    }

    public static synchronized <T> List<T> find(Class<T> modelClass) {
        SQLiteDatabase db = table(modelClass);
        List<T> list = new ArrayList<>();
        try (Cursor c = db.query(modelClass.getSimpleName(), null, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : columns(modelClass)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) {
                        f.set(model, read(c, i, f.getType()));
                    }
                }
                ((LitePalSupport) model).baseObjId = c.getLong(c.getColumnIndex("_id"));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    public static synchronized int delete(Class<?> modelClass) {
        return table(modelClass).delete(modelClass.getSimpleName(), null, null);
    }

    // The database, with the class's table made if it is not there yet.
    private static SQLiteDatabase table(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        StringBuilder sql = new StringBuilder("create table if not exists ")
                .append(modelClass.getSimpleName())
                .append(" (_id integer primary key autoincrement");
        for (Field f : columns(modelClass)) {
            sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }

    // Fields of the class and its superclasses below LitePalSupport that have a column type.
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = modelClass; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    // The field types the app's models use.
    private static String sqlType(Class<?> t) {
        if (t == String.class) return "text";
        if (t == int.class || t == Integer.class || t == boolean.class || t == Boolean.class) return "integer";
        return null;
    }

    private static void put(ContentValues values, String key, Object v) {
        if (v == null) values.putNull(key);
        else if (v instanceof Boolean) values.put(key, (Boolean) v ? 1 : 0);
        else if (v instanceof Integer) values.put(key, (Integer) v);
        else values.put(key, (String) v);
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        return c.getInt(i) != 0;
    }
}
