/*
 * Loads a link batch file and creates or modifies one link per general row, attaching matching
 * parameter rows to each. The file is read twice: first for general rows, through the inherited
 * readGeneralRows plus count and duplicate checks, then again in getLinkParameters to collect
 * every parameter row into one shared list. Each general row is then parsed, matched against that
 * list in addLinkParms, validated and passed to BatchLinkBuilder. Parameter rows still in the list
 * at the end are reported as unused. A failure on one row is logged and flagged and the loop goes
 * on, while a failure of the whole read sets RC 1 and is rethrown as an SPMException.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.link.v54;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchMultipleInputBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkParmsBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRawDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.link.BatchLinkBuilder;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.CSVReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Static helpers only; readGeneralRows and the two validateGeneralRow methods are called
 * unqualified and come from BatchMultipleInputBase.
 */
public class BatchBrokerUtilLink extends BatchMultipleInputBase {
	
	private static Logger logger = Logger.getLogger(BatchBrokerUtilLink.class
			.getName());

	/**
	 * Info message listing an unused parameter row, filled with the row's tokens joined by commas.
	 */
	private static final String IMSG_UNUSED_LINKPARM = "bmf.imsg.link.parm.not.used.fmt";
	/**
	 * Error message filled with four values: the parameter id, the general row's line number, the
	 * link id header text and the input file label.
	 */
	private static final String EMSG_LINKPARM_ID = "bmf.emsg.link.invalid.refnum.parm.fmt";

	// -------------------------------------------------------------------------
	// LINK--Read and process the whole file
	// -------------------------------------------------------------------------
	public static void readloopLinkCreate(File dataFile,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws SPMException,
			SPMOutOfMemoryException {
		// Filled only when debug logging is on, so readGeneralRows gets null here otherwise.
		String inputFile = null;
		String projectId = dataBean.getProjectArg().getProject().getId();
		String cultureId = dataBean.getTemplateArg().getTemplate()
				.getDefaultCultureId();
		ArrayList<BatchLinkParmsBean> linkParmBeans = new ArrayList<BatchLinkParmsBean>();

		if (logger.isDebugEnabled()) {
			inputFile = RB.getString("bmf.object.input.file.link.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.read.start.fmt", inputFile));
		}
		// Starts at 1 and is moved to each general row's line number, so a fatal error names the
		// row being processed; a failure before the loop reports 1.
		int lineNumber = 1;
		String emsg;
		try {
			// General data
			ArrayList<BatchRawDataBean> generalBeans = readGeneralRows(
					dataFile, dataBean, inputFile, 0);
			validateGeneralRowCount(generalBeans.size(),
					"bmf.object.input.file.link.txt");
			// Create checks duplicates under the reference number header, whereas modify checks
			// under the link id header.
			validateGeneralRowForDuplicates(
					4, 1, -1,
					generalBeans, "bmf.header.reference.number.txt",
					"bmf.object.input.file.link.txt");

			// Parm data
			errorBroker.setOutputFileIndex(9);
			// Action 1 makes getLinkParameters use parseNewLinkParmsData; any other value uses
			// parseModLinkParmsData. This must run before the loop because addLinkParms matches
			// against the list it fills.
			getLinkParameters(1, dataFile, linkParmBeans, dataBean,
					operationsBroker, errorBroker);

			Iterator<BatchRawDataBean> generalIter = generalBeans.iterator();
			while (generalIter.hasNext()) {
				BatchRawDataBean gBean = generalIter.next();
				lineNumber = gBean.getLineNumber();
				try {
					processLinkCreate(dataFile, gBean, dataBean, projectId,
							cultureId, linkParmBeans, operationsBroker,
							errorBroker);
				} catch (BatchIgnoreExceptionException bie) {
					logger.error(bie);
					errorBroker.writeError();
					BatchOperationsUtil.logMessage(bie.getMessage(),
							operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
				}
			}
			// Whatever is left in the shared list after all rows is reported, one message per
			// parameter row.
			reportUnusedParmRows(linkParmBeans, dataBean, operationsBroker);
		} catch (OutOfMemoryError oome) {
			logger.error(oome);
			emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.out.of.memory.processing.fmt.txt",
					RB.getString("bmf.object.input.file.link.txt"),
					Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg,
					operationsBroker.getOutputFileBroker());
			dataBean.setRC(1);
			throw new SPMOutOfMemoryException(emsg);
		} catch (BatchDataParseException bdp) {
			logger.error(bdp);
			BatchOperationsUtil.logMessage(bdp.getMessage(),
					operationsBroker.getOutputFileBroker());
			dataBean.setRC(1);
			throw new SPMException(bdp.getMessage());
		} catch (Exception e) {
			logger.error(e);
			emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unexpected.processing.fmt.txt",
					RB.getString("bmf.object.input.file.link.txt"),
					Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg,
					operationsBroker.getOutputFileBroker());
			dataBean.setRC(1);
			throw new SPMException(emsg);
		}
	}

	// -------------------------------------------------------------------------
	// LINK--Read and process the whole file
	// -------------------------------------------------------------------------
	public static void readloopLinkModify(File dataFile,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws SPMException,
			SPMOutOfMemoryException {
		String inputFile = null;
		String projectId = dataBean.getProjectArg().getProject().getId();
		String cultureId = dataBean.getTemplateArg().getTemplate()
				.getDefaultCultureId();
		ArrayList<BatchLinkParmsBean> linkParmBeans = new ArrayList<BatchLinkParmsBean>();

		if (logger.isDebugEnabled()) {
			inputFile = RB.getString("bmf.object.input.file.link.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.read.start.fmt", inputFile));
		}
		int lineNumber = 1;
		String emsg;
		try {
			// General data
			ArrayList<BatchRawDataBean> generalBeans = readGeneralRows(
					dataFile, dataBean, inputFile, 0);
			validateGeneralRowCount(generalBeans.size(),
					"bmf.object.input.file.link.txt");
			// Duplicates are checked under the link id header here, with arguments that differ
			// from the create path.
			validateGeneralRowForDuplicates(
					1, 2, 1, generalBeans,
					"bmf.header.link.id.txt",
					"bmf.object.input.file.link.txt");

			// Parm data
			errorBroker.setOutputFileIndex(9);
			// Action 3 selects parseModLinkParmsData for the parameter rows.
			getLinkParameters(3, dataFile, linkParmBeans, dataBean,
					operationsBroker, errorBroker);

			Iterator<BatchRawDataBean> generalIter = generalBeans.iterator();
			while (generalIter.hasNext()) {
				BatchRawDataBean gBean = generalIter.next();
				lineNumber = gBean.getLineNumber();
				try {
					// processLinkModify converts all failures to BatchIgnoreExceptionException, so
					// processing goes on with the next general row.
					processLinkModify(dataFile, gBean, dataBean, projectId,
							cultureId, linkParmBeans, operationsBroker,
							errorBroker);
				} catch (BatchIgnoreExceptionException bie) {
					logger.error(bie);
					errorBroker.writeError();
					BatchOperationsUtil.logMessage(bie.getMessage(),
							operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
				}
			}
			// Nothing is removed from the list in processLinkModify itself, but the whole list is
			// handed to modifyLinks.
			reportUnusedParmRows(linkParmBeans, dataBean, operationsBroker);
		} catch (OutOfMemoryError oome) {
			logger.error(oome);
			emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.out.of.memory.processing.fmt.txt",
					RB.getString("bmf.object.input.file.link.txt"),
					Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg,
					operationsBroker.getOutputFileBroker());
			dataBean.setRC(1);
			throw new SPMOutOfMemoryException(emsg);
		} catch (BatchDataParseException bdp) {
			logger.error(bdp);
			BatchOperationsUtil.logMessage(bdp.getMessage(),
					operationsBroker.getOutputFileBroker());
			dataBean.setRC(1);
			throw new SPMException(bdp.getMessage());
		} catch (Exception e) {
			logger.error(e);
			emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unexpected.processing.fmt.txt",
					RB.getString("bmf.object.input.file.link.txt"),
					Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg,
					operationsBroker.getOutputFileBroker());
			dataBean.setRC(1);
			throw new SPMException(emsg);
		}
	}

	// -------------------------------------------------------------------------
	// LINK--Process row for create a link
	// -------------------------------------------------------------------------
	private static void processLinkCreate(File dataFile,
			BatchRawDataBean gBean, BatchDataBean dataBean, String projectId,
			String cultureId, ArrayList<BatchLinkParmsBean> parms,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, Exception {

		String tok[] = gBean.getTok();
		int lineNumber = gBean.getLineNumber();

		try {
			// Sets the general row as the error context so that a parse failure is written against
			// this row.
			errorBroker.setCurrentItems(tok, lineNumber, 25);
			// Parses the general row's tokens into a link bean whose reference number addLinkParms
			// then compares with the parameter rows.
			BatchLinkBean linkBean = BatchLinkFileIO.parseNewLinkData(tok,
					dataBean, errorBroker);

			// Associate the parameters to the interaction.
			addLinkParms(linkBean, parms, gBean, 4, dataBean,
					operationsBroker, errorBroker);

			BatchLinkFileIO.additionalValidationCreate(tok, lineNumber,
					linkBean, dataBean, operationsBroker, errorBroker);

			// Create the Link
			errorBroker.setCurrentItems(tok, lineNumber, 25);
			BatchLinkBuilder.createLink(linkBean, projectId, cultureId,
					dataBean, operationsBroker, errorBroker);
			// Given the link's attached parameters and the shared list that reportUnusedParmRows
			// reads once the loop ends.
			BatchLinkBuilder
					.removeProcessedBeans(linkBean.getParms(), parms);

		} catch (BatchTokenCountException btc) {
			throw new BatchIgnoreExceptionException(btc.getMessage());
		} catch (BatchIgnoreExceptionException bie) {
			throw new BatchIgnoreExceptionException(bie.getMessage());
		} catch (Exception e) {
			throw new BatchIgnoreExceptionException(e.getMessage());
		}
	}

	// -------------------------------------------------------------------------
	// LINK--Process row for modify a link
	// -------------------------------------------------------------------------
	private static void processLinkModify(File dataFile,
			BatchRawDataBean gBean, BatchDataBean dataBean, String projectId,
			String cultureId, ArrayList<BatchLinkParmsBean> parms,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, Exception {

		String tok[] = gBean.getTok();
		int lineNumber = gBean.getLineNumber();

		try {
			errorBroker.setCurrentItems(tok, lineNumber, 25);
			// Uses the modify parser, which yields a bean with an operation code and an id for
			// addLinkParms to switch on.
			BatchLinkBean linkBean = BatchLinkFileIO.parseModLinkData(tok,
					dataBean, errorBroker);

			// Associate the parameters to the interaction.
			addLinkParms(linkBean, parms, gBean, 1, dataBean,
					operationsBroker, errorBroker);

			BatchLinkFileIO.additionalValidationModify(tok, lineNumber,
					linkBean, dataBean, operationsBroker, errorBroker);

			// Modify the Link
			errorBroker.setCurrentItems(tok, lineNumber, 25);
			// Receives the full shared parameter list as well as the parameters already attached
			// to linkBean.
			BatchLinkBuilder.modifyLinks(linkBean, projectId, cultureId,
					dataBean, parms, operationsBroker, errorBroker);

		} catch (BatchTokenCountException btc) {
			throw new BatchIgnoreExceptionException(btc.getMessage());
		} catch (BatchIgnoreExceptionException bie) {
			throw new BatchIgnoreExceptionException(bie.getMessage());
		} catch (Exception e) {
			throw new BatchIgnoreExceptionException(e.getMessage());
		}
	}

	// -------------------------------------------------------------------------
	// LINK--Add the parameters to the interaction
	// -------------------------------------------------------------------------
	private static void addLinkParms(BatchLinkBean linkBean,
			ArrayList<BatchLinkParmsBean> parms, BatchRawDataBean gBean,
			int action, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, Exception {
		// Fills the link bean's own parameter list and leaves the shared list as it is.
		ArrayList<BatchLinkParmsBean> linkParms = linkBean.getParms();
		Iterator<BatchLinkParmsBean> iter = parms.iterator();
		while (iter.hasNext()) {
			BatchLinkParmsBean pBean = iter.next();
			// Set the current row in case of exception
			errorBroker.setCurrentItems(pBean.getTok(), pBean.getLineNumber(),
					26);
			// Create path: a parameter with reference number 7 joins only a link whose reference
			// number is 7.
			if (action == 4) {
				// New operations link to reference links by the reference
				// number
				if (pBean.getRefNumber() == linkBean.getRefNumber()) {
					linkParms.add(pBean);
				}
			} else {
				// Operation code 1, and code 3 during migrate, match on equal id strings. Code 3
				// otherwise treats the parameter id as a reference number. Any other code attaches
				// no parameters.
				switch (linkBean.getOperationCode()) {
				case 1:
					// Reference the parent parm by its id
					if (pBean.getId().equals(linkBean.getId())) {
						linkBean.getParms().add(pBean);
					}
					break;
				case 3:
					if (dataBean.isMigrate()) {
						// During migrate reference the parent parm by its id
						if (pBean.getId().equals(linkBean.getId())) {
							linkBean.getParms().add(pBean);
						}
					} else {
						// Reference the parent parm by its reference number
						String refnumStr;
						int refnum;
						try {
							refnumStr = pBean.getId();
							// For example, id "12" becomes 12 and is stored on the parameter bean
							// before the comparison; a non-numeric id throws NumberFormatException
							// and falls into the catch below.
							refnum = Integer.parseInt(refnumStr);
							pBean.setRefNumber(refnum);
							if (refnum == linkBean.getRefNumber()) {
								linkParms.add(pBean);
							}
						} catch (Exception e) {
							logger.error(e);
							errorBroker.writeError();
							String emsg = BatchOperationsUtil
									.generateErrorMsg(
											EMSG_LINKPARM_ID,
											pBean.getId(),
											Integer.toString(gBean
													.getLineNumber()),
											RB.getString("bmf.header.link.id.txt"),
											RB.getString("bmf.object.input.file.link.txt"));
							BatchOperationsUtil.logMessage(emsg,
									operationsBroker.getOutputFileBroker());
							BatchOperationsUtil.flagForError(dataBean);
						}
					}
					break;
				}
			}
		}
	}

	// -------------------------------------------------------------------------
	// LINK--Header step for loading the associated parameters
	// -------------------------------------------------------------------------
	private static void getLinkParameters(int action, File dataFile,
			ArrayList<BatchLinkParmsBean> parms, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) {
		CSVReader csvReader = null;
		// Read once so the per-row check stays cheap inside the loop.
		boolean debug = logger.isDebugEnabled();
		String inputFile = RB.getString("bmf.object.input.file.link.txt");

		int lineNumber = 1;
		String emsg;

		try {
			// Reopens the data file from the start, independent of readGeneralRows, using the
			// run's input encoding.
			csvReader = new CSVReader(new FileInputStream(dataFile),
					dataBean.getInputEncoding());
			String tok[] = csvReader.readNext();
			while (tok != null) {
				if (debug) {
					logger.debug(BatchOperationsUtil.generateInfoMsg(
							"bmf.imsg.parse.fmt", inputFile,
							Integer.toString(lineNumber)));
					logger.debug(BatchTokenUtil.dumpTokens(tok));
				}
				// Rows flagged as ignorable skip both parsing and the error context, but still
				// advance lineNumber.
				if (!BatchOperationsUtil.isIgnore(tok)) {
					// Set the current row in case of exception
					errorBroker.setCurrentItems(tok, lineNumber, 26);
					try {
						int keywordType;
						// The keyword row type is determined by the first token
						if (action == 1) {
							keywordType = BatchOperationsUtil.getKeywordIndex(
									tok[0], 25);

						} else {
							keywordType = BatchOperationsUtil.getKeywordIndex(
									tok[0], 25);

						}
						BatchLinkParmsBean lpBean = null;
						// Only rows whose keyword index is 26 become parameter beans; general rows
						// and other kinds are passed over here.
						if (keywordType == 26) {
							if (action == 1) {
								lpBean = BatchLinkFileIO.parseNewLinkParmsData(
										tok, dataBean, errorBroker);
							} else {
								lpBean = BatchLinkFileIO.parseModLinkParmsData(
										tok, dataBean, errorBroker);
							}
							// Keeps the raw tokens and line number so addLinkParms can set the
							// error context and reportUnusedParmRows can echo the row.
							lpBean.setTok(tok);
							lpBean.setLineNumber(lineNumber);
							parms.add(lpBean);
						}
					} catch (BatchIgnoreExceptionException bie) {
						errorBroker.writeError();
						BatchOperationsUtil.logMessage(bie.getMessage(),
								operationsBroker.getOutputFileBroker());
						BatchOperationsUtil.flagForError(dataBean);
					}
				}

				tok = csvReader.readNext();
				// Counts every record read, ignored ones included, so the number follows the
				// record position in the file.
				lineNumber++;
			}
		} catch (UnsupportedEncodingException uce) {
			logger.error(uce);
			emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unsupported.encoding.txt",
					dataBean.getInputEncoding());
			BatchOperationsUtil.logMessage(emsg,
					operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
		} catch (OutOfMemoryError oome) {
			logger.error(oome);
			emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.out.of.memory.processing.fmt.txt", inputFile,
					Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg,
					operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
		} catch (Exception e) {
			logger.error(e);
			emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unexpected.processing.fmt.txt", inputFile,
					Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg,
					operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
		} finally {
			// Runs on every exit path, including when opening the stream failed and csvReader is
			// still null.
			BatchOperationsUtil.closeReader(csvReader);
		}
	}

	private static void reportUnusedParmRows(
			ArrayList<BatchLinkParmsBean> linkParmBeans, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker) {
		// An empty list means every parameter row was consumed, or none existed, and nothing is
		// written.
		if (!linkParmBeans.isEmpty()) {
			StringBuilder sb = new StringBuilder(500);
			String imsg;
			Iterator<BatchLinkParmsBean> parmIter = linkParmBeans.iterator();
			while (parmIter.hasNext()) {
				BatchLinkParmsBean lBean = parmIter.next();
				// The builder is reused, so it is cleared for each row; tokens ["P","7","x"]
				// become "P,7,x", with no quoting added.
				sb.setLength(0);
				for (int i = 0; i < lBean.getTok().length; i++) {
					sb.append(lBean.getTok()[i]);
					if (i < lBean.getTok().length - 1) {
						sb.append(",");
					}
				}
				imsg = BatchOperationsUtil.generateInfoMsg(
						IMSG_UNUSED_LINKPARM, sb.toString());
				// The message goes both to the debug log and to the run's output file.
				logger.debug(imsg);
				BatchOperationsUtil.logMessage(imsg,
						operationsBroker.getOutputFileBroker());
			}
		}
	}
}
