/*
 * Writes one element's per-column cell results as CSV rows into the batch get cell output file.
 * outputForElement loads the element's columns through the operations broker. Only when there is
 * at least one column does it open the cell writer, write the header and then write the rows, in
 * that order. The writer lives in slot 3 of the shared output bean and so does the header flag, so
 * repeated calls for many elements append to one file under a single header. Encoding failures
 * surface as UnsupportedEncodingException, and every other failure is logged and rethrown as
 * BatchOperationsGetException.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.cell.BatchCellOutput;
import com.ralnoro.solutions.spm.core.persistence.batch.cell.BatchGetCellData;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGetUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Writes element column data for element passed in
 */
public class OutputCellData {
    // Logger
    private static Logger logger = Logger.getLogger(OutputCellData.class.getName());
    
    public static final String OUTPUT_FILE = "bmf.object.output.file.cell.txt"; 
    
    /**
     * Message keys that BatchOperationsUtil formats with the cell output file name, for the debug
     * begin and end lines and for the failure log line.
     */
    private static final String IMSG_BEGIN_WRITE = "bmf.imsg.get.init.writer.begin.output.fmt";
    private static final String IMSG_END_WRITE = "bmf.imsg.get.init.writer.end.output.fmt";
    private static final String EMSG_WRITE_FAILED = "bmf.emsg.get.output.error.fmt"; 
    /**
     * Used raw as the thrown exception message in outputForElement, and resolved through RB for
     * the writer factory and for header failures.
     */
    public static final String EMSG_GET_CELL_FILE = "bmf.emsg.get.error.outputfile.cell.txt";

    /**
     * Write out SPM data for a single Element
     * @param element
     * @param firstElementBean (element we use to copy results to)
     * @param outputBean
     * @param outputBroker
     * @param cacheBean
     * @param displayShort
     * @throws BatchOperationsGetException
     * @throws UnsupportedEncodingException
     */
    public static void outputForElement(Element element, BatchElementBean firstElementBean, BatchOutputSPMDataBean outputBean,
    		BatchOutputFileBroker outputBroker, BatchCacheBean cacheBean, boolean displayShort, OperationsObjectBroker operationsBroker) throws BatchOperationsGetException, UnsupportedEncodingException {
        // Not closed here: the writer is held by the output bean so later elements can keep
        // writing to the same file.
        CSVWriter cellWriter = null;
        // The begin message is only formatted when the bean's debug flag is set.
        try {if (outputBean.isDebug())logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_BEGIN_WRITE, outputBean.getCellOutputFile()));
    		
            // A null or empty column list means no file is opened and no header is written, so an
            // element without columns leaves the cell file untouched.
            List elementColumns = operationsBroker.getElementColumnOperation().getElementColumnsForElementId(element.getId());
            if (elementColumns != null && !elementColumns.isEmpty()) {
                // Open the Cell File
                cellWriter = openCellOutputFile(outputBean, outputBroker);
                // Output the Header
                writeCellHeader(outputBean, cellWriter);
                // Output the data
                outputCellData(outputBean, cellWriter, element, firstElementBean, elementColumns, outputBean.getTemplate().getDefaultCultureId(), operationsBroker, cacheBean, displayShort, outputBean.getErrorBroker());
            }
        	
            if (outputBean.isDebug())logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_END_WRITE, outputBean.getCellOutputFile()));
        } catch (UnsupportedEncodingException uce) {
            // The exception is rethrown as a new UnsupportedEncodingException carrying only the
            // message, which keeps encoding failures apart from the generic path below.
            logger.error(uce);
            logger.error(BatchOperationsUtil.generateErrorMsg(EMSG_WRITE_FAILED, outputBean.getCellOutputFile())); 
            throw new UnsupportedEncodingException(uce.getMessage());
        } catch (Exception e)  { 
            // Any other failure, including a BatchOperationsGetException from writeHeader, is
            // logged with the file name and replaced by a BatchOperationsGetException whose
            // message is the key itself rather than resolved text.
            logger.error(e);
            logger.error(BatchOperationsUtil.generateErrorMsg(EMSG_WRITE_FAILED, outputBean.getCellOutputFile())); 
            throw new BatchOperationsGetException(EMSG_GET_CELL_FILE);
        }
    }

    /**
     * Output Cell data for a single element
     * @param outputBean
     * @param writer
     * @param element
     * @param eBean
     * @param cultureId
     * @throws Exception
     */
    public static void outputCellData(BatchOutputSPMDataBean outputBean, CSVWriter writer, Element element, BatchElementBean eBean, 
            List elementColumns, String cultureId, OperationsObjectBroker operationsBroker, BatchCacheBean cacheBean, boolean displayShort, BatchOperationsErrorBroker errorBroker) throws Exception {
        // The same empty check as outputForElement is repeated here because this method is public;
        // with no columns nothing is written.
        if (elementColumns != null && !elementColumns.isEmpty()) {
            // Headers and the data bean are read once and reused for every column row.
            String headers[] = outputBean.getHeaders();
            BatchDataBean dataBean = outputBean.getDataBean();
            for (Iterator iter = elementColumns.iterator(); iter.hasNext();) {
                ElementColumn elementColumn = (ElementColumn)iter.next();
                // Builds the bean for one column in the given culture, which outputForElement
                // takes from the template's default; a null result skips that column and writes no
                // row.
                BatchCellBean bBean = BatchGetCellData.getCellBean(outputBean, elementColumn, element, eBean, cultureId, cacheBean, displayShort, operationsBroker, errorBroker);
                if (bBean != null) BatchCellOutput.writeElementCellResultsData(outputBean, writer, dataBean, headers, bBean, displayShort);
            }
        }
    }

    /**
     * Open the output data file
     * @param outputBean
     * @param outputBroker
     * @return
     * @throws Exception
     */
    public static CSVWriter openCellOutputFile(BatchOutputSPMDataBean outputBean, BatchOutputFileBroker outputBroker) throws Exception {
        // Slot 3 of the output bean holds the cell writer. The first call creates it through the
        // broker with the data bean's input encoding and stores it, and later calls return that
        // stored writer. For example, ten elements all write into one file.
        CSVWriter cellWriter = outputBean.getWriter(3);
        if (cellWriter == null) {
            cellWriter = BatchOperationsGetUtil.getWriter(outputBroker, 3, RB.getString(EMSG_GET_CELL_FILE), outputBean.getDataBean().getInputEncoding());
            outputBean.setWriter(3, cellWriter);
        }
        return cellWriter;
    }

    /**
     * write Cell Output Header
     * @param outputBean
     * @param cellWriter
     * @throws BatchOperationsGetException
     * @throws Exception
     */
    public static void writeCellHeader(BatchOutputSPMDataBean outputBean, CSVWriter cellWriter) throws BatchOperationsGetException, Exception {
        // The flag sits on the shared output bean, so only the first call that reaches here writes
        // the header. It is set only after writeHeader returns, which means a failed header write
        // leaves it false.
        if (!outputBean.isDidWriteCellHeader()) {
            // Only write the output file headers once...
            writeHeader(cellWriter);
            outputBean.setDidWriteCellHeader(true);
        }
    }

    /**
     * Write header
     * @param writer
     * @throws BatchOperationsGetException
     */
    public static void writeHeader(CSVWriter writer) throws BatchOperationsGetException {
        try {
            // Passes false to BatchCellOutput.writeCellHeader; any exception is logged and wrapped
            // using the resolved error text.
            BatchCellOutput.writeCellHeader(writer, false);
        } catch (Exception e) {
            logger.error(e);
            throw new BatchOperationsGetException(RB.getString(EMSG_GET_CELL_FILE));
        }
    }
    
}
