package com.ralnoro.solutions.spm.core.persistence.batch.cell;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchCellTypeException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTimePeriodException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchPeriodUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.CSVWriter;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class BatchCellFileIO extends BatchOperationsFileIO {
	private static Logger logger = Logger.getLogger(BatchCellFileIO.class
			.getName());

	public static final String OBJECT_TYPE = "bmf.object.type.cell.txt";
	public static final String OBJECT_TYPE_GROUP = "bmf.object.type.cells.txt";

	public static final String DATA_FILE_TYPE = "bmf.object.input.file.cell.txt";
	public static final String TEMPDATA_FILE_TYPE = "bmf.object.input.file.celltemp.txt";

	public static final int CELL_HEADERS_MODIFY = 15;
	public static final int CELL_HEADERS_CREATE = 12;

	/*
	 * Message Entries
	 */
	private static final String EMSG_LINK = "bmf.emsg.cell.error.link.invalid.fmt";
	private static final String OUTPUT_FILE = "bmf.object.output.file.cell.txt";
	/*
	 * Start Create Specific Constants
	 */
	// Minimum Number of Columns
	private static final int CELL_NEWCELL_MINCOLS = 12;

	// Token Positions
	private static final int DFILE_POS_NEWCELL_EID = 0;
	private static final int DFILE_POS_NEWCELL_MA = 1;
	private static final int DFILE_POS_NEWCELL_PERIODTYPE = 2;
	private static final int DFILE_POS_NEWCELL_PERIOD = 3;
	private static final int DFILE_POS_NEWCELL_CELLTYPE = 4;
	private static final int DFILE_POS_NEWCELL_VALUE = 5;
	private static final int DFILE_POS_NEWCELL_LINK = 6;
	private static final int DFILE_POS_NEWCELL_RANGE = 7;
	private static final int DFILE_POS_NEWCELL_GTHRESHOLD = 8;
	private static final int DFILE_POS_NEWCELL_GTHRESHOLD_ITYPE = 9;
	private static final int DFILE_POS_NEWCELL_GTHRESHOLD_OPERATOR = 10;
	private static final int DFILE_POS_NEWCELL_CELLTEXT = 11;

	/*
	 * End Create Specific Constants
	 */

	/*
	 * Start Modify Specific Constants
	 */
	// Minimum Number of Columns
	private static final int CELL_MODIFYCELL_MINCOLS = 15;

	// Token Positions
	public static final int DFILE_POS_MODIFYCELL_OP = 0;
	private static final int DFILE_POS_MODIFYCELL_EID = 3;
	private static final int DFILE_POS_MODIFYCELL_MA = 4;
	private static final int DFILE_POS_MODIFYCELL_PERIODICITY = 5;
	private static final int DFILE_POS_MODIFYCELL_PERIOD = 6;
	private static final int DFILE_POS_MODIFYCELL_CELLTYPE = 7;
	private static final int DFILE_POS_MODIFYCELL_VALUE = 8;
	private static final int DFILE_POS_MODIFYCELL_LINK = 9;
	private static final int DFILE_POS_MODIFYCELL_RANGE = 10;
	private static final int DFILE_POS_MODIFYCELL_GTHRESHOLD = 11;
	private static final int DFILE_POS_MODIFYCELL_GTHRESHOLD_ITYPE = 12;
	private static final int DFILE_POS_MODIFYCELL_GTHRESHOLD_OPERATOR = 13;
	private static final int DFILE_POS_MODIFYCELL_CELLTEXT = 14;

	/*
	 * End Modify Specific Constants
	 */

	public static BatchCellBean parseNewCellData(boolean debug, String[] tok,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {
		int cellType = -1;
		BatchCellBean bBean = new BatchCellBean();

		// Make sure there are enough columns in the input line
		checkTokenCount(3, tok, OBJECT_TYPE, 12, errorBroker);

		errorBroker.setCurrentTokenLength(CELL_NEWCELL_MINCOLS);

		int refNum = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_NEWCELL_EID],
				"bmf.header.element.id.txt", false, errorBroker);

		String maName = getLabel(OBJECT_TYPE,
				tok[DFILE_POS_NEWCELL_MA], false,
				"bmf.header.cell.metric.attribute.txt", errorBroker);

		String periodType = getLabel(OBJECT_TYPE,
				tok[DFILE_POS_NEWCELL_PERIODTYPE], false,
				"bmf.header.periodicity.txt", errorBroker);

		String period = getLabel(OBJECT_TYPE,
				tok[DFILE_POS_NEWCELL_PERIOD], false,
				"bmf.header.cell.period.txt", errorBroker);

		cellType = getCellType(tok, DFILE_POS_NEWCELL_CELLTYPE, false,
				errorBroker);

		/*
		 * Set the value. If it's a manual cell then it's a number. If it's a
		 * formula the value is a string.
		 */
		if (cellType == 1) {
			Double doubleObject = getDouble(OBJECT_TYPE,
					tok[DFILE_POS_NEWCELL_VALUE], true,
					"bmf.header.cell.value.txt", errorBroker);
			bBean.setDoubleValue(doubleObject);
		} else {
			String value = getValue(OBJECT_TYPE,
					tok[DFILE_POS_NEWCELL_VALUE], 65535, false,
					"bmf.header.cell.value.txt", errorBroker);
			bBean.setValueString(value);
		}

		int linkId = getInteger(OBJECT_TYPE,
				tok[DFILE_POS_NEWCELL_LINK], true,
				"bmf.header.link.id.txt", errorBroker);

		// A blank link id means no link
		if (linkId == Integer.MAX_VALUE) {
			linkId = -1;
		}

		String rangeName = getLabel(OBJECT_TYPE,
				tok[DFILE_POS_NEWCELL_RANGE], true,
				"bmf.header.cell.range.name.txt", errorBroker);

		getGlobalThresholdItems(bBean, tok,
				DFILE_POS_NEWCELL_GTHRESHOLD_ITYPE,
				DFILE_POS_NEWCELL_GTHRESHOLD_OPERATOR,
				DFILE_POS_NEWCELL_GTHRESHOLD, errorBroker);

		String cellText = getValue(OBJECT_TYPE,
				tok[DFILE_POS_NEWCELL_CELLTEXT], 65535,
				true, "bmf.header.cell.text.txt", errorBroker);

		// Create lines always use operation code 4 and identify the element by its reference
		// number, never by a GUID.
		bBean.setOperationCode(4);
		bBean.setElementReferenceNumber(refNum);
		bBean.setContainerGuidBased(false);
		bBean.setMaName(maName);
		bBean.setPeriodTypeName(periodType);
		bBean.setPeriodName(period);
		bBean.setCellType(cellType);
		bBean.setLinkId(linkId);
		bBean.setRangeName(rangeName);
		bBean.setCellText(cellText);

		// This must run after setRangeName, because it reads the range name back from the bean.
		validateRange(bBean);

		return bBean;
	}

	/**
	 * Called during formula preprocessing to get entries for the formulaEngine.
	 */
	public static BatchCellBean parseNewCellDataForFormula(String[] tok, int lineNumber) {
		BatchCellBean bBean = new BatchCellBean();
		try{
			int refNum = getReferenceNumber(OBJECT_TYPE,
					tok[DFILE_POS_NEWCELL_EID], "bmf.header.element.id.txt",
					false);

			// The no-broker getCellType never throws on an unknown type. It returns -1, so such a
			// cell skips the formula branch.
			int cellType = getCellType(tok, DFILE_POS_NEWCELL_CELLTYPE, false);

			/*
			 * Only formula cells need their value here; it is a string.
			 */
			if (cellType == 2) {
				String value = getValueNoErrorBroker(OBJECT_TYPE,
						tok[DFILE_POS_NEWCELL_VALUE], 65535, false,
						"bmf.header.cell.value.txt");
				bBean.setValueString(value);
			}
	
			bBean.setOperationCode(4);
			bBean.setElementReferenceNumber(refNum);
			bBean.setCellType(cellType);
		}catch(Exception e){
			Object[] args = new Object[1];
			args[0] = Integer.toString(lineNumber);
			String emsg = RB.formatString("bmf.emsg.cell.error.formula.preprocess.txt",args);
			logger.error(emsg,e);
		}
		return bBean;
	}

	/**
	 * Called during formula preprocessing to get entries for the formulaEngine.
	 */
	public static BatchCellBean parseModifyCellDataForFormula(String[] tok, int lineNumber) {
		BatchCellBean bBean = new BatchCellBean();
		try{
			int operationCode = getOperationCodeNoErrorBroker(tok[DFILE_POS_MODIFYCELL_OP]);
			bBean.setOperationCode(operationCode);
	
			// Only operation codes 1 and 3 carry a cell type and value for the formula engine. For
			// every other code the bean holds just the operation code.
			if (!((operationCode == 1)
					|| (operationCode == 3))) {
				return bBean;
			}
	
			String id = getValueNoErrorBroker(OBJECT_TYPE,
					tok[DFILE_POS_MODIFYCELL_EID], 65535, false,
					"bmf.header.element.id.txt");
	
			if (BatchOperationsUtil.isAGUID(id)) {
				bBean.setId(id);
				bBean.setContainerGuidBased(true);
			} else {
				int refNum = getReferenceNumber(OBJECT_TYPE,
						tok[DFILE_POS_MODIFYCELL_EID],
						"bmf.header.element.id.txt", false);
				bBean.setElementReferenceNumber(refNum);
				bBean.setContainerGuidBased(false);
			}

			// The cell type may be blank here even for operation 3. A blank type gives -1, so no
			// formula value is collected.
			int cellType = getCellType(tok, DFILE_POS_MODIFYCELL_CELLTYPE, true);

			bBean.setCellType(cellType);
			
			/*
			 * Only formula cells need their value here; it is a string.
			 */
			if (cellType == 2) {
				String value = getValueNoErrorBroker(OBJECT_TYPE,
						tok[DFILE_POS_MODIFYCELL_VALUE], 65535, false,
						"bmf.header.cell.value.txt");
				bBean.setValueString(value);
			}
		}catch(Exception e){
			Object[] args = new Object[1];
			args[0] = Integer.toString(lineNumber);
			String emsg = RB.formatString("bmf.emsg.cell.error.formula.preprocess.txt",args);
			logger.error(emsg,e);
		}
		return bBean;
	}
	
	public static BatchCellBean parseModifyCellData(boolean debug,
			String[] tok, int operationCode, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {

		// Make sure there are enough columns in the input line
		checkTokenCount(3, tok, OBJECT_TYPE, 15, errorBroker);

		errorBroker.setCurrentTokenLength(CELL_MODIFYCELL_MINCOLS);

		BatchCellBean bBean = new BatchCellBean();

		bBean.setOperationCode(operationCode);

		/*
		 * Operation code 5 needs no further parsing.
		 */
		if (operationCode != 5) {
			getCellModifyCommon(dataBean.isMigrate(), operationCode, bBean, tok, operationCode,
					dataBean, errorBroker);
			validateRange(bBean);
		}
		return bBean;
	}

	/*
	 * The following methods, additionalValidationCreate and
	 * additionalValidationModify, do the validation that needs objects beyond
	 * the bean, such as the cache bean, data bean and operations broker.
	 */

	public static void additionalValidationCreate(BatchCellBean bBean,
			BatchCacheBean cacheBean, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, String cultureId,
			BatchOperationsErrorBroker errorBroker)
					throws BatchIgnoreExceptionException, IOException, SPMException {
		/*
		 * Make sure the periodicity name provided matches one of the periodicity
		 * objects.
		 */
		validatePeriodType(bBean, cacheBean, errorBroker);
		/*
		 * Make sure the period name provided matches a period in the periodicity
		 * provided.
		 */
		validatePeriod(bBean, cacheBean, errorBroker);

		/*
		 * Validate the linkID
		 */
		validateLinkID(bBean, dataBean, errorBroker);
		/*
		 * Validate the global threshold if needed.
		 */
		if (bBean.getTgIntervalType() != 0)
			BatchCellThresholdMethods.validateGlobalThreshold(bBean, cultureId, cacheBean,
					operationsBroker, errorBroker);
	}

	public static void additionalValidationModify(BatchCellBean bBean, String cultureId,
			BatchCacheBean cacheBean, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
					throws BatchIgnoreExceptionException, IOException, SPMException {

		// Operation 2 checks only the periodicity and the period. Operations 1 and 3 also check
		// the link and the threshold, and only operation 1 handles deleting the text. Any other
		// code is not validated here.
		switch (bBean.getOperationCode()) {
		case 2:

			/*
			 * Make sure the periodicity name provided matches one of the
			 * periodicity objects.
			 */
			validatePeriodType(bBean, cacheBean, errorBroker);
			/*
			 * Make sure the period name provided matches a period in the
			 * periodicity provided.
			 */
			validatePeriod(bBean, cacheBean, errorBroker);
			break;

		case 1:
			/*
			 * Make sure the periodicity name provided matches one of the
			 * periodicity objects.
			 */
			validatePeriodType(bBean, cacheBean, errorBroker);

			/*
			 * Make sure the period name provided matches a period in the
			 * periodicity provided.
			 */
			validatePeriod(bBean, cacheBean, errorBroker);

			/*
			 * Validate the linkID
			 */
			validateLinkID(bBean, dataBean, errorBroker);
			/*
			 * Validate the global threshold if needed.
			 */
			if (bBean.getTgIntervalType() != 0)
				BatchCellThresholdMethods.validateGlobalThreshold(bBean, cultureId,
						cacheBean, operationsBroker, errorBroker);

			/*
			 * If the cell text is not blank and it's a # then set a flag to
			 * delete the cell text
			 */
			String text = bBean.getCellText();
			if (!Utility.isBlank(text)) {
				// Only an exact "#" marks the cell text for deletion. The text is not trimmed
				// here.
				if (text.equals("#")) {
					bBean.setDeleteText(true);
				}
			}
			break;

		case 3:

			/*
			 * Make sure the periodicity name provided matches one of the
			 * periodicity objects.
			 */
			validatePeriodType(bBean, cacheBean, errorBroker);

			/*
			 * Make sure the period name provided matches a period in the
			 * periodicity provided.
			 */
			validatePeriod(bBean, cacheBean, errorBroker);

			/*
			 * Validate the linkID
			 */
			validateLinkID(bBean, dataBean, errorBroker);
			/*
			 * Validate the global threshold if needed.
			 */
			if (bBean.getTgIntervalType() != 0)
				BatchCellThresholdMethods.validateGlobalThreshold(bBean, cultureId,
						cacheBean, operationsBroker, errorBroker);
			break;
		}
	}

	/**
	 * The header order must match the DFILE_POS_* token positions for the chosen layout: 15
	 * columns for modify and 12 for create.
	 */
	public static void writeCellHeader(CSVWriter writer, boolean isCreate)
			throws Exception {
		int j = 0;
		int len;

		String[] headers;

		if (!isCreate) {
			len = BatchCellFileIO.CELL_HEADERS_MODIFY;
			headers = new String[len];

			headers[j++] = RB.getString("bmf.header.operation.code.txt");
			headers[j++] = RB.getString("bmf.header.container.name.txt");
			headers[j++] = RB.getString("bmf.header.element.name.txt");
			headers[j++] = RB.getString("bmf.header.element.id.txt");
			headers[j++] = RB.getString("bmf.header.cell.metric.attribute.txt");
			headers[j++] = RB.getString("bmf.header.periodicity.txt");
			headers[j++] = RB.getString("bmf.header.cell.period.txt");
			headers[j++] = RB.getString("bmf.header.cell.type.txt");
			headers[j++] = RB.getString("bmf.header.cell.value.txt");
			headers[j++] = RB.getString("bmf.header.link.id.txt");
			headers[j++] = RB.getString("bmf.header.cell.range.txt");
			headers[j++] = RB.getString("bmf.header.cell.threshold.txt");
			headers[j++] = RB.getString("bmf.header.cell.threshold.interval.txt"); // interval
																							// type
			headers[j++] = RB.getString("bmf.header.cell.threshold.operator.txt");
			headers[j++] = RB.getString("bmf.header.cell.text.txt");

		} else {
			len = BatchCellFileIO.CELL_HEADERS_CREATE;
			headers = new String[len];

			headers[j++] = RB.getString("bmf.header.element.id.txt");
			headers[j++] = RB.getString("bmf.header.cell.metric.attribute.txt");
			headers[j++] = RB.getString("bmf.header.periodicity.txt");
			headers[j++] = RB.getString("bmf.header.cell.period.txt");
			headers[j++] = RB.getString("bmf.header.cell.type.txt");
			headers[j++] = RB.getString("bmf.header.cell.value.txt");
			headers[j++] = RB.getString("bmf.header.link.id.txt");
			headers[j++] = RB.getString("bmf.header.cell.range.txt");
			headers[j++] = RB.getString("bmf.header.cell.threshold.txt");
			headers[j++] = RB.getString("bmf.header.cell.threshold.interval.txt"); // interval
																							// type
			headers[j++] = RB.getString("bmf.header.cell.threshold.operator.txt");
			headers[j++] = RB.getString("bmf.header.cell.text.txt");
		}

		writer.writeNext(headers, len);
	}

	/**
	 * Results are always written in the 15-column modify layout, so the output file can be read
	 * back as a modify file.
	 */
	public static void writeElementCellResultsData(
			BatchOutputSPMDataBean outputBean, CSVWriter writer,
			BatchDataBean dataBean, String[] lineData, BatchCellBean bBean,
			boolean displayShort) throws Exception {

		int j = 0;

		/*
		 * In Migrate mode the results use the migrate operation code,
		 * otherwise the operation code column is left blank.
		 */
		if (dataBean.isMigrate()) {
			lineData[j++] = BatchOperationsFileIO.OPCODE_FOR_MIGRATE;
		} else {
			lineData[j++] = " ";
		}

		lineData[j++] = bBean.getContainerName();
		lineData[j++] = bBean.getElementName();
		lineData[j++] = bBean.getId();
		lineData[j++] = bBean.getColumnName();
		lineData[j++] = bBean.getPeriodTypeName();
		lineData[j++] = bBean.getPeriodName();

		/*
		 * Translate the numeric cell type to its short or long form.
		 */
		if (bBean.getCellType() == 1) {
			// displayShort writes the numeric codes "1" or "2" instead of the words. Any type
			// other than 1, including -1, is written as formula.
			if (displayShort)
				lineData[j++] = "1";
			else
				lineData[j++] = "MANUAL";
		} else {
			if (displayShort)
				lineData[j++] = "2";
			else
				lineData[j++] = "FORMULA";
		}

		lineData[j++] = bBean.getValueString();
		lineData[j++] = bBean.getLinkIdString();
		lineData[j++] = bBean.getRangeName();
		/*
		 * Write the global threshold information based on the interval type.
		 */
		switch (bBean.getTgIntervalType()) {
		// The threshold value, the interval word and the operator fill three columns. Unknown
		// types write three blanks so that the cell text stays in the last column.
		case 1:

			lineData[j++] = bBean.getTgThresholdValue().toString();
			lineData[j++] = "value";
			lineData[j++] = bBean.getTgOperatorString();
			break;

		case 2:
			lineData[j++] = bBean.getTgThresholdStringValue();
			lineData[j++] = "label";
			lineData[j++] = bBean.getTgOperatorString();
			break;
		case 3:
			lineData[j++] = bBean.getTgThresholdStringValue();
			lineData[j++] = "grade";
			lineData[j++] = bBean.getTgOperatorString();
			break;

		case 4:
			lineData[j++] = bBean.getTgThresholdValue().toString();
			lineData[j++] = "normalizedvalue";
			lineData[j++] = bBean.getTgOperatorString();
			break;

		default:
			lineData[j++] = "";
			lineData[j++] = "";
			lineData[j++] = "";
			break;
		}

		lineData[j++] = bBean.getCellText();

		// lineData must hold at least 15 entries, because exactly CELL_HEADERS_MODIFY columns are
		// written.
		writer.writeNext(lineData, BatchCellFileIO.CELL_HEADERS_MODIFY);
	}

	/*
	 * Get the common values for the modify operations.
	 */
	private static void getCellModifyCommon(boolean migrate, int action, BatchCellBean bBean,
			String[] tok, int operationCode, BatchDataBean dataBean,
			BatchOperationsErrorBroker errorBroker)
					throws BatchIgnoreExceptionException, IOException {
		int cellType = -1;

		checkActionIfMigrate(
				migrate,
				action,
				OBJECT_TYPE, OBJECT_TYPE_GROUP, errorBroker);

		/*
		 * Get the Object Identifier.
		 */
		if ((action != 1) && (action != 2) && !migrate) {
			checkForGenericValueBlankValues(OBJECT_TYPE,
					tok[DFILE_POS_MODIFYCELL_EID],
					"bmf.header.element.id.txt", errorBroker);
			if (BatchOperationsUtil.isAGUID(tok[DFILE_POS_MODIFYCELL_EID])) {
				getModifyElementIDAsGUID(bBean,
						tok[DFILE_POS_MODIFYCELL_EID], errorBroker);
			} else {

				int refnum = getReferenceNumber(
						OBJECT_TYPE,
						tok[DFILE_POS_MODIFYCELL_EID],
						"bmf.header.element.id.txt", false, errorBroker);
				bBean.setElementReferenceNumber(refnum);
			}
		} else {
			getModifyElementIDAsGUID(bBean,
					tok[DFILE_POS_MODIFYCELL_EID], errorBroker);
		}

		/*
		 * get the rest of the values
		 */

		String maName = getLabel(OBJECT_TYPE,
				tok[DFILE_POS_MODIFYCELL_MA], false,
				"bmf.header.cell.metric.attribute.txt", errorBroker);

		bBean.setMaName(maName);

		String periodicity = getLabel(OBJECT_TYPE,
				tok[DFILE_POS_MODIFYCELL_PERIODICITY], false,
				"bmf.header.periodicity.txt", errorBroker);

		bBean.setPeriodTypeName(periodicity);

		String period = getLabel(OBJECT_TYPE,
				tok[DFILE_POS_MODIFYCELL_PERIOD], false,
				"bmf.header.cell.period.txt", errorBroker);

		bBean.setPeriodName(period);

		/*
		 * Operation code 2 reads nothing beyond the period.
		 */
		if (operationCode == 2) {
			/*
			 * All done.
			 */
			return;
		}

		/*
		 * The cell type is required for operation code 3 and optional
		 * otherwise.
		 */
		if (operationCode == 3) {
			cellType = getCellType(tok, DFILE_POS_MODIFYCELL_CELLTYPE, false,
					errorBroker);
		} else {
			cellType = getCellType(tok, DFILE_POS_MODIFYCELL_CELLTYPE, true,
					errorBroker);
		}

		bBean.setCellType(cellType);

		// When the cell type column is blank, the value column is not read at all and the type is
		// recorded as "UNDEFINED".
		if (cellType != -1) {

			if (cellType == 1) {
				/*
				 * Check for a blank value. If so then no value check is done.
				 * Otherwise it is treated as a double.
				 */
				String value = tok[DFILE_POS_MODIFYCELL_VALUE];
				if (!Utility.isBlank(value)) {

					/*
					 * check for # for delete value operation.
					 */
					if (value.equals("#")) {
						bBean.setDeleteValue(true);
					} else {
						Double doubleObject = getDouble(OBJECT_TYPE,
								tok[DFILE_POS_MODIFYCELL_VALUE], true,
								"bmf.header.cell.value.txt", errorBroker);
						bBean.setDoubleValue(doubleObject);
					}
				}
				bBean.setCellTypeString("MANUAL");
			} else if (cellType == 2) {
				String value = getValue(OBJECT_TYPE,
						tok[DFILE_POS_MODIFYCELL_VALUE], 65535,
						false, "bmf.header.cell.value.txt", errorBroker);
				bBean.setValueString(value);
				bBean.setCellTypeString("FORMULA");
			}
		} else {
			bBean.setCellTypeString("UNDEFINED");
		}

		/*
		 * link ID may be blank, numeric or a GUID; it is checked later.
		 */

		String linkId = getValue(OBJECT_TYPE,
				tok[DFILE_POS_MODIFYCELL_LINK], 65535, true,
				"bmf.header.link.id.txt", errorBroker);

		bBean.setLinkIdString(linkId);
		// For modify lines the link is stored as a string, so blank, numeric and GUID forms can be
		// told apart later in validateLinkID.
		bBean.setLinkIsString(true);

		String rangeName = getLabel(OBJECT_TYPE,
				tok[DFILE_POS_MODIFYCELL_RANGE], true,
				"bmf.header.cell.range.name.txt", errorBroker);
		bBean.setRangeName(rangeName);

		getGlobalThresholdItems(bBean, tok,
				DFILE_POS_MODIFYCELL_GTHRESHOLD_ITYPE,
				DFILE_POS_MODIFYCELL_GTHRESHOLD_OPERATOR,
				DFILE_POS_MODIFYCELL_GTHRESHOLD, errorBroker);

		String cellText = getValue(OBJECT_TYPE,
				tok[DFILE_POS_MODIFYCELL_CELLTEXT], 65535,
				true, "bmf.header.cell.text.txt", errorBroker);

		bBean.setCellText(cellText);
	}

	/**
	 * Gets the values of the global threshold from the given token positions.
	 * 
	 * @param bBean
	 * @param tok
	 * @param typeIdx
	 * @param opIdx
	 * @param valIdx
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void getGlobalThresholdItems(BatchCellBean bBean,
			String[] tok, int typeIdx, int opIdx, int valIdx,
			BatchOperationsErrorBroker errorBroker)
					throws BatchIgnoreExceptionException, IOException {

		/*
		 * Global Threshold Type
		 */
		String thresholdTypeString = getLabel(OBJECT_TYPE, tok[typeIdx], true,
				"bmf.header.cell.threshold.interval.txt", errorBroker);
		int tgType = BatchCellThresholdMethods.getThresholdType(thresholdTypeString, errorBroker);
		// When the interval type is blank or not recognised (type 0), the operator and value
		// columns are ignored. The bean's interval type is still set to 0.
		if (tgType != 0) {
			String value = getLabel(OBJECT_TYPE, tok[opIdx], false,
					"bmf.header.cell.threshold.operator.txt", errorBroker);
			bBean.setTgOperatorString(value);

			/*
			 * Global Threshold Value for Absolute or Normalized Value
			 */
			if ((tgType == 1)
					|| (tgType == 4)) {
				Double doubleObject = getDouble(OBJECT_TYPE, tok[valIdx], false,
						"bmf.header.cell.threshold.txt", errorBroker);
				bBean.setTgThresholdValue(doubleObject);

				/*
				 * Global Threshold Value for Label or Grade
				 */
			} else {
				value = getValue(OBJECT_TYPE, tok[valIdx],
						65535, false,
						"bmf.header.cell.threshold.txt", errorBroker);
				bBean.setTgThresholdStringValue(value);

			}
		}

		bBean.setTgIntervalType(tgType);

	}

	/**
	 * Validates the range information
	 * 
	 * @param bBean
	 */
	private static void validateRange(BatchCellBean bBean) {
		String rangeName = bBean.getRangeName();
		if (!Utility.isBlank(rangeName)) {
			/*
			 * A range name of # means remove the range.
			 */
			if (rangeName.equals("#")) {
				bBean.setDeleteRange(true);
				/*
				 * Otherwise a range name was provided.
				 */
			} else {
				bBean.setHasRange(true);
			}
		}
	}

	/**
	 * Checks the validity of the Link ID
	 * 
	 * A blank link id or a GUID passes. A numeric link id must match the
	 * reference number of one of the links, whose id is then used.
	 * 
	 * @param bBean
	 * @param dataBean
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void validateLinkID(BatchCellBean bBean,
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
					throws BatchIgnoreExceptionException, IOException {
		int refnum = -1;
		boolean err = false;

		/*
		 * If the linkId is not a string then it is a number; -1 means no link
		 * was given.
		 */
		if (!bBean.isLinkIsString()) {
			refnum = bBean.getLinkId();
			if (refnum == -1) {
				return;
			}
			String linkId = getLinkID(refnum, dataBean.getLinks());
			if (linkId == null) {
				err = true;
			} else {
				bBean.setLinkIdString(linkId);
			}
		} else {
			/*
			 * If it's blank then done.
			 */

			String value = bBean.getLinkIdString();
			if (Utility.isBlank(value)) {
				return;
			}

			/*
			 * If it's not a GUID then it must be a reference number.
			 */
			if (!BatchOperationsUtil.isAGUID(value)) {
				try {
					refnum = Integer.parseInt(value);
				} catch (Exception e) {
					logger.error(e);
					err = true;
				}
				if (!err) {
					String linkId = getLinkID(refnum, dataBean.getLinks());
					if (linkId == null) {
						err = true;
					} else {
						bBean.setLinkIdString(linkId);
					}
				}
			}
		}

		/*
		 * Report an invalid Link Id.
		 */
		if (err) {
			String linkId;
			if (!bBean.isLinkIsString()) {
				linkId = Integer.toString(bBean.getLinkId());
			} else {
				linkId = bBean.getLinkIdString();
			}

			// The parse exception is thrown and caught right away only to log it. It is rethrown
			// as BatchIgnoreExceptionException, which makes the caller skip this line.
			try {
				throw new BatchDataParseException(
						BatchOperationsUtil.generateErrorMsg(EMSG_LINK,
								linkId, RB.getString(DATA_FILE_TYPE),
								RB.getString("bmf.header.link.id.txt")));
			} catch (BatchDataParseException bdpe) {
				logger.error(bdpe);
				throw new BatchIgnoreExceptionException(bdpe.getMessage());
			}
		}
	}

	private static String getLinkID(int refnum, ArrayList<BatchLinkBean> links) {
		BatchLinkBean linkBean = null;
		boolean found = false;

		/*
		 * Check the reference number against all the link beans.
		 */
		Iterator<BatchLinkBean> iter = links.iterator();
		// The search stops at the first link whose reference number matches, so if numbers are
		// duplicated the earlier link wins. The method returns null when nothing matches.
		while (iter.hasNext() && !found) {
			linkBean = iter.next();
			if (linkBean.getRefNumber() == refnum) {
				found = true;
			}
		}
		if (found) {
			return linkBean.getId();
		} else {
			return null;
		}

	}

	/**
	 * Fails if no current periodicity was found in the cache.
	 * 
	 * @param bBean
	 * @param cacheBean
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void validatePeriodType(BatchCellBean bBean,
			BatchCacheBean cacheBean, BatchOperationsErrorBroker errorBroker)
					throws BatchIgnoreExceptionException, IOException {

		// The periodicity is not looked up by name here. The check relies on the cache having
		// already resolved the current periodicity.
		if (cacheBean.getCurrentPeriodType() == null) {
			try {
				throw new BatchObjectNotFoundException(BatchCellFileIO.DATA_FILE_TYPE,
						"bmf.header.periodicity.txt", 
						"bmf.imsg.while.validating.cells.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectNotFoundException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException(bonf.getMessage());
			}
		}
		return;
	}

	/*
	 * Validates the period ranges
	 */
	private static void validatePeriod(BatchCellBean bBean,
			BatchCacheBean cacheBean, BatchOperationsErrorBroker errorBroker)
					throws BatchIgnoreExceptionException, IOException {

		/*
		 * Validate that period is not null.
		 */

		TimePeriod cellPeriod = cacheBean.getCurrentPeriod1();
		if (cellPeriod == null) {
			try {
				throw new BatchObjectNotFoundException(BatchCellFileIO.DATA_FILE_TYPE,
						"bmf.header.cell.period.txt", 
						"bmf.imsg.while.validating.cells.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectNotFoundException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException(bonf.getMessage());
			}
		}

		// The From and To period ids come from the cache's current element, not from the cell
		// line. The cache must already hold that element before this method runs.
		Element element = cacheBean.getCurrentElement();

		String fromId = element.getFromPeriodId();
		String toId = element.getToPeriodId();
		TimePeriods tps = cacheBean.getTps();
		boolean ok = true;

		if ((fromId == null) && (toId == null)) {
			/*
			 * If both the From Period and the To Period are undefined on the
			 * element then any period is allowed.
			 */
			ok = true;
		} else if ((fromId == null) && (toId != null)) {
			/*
			 * If only the To Period is defined, the cell period must not start
			 * after the end of the To Period.
			 */
			GregorianCalendar start = BatchPeriodUtil.getGregorianDate(tps
					.getStartDate(cellPeriod));
			// A cell period that starts on the same instant as the end of the To Period is kept,
			// because after() is strict.
			if (start.after(cacheBean.getEndPeriodEnd())) {
				ok = false;
			}
		} else if ((fromId != null) && (toId == null)) {
			/*
			 * If only the From Period is defined, the cell period must not end
			 * before the beginning of the From Period.
			 */
			GregorianCalendar end = BatchPeriodUtil.getGregorianDate(tps
					.getEndDate(cellPeriod));
			// A cell period that ends on the same instant as the start of the From Period is kept,
			// because before() is strict.
			if (end.before(cacheBean.getStartPeriodBegin())) {
				ok = false;
			}

		} else {
			/*
			 * If both are defined, the start or the end of the cell period
			 * must lie between the start period and the end period, or the
			 * cell period must span them.
			 */
			ok = false;
			GregorianCalendar start = BatchPeriodUtil.getGregorianDate(tps
					.getStartDate(cellPeriod));

			// Both bounds are inclusive: a cell period starting exactly on the first day of the
			// From Period, or exactly on the last day of the To Period, is accepted.
			if ((start.equals(cacheBean.getStartPeriodBegin()) || start
					.after(cacheBean.getStartPeriodBegin()))
					&& (start.equals(cacheBean.getEndPeriodEnd()) || start
							.before(cacheBean.getEndPeriodEnd()))) {
				ok = true;
			}

			// The end date is checked only when the start falls outside the element's range, so a
			// cell period that overlaps either edge of that range still passes.
			if (!ok) {
				GregorianCalendar end = BatchPeriodUtil.getGregorianDate(tps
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
				throw new BatchTimePeriodException(BatchCellFileIO.DATA_FILE_TYPE,
						errorBroker.getCurrentLineNumber(),
						"bmf.header.cell.period.txt",
						"bmf.emsg.cell.error.period.invalid.txt");
			} catch (BatchTimePeriodException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException(bonf.getMessage());
			}

		}

	}

	/*
	 * Get the element Id as GUID.
	 */
	private static void getModifyElementIDAsGUID(BatchCellBean bBean,
			String value, BatchOperationsErrorBroker errorBroker)
					throws BatchIgnoreExceptionException, IOException {

		String id = getValue(OBJECT_TYPE,
				value, 65535, false,
				"bmf.header.element.id.txt", errorBroker);

		bBean.setId(id);
		bBean.setContainerGuidBased(true);

		return;
	}

	private static int getCellType(String[] tok, int index, boolean blankOK,
			BatchOperationsErrorBroker errorBroker)
					throws BatchIgnoreExceptionException, IOException {

		String cellTypeString = getLabel(OBJECT_TYPE, tok[index],
				blankOK, "bmf.header.cell.type.txt", errorBroker);

		// A null label means the column was blank, which is allowed only when blankOK is true.
		// That case is reported as -1 without raising an error.
		if (cellTypeString == null) {
			return -1;
		}

		int cellType = determineCellType(cellTypeString);

		// Text that is present but is neither a known digit nor a known word is rejected. The line
		// is then skipped by raising BatchIgnoreExceptionException.
		if (cellType == -1) {
			try {
				throw new BatchCellTypeException(OBJECT_TYPE,
						errorBroker.getCurrentLineNumber(),
						"bmf.header.cell.type.txt");
			} catch (BatchCellTypeException bcte) {
				logger.error(bcte);
				throw new BatchIgnoreExceptionException(bcte.getMessage());
			}
		}
		return cellType;
	}

	/*
	 * Called during formula preprocessing. No error broker usage and No throws.
	 */
	private static int getCellType(String[] tok, int index, boolean blankOK) {

		String cellTypeString = getLabelNoErrorBroker(
				OBJECT_TYPE, tok[index],
				blankOK, "bmf.header.cell.type.txt");

		if (cellTypeString == null) {
			return -1;
		}

		int cellType = determineCellType(cellTypeString);

		return cellType;
	}

	private static String getLabelNoErrorBroker(String what, String nString,
			boolean blankOK, String column) {
		// Labels are limited to 255 characters, compared with 65535 for general values.
		String value = getValueNoErrorBroker(what, nString,
				255, blankOK, column);

		return value;
	}

	/*
	 * This version of getValue is used in Preprocess where no error processing
	 * is done. Checks that the string is not blank, unless allowed, and that
	 * it is not too long.
	 */
	private static String getValueNoErrorBroker(String what, String nString,
			int maxlen, boolean blankOK, String column) {
		String value = null;
		boolean err = false;

		if (Utility.isBlank(nString)) {
			if (blankOK == true) {
				return null;
			} else {
				err = true;
			}
		} else {
			// The length limit is applied after trimming. For example, 256 characters with one
			// trailing space still pass a 255 limit.
			value = nString.trim();
			int len = value.length();
			if (len > maxlen) {
				err = true;
			}
		}

		/*
		 * If it fails, then no error broker is called. Just switch to the
		 * error value and send it back.
		 */
		if (err) {
			// Preprocessing keeps going after a bad value. A blank value that is not allowed, or
			// one longer than maxlen, becomes the marker "ERROR_VALUE" instead of raising an
			// error. Callers cannot tell this marker apart from a cell whose text really is
			// "ERROR_VALUE".
			value = "ERROR_VALUE";
		}

		return value;
	}

	private static int determineCellType(String cellTypeString) {
		String cellTypeStringUpper = cellTypeString.toUpperCase();
		int cellType;
		// The digits are compared exactly, while the words are compared case-insensitively, so
		// "manual" and "Formula" are accepted. Any other text gives -1.
		if (cellTypeString.equals("1")
				|| cellTypeStringUpper.equals("MANUAL")) {
			cellType = 1;
		} else if (cellTypeString.equals("2")
				|| cellTypeStringUpper
						.equals("FORMULA")) {
			cellType = 2;
		} else {
			cellType = -1;
		}
		return cellType;
	}

	/*
	 * This version of getOperation code does not use the Error Broker. It is
	 * used during preprocessing for formulas.
	 */
	private static int getOperationCodeNoErrorBroker(String ocString) {
		int operationCode = -1;

		if (Utility.isBlank(ocString)) {
			// A blank operation code is read as operation 5 here, and parseModifyCellData skips
			// all further parsing for operation 5, so the row is treated the same way in both
			// places.
			return 5;
		} else {
			operationCode = getIntegerNoErrorBroker(ocString, false);
			if (!isValidOperationCode(operationCode)) {
				// Any code rejected by isValidOperationCode is collapsed to -1. Callers then see
				// it as neither 1 nor 3 and return early.
				operationCode = -1;
			}
		}
		return operationCode;
	}

	private static int getIntegerNoErrorBroker(String nString,
			boolean blankOK) {
		int value;
		// A blank value gives -1 when blanks are not allowed, and Integer.MAX_VALUE when they are.
		// Non-numeric text also gives -1, so -1 cannot tell a bad value from a missing one.
		if (Utility.isBlank(nString) && (!blankOK)) {
			return -1;
		} else if (Utility.isBlank(nString)) {
			return Integer.MAX_VALUE;
		}

		try {
			value = Integer.parseInt(nString);
		} catch (NumberFormatException nfe) {
			value = -1;
		}
		return value;
	}

}
