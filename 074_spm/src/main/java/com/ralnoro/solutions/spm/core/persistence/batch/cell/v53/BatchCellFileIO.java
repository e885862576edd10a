/*
 * Turns tokenized rows of the new-cell and modify-cell batch input into BatchCellBean objects,
 * then checks those beans against period, element and link state held in the cache and data beans.
 * A row first goes through parseNewCellData or parseModifyCellData. These read columns at the
 * fixed offsets below, report bad columns through the shared error broker and set the range add or
 * delete flag in validateRange. additionalValidationCreate or additionalValidationModify is a
 * separate later call that reads the current period type, period and element from the cache bean.
 * The two ForFormula methods do a lighter pass without an error broker, keeping only the element
 * id, cell type and formula text and logging any failure instead of throwing.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.cell.v53;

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
 * All members are static. Helpers such as getLabel, getValue, getDouble and getReferenceNumber are
 * called unqualified without a static import, so they come from BatchOperationsFileIO.
 */
public class BatchCellFileIO extends BatchOperationsFileIO {
	private static Logger logger = Logger.getLogger(BatchCellFileIO.class.getName());

	public static final String TEMPDATA_FILE_TYPE			= "bmf.object.input.file.celltemp.txt";

	/**
	 * Twelve columns is one more than the highest new-cell offset (cell text at 11), which is the
	 * last index parseNewCellData reads.
	 */
	public static final int CELL_NEWCELL_MINCOLS 			= 12;
									
	private static final int DFILE_POS_NEWCELL_EID			=  0;
	private static final int DFILE_POS_NEWCELL_MA 			=  1;
	private static final int DFILE_POS_NEWCELL_PERIODTYPE 	=  2;
	private static final int DFILE_POS_NEWCELL_PERIOD		=  3;
	private static final int DFILE_POS_NEWCELL_CELLTYPE		=  4;
	private static final int DFILE_POS_NEWCELL_VALUE		=  5;
	private static final int DFILE_POS_NEWCELL_LINK			=  6;
	private static final int DFILE_POS_NEWCELL_RANGE		=  7;
	private static final int DFILE_POS_NEWCELL_GTHRESHOLD	=  8;
	private static final int DFILE_POS_NEWCELL_GTHRESHOLD_ITYPE	=  9;
	private static final int DFILE_POS_NEWCELL_GTHRESHOLD_OPERATOR	=  10;
	private static final int DFILE_POS_NEWCELL_CELLTEXT		= 11;

	/**
	 * Fifteen columns is one more than the modify cell-text offset, which works out to 14 (0 + 3
	 * for the element id, then eleven steps of one).
	 */
	public static final int CELL_MODIFYCELL_MINCOLS 		= 15;

									
	public static final int DFILE_POS_MODIFYCELL_OP			=	0;
									
	/**
	 * Each modify offset is chained from the one before it, so inserting a column shifts every
	 * later offset. The +3 jumps over columns 1 and 2.
	 */
	private static final int DFILE_POS_MODIFYCELL_EID			= DFILE_POS_MODIFYCELL_OP		+3;
	private static final int DFILE_POS_MODIFYCELL_MA 			= DFILE_POS_MODIFYCELL_EID 		+1;
	private static final int DFILE_POS_MODIFYCELL_PERIODICITY 	= DFILE_POS_MODIFYCELL_MA		+1;
	private static final int DFILE_POS_MODIFYCELL_PERIOD		= DFILE_POS_MODIFYCELL_PERIODICITY+1;
	private static final int DFILE_POS_MODIFYCELL_CELLTYPE		= DFILE_POS_MODIFYCELL_PERIOD	+1;
	private static final int DFILE_POS_MODIFYCELL_VALUE			= DFILE_POS_MODIFYCELL_CELLTYPE	+1;
	private static final int DFILE_POS_MODIFYCELL_LINK			= DFILE_POS_MODIFYCELL_VALUE 	+1;
	private static final int DFILE_POS_MODIFYCELL_RANGE			= DFILE_POS_MODIFYCELL_LINK  	+1;
	private static final int DFILE_POS_MODIFYCELL_GTHRESHOLD	= DFILE_POS_MODIFYCELL_RANGE    +1;
	private static final int DFILE_POS_MODIFYCELL_GTHRESHOLD_ITYPE	= DFILE_POS_MODIFYCELL_GTHRESHOLD +1;
	private static final int DFILE_POS_MODIFYCELL_GTHRESHOLD_OPERATOR	= DFILE_POS_MODIFYCELL_GTHRESHOLD_ITYPE +1;
	private static final int DFILE_POS_MODIFYCELL_CELLTEXT		= DFILE_POS_MODIFYCELL_GTHRESHOLD_OPERATOR +1;


    //  ----------------------------------------------------------------------
    //    newcell.txt (column indexes are zero offset)
    //  ----------------------------------------------------------------------
    //   Col 0	Element ID/GUID
    //   Col 1	Metric/Attribute Name
    //   Col 2	Period Type Name
    //   Col 3	Period Name
    //   Col 4	Cell Type Label
    //   Col 5	Cell Value if Manual, or Formula if Formulaic
    //   Col 6	Link #
    //   Col 7	Optional Range name
    //   Col 8	Global Threshold
    //   Col 9	Global Interval Type
    //   Col 10	Global Operator
    //   Col 11	Optional 255 char String input
    //
    //  ----------------------------------------------------------------------
    //    modifycell.txt (column indexes are zero offset)
    //  ----------------------------------------------------------------------
    //   Col 0	OP Label
    //   Col 1	(not read here)
    //   Col 2	(not read here)
    //   Col 3	Element ID/GUID
    //   Col 4	Metric/Attribute Name
    //   Col 5	Period Type Name
    //   Col 6	Period Name
    //   Col 7	Cell Type Label
    //   Col 8	Cell Value if Manual, or Formula if Formulaic
    //   Col 9	Link
    //   Col 10	Optional Range name
    //   Col 11	Global Threshold
    //   Col 12	Global Interval Type
    //   Col 13	Global Operator
    //   Col 14	Optional 255 char String input
    //
	public static BatchCellBean parseNewCellData(String[] tok,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) 
		throws BatchIgnoreExceptionException, IOException, SPMException {
		// Reads a newcell.txt row column by column, reporting each bad required column through
		// errorBroker, and returns a bean with operation code 4. The element is always read as a
		// reference number here, never as a GUID, so the bean is marked not GUID-based.
		int cellType = -1;
		BatchCellBean bBean = new BatchCellBean();

	    BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.cell.txt",
	    		"bmf.object.type.cell.txt", CELL_NEWCELL_MINCOLS, errorBroker);
		errorBroker.setCurrentTokenLength(CELL_NEWCELL_MINCOLS);

		int refNum = getReferenceNumber("bmf.object.input.file.cell.txt",
				tok[DFILE_POS_NEWCELL_EID], 
				"bmf.header.element.id.txt", false, errorBroker);

		String maName = getLabel("bmf.object.input.file.cell.txt", tok[DFILE_POS_NEWCELL_MA],
			false, "bmf.header.cell.metric.attribute.txt", errorBroker);

		String periodType = getLabel("bmf.object.input.file.cell.txt", 
				tok[DFILE_POS_NEWCELL_PERIODTYPE],
				false, "bmf.header.periodicity.txt", errorBroker);

		String period = getLabel("bmf.object.input.file.cell.txt", 
				tok[DFILE_POS_NEWCELL_PERIOD], 
				false, "bmf.header.cell.period.txt", errorBroker);

		cellType = getCellType(tok, DFILE_POS_NEWCELL_CELLTYPE, false, errorBroker);
		// Type 1 (manual) reads an optional number. Any other type returned here, normally 2
		// (formula), reads a required string of up to 65536 characters.
		if(cellType == 1) {
			Double doubleObject = getDouble("bmf.object.input.file.cell.txt", 
					tok[DFILE_POS_NEWCELL_VALUE], true, "bmf.header.cell.value.txt", errorBroker);
			bBean.setDoubleValue(doubleObject);
		}  else {
			String value = getValue("bmf.object.input.file.cell.txt", 
					tok[DFILE_POS_NEWCELL_VALUE],
					65536,
					false, "bmf.header.cell.value.txt", errorBroker);
			bBean.setValueString(value);
		}

		int namedLinkId = getInteger("bmf.object.input.file.cell.txt", 
				tok[DFILE_POS_NEWCELL_LINK], 
				true, "bmf.header.link.id.txt", errorBroker); 
		// An Integer.MAX_VALUE result from getInteger is replaced by -1 before it reaches
		// setNamedLinkId.
		if(namedLinkId == Integer.MAX_VALUE) {
			namedLinkId = -1;
		}

	    // Optional RANGE NAME.
		String rangeName = getLabel("bmf.object.input.file.cell.txt", 
				tok[DFILE_POS_NEWCELL_RANGE], 
				true, "bmf.header.cell.range.name.txt", errorBroker); 

		// Writes the threshold operator, value and interval type straight into bBean, which is why
		// they are missing from the setters below.
		getGlobalThresholdItems(bBean, tok, 
				DFILE_POS_NEWCELL_GTHRESHOLD_ITYPE, 
				DFILE_POS_NEWCELL_GTHRESHOLD_OPERATOR, 
				DFILE_POS_NEWCELL_GTHRESHOLD, 
				errorBroker);

		// Optional CELL TEXT.
		String cellText = getValue("bmf.object.input.file.cell.txt", 
				tok[DFILE_POS_NEWCELL_CELLTEXT],
				255,
				true, "bmf.header.cell.text.txt", errorBroker);

		// Operation code 4 marks a new-cell row. parseNewCellDataForFormula sets the same code.
		bBean.setOperationCode(4);
		bBean.setElementReferenceNumber(refNum);
		bBean.setContainerGuidBased(false);
		bBean.setMaName(maName);
		bBean.setPeriodTypeName(periodType);
		bBean.setPeriodName(period);
		bBean.setCellType(cellType);
		bBean.setNamedLinkId(namedLinkId);
		// The range name must be on the bean before validateRange runs after these setters,
		// because that method reads the name back to choose its flag.
		bBean.setRangeName(rangeName);
		bBean.setCellText(cellText);


		// Global Threshold Items set above.

		validateRange(bBean);

		return bBean;
	}

	/**
	 * parseNewCellDataForFormula is a scaled down version of parseNewCellData.
	 * It only pulls out the items necessary to preprocess formula data fast:
	 * the element reference number, the cell type and, for formula cells,
	 * the formula value. All other columns are skipped and no error broker
	 * is used; any failure is logged and the partially filled bean returned.
	 */

	public static BatchCellBean parseNewCellDataForFormula(String tok[], int lineNumber) {
		BatchCellBean bBean = new BatchCellBean();
		try {

			// No token count check comes before these reads, so a short row throws
			// ArrayIndexOutOfBoundsException, which the catch below absorbs like any other
			// failure.
			int refNum = getReferenceNumber("bmf.object.input.file.cell.txt",
					tok[DFILE_POS_NEWCELL_EID], 
					"bmf.header.element.id.txt", false);

			// The no-broker getCellType returns -1 for an unknown label rather than throwing, so
			// such a row keeps type -1 and no value.
			int cellType = getCellType(tok, DFILE_POS_NEWCELL_CELLTYPE, false);
			if(cellType == 2) {
				String value = BatchBrokerUtilCell.getValueNoErrorBroker(tok[DFILE_POS_NEWCELL_VALUE],
						65536,
						false, "bmf.header.cell.value.txt");
				bBean.setValueString(value);
			}

			// The setters come after every read. A failure in the element id, cell type or value
			// therefore leaves the bean with no fields set, not even operation code 4.
			bBean.setOperationCode(4);
			bBean.setElementReferenceNumber(refNum);
			bBean.setCellType(cellType);
		} catch (Exception e) {
			// lineNumber is used only in this log message.
			logger.error(BatchOperationsUtil.generateErrorMsg("bmf.emsg.cell.error.formula.preprocess.txt",Integer.toString(lineNumber)),e);
		}
		return bBean;
	}


	/**
	 * parseModifyCellDataForFormula is a scaled down version of parseModifyCellData.
	 * It only pulls out the items necessary to preprocess formula data fast for a
	 * single line: the operation code and, for operation codes 1 and 3, the element
	 * id (GUID or reference number), the cell type and, for formula cells, the
	 * formula value. All other columns are skipped and no error broker is used;
	 * any failure is logged and the partially filled bean returned.
	 */
	public static BatchCellBean parseModifyCellDataForFormula(String tok[], int lineNumber) {
		BatchCellBean bBean = new BatchCellBean();
		try {
			// The operation code is stored first, so it survives on the bean even when a later
			// column fails.
			int operationCode = BatchBrokerUtilCell.getOperationCodeNoErrorBroker(tok[DFILE_POS_MODIFYCELL_OP]);
			bBean.setOperationCode(operationCode);
			// Only codes 1 and 3 carry an element id, cell type and value here. Any other code
			// leaves just the operation code on the bean.
			if((operationCode == 1)  ||  (operationCode == 3)){
				String id = BatchBrokerUtilCell.getValueNoErrorBroker(tok[DFILE_POS_MODIFYCELL_EID],
						65536, 
						false,
						"bmf.header.element.id.txt");
			 	// A GUID is kept as the id string. Any other token is parsed as a reference
			 	// number, and the GUID flag records which branch was taken.
			 	if (BatchOperationsUtil.isAGUID(id)) {
			 		bBean.setId(id);
					bBean.setContainerGuidBased(true);
			 	} else {
					int refNum = getReferenceNumber("bmf.object.input.file.cell.txt",
							tok[DFILE_POS_MODIFYCELL_EID], 
							"bmf.header.element.id.txt", false);
					bBean.setElementReferenceNumber(refNum);
					bBean.setContainerGuidBased(false);
			 	}
				// A blank cell type is allowed here (true), unlike the new-cell pre-scan, which
				// requires it.
				int cellType = getCellType(tok, DFILE_POS_MODIFYCELL_CELLTYPE, true);
				bBean.setCellType(cellType);
				if (cellType == 2) {
					String value = BatchBrokerUtilCell.getValueNoErrorBroker(tok[DFILE_POS_MODIFYCELL_VALUE],
							65536, 
							false, 
							"bmf.header.cell.value.txt");
					bBean.setValueString(value);
				}
			}

		} catch (Exception e) {
			logger.error(BatchOperationsUtil.generateErrorMsg("bmf.emsg.cell.error.formula.preprocess.txt",Integer.toString(lineNumber)),e);
		}
		return bBean;
	}

	/**
	 * Checks for 15 columns, then fills a bean for the given operation code through
	 * getCellModifyCommon. Code 5 returns a bean holding only that code and skips validateRange.
	 */
	public static BatchCellBean parseModifyCellData(String tok[], int operationCode,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) 
		throws BatchIgnoreExceptionException, IOException, SPMException {
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.cell.txt",
				"bmf.object.type.cell.txt", CELL_MODIFYCELL_MINCOLS, errorBroker);

		errorBroker.setCurrentTokenLength(CELL_MODIFYCELL_MINCOLS);

		BatchCellBean bBean = new BatchCellBean();
		bBean.setOperationCode(operationCode);


		if (operationCode == 5) {
			// Do nothing...  Do not continue.  Stop the setting of more data.
		} else {
			// operationCode is passed both as the action and as the operation code.
			// getCellModifyCommon uses the action for the migrate and add checks, and the
			// operation code for its early return on code 2.
			getCellModifyCommon(dataBean.isMigrate(), operationCode, bBean, tok,
					operationCode, dataBean, errorBroker);
			validateRange(bBean);
		}

		return bBean;

	}

	/**
	 * Validation for a new cell after parsing: period type, period, link id, and the global
	 * threshold only when getGlobalThresholdItems stored a nonzero interval type. A failed period
	 * type or period check throws and skips the later steps.
	 */
	public static void additionalValidationCreate(BatchCellBean bBean,
			BatchCacheBean cacheBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			String cultureId, BatchOperationsErrorBroker errorBroker) 
		throws BatchIgnoreExceptionException, IOException, SPMException {
		validatePeriodType(bBean, cacheBean, errorBroker);
		validatePeriod(bBean, cacheBean, errorBroker);
		BatchLinkUtil.validateLinkID(bBean, dataBean, "bmf.object.input.file.cell.txt", errorBroker, logger);
		if (bBean.getTgIntervalType() != 0) {
			BatchCellThresholdMethods.validateGlobalThreshold(bBean, cultureId, cacheBean, operationsBroker, errorBroker);
		}
	}

	/**
	 * Codes 1 and 3 run the same checks as additionalValidationCreate. Code 2 checks only period
	 * type and period, matching the columns getCellModifyCommon reads for it. Any other code, such
	 * as 5, falls through the switch unchecked.
	 */
	public static void additionalValidationModify(BatchCellBean bBean, String cultureId, 
			BatchCacheBean cacheBean, BatchDataBean dataBean, 
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) 
		throws BatchIgnoreExceptionException, IOException, SPMException {
		String text;
		switch (bBean.getOperationCode()) {
			case 1:
				validatePeriodType(bBean, cacheBean, errorBroker);
				validatePeriod(bBean, cacheBean, errorBroker);
				BatchLinkUtil.validateLinkID(bBean, dataBean, "bmf.object.input.file.cell.txt", errorBroker, logger);
				if (bBean.getTgIntervalType() != 0) {
					BatchCellThresholdMethods.validateGlobalThreshold(bBean, cultureId, cacheBean, operationsBroker, errorBroker);
				}
				// For code 1 only, a cell text of exactly "#" sets the delete-text flag, and the
				// "#" string itself stays in the cell text. Code 3 never sets this flag.
				text = bBean.getCellText();
				if (!Utility.isBlank(text)){
					if(text.equals("#")) {
						bBean.setDeleteText(true);
					}
				}

				break;
			case 2:
				validatePeriodType(bBean, cacheBean, errorBroker);
				validatePeriod(bBean, cacheBean, errorBroker);
				break;
			case 3:
				validatePeriodType(bBean, cacheBean, errorBroker);
				validatePeriod(bBean, cacheBean, errorBroker);
				BatchLinkUtil.validateLinkID(bBean, dataBean, "bmf.object.input.file.cell.txt", errorBroker, logger);
				if (bBean.getTgIntervalType() != 0) {
					BatchCellThresholdMethods.validateGlobalThreshold(bBean, cultureId, cacheBean, operationsBroker, errorBroker);
				}
				break;
		} // End Switch
	}

	/**
	 * Fills bBean from a modifycell.txt row. The migrate check runs first. The element id,
	 * metric/attribute, period type and period are then read for every code, and code 2 stops
	 * there.
	 */
	private static void getCellModifyCommon(boolean migrate, int action, BatchCellBean bBean,
										String tok[], int operationCode, BatchDataBean dataBean, 
										BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, IOException {

		int cellType = -1;

		checkActionIfMigrate(migrate, action, "bmf.object.input.file.cell.txt", 
			"bmf.object.type.cells.txt", errorBroker);

		// For an add, the element id may be a GUID or a reference number. For any other action it
		// is taken as a GUID string of up to 65536 characters, with no format test.
		boolean isAdd = ifAdd(action);

		if(!isAdd)  {
			getModifyElementIDAsGUID(bBean, tok[DFILE_POS_MODIFYCELL_EID], errorBroker);
		}else{
			// The blank check runs before the token decides between the GUID and reference-number
			// branches.
			checkForGenericValueBlankValues("bmf.object.input.file.cell.txt", 
					tok[DFILE_POS_MODIFYCELL_EID],
					"bmf.header.element.id.txt", errorBroker);
			// The element id may be given as a GUID or as a reference number
 			if(BatchOperationsUtil.isAGUID(tok[DFILE_POS_MODIFYCELL_EID])){
				getModifyElementIDAsGUID(bBean, tok[DFILE_POS_MODIFYCELL_EID], errorBroker);
			}else{
				int refnum = getReferenceNumber("bmf.object.input.file.cell.txt",
						tok[DFILE_POS_MODIFYCELL_EID], 
						"bmf.header.element.id.txt", false, errorBroker);
				bBean.setElementReferenceNumber(refnum);
			}
		}
		String maName = getLabel("bmf.object.input.file.cell.txt", 
				tok[DFILE_POS_MODIFYCELL_MA], 
				false,  
				"bmf.header.cell.metric.attribute.txt", 
				errorBroker); 
		bBean.setMaName(maName);

		String periodicity = getLabel("bmf.object.input.file.cell.txt", 
				tok[DFILE_POS_MODIFYCELL_PERIODICITY], false, 
				"bmf.header.periodicity.txt", errorBroker); 
		bBean.setPeriodTypeName(periodicity);

		String period = getLabel("bmf.object.input.file.cell.txt", 
				tok[DFILE_POS_MODIFYCELL_PERIOD], 
				false, 
				"bmf.header.cell.period.txt", 
				errorBroker);
		bBean.setPeriodName(period);

		// Skip the rest of the parsing for operation code 2.

		if (operationCode == 2){
			// For code 2 the bean carries only the cell's location. The cell type, value, link,
			// range, threshold and text columns are never read.
			return;
		}

		// An add must name a cell type. Other actions may leave it blank, which gives -1.
		if (isAdd) {	
			cellType = getCellType(tok, DFILE_POS_MODIFYCELL_CELLTYPE, false, errorBroker);
		} else {
			cellType = getCellType(tok, DFILE_POS_MODIFYCELL_CELLTYPE, true, errorBroker);
		}
		bBean.setCellType(cellType);

		// Type -1 sets UNDEFINED and leaves the value column unread, so no value or delete flag is
		// set.
		if (cellType != -1) {
			if (cellType == 1) {
								/* Manual */
				String value = tok[DFILE_POS_MODIFYCELL_VALUE];
				// For a manual cell, a blank value sets nothing, "#" sets the delete-value flag
				// without a number, and any other text goes through getDouble.
				if (!Utility.isBlank(value)) {
					if(value.equals("#")) {
						// Delete Cell Value only.
						bBean.setDeleteValue(true);
					}else{
						Double doubleObject = getDouble("bmf.object.input.file.cell.txt", 
								tok[DFILE_POS_MODIFYCELL_VALUE], 
								true, "bmf.header.cell.value.txt", errorBroker);
						bBean.setDoubleValue(doubleObject);
					}
				}
				bBean.setCellTypeString("MANUAL");
			} else if (cellType == 2) { 
								/* Formula */
				String value = getValue("bmf.object.input.file.cell.txt", 
						tok[DFILE_POS_MODIFYCELL_VALUE], 
						65536,
						false, 
						"bmf.header.cell.value.txt", 
						errorBroker);
				bBean.setValueString(value);
				bBean.setCellTypeString("FORMULA");
			}
		} else {
			bBean.setCellTypeString("UNDEFINED");
		}

		// Optional link, kept as a string.

		String namedLinkString = getValue("bmf.object.input.file.cell.txt", 
				tok[DFILE_POS_MODIFYCELL_LINK], 
				255, 
				true,     // Optional 
				"bmf.header.link.id.txt", errorBroker);
		// Unlike parseNewCellData, which stores an integer link id, this path keeps the link as
		// text of up to 255 characters and marks it with setLinkIsString.
		bBean.setNamedLinkString(namedLinkString );
		bBean.setLinkIsString(true);

		// Optional RANGE NAME.
		String rangeName = getLabel("bmf.object.input.file.cell.txt", 
				tok[DFILE_POS_MODIFYCELL_RANGE], 
				true,     // Optional
				"bmf.header.cell.range.name.txt", errorBroker);
		// parseModifyCellData passes this name to validateRange after this method returns.
		bBean.setRangeName(rangeName);

		getGlobalThresholdItems(bBean, tok,
				DFILE_POS_MODIFYCELL_GTHRESHOLD_ITYPE,
				DFILE_POS_MODIFYCELL_GTHRESHOLD_OPERATOR,
				DFILE_POS_MODIFYCELL_GTHRESHOLD,
				errorBroker);

		// Optional CELL TEXT.
		String cellText = getValue("bmf.object.input.file.cell.txt", 
				tok[DFILE_POS_MODIFYCELL_CELLTEXT],
				255,
				true, 
				"bmf.header.cell.text.txt", errorBroker);
		// A "#" here is kept as text. additionalValidationModify turns it into the delete-text
		// flag, for code 1 only.
		bBean.setCellText(cellText);
	}


	/**
	 * Reads the optional interval type. Only when getThresholdType maps it to a nonzero code are
	 * the operator and threshold value read, and then both are required. Codes 1 and 4 take the
	 * value as a double. Every other nonzero code keeps it as a string of up to 65536 characters.
	 */
	private static void getGlobalThresholdItems(BatchCellBean bBean, String[] tok, 
												int typeIdx, int opIdx, int valIdx,
												BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, IOException {
		// Global Threshold (used for newcell.txt and modifycell.txt)
		//
		//  Check Global Interval Type for valid data, if any.
		//  The operator and threshold value are only read when there is a global threshold.
		String thresholdTypeString = getLabel("bmf.object.input.file.cell.txt", 
				tok[typeIdx],
				true, 
				"bmf.header.cell.threshold.interval.txt", errorBroker); 
		int tgType = BatchCellThresholdMethods.getThresholdType(thresholdTypeString, errorBroker);


		if (tgType != 0) {

			String value = getLabel("bmf.object.input.file.cell.txt",
					tok[opIdx],
					false,
					"bmf.header.cell.threshold.operator.txt", errorBroker);
			
			// The operator is stored as its raw label; no conversion happens here.
			bBean.setTgOperatorString(value);


			if (tgType == 1 ||
					tgType == 4) {
				Double doubleObject = getDouble("bmf.object.input.file.cell.txt", 
						tok[valIdx], 
						false,
						"bmf.header.cell.threshold.txt", errorBroker);
				bBean.setTgThresholdValue(doubleObject);
			} else {
				value = getValue("bmf.object.input.file.cell.txt", 
						tok[valIdx], 
						65536,
						false, 
						"bmf.header.cell.threshold.txt", errorBroker); 
				bBean.setTgThresholdStringValue(value);
			}
		}

		// The interval type is stored even when it is 0. The additionalValidation methods test it
		// for 0 to skip validateGlobalThreshold.
		bBean.setTgIntervalType(tgType);
	}

	/**
	 * A blank range name sets neither flag. "#" sets delete-range and any other name sets
	 * has-range, so this method never sets both.
	 */
	private static void validateRange(BatchCellBean bBean) {
		String rangeName = bBean.getRangeName();

		if (!Utility.isBlank(rangeName) ) {
			if (rangeName.equals("#")) {
				// Remove constraint value from cell.
				bBean.setDeleteRange(true);
			} else{
				// Assign constraint value to cell.
				bBean.setHasRange(true);
			}
		}
	}

	/**
	 * Fails when the cache bean holds no current period type.
	 */
	private static void validatePeriodType(BatchCellBean bBean, BatchCacheBean cacheBean,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		if (cacheBean.getCurrentPeriodType() == null){
			// The exception is thrown and caught at once so it can be logged. Its message is then
			// rethrown as BatchIgnoreExceptionException, the exception type this method declares.
			try {
				// Bad Period Type
				throw new BatchObjectNotFoundException(
					"bmf.object.input.file.cell.txt",
					"bmf.header.periodicity.txt",
					"bmf.imsg.while.validating.cells.txt", 
					errorBroker.getCurrentLineNumber());
			}catch(BatchObjectNotFoundException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException(bonf.getMessage());
			}
		}
	}

	/**
	 * Fails on a missing current period. Otherwise it checks the period's dates against the
	 * current element's from/to bounds, with the bound dates taken from getStartPeriodBegin and
	 * getEndPeriodEnd on the cache bean.
	 */
	private static void validatePeriod(BatchCellBean bBean, BatchCacheBean cacheBean, 
			BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, IOException {
		TimePeriod cellPeriod = cacheBean.getCurrentPeriod1();
		if (cellPeriod == null){
			try {
				// Bad Period
				throw new BatchObjectNotFoundException(
					"bmf.object.input.file.cell.txt",
					"bmf.header.cell.period.txt",
					"bmf.imsg.while.validating.cells.txt", 
					errorBroker.getCurrentLineNumber());
			}catch(BatchObjectNotFoundException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException(bonf.getMessage());
			}
		}

		// The current element is dereferenced without a null test, so the cache bean must hold it
		// before this runs.
		Element element = cacheBean.getCurrentElement();
		String fromId = element.getFromPeriodId();
		String toId = element.getToPeriodId();
		TimePeriods tps = cacheBean.getTps();

		// Get beginning and ending dates, check if before or after bounds
		boolean ok = true;
		// An element with neither bound accepts any period.
		if ((fromId == null) && (toId == null)) {
			ok = true;
		} else if ((fromId == null) && (toId != null)) {
			// Get beginning and ending dates, check if before or after bounds
			java.util.GregorianCalendar start = BatchPeriodUtil.getGregorianDate(tps.getStartDate(cellPeriod));
			// With only an upper bound, the period fails if it starts strictly after it. For
			// example, a bound ending Mar 31 rejects a period starting Apr 1 but accepts one
			// starting Mar 31.
			if (start.after(cacheBean.getEndPeriodEnd())) {
				ok = false;
			}
		} else if ((fromId != null) && (toId == null)) {
			GregorianCalendar end = BatchPeriodUtil.getGregorianDate(tps.getEndDate(cellPeriod));
			// With only a lower bound, the period fails if it ends strictly before the start
			// bound.
			if (end.before(cacheBean.getStartPeriodBegin())) {
				ok = false;
			}
		} else {
			// With both bounds, the period passes if either its start or its end falls inside the
			// inclusive bounds, or if it starts before and ends after them. For example, with bounds
			// Feb 1 to Mar 31, a period from Jan 1 to Jan 31 fails, and a period from Jan 15 to
			// Feb 15 passes on its end date.
			ok = false;
			java.util.GregorianCalendar start = BatchPeriodUtil.getGregorianDate(tps.getStartDate(cellPeriod));
			if ((start.equals(cacheBean.getStartPeriodBegin()) || start.after(cacheBean.getStartPeriodBegin())) &&
				(start.equals(cacheBean.getEndPeriodEnd()) || start.before(cacheBean.getEndPeriodEnd())) ) {
				ok = true;
			}
			if (!ok) {
				GregorianCalendar end = BatchPeriodUtil.getGregorianDate(tps.getEndDate(cellPeriod));
				if ((end.equals(cacheBean.getStartPeriodBegin()) || end.after(cacheBean.getStartPeriodBegin())) &&
					(end.equals(cacheBean.getEndPeriodEnd()) || end.before(cacheBean.getEndPeriodEnd()))) {
					ok = true;
				}
				// Catches a period that spans the whole bound range, for example Jan 1 to Apr 30
				// against Feb 1 to Mar 31, where neither date falls inside.
				if (start.before(cacheBean.getStartPeriodBegin()) && end.after(cacheBean.getEndPeriodEnd())) {
					ok = true;
				}
			}
		}
		// Uses the same throw, log and rethrow pattern as validatePeriodType, with a
		// period-invalid message.
		if (!ok) {
			try {
				// Bad Period 
				throw new BatchTimePeriodException(
					"bmf.object.input.file.cell.txt",
					errorBroker.getCurrentLineNumber(),
					"bmf.header.cell.period.txt",
					"bmf.emsg.cell.error.period.invalid.txt");
			}catch(BatchTimePeriodException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException(bonf.getMessage());
			}
		}

		return;
	}

	/**
	 * Stores the id string as read and marks the bean GUID-based. Used for every non-add action
	 * and for GUID tokens on an add.
	 */
	private static void getModifyElementIDAsGUID(BatchCellBean bBean, String value, 
			BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, IOException{
		String id = getValue("bmf.object.input.file.cell.txt", 
				value, 65536,false, "bmf.header.element.id.txt", errorBroker);

		bBean.setId(id);
		bBean.setContainerGuidBased(true);
	}

	/**
	 * Returns 1 or 2 for a known label and -1 when getLabel returns null. For any other text it
	 * logs and throws BatchIgnoreExceptionException.
	 */
	private static int getCellType(String tok[], int index, boolean blankok, 
			BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, IOException { 

		String cellTypeString = getLabel("bmf.object.input.file.cell.txt",
				tok[index], 
				blankok, 
				"bmf.header.cell.type.txt", errorBroker);
		if (cellTypeString == null) {
		  return -1;
		}
		int cellType = determineCellType(cellTypeString);
		if (cellType == -1) {
			try {
				// Bad Cell Type
				throw new BatchCellTypeException("bmf.object.input.file.cell.txt", 
						errorBroker.getCurrentLineNumber(), 
						"bmf.header.cell.type.txt");
			}catch(BatchCellTypeException bcte) {
				logger.error(bcte);
				throw new BatchIgnoreExceptionException(bcte.getMessage());
			}
		}

		return cellType;
	}

	/**
	 * No-broker version used by the formula pre-scans. An unknown label gives -1 here instead of
	 * an exception, so callers cannot tell it apart from a null label.
	 */
	private static int getCellType(String tok[], int index, boolean blankok) {
		
		String cellTypeString = BatchBrokerUtilCell.getLabelNoErrorBroker(tok[index],
				blankok, 
				"bmf.header.cell.type.txt");

		if (cellTypeString == null) {
			return -1;
		}
		
		return determineCellType(cellTypeString);
	}

	/**
	 * For example, "manual" or "1" gives 1, "Formula" or "2" gives 2, and "3" gives -1.
	 */
	private static int determineCellType(String cellTypeString){
		// Labels are compared upper case; numeric codes as given.
		String cellTypeStringUpper = cellTypeString.toUpperCase();
		int cellType;
		if (cellTypeString.equals("1")  ||
			cellTypeStringUpper.equals("MANUAL")) {
			cellType = 1; // Manual
		} else if (cellTypeString.equals("2") ||
			cellTypeStringUpper.equals("FORMULA")) {
			cellType = 2;  // Formula
		} else {
			cellType = -1;
		}

		return cellType;
	}
}
