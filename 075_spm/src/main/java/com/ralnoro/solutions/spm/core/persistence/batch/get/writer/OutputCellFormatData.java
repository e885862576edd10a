/*
 * Writes one element's cell format rows to the cell format CSV file. The cell format operation
 * builds a list of BatchCellFormatBean objects for the element id. Only when that list is
 * non-empty does the code open the output file and write its header. It then writes each bean
 * through BatchCellFormatFileIO, reusing the bean's shared row buffer. Any failure is logged and
 * rethrown with the cell format file key.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellFormatBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.cellformat.BatchCellFormatFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGetUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class OutputCellFormatData {
	
	private static Logger logger =	Logger.getLogger(OutputCellData.class.getName());
	
	/**
	 * Passed unresolved as the exception message in the catch block below.
	 */
	public static final String EMSG_GET_CELLFORMAT_FILE = "bmf.emsg.get.error.outputfile.cellformat.txt";
	
	/**
	 * Handles all logic dealing with obtaining and displaying cell format data.
	 * @param element
	 * @param outputBean
	 * @param outputBroker
	 * @param operationsBroker
	 * @throws BatchOperationsGetException
	 */
	public static void outputForElement(Element element,
			BatchOutputSPMDataBean outputBean, BatchOutputFileBroker outputBroker,
			OperationsObjectBroker operationsBroker)
		throws BatchOperationsGetException {
    	
    	// The data bean is fetched once and passed with the shared row buffer to every row write
    	// in the loop.
    	BatchDataBean dataBean = outputBean.getDataBean();
    	
    	try {
    		ArrayList cellFormatBeans = 
    			operationsBroker.getBMFCellFormatOperations().getCellFormats(outputBean,
    					element.getId(),
    					operationsBroker, outputBean.getErrorBroker());
        	
    		// A null or empty result returns before the file is opened, so elements without
    		// formats add no header.
    		if ((cellFormatBeans == null) || cellFormatBeans.isEmpty()) {
    			return; //No values to output
    		}
    		else {
    			CSVWriter cellFormatWriter = 
    				BatchOperationsGetUtil.openCellFormatOutputFile(outputBean, outputBroker);
        		BatchOperationsGetUtil.writeCellFormatHeader(outputBean, cellFormatWriter);
        		
        		// Each format bean produces one write call, in the order the operation returned
        		// them.
        		for (Iterator iter = cellFormatBeans.iterator(); iter.hasNext(); ) {
                    BatchCellFormatBean cfBean = (BatchCellFormatBean)iter.next();
                    BatchCellFormatFileIO.writeElementCellFormatData(cellFormatWriter,
                      dataBean, outputBean.getHeaders(),cfBean);
    			}
    		}
    		
    	}
    	catch (Exception e) {
    		// The original exception reaches only the log; callers see just the cell format file
    		// key.
    		logger.error(e);
    		throw new BatchOperationsGetException(EMSG_GET_CELLFORMAT_FILE);
    	}
    	
	}
	
	
}
