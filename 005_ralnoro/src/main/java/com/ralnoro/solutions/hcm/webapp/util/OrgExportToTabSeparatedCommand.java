/*
 * Streams a tree-table model as tab-separated text that the browser receives under an .xls file
 * name. execute reads locale, response and model from the command's attributes, sets the
 * Content-disposition header and writes a leading marker character. It then hands the rows to
 * OrgRelationalTableModelExporter.writeToStream with a tab-delimited exporter. Around that call
 * the model's true-row-count flag is forced on and then set back to its earlier value.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.commands.jdbc.export.ExportToExcelXMLCommand;
import com.ralnoro.servlet.commands.jdbc.export.Util;
import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.storage.jdbc.export.RelationalDelimitedValuesExporter;
import com.ralnoro.table.TrueRowCountCalculatedInterface;
import com.ralnoro.util.UncheckedException;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

import javax.servlet.http.HttpServletResponse;

public class OrgExportToTabSeparatedCommand extends
        ExportToExcelXMLCommand {
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(OrgExportToTabSeparatedCommand.class);

	public void execute(Object target, int startRow, int nRows,
			boolean isRawData, int[] columns, String[] headers,
			String[] footers, String hierarchy) {

		Locale locale = (Locale) getAttribute("locale");
		// Stored in the inherited response field; it must be set before the header is added and
		// before a response writer is created.
		response = (HttpServletResponse) getAttribute("response");
		response.setHeader("Content-disposition",
				"inline;filename=" + com.ralnoro.servlet.commands.jdbc.export.Util.getExportFileName(".xls"));

		Object model = getAttribute("model");
		
	      boolean trueRowCalculated = false; 
	        // The earlier flag value is saved here so it can be restored once the export finishes.
	        if (model instanceof TrueRowCountCalculatedInterface ) { 
	            trueRowCalculated = ((TrueRowCountCalculatedInterface)model).isTrueRowCountCalculated(); 
	            ((TrueRowCountCalculatedInterface)model).setTrueRowCountCalculated(true); 
	        }
		/*
		 * Determine, if the writer has to be closed by this command
		 */
		boolean closeWriterNeeded = false;
		Writer writer = null;
		// A Writer passed as target is closed after writing; otherwise a writer over the response
		// is created and is only flushed.
		if (target instanceof Writer) {
			writer = (Writer) target;
			closeWriterNeeded = true;
		} else {
			writer = BaseUtil.createOutputStreamWriter(response);
		}
		/*
		 * Write byte reversed Byte Order Mark, to ensure that Excel
		 * recognize this file as UTF-8
		 */
		int reversedExcelUnicodeBOM = Util.REVERSED_BOM_FOR_NON_HTML_EXPORT_TO_EXCEL;
		try {
			// A failure writing the marker is logged and the export still goes on.
			writer.write(reversedExcelUnicodeBOM);
		} catch (IOException e) {
			logger.error("IOException @ execute : "+e);
		}

		try {
			// The model attribute must be a TreeTableNode, or this cast throws before any rows are
			// written.
			OrgRelationalTableModelExporter.writeToStream((TreeTableNode) model, writer, new RelationalDelimitedValuesExporter("\t"), 
					startRow,
					nRows, isRawData, locale, columns, headers, footers,
					hierarchy);
		} finally {
			try {
				writer.flush();
				if (closeWriterNeeded)
					writer.close();
			} catch (Exception ex) {
				// Flush or close failures are rethrown unchecked, so the flag restore below does
				// not run in that case.
				throw new UncheckedException(ex,
						"Exception in OrgExportToTabSeparatedCommand");
			}
		}

	      // set trueRowCountCalculated back to the model to what it was. 
	        if (model instanceof TrueRowCountCalculatedInterface ) { 				 
	            ((TrueRowCountCalculatedInterface)model).setTrueRowCountCalculated(trueRowCalculated); 
		 }
	}

}
