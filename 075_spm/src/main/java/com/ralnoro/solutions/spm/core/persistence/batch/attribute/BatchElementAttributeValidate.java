/*
 * Checks element attribute rows read from a batch input file before they are created or modified,
 * filling resolved ids into the attribute bean along the way. Both public entry points first run
 * shared checks that set the element id and look up the attribute id by label. Then, depending on
 * operation code and category, the checks require a category, validate a date value and link id,
 * and for element-type attributes confirm that the associated element exists, either through the
 * operations broker or among the batch's own elements. Each failure is logged and surfaces as a
 * BatchIgnoreExceptionException carrying the specific exception's message; a version-based hook
 * runs afterwards.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.attribute;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.element.util.BatchElementData;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchElementAttributeCategoryException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchGenericValueException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidElementIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.link.BatchLinkUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;

public class BatchElementAttributeValidate {

  private static Logger logger = Logger.getLogger(BatchElementAttributeValidate.class.getName());
  /**
   * Parses attribute date values in the same month/day/four-digit-year pattern that the output
   * class formats with.
   */
  private static SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

  /**
   * Create path: the shared checks run with operation code 4, then element-type attributes resolve
   * their associated element from a reference number.
   */
  public static void additionalValidationCreate(BatchElementAttributeBean bBean, String cultureId, BatchDataBean dataBean,
      OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
    validationCreate(bBean, cultureId, dataBean, operationsBroker, errorBroker);
    validateElementAttributeCreateVersionBased(bBean, dataBean.getVersionIn());
  }

  /**
   * Modify path: operationCode decides how much is checked, from full category validation down to
   * id resolution only.
   */
  public static void additionalValidationModify(BatchElementAttributeBean bBean, int operationCode, String cultureId,
      BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException {
    validationModify(bBean, operationCode, cultureId, dataBean, operationsBroker, errorBroker);
    validateElementAttributeModifyVersionBased(bBean, dataBean.getVersionIn());
  }

  private static void validationModify(BatchElementAttributeBean bBean, int operationCode, String cultureId,
      BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException {

    int category = bBean.getCategory();
    // Runs first, so the element id and attribute id are set on the bean before any category-5
    // check; for operation code 2 it does nothing beyond resolving those ids.
    additionalValidation(operationCode, bBean, cultureId, category, dataBean, operationsBroker, errorBroker);

    if (category == 5) {
      // Code 1 checks both the previously linked element and the new target held in the value;
      // code 2 checks only the previous link; code 3 validates the element being added; any other
      // code does no element-type check.
      switch (operationCode) {
        case 1:
          validateOriginalLinkedElement(bBean.getOriginalAssociatedElementId(), operationsBroker, errorBroker);
          validateLinkedElement(bBean.getValue(), operationsBroker, errorBroker);
          break;
        case 2:
          validateOriginalLinkedElement(bBean.getOriginalAssociatedElementId(), operationsBroker, errorBroker);
          break;
        case 3:
          validateAssociateElementAdd(bBean, dataBean, operationsBroker, errorBroker);
          break;
      }
    }

  }


  private static void validationCreate(BatchElementAttributeBean bBean, String cultureId, BatchDataBean dataBean,
      OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

    int category = bBean.getCategory();
    // Operation code 4 is not 2, so the early return is skipped and the category, date and link id
    // checks all run.
    additionalValidation(4, bBean, cultureId, category, dataBean, operationsBroker, errorBroker);

    if (category == 5) {
      // On create, the associated element must be found in the batch's element data by reference
      // number; its id is then stored on the bean.
      String elementId = validateAssociatedElementReferenceNumber(bBean, dataBean.getElementData(), errorBroker);
      bBean.setAssociatedElementId(elementId);
    }
  }

  private static void validateElementAttributeCreateVersionBased(BatchElementAttributeBean bBean, int versionIn) {
    switch (versionIn) {
      case 1:
      default:

    }
  }

  private static void validateElementAttributeModifyVersionBased(BatchElementAttributeBean bBean, int versionIn) {
    switch (versionIn) {
      case 1:
      default:

    }
  }

  /** Validate id for link element. */
  private static void validateLinkedElement(String elementId, OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

    // A lookup that throws and one that returns null are both treated as an invalid id; the thrown
    // exception itself is only logged.
    boolean err = false;
    Element element = null;
    try {
      element = operationsBroker.getElementOperation().getElementWithId(elementId);
    } catch (Exception e) {
      logger.error(e);
      err = true;
    }

    // Validate non-null element returned.
    if ((!err) && (element != null)) {
      return;
    } else {
      try {
        // The error names the attribute value column and the current input line taken from the
        // error broker.
        throw new BatchInvalidElementIDException("bmf.object.input.file.attribute.txt", errorBroker.getCurrentLineNumber(),
            RB.getString("bmf.header.attribute.value.txt"),
            RB.getString("bmf.emsg.element.attribute.invalid.element.id.txt"));
      }
      // Catch and add field data to exception message.
      catch (BatchInvalidElementIDException biee) {
        logger.error(biee);
        throw new BatchIgnoreExceptionException(biee.getMessage());
      }
    }
  }

  /** Validate id for original link element. */
  private static void validateOriginalLinkedElement(String elementId, OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

    // Same check as validateLinkedElement, but the error points at the original linked element
    // column.
    boolean err = false;
    Element element = null;
    try {
      element = operationsBroker.getElementOperation().getElementWithId(elementId);
    } catch (Exception e) {
      logger.error(e);
      err = true;
    }

    // Validate non-null element returned.
    if ((!err) && (element != null)) {
      return;
    } else {
      try {
        throw new BatchInvalidElementIDException("bmf.object.input.file.attribute.txt", errorBroker.getCurrentLineNumber(),
            RB.getString("bmf.header.attribute.linked.element.orig.txt"),
            RB.getString("bmf.emsg.element.attribute.invalid.element.id.txt"));
      }
      // Catch and add field data to exception message.
      catch (BatchInvalidElementIDException biee) {
        logger.error(biee);
        throw new BatchIgnoreExceptionException(biee.getMessage());
      }
    }
  }


  /** Additional attribute validation, shared for element create and modify operations. */
  private static void additionalValidation(int operationCode, BatchElementAttributeBean bBean, String cultureId, int category,
      BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException {
    // Assumes the cache bean already holds the element for the current input line; the attribute
    // id is then looked up by this row's label within that element's type and the given culture.
    bBean.setElementId(dataBean.getCacheBean().getCurrentElementId());

    String attributeId = BatchAttributeUtil.getAttributeId(dataBean.getCacheBean().getCurrentElement().getElementTypeId(),
        bBean.getLabel(), cultureId, dataBean, operationsBroker, errorBroker);

    bBean.setAttributeId(attributeId);

    // Skip the remaining validation for operation code 2.
    if (operationCode == 2) {
      return;
    }

    // Verify attribute category is set
    if (category == -1) {
      try {
        throw new BatchElementAttributeCategoryException("bmf.object.input.file.attribute.txt",
            errorBroker.getCurrentLineNumber(), "bmf.header.attribute.category.txt");
      }
      // Catch and add field data to exception message.
      catch (BatchElementAttributeCategoryException bace) {
        logger.error(bace);
        throw new BatchIgnoreExceptionException(bace.getMessage());
      }
    }

    // Perform validation based on category
    switch (category) {
      /** Text */
      case 1:
        /** Validate link id */
        BatchLinkUtil.validateLinkID(bBean, dataBean, "bmf.object.input.file.attribute.txt", logger);
        break;
      /** Date */
      case 3:
        // Only the parse outcome matters and the resulting Date is discarded; a value not matching
        // the month/day/year pattern raises a ParseException, which becomes a date-format error on
        // the cell value column.
        String value = bBean.getValue();

        // Validate date string
        try {
          sdf.parse(value);
        } catch (ParseException pe) {
          try {
            throw new BatchGenericValueException("bmf.object.input.file.attribute.txt", value,
                errorBroker.getCurrentLineNumber(), "bmf.emsg.date.format.txt", "bmf.header.cell.value.txt");

          }
          // Catch and add field data to exception message.
          catch (BatchGenericValueException bgve) {
            logger.error(bgve);
            throw new BatchIgnoreExceptionException(bgve.getMessage());
          }
        }

        /** Validate link id */
        BatchLinkUtil.validateLinkID(bBean, dataBean, "bmf.object.input.file.attribute.txt", logger);

        break;
      /** URL */
      case 4:
        /** Validate link id */
        BatchLinkUtil.validateLinkID(bBean, dataBean, "bmf.object.input.file.attribute.txt", logger);
        break;
      // Email and element-type categories get no category-specific checks here; element-type
      // associations are handled by the callers.
      default:
        break;
    }

  }

  @SuppressWarnings("unused")
  private static void validateValueLength(BatchElementAttributeBean bBean, BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException {

    String value = bBean.getValue();
    if (!Utility.isBlank(value)) {

      if (value.length() > 255) {
        try {
          throw new BatchGenericValueException("bmf.object.input.file.attribute.txt", value,
              errorBroker.getCurrentLineNumber(), "bmf.emsg.string.too.long.txt", "bmf.header.cell.value.txt");

        }
        // Catch and add field data to exception message.
        catch (BatchGenericValueException bgve) {
          logger.error(bgve);
          throw new BatchIgnoreExceptionException(bgve.getMessage());
        }
      }
    }
  }

  private static String validateAssociatedElementReferenceNumber(BatchElementAttributeBean bBean,
      BatchElementData elementData, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

    // Looks up the associated element in the batch's element data by its reference number; a
    // reference number with no entry raises an error naming the link reference number column.
    BatchElementBean elementBean = elementData.getElement(bBean.getAssociatedElementRefNumber());

    if (elementBean == null) {
      try {
        throw new BatchInvalidElementIDException("bmf.object.input.file.attribute.txt", errorBroker.getCurrentLineNumber(),
            RB.getString("bmf.header.element.link.refnum.txt"),
            RB.getString("bmf.emsg.element.attribute.invalid.element.refnum.txt"));
      }
      // Catch and add field data to exception message.
      catch (BatchInvalidElementIDException biee) {
        logger.error(biee);
        throw new BatchIgnoreExceptionException(biee.getMessage());
      }

    } else {
      // The returned id is what callers store as the associated element id.
      return elementBean.getId();
    }
  }


  /** Validate associated link element id. */
  private static void validateAssociateElementAdd(BatchElementAttributeBean bBean, BatchDataBean dataBean,
      OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

    // GUID-based associations already carry an element id, which must exist through the operations
    // broker; otherwise the reference number is resolved within the batch and the resulting id
    // stored.
    if (bBean.isAssociatedElementGuidBased()) {
      validateLinkedElement(bBean.getAssociatedElementId(), operationsBroker, errorBroker);
    } else {
      String elementId = validateAssociatedElementReferenceNumber(bBean, dataBean.getElementData(), errorBroker);
      bBean.setAssociatedElementId(elementId);

    }
  }

}
