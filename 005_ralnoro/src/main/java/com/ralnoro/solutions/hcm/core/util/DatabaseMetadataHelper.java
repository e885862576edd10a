package com.ralnoro.solutions.hcm.core.util;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

public final class DatabaseMetadataHelper extends JdbcDaoSupport {

    public static final int TABLE_TYPE_NOT_FOUND = 0;
    public static final int TABLE_TYPE_TABLE = 1;
    public static final int TABLE_TYPE_VIEW = 2;

    /**
     * Looks up tableName in the database metadata and reports whether it is a table, a view, or
     * neither.
     */
    public int getTableType(String tableName) throws HCMCoreException {
        int result = TABLE_TYPE_NOT_FOUND;

        Connection connection = null;
        try {
            connection = getJdbcTemplate().getDataSource().getConnection();

            DatabaseMetaData dbmd = connection.getMetaData();
            ResultSet tables = dbmd.getTables(null, null, tableName, null);
            while (tables.next() == true) {
                String foundTableName = tables.getString("TABLE_NAME");
                // getTables treats the name as a pattern, where _ and % are wildcards, so each
                // returned name is compared again, ignoring case, before it counts as a hit.
                if (foundTableName.equalsIgnoreCase(tableName)) {
                    String type = tables.getString("TABLE_TYPE").toUpperCase();
                    if (type.equalsIgnoreCase("TABLE")) {
                        return TABLE_TYPE_TABLE;
                    } else if (type.equalsIgnoreCase("VIEW")) {
                        return TABLE_TYPE_VIEW;
                    } else {
                        // The first row with a matching name decides the result; any other type,
                        // such as a synonym or system table, reports TABLE_TYPE_NOT_FOUND.
                        return TABLE_TYPE_NOT_FOUND;
                    }
                }
            }
        } catch (SQLException e) {
            throw new HCMCoreException(e.getMessage(), e);
        }
        finally {
            // A failure while closing is ignored so that it cannot replace the return value or the
            // HCMCoreException already being thrown.
            try {
                if (connection != null) { connection.close(); }
            } catch (Throwable e) {
                // Ignore
            }
        }

        // This is reached only when no row matched the name.
        return result;
    }

    /**
     * Checks the supplied table and determines indirectly if it contains more than one row per employee.
     * @param tableName A valid table or viewname
     * @return true if the supplied table contains more than one row per employee, false if not.
     */
    public boolean hasMultipleRowsPerEmployee(String tableName) {

        //
        // Generate SQL that looks like this:
        //    SELECT MAX(c) FROM (SELECT COUNT(*) AS c FROM test175550 GROUP BY employee_id) AS t;
        //

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT MAX(c) FROM (");
        sql.append(" SELECT COUNT(*) AS c FROM ");
        sql.append(tableName);
        // The derived table needs the alias "t" to be accepted. Rows are always grouped on
        // EMPLOYEE_ID, so the table must have that column. For example, per-employee counts of 1,
        // 1 and 1 give MAX 1 and return false; counts of 1 and 3 give MAX 3 and return true.
        sql.append(" GROUP BY ").append("EMPLOYEE_ID").append(") AS t");

        int result = getJdbcTemplate().queryForInt(sql.toString());
        return result != 1;
    }

    /**
     * Returns the table's column names mapped to their type names, both in upper case. If no
     * columns match tableName, the map is empty.
     */
    public Map<String, String> getColumnsAndDataTypes(String tableName) throws HCMCoreException {

        Map<String, String> map = new HashMap<String, String>();

        Connection connection = null;
        try {
            connection = getJdbcTemplate().getDataSource().getConnection();

            DatabaseMetaData dbmd = connection.getMetaData();
            // The table name is matched as a metadata pattern, and whether case matters depends on
            // the database.
            ResultSet columns = dbmd.getColumns(null,null,tableName, "%");
            while (columns.next()) {
                // Keys are upper-cased so that hasColumns can match them by upper-casing each
                // required name. If the pattern matches same-named columns in several tables, the
                // last one read overwrites the others.
                String columnName = columns.getString("COLUMN_NAME").toUpperCase();
                String columnType = columns.getString("TYPE_NAME").toUpperCase();
                map.put(columnName, columnType);
            }

        } catch (SQLException e) {
            throw new HCMCoreException(e.getMessage(), e);
        }
        finally {
            try {
                if (connection != null) { connection.close(); }
            } catch (Throwable e) {
                // Ignore
            }
        }

        return map;
    }

    /**
     * Checks to see if a table or view contains a required column.
     * @param tableName Valid table or view name (case followed is database dependent)
     * @param requiredColumnName Required column name (case-insensitive)
     * @return true if column exists in table or view, false if does not exist
     */
    public boolean hasColumn(String tableName, String requiredColumnName) throws HCMCoreException {
        return hasColumns(getColumnsAndDataTypes(tableName).keySet(), Collections.singletonList(requiredColumnName));
    }

    /**
     * Checks to see if a table or view contains all the supplied column names.
     * @param tableName Valid table or view name (case followed is database dependent)
     * @param requiredColumnNames Collection of column name (case-insensitive)
     * @return true if all columns exist in table or view, false if one or more do not
     */
    public boolean hasColumns(String tableName, List<String> requiredColumnNames) throws HCMCoreException {
        return hasColumns(getColumnsAndDataTypes(tableName).keySet(), requiredColumnNames);
    }

    /**
     * Checks to see if a table contains a required column.
     * @param tableColumnNames The supplied table column names, in upper case.
     * @param requiredColumnName Required column name (case-insensitive)
     * @return true if column exists in table or view, false if does not exist
     */
    public boolean hasColumn(Set<String> tableColumnNames, String requiredColumnName) {
        return hasColumns(tableColumnNames, Collections.singletonList(requiredColumnName));
    }

    /**
     * Checks to see if a table contains a all the required columns.
     * @param tableColumnNames The supplied table column names, in upper case.
     * @param requiredColumnNames Collection of column name (case-insensitive)
     * @return true if all columns exist in table or view, false if one or more do not
     */
    public static boolean hasColumns(Set<String> tableColumnNames, List<String> requiredColumnNames) {
        for (String requiredColumnName : requiredColumnNames) {
            // This check works only if tableColumnNames holds upper-case names. An empty required
            // list returns true.
            if (!tableColumnNames.contains(requiredColumnName.toUpperCase())) {
                return false;
            }
        }
        return true;
    }
}
