/*
 * Writes one element's cell format records as CSV rows into the batch get cell format output file.
 * outputForElement fetches the element's format beans from the cell format operations. Only if
 * that list is non-empty does it open the writer, write the header once and then write one row per
 * bean through BatchCellFormatFileIO. The writer is kept in slot 6 of the shared output bean along
 * with the header flag, so calls for successive elements append to the same file. Encoding errors
 * are rethrown as UnsupportedEncodingException and all others become BatchOperationsGetException.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellFormatBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.cellformat.BatchCellFormatFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGetUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Writes cell format data for element passed in
 */
public class OutputCellFormatData {
    // Logger
    private static Logger logger = Logger.getLogger(OutputCellData.class.getName());
    
    public static final String OUTPUT_FILE = "bmf.object.output.file.cellformat.txt"; 
    
    /**
     * Message keys that BatchOperationsUtil formats with the cell format output file name, for the
     * debug and failure log lines.
     */
    private static final String IMSG_BEGIN_WRITE = "bmf.imsg.get.init.writer.begin.output.fmt";
    private static final String IMSG_END_WRITE = "bmf.imsg.get.init.writer.end.output.fmt";
    private static final String EMSG_WRITE_FAILED = "bmf.emsg.get.output.error.fmt"; 
    /**
     * Thrown raw as the message in outputForElement, and resolved through RB for the writer
     * factory and for header failures.
     */
    public static final String EMSG_GET_CELLFORMAT_FILE = "bmf.emsg.get.error.outputfile.cellformat.txt";

    /**
     * Write out cell format data for a single Element
     * 
     * @param element
     * @param outputBean
     * @param outputBroker
     * @param operationsBroker
     * @throws BatchOperationsGetException
     * @throws UnsupportedEncodingException
     */
    public static void outputForElement(Element element, 
    		BatchOutputSPMDataBean outputBean,
    		BatchOutputFileBroker outputBroker,
    		OperationsObjectBroker operationsBroker) throws BatchOperationsGetException, UnsupportedEncodingException {
        CSVWriter cellFormatWriter = null;
        // The data bean is read once and reused for every row written below.
        BatchDataBean dataBean = outputBean.getDataBean();
       
    	try {
            if (outputBean.isDebug()) logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_BEGIN_WRITE, outputBean.getCellFormatOutputFile()));
    		
			// Get Cell Formats
			ArrayList cellFormatBeans = operationsBroker.getBMFCellFormatOperations().getCellFormats(outputBean, element.getId(), operationsBroker, outputBean.getErrorBroker());
			// A null or empty list means no file is opened and no header is written for this
			// element.
			if (cellFormatBeans != null && !cellFormatBeans.isEmpty()) {
                // Open Output File
                cellFormatWriter = openCellFormatOutputFile(outputBean, outputBroker);
                // The header must come before the rows; the shared flag limits it to one header
                // however many elements pass through here.
                writeCellFormatHeader(outputBean, cellFormatWriter);
    			// Loop through each Cell Format found and write
    			for (Iterator iter = cellFormatBeans.iterator(); iter.hasNext();) {
    				// Each entry is cast, so a list holding any other type throws
    				// ClassCastException, which the generic catch below turns into
    				// BatchOperationsGetException.
    				BatchCellFormatBean cfBean = (BatchCellFormatBean)iter.next();
	        		// Headers are fetched from the output bean on every pass and combined with the
	        		// data bean to build each row.
	        		BatchCellFormatFileIO.writeElementCellFormatData(cellFormatWriter, dataBean,
	        				outputBean.getHeaders(), cfBean);
    			}
			}
            if (outputBean.isDebug()) logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_END_WRITE, outputBean.getCellFormatOutputFile()));
        } catch (UnsupportedEncodingException uce) {
            // The exception is rethrown as a new UnsupportedEncodingException with only the
            // message, keeping encoding failures apart from the generic path.
            logger.error(uce);
            logger.error(BatchOperationsUtil.generateErrorMsg(EMSG_WRITE_FAILED, outputBean.getCellFormatOutputFile())); 
            throw new UnsupportedEncodingException(uce.getMessage());
        } catch (Exception e)  { 
            // Every other exception, including header failures, is logged and replaced by a
            // BatchOperationsGetException whose message is the raw key.
            logger.error(e);
            logger.error(BatchOperationsUtil.generateErrorMsg(EMSG_WRITE_FAILED, outputBean.getCellFormatOutputFile())); 
            throw new BatchOperationsGetException(EMSG_GET_CELLFORMAT_FILE);
        }
    }

    /**
     * write Cell Format Output Header
     * @param outputBean
     * @param cellFormatWriter
     * @throws BatchOperationsGetException
     * @throws Exception
     */
    public static void writeCellFormatHeader(BatchOutputSPMDataBean outputBean, CSVWriter cellFormatWriter) throws BatchOperationsGetException, Exception {
        // The flag lives on the shared output bean and is set only after writeHeader succeeds, so
        // a failed attempt lets a later element retry the header.
        if (!outputBean.isDidWriteCellFormatHeader()) {
            // Only write the output file headers once...
            writeHeader(cellFormatWriter);
            outputBean.setDidWriteCellFormatHeader(true);
        }
    }

    /**
     * Open the output data file
     * @param outputBean
     * @param outputBroker
     * @return
     * @throws Exception
     */
    public static CSVWriter openCellFormatOutputFile(BatchOutputSPMDataBean outputBean, 
    		BatchOutputFileBroker outputBroker) throws Exception {
        // Slot 6 holds the cell format writer. It is created on first use with the data bean's
        // input encoding, stored in the bean, and returned unchanged on every later call.
        CSVWriter cellFormatWriter = outputBean.getWriter(6);
        if (cellFormatWriter == null) {
        	cellFormatWriter = BatchOperationsGetUtil.getWriter(outputBroker, 6, RB.getString(EMSG_GET_CELLFORMAT_FILE),
            		outputBean.getDataBean().getInputEncoding());
            outputBean.setWriter(6, cellFormatWriter);
        }
        return cellFormatWriter;
    }

    /**
     * Write header
     * @param writer
     * @throws BatchOperationsGetException
     */
    public static void writeHeader(CSVWriter writer) throws BatchOperationsGetException {
        try {
            // Passes false to BatchCellFormatFileIO.writeCellFormatHeader; any exception is logged
            // and wrapped using the resolved error text.
            BatchCellFormatFileIO.writeCellFormatHeader(writer, false);
        } catch (Exception e) {
            logger.error(e);
            throw new BatchOperationsGetException(RB.getString(EMSG_GET_CELLFORMAT_FILE));
        }
    }
    
}
