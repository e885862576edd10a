/*
 * Keeps one in-memory copy of each table and is also the write path to the database. Finders work
 * only on the cached maps. Every write builds a parameterised SQL statement from the table's
 * column list, runs it on a fresh connection, then drops and re-reads the affected row before it
 * fires an event. A static registry, filled by init, maps cache names to instances, so init must
 * run before any factory looks its cache up. Table state is guarded by the instance lock, and this
 * class never calls listeners while holding it.
 */
package com.ralnoro.solutions.cdc;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * A named cache of the rows of JDBC tables, keyed by their primary keys (the value of a one-column
 * key, else a CompoundPrimaryKey of the key columns in key order). A table is read whole on its
 * first use; inserts, updates and deletes go to the database, then to the cached rows, and are
 * told to the listeners of the table. Rows are maps of lower-case column names to values.
 * <p>
 * The descriptor that {@link #init} reads names the cache and its database:
 * {@code <data-cache name="..." driver="..." url="..." user="..." password="..."/>}; a {@code ${name}} in the url is
 * the system property of that name, else the setting of that name in the properties file on the class path that the
 * attribute {@code properties} names.
 */
public class DataCache implements DataCacheInterface, DataCacheAdmin {

    /**
     * Action codes for events; they are the numbers DataCacheModificationEvent describes, and
     * fireEvent compares against RELOAD.
     */
    private static final int INSERT = 1;
    private static final int UPDATE = 2;
    private static final int DELETE = 3;
    private static final int RELOAD = 4;

    /**
     * Shared by every instance in the JVM; a second init under an existing name replaces the
     * earlier cache for later lookups.
     */
    private static final Map CACHES = new ConcurrentHashMap();

    /**
     * Connection settings, set only by init and used for every connection, whatever table it is
     * for.
     */
    private String url;
    private String user;
    private String password;
    /** Tables by lower-case name. */
    private final Map tables = new HashMap();
    /** Listeners with the lower-case table each listens to (null: all). */
    private final Map listeners = new LinkedHashMap();
    /** The lower-case names of the tables whose changes are not told. */
    private final Set quietTables = new HashSet();

    /** The cache initialised under that name, or null. */
    public static DataCache getDataCache(String name) {
        // The name is matched exactly, case included.
        return (DataCache) CACHES.get(name);
    }

    public void init(InputStream descriptor) throws IOException {
        init(descriptor, null);
    }

    /**
     * Reads the descriptor and makes this the cache of its name.
     * @param driverLoader loads the JDBC driver that the descriptor names (null: this class's loader)
     */
    public void init(InputStream descriptor, ClassLoader driverLoader) throws IOException {
        // A null stream fails here rather than inside the parser.
        if (descriptor == null) {
            throw new IOException("no data cache descriptor");
        }
        Element root;
        try {
            // Any parser or configuration failure becomes an IOException; the stream is closed
            // either way, so callers need not close it.
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(descriptor).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("unreadable data cache descriptor: " + e.getMessage(), e);
        } finally {
            descriptor.close();
        }
        // The properties file is loaded first and the system properties are copied over it, which
        // is what lets a system property win when both define a name.
        Properties settings = new Properties();
        if (root.hasAttribute("properties")) {
            // The file is looked up through this class's own loader, not through driverLoader; a
            // name that finds nothing makes init fail.
            try (InputStream in = DataCache.class.getClassLoader().getResourceAsStream(root.getAttribute("properties"))) {
                if (in == null) {
                    throw new IOException("no data cache settings " + root.getAttribute("properties"));
                }
                settings.load(in);
            }
        }
        settings.putAll(System.getProperties());
        url = root.getAttribute("url");
        // Each pass replaces the first "${" that has a '}' after it, and an unknown name becomes
        // empty. Example: with db=sales set, "jdbc:x:${db}" becomes "jdbc:x:sales". A "${" with no
        // '}' after it ends the loop and stays in the url.
        for (int start; (start = url.indexOf("${")) >= 0 && url.indexOf('}', start) > 0;) {
            int end = url.indexOf('}', start);
            url = url.substring(0, start) + settings.getProperty(url.substring(start + 2, end), "") + url.substring(end + 1);
        }
        // Attributes that are absent read as empty strings, as DOM getAttribute returns for them.
        user = root.getAttribute("user");
        password = root.getAttribute("password");
        String driver = root.getAttribute("driver");
        // Without a driver attribute no class is loaded, so DriverManager must already have a
        // driver for the url.
        if (driver.length() > 0) {
            try {
                Class.forName(driver, true, driverLoader != null ? driverLoader : DataCache.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IOException("JDBC driver " + driver + " not found", e);
            }
        }
        // Registration comes last, so a cache whose init failed is never found under its name.
        CACHES.put(root.getAttribute("name"), this);
    }

    /** A new connection to the database of the table; the caller closes it. */
    public Connection getConnection(String table) throws IOException {
        try {
            // Each call gets a new connection from DriverManager; nothing here pools or reuses
            // them.
            return DriverManager.getConnection(url, user, password);
        } catch (SQLException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /** The primary keys of all rows of the table. */
    public synchronized Collection findAll(String table) throws IOException {
        // The first use of a table loads it whole; the keys are copied, so the caller may iterate
        // over them while the cache changes.
        return new ArrayList(table(table).rows.keySet());
    }

    /** The primary keys of the rows whose column has that value. */
    public Collection findByName(String table, String name, Object value) throws IOException {
        return findByName(table, new String[] {name}, new Object[] {value});
    }

    /** The primary keys of the rows whose columns have those values. */
    public synchronized Collection findByName(String table, String[] names, Object[] values) throws IOException {
        // A linear scan of the cached rows. Names and values are paired by index, so values must
        // be at least as long as names; with no names every row matches.
        List keys = new ArrayList();
        for (Iterator i = table(table).rows.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            Map row = (Map) entry.getValue();
            boolean matches = true;
            for (int c = 0; c < names.length && matches; c++) {
                // Values count as equal when equals or their toString agrees, so the Integer 5
                // matches the String "5"; null matches only null.
                matches = sameValue(row.get(names[c].toLowerCase()), values[c]);
            }
            if (matches) {
                keys.add(entry.getKey());
            }
        }
        return keys;
    }

    /** Inserts the row; values of columns the table does not have are left out. */
    public void insert(String table, Map values) throws IOException {
        Table t = table(table);
        // The caller's keys are matched to columns ignoring case, and the statement names only the
        // columns present, so the database fills in the rest.
        Map row = columnValues(t, values);
        StringBuilder sql = new StringBuilder("insert into ").append(t.name).append(" (");
        StringBuilder marks = new StringBuilder();
        for (Iterator i = row.keySet().iterator(); i.hasNext();) {
            sql.append(i.next());
            marks.append('?');
            if (i.hasNext()) {
                sql.append(", ");
                marks.append(", ");
            }
        }
        sql.append(") values (").append(marks).append(')');
        // The key is worked out before the statement runs, so values that lack a key column fail
        // without touching the database.
        Object key = getPrimaryKey(table, values);
        execute(sql.toString(), new ArrayList(row.values()));
        changed(t, values, key, INSERT);
    }

    /** Updates the row that the key columns of the values name with its other values. */
    public void store(String table, Map values) throws IOException {
        Table t = table(table);
        Map row = columnValues(t, values);
        StringBuilder sql = new StringBuilder("update ").append(t.name).append(" set ");
        List params = new ArrayList();
        for (Iterator i = row.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            // Key columns go to the where clause, not to the set list; isKeyColumn compares
            // lower-case names, which columnValues always supplies.
            if (!t.isKeyColumn((String) entry.getKey())) {
                sql.append(params.isEmpty() ? "" : ", ").append(entry.getKey()).append(" = ?");
                params.add(entry.getValue());
            }
        }
        // When the values hold only key columns there is nothing to set, so no statement runs and
        // no event is fired.
        if (params.isEmpty()) {
            return;
        }
        Object key = getPrimaryKey(table, values);
        // keyCondition appends the key values to params after the set values, in the order of the
        // ? marks. An update that matches no row raises DataNotFoundException and leaves the cache
        // unchanged.
        if (execute(sql.append(keyCondition(t, values, params)).toString(), params) == 0) {
            throw new DataNotFoundException(t.name + " has no row " + key);
        }
        changed(t, values, key, UPDATE);
    }

    /** Deletes the row that the key columns of the values name. */
    public void delete(String table, Map values) throws IOException {
        Table t = table(table);
        List params = new ArrayList();
        Object key = getPrimaryKey(table, values);
        // The row count is not checked here, so the cache update and the event follow even when no
        // row matched.
        execute("delete from " + t.name + keyCondition(t, values, params), params);
        changed(t, values, key, DELETE);
    }

    synchronized DataCacheColumnInfo[] getColumnInfo(String table) throws IOException {
        // Cloned, so callers cannot replace entries of the cached array; the column info objects
        // themselves cannot be changed.
        return table(table).columns.clone();
    }

    /** The primary key of the row that the values describe. */
    synchronized Object getPrimaryKey(String table, Map values) throws IOException {
        // Needs a value for every key column; a missing one raises an IOException naming the
        // column.
        return table(table).key(values);
    }

    /** A copy of the row with that primary key. */
    synchronized Map getRow(String table, Object primaryKey) throws IOException {
        Table t = table(table);
        Map row = (Map) t.rows.get(primaryKey);
        if (row == null) {
            throw new DataNotFoundException(t.name + " has no row " + primaryKey);
        }
        // A copy, so changes a data object makes do not reach the cache until they are stored.
        return new LinkedHashMap(row);
    }

    public synchronized void addDataCacheListener(DataCacheListener listener, String table) {
        // Keyed by listener, so adding the same listener again replaces its table instead of
        // registering it twice; listeners are told in the order they were first added.
        listeners.put(listener, table == null ? null : table.toLowerCase());
    }

    public synchronized void removeDataCacheListener(DataCacheListener listener) {
        listeners.remove(listener);
    }

    /** A reload event drops the cached rows of its table. */
    public void fireEvent(DataCacheModificationEvent event) {
        // Lower-cased so that events match listeners whatever case either one used.
        String table = event.getTable().toLowerCase();
        List told = new ArrayList();
        synchronized (this) {
            // Dropping the Table makes the next access read it again from the database through
            // table().
            if (event.getType() == RELOAD) {
                tables.remove(table);
            }
            for (Iterator i = listeners.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                if (entry.getValue() == null || entry.getValue().equals(table)) {
                    told.add(entry.getKey());
                }
            }
        }
        // Listeners are called from a snapshot after the lock is released, so a listener may call
        // back into the cache or remove itself without deadlock or concurrent-modification errors.
        for (Iterator i = told.iterator(); i.hasNext();) {
            ((DataCacheListener) i.next()).dataCacheModified(event);
        }
    }

    public synchronized boolean isNotificationEnabled(String table) {
        // Notification is on by default; only the tables switched off are recorded.
        return !quietTables.contains(table.toLowerCase());
    }

    public synchronized void enableNotification(String table, boolean enabled) {
        if (enabled) {
            quietTables.remove(table.toLowerCase());
        } else {
            quietTables.add(table.toLowerCase());
        }
    }

    /** This cache writes each change in a statement of its own, committed at once. */
    public boolean tableContainsUncommittedData(String table) {
        return false;
    }

    public boolean containsUncommittedData() {
        return false;
    }

    public Collection getUncommittedTables() {
        return new ArrayList();
    }

    /**
     * Only tables already loaded are affected. Each gets a reload event without a key, which drops
     * it and tells its listeners; this happens even when notification is off, because fireEvent
     * does not check it.
     */
    public void reloadAll() {
        List names;
        synchronized (this) {
            names = new ArrayList(tables.keySet());
        }
        for (Iterator i = names.iterator(); i.hasNext();) {
            fireEvent(new DataCacheModificationEvent((String) i.next(), null, RELOAD));
        }
    }

    private static boolean sameValue(Object cached, Object value) {
        if (cached == null || value == null) {
            return cached == value;
        }
        return cached.equals(value) || cached.toString().equals(value.toString());
    }

    /**
     * Returns the first entry whose key matches ignoring case, so if the values hold both "ID" and
     * "id", the map's iteration order decides. An absent key and a null value both give null.
     */
    private static Object value(Map values, String column) {
        for (Iterator i = values.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            if (column.equalsIgnoreCase(entry.getKey().toString())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** The values of the table's columns among these, by lower-case column name. */
    private static Map columnValues(Table t, Map values) {
        // Follows the table's column order, not the caller's, so insert columns and ? marks come
        // out in table order.
        Map row = new LinkedHashMap();
        for (int i = 0; i < t.columns.length; i++) {
            String column = t.columns[i].getName();
            // The inner scan only checks that some key matches; the value itself comes from
            // value(), which takes the first matching key.
            for (Iterator v = values.keySet().iterator(); v.hasNext();) {
                if (column.equalsIgnoreCase(v.next().toString())) {
                    row.put(column, value(values, column));
                }
            }
        }
        return row;
    }

    /**
     * Appends the key values to params in key column order, one for each ? mark, so callers must
     * add any other params before calling it.
     */
    private static String keyCondition(Table t, Map values, List params) {
        StringBuilder where = new StringBuilder(" where ");
        // Example: key columns id and year give " where id = ? and year = ?".
        for (int i = 0; i < t.keyColumns.length; i++) {
            where.append(i == 0 ? "" : " and ").append(t.keyColumns[i]).append(" = ?");
            params.add(value(values, t.keyColumns[i]));
        }
        return where.toString();
    }

    private int execute(String sql, List params) throws IOException {
        // Each statement runs on its own connection, which JDBC opens in auto-commit mode unless
        // the driver is set up otherwise; both are closed on return.
        try (Connection con = getConnection(null); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < params.size(); i++) {
                ps.setObject(i + 1, params.get(i));
            }
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /** Reads the changed row again (its defaults set by the database), then tells the listeners. */
    private void changed(Table t, Map values, Object key, int action) throws IOException {
        synchronized (this) {
            // Skips the cache update when the table was never loaded or has been dropped by a
            // reload since; the next access reads it fresh anyway.
            if (tables.get(t.name.toLowerCase()) == t) {
                // Both the removal by key and the scan below clear the old row; the scan also
                // catches a cached row whose key values are equal only by toString, such as 5
                // against "5".
                t.rows.remove(key);
                for (Iterator i = t.rows.values().iterator(); i.hasNext();) {
                    Map row = (Map) i.next();
                    boolean matches = true;
                    for (int c = 0; c < t.keyColumns.length && matches; c++) {
                        matches = sameValue(row.get(t.keyColumns[c]), value(values, t.keyColumns[c]));
                    }
                    if (matches) {
                        i.remove();
                    }
                }
                // After an insert or update the row is read back through the key condition, so the
                // cached values are the database's own, defaults and type conversions included.
                if (action != DELETE) {
                    List params = new ArrayList();
                    t.load(this, keyCondition(t, values, params), params);
                }
            }
        }
        // Checked outside the lock; the event carries the caller's values map as its secondary
        // keys.
        if (isNotificationEnabled(t.name)) {
            fireEvent(new DataCacheModificationEvent(t.name, key, values, action, null));
        }
    }

    /**
     * Loads on first use: the column list comes from the metadata of a query that returns no rows,
     * with names lower-cased, then the key columns, then every row. The table is registered only
     * after a full load, so a failure leaves nothing cached.
     */
    private synchronized Table table(String table) throws IOException {
        Table t = (Table) tables.get(table.toLowerCase());
        if (t == null) {
            t = new Table(table);
            try (Connection con = getConnection(table); Statement st = con.createStatement();
                    ResultSet rs = st.executeQuery("select * from " + table + " where 1 = 0")) {
                ResultSetMetaData md = rs.getMetaData();
                t.columns = new DataCacheColumnInfo[md.getColumnCount()];
                for (int i = 0; i < t.columns.length; i++) {
                    t.columns[i] = new DataCacheColumnInfo(md.getColumnLabel(i + 1).toLowerCase(), typeName(md.getColumnType(i + 1)));
                }
                t.keyColumns = keyColumns(con.getMetaData(), table, t.columns);
            } catch (SQLException e) {
                throw new IOException(e.getMessage(), e);
            }
            t.load(this, "", new ArrayList());
            tables.put(table.toLowerCase(), t);
        }
        return t;
    }

    /** The primary key columns in key order; a table without one is keyed by all its columns. */
    private static String[] keyColumns(DatabaseMetaData md, String table, DataCacheColumnInfo[] columns) throws SQLException {
        // Tries the name as given, then in upper and in lower case, because databases store
        // unquoted names in different cases; the first spelling that returns key rows wins.
        String[] names = {table, table.toUpperCase(), table.toLowerCase()};
        for (int n = 0; n < names.length; n++) {
            Map keys = new TreeMap();
            try (ResultSet rs = md.getPrimaryKeys(null, null, names[n])) {
                while (rs.next()) {
                    // The TreeMap orders the columns by KEY_SEQ, each column's position in the
                    // key.
                    keys.put(Integer.valueOf(rs.getShort("KEY_SEQ")), rs.getString("COLUMN_NAME").toLowerCase());
                }
            }
            if (!keys.isEmpty()) {
                return (String[]) keys.values().toArray(new String[0]);
            }
        }
        // With no primary key, every column is part of the key, so changing any value changes the
        // row's key.
        String[] all = new String[columns.length];
        for (int i = 0; i < all.length; i++) {
            all[i] = columns[i].getName();
        }
        return all;
    }

    /**
     * Maps JDBC types to the names DataCacheColumnInfo reports; NUMERIC, DECIMAL and every other
     * unlisted type report "Object".
     */
    private static String typeName(int sqlType) {
        switch (sqlType) {
            case Types.CHAR: case Types.VARCHAR: case Types.LONGVARCHAR: case Types.NCHAR: case Types.NVARCHAR: case Types.CLOB:
                return "String";
            case Types.INTEGER:
                return "Integer";
            case Types.SMALLINT: case Types.TINYINT:
                return "Short";
            case Types.REAL:
                return "Float";
            case Types.FLOAT: case Types.DOUBLE:
                return "Double";
            case Types.BIGINT:
                return "Long";
            case Types.DATE:
                return "Date";
            case Types.TIME:
                return "Time";
            case Types.TIMESTAMP:
                return "Timestamp";
            case Types.BIT: case Types.BOOLEAN:
                return "Boolean";
            default:
                return "Object";
        }
    }

    /** The cached rows of one table. */
    private static final class Table {
        /**
         * Keeps the caller's spelling for SQL and events, while the tables map is keyed by its
         * lower-case form.
         */
        final String name;
        DataCacheColumnInfo[] columns;
        String[] keyColumns;
        /**
         * Kept in insertion order, so findAll returns keys in load order, with changed rows moved
         * to the end as they are read back.
         */
        final Map rows = new LinkedHashMap();

        Table(String name) {
            this.name = name;
        }

        boolean isKeyColumn(String column) {
            for (int i = 0; i < keyColumns.length; i++) {
                if (keyColumns[i].equals(column)) {
                    return true;
                }
            }
            return false;
        }

        Object key(Map values) throws IOException {
            Object[] parts = new Object[keyColumns.length];
            for (int i = 0; i < parts.length; i++) {
                parts[i] = value(values, keyColumns[i]);
                if (parts[i] == null) {
                    throw new IOException(name + ": no value for key column " + keyColumns[i]);
                }
            }
            // One key column gives the bare value, more give a CompoundPrimaryKey. Example: id=7
            // and part=3 give a key that prints as [7, 3].
            return parts.length == 1 ? parts[0] : new CompoundPrimaryKey(parts);
        }

        /** Reads the rows that the condition selects into the cache. */
        void load(DataCache cache, String where, List params) throws IOException {
            // The where text is either empty or a key condition, and params must line up with its
            // ? marks.
            try (Connection con = cache.getConnection(name); PreparedStatement ps = con.prepareStatement("select * from " + name + where)) {
                for (int i = 0; i < params.size(); i++) {
                    ps.setObject(i + 1, params.get(i));
                }
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        Map row = new LinkedHashMap();
                        for (int i = 0; i < columns.length; i++) {
                            row.put(columns[i].getName(), rs.getObject(i + 1));
                        }
                        // A row with the same key replaces the cached one; a null in a key column
                        // makes key() throw, which aborts the load.
                        rows.put(key(row), row);
                    }
                }
            } catch (SQLException e) {
                throw new IOException(e.getMessage(), e);
            }
        }
    }
}
