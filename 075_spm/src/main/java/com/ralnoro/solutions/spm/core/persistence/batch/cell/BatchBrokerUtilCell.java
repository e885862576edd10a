package com.ralnoro.solutions.spm.core.persistence.batch.cell;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchBrokerUtilBase;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchCacheManager;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.util.CSVReader;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class <code>BatchBrokerUtilCell</code> contains common methods used
 * to perform validation for processing the batch data file.
 */
public class BatchBrokerUtilCell extends BatchBrokerUtilBase {
	private static Logger logger = Logger.getLogger(BatchBrokerUtilCell.class.getName());

	/**
	 * Default constructor.
	 */
	public BatchBrokerUtilCell() {
	}

	/**
	 * Reads in cell records and either creates (operation 4) or modifies
	 * (operation 1) them.
	 * 
	 * @param operation
	 * @param dataFile
	 * @param owner
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws SPMException
	 */
	public static void processCells(
		int operation,
		File dataFile,
		String owner,
		BatchDataBean dataBean,
		OperationsObjectBroker operationsBroker,
		BatchOperationsErrorBroker errorBroker)
	throws SPMException {
		// Only operation codes 4 (create) and 1 (modify) are handled; any other value reads
		// nothing and returns without error.
		boolean debug = logger.isDebugEnabled();
		if (operation == 4){
			readloopCellCreate(debug, dataFile, dataBean, operationsBroker, errorBroker);
			cleanupCreate(dataBean);
		} else if (operation == 1){
			readloopCellModify(debug, dataFile, dataBean, operationsBroker, errorBroker);
			cleanupModify(dataBean);
		}
	} // processCells

	/**
	 * Find the column definition whose name in the default language matches
	 * the given column name (ignoring case) and return its id.
	 *
	 * @param columnName
	 * @param columnDefinitions
	 * @param defaultLanguageId
	 * @param dataFile
	 * @param whileString
	 * @param errorBroker
	 * @return id, or null if no column definition matches
	 */
	public static String getMetricAttributeId(
		String columnName,
		List columnDefinitions,
		String defaultLanguageId,
		String dataFile,
		String whileString,
		BatchOperationsErrorBroker errorBroker) {
		// Linear scan that stops at the first case-insensitive match, so if two definitions share
		// a name in the default language, the earlier one in the list wins.
		boolean found = false;
		String id = null;
		Iterator iter;
		ColumnDefinition colDef;
		String cName;
		// The dataFile, whileString and errorBroker arguments are not used here, and nothing is
		// reported when no name matches; the caller must handle the null result.
		iter = columnDefinitions.iterator();
		found = false;
		while (iter.hasNext() && !found) {
			colDef = (ColumnDefinition) iter.next();
			cName = colDef.getName(defaultLanguageId);

			// columnName must not be null, but cName may be null, in which case equalsIgnoreCase
			// simply returns false.
			if (columnName.equalsIgnoreCase(cName)) {
				found = true;
				id = colDef.getId();
			}
		}
		if (!found) {
			return null;
		} else {
			return id;
		}
	} // getMetricAttributeId

	/**
	 * Reads in cell records and modifies them.
	 * 
	 * @param debug
	 * @param dataFile
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws SPMException
	 */
	private static void readloopCellModify(
		boolean debug,
		File dataFile,
		BatchDataBean dataBean,
		OperationsObjectBroker operationsBroker,
		BatchOperationsErrorBroker errorBroker)
	throws SPMException {
		CSVReader csvReader = null;
		// Starts at 2 because the first physical line is the header, so the first data row is line
		// 2 in messages; it must stay in step with each readNext call below.
		int lineNumber = 2;             // incrementing file line number for error handling
		String tokensString = null;
		String inputFile = null;
		String emsg;
		// These ids are read once per file and shared by every row, so the template and project
		// must already be resolved on the data bean before the loop starts.
		String templateId = dataBean.getTemplateArg().getTemplate().getId();
		String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();
		String projectId = dataBean.getProjectArg().getProject().getId();
		BatchCacheBean cacheBean = dataBean.getCacheBean();
		// initialize read structures
		cacheBean.setCurrentElement(null);
		// set debug tokens
		if (debug) {
			inputFile = RB.getString("bmf.object.input.file.cell.txt");
			tokensString = RB.getString("bmf.imsg.token.list.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
		} else {
			tokensString = null;
		}
		try {
			// The cache is cleared before reading so that elements, periods and columns cached for
			// another file are not reused across files.
			BatchCacheManager.clearCache(dataBean.getCacheBean());
			//
			// initialize data structures, skip headers, and pull in first valid row of data
			//
			errorBroker.setOutputWriter(3, dataBean.getInputEncoding());
			csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
			// The header row is discarded without checks; if the file is empty, both reads return
			// null and the loop body never runs.
			String[] tok = csvReader.readNext(); // header line
			tok = csvReader.readNext(); // first valid data line
			// read loop
			while (tok != null) {
				if (debug) {
					logger.debug(
						BatchOperationsUtil.generateInfoMsg(
							"bmf.imsg.parse.fmt",
							inputFile,
							Integer.toString(lineNumber)));
					logger.debug(dumpTokens(tok, tokensString));
				}
				//
				// process the cell including modification validation
				//
				try {
					// The row and line number are registered before processing, because errors
					// raised deep in parsing or validation rely on them to report the row.
					errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);
					processCellModify(
							debug,
							tok,
							projectId,
							cultureId,
							templateId,
							dataBean,
							operationsBroker,
							cacheBean,
							errorBroker);
					// done processing, next record
				} catch (BatchIgnoreExceptionException bie) {
					//
					// Most exceptions will come out here.  Errors are not written at the point of
					// notice, so the error must be written out here and iteration continues.
					//
					errorBroker.writeError();
					// log message and continue
					BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
					// A rejected row marks the whole run as failed but does not stop it; later
					// rows are still processed.
					BatchOperationsUtil.flagForError(dataBean);
					logger.debug(bie.getMessage());
				}
				// read the next record
				tok = csvReader.readNext();
				// Incremented after each readNext so that a failure inside the reader reports the
				// line being read; this assumes one record per physical line.
				lineNumber++;
			}
		} catch (UnsupportedEncodingException uce) {
			emsg =
				BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unsupported.encoding.txt",
					dataBean.getInputEncoding());
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			logger.error(emsg, uce);
			BatchOperationsUtil.flagForError(dataBean);
			// Unlike the unexpected-error path, this exception carries no message; the text has
			// already gone to the output file and the log.
			throw new SPMException();
		} catch (OutOfMemoryError oome) {
			emsg =
				BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.out.of.memory.processing.fmt.txt",
					RB.getString("bmf.object.input.file.cell.txt"),
					Integer.toString(lineNumber));
			logger.error(emsg, oome);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMOutOfMemoryException(emsg);
		} catch (BatchDataParseException bdpe) {
			logger.error(bdpe.getMessage(), bdpe);
			BatchOperationsUtil.logMessage(bdpe.getMessage(), operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException();
		} catch (Exception e) {
			emsg =
				BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unexpected.processing.fmt.txt",
					RB.getString("bmf.object.input.file.cell.txt"),
					Integer.toString(lineNumber));
			logger.error(emsg, e);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException(emsg);
		} finally {
			// close CSVReader
			BatchOperationsUtil.closeReader(csvReader);
		}
	} // readloopCellModify

	/**
	 * Reads in cell records and creates them.
	 * 
	 * @param debug
	 * @param dataFile
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws SPMException
	 */
	private static void readloopCellCreate(
		boolean debug,
		File dataFile,
		BatchDataBean dataBean,
		OperationsObjectBroker operationsBroker,
		BatchOperationsErrorBroker errorBroker)
	throws SPMException {
		CSVReader csvReader = null;
		// Same header-offset numbering as in the modify loop: the first data row reported is line
		// 2.
		int lineNumber = 2;             // incrementing file line number for error handling
		String tokensString = null;
		String inputFile = null;
		String emsg;
		String projectId = dataBean.getProjectArg().getProject().getId();
		String templateId = dataBean.getTemplateArg().getTemplate().getId();
		String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();
		BatchCacheBean cacheBean = dataBean.getCacheBean();
		if (debug) {
			inputFile = RB.getString("bmf.object.input.file.cell.txt");
			tokensString = RB.getString("bmf.imsg.token.list.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
		}
		try {
			// Unlike the modify loop, this does not reset the current element; only the cache is
			// cleared.
			BatchCacheManager.clearCache(cacheBean);
			//
			// initialize data structures, skip headers, and pull in first valid row of data
			//
			errorBroker.setOutputWriter(3, dataBean.getInputEncoding());
			csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
			String[] tok = csvReader.readNext(); // header line
			// As in the modify loop, an empty or header-only file produces no rows and no error.
			tok = csvReader.readNext(); // first valid data line
			// read loop
			while (tok != null) {
				if (debug) {
					logger.debug(
						BatchOperationsUtil.generateInfoMsg(
							"bmf.imsg.parse.fmt",
							inputFile,
							Integer.toString(lineNumber)));
					logger.debug(dumpTokens(tok, tokensString));
				}
				//
				// process the cell including creation validation
				//
				try {
					// Must come before processCellCreate, because errors are reported against the
					// token and line number registered here.
					errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);
					processCellCreate(
							debug,
							tok,
							projectId,
							cultureId,
							templateId,
							dataBean,
							operationsBroker,
							cacheBean,
							errorBroker);
					// done processing, next record
				} catch (BatchIgnoreExceptionException bie) {
					//
					// Most exceptions will come out here.  Errors are not written at the point of
					// notice, so the error must be written out here and iteration continues.
					//
					errorBroker.writeError();
					// log message and continue
					BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
					// The run is flagged as failed, but reading continues with the next row.
					BatchOperationsUtil.flagForError(dataBean);
					logger.debug(bie.getMessage());
				}
				// read the next record
				tok = csvReader.readNext();
				lineNumber++;
			}
		} catch (UnsupportedEncodingException uce) {
			emsg =
				BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unsupported.encoding.txt",
					dataBean.getInputEncoding());
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			logger.error(emsg, uce);
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException();
		} catch (OutOfMemoryError oome) {
			emsg =
				BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.out.of.memory.processing.fmt.txt",
					RB.getString("bmf.object.input.file.cell.txt"),
					Integer.toString(lineNumber));
			logger.error(emsg, oome);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMOutOfMemoryException(emsg);
		} catch (BatchDataParseException bdpe) {
			logger.error(bdpe.getMessage(), bdpe);
			BatchOperationsUtil.logMessage(bdpe.getMessage(), operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException();
		} catch (Exception e) {
			emsg =
				BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unexpected.processing.fmt.txt",
					RB.getString("bmf.object.input.file.cell.txt"),
					Integer.toString(lineNumber));
			logger.error(emsg, e);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException(emsg);
		} finally {
			// close CSVReader
			BatchOperationsUtil.closeReader(csvReader);
		}
	} // readloopCellCreate

	/**
	 * Processes the tokens and attempts to modify the object.
	 * 
	 * @param debug
	 * @param tok
	 * @param projectId
	 * @param cultureId
	 * @param templateId
	 * @param dataBean
	 * @param operationsBroker
	 * @param cacheBean
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException
	 */
	private static void processCellModify(
		boolean debug,
		String[] tok,
		String projectId,
		String cultureId,
		String templateId,
		BatchDataBean dataBean,
		OperationsObjectBroker operationsBroker,
		BatchCacheBean cacheBean,
		BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException, SPMException {
		// get and validate operation; lines with operation code 5 are skipped
		int operationCode =
			BatchOperationsFileIO.getOperationCode(
				"bmf.object.type.cell.txt",
				tok[0],
				"bmf.header.operation.code.txt",
				errorBroker);
		// Code 5 rows are skipped silently after validation: they are not cached, validated or
		// counted as errors. An invalid code fails inside getOperationCode instead.
		if (operationCode == 5) {
			return;
		}
		// parse cell and populate BatchCellBean
		BatchCellBean bBean =
			BatchCellFileIO.parseModifyCellData(
				debug,
				tok,
				operationCode,
				dataBean,
				operationsBroker,
				errorBroker);
		// cache objects
		cacheObjects(
			bBean,
			cacheBean,
			projectId,
			cultureId,
			templateId,
			"bmf.header.element.id.txt",
			dataBean,
			operationsBroker,
			errorBroker);
		// extra validation
		BatchCellFileIO.additionalValidationModify(bBean, cultureId, cacheBean, dataBean, operationsBroker, errorBroker);
		// process
		operationsBroker
			.getBMFElementCellOperation()
			.modifyCells(
				debug,
				bBean,
				cacheBean,
				projectId,
				templateId,
				cultureId,
				dataBean,
				operationsBroker,
				errorBroker);
		// Resets the token length only when the row succeeds; on a thrown error this line is
		// skipped, and the next row's setCurrentTokenAndLineNumber provides the new state.
		errorBroker.setCurrentTokenLength(-1);
	} // processCellModify

	/**
	 * Processes the tokens and attempts to create the object.
	 * 
	 * @param debug
	 * @param tok
	 * @param projectId
	 * @param cultureId
	 * @param templateId
	 * @param dataBean
	 * @param operationsBroker
	 * @param cacheBean
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException
	 */
	private static void processCellCreate(
		boolean debug,
		String[] tok,
		String projectId,
		String cultureId,
		String templateId,
		BatchDataBean dataBean,
		OperationsObjectBroker operationsBroker,
		BatchCacheBean cacheBean,
		BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException, SPMException {
		// parse cell and populate BatchCellBean
		BatchCellBean bBean =
				BatchCellFileIO.parseNewCellData(
						debug,
						tok,
						dataBean,
						operationsBroker,
						errorBroker);
		// cache objects
		cacheObjects(
			bBean,
			cacheBean,
			projectId,
			cultureId,
			templateId,
			"bmf.header.element.refnum.txt",
			dataBean,
			operationsBroker,
			errorBroker);
		// extra validation
		BatchCellFileIO.additionalValidationCreate(bBean, cacheBean, dataBean, operationsBroker, cultureId, errorBroker);
		// process
		operationsBroker
			.getBMFElementCellOperation()
			.createCells(
				debug,
				bBean,
				cacheBean,
				projectId,
				templateId,
				cultureId,
				dataBean,
				operationsBroker,
				errorBroker);
		// As in modify, this reset runs only after a successful create.
		errorBroker.setCurrentTokenLength(-1);
	} // processCellCreate

	/**
	 * Caches the element, period type, time period, column definition and,
	 * if present, the range referenced by the cell.
	 * 
	 * @param bBean
	 * @param cacheBean
	 * @param projectId
	 * @param cultureId
	 * @param templateId
	 * @param elementHeader
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void cacheObjects(
		BatchCellBean bBean,
		BatchCacheBean cacheBean,
		String projectId,
		String cultureId,
		String templateId,
		String elementHeader,
		BatchDataBean dataBean,
		OperationsObjectBroker operationsBroker,
		BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException {
		// Caching must finish before additional validation and the create or modify call, because
		// those read the resolved objects from cacheBean.
		String elementId = null;
		if (!bBean.isContainerGuidBased()){
			int refnum = bBean.getElementReferenceNumber();
			// Element lookup by reference number is skipped when the refnum matches the cached
			// one, so consecutive rows for the same element cost one lookup.
			if (cacheBean.getCachedElementReferenceNumber() != refnum) {
				BatchElementBean eBean = dataBean.getElementData().getElement(refnum);
				// An unknown refnum is reported through issueElementError; whether that throws and
				// skips the row is decided there.
				if (eBean != null){
					elementId = eBean.getId();
					BatchCacheManager.cacheElement(
							elementId,
							refnum,
							cacheBean,
							"bmf.object.input.file.cell.txt",
							elementHeader,
							operationsBroker,
							errorBroker);
				} else {
					// issue an error
					BatchCacheManager.issueElementError(
							"bmf.object.input.file.cell.txt",
							elementHeader,
							errorBroker);
				}
			}
		} else {
			// In the GUID-based path the element is cached on every row, without the refnum
			// short-circuit.
			elementId = bBean.getId();
			BatchCacheManager.cacheElement(
					elementId,
					cacheBean,
					"bmf.object.input.file.cell.txt",
					elementHeader,
					operationsBroker,
					errorBroker);
		}
		// The period type is cached before the time period, and the time period is resolved by
		// name, so this ordering may matter.
		BatchCacheManager.cachePeriodTypeByPeriodName(
					bBean.getPeriodTypeName(),
					"bmf.object.input.file.cell.txt",
					errorBroker.getCurrentLineNumber(),
					cacheBean);
		BatchCacheManager.cacheTimePeriod1(
					bBean.getPeriodName(),
					"bmf.object.input.file.cell.txt",
					errorBroker.getCurrentLineNumber(),
					"bmf.header.cell.period.txt",
					cacheBean);
		BatchCacheManager.cacheColumnDefinition(
					bBean.getMaName(),
					templateId,
					cultureId,
					cacheBean,
					"bmf.object.input.file.cell.txt",
					operationsBroker,
					errorBroker);
		// The range is cached only when the row declares one; otherwise any range from an earlier
		// row stays in cacheBean.
		if (bBean.isHasRange()) {
			BatchCacheManager.cacheRange(
					bBean.getRangeName(),
					projectId,
					cultureId,
					"bmf.object.input.file.cell.txt",
					cacheBean,
					operationsBroker,
					errorBroker);
		}
	} // cacheObjects

	/**
	 * Replaces carriage returns and line feeds in the formula with spaces.
	 * A blank formula yields a single space.
	 * 
	 * @param inString formula text
	 * @param sb work buffer
	 * @return formatted formula text
	 */
	public static String formatFormulaString(String inString, StringBuilder sb){
		// A null or blank formula becomes a single space rather than an empty string.
		if (Utility.isBlank(inString)) {
			return new String(" ");
		} else if (inString.indexOf("\r") == -1 &&
				inString.indexOf("\n") == -1) {
			// no line breaks, nothing to replace
			return inString;
		}
		// The shared buffer is reset first, so the caller can reuse one StringBuilder across
		// calls; it is not safe for concurrent callers. Example: "a\r\nb" becomes "a  b", with
		// each break character replaced by its own space so the length is kept.
		sb.setLength(0);
		int len = inString.length();
		String s;
		for (int i=0; i<len; i++){
			s = inString.substring(i, (i+1));
			if (s.equals("\r") || s.equals("\n")){
				s = " ";
			}
			sb.append(s);
		}
		return sb.toString();
	}

	/**
	 * This method processes any remaining items after the create loop has
	 * completed.
	 * 
	 * @param dataBean
	 */
	private static void cleanupCreate(BatchDataBean dataBean){
		// nothing to clean up
	}

	/**
	 * This method processes any remaining items after the modify loop has
	 * completed.
	 * 
	 * @param dataBean
	 */
	private static void cleanupModify(BatchDataBean dataBean){
		// nothing to clean up
	}

}
