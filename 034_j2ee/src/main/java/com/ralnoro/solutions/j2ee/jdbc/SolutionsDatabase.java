/*
 * getConnection looks up the data source on each call. query and update each open one connection,
 * bind their values through prepare, and close everything before returning. Failures reach callers
 * only as SQLException, a missing JNDI binding included.
 */
package com.ralnoro.solutions.j2ee.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * The solutions database, the data source bound in JNDI under {@link #JNDI_NAME}; statements take their
 * values as parameters.
 */
public final class SolutionsDatabase {

    public static final String JNDI_NAME = "jdbc/sas/solutions/SolutionsDS";

    private SolutionsDatabase() {
    }

    public static Connection getConnection() throws SQLException {
        try {
            // The returned connection belongs to the caller, who must close it.
            return ((DataSource) new InitialContext().lookup(JNDI_NAME)).getConnection();
        } catch (NamingException e) {
            throw new SQLException("No data source " + JNDI_NAME, e);
        }
    }

    /** The rows the query selects, each an array of its column values as strings. */
    public static List<String[]> query(String sql, Object... values) throws SQLException {
        // The resources close in reverse order: rows, statement, then connection.
        try (Connection connection = getConnection(); PreparedStatement statement = prepare(connection, sql, values);
                ResultSet rows = statement.executeQuery()) {
            List<String[]> found = new ArrayList<String[]>();
            int columns = rows.getMetaData().getColumnCount();
            while (rows.next()) {
                String[] row = new String[columns];
                for (int i = 0; i < columns; i++) {
                    // JDBC columns start at 1, and getString gives null for SQL NULL, so entries
                    // may be null. Example: two rows of SELECT a, b give a list of two String[2];
                    // no rows give an empty list.
                    row[i] = rows.getString(i + 1);
                }
                found.add(row);
            }
            return found;
        }
    }

    /** The number of rows the statement changes. */
    public static int update(String sql, Object... values) throws SQLException {
        try (Connection connection = getConnection(); PreparedStatement statement = prepare(connection, sql, values)) {
            return statement.executeUpdate();
        }
    }

    private static PreparedStatement prepare(Connection connection, String sql, Object... values) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            // values[0] goes to the first ? and so on; with no values, nothing is bound.
            statement.setObject(i + 1, values[i]);
        }
        return statement;
    }
}
