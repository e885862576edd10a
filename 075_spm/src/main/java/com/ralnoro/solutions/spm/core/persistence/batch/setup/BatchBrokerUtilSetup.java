package com.ralnoro.solutions.spm.core.persistence.batch.setup;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchBrokerUtilBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchAttributeDefinitionBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementTypeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchMetricAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchKeywordException;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.BatchBrokerUtilElementType;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef.BatchBrokerUtilAttributeDef;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr.BatchBrokerUtilMetricAttribute;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.template.BatchBrokerUtilTemplate;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsDebug;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.CSVReader;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Utility broker used to handle Batch related <b>setup objects</b>.
 */
public class BatchBrokerUtilSetup extends BatchBrokerUtilBase {
    /**
     * Logger for this class.
     */
    private static Logger logger =
            Logger.getLogger(BatchBrokerUtilSetup.class.getName());

    /**
     * Batch file type for logging.
     */
    public  static final String DATA_FILE_TYPE = "bmf.object.input.file.setup.txt";

    /**
     * Name of output file.
     */
    public  static final String OUTPUT_FILE = "bmf.object.output.file.setup.txt";

    /**
     * Used to indicate blank value where error messages displayed to user and no real value available.
     * @see BatchKeywordException
     */
    private static final String BLANK = "bmf.emsg.blank.value.txt";

    /**
     * Defines expected token count for a setup object Template modify.
     */
    public static final int TEMPLATE_HEADERS_MODIFY = 7;

    /**
     * Defines expected token count for a setup object Template create.
     */
    public static final int TEMPLATE_HEADERS_CREATE = 4;

    /**
     * Defines expected token count for a setup object Template modify
     * permissions.
     */
    public static final int TEMPLATE_PERMISSIONS_HEADERS = 6;

    /**
     * Defines expected token count for a setup object Element Type modify.
     */
    public static final int ELEMENT_TYPE_HEADERS_MODIFY = 12;

    /**
     * Defines expected token count for a setup object Element Type create.
     */
    public static final int ELEMENT_TYPE_HEADERS_CREATE = 9;

    /**
     * Defines expected token count for a setup object Metric Attribute modify.
     */
    public static final int METRIC_ATTRIBUTE_HEADERS_MODIFY = 13;

    /**
     * Defines expected token count for a setup object Metric Attribute create.
     */
    public static final int METRIC_ATTRIBUTE_HEADERS_CREATE = 11;

    /**
     * Defines expected token count for a setup object Attribute Definition modify.
     */
    public static final int ATTRIBUTE_DEF_HEADERS_MODIFY = 10;

    /**
     * Defines expected token count for a setup object Attribute Definition create.
     */
    public static final int ATTRIBUTE_DEF_HEADERS_CREATE = 8;


    /**
     * Batch file setup data keyword index for <b>Create</b> operations.
     */
    private static final int DFILE_POS_KEYWORD_NEW = 0;

    /**
     * Batch file setup data keyword index for <b>Modify</b> operations.
     */
    private static final int DFILE_POS_KEYWORD_MOD = 0;

    /* Template related methods -------------------------------------------------------------------------------- */

    public static void processSetupTemplate(int operation, int objectType,
                                       File dataFile, String owner,
                                       BatchDataBean dataBean,
                                       OperationsObjectBroker operationsBroker,
                                       BatchOperationsErrorBroker errorBroker)
            throws SPMException {

        // 4 = create, 1 = modify
        if (operation == 4) {
            readloopSetupCreateTemplate(objectType, dataFile, dataBean, operationsBroker, errorBroker);
            cleanupCreate(dataBean);
        } else if (operation == 1) {
            readloopSetupModifyTemplate(objectType, dataFile, dataBean, operationsBroker, errorBroker);
            cleanupModify(dataBean);
        }
    }

    /**
     * Prepares a fresh setup list before reading element type, metric attribute and attribute
     * definition rows, then dispatches on the operation code. Only 4 (create) and 1 (modify) do
     * any work; any other code returns without reading the file.
     */
    public static void processSetupOther(int operation, int objectType,
                                       File dataFile, String owner,
                                       BatchDataBean dataBean,
                                       OperationsObjectBroker operationsBroker,
                                       BatchOperationsErrorBroker errorBroker)
            throws SPMException {

        // Pass empty list for checking creates/modifies for element definitions.
        dataBean.setSetupData(new ArrayList());

        // 4 = create, 1 = modify
        if (operation == 4) {
            readloopSetupCreateOther(objectType, dataFile, dataBean, operationsBroker, errorBroker);
            cleanupCreate(dataBean);
        } else if (operation == 1) {
            readloopSetupModifyOther(objectType, dataFile, dataBean, operationsBroker, errorBroker);
            cleanupModify(dataBean);
        }
    }

    /**
     * Determines if any setup objects are creating duplicate reference numbers. Only applicable to new
     * objects.
     *
     * @param refnum the reference number to use as a basis of comparison
     * @param data the setup bean object list to search for duplicate reference numbers
     * @return true if a duplicate element type or metric attribute reference number is found, false
     * otherwise
     */
    public static boolean isDuplicateSetupRefNumber(int refnum, ArrayList data) {
        // Returns true only when the reference number occurs more than once in the list. The bean
        // being checked is expected to be in the list already, so one match is the bean itself.
        // For example, with refnum 10 and beans whose reference numbers are 10, 12 and 10, the
        // count is 2 and the result is true. With only one bean numbered 10, the count is 1 and
        // the result is false. An empty list also gives false.
        boolean ok = false;
        int count = 0;
        for (Iterator iter = data.iterator(); iter.hasNext();) {
            // Every entry must be a BatchSetupBean, or the cast fails. Beans of object types other
            // than 5, 6 and 15 are skipped and never counted.
            BatchSetupBean setupBean = (BatchSetupBean) iter.next();

            // 5 = element type, 6 = metric attribute, 15 = attribute definition
            switch (setupBean.getSpmObject()) {
                case 5:
                    BatchElementTypeBean etBean = setupBean.getElementTypeBean();
                    if (etBean.getElementTypeRefNum() == refnum) {
                        count++;
                    }
                    break;
                case 6:
                    BatchMetricAttributeBean mBean = setupBean.getMetricAttrBean();
                    if (mBean.getRefNumber() == refnum) {
                        count++;
                    }
                    break;
                case 15:
                    BatchAttributeDefinitionBean adBean = setupBean.getAttributeDefBean();
                    if (adBean.getRefNumber() == refnum) {
                        count++;
                    }
                    break;

            }

        }

        // The threshold is 1, not 0, so that the object does not count as a duplicate of itself.
        if (count > 1) {
            ok = true;
        }

        return ok;
    }

    /* Begin -- Read methods handling individual data rows  ---------------------------------------------------- */

    /**
     * Begins reading and processing object setup data portion of batch file for creating setup objects to
     * represent an SPMTemplate.
     *
     * @param objectType default object type used to handle cases where kps_object code does not match
     * @param dataFile the file representing the data portion of the batch file
     * @param dataBean the batch bean to place the objects after processing
     * @param operationsBroker the Operations broker
     * @throws SPMException if any fatal exception occurs during processing
     */
    private static void readloopSetupCreateTemplate(
                                       int objectType,
                                       File dataFile,
                                       BatchDataBean dataBean,
                                       OperationsObjectBroker operationsBroker,
                                       BatchOperationsErrorBroker errorBroker)
            throws SPMException {

        CSVReader csvReader = null;
        String tokensString = null;
        String inputFile = null;
        boolean continueProcessing = true;

        boolean debug = logger.isDebugEnabled();

        if (debug) {
            inputFile = RB.getString(DATA_FILE_TYPE);
            tokensString = RB.getString("bmf.imsg.token.list.txt");
            logger.debug(BatchOperationsUtil.generateInfoMsg(
                    "bmf.imsg.read.start.fmt", inputFile));
        }

        // Used for error logging-- sequence of data, starting at 1
        int lineNumber = 1;

        String emsg;

        try {
            // The error output writer must be set before any row is processed, because the row
            // handlers report errors through it.
            errorBroker.setOutputWriter(4, dataBean.getInputEncoding());

            csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
            String[] tok = csvReader.readNext();

            // The loop ends at end of file, or as soon as the template handler returns false.
            // After that, any remaining rows are not read.
            while (tok != null && continueProcessing) {
                if (debug) {
                    logger.debug(BatchOperationsUtil.generateInfoMsg(
                            "bmf.imsg.parse.fmt", inputFile,
                            Integer.toString(lineNumber)));
                    logger.debug(dumpTokens(tok, tokensString));
                }

                if (!BatchOperationsUtil.isIgnore(tok)) {

                    // The current row and line number are recorded first, so that any error raised
                    // while handling the row can name them.
                    errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);

                    continueProcessing = 
                        BatchBrokerUtilTemplate.doProcessTemplateCreate(tok, dataBean, operationsBroker, errorBroker);
                    
                }

                // lineNumber goes up for every row read, including ignored rows. This keeps error
                // messages in step with the rows of the file.
                tok = csvReader.readNext();
                lineNumber++;
            }
            
            // If no row ever processed the requested template, the run fails. This SPMException is
            // caught by the SPMException handler below, which sets RC 3 and logs the error.
            if (! dataBean.getTemplateArg().isTemplateProcessed()) {
                // the specified template did not get processed
                throw new SPMException();
            }
            
        } catch (UnsupportedEncodingException uce) {
            logger.error(uce);
            emsg = BatchOperationsUtil.generateErrorMsg(
                   "bmf.emsg.unsupported.encoding.txt",
                   dataBean.getInputEncoding());
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());

            // RC 3 marks the batch run as failed before the exception goes up to the caller.
            dataBean.setRC(3);
            throw new SPMException();

        } catch (OutOfMemoryError oome) {
            logger.error(oome);
            emsg = BatchOperationsUtil.generateErrorMsg(
                    "bmf.emsg.out.of.memory.processing.fmt.txt",
                    RB.getString(DATA_FILE_TYPE),
                    Integer.toString(lineNumber));
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());

            dataBean.setRC(3);
            // An OutOfMemoryError is an Error, not an Exception, so it needs its own handler.
            // Without it, the failure would skip the batch log message and the RC setting.
            throw new SPMOutOfMemoryException(emsg);

        } catch (SPMException spme) {
            dataBean.setRC(3);
            BatchOperationsUtil.logMessage(spme.getMessage(), operationsBroker.getOutputFileBroker());
            throw new SPMException(spme.getMessage());

        } catch (Exception e) {
            logger.error(e);
            emsg = BatchOperationsUtil.generateErrorMsg(
                    "bmf.emsg.unexpected.processing.fmt.txt",
                    RB.getString(DATA_FILE_TYPE),
                    Integer.toString(lineNumber));
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());

            dataBean.setRC(3);
            throw new SPMException(emsg);

        } finally {
            // The reader is closed on every path, whether the loop ends normally or an exception
            // is thrown.
            BatchOperationsUtil.closeReader(csvReader);
        }

    }

    /**
     * Begins reading and processing object setup data portion of batch file for creating setup objects.
     *
     * @param objectType default object type used to handle cases where kps_object code does not match
     * @param dataFile the file representing the data portion of the batch file
     * @param dataBean the batch bean to place the objects after processing
     * @param operationsBroker the Operations broker
     * @throws SPMException if any fatal exception occurs during processing
     */
    private static void readloopSetupCreateOther(
                                       int objectType,
                                       File dataFile,
                                       BatchDataBean dataBean,
                                       OperationsObjectBroker operationsBroker,
                                       BatchOperationsErrorBroker errorBroker)
            throws SPMException {

        CSVReader csvReader = null;
        String tokensString = null;
        String inputFile = null;

        boolean debug = logger.isDebugEnabled();

        if (debug) {
            inputFile = RB.getString(DATA_FILE_TYPE);
            tokensString = RB.getString("bmf.imsg.token.list.txt");
            logger.debug(BatchOperationsUtil.generateInfoMsg(
                    "bmf.imsg.read.start.fmt", inputFile));
        }

        // Used for error logging-- sequence of data, starting at 1
        int lineNumber = 1;

        String emsg;

        try {
            errorBroker.setOutputWriter(4, dataBean.getInputEncoding());

            csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
            String[] tok = csvReader.readNext();

            while (tok != null) {
                if (debug) {
                    logger.debug(BatchOperationsUtil.generateInfoMsg(
                            "bmf.imsg.parse.fmt", inputFile,
                            Integer.toString(lineNumber)));
                    logger.debug(dumpTokens(tok, tokensString));
                }

                // Rows that isIgnore reports are skipped without any checks, but they still count
                // toward lineNumber.
                if (!BatchOperationsUtil.isIgnore(tok)) {

                    // A row-level ignore exception is handled inside the loop. The bad row is
                    // written to the error output, the batch is flagged as having errors, and
                    // reading goes on with the next row.
                    try {

                        errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);

                        processSetupDataRowCreate(debug, objectType, tok,
                                lineNumber, dataBean,
                                operationsBroker, errorBroker);
                    } catch (BatchIgnoreExceptionException bie) {
                        errorBroker.writeError();
                        BatchOperationsUtil.flagForError(dataBean);
                        BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
                        logger.debug(bie.getMessage());
                    }

                }

                tok = csvReader.readNext();
                lineNumber++;
            }

        } catch (UnsupportedEncodingException uce) {
            emsg = BatchOperationsUtil.generateErrorMsg(
                    "bmf.emsg.unsupported.encoding.txt",
                    dataBean.getInputEncoding());
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            logger.error(emsg, uce);
            throw new SPMException();

        } catch (OutOfMemoryError oome) {
            emsg = BatchOperationsUtil.generateErrorMsg(
                    "bmf.emsg.out.of.memory.processing.fmt.txt",
                    RB.getString(DATA_FILE_TYPE),
                    Integer.toString(lineNumber));
            logger.error(emsg, oome);
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            dataBean.setRC(3);
            throw new SPMOutOfMemoryException(emsg);

        } catch (BatchDataParseException bdpe) {
            logger.error(bdpe.getMessage(), bdpe);
            BatchOperationsUtil.logMessage(bdpe.getMessage(), operationsBroker.getOutputFileBroker());
            dataBean.setRC(3);
            throw new SPMException();

        } catch (SPMException spme) {
            dataBean.setRC(3);
            BatchOperationsUtil.logMessage(spme.getMessage(), operationsBroker.getOutputFileBroker());
            throw new SPMException(spme.getMessage());

        } catch (Exception e) {
            emsg = BatchOperationsUtil.generateErrorMsg(
                    "bmf.emsg.unexpected.processing.fmt.txt",
                    RB.getString(DATA_FILE_TYPE),
                    Integer.toString(lineNumber));
        	dataBean.setRC(3);
            logger.error(emsg, e);
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            throw new SPMException(emsg);

        } finally {
            BatchOperationsUtil.closeReader(csvReader);
        }

    }

    /**
     * Begins reading and processing object setup data portion of batch file for modifying SPMTemplate setup objects.
     *
     * @param objectType default object type used to handle cases where kps_object code does not match
     * @param dataFile the file representing the data portion of the batch file
     * @param dataBean the batch bean to place the objects after processing
     * @param operationsBroker the Operations broker
     * @throws SPMException if any fatal exception occurs during processing
     */
    private static void readloopSetupModifyTemplate(
                                       int objectType,
                                       File dataFile,
                                       BatchDataBean dataBean,
                                       OperationsObjectBroker operationsBroker,
                                       BatchOperationsErrorBroker errorBroker)
            throws SPMException {

        CSVReader csvReader = null;
        String tokensString = null;
        String inputFile = null;
        boolean continueProcessing = true;
        int lineNumber = 1;

        boolean debug = logger.isDebugEnabled();

        if (debug) {
            inputFile = RB.getString(DATA_FILE_TYPE);
            tokensString = RB.getString("bmf.imsg.token.list.txt");
            logger.debug(BatchOperationsUtil.generateInfoMsg(
                    "bmf.imsg.read.start.fmt", inputFile));
        }

        String emsg;

        try {
            errorBroker.setOutputWriter(4, dataBean.getInputEncoding());

            csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
            String[] tok = csvReader.readNext();
            
            // This works like the create loop for templates: the handler's return value decides
            // whether later rows are read at all.
            while (tok != null && continueProcessing) {
                if (debug) {
                    logger.debug(BatchOperationsUtil.generateInfoMsg(
                            "bmf.imsg.parse.fmt", inputFile,
                            Integer.toString(lineNumber)));
                    logger.debug(dumpTokens(tok, tokensString));
                }
               
                if (!BatchOperationsUtil.isIgnore(tok)) {                
                    errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);                
                    
                    continueProcessing = 
                        BatchBrokerUtilTemplate.doProcessTemplateModify(debug, tok, dataBean, operationsBroker, errorBroker);
                    
                }
               
                tok = csvReader.readNext();
                lineNumber++;
            }
        } catch (UnsupportedEncodingException uce) {
            logger.error(uce);
            emsg = BatchOperationsUtil.generateErrorMsg(
                    "bmf.emsg.unsupported.encoding.txt",
                    dataBean.getInputEncoding());
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());

            dataBean.setRC(3);
            throw new SPMException();

        } catch (OutOfMemoryError oome) {
            logger.error(oome);
            emsg = BatchOperationsUtil.generateErrorMsg(
                    "bmf.emsg.out.of.memory.processing.fmt.txt",
                    RB.getString(DATA_FILE_TYPE),
                    Integer.toString(lineNumber));
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());

            dataBean.setRC(3);
            throw new SPMOutOfMemoryException(emsg);

        } catch (SPMException spme) {
            dataBean.setRC(3);
            BatchOperationsUtil.logMessage(spme.getMessage(), operationsBroker.getOutputFileBroker());
            throw new SPMException(spme.getMessage());

        } catch (Exception e) {
            logger.error(e);
            emsg = BatchOperationsUtil.generateErrorMsg(
                    "bmf.emsg.unexpected.processing.fmt.txt",
                    RB.getString(DATA_FILE_TYPE),
                    Integer.toString(lineNumber));
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());

            dataBean.setRC(3);
            throw new SPMException(emsg);

        } finally {
            BatchOperationsUtil.closeReader(csvReader);
        }

    }

    /**
     * Begins reading and processing object setup data portion of batch file for modifying setup objects.
     *
     * @param objectType default object type used to handle cases where kps_object code does not match
     * @param dataFile the file representing the data portion of the batch file
     * @param dataBean the batch bean to place the objects after processing
     * @param operationsBroker the Operations broker
     * @throws SPMException if any fatal exception occurs during processing
     */
    private static void readloopSetupModifyOther(
                                       int objectType,
                                       File dataFile,
                                       BatchDataBean dataBean,
                                       OperationsObjectBroker operationsBroker,
                                       BatchOperationsErrorBroker errorBroker)
            throws SPMException {

        CSVReader csvReader = null;
        String tokensString = null;
        String inputFile = null;
        int lineNumber = 1;

        List columnDefinitions;
        boolean debug = logger.isDebugEnabled();

        if (debug) {
            inputFile = RB.getString(DATA_FILE_TYPE);
            tokensString = RB.getString("bmf.imsg.token.list.txt");
            logger.debug(BatchOperationsUtil.generateInfoMsg(
                    "bmf.imsg.read.start.fmt", inputFile));
        }

        String emsg;

        try {
            errorBroker.setOutputWriter(4, dataBean.getInputEncoding());

            // The column definitions for the template are loaded once, before the loop, and shared
            // by every row. This requires the template argument to already hold a template with an
            // id.
            columnDefinitions =
                    operationsBroker.getColumnDefinitionOperation().getColumnDefsForTemplateId(
                            dataBean.getTemplateArg().getTemplate().getId()
                    );

            csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
            String[] tok = csvReader.readNext();
            while (tok != null) {
                if (debug) {
                    logger.debug(BatchOperationsUtil.generateInfoMsg(
                            "bmf.imsg.parse.fmt", inputFile,
                            Integer.toString(lineNumber)));
                    logger.debug(dumpTokens(tok, tokensString));
                }

                if (!BatchOperationsUtil.isIgnore(tok)) {

                    // Modify rows are handled like create rows: an ignore exception logs the
                    // error, flags the batch and moves on to the next row.
                    try {

                        errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);

                        processSetupDataRowModify(debug, objectType, tok,
                                lineNumber, columnDefinitions,
                                dataBean.getSpmUsers(), dataBean,
                                operationsBroker, errorBroker);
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
            emsg = BatchOperationsUtil.generateErrorMsg(
                    "bmf.emsg.unsupported.encoding.txt",
                    dataBean.getInputEncoding());
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            throw new SPMException();

        } catch (OutOfMemoryError oome) {
            logger.error(oome);
            emsg = BatchOperationsUtil.generateErrorMsg(
                    "bmf.emsg.out.of.memory.processing.fmt.txt",
                    RB.getString(DATA_FILE_TYPE),
                    Integer.toString(lineNumber));
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            dataBean.setRC(3);
            throw new SPMOutOfMemoryException(emsg);

        } catch (BatchDataParseException bdpe) {
            logger.error(bdpe.getMessage(), bdpe);
            BatchOperationsUtil.logMessage(bdpe.getMessage(), operationsBroker.getOutputFileBroker());
            dataBean.setRC(3);
            throw new SPMException();

        } catch (SPMException spme) {
            dataBean.setRC(3);
            BatchOperationsUtil.logMessage(spme.getMessage(), operationsBroker.getOutputFileBroker());
            throw new SPMException(spme.getMessage());

        } catch (Exception e) {
            logger.error(e);
            emsg = BatchOperationsUtil.generateErrorMsg(
                    "bmf.emsg.unexpected.processing.fmt.txt",
                    RB.getString(DATA_FILE_TYPE),
                    Integer.toString(lineNumber));
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            dataBean.setRC(3);
            throw new SPMException(emsg);

        } finally {
            BatchOperationsUtil.closeReader(csvReader);
        }

    }

    /* End -- Read methods handling individual data rows  ------------------------------------------------------ */

    /* Begin -- Processing methods for data rows containing object keywords  ----------------------------------- */

    /**
     * Process setup data rows for create operations for given object keyword.
     *
     * @param debug boolean flag indicating if logging set to debug level
     * @param objectToProcess default object type to process represented by this batch file
     * @param tok tokens for row to process
     * @param lineNumber the line number (row of the batch data file)
     * @param dataBean the batch bean to place the objects after processing
     * @param operationsBroker the Operations broker
     * @throws BatchIgnoreExceptionException thrown if an error of some type occurs requiring the entire data row to be ignored
     * @throws IOException an I/O related exception occurred during processing
     * @throws SPMException if any fatal exception occurs during processing
     */
    private static void processSetupDataRowCreate(boolean debug,
                                             int objectToProcess,
                                             String[] tok, int lineNumber,
                                             BatchDataBean dataBean,
                                             OperationsObjectBroker operationsBroker,
                                             BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException,
            IOException,
            SPMException {

        int spmObject = 0;
        BatchSetupBean setupBean;

        // Check to ensure enough columns for object processing.
        BatchOperationsUtil.checkTokenCount(-1, tok, DATA_FILE_TYPE,
                1, errorBroker);

        // Get spm_object of current row and make sure it's known
        spmObject = 
            determineSPMObject(tok, DFILE_POS_KEYWORD_NEW, errorBroker);

        // Process setup objects: 5 = element type, 6 = metric attribute, 15 = attribute definition
        switch (spmObject) {
            case 5:
                if (debug) {
                    logger.debug(BatchOperationsUtil.generateInfoMsg(
                            "bmf.imsg.reading.fmt",
                            RB.getString("bmf.object.type.element.type.txt")));
                }
               
                setupBean = new BatchSetupBean(lineNumber, spmObject);
                // Element type rows must contain the expected number of create tokens before the
                // row handler reads them by position.
                BatchOperationsUtil.checkTokenCount(spmObject, tok,
                        "bmf.object.type.element.type.txt",
                        ELEMENT_TYPE_HEADERS_CREATE, errorBroker);
                // The token length is set so that error output includes the whole row, up to the
                // expected column count.
                errorBroker.setCurrentTokenLength(ELEMENT_TYPE_HEADERS_CREATE);

                BatchBrokerUtilElementType.processElementTypeCreate(tok, setupBean, dataBean, operationsBroker, errorBroker);

                break;
            case 6:
                if (debug) {
                    logger.debug(BatchOperationsDebug.getInfoMessage(
                            "bmf.imsg.reading.fmt", true,
                            "bmf.object.type.metric.attribute.txt", true));
                }
                BatchOperationsUtil.checkTokenCount(spmObject, tok,
                        "bmf.object.type.metric.attribute.txt",
                        METRIC_ATTRIBUTE_HEADERS_CREATE, errorBroker);

                // Load entire row to have the info available for any error conditions
                errorBroker.setCurrentTokenLength(METRIC_ATTRIBUTE_HEADERS_CREATE);

                setupBean = new BatchSetupBean(lineNumber, spmObject);
                BatchBrokerUtilMetricAttribute.processMetricAttrCreate(tok, setupBean, dataBean, operationsBroker, errorBroker);

                break;
            case 15:
                if (debug) {
                    logger.debug(BatchOperationsDebug.getInfoMessage(
                            "bmf.imsg.reading.fmt", true,
                            "bmf.object.type.attribute.definition.txt", true));
                }
                BatchOperationsUtil.checkTokenCount(spmObject, tok,
                        "bmf.object.type.attribute.definition.txt",
                        ATTRIBUTE_DEF_HEADERS_CREATE, errorBroker);
                errorBroker.setCurrentTokenLength(ATTRIBUTE_DEF_HEADERS_CREATE);
                
                setupBean = new BatchSetupBean(lineNumber, spmObject);
                BatchBrokerUtilAttributeDef.processAttributeDefCreate(tok, setupBean, dataBean, operationsBroker, errorBroker);
                break;
            default:
                break;
        }

        // The token length goes back to -1 after a row succeeds. If a row throws, this line is
        // skipped, and the next row's handling sets the length again where it needs to.
        errorBroker.setCurrentTokenLength(-1);
    }

    /**
     * Process setup data rows for modify operations for given object keyword.
     *
     * @param debug boolean flag indicating if logging set to debug level
     * @param objectToProcess default object type to process represented by this batch file
     * @param tok tokens for row to process
     * @param lineNumber the line number (row of the batch data file)
     * @param columnDefinitions list of column definitions for the template or categories of the attribute
     * @param users list of users for the authorization, user validation
     * @param dataBean the batch bean to place the objects after processing
     * @param operationsBroker the Operations broker
     * @throws BatchIgnoreExceptionException thrown if an error of some type occurs requiring the entire data row to be ignored
     * @throws IOException an I/O related exception occurred during processing
     * @throws SPMException if any fatal exception occurs during processing
     */
    private static void processSetupDataRowModify(
                                            boolean debug,
                                            int objectToProcess,
                                            String[] tok,
                                            int lineNumber,
                                            List columnDefinitions,
                                            Map users,
                                            BatchDataBean dataBean,
                                            OperationsObjectBroker
                                                operationsBroker,
                                            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException,
            IOException,
            SPMException  {

        int spmObject = 0;

        // Check to ensure enough columns for object processing.
        BatchOperationsUtil.checkTokenCount(4, tok, DATA_FILE_TYPE,
                1, errorBroker);

        // Get spm_object of current row and make sure it's known
        spmObject = 
            determineSPMObject(tok, DFILE_POS_KEYWORD_MOD, errorBroker);

        // Process setup objects: 5 = element type, 6 = metric attribute, 15 = attribute definition,
        // 16 = template permissions
        switch (spmObject) {
            // In modify mode there is no per-type token count check or setup bean here. Each
            // type's modify handler receives the raw tokens and the line number.
            case 5:
                if (debug) {
                    logger.debug(BatchOperationsUtil.generateInfoMsg(
                            "bmf.imsg.reading.fmt",
                            RB.getString("bmf.object.type.element.type.txt")));
                }
                BatchBrokerUtilElementType.processElementTypeModify(tok, lineNumber, dataBean, operationsBroker, errorBroker);
                
                break;
            case 6:
                if (debug) {
                    logger.debug(BatchOperationsDebug.getInfoMessage(
                            "bmf.imsg.reading.fmt", true,
                            "bmf.object.type.metric.attribute.txt", true));
                }
                // Metric attributes are the only modify type that needs the template's column
                // definitions.
                BatchBrokerUtilMetricAttribute.processMetricAttrModify(tok, lineNumber, columnDefinitions, dataBean, operationsBroker, errorBroker);
                
                break;
            case 15:
                if (debug) {
                    logger.debug(BatchOperationsDebug.getInfoMessage(
                            "bmf.imsg.reading.fmt", true,
                            "bmf.object.type.attribute.definition.txt", true));
                }
                BatchBrokerUtilAttributeDef.processAttributeDefModify(tok, lineNumber, dataBean, operationsBroker, errorBroker);
                
                break;
            // Code 16 (template permissions) exists only for modify. It checks users against the
            // map taken from the batch bean.
            case 16:
                BatchBrokerUtilTemplate.processTemplateModifyPermissions(tok, users, dataBean, operationsBroker, errorBroker);
                
                break;
            default:
                break;
        }
    }

    /**
     * Cleanup method for a create operation.
     *
     * @param dataBean the batch bean containing the results of processing
     */
    private static void cleanupCreate(BatchDataBean dataBean) {

        // Currently, no work to perform during cleanup.

    }

    /**
     * Cleanup method for a modify operation.
     *
     * @param dataBean the batch bean containing the results of processing
     */
    private static void cleanupModify(BatchDataBean dataBean) {

        // Currently, no work to perform during cleanup.

    }

    /**
     * Determines the SPM Object corresponding to the given keyword token value.
     *
     * @param tok tokens for row to process
     * @param index token array index of the row keyword
     * @param errorBroker error reporting broker
     * @return an SPM Object (an integer value starting from 0) indicating the assigned value for the given keyword token.
     * @throws BatchIgnoreExceptionException thrown if an error of some type occurs requiring the entire data row to be ignored
     */
    public static int determineSPMObject(String[] tok, int index, BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException {
        // Get spm_object of current row and make sure it's known
        int spmObject = 
            BatchOperationsUtil.getKeywordIndex(tok[index], 7);
        // getKeywordIndex returns -1 when the keyword is not recognised. An unknown keyword does
        // not stop the whole file. It becomes a BatchIgnoreExceptionException, and the caller uses
        // that to skip this row only.
        if (spmObject == -1) {
            try {
                String value = null;
                // A blank keyword is reported using the BLANK message key, so the error text still
                // names a value.
                if (Utility.isBlank(tok[index])) {
                    value = BLANK;
                } else {
                    value = tok[index];
                }
                // The exception is thrown and caught right here so that it is logged and its
                // message is carried into the row-level ignore exception.
                throw new BatchKeywordException(DATA_FILE_TYPE, value, errorBroker.getCurrentLineNumber());
            } catch (BatchKeywordException bke) {
                logger.error(bke);
                // Ignore the row in the type of file
                throw new BatchIgnoreExceptionException(bke.getMessage());
            }
        }

        return spmObject;
    }

}
