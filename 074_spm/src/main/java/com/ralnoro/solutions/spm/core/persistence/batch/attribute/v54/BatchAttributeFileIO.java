/*
 * Parses and validates rows of attribute batch input files into BatchElementAttributeBean objects.
 * There are two row layouts. A five-column create layout is read by parseNewElementAttributeData,
 * which always sets operation code 4. A nine-column layout is read by
 * parseModifyElementAttributeData, which sends operation codes 1, 2 and 3 to the modify, delete
 * and add readers. After parsing, callers run additionalValidationCreate or
 * additionalValidationModify, which take the element id from the data bean's cache, look up the
 * attribute id, check values by category and confirm linked elements for category 5. Each
 * validation failure is logged and rethrown as BatchIgnoreExceptionException carrying the message
 * of a more specific batch exception.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.attribute.v54;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.BatchAttributeUtil;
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
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;

/**
 * All members are static; the only state kept across calls is the logger and the shared date
 * format used for category 3 checks.
 */
public class BatchAttributeFileIO extends BatchOperationsFileIO {

  private static Logger logger = Logger.getLogger(BatchAttributeFileIO.class
      .getName());

  /**
   * Column count of the create layout; the DFILE_POS_NEWATTRIBUTE constants below index into a row
   * of this length.
   */
  public static final int ATTRIBUTE_NEWATTRIBUTE_MINCOLS = 5;

  public static final int DFILE_POS_NEWATTRIBUTE_EID = 0;

  public static final int DFILE_POS_NEWATTRIBUTE_CATEGORY = 1;

  public static final int DFILE_POS_NEWATTRIBUTE_CLABEL = 2;

  public static final int DFILE_POS_NEWATTRIBUTE_VALUE = 3;

  public static final int DFILE_POS_NEWATTRIBUTE_NAMEDLINK = 4;

  /* input file position state */
  public static final int ATTRIBUTE_MODIFYATTRIBUTE_MINCOLS = 9;

  /**
   * Indexes into the nine-column row read by the modify, delete and add readers; the operation
   * itself reaches those readers as the operationCode argument.
   */
  public static final int DFILE_POS_MODIFYATTRIBUTE_OP = 0;

  public static final int DFILE_POS_MODIFYATTRIBUTE_EID = 1;

  public static final int DFILE_POS_MODIFYATTRIBUTE_ENAME = 2;

  public static final int DFILE_POS_MODIFYATTRIBUTE_CNAME = 3;

  public static final int DFILE_POS_MODIFYATTRIBUTE_CATEGORY = 4;

  public static final int DFILE_POS_MODIFYATTRIBUTE_CLABEL = 5;

  public static final int DFILE_POS_MODIFYATTRIBUTE_VALUE = 6;

  public static final int DFILE_POS_MODIFYATTRIBUTE_LINKED_EID = 7;

  public static final int DFILE_POS_MODIFYATTRIBUTE_NAMEDLINK = 8;

  /**
   * Read only by the category 3 check in additionalValidation, which sets leniency to false before
   * each parse.
   */
  private static SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

  /**
   * Reads a create row into a bean keyed by batch reference numbers rather than GUIDs, for the
   * element and, in category 5, for the associated element. The value column holds an element
   * reference number in category 5 and a text value otherwise. Categories 1, 3 and 4 also read an
   * integer named link id from column 4. Turning reference numbers into element ids happens later,
   * in additionalValidationCreate.
   */
  public static BatchElementAttributeBean parseNewElementAttributeData(
      boolean debug, String[] tok, BatchDataBean dataBean,
      OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
      IOException, SPMException {
    /*
     * columns: element_ref,category,label,data_value,link_id
     */
    BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.attribute.txt",
        "bmf.object.type.attribute.txt", ATTRIBUTE_NEWATTRIBUTE_MINCOLS, errorBroker);
    // Records the create layout's column count on the shared error broker; the nine-column path
    // records 9 instead.
    errorBroker.setCurrentTokenLength(ATTRIBUTE_NEWATTRIBUTE_MINCOLS);
    int category = -1;
    BatchElementAttributeBean bBean = new BatchElementAttributeBean();
    // Column 0 is read as a reference number, not a GUID, so the bean is flagged as not GUID
    // based.
    int refNum = getReferenceNumber("bmf.object.input.file.attribute.txt",
        tok[DFILE_POS_NEWATTRIBUTE_EID], "bmf.header.element.refnum.txt", false, errorBroker);
    bBean.setElementRefNumber(refNum);
    bBean.setGuidBased(false);
    String categoryString = getLabel("bmf.object.input.file.attribute.txt",
        tok[DFILE_POS_NEWATTRIBUTE_CATEGORY], true, "bmf.header.attribute.category.txt", errorBroker);
    // A category of -1 is not rejected here; additionalValidation raises the category error later,
    // so parsing continues with it.
    category = BatchAttributeUtil.getCategoryForString(categoryString);
    bBean.setCategory(category);
    String label = getLabel("bmf.object.input.file.attribute.txt",
        tok[DFILE_POS_NEWATTRIBUTE_CLABEL], true,
        "bmf.header.attribute.category.label.txt", errorBroker);
    bBean.setLabel(label);
    // In category 5 the value column names another element by reference number;
    // validateAssociatedElementReferenceNumber later replaces it with that element's id.
    if (category == 5)
    {
      refNum = getReferenceNumber("bmf.object.input.file.attribute.txt",
          tok[DFILE_POS_NEWATTRIBUTE_VALUE], "bmf.header.cell.value.txt", false, errorBroker);
      bBean.setAssociatedElementRefNumber(refNum);
      bBean.setAssociatedElementGuidBased(false);
    } else {
      String value = getValue("bmf.object.input.file.attribute.txt",
          tok[DFILE_POS_NEWATTRIBUTE_VALUE], 65536, true, "bmf.header.cell.value.txt", errorBroker);
      bBean.setValue(value);
    }
    switch (category) {
      case 1:
      case 3:
      case 4:
        // Only categories 1, 3 and 4 read a named link id from column 4; other categories leave
        // the bean's named link unset.
        int namedLinkId = getInteger("bmf.object.input.file.cell.txt",
            tok[DFILE_POS_NEWATTRIBUTE_NAMEDLINK], true, "bmf.header.link.id.txt", errorBroker);
        // An Integer.MAX_VALUE result from getInteger is stored as -1, so a returned 2147483647
        // becomes -1 while 17 stays 17.
        if (namedLinkId == Integer.MAX_VALUE)
          namedLinkId = -1;
        bBean.setNamedLinkId(namedLinkId);
        break;
      default:
        // mostly no named link id
    }
    // Operation code 4 marks a create row; additionalValidationCreate passes the same code on to
    // additionalValidation.
    bBean.setOperationCode(4);
    return bBean;
  }

  /**
   * Reads a nine-column row. It sets the operation code first and then fills the bean according to
   * it: 1 modify, 2 delete, 3 add. Any other code returns a bean holding only the operation code
   * once the column count check has run.
   */
  public static BatchElementAttributeBean parseModifyElementAttributeData(
      boolean debug, String[] tok, int operationCode, BatchDataBean dataBean,
      OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
      IOException, SPMException {
    /*
     * batch.input.file.attribute.txt operation,S_ELE_id,element_name,
     * data_name,category,label,data_value,original_associated_element_id,link_id
     */
    BatchElementAttributeBean bBean = new BatchElementAttributeBean();
    bBean.setOperationCode(operationCode);
    BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.attribute.txt",
        "bmf.object.type.attribute.txt", ATTRIBUTE_MODIFYATTRIBUTE_MINCOLS, errorBroker);
    errorBroker.setCurrentTokenLength(ATTRIBUTE_MODIFYATTRIBUTE_MINCOLS);
    switch (operationCode) {
      case 1:
        getAttributeModify(bBean, tok, dataBean, errorBroker);
        break;
      case 2:
        getAttributeDelete(bBean, tok, dataBean, errorBroker);
        break;
      case 3:
        getAttributeAdd(bBean, tok, dataBean, errorBroker);
        break;
      default:
        break;
    }
    return bBean;
  }

  /**
   * Delete rows name the element by GUID and pick the attribute by category and label; no value
   * column is read. For category 5 the originally linked element id is kept, so
   * additionalValidationModify can confirm that element exists.
   */
  private static void getAttributeDelete(BatchElementAttributeBean bBean,
      String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException, IOException {
    String id = getValue("bmf.object.input.file.attribute.txt",
        tok[DFILE_POS_MODIFYATTRIBUTE_EID], 65536, false, "bmf.header.element.id.txt", errorBroker);
    bBean.setElementId(id);
    bBean.setGuidBased(true);
    String categoryString = getLabel("bmf.object.input.file.attribute.txt",
        tok[DFILE_POS_MODIFYATTRIBUTE_CATEGORY], false,
        "bmf.header.attribute.category.txt", errorBroker);
    int category = BatchAttributeUtil.getCategoryForString(categoryString);
    bBean.setCategory(category);
    String label = getLabel("bmf.object.input.file.attribute.txt",
        tok[DFILE_POS_MODIFYATTRIBUTE_CLABEL], false,
        "bmf.header.attribute.category.label.txt", errorBroker);
    bBean.setLabel(label);
    if (category == 5) {
      String linkedElementID = getValue("bmf.object.input.file.attribute.txt",
          tok[DFILE_POS_MODIFYATTRIBUTE_LINKED_EID], 65536, false,
          "bmf.header.attribute.linked.element.orig.txt", errorBroker);
      bBean.setOriginalAssociatedElementId(linkedElementID);
    }
  }

  /**
   * Modify rows always name the element by GUID. In category 5 both the new value and the
   * originally linked element id are read, and additionalValidationModify checks each one as an
   * element id.
   */
  private static void getAttributeModify(BatchElementAttributeBean bBean,
      String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException, IOException {
    String id = getValue("bmf.object.input.file.attribute.txt",
        tok[DFILE_POS_MODIFYATTRIBUTE_EID], 65536, false,"bmf.header.element.id.txt", errorBroker);
    bBean.setElementId(id);
    bBean.setGuidBased(true);
    String categoryString = getLabel("bmf.object.input.file.attribute.txt",
        tok[DFILE_POS_MODIFYATTRIBUTE_CATEGORY], false,
        "bmf.header.attribute.category.txt", errorBroker);
    int category = BatchAttributeUtil.getCategoryForString(categoryString);
    bBean.setCategory(category);
    String label = getLabel("bmf.object.input.file.attribute.txt",
        tok[DFILE_POS_MODIFYATTRIBUTE_CLABEL], false,
        "bmf.header.attribute.category.label.txt", errorBroker);
    bBean.setLabel(label);
    String value = getValue("bmf.object.input.file.attribute.txt",
        tok[DFILE_POS_MODIFYATTRIBUTE_VALUE], 65536, false, "bmf.header.cell.value.txt", errorBroker);
    bBean.setValue(value);
    if (category == 5) {
      String linkedElementID = getValue("bmf.object.input.file.attribute.txt",
          tok[DFILE_POS_MODIFYATTRIBUTE_LINKED_EID], 65536, false,
          "bmf.header.attribute.linked.element.orig.txt", errorBroker);
      bBean.setOriginalAssociatedElementId(linkedElementID);
    }
    switch (category) {
      case 1:
      case 3:
      case 4:
        // Unlike the create path, the named link is kept as raw column text with linkIsString set,
        // rather than parsed to an integer.
        String namedLinkString = getValue(
            "bmf.object.input.file.attribute.txt",
            tok[DFILE_POS_MODIFYATTRIBUTE_NAMEDLINK], 65536, true,
            "bmf.header.link.id.txt", errorBroker);
        bBean.setNamedLinkString(namedLinkString);
        bBean.setLinkIsString(true);
        break;
      default:
        // mostly no named link id
    }
  }

  /**
   * Add rows accept the element either as a GUID or as a batch reference number. In migrate mode
   * the column is always taken as a GUID. Otherwise isAGUID on the raw column decides, so a plain
   * number such as 42 becomes reference number 42 and the bean is flagged as not GUID based.
   */
  private static void getAttributeAdd(BatchElementAttributeBean bBean,
      String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException, IOException {
    // The raw element column is checked before the GUID-or-reference choice, because that choice
    // is made on the raw token.
    checkForGenericValueBlankValues("bmf.object.input.file.attribute.txt",
        tok[DFILE_POS_MODIFYATTRIBUTE_EID], "bmf.header.element.id.txt", errorBroker);
    if (dataBean.isMigrate()) {
      String id = getValue("bmf.object.input.file.attribute.txt",
          tok[DFILE_POS_MODIFYATTRIBUTE_EID], 65536, false, "bmf.header.element.id.txt", errorBroker);
      bBean.setElementId(id);
      bBean.setGuidBased(true);
    } else {
      if (BatchOperationsUtil.isAGUID(tok[DFILE_POS_MODIFYATTRIBUTE_EID])) {
        String id = getValue("bmf.object.input.file.attribute.txt",
            tok[DFILE_POS_MODIFYATTRIBUTE_EID], 65536, false, "bmf.header.element.id.txt", errorBroker);
        bBean.setElementId(id);
        bBean.setGuidBased(true);
      } else {
        int refNum = getReferenceNumber(
            "bmf.object.input.file.attribute.txt", tok[DFILE_POS_MODIFYATTRIBUTE_EID],
            "bmf.header.element.id.txt", false, errorBroker);
        bBean.setElementRefNumber(refNum);
        bBean.setGuidBased(false);
      }
    }
    String categoryString = getLabel("bmf.object.input.file.attribute.txt",
        tok[DFILE_POS_MODIFYATTRIBUTE_CATEGORY], false,
        "bmf.header.attribute.category.txt", errorBroker);
    int category = BatchAttributeUtil.getCategoryForString(categoryString);
    bBean.setCategory(category);
    String label = getLabel("bmf.object.input.file.attribute.txt",
        tok[DFILE_POS_MODIFYATTRIBUTE_CLABEL], false,
        "bmf.header.attribute.category.label.txt", errorBroker);
    bBean.setLabel(label);
    // Category 5 applies the same migrate/GUID rule to the value column and records which form was
    // used. validateAssociateElementAdd relies on that flag to either look the element up by id or
    // resolve the reference number.
    if (category == 5) {
      checkForGenericValueBlankValues("bmf.object.input.file.attribute.txt",
          tok[DFILE_POS_MODIFYATTRIBUTE_VALUE], "bmf.header.cell.value.txt", errorBroker);
      if (!dataBean.isMigrate()
          && !BatchOperationsUtil.isAGUID(tok[DFILE_POS_MODIFYATTRIBUTE_VALUE])) {
        int refNum = getReferenceNumber(
            "bmf.object.input.file.attribute.txt", tok[DFILE_POS_MODIFYATTRIBUTE_VALUE],
            "bmf.header.cell.value.txt", false, errorBroker);
        bBean.setAssociatedElementRefNumber(refNum);
        bBean.setAssociatedElementGuidBased(false);
      } else {
        String linkedElementID = getValue(
            "bmf.object.input.file.attribute.txt",
            tok[DFILE_POS_MODIFYATTRIBUTE_VALUE], 65536, false,
            "bmf.header.cell.value.txt", errorBroker);
        bBean.setAssociatedElementId(linkedElementID);
        bBean.setAssociatedElementGuidBased(true);
      }
    } else {
      String value = getValue("bmf.object.input.file.attribute.txt",
          tok[DFILE_POS_MODIFYATTRIBUTE_VALUE], 65536, true, "bmf.header.cell.value.txt", errorBroker);
      bBean.setValue(value);
    }
    switch (category) {
      case 1:
      case 3:
      case 4:
        String namedLinkString = getValue(
            "bmf.object.input.file.attribute.txt",
            tok[DFILE_POS_MODIFYATTRIBUTE_NAMEDLINK], 65536, true,
            "bmf.header.link.id.txt", errorBroker);
        bBean.setNamedLinkString(namedLinkString);
        bBean.setLinkIsString(true);
        break;
      default:
        // mostly no named link id
    }
  }

  /**
   * Validation for create rows, run after parsing. It applies the shared checks under operation
   * code 4. For category 5 it then replaces the associated reference number with the element id
   * found in the batch's element data.
   */
  public static void additionalValidationCreate(
      BatchElementAttributeBean bBean, String cultureId,
      BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
      IOException {
    int category = bBean.getCategory();
    additionalValidation(4, bBean, cultureId, category, dataBean,
        operationsBroker, errorBroker);
    if (category == 5) {
      String elementId = validateAssociatedElementReferenceNumber(bBean,
          dataBean.getElementData(), errorBroker);
      bBean.setAssociatedElementId(elementId);
    }
  }

  /**
   * Validation for nine-column rows. After the shared checks, category 5 rows are checked by
   * operation. Modify confirms both the original linked element and the new one given in the
   * value; delete confirms only the original; add checks the associated element in whichever form
   * it was given.
   */
  public static void additionalValidationModify(
      BatchElementAttributeBean bBean, int operationCode, String cultureId,
      BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
      IOException {
    int category = bBean.getCategory();
    additionalValidation(operationCode, bBean, cultureId, category, dataBean,
        operationsBroker, errorBroker);
    if (category == 5) {
      switch (operationCode) {
        case 1:
          validateOriginalLinkedElement(bBean.getOriginalAssociatedElementId(),
              operationsBroker, errorBroker);
          validateLinkedElement(bBean.getValue(), operationsBroker, errorBroker);
          break;
        case 2:
          validateOriginalLinkedElement(bBean.getOriginalAssociatedElementId(),
              operationsBroker, errorBroker);
          break;
        case 3:
          validateAssociateElementAdd(bBean, dataBean, operationsBroker, errorBroker);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Used only for add rows in category 5. The GUID flag it branches on was set by getAttributeAdd;
   * a resolved reference number is written back as the associated element id.
   */
  private static void validateAssociateElementAdd(
      BatchElementAttributeBean bBean, BatchDataBean dataBean,
      OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException, IOException {
    /* the associated element is given either as a GUID or as a reference number */
    if (bBean.isAssociatedElementGuidBased()) {
      validateLinkedElement(bBean.getAssociatedElementId(), operationsBroker,
          errorBroker);
    } else {
      String elementId = validateAssociatedElementReferenceNumber(bBean,
          dataBean.getElementData(), errorBroker);
      bBean.setAssociatedElementId(elementId);
    }
  }

  /**
   * Confirms that an element with the given id exists, using the element operation. A lookup that
   * throws is logged and treated like a null result, so both cases end in
   * BatchIgnoreExceptionException naming the attribute value column.
   */
  private static void validateLinkedElement(String elementId,
      OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException, IOException {
    boolean err = false;
    Element element = null;
    try {
      element = operationsBroker.getElementOperation().getElementWithId(
          elementId);
    } catch (Exception e) {
      logger.error(e);
      err = true;
    }
    if ((!err) && element != null) {
      return;
    }
    try {
      // The specific exception is created only to build its message. It is caught at once, logged,
      // and its message rethrown as BatchIgnoreExceptionException, the type this class's callers
      // receive.
      throw new BatchInvalidElementIDException(
          "bmf.object.input.file.attribute.txt",
          errorBroker.getCurrentLineNumber(), RB.getString("bmf.header.attribute.value.txt"),
          RB.getString("bmf.emsg.element.attribute.invalid.element.id.txt"));
    } catch (BatchInvalidElementIDException biee) {
      logger.error(biee);
      throw new BatchIgnoreExceptionException(biee.getMessage());
    }
  }

  /**
   * Same existence check as validateLinkedElement, but the error names the original linked element
   * column, so a failure points at the column to correct.
   */
  private static void validateOriginalLinkedElement(String elementId,
      OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException, IOException {
    boolean err = false;
    Element element = null;
    try {
      element = operationsBroker.getElementOperation().getElementWithId(
          elementId);
    } catch (Exception e) {
      logger.error(e);
      err = true;
    }
    if ((!err) && element != null) {
      return;
    }
    try {
      throw new BatchInvalidElementIDException(
          "bmf.object.input.file.attribute.txt",
          errorBroker.getCurrentLineNumber(), RB.getString("bmf.header.attribute.linked.element.orig.txt"),
          RB.getString("bmf.emsg.element.attribute.invalid.element.id.txt"));
    } catch (BatchInvalidElementIDException biee) {
      logger.error(biee);
      throw new BatchIgnoreExceptionException(biee.getMessage());
    }
  }

  /**
   * Shared validation for every operation. It overwrites the parsed element id with the cache
   * bean's current element id, so the cache must already hold this row's element. The attribute id
   * is then found from that element's type, the label and the culture. Delete rows stop there; all
   * other rows get category checks.
   */
  private static void additionalValidation(int operationCode,
      BatchElementAttributeBean bBean, String cultureId, int category,
      BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
      IOException {
    bBean.setElementId(dataBean.getCacheBean().getCurrentElementId());
    String attributeId = BatchAttributeUtil.getAttributeId(dataBean
        .getCacheBean().getCurrentElement().getElementTypeId(),
        bBean.getLabel(), cultureId,
        "bmf.imsg.while.validating.element.attributes.txt", dataBean, operationsBroker, errorBroker);
    bBean.setAttributeId(attributeId);
    // Delete rows need only the element and attribute ids, so the value, date and link checks are
    // skipped; getAttributeDelete likewise reads no value.
    if (operationCode == 2) {
      return;
    }
    // A category of -1 fails the row with a category error naming the category column.
    if (category == -1) {
      try {
        throw new BatchElementAttributeCategoryException(
            "bmf.object.input.file.attribute.txt",
            errorBroker.getCurrentLineNumber(), "bmf.header.attribute.category.txt");
      } catch (BatchElementAttributeCategoryException bace) {
        logger.error(bace);
        throw new BatchIgnoreExceptionException(bace.getMessage());
      }
    } else
      switch (category) {
        // Categories 1 and 4 get the length check plus the named link check, category 2 only the
        // length check, and category 3 a date check plus the named link check. Category 5 gets its
        // element checks from the two public callers instead.
        case 1:
          validateValueLength(bBean, errorBroker);
          BatchLinkUtil.validateLinkID(bBean, dataBean,
              "bmf.object.input.file.attribute.txt", errorBroker, logger);
          break;
        case 2:
          validateValueLength(bBean, errorBroker);
          break;
        case 3:
          // For example, 02/30/2020 fails because the format is non-lenient, while 12/31/2020
          // parses and leaves the position at index 10, equal to the length.
          String value = bBean.getValue();
          try {
            // The parse is strict: out-of-range months or days and any text after the year, as in
            // "12/31/2020xyz", are rejected. Only the ParseException decides the outcome, and the
            // Date result is discarded.
            ParsePosition pos = new ParsePosition(0);
            sdf.setLenient(false);
            if (sdf.parse(value, pos) == null || pos.getIndex() != value.length()) {
              throw new ParseException(value, pos.getErrorIndex());
            }
          } catch (ParseException pe) {
            try {
              throw new BatchGenericValueException(
                  "bmf.object.input.file.attribute.txt", value,
                  errorBroker.getCurrentLineNumber(), "bmf.emsg.date.format.txt",
                  "bmf.header.cell.value.txt");
            } catch (BatchGenericValueException bgve) {
              logger.error(bgve);
              throw new BatchIgnoreExceptionException(bgve.getMessage());
            }
          }
          BatchLinkUtil.validateLinkID(bBean, dataBean,
              "bmf.object.input.file.attribute.txt", errorBroker, logger);
          break;
        case 4:
          validateValueLength(bBean, errorBroker);
          BatchLinkUtil.validateLinkID(bBean, dataBean,
              "bmf.object.input.file.attribute.txt", errorBroker, logger);
          break;
        default:
          // no additional validation for other categories
      }
  }

  /**
   * Rejects non-blank values longer than 255 characters. A 256-character value fails, one of
   * exactly 255 passes, and a blank value is never measured.
   */
  private static void validateValueLength(BatchElementAttributeBean bBean,
      BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
    String value = bBean.getValue();
    if (!Utility.isBlank(value) && value.length() > 255) {
      try {
        throw new BatchGenericValueException(
            "bmf.object.input.file.attribute.txt", value,
            errorBroker.getCurrentLineNumber(), "bmf.emsg.string.too.long.txt",
            "bmf.header.cell.value.txt");
      } catch (BatchGenericValueException bgve) {
        logger.error(bgve);
        throw new BatchIgnoreExceptionException(bgve.getMessage());
      }
    }
  }

  /**
   * Resolves the bean's associated reference number to an element id through the batch element
   * data. A number with no matching element fails the row with an invalid reference number error;
   * otherwise the found bean's id is returned.
   */
  private static String validateAssociatedElementReferenceNumber(
      BatchElementAttributeBean bBean, BatchElementData elementData, BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException, IOException {
    BatchElementBean elementBean = elementData
        .getElement(bBean.getAssociatedElementRefNumber());
    if (elementBean == null) {
      try {
        throw new BatchInvalidElementIDException(
            "bmf.object.input.file.attribute.txt",
            errorBroker.getCurrentLineNumber(), RB.getString("bmf.header.element.link.refnum.txt"),
            RB.getString("bmf.emsg.element.attribute.invalid.element.refnum.txt"));
      } catch (BatchInvalidElementIDException biee) {
        logger.error(biee);
        throw new BatchIgnoreExceptionException(biee.getMessage());
      }
    }
    // Reached only with a non-null elementBean, since the null branch always throws.
    return elementBean.getId();
  }
}
