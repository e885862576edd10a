/*
 * Runs a query over a JDBC connection and turns each row into a map keyed by lower-cased column
 * name, flattens column metadata into maps of strings for a client message body, and closes JDBC
 * resources without throwing. readResults calls the close helpers in its finally block, so the
 * result set and statement are released even when reading a row fails.
 */
package com.ralnoro.solutions.risk.data;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * A collection of data-related utility methods for use internally by Risk Engine.
 */
public class DataUtil {
	private static Logger log = Logger.getLogger(DataUtil.class);
	
	/**
	 * Executes a SAS query and returns the set of rows resulting, each row
	 * as a map keyed by lower-cased column name.
	 * 
	 * @param c The connection to run the query on
	 * @param query The query to execute
	 * @param args Not used
	 * @return The row set
	 */
	public static List<Map<String,Object>> readResults(
		Connection c,String query,Map<String,Object> args)
		throws Exception {
		Statement statement = c.createStatement();
		ResultSet rs = statement.executeQuery(query);
		ResultSetMetaData meta = rs.getMetaData();
		int columnCount = meta.getColumnCount();
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		try {
			while (rs.next()) {
				Map<String,Object> map = new HashMap<String,Object>();
				for (int i = 1; i <= columnCount; ++i) {
					Object value = rs.getObject(i);
					if (value != null && value instanceof String) {
						// trim CHAR data
						value = ((String)value).trim();
					}
					// Names are lower-cased before the duplicate check, so if two columns share a
					// name in any case (for example two "ID" columns from a join), only the first
					// column's value is kept.
					String name = meta.getColumnName(i).toLowerCase();
					if (!map.containsKey(name)) {
						// For a date or timestamp value the number behind it is also stored, read
						// again with getDouble, so a column "dt" yields keys "dt" and "dt_raw". A
						// later column actually named "dt_raw" is then dropped by the check above.
						map.put(name,value);
						// stash away raw numeric values if the result is a date, time, or datetime
						if (value instanceof Date || value instanceof Timestamp)
							map.put(name + "_raw",rs.getDouble(i));
					}
				}
				result.add(map);
			}
		} finally {
			close(rs);
			close(statement);
		}
		return result;
	}
	
	/**
	 * Converts column metadata objects for table into ready-to-send Ext message body.
	 * 
	 * @param columns The columns of the table
	 * @return The Ext message body Structure
	 */
	public static List<Map<String,String>> columnsMetaToMap(
		List<ColumnMetadata> columns) {
		List<Map<String,String>> resultColumns =
			new ArrayList<Map<String,String>>();
		// get the columns
		for (ColumnMetadata c : columns) {
			Map<String,String> columnData = new HashMap<String,String>();
			columnData.put("name",c.getName());
			columnData.put("label",c.getLabel());
			columnData.put("type",c.getType());
			columnData.put("format",c.getFormat());
			columnData.put("informat",c.getInformat());
			// The map holds only strings, so each count is turned into its decimal text; a display
			// size of 8 becomes "8".
			columnData.put("displaySize", Integer.toString(c.getDisplaySize()));
			columnData.put("formatLength", Integer.toString(c.getFormatLength()));
			columnData.put("formatWidth", Integer.toString(c.getFormatWidth()));
			columnData.put("informatWidth", Integer.toString(c.getInformatWidth()));
			columnData.put("informatLength", Integer.toString(c.getInformatLength()));
			// both are used to determine how many digits appear to right of decimal
			columnData.put("informatDecimal",Integer.toString(c.getInformatDecimal()));
			columnData.put("formatDecimal",Integer.toString(c.getFormatDecimal()));
			// every column is marked editable
			columnData.put("editable","Y");
			resultColumns.add(columnData);
		}
		return resultColumns;
	}
	/**
	 * A null argument does nothing, and a close failure is logged, not rethrown. A caller in a
	 * finally block therefore reaches its next close call, and any exception already in flight is
	 * not replaced.
	 */
	public static void close(Statement statement) {
		if (statement == null)
			return;
		try {
			statement.close();
		} catch (Exception e) {
			log.error(e,e);
		}
	}
	public static void close(Connection c) {
		if (c == null)
			return;
		try {
			c.close();
		} catch (Exception e) {
			log.error(e,e);
		}
	}
	public static void close(ResultSet resultSet) {
		if (resultSet == null)
			return;
		try {
			resultSet.close();
		} catch (Exception e) {
			log.error(e,e);
		}
	}
}
