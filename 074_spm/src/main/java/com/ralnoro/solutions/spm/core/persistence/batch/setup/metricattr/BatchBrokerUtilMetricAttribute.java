package com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchMetricAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr.v54.BatchMetricAttributeFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.version.BatchVersionUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Utility class for Define Metric Attribute batch functions
 * 
 * 
 */
public class BatchBrokerUtilMetricAttribute {
  /**
   * Shared by the metric-attribute methods below: it is the resource key of the object type,
   * passed to the operation-code lookup, the token-count check and the not-found exceptions.
   */
  private static Logger logger = Logger
      .getLogger(BatchBrokerUtilMetricAttribute.class.getName());
  private static final String MA_OBJECT = "bmf.object.type.metric.attribute.txt";

  /**
   * Wrapper for processing Metric Attribute Create operations, including
   * getting bean data from input, additional data validation and the actual
   * attempt to create the Metric Attribute.
   * 
   * 
   * @param tok
   *          the string token array
   * @param currencyCodes
   *          the list of defined currency codes
   * @param setupBean
   *          the parent setup bean to put the metric attribute bean into
   * @param dataBean
   *          the data bean used for batch loading
   * @param operationsBroker
   *          the operations broker used for processing
   * @param errorBroker
   *          the error broker for writing errors
   * @throws BatchIgnoreExceptionException
   *           ignore exception thrown
   * @throws IOException
   *           i/o exception thrown
   * @throws SPMException
   *           spm exception thrown
   */
  public static void processMetricAttrCreate(String[] tok,
      String[] currencyCodes, BatchSetupBean setupBean,
      BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException, IOException, SPMException {
    boolean debug = logger.isDebugEnabled();
    if (debug) {
      logger.debug(BatchOperationsUtil
          .generateInfoMsg("bmf.imsg.process.start.fmt",
              RB.getString("bmf.object.type.metric.attribute.txt")));
    }
    // The input file version picks the parser. Version 1 uses the v54 classes and checks currency
    // codes; version 2 uses the v53 classes, which take no currency codes. Any other version skips
    // parsing and validation and still reaches the create call.
    switch (dataBean.getVersionIn()) {
    case 1:
      // PARSE DATA AND ENSURE DATA IN TOKENS IS CORRECT TYPE/FORMAT
      BatchMetricAttributeFileIO.parseNewMetricAttrData(debug, tok,
          setupBean, dataBean, errorBroker);

      // ADDITIONAL VALIDATION
      BatchMetricAttributeFileIO.additionalValidationCreate(setupBean,
          currencyCodes, dataBean.getSetupData(), operationsBroker,
          dataBean, errorBroker);
      break;

    // The v53 additionalValidationCreate has no currency-code parameter, so currencyCodes is not
    // used on this path.
    case 2:
      // PARSE
      com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr.v53.BatchMetricAttributeFileIO
          .parseNewMetricAttrData(debug, tok, setupBean, dataBean,
              errorBroker);

      // ADDITIONAL VALIDATION
      com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr.v53.BatchMetricAttributeFileIO
          .additionalValidationCreate(setupBean,
              dataBean.getSetupData(), operationsBroker, dataBean,
              errorBroker);
      break;
    default:
      break;
    }

    // CREATE
    BatchMetricAttributeBuilder.createMetricAttribute(setupBean,
        operationsBroker, dataBean, errorBroker);
    if (debug) {
      logger.debug(BatchOperationsUtil
          .generateInfoMsg("bmf.imsg.process.end.fmt",
              RB.getString("bmf.object.type.metric.attribute.txt")));
    }
  }

  /**
   * wrapper for processing Metric Attribute Modify operations
   * 
   * 
   * @param tok
   *          the string token array
   * @param currencyCodes
   *          the list of defined currency codes
   * @param lineNumber
   *          the number of the line being processed
   * @param columnDefinitions
   *          list of column definitions
   * @param dataBean
   *          the data bean used for batch loading
   * @param operationsBroker
   *          the operations broker used for processing
   * @param errorBroker
   *          the error broker for writing errors
   * @throws BatchIgnoreExceptionException
   *           ignore exception thrown
   * @throws IOException
   *           i/o exception thrown
   * @throws SPMException
   *           spm exception thrown
   */
  public static void processMetricAttrModify(String[] tok,
      String[] currencyCodes, int lineNumber, List columnDefinitions,
      BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException, IOException, SPMException {
    // Read once and passed to the parsers. The start and end log messages below query the logger
    // again instead of reusing it.
    boolean debug = logger.isDebugEnabled();

    // get the operation code; operation code 5 is not processed
    int operationCode = BatchOperationsFileIO.getOperationCode(MA_OBJECT,
        tok[1], "bmf.header.operation.code.txt", errorBroker);

    // Lines with operation code 5 are skipped entirely: nothing is parsed, validated or changed,
    // and no error is written.
    if (operationCode != 5) {
      if (logger.isDebugEnabled()) {
        logger.debug(BatchOperationsUtil.generateInfoMsg(
            "bmf.imsg.process.start.fmt",
            RB.getString("bmf.object.type.metric.attribute.txt")));
      }

      // CHECK TOKEN COUNT
      int mincols = BatchVersionUtil.determineTokenCount(
          dataBean.getVersionIn(), 6, 1);
      // The required token count depends on the input version. The error broker is given the same
      // count right after, so that error reports line up with this object's columns.
      BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.setup.txt",
          MA_OBJECT, mincols, errorBroker);

      // SETUP THE ERROR BROKER FOR THIS OBJECT
      errorBroker.setCurrentTokenLength(mincols);

      // SETUP FOR OBJECT PROCESSING
      BatchSetupBean setupBean = new BatchSetupBean(lineNumber, 6);
      // The version dispatch matches processMetricAttrCreate: version 1 uses v54 and checks
      // currency codes, version 2 uses v53. Any other version leaves setupBean unparsed and still
      // calls modifyMetricAttribute.
      switch (dataBean.getVersionIn()) {
      case 1:
        // PARSE DATA AND ENSURE DATA IN TOKENS IS CORRECT TYPE/FORMAT
        BatchMetricAttributeFileIO.parseModifyMetricAttrData(debug, tok,
            operationCode, dataBean.isMigrate(), setupBean, errorBroker);

        // ADDITIONAL VALIDATION
        BatchMetricAttributeFileIO.additionalValidationModify(setupBean,
            currencyCodes, columnDefinitions, dataBean.getSetupData(),
            operationsBroker, dataBean, errorBroker);
        break;
      case 2:
        // PARSE
        com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr.v53.BatchMetricAttributeFileIO
            .parseModifyMetricAttrData(debug, tok, operationCode, dataBean
                .isMigrate(), setupBean, errorBroker);

        // ADDITIONAL VALIDATION
        com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr.v53.BatchMetricAttributeFileIO
            .additionalValidationModify(setupBean, columnDefinitions,
                dataBean.getSetupData(), operationsBroker, dataBean,
                errorBroker);
        break;
      default:
        break;
      }

      // MODIFY
      BatchMetricAttributeBuilder.modifyMetricAttribute(setupBean,
          operationsBroker, dataBean, errorBroker);

      // TURN OFF THE TOKEN LENGTH
      errorBroker.setCurrentTokenLength(-1);
      // The token length is reset to -1 only on the normal path. If parsing, validation or the
      // modify throws, the broker keeps this object's length.
      if (logger.isDebugEnabled()) {
        logger.debug(BatchOperationsUtil.generateInfoMsg(
            "bmf.imsg.process.end.fmt",
            RB.getString("bmf.object.type.metric.attribute.txt")));
      }
    }
  }

  /**
   * Find a metric attribute bean in the setup list, return it
   * 
   * 
   * @param refnum
   *          the row reference number to look for
   * @param setupList
   *          the list of setup beans from the batch load input
   * @return the metric attribute bean associated with the refnum. Null if
   *         not found
   */
  public static BatchMetricAttributeBean getMetricAttrBeanFromList(int refnum,
      ArrayList setupList) {
    // mBean is only returned when found is true, because it may still hold the last non-matching
    // metric attribute bean when the loop ends.
    BatchMetricAttributeBean mBean = null;
    boolean found = false;

    // SCROLL THROUGH THE SETUP LIST, FIND THE METRIC ATTR WITH REFNUM
    Iterator iter = setupList.iterator();
    // Stops at the first match, so when several beans share a refnum the earliest one in the list
    // wins.
    while (iter.hasNext() && (!found)) {
      BatchSetupBean setupBean = (BatchSetupBean) iter.next();
      // Object type 6 marks a metric attribute setup bean; beans of other types are skipped
      // without being cast to metric attribute beans.
      if (setupBean.getSpmObject() == 6) {
        mBean = setupBean.getMetricAttrBean();
        if (mBean.getRefNumber() == refnum) {
          found = true;
        }
      }
    }
    if (found) {
      return mBean;
    } else {
      return null;
    }
  }

  /**
   * Find the metric attribute corresponding to a metric attribute name
   * 
   * 
   * @param mBean
   *          the metric attribute bean to get the metric attribute for
   * @param operationsBroker
   *          the operations broker to get the metric attribute with
   * @param template
   *          the template for the list of metric attributes
   * @param cultureId
   *          the culture id for the template
   * @param errorBroker
   *          the error broker to report failures and set current line num
   * @return the metric attribute with the name specified by the mBean
   * @throws IOException
   *           i/o exception thrown
   * @throws BatchIgnoreExceptionException
   *           ignore exception thrown
   */
  public static ColumnDefinition getMetricAttributeForName(
      BatchMetricAttributeBean mBean, OperationsObjectBroker operationsBroker,
      Template template, String cultureId, BatchOperationsErrorBroker errorBroker)
      throws IOException, BatchIgnoreExceptionException {
    boolean err = false;
    ColumnDefinition current = null;
    List maTypes = null;

    // get all the metric Attributes for this template
    try {
      // Any lookup failure is logged and then handled the same way as an empty result: it ends in
      // BatchIgnoreExceptionException, not the original exception.
      maTypes = operationsBroker
          .getColumnDefinitionOperation().getColumnDefsForTemplateId(
              template.getId());
    } catch (Exception e) {
      logger.error(e);
      err = true;
    }
    if (!err && !((maTypes == null) || (maTypes.isEmpty()))) {
      String name = mBean.getMetricAttributeName();
      int len = maTypes.size();
      boolean found = false;
      for (int i = 0; (i < len) && (!found); i++) {
        current = (ColumnDefinition) maTypes.get(i);
        // The name is matched without regard to case and in the given culture only. For example,
        // "Revenue" matches "REVENUE". The first match in list order is returned.
        if (current.getName(cultureId).equalsIgnoreCase(name)) {
          found = true;
        }
      }
      if (!found) {
        try {
          // The not-found exception is created only so that it gets logged. The caller receives a
          // BatchIgnoreExceptionException that carries no message.
          throw new BatchObjectNotFoundException(MA_OBJECT, MA_OBJECT,
              "bmf.imsg.while.mattrs.txt", errorBroker
                  .getCurrentLineNumber());
        } catch (BatchObjectNotFoundException bonf) {
          logger.error(bonf);
          throw new BatchIgnoreExceptionException();
        }
      } else {
        return current;
      }
    } else {
      // Reached when the lookup failed or the template has no metric attributes. Both cases are
      // reported the same way as a name that did not match.
      try {
        throw new BatchObjectNotFoundException(MA_OBJECT, MA_OBJECT,
            "bmf.imsg.while.mattrs.txt", errorBroker
                .getCurrentLineNumber());
      } catch (BatchObjectNotFoundException bonf) {
        logger.error(bonf);
        throw new BatchIgnoreExceptionException();
      }
    }
  }

  /**
   * Get the metric attribute corresponding to a metric attribute id
   * 
   * 
   * @param id
   *          id of the metric attribute
   * @param dataFile
   *          the file being processed
   * @param operationsBroker
   *          the operations broker to get the metric attribute with
   * @param errorBroker
   *          the error broker to report failures and set current line num
   * @return the metric attribute with the specified id, null if it could
   *         not be retrieved
   * @throws IOException
   *           i/o exception thrown
   * @throws BatchIgnoreExceptionException
   *           ignore exception thrown
   */
  public static ColumnDefinition getMetricAttributeForId(String id,
      String dataFile, OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker) throws IOException,
      BatchIgnoreExceptionException {
    // Unlike the lookup by name, failures here are only logged and the method returns null.
    // Callers must handle null, not an exception.
    ColumnDefinition colDef = null;
    try {
      colDef = operationsBroker.getColumnDefinitionOperation()
          .getColumnDefinitionForId(id);
    } catch (Exception e) {
      logger.error(e);
    }
    return colDef;
  }

}
