/*
 * Builds a TableMetadata listing each column of a table by name with a type code: "N" for numeric
 * JDBC types and "C" for every other type. The columns are read through
 * DatabaseMetaData.getColumns, first with the table name as given and then upper-cased, because
 * metadata lookups match case. SQL errors become DataException.
 */
package com.ralnoro.solutions.data.client;

import com.ralnoro.solutions.data.cache.helper.OMRColumnMetaData;
import com.ralnoro.solutions.data.locator.ConnectionLocator;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the column metadata of a table from the database that holds it.
 */
public class TableMetadataDelegate {

    /**
     * The columns of a table.
     */
    public static class TableMetadata {
        /**
         * A raw list of OMRColumnMetaData in the order the driver returned them; it is empty when
         * neither spelling of the name matched.
         */
        private final List columns;

        TableMetadata(List columns) {
            this.columns = columns;
        }

        public List getColumns() {
            return columns;
        }
    }

    public TableMetadata getTableMetadata(String table) throws DataException {
        Connection conn = null;
        ResultSet rs = null;
        try {
            conn = ConnectionLocator.getInstance().getConnection(table, true);
            List columns = new ArrayList();
            // For example, "sales" finds nothing on a database that stores SALES, so the second
            // pass with "SALES" fills the list. Once a pass finds columns, the loop stops.
            for (String name : new String[] {table, table.toUpperCase()}) {
                rs = conn.getMetaData().getColumns(null, null, name, null);
                while (rs.next()) {
                    columns.add(new OMRColumnMetaData(rs.getString("COLUMN_NAME"), isNumeric(rs.getInt("DATA_TYPE")) ? "N" : "C"));
                }
                rs.close();
                if (!columns.isEmpty()) {
                    break;
                }
            }
            return new TableMetadata(columns);
        } catch (SQLException e) {
            throw new DataException(e.getMessage(), e);
        } finally {
            DataHelper.close(rs);
            DataHelper.close(conn);
        }
    }

    /**
     * Only the integer, floating-point and decimal types count as numeric. For example,
     * Types.VARCHAR or Types.DATE returns false and is coded "C".
     */
    public static boolean isNumeric(int sqlType) {
        switch (sqlType) {
            case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BIGINT:
            case Types.REAL: case Types.FLOAT: case Types.DOUBLE: case Types.NUMERIC: case Types.DECIMAL:
                return true;
            default:
                return false;
        }
    }
}
