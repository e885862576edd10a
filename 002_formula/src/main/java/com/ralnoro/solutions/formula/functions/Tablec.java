/*
 * Runs a query against a named table through a database connection and returns one character
 * value: the first column of either the first or the last row. The public overloads differ only in
 * how the query is described: as a raw SQL string, as a column with an optional Where clause, or
 * as key columns with values turned into an AND clause. All of them funnel into the seven-argument
 * tablec. That method validates its arguments, builds or accepts the SQL, reads the result set and
 * closes the connection on every exit, retrying once with enableOMRCache off if the cached
 * connection rejects the SQL. An SQL null and an empty result both come back as an empty string.
 */
package com.ralnoro.solutions.formula.functions;

import com.ralnoro.solutions.cache.OMRColumnMetaData;
import com.ralnoro.solutions.cache.ObjectCacheFactory;
import com.ralnoro.solutions.cdc.jdbc.DataCacheUnsupportedSQLException;
import com.ralnoro.solutions.data.ConnectionUtil;
import com.ralnoro.solutions.data.DataServicesFactory;
import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.text.Message;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

/**
 * Implementation of the Tablec SAS function. Tablec is the character valued
 * counterpart of Tablen.
 * 
 */
public final class Tablec {
	/**
	 * Prefix for every message key in this class; it is joined with a suffix such as
	 * blankTable.txt before the message is looked up.
	 */
	private static final String RB_KEY = "Tablec.";

	/**
	 * 
	 * Implementation of the formula function Tablec(table, sqlstring,
	 * position_indicator). The given SQL statement is executed as is and the
	 * first column of the selected record is returned.
	 * 
	 * @param callback
	 *            The callback interface implemented by this program, which will
	 *            be used to query for arguments and object properties.
	 * @param tableName
	 *            The name of the table to query.
	 * @param sqlStatement
	 *            The SQL statement to execute for the query.
	 * @param positionIndicator
	 *            An indicator value that determines which record to select from
	 *            the result set. 1 selects the first record of the result set,
	 *            -1 selects the last record.
	 * @return a String containing the returned value, or a String of zero
	 *         length if no value was returned.
	 * 
	 * @throws Exception
	 *             when there is a data error, such as a SQLException.
	 */
	public static String tablec(FormulaCallBackInterface callback,
			String tableName, String sqlStatement, int positionIndicator)
			throws Exception {
		// Only a null SQL string is rejected here. An empty one passes this check and the later
		// ones and is handed to executeQuery unchanged.
		if (sqlStatement == null) {
			Message m = new Message(RB.getResources(), RB_KEY
					+ "blankSQLString.txt");
			throw new Exception(m.toString());
		}
		// The Where clause and column are passed as null, so the core method skips the metadata
		// lookup and runs the given SQL exactly as written.
		return tablec(callback, tableName, null, null, positionIndicator,
				sqlStatement);
	}

	/**
	 * Query the given table for the given column and apply any given search
	 * argument.
	 * 
	 * 
	 * 
	 * @param callback
	 *            The callback interface implemented by this program, which will
	 *            be used to query for arguments and object properties.
	 * @param tableName
	 *            The name of the table to query.
	 * @param whereClause
	 *            The search argument following a Where statement, if specified.
	 * @param columnName
	 *            The name of the column to be returned.
	 * 
	 * @return a String containing the returned value, or a String of zero
	 *         length if no value was returned.
	 * 
	 * @throws Exception
	 *             when there is a data error, such as a SQLException.
	 */
	public static String tablec(FormulaCallBackInterface callback,
			String tableName, String whereClause, String columnName)
			throws Exception {
		// Defaults to the first row and no raw SQL, so the query is generated from the column and
		// the Where clause.
		return tablec(callback, tableName, whereClause, columnName, 1, null);
	}

	/**
	 * Query the given table for the given column and apply any given search
	 * argument.
	 * 
	 * 
	 * 
	 * @param callback
	 *            The callback interface implemented by this program, which will
	 *            be used to query for arguments and object properties.
	 * @param tableName
	 *            The name of the table to query.
	 * @param whereClause
	 *            The search argument following a Where statement, if specified.
	 * @param columnName
	 *            The name of the column to be returned.
	 * @param positionIndicator
	 *            An indicator value that determines which record to select from
	 *            the result set. 1 selects the first record of the result set,
	 *            -1 selects the last record.
	 * 
	 * @return a String containing the returned value, or a String of zero
	 *         length if no value was returned.
	 * 
	 * @throws Exception
	 *             when there is a data error, such as a SQLException.
	 */
	public static String tablec(FormulaCallBackInterface callback,
			String tableName, String whereClause, String columnName,
			int positionIndicator) throws Exception {
		return tablec(callback, tableName, whereClause, columnName,
				positionIndicator, null);
	}

	/**
	 * Adds the default of enabling the cache. Only the retry inside the core method calls with it
	 * turned off.
	 */
	static String tablec(FormulaCallBackInterface callback, String tableName,
			String whereClause, String columnName, int positionIndicator,
			String sqlStatement) throws Exception {
		return tablec(callback, tableName, whereClause, columnName,
				positionIndicator, sqlStatement, true);
	}

	/**
	 * The three checks run in this order before any connection is opened, so argument errors never
	 * cost a database call. A column name is required only when no SQL string is given.
	 */
	static String tablec(FormulaCallBackInterface callback, String tableName,
			String whereClause, String columnName, int positionIndicator,
			String sqlStatement, boolean enableOMRCache) throws Exception {
		if (tableName == null || tableName.length() == 0) {
			Message m = new Message(RB.getResources(), RB_KEY
					+ "blankTable.txt");
			throw new Exception(m.toString());
		}
		if (sqlStatement == null
				&& (columnName == null || columnName.length() == 0)) {
			Message m = new Message(RB.getResources(), RB_KEY
					+ "blankColumn.txt");
			throw new Exception(m.toString());
		}
		// Any position other than exactly 1 or -1, such as 0 or 2, is rejected.
		if (((positionIndicator != 1) && (positionIndicator != -1))) {
			Message m = new Message(RB.getResources(), RB_KEY + "badIndex.txt");
			throw new Exception(m.toString());
		}

		// Stays empty when the query returns no rows, which is the documented result when there is
		// no value.
		String returnValue = "";
		String sql;

		Connection conn = null;
		try {

			// Get a database connection for the given table
			conn = DataServicesFactory.getConnection(tableName,
					enableOMRCache);
			// found_column matters only on the generated-SQL path. rows_read records whether a
			// first row existed, so the last-row scan can be skipped on an empty result.
			boolean found_column = false;
			int rows_read = 0;

			if (sqlStatement == null) {
				// The table metadata is used to find the column specified on
				// this call.
				List columns = ObjectCacheFactory.getOMRTableMetaData(tableName)
						.getColumns();
				int number_columns = columns.size();
				// The column name is checked against the table metadata without regard to case, so
				// a request for price matches a column named PRICE; the first match ends the
				// search.
				for (int i = 0; i < number_columns; i++) {
					OMRColumnMetaData col = (OMRColumnMetaData) columns.get(i);
					String name = col.getName();
					if (name.equalsIgnoreCase(columnName)) {
						found_column = true;
						break;
					}
				}
				// An unknown column is reported before any SQL runs, with the column and table
				// names in the message.
				if (!found_column) {
					Message m = new Message(RB.getResources(), RB_KEY
							+ "undefinedColumn.txt", columnName, tableName);
					throw new Exception(m.toString());
				}

				// Now, build the SQL statement for the query
				String databaseTableName = ConnectionUtil
						.getDatabaseTableName(conn, tableName);
				// The column name and Where clause are pasted in verbatim. For example, column
				// PRICE, clause ID=3 and database table name T give select PRICE from T where
				// ID=3. A null or empty clause selects every row.
				if (whereClause != null && whereClause.length() != 0) {
					sql = "select " + columnName + " from "
							+ databaseTableName + " where " + whereClause;
				} else {
					sql = "select " + columnName + " from "
							+ databaseTableName;
				}
			} else {
				sql = sqlStatement;
				// we cannot verify the sql integrity here
			}

			Statement stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery(sql);
			// Only the first column of the query result is used. The first
			// record supplies the value; an SQL null yields an empty string.
			if (rs.next()) {
				// Counts the first row so the last-row branch below knows a first row existed
				// before it scans on.
				rows_read++;
				returnValue = rs.getString(1);
				if (rs.wasNull()) {
					returnValue = "";
				}
			}

			// Since validation lets only 1 and -1 through, this branch means -1. Each further row
			// overwrites the value, so rows A, B, C give C; with a single row the first value
			// stands.
			if (positionIndicator != 1) {
				if (rows_read > 0) {
					// the last record is wanted, so read the rest of the
					// records
					while (rs.next()) {
						returnValue = rs.getString(1);
						if (rs.wasNull()) {
							returnValue = "";
						}
					}
				}
			}
			rs.close();

		}
		catch (DataCacheUnsupportedSQLException dc_err) {
			// Try query in cache disabled mode.
			return tablec(callback, tableName, whereClause, columnName,
					positionIndicator, sqlStatement, false);

		} catch (SQLException e) {
			// SQL failures are rethrown as a plain Exception whose message wraps only the driver's
			// message text.
			String text = e.getMessage();
			Message m = new Message(RB.getResources(), RB_KEY + "bad.txt", text);
			throw new Exception(m.toString());
		}

		finally {
			// Runs on every exit, including after the cache-disabled retry returns. The retry
			// opens its own connection, and the connection from the cached attempt is closed here.
			if (conn != null) {
				conn.close();
			}
		}

		return returnValue;
	}

	/**
	 * Query the given table for the given column, selecting the record by the
	 * given key columns and values, which are joined with AND into a Where
	 * clause. The number of key columns and values cells in the arrays must be
	 * the same
	 * 
	 * 
	 * 
	 * @param callback
	 *            The callback interface implemented by this program, which will
	 *            be used to query for arguments and object properties.
	 * @param tableName
	 *            The name of the table to query.
	 * @param columnNames
	 *            The names of the key columns.
	 * @param keyValues
	 *            The values of the corresponding column to be used in the
	 *            search.
	 * @param columnValue
	 *            The name of the column whose value is returned.
	 * @param whereClause
	 *            Not used.
	 * @return a String containing the returned value, or a String of zero
	 *         length if no value was returned.
	 * 
	 * @throws Exception
	 *             when there is a data error, such as a SQLException.
	 */
	public static String tablec(FormulaCallBackInterface callback,
			String tableName, String[] columnNames, String[] keyValues,
			String columnValue, String whereClause) throws Exception {
		// Builds an AND-joined equality clause from the paired arrays, and the whereClause
		// parameter is never read. For example, names {ID, CODE} with values {7, A'B} give ID='7'
		// AND CODE='A''B'.
		String whereString = "";
		StringBuffer sb = new StringBuffer();
		// The loop is driven by columnNames, so a shorter keyValues array throws
		// ArrayIndexOutOfBoundsException and extra values are ignored. A null value becomes the
		// quoted text null.
		int nColumnNames = columnNames.length;
		for (int ii = 0; ii < nColumnNames; ii++) {
			String columnName = columnNames[ii];
			// quotes are doubled so the value stays a single SQL literal
			String keyValue = String.valueOf(keyValues[ii]).replace("'", "''");
			String newCondition = columnName + "=" + "'" + keyValue + "'";
			if (ii > 0) {
				sb.append(" AND ");
			}
			sb.append(newCondition);
		}
		// Empty key arrays leave the clause empty. The core method then queries without a Where
		// clause and returns the first row of the table.
		if (sb.length() != 0) {
			whereString = sb.toString();
		}
		// Always asks for the first matching row, with the cache enabled.
		return tablec(callback, tableName, whereString, columnValue, 1, null);
	}

}
