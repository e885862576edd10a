package com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr.v53;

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
import com.ralnoro.solutions.spm.core.persistence.batch.version.v53.BatchAttributeValidation;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 
 * This class parses the input data for the Metric Attributes object type.
 * 
 */
public class BatchMetricAttributeFileIO extends
		BatchOperationsFileIO {
	/**
	 * Validation failures are logged here before the record is turned into an ignore exception.
	 */
	private static Logger logger = org.apache.log4j.Logger
			.getLogger(BatchMetricAttributeFileIO.class.getName());

	//	--- New Metric Attribute data fields ---
	public static final int MATTR_NEWMATTR_MINCOLS = 11;
	/**
	 * Create-record column positions. Index 0 is the keyword column, so data starts at 1;
	 * MATTR_NEWMATTR_MINCOLS (11) is one past the last index.
	 */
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
	//	--- Modify Metric Attribute data fields ---
	public static final int MATTR_MODMATTR_MINCOLS = 13;
	/**
	 * Modify-record column positions. Index 1 holds the operation code and 2 the id, which is a
	 * GUID or a reference number depending on the operation; MATTR_MODMATTR_MINCOLS (13) is one
	 * past the last index.
	 */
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
	
	public BatchMetricAttributeFileIO() {
		super();
	}
	
	/**
	 * Parse the Metric Attributes data from the column information in the
	 * setup data type record passed to this method.
	 * 
	 * @param debug
	 *            switch to turn debug messages on/off
	 * @param tok
	 *            list of column elements (from the data file record being
	 *            processed)
	 * @param setupBean
	 *            usable object for processing setup data
	 * @param dataBean
	 *            all setup data that has already been parsed
	 * @param errorBroker
	 *            message tracking
	 * @throws BatchIgnoreExceptionException
	 *             thrown when ignoring a record during processing
	 * @throws IOException
	 *             thrown when an exception processing a file occurs
	 * @throws SPMException
	 *             thrown when a processing error occurs
	 */
	public static void parseNewMetricAttrData(boolean debug, String[] tok,
			BatchSetupBean setupBean, BatchDataBean dataBean,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException,
			SPMException {
		// Every tok index up to 10 is read with no length check, so tok must hold at least
		// MATTR_NEWMATTR_MINCOLS entries. Name and reference number are required (false); all
		// formatting columns may be blank (true).
		BatchMetricAttributeBean mBean = new BatchMetricAttributeBean();
		int refNum = getReferenceNumber(
				"bmf.object.input.file.setup.txt",
				tok[DFILE_POS_NEWMATTR_REFNUM],
				"bmf.header.reference.number.txt", false, errorBroker);
		mBean.setRefNumber(refNum);
		String name = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_NEWMATTR_NAME], false,
				"bmf.header.metric.attribute.name.txt", errorBroker);
		mBean.setMetricAttributeName(name);
		String value = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_NEWMATTR_FORMAT], true,
				"bmf.header.format.txt", errorBroker);
		mBean.setFormat(value);
		value = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_NEWMATTR_FORMATTYPE], true,
				"bmf.header.format.type.txt", errorBroker);
		mBean.setFormatType(value);
		// getInteger returns Integer.MAX_VALUE for a blank optional column, which is stored as
		// null rather than the string "2147483647".
		int width = getInteger("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_NEWMATTR_WIDTH], true,
				"bmf.header.format.width.txt", errorBroker);
		if (width == Integer.MAX_VALUE) {
			mBean.setWidth(null);
		} else {
			mBean.setWidth(Integer.toString(width));
		}
		width = getInteger("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_NEWMATTR_DECWIDTH], true,
				"bmf.header.format.dec.width.txt", errorBroker);
		if (width == Integer.MAX_VALUE) {
			mBean.setDecimalWidth(null);
		} else {
			mBean.setDecimalWidth(Integer.toString(width));
		}
		value = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_NEWMATTR_ALIGN], true,
				"bmf.header.format.alignment.txt", errorBroker);
		mBean.setAlignment(value);
		value = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_NEWMATTR_TEXTSTYLE], true,
				"bmf.header.format.text.style.txt", errorBroker);
		mBean.setTextStyle(value);
		value = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_NEWMATTR_TEXTCOLOR], true,
				"bmf.header.format.text.color.txt", errorBroker);
		mBean.setTextColor(value);
		value = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_NEWMATTR_BACKCOLOR], true,
				"bmf.header.format.background.txt", errorBroker);
		mBean.setBackgroundColor(value);
		// The bean is added to the data bean's setup list as soon as it is parsed, before
		// additionalValidationCreate runs.
		setupBean.setMetricAttrBean(mBean);
		// Add this object to our collection of all setup objects processed up
		// to this point:
		dataBean.getSetupData().add(setupBean);
	}

	/**
	 * Parse the modify Metric Attributes data from the column information
	 * contained in the array passed to this method.
	 * 
	 * @param debug
	 *            switch to turn debugging messages on/off
	 * @param tok
	 *            array of string tokens (column values)
	 * @param operationCode
	 *            the operation performed on this object (Add, Delete, Modify,
	 *            etc)
	 * @param migrate
	 *            indicates batch is in a migration mode
	 * @param setupBean
	 *            setup object
	 * @param errorBroker
	 *            message tracking
	 * @throws BatchIgnoreExceptionException
	 *             thrown when a record is ignored
	 * @throws IOException
	 *             thrown when an error occurs processing a file
	 * @throws SPMException
	 *             thrown when a processing error occurs
	 */
	public static void parseModifyMetricAttrData(boolean debug,
			String[] tok, int operationCode, boolean migrate,
			BatchSetupBean setupBean, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException,
			SPMException {
		// Operation codes 1 and 3 both go through the add/modify path, and getMAModifyCommon tells
		// them apart with ifAdd. Code 2 reads only the id. Any other code leaves the bean with
		// just its operation code set, yet it is still attached to setupBean.
		BatchMetricAttributeBean mBean = new BatchMetricAttributeBean();
		mBean.setOperationCode(operationCode);
		switch (operationCode) {
		case 1:
			getMAModifyCommon(mBean, tok, operationCode, migrate,
					errorBroker);
			break;
		case 2:
			getMADelete(mBean, tok, true, errorBroker);
			break;
		case 3:
			getMAModifyCommon(mBean, tok, operationCode, migrate,
					errorBroker);
			break;
		default:
			break;
		}
		setupBean.setMetricAttrBean(mBean);
	}

	/**
	 * Additional validation that is required for Create operations that are
	 * not in-line validations.
	 * 
	 * @param setupBean
	 *            the setup bean that was just read from the input file
	 * @param setupBeans
	 *            the list of setup beans that have already been processed
	 * @param operationsBroker
	 *            an instance of an object broker
	 * @param dataBean
	 *            the data bean containing its own collections of setup data,
	 *            etc
	 * @param errorBroker
	 *            the error broker that tracks messages about the processing of
	 *            the input file
	 * @throws BatchIgnoreExceptionException
	 *             thrown when a record is ignored
	 * @throws IOException
	 *             thrown when there is an error processing a file
	 */
	public static void additionalValidationCreate(BatchSetupBean setupBean,
			ArrayList setupBeans, OperationsObjectBroker operationsBroker, BatchDataBean dataBean,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		// Only object type 6 is checked; other setup beans pass through unchanged. A duplicate
		// reference number throws before any attribute checks or the add to the data bean.
		BatchMetricAttributeBean mBean = null;
		// Object type 6 is the metric attribute
		if (setupBean.getSpmObject() == 6) {
			mBean = setupBean
					.getMetricAttrBean();
			// Validate Metric Attribute Refnum:
			validateMetricAttributeRefnum(mBean, setupBeans,
					errorBroker);
			// Validate Metric Attribute Format Type:
			BatchAttributeValidation
					.validateFormatType(
							mBean,
							"bmf.object.input.file.setup.txt",
							"bmf.object.type.metric.attribute.txt",
							dataBean, errorBroker);
			// Validate Metric Attribute Text Color:
			BatchAttributeValidation.validateFormatTextColor(mBean,
					"bmf.object.input.file.setup.txt", dataBean,
					errorBroker);
			// Validate Metric Attribute Background Color:
			BatchAttributeValidation.validateFormatBackgroundColor(
					mBean, "bmf.object.input.file.setup.txt",
					dataBean, errorBroker);
			// Validate Metric Attribute Alignment:
			BatchAttributeValidation.validateAlignment(mBean,
					"bmf.object.input.file.setup.txt", dataBean,
					errorBroker);
			// Validate Metric Attribute Text Style:
			BatchAttributeValidation.validateTextStyle(mBean,
					"bmf.object.input.file.setup.txt", dataBean,
					errorBroker);
			// The validated bean is wrapped in a new setup bean and appended, so the data bean
			// also holds this record in addition to the one added at parse time.
			BatchSetupBean sBean = new BatchSetupBean();
			sBean.setMetricAttrBean(mBean);
			dataBean.getSetupData().add(sBean);
		}
	}

	/**
	 * Performs a validation of the metric attribute reference number.
	 * 
	 * @param mBean
	 *            the metric attribute bean being processed
	 * @param setupBeans
	 *            the collection of setup bean objects processed thus far
	 * @param errorBroker
	 *            message tracking
	 * @throws BatchIgnoreExceptionException
	 *             thrown when a record is ignored
	 * @throws IOException
	 *             thrown when an error occurs processing a file
	 */
	private static void validateMetricAttributeRefnum(
			BatchMetricAttributeBean mBean, ArrayList setupBeans,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		// Contained in batch data file more than once:
		if (BatchBrokerUtilSetup.isDuplicateSetupRefNumber(mBean
				.getRefNumber(), setupBeans)) {
			// The reference-number exception is thrown and caught here only so it can be logged.
			// Callers see just a message-less BatchIgnoreExceptionException, meaning the record is
			// skipped.
			try {
				throw new BatchReferenceNumberException(mBean
						.getRefNumber(),
						"bmf.object.input.file.setup.txt", errorBroker
								.getCurrentLineNumber());
			} catch (BatchReferenceNumberException brne) {
				logger.error(brne);
				throw new BatchIgnoreExceptionException();
			}
		}
	}

	/**
	 * Additional validation that is required for Modify operations that are
	 * not in-line validations.
	 * 
	 * @param setupBean
	 *            the setup bean that was just read from the input file
	 * @param columnDefinitions
	 *            the column definitions for this object type
	 * @param metricAttributeBeans
	 *            the collection of setup beans processed thus far
	 * @param operationsBroker
	 *            an instance of an object broker
	 * @param dataBean
	 *            the data bean containing its own collections of setup data
	 * @param errorBroker
	 *            the error broker that tracks messages about the processing of
	 *            the input file
	 * @throws IOException
	 *             thrown when an error occurs processing a file
	 * @throws BatchIgnoreExceptionException
	 *             thrown when a record is ignored
	 */
	public static void additionalValidationModify(BatchSetupBean setupBean,
			List columnDefinitions, ArrayList metricAttributeBeans, OperationsObjectBroker operationsBroker,
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		// Operation code 5 skips every check. Code 3 without a GUID gets the duplicate
		// reference-number check and is appended to the data bean. Code 3 with a GUID gets no id
		// check, and all other codes must carry a valid GUID id. The format checks then run for
		// every code except 5.
		BatchMetricAttributeBean mBean = null;
		// Object type 6 is the metric attribute
		if (setupBean.getSpmObject() == 6) {
			mBean = setupBean
					.getMetricAttrBean();
			if (mBean
					.getOperationCode() == 5) {
				return;
			} else {
				//	Operation code 3: records without a GUID get the REFNUM check
				//	Other codes get the GUID check
				if (mBean.getOperationCode() == 3) {
					if (mBean.isGuidBased()) {
						//do nothing
					} else {
						validateMetricAttributeRefnum(mBean, metricAttributeBeans, errorBroker);
						BatchSetupBean sBean = new BatchSetupBean();
						sBean.setMetricAttrBean(mBean);
						dataBean.getSetupData().add(sBean);
					}
				} else {
					validateMetricAttrGUID(mBean, errorBroker);
				}
				//			Validate that Metric Attribute Format Type is a valid option:
				BatchAttributeValidation
						.validateFormatType(
								mBean,
								"bmf.object.input.file.setup.txt",
								"bmf.object.type.metric.attribute.txt",
								dataBean, errorBroker);
				// Validate Metric Attribute Text Color:
				BatchAttributeValidation.validateFormatTextColor(mBean,
						"bmf.object.input.file.setup.txt", dataBean,
						errorBroker);
				// Validate Metric Attribute Background Color:
				BatchAttributeValidation.validateFormatBackgroundColor(
						mBean, "bmf.object.input.file.setup.txt",
						dataBean, errorBroker);
				// Validate Metric Attribute Alignment:
				BatchAttributeValidation.validateAlignment(mBean,
						"bmf.object.input.file.setup.txt", dataBean,
						errorBroker);
				// Validate Metric Attribute Text Style:
				BatchAttributeValidation.validateTextStyle(mBean,
						"bmf.object.input.file.setup.txt", dataBean,
						errorBroker);
			}
		}
	}

	/**
	 * Performs a validation of the metric attribute global unique identifier.
	 * 
	 * @param mBean
	 *            metric attribute set up bean
	 * @param errorBroker
	 *            message tracking
	 * @throws BatchIgnoreExceptionException
	 *             thrown when a record is ignored
	 * @throws IOException
	 *             thrown when an error occurs processing a file
	 */
	private static void validateMetricAttrGUID(
			BatchMetricAttributeBean mBean,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		// Invalid GUID:
		if (!BatchOperationsUtil.isAGUID(mBean.getId())) {
			// Unlike the reference-number case, the ignore exception carries the GUID exception's
			// message.
			try {
				throw new BatchInvalidGUIDException(
						"bmf.object.input.file.setup.txt",
						mBean.getId(), errorBroker.getCurrentLineNumber());
			} catch (BatchInvalidGUIDException bige) {
				logger.error(bige);
				throw new BatchIgnoreExceptionException(bige
						.getMessage());
			}
		}
	}

	/**
	 * Process delete Metric Attribute data: reads the metric attribute id
	 * and marks the bean as GUID based.
	 * 
	 * @param mBean
	 *            the metric attribute bean being processed
	 * @param tok
	 *            the tokens from the data file line being processed
	 * @param isAdd
	 *            not used
	 * @param errorBroker
	 *            message tracking
	 * @throws BatchIgnoreExceptionException
	 *             thrown when a record is ignored
	 * @throws IOException
	 *             thrown when an error occurs processing a file
	 */
	private static void getMADelete(BatchMetricAttributeBean mBean,
			String[] tok, boolean isAdd,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		// The id is read from the modify id column with a 65536-character limit and is required.
		// The bean is always treated as GUID-based, though its format is checked later in
		// additionalValidationModify.
		String mattrId;
		mattrId = getValue("bmf.object.type.metric.attribute.txt",
				tok[DFILE_POS_MODMATTR_ID],
				65536, false,
				"bmf.header.metric.attribute.id.txt", errorBroker);
		mBean.setGuidBased(true);
		mBean.setId(mattrId);
	}

	/**
	 * Process Add and Modify Metric Attribute data from the modify data
	 * line columns.
	 * 
	 * @param mBean
	 *            the metric attribute bean being processed
	 * @param tok
	 *            the tokens from the data file line being processed
	 * @param action
	 *            the operation code for the operation to perform
	 * @param migrate
	 *            indicates whether the batch job is running in a migrate mode
	 * @param errorBroker
	 *            message tracking
	 * @throws BatchIgnoreExceptionException
	 *             thrown when a record is ignored
	 * @throws IOException
	 *             thrown when an error occurs processing a file
	 */
	private static void getMAModifyCommon(BatchMetricAttributeBean mBean,
			String[] tok, int action, boolean migrate,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		// This is called first so that a migrate-mode action check happens before any column is
		// read.
		checkActionIfMigrate(migrate, action,
				"bmf.object.input.file.setup.txt",
				"bmf.object.type.metric.attributes.txt", errorBroker);
		boolean isAdd = ifAdd(action);
		int refNum;
		String mattrId, newName, value, maName;
		// A modify must name an existing attribute by GUID id. An add first runs a blank-value
		// check on the id column. In migrate mode the add then keeps the id as a GUID; otherwise
		// the column is read as a reference number, and the bean is marked not GUID-based so later
		// validation runs the reference-number check.
		if (!isAdd) { //MODIFY
			mattrId = getValue("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODMATTR_ID],
					65536,
					false, "bmf.header.metric.attribute.id.txt", errorBroker);
			mBean.setGuidBased(true);
			mBean.setId(mattrId);
		} else {	//ADD
			checkForGenericValueBlankValues(
					"bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODMATTR_ID],
					"bmf.header.metric.attribute.id.txt", errorBroker);
			if (migrate) {
				mattrId = getValue("bmf.object.input.file.setup.txt",
						tok[DFILE_POS_MODMATTR_ID],
						65536, false,
						"bmf.header.metric.attribute.id.txt",
						errorBroker);
				mBean.setGuidBased(true);
				mBean.setId(mattrId);
			} else {
				refNum = getReferenceNumber(
						"bmf.object.input.file.setup.txt",
						tok[DFILE_POS_MODMATTR_ID],
						"bmf.header.metric.attribute.id.txt", false,
						errorBroker);
				mBean.setRefNumber(refNum);
				mBean.setGuidBased(false);
			}
		}
		// Metric Attribute Name (Modify)
		maName = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_MODMATTR_NAME], false,
				"bmf.header.metric.attribute.name.txt", errorBroker);
		mBean.setMetricAttributeName(maName);
		// Metric Attribute New Name (Modify)
		if (!isAdd) {
			newName = getLabel("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODMATTR_NEWNAME], true,
					"bmf.header.metric.attribute.newname.txt", errorBroker);
			mBean.setNewMetricAttributeName(newName);
		}
		value = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_MODMATTR_FORMAT], true,
				"bmf.header.format.txt", errorBroker);
		mBean.setFormat(value);
		value = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_MODMATTR_FORMATTYPE], true,
				"bmf.header.format.type.txt", errorBroker);
		mBean.setFormatType(value);
		// As with create, Integer.MAX_VALUE from a blank optional width is stored as null.
		int width = getInteger("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_MODMATTR_WIDTH], true,
				"bmf.header.format.width.txt", errorBroker);
		if (width == Integer.MAX_VALUE) {
			mBean.setWidth(null);
		} else {
			mBean.setWidth(Integer.toString(width));
		}
		width = getInteger("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_MODMATTR_DECWIDTH], true,
				"bmf.header.format.dec.width.txt", errorBroker);
		if (width == Integer.MAX_VALUE) {
			mBean.setDecimalWidth(null);
		} else {
			mBean.setDecimalWidth(Integer.toString(width));
		}
		value = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_MODMATTR_ALIGN], true,
				"bmf.header.format.alignment.txt", errorBroker);
		mBean.setAlignment(value);
		value = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_MODMATTR_TEXTSTYLE], true,
				"bmf.header.format.text.style.txt", errorBroker);
		mBean.setTextStyle(value);
		value = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_MODMATTR_TEXTCOLOR], true,
				"bmf.header.format.text.color.txt", errorBroker);
		mBean.setTextColor(value);
		value = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_MODMATTR_BACKCOLOR], true,
				"bmf.header.format.background.txt", errorBroker);
		mBean.setBackgroundColor(value);
	}

}
