// Stand-in for the maker's JDBC driver for the analytics server's tables: connects to the database behind the workspace's data service.
package com.ralnoro.rio;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.ralnoro.iom.LocalWorkspace;

public class MVADriver implements Driver {
    private static final Pattern NAME_LITERAL = Pattern.compile("'((?:[^']|'')*)'n", Pattern.CASE_INSENSITIVE);
    private static final Pattern CREATE_TABLE = Pattern.compile("\\s*create\\s+table\\s+([\\w.]+).*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern LIBNAME = Pattern.compile("\\s*libname\\s+(\\w+)\\b.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    static {
        try {
            DriverManager.registerDriver(new MVADriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** A CREATE TABLE replaces the table of that name, as the analytics server's SQL does: the old one is dropped first. */
    static void replace(Connection connection, String sql) throws SQLException {
        Matcher m = CREATE_TABLE.matcher(sql);
        if (m.matches()) {
            try (java.sql.Statement drop = connection.createStatement()) {
                drop.execute("DROP TABLE IF EXISTS " + m.group(1));
            }
        }
    }

    /**
     * The SQL with each name literal 'name'n written as a quoted identifier; a LIBNAME statement assigns its libref as a
     * schema of the database (its tables stay when the libref is cleared).
     */
    static String sql(String sql) {
        Matcher libname = LIBNAME.matcher(sql);
        if (libname.matches())
            return "CREATE SCHEMA IF NOT EXISTS " + libname.group(1);
        Matcher m = NAME_LITERAL.matcher(sql);
        StringBuffer s = new StringBuffer();
        while (m.find())
            m.appendReplacement(s, Matcher.quoteReplacement("\"" + m.group(1).replace("''", "'") + "\""));
        return m.appendTail(s).toString();
    }

    public Connection connect(String url, Properties info) throws SQLException {
        return acceptsURL(url) ? new MVAConnection(new LocalWorkspace.DataService(), new Properties()) : null;
    }

    public boolean acceptsURL(String url) { return url.startsWith("jdbc:sasiom:"); }
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) { return new DriverPropertyInfo[0]; }
    public int getMajorVersion() { return 1; }
    public int getMinorVersion() { return 0; }
    public boolean jdbcCompliant() { return false; }
    public Logger getParentLogger() { return Logger.getGlobal(); }
}
