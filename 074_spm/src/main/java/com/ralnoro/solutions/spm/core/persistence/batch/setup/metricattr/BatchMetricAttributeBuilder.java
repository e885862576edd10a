package com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchMetricAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectAddException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Build Metric Attributes for the BatchBroker.
 * 
 * 
 */
public class BatchMetricAttributeBuilder {
    private static Logger logger = Logger.getLogger(BatchMetricAttributeBuilder.class.getName());
    /**
     * Defaults given to every new column definition. Non-blank bean values replace them later in
     * setMetricAttributeCommon.
     */
    private static final String DEFAULT_WIDTH = "32";
    private static final String DECIMAL_WIDTH = "2";
    private static final String DEFAULT_FORMAT = "SAS BEST";

    /**
     * create a metric attribute
     * 
     * 
     * @param setupBean
     *            the bean containing the metric attribute
     * @param operationsBroker
     *            the operations broker used for processing
     * @param dataBean
     *            the data object containing info for loading
     * @param errorBroker
     *            the error broker for writing errors
     * @throws BatchIgnoreExceptionException
     *             ignore exception thrown
     * @throws IOException
     *             i/o exception thrown
     */
    public static void createMetricAttribute(BatchSetupBean setupBean, OperationsObjectBroker operationsBroker, BatchDataBean dataBean,
            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
        BatchTemplateBean tBean = dataBean.getTemplateArg();
        Template template = tBean.getTemplate();
        BatchMetricAttributeBean mBean = setupBean.getMetricAttrBean();
        String cultureId = template.getDefaultCultureId();

        if (logger.isDebugEnabled()) {
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", RB
                    .getString("bmf.object.type.metric.attributes.txt")));
        }

        // fill in column data
        ColumnDefinition metricAttr = new ColumnDefinition();
        // The name is set twice, once without a culture and once for the template's default
        // culture, so that lookups by culture such as getMetricAttributeForName can find it.
        metricAttr.setName(mBean.getMetricAttributeName());
        metricAttr.setName(mBean.getMetricAttributeName(), cultureId);
        metricAttr.setTemplateId(template.getId());
        // format the metric attribute
        metricAttr.setFormatType(BatchMetricAttributeBuilder.DEFAULT_FORMAT);
        metricAttr.setWidth(BatchMetricAttributeBuilder.DEFAULT_WIDTH);
        metricAttr.setDecimalWidth(BatchMetricAttributeBuilder.DECIMAL_WIDTH);

        // This must run after the defaults are set, so that blank bean fields keep the default
        // width, decimal width and format type instead of clearing them.
        setMetricAttributeCommon(mBean, metricAttr);

        // store
        try {
            operationsBroker.getColumnDefinitionOperation().store(metricAttr);
        } catch (Exception e) {
            logger.error(e);
            // The create exception is thrown and caught at once only to build its message, which
            // is then passed on in a BatchIgnoreExceptionException.
            try {
                throw new BatchObjectCreateException("bmf.object.type.metric.attribute.txt", mBean.getMetricAttributeName(),
                        "bmf.header.metric.attribute.txt", errorBroker.getCurrentLineNumber());
            } catch (BatchObjectCreateException boce) {
                throw new BatchIgnoreExceptionException(boce.getMessage());
            }
        }
    }

    /**
     * Modify/Delete/Add a metric attribute
     * 
     * 
     * @param setupBean
     *            the bean containing the metric attribute
     * @param operationsBroker
     *            the operations broker used for processing
     * @param dataBean
     *            the data object containing info for loading
     * @param errorBroker
     *            the error broker for writing errors
     * @throws BatchIgnoreExceptionException
     *             ignore exception thrown
     * @throws IOException
     *             i/o exception thrown
     */
    public static void modifyMetricAttribute(BatchSetupBean setupBean, OperationsObjectBroker operationsBroker, BatchDataBean dataBean,
            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

        if (logger.isDebugEnabled()) {
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", RB
                    .getString("bmf.object.type.metric.attributes.txt")));
        }

        // get the locals
        BatchTemplateBean tBean = dataBean.getTemplateArg();
        Template template = tBean.getTemplate();
        String cultureId = template.getDefaultCultureId();
        BatchMetricAttributeBean mBean = setupBean.getMetricAttrBean();

        // process based on operation code
        switch (mBean.getOperationCode()) {
            case 1:
                BatchMetricAttributeBuilder.modify(mBean, operationsBroker, template, cultureId, errorBroker);
                break;
            case 2:
                BatchMetricAttributeBuilder.delete(mBean, operationsBroker, template, cultureId, errorBroker);
                break;
            case 3:
                BatchMetricAttributeBuilder.add(mBean, dataBean.isMigrate(), operationsBroker, template, cultureId, errorBroker);
                break;
        }
    }

    /**
     * delete a metric attribute
     * 
     * 
     * @param mBean
     *            the metric attribute bean to use for deleting the metric
     *            attribute
     * @param operationsBroker
     *            the operations broker used for processing
     * @param template
     *            the template for this metric attribute
     * @param cultureId
     *            the culture of the template
     * @param errorBroker
     *            the error broker for writing errors
     * @throws BatchIgnoreExceptionException
     *             ignore exception thrown
     * @throws IOException
     *             i/o exception thrown
     */
    private static void delete(BatchMetricAttributeBean mBean, OperationsObjectBroker operationsBroker, Template template,
            String cultureId, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
        ColumnDefinition metricAttribute = null;

        try {

            // The fetch and the delete share one try block, so a failure in either one is reported
            // as a delete failure.
            metricAttribute = operationsBroker.getColumnDefinitionOperation().getColumnDefinitionForId(mBean.getId());
            operationsBroker.getColumnDefinitionOperation().delete(metricAttribute);

        } catch (Exception e) {
            logger.error(e);
            try {
                throw new BatchObjectDeleteException("bmf.object.type.metric.attribute.txt", mBean.getMetricAttributeName(),
                        "bmf.header.element.type.txt", errorBroker.getCurrentLineNumber());
            } catch (BatchObjectDeleteException bode) {
                throw new BatchIgnoreExceptionException(bode.getMessage());
            }
        }
    }

    /**
     * add a metric attribute
     * 
     * 
     * @param mBean
     *            the metric attribute bean to use for adding the metric
     *            attribute
     * @param migrate
     *            if true, then in migrate mode and ids need to be set
     * @param operationsBroker
     *            the operations broker used for processing
     * @param template
     *            the template for this metric attribute
     * @param cultureId
     *            the culture of the template
     * @param errorBroker
     *            the error broker for writing errors
     * @throws BatchIgnoreExceptionException
     *             ignore exception thrown
     * @throws IOException
     *             i/o exception thrown
     */
    private static void add(BatchMetricAttributeBean mBean, boolean migrate, OperationsObjectBroker operationsBroker, Template template,
            String cultureId, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
        ColumnDefinition metricAttribute = new ColumnDefinition();
        // An existing id is kept only in migrate mode or for GUID-based beans. Otherwise the store
        // call is left to assign the id.
        if (migrate || mBean.isGuidBased()) {
            metricAttribute.setId(mBean.getId());
        }
        metricAttribute.setName(mBean.getMetricAttributeName());
        metricAttribute.setName(mBean.getMetricAttributeName(), cultureId);
        metricAttribute.setTemplateId(template.getId());

        metricAttribute.setWidth(BatchMetricAttributeBuilder.DEFAULT_WIDTH);
        metricAttribute.setDecimalWidth(BatchMetricAttributeBuilder.DECIMAL_WIDTH);
        metricAttribute.setFormatType(BatchMetricAttributeBuilder.DEFAULT_FORMAT);

        setMetricAttributeCommon(mBean, metricAttribute);

        try {
            operationsBroker.getColumnDefinitionOperation().store(metricAttribute);
        } catch (Exception e) {
            logger.error(e);
            try {
                throw new BatchObjectAddException("bmf.object.type.metric.attribute.txt", mBean.getMetricAttributeName(),
                        "bmf.header.metric.attribute.txt", errorBroker.getCurrentLineNumber());
            } catch (BatchObjectAddException boae) {
                throw new BatchIgnoreExceptionException(boae.getMessage());
            }
        }

    }

    /**
     * modify a metric attribute
     * 
     * 
     * @param mBean
     *            the metric attribute bean to use for modifying the metric
     *            attribute
     * @param operationsBroker
     *            the operations broker used for processing
     * @param template
     *            the template for this metric attribute
     * @param cultureId
     *            the culture of the template
     * @param errorBroker
     *            the error broker for writing errors
     * @throws BatchIgnoreExceptionException
     *             ignore exception thrown
     * @throws IOException
     *             i/o exception thrown
     */
    private static void modify(BatchMetricAttributeBean mBean, OperationsObjectBroker operationsBroker, Template template,
            String cultureId, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
        ColumnDefinition metricAttribute = null;
        // need to get metric attribute first
        try {
            // A fetch failure passes on the underlying exception's message, not a modify-specific
            // message.
            metricAttribute = operationsBroker.getColumnDefinitionOperation().getColumnDefinitionForId(mBean.getId());
        } catch (Exception e) {
            logger.error(e);
            throw new BatchIgnoreExceptionException(e.getMessage());
        }

        // now change the metric attribute name, if has new one
        String newName = mBean.getNewMetricAttributeName();
        // A blank new name keeps the current name. In that case the failure message below is built
        // with that blank value as the name.
        if (!Utility.isBlank(newName)) {
            metricAttribute.setName(newName);
            metricAttribute.setName(newName, cultureId);
        }

        setMetricAttributeCommon(mBean, metricAttribute);

        try {
            operationsBroker.getColumnDefinitionOperation().store(metricAttribute);
        } catch (Exception e) {
            logger.error(e);
            try {
                throw new BatchObjectModifyException("bmf.object.type.metric.attribute.txt", newName,
                        "bmf.object.type.metric.attribute.txt", errorBroker.getCurrentLineNumber());
            } catch (BatchObjectModifyException bome) {
                throw new BatchIgnoreExceptionException(bome.getMessage());
            }
        }

    }

    /**
     * set the common values between modify, create
     * 
     * 
     * @param mBean
     *            the bean with values
     * @param metricAttr
     *            the metric attribute object to set values in
     */
    private static void setMetricAttributeCommon(BatchMetricAttributeBean mBean, ColumnDefinition metricAttr) {
        // check other fields for modifications
        // if the field is a blank string, then leave attr as is
        // optional fields
        String value = mBean.getFormat();
        if (!Utility.isBlank(value)) {
            metricAttr.setFormat(value);
        }

        // optional fields
        value = mBean.getFormatType();
        if (!Utility.isBlank(value)) {
            metricAttr.setFormatType(value);
        }

        // optional fields
        value = mBean.getWidth();
        if (!Utility.isBlank(value)) {
            metricAttr.setWidth(value);
        }

        // optional fields
        value = mBean.getDecimalWidth();
        if (!Utility.isBlank(value)) {
            metricAttr.setDecimalWidth(value);
        }

        // optional fields
        value = mBean.getAlignment();
        if (!Utility.isBlank(value)) {
            metricAttr.setAlignment(value);
        }

        // optional fields
        value = mBean.getTextStyle();
        if (!Utility.isBlank(value)) {
            metricAttr.setTextStyle(value);
        }

        // optional fields
        value = mBean.getTextColor();
        if (!Utility.isBlank(value)) {
            metricAttr.setTextColor(value);
        }

        // optional fields
        value = mBean.getBackgroundColor();
        if (!Utility.isBlank(value)) {
            metricAttr.setBgColor(value);
        }
    }
}
