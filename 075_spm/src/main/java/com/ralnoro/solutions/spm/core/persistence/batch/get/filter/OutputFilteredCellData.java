/*
 * Writes the cell data and cell formats of one element to their batch output files during a
 * filtered get. outputForElement first loads the element's columns for the output bean's time
 * periods and, if there are any, opens the cell file, writes its header and hands the rows to the
 * cell operation. It then walks the same columns and, for each one that has cell formats, opens
 * the cell-format file, writes its header and writes each format bean. Any failure is logged and
 * turned into a single BatchOutputFileException whose message is localized with the operations
 * broker's locale.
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
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGetUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.get.writer.OutputCellData;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Has no state of its own; everything it needs comes from the beans and brokers passed to
 * outputForElement.
 */
public class OutputFilteredCellData {

   private static Logger logger = Logger.getLogger(OutputCellData.class.getName());

   private static final String CELL_FILE = "bmf.object.output.file.cell.txt";
   private static final String OBJ_CELL = "bmf.object.type.cell.txt";
   private static final String EMSG_OUTPUT = "bmf.emsg.filter.output.data.error.fmt";


    /**
     * Output depends on outputBean's date range, because only columns in its time periods are
     * written; firstElementBean is handed on unchanged to the cell operation.
     */
    public static void outputForElement(Element element,
                                        BatchOutputSPMDataBean outputBean,
                                        BatchElementBean firstElementBean,
                                        BatchOutputFileBroker outputBroker,
                                        BatchCacheBean cacheBean,
                                        OperationsObjectBroker operationsBroker) throws BatchOutputFileException
    {
          
      // The culture comes from the template's default, not from the broker's locale, which is used
      // only for error text.
      String cultureId = outputBean.getTemplate().getDefaultCultureId();
      BatchDataBean dataBean = outputBean.getDataBean();
      boolean displayShort = outputBean.isDisplayShort();
      try {
        
          // This list drives both outputs: the cell rows written below and the set of columns
          // whose formats are looked up.
          List validCellsOfElement = operationsBroker.getElementColumnOperation()
                                     .getElementColumnsForElementTimePeriods(element, outputBean.getTimePeriodsForDateRange()); 
          
          // With a null or empty list the cell file is neither opened nor given a header.
          if ((validCellsOfElement != null) && (!validCellsOfElement.isEmpty()))
          {
            CSVWriter cellWriter = BatchOperationsGetUtil.openCellOutputFile(outputBean, outputBroker);
            BatchOperationsGetUtil.writeCellHeader(outputBean, cellWriter);
            operationsBroker.getBMFElementCellOperation().outputCellData(outputBean, cellWriter,
                  element, firstElementBean,
            validCellsOfElement, cultureId, operationsBroker, cacheBean,
            displayShort, outputBean.getErrorBroker());

          }
          
          //write the cell formats of each element column that has any
          if (validCellsOfElement != null)
          {
          // Iterates only when the list is non-null; an empty list makes the loop run zero times,
          // so no format file is opened.
          Iterator iter = validCellsOfElement.iterator();
          while(iter.hasNext()) {
              ElementColumn eCol = (ElementColumn) iter.next();
              // Formats are looked up per column, by element id and column id, so a column with no
              // formats is skipped without opening the format file.
              List validCellFormatsOfElement = operationsBroker.getBMFCellFormatOperations().getCellFormats(outputBean, element.getId(), eCol.getColumnId(), operationsBroker, outputBean.getErrorBroker());
              
              if ((validCellFormatsOfElement != null) &&
                      (!validCellFormatsOfElement.isEmpty()))
                {
                  // The format file is opened and its header written once for each column that has
                  // formats, before that column's beans are written.
                  CSVWriter cellFormatWriter = BatchOperationsGetUtil.openCellFormatOutputFile(outputBean, outputBroker);
                  BatchOperationsGetUtil.writeCellFormatHeader(outputBean, cellFormatWriter);
                  Iterator iter2 = validCellFormatsOfElement.iterator();
                  while (iter2.hasNext())
                  {
                    BatchCellFormatBean cfBean = (BatchCellFormatBean) iter2.next();
                    BatchCellFormatFileIO.writeElementCellFormatData(cellFormatWriter,
                        dataBean, outputBean.getHeaders(), cfBean);
                  }                 
                }              
          }
          }
                            
      }
      catch(Exception e)
     {
       // The original exception is only logged; the thrown exception carries just the localized
       // object-type and file names.
       logger.error(e);
       throw new BatchOutputFileException(BatchOperationsUtil.generateErrorMsg(EMSG_OUTPUT,
                                                      RB.getString(OBJ_CELL, operationsBroker.getLocale()),
                                                      RB.getString(CELL_FILE, operationsBroker.getLocale())));
     }
    }
}
