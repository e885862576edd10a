/*
 * Turns metric attribute rows from a batch spreadsheet into changes, and metric attribute
 * definitions back into beans. For create and modify, a row's token array is parsed into a setup
 * bean, then validated, and only then handed to the metric attribute operation from the operations
 * broker; later steps read what earlier ones stored, so the order matters. Setup beans for metric
 * attributes carry object type 6, which the list lookup relies on. The remaining methods find an
 * attribute bean by reference number, or a column definition by localized name within a template
 * or by id. The error broker is shared state that records the current token length and supplies
 * the line number for errors.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchMetricAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.cellformat.BatchBrokerUtilCellFormat;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Holds only static methods; the logger is the only class-level state.
 */
public class BatchBrokerUtilMetricAttribute {

    //logging utilities
    private static Logger logger = Logger.getLogger(BatchBrokerUtilMetricAttribute.class.getName());

    //Constants
    private static final String MA_OBJECT = "bmf.object.type.metric.attribute.txt"; //$NON-NLS-1$

    /**
     * This method does all of the work to create a metric attribute from the spreadsheet.
     *
     * @param tok
     * @param setupBean
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     * @throws SPMException
     */
    public static void processMetricAttrCreate(String[] tok,
                                               BatchSetupBean setupBean,
                                               BatchDataBean dataBean,
                                               OperationsObjectBroker operationsBroker,
                                               BatchOperationsErrorBroker errorBroker) throws
            BatchIgnoreExceptionException, IOException, SPMException {

        // Checked once and passed to every step so they all use the same debug setting.
        boolean debug = logger.isDebugEnabled();

        // Parsing fills the setup bean and the data bean; the validation below reads
        // dataBean.getSetupData(), so it must come after this call.
        BatchMetricAttributeFileIO.parseNewMetricAttrData(debug, tok, setupBean, dataBean, errorBroker);
        BatchMetricAttributeFileIO.additionalValidationCreate(setupBean,
                                                              dataBean.getSetupData(),
                                                              operationsBroker,
                                                              dataBean,
                                                              errorBroker);
        // Reached only if neither parsing nor validation threw, so the create operation sees a
        // fully validated bean.
        operationsBroker.getBMFMetricAttrOperation().createMetricAttribute(debug,
                                                                           setupBean,
                                                                           operationsBroker,
                                                                           dataBean,
                                                                           errorBroker);
    }

    /**
     * This method does all of the work to modify a metric attribute from the spreadsheet.
     *
     * @param tok
     * @param lineNumber
     * @param columnDefinitions
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     * @throws SPMException
     */
    public static void processMetricAttrModify(String[] tok,
                                               int lineNumber,
                                               List columnDefinitions,
                                               BatchDataBean dataBean,
                                               OperationsObjectBroker operationsBroker,
                                               BatchOperationsErrorBroker errorBroker) throws
            BatchIgnoreExceptionException, IOException, SPMException {

        boolean debug = logger.isDebugEnabled();
        // The operation code comes from the second token, so tok must hold at least two elements.
        int operationCode =
                BatchOperationsFileIO.getOperationCode(MA_OBJECT,
                                                       tok[1],
                                                       "bmf.header.operation.code.txt",
                                                       errorBroker);
        // For operation code 5, the row is skipped: nothing is parsed or changed and no error is
        // raised here.
        if (operationCode != 5) {
            // first check to see if the correct number of columns have been parsed
            BatchOperationsUtil.checkTokenCount(6,
                                                tok,
                                                MA_OBJECT,
                                                13,
                                                errorBroker);
            // Tells the error broker that this row uses the 13-column layout while its errors are
            // reported.
            errorBroker.setCurrentTokenLength(13);

            // Each modify row gets its own setup bean, tagged with the row's line number and
            // object type 6.
            BatchSetupBean setupBean = new BatchSetupBean(lineNumber, 6);

            // Parsing takes the operation code and the migrate flag, so the fields it reads can
            // depend on both.
            BatchMetricAttributeFileIO.parseModifyMetricAttrData(debug,
                                                                 tok,
                                                                 operationCode,
                                                                 dataBean.isMigrate(),
                                                                 setupBean,
                                                                 errorBroker);
            // Unlike the create path, validation here also gets the column definitions.
            BatchMetricAttributeFileIO.additionalValidationModify(setupBean,
                                                                  columnDefinitions,
                                                                  dataBean.getSetupData(),
                                                                  operationsBroker,
                                                                  dataBean,
                                                                  errorBroker);
            // As with create, this runs only after parsing and validation return normally.
            operationsBroker.getBMFMetricAttrOperation().modifyMetricAttribute(debug,
                                                                               setupBean,
                                                                               operationsBroker,
                                                                               dataBean,
                                                                               errorBroker);
            // Resets the token length to -1 once the row completes. This line is reached only when
            // no earlier step throws.
            errorBroker.setCurrentTokenLength(-1);

        }
    }

    /**
     * Builds a display-ready setup bean of type 6 from an existing column definition. The name is
     * taken in the given culture. Alignment (category 0) and the text and background colors
     * (category 2) are turned into display text through the data bean's lookup tables, and text
     * style uses its own helper. displayShort chooses the short or long form of each value.
     */
    public static BatchSetupBean getMetricAttrBean(String templateId, String cultureId, ColumnDefinition mattr,
                                                   boolean displayShort, BatchDataBean dataBean) {

        BatchSetupBean setupBean = new BatchSetupBean();
        BatchMetricAttributeBean mBean = new BatchMetricAttributeBean();

        // Type 6 is what getMetricAttrBeanFromList checks for, so beans built here can be found by
        // it.
        setupBean.setSpmObject(6);

        mBean.setId(mattr.getId());
        mBean.setMetricAttributeName(mattr.getName(cultureId));
        mBean.setFormat(mattr.getFormat());
        mBean.setFormatType(mattr.getFormatType());
        mBean.setWidth(mattr.getWidth());
        mBean.setDecimalWidth(mattr.getDecimalWidth());
        mBean.setAlignment(BatchBrokerUtilCellFormat.getDisplayValue(0,
                                                                     mattr.getAlignment(),
                                                                     displayShort,
                                                                     dataBean.getFormatAlignment()));
        mBean.setTextStyle(BatchBrokerUtilCellFormat.getTextStyleDisplayValue(mattr.getTextStyle(),
                                                                              dataBean.getTextStyles(),
                                                                              dataBean.getUtilBuffer(),
                                                                              displayShort));
        mBean.setTextColor(BatchBrokerUtilCellFormat.getDisplayValue(2,
                                                                     mattr.getTextColor(),
                                                                     displayShort,
                                                                     dataBean.getFormatColors()));
        mBean.setBackgroundColor(BatchBrokerUtilCellFormat.getDisplayValue(2,
                                                                           mattr.getBgColor(),
                                                                           displayShort,
                                                                           dataBean.getFormatColors()));

        setupBean.setMetricAttrBean(mBean);

        return setupBean;
    }

    /**
     * Scans the list in order and returns the first type-6 bean whose reference number equals
     * refnum, or null if there is none, including for an empty list. For example, with beans of
     * type 3, type 6 (ref 2) and type 6 (ref 5), refnum 5 returns the third bean and refnum 4
     * returns null.
     */
    public static BatchMetricAttributeBean getMetricAttrBeanFromList(int refnum, ArrayList setupList) {

        BatchMetricAttributeBean mBean = null;
        BatchSetupBean setupBean = null;
        boolean found = false;

        Iterator iter = setupList.iterator();

        while (iter.hasNext() && !found) {
            setupBean = (BatchSetupBean) iter.next();
            if (setupBean.getSpmObject() == 6) {
                mBean = setupBean.getMetricAttrBean();
                // Assumes every type-6 setup bean holds a non-null metric attribute bean.
                if (mBean.getRefNumber() == refnum) {
                    found = true;
                }
            }
        }
        // mBean may still hold the last type-6 bean that did not match, so the found flag decides
        // the result, not mBean.
        if (found) {
            return mBean;
        } else {
            return null;
        }

    }

    /**
     * Loads the column definitions of the template and returns the first whose name in the given
     * culture matches the bean's name, ignoring case. For example, "revenue" matches "Revenue". If
     * loading fails, nothing is loaded or nothing matches, the row is abandoned with
     * BatchIgnoreExceptionException.
     */
    public static ColumnDefinition getMetricAttributeForName(BatchMetricAttributeBean mBean,
                                                             OperationsObjectBroker operationsBroker,
                                                             Template template, String cultureId,
                                                             BatchOperationsErrorBroker errorBroker) throws
            IOException, BatchIgnoreExceptionException {

        String name = null;
        int i = 0;
        int len = 0;
        boolean found = false;
        boolean err = false;
        ColumnDefinition temp = null;
        ColumnDefinition current = null;
        List maTypes = null;

        try {
            // Any exception from loading is logged and then handled the same way as finding no
            // definitions.
            maTypes = operationsBroker.getColumnDefinitionOperation().getColumnDefsForTemplateId(template.getId());
        } catch (Exception e) {
            logger.error(e);
            err = true;
        }

        if (!err && (maTypes != null) && (!maTypes.isEmpty())) {
            // look up the metric attribute by its name in the given culture
            name = mBean.getMetricAttributeName();
            len = maTypes.size();
            // The loop stops at the first match, so if two names differ only in case, the earlier
            // definition wins.
            for (i = 0; (i < len) && !found; i++) {
                temp = (ColumnDefinition) maTypes.get(i);
                // Throws NullPointerException if a definition has no name for this culture.
                if (temp.getName(cultureId).equalsIgnoreCase(name)) {
                    found = true;
                    current = temp;
                }
            }
            if (!found) {
                try {
                    // The not-found exception is built with the error broker's current line
                    // number, logged at once, and replaced by BatchIgnoreExceptionException, which
                    // is all callers see.
                    throw new BatchObjectNotFoundException(MA_OBJECT, MA_OBJECT,
                            "bmf.imsg.while.mattrs.txt",
                            errorBroker.getCurrentLineNumber());
                } catch (BatchObjectNotFoundException bonf) {
                    logger.error(bonf);
                    throw new BatchIgnoreExceptionException();
                }
            } else {
                return current;
            }
        } else {
            // Same handling as an unmatched name, here for a failed, null or empty definition
            // list.
            try {
                throw new BatchObjectNotFoundException(MA_OBJECT, MA_OBJECT,
                        "bmf.imsg.while.mattrs.txt",
                        errorBroker.getCurrentLineNumber());
            } catch (BatchObjectNotFoundException bonf) {
                logger.error(bonf);
                throw new BatchIgnoreExceptionException();
            }
        }
    }

    /**
     * Returns the column definition with this id as the broker provides it. If the lookup throws,
     * the exception is logged and null is returned, so callers must check for null.
     */
    public static ColumnDefinition getMetricAttributeForId(String id, String dataFile,
                                                           OperationsObjectBroker operationsBroker,
                                                           BatchOperationsErrorBroker errorBroker) throws
            IOException, BatchIgnoreExceptionException {

        ColumnDefinition colDef = null;

        try {
            colDef = operationsBroker.getColumnDefinitionOperation().getColumnDefinitionForId(id);
        } catch (Exception e) {
            logger.error(e);
        }

        return colDef;
    }

}
