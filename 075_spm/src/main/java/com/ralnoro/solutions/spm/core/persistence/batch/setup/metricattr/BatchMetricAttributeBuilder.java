/*
 * Applies metric-attribute rows from the setup spreadsheet to stored ColumnDefinitions through the
 * broker's column-definition operation. createMetricAttribute always builds a new definition.
 * modifyMetricAttribute dispatches on the row's operation code to modify, delete or add. New
 * definitions are seeded with default format and widths, and then any non-blank spreadsheet values
 * are laid over them by setMetricAttributeCommon. The template, taken from dataBean, supplies the
 * template id and the default culture used for names. Broker failures are logged and rethrown as
 * BatchIgnoreExceptionException, whose message carries the current spreadsheet line number.
 */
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

import org.apache.log4j.Logger;

public class BatchMetricAttributeBuilder {
   private static Logger logger = Logger.getLogger(BatchMetricAttributeBuilder.class.getName());
   
   /**
    * Defaults given to every newly built definition: width 32, 2 decimals and the format type
    * below. A spreadsheet value overrides them only when one is supplied.
    */
   private static final Integer DEFAULT_WIDTH = 32;
   private static final Integer DECIMAL_WIDTH = 2;
   private static final String DEFAULT_FORMAT = "SAS BEST";

   /**
    * Stores a brand-new definition for the row. Unlike add, it never copies an id from the bean.
    */
   public static void createMetricAttribute(final BatchSetupBean setupBean,
      OperationsObjectBroker operationsBroker,
      final BatchDataBean dataBean,
      final BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException {
      BatchTemplateBean tBean = dataBean.getTemplateArg();
      Template template = tBean.getTemplate();
      BatchMetricAttributeBean mBean = (BatchMetricAttributeBean) setupBean.getMetricAttrBean();

      String cultureId = template.getDefaultCultureId();
      if (logger.isDebugEnabled()) {
         logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt",
            RB.getString("bmf.object.type.metric.attributes.txt")));
      }

      // The name is set both without a culture and under the template's default culture, so both
      // readings of the name hold the spreadsheet value.
      ColumnDefinition metricAttr = new ColumnDefinition();
      // set required fields
      metricAttr.setName(mBean.getMetricAttributeName());
      metricAttr.setName(mBean.getMetricAttributeName(), cultureId);
      metricAttr.setTemplateId(template.getId());
      // The defaults must be set before setMetricAttributeCommon. Otherwise they would overwrite
      // the width, decimal width or format type that the row supplies.
      metricAttr.setFormatType(BatchMetricAttributeBuilder.DEFAULT_FORMAT);
      metricAttr.setWidth(BatchMetricAttributeBuilder.DEFAULT_WIDTH);
      metricAttr.setDecimalWidth(BatchMetricAttributeBuilder.DECIMAL_WIDTH);

      setMetricAttributeCommon(mBean, metricAttr);

      try {
         operationsBroker.getColumnDefinitionOperation().store(metricAttr);
      } catch (Exception e) {
         logger.error(e);
         // The object-specific exception is built only to produce its formatted message, including
         // the line number. The caller receives just a BatchIgnoreExceptionException.
         try {
            throw new BatchObjectCreateException("bmf.object.type.metric.attribute.txt",
               mBean.getMetricAttributeName(), "bmf.header.metric.attribute.txt",
               errorBroker.getCurrentLineNumber());
         } catch (BatchObjectCreateException boce) {
            throw new BatchIgnoreExceptionException(boce.getMessage());
         }
      }
   }

   public static void modifyMetricAttribute(final BatchSetupBean setupBean,
      OperationsObjectBroker operationsBroker,
      final BatchDataBean dataBean,
      final BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException {

      if (logger.isDebugEnabled()) {
         logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt",
            RB.getString("bmf.object.type.metric.attributes.txt")));
      }

      BatchTemplateBean tBean = dataBean.getTemplateArg();
      Template template = tBean.getTemplate();
      String cultureId = template.getDefaultCultureId();

      BatchMetricAttributeBean mBean = (BatchMetricAttributeBean) setupBean.getMetricAttrBean();
      // Code 1 modifies, 2 deletes and 3 adds. Any other code makes the row a silent no-op.
      switch (mBean.getOperationCode()) {
         case 1:
            modify(mBean, operationsBroker, template, cultureId, errorBroker);
            break;
         case 2:
            delete(mBean, operationsBroker, template, cultureId, errorBroker);
            break;
         case 3:
            add(mBean, dataBean.isMigrate(), operationsBroker, template, cultureId, errorBroker);
            break;

         default:
            break;
      }
   }

   /**
    * Looks the definition up by the bean's id and deletes it. A failure in either the lookup or
    * the delete is reported as a delete error for this row.
    */
   private static void delete(BatchMetricAttributeBean mBean,
      OperationsObjectBroker operationsBroker,
      Template template,
      String cultureId,
      BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException {
      ColumnDefinition metricAttribute  = null;
      try {
         metricAttribute = (ColumnDefinition) operationsBroker.getColumnDefinitionOperation().getColumnDefinitionForId(mBean.getId());
         operationsBroker.getColumnDefinitionOperation().delete(metricAttribute);
      } catch (Exception e) {
         logger.error(e);
         try {
            throw new BatchObjectDeleteException("bmf.object.type.metric.attribute.txt",
               mBean.getMetricAttributeName(), "bmf.header.element.type.txt",
               errorBroker.getCurrentLineNumber());
         } catch (BatchObjectDeleteException bode) {
            throw new BatchIgnoreExceptionException(bode.getMessage());
         }
      }
   }

   private static void add(BatchMetricAttributeBean mBean,
      final boolean migrate,
      OperationsObjectBroker operationsBroker,
      Template template,
      String cultureId,
      BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException {
      ColumnDefinition metricAttribute  = new ColumnDefinition();

      // The spreadsheet id is kept only when migrating or when the row is GUID based. Otherwise
      // the new definition is stored without an id set here.
      if (migrate || mBean.isGuidBased()) {
         metricAttribute.setId(mBean.getId());
      }

      // set required fields
      metricAttribute.setName(mBean.getMetricAttributeName());
      metricAttribute.setName(mBean.getMetricAttributeName(), cultureId);
      metricAttribute.setTemplateId(template.getId());

      // Defaults are again placed before the overlay so that row values win. For example, a row
      // with width 10 and no decimal width ends up with width 10 and 2 decimals.
      metricAttribute.setWidth(BatchMetricAttributeBuilder.DEFAULT_WIDTH);
      metricAttribute.setDecimalWidth(BatchMetricAttributeBuilder.DECIMAL_WIDTH);
      metricAttribute.setFormatType(BatchMetricAttributeBuilder.DEFAULT_FORMAT);

      setMetricAttributeCommon(mBean, metricAttribute);
      try {
         operationsBroker.getColumnDefinitionOperation().store(metricAttribute);
      } catch (Exception e) {
         logger.error(e);
         try {
            throw new BatchObjectAddException("bmf.object.type.metric.attribute.txt",
               mBean.getMetricAttributeName(), "bmf.header.metric.attribute.txt",
               errorBroker.getCurrentLineNumber());
         } catch (BatchObjectAddException boae) {
            throw new BatchIgnoreExceptionException(boae.getMessage());
         }
      }
   }

   /**
    * Loads the existing definition by id, optionally renames it, overlays any supplied properties
    * and stores it.
    */
   private static void modify(BatchMetricAttributeBean mBean,
      OperationsObjectBroker operationsBroker,
      Template template,
      String cultureId,
      BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException {
      ColumnDefinition metricAttribute = null;
      try {
         metricAttribute = (ColumnDefinition) operationsBroker.getColumnDefinitionOperation().getColumnDefinitionForId(mBean.getId());
      } catch (Exception e) {
         // A failed lookup is rethrown with the raw cause message instead of a modify-error
         // message, so that report carries no line number.
         logger.error(e);
         throw new BatchIgnoreExceptionException(e.getMessage());
      }

      String newName = mBean.getNewMetricAttributeName();

      // A blank new name keeps the current name. A non-blank one replaces both the plain and the
      // default-culture name.
      if (!Utility.isBlank(newName)) {
         // metric attribute name is changed
         metricAttribute.setName(newName);
         metricAttribute.setName(newName, cultureId);
      }

      // Only modify these properties:
      setMetricAttributeCommon(mBean, metricAttribute);

      try {
         operationsBroker.getColumnDefinitionOperation().store(metricAttribute);
      } catch (Exception e) {
         logger.error(e);
         try {
            throw new BatchObjectModifyException("bmf.object.type.metric.attribute.txt",
               newName, "bmf.object.type.metric.attribute.txt",
               errorBroker.getCurrentLineNumber());
         } catch (BatchObjectModifyException bome) {
            throw new BatchIgnoreExceptionException(bome.getMessage());
         }
      }
   }

   /**
    * Copies row values onto the definition under an overlay rule: strings are applied only when
    * not blank, and integers only when not null. For example, a row with a blank text colour and
    * width 12 changes the width to 12 and leaves the stored colour as it was. Because of this
    * rule, no property can be cleared from the spreadsheet.
    */
   private static void setMetricAttributeCommon(BatchMetricAttributeBean mBean, ColumnDefinition metricAttr) {
      String value = mBean.getFormat();
      if (!Utility.isBlank(value)) {
         metricAttr.setFormat(value);
      }
      value = mBean.getFormatType();
      if (!Utility.isBlank(value)) {
         metricAttr.setFormatType(value);
      }
      Integer iValue = mBean.getWidth();
      if (iValue != null) {
         metricAttr.setWidth(iValue);
      }
      iValue = mBean.getDecimalWidth();
      if (iValue != null) {
         metricAttr.setDecimalWidth(iValue);
      }
      value = mBean.getAlignment();
      if (!Utility.isBlank(value)) {
         metricAttr.setAlignment(value);
      }
      value = mBean.getTextStyle();
      if (!Utility.isBlank(value)) {
         metricAttr.setTextStyle(value);
      }
      value = mBean.getTextColor();
      if (!Utility.isBlank(value)) {
         metricAttr.setTextColor(value);
      }
      value = mBean.getBackgroundColor();
      if (!Utility.isBlank(value)) {
         metricAttr.setBgColor(value);
      }
   }

}
