package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchElementFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.filter.OutputFilteredCellData;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchCacheManager;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class handles the output of the element data and the element related
 * data (cells, attributes, formulas, etc)
 */
public class OutputElementData {

  private static Logger logger = Logger.getLogger(OutputElementData.class.getName());

  public static final String EMSG_GET_ELEMENT_FILE = "bmf.emsg.get.error.outputfile.element.txt";

  /**
   * handles the output of data for an element container (scorecard or element
   * container)
   * 
   * @param outputBean
   * @param containerId
   * @param containerName
   * @param elementWriter
   * @param eData
   * @param cacheBean
   * @param displayShort
   * @throws BatchOperationsGetException
   */
  public static void outputForContainer(BatchOutputSPMDataBean outputBean,
                                        String containerId,
                                        String containerName,
                                        CSVWriter elementWriter,
                                        List eData,
                                        BatchCacheBean cacheBean,
                                        boolean displayShort,
                                        OperationsObjectBroker operationsBroker) throws BatchOperationsGetException {
    // A null or empty element list writes nothing and throws nothing, so callers need not check
    // before calling.
    if (eData != null && !eData.isEmpty()) {
      if (logger.isDebugEnabled()) {
        logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.getting.elements.fmt", containerId));
      }
      // Any failure while writing elements, attributes or cells is logged and rethrown as one
      // BatchOperationsGetException carrying the localized element-file message; the original
      // exception is not chained.
      try {
        processByElement(eData, outputBean, operationsBroker, elementWriter, containerName, cacheBean, displayShort);
      } catch (Exception e) {
        logger.error(e);
        throw new BatchOperationsGetException(RB.getString(EMSG_GET_ELEMENT_FILE));
      }
    }
  }

  /**
   * handles the output for each element of the container
   * 
   * @param eData
   * @param outputBean
   * @param operationsBroker
   * @param elementWriter
   * @param containerName
   * @param cacheBean
   * @param displayShort
   * @throws Exception
   */
  private static void processByElement(List eData,
                                       BatchOutputSPMDataBean outputBean,
                                       OperationsObjectBroker operationsBroker,
                                       CSVWriter elementWriter,
                                       String containerName,
                                       BatchCacheBean cacheBean,
                                       boolean displayShort) throws Exception {
    boolean debug = logger.isDebugEnabled();

    // The counter i counts every element, including those skipped below, so debug messages number
    // elements by list position, not by rows written.
    Iterator iter = eData.iterator();
    int i = 0;

    while (iter.hasNext()) {
      if (debug) {
        logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.get.element.fmt", Integer.toString(i)));
      }

      Element element = (Element) iter.next();
      String periodTypeName = element.getPeriodType();
      // The returned flag is true when the period type is null; the call also records the period
      // type in cacheBean for later lookups.
      boolean isNullPeriodType = BatchCacheManager.cachePeriodTypeByPeriodId(periodTypeName, cacheBean);
      // only process elements that have a non-null period type;
      // elements whose period type is null cannot be saved
      // and are skipped
      if (!(isNullPeriodType)) {
        // Skipped elements produce no element, attribute or cell rows at all.
        processElement(element, outputBean, elementWriter, containerName, cacheBean, displayShort, operationsBroker);
      }

      i++;
    }
  }

  /**
   * runs all of the outputs for the element (element and attributes
   * 
   * @param element
   * @param outputBean
   * @param elementWriter
   * @param containerName
   * @param cacheBean
   * @param displayShort
   * @throws Exception
   */
  private static void processElement(Element element,
                                     BatchOutputSPMDataBean outputBean,
                                     CSVWriter elementWriter,
                                     String containerName,
                                     BatchCacheBean cacheBean,
                                     boolean displayShort,
                                     OperationsObjectBroker operationsBroker) throws Exception {
	  BatchOutputFileBroker outputBroker=   outputBean.getOutputBroker();
	  
    // element batch bean
    List elementBeans = operationsBroker.getBMFElementOperation().getElementBeans(element, outputBean.getDataBean(), operationsBroker, outputBean.getTemplate(),
        outputBean.getProject().getId(), cacheBean, displayShort, outputBean.getErrorBroker());
    // With no element beans there is no first bean to attach attributes and cells to, so the
    // element is dropped entirely.
    if (elementBeans.isEmpty()) {
      return;
    }

    // A dynamic element may yield several beans; every one is written to the element file, but
    // attributes and cells below are written once, against the first bean only.
    BatchElementBean firstElementBean = outputElements(elementWriter, elementBeans, containerName, outputBean);

    OutputAttributeData.doAttributes(element, outputBean, outputBroker, firstElementBean, displayShort);

    // output cells only if they are not already filtered by context
    if (!(outputBean.isFiltered())) {
      OutputCellData.outputForElement(element, firstElementBean, outputBean, outputBroker, cacheBean, displayShort, operationsBroker);
      OutputCellFormatData.outputForElement(element, outputBean, outputBroker, operationsBroker);
    } else {
      OutputFilteredCellData.outputForElement(element, outputBean, firstElementBean, outputBroker, cacheBean, operationsBroker);
    }
  }

  /**
   * writes out the data for a particular element to the result_element file
   * 
   * @param writer
   * @param elementBeans
   * @param containerName
   * @param outputBean
   * @return
   */
  private static BatchElementBean outputElements(CSVWriter writer,
                                                 List elementBeans,
                                                 String containerName,
                                                 BatchOutputSPMDataBean outputBean) throws Exception {
    String[] headers = outputBean.getHeaders();
    StringBuilder utilBuffer = outputBean.getUtilBuffer();

    BatchDataBean dataBean = outputBean.getDataBean();

    // Stays null only when elementBeans is empty, which processElement rules out before calling.
    BatchElementBean firstElementBean = null;
    Iterator iter = elementBeans.iterator();
    boolean first = true;

    // for each element of a dynamic element, print them out
    while (iter.hasNext()) {
      BatchElementBean elementBean = (BatchElementBean) iter.next();
      // The container name is set on each bean before writing, so every row of a dynamic element
      // carries it.
      elementBean.setContainerName(containerName);

      if (first) {
        firstElementBean = elementBean;
        first = false;
      }

      BatchElementFileIO.writeElementResultsData(writer, headers, dataBean, elementBean, utilBuffer);
    }

    return firstElementBean;
  }
}
