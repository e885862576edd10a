package com.ralnoro.solutions.risk.data;

import java.util.List;

/**
 * <p>Provides a connection and paging for a specified SAS table or
 * SAS SQL query. Instances of this class should be closed when all
 * desired pages are read.</p>
 * 
 * <p>Instances of this class should always be constructed via
 * <code>DataConnectionFactory.</code></p>
 */
public interface DataConnection {
	/**
	 * <p>Returns the metadata associated with the SAS table underlying
	 * this data connection.</p>
	 * 
	 * @return The metadata associated with the table represented by this
	 * data connection
	 * @throws Exception
	 * @see TableMetadata
	 */
	public TableMetadata getMetadata() throws Exception;
	/**
	 * Returns an identifier for this connection. This may contain
	 * URL-unfriendly characters.
	 */
	public String getId() throws Exception;
	/**
	 * <p>Reads and returns a page of data for this connection. The
	 * <tt>pageNo</tt> parameter is 0-indexed, meaning the first
	 * call to getter must pass 0.</p>
	 * @param pageNo The actual data page to retrieve
	 * @param applyFormats Whether the SAS formats of the columns are applied
	 * to the returned values
	 * @return The records on the specified page of data
	 */
	public List<Object[]> readPage(int pageNo,boolean applyFormats)
		throws Exception;
	/**
	 * Closes any underlying resources for this data connection. 
	 * Failure to call this method may result in a memory leak.
	 * 
	 * @throws Exception
	 */
	public void close() throws Exception;
	/**
	 * Obtains the raw, unformatted value in a particular row in a column.
	 *
	 * @param row The row whose value is desired
	 * @param columnName The name of the column in the desired row
	 * @return The value in the specified column of the specified row
	 */
	public Object getRawValue(int row,String columnName) throws Exception;
	/**
	 * Formats a raw value with the assumption that it came from the
	 * specified column in this connection's data.
	 * 
	 * @param columnName The column the value came from
	 * @param value The value to be formatted
	 * @return The formatted version of the value
	 */
	public String formatValue(String columnName,Object value)
		throws Exception;
}
