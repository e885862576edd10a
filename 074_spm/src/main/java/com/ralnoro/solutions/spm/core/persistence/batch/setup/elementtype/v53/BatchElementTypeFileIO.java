/*
 * Turns tokenized rows of a batch setup file into element type beans and validates them before
 * they are applied. The parse methods read fixed column positions from the token array into a
 * fresh BatchElementTypeBean and store it on the BatchSetupBean. The matching additionalValidation
 * method must run afterwards, because it reads that bean back and appends the setup bean to a list
 * of rows accepted so far, but only after every check passes. A field error is logged and rethrown
 * as BatchIgnoreExceptionException, which ends processing of that row. Validation also rewrites
 * values into canonical form: the type becomes P or S, the shape a lowercase name, and both colors
 * go through formatColorString.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.v53;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementTypeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDisplayLabelException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchGenericValueException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidGUIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchReferenceNumberException;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.BatchBrokerUtilSetup;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Holds only static members. The MINCOLS values equal the highest column index read plus one:
 * new-type rows read indexes 1 to 8, hence 9, and modify rows read 1 to 11, hence 12.
 */
public class BatchElementTypeFileIO extends BatchOperationsFileIO {
	/** logger */
	private static Logger logger = Logger.getLogger(BatchElementTypeFileIO.class.getName());

	/** min columns for new element type data */
	public static final int ETYPE_NEWETYPE_MINCOLS = 9;

	/** data file position of reference number */
	private static final int DFILE_POS_NEWETYPE_REFNUM = 1;

	/** data file position of element type name */
	private static final int DFILE_POS_NEWETYPE_NAME = 2;

	/** data file position of description */
	private static final int DFILE_POS_NEWETYPE_DESC = 3;

	/** data file position of element type type */
	private static final int DFILE_POS_NEWETYPE_TYPE = 4;

	/** data file position of image name */
	private static final int DFILE_POS_NEWETYPE_IMAGE = 5;

	/** data file position of font color */
	private static final int DFILE_POS_NEWETYPE_FONTCOLOR = 6;

	/** data file position of backcolor */
	private static final int DFILE_POS_NEWETYPE_BACKCOLOR = 7;

	/** data file position of shape */
	private static final int DFILE_POS_NEWETYPE_SHAPE = 8;

	/** min columns for modify element type data */
	public static final int ETYPE_MODETYPE_MINCOLS = 12;

	// positions specific to modify element 
	/** data file position of operation code */
	public static final int DFILE_POS_MODETYPE_OPCODE = 1;

	/** data file position of element type id */
	private static final int DFILE_POS_MODETYPE_ETYPE_ID = 2;

	/** data file position of element type name */
	private static final int DFILE_POS_MODETYPE_ETYPE_NAME = 3;

	/** data file position of element type new name */
	private static final int DFILE_POS_MODETYPE_ETYPE_NEWNAME = 4;

	/** data file position of description */
	private static final int DFILE_POS_MODETYPE_DESC = 5;

	/** data file position of new description */
	private static final int DFILE_POS_MODETYPE_NEWDESC = 6;

	/** data file position of element type type */
	private static final int DFILE_POS_MODETYPE_TYPE = 7;

	/** data file position of image name */
	private static final int DFILE_POS_MODETYPE_IMAGE = 8;

	/** data file position of font color */
	private static final int DFILE_POS_MODETYPE_FONTCOLOR = 9;

	/** data file position of backcolor */
	private static final int DFILE_POS_MODETYPE_BACKCOLOR = 10;

	/** data file position of shape */
	private static final int DFILE_POS_MODETYPE_SHAPE = 11;

	//*****************************PARSE METHODS********************************
	/**
	 * parses data for a new element type.
	 */
	public static void parseNewElementTypeData(boolean debug, String[] tok,
			BatchSetupBean setupBean, OperationsObjectBroker operationsBroker,
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {

		// A fresh bean per row, so nothing carries over from earlier rows; it reaches the setup
		// bean only at the end, after every field has been read without an exception.
		BatchElementTypeBean etBean = new BatchElementTypeBean();

		// Column 1 holds the row's reference number, which additionalValidationCreate later checks
		// for duplicates among the rows already accepted.
		int refNum = getReferenceNumber("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_NEWETYPE_REFNUM],
				"bmf.header.reference.number.txt", false, errorBroker);
		etBean.setElementTypeRefNum(refNum);

		// The name is read with the flag false, while the description below uses true; the header
		// key names the column for errorBroker.
		String etypeName = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_NEWETYPE_NAME], false,
				"bmf.header.element.type.name.txt", errorBroker);
		etBean.setElementTypeName(etypeName);

		String desc = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_NEWETYPE_DESC], true,
				"bmf.header.element.type.desc.txt", errorBroker);
		etBean.setDescription(desc);

		// The type is stored raw here, as a digit or a word; validateElementTypeType later
		// replaces it with P or S.
		String elementTypeType = getValue("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_NEWETYPE_TYPE], 65536, false,
				"bmf.header.element.type.type.txt", errorBroker);
		etBean.setElementTypeType(elementTypeType);

		String imageName = getValue("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_NEWETYPE_IMAGE], 65536, false,
				"bmf.header.element.type.image.txt", errorBroker);
		etBean.setImageName(imageName);

		// Colors are stored as read; additionalValidate checks their length and then reformats
		// them.
		String fontColor = getValue("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_NEWETYPE_FONTCOLOR], 65536, false,
				"bmf.header.element.type.font.color.txt", errorBroker);
		etBean.setFontColor(fontColor);

		String backColor = getValue("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_NEWETYPE_BACKCOLOR], 65536, false,
				"bmf.header.element.type.back.color.txt", errorBroker);
		etBean.setBackColor(backColor);

		// The shape is stored raw; validateShape later accepts a digit or a name and rewrites it
		// as a lowercase name.
		String shape = getValue("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_NEWETYPE_SHAPE], 65536, false,
				"bmf.header.element.type.shape.txt", errorBroker);
		etBean.setShape(shape);

		// The validation methods read the bean back through getElementTypeBean, so this must
		// happen before additionalValidationCreate is called.
		setupBean.setElementTypeBean(etBean);
	}

	/**
	 * parses data for modifying an element type.
	 */
	public static void parseModifyElementTypeData(boolean debug, String[] tok,
			int operationCode, BatchSetupBean setupBean,
			OperationsObjectBroker operationsBroker, BatchDataBean dataBean,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {

		BatchElementTypeBean etBean = new BatchElementTypeBean();
		// The code is kept on the bean because additionalValidationModify switches on it again to
		// choose its checks.
		etBean.setOperationCode(operationCode);

		// Codes 1 and 3 share one reader, which tells them apart through ifAdd, and code 2 reads
		// only the id. Any other code leaves a bean carrying just the operation code; it is still
		// stored below, and additionalValidationModify then adds nothing for it.
		switch (operationCode) {
			case 1 :
				getETModifyCommon(etBean, tok, operationCode, errorBroker,
						dataBean.isMigrate());
				break;
			case 2 :
				getETDelete(etBean, tok, errorBroker);
				break;
			case 3 :
				getETModifyCommon(etBean, tok, operationCode, errorBroker,
						dataBean.isMigrate());
				break;
			default :
				//do nothing
				break;
		}
		setupBean.setElementTypeBean(etBean);
	}

	/**
	 *gets the delete data for an element type.
	 */
	private static void getETDelete(BatchElementTypeBean etBean, String[] tok,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {

		// A delete row uses only column 2, taken as an id (guidBased true);
		// additionalValidationModify checks its GUID format under code 2.
		String value = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_MODETYPE_ETYPE_ID], false,
				"bmf.header.element.type.id.txt", errorBroker);
		etBean.setId(value);
		etBean.setGuidBased(true);
	}

	/** gets the common modify data for an element type */
	private static void getETModifyCommon(BatchElementTypeBean etBean, String[] tok,
			int action, BatchOperationsErrorBroker errorBroker, boolean migrate)
			throws BatchIgnoreExceptionException, IOException {

		//validate action is allowable if migrating an environment
		checkActionIfMigrate(
				migrate,
				action,
				"bmf.object.input.file.setup.txt",
				"bmf.object.type.element.types.txt",
				errorBroker);

		// isAdd decides how column 2 is read, whether a new name is read, and which description
		// column and flag values are used. It runs after checkActionIfMigrate, so an action
		// refused for a migrate stops the row before any column is read.
		boolean isAdd = ifAdd(action);
		if (!isAdd) {
			// Not an add: column 2 must name an existing element type by id. guidBased true also
			// makes validateElementTypeRefnum skip the reference-number check.
			String value = getLabel("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODETYPE_ETYPE_ID], false,
					"bmf.header.element.type.id.txt", errorBroker);
			etBean.setId(value);
			etBean.setGuidBased(true);
		} else {
			// On an add, the id column is first passed through the blank generic value check,
			// whichever way it is read afterwards.
			checkForGenericValueBlankValues("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODETYPE_ETYPE_ID],
					"bmf.header.element.type.id.txt", errorBroker);
			// When migrating, an added type keeps the id given in the file (guidBased true).
			// Otherwise column 2 is a reference number, and guidBased false subjects it to the
			// per-file uniqueness check in validateElementTypeRefnum.
			if (migrate) {
				String value = getLabel("bmf.object.input.file.setup.txt",
						tok[DFILE_POS_MODETYPE_ETYPE_ID], false,
						"bmf.header.element.type.id.txt", errorBroker);
				etBean.setId(value);
				etBean.setGuidBased(true);
			} else {
				int refNum = getReferenceNumber("bmf.object.input.file.setup.txt",
						tok[DFILE_POS_MODETYPE_ETYPE_ID],
						"bmf.header.reference.number.txt", false,
						errorBroker);
				etBean.setElementTypeRefNum(refNum);
				etBean.setGuidBased(false);
			}
		}

		// Unlike parseNewElementTypeData, the name here is read with the flag true.
		String etypeName = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_MODETYPE_ETYPE_NAME], true,
				"bmf.header.element.type.name.txt", errorBroker);
		etBean.setElementTypeName(etypeName);

		// Only non-add actions read the new name from column 4; on an add, column 4 is never read.
		if (!isAdd) {
			String etypeNewName = getLabel("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODETYPE_ETYPE_NEWNAME], true,
					"bmf.header.element.type.newname.txt", errorBroker);
			etBean.setNewElementTypeName(etypeNewName);
		}

		// An add reads column 5 into the description, while other actions skip column 5 and put
		// column 6 into the new description.
		if (isAdd) {
			String desc = getLabel("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODETYPE_DESC], true,
					"bmf.header.element.type.desc.txt", errorBroker);
			etBean.setDescription(desc);
		} else {
			String desc = getLabel("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODETYPE_NEWDESC], true,
					"bmf.header.element.type.desc.txt", errorBroker);
			etBean.setNewDescription(desc);
		}

		// The type is read the same way for every action; only code 3 later normalizes it through
		// validateElementTypeType.
		String elementTypeType = getValue("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_MODETYPE_TYPE], 65536, false,
				"bmf.header.element.type.type.txt", errorBroker);
		etBean.setElementTypeType(elementTypeType);

		// The four display fields use the same columns for every action and differ only in the
		// boolean flag, false on an add and true otherwise. additionalValidate likewise accepts
		// blank values for these when modifying.
		String imageName;
		if (isAdd) {
			imageName = getValue("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODETYPE_IMAGE], 65536, false,
					"bmf.header.element.type.image.txt", errorBroker);
		} else {
			imageName = getValue("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODETYPE_IMAGE], 65536, true,
					"bmf.header.element.type.image.txt", errorBroker);
		}
		etBean.setImageName(imageName);
		String fontColor;
		if (isAdd) {
			fontColor = getValue("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODETYPE_FONTCOLOR],
					65536, false,
					"bmf.header.element.type.font.color.txt", errorBroker);
		} else {
			fontColor = getValue("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODETYPE_FONTCOLOR],
					65536, true,
					"bmf.header.element.type.font.color.txt", errorBroker);
		}
		etBean.setFontColor(fontColor);

		String backColor;
		if (isAdd) {
			backColor = getValue("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODETYPE_BACKCOLOR], 65536,
					false, "bmf.header.element.type.back.color.txt",
					errorBroker);
		} else {
			backColor = getValue("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODETYPE_BACKCOLOR], 65536,
					true, "bmf.header.element.type.back.color.txt",
					errorBroker);
		}
		etBean.setBackColor(backColor);

		String shape;
		if (isAdd) {
			shape = getValue("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODETYPE_SHAPE], 65536, false,
					"bmf.header.element.type.shape.txt", errorBroker);
		} else {
			shape = getValue("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODETYPE_SHAPE], 65536, true,
					"bmf.header.element.type.shape.txt", errorBroker);
		}
		etBean.setShape(shape);
	}

	//********************SPECIFIC VALIDATION METHODS*************************
	/**
	 * Additional validation done before Create.
	 */
	public static void additionalValidationCreate(BatchSetupBean setupBean,
			ArrayList elementTypeBeans, OperationsObjectBroker operationsBroker,
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
			throws IOException, BatchIgnoreExceptionException, SPMException {
				
		// Only setup beans whose object code is 5 are validated and collected; any other bean
		// leaves the list unchanged.
		if (setupBean.getSpmObject() == 5) {
			BatchElementTypeBean etBean = setupBean.getElementTypeBean();

			//ensure ref num is unique for this file.
			if (BatchBrokerUtilSetup.isDuplicateSetupRefNumber(
					etBean.getElementTypeRefNum(), elementTypeBeans)) {
				// The specific exception is built only so it can be logged with the reference
				// number and line. The caller receives a BatchIgnoreExceptionException, here
				// without a message, whereas the other checks pass the message on.
				try {
					throw new BatchReferenceNumberException(
							etBean.getElementTypeRefNum(),
							"bmf.object.input.file.setup.txt",
							errorBroker.getCurrentLineNumber());
				} catch (BatchReferenceNumberException brne) {
					logger.error(brne);
					throw new BatchIgnoreExceptionException();
				}
			}
			// The type is normalized before additionalValidate, and the bean joins the list only
			// after both pass, so a rejected row never counts as a duplicate for later rows.
			// Example: two rows with reference number 7; the first is added, and the second is
			// found to be a duplicate.
			validateElementTypeType(etBean, setupBean, errorBroker);
			additionalValidate(etBean, operationsBroker, dataBean,
					false, errorBroker);
			elementTypeBeans.add(setupBean);
		}
	}

	/** Additional validation done before modify and delete. */
	public static void additionalValidationModify(BatchSetupBean setupBean,
			ArrayList elementTypeBeans, OperationsObjectBroker operationsBroker,
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {
				
		if (setupBean.getSpmObject() == 5) {
			BatchElementTypeBean etBean = setupBean.getElementTypeBean();
			// Code 1 checks the id format and the display values, code 2 only the id, and code 3
			// the reference number, type and display values. Each adds the bean to the list only
			// after its checks pass; other codes add nothing.
			switch (etBean.getOperationCode()) {
				case 1:
					validateElementTypeGUID(etBean, errorBroker);
					additionalValidate(etBean, operationsBroker, dataBean, 
							true, errorBroker);
					elementTypeBeans.add(setupBean);
					break;
				case 2:
					validateElementTypeGUID(etBean, errorBroker);
					elementTypeBeans.add(setupBean);
					break;
				case 3:
					validateElementTypeRefnum(etBean, elementTypeBeans, 
						dataBean.isMigrate(), errorBroker);
					validateElementTypeType(etBean, setupBean, errorBroker);
					additionalValidate(etBean, operationsBroker, dataBean, 
							true, errorBroker);
					elementTypeBeans.add(setupBean);
					break;
				default:
					break;
			}	
		}
	}

	/**
	 * Validates the reference number is unique for this file.
	 * If it is a migrate or the element type is guid based, the reference
	 * number is not validated.
	 */
	private static void validateElementTypeRefnum(BatchElementTypeBean etBean, 
			ArrayList elementTypeBeans,
			boolean migrate, BatchOperationsErrorBroker errorBroker) 
			throws BatchIgnoreExceptionException, IOException {
		
		// Uniqueness applies only to rows whose column 2 was read as a reference number (guidBased
		// false) and only outside a migrate. Id-based rows are compared by nothing here.
		if (!migrate && !etBean.isGuidBased()) {
			//ensure ref num is unique for this file.
			if (BatchBrokerUtilSetup.isDuplicateSetupRefNumber(
					etBean.getElementTypeRefNum(), elementTypeBeans)) {
				try {
					throw new BatchReferenceNumberException(
							etBean.getElementTypeRefNum(),
							"bmf.object.input.file.setup.txt",
							errorBroker.getCurrentLineNumber());
				} catch (BatchReferenceNumberException brne) {
					logger.error(brne);
					// The message of the reference-number exception is passed on to the caller.
					throw new BatchIgnoreExceptionException(
						brne.getMessage());
				}
			}	
		}
	}
	
	/***
	 * validates that the element type id is a guid
	 */
	private static void validateElementTypeGUID(BatchElementTypeBean etBean,
					BatchOperationsErrorBroker errorBroker) 
					throws BatchIgnoreExceptionException, IOException {
		// The id read from column 2 must pass isAGUID; otherwise the row is logged and rejected
		// with the exception's message.
		if (!BatchOperationsUtil.isAGUID(etBean.getId())) {
			try {
				throw new BatchInvalidGUIDException("bmf.object.input.file.setup.txt",
						etBean.getId(), errorBroker.getCurrentLineNumber());
			} catch (BatchInvalidGUIDException bige) {
				logger.error(bige);
				throw new BatchIgnoreExceptionException(
					bige.getMessage());
			}
		}
	}
	
	/***
	 * validates an element type type and stores it as "P" (project) or "S" (scorecard)
	 */
	private static void validateElementTypeType(BatchElementTypeBean etBean, 
						BatchSetupBean setupBean, BatchOperationsErrorBroker errorBroker)
						throws BatchIgnoreExceptionException, IOException{		
		// The digit must match exactly, while the word is compared case-insensitively: "1" or
		// "Project" become "P", and "2" or "scorecard" become "S". Anything else, such as "3", is
		// logged with the reason key and rejects the row.
		String elementTypeType = etBean.getElementTypeType();
		
		if (elementTypeType.equals("1") ||
			elementTypeType.equalsIgnoreCase(
			"PROJECT")) {
			etBean.setElementTypeType(
				"P");
		}
		else if (elementTypeType.equals(
			"2") ||
 				 elementTypeType.equalsIgnoreCase(
			"SCORECARD")) {
			etBean.setElementTypeType(
				"S");
		} else {
			try {
				throw new BatchGenericValueException(
					"bmf.object.input.file.setup.txt", elementTypeType,
					errorBroker.getCurrentLineNumber(),
					"bmf.emsg.user.etype.type.reason.txt",
					"bmf.header.element.type.type.txt"
				);
			} catch (BatchGenericValueException bgve) {
				logger.error(bgve);
				throw new BatchIgnoreExceptionException(
					bgve.getMessage());
			}
		}
	}

	/** New Element Type and Modify Element Type, do additional validations */
	private static void additionalValidate(BatchElementTypeBean etBean, 
			OperationsObjectBroker operationsBroker, BatchDataBean dataBean,
			boolean modify, BatchOperationsErrorBroker errorBroker) 
			throws IOException, BatchIgnoreExceptionException {
		//Check image name for Lengths 
		int len = 0;
		// When modifying, a blank image name leaves len at 0, so it passes; on a create the length
		// is always taken. The limit is 100, so a 101-character value is rejected and a
		// 100-character one passes.
		if (modify){
			//can be blank 
			if (!Utility.isBlank(etBean.getImageName())){
				len = etBean.getImageName().length();
			}
		}else{
			len = etBean.getImageName().length(); 
		}
		if (len > 100) {
			try {
				throw new BatchDisplayLabelException(
					RB.getString("bmf.object.input.file.setup.txt"),
					etBean.getImageName(),
					errorBroker.getCurrentLineNumber(),
					len, 100,	
					RB.getString("bmf.header.element.type.image.txt"));
			} catch (BatchDisplayLabelException bdle) {
				logger.error(bdle);
				throw new BatchIgnoreExceptionException(
					bdle.getMessage());
			}
		}
		//Check font color for Lengths 
		len = 0;
		// The font color follows the same rule: blank is allowed only when modifying, and the
		// limit is 100 characters.
		if (modify){
			//can be blank 
			if (!Utility.isBlank(etBean.getFontColor())){
				len = etBean.getFontColor().length();
			}
		}else{
			len = etBean.getFontColor().length(); 
		}
		if (len > 100) {
			try {
				throw new BatchDisplayLabelException(
					RB.getString("bmf.object.input.file.setup.txt"),
					etBean.getFontColor(),
					errorBroker.getCurrentLineNumber(),
					len, 100,
					"bmf.header.element.type.font.color.txt");
			} catch (BatchDisplayLabelException bdle) {
				logger.error(bdle);
				throw new BatchIgnoreExceptionException(
					bdle.getMessage());
			}
		}
		// Formatting comes after the length check, so the 100-character limit applies to the raw
		// file value; the formatted string then replaces it on the bean.
		String color = BatchOperationsUtil.formatColorString(
			etBean.getFontColor());
		etBean.setFontColor(color);
		
		//Check back color for Lengths 
		len = 0;
		if (modify){
			//can be blank 
			if (!Utility.isBlank(etBean.getBackColor())){
				len = etBean.getBackColor().length();
			}
		}else{
			len = etBean.getBackColor().length(); 
		}
		if (len > 100) {
			try {
				throw new BatchDisplayLabelException(
					RB.getString("bmf.object.input.file.setup.txt"),
					etBean.getBackColor(),
					errorBroker.getCurrentLineNumber(),
					len, 100,
					"bmf.header.element.type.back.color.txt");
			} catch (BatchDisplayLabelException bdle) {
				logger.error(bdle);
				throw new BatchIgnoreExceptionException(
					bdle.getMessage());
			}
		}
		// The back color is handled the same way: its length is checked first, then it is
		// formatted and stored.
		color = BatchOperationsUtil.formatColorString(etBean.getBackColor());
		etBean.setBackColor(color);
		
		// The shape is validated unless this is a modify with a blank shape. validateShape both
		// tests and rewrites the value, so on success the bean holds the lowercase name.
		if (!(modify && Utility.isBlank(etBean.getShape()))
				&& !validateShape(etBean, 
				"bmf.object.type.element.type.txt")) {
			try {
				throw new BatchGenericValueException(
					"bmf.object.input.file.setup.txt",
					etBean.getShape(), errorBroker.getCurrentLineNumber(), 
					"bmf.emsg.etype.shape.reason.txt",
					"bmf.header.element.type.shape.txt");
			} catch (BatchGenericValueException bgve) {
				logger.error(bgve);
				throw new BatchIgnoreExceptionException(
					bgve.getMessage());
			}
		}
	}

	/** 
	 * validates shape given as number or name and stores its name
	 */
	private static boolean validateShape(BatchElementTypeBean etBean, 
			String objectType) {

		String shape = etBean.getShape();
		// Digits are compared exactly and names through the lowercased copy, so "6", "Hexagon" and
		// "HEXAGON" all become "hexagon".
		String shapeLower = shape.toLowerCase();
		if (shape.equals("0") || 
				shapeLower.equals("none")) {
			etBean.setShape("none");
			return true;
		} else if (shape.equals("1") || 
				shapeLower.equals("rectangle")) {
			etBean.setShape("rectangle");
			return true;
		} else if (shape.equals("2") || 
				shapeLower.equals("ellipse")) {
			etBean.setShape("ellipse");
			return true;
		} else if (shape.equalsIgnoreCase("3") || 
				shapeLower.equals("diamond")) {
			etBean.setShape("diamond");
			return true;
		} else if (shape.equals("4") || 
				shapeLower.equals("pentagon")) {
			etBean.setShape("pentagon");
			return true;
		} else if (shape.equals("5") || 
				shapeLower.equals("octagon")) {
			etBean.setShape("octagon");
			return true;
		} else if (shape.equals("6") || 
				shapeLower.equalsIgnoreCase("hexagon")) {
			etBean.setShape("hexagon");
			return true;
		} else if (shape.equals("7") || 
				shapeLower.equals("trapezoid")) {
			etBean.setShape("trapezoid");
			return true;
		} else if (shape.equals("8") || 
				shapeLower.equals("triangle")) {
			etBean.setShape("triangle");
			return true;
		} else if (shape.equals("9") || 
				shapeLower.equals("parallelogram")) {
			etBean.setShape("parallelogram");
			return true;
		} else {
			// An unrecognized value, such as "10" or "circle", leaves the shape unchanged and
			// returns false, which additionalValidate turns into a rejected row.
			return false;
		}
	}
}
