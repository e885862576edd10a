/*
 * Looks up a single numeric value in a database table for the formula functions. The public
 * overloads fill in defaults and all funnel into the eight-argument helper, which checks its
 * arguments, optionally confirms the column exists in the table metadata, and builds or takes the
 * SQL. It then reads the first column of the first or last row. Every failure is logged and
 * reported as Double.NaN rather than thrown, and the connection, statement and result set are
 * closed on every path.
 */
package com.ralnoro.solutions.formula.functions.v11;

import com.ralnoro.solutions.data.cache.helper.OMRColumnMetaData;
import com.ralnoro.solutions.data.client.TableMetadataDelegate;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.text.Message;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class implements the SAS/EIS function tablen
 */
public final class Tablen {

    /**
     * Every message key below starts with this prefix, so the keys read as
     * Tablen.blankTable.fmt.txt, Tablen.bad.fmt.txt and so on.
     */
    private static final String RB_KEY = "Tablen.";
    static Class tablenClass;
    /**
     * The logger is created once at class initialisation, and tablenClass is filled by loadClass
     * the first time it is still null.
     */
    private static final Logger logger =
        Logger.getLogger(tablenClass == null ?
            (tablenClass =
                loadClass("com.ralnoro.solutions.formula.functions.v11.Tablen")):
                tablenClass);

    /**
     * Equivalent to tablen(table, where, column, 1, null, true).
     *
     * @param table Table to pull data from
     * @param where Where clause that restricts table access
     * @param column Column that holds the tablen info
     */
    public double tablen(String table, String where, String column) {
        return tablen(table, where, column, 1, null);
    }

    /**
     * The flag is true for an empty string or a single "Y"/"y" and false for anything else,
     * including "YES" (length 3). The result is passed as the validate argument, so "N" skips the
     * column check. A null flag throws NullPointerException before any query runs.
     */
    public double tablen(String table, String where, String column,
            String aggregateAny) {

        int len = aggregateAny.length();
        return tablen(table, where, column, 1, null,
            (len == 0 || len == 1 && aggregateAny.equalsIgnoreCase("Y")));
    }

    /**
     * Order 1 returns the first row's value and -1 the last row's value; any other order is
     * rejected with NaN by the main helper.
     */
    public double tablen(String table, String where, String column, int order) {

        // Call main tablen helper w/o a preset query String
        return tablen(table, where, column, order, null);
    }

    private double tablen(String table, String where, String column, int order,
            String query) {

        // Call main tablen helper with a query String, and with the
        // aggregateAny flag set to true
        return tablen(table, where, column, order, query, true, true);
    }

    private double tablen(String table, String where, String column, int order,
            String query, boolean validate) {

        // Call main tablen helper with a query String, and with the
        // aggregateAny flag set to true
        return tablen(table, where, column, order, query, true, validate);
    }

	private double tablen(String table, String where, String column, int order,
			String query, boolean aggregateAny, boolean validate) {

        return tablen(table, where, column, order, query, aggregateAny,
            validate, null);
    }

	/**
	 * The main helper returns NaN for a blank table, a missing column, an order other than ±1, an
	 * unknown column, no rows, an SQL NULL, or any exception; otherwise it returns the first
	 * column of the chosen row as a double.
	 */
	private double tablen(String table, String where, String column, int order,
			String query, boolean aggregateAny, boolean validate,
			String[] whereValues) {

        // Check parms
        if (null == table || table.length() == 0) {
            String msg =
                (new Message(RB.getResources(), RB_KEY + "blankTable.fmt.txt")).toString();
            logger.error(msg);
            return Double.NaN;
        }
        // A blank column is allowed only when a preset query is given, because the column is used
        // only to build the SQL.
        if (query == null && (column == null || column.length() == 0)) {
            String msg =
                (new Message(RB.getResources(), RB_KEY + "blankColumn.fmt.txt")).toString();
            logger.error(msg);
            return Double.NaN;
        }
        if (order != 1 && order != -1) {
            String msg =
                (new Message(RB.getResources(), RB_KEY + "badIndex.fmt.txt")).toString();
            logger.error(msg);
            return Double.NaN;
        }

        double v = Double.NaN;
        Connection con = null;
        Statement stmt = null;
        ResultSet rs = null;
        try {

			// Get a connection  from the EIS connection store
            con =  ConnectionLocator.getInstance().getConnection(table, false);

            // If not specified pre-construct the query string
             String sql = "";
            if (query != null) {
                sql = query;
            } else {
	            if (validate) {
	            	// Validate target column
	            	TableMetadataDelegate table_metadata =
		            	new TableMetadataDelegate();
		            // Validation reads the table's metadata columns and looks for the target
		            // column before any query is built.
		            List cols = table_metadata.getTableMetadata(table).getColumns();
		            boolean foundCol = false;
		            int size = cols.size();
		            for (int ii = 0; ii < size; ii++) {
		            	OMRColumnMetaData col =
		            		(OMRColumnMetaData) cols.get(ii);
		            	// Column names are matched case-insensitively, so "amt" matches a metadata
		            	// column named AMT.
		            	if (col.getName().equalsIgnoreCase(column)) {
		            		foundCol = true;
		            		break;
		            	}	            	
		            }
	            	if (!foundCol) {
	                    String msg = (new Message(RB.getResources(),
	                        RB_KEY + "undefinedColumn.fmt.txt", column, table)).toString();
	                    logger.error(msg);
	                    return Double.NaN;
	            	}
	            }

	            // The SQL is built by joining the text parts, e.g. column AMT, table SALES and
	            // where "REGION=?" give "select AMT from SALES where REGION=?".
	            if (where != null && where.length() != 0) {
	                sql = "select " + column + " from " +
	                	table + " where " + where;
	            } else {
	                sql = "select " + column + " from " + table;
	            }
	        }

            // Return the first column from a select of the given
	            // column from the requested table, maybe restrictesd
            if (query == null && whereValues != null && whereValues.length > 0) {
                PreparedStatement ps = con.prepareStatement(sql);
                stmt = ps;
                for (int i = 0; i < whereValues.length; i++) {
                    ps.setString(i + 1, whereValues[i]);
                }
                rs = ps.executeQuery();
            } else {
                stmt = con.createStatement();
                rs = stmt.executeQuery(sql);
            }
            boolean first = false;
            // With no rows v stays NaN, and a NULL in the first column also gives NaN rather than
            // the 0 that getDouble returns.
            if (rs.next()) {
                v = rs.getDouble(1);
                if (rs.wasNull()) {
                    v = Double.NaN;
                }
                first = true;
            }
            // For order -1 every remaining row is read, so v ends as the last row's value: rows 5,
            // 7 give 7, while rows 5, 7, NULL give NaN.
            if (order != 1 && first) {
            	while (rs.next()) {
	                v = rs.getDouble(1);
	                if (rs.wasNull()) {
	                    v = Double.NaN;
	                }
            	}
            }
        } catch (Exception e) {
            String s = e.getMessage();
            String msg =
                (new Message(RB.getResources(), RB_KEY + "bad.fmt.txt", s)).toString();
            logger.error(msg);
            v = Double.NaN;
        } finally {
            // If any close fails, NaN is returned in place of the value already read.
            try {
                if (stmt != null) {
                    stmt.close();
                }
        	    if (rs != null) {
                	rs.close();
                }
            	if (con != null) {
                	con.close();
            	}
            } catch (Exception e) {
                String s = e.getMessage();
                String msg =
                (new Message(RB.getResources(), RB_KEY + "bad.fmt.txt", s)).toString();
                logger.error(msg);
                return Double.NaN;
            }
        }
        return v;
    }

    /**
     * Builds a where clause of AND-ed column='value' conditions and looks up
     * the given column with it.
     */
    public double tablen(String table, String[] columns, String[] conditions,
            String column, String aggregateAnyFlag) {
        // Builds "A=? AND B=?" for columns {A, B}, with the matching conditions kept as bind
        // values, so the values never become part of the SQL text.
        String whereClause = "";

        StringBuffer sb = new StringBuffer();
        int size = columns.length;
        String[] whereValues = new String[size];
        for (int i = 0; i < size; i++) {
        	String columnName = columns[i];
        	// conditions must have at least as many entries as columns; extra entries are ignored.
        	whereValues[i] = conditions[i];

        	String condition =
                columnName + "=?";
            if (i > 0) {
                sb.append(" AND ");
            }
            sb.append(condition);
        }
        // With no columns the where clause stays empty, and the empty value array makes the main
        // helper use a plain statement.
        if (sb.length() != 0) {
            whereClause = sb.toString();
        }
        // Same flag rule as the four-argument overload: "" or "Y"/"y" turns column validation on,
        // and the flag lands in the validate position.
        int len = aggregateAnyFlag.length();
        return tablen(table, whereClause, column, 1, null, true,
            (len == 0 || len == 1 && aggregateAnyFlag.equalsIgnoreCase("Y")),
            whereValues);

    }

    /**
     * Resolves a class by name and turns a ClassNotFoundException into a NoClassDefFoundError, so
     * class initialisation fails outright rather than continuing without the class.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

}
