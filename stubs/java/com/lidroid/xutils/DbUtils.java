// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: a small ORM on android.database.sqlite.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps fields annotated with {@link Id} / {@link Column} (of the class and its superclasses) to a
 * table named by the concrete class's {@link Table}. A table is created on the first write; before
 * that, finds give null, count gives 0, and deletes and updates do nothing. Every value goes in as
 * a bind argument. All calls on one instance are serialized.
 */
public class DbUtils {

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();
    private static final Map<Class<?>, Mapping> MAPPINGS = new ConcurrentHashMap<Class<?>, Mapping>();

    private final File file;
    private final int version;
    private final DbUpgradeListener listener;
    private SQLiteDatabase database;

    private DbUtils(File file, int version, DbUpgradeListener listener) {
        this.file = file;
        this.version = version;
        this.listener = listener;
    }

    /** One shared instance per database name (a new one if the app's database folder changed). */
    public static synchronized DbUtils create(Context context, String dbName, int version,
            DbUpgradeListener listener) {
        DbUtils db = INSTANCES.get(dbName);
        if (context == null) {
            if (db == null) {
                throw new IllegalArgumentException("context is null");
            }
            return db;
        }
        File file = context.getDatabasePath(dbName);
        if (db == null || !db.file.getAbsolutePath().equals(file.getAbsolutePath())) {
            if (db != null) {
                db.close();
            }
            db = new DbUtils(file, version, listener);
            INSTANCES.put(dbName, db);
        }
        return db;
    }

    /** Closes the connection; the next call opens it again. */
    public synchronized void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = null;
    }

    // ------------------------------------------------------------------ writes

    public synchronized void save(Object entity) throws DbException {
        if (entity == null) {
            return;
        }
        try {
            insert(entity);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public synchronized void saveAll(List<?> entities) throws DbException {
        each(entities, this::insert);
    }

    public synchronized void saveOrUpdate(Object entity) throws DbException {
        if (entity == null) {
            return;
        }
        try {
            replace(entity);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public synchronized void saveOrUpdateAll(List<?> entities) throws DbException {
        each(entities, this::replace);
    }

    /** UPDATE the named columns of the row with this id. */
    public synchronized void update(Object entity, String... columnNames) throws DbException {
        if (entity == null) {
            return;
        }
        try {
            updateRow(entity, columnNames);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public synchronized void updateAll(List<?> entities, final String... columnNames) throws DbException {
        each(entities, entity -> updateRow(entity, columnNames));
    }

    public synchronized void delete(Object entity) throws DbException {
        if (entity != null) {
            deleteEntity(entity);
        }
    }

    public synchronized void deleteById(Class<?> entityType, Object idValue) throws DbException {
        Mapping m = mapping(entityType);
        deleteWhere(m, "`" + m.id.name + "`=?", new Object[] {idValue});
    }

    public synchronized void deleteAll(Class<?> entityType) throws DbException {
        deleteWhere(mapping(entityType), null, null);
    }

    public synchronized void deleteAll(List<?> entities) throws DbException {
        each(entities, this::deleteEntity);
    }

    public synchronized void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        Mapping m = mapping(entityType);
        if (whereBuilder == null || whereBuilder.getSql().length() == 0) {
            deleteWhere(m, null, null);
        } else {
            deleteWhere(m, whereBuilder.getSql(), whereBuilder.getBindArgs().toArray());
        }
    }

    // ------------------------------------------------------------------ reads

    /** The row whose key equals idValue (compared with the column's affinity), or null. */
    public synchronized <T> T findById(Class<?> entityType, Object idValue) throws DbException {
        Mapping m = mapping(entityType);
        List<T> list = query(m, "SELECT * FROM `" + m.table + "` WHERE `" + m.id.name + "`=? LIMIT 1",
                new Object[] {idValue});
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public synchronized <T> T findFirst(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        List<T> list = findAll(Selector.from(entityType).where(whereBuilder).limit(1));
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** An ArrayList (empty when there are no rows), or null when the table does not exist. */
    public synchronized <T> List<T> findAll(Class<?> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    public synchronized <T> List<T> findAll(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        return findAll(Selector.from(entityType).where(whereBuilder));
    }

    public synchronized <T> List<T> findAll(Selector selector) throws DbException {
        Mapping m = mapping(selector.getEntityType());
        WhereBuilder where = selector.getWhere();
        return query(m, selector.toSql(m.table), where == null ? null : where.getBindArgs().toArray());
    }

    public synchronized long count(Class<?> entityType) throws DbException {
        Mapping m = mapping(entityType);
        try {
            if (!tableExists(m.table)) {
                return 0;
            }
            Cursor c = db().rawQuery("SELECT COUNT(*) FROM `" + m.table + "`", null);
            try {
                return c.moveToFirst() ? c.getLong(0) : 0;
            } finally {
                c.close();
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /** Raw SQL; each row as column → text. A missing table is a DbException. */
    public synchronized List<DbModel> findDbModelAll(SqlInfo sqlInfo) throws DbException {
        List<DbModel> result = new ArrayList<DbModel>();
        try {
            Cursor c = db().rawQuery(sqlInfo.getSql(), toStrings(sqlInfo.getBindArgs().toArray()));
            try {
                String[] names = c.getColumnNames();
                while (c.moveToNext()) {
                    DbModel model = new DbModel();
                    for (int i = 0; i < names.length; i++) {
                        model.add(names[i], c.isNull(i) ? null : c.getString(i));
                    }
                    result.add(model);
                }
            } finally {
                c.close();
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
        return result;
    }

    // ------------------------------------------------------------------ internals

    private SQLiteDatabase db() {
        if (database == null || !database.isOpen()) {
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory()) {
                dir.mkdirs();
            }
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
            int oldVersion = database.getVersion();
            if (oldVersion != version) {
                // On a version change with no listener, the tables are kept here; xUtils drops
                // them all instead.
                if (oldVersion != 0 && listener != null) {
                    listener.onUpgrade(this, oldVersion, version);
                }
                database.setVersion(version);
            }
        }
        return database;
    }

    private interface EntityOp {
        void run(Object entity) throws DbException;
    }

    /** Runs op on each non-null entity in one transaction. */
    private void each(List<?> entities, EntityOp op) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        try {
            SQLiteDatabase db = db();
            db.beginTransaction();
            try {
                for (Object entity : entities) {
                    if (entity != null) {
                        op.run(entity);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    private void deleteEntity(Object entity) throws DbException {
        Mapping m = mapping(entity.getClass());
        deleteWhere(m, "`" + m.id.name + "`=?", new Object[] {m.id.get(entity)});
    }

    private boolean tableExists(String table) {
        Cursor c = db().rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[] {table});
        try {
            return c.moveToFirst() && c.getInt(0) > 0;
        } finally {
            c.close();
        }
    }

    private void createTableIfNeeded(Mapping m) {
        if (tableExists(m.table)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(m.table).append("` (");
        sql.append('`').append(m.id.name).append("` ").append(m.id.sqlType);
        sql.append(m.autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
        for (ColumnField col : m.columns) {
            sql.append(", `").append(col.name).append("` ").append(col.sqlType);
        }
        sql.append(')');
        db().execSQL(sql.toString());
    }

    /** INSERT; an auto-increment key is left out and the new id is set on the entity. */
    private void insert(Object entity) throws DbException {
        Mapping m = mapping(entity.getClass());
        createTableIfNeeded(m);
        long rowId = write("INSERT", m, entity, !m.autoIncrement);
        if (m.autoIncrement) {
            m.id.setLong(entity, rowId);
        }
    }

    /** REPLACE; an auto-increment entity whose id is 0 is INSERTed instead. */
    private void replace(Object entity) throws DbException {
        Mapping m = mapping(entity.getClass());
        if (m.autoIncrement && ((Number) m.id.get(entity)).longValue() == 0) {
            insert(entity);
            return;
        }
        createTableIfNeeded(m);
        write("REPLACE", m, entity, true);
    }

    private long write(String verb, Mapping m, Object entity, boolean withId) throws DbException {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> args = new ArrayList<Object>();
        List<ColumnField> cols = new ArrayList<ColumnField>();
        if (withId) {
            cols.add(m.id);
        }
        cols.addAll(m.columns);
        for (ColumnField col : cols) {
            if (names.length() > 0) {
                names.append(',');
                marks.append(',');
            }
            names.append('`').append(col.name).append('`');
            marks.append('?');
            args.add(col.get(entity));
        }
        String sql = verb + " INTO `" + m.table + "` (" + names + ") VALUES (" + marks + ")";
        SQLiteStatement st = db().compileStatement(sql);
        try {
            bind(st, args.toArray());
            return st.executeInsert();
        } finally {
            st.close();
        }
    }

    private void updateRow(Object entity, String[] columnNames) throws DbException {
        Mapping m = mapping(entity.getClass());
        if (!tableExists(m.table)) {
            return;
        }
        List<ColumnField> cols = new ArrayList<ColumnField>();
        for (String name : columnNames) {
            ColumnField col = m.column(name);
            if (col == null) {
                throw new DbException("no column " + name + " in " + m.table);
            }
            cols.add(col);
        }
        StringBuilder sql = new StringBuilder("UPDATE `").append(m.table).append("` SET ");
        List<Object> args = new ArrayList<Object>();
        for (int i = 0; i < cols.size(); i++) {
            sql.append(i > 0 ? ", `" : "`").append(cols.get(i).name).append("`=?");
            args.add(cols.get(i).get(entity));
        }
        sql.append(" WHERE `").append(m.id.name).append("`=?");
        SQLiteStatement st = db().compileStatement(sql.toString());
        try {
            bind(st, args.toArray());
            // The key is compared as text, like the finds, so the column's affinity decides.
            Object id = m.id.get(entity);
            if (id == null) {
                st.bindNull(args.size() + 1);
            } else {
                st.bindString(args.size() + 1, String.valueOf(id));
            }
            st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    private void deleteWhere(Mapping m, String where, Object[] whereArgs) throws DbException {
        try {
            if (!tableExists(m.table)) {
                return;
            }
            String sql = "DELETE FROM `" + m.table + "`" + (where == null ? "" : " WHERE " + where);
            SQLiteStatement st = db().compileStatement(sql);
            try {
                String[] args = toStrings(whereArgs);
                if (args != null) {
                    for (int i = 0; i < args.length; i++) {
                        if (args[i] == null) {
                            st.bindNull(i + 1);
                        } else {
                            st.bindString(i + 1, args[i]);
                        }
                    }
                }
                st.executeUpdateDelete();
            } finally {
                st.close();
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    private <T> List<T> query(Mapping m, String sql, Object[] whereArgs) throws DbException {
        try {
            if (!tableExists(m.table)) {
                return null;
            }
            List<T> result = new ArrayList<T>();
            Cursor c = db().rawQuery(sql, toStrings(whereArgs));
            try {
                while (c.moveToNext()) {
                    result.add(m.<T>read(c));
                }
            } finally {
                c.close();
            }
            return result;
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /** Where arguments are bound as text; SQLite applies the column's affinity when comparing. */
    private static String[] toStrings(Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }
        String[] out = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            if (a instanceof Boolean) {
                a = ((Boolean) a) ? 1 : 0;
            }
            out[i] = a == null ? null : String.valueOf(a);
        }
        return out;
    }

    private static void bind(SQLiteStatement st, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            int index = i + 1;
            if (a == null) {
                st.bindNull(index);
            } else if (a instanceof Boolean) {
                st.bindLong(index, ((Boolean) a) ? 1 : 0);
            } else if (a instanceof Float || a instanceof Double) {
                st.bindDouble(index, ((Number) a).doubleValue());
            } else if (a instanceof Number) {
                st.bindLong(index, ((Number) a).longValue());
            } else {
                st.bindString(index, String.valueOf(a));
            }
        }
    }

    private static Mapping mapping(Class<?> type) throws DbException {
        if (type == null) {
            throw new DbException("entity type is null");
        }
        Mapping m = MAPPINGS.get(type);
        if (m == null) {
            m = new Mapping(type);
            MAPPINGS.put(type, m);
        }
        return m;
    }

    /** How one entity class maps to its table. */
    private static final class Mapping {
        final Class<?> type;
        final String table;
        ColumnField id;
        boolean autoIncrement;
        final List<ColumnField> columns = new ArrayList<ColumnField>();

        Mapping(Class<?> type) throws DbException {
            this.type = type;
            Table t = type.getAnnotation(Table.class);
            // Without a @Table name, the simple class name is used here; xUtils uses the full
            // class name with its dots replaced by underscores.
            table = t != null && t.name().length() > 0 ? t.name() : type.getSimpleName();
            // Superclass fields first, so a table's columns follow the class hierarchy.
            List<Class<?>> chain = new ArrayList<Class<?>>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            for (Class<?> c : chain) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) {
                        continue;
                    }
                    Id idAnn = f.getAnnotation(Id.class);
                    // Only fields marked @Id or @Column are stored here; xUtils stores every
                    // non-static field of a type it supports unless that field is marked
                    // @Transient.
                    Column colAnn = f.getAnnotation(Column.class);
                    if (idAnn != null && id == null) {
                        id = new ColumnField(f, idAnn.column().length() > 0 ? idAnn.column() : f.getName());
                        Class<?> ft = f.getType();
                        autoIncrement = f.getAnnotation(NoAutoIncrement.class) == null
                                && (ft == int.class || ft == Integer.class || ft == long.class || ft == Long.class);
                    } else if (colAnn != null) {
                        String name = colAnn.column().length() > 0 ? colAnn.column() : f.getName();
                        if (column(name) == null) {
                            columns.add(new ColumnField(f, name));
                        }
                    }
                }
            }
            // A class with no @Id field is refused here; xUtils instead falls back to a field
            // named id or _id.
            if (id == null) {
                throw new DbException(type.getName() + " has no @Id field");
            }
            for (int i = columns.size() - 1; i >= 0; i--) {
                if (columns.get(i).name.equalsIgnoreCase(id.name)) {
                    columns.remove(i);
                }
            }
        }

        ColumnField column(String name) {
            for (ColumnField col : columns) {
                if (col.name.equalsIgnoreCase(name)) {
                    return col;
                }
            }
            return id != null && id.name.equalsIgnoreCase(name) ? id : null;
        }

        @SuppressWarnings("unchecked")
        <T> T read(Cursor c) {
            try {
                java.lang.reflect.Constructor<?> ctor = type.getDeclaredConstructor();
                ctor.setAccessible(true);
                Object entity = ctor.newInstance();
                id.read(entity, c);
                for (ColumnField col : columns) {
                    col.read(entity, c);
                }
                return (T) entity;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
        }
    }

    /** One stored field: String → TEXT, int/long/boolean → INTEGER, float/double → REAL. */
    private static final class ColumnField {
        final Field field;
        final String name;
        final String sqlType;

        ColumnField(Field field, String name) throws DbException {
            this.field = field;
            this.name = name;
            field.setAccessible(true);
            Class<?> t = field.getType();
            if (t == String.class) {
                sqlType = "TEXT";
            } else if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                    || t == boolean.class || t == Boolean.class) {
                sqlType = "INTEGER";
            } else if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
                sqlType = "REAL";
            } else {
                // Other field types, such as Date or byte[], which xUtils converts, are refused
                // here with a DbException.
                throw new DbException("unsupported column type " + t.getName() + " of "
                        + field.getDeclaringClass().getName() + "." + field.getName());
            }
        }

        Object get(Object entity) {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void setLong(Object entity, long value) {
            try {
                Class<?> t = field.getType();
                if (t == int.class || t == Integer.class) {
                    field.set(entity, (int) value);
                } else {
                    field.set(entity, value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void read(Object entity, Cursor c) throws IllegalAccessException {
            int i = c.getColumnIndex(name);
            if (i < 0 || c.isNull(i)) {
                return;
            }
            Class<?> t = field.getType();
            Object value;
            if (t == String.class) {
                value = c.getString(i);
            } else if (t == int.class || t == Integer.class) {
                value = c.getInt(i);
            } else if (t == long.class || t == Long.class) {
                value = c.getLong(i);
            } else if (t == boolean.class || t == Boolean.class) {
                String s = c.getString(i);
                value = "1".equals(s) || "true".equalsIgnoreCase(s);
            } else if (t == float.class || t == Float.class) {
                value = c.getFloat(i);
            } else {
                value = c.getDouble(i);
            }
            field.set(entity, value);
        }
    }
}
