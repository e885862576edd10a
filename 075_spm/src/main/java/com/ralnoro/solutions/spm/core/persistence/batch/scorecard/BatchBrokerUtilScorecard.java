/*
 * Runs the batch import of a scorecard CSV file for one project, either creating or modifying
 * scorecards depending on the operation passed to processScorecards. Each read loop opens the file
 * in the data bean's input encoding, drops the header row and hands every following row to a
 * per-row method. That method parses the row through BatchScorecardFileIO, validates it, and
 * applies it through operationsBroker.getBatchScorecard(). A row that fails with
 * BatchIgnoreExceptionException is recorded through the error broker and the loop moves on. Any
 * other failure flags the data bean, logs a message and aborts the whole file with an
 * SPMException.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.scorecard;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchBrokerUtilBase;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.CSVReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Every method here is static; dumpTokens, used in the debug output, is not declared in this class
 * and is inherited from BatchBrokerUtilBase.
 */
public class BatchBrokerUtilScorecard extends BatchBrokerUtilBase {

	private static Logger logger = Logger
			.getLogger(BatchBrokerUtilScorecard.class.getName());

	public BatchBrokerUtilScorecard() {
		// subclass, no current members.
	}

	/**
	 * An operation of 4 runs the create loop and 1 runs the modify loop; any other value returns
	 * without opening the file.
	 */
	public static void processScorecards(int operation, File dataFile,
			String owner, BatchDataBean dataBean, 
			OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker,
			boolean isHierarchicalProject) throws SPMException {
		
		// The debug flag is read from the logger once and then passed down through the loop and
		// into every per-row call.
		boolean debug = logger.isDebugEnabled();

		if (operation == 4) {
			readloopScorecardCreate(debug, dataFile, dataBean,
					operationsBroker, errorBroker);
			// The cleanup call is reached only when the read loop returns normally, because every
			// failure inside it is rethrown.
			cleanupCreate(dataBean);
		} else if (operation == 1) {
			readloopScorecardModify(debug, dataFile, dataBean,
					operationsBroker, errorBroker, isHierarchicalProject);
			cleanupModify(dataBean);
		}
	}

	/**
	 * Process Scorecard modify. Loop over entire file one line at a time,
	 * validating and making requested modifications.
	 * 
	 * @param debug
	 *  debugging is enabled.
	 * @param dataFile
	 * @param dataBean
	 * @param operationsBroker 
	 * @param errorBroker 
	 * 
	 * @throws SPMException 
	 */
	private static void readloopScorecardModify(boolean debug, File dataFile,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker, 
			boolean isHierarchicalProject) throws SPMException {
		
		CSVReader csvReader = null;		
		String[] tok = null;
		String tokensString = null;
		String inputFile = null;				
		
		BatchProjectBean pBean = dataBean.getProjectArg();
		
		int lineNumber = 2;
		if (debug) {
			// inputFile and tokensString are filled only when debugging; otherwise they stay null,
			// which is why the error handlers look the file label up again.
			inputFile = RB.getString("bmf.object.input.file.scorecard.txt");
			tokensString = RB.getString("bmf.imsg.token.list.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.read.start.fmt", inputFile));
		}

		List scorecardsInDatabase;
		String emsg;
		
		try {
			//read the scorecard information from the database
			//used for validation
			scorecardsInDatabase = operationsBroker.getScorecardLiteOperation().
				getAllScorecardsForProjectId(pBean.getProject().getId());			
			dataBean.getScorecardData().setScorecardDataInDatabase(
					scorecardsInDatabase);
			
			errorBroker.setOutputWriter(0, dataBean
					.getInputEncoding());
			// A bad input encoding surfaces as UnsupportedEncodingException, which is reported
			// below with the encoding name.
			csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
			
			// The first read drops the header and the second fetches the first data row; a file
			// holding only a header gives null here, so no row is processed.
			tok = csvReader.readNext();			
			tok = csvReader.readNext();
			
			while (tok != null) {
				if (debug) {
					logger.debug(BatchOperationsUtil.generateInfoMsg(
							"bmf.imsg.parse.fmt", inputFile, Integer
									.toString(lineNumber)));
					logger.debug(dumpTokens(tok, tokensString));
				}
				try {
					// The error broker is pointed at this row before processing, so any error
					// written during the row refers to these tokens and this line.
					errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);
					processScorecardModify(debug, tok, 
							dataBean, dataBean.getSpmUsers(), 
							operationsBroker, errorBroker,isHierarchicalProject);
				} catch (BatchIgnoreExceptionException bie) {
					// A rejected row is written to the error output, logged, and flags the data
					// bean, then reading continues; lineNumber still advances for the next row.
					errorBroker.writeError();
					BatchOperationsUtil.logMessage(bie.getMessage(),
							operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
					logger.debug(bie.getMessage());
					// continue to next line
				}
				tok = csvReader.readNext();				
				lineNumber++;
			}
		} catch (UnsupportedEncodingException uce) {
			emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unsupported.encoding.txt", dataBean
							.getInputEncoding());
			BatchOperationsUtil.logMessage(emsg, operationsBroker
							.getOutputFileBroker());
			logger.error(emsg, uce);
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException();

		} catch (OutOfMemoryError oome) {
			// OutOfMemoryError is an Error, not an Exception, so it needs its own handler; it is
			// turned into SPMOutOfMemoryException carrying the failing line.
			emsg = BatchOperationsUtil
					.generateErrorMsg(
							"bmf.emsg.out.of.memory.processing.fmt.txt",
							RB
									.getString("bmf.object.input.file.scorecard.txt"),
							Integer.toString(lineNumber));
			BatchOperationsUtil.flagForError(dataBean);
			logger.error(emsg, oome);
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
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
									.getString("bmf.object.input.file.scorecard.txt"),
							Integer.toString(lineNumber));
			BatchOperationsUtil.flagForError(dataBean);
			logger.error(emsg, e);
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			throw new SPMException(emsg);
		} finally {
			scorecardsInDatabase = null;
			// Runs on every path, including after the rethrows above, so the reader is always
			// passed to closeReader.
			BatchOperationsUtil.closeReader(csvReader);
		}

		// The end-of-read message is logged only after the loop finishes normally.
		if (debug) {
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.read.end.fmt", RB
							.getString("bmf.object.input.file.scorecard.txt")));
		}
	}

	/**
	 * Process Scorecard create. Loop over entire file one line at a time,
	 * validating and creating the requested scorecards.
	 * 
	 * @param debug
	 *  debugging is enabled.
	 * @param dataFile
	 * 
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * 
	 * @throws SPMException
	 */
	private static void readloopScorecardCreate(boolean debug, File dataFile,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker) throws SPMException {
		
		CSVReader csvReader = null;
		String[] tok = null;
		String tokensString = null;
		String inputFile = null;		
		
		if (debug) {
			inputFile = RB.getString("bmf.object.input.file.scorecard.txt");
			tokensString = RB.getString("bmf.imsg.token.list.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.read.start.fmt", inputFile));
		}

		// Uses the same numbering as the modify loop: the header is row 1 and data starts at 2.
		int lineNumber = 2;

		String emsg;
		try {
			errorBroker.setOutputWriter(0, dataBean
					.getInputEncoding());

			csvReader = new CSVReader(new FileInputStream(dataFile), dataBean
					.getInputEncoding());
			// discard the header row
			tok = csvReader.readNext();
			tok = csvReader.readNext();			

			// Unlike the modify loop, nothing is loaded from the database first; validation works
			// from whatever scorecard data the data bean already holds.
			while (tok != null) {
				if (debug) {
					logger.debug(BatchOperationsUtil.generateInfoMsg(
							"bmf.imsg.parse.fmt", inputFile, Integer
									.toString(lineNumber)));
					logger.debug(dumpTokens(tok, tokensString));
				}
				try {
					errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);
					processScorecardCreate(debug, tok, dataBean, dataBean
							.getSpmUsers(), operationsBroker, errorBroker);
				} catch (BatchIgnoreExceptionException bie) {
					errorBroker.writeError();
					BatchOperationsUtil.logMessage(bie.getMessage(),
							operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
					logger.debug(bie.getMessage());
					// continue to next line
				}

				tok = csvReader.readNext();				
				lineNumber++;
			}
		} catch (UnsupportedEncodingException uce) {
			emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unsupported.encoding.txt", dataBean
							.getInputEncoding());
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
									.getString("bmf.object.input.file.scorecard.txt"),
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
		} catch (SPMException spme) {
			// A row's SPMException is logged to the output file and rethrown with its own message.
			// It is not written to the error log, unlike the other handlers.
			BatchOperationsUtil.flagForError(dataBean);
			BatchOperationsUtil.logMessage(spme.getMessage(), operationsBroker
					.getOutputFileBroker());
			throw new SPMException(spme.getMessage());
		} catch (Exception e) {
			emsg = BatchOperationsUtil
					.generateErrorMsg(
							"bmf.emsg.unexpected.processing.fmt.txt",
							RB
									.getString("bmf.object.input.file.scorecard.txt"),
							Integer.toString(lineNumber));
			logger.error(emsg, e);
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException(emsg);
		} finally {
			BatchOperationsUtil.closeReader(csvReader);
		}
	}

	/**
	 * Process one line of Scorecard modify input.
	 * 
	 * @param debug
	 *            debugging is enabled.
	 * @param tok
	 * 
	 * @param dataBean
	 * @param spmUserList
	 * @param operationsBroker
	 * 
	 * @param errorBroker
	 * 
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException
	 */
	private static void processScorecardModify(boolean debug, String[] tok,
			BatchDataBean dataBean, Map spmUserList,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker, boolean isHierarchicalProject)
			throws BatchIgnoreExceptionException, IOException, SPMException {

		BatchScorecardBean bBean;
		if (debug) {
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.reading.fmt", RB
							.getString("bmf.object.type.scorecard.txt")));
		}

		// The operation code comes from the first column, and rows whose code is 5 are skipped
		// entirely: no parsing, no validation and no token-length reset.
		int operationCode = BatchOperationsFileIO.getOperationCode(
				"bmf.object.type.scorecard.txt", tok[0],
				"bmf.header.operation.code.txt", errorBroker);
		if (operationCode != 5) {
			bBean = BatchScorecardFileIO.parseModifyScorecardData(debug, tok,
					operationCode, dataBean, operationsBroker, errorBroker);

			// Validation runs after parsing and before modifyScorecards, so a row that validation
			// rejects by throwing never reaches the store step.
			BatchScorecardFileIO.additionalValidationModify(bBean, dataBean,
					spmUserList, operationsBroker, errorBroker,isHierarchicalProject);

			if (debug) {
				logger.debug(BatchOperationsUtil.generateInfoMsg(
						"bmf.imsg.process.start.fmt", RB
								.getString(BatchOperationsScorecard.OBJECT_LIST)));
			}

			// modifyScorecards branches on the bean's operation code: 1 modifies, 2 deletes and 3
			// adds a scorecard.
			operationsBroker.getBatchScorecard().modifyScorecards(debug, bBean,
					dataBean, operationsBroker, errorBroker);

			// modify permissions directly after scorecard
			if (bBean.isPermissionsModified()) {
				// Permissions are applied only after the scorecard call returns, so a row whose
				// add or modify failed never has its permissions changed.
				BatchOperationsSecurityPermissions.processObjectPermissions(
						0, bBean,
						dataBean, operationsBroker, errorBroker);
			}
			// Reached only when the row finished without an exception; a rejected row leaves the
			// token length as it was.
			errorBroker.setCurrentTokenLength(-1);
		}
	}

	/**
	 * Process one line of Scorecard create input.
	 * 
	 * @param debug
	 *  debugging is enabled.
	 * @param tok
	 * 
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException
	 */
	private static void processScorecardCreate(boolean debug, String[] tok,
			BatchDataBean dataBean, Map spmUserList,
			OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {

		if (debug) {
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.reading.fmt", RB
							.getString("bmf.object.type.scorecard.txt")));
		}
		// The parsed bean carries the row's name, owner, order, code and parent; createScorecards
		// later either uses its id or assigns a new GUID.
		BatchScorecardBean bBean = BatchScorecardFileIO.parseNewScorecardData(
				debug, tok, dataBean, operationsBroker, errorBroker);

		// Checks the new scorecard against the data bean's scorecard data and the user map before
		// anything is stored.
		BatchScorecardFileIO.additionalValidationCreate(bBean, dataBean
				.getScorecardData(), spmUserList, operationsBroker, errorBroker);
		if (debug) {
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.building.fmt", "bmf.object.type.scorecard.txt"));
		}

		// The create path does not call processObjectPermissions; only the modify path does.
		operationsBroker.getBatchScorecard().createScorecards(debug, bBean,
				dataBean, operationsBroker, errorBroker);
		// As in the modify path, the reset happens only after the store call succeeds.
		errorBroker.setCurrentTokenLength(-1);
	}

	/**
	 * Cleanup the Create process.
	 * 
	 * @param dataBean
	 * 
	 */
	private static void cleanupCreate(BatchDataBean dataBean) {
		return;
	}
	
	/**
	 * Cleanup the Modify process.
	 * 
	 * @param dataBean
	 * 
	 */
	private static void cleanupModify(BatchDataBean dataBean) {
		return;
	}
	

}
