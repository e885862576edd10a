/*
 * Resolves a table name, possibly in the wrong case or schema-qualified, to the exact spelling the
 * database uses, by scanning every table in the connection's metadata.
 */
package com.ralnoro.solutions.data.locator;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Helpers on JDBC connections.
 */
public final class ConnectionUtil {

    private ConnectionUtil() {
    }

    /**
     * The name under which the database of the connection holds the table ("TABLE" or "SCHEMA.TABLE", in any
     * case), qualified by its schema ("SCHEMA.TABLE"); the name as given when the database holds no such table.
     */
    public static String getDatabaseTableName(Connection con, String tableName) throws SQLException {
        // Splits the name at its last dot: "dbo.sales" gives schema "dbo" and table "sales", while
        // "sales" has no schema and so matches in any schema.
        int dot = tableName.lastIndexOf('.');
        String schema = dot < 0 ? null : tableName.substring(0, dot);
        String table = tableName.substring(dot + 1);
        DatabaseMetaData meta = con.getMetaData();
        ResultSet rs = meta.getTables(null, null, null, new String[] {"TABLE"});
        try {
            while (rs.next()) {
                String found = rs.getString("TABLE_NAME");
                String foundSchema = rs.getString("TABLE_SCHEM");
                if (found.equalsIgnoreCase(table) && (schema == null || schema.equalsIgnoreCase(foundSchema))) {
                    // For example, a table stored as DBO.SALES returns "DBO.SALES"; a driver that
                    // reports no schema returns just the table name.
                    return foundSchema == null ? found : foundSchema + "." + found;
                }
            }
        } finally {
            // Closing in the finally block releases the result set even on the early return above.
            rs.close();
        }
        return tableName;
    }
}
