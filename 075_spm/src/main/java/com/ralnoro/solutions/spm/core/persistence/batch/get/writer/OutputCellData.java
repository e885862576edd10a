/*
 * Writes one element's cell data to the cell CSV file. It loads the element's columns and, only if
 * there are any, opens the cell output file, writes its header and hands the columns to the cell
 * operation. That operation writes the rows using the template's default culture, the cache bean,
 * the display mode and the bean's error broker. Failures are logged and rethrown with the
 * cell-file error key.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGetUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.util.List;

import org.apache.log4j.Logger;

public class OutputCellData {
	
	private static Logger logger =	Logger.getLogger(OutputCellData.class.getName());
	
	/**
	 * Used unresolved as the exception message, not looked up through RB.
	 */
	public static final String EMSG_GET_CELL_FILE = "bmf.emsg.get.error.outputfile.cell.txt";
	
	/**
	 * Handles all logic dealing with obtaining and displaying cell data.
	 * @param element
	 * @param firstElementBean
	 * @param outputBean
	 * @param outputBroker
	 * @param cacheBean
	 * @param displayShort
	 * @param operationsBroker
	 * @throws BatchOperationsGetException
	 */
	public static void outputForElement(Element element, BatchElementBean firstElementBean,
			BatchOutputSPMDataBean outputBean, BatchOutputFileBroker outputBroker,
			BatchCacheBean cacheBean, boolean displayShort,
			OperationsObjectBroker operationsBroker)
		throws BatchOperationsGetException {
	    		
    	try {
    		List elementColumns 
    			= operationsBroker.getElementColumnOperation().getElementColumnsForElementId(element.getId());
    		// Elements without columns return before the cell file is opened, so no header is
    		// written on their account.
    		if ((elementColumns == null) || elementColumns.isEmpty()) {
    			return;
    		}
    		else {
    			CSVWriter cellWriter = BatchOperationsGetUtil.openCellOutputFile(outputBean, outputBroker);
        		BatchOperationsGetUtil.writeCellHeader(outputBean, cellWriter);	
	    		operationsBroker.getBMFElementCellOperation().outputCellData(outputBean, cellWriter,
	    			element, firstElementBean, elementColumns, 
	    			outputBean.getTemplate().getDefaultCultureId(), operationsBroker,
	    			cacheBean, displayShort, outputBean.getErrorBroker());
    		}
    		
    	} 
    	catch (Exception e) {
    		// Any exception, including one raised while opening the file, becomes a
    		// BatchOperationsGetException carrying only the key, and the original message appears
    		// only in the log.
    		logger.error(e);
    		throw new BatchOperationsGetException(EMSG_GET_CELL_FILE);
    	}
	    		    	
	}
	
	
}
