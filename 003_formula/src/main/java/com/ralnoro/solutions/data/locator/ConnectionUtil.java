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
     * The name under which the database of the connection holds the table, qualified by its schema
     * ("SCHEMA.TABLE"); the name as given when the database holds no such table.
     */
    public static String getDatabaseTableName(Connection con, String tableName) throws SQLException {
        DatabaseMetaData meta = con.getMetaData();
        ResultSet rs = meta.getTables(null, null, null, new String[] {"TABLE"});
        try {
            while (rs.next()) {
                if (rs.getString("TABLE_NAME").equalsIgnoreCase(tableName)) {
                    String schema = rs.getString("TABLE_SCHEM");
                    return schema == null ? rs.getString("TABLE_NAME") : schema + "." + rs.getString("TABLE_NAME");
                }
            }
        } finally {
            rs.close();
        }
        return tableName;
    }
}
