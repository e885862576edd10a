package com.ralnoro.storage.jdbc.export;

import com.ralnoro.table.FormattedInterface;
import com.ralnoro.util.UncheckedException;
import com.ralnoro.util.transforms.ObjectToStringTransform;

import java.io.Writer;
import java.util.Locale;

import javax.swing.table.TableModel;

/**
 * This class provides the methods to stream out a TableModel
 * as a relational data table (CSV, Excel, etc.)
 * <p>
 * All methods are static.
 */
public class RelationalTableModelExporter {
	//--------------------------------------------------------
	// Public Methods
	//--------------------------------------------------------		
	/**
	 * Streams out the given <code>TableModel</code> rows and columns
	 * as a relational table
	 * 
	 * This method provides the simplest interface.
	 * 
	 * @param model  			TableModel to be exported
	 * @param outStream			The Writer to which the rows will be streamed
	 * @param exportInterface	The Interface used to create the file and line contents
	 * 
	 */		
	public static void writeToStream(TableModel model, Writer outStream, RelationalExportInterface exportInterface) {
		
	// Passes -1 as the end, meaning every row from row 0, with unformatted values and no locale.
	writeToStream(model, 
		          outStream,
		          exportInterface,
		          getColumnIndexes(model), 
		          0, 
		          -1,
		          false,	//unformatted values
		          null);	//no locale
	}
	

	/**
	 * Streams out the given <code>TableModel</code> rows and columns
	 * as a relational table
	 * 
	 * @param model  			TableModel to be exported
	 * @param outStream			The Writer to which the rows will be streamed
	 * @param exportInterface	The Interface used to create the file and line contents
	 * @param startRow			The row to start reading from the <code>TableModel</code>
	 * @param nbrOfRows			The number of rows that will be processed
	 * @param useUnformattedValues - Whether unformatted cell values should be streamed
	 * 								 if false, the cell values will be the formatted value
	 * 
	 */
	public static void writeToStream(TableModel model, Writer outStream, RelationalExportInterface exportInterface, int startRow, int nbrOfRows, boolean useUnformattedValues) {

		// nbrOfRows is passed on as the count argument that the longer overloads call endRow.
		writeToStream(model,
				      outStream,
				      exportInterface,
				      startRow,
				      nbrOfRows,
				      useUnformattedValues,
				      null);
	}
	
	/**
	 * Streams out the given <code>TableModel</code> rows and columns
	 * as a character stream formatted for a relational table
	 * 
	 * @param model  				TableModel to be exported
	 * @param outStream				The Writer to which the rows will be streamed
	 * @param exportInterface		The Interface used to create the file and line contents
	 * @param startRow				The row to start reading from the <code>TableModel</code>
	 * @param endRow				The number of rows that will be processed (-1 for all)
	 * @param useUnformattedValues  Whether unformatted cell values should be streamed
	 * 								 if false, the cell values will be the formatted value
	 * @param localeInfo			Apply this locale to the export.
	 */
	public static void writeToStream(TableModel model, 
			Writer outStream, 
			RelationalExportInterface exportInterface, 
			int startRow, 
			int endRow,
			boolean useUnformattedValues,
			Locale localeInfo) {
		
		// Formatted values need FormattedInterface, so models without it fall back to unformatted
		// output.
		if (!useUnformattedValues && !(model instanceof FormattedInterface)) {
			useUnformattedValues = true;
		}
		writeToStream(model,
					  outStream, 
					  exportInterface, 
					  getColumnIndexes(model), 
					  startRow, 
					  endRow,
					  useUnformattedValues,
					  localeInfo);
	}
	
	/**
	 * Streams out the given <code>TableModel</code> rows and columns
	 * as a relational table.
	 * 
	 * This method provides an interface for processing specific columns.
	 * 
	 * @param model  			TableModel to be exported
	 * @param outStream			The writer to which the rows will be streamed
	 * @param exportInterface	The Interface used to create the file and line contents
	 * @param columnIndexes		The indexes of the columns that will be processed
	 * @param startRow			The row to start reading from the <code>TableModel</code>
	 * @param nbrOfRows			The number of rows that will be processed
	 */
	public static void writeToStream(TableModel model,
									 Writer outStream, 
									 RelationalExportInterface exportInterface,
									 int[] columnIndexes, 
									 int startRow, 
									 int nbrOfRows) {
		
		// Passes false for useUnformattedValues without the fallback check above. The final
		// overload still only formats when the model implements FormattedInterface.
		writeToStream(model,
				      outStream, 
				      exportInterface,
				      columnIndexes, 
				      startRow, 
				      nbrOfRows,
				      false,
				      null);
	}
	
	/**
	 * Streams out the given <code>TableModel</code> rows and columns
	 * as a relational table.
	 * 
	 * This method provides an interface for processing specific columns.
	 * 
	 * @param model  					TableModel to be exported
	 * @param outStream					The Writer to which the rows will be streamed
	 * @param exportInterface			The Interface used to create the file and line contents
	 * @param columnIndexes				The indexes of the columns that will be processed
	 * @param startRow					The row to start reading from the <code>TableModel</code>
	 * @param endRow					The number of rows that will be processed (-1 for all)
	 * @param useUnformattedValues	Whether unformatted cell values should be streamed
	 * 								if false, the cell values will be the formatted value		
	 * @param localeInfo				Apply this locale to the export.
	 * 
	 */
	public static void writeToStream(TableModel model,
				  					 Writer outStream, 
				  					 RelationalExportInterface exportInterface,
				  					 int[] columnIndexes, 
				  					 int startRow, 
				  					 int endRow,
				  					 boolean useUnformattedValues,
				  					 Locale localeInfo) {
		// The ten-argument overload takes its parameters in a different order, with columnIndexes
		// after the locale.
		writeToStream(model,
				      outStream,
				      exportInterface,
				      startRow,
				      endRow,
				      useUnformattedValues,
				      localeInfo,
				      columnIndexes,
				      null,
				      null);
	}
	
	/**
	 * Writes a representation of a <code>TableModel</code> to a stream, using the provided
	 * <code>RelationalExportInterface</code> to format individual fields within lines. 
	 * 
	 * 
	 * @param model  					TableModel to be exported
	 * @param outStream					The Writer to which the rows will be streamed
	 * @param exportInterface			The Interface used to create the file and line contents
	 * @param startRow					The row to start reading from the <code>TableModel</code>
	 * @param endRow					The number of rows that will be processed (-1 for all)
	 * @param useUnformattedValues		Use unformatted values when formatting lines of stream
	 * @param localeInfo				Apply this locale to the export.
	 * @param columnIndexes 			The model columns to write into the stream
	 * @param leadingLines 				Lines written before the column header line.
	 * 									(Ignored if <code>null</code>).  
	 * @param trailingLines 			Append this list of strings to the stream after 
	 * 									exporting the table contents.  (Ignored if <code>null</code>)
	 * 
	 */
	public static void writeToStream(TableModel model,
			  					     Writer outStream, 
			  					     RelationalExportInterface exportInterface,
			  					     int startRow, 
			  					     int endRow,
			  					     boolean useUnformattedValues,
			  					     Locale localeInfo,
				  					 int[] columnIndexes, 
			  					     String[] leadingLines,
			  					     String[] trailingLines) {

		// A null index array means every model column in model order.
		if (columnIndexes == null) {
			columnIndexes = getColumnIndexes(model);
		}
		
		try {
			Object[] columnNames = new Object[columnIndexes.length];
			
			// The file header is written before anything else, so the Excel header uses whatever
			// counts were set on the exporter beforehand.
			outStream.write(exportInterface.getFileHeader());
			
			if (leadingLines != null) {
				for (int i = 0; i < leadingLines.length; i++) {
					// Each leading line becomes a one-field labelled line with no values.
					outStream.write(exportInterface.getLine(leadingLines[i],null));
				}
			}
			
			int colCount = columnIndexes.length;
			for (int j = 0; j < colCount; j++) {
				//get column names
				columnNames[j] = model.getColumnName( columnIndexes[j]);
			}
			// The header line is written before any row values are read.
			outStream.write(exportInterface.getColumnHeaderLine(columnNames));
			
			// the column name array is reused for the row values
			Object[] columnValues = columnNames;
			
			boolean useFormattedValue = false;
			if (model instanceof FormattedInterface && !useUnformattedValues) {
				//use formatted value if TableModel implements Formatted Interface
				//and useUnformattedValues is false
				useFormattedValue = true;
			}
			
			ObjectToStringTransform objectToString = null;
			if (!useFormattedValue) {
				if (localeInfo != null) {
					objectToString = new ObjectToStringTransform(localeInfo);
				} else {
					objectToString =
						ObjectToStringTransform.defaultInstance;
				}
			}			
			// determine actual row count
			int nTableRows = model.getRowCount();
			// A start past the last row resets to 0 rather than producing an empty export.
			int firstRow = startRow >= nTableRows ? 0 : startRow;
			// endRow is treated as a count, not an index: start 5 with count 10 on 12 rows gives
			// rows 5 to 11.
			if (endRow == -1)
				endRow = nTableRows;
			else
				endRow = (startRow + endRow) > nTableRows ? nTableRows
						: (startRow + endRow);
			
			// This range check uses the original startRow, not firstRow. For example, start 20
			// with count 5 on 12 rows begins at row 0 and ends at 12, so every row is written.
			for (int r = firstRow; r < endRow; r++) {

				colCount = columnIndexes.length;
				for (int j = 0; j < colCount; j++) {

					if (useFormattedValue) {
						// A null formatted value fails at the toString call below, and the
						// exception is wrapped by the catch.
						columnValues[j] = ((FormattedInterface) model).getFormattedValueAt(r, columnIndexes[j]);
						
					} else {
						//use unformatted value
						columnValues[j] = objectToString.transform( model.getValueAt(r, columnIndexes[j]));
					}
					//need to trim the leading and trailing whitespace
					columnValues[j] = columnValues[j].toString().trim();
					
				}

				// Data rows go through getColumnHeaderLine, which means they never get a row
				// label.
				outStream.write(exportInterface.getColumnHeaderLine(columnValues));
			}
			
			if (trailingLines != null) {
				for (int j = 0; j<trailingLines.length; j++) {
					outStream.write(exportInterface.getLine(trailingLines[j],null));
				}
			}
			
			outStream.write(exportInterface.getFileTrailer());
			
			// The stream is flushed but not closed; the caller owns the Writer.
			outStream.flush();
		} catch (Exception ex) {
			// Any failure, including an IOException from the Writer, is rethrown unchecked, and
			// output already written stays in the stream.
			throw new UncheckedException(ex,null);
		}
	}
	
	//--------------------------------------------------------
	// Private Methods
	//--------------------------------------------------------		
	/**
	 * Returns an array of column indexes from a <code>TableModel</code>
	 * 
	 * @param model
	 */
	private static int[] getColumnIndexes(TableModel model) {
		
		// Stays null for a null model. The callers then fail on columnIndexes.length, and that
		// failure is wrapped in UncheckedException.
		int[] columnIndexes = null;
		if (model != null) {
			int nColumnCount = model.getColumnCount();
			columnIndexes = new int[nColumnCount];
			for (int j=0; j < nColumnCount; j++) {
				columnIndexes[j] = j;
			}
		}
		return columnIndexes;
	}
}
