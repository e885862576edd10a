package com.ralnoro.solutions.spm.core.persistence.batch.attribute;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchBrokerUtilBase;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchCacheManager;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.AbstractElementAttribute;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.util.CSVReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class BatchBrokerUtilAttribute extends BatchBrokerUtilBase {

	private static Logger logger = Logger
			.getLogger(BatchBrokerUtilAttribute.class.getName());

	// ********** Primary Process Methods

	/**
	 * Process the Attribute(s) listed in the supplied data file
	 * based on the supplied operation and the processing parameters
	 * (either dataBean or operationsBroker).
	 */
	public static void processAttributes(
			int operation, File dataFile, String owner, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws SPMException {

		boolean debug = logger.isDebugEnabled();
		// Operation 4 runs the create loop and 1 runs the modify loop; any other code does nothing
		// and runs no cleanup.
		if (operation == 4) {
			readloopAttributeCreate(debug, dataFile, dataBean,
					operationsBroker, errorBroker);
			// Cleanup runs only when the loop returns normally; if it throws, the scorecard data
			// and cached attributes stay set on dataBean.
			cleanupCreate(dataBean);
		} else if (operation == 1) {
			readloopAttributeModify(debug, dataFile, dataBean,
					operationsBroker, errorBroker);
			cleanupModify(dataBean);
		}
	}

	/**
	 * Build an element attribute bean for the given category, element and attribute,
	 * labelled with the attribute's name in the default language.
	 */
	public static BatchElementAttributeBean createAttributeBean(int category, BatchElementBean eBean,
			Attribute attribute, String defaultLanguageId) {
		BatchElementAttributeBean bBean = new BatchElementAttributeBean();
		bBean.setCategory(category);
		bBean.setId(eBean.getId());
		bBean.setElementName(eBean.getElementName());
		bBean.setContainerName(eBean.getContainerName());
		bBean.setLabel(attribute.getNameForCultureId(defaultLanguageId));
		return bBean;
	}

	// ********** Create Attribute Methods

	/**
	 * General method for looping through the Attribute data for processing
	 * Assumes the File supplied in dataFile has already been OK'd by the
	 * OperationObjectDelegate.
	 */
	private static void readloopAttributeModify(boolean debug, File dataFile,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws SPMException {

		CSVReader csvReader = null;
		// Counting starts at 2 because line 1 is the header row, so error messages give the row's
		// line in the file.
		int lineNumber = 2;
		String[] tok = null;
		String tokensString = null;
		String inputFile = null;
		// Attribute data, the cache and the current element type are reset first so state left by
		// an earlier file cannot match rows from this one.
		dataBean.setAttributeData(new ArrayList());
		BatchCacheManager.clearCache(dataBean.getCacheBean());
		dataBean.setCurrentElementTypeId(null);
		String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();
		
		if (debug) {
			inputFile = RB.getString("bmf.object.input.file.attribute.txt");
			tokensString = RB.getString("bmf.imsg.token.list.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.read.start.fmt",
					RB.getString("bmf.object.input.file.attribute.txt")));
		}
		try {
			// The error output writer must be ready before any row is read, because the row loop
			// writes ignorable errors through it.
			errorBroker.setOutputWriter(2, dataBean.getInputEncoding());
			csvReader = new CSVReader(new FileInputStream(dataFile),
					dataBean.getInputEncoding());

			// The first row is read and dropped as the header; an empty file gives null on the
			// next read and skips the loop.
			tok = csvReader.readNext(); // Read header row first, toss it
			// then process the rest of the File
			tok = csvReader.readNext();
			while (tok != null) {
				if (debug) {
					logger.debug(BatchOperationsUtil.generateInfoMsg(
							"bmf.imsg.parse.fmt", inputFile, Integer
									.toString(lineNumber)));
					logger.debug(dumpTokens(tok, tokensString));
				}
				try {
					// The broker records the row and line before processing so any error written
					// for this row names the right place.
					errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);
					// Now do the actual processing
					processAttributeModify(debug, tok, cultureId, dataBean, operationsBroker, errorBroker);
				} catch (BatchIgnoreExceptionException bie) {
					errorBroker.writeError();
					BatchOperationsUtil.logMessage(bie.getMessage(),
							operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
					// Debug tracing in the event that the user has chosen to ignore errors
					logger.debug(bie.getMessage());
				}				
				// The next row is read before the counter moves, so lineNumber always matches tok
				// at the top of the loop.
				tok = csvReader.readNext();
				lineNumber++;
			}
		} catch (UnsupportedEncodingException uce) {
			String emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unsupported.encoding.txt", dataBean.getInputEncoding());
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			logger.error(emsg, uce);
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException();
		} catch (OutOfMemoryError oome) {
			String emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.out.of.memory.processing.fmt.txt", RB
							.getString("bmf.object.input.file.attribute.txt"),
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
			String emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unexpected.processing.fmt.txt", RB
							.getString("bmf.object.input.file.attribute.txt"),
					Integer.toString(lineNumber));
			logger.error(emsg, e);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException();
		} finally {
			BatchOperationsUtil.closeReader(csvReader);
		}
	}

	/**
	 * General method for looping through the Attribute data for processing
	 * Assumes the File supplied in dataFile has already been OK'd by the
	 * OperationObjectDelegate.
	 */
	private static void readloopAttributeCreate(boolean debug, File dataFile,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws SPMException {

		CSVReader csvReader = null;
		int lineNumber = 2;
		boolean didOne = false;
		String[] tok = null;
		String tokensString = null;
		String inputFile = null;
		dataBean.setAttributeData(new ArrayList());
		BatchCacheManager.clearCache(dataBean.getCacheBean());
		String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();
		dataBean.setCurrentElementTypeId(null);
		
		if (debug) {
			inputFile = RB.getString("bmf.object.input.file.attribute.txt");
			tokensString = RB.getString("bmf.imsg.token.list.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.read.start.fmt", inputFile));
		}
		try {
			errorBroker.setOutputWriter(2, dataBean.getInputEncoding());
			csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());

			tok = csvReader.readNext(); // Read header row first, toss it
			// then process the rest of the File
			tok = csvReader.readNext();
			while (tok != null) {
				// Set for any data row, even one that later fails, so the warning below fires only
				// when the file has no rows past the header.
				didOne = true;
				if (debug) {
					logger.debug(BatchOperationsUtil.generateInfoMsg(
							"bmf.imsg.parse.fmt", inputFile, Integer
									.toString(lineNumber)));
					logger.debug(dumpTokens(tok, tokensString));
				}

				try {
					errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);
					// Now do the actual processing
					processAttributeCreate(debug, tok, cultureId, dataBean, operationsBroker, errorBroker);
				} catch (BatchIgnoreExceptionException bie) {
					errorBroker.writeError();
					BatchOperationsUtil.logMessage(bie.getMessage(),
							operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
					// Debug tracing in the event that the user has chosen to ignore errors
					logger.debug(bie.getMessage());
				}
				tok = csvReader.readNext();
				lineNumber++;
			}
		} catch (UnsupportedEncodingException uce) {
			String emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unsupported.encoding.txt", dataBean.getInputEncoding());
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			logger.error(emsg, uce);
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException();
		} catch (OutOfMemoryError oome) {
			String emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.out.of.memory.processing.fmt.txt", RB
							.getString("bmf.object.input.file.attribute.txt"),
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
			String emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unexpected.processing.fmt.txt", RB
							.getString("bmf.object.input.file.attribute.txt"),
					Integer.toString(lineNumber));
			logger.error(emsg, e);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			// Unlike the modify loop, the create loop passes the message into the thrown
			// exception.
			throw new SPMException(emsg);
		} finally {
			BatchOperationsUtil.closeReader(csvReader);
		}
		// An empty file is only a warning here and is not flagged as an error on dataBean.
		if (!didOne) {
			logger.warn(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.read.nothing.fmt",
					RB.getString("bmf.object.input.file.attribute.txt")));
		}
		if (debug) {
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.read.end.fmt",
					RB.getString("bmf.object.input.file.attribute.txt")));
		}
	}


	/**
	 * Handle Attribute modify processing.
	 * @param debug
	 * @param tok
	 * @param cultureId
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException
	 */
	private static void processAttributeModify(boolean debug, String[] tok, String cultureId,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {

		int operationCode = BatchOperationsFileIO
		.getOperationCode("bmf.object.type.attribute.txt", tok[0],
				"bmf.header.operation.code.txt", errorBroker);
		// Operation code 5 rows are read but neither validated nor applied.
		if (operationCode == 5) {
			// Rows with operation code 5 are skipped.
		} else {

			BatchElementAttributeBean bBean = BatchAttributeFileIO
						.parseModifyElementAttributeData(debug, tok, operationCode, dataBean,
								operationsBroker, errorBroker);
			// The element must be cached before validation and the modify call, which depend on it
			// through the cache bean.
			cacheObjects(bBean, "bmf.header.element.id.txt", dataBean, operationsBroker,
					errorBroker);
			BatchAttributeFileIO.additionalValidationModify(bBean, operationCode,
					cultureId, dataBean, operationsBroker, errorBroker);
			operationsBroker.getBMFElementAttrOperation()
					.modifyElementAttributes(debug, bBean, cultureId, dataBean,
							operationsBroker, errorBroker);
			// The token length is reset to -1 only after a row succeeds; a row that throws leaves
			// it as last set.
			errorBroker.setCurrentTokenLength(-1);
		}
	}

	/**
	 * Handle Attribute creation processing.
	 * Parse the tokens, process the token data, then make the BMF call to add
	 * the Attribute.
	 *
	 * @param debug
	 * @param tok
	 * @param cultureId
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException
	 */
	private static void processAttributeCreate(boolean debug, String[] tok, String cultureId,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {

		BatchElementAttributeBean bBean = BatchAttributeFileIO
				.parseNewElementAttributeData(debug, tok, dataBean, operationsBroker,
						errorBroker);
		// In create rows the element is named by a reference number header rather than an element
		// ID.
		cacheObjects(bBean, "bmf.header.element.refnum.txt", dataBean, operationsBroker,
					errorBroker);
		BatchAttributeFileIO.additionalValidationCreate(bBean, cultureId, dataBean,
				operationsBroker, errorBroker);
		operationsBroker.getBMFElementAttrOperation()
				.createElementAttributes(debug, bBean, cultureId, dataBean,
						operationsBroker, errorBroker);
		errorBroker.setCurrentTokenLength(-1);
	}

	// ********** General Attribute Methods

	/**
	 * Determine the attribute category from the type of the element attribute;
	 * link/email attributes are told apart by the attribute's type element type ID.
	 * Returns -1 if no category applies.
	 *
	 * @param attr
	 * @param attribute
	 */
	public static int getAttributeCategory(AbstractElementAttribute attr, Attribute attribute) {
		if (attr.isDateType()) {
			return 3;
		} else if (attr.isKeyType()) {
			return 5;
		} else if (attr.isLinkEmailType()) {
			// A link or email attribute whose type ID is "EMAIL", in any case, is category 2;
			// every other type ID gives 4. A null type ID here would throw.
			String attrType = attribute.getTypeElementTypeId().toUpperCase();
			if (attrType.equals("EMAIL")) {
				return 2;	
			}
			return 4;
		} else if (attr.isTextType()) {
			return 1;
		}
		return -1;
	}
	/**
	 * Create the AbstractElementAttribute object for the category/ element ID/ attribute ID
	 * combination. Use the category to determine the specific type of
	 * AbstractElementAttribute object required.
	 *
	 * @param category
	 * @param elementId
	 * @param attributeId
	 * @param languageId
	 * @param instanceId
	 * @param whileString
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	public static AbstractElementAttribute getElementAttribute(int category, String elementId, String attributeId, String languageId, String instanceId,
			String whileString, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {

		// Category numbers match those from getCategoryForString: 1 text, 2 email, 3 date, 4 link,
		// 5 element type.
		switch (category) {
			case 5:
				return BatchElementTypeAttributeUtil
					.getElementTypeAttribute(elementId, attributeId, languageId, instanceId, whileString,
							operationsBroker, errorBroker);
			case 3:
				return BatchDateAttributeUtil.getDateAttribute(elementId,
						attributeId, languageId, whileString, operationsBroker,
						errorBroker);
			case 2:
				return BatchEmailAttributeUtil.getEmailAttribute(elementId, attributeId, languageId, instanceId,
						whileString, operationsBroker, errorBroker);
			case 4:
				return BatchLinkAttributeUtil.getLinkAttribute(elementId,
						attributeId, languageId, whileString, operationsBroker,
						errorBroker);
			case 1:
				return BatchTextAttributeUtil.getTextAttribute(elementId,
						attributeId, languageId, instanceId, whileString, operationsBroker,
						errorBroker);
		}
		// Any other category, including -1, gives null, which callers must check for.
		return null;
	}


	/**
	 * Cache the Element objects used in processing the Attribute objects.
	 *
	 * @param bBean
	 * @param elementHeader
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void cacheObjects(BatchElementAttributeBean bBean,
			String elementHeader, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {

		BatchCacheBean cacheBean = dataBean.getCacheBean();
		// Refnum-based rows look the element up in the element data read earlier in this batch;
		// GUID-based rows cache by ID directly.
		if (!bBean.isGuidBased()) {
			int refnum = bBean.getElementRefNumber();
			// The lookup is skipped when the refnum equals the cached one, so consecutive rows for
			// the same element reuse the cache.
			if (cacheBean.getCachedElementReferenceNumber() != refnum) {
				// refnum doesn't match cached refnum, get the element from the
				// element data (cached when element read in )
				BatchElementBean eBean = dataBean.getElementData().getElement(
						refnum);
				if (eBean != null) {
					// cache the element under its ID and refnum
					String elementId = eBean.getId();
					BatchCacheManager.cacheElement(elementId, refnum,
							cacheBean, "bmf.object.input.file.attribute.txt",
							elementHeader, operationsBroker, errorBroker);
				} else {
					// An unknown refnum is reported through the error broker instead of being
					// cached.
					BatchCacheManager.issueElementError(
							"bmf.object.input.file.attribute.txt",
							elementHeader, errorBroker);
				}
			}
		} else {
			String elementId = bBean.getElementId();
			BatchCacheManager.cacheElement(elementId, cacheBean,
					"bmf.object.input.file.cell.txt", elementHeader,
					operationsBroker, errorBroker);
		}
	}

	/**
	 * Cleanup after Attribute
	 *
	 * @param dataBean
	 */
	private static void cleanupCreate(BatchDataBean dataBean) {
		// Both references are dropped so the memory they hold can be reclaimed after the file is
		// done.
		dataBean.setScorecardData(null);
		dataBean.setCurrentAttributes(null);
	}

	/**
	 * Clean up after Attribute
	 *
	 * @param dataBean
	 */
	private static void cleanupModify(BatchDataBean dataBean) {
		// reset references to scorecard/element structures, then let GC take care of them
		dataBean.setScorecardData(null);
		dataBean.setCurrentAttributes(null);
	}

}
