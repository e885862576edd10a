/*
 * Writes one element's cell rows and cell-format rows to the batch output files, for the time
 * periods in the output bean's date range. It first asks the element-column operation for the
 * element's columns in those periods. If there are any, it opens the cell file, writes its header
 * and passes all columns to OutputCellData. It then walks the same columns; for each column that
 * has cell formats it opens the cell-format file, writes its header and writes one record per
 * format. Any exception raised inside the work is logged and replaced by a
 * BatchOutputFileException with a localized message.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.filter;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellFormatBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.cellformat.BatchCellFormatFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOutputFileException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.writer.OutputCellData;
import com.ralnoro.solutions.spm.core.persistence.batch.get.writer.OutputCellFormatData;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class OutputFilteredCellData {
	
	private static Logger logger = Logger.getLogger(OutputFilteredCellData.class.getName());
	/**
	 * Resource keys for the localized file name and object type that are inserted into the error
	 * message below.
	 */
	private static final String CELL_FILE = "bmf.object.output.file.cell.txt";
	private static final String OBJ_CELL = "bmf.object.type.cell.txt";
	
	private static final String EMSG_OUTPUT = "bmf.emsg.filter.output.data.error.fmt";

	/**
	 * The culture id, data bean and display-short flag are read from outputBean once and passed
	 * down, so the bean must already hold a template, a data bean, time periods and an error
	 * broker.
	 */
	public static void outputForElement( Element element, BatchOutputSPMDataBean outputBean, BatchElementBean firstElementBean, 
			BatchOutputFileBroker outputBroker, BatchCacheBean cacheBean, OperationsObjectBroker operationsBroker )
		 throws BatchOutputFileException {
		
		String cultureId = outputBean.getTemplate().getDefaultCultureId();
		BatchDataBean dataBean = outputBean.getDataBean();
		boolean displayShort = outputBean.isDisplayShort();
				
		try {
			// The returned list holds ElementColumn objects (cast below), one for each column of
			// the element in the requested periods.
			List validCellsOfElement = operationsBroker.getElementColumnOperation().getElementColumnsForElementTimePeriods(element, outputBean.getTimePeriodsForDateRange());								
			
			if ( validCellsOfElement!= null && !validCellsOfElement.isEmpty() ) {

				// The cell file is opened and its header written only when at least one valid
				// column exists.
				CSVWriter cellWriter = OutputCellData.openCellOutputFile(outputBean, outputBroker);
				OutputCellData.writeCellHeader(outputBean, cellWriter );
				
				OutputCellData.outputCellData(
						outputBean, cellWriter, element, firstElementBean, 
						validCellsOfElement, cultureId, operationsBroker, 
						cacheBean, displayShort, outputBean.getErrorBroker() );
					
			}
			Iterator iter = validCellsOfElement.iterator();
			while ( iter.hasNext() ) {
				ElementColumn eCol = (ElementColumn) iter.next();
				// Cell formats are looked up per column, using the element id together with that
				// column's id.
				List validCellFormatsOfElement = operationsBroker.getBMFCellFormatOperations().getCellFormats(outputBean, element.getId(), 
						eCol.getColumnId(), operationsBroker, outputBean.getErrorBroker());
				
				if ( validCellFormatsOfElement!= null && !validCellFormatsOfElement.isEmpty() ) {
					
					// Only a column with at least one format opens the cell-format file and writes
					// its header.
					CSVWriter cellFormatWriter = OutputCellFormatData.openCellFormatOutputFile(outputBean, 
							outputBroker) ;
					OutputCellFormatData.writeCellFormatHeader(outputBean, 
									cellFormatWriter) ;
					Iterator iter2 = validCellFormatsOfElement.iterator();
					while ( iter2.hasNext() ) {
						BatchCellFormatBean cfBean = (BatchCellFormatBean) iter2.next();				
						// Each format record is built from the data bean and the header buffer
						// that the output bean shares with the other writers.
						BatchCellFormatFileIO.writeElementCellFormatData( 
									cellFormatWriter, dataBean, 
										outputBean.getHeaders(), cfBean);
					}
				}
			}
		} catch ( Exception e ) {
			// any failure while writing the output files cannot be recovered from,
			// so report that the file cannot be output.
			logger.error( e );
			// The message is built from the format key plus the object type and file name, both
			// localized in the broker's locale; the original exception is only logged.
			throw new BatchOutputFileException( BatchOperationsUtil.generateErrorMsg( EMSG_OUTPUT, 
				RB.getString( OBJ_CELL, operationsBroker.getLocale()), RB.getString( CELL_FILE, operationsBroker.getLocale() )));
		
		}
	
	}
	
}
