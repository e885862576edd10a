/*
 * Turns the tokenized rows of an attribute batch file into BatchElementAttributeBean objects, then
 * checks each bean before it is applied. Create rows have four columns: element reference number,
 * category, label and value. Modify rows carry an edit code first, then element id, element name,
 * attribute name, category, label, value and an optional original linked element id. The parse
 * methods only fill the bean. The additionalValidation methods run afterwards and read the current
 * element from the data bean's cache bean, so that must already be set. Every validation failure
 * is logged and rethrown as BatchIgnoreExceptionException, carrying the current line number from
 * the error broker.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.attribute.v53;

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
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;

/**
 * The unqualified getValue, getLabel, getReferenceNumber and checkForGenericValueBlankValues calls
 * are not defined in this class, so they resolve through BatchOperationsFileIO or its ancestors.
 */
public class BatchAttributeFileIO extends BatchOperationsFileIO {

	private static Logger logger = Logger.getLogger(BatchAttributeFileIO.class
			.getName());

	//How many headers in attribute file for each type of operation
	public static final int ATTRIBUTE_HEADERS_MODIFY = 8;
	/**
	 * Modify files have one header more than the minimum of seven modify columns, because the
	 * trailing original linked element id column can be left off a row.
	 */
	public static final int ATTRIBUTE_HEADERS_CREATE = 4;

	//attribute creates
	public static final int ATTRIBUTE_NEWATTRIBUTE_MINCOLS = 4;
	/**
	 * Create row column positions; parseNewElementAttributeData reads the same indices as
	 * literals, so both must change together.
	 */
	public static final int DFILE_POS_NEWATTRIBUTE_EID = 0;
	public static final int DFILE_POS_NEWATTRIBUTE_CATEGORY = 1;
	public static final int DFILE_POS_NEWATTRIBUTE_CLABEL = 2;
	public static final int DFILE_POS_NEWATTRIBUTE_VALUE = 3;

	//attribute modifies
	public static final int ATTRIBUTE_MODIFYATTRIBUTE_MINCOLS = 7;
	/**
	 * Modify row column positions. Only DFILE_POS_MODIFYATTRIBUTE_LINKED_EID is referenced by
	 * name; the other indices appear as literals in the getAttribute methods.
	 */
	public static final int DFILE_POS_MODIFYATTRIBUTE_OP = 0;
	public static final int DFILE_POS_MODIFYATTRIBUTE_EID = 1;
	public static final int DFILE_POS_MODIFYATTRIBUTE_ENAME = 2;
	public static final int DFILE_POS_MODIFYATTRIBUTE_CNAME = 3;
	public static final int DFILE_POS_MODIFYATTRIBUTE_CATEGORY = 4;
	public static final int DFILE_POS_MODIFYATTRIBUTE_CLABEL = 5;
	public static final int DFILE_POS_MODIFYATTRIBUTE_VALUE = 6;
	public static final int DFILE_POS_MODIFYATTRIBUTE_LINKED_EID = 7;

	//for parsing "Date" style attribute values
	private static SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

	/**
	 * Parses a four-column create row into a bean with operation code 4. When the category is the
	 * linked element category, the fourth column holds the linked element's reference number
	 * rather than a value. Either way, the element itself is identified only by reference number
	 * (never GUID-based), and the linked id is resolved later by additionalValidationCreate.
	 */
	public static BatchElementAttributeBean parseNewElementAttributeData(
			boolean debug, String[] tok,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.attribute.txt", "bmf.object.type.attribute.txt", 4,
				errorBroker);
		errorBroker.setCurrentTokenLength(4);
		// category starts at -1, which additionalValidation treats as an invalid category.
		int refNum, category = -1;
		String value, categoryString, label;
		BatchElementAttributeBean bBean = new BatchElementAttributeBean();

		//element ref number
		refNum = getReferenceNumber("bmf.object.input.file.attribute.txt",tok[0],
				"bmf.header.element.refnum.txt", false, errorBroker);
		bBean.setElementRefNumber(refNum);
		bBean.setGuidBased(false);

		//category
		categoryString = getLabel("bmf.object.input.file.attribute.txt", tok[1],
				true, "bmf.header.attribute.category.txt", errorBroker);
		// The category text is mapped to an int. The branch below and all later validation switch
		// on that int, not on the text.
		category = BatchAttributeUtil.getCategoryForString(categoryString);
		bBean.setCategory(category);

		//label
		label = getLabel("bmf.object.input.file.attribute.txt",tok[2], true,
				"bmf.header.attribute.category.label.txt", errorBroker);
		bBean.setLabel(label);

		// For category 5, tok[3] is a reference number and the value is left unset. For every
		// other category, tok[3] becomes the value that additionalValidation later checks.
		if(category == 5) {
			//linked element attribute
			refNum = getReferenceNumber("bmf.object.input.file.attribute.txt",tok[3],
					"bmf.header.cell.value.txt", false, errorBroker);
			bBean.setAssociatedElementRefNumber(refNum);
			bBean.setAssociatedElementGuidBased(false);
		}
		else {
			//value
			value = getValue("bmf.object.input.file.attribute.txt", tok[3], 65536, false,
					"bmf.header.cell.value.txt", errorBroker);
			bBean.setValue(value);
		}

		//op code
		bBean.setOperationCode(4);

		return bBean;
	}

	/**
	 * lines like:
	 *  3 - add, 1 - modify, 2 - delete
	 *
	 * 0	Edit Code
	 * 1	Element ID
	 * 2	Element Name
	 * 3	Attribute Name
	 * 4	Category
	 * 5	Category Label
	 * 6	Value
	 * 7	Original LinkedElementId
	 * @param tok tokens
	 *
	 */
	public static BatchElementAttributeBean parseModifyElementAttributeData(
			boolean debug, String[] tok, int operationCode,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {

		// The operation code is stored before the token count check, so the bean already carries
		// it if that check fails.
		BatchElementAttributeBean bBean = new BatchElementAttributeBean();
		bBean.setOperationCode(operationCode);

		// Modify rows need at least 7 tokens. tok[7] is read only for category 5 deletes and
		// modifies; a category 5 row with exactly 7 tokens reads it as blank.
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.attribute.txt", "bmf.object.type.attribute.txt", 7,
				errorBroker);
		errorBroker.setCurrentTokenLength(7);

		// Codes 1, 2 and 3 pick modify, delete and add. Any other code returns a bean with only
		// the operation code set.
		switch(operationCode) {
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
	 * A delete needs only the element id, category and label, plus the original linked element id
	 * for category 5. The value column is not read.
	 */
	private static void getAttributeDelete(BatchElementAttributeBean bBean,
			String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException {
		int category;
		String id,value,categoryString,label;

		//element id
		id = getValue("bmf.object.input.file.attribute.txt",tok[1], 65536, false,
				"bmf.header.element.id.txt", errorBroker);
		bBean.setElementId(id);
		bBean.setGuidBased(true);

		//category
		categoryString = getLabel("bmf.object.input.file.attribute.txt",tok[4], false,
				"bmf.header.attribute.category.txt", errorBroker);
		category = BatchAttributeUtil.getCategoryForString(categoryString);
		bBean.setCategory(category);

		//category label
		label = getLabel("bmf.object.input.file.attribute.txt",tok[5], false,
				"bmf.header.attribute.category.label.txt", errorBroker);
		bBean.setLabel(label);

		// With exactly seven tokens, the missing eighth column is passed to getValue as an empty
		// string instead of indexing past the end of the array.
		if(category == 5) {
			//original linked element id
			value = getValue("bmf.object.input.file.attribute.txt",
					tok.length > DFILE_POS_MODIFYATTRIBUTE_LINKED_EID ? tok[DFILE_POS_MODIFYATTRIBUTE_LINKED_EID] : "",
					65536, false, "bmf.header.attribute.linked.element.orig.txt", errorBroker);
			bBean.setOriginalAssociatedElementId(value);
		}
	}

	/**
	 * A modify reads the same columns as a delete and also the value in tok[6]. For category 5,
	 * that value is later checked as the new linked element id.
	 */
	private static void getAttributeModify(BatchElementAttributeBean bBean,
			String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException {
		int category;
		String id, value, categoryString, label;

		//element id
		id = getValue("bmf.object.input.file.attribute.txt",tok[1], 65536, false,
				"bmf.header.element.id.txt", errorBroker);
		bBean.setElementId(id);
		bBean.setGuidBased(true);

		//category
		categoryString = getLabel("bmf.object.input.file.attribute.txt",tok[4], false,
				"bmf.header.attribute.category.txt", errorBroker);
		category = BatchAttributeUtil.getCategoryForString(categoryString);
		bBean.setCategory(category);

		//category label
		label = getLabel("bmf.object.input.file.attribute.txt",tok[5], false,
				"bmf.header.attribute.category.label.txt", errorBroker);
		bBean.setLabel(label);

		//value
		value = getValue("bmf.object.input.file.attribute.txt",tok[6], 65536,
				false, "bmf.header.cell.value.txt", errorBroker);
		bBean.setValue(value);

		if(category == 5) {
			//original linked element id
			value = getValue("bmf.object.input.file.attribute.txt",
					tok.length > DFILE_POS_MODIFYATTRIBUTE_LINKED_EID ? tok[DFILE_POS_MODIFYATTRIBUTE_LINKED_EID] : "",
					65536, false, "bmf.header.attribute.linked.element.orig.txt", errorBroker);
			bBean.setOriginalAssociatedElementId(value);
		}
	}

	/**
	 * An add accepts the element in tok[1] as either a GUID or a batch reference number. In
	 * migrate mode it is always taken as an id, without the GUID test.
	 */
	private static void getAttributeAdd(BatchElementAttributeBean bBean,
			String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException {
		int refNum, category;
		String value, categoryString, label;

		//element id
		checkForGenericValueBlankValues("bmf.object.input.file.attribute.txt",tok[1],
				"bmf.header.element.id.txt", errorBroker);
		if(dataBean.isMigrate()) {
			value = getValue("bmf.object.input.file.attribute.txt", tok[1],65536,
					false,"bmf.header.element.id.txt", errorBroker);
			bBean.setElementId(value);
			bBean.setGuidBased(true);
		}
		else {
			// Outside migrate mode, a token that isAGUID accepts is stored as an element id.
			// Anything else goes through getReferenceNumber and is resolved from the batch's own
			// elements.
			if(BatchOperationsUtil.isAGUID(tok[1])) {
				value = getValue("bmf.object.input.file.attribute.txt", tok[1],65536,
						false,"bmf.header.element.id.txt", errorBroker);
				bBean.setElementId(value);
				bBean.setGuidBased(true);
			}
			else {
				refNum = getReferenceNumber("bmf.object.input.file.attribute.txt",tok[1],
						"bmf.header.element.id.txt", false, errorBroker);
				bBean.setElementRefNumber(refNum);
				bBean.setGuidBased(false);
			}
		}

		//category
		categoryString = getLabel("bmf.object.input.file.attribute.txt",tok[4], false,
				"bmf.header.attribute.category.txt", errorBroker);
		category = BatchAttributeUtil.getCategoryForString(categoryString);
		bBean.setCategory(category);

		//category label
		label = getLabel("bmf.object.input.file.attribute.txt",tok[5], false,
				"bmf.header.attribute.category.label.txt", errorBroker);
		bBean.setLabel(label);

		// For category 5, tok[6] names the linked element by id or reference number using the same
		// migrate/GUID rule as tok[1]. Other categories store tok[6] as the plain value.
		if(category == 5) {
			checkForGenericValueBlankValues("bmf.object.input.file.attribute.txt",tok[6],
					"bmf.header.cell.value.txt", errorBroker);
			//linked element: id or reference number
			if(dataBean.isMigrate() || (BatchOperationsUtil.isAGUID(tok[6]))) {
				value = getValue("bmf.object.input.file.attribute.txt",tok[6],65536,
						false,"bmf.header.cell.value.txt", errorBroker);
				bBean.setAssociatedElementId(value);
				bBean.setAssociatedElementGuidBased(true);
			}
			else {
				refNum = getReferenceNumber("bmf.object.input.file.attribute.txt",tok[6],
						"bmf.header.cell.value.txt", false, errorBroker);
				bBean.setAssociatedElementRefNumber(refNum);
				bBean.setAssociatedElementGuidBased(false);
			}
		}
		else {
			//value
			value = getValue("bmf.object.input.file.attribute.txt",tok[6], 65536,
					false, "bmf.header.cell.value.txt", errorBroker);
			bBean.setValue(value);
		}
	}

	/**
	 * verify that all attribute, element and related element are legal.
	 *
	 * @param bBean
	 * @param cultureId
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	public static void additionalValidationCreate(BatchElementAttributeBean bBean,
			String cultureId, BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		// Create validation calls additionalValidation with operation code 4, which is never 2, so
		// it always goes on to the category and value checks.
		int category = bBean.getCategory();

		additionalValidation(4, bBean, cultureId, category,
				dataBean, operationsBroker, errorBroker);

		// The linked element reference number from tok[3] is replaced with that element's id. If
		// no element in the batch carries that number, the row fails.
		if(category == 5) {
			String elementId = validateAssociatedElementReferenceNumber(bBean, dataBean.getElementData(), errorBroker);
			bBean.setAssociatedElementId(elementId);
		}
	}

	/**
	 * verify that all attribute, element and related element are legal.
	 * @param bBean
	 * @param operationCode
	 * @param cultureId
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	public static void additionalValidationModify(BatchElementAttributeBean bBean,
			int operationCode, String cultureId, BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

		int category = bBean.getCategory();

		additionalValidation(operationCode, bBean, cultureId, category,
				dataBean, operationsBroker, errorBroker);

		// Linked element checks by operation. A modify checks both the original linked id and the
		// new one held in the value. A delete checks only the original. An add checks the id or
		// reference number that getAttributeAdd stored.
		if(category == 5) {
			switch (operationCode) {
			case 1:
				validateOriginalLinkedElement(bBean.getOriginalAssociatedElementId(),
						operationsBroker, errorBroker);
				validateLinkedElement(bBean.getValue(),operationsBroker, errorBroker);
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
	 * Chooses the check by how tok[6] was parsed. A GUID-based link must exist through the
	 * operations broker. A reference number must match an element in this batch, and its id is
	 * then copied into the bean.
	 */
	private static void validateAssociateElementAdd(BatchElementAttributeBean bBean, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

		if(bBean.isAssociatedElementGuidBased()) {
			validateLinkedElement(bBean.getAssociatedElementId(),operationsBroker, errorBroker);
		}
		else {
			String elementId = validateAssociatedElementReferenceNumber(bBean, dataBean.getElementData(), errorBroker);
			bBean.setAssociatedElementId(elementId);
		}
	}


	private static void validateLinkedElement(String elementId,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

		// A lookup that throws is treated the same as one that returns null. Either way the row is
		// rejected and reported under the attribute value header.
		boolean err = false;
		Element element = null;
		try {
			element = operationsBroker.getElementOperation().getElementWithId(elementId);
		}
		catch (Exception e) {
			logger.error(e);
			err = true;
		}

		if(err || element == null) {
			// The exception is thrown and caught at once so its message is built from the file,
			// line and header keys. It is then logged and passed on as the exception type that
			// callers handle.
			try {
				throw new BatchInvalidElementIDException("bmf.object.input.file.attribute.txt",
						errorBroker.getCurrentLineNumber(),
						RB.getString("bmf.header.attribute.value.txt"),
						RB.getString("bmf.emsg.element.attribute.invalid.element.id.txt"));
			}
			catch(BatchInvalidElementIDException biee) {
				logger.error(biee);
				throw new BatchIgnoreExceptionException(biee.getMessage());
			}
		}
	}

	/**
	 * Same check as validateLinkedElement, but failures are reported under the original linked
	 * element header, so the message names the eighth column.
	 */
	private static void validateOriginalLinkedElement(String elementId,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

		boolean err = false;
		Element element = null;
		try {
			element = operationsBroker.getElementOperation().getElementWithId(elementId);
		}
		catch (Exception e) {
			logger.error(e);
			err = true;
		}

		if(err || element == null) {
			try {
				throw new BatchInvalidElementIDException("bmf.object.input.file.attribute.txt",
						errorBroker.getCurrentLineNumber(),
						RB.getString("bmf.header.attribute.linked.element.orig.txt"),
						RB.getString("bmf.emsg.element.attribute.invalid.element.id.txt"));
			}
			catch(BatchInvalidElementIDException biee) {
				logger.error(biee);
				throw new BatchIgnoreExceptionException(biee.getMessage());
			}
		}
	}

	/**
	 * Resolves the attribute id and checks the category and value of the attribute.
	 *
	 * @param operationCode
	 * @param bBean
	 * @param cultureId
	 * @param category
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void additionalValidation(int operationCode, BatchElementAttributeBean bBean,
			String cultureId, int category, BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException {

		// The element id parsed from the row is overwritten with the cache bean's current element
		// id, so all later steps use the cached element.
		bBean.setElementId(dataBean.getCacheBean().getCurrentElementId());

		//resolve the attribute id for the current element type and label; this is done for deletes too
		String attributeId = BatchAttributeUtil.getAttributeId(dataBean.getCacheBean().getCurrentElement().getElementTypeId(),
				bBean.getLabel(), cultureId,
				"bmf.imsg.while.validating.element.attributes.txt",
				dataBean, operationsBroker, errorBroker);

		bBean.setAttributeId(attributeId);

		//no need to validate other attributes if we are deleting an attribute
		if(operationCode == 2) {
			return;
		}

		// A category of -1 is rejected here. Deletes skip this check because they returned above.
		if(category == -1) {
			try {
				throw new BatchElementAttributeCategoryException("bmf.object.input.file.attribute.txt",
						errorBroker.getCurrentLineNumber(),
						"bmf.header.attribute.category.txt");
			}
			catch (BatchElementAttributeCategoryException bace) {
				logger.error(bace);
				throw new BatchIgnoreExceptionException(bace.getMessage());
			}
		}

		String value;
		// Categories 1, 2 and 4 are length checked and category 3 is date checked. Category 5 and
		// any other value fall to default with no value check.
		switch(category) {
		case 1:
		case 2:
		case 4:
			value = bBean.getValue();
			// The limit is 255 characters. A 255-character value passes, and a 256-character value
			// is rejected as too long.
			if(value.length() > 255) {
				try {
					throw new BatchGenericValueException("bmf.object.input.file.attribute.txt", value,
							errorBroker.getCurrentLineNumber(),
							"bmf.emsg.string.too.long.txt", "bmf.header.cell.value.txt");
				}
				catch (BatchGenericValueException bgve) {
					logger.error(bgve);
					throw new BatchIgnoreExceptionException(bgve.getMessage());
				}
			}
			break;
		case 3:
			value = bBean.getValue();
			try {
				// The parse is strict: out-of-range months or days and any text after the year, as
				// in "13/45/2020" or "01/02/2020xyz", are rejected.
				ParsePosition pos = new ParsePosition(0);
				sdf.setLenient(false);
				// A null result or a stop before the end both fail. For example, "12/31/2020" ends
				// at index 10, which equals its length, and passes. "02/30/2020" returns null
				// under non-lenient parsing.
				if (sdf.parse(value, pos) == null || pos.getIndex() != value.length()) {
					throw new ParseException(value, pos.getErrorIndex());
				}
			} catch (ParseException pe) {
				try {
					throw new BatchGenericValueException("bmf.object.input.file.attribute.txt", value,
							errorBroker.getCurrentLineNumber(),
							"bmf.emsg.date.format.txt", "bmf.header.cell.value.txt");
				}
				catch (BatchGenericValueException bgve) {
					logger.error(bgve);
					throw new BatchIgnoreExceptionException(bgve.getMessage());
				}
			}
			break;
		default:
			break;
		}
	}

	private static String validateAssociatedElementReferenceNumber(BatchElementAttributeBean bBean,
			BatchElementData elementData,BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

		// Looks up the linked reference number among the elements already read in this batch. A
		// null result rejects the row before getId is called.
		BatchElementBean elementBean =
			elementData.getElement(bBean.getAssociatedElementRefNumber());
		if(elementBean == null) {
			try {
				throw new BatchInvalidElementIDException("bmf.object.input.file.attribute.txt",
						errorBroker.getCurrentLineNumber(),
						RB.getString("bmf.header.element.link.refnum.txt"),
						RB.getString("bmf.emsg.element.attribute.invalid.element.refnum.txt"));
			}
			catch(BatchInvalidElementIDException biee) {
				logger.error(biee);
				throw new BatchIgnoreExceptionException(biee.getMessage());
			}
		}

		// Returns the batch element's id, which the callers store as the associated element id.
		return elementBean.getId();
	}
}
