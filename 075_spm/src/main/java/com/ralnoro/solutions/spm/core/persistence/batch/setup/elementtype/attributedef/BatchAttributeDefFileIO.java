/*
 * Turns attribute definition lines of a batch setup file into BatchAttributeDefinitionBean
 * objects, checks them against the database and the setup data, and writes CSV header and result
 * rows for them. parseNewAttributeDefinitions or parseModifyAttributeDefinitions first fills a
 * bean from the split tokens of one line and stores it on the BatchSetupBean.
 * additionalValidationCreate or additionalValidationModify later reads that bean back, resolves
 * its element types and category, and fills in the resolved objects. Every validation error is
 * logged and rethrown as BatchIgnoreExceptionException, so the caller drops only the offending
 * line. The two write methods emit the column layout that the parsers read.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.BatchAttributeUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchAttributeDefinitionBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementTypeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchAttributeDefException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchElementAttributeCategoryException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidGUIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsOpCodeException;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.BatchBrokerUtilSetup;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.BatchBrokerUtilElementType;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Holds only static helpers; getValue, getLabel, getReferenceNumber, checkTokenCount and the other
 * unqualified parsing calls come from BatchOperationsFileIO.
 */
public class BatchAttributeDefFileIO extends BatchOperationsFileIO {

	private static Logger logger = Logger.getLogger(BatchAttributeDefFileIO.class.getName());
	/**
	 * These resource keys name the object in error messages; OBJECT_TYPE tags errors from
	 * modify-line parsing, and DATA_FILE_TYPE tags errors from new lines and from all later
	 * validation.
	 */
	public static final String OBJECT_TYPE = "bmf.object.type.attribute.definition.txt";
	public static final String OBJECT_TYPE_GROUP = "bmf.object.type.attribute.definitions.txt";
	private static final String DATA_FILE_TYPE  = "bmf.object.input.file.setup.txt";
	
	/**
	 * Attribute Definition File Constants - New Attribute Definitions
	 */
	public static final int ATTRDEF_NEWATTRDEF_MINCOLS =		8;
	/**
	 * Token indexes for a creation line; index 0 is never read by these parsers.
	 */
	private static final int ATTRDEF_NEWATTRDEF_REFNUM = 		1;
	private static final int ATTRDEF_NEWELEMENTTYPE_REFNUM =	2;
	private static final int ATTRDEF_NEWLABEL = 				3;
	private static final int ATTRDEF_NEWDESCRIPTION = 			4;
	private static final int ATTRDEF_NEWCATEGORY = 				5;
	private static final int ATTRDEF_NEWELEMENTTYPE_ATTR_REFNUM = 6;
	private static final int ATTRDEF_NEWMULT_SELECT = 			7;
	
	/**
	 * Attribute Definition File Constants - Modify Attribute Definitions
	 */
	public static final int ATTRDEF_MODATTRDEF_MINCOLS =		10;
	public static final int ATTRDEF_OPERATION_CODE =			1;
	/**
	 * Token indexes for a modify line; index 3 is skipped by the parser, and the header writes the
	 * element type name in that position.
	 */
	private static final int ATTRDEF_MODATTRDEF_ID =			2;
	private static final int ATTRDEF_MODELEMENTTYPE_ID = 		4;
	private static final int ATTRDEF_MODLABEL = 				5;
	private static final int ATTRDEF_MODDESCRIPTION = 			6;
	private static final int ATTRDEF_MODCATEGORY = 				7;
	private static final int ATTRDEF_MODELEMENATTRTYPE_ID = 	8;
	private static final int ATTRDEF_MODMULTSELECT = 			9;

	/**
	 * Elementtype Type
	 */
	private static final int ELEMENT_TYPE = 		0;
	/**
	 * ELEMENT_TYPE and ATTR_ELEMENT_TYPE are passed to the lookup helpers only to choose which
	 * header key the not-found error names.
	 */
	private static final int ATTR_ELEMENT_TYPE = 	1;
	
	/**
	 * Reads columns 1 to 7 in order, and each helper may throw and stop the line at the first bad
	 * value. Columns 6 and 7 are read only when the category text equals "ELEMENT TYPE", ignoring
	 * case, so "element type" matches but the numeric form "5" accepted on modify lines does not.
	 */
	public static void parseNewAttributeDefinitions(boolean debug, String[] tok, 
			BatchSetupBean setupBean, BatchOperationsErrorBroker errorBroker) 
		throws BatchIgnoreExceptionException, IOException, SPMException {
	
		/*----------------- BEGIN ATTRIBUTE DEFINITION  -----------------*/
		BatchAttributeDefinitionBean adBean = new BatchAttributeDefinitionBean();
		
		// On a creation line every reference is a reference number, so each GUID flag this method
		// sets is false; additionalValidationAdd relies on this to run the duplicate reference
		// number check.
		adBean.setGuidBased(false);
		
		
		// New Attr Def REFERENCE_NUMBER
		int refNum = getReferenceNumber(DATA_FILE_TYPE, tok[ATTRDEF_NEWATTRDEF_REFNUM], 
				"bmf.header.reference.number.txt", false, errorBroker);
		adBean.setRefNumber(refNum);
		adBean.setGuidBased(false);
		
		// New Attr Def ELEMENT TYPE reference number
		refNum = getReferenceNumber(DATA_FILE_TYPE, tok[ATTRDEF_NEWELEMENTTYPE_REFNUM], 
			"bmf.header.element.type.id.txt", false, errorBroker);
		adBean.setElementTypeRefNum(refNum);
		// With this flag false, validateAttributeElementType looks the element type up by
		// reference number in the setup data, not in the database.
		adBean.setElementTypeGuidBased(false);
		
		// New Attr Def LABEL
		String label = getLabel(DATA_FILE_TYPE, tok[ATTRDEF_NEWLABEL], false,
				"bmf.header.attribute.def.label.txt", errorBroker);
		adBean.setAttributeLabel(label);

		// New Attr Def DESCRIPTION
		String desc = getValue(DATA_FILE_TYPE, tok[ATTRDEF_NEWDESCRIPTION], 65535, true, 
				"bmf.header.attribute.def.desc.txt", errorBroker);
		adBean.setDescription(desc);
		
		// New Attr Def CATEGORY
		String cat = getLabel(DATA_FILE_TYPE, tok[ATTRDEF_NEWCATEGORY], 
						false, "bmf.header.attribute.def.category.txt", errorBroker);
		// The raw category text is kept here; the numeric category is derived from it only during
		// additional validation.
		adBean.setCategoryString(cat);
		
		// New Attr Def Element Type reference number - if category is "ELEMENT TYPE"
		if (cat.equalsIgnoreCase(
				"ELEMENT TYPE")) {
			refNum = getReferenceNumber(DATA_FILE_TYPE, tok[ATTRDEF_NEWELEMENTTYPE_ATTR_REFNUM], 
				"bmf.header.attribute.def.element.attribute.id.txt", true, errorBroker);
			adBean.setElementTypeAttributeRefNum(refNum);
			adBean.setElementTypeAttrGuidBased(false);
			
			// New Attr Def MULTIPLE SELECTIONS allowed
			String value = 	getValue(DATA_FILE_TYPE, tok[ATTRDEF_NEWMULT_SELECT], 65535, true,
				"bmf.header.attribute.def.mult.select.txt", errorBroker);
			adBean.setMultipleSelections(BatchOperationsUtil.getYesKeyword(value));
		} 
		
		// The validation methods later get this same bean back through getAttributeDefBean, so it
		// must be stored before they run.
		setupBean.setAttributeDefBean(adBean);
		/*----------------- END ATTRIBUTE DEFINITION  -----------------*/		
	}
	
	/**
	 * Operation code 2 parses a delete, 3 parses an add, and 1 is rejected. Any other code matches
	 * no case, so the stored bean carries only its operation code.
	 */
	public static void parseModifyAttributeDefinitions(boolean debug, String[] tok, int operationCode, 
			BatchSetupBean setupBean, boolean migrate, BatchOperationsErrorBroker errorBroker) 
		throws BatchIgnoreExceptionException, IOException, SPMException {

		/*----------------- BEGIN ATTRIBUTE DEFINITION  -----------------*/
		BatchAttributeDefinitionBean adBean = new BatchAttributeDefinitionBean();
		// The token count is checked before any token is read, because the case handlers index up
		// to column 9 without further checks.
		checkTokenCount(15,  tok, OBJECT_TYPE, ATTRDEF_MODATTRDEF_MINCOLS, 
				errorBroker);
		
		// The code is set before the switch so that additionalValidationModify can later pick the
		// same branch from the bean.
		adBean.setOperationCode(operationCode);
		
		switch (operationCode) {
		case 2:
			getAttributeDelete(adBean, tok, errorBroker);
			break;
		case 3:
			getAttributeAdd(adBean, tok, operationCode, migrate, errorBroker);
			break;
		case 1:
			// modifying an attribute definition is not supported
			try {
				// The exception is built and caught at once, so its message is logged and then
				// carried in the BatchIgnoreExceptionException that skips this line.
				throw new BatchOperationsOpCodeException(DATA_FILE_TYPE,
					Integer.toString(operationCode), errorBroker.getCurrentLineNumber(),
					"bmf.header.operation.code.txt",
					"bmf.emsg.opcode.reason.invalid.txt",
					errorBroker.getLocale());
			
			} catch (BatchOperationsOpCodeException booce) {
				logger.error(booce);
				throw new BatchIgnoreExceptionException(booce.getMessage());
			}
		}
		
		// Only reached when the switch did not throw; a rejected code 1 line never replaces the
		// bean.
		setupBean.setAttributeDefBean(adBean);
		/*----------------- END ATTRIBUTE DEFINITION  -----------------*/		
		
		
	}

	/**
	 * Additional validation of a new attribute definition: the reference number
	 * is checked for duplicates among the setup beans and the element types are
	 * looked up in the EXISTING database and in the setup data. Errors are logged
	 * and the remaining processing of the line is ignored.
	 * 
	 * The goal of all this is so that we will not disturb the database if there 
	 * is something wrong which should be caught earlier
	 * 
	 * @param setupBean
	 * @param setupBeans
	 * @param operationsBroker
	 * @param dataBean
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	public static void additionalValidationCreate(BatchSetupBean setupBean, 
			ArrayList setupBeans, OperationsObjectBroker operationsBroker, 
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) 
		throws BatchIgnoreExceptionException, IOException {

		// Only setup beans whose SPM object code is 15 are validated here; any other bean passes
		// through unchanged.
		if (setupBean.getSpmObject() == 15) {
			BatchAttributeDefinitionBean adBean = setupBean.getAttributeDefBean();
			
			// The whole setupBeans list is passed on so that the reference number can be compared
			// against the other setup lines for duplicates.
			additionalValidationAdd(adBean, operationsBroker, setupBeans, dataBean, 
					errorBroker);
		} 
	}
	
	/**
	 * Additional validation of a modified attribute definition: a deleted
	 * attribute definition must have a valid GUID, an added one is validated
	 * like a new attribute definition.
	 * 
	 * The goal of all this is so that we will not disturb the database if there 
	 * is something wrong which should be caught earlier
	 * 
	 * @param setupBean
	 * @param attrBeans
	 * @param operationsBroker
	 * @param dataBean
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException 
	 */
	public static void additionalValidationModify(BatchSetupBean setupBean,
			ArrayList attrBeans, OperationsObjectBroker operationsBroker, 
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) 
		throws BatchIgnoreExceptionException, IOException, SPMException {

		if (setupBean.getSpmObject() == 15) {
			BatchAttributeDefinitionBean adBean = setupBean.getAttributeDefBean();
			
			// A delete bean holds only an id, so it only needs its GUID checked; an add bean goes
			// through full validation, and any other code is not checked at all.
			switch (adBean.getOperationCode()) {
			case 2:
				validateAttrGUID(adBean, errorBroker);
				break;
				
			case 3:
				additionalValidationAdd(adBean, operationsBroker, attrBeans, dataBean,
						errorBroker);
				break;
			}
		} 
	}

	/**
	 * Runs the checks in a fixed order: duplicate reference number, element type lookup, category
	 * conversion, and, for category 5 only, the element-type attribute lookup. The first failure
	 * throws BatchIgnoreExceptionException, so later fields stay unset on the bean.
	 */
	private static void additionalValidationAdd(BatchAttributeDefinitionBean adBean, 
			OperationsObjectBroker operationsBroker, ArrayList setupBeans, BatchDataBean dataBean,
			BatchOperationsErrorBroker errorBroker) 
		throws BatchIgnoreExceptionException, IOException {

		dataBean.getTemplateArg().getTemplate();
		int category = -1;
		ElementType elementType = null;
		
		// GUID-based beans, which come from migrate adds, skip the duplicate check because they
		// carry no reference number.
		if (!adBean.isGuidBased()) {
			validateAttributeRefNumber(adBean, setupBeans, errorBroker);
		}
		
		// Validate Element Type associated with the attribute
		elementType = validateAttributeElementType(adBean, dataBean, operationsBroker,
				errorBroker);
		
		// The resolved element type must be set here; writeAttrDefResultsData reads its id and
		// cannot handle a null value there.
		adBean.setElementType(elementType);		
		
		// getCategoryForString returns -1 for unrecognised text, which
		// validateCategoryForAttribute turns into an ignored line before the value is stored.
		category = BatchAttributeUtil.getCategoryForString(adBean.getCategoryString());
		validateCategoryForAttribute(category, errorBroker);
		adBean.setCategory(category);
	
		// category 5 is "ELEMENT TYPE"
		if (category == 5) {
			// Get the Element Type Attribute
			elementType = validateElementTypeAttribute(adBean, dataBean, operationsBroker,
				errorBroker);
			// The same ElementType variable is reused, so it now holds the attribute's element
			// type rather than the owning one.
			adBean.setElementTypeAttribute(elementType);
		}

	}

	/**
	 * Only the value -1 fails; any other integer, recognised or not by later code, passes. The
	 * ignore exception is thrown without a message, unlike the other validators.
	 */
	private static void validateCategoryForAttribute(int category, 
			BatchOperationsErrorBroker errorBroker) 
		throws BatchIgnoreExceptionException, IOException {

		if (category == -1) {
			try {
				throw new BatchElementAttributeCategoryException(DATA_FILE_TYPE,
						errorBroker.getCurrentLineNumber(), 
						"bmf.header.attribute.def.category.txt");
			} catch (BatchElementAttributeCategoryException beace) {
				logger.error(beace);
				throw new BatchIgnoreExceptionException();
			}
		}
		
	}

	
	/**
	 * Fails when isDuplicateSetupRefNumber reports the bean's reference number among attrBeans;
	 * the message is the localised duplicate text followed by the number, for example the text
	 * then 7.
	 */
	private static void validateAttributeRefNumber(BatchAttributeDefinitionBean adBean, 
			ArrayList attrBeans, BatchOperationsErrorBroker errorBroker) 
		throws BatchIgnoreExceptionException, IOException {

		if(BatchBrokerUtilSetup.isDuplicateSetupRefNumber(adBean.getRefNumber(), attrBeans)) {
			try {
			StringBuffer sb = new StringBuffer(100);
			sb.append(RB.getString(
					"bmf.emsg.refnumber.duplicate1.txt")).append(
							adBean.getRefNumber());
			throw new BatchAttributeDefException(DATA_FILE_TYPE, 
					errorBroker.getCurrentLineNumber(),
					RB.getString(
							"bmf.header.attribute.def.id.txt"), sb.toString());
			} catch (BatchAttributeDefException bade) {
				logger.error(bade);
				throw new BatchIgnoreExceptionException(bade.getMessage());
			}
		}
		
	}	

	
	/**
	 * isAGUID decides the format; an id that fails it is logged as a BatchInvalidGUIDException and
	 * the line is ignored.
	 */
	private static void validateAttrGUID(BatchAttributeDefinitionBean adBean,
			BatchOperationsErrorBroker errorBroker) 
		throws BatchIgnoreExceptionException, IOException {

		if (!BatchOperationsUtil.isAGUID(adBean.getId())) {
			try {
				throw new BatchInvalidGUIDException(OBJECT_TYPE, adBean.getId(), 
						errorBroker.getCurrentLineNumber());
				
			} catch (BatchInvalidGUIDException bige) {
				logger.error(bige);
				throw new BatchIgnoreExceptionException(bige.getMessage());
			}
		}
	}
		
	/**
	 * The bean's GUID flag picks the lookup: GUID ids are searched in the database and then the
	 * setup data, while reference numbers are searched in the setup data only.
	 */
	private static ElementType validateAttributeElementType(BatchAttributeDefinitionBean adBean,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		ElementType elementType = null;
		
		if (adBean.isElementTypeGuidBased()) {
			elementType = validateAttributeElementTypeGUID(adBean.getElementTypeId(),
				ELEMENT_TYPE, dataBean, operationsBroker, errorBroker);
			
		}
		else {
			BatchElementTypeBean etBean = validateAttributeElementTypeRefnum(adBean.getElementTypeRefNum(),
						ELEMENT_TYPE, dataBean, operationsBroker, errorBroker);
			// etBean cannot be null here, because the refnum lookup throws instead of returning
			// null.
			elementType = etBean.getElementType();
		}
		
		return elementType;
	}
	
	/**
	 * Mirrors validateAttributeElementType for the element-type attribute column, with
	 * ATTR_ELEMENT_TYPE so that errors name that column.
	 */
	private static ElementType validateElementTypeAttribute(BatchAttributeDefinitionBean adBean,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		
		ElementType elementType = null;
		
		if (adBean.isElementTypeAttrGuidBased()) {
			elementType = validateAttributeElementTypeGUID(adBean.getElementTypeAttributeId(), 
				ATTR_ELEMENT_TYPE, dataBean, operationsBroker, errorBroker);
		}
		else {
			BatchElementTypeBean etBean = validateAttributeElementTypeRefnum(adBean.getElementTypeAttributeRefNum(),
					ATTR_ELEMENT_TYPE, dataBean, operationsBroker, errorBroker);
			elementType = etBean.getElementType();
		}
		
		
		return elementType;
	}
	
	/**
	 * Validate the Element Type GUID. The element type is looked up in the database
	 * first and then in the setup data.
	 *  
	 * @param id
	 * @param type Identify the "usage" of this method whether its for fetching element type or attribute element type
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @return the element type found
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static ElementType validateAttributeElementTypeGUID(String id, int type,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker) 
		throws BatchIgnoreExceptionException, IOException {
		
		// Set only on the failure path, where it selects the header key for the error message.
		String column;
		ElementType elementType = null;
		try {
			// The database is asked first; the setup data is searched only when the database
			// returns null, so an element type created earlier in the same batch can still be
			// found.
			elementType = operationsBroker.getElementTypeOperation().getElementTypeForId(id);
			if (elementType == null) {
				BatchElementTypeBean etBean = BatchBrokerUtilElementType.getElementTypeForId(id, 
						dataBean.getSetupData());
				if (etBean == null) {
					// For example type 1 (ATTR_ELEMENT_TYPE) makes the error name the element
					// attribute id column, while type 0 names the element type id column.
					if (type == ELEMENT_TYPE) {
						column = "bmf.header.element.type.id.txt";
					}
					else {
						column = "bmf.header.attribute.def.element.attribute.id.txt";
					}
					
					String emsg = BatchOperationsUtil.generateErrorMsg(
							"bmf.emsg.etype.notfound.fmt.txt", id);
					throw new BatchAttributeDefException(DATA_FILE_TYPE, 
								errorBroker.getCurrentLineNumber(), 
								RB.getString(column), 
								emsg);
				}
				elementType = etBean.getElementType();
			}
		} catch (Exception e) {
			logger.error(e);
			throw new BatchIgnoreExceptionException(e.getMessage());
		}

		return elementType;
	}
	
	
	
	/**
	 * Validate the ElementTypes associated with the element type attribute 
	 * 
	 * @param id
	 * @param type Identify the "usage" of this method whether its for fetching element type or attribute element type
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @return the element type bean found in the setup data
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static BatchElementTypeBean validateAttributeElementTypeRefnum(int id, 
			int type, BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) 
		throws BatchIgnoreExceptionException, IOException {

		String column;
		BatchElementTypeBean etBean = null;
		
		// Only the setup data is searched, because a reference number identifies a line of the
		// current batch, not a stored object.
		etBean = BatchBrokerUtilElementType.getElementTypeForRefnum(id, dataBean.getSetupData());
		try {
			if (etBean == null) {
				if (type == ELEMENT_TYPE) {
					column = "bmf.header.element.type.id.txt";
				}
				else {
					column = "bmf.header.attribute.def.element.attribute.id.txt";
				}
			
					String emsg = BatchOperationsUtil.generateErrorMsg(
								"bmf.emsg.etype.notfound.fmt.txt",
								Integer.toString(id));
					// The id is turned into a string only for the message; for id 12 the formatted
					// not-found text is built from "12".
					throw new BatchAttributeDefException(DATA_FILE_TYPE, 
							errorBroker.getCurrentLineNumber(), 
							RB.getString(column), emsg);
				}
		} catch (Exception e) {
				logger.error(e);
				throw new BatchIgnoreExceptionException(e.getMessage());
		}
		// A non-null bean is returned whenever no exception is thrown.
		return etBean;
	} 
	
	/**
	 * Fills an add bean from a modify line. The attribute id is a GUID only when migrating, the
	 * element type id is a GUID when migrating or when the token looks like one, and the
	 * element-type attribute id is a GUID only when the token looks like one. For example, without
	 * migrate an element type token of "12" becomes reference number 12 with the GUID flag false.
	 */
	private static void getAttributeAdd(BatchAttributeDefinitionBean adBean, String[] tok,
			int action, boolean migrate, BatchOperationsErrorBroker errorBroker) 
		throws BatchIgnoreExceptionException, IOException, SPMException {
		// Runs before any column is read, so a line whose action does not fit the migrate setting
		// is rejected without parsing.
		checkActionIfMigrate(migrate, action, OBJECT_TYPE, OBJECT_TYPE_GROUP, errorBroker);

		// Modified Attr Def Reference Number
		checkForGenericValueBlankValues(OBJECT_TYPE, tok[ATTRDEF_MODATTRDEF_ID], 
				"bmf.header.attribute.def.id.txt", errorBroker);
		
		// if migrating, then treat as guid
		// else treat as reference number
		if(migrate) {
			// Blank values were already rejected above, so this stores a non-blank token as the
			// GUID.
			String attrId = getValue(OBJECT_TYPE, tok[ATTRDEF_MODATTRDEF_ID], 65535, false, 
				"bmf.header.attribute.def.id.txt", errorBroker);
			adBean.setId(attrId);
			adBean.setGuidBased(true);
		}
		else {
			int refNum = getReferenceNumber(OBJECT_TYPE, tok[ATTRDEF_MODATTRDEF_ID], 
					"bmf.header.attribute.def.id.txt", false, errorBroker);
			adBean.setRefNumber(refNum);
			adBean.setGuidBased(false);
		}
		
		
		// Modified Attr Def Element Type reference number
		checkForGenericValueBlankValues(OBJECT_TYPE, tok[ATTRDEF_MODELEMENTTYPE_ID], 
				"bmf.header.element.type.id.txt", 
				errorBroker);
		
		// Testing the token with isAGUID lets a non-migrate add point to an element type that
		// already exists in the database.
		if (migrate || BatchOperationsUtil.isAGUID(tok[ATTRDEF_MODELEMENTTYPE_ID])) {
			String etId = getValue(OBJECT_TYPE, tok[ATTRDEF_MODELEMENTTYPE_ID], 65535, false, 
					"bmf.header.element.type.id.txt", errorBroker);
			adBean.setElementTypeId(etId);
			adBean.setElementTypeGuidBased(true);
		}
		else {
			int refNum = getReferenceNumber(OBJECT_TYPE, tok[ATTRDEF_MODELEMENTTYPE_ID], 
					"bmf.header.element.type.id.txt", false, errorBroker);
			adBean.setElementTypeRefNum(refNum);
			adBean.setElementTypeGuidBased(false);
		}
	
		// Modified Attr Def LABEL
		String label = getLabel(OBJECT_TYPE, tok[ATTRDEF_MODLABEL], false,
				"bmf.header.attribute.def.label.txt", errorBroker);
		adBean.setAttributeLabel(label);

		// Modified Attr Def DESCRIPTION
		String desc = 	getValue(OBJECT_TYPE, tok[ATTRDEF_MODDESCRIPTION], 65535, true,
				"bmf.header.attribute.def.desc.txt", errorBroker);
		adBean.setDescription(desc);
		
		// Modified Attr Def CATEGORY
		String cat = getLabel(OBJECT_TYPE, tok[ATTRDEF_MODCATEGORY], false, 
						"bmf.header.attribute.def.category.txt", errorBroker);
		// Unlike new lines, this check also accepts the numeric category "5". Columns 8 and 9 are
		// read only for that category, so for other categories their tokens may be blank.
		adBean.setCategoryString(cat);
		
		// Modified Attr Def Element Type reference number - if category is "ELEMENT TYPE"
		if (cat.equals(
				"5") || cat.equalsIgnoreCase(
				"ELEMENT TYPE")) {
			
			// validate that the attribute does not have a blank value
			checkForGenericValueBlankValues(OBJECT_TYPE, tok[ATTRDEF_MODELEMENATTRTYPE_ID], 
				"bmf.header.attribute.def.element.attribute.id.txt", errorBroker);
			
			// if its a guid, then treat as guid
			if (BatchOperationsUtil.isAGUID(tok[ATTRDEF_MODELEMENATTRTYPE_ID])) {
				String etId = getValue(OBJECT_TYPE, tok[ATTRDEF_MODELEMENATTRTYPE_ID], 65535, false,
						"bmf.header.attribute.def.element.attribute.id.txt", 
						errorBroker);
				adBean.setElementTypeAttributeId(etId);
				adBean.setElementTypeAttrGuidBased(true);
			}
			else {
				int refNum = getReferenceNumber(OBJECT_TYPE, tok[ATTRDEF_MODELEMENATTRTYPE_ID], 
					"bmf.header.attribute.def.element.attribute.id.txt", false, 
						errorBroker);
				adBean.setElementTypeAttributeRefNum(refNum);
				adBean.setElementTypeAttrGuidBased(false);
			}

				
			// Modified Attr Def MULTIPLE SELECTIONS allowed
			String value = 	getValue(OBJECT_TYPE, tok[ATTRDEF_MODMULTSELECT], 65535, true,
				"bmf.header.attribute.def.mult.select.txt", errorBroker);
			adBean.setMultipleSelections(BatchOperationsUtil.getYesKeyword(value));
		} 

	}
	
		/**
		 * Only the attribute id is read, and it is always marked as a GUID; its format is checked
		 * later by validateAttrGUID during additionalValidationModify.
		 */
		private static void getAttributeDelete(BatchAttributeDefinitionBean adBean,
				String[] tok, BatchOperationsErrorBroker errorBroker) 
			throws BatchIgnoreExceptionException, IOException, SPMException {

			String attrId = getValue(OBJECT_TYPE, tok[ATTRDEF_MODATTRDEF_ID], 65535, false,
					"bmf.header.attribute.def.id.txt", errorBroker);
			adBean.setId(attrId);
			adBean.setGuidBased(true);
		}
		
		
	/**
	 * Builds a 10-column header for modify files or an 8-column header for create files; the
	 * column order must match the token index constants so that a written file can be parsed back.
	 * displayShort only changes the first column.
	 */
	public static void writeAttrDefsHeader(CSVWriter writer, boolean isCreate, boolean displayShort) throws Exception {
		String[] headers;
		int len;
		int i = 0;
		
		// Each branch fills exactly len entries with i, so the array is full before writing.
		if (!isCreate) {
			len = BatchAttributeDefFileIO.ATTRDEF_MODATTRDEF_MINCOLS;
			headers = new String[len];
			if (displayShort) {
				headers[i++] = "0";
			}
			else {
				headers[i++] = "KEYWORD";
			}
			headers[i++] = RB.getString("bmf.header.operation.code.txt");
			headers[i++] = RB.getString("bmf.header.attribute.def.id.txt");
			headers[i++] = RB.getString("bmf.header.element.type.name.txt");
			headers[i++] = RB.getString("bmf.header.element.type.id.txt");
			headers[i++] = RB.getString("bmf.header.attribute.def.label.txt");
			headers[i++] = RB.getString("bmf.header.attribute.def.desc.txt");
			headers[i++] = RB.getString("bmf.header.attribute.def.category.txt");
			headers[i++] = RB.getString("bmf.header.attribute.def.element.attribute.id.txt");
			headers[i++] = RB.getString("bmf.header.attribute.def.mult.select.txt");

		}
		else {
			len = BatchAttributeDefFileIO.ATTRDEF_NEWATTRDEF_MINCOLS;
			headers = new String[len];
			if (displayShort) {
				headers[i++] = "0";
			}
			else {
				headers[i++] = RB.getString("KEYWORD");
			}
			headers[i++] = RB.getString("bmf.header.reference.number.txt");
			headers[i++] = RB.getString("bmf.header.element.type.refnum.txt");
			headers[i++] = RB.getString("bmf.header.attribute.def.label.txt");
			headers[i++] = RB.getString("bmf.header.attribute.def.desc.txt");
			headers[i++] = RB.getString("bmf.header.attribute.def.category.txt");
			headers[i++] = RB.getString("bmf.header.attribute.def.element.attribute.id.txt");
			headers[i++] = RB.getString("bmf.header.attribute.def.mult.select.txt");
			
		}

		// len is passed so that exactly the header's own column count is written.
		writer.writeNext(headers, len);
	}
	
	/**
	 * Writes one row in the modify-file layout, so lineData must have room for at least 10
	 * entries. The bean must already hold a resolved element type, since its id is read without a
	 * null check.
	 */
	public static void writeAttrDefResultsData(CSVWriter writer, String[] lineData, 
			BatchDataBean dataBean, BatchAttributeDefinitionBean adBean, boolean displayShort) 
		throws Exception {

		int j = 0;
		if (displayShort) {
			lineData[j++] = "3";
		}
		else {
			lineData[j++] = "ATTRIBUTE DEFINITION";
		}
		// The operation code column gets OPCODE_FOR_MIGRATE for migrate output and a single space
		// otherwise.
		if(dataBean.isMigrate()) {
			lineData[j++] = OPCODE_FOR_MIGRATE;
		}
		else {
			lineData[j++] = " ";
		}
		lineData[j++] = adBean.getId();
		lineData[j++] = adBean.getElementTypeName();
		lineData[j++] = adBean.getElementType().getId();
		lineData[j++] = adBean.getAttributeLabel();
		lineData[j++] = adBean.getDescription();
		lineData[j++] = adBean.getCategoryString();
		
		// Only the GUID form of the element-type attribute is written; a reference number held in
		// the bean is not output.
		lineData[j++] = adBean.getElementTypeAttributeId();
		// displayShort swaps the YES and NO words for the short codes in the same column.
		if (adBean.isMultipleSelections()) {
			if (displayShort) {
				lineData[j++] = "42";
			}
			else {
				lineData[j++] = "YES";
			}
		}
		else {
			if (displayShort) {
				lineData[j++] = "43";
			}
			else {
				lineData[j++] = "NO";
			}
		}

		// Always writes ATTRDEF_MODATTRDEF_MINCOLS columns, matching the modify header written by
		// writeAttrDefsHeader.
		writer.writeNext(lineData, ATTRDEF_MODATTRDEF_MINCOLS);
	}	
	
}
