/*
 * Drives batch import of scorecard rows from a CSV data file, either creating or modifying
 * scorecards depending on the operation value given to processScorecards. Each read loop skips the
 * metadata line, reads rows one at a time, registers each row and its line number with the error
 * broker, and hands the tokens to a per-row processor. The per-row processors pick a parser by the
 * data bean's input version, validate the resulting scorecard bean, then pass it to the scorecard
 * batch broker; modifies also reapply permissions when they changed. A row that raises an ignore
 * exception is reported and skipped, while encoding, parse, memory and other failures flag the
 * data bean and abort the file.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.scorecard;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.v54.BatchScorecardFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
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
 * Handle batch scorecard data broker.
 * 1. Deal with data from inputfile, one scorecard bean per row.
 * 2. Deal with scorecards and permissions with scorecard bean data.
 * 
 */
public class BatchBrokerUtilScorecard {

    private static Logger logger = Logger.getLogger(BatchBrokerUtilScorecard.class.getName());
    /**
     * Column index of the operation code in each data row; it is the position read in
     * processScorecardModify and also the position handed to the error broker with every row.
     */
    public static final int DFILE_POS_OPCODE_MOD = 0;
    
    /**
     * Any operation value other than the two handled below returns without opening the file or
     * touching the data bean. The debug flag is looked up once here and passed down so each row
     * does not query the logger again.
     */
    public static void processScorecards(int operation,
            File dataFile, String owner, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, 
            BatchOperationsErrorBroker errorBroker,
            boolean isHierarchicalProject)
    throws SPMException {
        boolean debug = logger.isDebugEnabled();
        
        // 4 = create, 1 = modify
        if (operation == 4) {
            readloopScorecardCreate(debug, dataFile, dataBean, operationsBroker, errorBroker);
            // Cleanup runs only when the read loop returns normally, because every fatal error is
            // rethrown from the loop.
            cleanupCreate(dataBean);
        } else if (operation == 1) {
            readloopScorecardModify(debug, dataFile, dataBean, operationsBroker, errorBroker, isHierarchicalProject);
            cleanupModify(dataBean);
        }
    }

    /**
     * Reads every data row of the file for a modify run. Before the first row it loads all
     * existing scorecards of the project and stores them on the data bean's scorecard data, where
     * the per-row steps, which receive the data bean, can reach them. Rows that raise
     * BatchIgnoreExceptionException are reported and skipped; any other failure ends the whole run
     * with an SPMException.
     */
    private static void readloopScorecardModify(
            boolean debug,
            File dataFile,
            BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, 
            BatchOperationsErrorBroker errorBroker,
            boolean isHierarchicalProject)
    throws SPMException {
        // modified will need to re-do any scorecard permission
        
//      setup read to check file
        CSVReader csvReader = null;
        // Set to the localized file label only when debug is on, and read only by the debug log
        // calls.
        String inputFile = null;
        String[] tok;
        BatchProjectBean pBean = dataBean.getProjectArg();
        int lineNumber = 2;
        
        if (debug) {
            inputFile = RB.getString("bmf.object.input.file.scorecard.txt");
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
        }
        List scorecardsInDatabase = null;
        String emsg;
        try {
            errorBroker.setOutputFileIndex(0);    
            
            // Get all the scorecards from database for comparison.
            scorecardsInDatabase =  operationsBroker.getScorecardLiteOperation()
                                        .getAllScorecardsForProjectId(
                                                 pBean.getProject().getId());
            dataBean.getScorecardData().setScorecardDataInDatabase(scorecardsInDatabase);
            // The reader decodes with the data bean's input encoding; an
            // UnsupportedEncodingException from anywhere in this try block is treated as fatal
            // below.
            csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
            // skip first metadata line
            tok = csvReader.readNext();
            // get to 2nd line
            tok = csvReader.readNext();
            // readNext returning null ends the loop, so a file with nothing after the metadata
            // line never runs the body.
            while (tok != null) {
                if (debug) {
                    logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.parse.fmt", inputFile,
                            ((Integer)lineNumber).toString()));
                    logger.debug(BatchTokenUtil.dumpTokens(tok));
                }
                // Only BatchIgnoreExceptionException is caught per row: the row is written as an
                // error, logged, and the data bean flagged, and the loop carries on; any other
                // exception leaves the loop and aborts the file.
                try {
                    // The row, its line number and the op-code column are registered before
                    // processing, so any error written for this row refers to it.
                    errorBroker.setCurrentItems(tok, lineNumber, 
                            DFILE_POS_OPCODE_MOD);
                    
                    processScorecardModify(debug, tok, dataBean, dataBean.getSpmUsers(),
                            operationsBroker, errorBroker, isHierarchicalProject);
                } catch (BatchIgnoreExceptionException bie) {
                    // write ignore record has been taken care of
                    // log the message
                    errorBroker.writeError();
                    BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker()); 
                    BatchOperationsUtil.flagForError(dataBean);
                    logger.debug(bie.getMessage());
                }
                tok = csvReader.readNext();
                lineNumber++;
            }
        } catch (UnsupportedEncodingException uce) {
            emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt",
                    dataBean.getInputEncoding());
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            // fatal
            logger.error(emsg,uce);
            BatchOperationsUtil.flagForError(dataBean);
            throw new SPMException();
        } catch (java.lang.OutOfMemoryError oome) {
            // OutOfMemoryError is caught as an Error and turned into SPMOutOfMemoryException,
            // naming the line that was being processed.
            emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
                    RB.getString("bmf.object.input.file.scorecard.txt"),
                    ((Integer)lineNumber).toString());
            BatchOperationsUtil.flagForError(dataBean);
            logger.error(emsg, oome);
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            throw new SPMOutOfMemoryException(emsg);
        } catch (BatchDataParseException bdpe) {
            // severe message logged before reached catch
            logger.error(bdpe.getMessage(), bdpe);
            BatchOperationsUtil.logMessage(
                    bdpe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            throw new SPMException();
        } catch (Exception e) {
            // Catches every other exception, including ones from processScorecardModify that are
            // neither ignore nor parse exceptions, and reports it as unexpected at the current
            // line.
            emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt",
                    RB.getString("bmf.object.input.file.scorecard.txt"), ((Integer)lineNumber).toString());
            BatchOperationsUtil.flagForError(dataBean);
            logger.error(emsg, e);
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            throw new SPMException(emsg);
        } finally {
            // Runs on success and failure alike; the reader may still be null here if opening the
            // file failed.
            scorecardsInDatabase = null;
            
          // close the file
            BatchOperationsUtil.closeReader(csvReader);
        }
        // Reached only when every row was read without a fatal error.
        if (debug) {
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.end.fmt", 
                    RB.getString("bmf.object.input.file.scorecard.txt")));
        }
    }

    /**
     * Create counterpart of readloopScorecardModify, with the same line numbering and per-row
     * error handling but without loading existing scorecards first. It adds an SPMException branch
     * that flags the data bean and rethrows with the original message instead of the generic
     * unexpected-processing text.
     */
    private static void readloopScorecardCreate(
            boolean debug,
            File dataFile,
            BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, 
            BatchOperationsErrorBroker errorBroker)
    throws SPMException {
    //  setup read to check file
        CSVReader csvReader = null;
        String inputFile = null;
        String[] tok;
        if (debug) {    
            inputFile = RB.getString("bmf.object.input.file.scorecard.txt");
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
        }
        int lineNumber = 2;
        String emsg;
        try {
            errorBroker.setOutputFileIndex(0);    
            csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
            // skip first metadata line
            tok = csvReader.readNext();
            // get to 2nd line
            tok = csvReader.readNext();
            while (tok != null) {
                if (debug) {
                    logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.parse.fmt", inputFile,
                            ((Integer)lineNumber).toString()));
                    logger.debug(BatchTokenUtil.dumpTokens(tok));
                }
                try {
                    errorBroker.setCurrentItems(tok, lineNumber, 
                            DFILE_POS_OPCODE_MOD);
                    
                    processScorecardCreate(debug, tok, dataBean, dataBean.getSpmUsers(),
                            operationsBroker, errorBroker);
                } catch (BatchIgnoreExceptionException bie) {
                    // write ignore record has been taken care of
                    // log the message
                    errorBroker.writeError();
                    BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker()); 
                    BatchOperationsUtil.flagForError(dataBean);
                    logger.debug(bie.getMessage());
                }
                tok = csvReader.readNext();
                lineNumber++;
            }
        } catch (UnsupportedEncodingException uce) {
            emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt",
                    dataBean.getInputEncoding());
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            // fatal
            logger.error(emsg,uce);
            BatchOperationsUtil.flagForError(dataBean);
            throw new SPMException();
        } catch (java.lang.OutOfMemoryError oome) {
            emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
                    RB.getString("bmf.object.input.file.scorecard.txt"),
                    ((Integer)lineNumber).toString());
            logger.error(emsg, oome);
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            throw new SPMOutOfMemoryException(emsg);
        } catch (BatchDataParseException bdpe) {
            // severe message logged before reached catch
            logger.error(bdpe.getMessage(), bdpe);
            BatchOperationsUtil.logMessage(
                    bdpe.getMessage(), operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            throw new SPMException();
        } catch (SPMException spme) {
            // one catch for specific case
            BatchOperationsUtil.flagForError(dataBean);
            BatchOperationsUtil.logMessage(spme.getMessage(), operationsBroker.getOutputFileBroker());
            throw new SPMException(spme.getMessage());
        } catch (Exception e) {
            emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt",
                    RB.getString("bmf.object.input.file.scorecard.txt"), ((Integer)lineNumber).toString());
            logger.error(emsg, e);
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
            throw new SPMException(emsg);
        } finally {
            // close the file
            BatchOperationsUtil.closeReader(csvReader);
        }
    }

    /**
     * Handles one modify row: reads the operation code from the first column, returns at once for
     * code 5, and otherwise parses and validates the row with the parser matching the data bean's
     * input version (1 uses the imported v54 class, 2 the v53 class). The parsed bean is then
     * applied through the scorecard batch broker, and permissions are reprocessed only when the
     * bean reports them modified.
     */
    private static void processScorecardModify(boolean debug, 
            String[] tok, BatchDataBean dataBean, Map spmUserList,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker,
            boolean isHierarchicalProject)
    throws BatchIgnoreExceptionException, IOException, SPMException {
        BatchScorecardBean bBean = null;
        // context for error messages
        if (debug) {
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.reading.fmt",
                    RB.getString("bmf.object.type.scorecard.txt")));
        }
        int operationCode = BatchOperationsFileIO.getOperationCode("bmf.object.type.scorecard.txt",
                tok[DFILE_POS_OPCODE_MOD], "bmf.header.operation.code.txt",
                errorBroker);
        // Returning early here also skips the token-length reset at the end of the method.
        if (operationCode == 5) {
            // skip, only create and modify paid attention
            return;
        } else {
            switch(dataBean.getVersionIn()) {
                case 1 :
                    bBean = BatchScorecardFileIO.parseModifyScorecardData(
                        debug, tok, operationCode, dataBean, operationsBroker, errorBroker);
                    BatchScorecardFileIO.additionalValidationModify(bBean, dataBean, spmUserList,
                        operationsBroker, errorBroker, isHierarchicalProject);
                    break;
                case 2 :
                    bBean = com.ralnoro.solutions.spm.core.persistence.batch.scorecard.v53.BatchScorecardFileIO
                        .parseModifyScorecardData(debug, tok, operationCode, dataBean, operationsBroker, errorBroker);
                    com.ralnoro.solutions.spm.core.persistence.batch.scorecard.v53.BatchScorecardFileIO
                        .additionalValidationModify(bBean, dataBean, spmUserList,
                        operationsBroker, errorBroker, isHierarchicalProject);
                    break;
                default: //do nothing
            }
        }
        // The change is applied only after both parsing and additional validation have returned
        // without throwing.
        operationsBroker.getBatchScorecard().modifyScorecards(
                debug, bBean, dataBean, operationsBroker, errorBroker);
        // Permissions are handled after the scorecard change itself, from the same bean.
        if (bBean.isPermissionsModified()) {
            BatchOperationsSecurityPermissions.processObjectPermissions(
                    0, bBean, dataBean,
                    operationsBroker, errorBroker);
        }
//      done with this row of tokens
        errorBroker.setCurrentTokenLength(-1);
    }

    /**
     * Handles one create row. Unlike the modify path there is no operation-code check, so every
     * row is parsed, validated and passed to createScorecards, and no permission step follows in
     * this method.
     */
    private static void processScorecardCreate(boolean debug, 
            String[] tok, BatchDataBean dataBean, Map spmUserList,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException, IOException, SPMException {
        BatchScorecardBean bBean = null;;
        // create actually checks for failur, and may ignore
        if (debug) {
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.reading.fmt",
                    RB.getString("bmf.object.type.scorecard.txt")));
        }
        // Version 1 rows use the imported v54 parser and version 2 rows the fully qualified v53
        // one.
        switch (dataBean.getVersionIn()) {
        case 1 :
            bBean = BatchScorecardFileIO.parseNewScorecardData(debug,
                    tok, dataBean, operationsBroker, errorBroker);
            BatchScorecardFileIO.additionalValidationCreate(bBean, dataBean,
                    spmUserList, operationsBroker, errorBroker);
            break;
        case 2 :
            bBean = com.ralnoro.solutions.spm.core.persistence.batch.scorecard.v53.BatchScorecardFileIO
                .parseNewScorecardData(debug, tok, dataBean, operationsBroker, errorBroker);
            com.ralnoro.solutions.spm.core.persistence.batch.scorecard.v53.BatchScorecardFileIO
                .additionalValidationCreate(bBean, dataBean, spmUserList,
                         operationsBroker, errorBroker);
            break;
        default:  //do nothing
        }
        operationsBroker.getBatchScorecard().createScorecards(debug,
                bBean, dataBean, operationsBroker, errorBroker);
//      done with this row of tokens
        errorBroker.setCurrentTokenLength(-1);
    }

    
    /**
     * Called only after readloopScorecardCreate returns normally; the body is empty.
     */
    private static void cleanupCreate(BatchDataBean dataBean) {
        // which & what are in error-broker anyway
        // nothing to do for scorecard
    }
    
    /**
     * Called only after readloopScorecardModify returns normally; the body is empty.
     */
    private static void cleanupModify(BatchDataBean dataBean) {
        // which & what are in error-broker anyway
        // nothing to do for scorecard
    }

}
