package com.ralnoro.solutions.risk.data;

/**
 * Metadata for a column in a <code>DataConnection</code>. Does not report on
 * the underlying data, just on the metadata. Implementations of this are
 * generally not instantiated by anyone other than <code>DataConnection</code>
 * implementations.
 */
public interface ColumnMetadata {
	/**
	 * Returns the name of the column in the underlying datastore
	 */
	public String getName();
	/**
	 * Returns the data type of the column. The results of this call are
	 * most useful if the return value is restricted to one of the following:
	 * <ol>
	 * <li><tt>"C"</tt> - character</li>
	 * <li><tt>"N"</tt> - numeric</li>
	 * <li><tt>"D"</tt> - date</li>
	 * <li><tt>"T"</tt> - time</li>
	 * </ol>
	 */
	public String getType();
	/**
	 * Returns the SAS format currently in effect for this column.
	 * 
	 * @see #getFormatWidth()
	 * @see #getFormatDecimal()
	 * @see #getInformat()
	 */
	public String getFormat();
	/**
	 * Returns the SAS informat currently in effect for this column.
	 * 
	 * @see #getInformatWidth()
	 * @see #getInformatDecimal()
	 * @see #getFormat()
	 */
	public String getInformat();
	/**
	 * Returns the label that was given to this column
	 */
	public String getLabel();
	/**
	 * Returns the maximum number of characters needed to display the value
	 * in this column.
	 */
	public int getDisplaySize();
	/**
	 * Returns the total width of the format applied to this column, not
	 * including decimal places.
	 */
	public int getFormatWidth();
	/**
	 * Returns the total width of the informat for this column, not
	 * including decimal places.
	 */
	public int getInformatWidth();
	/**
	 * Returns the total width of the format applied to this column, including
	 * decimal places.
	 */
	public int getFormatLength();
	/**
	 * Returns the total width of the informat for this column, including
	 * decimal places.
	 */
	public int getInformatLength();
	/**
	 * Returns the number of decimal places displayed in the results of formatting
	 * this column
	 */
	public int getFormatDecimal();
	/**
	 * Returns the number of decimal places read from values in this column
	 * according to the informat applied to it
	 */
	public int getInformatDecimal();
}
