package com.ralnoro.storage.olap.export;

import com.ralnoro.storage.jdbc.export.RelationalExportInterface;
import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.OLAPUtil;
import com.ralnoro.storage.olap.ResultSetInterface;
import com.ralnoro.storage.olap.ResultSetMetadataInterface;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleInterface;
import com.ralnoro.util.UncheckedException;
import com.ralnoro.util.transforms.ObjectToStringTransform;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Locale;

/**
 * The OLAPExporter class can export the contents of a
 * ResultSet object to an output stream.  The format of the input data 
 * is similar to that of a ResultSet object.  
 * 
 * The input is a 2-dimensional representation of the ResultSet object's
 * contents (in a table form). 
 * The exporter writes the contents of the data set
 * to the stream in rows only. 
 * 
 * Each output row represents a single row in the input.
 * If the row axis is present, its first columns represent the labels for
 * the row values.  If the row axis is missing, the first column contains
 * an empty value, not data values.
 * The first rows of output data represent the column headers.
 *  
 * The input parameters determine if the row labels are repeated each time 
 * for every output data row, or only output whenever their values change. 
 * 
 * The output data can contain any formatting done for the values by 
 * the OLAP system. However, you can request
 * that all values be written out as raw values 
 * (converted using a transform to a string). 
 * 
 */
public class OLAPExporter {

	/**
	 * This holds the last formatted line written. It is shared static state, so every export
	 * overwrites it.
	 */
	private static String line = null;

	private static AxisInterface columnAxis = null;

	private static AxisInterface rowAxis = null;

	private static AxisInterface chaptersAxis = null;

	private static AxisInterface pagesAxis = null;

	private static AxisInterface sectionsAxis = null;

	private static AxisInterface slicersAxis = null;

	/**
	 * 0-based index of the first row to be exported
	 */
	private static int startRow = 0;
	/**
	 * number of rows to be exported. If all available data rows are to be
	 * exported, then this value must be negative
	 */
	private static int nRows = -1;
	/**
	 * True if the input data values have not been pre-formatted. <br>
	 * By default this value is false, that is the data has been pre-formatted.
	 */
	private static boolean isRawData = false;

	/**
	 * This is the default label mode for the short overloads. It is shadowed by the parameter of
	 * the same name in the longer ones.
	 */
	private static boolean repeatLabels = true;
	
	// list of unique level names for each row-header token;
	// this will in effect correspond to the labels of the row-headers from the
	// query.
	private static String[] levelUniqueNamesForRows;

	/**
	 * a copy of the last non-blank (non-null) row-axis labels output to the
	 * stream
	 */
	private static String[] lastNonBlankRowLabels;

	/**
	 * a copy of all the current/non-blank row header labels from the input data
	 * set
	 */
	private static String[] currentFullRowLabels;

	/**
	 * Write the contents of the ResultSet to the output stream with the
	 * formatted strings of data values with row header labels in each output
	 * row.
	 * <p>
	 * Note: ResultSet object's contents is a table similar to this one:
	 * 
	 * <pre>
	 * 	          column-labels
	 *  row1      value1,    value2,    value3
	 *  	      ... 
	 *  rowN      valueX,    valueY,    valueZ
	 * </pre>
	 * <b>However, the format in which you want the rows exported out is
	 * explicitly specified by the getColumnHeaderLine(Object[]) method of
	 * the RelationalExportInterface</b>
	 * </p>
	 * <p>
	 * Use this output format to generate text strings that will be exported
	 * easily to Excel or loaded into a relational database table (with rows,
	 * columns).
	 * </p>
	 * <p>
	 * The header labels are repeated on every exported output data row.
	 * </p>
	 * <p>
	 * No Locale param was passed in the API, so the default transform is
	 * used.
	 * </p>
	 * 
	 * @param rsi
	 *            the ResultSet object containing the OLAP data.
	 * @param stream
	 *            the output stream to which the data has to be written.
	 * @param rei
	 *            relational export interface containing the specifics of the
	 *            line formatting for each row in the exported output.
	 * 
	 */
	public static void writeToStream(ResultSetInterface rsi, OutputStream stream, RelationalExportInterface rei) {
		// This passes the static defaults: start at row 0, export all rows, use formatted values,
		// and repeat labels.
		writeToStream(rsi, stream, rei, startRow, nRows, isRawData, repeatLabels);
	}

	/**
	 * Write the contents of the ResultSet to the output stream with the
	 * formatted strings of data values with row header labels in each output
	 * row.
	 * <p>
	 * Note: ResultSet object's contents is a table similar to this one:
	 * 
	 * <pre>
	 * 	          column-labels
	 *  row1      value1,    value2,    value3
	 *  	      ... 
	 *  rowN      valueX,    valueY,    valueZ
	 * </pre>
	 * <b>However, the format in which you want the rows exported out is
	 * explicitly specified by the getColumnHeaderLine(Object[]) method of
	 * the RelationalExportInterface</b>
	 * </p>
	 * <p>
	 * Use this output format to generate text strings that will be exported
	 * easily to Excel or loaded into a relational database table (with rows,
	 * columns).
	 * </p>
	 * <p>
	 * The header labels are repeated on every exported output data row.
	 * </p>
	 * <p>
	 * No Locale param was passed in the API, so the default transform is
	 * used.
	 * </p>
	 * 
	 * @param rsi
	 *            the ResultSet object containing the OLAP data.
	 * @param writer
	 *            the writer to which the data has to be written.
	 * @param rei
	 *            relational export interface containing the specifics of the
	 *            line formatting for each row in the exported output.
	 * 
	 */
	public static void writeToStream(ResultSetInterface rsi, Writer writer, RelationalExportInterface rei) {
		writeToStream(rsi, writer, rei, startRow, nRows, isRawData, repeatLabels);
	}

	/**
	 * Write the contents of the ResultSet to the output stream with the
	 * formatted strings of data values with row header labels in each output
	 * row.
	 * <p>
	 * Note: ResultSet object's contents is a table similar to this one:
	 * 
	 * <pre>
	 * 	          column-labels
	 *  row1      value1,    value2,    value3
	 *  	      ... 
	 *  rowN      valueX,    valueY,    valueZ
	 * </pre>
	 * <b>However, the format in which you want the rows exported out is
	 * explicitly specified by the getColumnHeaderLine(Object[]) method of
	 * the RelationalExportInterface</b>
	 * </p>
	 * <p>
	 * Use this output format to generate text strings that will be exported to
	 * Excel or loaded into a relational database table (with rows, columns).
	 * </p>
	 * <p>
	 * You can specify whether the column headers are repeated or not.
	 * </p>
	 * 
	 * @param rsi
	 *            the ResultSet object containing the OLAP data.
	 * @param stream
	 *            the output stream to which the data has to be written.
	 * @param rei
	 *            relational exported interface containing the specifics of the
	 *            line formatting for each row in the exported output.
	 * @param rowNumber
	 *            the index. from 0 to n-1 for a total of n rows, into the data
	 *            rows of the OLAP data table, for the first row that is to be
	 *            exported.
	 * @param numRows
	 *            the number (or count) of data rows that are to be exported one
	 *            after the other beginning from the starting row specified by
	 *            rowNumber. If this value is -1, it means all available rows
	 *            from the rowNumber and beyond are to be exported.
	 * @param rawFormattedData
	 *            indicates whether the data values are pre-formatted or not. If
	 *            false, the data values in the exported row will be the
	 *            formatted string values for the data as provided by the OLAP
	 *            server. If true, the data values in the exported row will be
	 *            the raw values converted to text (which is
	 *            a string).
	 * @param repeatLabels
	 *            indicates whether row-header labels will be repeated on all
	 *            subsequent rows in the output. If true, it means the
	 *            row-header labels must be repeated on all subsequent exported
	 *            rows until they change.
	 * 
	 */
	public static void writeToStream(ResultSetInterface rsi, OutputStream stream,
			RelationalExportInterface rei, int rowNumber, int numRows, boolean rawFormattedData,
			boolean repeatLabels) {
		// The PrintWriter wraps the caller's stream and is never closed, so the stream stays open
		// and belongs to the caller.
		PrintWriter writer = new PrintWriter(stream, true);
		writeToStream(rsi, writer, rei, rowNumber, numRows, rawFormattedData, repeatLabels);
	}

	
	
    /**
     * Write the contents of the ResultSet to the output writer with the
     * formatted strings of data values with row header labels in each output
     * row.
     * <p>
     * Note: ResultSet object's contents is a table similar to this one:
     * 
     * <pre>
     *              column-labels
     * row1      value1,    value2,    value3
     *        ... 
     * rowN      valueX,    valueY,    valueZ
     * </pre>
     * <b>However, the format in which you want the rows exported out to be written is
     * explicitly specified by the getColumnHeaderLine(Object[]) method of
     * the RelationalExportInterface</b>
     * </p>
     * <p>
     * Use this output format to generate text strings that will be exported 
     * easily to Excel or loaded into a relational database table (with rows,
     * columns).
     * </p>
     * <p>
     * You can specify whether the column headers are repeated or not.
     * </p>
     * @param rsi
     *            the ResultSet object containing the OLAP data.
     * @param writer
     *            the writer to which the data has to be written.
     * @param rei
     *            relational export interface containing the specifics of the
     *            line formatting for each row in the exported output.
     * @param rowNumber
     *            the index. from 0 to n-1 for a total of n rows, into the data
     *            rows of the OLAP data table, for the first row that is to be
     *            exported.
     * @param numRows
     *            the number (or count) of data rows that are to be exported one
     *            after the other beginning from the starting row specified by
     *            rowNumber. If this value is -1, it means all available rows
     *            from the rowNumber and beyond are to be exported.
     * @param rawFormattedData
     *            indicates whether the data values are pre-formatted or not. If
     *            false, the data values in the exported row will be the
     *            formatted string values for the data as provided by the OLAP
     *            server. If true, the data values in the exported row will be
     *            the raw values converted to text (which is
     *            a string).
     * @param repeatLabels
     *            indicates whether row-header labels will be repeated on all
     *            subsequent rows in the output. If true, it means the
     *            row-header labels must be repeated on all subsequent exported
     *            rows until they change.
     * 
     */
	public static void writeToStream(ResultSetInterface rsi, Writer writer,
			RelationalExportInterface rei, int rowNumber, int numRows, boolean rawFormattedData,
			boolean repeatLabels) {
        writeToStream(rsi, writer, rei, rowNumber, numRows, rawFormattedData, repeatLabels, null);
    }

    /**
     * Write the contents of the ResultSet to the output writer with the
     * formatted strings of data values with row header labels in each output
     * row.
     * <p>
     * Note: ResultSet object's contents is a table similar to this one:
     * 
     * <pre>
     *             column-labels
     *   row1      value1,    value2,    value3
     *             ... 
     *   rowN      valueX,    valueY,    valueZ
     * </pre>
     * <b>However, the format in which you want the rows exported out to be written is
     * explicitly specified by the getColumnHeaderLine(Object[]) method of
     * the RelationalExportInterface</b>
     * </p>
     * <p>
     * Use this output format to generate text strings that will be exported 
     * easily to Excel or loaded into a relational database table (with rows,
     * columns).
     * </p>
     * @param rsi
     *            the ResultSet object containing the OLAP data.
     * @param writer
     *            the writer to which the data has to be written.
     * @param rei
     *            relational export interface containing the specifics of the
     *            line formatting for each row in the exported output.
     * @param rowNumber
     *            the index. from 0 to n-1 for a total of n rows, into the data
     *            rows of the OLAP data table, for the first row that is to be
     *            exported.
     * @param numRows
     *            the number (or count) of data rows that are to be exported one
     *            after the other beginning from the starting row specified by
     *            rowNumber. If this value is -1, it means all available rows
     *            from the rowNumber and beyond are to be exported.
     * @param rawFormattedData
     *            indicates whether the data values are pre-formatted or not. If
     *            false, the data values in the exported row will be the
     *            formatted string values for the data as provided by the OLAP
     *            server. If true, the data values in the exported row will be
     *            the raw values converted to text (which is
     *            a string).
     * @param repeatLabels
     *            indicates whether row-header labels will be repeated on all
     *            subsequent rows in the output. If true, it means the
     *            row-header labels must be repeated on all subsequent exported
     *            rows until they change.
     * @param locale
     *            The locale with which to convert raw data cell values to text;
     *            if null, the default transform is used. 
     * 
     */
    public static void writeToStream(ResultSetInterface rsi, Writer writer, RelationalExportInterface rei, int rowNumber,
            int numRows, boolean rawFormattedData, boolean repeatLabels, Locale locale) {
        writeToStream(rsi, writer, rei, rowNumber, numRows, rawFormattedData, repeatLabels, locale,
            null /*header lines*/, null /*trailer lines*/);
    }

    /**
     * Write the contents of the ResultSet to the output writer with the
     * formatted strings of data values with row header labels in each output
     * row.
     * <p>
     * Note: ResultSet object's contents is a table similar to this one:
     * 
     * <pre>
     *             column-labels
     *   row1      value1,    value2,    value3
     *             ... 
     *   rowN      valueX,    valueY,    valueZ
     * </pre>
     * <b>However, the format in which you want the rows exported out to be written is
     * explicitly specified by the getColumnHeaderLine(Object[]) method of
     * the RelationalExportInterface</b>
     * </p>
     * <p>
     * Use this output format to generate text strings that will be exported 
     * easily to Excel or loaded into a relational database table (with rows,
     * columns).
     * </p>
     * @param rsi
     *            the ResultSet object containing the OLAP data.
     * @param writer
     *            the writer to which the data has to be written.
     * @param rei
     *            relational export interface containing the specifics of the
     *            line formatting for each row in the exported output.
     * @param rowNumber
     *            the index. from 0 to n-1 for a total of n rows, into the data
     *            rows of the OLAP data table, for the first row that is to be
     *            exported.
     * @param numRows
     *            the number (or count) of data rows that are to be exported one
     *            after the other beginning from the starting row specified by
     *            rowNumber. If this value is -1, it means all available rows
     *            from the rowNumber and beyond are to be exported.
     * @param rawFormattedData
     *            indicates whether the data values are pre-formatted or not. If
     *            false, the data values in the exported row will be the
     *            formatted string values for the data as provided by the OLAP
     *            server. If true, the data values in the exported row will be
     *            the raw values converted to text (which is
     *            a string).
     * @param repeatLabels
     *            indicates whether row-header labels will be repeated on all
     *            subsequent rows in the output. If true, it means the
     *            row-header labels must be repeated on all subsequent exported
     *            rows until they change.
     * @param locale
     *            The locale with which to convert raw data cell values to text;
     *            if null, the default transform is used. 
     * @param headerLines
     *            lines written after the file header, before the data; may be null.
     * @param trailerLines 
     *            lines written after the data, before the file trailer; may be null.
     * 
     */
    public static synchronized void writeToStream(ResultSetInterface rsi, Writer writer, RelationalExportInterface rei, int rowNumber,
            int numRows, boolean rawFormattedData, boolean repeatLabels, Locale locale, String headerLines[], String trailerLines[]) {
        try {
        	// Output order is file header, extra header lines, column headers, data rows, extra
        	// trailer lines, then file trailer.
        	writer.write(rei.getFileHeader());
        	if (headerLines != null) {
        		for (int i = 0; i < headerLines.length; i++) {
        			writer.write(rei.getLine(headerLines[i],null));
        		}
        	}
        	AxisInterface[] axes = null;
        	ResultSetMetadataInterface rsmi = null;
        	try {
	        	rsmi = rsi.getResultSetMetadata();
	        	// Metadata failures are ignored here. A null rsmi or axes array makes the header
	        	// writer write nothing and the row writer throw, and that exception is wrapped
	        	// below.
	        	axes = rsmi.getAxes(0, -1);
            } catch (OLAPException e) {
            }

        	// Column headers must be written before rows, because writeColumnHeaders is what first
        	// fills the shared axis fields.
        	writeColumnHeaders(axes, writer, rei, repeatLabels);
        	writeRows(rsmi, rsi, writer, rei, rowNumber, numRows, rawFormattedData, repeatLabels, locale);
        	
        	// The axis fields are cleared after the data is written, so a later call starts with
        	// no axes left over from this export.
        	resetAxisVars();
            
            if (trailerLines != null) {
                for (int i = 0; i < trailerLines.length; i++) {
                    writer.write(rei.getLine(trailerLines[i],null));
                }
            } 
        	writer.write(rei.getFileTrailer());
        	writer.flush();
        } catch (Exception e) {
        	// Any failure, including runtime exceptions from null state, is wrapped in
        	// UncheckedException, so callers never see checked exceptions.
        	throw new UncheckedException(e,null);
		}
	}
	
	private static void writeColumnHeaders(AxisInterface[] axis, Writer writer,
			RelationalExportInterface rei, boolean repeatLabels) {
		// This fills the shared static axis fields. Because of that, concurrent exports interfere
		// with each other, and this method is not safe to call from more than one thread at once.
		getAxis(axis);
		int rowCount = 0, colCount = 0;
		// Nothing is written when there is no column axis. Both branches need columnAxis to be
		// set.
		if (columnAxis != null && rowAxis == null) {
			// exported value line would contain only the column values, no row
			// labels
			// so the first exported column value is just an empty space & not
			// used as
			// a row-label.
			try {
	        	colCount = columnAxis.getTupleCount();
			} catch (OLAPException e) {				
			}
			//first column is just an empty space
			rowCount = 1;
			// The cell array has one leading blank slot so the columns line up with data lines,
			// which also start with a blank first cell.
			int cellCount = rowCount + colCount;
			Object[] columnsCells = new Object[cellCount];
			writeColumnAxisHeaders(cellCount, rowCount, colCount, columnsCells,
					null, writer, rei, repeatLabels);
		} else {
			if (columnAxis != null && rowAxis != null) {
				String[] rowLabels = null;
				try {
		        	rowCount = rowAxis.getAxisHeaders().length;
		        	colCount = columnAxis.getTupleCount();
				} catch (OLAPException e) {
					
				}
				int cellCount = rowCount + colCount;
				Object[] columnCells = new Object[cellCount];
				String[] astring = null;
				writeColumnAxisHeaders(cellCount, rowCount, colCount,
						columnCells, astring, writer, rei, repeatLabels);
				try {
		        	rowLabels = rowAxis.getAxisHeaders();
				} catch (OLAPException e) {
					
				}
				// After the column-header lines, one more line carries the row-axis header names
				// over the label columns, with blanks over the data columns.
				for (int i = 0; i < rowCount && i < rowLabels.length; i++) {
					columnCells[i] = rowLabels[i];
				}
				//write empty strings for the other elements
				for (int i = rowCount; i < cellCount; i++) {
					columnCells[i] = "";
				}
				line = rei.getColumnHeaderLine(columnCells);
				try {
					writer.write(line);
				} catch (Exception e) {
					throw new UncheckedException(e, null);
				}
			}
		}
	}
	
	
	/**
	 * The columnLabels and cells arguments are ignored or overwritten. The labels are always read
	 * again from the shared columnAxis.
	 */
	private static void writeColumnAxisHeaders(int cells, int rowCount,
			int colCount, Object[] columnCells, String[] columnLabels,
			Writer writer, RelationalExportInterface rei, boolean repeatLabels) {
		TupleInterface[] columnTuples = null;
		String[] uniqueLevelNamesForColumns = null;
		int nHeaders=0;
		try {
			columnLabels = columnAxis.getAxisHeaders();
			nHeaders = columnAxis.getAxisHeaders().length;
			columnTuples = columnAxis.getTuples(0, -1);
			uniqueLevelNamesForColumns = columnAxis.getUniqueLevelNames();
		} catch (OLAPException e) {
			
		}
		// Each pass of this loop writes one header line, one for each level of the column axis.
		for (int i = 0; i < nHeaders && i < columnLabels.length; i++) {
			for (int x = 0, k = 0; x < rowCount; x++, k++) {
				// Only the last row-header slot gets the column-axis header name. Slots to its
				// left are blank, so the name sits right next to the data columns.
				if ((x + 1) < rowCount)
					columnCells[k] = "";
				else
					columnCells[k] = columnLabels[i];
			}//for (int x = 0, k = 0; x < rowCount; x++, k++)
			
			TupleElementInterface[] teiArray = null;
			Object valObject = null;
			String columnUniqueLevelName = null;
			String measureUniqueLevelName = null;
			boolean properMeasureUniqueLevelName = false;
			for (int j = 0, k = rowCount; j < colCount; j++, k++) {
				boolean dataFound = false;
				try {
					teiArray = columnTuples[j].getElements(0, -1);
					for (int index = 0; index < teiArray.length; index++) {
						columnUniqueLevelName = uniqueLevelNamesForColumns[i];
						measureUniqueLevelName = teiArray[index]
								.getUniqueLevelName();

						if (columnUniqueLevelName.equals(measureUniqueLevelName)) {
							properMeasureUniqueLevelName = true;
							valObject = teiArray[index].getLabel();
							if (valObject != null)
								valObject = valObject.toString().trim();
							if (!repeatLabels) {
								// only output the label if
								// the value changed
								int minCoord = teiArray[index]
										.getMinimumCoordinate();
								// When labels are not repeated, a label is written only at the
								// first column its member spans. The getMinimumCoordinate value is
								// compared against column index j. Any other column is left blank.
								if (minCoord == j) {
									columnCells[k] = valObject;
								} else {
									columnCells[k] = "";
								}
							} else {
								// labels are repeated
								// for each
								columnCells[k] = valObject;
							}
							dataFound = true;
							break;
						}//if (columnUniqueLevelName.equals(measureUniqueLevelName))
					}//for (int index = 0; index < teiArray.length; index++)
					// properMeasureUniqueLevelName is never reset inside the loop, so after one
					// match only dataFound decides whether a cell is blanked. A tuple with no
					// element for this level gives an empty cell.
					if (!properMeasureUniqueLevelName || !dataFound) {
						columnCells[k] = "";
					}
				} catch (OLAPException e) {
					
				}

			}//for (int j = 0, k = rowCount; j < colCount; j++, k++)		
			// One header line is written for each column-axis header, giving a stacked, multi-line
			// column heading.
			line = rei.getColumnHeaderLine(columnCells);
			
			try {
				writer.write(line);
			} catch (Exception e) {
				throw new UncheckedException(e,null);
			}
		}

	}
	
	/**
	 * Rows are written only when a column axis exists. With no column axis, nothing is written
	 * after the headers.
	 */
	private static void writeRows(ResultSetMetadataInterface rsmi,
			ResultSetInterface rsi, Writer writer, RelationalExportInterface rei,
			int rowNumber, int numRows, boolean rawFormattedData,
			boolean repeatLabels, Locale locale) {

		AxisInterface[] axis = null;
		try {
			axis = rsmi.getAxes(0,-1);
		} catch (OLAPException e) {
		}
		        	// The axis fields are filled again from metadata because they are shared
		        	// static state. They were set by writeColumnHeaders and must hold the current
		        	// result set's axes.
		        	getAxis(axis);
        	TupleInterface[] rowTuples = null;
        	int rowCount = 0, colCount = 0;
			if (columnAxis != null && rowAxis == null) {
				
				//first column is just a blank space
				try {
					rowCount = 1;
					colCount = columnAxis.getTupleCount();
				} catch (OLAPException e) {				
				}
				writeRow(rsmi, rsi, writer, rei, 0, colCount, new Object[rowCount + colCount], rawFormattedData, locale);
				
			} else {
				if (columnAxis != null && rowAxis != null) {
					String[] rowLabels = null;
					try {
			        	rowLabels = rowAxis.getAxisHeaders();
			        	rowCount = rowLabels.length;
			        	colCount = columnAxis.getTupleCount();
					} catch (OLAPException e) {
						
					}
					Object[] rowCells = new Object[rowCount + colCount];
					try {
						rowTuples = rowAxis.getTuples(0, -1);
					} catch (OLAPException e) {
					}
					// If getTuples failed, rowTuples is null and this line throws, which surfaces
					// as an UncheckedException from the outer writeToStream.
					int[] boundaries = getBoundaries(rowNumber, numRows, rowTuples.length);					
					// The tracking arrays must be reset before the loop, so that suppression of
					// repeated labels starts fresh for each export.
					createLevelUniqueNamesList(rowCount, rowTuples);
					for (int index = boundaries[0]; index <= boundaries[1]; index++) {
						writeRow(rsmi, rsi, writer, rei, index, rowCount, colCount, rowTuples, rowCells, rawFormattedData, repeatLabels, locale);
					}
				}//if (columnAxis != null && rowAxis != null)
			}//else of if (columnAxis != null && rowAxis == null)		
	}
	
	/**
	 * This overload handles output that has no row axis. It writes a single line for data row 0,
	 * whatever start and count were requested.
	 */
	private static void writeRow(ResultSetMetadataInterface rsmi, ResultSetInterface rsi, Writer writer, RelationalExportInterface rei, int rowNum, int colCount, Object[] rowCells, boolean rawFormattedData, Locale locale){
		int columnNum=0;
		//getting cell values of each column within this row
		rowCells[columnNum] = "";
		columnNum++;
		long ordinal = 0;
		int[] coordinate = new int[3];
		for(int col=0; col < colCount; col++){
			//get all the values of each row = cell
			getDataCellValues(rsmi, rsi, coordinate, ordinal, col, rowNum, columnNum, rowCells, rawFormattedData, locale);
			columnNum++;
		}
		line = rei.getColumnHeaderLine(rowCells);
		try {
			writer.write(line);
		} catch (Exception e) {
			throw new UncheckedException(e, null);
		}
	}
	
	private static void writeRow(ResultSetMetadataInterface rsmi, ResultSetInterface rsi, Writer writer, RelationalExportInterface rei, int rowNum, int rowCount, int colCount, 
			TupleInterface[] rowTuples, Object[] rowCells, boolean rawFormattedData, boolean repeatLabels, Locale locale){
			TupleElementInterface[] teiArray = null;
			
			try {
				teiArray = rowTuples[rowNum].getElements(0, -1);
			} catch (OLAPException e1) {

			}	

			int columnNum =0;
			//getting row labels
			for(int row=0; row < rowCount; row++){
				// Each row-header position is filled in order. The call also updates the shared
				// repeat-tracking arrays, so rows must be processed in ascending order.
				rowCells[columnNum] = getRowLabelForColumn(teiArray, row, repeatLabels);
				columnNum++;
			}	

		
			//getting cell values of each column within this row
			long ordinal = 0;
			int[] coordinate = new int[3];
			for(int col=0; col < colCount; col++){
				//get all the values of each row = cell
				getDataCellValues(rsmi, rsi, coordinate, ordinal, col, rowNum, columnNum, rowCells, rawFormattedData, locale);
				columnNum++;
			}

			// The same rowCells array is reused for every row. Each call overwrites every slot, so
			// no value from a previous row survives.
			line = rei.getColumnHeaderLine(rowCells);
			try {
				writer.write(line);
			} catch (Exception e) {
				throw new UncheckedException(e, null);
			}
		}//end of writeRow  method

	
	/**
	 * columnNum is the position on the column axis, and column is the slot in rowCells. The two
	 * are different names for different indexes and must not be swapped.
	 */
	private static void getDataCellValues(ResultSetMetadataInterface rsmi, ResultSetInterface rsi, 
			int[] coordinate, long ordinal, int columnNum, int rowNum, int column, Object[] rowCells, boolean rawFormattedData, Locale locale){
		//get all the values of each row = cell 
		coordinate[0] = columnNum;
		coordinate[1] = rowNum; 
		coordinate[2] = 0;
		try {
			// The cell is addressed by column, row and a third coordinate fixed at 0. If this
			// lookup fails, ordinal stays at its passed-in value of 0 and the first cell is read.
			ordinal = OLAPUtil.calculateCellOrdinal(rsmi, coordinate);
		} catch (OLAPException e) {
		}
		Object value = null;
		// Raw mode converts the stored cell value to text here. Otherwise the server's formatted
		// string is used as it stands.
		if (rawFormattedData) {
			try {
				value = rsi.getCells(ordinal, ordinal)[0];
				ObjectToStringTransform objectToStringTransform = null;
	            if (locale != null) {
	                objectToStringTransform = new ObjectToStringTransform(locale);
	            }
	            else {
	                // A null locale falls back to the shared default transform. Otherwise a new
	                // locale-specific transform is built for every cell.
	                objectToStringTransform = ObjectToStringTransform.defaultInstance;
	            }
	            rowCells[column] = objectToStringTransform.transform(value);
			}catch (OLAPException e) {
			}
		}else {
			try {	
				value = rsi.getFormattedCells(ordinal, ordinal)[0];
				rowCells[column] = value;
			} catch (OLAPException e) {
				
			}
		}
		value = null;
		//remove any trailing and leading blank spaces for value
		rowCells[column] = rowCells[column].toString().trim();
	}
	
	/**
	 * This method rebuilds the shared label-tracking arrays. It must run once before the first row
	 * of each export, because label suppression depends on comparing against state from earlier
	 * rows.
	 */
	private static void createLevelUniqueNamesList(int rowCount, TupleInterface[] rowTuples){
		// With no row headers or no tuples, the label arrays from an earlier export are left in
		// place.
		if(rowCount > 0 && rowTuples != null){
		//get the level unique name for each row-label:
			try {
			// The level names come from the axis of the first tuple and are indexed by header
			// position in getRowLabelForColumn. They must be in the same order as the row axis
			// headers.
			levelUniqueNamesForRows = rowTuples[0].getAxis().getUniqueLevelNames();

			} catch (OLAPException e) {
			}
			//this list will store the copy of the last non-blank row labels
			lastNonBlankRowLabels = new String[rowCount];
			//need a list of the current rows-labels as read from input data
			currentFullRowLabels = new String[rowCount];	
			//initialize all row-labels to zero-length string 
			for(int i=0; i<rowCount; i++){
				// Every slot starts as an empty string, so the equals calls in isRepeatedRowLabel
				// never see null, and the first real label is always treated as changed.
				currentFullRowLabels[i] = lastNonBlankRowLabels[i] ="";
			}
		}//if(rowCount > 0)
	}
	
	
	private static String getRowLabelForColumn(TupleElementInterface[] teiArray, 
			int rowNumber, boolean repeatLabels){
		// An empty string is returned when teiArray is null, and then the shared label state is
		// left unchanged.
		String rowLabel = "";
		if(teiArray != null && rowNumber >= 0){
			int teiArrayLength = teiArray.length;
			Object valueObj = null;
			String uniqueLevelName=null;
			for(int j=0; j < teiArrayLength; j++){
				try {
					uniqueLevelName = teiArray[j].getUniqueLevelName();
				} catch (OLAPException e) {
				}
				//check if this is the uniqueName corresponding to
				// the row-header at the current rowNumber index
				if(uniqueLevelName != null && uniqueLevelName.equals(levelUniqueNamesForRows[rowNumber])){
					// The label is reset before each read, so a failed getLabel call yields an
					// empty label and not text left from another element.
					rowLabel = ""; //this is important to reset
					try {
						valueObj = teiArray[j].getLabel();
						if (valueObj != null)
						    valueObj = valueObj.toString().trim();
						rowLabel = (valueObj != null) ? (String)valueObj : "";
					} catch (OLAPException e) {
					}
					break;
				}	
			}	// for(int j=0; j < teiArrayLength; j++)
						
			//make a copy of the current full row-labels from input data
			currentFullRowLabels[rowNumber] = rowLabel;
			
			if(!repeatLabels){
				// labels ARE NOT REPEATED on exported data. 
				// Don't output the label if it hasn't changed. 
				if(!rowLabel.equalsIgnoreCase("") &&
						(isRepeatedRowLabel(rowLabel, rowNumber))){
					rowLabel = "";
				}
			}//if(!repeatLabels)
			
			// This runs whether or not labels are repeated, so lastNonBlankRowLabels stays current
			// in both modes. It must come after currentFullRowLabels is set, because
			// isRepeatedRowLabel reads the parent positions from that array.
			if(!rowLabel.equalsIgnoreCase("") &&
					!(isRepeatedRowLabel(rowLabel, rowNumber))){
				updateLastNonBlankRowLabels(rowLabel, rowNumber);
			}
		}	
		return rowLabel;
	}// end of getRowLabelForColumn method
	
	
	private static boolean isRepeatedRowLabel(String rowLabel, int rowInData){
		boolean isRepeated = false;
		if(rowLabel != null && rowInData >= 0){
			// check if this row-label is the same as the same
			// corresponding (row-in-data's) row-label in the last
			// non-blank row output to the exported data.
			String lastRowLabel = lastNonBlankRowLabels[rowInData];
			// Only a match against the last non-blank label for this header position makes the
			// label a repeat. An empty string stored after a parent change never matches a real
			// label.
			if(lastRowLabel != null && lastRowLabel.equals(rowLabel)){
				isRepeated = true;
				// if this row's label is same, also check if this row's parent
				// row labels are the same as the parent row labels in previous
				// row.
				for(int i=rowInData-1; i >= 0; i--){
					// for each row value preceding this one,
					// check that it is the same as in the last non-blank row.
					if(!lastNonBlankRowLabels[i].equals(currentFullRowLabels[i]))
						return false;
				}
			}
		}
		return isRepeated;		
	}// end of isRepeatedRowLabel method
	
	private static void updateLastNonBlankRowLabels(String rowLabel, int rowInData){
		if(rowLabel != null && rowInData >= 0){
			int rowHeaderCount = lastNonBlankRowLabels.length;
			// An index past the header count is ignored, so a label for an unknown position never
			// grows or corrupts the stored state.
			if(rowInData < rowHeaderCount){
				//update changed row's label. 
				lastNonBlankRowLabels[rowInData] = rowLabel;
				// reset all the other
				// rows below this row to blank. This is in case 
				// this is parent row and its new label should reset
				// all its child-row labels.
				for(int i=(rowInData+1); i < rowHeaderCount; i++){
					// Clearing the child positions after a parent label changes makes the next
					// child label compare unequal, so it is printed even if its text matches the
					// one before.
					lastNonBlankRowLabels[i] = "";
				}
			}//if(rowInData < rowHeaderCount)
		}//(rowLabel != null && rowInData >= 0)
	}//end of updateLastNonBlankRowLabels method
	
	
	private static int[] getBoundaries(int rowNumber, int numRows, int rowTuplesLength){
		int startNum = 0;
		int stopNum = 0;
		int[] boundaries;
		// Both bounds are inclusive, and the caller loops with <=, so stopNum is the last exported
		// index, not one past it. With no row tuples this gives [0, -1] and no rows are written.
		if (rowNumber > 0 && rowNumber < rowTuplesLength)
			startNum = rowNumber;
		// A non-positive count, or a count that runs past the last tuple, exports every row from
		// startNum to the end instead of failing.
		if (numRows > 0 && (startNum + numRows) <= rowTuplesLength)
			stopNum = startNum + numRows - 1;
		else
			stopNum = rowTuplesLength - 1;
		
		boundaries = new int[2];
		boundaries[0] = startNum;
		boundaries[1] = stopNum;
		return boundaries;
		
		}
	
	  /**
     *  Configure the private fields that setup Axes intrinsics. 
     *  
     * @param axes
     */
    private static void getAxis(AxisInterface[] axes) {
    	resetAxisVars();
    	if (axes != null) {
    		int nAxes = axes.length;
    		int iAxis = 0;
    		try {
    		for (;iAxis < nAxes; iAxis++) {
    				switch (axes[iAxis].getAxisNumber()) {
    					case 0: // COLUMNS
    						columnAxis = axes[iAxis];
    						break;
    					case 1: // ROWS
    						rowAxis = axes[iAxis];
    						break;
    					case 2: // PAGES
    						pagesAxis = axes[iAxis];
    						break;
    					case 3: // SECTIONS
    						sectionsAxis = axes[iAxis];
    						break;
    					case 4: // CHAPTERS
    						chaptersAxis = axes[iAxis];
    						break;
    					case -1: // SLICER
    						slicersAxis = axes[iAxis];
    						break;
    				}
    			}//for (;iAxis < nAxes; iAxis++)
    		} catch (OLAPException e) {
    			
    		}
    	}//if (axes != null)
    	
    }//end of getAxis(AxisInterface[] axes) method
    
    
    private static void resetAxisVars(){
    	columnAxis = null;
    	rowAxis = null;
    	chaptersAxis = null;
    	pagesAxis = null;
    	sectionsAxis = null;
    	slicersAxis = null;
    }
	
}//public class OLAPExporter
