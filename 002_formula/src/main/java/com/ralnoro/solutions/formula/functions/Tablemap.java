/*
 * Runs one query against a named table and returns several columns of a single row, the first or
 * the last, in a HashMap. Like Tablec, the public overloads accept a raw SQL string, a column list
 * with an optional Where clause, or key columns with values, and all reach the seven-argument
 * tablemap. With a column list, names and N or C types come from the table metadata. With raw SQL
 * they come from the result set metadata, where isNumericType decides the type. Each value is
 * stored twice, under a numbered per-type key and under its column name, and the call retries once
 * with enableOMRCache off when the cached connection rejects the SQL.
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
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashMap;
import java.util.List;

/**
 * Implementation of the TableMap function. TableMap works like Tablen and
 * Tablec but returns the values of several columns at once.
 * 
 */
public final class Tablemap {
	private static final String RB_KEY = "Tablemap.";

	/**
	 * Only these JDBC integer and floating-point types count as numeric. Everything else,
	 * including dates, times and BIT, is tagged C and read as a string.
	 */
	private static boolean isNumericType(int sqlType) {
		switch (sqlType) {
		case Types.BIGINT:
		case Types.DECIMAL:
		case Types.DOUBLE:
		case Types.FLOAT:
		case Types.INTEGER:
		case Types.NUMERIC:
		case Types.REAL:
		case Types.SMALLINT:
		case Types.TINYINT:
			return true;
		default:
			return false;
		}
	}

	/**
	 * 
	 * Implementation of the formula function TableMap(table, sqlstring,
	 * position_indicator). The given SQL statement is executed as is.
	 * 
	 * The TableMap function returns a HashMap of values, based on the columns,
	 * with the keys "TableColumnNumeric1", "TableColumnNumeric2", etc. for
	 * numeric columns and "TableColumnString1", "TableColumnString2", etc. for
	 * character columns. Each value is also stored under its column name.
	 * 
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
	 * @return a HashMap containing the column values.
	 * 
	 * @throws Exception
	 *             when there is a data error, such as a SQLException.
	 */
	public static Object tablemap(FormulaCallBackInterface callback,
			String tableName, String sqlStatement, int positionIndicator)
			throws Exception {
		// Only null is rejected; an empty SQL string reaches executeQuery unchanged.
		if (sqlStatement == null) {
			Message m = new Message(RB.getResources(), RB_KEY
					+ "blankSQLString.txt");
			throw new Exception(m.toString());
		}
		// A null Where clause and column list make the core method run the SQL as written and take
		// the column names from the result.
		return tablemap(callback, tableName, null, null, positionIndicator,
				sqlStatement);
	}

	/**
	 * 
	 * Implementation of the formula function TableMap(table,
	 * whereclause, column_name_list).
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
	 *            The list of the columnNames, separated by commas or blanks,
	 *            to be returned.
	 * 
	 * @return a HashMap containing the column values.
	 * 
	 * @throws Exception
	 *             when there is a data error, such as a SQLException.
	 */
	public static Object tablemap(FormulaCallBackInterface callback,
			String tableName, String whereClause, String columnName)
			throws Exception {
		// Defaults to the first row and generated SQL.
		return tablemap(callback, tableName, whereClause, columnName, 1, null);
	}

	/**
	 * 
	 * Implementation of the formula function TableMap(table,
	 * whereclause, column_name_list, position_indicator).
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
	 *            The list of the columnNames, separated by commas or blanks,
	 *            to be returned.
	 * @param positionIndicator
	 *            The position indicator. If 1, then return the first record in
	 *            the result set. If -1, then return the last record in the
	 *            result set.
	 * @return a HashMap containing the column values.
	 * 
	 * @throws Exception
	 *             when there is a data error, such as a SQLException.
	 */
	public static Object tablemap(FormulaCallBackInterface callback,
			String tableName, String whereClause, String columnName,
			int positionIndicator) throws Exception {
		return tablemap(callback, tableName, whereClause, columnName,
				positionIndicator, null);
	}

	/**
	 * Enables the cache by default; only the retry in the core method turns it off.
	 */
	static Object tablemap(FormulaCallBackInterface callback, String tableName,
			String whereClause, String columnName, int positionIndicator,
			String sqlStatement) throws Exception {
		return tablemap(callback, tableName, whereClause, columnName,
				positionIndicator, sqlStatement, true);
	}

	/**
	 * 
	 * Implementation of the formula function TableMap(table,
	 * whereclause, column_name_list, position_indicator, sqlstring).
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
	 *            The list of the columnNames, separated by commas or blanks,
	 *            to be returned.
	 * @param positionIndicator
	 *            The position indicator. If 1, then return the first record in
	 *            the result set. If -1, then return the last record in the
	 *            result set.
	 * @param sqlStatement
	 *            The SQL statement to execute instead of the one that could be
	 *            formed from the other arguments.
	 * @param enableOMRCache
	 *            if the data cache should be used for the query.
	 * @return a HashMap containing the column values.
	 * 
	 * @throws Exception
	 *             when there is a data error, such as a SQLException.
	 */
	static Object tablemap(FormulaCallBackInterface callback, String tableName,
			String whereClause, String columnName, int positionIndicator,
			String sqlStatement, boolean enableOMRCache) throws Exception {
		// These checks run before any connection is opened. The column list is required only when
		// no SQL string is given.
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
		if (((positionIndicator != 1) && (positionIndicator != -1))) {
			Message m = new Message(RB.getResources(), RB_KEY + "badIndex.txt");
			throw new Exception(m.toString());
		}

		// A raw HashMap whose keys are Strings and whose values are Doubles or Strings. A
		// character column that is SQL null is stored as a null value.
		HashMap returnValues = new HashMap();
		String sql;

		Connection conn = null;
		// columnNames and columnTypes are parallel arrays. They are filled from table metadata on
		// the generated-SQL path; otherwise they stay null until after the query, and that null
		// tells the code below to take them from the result set.
		String columnNames[] = null;
		int columnIndices[] = null;
		String columnTypes[] = null;
		try {

			// Get a database connection for the given table
			conn = DataServicesFactory.getConnection(tableName,
					enableOMRCache);

			ResultSet rs;

			if (sqlStatement == null) {
				// The table metadata is used to find the column specified on
				// this call.
				List columns = ObjectCacheFactory.getOMRTableMetaData(tableName)
						.getColumns();
				int number_columns = columns.size();
				// Runs of blanks and commas collapse to one comma, so "A, B  C" becomes "A,B,C".
				// This normalized list drives the metadata lookup and is also placed directly in
				// the SELECT.
				columnName = columnName.trim().replaceAll("[ ,]+", ",");
				if (columnName.indexOf(",") >= 0) {
					columnNames = columnName.split(",");
				} else {
					columnNames = new String[1];
					columnNames[0] = columnName;
				}
				if (columnNames == null) {
					Message m = new Message(RB.getResources(), RB_KEY
							+ "undefinedColumn.txt", columnName, tableName);

					throw new Exception(m.toString());
				}
				int n_column_names = columnNames.length;
				if (n_column_names > 0) {
					columnIndices = new int[n_column_names];
					columnTypes = new String[n_column_names];
				}
				// Each requested name must match a metadata column, ignoring case. The matching
				// column's SAS type is kept in columnTypes, and the first unknown name stops the
				// call before any SQL runs.
				for (int ii = 0; ii < n_column_names; ii++) {
					boolean found_column = false;
					for (int i = 0; i < number_columns; i++) {

						OMRColumnMetaData col = (OMRColumnMetaData) columns
								.get(i);
						String name = col.getName();
						if (name.equalsIgnoreCase(columnNames[ii])) {
							found_column = true;
							columnIndices[ii] = i; // index in the table
													// metadata
							columnTypes[ii] = col.getSASType();
							break;
						}
					}
					if (found_column == false) {
						Message m = new Message(RB.getResources(), RB_KEY
								+ "undefinedColumn.txt", columnNames[ii],
								tableName);
						throw new Exception(m.toString());
					}
				}

				// Now, build the SQL statement for the query
				String databaseTableName = ConnectionUtil
						.getDatabaseTableName(conn, tableName);

				int nNames = columnNames.length;
				// The Where clause is appended verbatim, so list A,B,C, clause ID=3 and table T
				// give select A,B,C from T where ID=3. Without a clause every row is selected.
				if (whereClause != null && whereClause.length() != 0) {
					sql = "select " + columnName + " from "
							+ databaseTableName + " where " + whereClause;
				} else {
					sql = "select " + columnName + " from "
							+ databaseTableName;
				}
			} else {
				sql = sqlStatement;
			}

			Statement stmt = conn.createStatement();
			rs = stmt.executeQuery(sql);
			// With raw SQL the names are the column labels, so an alias such as select price as P
			// yields the key P. The type is N for numeric JDBC types and C otherwise.
			if (columnNames == null) {
				ResultSetMetaData md = rs.getMetaData();
				int nCols = md.getColumnCount();
				columnNames = new String[nCols];
				columnTypes = new String[nCols];
				for (int i = 0; i < nCols; i++) {
					columnNames[i] = md.getColumnLabel(i + 1);
					columnTypes[i] = isNumericType(md.getColumnType(i + 1)) ? "N"
							: "C";
				}
			}
			// Numeric columns are stored under "TableColumnNumeric<n>", character
			// columns under "TableColumnString<n>", and each value also under
			// its column name.
			boolean read_a_row = false;
			if (rs.next()) {
				if (!rs.wasNull())
				{
					// The counters number each type separately, in column order. For columns PRICE
					// (N), NAME (C) and QTY (N), the keys are TableColumnNumeric1,
					// TableColumnString1 and TableColumnNumeric2, plus PRICE, NAME and QTY.
					int cell_numerics_counter = 1;
					int cell_string_counter = 1;
					for (int ii = 0; ii < columnNames.length; ii++) {
						String colName = columnNames[ii]; // position relative
						String colType = columnTypes[ii];
						// A type other than N or C stores nothing for that column. Columns are
						// read by name, so if two columns share a label the first matching column
						// supplies the value.
						if (colType.equalsIgnoreCase("N")) {
							// getDouble turns an SQL null into 0.0, so a null numeric column
							// appears here as 0.0 rather than NaN as in Tablen.
							double dVal = rs.getDouble(colName);
							returnValues.put("TableColumnNumeric"
									+ cell_numerics_counter, (new Double(dVal))); // logical
																					// column
																					// name
							returnValues.put(colName, (new Double(dVal)));
							++cell_numerics_counter;
						} else if (colType.equalsIgnoreCase("C")) {
							String sVal = rs.getString(colName);
							returnValues.put("TableColumnString"
									+ cell_string_counter, sVal); // logical
																	// column
																	// name
							returnValues.put(colName, sVal);
							++cell_string_counter;

						}
						// This is set inside the loop, so a row with no columns to copy leaves it
						// false and the last-row scan is skipped.
						read_a_row = true;
					}
				}
			}

			// Reached only for -1. The map still holds the first row and is overwritten only by
			// the row for which isLast is true, so with a single row the first row's values
			// remain.
			if (positionIndicator != 1) { // looking for last record
				if (read_a_row) { // first row was read, so read on to the
									// last one

					int cell_numerics_counter = 1;
					// The counters restart at 1 so the last row's values replace the same numbered
					// keys that the first row wrote.
					int cell_string_counter = 1;
					while (rs.next()) {
						// Rows before the final one are passed over without being read; only the
						// final row is copied into the map.
						if (rs.isLast()) {
							for (int ii = 0; ii < columnNames.length; ii++) {
								String colName = columnNames[ii]; // position
																	// relative
								String colType = columnTypes[ii];
								if (colType.equalsIgnoreCase("N")) {
									double dVal = rs.getDouble(colName);
									returnValues.put("TableColumnNumeric"
											+ cell_numerics_counter,
											(new Double(dVal)));
									returnValues.put(colName,
											(new Double(dVal)));
									++cell_numerics_counter;
								} else if (colType.equalsIgnoreCase("C")) {
									String sVal = rs.getString(colName);
									returnValues.put("TableColumnString"
											+ cell_string_counter, sVal);
									returnValues.put(colName, sVal);
									++cell_string_counter;
								}
							}
						}
					}
				}
			} // end, must obtain the last row for the HashMap return
			rs.close();

		}
		catch (DataCacheUnsupportedSQLException dc_err) {
			// Try query in cache disabled mode.
			return (HashMap) tablemap(callback, tableName, whereClause,
					columnName, positionIndicator, sqlStatement, false);
		} catch (SQLException e) {
			// SQL failures are rethrown as a plain Exception carrying only the driver's message
			// text.
			String text = e.getMessage();
			Message m = new Message(RB.getResources(), RB_KEY + "bad.txt", text);
			throw new Exception(m.toString());
		}

		finally {
			// Runs on every exit, including after the cache-disabled retry. That retry opens its
			// own connection and is handed the already normalized column list, and normalizing
			// A,B,C again leaves it unchanged.
			if (conn != null) {
				conn.close();
			}
		}

		return returnValues;
	}

	/**
	 * 
	 * Query the given table for the given columns, selecting the record by the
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
	 *            The list of the columns whose values are returned.
	 * @param whereClause
	 *            Not used.
	 * @return a HashMap containing the column values.
	 * 
	 * @throws Exception
	 *             when there is a data error, such as a SQLException.
	 */
	public static Object tablemap(FormulaCallBackInterface callback,
			String tableName, String[] columnNames, String[] keyValues,
			String columnValue, String whereClause) throws Exception {
		// Builds an AND-joined equality clause from the paired key arrays, and whereClause is
		// ignored. Names {ID, CODE} with values {7, A'B} give ID='7' AND CODE='A''B'.
		String whereString = "";
		StringBuffer sb = new StringBuffer();
		// The loop follows columnNames, so a shorter keyValues array throws
		// ArrayIndexOutOfBoundsException. A null value is written as the quoted text null.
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
		// With empty key arrays no Where clause is added, and the first row of the table is
		// returned.
		if (sb.length() != 0) {
			whereString = sb.toString();
		}
		// columnValue is the list of result columns, separated by commas or blanks, and the first
		// matching row is requested.
		return tablemap(callback, tableName, whereString, columnValue, 1, null);
	}

}
