/*
 * Reads a project batch input file and creates or modifies the single project it describes. Both
 * public entry points collect the general rows with readGeneralRows and require exactly one. They
 * then pass that row to processProjectCreate or processProjectModify, which parse it into the
 * project bean held by the data bean, validate it and call BatchProjectBuilder. The modify path
 * also rescans the whole file for permission rows, keyword index 18, and applies them after the
 * modification only when the project exists. Row-level failures are written through the error
 * broker and rethrown as SPMException, and the readloop methods log them to the output file broker
 * and mark the data bean as failed.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.project.v54;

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
 * Processing of the project input file for creating and modifying projects.
 * Contains readloopProjectCreate, readloopProjectModify,
 * processProjectCreate, processProjectModify, and other helper functions.
 * */
public class BatchBrokerUtilProject extends BatchMultipleInputBase {
	/**
	 * Besides errors, the logger's debug level decides whether the input file name is looked up
	 * and read-start messages are logged.
	 */
	private static Logger logger = Logger.getLogger(BatchBrokerUtilProject.class.getName());

	/**
	 * Both keys are resource-bundle keys resolved through RB in validateProjectGeneralRowCount.
	 */
	private static final String EMSG_MULTIPLE_GENERAL = "bmf.emsg.project.multiple.general.rows.error.txt";
	private static final String EMSG_NO_GENERAL = "bmf.emsg.project.no.general.rows.error.txt";
		
    /**
     * Create entry point: validates that there is a single general row, builds the project from
     * it, and then insists that the project bean reports it was processed. Every failure sets RC 3
     * on the data bean before rethrowing.
     */
    public static void readloopProjectCreate(File dataFile,
            BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    throws SPMException, SPMOutOfMemoryException {

		// Stays null unless debug logging is on, and it is passed to readGeneralRows in that
		// state.
		String inputFile = null; 	//input file name
		if (logger.isDebugEnabled()) {
			inputFile = RB.getString("bmf.object.input.file.project.txt");		    	
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", 
				inputFile));
		}
		int lineNumber = 1;
		String emsg;
		try {
			ArrayList<BatchRawDataBean> generalBeans = readGeneralRows(dataFile, dataBean, inputFile, 0);
			// Zero or several general rows abort the run before anything is built.
			validateProjectGeneralRowCount(generalBeans.size());
	        errorBroker.setOutputFileIndex(5);
			
			// process all of the created projects
			Iterator<BatchRawDataBean> generalIter = generalBeans.iterator();
			BatchRawDataBean gBean = null;
			// After the count check this loop runs exactly once. It copies the row's line number
			// first so that the catch blocks report the line that failed.
			while (generalIter.hasNext()) {
				gBean = generalIter.next();
				lineNumber = gBean.getLineNumber();
				processProjectCreate(dataFile, gBean, dataBean, operationsBroker, errorBroker);					
			}
			// the project must have been processed
			if (!dataBean.getProjectArg().isProjectProcessed()) 
				throw new SPMException();
		} catch (OutOfMemoryError oome) {
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
					RB.getString("bmf.object.input.file.project.txt"), Integer.toString(lineNumber)); 
			logger.error(emsg, oome);							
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
					RB.getString("bmf.object.input.file.project.txt"), Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			dataBean.setRC(3);
			throw new SPMException(emsg);
		} 
	}
	
    /**
     * Modify entry point with the same structure as the create loop. It also gathers permission
     * rows before modifying, and it marks failure with flagForError instead of setting RC 3.
     */
    public static void readloopProjectModify(File dataFile,
            BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker) 
    throws SPMException {	
			
		String inputFile = null; 	//input file name
		if (logger.isDebugEnabled()) {
			inputFile = RB.getString("bmf.object.input.file.project.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
		}
		int lineNumber = 1;
		// Filled in place by getPermissionBeans. It stays empty if the file has no permission rows
		// or the scan fails early.
		ArrayList<BatchProjectBean> permissionBeans = new ArrayList<BatchProjectBean>();
		String emsg;
		try {
			ArrayList<BatchRawDataBean> generalBeans = readGeneralRows(dataFile, dataBean, inputFile,0);
			validateProjectGeneralRowCount(generalBeans.size());
	        errorBroker.setOutputFileIndex(5);

			// process all of the permission rows and create a list of these bean objects
			getPermissionBeans(dataFile, dataBean, permissionBeans, operationsBroker, errorBroker); 	
			
			// only one general row per project is allowed
			BatchRawDataBean gBean = null;
			Iterator<BatchRawDataBean> generalIter = generalBeans.iterator();
			while (generalIter.hasNext()) {
				gBean = generalIter.next();
				lineNumber = gBean.getLineNumber();
				// if there were no permission rows, permissionBeans will be an empty list
				processProjectModify(dataFile, gBean, permissionBeans, dataBean, operationsBroker, errorBroker);					
			}
		} catch (OutOfMemoryError oome) {
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
					RB.getString("bmf.object.input.file.project.txt"), Integer.toString(lineNumber)); 
			logger.error(emsg, oome);			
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
					RB.getString("bmf.object.input.file.project.txt"), Integer.toString(lineNumber));
			logger.error(emsg, e);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException(emsg);
		} 
	}
	
	/**
	 * Applies the general row to the shared project bean in a fixed order: parse, validate, attach
	 * the permission list, then modify. Any failure in that block writes the current error row and
	 * rethrows its message as SPMException, so no permissions are applied after a failure.
	 */
	private static void processProjectModify(File dataFile, BatchRawDataBean gBean,
			ArrayList<BatchProjectBean> permissionBeans, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
			throws SPMException {		
		
		String[] tok = gBean.getTok();
		int lineNumber = gBean.getLineNumber();
		BatchProjectBean pBean = dataBean.getProjectArg();
		try{
	        // Keyword index 9 is the one getProjectKeywordString maps to GENERAL.
	        errorBroker.setCurrentItems(tok, lineNumber, 9);                        
			BatchProjectFileIO.parseModifyProjectData(pBean, tok, dataBean, operationsBroker, errorBroker);
		    BatchProjectFileIO.additionalValidationModify(pBean, dataBean, operationsBroker, errorBroker);
		    // The permissions are attached before modifyProject runs, and the loop below reads
		    // them back from the bean rather than from the parameter.
		    pBean.setPermissionBeans(permissionBeans);
			BatchProjectBuilder.modifyProject(pBean, dataBean, operationsBroker, errorBroker);
        } catch (BatchIgnoreExceptionException bie) {
        	writeError(errorBroker); 
			throw new SPMException(bie.getMessage());
		} catch (BatchObjectDeleteException bde ) {
			writeError(errorBroker);
			throw new SPMException(bde.getMessage());
		} catch (BatchObjectModifyException bme ) {
			writeError(errorBroker);
			throw new SPMException(bme.getMessage());			
		} catch (BatchObjectAddException bae ) {
			writeError(errorBroker);
			throw new SPMException(bae.getMessage());			
		} catch (Exception e) {
			writeError(errorBroker);
			throw new SPMException(e.getMessage());
		}
		
		// apply permissions
		if (pBean.isProjectExists()) {
			Iterator<BatchProjectBean> iter = pBean.getPermissionBeans().iterator();
			BatchProjectBean permBean = null;
			while (iter.hasNext()) {
				permBean = iter.next();
				// Points the error broker at the permission row's own tokens and line so that a
				// failure is reported against that row, not the general row.
				errorBroker.setCurrentItems(permBean.getTok(), permBean.getLineNumber(), 18);
	            try {
	        	    BatchProjectFileIO.additionalValidationPermissionsModify(permBean, pBean, dataBean, operationsBroker, errorBroker);
			        BatchOperationsSecurityPermissions.processObjectPermissions(8,
				            permBean, dataBean, operationsBroker, errorBroker);
	            } catch (BatchIgnoreExceptionException bie) {
	            	// log the error and continue with the next permission
		        	writeError(errorBroker);
					BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker()); 
                    BatchOperationsUtil.flagForError(dataBean);
				} 
			} // end while iter hasNext
		} // end-if modify a project
	}
	
	/**
	 * Scans every CSV record of the file and turns rows whose first token has keyword index 18
	 * into project beans that carry their tokens and line number. Errors are logged and flagged
	 * but never thrown, so the caller gets whatever was collected before a failure.
	 */
	private static void getPermissionBeans(File dataFile, BatchDataBean dataBean,
			ArrayList<BatchProjectBean> permissionBeans, 
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) {
		
		CSVReader csvReader = null;
		boolean debug = logger.isDebugEnabled();		
		String inputFile = RB.getString("bmf.object.input.file.project.txt");
		int lineNumber = 1;
		String emsg;
		try {		
			csvReader = new CSVReader(new FileInputStream(dataFile),dataBean.getInputEncoding());
			String[] tok = csvReader.readNext();
			while (tok != null) {		
				if (debug) {
					logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.parse.fmt",
						inputFile, Integer.toString(lineNumber)));
					logger.debug(BatchTokenUtil.dumpTokens(tok));
				}
				// Ignored rows are skipped but still advance lineNumber below.
				if (!BatchOperationsUtil.isIgnore(tok)) {
	                errorBroker.setCurrentItems(tok, lineNumber, 18);                        			
                    try {
                	   int keywordType = BatchOperationsUtil.getKeywordIndex(tok[0], 8);               	   
			            // Rows with other keywords, the general row among them, are passed over in
			            // this scan.
			            if (keywordType == 18) {
			        	    BatchProjectBean pBean = BatchProjectFileIO.parseModifyProjectDataPermissions(tok, dataBean, errorBroker);	                    
			                pBean.setTok(tok);
			                pBean.setLineNumber(lineNumber);
			                permissionBeans.add(pBean);
						}
                    } catch (BatchIgnoreExceptionException bie) {
                    	// log parse error and continue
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
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt",
					dataBean.getInputEncoding());
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
		} catch (OutOfMemoryError oome) {
			logger.error(oome);
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
					inputFile, Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);					
		} catch (Exception e) { 
			logger.error(e);
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt",
					inputFile, Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
		} finally {
            // Runs on success and on failure. csvReader is still null if opening the stream or
            // building the reader failed.
            BatchOperationsUtil.closeReader(csvReader);
		}	
	}
	
	
	/**
	 * Parses a new project from the general row into the data bean's project bean, validates it,
	 * and creates it from the template held in the data bean's template argument. Each failure
	 * writes the current error row and rethrows the original message as SPMException.
	 */
	private static void processProjectCreate(File dataFile, BatchRawDataBean gBean,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws SPMException {
	
		String[] tok = gBean.getTok();
		int lineNumber = gBean.getLineNumber();
		BatchProjectBean pBean = dataBean.getProjectArg(); //gets hold of the project bean in data bean
		try {
            errorBroker.setCurrentItems(tok, lineNumber, 9);
            BatchProjectFileIO.parseNewProjectData(pBean, tok, errorBroker);            
            BatchProjectFileIO.additionalValidationCreate(pBean, dataBean, operationsBroker, errorBroker);
            BatchProjectBuilder.createProject(pBean, dataBean, dataBean.getTemplateArg().getTemplate(), operationsBroker, errorBroker);
        } catch (BatchIgnoreExceptionException bie) {
        	writeError(errorBroker);
			throw new SPMException(bie.getMessage());
		} catch (BatchDataParseException bdpe ) {
			writeError(errorBroker);
			throw new SPMException(bdpe.getMessage());
		} catch (BatchObjectCreateException boce) {
			writeError(errorBroker);
			throw new SPMException(boce.getMessage());
		} catch (Exception e) {
			writeError(errorBroker);
			throw new SPMException(e.getMessage());
		}
	}
		
	/**
	 * Maps keyword index 9 to GENERAL; any other value yields a single space rather than null or
	 * an empty string.
	 */
	public static String getProjectKeywordString(int key) {
		if (key == 9) return "GENERAL";		
		return " ";
	}

	/**
	 * Accepts only a count of exactly one. For example, 0 gives the no-general message and 2 gives
	 * the multiple-general message.
	 */
	private static void validateProjectGeneralRowCount(int generalRowDataSize) 
			throws BatchDataParseException {
		if (generalRowDataSize < 1) throw new BatchDataParseException(RB.getString(EMSG_NO_GENERAL));
		if (generalRowDataSize > 1) throw new BatchDataParseException(RB.getString(EMSG_MULTIPLE_GENERAL));	
	}
	
	/**
	 * Catches and logs any failure to write the error row, so the caller's own SPMException is
	 * still thrown instead of being replaced.
	 */
	private static void writeError(BatchOperationsErrorBroker errorBroker){
		try {
			errorBroker.writeError();
		} catch (Exception e) {
			logger.error(e);
		}
	}
}
