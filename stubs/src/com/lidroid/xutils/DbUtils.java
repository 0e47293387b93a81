package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for xUtils 2's DbUtils, working on Android's SQLite. As in xUtils, an entity class is
 * stored in a table named after the class ('.' as '_'), one column per non-static field of a simple
 * type (String, numbers, boolean, Date) found by reflection, with the field "id" as primary key; the
 * table is created on the first save. An integer id of 0 is assigned by SQLite and written back.
 * Every value goes to SQLite as a bound argument.
 */
public class DbUtils {

    private static final String TAG = "DbUtils";
    private static final Map<String, DbUtils> instances = new HashMap<String, DbUtils>();

    private final SQLiteDatabase database;
    private boolean debug;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /** Opens (creating if needed) dbDir/dbName, or the app's own database dbName when dbDir is empty. */
    public static synchronized DbUtils create(Context context, String dbDir, String dbName) {
        File file;
        if (TextUtils.isEmpty(dbDir)) {
            file = context.getDatabasePath(dbName);
        } else {
            file = new File(dbDir, dbName);
        }
        String path = file.getAbsolutePath();
        DbUtils dbUtils = instances.get(path);
        if (dbUtils == null) {
            file.getParentFile().mkdirs();
            dbUtils = new DbUtils(SQLiteDatabase.openOrCreateDatabase(file, null));
            instances.put(path, dbUtils);
        }
        return dbUtils;
    }

    /** Logs each statement when on. */
    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public synchronized void save(Object entity) throws DbException {
        createTableIfNotExist(entity.getClass());
        insert(entity);
    }

    public synchronized void saveAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) return;
        database.beginTransaction();
        try {
            for (Object entity : entities) {
                createTableIfNotExist(entity.getClass());
                insert(entity);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Writes the entity's columns (only the named ones, if any are given) to the row with its id. */
    public synchronized void update(Object entity, String... updateColumnNames) throws DbException {
        Class<?> type = entity.getClass();
        if (!tableIsExist(type)) return;
        List<String> only = updateColumnNames == null || updateColumnNames.length == 0
                ? null : Arrays.asList(updateColumnNames);
        StringBuilder sql = new StringBuilder("UPDATE \"").append(tableName(type)).append("\" SET ");
        List<Object> args = new ArrayList<Object>();
        Field idField = idField(type);
        for (Field field : columns(type)) {
            if (field.equals(idField) || (only != null && !only.contains(field.getName()))) continue;
            if (!args.isEmpty()) sql.append(',');
            sql.append('"').append(field.getName()).append("\"=?");
            args.add(columnValue(field, entity));
        }
        if (args.isEmpty()) {
            throw new DbException("no column to update in " + type.getName() + ": " + only);
        }
        sql.append(" WHERE \"id\"=?");
        // A null id is bound as NULL and so matches no row; xUtils throws a DbException when the
        // entity's id value is null.
        args.add(columnValue(idField, entity));
        execNonQuery(sql.toString(), args);
    }

    public synchronized void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        if (!tableIsExist(entityType)) return;
        StringBuilder sql = new StringBuilder("DELETE FROM \"").append(tableName(entityType)).append('"');
        List<Object> args = new ArrayList<Object>();
        if (whereBuilder != null) {
            sql.append(" WHERE ").append(whereBuilder.getSql());
            args.addAll(whereBuilder.getArgs());
        }
        execNonQuery(sql.toString(), args);
    }

    /** The first row the selector matches, as a new entity; null when none does or the table is missing. */
    public synchronized <T> T findFirst(Selector selector) throws DbException {
        List<T> rows = findAll(selector.limit(1));
        return rows == null || rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows the selector matches, in its order, as new entities; null when the table is missing. */
    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> findAll(Selector selector) throws DbException {
        Class<?> type = selector.getEntityType();
        if (!tableIsExist(type)) return null;
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(tableName(type)).append('"');
        String[] args = new String[0];
        WhereBuilder where = selector.getWhereBuilder();
        if (where != null) {
            sql.append(" WHERE ").append(where.getSql());
            List<Object> values = where.getArgs();
            args = new String[values.size()];
            for (int i = 0; i < args.length; i++) {
                args[i] = String.valueOf(toSqlValue(values.get(i)));
            }
        }
        sql.append(selector.getOrderAndLimit());
        debugSql(sql.toString());
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql.toString(), args);
            List<T> rows = new java.util.ArrayList<T>();
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                Object entity = constructor.newInstance();
                for (Field field : columns(type)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) field.set(entity, readColumn(cursor, index, field.getType()));
                }
                rows.add((T) entity);
            }
            return rows;
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (ReflectiveOperationException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    public synchronized void dropTable(Class<?> entityType) throws DbException {
        if (!tableIsExist(entityType)) return;
        execNonQuery("DROP TABLE \"" + tableName(entityType) + "\"", new ArrayList<Object>());
    }

    private void insert(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        Field idField = idField(type);
        Object idValue = columnValue(idField, entity);
        boolean assignId = isInteger(idField.getType())
                && (idValue == null || ((Number) idValue).longValue() == 0);
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> args = new ArrayList<Object>();
        for (Field field : columns(type)) {
            if (field.equals(idField) && assignId) continue;
            if (!args.isEmpty()) {
                names.append(',');
                marks.append(',');
            }
            names.append('"').append(field.getName()).append('"');
            marks.append('?');
            args.add(columnValue(field, entity));
        }
        String sql = "INSERT INTO \"" + tableName(type) + "\" (" + names + ") VALUES (" + marks + ")";
        debugSql(sql);
        SQLiteStatement statement = null;
        try {
            statement = database.compileStatement(sql);
            bind(statement, args);
            long rowId = statement.executeInsert();
            if (rowId == -1) throw new DbException("insert failed: " + sql);
            // save and saveAll both write the new row id back into the entity; in xUtils, only
            // saveBindingId does that.
            if (assignId) {
                setId(idField, entity, rowId);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } finally {
            if (statement != null) statement.close();
        }
    }

    private void createTableIfNotExist(Class<?> type) throws DbException {
        if (tableIsExist(type)) return;
        Field idField = idField(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE \"").append(tableName(type)).append("\" (");
        // The key is declared without AUTOINCREMENT, so SQLite may reuse the rowid of a deleted
        // last row; xUtils declares an integer id as INTEGER PRIMARY KEY AUTOINCREMENT.
        sql.append("\"id\" ").append(sqlType(idField.getType())).append(" PRIMARY KEY");
        for (Field field : columns(type)) {
            if (field.equals(idField)) continue;
            sql.append(", \"").append(field.getName()).append("\" ").append(sqlType(field.getType()));
        }
        sql.append(')');
        execNonQuery(sql.toString(), new ArrayList<Object>());
    }

    private boolean tableIsExist(Class<?> type) throws DbException {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                    new String[]{tableName(type)});
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } catch (SQLException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    private void execNonQuery(String sql, List<Object> args) throws DbException {
        debugSql(sql);
        try {
            database.execSQL(sql, args.toArray());
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private void debugSql(String sql) {
        if (debug) Log.d(TAG, sql);
    }

    private static String tableName(Class<?> type) {
        return type.getName().replace('.', '_');
    }

    /** The simple-typed, non-static, non-synthetic fields of the class and its superclasses. */
    private static List<Field> columns(Class<?> type) {
        // No annotations are read, unlike xUtils: a @Transient field is still stored, @Column and
        // @Table names are ignored, and fields of types that xUtils converts, such as byte[] or
        // char, are silently left out.
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                if (sqlType(field.getType()) == null) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> type) throws DbException {
        for (Field field : columns(type)) {
            // Only a field named "id" is taken as the key; xUtils also accepts a field marked @Id
            // or one named "_id".
            if (field.getName().equals("id")) return field;
        }
        throw new DbException(type.getName() + " has no id field");
    }

    private static String sqlType(Class<?> type) {
        if (isInteger(type) || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class) return "TEXT";
        return null;
    }

    private static boolean isInteger(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class;
    }

    private static Object columnValue(Field field, Object entity) throws DbException {
        try {
            return toSqlValue(field.get(entity));
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /** Booleans as 1/0 and dates as milliseconds, as xUtils stores them. */
    private static Object toSqlValue(Object value) {
        if (value instanceof Boolean) return ((Boolean) value) ? 1L : 0L;
        if (value instanceof Date) return ((Date) value).getTime();
        return value;
    }

    private static void bind(SQLiteStatement statement, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof Double || value instanceof Float) {
                statement.bindDouble(i + 1, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                statement.bindLong(i + 1, ((Number) value).longValue());
            } else {
                statement.bindString(i + 1, value.toString());
            }
        }
    }

    /** A NULL column reads as null, or as 0/false for a primitive field. */
    private static Object readColumn(Cursor cursor, int index, Class<?> type) {
        if (cursor.isNull(index) && !type.isPrimitive()) return null;
        if (type == String.class) return cursor.getString(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getLong(index) != 0;
        if (type == Date.class) return new Date(cursor.getLong(index));
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(index);
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        return cursor.getDouble(index);
    }

    private static void setId(Field idField, Object entity, long rowId) throws DbException {
        Class<?> type = idField.getType();
        try {
            if (type == int.class || type == Integer.class) idField.set(entity, (int) rowId);
            else if (type == short.class || type == Short.class) idField.set(entity, (short) rowId);
            else if (type == byte.class || type == Byte.class) idField.set(entity, (byte) rowId);
            else idField.set(entity, rowId);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }
}
