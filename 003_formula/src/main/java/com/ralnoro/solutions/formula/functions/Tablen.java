/*
 * Reads one numeric value from the first or last row that a SELECT returns. It gives NaN when no
 * row matches or the value is SQL NULL. The public overloads fill in defaults for the occurrence,
 * the column check and the query, and all of them reach the private eight-argument tablen. That
 * method checks the table, the column and the occurrence, and can confirm the column in the table
 * metadata. It then runs either the supplied query or "select column from table [where ...]" and
 * reads column 1 as a double. The array overload first builds an AND-joined where text of
 * col='value' pairs through quoteLiteral, and each call opens, then closes in its finally block,
 * its own statement, result set and connection.
 */
package com.ralnoro.solutions.formula.functions;

import com.ralnoro.solutions.data.cache.helper.OMRColumnMetaData;
import com.ralnoro.solutions.data.client.TableMetadataDelegate;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.text.Message;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Tablen obtains a numeric value from a column in a table.
 * <br>&nbsp;<br>
 * Use Tablen in an expression. When the expression is evaluated, it obtains a numeric value from
 * a column in a table. If no rows match, or the value is null, Tablen returns NaN.
 * The Tablen function takes these parameters:
 * <ul>
 * <li>the name of the table. Use the fully qualified table name.</li>
 * <li>a conditional expression, as in an if statement, that restricts the search.
 * The query is restricted by the results of this expression. For example,
 * LESSDAYS=4 and UNITSONHAND > 100. An empty string as the second argument indicates
 * no expression.</li>
 * <li>the column to examine for a value</li>
 * <li>(optional) a string flag. Y (in either case) or an empty string verifies that
 * the column exists in the table before the table is queried; any other value skips
 * that check.</li>
 * <li>(optional, instead of the string flag) an integer value indicating the occurrence
 * of the row for which to look. A value of 1 (the default) indicates the first row that
 * matches the value of the where term, and a value of -1 indicates the last.</li> 
 * </ul>
 * When you specify a character string, use single quotes. If a character string contains
 * single quotes, use two adjacent single quotes for each single quote in the character string
 * value. For example:
 * <dir><pre>
 *    TABLEN(&quot;Product&quot;,&quot;row_label = 'Item''s newest'&quot;,&quot;colname&quot;,1)
 * </pre></dir>
 */
public final class Tablen
{
	/**
	 * Prefix for every message key this class looks up; for example it gives
	 * Tablen.blankColumn.fmt.txt.
	 */
	private static final String RB_KEY = "Tablen.";
	/**
	 * Holds the Class used to name the logger, filled on first use by the initialiser below.
	 */
	static Class class$com$sas$solutions$formula$functions$Tablen;
	/**
	 * The class is resolved through class$ only while the field is null, and the logger is named
	 * after that class.
	 */
	private static final Logger logger = Logger.getLogger((class$com$sas$solutions$formula$functions$Tablen == null)
																													 ? (class$com$sas$solutions$formula$functions$Tablen =
																															 class$(
																															 "com.ralnoro.solutions.formula.functions.Tablen"))
																													 : class$com$sas$solutions$formula$functions$Tablen);

	/**
	 * Returns a 'double' value from a table, using the first matching row.
	 *
	 *@param fcbi the formula callback interface
	 *@param tableName the id of a table
	 *@param whereClause a condition for the where clause
	 *@param column the name of the column to retrieve the data from
	 *@return the <code>double</code> value read from the database column, or NaN
	 *when no row matches or the value is null
	 *@throws Exception issued from a blank table or column name, an undefined
	 *column, or a database error
	 */
	public static double tablen(
			FormulaCallBackInterface fcbi,
			String tableName,
			String whereClause,
			String column)
			throws Exception
	{
		// Uses the first matching row and generated SQL, with the column check turned on further
		// down the chain.
		return tablen(fcbi, tableName, whereClause, column, 1, null);
	}

	/**
	 * Returns a 'double' value from a table, using the first matching row.
	 *
	 *@param fcbi the formula callback interface
	 *@param tableName the id of a table
	 *@param whereClause a condition for the where clause
	 *@param column the name of the column to retrieve the data from
	 *@param numberOfDaysInLeapYear Y (in either case) or an empty string to verify
	 *that the column exists in the table before querying it; any other value skips
	 *that check
	 *@return the <code>double</code> value read from the database column, or NaN
	 *when no row matches or the value is null
	 *@throws Exception issued from a blank table or column name, an undefined
	 *column, or a database error
	 */
	public static double tablen(
			FormulaCallBackInterface fcbi,
			String tableName,
			String whereClause,
			String column,
			String numberOfDaysInLeapYear)
			throws Exception
	{
		// A null flag throws NullPointerException here. "", "Y" or "y" turns the metadata check
		// on, and any other text, such as "N" or "YES", turns it off.
		int length = numberOfDaysInLeapYear.length();

		return tablen(fcbi, tableName, whereClause, column, 1, null,
									((length == 0) || ((length == 1) && numberOfDaysInLeapYear.equalsIgnoreCase("Y"))));
	}

	/**
	 * Returns a 'double' value from a table.
	 *
	 *@param fcbi the formula callback interface
	 *@param tableName the id of a table
	 *@param whereClause a condition for the where clause
	 *@param column the name of the column to retrieve the data from
	 *@param occurance a 1 indicates first occurance, -1 indicates last
	 *@return the <code>double</code> value read from the database column, or NaN
	 *when no row matches or the value is null
	 *@throws Exception issued from a blank table or column name, an invalid index,
	 *an undefined column, or a database error
	 */
	public static double tablen(
			FormulaCallBackInterface fcbi,
			String tableName,
			String whereClause,
			String column,
			int occurance)
			throws Exception
	{
		// Passes the caller's occurrence on; it is validated for 1 or -1 in the eight-argument
		// overload.
		return tablen(fcbi, tableName, whereClause, column, occurance, null);
	}


	/**
	 * Returns a 'double' value from a table.
	 *
	 *@param fcbi the formula callback interface
	 *@param tableName the id of a table
	 *@param whereClause a condition for the where clause
	 *@param column the name of the column to retrieve the data from
	 *@param occurance a 1 indicates first occurance, -1 indicates last
	 *@param query an SQL query to run instead of one built from the other
	 *arguments, or <code>null</code>
	 *@return the <code>double</code> value read from the database column, or NaN
	 *when no row matches or the value is null
	 *@throws Exception issued from a blank table or column name, an invalid index,
	 *an undefined column, or a database error
	 */
	private static double tablen(
			FormulaCallBackInterface fcbi,
			String tableName,
			String whereClause,
			String column,
			int occurance,
			String query)
			throws Exception
	{
		// The final true turns on the column-existence check by default.
		return tablen(fcbi, tableName, whereClause, column, occurance, query, true, true);
	}

	/**
	 * Returns a 'double' value from a table.
	 *
	 *@param fcbi the formula callback interface
	 *@param tableName the id of a table
	 *@param whereClause a condition for the where clause
	 *@param column the name of the column to retrieve the data from
	 *@param occurance a 1 indicates first occurance, -1 indicates last
	 *@param query an SQL query to run instead of one built from the other
	 *arguments, or <code>null</code>
	 *@param columnCheck <code>true</code> to verify that the column exists in
	 *the table before querying it
	 *@return the <code>double</code> value read from the database column, or NaN
	 *when no row matches or the value is null
	 *@throws Exception issued from a blank table or column name, an invalid index,
	 *an undefined column, or a database error
	 */
	private static double tablen(
			FormulaCallBackInterface fcbi,
			String tableName,
			String whereClause,
			String column,
			int occurance,
			String query,
			boolean columnCheck)
			throws Exception
	{
		// Forwards columnCheck as the last argument.
		return tablen(fcbi, tableName, whereClause, column, occurance, query, true, columnCheck);
	}
	/**
	 * Returns a 'double' value from a table.
	 *
	 *@param fcbi the formula callback interface
	 *@param tableName the id of a table
	 *@param whereClause a condition for the where clause
	 *@param column the name of the column to retrieve the data from
	 *@param occurance a 1 indicates first occurance, -1 indicates last
	 *@param query an SQL query to run instead of one built from the other
	 *arguments, or <code>null</code>
	 *@param isPosting not used
	 *@param columnCheck <code>true</code> to verify that the column exists in
	 *the table before querying it
	 *@return the <code>double</code> value read from the database column, or NaN
	 *when no row matches or the value is null
	 *@throws Exception issued from a blank table or column name, an invalid index,
	 *an undefined column, or a database error
	 */
	private static double tablen(
			FormulaCallBackInterface fcbi,
			String tableName,
			String whereClause,
			String column,
			int occurance,
			String query,
			boolean isPosting,
			boolean columnCheck)
			throws Exception
	{
		// Stays null until the SQL text is chosen inside the try.
		String sql = null;

		Connection conn = null;
		Statement stmt = null;
		ResultSet rset = null;

		// These checks happen before the try, so their errors are logged once and thrown without
		// the bad.fmt wrapping.
		if (tableName == null || tableName.length() == 0) {
			String error = new Message(RB.getResources(), RB_KEY + "blankTable.fmt.txt").toString();
			logger.error(error);
			throw new Exception(error);	
		}
		//Check if the column has been specified or not
		if ((column == null || column.length() == 0) && query == null) {
			// A blank column is accepted only with a supplied query, whose first select column is
			// then read.
			String error = new Message(RB.getResources(), RB_KEY + "blankColumn.fmt.txt").toString();
			logger.error(error);
			throw new Exception(error);
		}
		// Only 1 (first row) and -1 (last row) are accepted; any other value fails before a
		// connection is opened.
		if (occurance != 1
			  && occurance != -1) {
			String error = new Message(RB.getResources(), RB_KEY + "badIndex.fmt.txt").toString();
			logger.error(error);
			throw new Exception(error);
		}
		// NaN is the answer when no row matches, so a caller can use Double.isNaN to tell a
		// missing value from a stored 0.
		double result = Double.NaN;

		try {
			// The connection is chosen by table name, even when a full query is supplied.
			conn = ConnectionLocator.getInstance().getConnection(tableName, false);

			//Verify that the column exists in this table
			//If it does not then throw an error

			boolean columnExists = false;

			// Skipped for a supplied query, or when columnCheck is false.
			if (query == null && columnCheck) {
			TableMetadataDelegate delegate = new TableMetadataDelegate();
			List columnInfoList = delegate.getTableMetadata(tableName).getColumns();
			int nRows = columnInfoList.size();

				for (int i = 0; i < nRows; i++)
				{
					OMRColumnMetaData omrColumn = (OMRColumnMetaData) columnInfoList.get(i);
					String columnName = omrColumn.getName();

					// The match ignores case, so QTY satisfies a request for qty.
					if (columnName.equalsIgnoreCase(column))
					{
						columnExists = true;
						break;
					}
				}

				// Thrown inside the try, so the catch below logs it a second time and wraps its
				// message in the bad.fmt text.
				if (!columnExists)
				{
					String error = new Message(RB.getResources(), RB_KEY +
																			 "undefinedColumn.fmt.txt", column, tableName).toString();
					logger.error(error);
					throw (new Exception(error));
				}
			}
				

			// Here we query the table
			if (query != null) {
				// A supplied query runs exactly as given, and column and whereClause are then
				// ignored.
				sql = query;
			} else {
				String selectClause = column;

				String fromClause = tableName;

				// For example, table Product, column QTY and where "LESSDAYS=4" give "select QTY
				// from Product where LESSDAYS=4".
				if (whereClause == null || whereClause.length() == 0) {
					sql = "select " + selectClause + " from " + fromClause;
				} else {
					sql = "select " + selectClause + " from " + fromClause + " where " + whereClause;
				}
			}

			stmt = conn.createStatement();

			rset = stmt.executeQuery(sql);

			boolean foundValidRow = false;
			if (rset.next()) {
				// Under JDBC, getDouble returns 0 for SQL NULL. wasNull therefore tells a real 0
				// from a missing value, and a missing value becomes NaN.
				result = rset.getDouble(1);

				if (rset.wasNull()) {
					result = Double.NaN;
				}

				foundValidRow = true;
			}

			// For -1 each further row overwrites result. For example, rows 5 then NULL return NaN,
			// because the last row's value is null.
			if (occurance != 1 && foundValidRow) {
				//if occurance ==-1, it returns the last row
				while (rset.next()) {
					result = rset.getDouble(1);

					if (rset.wasNull()) {
						result = Double.NaN;
					}
				}
				// The finally block still closes the resources after this return.
				return result;
			}
		} catch (Exception e) {
			// Catches every Exception, including the undefined-column error above, and rethrows a
			// plain Exception that carries the bad.fmt message with the original text.
			String errMsg = e.getMessage();
			String errStr = new Message(RB.getResources(), RB_KEY + "bad.fmt.txt", errMsg).toString();
			logger.error(errStr);
			throw (new Exception(errStr));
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

		// Reached for occurrence 1, or when no row matched; in that case the value is still NaN.
		return result;
	}

	/**
	 * Returns a 'double' value from a table, restricting the rows to those where
	 * each search column equals the matching search value.
	 *
	 *@param fcbi the formula callback interface
	 *@param tableName the id of a table
	 *@param searchColumn columns to restrict the data by
	 *@param searchValue values to restrict the data by
	 *@param column the name of the column to retrieve the data from
	 *@param numberOfDaysInLeapYear Y (in either case) or an empty string to verify
	 *that the column exists in the table before querying it; any other value skips
	 *that check
	 *@return the <code>double</code> value read from the database column, or NaN
	 *when no row matches or the value is null
	 *@throws Exception issued from a blank table or column name, an undefined
	 *column, or a database error
	 */
	public static double tablen(
			FormulaCallBackInterface fcbi,
			String tableName,
			String[] searchColumn,
			String[] searchValue,
			String column,
			String numberOfDaysInLeapYear)
			throws Exception
	{
		// Stays empty when no pairs are given, which the main overload treats as no where clause.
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

			// Column names go in as they are and values are quoted. For example, {REGION, ITEM}
			// with {East, Item's} gives REGION='East' AND ITEM='Item''s'.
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

		// The flag follows the same rule as in the five-argument String overload, and the built
		// where text is then passed on with occurrence 1.
		int length = numberOfDaysInLeapYear.length();

		return tablen(fcbi, tableName, searchString, column, 1, null,
									((length == 0) || ((length == 1) && numberOfDaysInLeapYear.equalsIgnoreCase("Y"))));
	}

	/**
	 * Returns a value as an SQL character literal, doubling any single quotes.
	 *
	 *@param value the value to quote
	 *@return the quoted literal
	 */
	private static String quoteLiteral(String value)
	{
		// A null value becomes the text null, and so the literal 'null' rather than SQL NULL.
		String text = String.valueOf(value);
		StringBuffer sb = new StringBuffer(text.length() + 2);
		sb.append('\'');
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			// Each single quote is written twice, so Item's becomes 'Item''s' and stays one
			// literal.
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
	 * Method for getting the 'class' for a given name. This method calls
	 * Class.forName, but will result in a NoClassDefFound error, if the named class
	 * cannot be loaded.
	 *
	 *@param name contains the name of the class to load
	 *@return class for the given name.
	 */
	static Class class$(String name)
	{
		try
		{
			// A ClassNotFoundException becomes an unchecked NoClassDefFoundError, so the static
			// logger initialiser needs no try block.
			return (Class.forName(name));
		}
		catch (ClassNotFoundException e)
		{
			throw (new NoClassDefFoundError(e.getMessage()));
		}
	}
}
