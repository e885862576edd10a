/*
 * Creates or modifies links from a batch CSV input file: the general rows describe links and the
 * parameter rows hold parameters that belong to them. Each public read loop first reads and checks
 * all general rows. It then rereads the whole file to gather the parameter rows into one list.
 * Each general row is then parsed, given its matching parameter rows, validated and passed to
 * BatchLinkBuilder. A failure on one row is reported and the loop moves on to the next row, while
 * a failure of the file as a whole sets the return code to 1 and is rethrown. Parameter rows still
 * left in the list at the end are reported as unused.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.link.v53;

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
 * Holds only static helpers; the general-row reading and checks (readGeneralRows,
 * validateGeneralRowCount, validateGeneralRowForDuplicates) come from BatchMultipleInputBase, and
 * the per-row parsing and validation come from BatchLinkFileIO.
 */
public class BatchBrokerUtilLink extends BatchMultipleInputBase {

    private static Logger logger = Logger.getLogger(BatchBrokerUtilLink.class.getName());

    /**
     * Message key for the informational line written once for each parameter row that no link
     * claimed.
     */
    private static final String IMSG_UNUSED_LINKPARM = "bmf.imsg.link.parm.not.used.fmt";
    /**
     * Message key for a user-modify parameter row whose id cannot be parsed as an integer
     * reference number.
     */
    private static final String EMSG_LINKPARM_ID = "bmf.emsg.link.invalid.refnum.parm.fmt";


    /**
     * Read input file general file rows, one by one, and call processLinkCreate for each record
     * @param dataFile
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws SPMException
     * @throws SPMOutOfMemoryException
     */
    public static void readloopLinkCreate(File dataFile, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
        throws SPMException, SPMOutOfMemoryException {

        // Set only when debug logging is on; otherwise null is passed as is to readGeneralRows.
        String inputFile = null;
        // Project and default culture are resolved once and shared by every link created in this
        // run.
        final String projectId = dataBean.getProjectArg().getProject().getId();
        final String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();

        // Shared across all general rows: getLinkParameters fills it, each successful create
        // removes the rows it used, and whatever remains is reported as unused at the end.
        ArrayList<BatchLinkParmsBean> linkParmBeans = new ArrayList<BatchLinkParmsBean>();
        boolean debug = logger.isDebugEnabled();
        if (debug) {
            inputFile = RB.getString("bmf.object.input.file.link.txt");
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
        }

        // Updated to each general row's own line number, so an out-of-memory or unexpected error
        // names the row being processed when it happened; before the loop it stays 1.
        int lineNumber = 1;

        try {
            ArrayList<BatchRawDataBean> generalBeans = readGeneralRows(dataFile, dataBean, inputFile, 0);
            validateGeneralRowCount(generalBeans.size(), "bmf.object.input.file.link.txt");
            // For create, duplicate general rows are detected by the reference number column,
            // because the link does not yet have an id.
            validateGeneralRowForDuplicates(4, 1, -1, generalBeans,
                    "bmf.header.reference.number.txt", "bmf.object.input.file.link.txt");

            //Output the link id to file if creating
            errorBroker.setOutputFileIndex(9);

            //Read in all the link parameter rows
            getLinkParameters(1, dataFile, linkParmBeans, dataBean, operationsBroker, errorBroker);

            // Parameter rows must be loaded before this loop, since addLinkParms searches the
            // complete list for each general row.
            Iterator<BatchRawDataBean> generalIter = generalBeans.iterator();
            while(generalIter.hasNext()) {
                BatchRawDataBean gBean = generalIter.next();
                lineNumber = gBean.getLineNumber();

                // processLinkCreate turns every ordinary exception into
                // BatchIgnoreExceptionException, so a bad row is counted and reported here and the
                // loop continues with the next row.
                try {

                    processLinkCreate(dataFile, gBean, dataBean, projectId, cultureId,
                            linkParmBeans, operationsBroker, errorBroker);

                } catch(BatchIgnoreExceptionException bie) {
                    logger.error(bie);
                    //increment error count
                    errorBroker.writeError();
                    //Output error
                    BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
                    // Flags the run as having errors without stopping it; only the outer catches
                    // below end the whole file.
                    BatchOperationsUtil.flagForError(dataBean);
                }
            }

            //Check for open parameter rows
            reportUnusedParmRows(linkParmBeans, dataBean, operationsBroker);

        } catch (OutOfMemoryError oome) {
            // Out of memory ends the whole file: the message names the line of the last general
            // row reached, and the error is rethrown as a checked SPMOutOfMemoryException.
            logger.error(oome);
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
                    RB.getString("bmf.object.input.file.link.txt"),  Integer.toString(lineNumber));
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            dataBean.setRC(1);
            throw new SPMOutOfMemoryException(emsg);

        } catch (BatchDataParseException bdp) {
            // A parse failure from reading or checking the general rows aborts the file and keeps
            // the parser's own message.
            logger.error(bdp);
            BatchOperationsUtil.logMessage(bdp.getMessage(), operationsBroker.getOutputFileBroker());
            dataBean.setRC(1);
            throw new SPMException(bdp.getMessage());

        }  catch (Exception e) {
            // Any other exception, for example from the row count or duplicate checks, aborts the
            // file with a generic message and the current line number.
            logger.error(e);
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt",
                    RB.getString("bmf.object.input.file.link.txt"), Integer.toString(lineNumber));
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            dataBean.setRC(1);
            throw new SPMException(emsg);
        }

    }



    /**
     * Read input file general file rows, one by one, and call processLinkModify for each record
     * @param dataFile
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws SPMException
     * @throws SPMOutOfMemoryException
     */
    public static void readloopLinkModify(File dataFile, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
        throws SPMException, SPMOutOfMemoryException {

        // Same flow as readloopLinkCreate; only the duplicate key, the parameter parsing mode and
        // the per-row processor differ.
        String inputFile = null;
        final String projectId = dataBean.getProjectArg().getProject().getId();
        final String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();

        ArrayList<BatchLinkParmsBean> linkParmBeans = new ArrayList<BatchLinkParmsBean>();
        boolean debug = logger.isDebugEnabled();
        if (debug) {
            inputFile = RB.getString("bmf.object.input.file.link.txt");
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
        }

        int lineNumber = 1;

        try {
            ArrayList<BatchRawDataBean> generalBeans = readGeneralRows(dataFile, dataBean, inputFile, 0);
            validateGeneralRowCount(generalBeans.size(), "bmf.object.input.file.link.txt");
            // For modify, duplicate general rows are detected by the link id column rather than by
            // reference number.
            validateGeneralRowForDuplicates(1, 2, 1, generalBeans,
                    "bmf.header.link.id.txt", "bmf.object.input.file.link.txt");

            //Output the link id to file
            errorBroker.setOutputFileIndex(9);

            //Read in all the link parameter rows
            getLinkParameters(3, dataFile, linkParmBeans, dataBean, operationsBroker, errorBroker);

            // Unlike create, matched parameter rows are not removed here, so what counts as unused
            // at the end depends on modifyLinks.
            Iterator<BatchRawDataBean> generalIter = generalBeans.iterator();
            while(generalIter.hasNext()) {
                BatchRawDataBean gBean = generalIter.next();
                lineNumber = gBean.getLineNumber();

                try {

                    processLinkModify(dataFile, gBean, dataBean, projectId, cultureId,
                            linkParmBeans, operationsBroker, errorBroker);

                } catch(BatchIgnoreExceptionException bie) {
                    // Row-level failure: it is counted, logged to the output file and flagged, and
                    // processing continues.
                    logger.error(bie);
                    //increment error count
                    errorBroker.writeError();
                    //Output error
                    BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
                    BatchOperationsUtil.flagForError(dataBean);
                }
            }

            //Check for open parameter rows
            reportUnusedParmRows(linkParmBeans, dataBean, operationsBroker);

        } catch (OutOfMemoryError oome) {
            // Out of memory aborts the file, as in the create loop.
            logger.error(oome);
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
                    RB.getString("bmf.object.input.file.link.txt"),  Integer.toString(lineNumber));
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            dataBean.setRC(1);
            throw new SPMOutOfMemoryException(emsg);

        } catch (BatchDataParseException bdp) {
            logger.error(bdp);
            BatchOperationsUtil.logMessage(bdp.getMessage(), operationsBroker.getOutputFileBroker());
            dataBean.setRC(1);
            throw new SPMException(bdp.getMessage());

        }  catch (Exception e) {
            logger.error(e);
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt",
                    RB.getString("bmf.object.input.file.link.txt"), Integer.toString(lineNumber));
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            dataBean.setRC(1);
            throw new SPMException(emsg);
        }


    }

    /**
     * Process a link general row during CREATE operation
     * First parse the general parameters data
     * Then match the parameter rows to the general row and parse the parameters data
     * Then perform additional validation
     * Next build the new link
     * Then remove the processed parameter rows
     *
     * @param dataFile
     * @param gBean
     * @param dataBean
     * @param parms
     * @throws BatchIgnoreExceptionException
     */
    private static void processLinkCreate(File dataFile, BatchRawDataBean gBean, BatchDataBean dataBean,
            String projectId, String cultureId,
            ArrayList<BatchLinkParmsBean> parms, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, Exception {

        // The raw tokens and line number of the general row are reused for error context
        // throughout the steps below.
        String[] tok = gBean.getTok();
        int lineNumber = gBean.getLineNumber();

        // The order matters: parameters must be attached before additionalValidationCreate, and
        // createLink must succeed before its parameter rows are removed from the shared list.
        try {
            //Set error message details
            errorBroker.setCurrentItems(tok, lineNumber, 25);

            //Parse general data
            BatchLinkBean linkBean = BatchLinkFileIO.parseNewLinkData(tok, dataBean, errorBroker);

            //Add parameter rows
            addLinkParms(linkBean, parms, gBean, 4, dataBean, operationsBroker, errorBroker);

            //Validate link data
            BatchLinkFileIO.additionalValidationCreate(tok, lineNumber, linkBean, dataBean, operationsBroker, errorBroker);

            //Reset error message details
            errorBroker.setCurrentItems(tok, lineNumber, 25);

            //Create the link
            BatchLinkBuilder.createLink(linkBean, projectId, cultureId, dataBean, operationsBroker, errorBroker);

            //Remove the processed parameter beans
            BatchLinkBuilder.removeProcessedBeans(linkBean.getParms(), parms);

        } catch (BatchTokenCountException btc) {
            // All three catches rethrow with the same message, so every failure becomes a
            // row-level error that the read loop can skip.
            throw new BatchIgnoreExceptionException(btc.getMessage());

        } catch (BatchIgnoreExceptionException bie) {
            throw new BatchIgnoreExceptionException(bie.getMessage());

        } catch (Exception e) {
            throw new BatchIgnoreExceptionException(e.getMessage());
        }
    }


    /**
     * Process a link general row during MODIFY operation
     * First parse the general parameters data
     * Then match the parameter rows to the general row and parse the parameters data
     * Then perform additional validation
     * Next modify the link
     *
     * @param dataFile
     * @param gBean
     * @param dataBean
     * @param parms
     * @throws BatchIgnoreExceptionException
     */
    private static void processLinkModify(File dataFile, BatchRawDataBean gBean, BatchDataBean dataBean,
            String projectId, String cultureId,
            ArrayList<BatchLinkParmsBean> parms,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, Exception {

        // Uses the same step order as processLinkCreate, except that parameters are matched by
        // operation code and no matched rows are removed here.
        String[] tok = gBean.getTok();
        int lineNumber = gBean.getLineNumber();

        // addLinkParms points the error broker at each parameter row it scans, so the reset after
        // validation restores the general row as context before modifyLinks runs.
        try {
            //Set error message details
            errorBroker.setCurrentItems(tok, lineNumber, 25);

            //Parse general data
            BatchLinkBean linkBean = BatchLinkFileIO.parseModLinkData(tok, dataBean, errorBroker);

            //Add parameter rows
            addLinkParms(linkBean, parms, gBean, 1, dataBean, operationsBroker, errorBroker);

            //Validate link data, report errors
            BatchLinkFileIO.additionalValidationModify(tok, lineNumber, linkBean, dataBean, operationsBroker, errorBroker);

            //Reset error message details
            errorBroker.setCurrentItems(tok, lineNumber, 25);

            //Modify the link
            BatchLinkBuilder.modifyLinks(linkBean, projectId, cultureId, dataBean, parms, operationsBroker, errorBroker);


        } catch (BatchTokenCountException btc) {
            // Rewrapped as BatchIgnoreExceptionException so readloopLinkModify reports the row and
            // continues.
            throw new BatchIgnoreExceptionException(btc.getMessage());

        } catch (BatchIgnoreExceptionException bie) {
            throw new BatchIgnoreExceptionException(bie.getMessage());

        } catch (Exception e) {
            throw new BatchIgnoreExceptionException(e.getMessage());
        }
    }


    /**
     * Pull the link parameter rows, if any, for a particular link out
     * of the link parameters collection into its list
     *
     * @param linkBean
     * @param parms
     */
    private static void addLinkParms(BatchLinkBean linkBean, ArrayList<BatchLinkParmsBean> parms, BatchRawDataBean gBean, int action,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, Exception {

        // Scans the full shared list without removing anything; the caller decides whether matched
        // rows are removed later.
        final ArrayList<BatchLinkParmsBean> linkParms = linkBean.getParms();
        Iterator<BatchLinkParmsBean> iter = parms.iterator();
        while(iter.hasNext()) {
            BatchLinkParmsBean pBean = iter.next();
            //Set error message details
            errorBroker.setCurrentItems(pBean.getTok(), pBean.getLineNumber(), 26);

            // Create (4) matches on reference number, e.g. a general row with reference number 7
            // receives every parameter row whose reference number is 7.
            if (action == 4) {
                //Match parm to link general data by ref num
                if (pBean.getRefNumber() == linkBean.getRefNumber()) {
                    linkParms.add(pBean);
                }

            } else {
                //Match parm to link general data by representation or id
                switch(linkBean.getOperationCode()) {
                    // Operation code 1 matches the parameter row's id string exactly against the
                    // link id.
                    case 1:
                        if (pBean.getId().equals(linkBean.getId())) {
                            linkBean.getParms().add(pBean);
                        }
                        break;

                    // Any operation code other than 1 or 3 attaches no parameters.
                    case 3:
                        // In migrate mode the parameter id is the link id itself, so it is matched
                        // by string equality.
                        if (dataBean.isMigrate()) {
                            if (pBean.getId().equals(linkBean.getId())) {
                                linkBean.getParms().add(pBean);
                            }
                        } else {  //user MODIFY, not MIGRATE
                            //Match parm to link general data for MODIFY user by ref num
                            try {
                                // For a user modify the parameter id column holds a reference
                                // number: "12" becomes 12, is stored on the bean, and matches the
                                // general row whose reference number is 12.
                                int refnum = Integer.parseInt(pBean.getId());
                                pBean.setRefNumber(refnum);
                                if (refnum == linkBean.getRefNumber()) {
                                    linkParms.add(pBean);
                                }
                            } catch (Exception e) {
                                // A non-numeric id such as "abc" is counted and reported against
                                // the general row's line number; the scan then goes on with the
                                // remaining parameter rows.
                                logger.error(e);
                                //increment error count
                                errorBroker.writeError();
                                String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_LINKPARM_ID, pBean.getId(),
                                        Integer.toString(gBean.getLineNumber()), RB.getString("bmf.header.link.id.txt"),
                                        RB.getString("bmf.object.input.file.link.txt"));
                                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
                                BatchOperationsUtil.flagForError(dataBean);
                            }
                        }
                        break;

                }
            }
        }
    }

    /**
     * Read through the link parameter data, outputting any errors, column access, token count, etc.
     * Then compose the "cleaned" link parameter bean to save for later processing
     * @param dataFile
     * @param parms
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     */
    private static void getLinkParameters(int action, File dataFile, ArrayList<BatchLinkParmsBean> parms, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) {
        // Opens the data file a second time and reads it from the start, separately from
        // readGeneralRows.
        CSVReader csvReader = null;
        boolean debug = logger.isDebugEnabled();
        String inputFile = RB.getString("bmf.object.input.file.link.txt");
        // Counts every physical row, including ignored ones, so stored line numbers match
        // positions in the file.
        int lineNumber = 1;
        try {
            // The reader is created inside the try block so that an unsupported input encoding is
            // caught below and flagged instead of thrown.
            csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
            String[] tok = csvReader.readNext();
            while (tok != null) {
                if (debug) {
                    logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.parse.fmt", inputFile, Integer.toString(lineNumber)));
                    logger.debug(BatchTokenUtil.dumpTokens(tok));
                }

                // Ignored rows are skipped but still advance the line counter at the bottom of the
                // loop.
                if (!BatchOperationsUtil.isIgnore(tok)) {
                    errorBroker.setCurrentItems(tok, lineNumber, 26);
                    try {
                        // Both actions read the keyword from the first token.
                        final int i =  ((action == 1) ? 0
                                : 0);

                        final int keywordType = BatchOperationsUtil.getKeywordIndex(tok[i], 25);

                        // Only rows whose keyword index is 26 are kept; all other rows are passed
                        // over here.
                        if (keywordType == 26) {
                            BatchLinkParmsBean lpBean;
                            if (action == 1) {
                                lpBean = BatchLinkFileIO.parseNewLinkParmsData(tok, dataBean, errorBroker);
                            } else {
                                lpBean = BatchLinkFileIO.parseModLinkParmsData(tok, dataBean, errorBroker);
                            }
                            //Save link parm data for association with the link row
                            lpBean.setTok(tok);
                            // The raw tokens and line number are kept so later error messages and
                            // the unused-row report can show the original row.
                            lpBean.setLineNumber(lineNumber);
                            parms.add(lpBean);
                        }

                    } catch(BatchIgnoreExceptionException bie) {
                        //increment error counter
                        errorBroker.writeError();
                        BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
                        BatchOperationsUtil.flagForError(dataBean);
                    }

                }
                // The next row is read before the counter advances, so lineNumber always belongs
                // to the tok being processed.
                tok = csvReader.readNext();
                ++lineNumber;
            }
        } catch (UnsupportedEncodingException uce) {
            // Errors here are flagged rather than thrown, so the caller goes on with whatever
            // parameter rows were collected before the failure.
            logger.error(uce);
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt",
                    dataBean.getInputEncoding());
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);

        } catch (OutOfMemoryError oome) {
            logger.error(oome);
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
                    inputFile, Integer.toString(lineNumber));
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);

        }  catch (Exception e) {
            // Any exception other than BatchIgnoreExceptionException ends the whole parameter read
            // rather than just the current row.
            logger.error(e);
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt",
                    inputFile, Integer.toString(lineNumber));
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
        } finally {
            // Runs on every exit path, including the case where the reader was never created and
            // csvReader is still null.
            BatchOperationsUtil.closeReader(csvReader);
        }

    }



    /**
     * Informational only: it writes messages but does not flag errors or change the return code.
     */
    private static void reportUnusedParmRows(ArrayList<BatchLinkParmsBean> linkParmBeans, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker) {
        if (!linkParmBeans.isEmpty()) {
            StringBuilder sb = new StringBuilder(500);
            Iterator<BatchLinkParmsBean> parmIter = linkParmBeans.iterator();
            while (parmIter.hasNext()) {
                BatchLinkParmsBean lBean = parmIter.next();
                // One builder is reused for every leftover row; resetting its length clears the
                // previous row's text.
                sb.setLength(0);
                // Joins the tokens with commas and no trailing comma, e.g. ["A","B","C"] becomes
                // "A,B,C".
                for (int i = 0; i < lBean.getTok().length; ++i) {
                    sb.append(lBean.getTok()[i]);
                    if(i < lBean.getTok().length - 1) {
                        sb.append(",");
                    }
                }
                // Each leftover row goes to the debug log and to the output file.
                String imsg = BatchOperationsUtil.generateInfoMsg(IMSG_UNUSED_LINKPARM, sb.toString());
                logger.debug(imsg);
                BatchOperationsUtil.logMessage(imsg, operationsBroker.getOutputFileBroker());
            }
        }
    }


}
