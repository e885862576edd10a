/*
 * Reads several columns of the first or last row that a SELECT returns into a HashMap. Each value
 * is keyed twice: by its position within its type (TableColumnNumeric1, TableColumnString1, ...)
 * and by its column name. Every overload ends in the eight-argument tablemap. That method
 * validates its inputs and splits the space- or comma-separated column list. It can resolve each
 * name and its type against the table metadata, then runs the generated or supplied SQL and copies
 * each value according to its type. When the metadata step is skipped, the names and N/C types
 * come from the result set's own metadata instead. The array overloads build an AND-joined where
 * text with quoteLiteral, and each call opens and closes its own connection.
 */
package com.ralnoro.solutions.formula.functions;

import com.ralnoro.solutions.data.cache.helper.OMRColumnMetaData;
import com.ralnoro.solutions.data.client.TableMetadataDelegate;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.text.Message;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Tablemap returns a set of column values in a table as a HashMap containing key/value
 * pairs mapping column names to column values.
 * The values are typed Object with the possible types being: <code>Double</code> and <code>String</code>. 
 * Tablemap returns an empty map if no rows exist that match the function call.
 * <br>&nbsp;<br>
 * The columns to read are given as one string, with the column names separated by
 * spaces or commas.
 * <br>&nbsp;<br>
 * Column values can be returned either by using short-hand table column names or by specifying each
 * specific column name:
 * <ul>
 * <li>The default column values are referenced as follows:
 *  <ul>
 *  <li>TableColumnString1, TableColumnString2, TableColumnString3 etc. <blockquote>(as many as 
 *  necessary for all string type columns).</blockquote></li>
 *  <li>TableColumnNumeric1, TableColumnNumeric2, TableColumnNumeric3 etc. <blockquote>(as many as 
 *  necessary for all numeric type columns).</blockquote></li>
 *  </ul>
 * </li>
 * <li>The alternative column values are referenced using the column names as given in the call.</li>
 * </ul>
 * The tablemap function returns these default Object types:
 * <ul>
 * <li>Numeric columns are returned as <code>Double</code></li>
 * <li>Character columns are returned as <code>String</code></li>
 * </ul>
 * The occurrence of the row for which to look can optionally be given. A value of 1 (the default)
 * indicates the first row that matches the value of <code>where</code>, and a value of -1 indicates
 * the last.
 * <br>&nbsp;<br>
 * When you specify a character string, use single quotes. If a character string contains
 * single quotes, use two adjacent single quotes for each single quote in the character string
 * value.
 */
public final class Tablemap
{
	/**
	 * Prefix for every message key this class looks up; for example it gives
	 * Tablemap.badIndex.fmt.txt.
	 */
	private static final String RB_KEY = "Tablemap.";
	/**
	 * Holds the Class used to name the logger. The initialiser below fills it on first use, and it
	 * is reused afterwards.
	 */
	static Class class$com$sas$solutions$formula$functions$Tablemap;
	/**
	 * The class is resolved by name through class$ only while the field is still null, and the
	 * logger is then named after that class.
	 */
	private static final Logger logger = Logger.getLogger((class$com$sas$solutions$formula$functions$Tablemap == null)
																													 ? (class$com$sas$solutions$formula$functions$Tablemap =
																															 class$(
																															 "com.ralnoro.solutions.formula.functions.Tablemap"))
																													 : class$com$sas$solutions$formula$functions$Tablemap);

	/**
	 * Returns a HashMap of column values from a table.
	 *
	 *@param fcbi the formula callback interface
	 *@param table the id of a table
	 *@param searchWhere a condition for the where clause
	 *@param columnToCheck the names of the columns to retrieve the data from
	 *@param occurrence a 1 indicates first occurrence, -1 indicates last
	 *@param query an SQL query to run instead of one built from the other
	 *arguments, or <code>null</code>
	 *@return a HashMap of the <code>Double/String</code> values read from the database columns
	 *@throws Exception issued from a blank table or column name, an invalid index,
	 *an undefined column, or a database error
	 */
	static Object tablemap(
			FormulaCallBackInterface fcbi,
			String table,
			String searchWhere,
			String columnToCheck,
			int occurrence,
			String query)
			throws Exception
	{
		// The final true turns on the column check; query may be null, in which case SQL is
		// generated.
		return tablemap(fcbi, table, searchWhere, columnToCheck, occurrence, query, true, true);
 	}

	/**
	 * Returns a HashMap of column values from a table, restricting the rows to
	 * those where each search column equals the matching search value.
	 *
	 *@param fcbi the formula callback interface
	 *@param table the id of a table
	 *@param searchColumn columns to restrict the data by
	 *@param searchValue values to restrict the data by
	 *@param columnToCheck the names of the columns to retrieve the data from
	 *@param numberOfDaysInLeapYear Y (in either case) or an empty string to verify
	 *that the columns exist in the table before querying it; any other value skips
	 *that check
	 *@return a HashMap of the <code>Double/String</code> values read from the database columns
	 *@throws Exception issued from a blank table or column name, an undefined
	 *column, or a database error
	 */
	public static Object tablemap(
			FormulaCallBackInterface fcbi,
			String table,
			String[] searchColumn,
			String[] searchValue,
			String columnToCheck,
			String numberOfDaysInLeapYear)
			throws Exception
	{
		// Stays empty unless at least one column/value pair is given, and an empty string later
		// means no where clause.
		String searchString = "";
		StringBuffer sb = new StringBuffer();
		// searchColumn drives the loop. A shorter searchValue throws
		// ArrayIndexOutOfBoundsException, and extra values are ignored.
		int searchColumnCount = searchColumn.length;
		
		String col;
		String value;
		for (int index = 0; index < searchColumnCount; index++)
		{
			col = searchColumn[index];
			value = searchValue[index];

			// For example, CITY with Cary gives CITY='Cary'; a second pair adds " AND " before its
			// own phrase.
			String phrase = col + "=" + quoteLiteral(value);

			if (index > 0)
			{	
				sb.append(" AND ");
			}

			sb.append(phrase);
		}

		if (sb.length() != 0)
		{
			searchString = sb.toString();
		}

		// A null flag throws NullPointerException. "", "Y" or "y" turns on the metadata check, and
		// anything else, such as "N", turns it off.
		int length = numberOfDaysInLeapYear.length();

 		// This overload always asks for the first matching row.
 		return tablemap(fcbi, table, searchString, columnToCheck, 1, null,((length == 0) || ((length == 1) && numberOfDaysInLeapYear.equalsIgnoreCase("Y"))));
	}
	
	/**
	 * Returns a HashMap of column values from a table, using the first matching row.
	 *
	 *@param fcbi the formula callback interface
	 *@param table the id of a table
	 *@param searchWhere a condition for the where clause
	 *@param columnToCheck the names of the columns to retrieve the data from
	 *@param numberOfDaysInLeapYear Y (in either case) or an empty string to verify
	 *that the columns exist in the table before querying it; any other value skips
	 *that check
	 *@return a HashMap of the <code>Double/String</code> values read from the database columns
	 *@throws Exception issued from a blank table or column name, an undefined
	 *column, or a database error
	 */
	public static Object tablemap(
			FormulaCallBackInterface fcbi,
			String table,
			String searchWhere,
			String columnToCheck,
			String numberOfDaysInLeapYear)
			throws Exception
	{
		// The flag follows the same rule as in the array overload above: only "", "Y" or "y" turns
		// the column check on.
		int length = numberOfDaysInLeapYear.length();

		return tablemap(fcbi, table, searchWhere, columnToCheck, 1, null,((length == 0) || ((length == 1) && numberOfDaysInLeapYear.equalsIgnoreCase("Y"))));
	}


	/**
	 * Returns a HashMap of column values from a table, using the first matching row.
	 *
	 *@param fcbi the formula callback interface
	 *@param table the id of a table
	 *@param searchWhere a condition for the where clause
	 *@param columnToCheck the names of the columns to retrieve the data from
	 *@return a HashMap of the <code>Double/String</code> values read from the database columns
	 *@throws Exception issued from a blank table or column name, an undefined
	 *column, or a database error
	 */
	public static Object tablemap(
			FormulaCallBackInterface fcbi,
			String table,
			String searchWhere,
			String columnToCheck)
			throws Exception
	{
		// Uses the first row and generated SQL, and turns the column check on through the
		// six-argument overload.
		return tablemap(fcbi, table, searchWhere, columnToCheck, 1, null);
	}

	/**
	 * Returns a HashMap of column values from a table.
	 *
	 *@param fcbi the formula callback interface
	 *@param table the id of a table
	 *@param searchWhere a condition for the where clause
	 *@param columnToCheck the names of the columns to retrieve the data from
	 *@param occurrence a 1 indicates first occurrence, -1 indicates last
	 *@return a HashMap of the <code>Double/String</code> values read from the database columns
	 *@throws Exception issued from a blank table or column name, an invalid index,
	 *an undefined column, or a database error
	 */
	public static Object tablemap(
			FormulaCallBackInterface fcbi,
			String table,
			String searchWhere,
			String columnToCheck,
			int occurrence)
			throws Exception
	{
		// Keeps the caller's occurrence, which is checked for 1 or -1 further down the chain.
		return tablemap(fcbi, table, searchWhere, columnToCheck, occurrence, null);
	}

	/**
	 * Returns a HashMap of column values from a table.
	 *
	 *@param fcbi the formula callback interface
	 *@param table the id of a table
	 *@param searchWhere a condition for the where clause
	 *@param columnToCheck the names of the columns to retrieve the data from
	 *@param occurrence a 1 indicates first occurrence, -1 indicates last
	 *@param query an SQL query to run instead of one built from the other
	 *arguments, or <code>null</code>
	 *@param columnCheck <code>true</code> to verify that the columns exist in
	 *the table before querying it
	 *@return a HashMap of the <code>Double/String</code> values read from the database columns
	 *@throws Exception issued from a blank table or column name, an invalid index,
	 *an undefined column, or a database error
	 */
	static Object tablemap(
							FormulaCallBackInterface fcbi,
							String table,
							String searchWhere,
							String columnToCheck,
							int occurrence,
							String query,
							boolean columnCheck)
							throws Exception
	{
		// Forwards columnCheck as the last argument; the other boolean is passed as true.
		return tablemap(fcbi, table, searchWhere, columnToCheck, occurrence, query, 
									  true, columnCheck);
	}

	/**
	 * Returns a HashMap of column values from a table.
	 *
	 *@param fcbi the formula callback interface
	 *@param table the id of a table
	 *@param searchWhere a condition for the where clause
	 *@param columnToCheck the names of the columns to retrieve the data from
	 *@param occurrence a 1 indicates first occurrence, -1 indicates last
	 *@param query an SQL query to run instead of one built from the other
	 *arguments, or <code>null</code>
	 *@param isPosting not used
	 *@param columnCheck <code>true</code> to verify that the columns exist in
	 *the table before querying it
	 *@return a HashMap of the <code>Double/String</code> values read from the database columns
	 *@throws Exception issued from a blank table or column name, an invalid index,
	 *an undefined column, or a database error
	 */
	static Object tablemap(
							FormulaCallBackInterface fcbi,
							String table,
							String searchWhere,
							String columnToCheck,
							int occurrence,
							String query,
							boolean isPosting,
							boolean columnCheck)
							throws Exception
	{
		//First check if the table name is an empty string
		if (table == null || table.length() == 0) {
			// Logged before it is thrown, so the error is recorded even if the caller discards the
			// exception.
			String error = new Message(RB.getResources(), RB_KEY + "blankTable.fmt.txt").toString();
			logger.error(error);
			throw new Exception(error);	
		}

		//Check if the columnToCheck has been specified or not
		if ((columnToCheck == null || columnToCheck.length() == 0) && query == null) {
			String error = new Message(RB.getResources(), RB_KEY + "blankColumn.fmt.txt").toString();
			logger.error(error);
			throw new Exception(error);
		}
		// Only 1 and -1 pass; any other value fails before a connection is opened.
		if (occurrence != 1
			  && occurrence != -1) {
			String error = new Message(RB.getResources(), RB_KEY + "badIndex.fmt.txt").toString();
			logger.error(error);
			throw new Exception(error);
		}

		// Returned empty when no row matches.
		HashMap resultMap = new HashMap();		
		Connection conn = null;
		Statement stmt = null;
		ResultSet rset = null;
		
		// These are filled either by the metadata check or, when that is skipped, from the result
		// set metadata. columnsTypes runs parallel to columnNames and holds N or C for each name.
		String columnNames[] = null;
		int columnIndices[] = null;
		String columnsTypes[] = null;

		try {
			// The connection is chosen by table name, even when a supplied query will be run.
			conn = ConnectionLocator.getInstance().getConnection(table, false);

			//Verify that the columns exist in this table
			//If one does not then throw an error

			boolean columnExists = false;

			// Skipped for a supplied query or when columnCheck is false. columnNames then stays
			// null until the query has run.
			if (query == null && columnCheck) {
			TableMetadataDelegate delegate = new TableMetadataDelegate();
			List columnInfoList = delegate.getTableMetadata(table).getColumns();
			int nRows = columnInfoList.size();
			// column names may be separated by spaces or commas
			columnToCheck = columnToCheck.trim().replaceAll("[ ,]+", ",");
			// A single name contains no comma, so it is wrapped in a one-element array instead of
			// being split.
			if(columnToCheck.indexOf(",")>=0)
			{ 
				columnNames = columnToCheck.split(",");
			}
			else
			{ 
				columnNames = new String[1];
				columnNames[0] = columnToCheck;				
			}

			int nAdditionalColumns = columnNames.length;
			if (nAdditionalColumns > 0)
			{
				// Both arrays run parallel to columnNames: index k holds the metadata position and
				// the type of name k.
				columnIndices = new int[nAdditionalColumns];
				columnsTypes = new String[nAdditionalColumns];
			}
				
			if(columnNames == null)	
			{
				Message message = new Message(RB.getResources(), RB_KEY + "undefinedColumn.fmt.txt", columnToCheck, table);	
				throw (new Exception(message.toString()));
			}
			
			for (int columnIndex = 0; columnIndex < nAdditionalColumns; columnIndex++)
			{
				// Reset for each requested name, so a match for one name does not carry over to
				// the next.
				columnExists = false;
				for (int i = 0; i < nRows; i++)
				{
					OMRColumnMetaData omrColumn = (OMRColumnMetaData) columnInfoList.get(i);
					// The match ignores case, so the requested spelling, not the stored one, later
					// becomes the map key.
					if (omrColumn.getName().equalsIgnoreCase(columnNames[columnIndex]))
					{
						columnExists = true;
						columnIndices[columnIndex] = i;
					    // The type string decides later whether the value is read as a Double (N)
					    // or as a String (C).
					    columnsTypes[columnIndex] = omrColumn.getSASType();
						break;
					}
				}
				// The first unknown name stops the call. This plain Exception is not an
				// SQLException, so it reaches the caller without the bad.fmt wrapping and without
				// being logged.
				if (!columnExists)
				{
					Message message = new Message(RB.getResources(), RB_KEY + "undefinedColumn.fmt.txt", columnNames[columnIndex], table);	
					throw (new Exception(message.toString()));
				}
			}
			}

			// Here we query the table
			String sql = null;

			if (query != null) {
				sql = query;
			} else {
				// Normalising again gives the same comma list the check produced, and it also
				// covers calls that skipped the check.
				String selectClause = columnToCheck.trim().replaceAll("[ ,]+", ",");
				int columnCount = (columnNames == null) ? 0 : columnNames.length;

				String fromClause = table;

				// For example, table Product, columns "PRICE QTY" and where "QTY > 100" give
				// "select PRICE,QTY from Product where QTY > 100".
				if (searchWhere == null || searchWhere.length() == 0) {
					sql = "select " + selectClause + " from " + fromClause;
				} else {
					sql = "select " + selectClause + " from " + fromClause + " where " + searchWhere;
				}
			}

			stmt = conn.createStatement();

			rset = stmt.executeQuery(sql);

			// Reached when no metadata check ran. Names become the result set's column labels, and
			// each column is classed as N if numeric and C otherwise, so every column gets an
			// entry here.
			if (columnNames == null) {
				ResultSetMetaData rsmd = rset.getMetaData();
				int count = rsmd.getColumnCount();
				columnNames = new String[count];
				columnsTypes = new String[count];
				for (int i = 0; i < count; i++) {
					// JDBC columns are numbered from 1 while the arrays start at 0, hence i + 1.
					columnNames[i] = rsmd.getColumnLabel(i + 1);
					columnsTypes[i] = TableMetadataDelegate.isNumeric(rsmd.getColumnType(i + 1)) ? "N" : "C";
				}
			}

			boolean foundValidRow = false;

			// Only the first row is examined here. A query with no rows leaves the map empty and
			// foundValidRow false.
			if (rset.next() && !rset.wasNull()) {
				// Separate counters number strings and numbers independently. For example,
				// NAME(C), QTY(N), CITY(C) give TableColumnString1, TableColumnNumeric1 and
				// TableColumnString2, plus the keys NAME, QTY and CITY.
				int countN=1;
				int countC=1;
				for (int colIndex = 0; colIndex < columnNames.length; colIndex++) {
					String columnName = columnNames[colIndex];
					String columnType = columnsTypes[colIndex];

					// A metadata type other than N or C adds no entry for that column and advances
					// neither counter.
					if (columnType.equalsIgnoreCase("N")) {
                        // Values are read by name, not by position. Under JDBC an SQL NULL number
                        // reads as 0 and is stored as 0.0.
                        double doubleValue = rset.getDouble(columnName);
						resultMap.put("TableColumnNumeric" + countN, new Double(doubleValue));
						resultMap.put(columnName, new Double(doubleValue));
						countN++;
					} else if (columnType.equalsIgnoreCase("C")) {
                        // An SQL NULL string is stored as a null map value, not as an empty
                        // string.
                        String stringValue = rset.getString(columnName);

						resultMap.put("TableColumnString" + countC, stringValue);
						resultMap.put(columnName, stringValue);                           
						countC++;															
					}
					// Set inside the column loop, so it stays false when there are no columns to
					// copy, and the last-row pass is then skipped.
					foundValidRow = true;
				}	
			}

			// For occurrence -1 the remaining rows are walked, and only the row for which isLast
			// is true is copied. It overwrites the first row's entries because both counters
			// restart at 1. With a single matching row the loop body never runs and the first
			// row's values stand.
			if (occurrence != 1 && foundValidRow) {
				//if occurrence ==-1, the values of the last row are returned
				int countN=1;
				int countC=1;
				while (rset.next()) {
					if (rset.isLast()) {
						for (int colIndex1 = 0; colIndex1 < columnNames.length; colIndex1++) {
							String columnName = columnNames[colIndex1];
							String columnType = columnsTypes[colIndex1];
							if(columnType.equalsIgnoreCase("N")){
                                double doubleValue = rset.getDouble(columnName);
                                resultMap.put("TableColumnNumeric"+countN, new Double(doubleValue));
                                resultMap.put(columnName, new Double(doubleValue));
                                countN++;
							}else if(columnType.equalsIgnoreCase("C")){
                                String stringValue = rset.getString(columnName);
								resultMap.put("TableColumnString"+countC, stringValue);                         							
								resultMap.put(columnName, stringValue);
								countC++;															
							}
						}
					}
				}
				// The finally block still closes everything after this return.
				return resultMap;
			}
		} catch (SQLException e) {
			// Database errors are logged, then rethrown as a plain Exception that carries the
			// bad.fmt message with the driver's text.
			String errMsg = e.getMessage();
			Message m = new Message(RB.getResources(), RB_KEY+"bad.fmt.txt", errMsg);
			String errStr = m.toString();
			logger.error(errStr);
			throw(new Exception(m.toString()));
		} finally {
			// Runs on every exit, and closes each resource only if it was created. Under JDBC,
			// closing the statement also closes its result set.
			if (stmt != null) {
				stmt.close();
			}

			if (rset != null) {
				rset.close();
			}

			if (conn != null) {
				conn.close();
			}
		}

		// Reached for occurrence 1, or when nothing matched.
		return resultMap;
	}

	/**
	 * Returns a value as an SQL character literal, doubling any single quotes.
	 *
	 *@param value the value to quote
	 *@return the quoted literal
	 */
	private static String quoteLiteral(String value)
	{
		// A null value becomes the text null, and so the literal 'null'.
		String text = String.valueOf(value);
		StringBuffer sb = new StringBuffer(text.length() + 2);
		sb.append('\'');
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			// Doubling each quote keeps the literal whole: Item's becomes 'Item''s'.
			if (c == '\'')
			{
				sb.append('\'');
			}
			sb.append(c);
		}
		sb.append('\'');
		return sb.toString();
	}

	/**
	 * Returns the class associated with a name.
	 *
	 *@param name contains the name of the class to load
	 *@return class for the given name.
	 */
	static Class class$(String name)
	{
		try
		{
			// A missing class surfaces as NoClassDefFoundError, which is unchecked, so the static
			// logger initialiser can call this method directly.
			return (Class.forName(name));
		}
		catch (ClassNotFoundException e)
		{
			throw (new NoClassDefFoundError(e.getMessage()));
		}
	}
}
