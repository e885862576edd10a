/*
 * Parses and validates tokenized batch setup rows that create, modify or delete metric attributes.
 * The two parse methods copy tokens at fixed column positions into a BatchMetricAttributeBean and
 * attach it to the row's BatchSetupBean. The additionalValidation methods read that attached bean
 * back, so each row must be parsed before it is validated. Validation checks a reference number
 * for duplicates or checks the ID as a GUID, then checks the formatting fields through
 * BatchAttributeValidation. Some paths queue a new setup bean in the BatchDataBean's setup data,
 * and errors are logged and rethrown as BatchIgnoreExceptionException.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr.v54;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchMetricAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidGUIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchReferenceNumberException;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.BatchBrokerUtilSetup;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.version.v54.BatchAttributeValidation;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchMetricAttributeFileIO extends BatchOperationsFileIO {

   private static Logger logger = Logger.getLogger(BatchMetricAttributeFileIO.class.getName());

   /**
    * Token count for a new-attribute row: one past the highest index read, 10, so a row with fewer
    * than 11 tokens cannot supply every field; index 0 is never read by these parsers.
    */
   public static final int MATTR_NEWMATTR_MINCOLS = 11;

   private static final int DFILE_POS_NEWMATTR_REFNUM = 1;

   private static final int DFILE_POS_NEWMATTR_NAME = 2;

   private static final int DFILE_POS_NEWMATTR_FORMAT = 3;

   private static final int DFILE_POS_NEWMATTR_FORMATTYPE = 4;

   private static final int DFILE_POS_NEWMATTR_WIDTH = 5;

   private static final int DFILE_POS_NEWMATTR_DECWIDTH = 6;

   private static final int DFILE_POS_NEWMATTR_ALIGN = 7;

   private static final int DFILE_POS_NEWMATTR_TEXTSTYLE = 8;

   private static final int DFILE_POS_NEWMATTR_TEXTCOLOR = 9;

   private static final int DFILE_POS_NEWMATTR_BACKCOLOR = 10;

   /**
    * Token count for a modify row: one past the highest modify index, 12; the operation code sits
    * at index 1, ahead of the ID.
    */
   public static final int MATTR_MODMATTR_MINCOLS = 13;

   public static final int DFILE_POS_MODMATTR_OPCODE = 1;

   private static final int DFILE_POS_MODMATTR_ID = 2;

   private static final int DFILE_POS_MODMATTR_NAME = 3;

   private static final int DFILE_POS_MODMATTR_NEWNAME = 4;

   private static final int DFILE_POS_MODMATTR_FORMAT = 5;

   private static final int DFILE_POS_MODMATTR_FORMATTYPE = 6;

   private static final int DFILE_POS_MODMATTR_WIDTH = 7;

   private static final int DFILE_POS_MODMATTR_DECWIDTH = 8;

   private static final int DFILE_POS_MODMATTR_ALIGN = 9;

   private static final int DFILE_POS_MODMATTR_TEXTSTYLE = 10;

   private static final int DFILE_POS_MODMATTR_TEXTCOLOR = 11;

   private static final int DFILE_POS_MODMATTR_BACKCOLOR = 12;


   /**
    * Builds the bean field by field in token order, then attaches it to setupBean and appends
    * setupBean itself to the data bean's setup list. Any getter that throws stops the row before
    * either of those last two steps runs.
    */
   public static void parseNewMetricAttrData(boolean debug, String[] tok, BatchSetupBean setupBean, BatchDataBean dataBean,
         BatchOperationsErrorBroker errorBroker)
         throws BatchIgnoreExceptionException, IOException, SPMException {
      BatchMetricAttributeBean mBean = new BatchMetricAttributeBean();

      int refNum = getReferenceNumber("bmf.object.input.file.setup.txt", tok[DFILE_POS_NEWMATTR_REFNUM],
            "bmf.header.reference.number.txt", false, errorBroker);
      mBean.setRefNumber(refNum);

      String name = getLabel("bmf.object.input.file.setup.txt", tok[DFILE_POS_NEWMATTR_NAME], false,
            "bmf.header.metric.attribute.name.txt", errorBroker);
      mBean.setMetricAttributeName(name);

      String value =
            getLabel("bmf.object.input.file.setup.txt", tok[DFILE_POS_NEWMATTR_FORMAT], true, "bmf.header.format.txt",
                  errorBroker);
      mBean.setFormat(value);

      value =
            getLabel("bmf.object.input.file.setup.txt", tok[DFILE_POS_NEWMATTR_FORMATTYPE], true,
                  "bmf.header.format.type.txt", errorBroker);
      mBean.setFormatType(value);

      int width =
            getInteger("bmf.object.input.file.setup.txt", tok[DFILE_POS_NEWMATTR_WIDTH], true,
                  "bmf.header.format.width.txt", errorBroker);
      // The code treats Integer.MAX_VALUE as "no width" and stores null rather than the string
      // "2147483647"; any other result is stored as its decimal text, so 12 becomes "12".
      if (width == Integer.MAX_VALUE) {
         mBean.setWidth(null);
      } else {
         mBean.setWidth(Integer.toString(width));
      }

      width =
            getInteger("bmf.object.input.file.setup.txt", tok[DFILE_POS_NEWMATTR_DECWIDTH], true,
                  "bmf.header.format.dec.width.txt", errorBroker);
      // The same sentinel rule applies to the decimal width.
      if (width == Integer.MAX_VALUE) {
         mBean.setDecimalWidth(null);
      } else {
         mBean.setDecimalWidth(Integer.toString(width));
      }

      value =
            getLabel("bmf.object.input.file.setup.txt", tok[DFILE_POS_NEWMATTR_ALIGN], true,
                  "bmf.header.format.alignment.txt", errorBroker);
      mBean.setAlignment(value);

      value =
            getLabel("bmf.object.input.file.setup.txt", tok[DFILE_POS_NEWMATTR_TEXTSTYLE], true,
                  "bmf.header.format.text.style.txt", errorBroker);
      mBean.setTextStyle(value);

      value =
            getLabel("bmf.object.input.file.setup.txt", tok[DFILE_POS_NEWMATTR_TEXTCOLOR], true,
                  "bmf.header.format.text.color.txt", errorBroker);
      mBean.setTextColor(value);

      value =
            getLabel("bmf.object.input.file.setup.txt", tok[DFILE_POS_NEWMATTR_BACKCOLOR], true,
                  "bmf.header.format.background.txt", errorBroker);
      mBean.setBackgroundColor(value);

      setupBean.setMetricAttrBean(mBean);
      dataBean.getSetupData().add(setupBean);
   }

   /**
    * Dispatches on the operation code, which is stored on the bean before the switch. Codes 1 and
    * 3 share one parser, and code 2 reads only an ID. Any other code leaves a bean holding nothing
    * but its operation code, and that bean is still attached.
    */
   public static void parseModifyMetricAttrData(boolean debug, String[] tok, int operationCode,
         boolean migrate, BatchSetupBean setupBean, BatchOperationsErrorBroker errorBroker)
         throws BatchIgnoreExceptionException, IOException, SPMException {

      BatchMetricAttributeBean mBean = new BatchMetricAttributeBean();

      mBean.setOperationCode(operationCode);

      switch (operationCode) {
         case 1: {
            getMAModifyCommon(mBean, tok, operationCode, migrate, errorBroker);
            break;
         }
         case 2: {
            getMADelete(mBean, tok, true, errorBroker);
            break;
         }
         case 3: {
            getMAModifyCommon(mBean, tok, operationCode, migrate, errorBroker);
            break;
         }
      }
      // The bean is attached but not queued here; queuing, where it happens, is done by
      // additionalValidationModify.
      setupBean.setMetricAttrBean(mBean);
   }

   /**
    * Runs only when the setup bean's object code is 6; beans with any other code pass through with
    * no checks and nothing queued.
    */
   public static void additionalValidationCreate(BatchSetupBean setupBean, String[] currencyCodes, ArrayList setupBeans,
         OperationsObjectBroker operationsBroker, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
         throws BatchIgnoreExceptionException, IOException {
      if (setupBean.getSpmObject() == 6) {
         BatchMetricAttributeBean mBean = setupBean.getMetricAttrBean();
         // Validate that the refnum is not a duplicate
         validateMetricAttributeRefnum(mBean, setupBeans, errorBroker);

         // Every check must return normally before the bean is queued below, so a check that
         // throws keeps this row out of the setup data.
         BatchAttributeValidation.validateFormatType(mBean, "bmf.object.input.file.setup.txt",
               "bmf.object.type.metric.attribute.txt", dataBean, errorBroker);
         BatchAttributeValidation.validateFormat(mBean, currencyCodes, "bmf.object.input.file.setup.txt", errorBroker);
         BatchAttributeValidation.validateFormatTextColor(mBean, "bmf.object.input.file.setup.txt", dataBean,
               errorBroker);
         BatchAttributeValidation.validateFormatBackgroundColor(mBean, "bmf.object.input.file.setup.txt", dataBean,
               errorBroker);
         BatchAttributeValidation.validateAlignment(mBean, "bmf.object.input.file.setup.txt", dataBean, errorBroker);
         BatchAttributeValidation.validateTextStyle(mBean, "bmf.object.input.file.setup.txt", dataBean, errorBroker);
         BatchAttributeValidation.validateWidth(mBean, "bmf.object.input.file.setup.txt", errorBroker);

         // We'll create a BatchSetupBean and add it to the batch data bean.
         BatchSetupBean sBean = new BatchSetupBean();
         sBean.setMetricAttrBean(mBean);

         dataBean.getSetupData().add(sBean);
      }
   }

   /**
    * Rejects a reference number that BatchBrokerUtilSetup reports as a duplicate within
    * setupBeans. The create path passes the full setup bean list here, and the modify path passes
    * its metric attribute list.
    */
   private static void validateMetricAttributeRefnum(BatchMetricAttributeBean mBean,
         ArrayList setupBeans, BatchOperationsErrorBroker errorBroker)
         throws BatchIgnoreExceptionException, IOException {
      if (BatchBrokerUtilSetup.isDuplicateSetupRefNumber(
            mBean.getRefNumber(), setupBeans)) {
         // The typed exception is built only to capture the reference number, the file key and the
         // current line in a loggable form. It is caught at once and replaced by a message-less
         // BatchIgnoreExceptionException, which is what callers see.
         try {
            throw new BatchReferenceNumberException(mBean.getRefNumber(), "bmf.object.input.file.setup.txt",
                  errorBroker.getCurrentLineNumber());
         } catch (BatchReferenceNumberException brne) {
            logger.error(brne);
            throw new BatchIgnoreExceptionException();
         }
      }
   }

   /**
    * Branches on the operation code before the common attribute checks. Code 5 returns at once.
    * Code 3 with a reference number gets the duplicate check and is queued. Code 3 with a GUID
    * goes straight to the attribute checks. Every other code has its ID checked as a GUID first.
    */
   public static void additionalValidationModify(BatchSetupBean setupBean, String[] currencyCodes, List columnDefinitions,
         ArrayList metricAttributeBeans, OperationsObjectBroker operationsBroker, BatchDataBean dataBean,
         BatchOperationsErrorBroker errorBroker)
         throws BatchIgnoreExceptionException, IOException {
      BatchMetricAttributeBean mBean =
            setupBean.getMetricAttrBean();

      // Operation code 5 needs no further validation
      if (mBean.getOperationCode() == 5) {
         return;
      } else if (mBean.getOperationCode() == 3) {
         // Only the add-without-migrate branch of getMAModifyCommon sets guidBased to false. Beans
         // built by any other parse path skip this block.
         if (!mBean.isGuidBased()) {
            // Validate that the reference number is not a duplicate
            validateMetricAttributeRefnum(mBean, metricAttributeBeans, errorBroker);

            // Queue the setup bean in the batch data bean
            BatchSetupBean sBean = new BatchSetupBean();
            sBean.setMetricAttrBean(mBean);

            // Queued before the attribute checks below run, so the entry is already in the setup
            // data if one of them throws.
            dataBean.getSetupData().add(sBean);
         }
      } else {
         // Reached for every code other than 3 and 5, including code 2 deletes from getMADelete.
         validateMetricAttrGUID(mBean, errorBroker);
      }

      // Make sure we have valid attributes
      BatchAttributeValidation.validateFormatType(mBean, "bmf.object.input.file.setup.txt",
            "bmf.object.type.metric.attribute.txt", dataBean, errorBroker);
      BatchAttributeValidation.validateFormat(mBean, currencyCodes, "bmf.object.input.file.setup.txt", errorBroker);
      BatchAttributeValidation.validateFormatTextColor(mBean, "bmf.object.input.file.setup.txt", dataBean,
            errorBroker);
      BatchAttributeValidation.validateFormatBackgroundColor(mBean, "bmf.object.input.file.setup.txt", dataBean,
            errorBroker);
      BatchAttributeValidation.validateAlignment(mBean, "bmf.object.input.file.setup.txt", dataBean, errorBroker);
      BatchAttributeValidation.validateTextStyle(mBean, "bmf.object.input.file.setup.txt", dataBean, errorBroker);
      BatchAttributeValidation.validateWidth(mBean, "bmf.object.input.file.setup.txt", errorBroker);
   }

   /**
    * Checks the bean's ID with BatchOperationsUtil.isAGUID. On failure it logs the typed exception
    * and rethrows it as BatchIgnoreExceptionException, keeping the original message, unlike the
    * reference-number check.
    */
   private static void validateMetricAttrGUID(BatchMetricAttributeBean mBean, BatchOperationsErrorBroker errorBroker)
         throws BatchIgnoreExceptionException, IOException {
      // Make sure the ID field holds a GUID
      // We'll assume this to be the MetricAttribute's GUID
      if (!BatchOperationsUtil.isAGUID(mBean.getId())) {
         try {
            throw new BatchInvalidGUIDException("bmf.object.input.file.setup.txt", mBean.getId(),
                  errorBroker.getCurrentLineNumber());
         } catch (BatchInvalidGUIDException bige) {
            logger.error(bige);
            throw new BatchIgnoreExceptionException(bige.getMessage());
         }
      }
   }

   /**
    * Reads only the ID column, literally index 2, the same slot as DFILE_POS_MODMATTR_ID. No name
    * or format fields are read, so they stay unset on a delete bean. The isAdd argument is not
    * consulted.
    */
   private static void getMADelete(BatchMetricAttributeBean mBean, String[] tok, boolean isAdd,
         BatchOperationsErrorBroker errorBroker)
         throws BatchIgnoreExceptionException, IOException {
      // We'll look at position 2 for the metric attribute id
      String mattrId = getValue("bmf.object.type.metric.attribute.txt", tok[2], 65536, false,
            "bmf.header.metric.attribute.id.txt", errorBroker);

      // The metric attribute is identified by its GUID
      mBean.setGuidBased(true);
      // The ID is stored as read; whether it really is a GUID is checked later by
      // validateMetricAttrGUID.
      mBean.setId(mattrId);
   }

   /**
    * Shared parser for operation codes 1 and 3. The migrate check runs first, before any token is
    * read. ifAdd then decides how the ID column is interpreted and whether a new name is read.
    */
   private static void getMAModifyCommon(BatchMetricAttributeBean mBean, String[] tok, int action, boolean migrate,
         BatchOperationsErrorBroker errorBroker)
         throws BatchIgnoreExceptionException, IOException {
      checkActionIfMigrate(migrate, action, "bmf.object.input.file.setup.txt", "bmf.object.type.metric.attributes.txt",
            errorBroker);
      boolean isAdd = ifAdd(action);

      // For a non-add action the ID column is taken as an existing attribute's GUID, whatever the
      // migrate flag.
      if (!isAdd) {
         // We'll look at position 2 for the metric attribute id for modifying
         String mattrId = getValue("bmf.object.input.file.setup.txt", tok[DFILE_POS_MODMATTR_ID],
               65536, false, "bmf.header.metric.attribute.id.txt", errorBroker);

         mBean.setGuidBased(true);
         mBean.setId(mattrId);
      } else {
         // For an add, the ID is a GUID only in migrate mode, otherwise a reference number
         checkForGenericValueBlankValues("bmf.object.input.file.setup.txt", tok[DFILE_POS_MODMATTR_ID],
               "bmf.header.metric.attribute.id.txt", errorBroker);

         // Migrate adds carry an existing GUID, which validateMetricAttrGUID later checks. A
         // normal add carries a reference number instead and is marked guidBased false, which
         // routes it to the duplicate check in additionalValidationModify.
         if (migrate) {
            String mattrId = getValue("bmf.object.input.file.setup.txt", tok[DFILE_POS_MODMATTR_ID],
                  65536, false, "bmf.header.metric.attribute.id.txt", errorBroker);
            mBean.setGuidBased(true);
            mBean.setId(mattrId);
         } else {
            int refNum =
                  getReferenceNumber("bmf.object.input.file.setup.txt", tok[DFILE_POS_MODMATTR_ID],
                        "bmf.header.metric.attribute.id.txt", false, errorBroker);
            mBean.setRefNumber(refNum);
            mBean.setGuidBased(false);
         }
      }

      // The current name is read for both adds and modifies, with the same false flag the
      // new-attribute parser uses for names.
      String maName =
            getLabel("bmf.object.input.file.setup.txt", tok[DFILE_POS_MODMATTR_NAME], false,
                  "bmf.header.metric.attribute.name.txt", errorBroker);
      mBean.setMetricAttributeName(maName);

      // Only non-add actions read the new-name column; for adds index 4 is skipped and the new
      // name stays unset.
      if (!isAdd) {
         String newName =
               getLabel("bmf.object.input.file.setup.txt", tok[DFILE_POS_MODMATTR_NEWNAME], true,
                     "bmf.header.metric.attribute.newname.txt", errorBroker);
         mBean.setNewMetricAttributeName(newName);
      }

      String value =
            getLabel("bmf.object.input.file.setup.txt", tok[DFILE_POS_MODMATTR_FORMAT], true, "bmf.header.format.txt",
                  errorBroker);
      mBean.setFormat(value);

      value =
            getLabel("bmf.object.input.file.setup.txt", tok[DFILE_POS_MODMATTR_FORMATTYPE], true,
                  "bmf.header.format.type.txt", errorBroker);
      mBean.setFormatType(value);

      // The Integer.MAX_VALUE sentinel maps to a null width here as in the new-attribute parser,
      // and to a null decimal width below.
      int width =
            getInteger("bmf.object.input.file.setup.txt", tok[DFILE_POS_MODMATTR_WIDTH], true,
                  "bmf.header.format.width.txt", errorBroker);
      if (width == Integer.MAX_VALUE) {
         mBean.setWidth(null);
      } else {
         mBean.setWidth(Integer.toString(width));
      }

      width =
            getInteger("bmf.object.input.file.setup.txt", tok[DFILE_POS_MODMATTR_DECWIDTH], true,
                  "bmf.header.format.dec.width.txt", errorBroker);
      if (width == Integer.MAX_VALUE) {
         mBean.setDecimalWidth(null);
      } else {
         mBean.setDecimalWidth(Integer.toString(width));
      }

      value =
            getLabel("bmf.object.input.file.setup.txt", tok[DFILE_POS_MODMATTR_ALIGN], true,
                  "bmf.header.format.alignment.txt", errorBroker);
      mBean.setAlignment(value);

      value =
            getLabel("bmf.object.input.file.setup.txt", tok[DFILE_POS_MODMATTR_TEXTSTYLE], true,
                  "bmf.header.format.text.style.txt", errorBroker);
      mBean.setTextStyle(value);

      value =
            getLabel("bmf.object.input.file.setup.txt", tok[DFILE_POS_MODMATTR_TEXTCOLOR], true,
                  "bmf.header.format.text.color.txt", errorBroker);
      mBean.setTextColor(value);

      value =
            getLabel("bmf.object.input.file.setup.txt", tok[DFILE_POS_MODMATTR_BACKCOLOR], true,
                  "bmf.header.format.background.txt", errorBroker);
      mBean.setBackgroundColor(value);
   }
}
