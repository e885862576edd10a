/*
 * Reads a CSV attribute batch file row by row and creates or modifies element attributes from it.
 * processAttributes runs the create loop for operation 4 and the modify loop for operation 1. Each
 * loop resets the data bean's attribute data, cache and current element type, then skips the
 * header row. Each data row is parsed by the BatchAttributeFileIO class for the bean's input
 * version, its element is cached, the row is validated and then handed to
 * BatchElementAttributeBuilder. A failing row goes to the error file and the run continues, but
 * any other failure aborts the whole file as an SPMException. The public helpers map an
 * attribute's type flags to categories 1 to 5, look up the attribute for a category, and build
 * attribute beans.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.attribute;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.util.BatchDateAttributeUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.util.BatchElementTypeAttributeUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.util.BatchEmailAttributeUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.util.BatchLinkAttributeUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.util.BatchTextAttributeUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.v54.BatchAttributeFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchCacheManager;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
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

public class BatchBrokerUtilAttribute {

	private static Logger logger = Logger
			.getLogger(BatchBrokerUtilAttribute.class.getName());

	// ## constants
	public static final int DFILE_POS_OPCODE_MOD = 0;

	/**
	 * Any operation other than 4 or 1 does nothing. Cleanup runs only when the read loop returns
	 * normally; if the loop throws, the scorecard data and current attributes stay set on the data
	 * bean.
	 */
	public static void processAttributes(final int operation,
			final File dataFile, final String owner,
			BatchDataBean dataBean,
			final OperationsObjectBroker operationsBroker,
			final BatchOperationsErrorBroker errorBroker) throws SPMException {

		// Read once and passed down so the parse and build calls do not each query the logger.
		final boolean debug = logger.isDebugEnabled();

		if (operation == 4) {
			readloopAttributeCreate(debug, dataFile, dataBean, operationsBroker,
					errorBroker);
			cleanupCreate(dataBean);
		} else if (operation == 1) {
			readloopAttributeModify(debug, dataFile, dataBean, operationsBroker,
					errorBroker);
			cleanupModify(dataBean);
		}
	}

	private static void readloopAttributeModify(final boolean debug,
			final File dataFile, BatchDataBean dataBean,
			final OperationsObjectBroker operationsBroker,
			final BatchOperationsErrorBroker errorBroker) throws SPMException {

		CSVReader csvReader = null;
		String[] tok;
		String emsg;
		int lineNumber = 2;
		String inputFile = null;

		// The attribute list, element cache and current element type are reset together so nothing
		// cached by an earlier run carries over to this file.
		dataBean.setAttributeData(new ArrayList());
		BatchCacheManager.clearCache(dataBean.getCacheBean());
		dataBean.setCurrentElementTypeId(null);

		String cultureId = dataBean.getTemplateArg().getTemplate()
				.getDefaultCultureId();

		if (debug) {
			inputFile = RB
					.getString("bmf.object.input.file.attribute.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.read.start.fmt",
					RB
							.getString("bmf.object.input.file.attribute.txt")));
		}

		try {
			// Point writes at the error file
			errorBroker
					.setOutputFileIndex(2);

			// Read in the file using a csv reader
			csvReader = new CSVReader(new FileInputStream(dataFile), dataBean
					.getInputEncoding());
			// Skip the header line
			tok = csvReader.readNext();
			// This second read gets the first data row; a file holding only a header gives null
			// here and the loop body never runs.
			tok = csvReader.readNext();

			while (tok != null) {
				if (debug) {
					logger.debug(BatchOperationsUtil.generateInfoMsg(
							"bmf.imsg.parse.fmt",
							inputFile, Integer.toString(lineNumber)));

					logger.debug(BatchTokenUtil.dumpTokens(tok));
				}

				// Only BatchIgnoreExceptionException is handled per row: the row is written to the
				// error file, the bean is flagged and reading goes on. Any other exception leaves
				// the loop and is handled by the outer catches, which end the file.
				try {
					// The current tokens and line number are set before processing, so a later
					// writeError reports this row.
					errorBroker.setCurrentItems(tok, lineNumber,
							2);
					processAttributeModify(debug, tok, cultureId, dataBean,
							operationsBroker, errorBroker);
				} catch (BatchIgnoreExceptionException bie) {
					errorBroker.writeError();
					BatchOperationsUtil.logMessage(bie.getMessage(),
							operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
					logger.debug(bie.getMessage());
				}

				tok = csvReader.readNext();
				// Incremented after the read, so lineNumber always matches the row held in tok.
				lineNumber++;
			}

		} catch (UnsupportedEncodingException uce) {
			emsg = BatchOperationsUtil
					.generateErrorMsg(
							"bmf.emsg.unsupported.encoding.txt",
							dataBean.getInputEncoding());
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			logger.error(emsg, uce);
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException();
		} catch (OutOfMemoryError oome) {
			emsg = BatchOperationsUtil
					.generateErrorMsg(
							"bmf.emsg.out.of.memory.processing.fmt.txt",
							RB
									.getString("bmf.object.input.file.attribute.txt"),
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
		} catch (Exception e) {
			emsg = BatchOperationsUtil
					.generateErrorMsg(
							"bmf.emsg.unexpected.processing.fmt.txt",
							RB
									.getString("bmf.object.input.file.attribute.txt"),
							Integer.toString(lineNumber));
			logger.error(emsg, e);
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException();
		} finally {
			BatchOperationsUtil.closeReader(csvReader);
		}
	}

	private static void readloopAttributeCreate(final boolean debug,
			final File dataFile, BatchDataBean dataBean,
			final OperationsObjectBroker operationsBroker,
			final BatchOperationsErrorBroker errorBroker) throws SPMException {

		CSVReader csvReader = null;
		String[] tok;
		String emsg;
		int lineNumber = 2;
		// Set once a data row has been read, even if that row then fails, so the warning below
		// fires only for a file with no data rows.
		boolean didOne = false;
		String inputFile = null;

		dataBean.setAttributeData(new ArrayList());
		BatchCacheManager.clearCache(dataBean.getCacheBean());

		String cultureId = dataBean.getTemplateArg().getTemplate()
				.getDefaultCultureId();

		dataBean.setCurrentElementTypeId(null);

		if (debug) {
			inputFile = RB
					.getString("bmf.object.input.file.attribute.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.read.start.fmt",
					inputFile));
		}
		try {
			// Point writes at the error file
			errorBroker
					.setOutputFileIndex(2);

			// Read in the file using a csv reader
			csvReader = new CSVReader(new FileInputStream(dataFile), dataBean
					.getInputEncoding());
			// Skip the header line
			tok = csvReader.readNext();
			tok = csvReader.readNext();

			while (tok != null) {
				didOne = true;
				if (debug) {
					logger.debug(BatchOperationsUtil.generateInfoMsg(
							"bmf.imsg.parse.fmt",
							inputFile, Integer.toString(lineNumber)));

					logger.debug(BatchTokenUtil.dumpTokens(tok));
				}

				try {
					errorBroker.setCurrentItems(tok, lineNumber,
							2);
					processAttributeCreate(debug, tok, cultureId, dataBean,
							operationsBroker, errorBroker);
				} catch (BatchIgnoreExceptionException bie) {
					errorBroker.writeError();
					BatchOperationsUtil.logMessage(bie.getMessage(),
							operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
					logger.debug(bie.getMessage());
				}

				tok = csvReader.readNext();
				lineNumber++;
			}

		} catch (UnsupportedEncodingException uce) {
			emsg = BatchOperationsUtil
					.generateErrorMsg(
							"bmf.emsg.unsupported.encoding.txt",
							dataBean.getInputEncoding());
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			logger.error(emsg, uce);
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException();
		} catch (OutOfMemoryError oome) {
			emsg = BatchOperationsUtil
					.generateErrorMsg(
							"bmf.emsg.out.of.memory.processing.fmt.txt",
							RB
									.getString("bmf.object.input.file.attribute.txt"),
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
		} catch (Exception e) {
			emsg = BatchOperationsUtil
					.generateErrorMsg(
							"bmf.emsg.unexpected.processing.fmt.txt",
							RB
									.getString("bmf.object.input.file.attribute.txt"),
							Integer.toString(lineNumber));
			logger.error(emsg, e);
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			// Unlike the modify loop, the thrown exception here carries the formatted message.
			throw new SPMException(emsg);
		} finally {
			BatchOperationsUtil.closeReader(csvReader);
		}

		// Reached only after a normal finish, since every catch above rethrows.
		if (!didOne) {
			logger
					.warn(BatchOperationsUtil
							.generateInfoMsg(
									"bmf.imsg.read.nothing.fmt",
									RB
											.getString("bmf.object.input.file.attribute.txt")));
		}

		if (debug) {
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.read.end.fmt",
					RB
							.getString("bmf.object.input.file.attribute.txt")));
		}
	}

	private static void processAttributeModify(final boolean debug,
			final String[] tok, final String cultureId,
			BatchDataBean dataBean,
			final OperationsObjectBroker operationsBroker,
			final BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {

		BatchElementAttributeBean bBean = null;

		// The code is read from column 0; the error broker is passed in so the lookup can report a
		// bad value against the current row.
		int operationCode = BatchOperationsFileIO.getOperationCode(
				"bmf.object.type.attribute.txt",
				tok[DFILE_POS_OPCODE_MOD],
				"bmf.header.operation.code.txt",
				errorBroker);

		// A row with operation code 5 is not parsed, cached, validated or built, so it changes
		// nothing.
		if (operationCode != 5) {
			// Version 1 uses the imported v54 BatchAttributeFileIO and version 2 uses the v53
			// class; both paths run the same steps in the same order.
			switch (dataBean.getVersionIn()) {
			case 1:
				bBean = BatchAttributeFileIO.parseModifyElementAttributeData(
						debug, tok, operationCode, dataBean,
						operationsBroker, errorBroker);
				// Caching needs the element reference number or id that parsing has just set on
				// the bean, so it comes after the parse and before the extra validation and the
				// build.
				cacheObjects(
						bBean,
						"bmf.header.element.id.txt",
						dataBean, operationsBroker, errorBroker);

				BatchAttributeFileIO.additionalValidationModify(bBean,
						operationCode, cultureId, dataBean,
						operationsBroker, errorBroker);
				break;

			case 2:
				bBean = com.ralnoro.solutions.spm.core.persistence.batch.attribute.v53.BatchAttributeFileIO.parseModifyElementAttributeData(
						debug, tok, operationCode, dataBean,
						operationsBroker, errorBroker);
				cacheObjects(
						bBean,
						"bmf.header.element.id.txt",
						dataBean, operationsBroker, errorBroker);

				com.ralnoro.solutions.spm.core.persistence.batch.attribute.v53.BatchAttributeFileIO.additionalValidationModify(bBean,
						operationCode, cultureId, dataBean,
						operationsBroker, errorBroker);
				break;

			}

			BatchElementAttributeBuilder.modifyElementAttributes(debug, bBean,
					cultureId, dataBean, operationsBroker,
					errorBroker);

			// Reset the current token length
			errorBroker.setCurrentTokenLength(-1);
		}
	}

	private static void processAttributeCreate(final boolean debug,
			final String[] tok, final String cultureId,
			BatchDataBean dataBean,
			final OperationsObjectBroker operationsBroker,
			final BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {

		BatchElementAttributeBean bBean = null;

		switch (dataBean.getVersionIn()) {
		// Create rows name their element by reference number, so the refnum header is the one
		// passed for caching errors, where modify rows pass the element id header.
		case 1:
			bBean = BatchAttributeFileIO.parseNewElementAttributeData(debug, tok,
					dataBean, operationsBroker, errorBroker);
			cacheObjects(
					bBean,
					"bmf.header.element.refnum.txt",
					dataBean, operationsBroker, errorBroker);

			BatchAttributeFileIO.additionalValidationCreate(bBean, cultureId,
					dataBean, operationsBroker, errorBroker);
			break;

		case 2:
			bBean = com.ralnoro.solutions.spm.core.persistence.batch.attribute.v53.BatchAttributeFileIO.parseNewElementAttributeData(debug, tok,
					dataBean, operationsBroker, errorBroker);
			cacheObjects(
					bBean,
					"bmf.header.element.refnum.txt",
					dataBean, operationsBroker, errorBroker);

			com.ralnoro.solutions.spm.core.persistence.batch.attribute.v53.BatchAttributeFileIO.additionalValidationCreate(bBean, cultureId,
					dataBean, operationsBroker, errorBroker);
			break;

		}

		BatchElementAttributeBuilder.createElementAttributes(debug, bBean,
				cultureId, dataBean, operationsBroker, errorBroker);

		// Reset the current token length
		errorBroker.setCurrentTokenLength(-1);
	}

	/**
	 * The flags are tested in a fixed order and the first match wins, so an attribute that is both
	 * date type and text type gets 3. Only the link-or-email branch reads attribute: an
	 * upper-cased type id of "email" gives 2 and any other id gives 4. When no flag matches, the
	 * result is -1.
	 */
	public static int getAttributeCategory(final AbstractElementAttribute attr,
			final Attribute attribute) {
		int val = -1;
		if (attr.isDateType()) {
			val = 3;
		} else if (attr.isKeyType()) {
			val = 5;
		} else if (attr.isLinkEmailType()) {
			// In this branch the type id must not be null, or toUpperCase throws a
			// NullPointerException.
			String attrType = attribute.getTypeElementTypeId().toUpperCase();
			if (attrType.equals("EMAIL")) {
				val = 2;
			} else {
				val = 4;
			}
		} else if (attr.isTextType()) {
			val = 1;
		}
		return val;
	}

	/**
	 * Each category goes to its own util class. The date and link lookups take no instanceId, and
	 * dataBean is not read. Any category outside 1 to 5, including -1 from getAttributeCategory,
	 * returns null.
	 */
	public static AbstractElementAttribute getElementAttribute(final int category,
			final String elementId, final String attributeId,
			final String languageId, final String instanceId,
			final String whileString,
			final BatchDataBean dataBean,
			final OperationsObjectBroker operationsBroker,
			final BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

		AbstractElementAttribute attr = null;

		switch (category) {
		case 1:
			attr = BatchTextAttributeUtil.getTextAttribute(elementId,
					attributeId, languageId, instanceId,
					whileString, operationsBroker, errorBroker);
			break;

		case 2:
			attr = BatchEmailAttributeUtil.getEmailAttribute(elementId,
					attributeId, languageId, instanceId,
					whileString, operationsBroker,
					errorBroker);
			break;

		case 3:
			attr = BatchDateAttributeUtil.getDateAttribute(elementId,
					attributeId, languageId, whileString,
					operationsBroker, errorBroker);
			break;

		case 4:
			attr = BatchLinkAttributeUtil.getLinkAttribute(elementId,
					attributeId, languageId, whileString,
					operationsBroker, errorBroker);
			break;

		case 5:
			attr = BatchElementTypeAttributeUtil.getElementTypeAttribute(
					elementId, attributeId, languageId, instanceId,
					whileString, operationsBroker, errorBroker);
			break;
		}

		return attr;
	}

	/**
	 * Loads the row's element into the shared cache bean. A bean that is not GUID based is looked
	 * up by reference number in the batch's element data, and a missing element is reported
	 * through issueElementError. A GUID-based bean is cached directly by its id.
	 */
	private static void cacheObjects(
			final BatchElementAttributeBean bBean,
			final String elementHeader,
			BatchDataBean dataBean,
			final OperationsObjectBroker operationsBroker,
			final BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		BatchCacheBean cacheBean = dataBean.getCacheBean();
		if (!bBean.isGuidBased()) {
			int refnum = bBean.getElementRefNumber();
			// If the cached reference number already matches, the lookup and caching are skipped.
			// For example, rows for refnum 7, 7, 9 cache element 7 once, reuse it for the second
			// row, then cache element 9.
			if (cacheBean.getCachedElementReferenceNumber() != refnum) {
				BatchElementBean eBean = dataBean.getElementData().getElement(
						refnum);
				if (eBean != null) {
					String elementId = eBean.getId();
					BatchCacheManager.cacheElement(elementId, refnum,
							cacheBean,
							"bmf.object.input.file.attribute.txt",
							elementHeader, operationsBroker, errorBroker);
				} else {
					BatchCacheManager
							.issueElementError(
									"bmf.object.input.file.attribute.txt",
									elementHeader, errorBroker);
				}
			}
		} else {
			// No check against the cached element on this branch, so cacheElement is called for
			// every GUID-based row.
			String elementId = bBean.getElementId();
			BatchCacheManager.cacheElement(elementId, cacheBean,
					"bmf.object.input.file.attribute.txt",
					elementHeader, operationsBroker, errorBroker);
		}
	}

	// Run on completion of a create
	private static void cleanupCreate(BatchDataBean dataBean) {
		// Create and modify clear the same two fields; if a run throws first, these fields are not
		// cleared.
		dataBean.setScorecardData(null);
		dataBean.setCurrentAttributes(null);
	}

	// Run on completion of a modify
	private static void cleanupModify(BatchDataBean dataBean) {
		dataBean.setScorecardData(null);
		dataBean.setCurrentAttributes(null);
	}

	/**
	 * The element attribute of the given category, for callers that hold no data bean (the
	 * lookup does not use it).
	 */
	public static AbstractElementAttribute getElementAttribute(int category, String elementId, String attributeId,
			String languageId, String instanceId, String whileString, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		return getElementAttribute(category, elementId, attributeId, languageId, instanceId, whileString, null,
				operationsBroker, errorBroker);
	}

	/**
	 * Build an element attribute bean for the given category, element and attribute,
	 * labelled with the attribute's name in the default language.
	 */
	public static BatchElementAttributeBean createAttributeBean(int category, BatchElementBean eBean,
			Attribute attribute, String defaultLanguageId) {
		BatchElementAttributeBean bBean = new BatchElementAttributeBean();
		bBean.setCategory(category);
		// The bean's id is the element's id; no attribute id is stored, and the attribute itself
		// supplies only the label.
		bBean.setId(eBean.getId());
		bBean.setElementName(eBean.getElementName());
		bBean.setContainerName(eBean.getContainerName());
		bBean.setLabel(attribute.getNameForCultureId(defaultLanguageId));
		return bBean;
	}
}
