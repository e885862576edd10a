/*
 * Runs the element step of a batch load by reading a CSV data file row by row and creating or
 * modifying elements through the operations broker. processElements picks the create or modify
 * read loop, then drops the scorecard and user data from the data bean. Each row goes through
 * parse, period caching, validation and the database operation. A row-level
 * BatchIgnoreExceptionException is logged and flagged, and reading moves on to the next row; any
 * other failure ends the whole file as an SPMException. The class also has lookup helpers that
 * find elements by id, name, reference number or type label.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.element;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchBrokerUtilBase;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchElementParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchCacheManager;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.util.CSVReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class BatchBrokerUtilElement extends BatchBrokerUtilBase {

	// Logger
	private static Logger logger = Logger.getLogger(BatchBrokerUtilElement.class.getName());
	
	public static void processElements(int operation, File dataFile, String owner, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
	throws SPMException {
		boolean debug = logger.isDebugEnabled();
		// Operation 4 takes the create path and 1 takes the modify path; any other value does
		// nothing, and the cleanup is skipped too.
		if (operation == 4) {
			readloopElementCreate(debug, dataFile, dataBean, operationsBroker, errorBroker);
			cleanupCreate(dataBean);
		} else if (operation == 1) {
			readloopElementModify(debug, dataFile, dataBean, operationsBroker, errorBroker);
			cleanupModify(dataBean);
		}
	}
	
	public static Element getElementFromList(String eid, Element element,
			OperationsObjectBroker operationsBroker,
			String whileString,
			BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException {

		// Returns an element object that 'matches' the incoming id, or null if the two id strings
		// are the same; throws if the incoming element id cannot be found in the database.
		
		if (eid.equals(element.getId())) {
			return null;
		} else {
			// The element-file resource key is passed as the data file label, so a not-found
			// message names the element input file.
			return getElement(eid, operationsBroker, "bmf.object.input.file.element.txt", whileString, errorBroker);
		}

	}
	
	public static Element getElement(String target,
			OperationsObjectBroker operationsBroker,
			String dataFile,
			String whileString,
			BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException {

		boolean err = false;
		Element element = null;
		// Any exception from the lookup is logged and treated the same as a null result.
		try {
			element = operationsBroker.getElementOperation().getElementWithId(target);
		} catch(Exception e) {
			logger.error(e);
			err = true;
		}
		if (err || element == null) {
			// The not-found exception is built only to produce its message, then rethrown as
			// BatchIgnoreExceptionException so the caller can skip just the current row.
			try {
				throw new BatchObjectNotFoundException(dataFile, "bmf.header.element.id.txt", whileString, errorBroker.getCurrentLineNumber());
			} catch(BatchObjectNotFoundException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException(bonf.getMessage());
			}
		}
		return element;
	}
	
	private static void readloopElementModify(boolean debug, File dataFile, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
	throws SPMException {
		
		CSVReader csvReader = null;
		// Starts at 2 because the first physical line is the header, which is read and discarded
		// before the loop.
		int lineNumber = 2;
		String tokensString = null;
		String inputFile = null;
		// Clears the per-run period cache so cacheObjects starts fresh for this file.
		BatchCacheManager.clearCache(dataBean.getCacheBean());
		if (debug) {
			inputFile = RB.getString("bmf.object.input.file.element.txt");
			tokensString = RB.getString("bmf.imsg.token.list.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
		}
		
		List scorecardsInDatabase;
		String emsg;
		try {
			// The error writer is set up before any row is read, since writeError is called from
			// the per-row catch.
			errorBroker.setOutputWriter(1, dataBean.getInputEncoding());
			// All scorecards of the project are loaded once, before the rows, and stored on the
			// data bean for per-row processing to use.
			scorecardsInDatabase = operationsBroker.getScorecardLiteOperation().getAllScorecardsForProjectId(dataBean.getProjectArg().getProject().getId());
			dataBean.getScorecardData().setScorecardDataInDatabase(scorecardsInDatabase);
			csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
			// First line is the header row
			String[] tok = csvReader.readNext();
			tok = csvReader.readNext();
			while (tok != null) {
				if (debug) {
					logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.parse.fmt", inputFile, Integer.toString(lineNumber)));
					logger.debug(dumpTokens(tok, tokensString));
				}
				try {
					errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);
					processElementModify(debug, tok, dataBean.getSpmUsers(), dataBean, operationsBroker, errorBroker);
				} catch(BatchIgnoreExceptionException bie) {
					errorBroker.writeError();
					BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
					logger.debug(bie.getMessage());
				}
				tok = csvReader.readNext();
				lineNumber++;
			}
		} catch(UnsupportedEncodingException uce) {
			logger.error(uce);
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt", dataBean.getInputEncoding());
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			throw new SPMException();
		} catch(OutOfMemoryError oome) {
			logger.error(oome);
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt", RB.getString("bmf.object.input.file.element.txt"), Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			// In this loop, whole-file failures set return code 3 on the data bean.
			dataBean.setRC(3);
			throw new SPMOutOfMemoryException(emsg);
		} catch(BatchDataParseException bdpe) {
			logger.error(bdpe);
			BatchOperationsUtil.logMessage(bdpe.getMessage(), operationsBroker.getOutputFileBroker());
			dataBean.setRC(3);
			throw new SPMException();
		} catch(Exception e) {
			logger.error(e);
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt", RB.getString("bmf.object.input.file.element.txt"), Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			dataBean.setRC(3);
			throw new SPMException(emsg);
		} finally {
			scorecardsInDatabase = null;
			BatchOperationsUtil.closeReader(csvReader);
		}
		
	}

	private static void readloopElementCreate(boolean debug, File dataFile, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
	throws SPMException {

		CSVReader csvReader = null;
		int lineNumber = 2;
		String tokensString = null;
		String inputFile = null;
		// Get the containing project id
		String projectId = dataBean.getProjectArg().getProject().getId();
		BatchCacheManager.clearCache(dataBean.getCacheBean());
		Map spmUsers = dataBean.getSpmUsers();
		if (debug) {
			inputFile = RB.getString("bmf.object.input.file.element.txt");
			tokensString = RB.getString("bmf.imsg.token.list.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
		}

		String emsg;
		try {
			errorBroker.setOutputWriter(1, dataBean.getInputEncoding());
			csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
			// First line is the header row
			String[] tok = csvReader.readNext();
			// The first readNext consumed the header, so this is the first data row; an empty or
			// header-only file never enters the loop.
			tok = csvReader.readNext();
			while (tok != null) {
				if (debug) {
					logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.parse.fmt", inputFile, Integer.toString(lineNumber)));
					logger.debug(dumpTokens(tok, tokensString));
				}
				try {
					errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);
					processElementCreate(debug, tok, dataBean, spmUsers, projectId, operationsBroker, errorBroker);
				} catch(BatchIgnoreExceptionException bie) {
					errorBroker.writeError();
					BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
					logger.debug(bie.getMessage());
				}
				tok = csvReader.readNext();
				lineNumber++;
			}
		} catch(UnsupportedEncodingException uce) {
			logger.error(uce);
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt", dataBean.getInputEncoding());
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			// Unlike the modify loop, failures here mark the run through flagForError rather than
			// setting the return code directly.
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException();
		} catch(OutOfMemoryError oome) {
			logger.error(oome);
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt", RB.getString("bmf.object.input.file.element.txt"), Integer.toString(lineNumber));
			BatchOperationsUtil.flagForError(dataBean);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			throw new SPMOutOfMemoryException(emsg);
		} catch(BatchDataParseException bdpe) {
			logger.error(bdpe);
			BatchOperationsUtil.logMessage(bdpe.getMessage(), operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException();
		} catch(Exception e) {
			logger.error(e);
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt", RB.getString("bmf.object.input.file.element.txt"), Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException(emsg);
		} finally {
			BatchOperationsUtil.closeReader(csvReader);
		}

		// Reached only when the whole file was read without a file-level exception.
		if (debug) {
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.end.fmt", RB.getString("bmf.object.input.file.element.txt")));
		}

	}

	private static void processElementModify(boolean debug, String[] tok,
			Map users,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException, SPMException {

		// The first token holds the row's operation code. Rows whose code is 5 are skipped, and no
		// error is recorded for them.
		int operationCode = BatchOperationsFileIO.getOperationCode("bmf.object.type.element.txt", tok[0], "bmf.header.operation.code.txt", errorBroker);
		if (operationCode != 5) {
			BatchElementBean bBean = BatchElementFileIO.parseModifyElementData(debug, tok, operationCode, dataBean, operationsBroker, errorBroker);
			// Periods are cached before validation and the database change, so those later steps
			// run with the row's period objects already in the cache.
			cacheObjects(bBean, dataBean, errorBroker);
			BatchElementFileIO.additionalValidationModify(bBean, users, dataBean, operationsBroker, errorBroker);
			operationsBroker.getBMFElementOperation().modifyElements(debug, bBean, dataBean, operationsBroker, errorBroker);
			// Permissions are processed only when the parsed row changed them, and only after the
			// element itself was modified.
			if (bBean.isPermissionsModified()) {
				BatchOperationsSecurityPermissions.processObjectPermissions(1, bBean, dataBean, operationsBroker, errorBroker);
			}
			// The bean is stored under its id when the row is id-based, or else under its
			// reference number. A later row with the same key replaces it.
			if (bBean.isGuidBased()) {
				dataBean.getElementData().saveElement(bBean.getId(), bBean);
			} else {
				dataBean.getElementData().saveElement(bBean.getRefNumber(), bBean);
			}
			// Resets the token length recorded for the row once the row has been handled without
			// error.
			errorBroker.setCurrentTokenLength(-1);
		}

	}

	private static void processElementCreate(boolean debug, String[] tok, BatchDataBean dataBean,
			Map spmUsers,
			String projectId,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException, SPMException {

		// Same order as the modify path: parse, cache periods, validate, then create. It has no
		// operation-code skip, no permission step and no save to element data.
		BatchElementBean bBean = BatchElementFileIO.parseNewElementData(debug, tok, dataBean, operationsBroker, errorBroker);
		cacheObjects(bBean, dataBean, errorBroker);
		BatchElementFileIO.additionalValidationCreate(bBean, dataBean, spmUsers, operationsBroker, errorBroker);
		operationsBroker.getBMFElementOperation().createElements(debug, bBean, dataBean, operationsBroker, errorBroker);
		errorBroker.setCurrentTokenLength(-1);
	}

	private static void cacheObjects(BatchElementBean bBean, BatchDataBean dataBean,
			BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException {
		BatchCacheBean cacheBean = dataBean.getCacheBean();
		// Rows with operation code 2 skip period caching. All other rows cache the period type by
		// name and then the start and end periods, and each call gets the current line number for
		// its error messages.
		if (bBean.getOperationCode() != 2) {
			BatchCacheManager.cachePeriodTypeByPeriodName(bBean.getPeriodName(), "bmf.object.input.file.element.txt", errorBroker.getCurrentLineNumber(), cacheBean);
			BatchCacheManager.cacheTimePeriod1(bBean.getStartPeriod(), "bmf.object.input.file.element.txt", errorBroker.getCurrentLineNumber(), "bmf.header.period.start.txt", cacheBean);
			BatchCacheManager.cacheTimePeriod2(bBean.getEndPeriod(), "bmf.object.input.file.element.txt", errorBroker.getCurrentLineNumber(), "bmf.header.period.end.txt", cacheBean);
		}
	}
	
	public static List getElementsForContainer(OperationsObjectBroker operationsBroker, String containerId, String whileString)
	throws BatchObjectNotFoundException {

		// Any failure of the container query is logged and rethrown as
		// BatchObjectNotFoundException with a generic list error message that includes
		// whileString.
		try {
			List elements = operationsBroker.getElementOperation().getElementsForContainerId(containerId);
			return elements;
		} catch(Exception e) {
			logger.error(e);
			String listProblem = BatchOperationsUtil.generateErrorMsg("bmf.emsg.list.get.fmt", "bmf.object.type.elements.txt");
			throw new BatchObjectNotFoundException(BatchOperationsUtil.generateErrorMsg("bmf.emsg.error.generic.fmt", listProblem, whileString, ""));
		}
		
	}

	public static BatchElementBean getElementBeanByRefnum(int referenceNumber, ArrayList elementBeans) {
		
		// A null or empty list gives null without iterating.
		if (elementBeans == null || elementBeans.isEmpty()) { return null; }
		BatchElementBean eBean = null;
		Iterator iter = elementBeans.iterator();
		boolean found = false;
		// Linear scan that stops at the first bean whose reference number matches. For refs [3, 7,
		// 7] and target 7, the bean at index 1 is returned; if nothing matches, null is returned
		// even though eBean holds the last bean.
		while (iter.hasNext() && !found) {
			eBean = (BatchElementBean) iter.next();
			int refnum = eBean.getRefNumber();
			if (refnum == referenceNumber) { found = true; }
		}
		if (found) { return eBean; }
		return null;

	}
	
	public static String getElementTypeIdFromLabel(String target, List elementTypes, String cultureId) {
		
		ElementType elementType = null;
		boolean found = false;
		Iterator iter = elementTypes.iterator();
		// Compares the type's name in the given culture with target, ignoring case, and returns
		// the id of the first match, or null when none matches.
		while (iter.hasNext() && !found) {
			elementType = (ElementType) iter.next();
			if (elementType.getNameForCultureId(cultureId).equalsIgnoreCase(target)) { found = true; }
		}
		if (!found) { return null;}
		return elementType.getId();
		
	}

	// Get element row detail from database
	public static BatchElementBean getElementDataFromDatabase(String elementName, String scorecardId, String elementTypeId,
			String cultureId, String dataFileType, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException {

		BatchElementBean eBean = null;
		Element element;
		try {
			element = getElementByName(elementName, scorecardId, elementTypeId, cultureId, operationsBroker, errorBroker);
			// A missing element gives a null bean rather than an exception.
			if (element != null) {
				eBean = new BatchElementBean();
				eBean.setId(element.getId());
				eBean.setElementName(element.getNameForCultureId(cultureId));
				// Values taken from the database are id-based for both the element and its
				// container, and the period fields are ids rather than names.
				eBean.setGuidBased(true);
				eBean.setContainerGuidBased(true);
				eBean.setPeriodTypeId(element.getPeriodType());
				eBean.setStartPeriodId(element.getFromPeriodId());
				eBean.setEndPeriodId(element.getToPeriodId());
				eBean.setElementTypeId(element.getElementTypeId());
			}
			return eBean;
		} catch(Exception e) {
			logger.error(e.getMessage());
			throw new BatchIgnoreExceptionException(dataFileType, errorBroker.getCurrentLineNumber(), e.getMessage());
		}
		
	}
	
	// Get the data from the database
	public static Element getElementByName(String elementName, String scorecardId, String elementTypeId, String cultureId,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
	throws BatchElementParseException {
		
		Element element = null;
		boolean found = false;
		try {
			// The label query can return candidates that are not exact matches, so each one is
			// checked again below.
			List elements = operationsBroker.getElementOperation().getElementsForLabel(cultureId, elementName, elementTypeId, scorecardId);
			Iterator iter = elements.iterator();
			while (iter.hasNext() && !found) {
				element = (Element) iter.next();
				// Keeps the first element whose culture-specific name equals elementName, ignoring
				// case; "revenue" matches "Revenue".
				if (element.getNameForCultureId(cultureId).equalsIgnoreCase(elementName)) { found = true; }
			}
		} catch(Exception e) {
			logger.error(e.getMessage());
			throw new BatchElementParseException(RB.getString("bmf.emsg.value.element.parse.txt"));
		}
		if (found) { return element; } else { return null; }
		
	}
	
	/**
	 * Releases the scorecard data and user map held on the data bean once the create run is over.
	 */
	private static void cleanupCreate(BatchDataBean dataBean) {
		dataBean.setScorecardData(null);
		dataBean.setSpmUsers(null);
	}
	
	/**
	 * Releases the same two references after a modify run as cleanupCreate does after a create
	 * run.
	 */
	private static void cleanupModify(BatchDataBean dataBean) {
		dataBean.setScorecardData(null);
		dataBean.setSpmUsers(null);
	}
	
}
