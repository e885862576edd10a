/*
 * Holds one column's metadata in plain fields. Name, label and type are fixed by the constructor,
 * while format, informat and the size, width, length and decimal counts are filled in afterwards
 * through protected setters and read back through the getters. Until a setter runs, each int value
 * reads as 0 and format and informat read as null. Because the setters are protected, only
 * subclasses and classes in this package can change a value after construction.
 */
package com.ralnoro.solutions.risk.data;

/**
 * Metadata for a column in a <code>DataConnection</code>. Does not report on
 * the underlying data, just on the metadata. Implementations of this are
 * generally not instantiated by anyone other than <code>DataConnection</code>
 * implementations.
 */
public class DefaultColumnMetadata implements ColumnMetadata {
	private String _name;
	private String _label;
	private String _type;
	private String _format;
	private String _informat;
	private int _displaySize;
	private int _formatWidth;
	private int _informatWidth;
	private int _formatLength;
	private int _informatLength;
	private int _informatDecimal;
	private int _formatDecimal;
	/**
	 * Sets only the three fixed fields. The creator must call the setters before the object
	 * reaches columnsMetaToMap, or those entries are sent as "0" or null.
	 */
	public DefaultColumnMetadata(
			String name,String label,String type) {
		_name = name;
		_label = label;
		_type = type;
	}
	protected void setDisplaySize(int size) {
		_displaySize = size;
	}
	protected void setFormatWidth(int width) {
		_formatWidth = width;
	}
	protected void setInformatWidth(int width) {
		_informatWidth = width;
	}
	protected void setFormatLength(int length) {
		_formatLength = length;
	}
	protected void setInformatLength(int length) {
		_informatLength = length;
	}
	protected void setFormatDecimal(int decimal) {
		_formatDecimal = decimal;
	}
	protected void setInformatDecimal(int decimal) {
		_informatDecimal = decimal;
	}
	protected void setFormat(String format) {
		_format = format;
	}
	protected void setInformat(String informat) {
		_informat = informat;
	}
	public String getFormat() {
		return _format;
	}
	public String getInformat() {
		return _informat;
	}
	public String getLabel() {
		return _label;
	}
	public String getName() {
		return _name;
	}
	public String getType() {
		return _type;
	}
	public int getDisplaySize() {
		return _displaySize;
	}
	public int getFormatWidth() {
		return _formatWidth;
	}
	public int getInformatWidth() {
		return _informatWidth;
	}
	public int getFormatLength() {
		return _formatLength;
	}
	public int getInformatLength() {
		return _informatLength;
	}
	public int getFormatDecimal() {
		return _formatDecimal;
	}
	public int getInformatDecimal() {
		return _informatDecimal;
	}
}
