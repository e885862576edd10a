/*
 * Runs a batch project input file and either creates or modifies the project held in
 * dataBean.getProjectArg(). Both public entry points read the GENERAL rows through the inherited
 * readGeneralRows, require exactly one, point the error broker at output index 5, and then hand
 * the row to a private process method. The modify path also makes a second pass over the same file
 * to collect permission rows, and applies them only after the project itself has been modified.
 * Failures are written to the error broker and to the operations output file, marked on dataBean,
 * and rethrown as SPMException or SPMOutOfMemoryException.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.project.v53;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchMultipleInputBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRawDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectAddException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.project.BatchProjectBuilder;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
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
 * Holds only static methods; it extends BatchMultipleInputBase so it can use that class's row
 * reading without being instantiated.
 */
public class BatchBrokerUtilProject extends BatchMultipleInputBase {
	private static Logger logger = Logger.getLogger(BatchBrokerUtilProject.class.getName());
	/**
	 * Resource keys for the two ways validateProjectGeneralRowCount rejects a file: more than one
	 * GENERAL row, or none.
	 */
	private static final String EMSG_MULTIPLE_GENERAL = "bmf.emsg.project.multiple.general.rows.error.txt";
	private static final String EMSG_NO_GENERAL = "bmf.emsg.project.no.general.rows.error.txt";

	/**
	 * Failures in create set return code 3 on dataBean before rethrowing, while the modify path
	 * uses flagForError instead.
	 */
	public static void readloopProjectCreate(File dataFile,
											 BatchDataBean dataBean, 
											 OperationsObjectBroker operationsBroker,
											 BatchOperationsErrorBroker errorBroker) 
	throws SPMException, SPMOutOfMemoryException {
		
		// Stays null unless debug logging is on, so readGeneralRows may receive a null file label.
		String inputFile = null;
		
		if (logger.isDebugEnabled()) {
			inputFile = RB.getString("bmf.object.input.file.project.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
		}
		
		// Starts at 1 so that an error raised before any row is handled still reports a line;
		// afterwards it tracks the GENERAL row being processed.
		int lineNumber = 1;
		
		String emsg;
		try {
			ArrayList<BatchRawDataBean> generalBeans = readGeneralRows(dataFile,
																	   dataBean,
																	   inputFile, 
																	   0);
		
			validateProjectGeneralRowCount(generalBeans.size());

			errorBroker.setOutputFileIndex(5);
			Iterator<BatchRawDataBean> generalIter = generalBeans.iterator();
			while (generalIter.hasNext()) {
				BatchRawDataBean gBean = generalIter.next();
				lineNumber = gBean.getLineNumber();
				processProjectCreate(dataFile, gBean, dataBean, operationsBroker, errorBroker);
			}
			
			// The processing steps must have marked the project bean as processed; if they did
			// not, the run fails through the SPMException handler below.
			if (!dataBean.getProjectArg().isProjectProcessed()) {
				throw new SPMException();
			}
			
		} catch (OutOfMemoryError oome) {
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
					  									 RB.getString("bmf.object.input.file.project.txt"),
					  									 Integer.toString(lineNumber));
			logger.error(emsg,oome);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			dataBean.setRC(3);
			throw new SPMOutOfMemoryException(emsg);
		} catch (SPMException se) {
			logger.error(se);
			BatchOperationsUtil.logMessage(se.getMessage(), operationsBroker.getOutputFileBroker());
			dataBean.setRC(3);
			throw new SPMException(se.getMessage());
		} catch (Exception e) {
			logger.error(e);
			 emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt",
																	   RB.getString("bmf.object.input.file.project.txt"),
																	   Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			dataBean.setRC(3);
			throw new SPMException(emsg);
		} 	
	}
	
	/**
	 * Works like readloopProjectCreate, but collects the permission rows before the GENERAL row is
	 * processed, because processProjectModify attaches them to the project bean.
	 */
	public static void readloopProjectModify(File dataFile, BatchDataBean dataBean, 
											 OperationsObjectBroker operationsBroker,
											 BatchOperationsErrorBroker errorBroker) throws SPMException {
		
		String inputFile = null;
		
		if (logger.isDebugEnabled()) {
			inputFile = RB.getString("bmf.object.input.file.project.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
		}
			
		int lineNumber = 1;
		// Filled in place by getPermissionBeans; it stays empty if the file has no permission rows
		// or if that pass fails.
		ArrayList<BatchProjectBean> permissionBeans = new ArrayList<BatchProjectBean>();
		String emsg;
		try {
			ArrayList<BatchRawDataBean> generalBeans = readGeneralRows(dataFile,
																 	   dataBean,
																	   inputFile, 0);

			validateProjectGeneralRowCount(generalBeans.size());
			
			errorBroker.setOutputFileIndex(5);
			// read any permission rows into permissionBeans
			getPermissionBeans(dataFile, dataBean, permissionBeans, operationsBroker, errorBroker);
			
			Iterator<BatchRawDataBean> generalIter = generalBeans.iterator();
			while (generalIter.hasNext()) {
				BatchRawDataBean gBean = generalIter.next();
				lineNumber = gBean.getLineNumber();
				processProjectModify(dataFile, gBean, permissionBeans, dataBean, operationsBroker, errorBroker);
			}
			
		} catch (OutOfMemoryError oome) {
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
														RB.getString("bmf.object.input.file.project.txt"),
														Integer.toString(lineNumber));
			logger.error(emsg,oome);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMOutOfMemoryException(emsg);
		} catch (BatchDataParseException bdpe) {
			logger.error(bdpe.getMessage(), bdpe);
			BatchOperationsUtil.logMessage(bdpe.getMessage(), operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException();
		} catch (SPMException spme) {
			BatchOperationsUtil.flagForError(dataBean);
			BatchOperationsUtil.logMessage(spme.getMessage(), operationsBroker.getOutputFileBroker());
			throw new SPMException(spme.getMessage());
		} catch (Exception e) {
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt",
														RB.getString("bmf.object.input.file.project.txt"),
														Integer.toString(lineNumber));
			logger.error(emsg, e);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException(emsg);
		} 	
	}
	

	/**
	 * Parses the GENERAL row into the shared project bean, validates it, attaches the permission
	 * beans and modifies the project. Any failure in that block writes the error row and aborts
	 * with SPMException, so no permissions are applied. If the project exists, each permission row
	 * is then validated and applied on its own. A BatchIgnoreExceptionException on one permission
	 * row is logged and flagged, and the loop moves on to the next row.
	 */
	private static void processProjectModify(File dataFile, BatchRawDataBean gBean,
			ArrayList<BatchProjectBean> permissionBeans,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
	throws SPMException 
	{
		String[] tok = gBean.getTok();
		int lineNumber = gBean.getLineNumber();
			
		BatchProjectBean pBean = dataBean.getProjectArg();

		try {
			BatchProjectFileIO.parseModifyProjectData(pBean, tok, dataBean, operationsBroker, errorBroker);
			// Error context is set to this GENERAL row (keyword 9) only after parsing, just before
			// validation and the modify.
			errorBroker.setCurrentItems(tok, lineNumber, 9);
			BatchProjectFileIO.additionalValidationModify(pBean, dataBean, operationsBroker, errorBroker);
			pBean.setPermissionBeans(permissionBeans);
			BatchProjectBuilder.modifyProject(pBean, dataBean, operationsBroker, errorBroker);
		} catch (BatchIgnoreExceptionException bie) {
			writeError(errorBroker);
			throw new SPMException(bie.getMessage());
		} catch (BatchObjectDeleteException bde) {
			writeError(errorBroker);
			throw new SPMException(bde.getMessage());
		} catch (BatchObjectModifyException bme) {
			writeError(errorBroker);
			throw new SPMException(bme.getMessage());
		} catch (BatchObjectAddException bae) {
			writeError(errorBroker);
			throw new SPMException(bae.getMessage());
		}  catch (Exception e) {
			writeError(errorBroker);
			throw new SPMException(e.getMessage());
		}
		
		// Permissions are applied only when the project is found to exist.
		if (pBean.isProjectExists()) {
			Iterator<BatchProjectBean> iter = pBean.getPermissionBeans().iterator();
			while (iter.hasNext()) {
				BatchProjectBean permBean = iter.next();
				// Points the error context at the permission row (keyword 18) so that a failure
				// reports that row's own tokens and line.
				errorBroker.setCurrentItems(permBean.getTok(), permBean.getLineNumber(), 18);
				try {
					BatchProjectFileIO.additionalValidationPermissionsModify(permBean, pBean, dataBean, operationsBroker, errorBroker);
					BatchOperationsSecurityPermissions.processObjectPermissions(8, permBean, dataBean, operationsBroker, errorBroker);
				} catch (BatchIgnoreExceptionException bie) {
					    writeError(errorBroker);
						BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
						BatchOperationsUtil.flagForError(dataBean);
				}
			}	
		}
	}
	
	/**
	 * Reads the whole input file again with CSVReader in the input encoding and keeps only rows
	 * whose first token maps to keyword 18 under type 8. Each such row is parsed into a
	 * BatchProjectBean that records its tokens and line. Nothing is thrown: encoding, memory and
	 * other failures are logged and flagged, and the caller continues with whatever beans were
	 * collected up to that point.
	 */
	private static void getPermissionBeans(File dataFile, BatchDataBean dataBean, ArrayList<BatchProjectBean> permissionBeans,  OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) {
		CSVReader csvReader = null;
	     boolean debug = logger.isDebugEnabled();
	     String inputFile = RB.getString("bmf.object.input.file.project.txt");
	     int lineNumber = 1;
	     int keywordType;
	     String emsg;
		try {
			csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
			
			String[] tok = csvReader.readNext();
			
			while (tok != null) {
				
				if (debug) {
					logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.parse.fmt", inputFile,
							Integer.toString(lineNumber)));
					logger.debug(BatchTokenUtil.dumpTokens(tok));
				}
				
				// Rows that isIgnore accepts are skipped, but they still advance lineNumber.
				if (!BatchOperationsUtil.isIgnore(tok)) {
					
					// Set before parsing so that a parse failure writes out this row.
					errorBroker.setCurrentItems(tok, lineNumber,18);
					
					try {
						keywordType = BatchOperationsUtil.getKeywordIndex(tok[0], 8);
						
						// Any other keyword, such as the GENERAL row, is left for the other pass.
						if (keywordType == 18) {
							BatchProjectBean pBean = BatchProjectFileIO.parseModifyProjectDataPermissions(tok, dataBean, errorBroker);
							pBean.setTok(tok);
							pBean.setLineNumber(lineNumber);
							permissionBeans.add(pBean);
						} 
					} catch (BatchIgnoreExceptionException bie) {
						errorBroker.writeError();
						BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
						BatchOperationsUtil.flagForError(dataBean);
					}
				}
				
				tok = csvReader.readNext();
				lineNumber++;
			} 
		} catch (UnsupportedEncodingException uce) {
			logger.error(uce);
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt", dataBean.getInputEncoding());
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
		} catch (OutOfMemoryError oome) {
			logger.error(oome);
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
														inputFile,
														Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
		} catch (Exception e) {
			logger.error(e);
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt",
														inputFile,
														Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
		} finally {
			// Runs on success and on every handled failure; csvReader is still null here if
			// opening the file threw.
			BatchOperationsUtil.closeReader(csvReader);
		}
	}
	
	/**
	 * Error context is set first, so a parse failure reports this GENERAL row. The row is parsed
	 * into the shared project bean, validated, and then built using the template from
	 * dataBean.getTemplateArg(). Every failure writes the error row and is rethrown as
	 * SPMException with the original message.
	 */
	private static void processProjectCreate(File dataFile, BatchRawDataBean gBean,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
	throws SPMException    
	{
		String[] tok = gBean.getTok();
		int lineNumber = gBean.getLineNumber();
			
		BatchProjectBean pBean = dataBean.getProjectArg();

		try {
			errorBroker.setCurrentItems(tok, lineNumber, 9);
			BatchProjectFileIO.parseNewProjectData(pBean, tok, errorBroker);
			BatchProjectFileIO.additionalValidationCreate(pBean, dataBean,operationsBroker, errorBroker);
			BatchProjectBuilder.createProject(pBean, dataBean, dataBean.getTemplateArg().getTemplate(), operationsBroker, errorBroker);
		} catch (BatchIgnoreExceptionException bie) {
			writeError(errorBroker);
			throw new SPMException(bie.getMessage());
		} catch (BatchDataParseException bdpe) {
			writeError(errorBroker);
			throw new SPMException(bdpe.getMessage());
		} catch (BatchObjectCreateException boce) {
			writeError(errorBroker);
			throw new SPMException(boce.getMessage());
		}  catch (Exception e) {
			writeError(errorBroker);
			throw new SPMException(e.getMessage());
		}
	}
		
	
	/**
	 * Only key 9 has a name; every other key, for example 18, returns a single space.
	 */
	public static String getProjectKeywordString(int key) {
		if (key == 9) {
			return "GENERAL"; 
		} 
		return " ";
	}

	/**
	 * A count of 1 passes, 0 throws the no-general message, and 2 or more throws the
	 * multiple-general message.
	 */
	private static void validateProjectGeneralRowCount(int generalRowDataSize) throws BatchDataParseException {
		if (generalRowDataSize < 1) {
			throw new BatchDataParseException(RB.getString(EMSG_NO_GENERAL));
		} else if (generalRowDataSize > 1) {
			throw new BatchDataParseException(RB.getString(EMSG_MULTIPLE_GENERAL));
		}
	}

	/**
	 * Any exception from writing the error row is logged and dropped, so it cannot replace the
	 * exception that the caller is about to rethrow.
	 */
	private static void writeError(BatchOperationsErrorBroker errorBroker) {
		try {
			errorBroker.writeError();
		} catch (Exception e) {
			logger.error(e);
		}
	}

}
