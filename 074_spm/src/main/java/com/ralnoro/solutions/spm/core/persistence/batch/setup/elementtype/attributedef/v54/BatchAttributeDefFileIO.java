package com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef.v54;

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
 * <p>
 * This class is used to perform file reading/parsing for Attribute Definitions
 * </p>
 */
public class BatchAttributeDefFileIO extends BatchOperationsFileIO {

	// logging
	private static Logger logger = Logger
			.getLogger(BatchAttributeDefFileIO.class.getName());

	/** Minimal number of tokens required for new attribute definitions */
	public final static int ATTRDEF_NEWATTRDEF_MINCOLS = 8;
	/** Element Type Attribute ID Number column number. */
	private final static int ATTRDEF_NEWATTRDEF_REFNUM = 1;
	/** Element Type ID Number column number */
	private final static int ATTRDEF_NEWELEMENTTYPE_REFNUM = 2;
	/** Label column number for a new AttributeDef */
	private final static int ATTRDEF_NEWLABEL = 3;
	/** Desc column number for a new AttributeDef */
	private final static int ATTRDEF_NEWDESCRIPTION = 4;
	/** Category column number for a new AttributeDef */
	private final static int ATTRDEF_NEWCATEGORY = 5;
	/** ElementTypeAttribute ID Number column number. */
	private final static int ATTRDEF_NEWELEMENTTYPE_ATTR_REFNUM = 6;
	/** Multiple Associations column number for Elemet Type Attrs only **/
	private final static int ATTRDEF_NEWMULT_SELECT = 7;

	/** Minimal number of tokens required for modified attribute definitions */
	public final static int ATTRDEF_MODATTRDEF_MINCOLS = 10;
	/** Operation Code field number */
	public final static int ATTRDEF_OPERATION_CODE = 1;
	/** Id column number for a modified AttributeDef */
	private final static int ATTRDEF_MODATTRDEF_ID = 2;
	/** Element Type id column number for a modified AttributeDef */
	private final static int ATTRDEF_MODELEMENTTYPE_ID = 4;
	/** Label column number for a modified AttributeDef */
	private final static int ATTRDEF_MODLABEL = 5;
	/** Desc column number for a modified AttributeDef */
	private final static int ATTRDEF_MODDESCRIPTION = 6;
	/** Category column number for a modified AttributeDef */
	private final static int ATTRDEF_MODCATEGORY = 7;
	/** ElementTypeAttribute ID Number column number. */
	private final static int ATTRDEF_MODELEMENATTRTYPE_ID = 8;
	/** Multiple Associations column number for Elemet Type Attrs only **/
	private final static int ATTRDEF_MODMULTSELECT = 9;


	/** Element Type field number. */
	private final static int ELEMENT_TYPE = 0;
	/** Attribute Element Type field number. */
	private final static int ATTR_ELEMENT_TYPE = 1;


	/**
	 * Parse new attribute definitions
	 * @param debug
	 * @param tok
	 * @param setupBean
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException 
	 * @throws SPMException 
	 */
	public static void parseNewAttributeDefinitions(boolean debug, 
			String[] tok, 
			BatchSetupBean setupBean,
			BatchOperationsErrorBroker errorBroker
	) throws BatchIgnoreExceptionException, IOException, SPMException {
		// new bean for holding attribute definition data
		BatchAttributeDefinitionBean adBean = new BatchAttributeDefinitionBean();
		
		// assume that the attribute def is not guid based on creation
		adBean.setGuidBased( false );
		
		//Get the Attribute ID - Reference Number coming from file column #1
		int refNum = getReferenceNumber("bmf.object.input.file.setup.txt", tok[ATTRDEF_NEWATTRDEF_REFNUM], 
				"bmf.header.reference.number.txt", false, errorBroker);
		// New rows are always reference-numbered; later checks match this number against other
		// rows for duplicates.
		adBean.setRefNumber(refNum);

		// assume that the attribute def is not guid based on creation
		adBean.setGuidBased( false );
		
		//Get the Element Type ID - Reference Number coming from file column #2
		refNum = getReferenceNumber("bmf.object.input.file.setup.txt", tok[ATTRDEF_NEWELEMENTTYPE_REFNUM], 
				"bmf.header.element.type.id.txt", false, errorBroker);
		// New rows always refer to their element type by reference number, so it is resolved from
		// the setup data of this file.
		adBean.setElementTypeRefNum(refNum);

		adBean.setElementTypeGuidBased( false );
		
		//Get the Label from file column #3
		String label = getLabel("bmf.object.input.file.setup.txt", tok[ATTRDEF_NEWLABEL], 
				false, "bmf.header.attribute.def.label.txt", errorBroker);
		adBean.setAttributeLabel(label);
		

		//Get the Description from file column #4. This filed can be left blank.
		String desc = getValue("bmf.object.input.file.setup.txt", tok[ATTRDEF_NEWDESCRIPTION],
				65536, true, "bmf.header.attribute.def.desc.txt", 
				errorBroker);
		// The description may be blank, up to 65536 characters.
		adBean.setDescription(desc);

		//Get the Category from file column #5
		String cat = getLabel("bmf.object.input.file.setup.txt", tok[ATTRDEF_NEWCATEGORY], 
				false, "bmf.header.attribute.def.category.txt", 
				errorBroker);
		// The category text is stored as given and turned into a category number only during
		// additional validation.
		adBean.setCategoryString(cat);

		//Get the Element Attribute Type Number coming from file column #6
		//Multiple Associations coming from file column #7
		if(cat.equalsIgnoreCase("ELEMENT TYPE") ){
			refNum = getReferenceNumber("bmf.object.input.file.setup.txt", tok[ATTRDEF_NEWELEMENTTYPE_ATTR_REFNUM], 
					"bmf.header.attribute.def.element.attribute.id.txt", true, errorBroker);
			adBean.setElementTypeAttributeRefNum(refNum);
			
			adBean.setElementTypeAttrGuidBased( false );
			
			//Get the "Allow Multiple Associations" value
			String value = getValue("bmf.object.input.file.setup.txt", tok[ATTRDEF_NEWMULT_SELECT],
					65536, true, 
					"bmf.header.attribute.def.mult.select.txt", errorBroker);
			// Stores whether the value is the yes keyword; the column may be blank.
			adBean.setMultipleSelections(BatchOperationsUtil.getYesKeyword(value));
		}

		// add created attribute bean
		setupBean.setAttributeDefBean(adBean);
	}


	/**
	 * Parse modified attribute definitions
	 * @param debug
	 * @param tok
	 * @param operationCode
	 * @param setupBean
	 * @param migrate true for migrated data; the attribute definition id is then read as a GUID
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException 
	 */
	public static void parseModifyAttributeDefinitions(boolean debug, 
			String[] tok, 
			int operationCode, 
			BatchSetupBean setupBean,
			boolean migrate,			
			BatchOperationsErrorBroker errorBroker
	) throws BatchIgnoreExceptionException, IOException, SPMException {
		
		// A new bean is built for every row; each parsed row adds exactly one bean to the setup
		// bean.
		BatchAttributeDefinitionBean adBean =  new BatchAttributeDefinitionBean();
		adBean.setOperationCode(operationCode);

		// Code 1 is rejected, 2 reads a delete row and 3 reads an add row; any other code adds the
		// bean with only its operation code set.
		switch (operationCode) {
			case 1:
				// The exception is thrown and caught at once so the opcode error message is built
				// and logged, then turned into a BatchIgnoreExceptionException so the caller skips
				// this row.
				try {
					// generate exception with appropriate error message
					throw new BatchOperationsOpCodeException("bmf.object.input.file.setup.txt",
							Integer.toString(operationCode), 
							errorBroker.getCurrentLineNumber(),
							"bmf.header.operation.code.txt", 
							"bmf.emsg.opcode.reason.invalid.txt", 
							errorBroker.getLocale());
				} catch( BatchOperationsOpCodeException booce ) {
					logger.error( booce );
					throw new BatchIgnoreExceptionException(booce.getMessage());
				}
				
				// NOTE: break is not required because exceptions are thrown above...


			case 2:
				// delete
				getAttributeDelete(adBean, tok, errorBroker);
				break;
			case 3:
				// add
				getAttributeAdd(adBean, tok, operationCode, migrate, errorBroker);
				break;
		}
		// add to the set of beans
		setupBean.setAttributeDefBean(adBean);

	}


	/**
	 * Additional validation for Add operations.
	 * @param setupBean
	 * @param setupBeans
	 * @param operationsBroker
	 * @param dataBean
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	public static void additionalValidationCreate(BatchSetupBean setupBean,
			ArrayList setupBeans,
			OperationsObjectBroker operationsBroker,
			BatchDataBean dataBean,
			BatchOperationsErrorBroker errorBroker
	) throws BatchIgnoreExceptionException, IOException {
		// only attribute definition objects
		if ((setupBean.getSpmObject() == 15)) {
			// Only setup beans for object type 15 are validated here; all other setup objects pass
			// through unchanged.
			final BatchAttributeDefinitionBean adBean = setupBean.getAttributeDefBean();
			additionalValidationAdd(adBean, operationsBroker, setupBeans, dataBean, errorBroker);
		}
	}


	/**
	 * Additional validation for Modify operations.
	 * @param setupBean
	 * @param attrBeans
	 * @param operationsBroker
	 * @param dataBean
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	public static void additionalValidationModify(BatchSetupBean setupBean,
			ArrayList attrBeans,
			OperationsObjectBroker operationsBroker,
			BatchDataBean dataBean,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {
		// only attribute definition objects
		if ((setupBean.getSpmObject() == 15)) {
			// Delete rows only need a valid GUID; add rows get the same checks as rows for new
			// definitions.
			final BatchAttributeDefinitionBean adBean = setupBean.getAttributeDefBean();
			switch (adBean.getOperationCode()) {
				case 2:
					// delete
					validateAttrGUID(adBean, errorBroker);
					break;
				case 3:
					// add
					additionalValidationAdd(adBean, operationsBroker, attrBeans, dataBean, errorBroker);
					break;
			}
		}
	}



	/**
	 * 
	 * @param adBean
	 * @param operationsBroker
	 * @param setupBeans
	 * @param dataBean
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void additionalValidationAdd(BatchAttributeDefinitionBean adBean,
			final OperationsObjectBroker operationsBroker,
			ArrayList setupBeans,
			BatchDataBean dataBean,
			final BatchOperationsErrorBroker errorBroker
	) throws BatchIgnoreExceptionException, IOException {

		dataBean.getTemplateArg().getTemplate();

		// The duplicate check runs only for reference-numbered definitions; migrated, GUID-based
		// rows are identified by their id and are not checked against other rows' reference
		// numbers.
		if( !adBean.isGuidBased() ) {
			validateAttributeRefNumber(adBean, setupBeans, errorBroker);
		}
		ElementType elementType = validateAttributeElementType(adBean, dataBean, operationsBroker, errorBroker);
		adBean.setElementType(elementType);
		int category = BatchAttributeUtil.getCategoryForString(adBean.getCategoryString());
		// getCategoryForString returns -1 for an unknown category string;
		// validateCategoryForAttribute then drops the row before the category is stored on the
		// bean.
		validateCategoryForAttribute(category,errorBroker);
		adBean.setCategory(category);
		// Category 5 is the element type category, the only one that carries a second element type
		// reference in the element type attribute columns.
		if(category == 5){  // if this attribute is an element type attribute
			elementType =validateElementTypeAttribute(adBean, dataBean, operationsBroker, errorBroker);
			adBean.setElementTypeAttribute(elementType);
		}
	}

	/**
	 * Drops the row when the category string could not be mapped to a category.
	 */
	private static void validateCategoryForAttribute(int category,
			final BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		// Is the category unknown?
		if (category == -1) {
			try {

				// generate exception with appropriate error message
				throw new BatchElementAttributeCategoryException("bmf.object.input.file.setup.txt",
						errorBroker.getCurrentLineNumber(),
						"bmf.header.attribute.def.category.txt");
			} catch(BatchElementAttributeCategoryException beace) {
				logger.error(beace);

				// throw exception to ignore row
				throw new BatchIgnoreExceptionException();
			}
		}
	}

	/**
	 * Drops the row when its reference number is already used by another bean in attrBeans.
	 */
	private static void validateAttributeRefNumber(BatchAttributeDefinitionBean adBean,
			ArrayList attrBeans,
			final BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		// check if the refnumber is already used in the Attribute data
		if (BatchBrokerUtilSetup.isDuplicateSetupRefNumber(adBean.getRefNumber(), attrBeans)) {
			try {

				// generate exception with appropriate error message
				StringBuffer sb = new StringBuffer(100);
				sb.append(RB.getString( "bmf.emsg.refnumber.duplicate1.txt" ) )
				.append(adBean.getRefNumber());

				throw new BatchAttributeDefException("bmf.object.input.file.setup.txt", 
						errorBroker.getCurrentLineNumber(), 
						RB.getString("bmf.header.attribute.def.id.txt"),
						sb.toString());
			} catch(BatchAttributeDefException bade) {
				logger.error(bade);
				throw new BatchIgnoreExceptionException(bade.getMessage());
			}
		}
	}

	/**
	 * Drops the row when the attribute definition id is not in GUID format.
	 */
	private static void validateAttrGUID(final BatchAttributeDefinitionBean adBean,
			final BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		// check if the guid has the correct format
		if (!BatchOperationsUtil.isAGUID(adBean.getId())) {
			try {
				// generate exception with appropriate error message
				throw new BatchInvalidGUIDException("bmf.object.input.file.setup.txt",
						adBean.getId(), errorBroker.getCurrentLineNumber());
			} catch(BatchInvalidGUIDException bige) {
				logger.error(bige);
				throw new BatchIgnoreExceptionException(bige.getMessage());
			}
		}
	}

	/**
	 * Resolves the owning element type, by GUID or by reference number according to the flag set
	 * while parsing.
	 */
	private static ElementType validateAttributeElementType(BatchAttributeDefinitionBean adBean,
			BatchDataBean dataBean,
			final OperationsObjectBroker operationsBroker,
			final BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

		ElementType elementType = null;

		if( adBean.isElementTypeGuidBased() ) {
			// validate the GUID to make sure it is a good one
			elementType = validateAttributeElementTypeGUID( 
					adBean.getElementTypeId(), 
					ELEMENT_TYPE,
					dataBean, 
					operationsBroker,
					errorBroker );				
		} else {
			// lookup element type bean stored in the set of setup beans
			BatchElementTypeBean etBean = validateAttributeElementTypeRefnum(adBean.getElementTypeRefNum(),
					ELEMENT_TYPE, dataBean, operationsBroker, errorBroker);
			elementType = etBean.getElementType();
		}

		return elementType;
	}

	/**
	 * Resolves the element type referenced by an element type attribute, by GUID or by reference
	 * number.
	 */
	private static ElementType validateElementTypeAttribute(BatchAttributeDefinitionBean adBean,
			BatchDataBean dataBean,
			final OperationsObjectBroker operationsBroker,
			final BatchOperationsErrorBroker errorBroker
	) throws BatchIgnoreExceptionException, IOException {
		ElementType elementType = null;

		if( adBean.isElementTypeAttrGuidBased() ) {
			// validate the GUID to make sure it is a good one
			elementType = validateAttributeElementTypeGUID( 
					adBean.getElementTypeAttributeId(), 
					ATTR_ELEMENT_TYPE,
					dataBean, 
					operationsBroker,
					errorBroker );				

		} else {
			BatchElementTypeBean etBean = validateAttributeElementTypeRefnum(adBean.getElementTypeAttributeRefNum(),
					ATTR_ELEMENT_TYPE, dataBean, operationsBroker, errorBroker);
			elementType = etBean.getElementType();
		}
		return elementType;
	}

	/**
	 * Returns the element type for a GUID; the row is dropped when neither the repository nor the
	 * setup data knows it.
	 */
	private static ElementType validateAttributeElementTypeGUID( 
			final String id, 
			final int elementType,  // ELEMENT_TYPE or ATTR_ELEMENT_TYPE
			BatchDataBean dataBean,
			final OperationsObjectBroker operationsBroker,
			final BatchOperationsErrorBroker errorBroker ) throws BatchIgnoreExceptionException, IOException {
		ElementType et = null;
		// The repository is searched first and the element types in this file's setup data second.
		// The broad catch turns a lookup failure, as well as the not-found error, into an ignored
		// row.
		try {
			et = operationsBroker.getElementTypeOperation().getElementTypeForId( id );
			if( et ==  null ) {
				//  element type not found using lookup, look at import logical elements...
				BatchElementTypeBean etBean = BatchBrokerUtilElementType.getElementTypeForId( 
						id, dataBean.getSetupData() );
				if( etBean == null ){
					// generate exception with appropriate error message
					String column;
					// The column label follows which reference is being resolved, so the error
					// points at the right input column.
					if (elementType == ELEMENT_TYPE) {
						column = "bmf.header.element.type.id.txt";
					} else {
						column =  "bmf.header.attribute.def.element.attribute.id.txt";
					}
					String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.etype.notfound.fmt.txt", id);
					throw new BatchAttributeDefException("bmf.object.input.file.setup.txt",
							errorBroker.getCurrentLineNumber(), 
							RB.getString(column),
							emsg);

				}
				et = etBean.getElementType();
			}
		} catch( Exception e ) {
			logger.error(e);
			throw new BatchIgnoreExceptionException(e.getMessage());
		}
		return et;
	}


	/**
	 * Returns the setup bean for an element type reference number; the row is dropped when no such
	 * bean exists.
	 */
	private static BatchElementTypeBean validateAttributeElementTypeRefnum( 
			final int id, 
			final int elementType,  // ELEMENT_TYPE or ATTR_ELEMENT_TYPE
			BatchDataBean dataBean,
			final OperationsObjectBroker operationsBroker,
			final BatchOperationsErrorBroker errorBroker
	) throws BatchIgnoreExceptionException, IOException {
		BatchElementTypeBean etBean = null;

		// Reference numbers are resolved only against element types in this file's setup data,
		// never against the repository.
		etBean = BatchBrokerUtilElementType.getElementTypeForRefnum( id, dataBean.getSetupData());
		try{
			// A missing element type is reported under the column that matches the caller, so the
			// message names the element type id or the element type attribute id.
			if( etBean == null ){

				// generate exception with appropriate error message
				String column;
				if (elementType == ELEMENT_TYPE) {
					column = "bmf.header.element.type.id.txt";
				} else {
					column =  "bmf.header.attribute.def.element.attribute.id.txt";
				}
				String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.etype.notfound.fmt.txt", 
						Integer.toString( id ));
				throw new BatchAttributeDefException("bmf.object.input.file.setup.txt",
						errorBroker.getCurrentLineNumber(),
						RB.getString(column),
						emsg);
			} 
		

		} catch( Exception e ) {
			logger.error( e );
			throw new BatchIgnoreExceptionException(e.getMessage());
		}
		
		return etBean;
	}
	/**
	 * Reads an add row: column 2 holds the definition id, column 4 the element type, 5 to 7 label,
	 * description and category, 8 and 9 the element type attribute data.
	 */
	private static void getAttributeAdd(BatchAttributeDefinitionBean adBean,
			String[] tok,
			int action,
			boolean migrate,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {

		String etId;
		int refNum;

		// The action is checked against the migrate flag before any token is read.
		checkActionIfMigrate(
				migrate,
				action,
				"bmf.object.input.file.setup.txt", 
				"bmf.object.type.attribute.definitions.txt",
				errorBroker);
		// value is required to exist when adding
		checkForGenericValueBlankValues("bmf.object.input.file.setup.txt", tok[ATTRDEF_MODATTRDEF_ID], 
				"bmf.header.attribute.def.id.txt", errorBroker);
		
		if (migrate) {
			final String attrId = getValue("bmf.object.input.file.setup.txt", tok[ATTRDEF_MODATTRDEF_ID], 
					65536, false,
					"bmf.header.attribute.def.id.txt", errorBroker);
			adBean.setId(attrId);

			// migrated attribute def is guid based
			adBean.setGuidBased( true );
		} else {

			refNum = getReferenceNumber("bmf.object.input.file.setup.txt", tok[ATTRDEF_MODATTRDEF_ID], 
					"bmf.header.attribute.def.id.txt", false, errorBroker);
			adBean.setRefNumber(refNum);

			// assume that the attribute def is not guid based on creation
			adBean.setGuidBased( false );			
		}

		// value is required to exist when adding
		checkForGenericValueBlankValues("bmf.object.input.file.setup.txt", tok[ATTRDEF_MODELEMENTTYPE_ID], 
				"bmf.header.element.type.id.txt", errorBroker);
		// if migrating or guid detected
		if( migrate ||
				BatchOperationsUtil.isAGUID( tok[ATTRDEF_MODELEMENTTYPE_ID]) ) {
			etId = getValue("bmf.object.input.file.setup.txt", 
					tok[ATTRDEF_MODELEMENTTYPE_ID], 
					65536, 
					false, 
					"bmf.header.element.type.id.txt", errorBroker);
			adBean.setElementTypeId(etId);

			// element type is guid based
			adBean.setElementTypeGuidBased( true );

		} else{
			refNum = getReferenceNumber("bmf.object.input.file.setup.txt", 
					tok[ATTRDEF_MODELEMENTTYPE_ID], 
					"bmf.header.element.type.id.txt", 
					false, 
					errorBroker);
			adBean.setElementTypeRefNum(refNum);

			// element type is not guid based
			adBean.setElementTypeGuidBased( false );

		}
		String label = getLabel("bmf.object.input.file.setup.txt", tok[ATTRDEF_MODLABEL], 
				false, "bmf.header.attribute.def.label.txt", 
				errorBroker);
		adBean.setAttributeLabel(label);

		String desc = getValue("bmf.object.input.file.setup.txt", tok[ATTRDEF_MODDESCRIPTION],
				65536, true, "bmf.header.attribute.def.desc.txt", 
				errorBroker);
		adBean.setDescription(desc);

		String cat = getLabel("bmf.object.input.file.setup.txt", tok[ATTRDEF_MODCATEGORY], 
				false, "bmf.header.attribute.def.category.txt", 
				errorBroker);
		// The category text is stored as given and turned into a category number only during
		// additional validation.
		adBean.setCategoryString(cat);



		// Modified rows may give the category as its number "5" or as the name "ELEMENT TYPE"; new
		// rows accept only the name. Only these rows read columns 8 and 9.
		if(cat.equals ("5") || cat.equalsIgnoreCase("ELEMENT TYPE" ) ){
			// value is required to exist when adding
			checkForGenericValueBlankValues("bmf.object.input.file.setup.txt", tok[ATTRDEF_MODELEMENATTRTYPE_ID], 
					"bmf.header.attribute.def.element.attribute.id.txt", errorBroker);
			// If GUID
			if( BatchOperationsUtil.isAGUID(tok[ATTRDEF_MODELEMENATTRTYPE_ID])) {
				etId = getValue("bmf.object.input.file.setup.txt", 
						tok[ATTRDEF_MODELEMENATTRTYPE_ID], 
						65536, 
						false, 
						"bmf.header.attribute.def.element.attribute.id.txt", errorBroker);
				adBean.setElementTypeAttributeId(etId);


				adBean.setElementTypeAttrGuidBased( true );
			} else{
				refNum = getReferenceNumber("bmf.object.input.file.setup.txt", 
						tok[ATTRDEF_MODELEMENATTRTYPE_ID], 
						"bmf.header.attribute.def.element.attribute.id.txt", 
						false, 
						errorBroker);
				adBean.setElementTypeAttributeRefNum(refNum);

				adBean.setElementTypeAttrGuidBased( false );

			}

			//Get the "Allow Multiple Associations" value
			String value = getValue("bmf.object.input.file.setup.txt", tok[ATTRDEF_MODMULTSELECT],
					65536, true, 
					"bmf.header.attribute.def.mult.select.txt", errorBroker);
			// Stores whether the value is the yes keyword; the column may be blank.
			adBean.setMultipleSelections(BatchOperationsUtil.getYesKeyword(value));
		}


	}



	/**
	 * Reads a delete row; only the attribute definition id in column 2 is used.
	 */
	private static void getAttributeDelete(BatchAttributeDefinitionBean adBean,
			String[] tok, BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException, SPMException {

		// The id is read here without a format check; validateAttrGUID checks it is a GUID later,
		// in additionalValidationModify.
		String attrId = getValue("bmf.object.input.file.setup.txt", tok[ATTRDEF_MODATTRDEF_ID], 
				65536, 
				false,
				"bmf.header.attribute.def.id.txt",
				errorBroker);
		adBean.setId(attrId);

		// deleting an attribute definition is always done using GUID
		adBean.setGuidBased( true );
	}

}
