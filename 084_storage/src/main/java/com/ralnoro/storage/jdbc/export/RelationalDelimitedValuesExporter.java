package com.ralnoro.storage.jdbc.export;

import com.ralnoro.util.transforms.ObjectToStringTransform;

/**
 * Writes delimited text, a comma by default. Every field is quoted and there is no file header or
 * trailer.
 */
public class RelationalDelimitedValuesExporter implements
		RelationalExportInterface {
	// --------------------------------------------------------
	// Private Members
	// --------------------------------------------------------
	private String dataDelimiter;
	/**
	 * Always "\n" after construction, whichever constructor runs, unless changed through the
	 * setter.
	 */
	private String lineDelimiter;

	// --------------------------------------------------------
	// Constructor
	// --------------------------------------------------------
	/**
	 * Default constructor.
	 * 
	 * Data delimiter is a comma.
	 */
	public RelationalDelimitedValuesExporter() {
		setDataDelimiter(",");
		setLineDelimiter("\n");
	}

	/**
	 * Constructor allowing one to set the data delimiter
	 * 
	 * @param delimiter
	 *            The String representing the data delimiter
	 */
	public RelationalDelimitedValuesExporter(String delimiter) {
		setDataDelimiter(delimiter);
		setLineDelimiter("\n");
	}

	// --------------------------------------------------------
	// Getters and Setters
	// --------------------------------------------------------
	/**
	 * Returns the Data Delimiter
	 * 
	 * @return The Data Delimiter
	 */

	public String getDataDelimiter() {
		return this.dataDelimiter;
	}
	/**
	 * Sets the data value delimiter
	 * 
	 * @param delimiter
	 *            The String representing the data delimiter
	 */
	public void setDataDelimiter(String delimiter) {
		this.dataDelimiter = delimiter;
	}

	/**
	 * Returns the end of line Delimiter
	 * 
	 * @return The Line Delimiter
	 */
	public String getLineDelimiter() {
		return this.lineDelimiter;
	}
	/**
	 * Sets the End of Line Delimiter
	 * 
	 * @param delimiter
	 *            The String representing the line delimiter
	 */
	public void setLineDelimiter(String delimiter) {
		this.lineDelimiter = delimiter;
	}

	// --------------------------------------------------------
	// Protected Methods
	// --------------------------------------------------------
	/**
	 * Writes a string value to the <code>StringBuffer</code>
	 * <p>
	 * All strings will be quoted and all quotes will be "escaped" by
	 * doubling them ("")
	 * 
	 * @param value
	 *            The String to be written
	 * @param outStream
	 *            The <code>StringBuffer</code> to be written to
	 * 
	 */
	protected void writeString(String value, StringBuffer outStream) {
		// append the data out with escaped quotes
		outStream.append('"');
		// Each embedded quote is doubled, so the value a"b is written as "a""b".
		int nLen = value.length();
		for (int i = 0; i < nLen; i++) {
			if (value.charAt(i) == '"') {
				outStream.append("\"\"");
			} else {
				outStream.append(value.charAt(i));
			}
		}
		outStream.append('"');
	}

	/**
	 * Converts an Object to a String
	 * 
	 * This method is protected in order that a subclass may override it.
	 * 
	 * @param value
	 *            The Object to be converted to a String
	 * 
	 */
	protected String objectToString(Object value) {
		// Not called by getLine, which uses toString on each value, so overriding this does not
		// change the output of this class.
		return (String) ObjectToStringTransform.defaultInstance.transform(value);
	}

	// --------------------------------------------------------
	// public Methods - RelationalExportInterface implementation
	// --------------------------------------------------------
	/**
	 * Returns the File Header for this file type
	 * <p>
	 * Empty for the csv file format.
	 * 
	 * @return String
	 */
	public String getFileHeader() {
		return "";
	}
	/**
	 * Returns the column Header Line for this file type
	 * 
	 * @param values -
	 *            The values, in an Object array, of the column headers
	 */
	public String getColumnHeaderLine(Object[] values) {
		return getLine(null, values);
	}
	/**
	 * Returns a delimited line for this file type
	 * 
	 * @param rowLabel -
	 *            Optional label written as the first field
	 * @param values -
	 *            The values, in an Object array, of the line
	 */
	public String getLine(Object rowLabel, Object[] values) {

		// The initial capacity is only a guess of four characters per value; the buffer grows as
		// needed.
		StringBuffer lineBuffer = values != null ? new StringBuffer(values.length * 4)
				: new StringBuffer();

		if (rowLabel != null) {
			// format and append the row label
			writeString(rowLabel.toString(), lineBuffer);
			// A delimiter goes after the label only when fields follow, so a label-only line has
			// no trailing delimiter.
			if (values != null && values.length > 0) {
				// need a delimeter
				lineBuffer.append(getDataDelimiter());
			}
		}
		if (values != null) {
			// append each data value and separator
			for (int i = 0; i < values.length; i++) {
				// append if not null ... leaves an "empty" field
				if (values[i] != null)
					writeString(values[i].toString(), lineBuffer);
				// A null value still gets its delimiter, so column positions are kept, e.g. {"a",
				// null, "b"} gives "a",,"b".
				if (i < values.length - 1)
					// need a delimeter
					lineBuffer.append(getDataDelimiter());
			}
		}
		// Every line, including header and label-only lines, ends with the line delimiter.
		lineBuffer.append(getLineDelimiter());

		return lineBuffer.toString();
	}

	/**
	 * Returns the File Trailer for this file type
	 * <p>
	 * CSV file format has no trailer information - empty string returned.
	 */
	public String getFileTrailer() {
		return "";
	}

}
