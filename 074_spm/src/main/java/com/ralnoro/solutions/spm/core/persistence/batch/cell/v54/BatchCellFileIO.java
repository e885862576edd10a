package com.ralnoro.solutions.spm.core.persistence.batch.cell.v54;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.cell.BatchBrokerUtilCell;
import com.ralnoro.solutions.spm.core.persistence.batch.cell.util.BatchCellThresholdMethods;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchCellTypeException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTimePeriodException;
import com.ralnoro.solutions.spm.core.persistence.batch.link.BatchLinkUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchPeriodUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.GregorianCalendar;

import org.apache.log4j.Logger;

/**
 * This class perform some repetitive actions for data access operations.
 * 
 */
public class BatchCellFileIO extends BatchOperationsFileIO {

	private static Logger logger = Logger.getLogger(BatchCellFileIO.class.getName());

	/***************************************************************************
	 * Class Code Variables and Constants
	 **************************************************************************/

	/** A constant for the temporary data file */
	public static final String TEMPDATA_FILE_TYPE = "bmf.object.input.file.celltemp.txt";
	/**
	 * A constant representing the number of required tokens in a 'New Cell' data
	 * file line.
	 */
	public static final int CELL_NEWCELL_MINCOLS = 12;
	
	/** A constant for the position of the element id in the data file */
	private static final int DFILE_POS_NEWCELL_EID = 0;

	/** A constant for the position of the MA name in the data file */
	private static final int DFILE_POS_NEWCELL_MA = 1;

	/** A constant for the position of the period type in the data file */
	private static final int DFILE_POS_NEWCELL_PERIODTYPE = 2;

	/** A constant for the position of the period in the data file */
	private static final int DFILE_POS_NEWCELL_PERIOD = 3;

	/** A constant for the position of the cell type in the data file */
	private static final int DFILE_POS_NEWCELL_CELLTYPE = 4;

	/** A constant for the position of the value in the data file */
	private static final int DFILE_POS_NEWCELL_VALUE = 5;

	/** A constant for the position of the link name in the data file */
	private static final int DFILE_POS_NEWCELL_LINK = 6;

	/** A constant for the position of the range name in the data file */
	private static final int DFILE_POS_NEWCELL_RANGE = 7;

	/** A constant for the position of the threshold value in the data file */
	private static final int DFILE_POS_NEWCELL_GTHRESHOLD = 8;

	/** A constant for the position of the threshold interval in the data file */
	private static final int DFILE_POS_NEWCELL_GTHRESHOLD_ITYPE = 9;

	/** A constant for the position of the threshold operator in the data file */
	private static final int DFILE_POS_NEWCELL_GTHRESHOLD_OPERATOR = 10;

	/** A constant for the position of the cell text in the data file */
	private static final int DFILE_POS_NEWCELL_CELLTEXT = 11;

	/**
	 * A constant representing the number of required tokens in a 'Modify Cell'
	 * data file line.
	 */
	public static final int CELL_MODIFYCELL_MINCOLS = 15;

	/** A constant for the position of the operation code in the data file */
	public static final int DFILE_POS_MODIFYCELL_OP = 0;

	/** A constant for the position of the element id in the data file */
	private static final int DFILE_POS_MODIFYCELL_EID = 3;

	/** A constant for the position of the MA name in the data file */
	private static final int DFILE_POS_MODIFYCELL_MA = 4;

	/** A constant for the position of the periodicity in the data file */
	private static final int DFILE_POS_MODIFYCELL_PERIODICITY = 5;

	/** A constant for the position of the period in the data file */
	private static final int DFILE_POS_MODIFYCELL_PERIOD = 6;

	/** A constant for the position of the cell type in the data file */
	private static final int DFILE_POS_MODIFYCELL_CELLTYPE = 7;

	/** A constant for the position of the value in the data file */
	private static final int DFILE_POS_MODIFYCELL_VALUE = 8;

	/** A constant for the position of the link name in the data file */
	private static final int DFILE_POS_MODIFYCELL_LINK = 9;

	/** A constant for the position of the range name in the data file */
	private static final int DFILE_POS_MODIFYCELL_RANGE = 10;
	
	/** A constant for the position of the threshold value in the data file */
	private static final int DFILE_POS_MODIFYCELL_GTHRESHOLD = 11;

	/** A constant for the position of the threshold interval in the data file */
	private static final int DFILE_POS_MODIFYCELL_GTHRESHOLD_ITYPE = 12;

	/** A constant for the position of the threshold operator in the data file */
	private static final int DFILE_POS_MODIFYCELL_GTHRESHOLD_OPERATOR = 13;

	/** A constant for the position of the cell text in the data file */
	private static final int DFILE_POS_MODIFYCELL_CELLTEXT = 14;

	/**
	 * Populates the cell instance with the tokens from a 'New Cell' data file
	 * line.
	 * 
	 * @param tok
	 *            the String array containing the tokens
	 * @param dataBean
	 *            the overall data bean
	 * @param errorBroker
	 *            the object used to propagate error information back to the
	 *            importer tool
	 * @return the BatchCellBean instance filled with the relevant information
	 * @throws BatchIgnoreExceptionException
	 *             if the operation should be ignored no matter what the error
	 *             is handling preference
	 * @throws IOException
	 *             if any I/O errors occur
	 * 
	 * @throws SPMException
	 */
	public static BatchCellBean parseNewCellData(String[] tok,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {
		// Starts at -1, the same marker getCellType returns for a blank cell type token.
		int cellType = -1;
		BatchCellBean bBean = new BatchCellBean();

		// Check the proper number of the tokens
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.cell.txt",
				"bmf.object.type.cell.txt", CELL_NEWCELL_MINCOLS,
				errorBroker);
		// Records the expected column count on the error broker, so later token errors on this
		// line are reported against the 'New Cell' layout of 12 columns.
		errorBroker.setCurrentTokenLength(CELL_NEWCELL_MINCOLS);

		// A new cell is always addressed by element reference number, never by GUID.
		// containerGuidBased is therefore set to false further down.
		int refNum = getReferenceNumber("bmf.object.input.file.cell.txt", tok[DFILE_POS_NEWCELL_EID],
			"bmf.header.element.id.txt", false, errorBroker);

		String maName = getLabel("bmf.object.input.file.cell.txt", tok[DFILE_POS_NEWCELL_MA], false,
				"bmf.header.cell.metric.attribute.txt", errorBroker);

		String periodType = getLabel("bmf.object.input.file.cell.txt", tok[DFILE_POS_NEWCELL_PERIODTYPE],
				false, "bmf.header.periodicity.txt", errorBroker);

		String period = getLabel("bmf.object.input.file.cell.txt", tok[DFILE_POS_NEWCELL_PERIOD], false,
				"bmf.header.cell.period.txt", errorBroker);

		// Blank is not allowed here, so a 'New Cell' line always yields 1 (manual) or 2 (formula).
		// An unknown type aborts the line through BatchIgnoreExceptionException.
		cellType = getCellType(tok, DFILE_POS_NEWCELL_CELLTYPE, false,
				errorBroker);
		// There are two types of values
		if (cellType == 1) {
			// Ok, we have a manual cell requiring a numeric field
			Double doubleObject = getDouble("bmf.object.input.file.cell.txt", tok[DFILE_POS_NEWCELL_VALUE], true,
					"bmf.header.cell.value.txt", errorBroker);
			// Blank is allowed for a manual value, so the Double may be absent.
			bBean.setDoubleValue(doubleObject);
		} else {
			// ok, we have a formula
			String value = getValue("bmf.object.input.file.cell.txt", tok[DFILE_POS_NEWCELL_VALUE], 0x10000,
					false, "bmf.header.cell.value.txt", errorBroker);
			// Formula text is capped at 0x10000 (65536) characters and may not be blank.
			bBean.setValueString(value);
		}

		// Get the link ID
		int namedLinkId = getInteger("bmf.object.input.file.cell.txt", tok[DFILE_POS_NEWCELL_LINK], true,
				"bmf.header.link.id.txt", errorBroker);
		// Integer.MAX_VALUE coming back from getInteger is turned into -1, so downstream code sees
		// -1 as "no link".
		if (namedLinkId == Integer.MAX_VALUE)
			namedLinkId = -1;


		String rangeName = getLabel("bmf.object.input.file.cell.txt", tok[DFILE_POS_NEWCELL_RANGE], true, 
				"bmf.header.cell.range.name.txt", errorBroker);

		// Now get the global threshold data
		// Get the global interval type
		getGlobalThresholdItems(bBean, tok, DFILE_POS_NEWCELL_GTHRESHOLD_ITYPE, DFILE_POS_NEWCELL_GTHRESHOLD_OPERATOR,
				DFILE_POS_NEWCELL_GTHRESHOLD,errorBroker);
		
		// Get the cell text
		String cellText = getValue("bmf.object.input.file.cell.txt", tok[DFILE_POS_NEWCELL_CELLTEXT], 0x10000,
				true, "bmf.header.cell.text.txt", errorBroker);

		// Operation code 4 marks the bean as a new-cell creation. The formula pre-pass below uses
		// the same code for new-cell lines.
		bBean.setOperationCode(4);
		bBean.setElementReferenceNumber(refNum);
		bBean.setContainerGuidBased(false);
		bBean.setMaName(maName);
		bBean.setPeriodTypeName(periodType);
		bBean.setPeriodName(period);
		bBean.setCellType(cellType);
		bBean.setNamedLinkId(namedLinkId);
		bBean.setRangeName(rangeName);
		bBean.setCellText(cellText);

		// Must run after setRangeName, because it reads the range name from the bean to set the
		// delete or has-range flag.
		validateRange(bBean);

		return bBean;
	}
	
	/**
	 * Lightweight pre-pass over a 'New Cell' line that only collects what formula processing
	 * needs: the element reference, the cell type and, for formulas, the formula text. It uses no
	 * error broker and never throws. On any failure it logs with the line number and returns a
	 * partly filled, possibly empty bean. Callers must not assume any field is set.
	 */
	public static BatchCellBean parseNewCellDataForFormula(String[] tok, int lineNumber) {
		BatchCellBean bBean = new BatchCellBean();

		try {

			// This is the overload without an error broker, so failures surface as exceptions
			// caught below rather than broker entries.
			int refNum = getReferenceNumber("bmf.object.input.file.cell.txt", tok[DFILE_POS_NEWCELL_EID],
				"bmf.header.element.id.txt", false);

			// An unknown type comes back as -1 and does not throw, unlike the error-broker
			// overload.
			int cellType = getCellType(tok, DFILE_POS_NEWCELL_CELLTYPE, false);
			// Only formula cells carry a value needed here
			if (cellType == 2) {
				// ok, we have a formula
				String value = BatchBrokerUtilCell.getValueNoErrorBroker( tok[DFILE_POS_NEWCELL_VALUE], 0x10000,
						false, "bmf.header.cell.value.txt");
				bBean.setValueString(value);
			}

			bBean.setOperationCode(4);
			bBean.setElementReferenceNumber(refNum);
			bBean.setCellType(cellType);

		} catch (Exception e) {
			// Errors are logged and swallowed, so one bad line does not stop the pre-pass over the
			// remaining lines.
			logger.error(BatchOperationsUtil.generateErrorMsg("bmf.emsg.cell.error.formula.preprocess.txt", Integer
							.toString(lineNumber)), e);
		}

		return bBean;
	}
	
	/**
	 * Formula pre-pass for a 'Modify Cell' line. It behaves like parseNewCellDataForFormula: it
	 * logs and swallows any exception and returns whatever was set before the failure. For
	 * operation codes other than 1 and 3, only the operation code is filled in.
	 */
	public static BatchCellBean parseModifyCellDataForFormula(String[] tok, int lineNumber) {
		BatchCellBean bBean = new BatchCellBean();

		try {
			// Get the operation code from the token

			int operationCode = BatchBrokerUtilCell.getOperationCodeNoErrorBroker(tok[DFILE_POS_MODIFYCELL_OP]);

			bBean.setOperationCode(operationCode);

			// Only operation codes 1 and 3 need further processing of the line
			if (operationCode == 1
					|| operationCode == 3) {
				String id = BatchBrokerUtilCell.getValueNoErrorBroker(tok[DFILE_POS_MODIFYCELL_EID],
						0x10000, false, "bmf.header.element.id.txt");

				// Unlike the add path in getCellModifyCommon, a non-GUID id here is read as an
				// element reference number.
				if (BatchOperationsUtil.isAGUID(id)) {
					bBean.setId(id);
					bBean.setContainerGuidBased(true);
				} else {
					int refNum = getReferenceNumber("bmf.object.input.file.cell.txt", tok[DFILE_POS_MODIFYCELL_EID],
						"bmf.header.element.id.txt", false);
					bBean.setElementReferenceNumber(refNum);
					bBean.setContainerGuidBased(false);
				}

				// Blank is allowed, giving -1, so a modify line may leave the cell type unchanged.
				int cellType = getCellType(tok, DFILE_POS_MODIFYCELL_CELLTYPE, true);
				bBean.setCellType(cellType);

				// Before proceeding check the cell type
				if (cellType == 2) {
					// ok, we have a formula
					String value = BatchBrokerUtilCell.getValueNoErrorBroker(tok[DFILE_POS_MODIFYCELL_VALUE],
							0x10000, false, "bmf.header.cell.value.txt");
					bBean.setValueString(value);
				}
			}
		} catch (Exception e) {
			logger.error(BatchOperationsUtil.generateErrorMsg("bmf.emsg.cell.error.formula.preprocess.txt", Integer
							.toString(lineNumber)), e);
		}

		return bBean;
	}	

	/**
	 * Populates the cell instance with the tokens from a 'Modify Cell' data
	 * file line.
	 * 
	 * @param tok
	 *            the String array containing the tokens
	 * @param operationCode
	 *            the operation code
	 * @param dataBean
	 *            the overall data bean
	 * @param errorBroker
	 *            the object used to propagate error information back to the
	 *            importer tool
	 * @return the BatchCellBean instance filled with the relevant information
	 * @throws BatchIgnoreExceptionException
	 *             if the operation should be ignored no matter what the error
	 *             is handling preference
	 * @throws IOException
	 *             if any I/O errors occur
	 * @throws SPMException
	 */
	public static BatchCellBean parseModifyCellData(String[] tok,
			int operationCode, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {

		// Check the proper number of the tokens
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.cell.txt",
				"bmf.object.type.cell.txt", CELL_MODIFYCELL_MINCOLS,
				errorBroker);
		// Switches the expected column count to the 15-column 'Modify Cell' layout for error
		// reporting on this line.
		errorBroker.setCurrentTokenLength(CELL_MODIFYCELL_MINCOLS);

		BatchCellBean bBean = new BatchCellBean();
		// The operation code is passed in, not read from tok, although tok also carries it at
		// position 0.
		bBean.setOperationCode( operationCode);

		// Operation code 5 needs no further fields. The returned bean then holds only the
		// operation code, and validateRange is skipped.
		if (operationCode != 5 ) {
			// operationCode is passed twice: as the action that getCellModifyCommon checks in
			// migrate mode and for adds, and as the code that makes it stop early for 2.
			getCellModifyCommon( dataBean.isMigrate(), operationCode, bBean, tok,
					operationCode, dataBean, errorBroker);
			validateRange(bBean);
		}

		return bBean;
	}

	/**
	 * Additionally validates the cell data.
	 * 
	 * @param bBean
	 *            the bean instance containing the cell data
	 * @param cacheBean
	 *            the cache bean instance
	 * @param dataBean
	 *            the overall data bean
	 * @param operationsBroker
	 *            the object broker for SPM operations
	 * @param errorBroker
	 *            the error broker for log output
	 * @param cultureId
	 *            the culture ID
	 * @throws BatchIgnoreExceptionException
	 *             if the batch operation should be ignored
	 * @throws IOException
	 *             if any I/O errors occur
	 * @throws SPMException
	 */
	public static void additionalValidationCreate( BatchCellBean bBean,
			BatchCacheBean cacheBean, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, String cultureId,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {

		// Both period checks depend on cacheBean already holding the current period type, period
		// and element resolved for this bean. They read only the cache, not the bean.
		validatePeriodType(bBean, cacheBean, errorBroker);
		validatePeriod(bBean, cacheBean, errorBroker);
		BatchLinkUtil.validateLinkID(bBean, dataBean, "bmf.object.input.file.cell.txt", errorBroker, logger);

		// Interval type 0 means no global threshold was given, so threshold validation runs only
		// when one was parsed.
		if (bBean.getTgIntervalType() != 0) {
			BatchCellThresholdMethods.validateGlobalThreshold(bBean, cultureId,
					cacheBean, operationsBroker, errorBroker);
		}

	}

	/**
	 * Additionally validates the cell data.
	 * 
	 * @param bBean
	 *            the bean instance containing the cell data
	 * @param cacheBean
	 *            the cache bean instance
	 * @param errorBroker
	 *            the error broker for log output
	 * @param cultureId
	 *            the culture ID
	 * @throws BatchIgnoreExceptionException
	 *             if the batch operation should be ignored
	 * @throws IOException
	 * @throws SPMException
	 */
	public static void additionalValidationModify( BatchCellBean bBean, String cultureId,
			BatchCacheBean cacheBean, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {
		// Only case 1 uses this, for the delete-text marker.
		String text;

		// Codes 1 and 3 get full validation and code 2 gets period checks only. Any other code,
		// including 5, passes without checks.
		switch (bBean.getOperationCode()) {
		case 1:
			validatePeriodType(bBean, cacheBean, errorBroker);
			validatePeriod(bBean, cacheBean, errorBroker);
			BatchLinkUtil.validateLinkID(bBean, dataBean, "bmf.object.input.file.cell.txt", errorBroker, logger);

			if (bBean.getTgIntervalType() != 0) {
				BatchCellThresholdMethods.validateGlobalThreshold(bBean,
						cultureId, cacheBean, operationsBroker, errorBroker);
			}

			// Check for abbreviations
			text = bBean.getCellText();
			// A cell text of exactly "#" is the marker for deleting the existing text rather than
			// storing "#". The isBlank check comes first, so a blank text never reaches equals.
			if (!Utility.isBlank(text) && text.equals("#")) {
				bBean.setDeleteText( true );
			}

			return;
		case 2:
			validatePeriodType(bBean, cacheBean, errorBroker);
			validatePeriod(bBean, cacheBean, errorBroker);
			return;
		case 3:
			validatePeriodType(bBean, cacheBean, errorBroker);
			validatePeriod(bBean, cacheBean, errorBroker);
			BatchLinkUtil.validateLinkID(bBean, dataBean, "bmf.object.input.file.cell.txt", errorBroker, logger);

			if (bBean.getTgIntervalType() != 0) {
				BatchCellThresholdMethods.validateGlobalThreshold(bBean,
						cultureId, cacheBean, operationsBroker, errorBroker);
			}
			return;
		}
	}

	/**
	 * Fill the bean with the (common) data from the current line.
	 * 
	 * @param bBean
	 *            the bean containing the cell data
	 * @param tok
	 *            the token line
	 * @param operationCode
	 *            the operation code
	 * @param dataBean
	 *            the overall data bean
	 * @param errorBroker
	 *            the error broker for log output
	 * @throws BatchIgnoreExceptionException
	 *             if the batch operation should be ignored
	 * @throws IOException
	 */
	private static void getCellModifyCommon(boolean migrate, int action, BatchCellBean bBean,
			String[] tok, int operationCode, BatchDataBean dataBean,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		int cellType = -1;

		// Lets the base class reject actions that are not allowed while dataBean is in migrate
		// mode, before any field is read.
		checkActionIfMigrate( migrate, action,
				"bmf.object.input.file.cell.txt", "bmf.object.type.cells.txt",
				errorBroker);

		boolean isAdd = ifAdd(action);

		// Non-add operations always treat the element id as a GUID. Only adds accept either a GUID
		// or a reference number.
		if (!isAdd) {
			getModifyElementIDAsGUID(bBean, tok[DFILE_POS_MODIFYCELL_EID], errorBroker);
		} else {
			// Blank is rejected explicitly before the GUID test, so isAGUID is never asked about
			// an empty id.
			checkForGenericValueBlankValues("bmf.object.input.file.cell.txt",
					tok[DFILE_POS_MODIFYCELL_EID], "bmf.header.element.id.txt", errorBroker);

			if (BatchOperationsUtil.isAGUID(tok[DFILE_POS_MODIFYCELL_EID])) {
				getModifyElementIDAsGUID(bBean, tok[DFILE_POS_MODIFYCELL_EID], errorBroker);
			} else {
				int refnum = getReferenceNumber( "bmf.object.input.file.cell.txt",
						tok[DFILE_POS_MODIFYCELL_EID], "bmf.header.element.id.txt", false,
						errorBroker);
				bBean.setElementReferenceNumber(refnum);
			}
		}

		String maName = getLabel("bmf.object.input.file.cell.txt", tok[DFILE_POS_MODIFYCELL_MA], false,
				"bmf.header.cell.metric.attribute.txt", errorBroker);
		bBean.setMaName(maName);

		String periodicity = getLabel("bmf.object.input.file.cell.txt", tok[DFILE_POS_MODIFYCELL_PERIODICITY],
				false, "bmf.header.periodicity.txt", errorBroker);
		bBean.setPeriodTypeName(periodicity);

		String period = getLabel("bmf.object.input.file.cell.txt", tok[DFILE_POS_MODIFYCELL_PERIOD], false,
				"bmf.header.cell.period.txt", errorBroker);
		bBean.setPeriodName(period);

		// Operation code 2 needs only the cell address (element, metric attribute, periodicity,
		// period). Type, value, link, range, threshold and text are left unset.
		if ( operationCode == 2)
			return;

		// Cell type check
		if (isAdd) {
			// Adds require a cell type. Modifies may leave it blank, giving -1, which is later
			// labelled "UNDEFINED".
			cellType = getCellType(tok, DFILE_POS_MODIFYCELL_CELLTYPE, false, errorBroker);
		} else {
			cellType = getCellType(tok, DFILE_POS_MODIFYCELL_CELLTYPE, true, errorBroker);
		}
		bBean.setCellType( cellType);

		// There are two types of values
		if (cellType != -1) {
			if (cellType == 1) {
				// Ok, we have a manual cell requiring a numeric field
				String value = tok[DFILE_POS_MODIFYCELL_VALUE];
				// For a manual cell a blank value leaves the value unset, and "#" requests
				// deletion of the stored value. Anything else must parse as a Double.
				if (!Utility.isBlank(value)) {
					if (value.equals("#")) {
						bBean.setDeleteValue(true);
					} else {
						Double doubleObject = getDouble("bmf.object.input.file.cell.txt", tok[DFILE_POS_MODIFYCELL_VALUE],
								true, "bmf.header.cell.value.txt", errorBroker);
						bBean.setDoubleValue(doubleObject);
					}
				}
				bBean.setCellTypeString("MANUAL");
			} else if (cellType == 2) {
				// ok, we have a formula
				String value = getValue("bmf.object.input.file.cell.txt", tok[DFILE_POS_MODIFYCELL_VALUE],
						0x10000, false, "bmf.header.cell.value.txt", errorBroker);
				bBean.setValueString(value);
				bBean.setCellTypeString("FORMULA");
			}
		} else {
			bBean.setCellTypeString("UNDEFINED");
		}

		// Cell link ID
		String namedLinkString = getValue("bmf.object.input.file.cell.txt", tok[DFILE_POS_MODIFYCELL_LINK],
				0x10000, true, "bmf.header.link.id.txt", errorBroker);
		bBean.setNamedLinkString(namedLinkString);
		bBean.setLinkIsString(true);

		// Range name
		String rangeName = getLabel("bmf.object.input.file.cell.txt", tok[DFILE_POS_MODIFYCELL_RANGE], true,
				"bmf.header.cell.range.name.txt", errorBroker);
		bBean.setRangeName(rangeName);

		// Global Threshold Data
		getGlobalThresholdItems(bBean, tok, DFILE_POS_MODIFYCELL_GTHRESHOLD_ITYPE,
			DFILE_POS_MODIFYCELL_GTHRESHOLD_OPERATOR, DFILE_POS_MODIFYCELL_GTHRESHOLD, errorBroker);


		// Get the cell text
		String cellText = getValue("bmf.object.input.file.cell.txt", tok[DFILE_POS_MODIFYCELL_CELLTEXT],
				0x10000, true, "bmf.header.cell.text.txt", errorBroker);

		bBean.setCellText(cellText);

	}

	/**
	 * Fills the bean with global threshold related data.
	 * @param bBean the bean to fill
	 * @param tok the token line
	 * @param typeIdx the index for the global threshold type
	 * @param opIdx the index for the global threshold operator
	 * @param valIdx the index for the global threshold value
	 * @param errorBroker the error broker for the log output
	 * @throws BatchIgnoreExceptionException if the operation should be ignored
	 * @throws IOException if an I/O error occurs
	 */
	private static void getGlobalThresholdItems(BatchCellBean bBean,
		String[] tok, int typeIdx, int opIdx, int valIdx, BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, IOException {

		// A blank interval token is allowed. getThresholdType then decides the type, and 0 means
		// no threshold.
		String thresholdTypeString = getLabel("bmf.object.input.file.cell.txt", tok[typeIdx], true,
			"bmf.header.cell.threshold.interval.txt", errorBroker);

		int tgType = BatchCellThresholdMethods.getThresholdType(thresholdTypeString, errorBroker);
		// With no threshold, the operator and value tokens are not read at all, so their contents
		// do not matter.
		if (tgType != 0) {
			String value = getLabel("bmf.object.input.file.cell.txt", tok[opIdx], false,
				"bmf.header.cell.threshold.operator.txt", errorBroker);
			bBean.setTgOperatorString(value);

			// Interval types 1 and 4 take a numeric threshold, all others a string
			if (tgType != 1 && tgType != 4) {
				value = getValue("bmf.object.input.file.cell.txt", tok[valIdx], 0x10000, false,
					"bmf.header.cell.threshold.txt", errorBroker);
				bBean.setTgThresholdStringValue(value);
			} else {
				Double doubleObject = getDouble("bmf.object.input.file.cell.txt", tok[valIdx], false,
					"bmf.header.cell.threshold.txt", errorBroker);
				bBean.setTgThresholdValue(doubleObject);
			}
		}
		// Set even when 0, so the validators' "!= 0" test reliably skips threshold checks for
		// lines without one.
		bBean.setTgIntervalType(tgType);
	}

	/**
	 * checks that if cell range name is #, the cell range will be deleted
	 * otherwise we will set the hasRange to true
	 * 
	 * @param bBean
	 */
	private static void validateRange(BatchCellBean bBean) {
		// Blank leaves both flags untouched, so the bean neither deletes nor sets a range.
		String rangeName = bBean.getRangeName();
		if (!Utility.isBlank(rangeName)) {
			if (rangeName.equals("#")) {
				bBean.setDeleteRange(true);
			} else {
				bBean.setHasRange(true);
			}
		}
	}

	/**
	 * Get the id (eventually a GUID) of the element
	 * 
	 * @param bBean
	 *            the bean containing the cell data
	 * @param value
	 *            the value for the data string
	 * @param errorBroker
	 *            the error broker
	 * @throws BatchIgnoreExceptionException
	 *             if the operation should be ignored
	 * @throws IOException if an I/O error occurs
	 */
	private static void getModifyElementIDAsGUID(BatchCellBean bBean,
			String value, BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, IOException {
		
		// The token is stored as a GUID id without a format check. Only the 0x10000 length limit
		// and the non-blank rule apply.
		String id = getValue("bmf.object.input.file.cell.txt", value, 0x10000, false,
				"bmf.header.element.id.txt", errorBroker);
		bBean.setId(id);
		bBean.setContainerGuidBased(true);
	}

	/**
	 * Gets and verifies the cell type from the token file.
	 * 
	 * @param tok
	 *            the String array containing the tokens
	 * @param index
	 *            the index for the cell type in the token array.
	 * @param blankOK
	 *            whether a blank cell type is allowed
	 * @param errorBroker
	 *            the object used to propagate error information back to the
	 *            importer tool
	 * @return the cell type, or -1 if the token is blank
	 * @throws BatchIgnoreExceptionException
	 *             if the operation should be ignored no matter what the error
	 *             is handling preference
	 * @throws IOException
	 *             if any I/O errors occur
	 */
	private static int getCellType(String[] tok, int index, boolean blankOK,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		String cellTypeString = getLabel("bmf.object.input.file.cell.txt", tok[index], blankOK,
				"bmf.header.cell.type.txt", errorBroker);

		// A null label is taken here as an allowed blank token and reported as -1.
		if (cellTypeString == null)
			return -1;

		int cellType = determineCellType( cellTypeString);

		if (cellType == -1) {
			// The exception is thrown and caught locally only to log it. It is then rethrown as
			// BatchIgnoreExceptionException so the caller skips the line.
			try {
				throw new BatchCellTypeException( "bmf.object.input.file.cell.txt",
						errorBroker.getCurrentLineNumber(), "bmf.header.cell.type.txt");
			} catch (BatchCellTypeException bcte) {
				logger.error(bcte);
				throw new BatchIgnoreExceptionException(bcte.getMessage());
			}
		}

		return cellType;
	}
	
	/**
	 * Variant without an error broker for the formula pre-passes. An unknown type returns -1
	 * instead of throwing.
	 */
	private static int getCellType(String[] tok, int index, boolean blankOK) {
		String cellTypeString = BatchBrokerUtilCell.getLabelNoErrorBroker(tok[index],blankOK,
				"bmf.header.cell.type.txt");

		if (cellTypeString == null) {
			return -1;
		}

		return determineCellType(cellTypeString);
	}

	/**
	 * Maps the cell type token to 1 (manual), 2 (formula) or -1 (unknown).
	 */
	private static int determineCellType(String cellTypeString) {
		String cellTypeStringUpper;
		int cellType;
		cellTypeStringUpper = cellTypeString.toUpperCase();
		// Numeric codes are compared exactly, while names ignore case. For example "formula" and
		// "Formula" give 2, "manual" gives 1, and "3" or " 1" give -1.
		if (cellTypeString.equals("1")|| cellTypeStringUpper.equals("MANUAL")) {
			cellType = 1;
		} else if (cellTypeString.equals("2") || cellTypeStringUpper.equals("FORMULA")) {
			cellType = 2;
		} else {
			cellType = -1;
		}
		return cellType;
	}

	/**
	 * Checks whether the period type of the cell is valid. Throws a BatchIgnoreExceptionException
	 * if that is not the case.
	 * @param bBean the bean containing the cell item
	 * @param cacheBean the cache bean instance
	 * @param errorBroker the error broker for log output
	 * @throws BatchIgnoreExceptionException if the periodicity is invalid
	 * @throws IOException if an I/O error occurs
	 */
	private static void validatePeriodType(BatchCellBean bBean,
			BatchCacheBean cacheBean, BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, IOException {
		
		// Only the cached period type is checked. bBean's own period type name is not consulted
		// here.
		if (cacheBean.getCurrentPeriodType() == null) {
			try {
				throw new BatchObjectNotFoundException( "bmf.object.input.file.cell.txt",
						"bmf.header.periodicity.txt", "bmf.imsg.while.validating.cells.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectNotFoundException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException(bonf.getMessage());
			}
		}
	}
	
	/**
	 * Checks whether the period of the cell is valid. Throws a BatchIgnoreExceptionException
	 * if that is not the case.
	 * @param bBean the bean containing the cell item
	 * @param cacheBean the cache bean instance
	 * @param errorBroker the error broker for log output
	 * @throws BatchIgnoreExceptionException if the period is invalid
	 * @throws IOException if an I/O error occurs
	 */	
	private static void validatePeriod( BatchCellBean bBean,
			BatchCacheBean cacheBean, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		// Get the period for the cell
		TimePeriod cellPeriod = cacheBean.getCurrentPeriod1();

		if (cellPeriod == null) {
			try {
				throw new BatchObjectNotFoundException(
						"bmf.object.input.file.cell.txt", "bmf.header.cell.period.txt",
						"bmf.imsg.while.validating.cells.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectNotFoundException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException(bonf.getMessage());
			}
		}

		// The element's from/to period ids decide which bounds apply. cacheBean's start and end
		// dates are used only when the matching id is set.
		Element element = cacheBean.getCurrentElement();
		String fromId = element.getFromPeriodId();
		String toId = element.getToPeriodId();
		TimePeriods tps = cacheBean.getTps();
		GregorianCalendar start;
		GregorianCalendar end;
		boolean ok = true;

		// No bounds on the element, so every period is accepted.
		if (fromId == null && toId == null) {
			// OK
		} else if (fromId == null && toId != null) {
			// Only an upper bound applies: the cell's period is rejected if it starts after the
			// element's end.
			start = BatchPeriodUtil.getGregorianDate(tps
					.getStartDate(cellPeriod));

			if (start.after(cacheBean.getEndPeriodEnd())) {
				ok = false;
			}
		} else if (fromId != null && toId == null) {
			// Only a lower bound applies: the cell's period is rejected if it ends before the
			// element's start.
			end = BatchPeriodUtil.getGregorianDate(tps.getEndDate(cellPeriod));

			if (end.before(cacheBean.getStartPeriodBegin())) {
				ok = false;
			}
		} else {
			// Both bounds apply. The period passes if its start date or its end date falls inside
			// [startPeriodBegin, endPeriodEnd], with both ends included, or if it starts before
			// and ends after that range. For example, with bounds
			// Jan 1 to Dec 31, a period from Dec 1 to Jan 31 of the next year passes on its start
			// date.
			ok = false;

			start = BatchPeriodUtil.getGregorianDate(tps
					.getStartDate(cellPeriod));
			if ((start.equals(cacheBean.getStartPeriodBegin()) ||

			start.after(cacheBean.getStartPeriodBegin()))
					&& (start.equals(cacheBean.getEndPeriodEnd()) || start
							.before(cacheBean.getEndPeriodEnd()))) {
				ok = true;
			}

			// The end date is computed only when the start date fell outside the bounds.
			if (!ok) {
				end = BatchPeriodUtil.getGregorianDate(tps
						.getEndDate(cellPeriod));
				if ((end.equals(cacheBean.getStartPeriodBegin()) || end
						.after(cacheBean.getStartPeriodBegin()))
						&& (end.equals(cacheBean.getEndPeriodEnd()) || end
								.before(cacheBean.getEndPeriodEnd()))) {
					ok = true;
				}
				if (start.before(cacheBean.getStartPeriodBegin())
						&& end.after(cacheBean.getEndPeriodEnd())) {
					ok = true;
				}
			}
		}

		if (!ok) {
			try {
				throw new BatchTimePeriodException(
						"bmf.object.input.file.cell.txt", errorBroker.getCurrentLineNumber(),
						"bmf.header.cell.period.txt", "bmf.emsg.cell.error.period.invalid.txt");
			} catch (BatchTimePeriodException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException(bonf.getMessage());
			}
		}
	}
}
