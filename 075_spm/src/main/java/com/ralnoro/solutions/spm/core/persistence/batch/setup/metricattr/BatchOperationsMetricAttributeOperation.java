/*
 * Creates, modifies, deletes and adds the column definitions that serve as metric attributes of a
 * template, using values parsed from a batch setup line. Each entry point reads the template from
 * the data bean's template argument and the attribute values from the setup bean's metric
 * attribute bean. New definitions get fixed defaults first, then setMetricAttributeCommon overlays
 * every non-blank bean value before the definition is stored through the broker's column
 * definition operation. modifyMetricAttribute dispatches on the bean's operation code to modify,
 * delete or add. Store, lookup and delete failures are logged and resurface as
 * BatchIgnoreExceptionException, carrying the message of a typed batch exception built with the
 * error broker's current line number.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsBase;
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
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Takes as input a BatchDataBean and contains the method needed to CRUD a
 * column definition from the database for a metric attribute.
 */
public class BatchOperationsMetricAttributeOperation extends BatchOperationsBase {
	private static org.apache.log4j.Logger logger = Logger.getLogger(BatchOperationsMetricAttributeOperation.class.getName());
	/**
	 * Resource key passed as the object type to every typed batch exception this class builds.
	 */
	public static final String OBJECT_TYPE = "bmf.object.type.metric.attribute.txt";
	public static final String OBJECT_LIST = "bmf.object.type.metric.attributes.txt";
	/**
	 * Width, decimal width and format type defaults are strings because the column definition
	 * setters take strings; they apply only to new definitions, never to modify.
	 */
	private final static String DEFAULT_WIDTH = "32";
	private final static String DECIMAL_WIDTH = "2";
	private final static String DEFAULT_FORMAT = "SAS BEST";

	public BatchOperationsMetricAttributeOperation(String ekey, Locale locale) {
		super(ekey, locale);
	}

	/**
	 * Needs a data bean whose template argument holds a resolved template; a null template
	 * argument or template fails with NullPointerException before anything is stored.
	 */
	public void createMetricAttribute(boolean debug, BatchSetupBean setupBean, OperationsObjectBroker operationsBroker, 
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) 
	throws BatchIgnoreExceptionException, IOException {

		BatchTemplateBean tBean = dataBean.getTemplateArg();
		Template template = tBean.getTemplate();
		BatchMetricAttributeBean mBean = setupBean.getMetricAttrBean();
		String cultureId = template.getDefaultCultureId();
		if (debug) logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", 
				RB.getString("bmf.object.type.metric.attributes.txt")));
		ColumnDefinition metricAttr = new ColumnDefinition();
		metricAttr.setName(mBean.getMetricAttributeName());
		// The name is written both as the plain name and for the template's default culture, so
		// both lookups see the same text.
		metricAttr.setName(mBean.getMetricAttributeName(), cultureId);
		metricAttr.setTemplateId(template.getId());
		// Defaults are set before the overlay so bean values win only when non-blank; for example
		// a bean width of "10" with a blank decimal width gives width "10" and decimal width "2".
		metricAttr.setFormatType(DEFAULT_FORMAT);
		metricAttr.setWidth(DEFAULT_WIDTH);
		metricAttr.setDecimalWidth(DECIMAL_WIDTH);

		setMetricAttributeCommon(mBean, metricAttr);

		try {
			operationsBroker.getColumnDefinitionOperation().store(metricAttr);
		}
		catch (Exception e) {
			logger.error(e);
			// The typed create exception is thrown and caught at once only to obtain its formatted
			// message, which is then carried by BatchIgnoreExceptionException.
			try {
				throw new BatchObjectCreateException(OBJECT_TYPE, mBean.getMetricAttributeName(), 
						"bmf.header.metric.attribute.txt", errorBroker.getCurrentLineNumber());				
			} catch (BatchObjectCreateException boce) {
				throw new BatchIgnoreExceptionException(boce.getMessage());
			}
		}		
	}

	/**
	 * Set values for a metric attribute in the database.
	 * 
	 * @param mBean
	 * @param metricAttr
	 */
	private void setMetricAttributeCommon(BatchMetricAttributeBean mBean, 
			ColumnDefinition metricAttr) {
		// format
		String value = mBean.getFormat();
		// Each of the eight attributes is copied only when the bean value is not blank, so a blank
		// input column keeps whatever the definition already holds: the defaults on create and
		// add, the stored value on modify.
		if (!Utility.isBlank(value)) {
			metricAttr.setFormat(value);
		}
		// format type
		value = mBean.getFormatType();
		if (!Utility.isBlank(value)) {
			metricAttr.setFormatType(value);
		}
		// width
		value = mBean.getWidth();
		if (!Utility.isBlank(value)) {
			metricAttr.setWidth(value);
		}
		// decimal width
		value = mBean.getDecimalWidth();
		if (!Utility.isBlank(value)) {
			metricAttr.setDecimalWidth(value);
		}
		// alignment
		value = mBean.getAlignment();
		if (!Utility.isBlank(value)) {
			metricAttr.setAlignment(value);
		}
		// text style
		value = mBean.getTextStyle();
		if (!Utility.isBlank(value)) {
			metricAttr.setTextStyle(value);
		}
		// text color
		value = mBean.getTextColor();
		if (!Utility.isBlank(value)) {
			metricAttr.setTextColor(value);
		}
		// background color
		value = mBean.getBackgroundColor();
		if (!Utility.isBlank(value)) {
			metricAttr.setBgColor(value);
		}
	}

	/**
	 * Operation code 1 modifies, 2 deletes and 3 adds; any other code matches no case and the
	 * method returns without touching the database.
	 */
	public void modifyMetricAttribute(boolean debug, BatchSetupBean setupBean, OperationsObjectBroker operationsBroker,
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) 
	throws BatchIgnoreExceptionException, IOException {
		if (debug) logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", 
				RB.getString("bmf.object.type.metric.attributes.txt")));	
		BatchTemplateBean tBean = dataBean.getTemplateArg();
		Template template = tBean.getTemplate();
		String cultureId = template.getDefaultCultureId();
		BatchMetricAttributeBean mBean = setupBean.getMetricAttrBean();
		// 1 = modify, 2 = delete, 3 = add
		switch (mBean.getOperationCode()) {
		case 1:
			modify(mBean, operationsBroker, template, cultureId, errorBroker);
			break;
		case 2:
			delete(mBean, operationsBroker, template, cultureId, errorBroker);
			break;
		case 3:
			// The data bean's migrate flag is passed on so that add can keep the incoming id.
			add(mBean, dataBean.isMigrate(), operationsBroker, template, cultureId, errorBroker);
			break;
		}
	}

	private void delete(BatchMetricAttributeBean mBean, OperationsObjectBroker operationsBroker,
			Template template, String cultureId, 
			BatchOperationsErrorBroker errorBroker) 
	throws BatchIgnoreExceptionException, IOException {
		ColumnDefinition metricAttribute = null;
		try {
			// Lookup and delete share one try block, so a failure in either is reported as the
			// same delete exception.
			metricAttribute = operationsBroker.getColumnDefinitionOperation()
					.getColumnDefinitionForId(mBean.getId());
			operationsBroker.getColumnDefinitionOperation().delete(metricAttribute);
		}
		catch (Exception e) {
			logger.error(e);
			try {
				throw new BatchObjectDeleteException(OBJECT_TYPE, mBean.getMetricAttributeName(),
						"bmf.header.element.type.txt", errorBroker.getCurrentLineNumber());
			} catch (BatchObjectDeleteException bode) {
				throw new BatchIgnoreExceptionException(bode.getMessage());
			}
		}	}

	private void add(BatchMetricAttributeBean mBean, boolean migrate, OperationsObjectBroker operationsBroker,
			Template template, String cultureId,
			BatchOperationsErrorBroker errorBroker) 
	throws BatchIgnoreExceptionException, IOException {
		ColumnDefinition metricAttribute = new ColumnDefinition();
		// When migrating or when the bean is GUID based, the bean's id is copied so the stored
		// definition keeps it; otherwise no id is set before the store.
		if ((migrate) || (mBean.isGuidBased())) {
			metricAttribute.setId(mBean.getId());
		}
		metricAttribute.setName(mBean.getMetricAttributeName());
		metricAttribute.setName(mBean.getMetricAttributeName(), cultureId);
		metricAttribute.setTemplateId(template.getId());
		metricAttribute.setWidth(DEFAULT_WIDTH);
		metricAttribute.setDecimalWidth(DECIMAL_WIDTH);
		metricAttribute.setFormatType(DEFAULT_FORMAT);

		setMetricAttributeCommon(mBean, metricAttribute);

		try {
			operationsBroker.getColumnDefinitionOperation().store(metricAttribute);
		}
		catch (Exception e) {
			logger.error(e);
			try {
				throw new BatchObjectAddException(OBJECT_TYPE, mBean.getMetricAttributeName(),
						"bmf.header.metric.attribute.txt", errorBroker.getCurrentLineNumber());
			} catch (BatchObjectAddException boae) {
				throw new BatchIgnoreExceptionException(boae.getMessage());
			}
		}
	}

	private void modify(BatchMetricAttributeBean mBean,
			OperationsObjectBroker operationsBroker, Template template, String cultureId,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		ColumnDefinition metricAttribute = null;
		// retrieve the existing metric attribute
		try {
			// A lookup failure is rethrown directly as BatchIgnoreExceptionException with the raw
			// message, without building a typed batch exception.
			metricAttribute = operationsBroker.getColumnDefinitionOperation()
					.getColumnDefinitionForId(mBean.getId());
		}
		catch (Exception e) {
			logger.error(e);
			throw new BatchIgnoreExceptionException(e.getMessage());
		}
		// new name
		String newName = mBean.getNewMetricAttributeName();
		// The definition is renamed only when a non-blank new name is given, and both the plain
		// and the default-culture names change together.
		if (!Utility.isBlank(newName)) {
			metricAttribute.setName(newName);
			metricAttribute.setName(newName, cultureId);
		}
		// Only non-blank bean values overwrite the stored attributes, so this acts as a partial
		// update.
		setMetricAttributeCommon(mBean, metricAttribute);
		try {
			operationsBroker.getColumnDefinitionOperation().store(metricAttribute);
		}
		catch (Exception e) {
			logger.error(e);
			try {
				throw new BatchObjectModifyException(OBJECT_TYPE, newName,
						OBJECT_TYPE, errorBroker.getCurrentLineNumber());
			} catch (BatchObjectModifyException bome) {
				throw new BatchIgnoreExceptionException(bome.getMessage());
			}
		}
	}
}
