package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.servlet.commands.jdbc.export.ExportToExcelXMLCommand;
import com.ralnoro.servlet.commands.jdbc.export.Util;
import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.storage.jdbc.export.ExportExcelXMLInterface;
import com.ralnoro.storage.jdbc.export.RelationalExcelXMLExporter;
import com.ralnoro.storage.jdbc.export.RelationalExportInterface;
import com.ralnoro.table.TrueRowCountCalculatedInterface;
import com.ralnoro.util.UncheckedException;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;
import javax.swing.table.TableModel;

/**
 * Exports the "model" table attribute as Excel XML, with optional header and footer lines, to a
 * writer, a servlet response or the command's own response.
 */
public class ExportTableToExcelXMLCommand extends ExportToExcelXMLCommand {

	/**
	 * Instantiates a new ExportTableToExcelXMLCommand
	 */
	public ExportTableToExcelXMLCommand(){
		super();
	}

	/**
	 * Method to export the object to the ouput stream.
	 * 
	 * @param o
	 *            the target of the export (a writer, a servlet response, or anything else to use the command's response)
	 * @param startRow
	 *            start row of data to export
	 * @param nRows
	 *            number of rows
	 * @param isRawData
	 *            flag indicating whether or not it's a raw data
	 */
	public void execute(Object o, int startRow, int nRows, boolean isRawData) {
		execute(o, startRow, nRows, isRawData, null, null, null);
	}
	
	public void execute(Object o, int startRow, int nRows, boolean isRawData, int[] columns, String[] colLabel, String[] headers, String[] footers) {
		Locale locale = (Locale)getAttribute("locale");
    	this.response = (HttpServletResponse)getAttribute("response");

    	// MIME type for Excel
	    response.setContentType("application/vnd.ms-excel");

	    // Tell the browser that it should download it as a (XLS) file - Places the header in the response
	    // specifying content disposition.
	    response.setHeader("Content-disposition","attachment; inline;filename=" + Util.getExportFileName(".xls"));

        TableModel model = (TableModel)getAttribute("model");
    	boolean trueRowCalculated = false;
    	// An nRows of -1 means all rows. The model's true-row-count flag is forced on so
    	// getRowCount is exact, and the old value is restored at the end.
    	if (model instanceof TrueRowCountCalculatedInterface && nRows==-1) {
    		trueRowCalculated = ((TrueRowCountCalculatedInterface)model).isTrueRowCountCalculated();
    		// Exporting all rows: make the model calculate the true row count before the export
    		((TrueRowCountCalculatedInterface)model).setTrueRowCountCalculated(true);
    	}

		Writer writer;
		boolean closeWriterNeeded = false;
		// Only a Writer passed in by the caller is closed here. Writers created over a response
		// are flushed but left open.
		if (o instanceof Writer) {
			writer = (Writer) o;
			closeWriterNeeded = true;
		} else if (o instanceof ServletResponse) {
			writer = BaseUtil.createOutputStreamWriter((ServletResponse) o);
		} else {
			// Fall back to the command's own response
			writer = BaseUtil.createOutputStreamWriter(response);
		}
		
		// Write the BOM character to the writer being used
		// to make the export data unicode compatible with Excel.
		int reversedExcelUnicodeBOM = Util.REVERSED_BOM_FOR_NON_HTML_EXPORT_TO_EXCEL;
	    try {
			// The BOM must come before any XML content, or Excel will not read the data as
			// Unicode.
			writer.write(reversedExcelUnicodeBOM);
		} catch (IOException e1) {
		}		
		
		ExportExcelXMLInterface xmlExporter = new RelationalExcelXMLExporter();
    	xmlExporter.setColumnCount(model.getColumnCount());
    	int headersFootersRowCount = 0;
    	if(headers != null){
    		headersFootersRowCount += headers.length;
    	}
    	if(footers != null){
    		headersFootersRowCount += footers.length;
    	}
    	// Declared rows are model rows plus header and footer lines plus one. For example, 100
    	// rows, 2 headers and 1 footer give 104.
    	xmlExporter.setRowCount(model.getRowCount() + headersFootersRowCount + 1);
    	
		HcmRelationalTableModelExporter.writeToStream(
			model, 
			writer, 
			(RelationalExportInterface)xmlExporter, 
			startRow, 
			nRows, 
			isRawData, 
			locale, 
			columns, 
			colLabel, 
			headers, 
			footers);
		    	
		try {
			writer.flush();
			if(closeWriterNeeded)
				writer.close();
		} catch (Exception e) {
			throw new UncheckedException(e, null);
		}

		// Same condition as above, so the flag is restored only if it was changed.
		if (model instanceof TrueRowCountCalculatedInterface && nRows==-1) {
    		//restore the trulCount calculated value;
    		((TrueRowCountCalculatedInterface)model).setTrueRowCountCalculated(trueRowCalculated);
    	}
	}
}
