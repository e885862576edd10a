package com.ralnoro.storage.jdbc.export;

import com.ralnoro.util.transforms.ObjectToStringTransform;

/**
 * Builds Excel XML Spreadsheet text. setRowCount and setColumnCount must be called before
 * getFileHeader, because the header embeds both counts.
 */
public class RelationalExcelXMLExporter implements ExportExcelXMLInterface {

	//--------------------------------------------------------
	// private members
	//--------------------------------------------------------
	private int rowCount;
	/**
	 * Zero until setColumnCount is called, and then written as-is into ExpandedColumnCount.
	 */
	private int columnCount;

	//--------------------------------------------------------
	// Constructors
	//--------------------------------------------------------
	/**
	 * Default constructor
	 *
	 */
	public RelationalExcelXMLExporter() {
	}

	//--------------------------------------------------------
	// Public Methods
	//--------------------------------------------------------
	/**
	 * Returns the File Header for this file type
	 * <p>
	 * Consists of the workbook header, style definitions and worksheet header.
	 */
	public String getFileHeader() {
		StringBuffer fileHeaderString = new StringBuffer();
		fileHeaderString.append(this.getWorkbookHeader());
		fileHeaderString.append(this.getStyleDefinitions());
		fileHeaderString.append(this.getWorksheetHeader());
		// The order matters: workbook open, styles, then worksheet and table open. getFileTrailer
		// closes these in reverse.
		return fileHeaderString.toString();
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
	 * Returns a row element for this file type
	 *
	 * @param rowLabel -
	 *            Optional label written as the first cell
	 * @param values -
	 *            The values, in an Object array, of the row
	 */
	public String getLine(Object rowLabel, Object[] values) {

		StringBuffer lineBuffer = values != null ? new StringBuffer(values.length * 4)
				: new StringBuffer();

		// Each call produces exactly one Row element, including for the header and leading lines.
		lineBuffer.append("<Row>\n");

		if (rowLabel != null) {
			lineBuffer.append("<Cell><Data ss:Type=\"String\">");
			writeString(rowLabel.toString(), lineBuffer);
			lineBuffer.append("</Data></Cell>");
		}

		// Null values produce an empty Cell, so later values keep their columns.
		if (values != null) {
			// append each data value as a cell
			for (int i = 0; i < values.length; i++) {
				// null values are written as empty cells
				if (values[i] != null) {
					lineBuffer.append("<Cell><Data ss:Type=\"String\">");
					// Every cell is typed String whatever the value, so numbers land as text.
					writeString(values[i].toString(), lineBuffer);
					lineBuffer.append("</Data></Cell>");
				} else {
					lineBuffer.append("<Cell/>");
				}
			}
		}
		lineBuffer.append("</Row>\n");

		return lineBuffer.toString();

	}

	/**
	 * Returns the File Trailer for this file type
	 * <p>
	 * Consists of the worksheet trailer and workbook trailer.
	 */
	public String getFileTrailer() {
		// Closes Table and Worksheet before Workbook, matching the nesting opened by
		// getFileHeader.
		StringBuffer fileTrailerBuffer = new StringBuffer();
		fileTrailerBuffer.append(this.getWorksheetTrailer());
		fileTrailerBuffer.append(this.getWorkbookTrailer());
		return fileTrailerBuffer.toString();
	}

	/**
	 * Sets the number of rows in the table. Used in the worksheet header.
	 *
	 * @param rowCount The number of rows in the table.
	 */
	public void setRowCount(int rowCount) {
		// The header adds one to this value to leave room for the column header row.
		this.rowCount = rowCount;
	}

	/**
	 * Set the number of columns in the table.
	 *
	 * @param columnCount - number of columns in the table
	 */
	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	//--------------------------------------------------------
	// Protected Methods
	//--------------------------------------------------------
	/**
	 * Writes a string value to the <code>StringBuffer</code>
	 *
	 * @param value
	 *            The String to be written
	 * @param outStream
	 *            The <code>StringBuffer</code> to be written to
	 *
	 */
	protected void writeString(String value, StringBuffer outStream) {
		// append the data out to the buffer, escaping XML markup characters
		int nLen = value.length();
		// Only &, < and > are escaped. Quotes pass through unchanged, which is fine inside element
		// text.
		for (int i = 0; i < nLen; i++) {
			char c = value.charAt(i);
			if (c == '&') {
				outStream.append("&amp;");
			} else if (c == '<') {
				outStream.append("&lt;");
			} else if (c == '>') {
				outStream.append("&gt;");
			} else {
				outStream.append(c);
			}
		}
	}

	/**
	 * Returns the Workbook Header XML for the excel file format
	 */
	protected String getWorkbookHeader() {
		StringBuffer workbookHeaderBuffer = new StringBuffer();
		workbookHeaderBuffer.append("<?xml version=\"1.0\"?>\n");
		// The default namespace and the ss prefix name the same spreadsheet namespace, so the
		// ss:-qualified attributes written later resolve correctly.
		workbookHeaderBuffer.append("<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\"\n");
		workbookHeaderBuffer.append(" xmlns:o=\"urn:schemas-microsoft-com:office:office\"\n");
		workbookHeaderBuffer.append(" xmlns:x=\"urn:schemas-microsoft-com:office:excel\"\n");
		workbookHeaderBuffer.append(" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\"\n");
		workbookHeaderBuffer.append(" xmlns:html=\"http://www.w3.org/TR/REC-html40\">\n");

		return workbookHeaderBuffer.toString();
	}

	/**
	 * Returns the Style Definitions for the excel file format
	 */
	protected String getStyleDefinitions() {
		StringBuffer styleBuffer = new StringBuffer();
		styleBuffer.append(" <Styles>\n");
		styleBuffer.append("  <Style ss:ID=\"Default\" ss:Name=\"Normal\">\n");
		styleBuffer.append("   <Alignment ss:Vertical=\"Bottom\"/>\n");
		styleBuffer.append("   <Borders/>\n");
		styleBuffer.append("   <Font/>\n");
		styleBuffer.append("   <Interior/>\n");
		styleBuffer.append("   <NumberFormat/>\n");
		styleBuffer.append("   <Protection/>\n");
		styleBuffer.append("  </Style>\n");
		styleBuffer.append(" </Styles>\n");

		return styleBuffer.toString();
	}

	/**
	 * Returns the Worksheet header for the excel file format
	 */
	protected String getWorksheetHeader() {
		StringBuffer worksheetHeaderBuffer = new StringBuffer();
		worksheetHeaderBuffer.append(" <Worksheet ss:Name=\"Sheet1\">\n");
        worksheetHeaderBuffer.append("  <Table ss:ExpandedColumnCount=\"");
        worksheetHeaderBuffer.append(columnCount);
        worksheetHeaderBuffer.append("\" ss:ExpandedRowCount=\"");
        // Adds one for the header row, e.g. rowCount 10 declares 11 rows. Leading and trailing
        // lines are not counted.
        worksheetHeaderBuffer.append(rowCount + 1);
        worksheetHeaderBuffer.append("\" x:FullColumns=\"1\"\n");
        worksheetHeaderBuffer.append("   x:FullRows=\"1\">\n");

		return worksheetHeaderBuffer.toString();
	}

	/**
	 * Returns the Worksheet trailer for the excel file format
	 */
	protected String getWorksheetTrailer() {
		StringBuffer worksheetTrailerBuffer = new StringBuffer();
        worksheetTrailerBuffer.append("   </Table>\n");
		worksheetTrailerBuffer.append("  </Worksheet>\n");
		return worksheetTrailerBuffer.toString();
	}


	/**
	 * Returns the Workbook Trailer for the excel file format
	 */
	protected String getWorkbookTrailer() {
		return"</Workbook>\n";

	}

	/**
	 * Converts an Object to a String
	 *
	 * This method is protected in order to allow subclasses to override.
	 *
	 * @param value
	 *            The Object to be converted to a String
	 *
	 */
	protected String objectToString(Object value) {
		// Not called by getLine, which uses toString directly.
		return (String) ObjectToStringTransform.defaultInstance.transform(value);
	}

}
