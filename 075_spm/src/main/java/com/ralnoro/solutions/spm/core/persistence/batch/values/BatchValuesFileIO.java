package com.ralnoro.solutions.spm.core.persistence.batch.values;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardValueBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchValuesBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchElementParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchScorecardParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchValuesDataFileException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchPeriodUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardFinderMethods;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.util.CSVWriter;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * I/O methods for "Values" batch operations.
 */
public class BatchValuesFileIO
		extends BatchOperationsFileIO {
	private static Logger logger = Logger
			.getLogger(BatchValuesFileIO.class.getName());

	public static final String			SCORECARD_DELIMITER				= "|";
	public static final String			SCORECARD_WILDCARD				= "*";

	//
	// resource bundle identifiers
	//
	public static final String			DATA_FILE_TYPE					= "bmf.object.input.file.values.txt";
	public static final String			OBJECT_TYPE						= "bmf.object.type.value.txt";
	public static final String			OBJECT_TYPE_GROUP				= "bmf.object.type.values.txt";
	private static final String			EMSG_MONTH						= "bmf.object.period.type.month.txt";
	private static final String			EMSG_ELEMENT_TYPE				= "bmf.object.type.element.type.txt";
	private static final String			EMSG_ELEMENT					= "bmf.object.type.element.txt";
	private static final String			EMSG_PERIOD						= "bmf.object.type.time.period.txt";
	private static final String			EMSG_COLUMN						= "bmf.object.type.column.txt";

	private static final String			IMSG_PERIODTYPE_ALREADY_SET		= "bmf.imsg.value.element.periodtype.already.set.fmt";
	private static final String			IMSG_STARTPERIOD_ALREADY_SET	= "bmf.imsg.value.element.startperiod.already.set.fmt";
	private static final String			IMSG_ENDPERIOD_ALREADY_SET		= "bmf.imsg.value.element.endperiod.already.set.fmt";

	//
	// on parsing DATA file for use with Values, there can be headers (optional)
	//
	public static final int				HEADERS_VALUES					= 10;		// headers written to output file
	// (always)

	//
	// minimum number of columns required on data file for use with Values
	//
	private static final int			MINCOLS							= 7;

	//
	// data file token positions (for using with Values)
	//
	private static final int			DFILE_POS_SCORECARD				= 0;
	private static final int			DFILE_POS_ELEMENT_TYPE			= 1;
	private static final int			DFILE_POS_ELEMENT				= 2;
	private static final int			DFILE_POS_PERIOD				= 3;
	private static final int			DFILE_POS_COLUMN				= 4;
	private static final int			DFILE_POS_VALUE					= 5;
	private static final int			DFILE_POS_CELLTEXT				= 6;
	private static final int			DFILE_POS_PERIODTYPE			= 7;
	private static final int			DFILE_POS_STARTPERIOD			= 8;
	private static final int			DFILE_POS_ENDPERIOD				= 9;

	/**
	 * Parse the data file.
	 * 
	 * @param tok
	 * @param errorBroker
	 * @return parsed values bean
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException
	 */
	public static BatchValuesBean parseValuesData(String[] tok, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {
		// Order matters here: parseData stores the raw scorecard chain that parseScorecardColumn
		// then splits. A line that fails syntax checks never reaches scorecard parsing.
		BatchValuesBean vBean = parseData(tok, errorBroker);
		parseScorecardColumn(vBean);

		return vBean;
	}

	/**
	 * This method is concerned with data file syntax.
	 * 
	 * @param tok
	 * @param errorBroker
	 * @return parsed values bean
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException
	 */
	private static BatchValuesBean parseData(String[] tok, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {
		boolean gotCell = false;
		boolean gotElement = false;

		// check for correct token count (valid range)
		checkTokenCount(23, tok, OBJECT_TYPE, MINCOLS, errorBroker);
		// The broker is told the token length is MINCOLS whatever the real count, so later error
		// reporting works on the mandatory columns only.
		errorBroker.setCurrentTokenLength(MINCOLS);

		BatchValuesBean vBean = new BatchValuesBean();

		// scorecard column
		String scorecardValuesChain = getValue(OBJECT_TYPE, tok[DFILE_POS_SCORECARD], 65535, false,
				"bmf.header.scorecard.name.txt", errorBroker);
		vBean.setScorecardChain(scorecardValuesChain);

		// element type
		String elementType = getValue(OBJECT_TYPE, tok[DFILE_POS_ELEMENT_TYPE], 65535, true,
				"bmf.header.element.type.txt", errorBroker);
		vBean.setElementType(elementType);

		// element
		String element = getValue(OBJECT_TYPE, tok[DFILE_POS_ELEMENT], 65535, true,
				"bmf.header.element.name.txt", errorBroker);
		vBean.setElement(element);
		// Element presence drives the rest of the parse: it decides whether the period columns are
		// read and which of the just-scorecard or just-element flags is set.
		gotElement = !Utility.isBlank(element);

		// period
		String period = getValue(OBJECT_TYPE, tok[DFILE_POS_PERIOD], 65535, true,
				"bmf.header.cell.period.txt", errorBroker);
		vBean.setPeriod(period);

		// column
		String column = getValue(OBJECT_TYPE, tok[DFILE_POS_COLUMN], 65535, true,
				"bmf.header.column.txt", errorBroker);
		vBean.setColumn(column);

		// value
		String value = getValue(OBJECT_TYPE, tok[DFILE_POS_VALUE], 65535, true,
				"bmf.header.cell.value.txt", errorBroker);
		vBean.setValue(value);

		// cell text
		String cellText = getValue(OBJECT_TYPE, tok[DFILE_POS_CELLTEXT], 65535, true,
				"bmf.header.cell.text.txt", errorBroker);
		vBean.setCellText(cellText);

		// determine if a cell is specified
		if (!(Utility.isBlank(value)) || (!(Utility.isBlank(cellText)))) {
			// either value/empty cell or text
			gotCell = true;
		}

		// if an element is specified, then there could be periodType, startPeriod and endPeriod
		if (gotElement) {
			// periodType
			if (tok.length >= 8) {
				// user trying to insert a periodType
				String periodType = getValue(OBJECT_TYPE, tok[DFILE_POS_PERIODTYPE], 65535, true,
						"bmf.header.periodicity.txt", errorBroker);
				vBean.setPeriodType(periodType);
			}
			// startPeriod
			if (tok.length >= 9) {
				// user trying to insert a startPeriod
				String startPeriod = getLabel(OBJECT_TYPE, tok[DFILE_POS_STARTPERIOD], true,
						"bmf.header.period.start.txt", errorBroker);
				vBean.setStartPeriod(startPeriod);
			}
			// endPeriod
			if (tok.length == 10) {
				// user trying to insert an endPeriod
				String endPeriod = getLabel(OBJECT_TYPE, tok[DFILE_POS_ENDPERIOD], true,
						"bmf.header.period.end.txt", errorBroker);
				vBean.setEndPeriod(endPeriod);
			}
		}
		else {
			// if no element, then no period or dates
			vBean.setPeriodType(null);
			vBean.setStartPeriod(null);
			vBean.setEndPeriod(null);
		}

		//
		// each of the following checks throws on error
		//
		if (gotElement && Utility.isBlank(elementType)) {
			// element without element type
			issueElementWithoutElementTypeError(errorBroker);
		}

		// Each failed check throws, so only the first missing item (element, then period, then
		// column) is reported for a line.
		if (gotCell) {
			// cell specified

			if (!gotElement) {
				// no element
				issueCellWithoutSomethingError(EMSG_ELEMENT, errorBroker);
			}
			if (Utility.isBlank(period)) {
				// no period
				issueCellWithoutSomethingError(EMSG_PERIOD, errorBroker);
			}
			if (Utility.isBlank(column)) {
				// no column
				issueCellWithoutSomethingError(EMSG_COLUMN, errorBroker);
			}
		}

		// determine if this is just a scorecard insert (no element or cell information)
		if ((!gotElement) && (!gotCell)) {
			// just a scorecard insert
			vBean.setJustScorecard(true);
		}
		else if (gotElement && !gotCell) {
			vBean.setJustElement(true);

		}

		return vBean;
	}

	/**
	 * Validate an element's periods
	 * 
	 * @param vBean
	 *            batch operations bean
	 * @param errorBroker
	 *            error Broker
	 * @return true if both start and end periods are specified
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException
	 */
	public static boolean validateElementPeriods(BatchValuesBean vBean, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {
		String column = null;
		boolean doingPeriods = false;
		boolean err = false;

		// Blank and null are treated alike, so a start or end column consisting only of whitespace
		// counts as absent.
		boolean gotStart = (!(Utility.isBlank(vBean.getStartPeriod())));
		boolean gotEnd = (!(Utility.isBlank(vBean.getEndPeriod())));

		if (gotStart && !gotEnd) {
			err = true;
			column = "bmf.header.period.end.txt";
		}

		if (gotEnd && !gotStart) {
			err = true;
			column = "bmf.header.period.start.txt";
		}

		if (gotStart && gotEnd) {
			// have both period dates
			doingPeriods = true;
		}

		// The data file exception is thrown and caught locally only to build and log its message.
		// The caller always sees a BatchIgnoreExceptionException.
		if (err) {
			// report error
			try {
				throw new BatchValuesDataFileException(DATA_FILE_TYPE, column,
						"bmf.emsg.value.element.periods.both.not.present.txt",
						errorBroker.getCurrentLineNumber(), true);

			}
			catch (BatchValuesDataFileException e) {
				logger.error(e);
				throw new BatchIgnoreExceptionException(e.getMessage());
			}
		}

		// This is true only when both start and end periods are present. When neither is given it
		// returns false without an error.
		return doingPeriods;
	}

	/**
	 * Additional operations bean validation.
	 * 
	 * @param vBean
	 *            values bean
	 * @param cultureId
	 *            culture id
	 * @param templateId
	 *            template id
	 * @param rootScorecards
	 *            root scorecards
	 * @param dataBean
	 *            data file bean
	 * @param cacheBean
	 *            batch cache bean
	 * @param operationsBroker
	 *            operations bean
	 * @param errorBroker
	 *            error Broker
	 * 
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException
	 */
	public static void additionalValidation(BatchValuesBean vBean, String cultureId, String templateId,
			List rootScorecards, BatchDataBean dataBean, BatchCacheBean cacheBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {
		// A scorecard-only line skips element and period checks. The only rule left for it is the
		// wildcard rule.
		if (vBean.isJustScorecard()) {
			// no element or cell information - don't have to continue

			// just handle wildcard specification
			validateWildcardUsage(vBean.isHasWildcard(), vBean.getScorecardsInColumnString());

			return;
		}

		/*
		 * validate element (final check to trigger error or informational message)
		 */
		if (!vBean.isHasWildcard()) {
			// do not have a wildcard - meaning we can validate an actual element
			validateElement(vBean, cultureId, dataBean, cacheBean, operationsBroker, errorBroker);
		}

		/*
		 * validate remaining bean fields
		 */
		// period type
		validatePeriodType(vBean, cultureId, dataBean, operationsBroker, errorBroker);

		// Value and text validation run only for lines that carry a cell.
		if (vBean.isJustElement()) {
			// no cell - can't continue
			return;
		}

		// value
		validateValue(vBean, errorBroker);

		// text
		validateCellText(vBean);
	}

	/**
	 * Write headers for use with Values.
	 * 
	 * @param writer
	 *            CSV writer
	 * @throws IOException
	 */
	public static void writeValuesHeader(CSVWriter writer)
			throws IOException {
		// write headers
		int i = 0;
		// The array is sized to the full header count and every header is filled
		// here. The writer is passed len explicitly.
		int len = HEADERS_VALUES;
		String[] headers = new String[len];
		headers[i++] = RB.getString("bmf.header.scorecard.name.txt");
		headers[i++] = RB.getString("bmf.header.element.type.txt");
		headers[i++] = RB.getString("bmf.header.element.name.txt");
		headers[i++] = RB.getString("bmf.header.cell.period.txt");
		headers[i++] = RB.getString("bmf.header.column.txt");
		headers[i++] = RB.getString("bmf.header.cell.value.txt");
		headers[i++] = RB.getString("bmf.header.cell.text.txt");
		headers[i++] = RB.getString("bmf.header.periodicity.txt");
		headers[i++] = RB.getString("bmf.header.period.start.txt");
		headers[i++] = RB.getString("bmf.header.period.end.txt");
		writer.writeNext(headers, len);
	}

	/**
	 * Validate the cell text in a data file bean.
	 * 
	 * @param vBean
	 *            data file bean
	 */
	private static void validateCellText(BatchValuesBean vBean) {
		String value = vBean.getCellText();

		if (!(Utility.isBlank(value))) {
			// A lone "#" marks the text for deletion instead of being stored as text. Any other
			// non-blank text is left as is.
			if (value.equals("#")) {
				// user trying to remove the cell text
				vBean.setDeleteText(true);
			}
		}
	}

	/**
	 * Validate the period type in a data file bean.
	 * 
	 * @param vBean
	 *            data file bean
	 * @param cultureId
	 *            culture id
	 * @param dataBean
	 *            data file bean holding the cache and values control beans
	 * @param operationsBroker
	 *            operations bean
	 * @param errorBroker
	 *            error broker
	 * 
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void validatePeriodType(BatchValuesBean vBean, String cultureId, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		boolean err = false;
		String periodTypeName = null;
		BatchCacheBean cacheBean = dataBean.getCacheBean();

		// check for period type name
		if (!(Utility.isBlank(vBean.getPeriodType()))) {
			// An explicit period type fails only if the cache has no current period type resolved
			// for it. The name from the file is echoed back in the error.
			if (cacheBean.getCurrentPeriodType() == null) {
				err = true;
				periodTypeName = vBean.getPeriodType();
			}
		}
		else {
			// check month type
			if (!dataBean.getValuesControlBean().isMonthTypeValidated()) {
				PeriodType periodType = BatchPeriodUtil.getPeriodTypeFromId(
						cacheBean.getCurrentPeriodType().getId(), cacheBean);
				if (periodType == null) {
					err = true;
					periodTypeName = RB.getString(EMSG_MONTH);
				}
				else {
					dataBean.getValuesControlBean().setMonthTypeValidated(true);
				}
			}
		}

		// handle error
		if (err) {
			Object[] args = BatchOperationsUtil.generateErrorMsg(periodTypeName);
			String emsg = RB.formatString("bmf.emsg.period.not.found.fmt", args);
			logger.error(emsg);
			throw new BatchIgnoreExceptionException(emsg);
		}
	}

	/**
	 * Validate the value in a data file bean.
	 * 
	 * @param vBean
	 *            data file bean
	 * @param errorBroker
	 *            error broker
	 * 
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void validateValue(BatchValuesBean vBean, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		String value = vBean.getValue();

		if (Utility.isBlank(value)) {
			// empty = do nothing
			return;
		}

		// A "#" deletes the stored value. It is checked before numeric parsing because "#" would
		// not parse as a double.
		if (value.equals("#")) {
			// user trying to remove value
			vBean.setDeleteValue(true);
			return;
		}

		try {
			// set value to parsed double
			Double dval = Double.parseDouble(vBean.getValue());
			vBean.setDoubleValue(dval);
		}
		catch (Exception e) {
			// unsuccessful parse
			logger.error(e);
			throw new BatchIgnoreExceptionException(e.getMessage());
		}

	}

	/**
	 * Validate the element and its periods in a data file bean.
	 * 
	 * @param vBean
	 *            data file bean
	 * @param cultureId
	 *            culture id
	 * @param dataBean
	 *            data file bean
	 * @param cacheBean
	 *            BatchCacheBean holding the element type lookup table
	 * @param operationsBroker
	 *            operations bean
	 * @param errorBroker
	 *            error broker
	 * 
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void validateElement(BatchValuesBean vBean, String cultureId, BatchDataBean dataBean,
			BatchCacheBean cacheBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		BatchElementBean eBean = null;
		// Only the last scorecard in the chain decides whether the element is fetched from the
		// database. Earlier entries only form the path.
		BatchScorecardBean sBean = BatchScorecardFinderMethods.getLastEntry(vBean.getScorecardsInColumnString());

		// check for GUID scenario where we need to retrieve the element data from the database
		if (sBean.isGuidBased()) {
			// The element type name from the file is mapped to its id through the cache table. An
			// unknown name yields a null id, which is passed on to the lookup.
			String elementTypeId = (String) (cacheBean.getElementTypeTable()).get(vBean.getElementType());
			try {
				eBean = BatchElementValuesMethods.getElementDataFromDatabase(vBean.getElement(), sBean.getId(),
						elementTypeId, cultureId, operationsBroker, errorBroker);
			}
			catch (Exception e) {
				// unsuccessful database retrieval/parse
				logger.error(e);
				// Any failure during the database lookup, including runtime exceptions, is turned
				// into an ignore error for this line only.
				throw new BatchIgnoreExceptionException(e.getMessage());
			}
		}

		// A placeholder is built both when the scorecard is not GUID based and when the database
		// returns nothing. In either case the period columns are not reported.
		if (eBean == null) {
			// no element found - create a placeholder element bean
			eBean = BatchElementValuesMethods.createElementPlaceholder(vBean.getElement(), sBean.isGuidBased());
		}
		else {
			// element found - report any periods specified for it
			validatePeriodType(vBean.getPeriodType(), dataBean, operationsBroker, errorBroker);
			validateStartPeriod(vBean.getStartPeriod(), dataBean, operationsBroker, errorBroker);
			validateEndPeriod(vBean.getEndPeriod(), dataBean, operationsBroker, errorBroker);
		}

		vBean.setElementBean(eBean);

	}

	/**
	 * Issue an informational message when a period type is specified for an element that
	 * already exists.
	 * 
	 * @param periodType
	 *            element period type
	 * @param dataBean
	 *            data file bean
	 * @param operationsBroker
	 *            operations bean
	 * @param errorBroker
	 *            error broker
	 */
	private static void validatePeriodType(String periodType, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) {
		// check period type name (in case specified)
		if (!(Utility.isBlank(periodType))) {
			String imsg = BatchOperationsUtil.generateInfoMsg(IMSG_PERIODTYPE_ALREADY_SET,
					Integer.toString(errorBroker.getCurrentLineNumber()), periodType);
			try {
				// The exception is raised and caught at once so its message is logged at warn
				// level and copied to the output file. Processing of the line continues.
				throw new BatchElementParseException(imsg);
			}
			catch (BatchElementParseException epe) {
				logger.warn(epe);
				BatchOperationsUtil.logMessage(epe.getMessage(), operationsBroker.getOutputFileBroker());
			}
		}
	}

	/**
	 * Issue an informational message when a start period is specified for an element that
	 * already exists.
	 * 
	 * @param startPeriod
	 *            element start period
	 * @param dataBean
	 *            data file bean
	 * @param operationsBroker
	 *            operations bean
	 * @param errorBroker
	 *            error broker
	 */
	private static void validateStartPeriod(String startPeriod, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) {
		// check start period id (in case specified)
		if (!(Utility.isBlank(startPeriod))) {
			String imsg = BatchOperationsUtil.generateInfoMsg(IMSG_STARTPERIOD_ALREADY_SET,
					Integer.toString(errorBroker.getCurrentLineNumber()), startPeriod);
			try {
				throw new BatchElementParseException(imsg);
			}
			catch (BatchElementParseException epe) {
				logger.warn(epe);
				BatchOperationsUtil.logMessage(epe.getMessage(), operationsBroker.getOutputFileBroker());
			}
		}
	}

	/**
	 * Issue an informational message when an end period is specified for an element that
	 * already exists.
	 * 
	 * @param endPeriod
	 *            element end period
	 * @param dataBean
	 *            data file bean
	 * @param operationsBroker
	 *            operations bean
	 * @param errorBroker
	 *            error broker
	 */
	private static void validateEndPeriod(String endPeriod, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) {
		// check end period id (in case specified)
		if (!(Utility.isBlank(endPeriod))) {
			String imsg = BatchOperationsUtil.generateInfoMsg(IMSG_ENDPERIOD_ALREADY_SET,
					Integer.toString(errorBroker.getCurrentLineNumber()), endPeriod);
			try {
				throw new BatchElementParseException(imsg);
			}
			catch (BatchElementParseException epe) {
				logger.warn(epe);
				BatchOperationsUtil.logMessage(epe.getMessage(), operationsBroker.getOutputFileBroker());
			}
		}
	}

	/**
	 * Output element type is missing
	 * 
	 * @param errorBroker
	 *            error broker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void issueElementWithoutElementTypeError(BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		// missing element type
		try {
			throw new BatchValuesDataFileException(DATA_FILE_TYPE, EMSG_ELEMENT_TYPE,
					"bmf.emsg.value.elementType.missing.txt", errorBroker.getCurrentLineNumber(), true);
		}
		catch (BatchValuesDataFileException bvfe) {
			logger.error(bvfe);
			throw new BatchIgnoreExceptionException(bvfe.getMessage());
		}
	}

	/**
	 * Output a message for a cell without some other item (column, period, etc.).
	 * 
	 * @param object
	 *            resource bundle string pointing to the the missing item (column, period, etc.)
	 * 
	 * @param errorBroker
	 *            error broker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void issueCellWithoutSomethingError(String object, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		try {
			// The final false flag differs from the element type and period errors, which pass
			// true. The message text comes from a shared format keyed by the missing item.
			throw new BatchValuesDataFileException(DATA_FILE_TYPE, object, getCellWithoutSomethingMessage(object),
					errorBroker.getCurrentLineNumber(), false);
		}
		catch (BatchValuesDataFileException bvfe) {
			logger.error(bvfe);
			throw new BatchIgnoreExceptionException(bvfe.getMessage());
		}

	}

	/**
	 * Get message for cell that's missing some other item (column, period, etc.).
	 * 
	 * @param object
	 *            resource bundle string pointing to the the missing item (column, period, etc.)
	 * @return formatted error message
	 */
	private static String getCellWithoutSomethingMessage(String object) {
		// The missing item is passed as a resource key and resolved to its display name here
		// before it is formatted into the message.
		Object[] args = BatchOperationsUtil.generateErrorMsg(RB.getString(object));
		String emsg = RB.formatString("bmf.emsg.value.cell.something.missing.txt", args);
		return emsg;
	}

	/**
	 * A scorecard column may consist of a single scorecard, multiple scorecards, or "*" wildcard.
	 * Here we parse the column.
	 * 
	 * @param vBean
	 *            data file bean
	 * @throws BatchScorecardParseException
	 *             for scorecard parse errors
	 */
	private static void parseScorecardColumn(BatchValuesBean vBean)
			throws BatchScorecardParseException {
		String scorecardColumnData = vBean.getScorecardChain();
		boolean done = false;

		// beginning of a scorecard
		int begin = 0;

		ArrayList<BatchScorecardValueBean> scorecards = new ArrayList<BatchScorecardValueBean>();

		while (!done) {

			// Each pass looks for the next "|" at or after begin. For "A|B|C" the passes yield A
			// (end 1), B (end 3) and then C (end 5, no delimiter left), so three scorecard beans
			// are built.
			int delimiter = scorecardColumnData.indexOf(SCORECARD_DELIMITER, begin);
			int end;
			String scorecardName;

			if (delimiter != -1) {
				end = delimiter;
				scorecardName = scorecardColumnData.substring(begin, end);
				// An empty segment, as in "A||B" or a leading or trailing "|", is rejected here so
				// that no scorecard bean ever has a blank name.
				if (Utility.isBlank(scorecardName)) {
					// problem with scorecard parsing
					String emsg = RB.getString("bmf.emsg.value.scorecard.parse.txt");
					throw new BatchScorecardParseException(emsg);
				}

				// set new begin
				begin += scorecardName.length() + SCORECARD_DELIMITER.length();
			}
			else {
				// on last scorecard
				end = scorecardColumnData.length();
				scorecardName = scorecardColumnData.substring(begin, end);
				// A column that is empty or blank as a whole also fails here, on the first pass,
				// because no delimiter is found and the single segment is blank.
				if (Utility.isBlank(scorecardName)) {
					// problem with scorecard parsing
					String emsg = RB.getString("bmf.emsg.value.scorecard.parse.txt");
					throw new BatchScorecardParseException(emsg);
				}
				done = true;
			}

			// The path is the whole column up to and including this scorecard. For "A|B|C" the
			// paths are "A", "A|B" and "A|B|C", so each bean carries its full chain from the root.
			String scorecardPath = scorecardColumnData.substring(0, end);
			BatchScorecardValueBean svBean = new BatchScorecardValueBean(scorecardName, scorecardPath, null);
			scorecards.add(svBean);

			// Anything after a "*" is never parsed. "A|*|B" yields beans for A and "*" only, and B
			// is dropped without an error.
			if (scorecardName.equals(SCORECARD_WILDCARD)) {
				// wildcard found - stop processing
				vBean.setHasWildcard(true);
				done = true;
			}
		}

		// The list is set even when parsing stops at a wildcard, so it always holds at least one
		// bean unless an exception was thrown.
		vBean.setScorecardValues(scorecards);
	}

	/**
	 * Validate wildcard usage: with a wildcard, every other scorecard in the column must be GUID based.
	 * 
	 * @param hasWildcard
	 *            wildcard present flag
	 * @param scorecardsInColumnString
	 *            scorecards in scorecard column
	 * @throws BatchScorecardParseException
	 */
	private static void validateWildcardUsage(boolean hasWildcard, ArrayList<BatchScorecardBean> scorecardsInColumnString)
			throws BatchScorecardParseException {
		if (hasWildcard) {
			// wildcard present - look for a scorecard that is neither GUID based nor the wildcard
			Iterator<BatchScorecardBean> iter = scorecardsInColumnString.iterator();
			boolean found = false;

			// The loop stops at the first offending scorecard. The wildcard entry itself is
			// exempt, so "guid|*" passes while "name|*" fails.
			while (iter.hasNext() && !found) {
				BatchScorecardBean current = iter.next();

				if ((!current.isGuidBased()) && (!current.isWildcard())) {
					found = true;
				}
			}

			if (found) {
				// something on the path to the wildcard is not GUID based
				throw new BatchScorecardParseException(RB.getString("bmf.emsg.value.scorecard.wildcard.txt"));
			}
		}
	}
}
