/*
 * Turns setup-file token rows that create, add or delete attribute definitions into a
 * BatchAttributeDefinitionBean, stored on the row's BatchSetupBean, and then checks those beans.
 * The parse methods run first and only copy column values into the bean. The additionalValidation
 * methods later read the bean back through getAttributeDefBean. They check reference numbers
 * against other setup beans and resolve element types, either by reference number from the batch's
 * setup data or by GUID from the database and then the setup data. Each failure is logged and
 * rethrown as BatchIgnoreExceptionException, carrying the message where one exists.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef.v53;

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

import java.io.IOException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Holds only static methods, so every call passes in its own tokens, beans and error broker, and
 * calls share no per-row state.
 */
public class BatchAttributeDefFileIO extends BatchOperationsFileIO	{
	private static Logger logger = Logger.getLogger(BatchAttributeDefFileIO.class.getName());
	
	// New Attribute Definition 
	public static final int ATTRDEF_NEWATTRDEF_MINCOLS 		= 8;
	
	/**
	 * Token positions in a new-definition row; index 0 is never read here.
	 */
	private static final int ATTRDEF_NEWATTRDEF_REFNUM 		= 1; 
	private static final int ATTRDEF_NEWELEMENTTYPE_REFNUM 	= 2;
	private static final int ATTRDEF_NEWLABEL 				= 3;
	private static final int ATTRDEF_NEWDESCRIPTION 		= 4;
	private static final int ATTRDEF_NEWCATEGORY 			= 5;
	private static final int ATTRDEF_NEWELEMENTTYPE_ATTR_REFNUM = 6; 
	private static final int ATTRDEF_NEWMULT_SELECT 		= 7;
	
	
	// Modify Attribute Definition 
	public static final int ATTRDEF_MODATTRDEF_MINCOLS 		= 10;

	/**
	 * Token positions in a modify row; indexes 0 and 3 are never read by this class.
	 */
	public static final int ATTRDEF_OPERATION_CODE 				= 1;		// Operation Code
	private static final int ATTRDEF_MODATTRDEF_ID 				= 2;		// Reference Number Or Attribute ID 
	private static final int ATTRDEF_MODELEMENTTYPE_ID 			= 4;		// Reference Number Or ET ID
	private static final int ATTRDEF_MODLABEL 					= 5;		// Label
	private static final int ATTRDEF_MODDESCRIPTION 			= 6;		// Description
	private static final int ATTRDEF_MODCATEGORY 				= 7;		// Category
	private static final int ATTRDEF_MODELEMENATTRTYPE_ID 			= 8; 		// Refnum or ET Att ID
	private static final int ATTRDEF_MODMULTSELECT 				= 9;		// Multiselect

	/**
	 * Passed as the type argument to the element type lookups, where it only picks which column
	 * header names the missing ID in the error.
	 */
	private static final int ELEMENT_TYPE						= 0;
	private static final int ATTR_ELEMENT_TYPE					= 1;
		
	/**
	 * Reads columns 1 to 5 always, and 6 and 7 only for the ELEMENT TYPE category. The tok array
	 * must therefore reach index 5, or index 7 when that category is given. Every new-row ID is a
	 * reference number, so all GUID flags are set false.
	 */
	public static void parseNewAttributeDefinitions(boolean debug, String[] tok, BatchSetupBean setupBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {
		
		BatchAttributeDefinitionBean adBean = new BatchAttributeDefinitionBean();
		adBean.setGuidBased(false);
		
		// Get the AD Reference Number
		int refNum = getReferenceNumber(
				"bmf.object.input.file.setup.txt", 
				tok[ATTRDEF_NEWATTRDEF_REFNUM], 
				"bmf.header.reference.number.txt",
				false, 							// Cannot be blank
				errorBroker);
		adBean.setRefNumber(refNum);
		adBean.setGuidBased(false);
		
		// Get the Element Type Reference Number
		refNum = getReferenceNumber(
				"bmf.object.input.file.setup.txt", 
				tok[ATTRDEF_NEWELEMENTTYPE_REFNUM], 
				"bmf.header.element.type.id.txt",
				false, 							// Cannot be blank
				errorBroker);
		// The element type is recorded by reference number only, so later validation looks it up
		// in the batch's setup data rather than the database.
		adBean.setElementTypeRefNum(refNum);
		adBean.setElementTypeGuidBased(false);
				
		// Get the Attribute Definition Label
		String label = getLabel(
				"bmf.object.input.file.setup.txt", 
				tok[ATTRDEF_NEWLABEL], 
				false,
				"bmf.header.attribute.def.label.txt", 
				errorBroker);
		adBean.setAttributeLabel(label);
		
		// Get the Attribute Definition Description
		String desc  = getValue(
				"bmf.object.input.file.setup.txt", 
				tok[ATTRDEF_NEWDESCRIPTION], 
				65536, 
				true,											// Can be blank
				"bmf.header.attribute.def.desc.txt", 
				errorBroker);
		adBean.setDescription(desc);
		

		// Get the Attribute Definition Category.
		String cat =  getLabel(
				"bmf.object.input.file.setup.txt", 
				tok[ATTRDEF_NEWCATEGORY], 
				false,
				"bmf.header.attribute.def.category.txt", 
				errorBroker);
		// The category stays text here; additionalValidationAdd turns it into a number through
		// BatchAttributeUtil.
		adBean.setCategoryString(cat);

		// If cat is Element Type, get The refnum for the attribute, and the Mult select
		if (cat.equalsIgnoreCase("ELEMENT TYPE")) {

			// Get the Element Type Attribute reference number
			refNum = getReferenceNumber(
					"bmf.object.input.file.setup.txt", 
					tok[ATTRDEF_NEWELEMENTTYPE_ATTR_REFNUM], 
					"bmf.header.attribute.def.element.attribute.id.txt",
					true, 							// Allow Blanks 
					errorBroker);
			// Reached only when the category matches "ELEMENT TYPE" ignoring case. Other
			// categories leave this reference number and the multiple-selection flag at the bean's
			// defaults.
			adBean.setElementTypeAttributeRefNum(refNum);			
			adBean.setElementTypeAttrGuidBased(false);

			// Get the Multiple Selection Flag
			String value = getValue(
					"bmf.object.input.file.setup.txt", 
					tok[ATTRDEF_NEWMULT_SELECT], 
					65536, 
					true,											// Can be blank
					"bmf.header.attribute.def.mult.select.txt", 
					errorBroker);
			adBean.setMultipleSelections(BatchOperationsUtil.getYesKeyword(value));
		}

		// Nothing is stored if any getter above throws, so a rejected row leaves the setup bean
		// without an attribute definition.
		setupBean.setAttributeDefBean(adBean);
	}
	
	
	/**
	 * Dispatches on the operation code: 3 parses an add row and 2 a delete row. Code 1 is
	 * rejected, and any other code stores a bean that holds only the code.
	 */
	public static void parseModifyAttributeDefinitions(boolean debug, String[] tok, int operationCode, BatchSetupBean setupBean, boolean migrate, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {
		BatchAttributeDefinitionBean adBean = new BatchAttributeDefinitionBean();
		adBean.setOperationCode(operationCode);
		switch (operationCode)	{
			case 3: {
				getAttributeAdd(adBean, tok, operationCode, migrate, errorBroker);
				break;
			}
			
			case 2: {
				getAttributeDelete(adBean, tok, errorBroker);
				break;
			}

			case 1: {
				try {
					// Code 1 is built into an opcode error with the current line and locale,
					// logged, and turned into BatchIgnoreExceptionException with its message.
					// Because of this, setAttributeDefBean is never reached for it.
					throw new BatchOperationsOpCodeException(
						"bmf.object.input.file.setup.txt", 
						Integer.toString(operationCode), 
						errorBroker.getCurrentLineNumber(),
						"bmf.header.operation.code.txt", 
						"bmf.emsg.opcode.reason.invalid.txt", 
						errorBroker.getLocale());
				} catch (BatchOperationsOpCodeException booce)	{
					logger.error(booce);
					throw new BatchIgnoreExceptionException(booce.getMessage());
				}
				
			}

			// An unhandled code falls through to the store below with no columns read, and
			// additionalValidationModify later does nothing for it.
			default:
				break;
											
		}
		
		setupBean.setAttributeDefBean(adBean);
		
	}
			
	
	/**
	 * Acts only on setup beans whose SPM object is 15; any other bean passes through unchecked.
	 * setupBeans is the list searched for duplicate reference numbers.
	 */
	public static void additionalValidationCreate(
							BatchSetupBean setupBean, 
							ArrayList setupBeans,						// All Setup Beans
							OperationsObjectBroker operationsBroker,
							BatchDataBean dataBean,
							BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		if (setupBean.getSpmObject() == 15)	{
			BatchAttributeDefinitionBean adBean = setupBean.getAttributeDefBean();
			additionalValidationAdd(adBean, operationsBroker, setupBeans,dataBean,errorBroker);
		}
	}
	
	
	 /**
	  * Add rows (code 3) get the same checks as new rows, while delete rows (code 2) only have
	  * their ID tested as a GUID. Other codes are not checked.
	  */
	 public static void additionalValidationModify(
					BatchSetupBean setupBean, 
					ArrayList attrBeans,
					OperationsObjectBroker operationsBroker,
					BatchDataBean dataBean,
					BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {
		if (setupBean.getSpmObject() == 15)	{
			BatchAttributeDefinitionBean adBean = setupBean.getAttributeDefBean();
			switch(adBean.getOperationCode())	{
				case 3: 	 { 
					additionalValidationAdd(adBean, operationsBroker, attrBeans,dataBean,errorBroker); 
					break;
				}
				case 2:  {
					validateAttrGUID(adBean, errorBroker);
					break;
				}
				
			}
		}
																																
	}



											
	/**
	 * The checks run in order: duplicate reference number, element type, category, then the
	 * element type attribute. Each check throws on failure, so a row fails on its first problem
	 * and later fields stay unset.
	 */
	private static void additionalValidationAdd(BatchAttributeDefinitionBean adBean, 
			OperationsObjectBroker operationsBroker,
			ArrayList setupBeans, 
			BatchDataBean dataBean,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException	{
		
		dataBean.getTemplateArg().getTemplate();
						
        // Only reference-number IDs can collide with other setup beans. GUID-based beans come from
        // migrating add rows and skip this check.
        if (!adBean.isGuidBased())	{
        	validateAttributeRefNumber(adBean, setupBeans, errorBroker);
        }
        ElementType elementType = validateAttributeElementType(adBean,dataBean,operationsBroker,errorBroker);
        adBean.setElementType(elementType);
        
        // Get Category
        int category = BatchAttributeUtil.getCategoryForString(adBean.getCategoryString());
        // The category is checked before setCategory, so a value of -1 is never stored on the
        // bean.
        validateCategoryForAttribute(category, errorBroker);
        adBean.setCategory(category);
        
		// Element type category
		if (category == 5)	{

			// Only numeric category 5 resolves a second element type, stored as the element type
			// attribute. This uses the same lookup as the main element type, but with the
			// attribute ID columns.
			elementType = validateElementTypeAttribute(adBean,dataBean,operationsBroker,errorBroker);
			adBean.setElementTypeAttribute(elementType);
	        
		}		
	        
}
        

	/**
	 * Unlike the other checks, this throws BatchIgnoreExceptionException with no message.
	 */
	private static void validateCategoryForAttribute(int category, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		if (category == -1)	{
			try {
				throw new BatchElementAttributeCategoryException(
						"bmf.object.input.file.setup.txt",
						errorBroker.getCurrentLineNumber(),
						"bmf.header.attribute.def.category.txt");
			}
			 catch (BatchElementAttributeCategoryException beace)	{
				logger.error(beace);
				throw new BatchIgnoreExceptionException();				
			}
		}
	}


	/**
	 * For example, if reference number 12 is already in use, the message is the duplicate1
	 * resource text followed directly by "12". The column header is passed already resolved
	 * through RB.
	 */
	private static void validateAttributeRefNumber(BatchAttributeDefinitionBean adBean, ArrayList attrBeans, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		        if (BatchBrokerUtilSetup.isDuplicateSetupRefNumber(adBean.getRefNumber(), attrBeans))	{
		            try {
						StringBuffer sb = new StringBuffer(100);
						sb.append(RB.getString("bmf.emsg.refnumber.duplicate1.txt")).append(adBean.getRefNumber());
						throw new BatchAttributeDefException(
		        				"bmf.object.input.file.setup.txt", 
		        				errorBroker.getCurrentLineNumber(), 
		        				RB.getString("bmf.header.attribute.def.id.txt"),
		        				sb.toString());
						    }
		            catch (BatchAttributeDefException bade)	{
		            	logger.error(bade);
		            	throw new BatchIgnoreExceptionException(bade.getMessage());
		            }
		}
	}
	
	/**
	 * Delete rows store their ID as raw text without testing it, so this check, made during
	 * additionalValidationModify, is where a non-GUID ID is rejected.
	 */
	private static void validateAttrGUID(BatchAttributeDefinitionBean adBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {		
		if (!BatchOperationsUtil.isAGUID(adBean.getId()))	{
			try {
			throw new BatchInvalidGUIDException(
					"bmf.object.input.file.setup.txt",
			        adBean.getId(),  
			        errorBroker.getCurrentLineNumber());
			} catch (BatchInvalidGUIDException bige)	{
			logger.error(bige);
			throw new BatchIgnoreExceptionException(bige.getMessage());
			}	
			
		}
		
	}


	/**
	 * The elementTypeGuidBased flag set by the parser decides the lookup. A non-migrating add row
	 * with "7" in column 4 is refnum-based, so the element type comes from setup-data reference
	 * number 7.
	 */
	private static ElementType validateAttributeElementType(BatchAttributeDefinitionBean adBean, BatchDataBean dataBean,
				OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		ElementType elementType = null;
		
		// Is this a GUID ?
		if (adBean.isElementTypeGuidBased())	{
			elementType = validateAttributeElementTypeGUID(adBean.getElementTypeId(),ELEMENT_TYPE,dataBean,operationsBroker,errorBroker);
		} else	{
			BatchElementTypeBean etBean = validateAttributeElementTypeRefnum(adBean.getElementTypeRefNum(),ELEMENT_TYPE,dataBean,operationsBroker,errorBroker);
			elementType = etBean.getElementType();
		}
		return elementType;				
	}
	

	/**
	 * Mirrors validateAttributeElementType for the attribute columns, with the choice driven by
	 * the elementTypeAttrGuidBased flag.
	 */
	private static ElementType validateElementTypeAttribute(BatchAttributeDefinitionBean adBean, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
			ElementType elementType = null;
			
			// Is this a GUID ?
			if (adBean.isElementTypeAttrGuidBased())	{
				elementType = validateAttributeElementTypeGUID(adBean.getElementTypeAttributeId(), ATTR_ELEMENT_TYPE,dataBean,operationsBroker,errorBroker);
			} else	{
				BatchElementTypeBean etBean = validateAttributeElementTypeRefnum(adBean.getElementTypeAttributeRefNum(), ATTR_ELEMENT_TYPE,dataBean,operationsBroker,errorBroker);
				elementType = etBean.getElementType();
			}
			return elementType;				
	}
	

	
	/**
	 * The database is tried first through the operations broker, then the batch's setup data, so a
	 * GUID can name an element type that is either stored already or defined in the same batch.
	 */
	private static ElementType validateAttributeElementTypeGUID(String id, int type, BatchDataBean dataBean,
		OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		ElementType elementType = null;
		try {
			
			elementType = operationsBroker.getElementTypeOperation().getElementTypeForId(id);
			// Not in the DB, check the Setup Data Beans
			if (elementType == null)	{
				// Get this element type
				BatchElementTypeBean etBean = BatchBrokerUtilElementType.getElementTypeForId(id, dataBean.getSetupData());
				// Found in neither place, so the error names the column chosen by type and
				// includes the ID in the formatted message.
				if (etBean == null)		{
				    String column;
				    if (type == ELEMENT_TYPE)	{
				        column = "bmf.header.element.type.id.txt";
				    } else	{
				        column = "bmf.header.attribute.def.element.attribute.id.txt";
				    }
				    String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.etype.notfound.fmt.txt", id);
					throw new  BatchAttributeDefException(
							"bmf.object.input.file.setup.txt",
							errorBroker.getCurrentLineNumber(),
							RB.getString(column), 
							emsg);
				}
				
				elementType = etBean.getElementType();
			}
			return elementType;
		} catch (Exception e)	{	
			logger.error(e);
			throw new BatchIgnoreExceptionException(e.getMessage());				
		}
	}
	
	
	/**
	 * Reference numbers are looked up only in the batch's setup data, never the database. The
	 * lookup itself runs outside the try, so only the not-found case is logged and wrapped here.
	 */
	private static BatchElementTypeBean validateAttributeElementTypeRefnum(int id, int type, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
			BatchElementTypeBean etBean = null;
			etBean = BatchBrokerUtilElementType.getElementTypeForRefnum(id, dataBean.getSetupData());
			
			try {
				if (etBean == null)		{
				    String column;
				    if (type == ELEMENT_TYPE)	{
				        column = "bmf.header.element.type.id.txt";
				    } else	{
				        column = "bmf.header.attribute.def.element.attribute.id.txt";
				    }
				    String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.etype.notfound.fmt.txt", Integer.toString(id));
					throw new  BatchAttributeDefException(
							"bmf.object.input.file.setup.txt",
							errorBroker.getCurrentLineNumber(),
							RB.getString(column), 
							emsg);
				}
				return etBean;
			} catch (Exception e)	{	
				logger.error(e);
				throw new BatchIgnoreExceptionException(e.getMessage());				
			}
		}
	
	/**
	 * Columns 2, 4, 5, 6 and 7 are always read, and 8 and 9 only for the element type category.
	 * The migrate flag decides how the attribute ID is read, and it also decides whether the
	 * element type ID may be read as a reference number.
	 */
	private static void getAttributeAdd(BatchAttributeDefinitionBean adBean, String[]tok, int action, boolean migrate, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {
	
		// The action is checked against the migrate mode before any column is read.
		checkActionIfMigrate(migrate, action, 
				"bmf.object.input.file.setup.txt",
				"bmf.object.type.attribute.definitions.txt", errorBroker);
		
		// The blank check runs before either way of reading the ID, so an empty ID is rejected the
		// same way in both modes.
		checkForGenericValueBlankValues("bmf.object.input.file.setup.txt", tok[ATTRDEF_MODATTRDEF_ID], "bmf.header.attribute.def.id.txt", errorBroker);
		
		// Get the ID. This is a GUID when migrating, otherwise a reference number.
		if (migrate)	{
			String attrId = getValue
			(
					"bmf.object.input.file.setup.txt", 
					tok[ATTRDEF_MODATTRDEF_ID], 
					65536, 
					false,						// Can't be blank
					"bmf.header.attribute.def.id.txt", 
					errorBroker);
			adBean.setId(attrId);
			adBean.setGuidBased(true);
		} else	{
			int refNum = getReferenceNumber(
					"bmf.object.input.file.setup.txt", 
					tok[ATTRDEF_MODATTRDEF_ID], 
					"bmf.header.attribute.def.id.txt",
					false, 						// Cannot be blank
					errorBroker);
			adBean.setRefNumber(refNum);
			adBean.setGuidBased(false);
		}
		
		checkForGenericValueBlankValues("bmf.object.input.file.setup.txt", tok[ATTRDEF_MODELEMENTTYPE_ID], "bmf.header.element.type.id.txt", errorBroker);
		
		// Get the ETD ID. This could be a reference number or a GUID.
		if (!migrate && !BatchOperationsUtil.isAGUID(tok[ATTRDEF_MODELEMENTTYPE_ID]))	{
			int refNum = getReferenceNumber(
					"bmf.object.input.file.setup.txt", 
					tok[ATTRDEF_MODELEMENTTYPE_ID], 
					"bmf.header.element.type.id.txt",
					false, 						// Cannot be blank
					errorBroker);
			adBean.setElementTypeRefNum(refNum);
			adBean.setElementTypeGuidBased(false);
		} else	{
			String etId = getValue
			(
					"bmf.object.input.file.setup.txt", 
					tok[ATTRDEF_MODELEMENTTYPE_ID], 
					65536, 
					false,						// Can't be blank
					"bmf.header.element.type.id.txt", 
					errorBroker);
			adBean.setElementTypeId(etId);
			adBean.setElementTypeGuidBased(true);
		}
		
		// Get the Attribute Definition Label
		String label = getLabel(
				"bmf.object.input.file.setup.txt", 
				tok[ATTRDEF_MODLABEL], 
				false,
				"bmf.header.attribute.def.label.txt", 
				errorBroker);
		adBean.setAttributeLabel(label);
		
		// Get the Attribute Definition Description
		String desc  = getValue(
				"bmf.object.input.file.setup.txt", 
				tok[ATTRDEF_MODDESCRIPTION], 
				65536, 
				true,											// Can be blank
				"bmf.header.attribute.def.desc.txt", 
				errorBroker);
		adBean.setDescription(desc);
				
		// Get the Attribute Definition Category.
		String cat =  getLabel(
				"bmf.object.input.file.setup.txt", 
				tok[ATTRDEF_MODCATEGORY], 
				false,
				"bmf.header.attribute.def.category.txt", 
				errorBroker);
		adBean.setCategoryString(cat);

		// Unlike new rows, add rows also accept "5", the numeric category value that
		// additionalValidationAdd checks.
		if (cat.equals("5") || cat.equalsIgnoreCase("ELEMENT TYPE")) {

			// Get the element type attribute ID. This could be a reference number or a GUID.
			checkForGenericValueBlankValues("bmf.object.input.file.setup.txt", tok[ATTRDEF_MODELEMENATTRTYPE_ID], "bmf.header.attribute.def.element.attribute.id.txt", errorBroker);
			
			// The type of this ID is judged only from the token's format, whatever the migrate
			// mode. A GUID-looking token is later searched in the database and setup data, and any
			// other token only in setup data.
			if (BatchOperationsUtil.isAGUID(tok[ATTRDEF_MODELEMENATTRTYPE_ID]))	{	
			
				String etId = getValue
				(
						"bmf.object.input.file.setup.txt", 
						tok[ATTRDEF_MODELEMENATTRTYPE_ID], 
						65536, 
						false,						// Can't be blank
						"bmf.header.attribute.def.element.attribute.id.txt", 
						errorBroker);
				adBean.setElementTypeAttributeId(etId);
				adBean.setElementTypeAttrGuidBased(true);
			} else	{
				// Get the Element Type Attribute reference number
				int refNum = getReferenceNumber(
						"bmf.object.input.file.setup.txt", 
						tok[ATTRDEF_MODELEMENATTRTYPE_ID], 
						"bmf.header.attribute.def.element.attribute.id.txt",
						false, 
						errorBroker);
				adBean.setElementTypeAttributeRefNum(refNum);
				adBean.setElementTypeAttrGuidBased(false);
			}
						
			// Get the Multiple Selection Flag
			String value = getValue(
					"bmf.object.input.file.setup.txt", 
					tok[ATTRDEF_MODMULTSELECT], 
					65536, 
					true,											// Can be blank
					"bmf.header.attribute.def.mult.select.txt", 
					errorBroker);
			// The multiple-selection column may be blank; the stored flag is whatever
			// getYesKeyword returns for the text read.
			adBean.setMultipleSelections(BatchOperationsUtil.getYesKeyword(value));
			
		}
		
	}
	
	
	/**
	 * Reads only column 2 and marks the bean GUID-based. The GUID format is tested later by
	 * validateAttrGUID, not here.
	 */
	private static void getAttributeDelete(BatchAttributeDefinitionBean adBean, String[]tok, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {
				
			// Get the attribute definition GUID.
			String attrId = getValue
			(
					"bmf.object.input.file.setup.txt", 
					tok[ATTRDEF_MODATTRDEF_ID], 
					65536, 
					false,						// Can't be blank
					"bmf.header.attribute.def.id.txt", 
					errorBroker);
			adBean.setId(attrId);
			adBean.setGuidBased(true);
	}
	
	
	

}
