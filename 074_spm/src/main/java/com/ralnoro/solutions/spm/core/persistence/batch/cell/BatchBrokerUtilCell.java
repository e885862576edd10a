/*
 * Loads cell records from a CSV batch file, then creates or modifies cells from them. processCells
 * picks the create or modify read loop from the operation code. Each loop skips the header, then
 * sends each row through three steps: parse it into a BatchCellBean, cache the element, period and
 * column objects it refers to, and run a second validation. Finally BatchOperationsCellBuilder
 * applies the change. A BatchIgnoreExceptionException rejects only the current row; any other
 * failure ends the whole file as an SPMException. The static helpers at the end parse raw values
 * without an error broker, returning sentinel values instead of reporting errors.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.cell;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.cell.v54.BatchCellFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchCacheManager;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.util.CSVReader;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchBrokerUtilCell {

	private static Logger logger = Logger.getLogger(BatchBrokerUtilCell.class
			.getName());

	public static final int DFILE_POS_OPCODE_MOD = 0;

	/**
	 * Operation 4 runs the create loop and 1 runs the modify loop; any other value returns without
	 * reading the file.
	 */
	public static void processCells(int operation, File dataFile,
			String owner, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws SPMException {

		// Read once here and passed down, so the loops test a plain boolean on every row.
		boolean debug = logger.isDebugEnabled();

		// 4 = create, 1 = modify
		if (operation == 4) {
			// Read each line of the data file and parse the command
			readloopCellCreate(debug, dataFile, dataBean, operationsBroker,
					errorBroker);

			// Reached only if the read loop returned normally, since every fatal error in the loop
			// is rethrown as an SPMException.
			cleanupCreate(dataBean);

		} else if (operation == 1) {
		
			readloopCellModify(debug, dataFile,dataBean, operationsBroker,
					errorBroker);

			cleanupModify(dataBean);
		
		}

	}

	/**
	 * Scans the column definitions in order and compares each definition's name in the default
	 * language to columnName, ignoring case; returns that definition's id, or null when nothing
	 * matches or the list is empty.
	 */
	public static String getMetricAttributeId(String columnName,
			List columnDefinitions, String defaultLanguageId,
			String dataFile, String whileString,
			BatchOperationsErrorBroker errorBroker) {

		boolean found = false;
		String id = null;

		// The !found test ends the scan at the first match, so if two definitions share a name,
		// the later one is never returned.
		for (Iterator iter = columnDefinitions.iterator(); iter.hasNext()
				&& !found;) {
			ColumnDefinition colDef = (ColumnDefinition) iter.next();

			String cName = colDef.getName(defaultLanguageId);
			if (columnName.equalsIgnoreCase(cName)) {
				found = true;
				id = colDef.getId();
			}
		}

		if (!found) {
			return null;
		}

		return id;
	}

	/**
	 * Drives the modify path, one row at a time; it matches the create loop except that it also
	 * clears the cached current element before reading.
	 */
	private static void readloopCellModify(boolean debug, File dataFile,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws SPMException {

		// driver loop
		CSVReader csvReader = null;
		int lineNumber = 2;  // toss the header line: start with 2
		String inputFile = null;
		// These values come out of the data bean once, outside the loop, because every row needs
		// them.
		String templateId = dataBean.getTemplateArg().getTemplate().getId();
		String cultureId = dataBean.getTemplateArg().getTemplate()
		.getDefaultCultureId();
		String projectId = dataBean.getProjectArg().getProject().getId();
		BatchCacheBean cacheBean = dataBean.getCacheBean();

		String entityKey = dataBean.getEntityKey();

		// clear the current element on the cache
		cacheBean.setCurrentElement(null);

		if (debug) {
			// inputFile is filled only in debug mode, because only the debug messages use it.
			inputFile = RB.getString("bmf.object.input.file.cell.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.read.start.fmt", inputFile));
		}

		try {

			// 3 = cell output file
			errorBroker
					.setOutputFileIndex(3);

			// clear the cache
			BatchCacheManager.clearCache(dataBean.getCacheBean());

			// The encoding comes from the data bean; if the platform does not support it, the
			// UnsupportedEncodingException handler below ends the file.
			csvReader = new CSVReader(new FileInputStream(dataFile), dataBean
					.getInputEncoding());

			// toss the headers
			String[] tok = csvReader.readNext();

			// get the first real line
			tok = csvReader.readNext();

			// If the file holds only a header, or is empty, tok is null here and no row is
			// processed.
			while (tok != null) {

				if (debug) {
					logger.debug(BatchOperationsUtil.generateInfoMsg(
							"bmf.imsg.parse.fmt", inputFile, Integer
									.toString(lineNumber)));
					logger.debug(BatchTokenUtil.dumpTokens(tok));
				}

				// set up the error handler
				try {

					// Registering the row's tokens, its line number and output file 3 before
					// processing lets any error raised inside point at this row.
					errorBroker.setCurrentItems(tok, lineNumber,
							3);

					processCellModify(entityKey,tok, projectId, cultureId, templateId,
							dataBean, operationsBroker, cacheBean,
							errorBroker);
				}

				catch (BatchIgnoreExceptionException bie) {
					// Recovery for a single row: write the error, log the message to the output
					// file, and flag the data bean; the loop then goes on to the next row.
					errorBroker.writeError();
					BatchOperationsUtil.logMessage(bie.getMessage(),
							operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
					logger.debug(bie.getMessage());
				}

				// continue looping through the data file
				tok = csvReader.readNext();
				// Advanced after the read, so the row just processed stays tied to the number it
				// was handled under.
				lineNumber++;

			}

		}

		catch (UnsupportedEncodingException uce) {
			// bailout for unsupported encoding
			String emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unsupported.encoding.txt", dataBean
							.getInputEncoding());
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			logger.error(emsg, uce);
			BatchOperationsUtil.flagForError(dataBean);
			// The message is logged and written to the output file before the exception is thrown,
			// so the caller receives an SPMException that carries no text.
			throw new SPMException();
		}
		catch (OutOfMemoryError oome) {
			// Catching OutOfMemoryError lets the run report which line it reached before it fails
			// with SPMOutOfMemoryException.
			String emsg = BatchOperationsUtil
					.generateErrorMsg(
							"bmf.emsg.out.of.memory.processing.fmt.txt",
							RB.getString("bmf.object.input.file.cell.txt"),
							Integer.toString(lineNumber));
			logger.error(emsg, oome);
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMOutOfMemoryException(emsg);

		} catch (BatchDataParseException bdpe) {

			logger.error(bdpe.getMessage(), bdpe);
			BatchOperationsUtil.logMessage(bdpe.getMessage(), operationsBroker
					.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException();

		}

		catch (Exception e) {
			// Catches anything not handled above, including IOException and SPMException from row
			// processing, and rewraps it as an SPMException with the line number.
			String emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unexpected.processing.fmt.txt", RB
							.getString("bmf.object.input.file.cell.txt"),
					Integer.toString(lineNumber));
			logger.error(emsg, e);
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException(emsg);
		}

		finally {
			// Runs on every exit path; csvReader is still null if opening the stream failed, so
			// closeReader receives null in that case.
			BatchOperationsUtil.closeReader(csvReader);
		}
	}

	
	/**
	 * Drives the create path with the same structure and error handling as the modify loop, but it
	 * does not clear the cached current element first.
	 */
	private static void readloopCellCreate(boolean debug, File dataFile,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws SPMException {

		// driver loop
		CSVReader csvReader = null;
		int lineNumber = 2;  // toss headers
		String inputFile = null;

		// set up some temp vars to speed up the loop
		String projectId = dataBean.getProjectArg().getProject().getId();
		String templateId = dataBean.getTemplateArg().getTemplate().getId();
		String cultureId = dataBean.getTemplateArg().getTemplate()
				.getDefaultCultureId();
		BatchCacheBean cacheBean = dataBean.getCacheBean();
		String entityKey = dataBean.getEntityKey();

		if (debug) {
			inputFile = RB.getString("bmf.object.input.file.cell.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.read.start.fmt", inputFile));
		}

		// read each line of the data file and parse the command

		try {

			// 3 = cell output file
			errorBroker
					.setOutputFileIndex(3);

			// clear the cache
			BatchCacheManager.clearCache(cacheBean);

			// An encoding the platform does not support ends the file in the
			// UnsupportedEncodingException handler below.
			csvReader = new CSVReader(new FileInputStream(dataFile), dataBean
					.getInputEncoding());

			// toss headers
			String[] tok = csvReader.readNext();

			// get the next real line
			tok = csvReader.readNext();

			while (tok != null) {

				if (debug) {
					logger.debug(BatchOperationsUtil.generateInfoMsg(
							"bmf.imsg.parse.fmt", inputFile, Integer
									.toString(lineNumber)));
					logger.debug(BatchTokenUtil.dumpTokens(tok));
				}

				// set up the error handler
				try {

					// Sets the current tokens and line number so that errors raised while creating
					// this row refer to it.
					errorBroker.setCurrentItems(tok, lineNumber,
							3);

					processCellCreate(entityKey,tok, projectId, cultureId, templateId,
							dataBean, operationsBroker, cacheBean,
							errorBroker);
				}

				catch (BatchIgnoreExceptionException bie) {
					// A rejected row is written out, logged and flagged, and reading continues
					// with the next row.
					errorBroker.writeError();
					BatchOperationsUtil.logMessage(bie.getMessage(),
							operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
					logger.debug(bie.getMessage());
				}

				// continue looping through the data file
				tok = csvReader.readNext();
				lineNumber++;

			}

		}

		catch (UnsupportedEncodingException uce) {
			// bailout for unsupported encoding
			String emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unsupported.encoding.txt", dataBean
							.getInputEncoding());
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			logger.error(emsg, uce);
			BatchOperationsUtil.flagForError(dataBean);
			// As in the modify loop, the message has already been logged and written, so the
			// thrown SPMException carries no text.
			throw new SPMException();
		}
		catch (OutOfMemoryError oome) {
			String emsg = BatchOperationsUtil
					.generateErrorMsg(
							"bmf.emsg.out.of.memory.processing.fmt.txt",
							RB.getString("bmf.object.input.file.cell.txt"),
							Integer.toString(lineNumber));
			logger.error(emsg, oome);
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMOutOfMemoryException(emsg);

		} catch (BatchDataParseException bdpe) {

			logger.error(bdpe.getMessage(), bdpe);
			BatchOperationsUtil.logMessage(bdpe.getMessage(), operationsBroker
					.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException();

		}

		catch (Exception e) {
			// Any other failure becomes an SPMException whose message gives the line number.
			String emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unexpected.processing.fmt.txt", RB
							.getString("bmf.object.input.file.cell.txt"),
					Integer.toString(lineNumber));
			logger.error(emsg, e);
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException(emsg);
		}

		finally {
			BatchOperationsUtil.closeReader(csvReader);
		}
	}

	// ------ utility methods ------

	public static ElementColumn getElementColumn(Element element,
			String columnId, BatchDataBean dataBean, BatchCellBean bBean,
			OperationsObjectBroker operationsBroker, String cultureId,
			String projectId, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {

		// Looks up the element's column for the given column id in the period cached as current
		// period 1, so that period must be cached before this is called.
		ElementColumn elementColumn = null;
		Exception esave = null;

		boolean err = false;

		String periodId = dataBean.getCacheBean().getCurrentPeriod1()
				.getId();

		// A lookup that throws and a lookup that returns null both count as not found.
		try {

			elementColumn = operationsBroker.getElementColumnOperation()
					.getElementColumnFor(element.getId(), columnId, periodId);

		} catch (Exception e) {
			esave = e;
			err = true;
		}

		if (elementColumn == null) {
			err = true;
		}

		if (err) {
			try {

				// The BatchObjectNotFoundException is built only to produce a localized message
				// for the current line; it is caught at once and thrown again as a row-level
				// ignore exception.
				throw new BatchObjectNotFoundException(
						"bmf.object.input.file.cell.txt", "bmf.object.type.cell.txt",
						"bmf.imsg.while.cells.txt", errorBroker
								.getCurrentLineNumber());

			} catch (BatchObjectNotFoundException bonf) {
				// If the lookup threw, its exception is logged, because it says more than the
				// generic not-found error.
				if (esave != null) {
					logger.error(esave);
				} else {
					logger.error(bonf);
				}
				throw new BatchIgnoreExceptionException(bonf.getMessage());
			}
		}

		return elementColumn;
	}

	private static void processCellModify(String entityKey,
			String[] tok, String projectId, String cultureId, String templateId,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchCacheBean cacheBean, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {

		BatchCellBean bBean = null;

		// The code in the first token decides how the row is handled; code 5 skips the row with no
		// parsing or caching.
		int operationCode = BatchOperationsFileIO.getOperationCode(
				"bmf.object.type.cell.txt", tok[0],
						"bmf.header.operation.code.txt", errorBroker);

		// 5 = ignore this record
		if (operationCode != 5) {

			// Input version 1 uses the BatchCellFileIO imported above and version 2 uses the v53
			// parser. Each version runs the same three steps in order, because validation reads
			// the objects that caching stored.
			switch (dataBean.getVersionIn()) {
			case 1:
				// parse the file	
				bBean = BatchCellFileIO.parseModifyCellData(tok,
						operationCode, dataBean, operationsBroker,
						errorBroker);

				// preload the objects needed to process this record
				// Note -- just about everything needs to be added to
				// the cache for cells
				cacheObjects(bBean, cacheBean, projectId, cultureId, templateId,
						"bmf.header.element.id.txt", dataBean, operationsBroker,
				    errorBroker);

				// run a second level of validation based on criteria			
				BatchCellFileIO.additionalValidationModify(bBean,
						cultureId, cacheBean, dataBean, operationsBroker,
						errorBroker);
				break;
			case 2:
				// parse the file
				bBean = com.ralnoro.solutions.spm.core.persistence.batch.cell.v53.BatchCellFileIO.parseModifyCellData(tok,
						operationCode, dataBean, operationsBroker,
						errorBroker);

				// preload the objects needed to process this record
				// Note -- just about everything needs to be added to
				// the cache for cells
				cacheObjects(bBean, cacheBean, projectId, cultureId, templateId,
						"bmf.header.element.id.txt", dataBean, operationsBroker,
				    errorBroker);

				// run a second level of validation based on criteria			
				com.ralnoro.solutions.spm.core.persistence.batch.cell.v53.BatchCellFileIO.additionalValidationModify(bBean,
						cultureId, cacheBean, dataBean, operationsBroker,
						errorBroker);
				break;
			default:
				break;
			}		

			// Runs after the version switch for every row that was not skipped.
			BatchOperationsCellBuilder.modifyCells(entityKey,bBean,
					cacheBean, projectId, templateId, cultureId, dataBean,
					operationsBroker, errorBroker);

			// This reset happens only when the row succeeds; if the row throws, the broker keeps
			// the row's token state for the error handler.
			errorBroker.setCurrentTokenLength(-1); // indicate
			// no
			// tokens
			// available
		}
	}

	/**
	 * Unlike the modify path, it checks no operation code, so every data row is parsed and
	 * created.
	 */
	private static void processCellCreate(String entityKey,
			String[] tok, String projectId, String cultureId, String templateId,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchCacheBean cacheBean, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {

		BatchCellBean bBean = null;

		// Version 1 and version 2 call different parsers and validators but share cacheObjects.
		// The element header passed in names the element reference number column, which error
		// messages use.
		switch (dataBean.getVersionIn()) {
		case 1:
			// parse the file
			
			bBean = BatchCellFileIO.parseNewCellData(tok, dataBean,
					operationsBroker, errorBroker);

			// preload the objects needed to process this record
			// Note -- just about everything needs to be added to
			// the cache for cells
			cacheObjects(bBean, cacheBean, projectId, cultureId, templateId,
					"bmf.header.element.refnum.txt", dataBean, operationsBroker,
			    errorBroker);

			BatchCellFileIO.additionalValidationCreate(bBean, cacheBean,
					dataBean, operationsBroker, cultureId, errorBroker);
			break;
		case 2:
			// parse the file
			
			bBean = com.ralnoro.solutions.spm.core.persistence.batch.cell.v53.BatchCellFileIO.parseNewCellData(tok, dataBean,
					operationsBroker, errorBroker);

			// preload the objects needed to process this record
			// Note -- just about everything needs to be added to
			// the cache for cells
			cacheObjects(bBean, cacheBean, projectId, cultureId, templateId,
					"bmf.header.element.refnum.txt", dataBean, operationsBroker,
			    errorBroker);

			com.ralnoro.solutions.spm.core.persistence.batch.cell.v53.BatchCellFileIO.additionalValidationCreate(bBean, cacheBean,
					dataBean, operationsBroker, cultureId, errorBroker);
			break;
		default:
			break;
		}
		
		BatchOperationsCellBuilder.createCells(entityKey,bBean, cacheBean,
				projectId, templateId, cultureId, dataBean, operationsBroker,
				errorBroker);

		errorBroker.setCurrentTokenLength(-1); // indicate
		// no
		// tokens
		// available
	}

	/**
	 * Caches the objects a parsed cell record points to. When the record gives a reference number,
	 * the element is found through the file's element data; when it is container GUID based, the
	 * element is found by the bean's id. After the element, it caches the period type, the period,
	 * the column definition by name, and the range when the record has one.
	 */
	private static void cacheObjects(BatchCellBean bBean,
			BatchCacheBean cacheBean, String projectId, String cultureId,
			String templateId, String elementHeader, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {

		String elementId = null;
		
		if (!bBean.isContainerGuidBased()) {
			int refnum = bBean.getElementReferenceNumber();
			// If consecutive rows use the same reference number, the element cached for the
			// earlier row is reused and no lookup is done.
			if (cacheBean.getCachedElementReferenceNumber() != refnum) {

				BatchElementBean eBean = dataBean.getElementData()
						.getElement(refnum);
				if (eBean != null) {
					elementId = eBean.getId();
					BatchCacheManager.cacheElement(elementId, refnum, cacheBean,
							"bmf.object.input.file.cell.txt", elementHeader,
							operationsBroker, errorBroker);
				} else {
					// A reference number missing from the file's element data is reported as an
					// element error under the given header.
					BatchCacheManager.issueElementError(
							"bmf.object.input.file.cell.txt", elementHeader,
							errorBroker);
				}

			}
		}
		else {
			// With a container GUID, the element is cached from the bean's id on every row, with
			// no reference number check.
			elementId = bBean.getId();
			BatchCacheManager.cacheElement(elementId, cacheBean,
					"bmf.object.input.file.cell.txt", elementHeader,
					operationsBroker, errorBroker);
		}

		BatchCacheManager.cachePeriodTypeByPeriodName(bBean.getPeriodTypeName(),
				"bmf.object.input.file.cell.txt", errorBroker
						.getCurrentLineNumber(), cacheBean);

		BatchCacheManager.cacheTimePeriod1(bBean.getPeriodName(),
				"bmf.object.input.file.cell.txt", errorBroker
						.getCurrentLineNumber(), "bmf.header.cell.period.txt",
				cacheBean);

		BatchCacheManager.cacheColumnDefinition(bBean.getMaName(),
				templateId, cultureId, cacheBean,
				"bmf.object.input.file.cell.txt", operationsBroker, errorBroker);

		// The range is looked up only for records that name one, and it is resolved within the
		// project.
		if (bBean.isHasRange()) {
			BatchCacheManager.cacheRange(bBean.getRangeName(), projectId,
					cultureId, "bmf.object.input.file.cell.txt", cacheBean,
					operationsBroker, errorBroker);

		}
	}


	/**
	 * Get rid of carriage returns and newlines from formula data
	 */
	public static String formatFormulaString(String inString, StringBuilder sb) {
	
		// Blank input, including null as far as Utility.isBlank treats it, yields a single space
		// rather than an empty string.
		if (Utility.isBlank(inString)) {
			return  new String(" ");
		}
	
		// When there is no carriage return or line feed, the same string is returned and sb is
		// left unchanged.
		if (inString.indexOf("\r") == -1 && inString.indexOf("\n") == -1) {
			return inString;
		}
	
		// The caller supplies sb and may reuse it, so it is emptied first to keep earlier contents
		// out of the result.
		sb.setLength(0);
		int len = inString.length();
		for (int i = 0; i < len; i++) {
			String s = inString.substring(i, i + 1);
			// Each CR or LF becomes one space, so the length is kept: "a\r\nb" becomes "a"
			// followed by two spaces and "b".
			if (s.equals("\r") || s.equals("\n")) {
				s = " ";
			}
			sb.append(s);
		}
		return sb.toString();
	}

	/**
	 * Returns null for blank input when blankOK is true, and the fixed text ERROR_VALUE when a
	 * required value is blank. Otherwise it returns the trimmed value, or ERROR_VALUE if the
	 * trimmed value is longer than maxlen. For example, "  abc " gives "abc" with maxlen 3, and
	 * ERROR_VALUE with maxlen 2.
	 */
	public static String getValueNoErrorBroker(String nString, int maxlen,
			boolean blankOK, String column) {
	
		String value = null;
	
		boolean err = false;
		
		if (Utility.isBlank(nString)) {
			if (blankOK) {
				return null;
			} else {
				err = true;
			}
		} else {
			// if this value is not blank check the length
			value = nString.trim();
			int len = value.length();
			if (len > maxlen) {
				err = true;
			}
		}
	
		if (err) {
			value = "ERROR_VALUE";
		}
	
		return value;
	}

	/**
	 * A blank code means ignore the record and returns 5. A non-numeric code, or a number that
	 * BatchOperationsFileIO rejects, returns -1.
	 */
	public static int getOperationCodeNoErrorBroker(String ocString) {
		int operationCode = -1;
		
		if (Utility.isBlank(ocString)) {
			// 5 = ignore this record
			return 5;
		} else {
			// blankOK is false, but blank input has already returned above, so here parsing can
			// fail only on non-numeric text.
			operationCode = getIntegerNoErrorBroker(ocString,false );
			if (!BatchOperationsFileIO.isValidOperationCode(operationCode)) {
				operationCode = -1;
			}
		}
		return operationCode;
	}

	/**
	 * Returns -1 for a required value that is blank and Integer.MAX_VALUE for an optional value
	 * that is blank. Text that is not an integer also returns -1, so callers cannot tell it apart
	 * from a real "-1".
	 */
	public static int getIntegerNoErrorBroker(String nString, boolean blankOK) {

		int value;
		
		if (Utility.isBlank(nString) && !blankOK) {
			return -1;
		}
		
		if (Utility.isBlank(nString)) {
			return Integer.MAX_VALUE;
		}
		
		try {
			// Integer.parseInt does not trim, so " 12" throws and gives -1 while "12" gives 12.
			value = Integer.parseInt(nString);			
		} catch (NumberFormatException nfe) {
			value = -1;
		}

		return value;
	}
	
	/**
	 * Labels follow the value rules with a fixed maximum of 255 characters, so a longer trimmed
	 * label comes back as ERROR_VALUE.
	 */
	public static String getLabelNoErrorBroker(String nString, boolean blankOK,
			String column) {
		String value = getValueNoErrorBroker(nString,
				255, blankOK, column);
		return value;
	}


	private static void cleanupCreate(BatchDataBean dataBean) {
		
	}

	private static void cleanupModify(BatchDataBean dataBean) {

	}
}
