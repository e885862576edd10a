/*
 * Runs batch jobs that create, read out or modify a model, and offers helper calls for data
 * import: previewing a table, listing worksheets, reading unique column values, converting between
 * SBIP URLs and OMR entity ids, and reading an import log. Every job method follows the same
 * sequence. It starts a StopWatch and calls BatchOperationsInit.doInitialization with a mode
 * number (1 create, 2 get, 3 modify). It runs the transaction only when the init success code is
 * 0, takes the return code from the data bean, and writes finished and result messages to the
 * output broker. It then sends an email notification and finally calls closeAndReset. The locale
 * and session context are stored at construction and reused by later calls.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchBrokerOptionsBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDatasetInfoBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterDatasourceBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchInitBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.export.BatchExportMethods;
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGet;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.BatchOperationsImportBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.util.BatchDataImporterLogUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.util.BatchImportSBIPUrlMethods;
import com.ralnoro.solutions.spm.core.persistence.batch.test.BatchMaintPerformanceTest;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsEmailHelper;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsInit;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsTransactionsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.domain.Importer;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.operations.ImportTableOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.TemplateOperationLite;
import com.ralnoro.solutions.spm.core.util.StopWatch;

import java.io.File;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Broker for the BMF batch operations (create, get, modify, import and export).
 */

public class BatchOperationsBroker extends DataBroker {

    /**
     * Class-wide log4j logger. Job summaries are written here at info level as well as to the
     * per-job output broker.
     */
    private static Logger logger = Logger
            .getLogger(BatchOperationsBroker.class.getName());

   
    private static final String IMPORT_DATA_SOURCE = "bmf.object.input.file.import.datasource.txt";
    public static final String EXPORTED_FNAME = "_Exported";

    /**
     * Passed on to doInitialization, previewTable, getUniqueDataForColumn and the export methods,
     * so every call made through one broker uses the locale it was built with.
     */
    private Locale locale; /*
                             * set when broker intialized, used for all calls
                             * thereafter.
                             */

    private SessionContextInterface sessionContextInterface;
    
    
    /**
     * The entity key goes to DataBroker and is read back through get_sciEntityKey() by every job
     * and lookup in this class.
     */
    public BatchOperationsBroker(String eKey, Locale locale, SessionContextInterface sce) {

        super(eKey);
        this.locale = locale; /* set locale at init time */
        // Also publishes the locale through LocaleHolder, so code that reads it from there sees
        // the same value as this broker's own field.
        LocaleHolder.setLocale(locale);
        this.sessionContextInterface = sce;
        // The version string is logged at info level unlocalised, while the init message is looked
        // up for the broker's locale.
        logger.info(RB.getString("bmf.version.txt"));
        logger.debug(RB.get("bmf.broker.init.txt", this.locale));
    }

    /**
     * Based on the specified action the appropriate "job" is invoked
     * (1 = create, 2 = get, 3 = modify).
     * 
     * @param dims
     * @param project
     * @param optionsBean BatchBrokerOptionsBean
     * @return the job's return code, 0 for an unknown action
     */
    public int invokeBMF(String dims, String project,
            BatchBrokerOptionsBean optionsBean) {

        // Stays 0 when the action is anything other than 1, 2 or 3, because the default branch
        // does nothing.
        int rc = 0;
        switch (optionsBean.getAction()) {
        case 2:
            // For a get, dims is used as the template name and project as the project name, and
            // the filter file comes from the options bean.
            rc = getSPMData(dims, project, optionsBean, optionsBean.getFilterFile());
            break;
        case 1:
            rc = createModel(dims, project, optionsBean.getDataFiles(), optionsBean);
            break;
        case 3:
            // Modify has three sub-modes checked in order: project id first, then importer mode,
            // then a plain file-based modify. For example, options with both invokeByProjectID and
            // importerMode set take the project-id path.
            if (optionsBean.isInvokeByProjectID()) {
                rc = modifyModelByProjectId(optionsBean.getProjectId(),
                        optionsBean.getDataFiles(), optionsBean);
            } else if (optionsBean.isImporterMode())
                rc = modifyModelForImport(dims, project, optionsBean);
            else {
                // The plain modify path, which reads the data files listed in the options bean.
                rc = modifyModel(dims, project, optionsBean.getDataFiles(), optionsBean);
            }
            break;
        default:
            break;
        }
        return rc;

    }

    /**
     * Read by the job methods and by the SBIP/OMR helpers to get the user context. A null value
     * makes those helpers fail inside their try blocks.
     */
    public SessionContextInterface getSessionContextInterface() {
        return sessionContextInterface;
    }
    /**
     * Lets the session context be replaced after construction. Later calls on this broker pick up
     * the new value.
     */
    public void setSessionContextInterface(SessionContextInterface sessionContextInterface) {
        this.sessionContextInterface = sessionContextInterface;
    }
    
    /**
     * Method to read the import log given the Instance ID.
     * 
     * @param importId the Instance ID (String equivalent)
     * @return the import log
     * @throws SPMException
     */
    public String getLogFileForImport(String importId) throws SPMException {
        // Passed into getImportLogFileName as a working buffer. Its initial capacity of 100 is
        // only a sizing hint.
        StringBuilder sb = new StringBuilder(100);
        try {
            String ekey = get_sciEntityKey();

            // Looks up the import entry for the id. If none is found, a bare SPMException is
            // thrown and the catch below replaces it with a formatted message.
            ImportTableOperation importOperation = new ImportTableOperation(
                    ekey);
            Importer importEntry = importOperation
                    .getImportEntryForId(importId);
            if (importEntry == null)
                throw new SPMException();
            // The owning project is needed only for its default culture, which is used to format
            // the log text.
            ProjectOperation projectOperation = new ProjectOperation(ekey);
            Project project = projectOperation.getProjectForId(importEntry
                    .getProjectId());
            if (project == null)
                throw new SPMException();
            // The log file name is built from the import id and the log4j log folder.
            String logFileName = BatchDataImporterLogUtil.getImportLogFileName(
                    importId, sb, BatchOperationsUtil.getLog4jLogFileFolder());
            String log = BatchDataImporterLogUtil.getImportLog(importEntry,
                    logFileName, importOperation.getLastRunDateFormatString(),
                    project.getDefaultCulture());
            return log;
        } catch (Exception e) {
            // Every failure ends here, including a missing entry or project. The cause is logged,
            // and a new SPMException is thrown whose localised message names only the import id;
            // the cause is not chained.
            String emsg = BatchOperationsUtil.generateErrorMsg(
                    "bmf.emsg.import.log.fmt.txt", importId);
            logger.error(emsg, e);
            throw new SPMException(emsg);
        }

    }
    
    /**
     * Method to determine the SBIP object type
     * based the partial SBIP URL
     *  and SBIP type string (folder, repository, etc).

     * @param partialSbipURL
     * @param sbipTypeString
     * @return the SBIP object type 
     * @throws SPMException
     */
    public int determineSBIPObjectType(String partialSbipURL, String sbipTypeString) throws SPMException {
        // This starting value is returned only if the call below returns normally and overwrites
        // it; any exception is rethrown instead.
        int rc = 4;
        
            try
            {
                // The type is decided from the partial URL and the type string, using the user
                // context from the current session.
                rc = BatchImportSBIPUrlMethods.determineSBIPType(partialSbipURL, sbipTypeString, getSessionContextInterface().getUserContext());
            }
            catch(Exception e)
            {
                logger.error(e);
                // Only the message of the original exception is kept in the SPMException. The full
                // exception goes to the log one line above.
                throw new SPMException(e.getMessage());
            }       
        return rc;  
    }
    
    /**
     * Method to determine the Data Importable Type 
     * based the entity Id
     * of the object in OMR

     * @param entityId
     * @return the SBIP object type 
     * @throws SPMException
     */
    public int determineOMRObjectType(String entityId) throws SPMException {
        
        int rc = 4;
        
        try
        {
            // Same pattern as determineSBIPObjectType, but it resolves the type from an OMR entity
            // id.
            rc = BatchImportSBIPUrlMethods.determineOMRObjectType(entityId, getSessionContextInterface().getUserContext());
        }
        catch(Exception e)
        {
            logger.error(e);
            throw new SPMException(e.getMessage());
        }       
        return rc;  
    }    
    
    /**
     * Method to convert an OMRsID to an SBIP URL.

     * @param entityId
     * @return the SBIP URL 
     * @throws SPMException
     */
    public String convertEntityIdToSBIPUrl(String entityId) throws SPMException {
        
        String sbipURL = null;       
        try
        {
            // Conversion is delegated to the import broker with the session's user context.
            // Failures are logged and rethrown as SPMException carrying only the message.
            sbipURL = BatchOperationsImportBroker.convertEntityIdToSBIPUrl(entityId, getSessionContextInterface().getUserContext());
        }
        catch(Exception e)
        {
            logger.error(e);
            throw new SPMException(e.getMessage());
        }       
        return sbipURL;  
    }    

    /**
     * Method to convert an SBIP URL to an OMR entity id.

     * @param url
     * @return the entity id 
     * @throws SPMException
     */
    public String convertSBIPUrlToEntityId(String url) throws SPMException {
        
        String entityId= null;
        try
        {
            // Reverse of convertEntityIdToSBIPUrl, with the same error handling.
            entityId = BatchOperationsImportBroker.convertSBIPUrlToEntityId(url, getSessionContextInterface().getUserContext());
        }
        catch(Exception e)
        {
            logger.error(e);
            throw new SPMException(e.getMessage());
        }       
        return entityId;  
    }
            
    /**
     * Method to retrieve table data for a preview.
     * 
     * @param dsBean
     *            the datasource container used for passing properties
     * @param includeRowdata whether row data is included
     * @param rows the number of rows
     * @return a DatasetInfoBean used for passing out properties of the
     *         previewed file/table
     * @throws SPMException
     */
    public BatchDatasetInfoBean previewTable(BatchImporterDatasourceBean dsBean, boolean includeRowdata, int rows)
            throws SPMException {

        /* use the standard data importer call for this functionality */
        BatchDatasetInfoBean infoBean = null;

        try {
            // The broker's locale is passed along. Unlike the URL helpers, the SPMException here
            // wraps the original exception itself.
            infoBean = BatchOperationsImportBroker.previewTable(getSessionContextInterface(), dsBean,  includeRowdata, rows,
                     locale);

        } catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
        }
        return infoBean;
    }

 
    /**
     * Method to get the worksheets of a particular Excel file.
     * 
     * @param dsBean
     *            the datasource container used for passing properties
     * @return a DatasetInfoBean used for passing out properties of the
     *         previewed file/table
     * @throws SPMException
     */
    public BatchDatasetInfoBean getListOfWorksheets(BatchImporterDatasourceBean dsBean)
            throws SPMException {

        /* use the standard data importer call for this functionality */
        BatchDatasetInfoBean infoBean = null;
        
            // Not wrapped in try/catch, so anything thrown by the import broker propagates
            // unchanged to the caller.
            infoBean = BatchOperationsImportBroker.getListOfWorksheets(getSessionContextInterface(), dsBean);
            
        return infoBean;
    }
    
    /**
     * Method to get the unique data column values given a dataset and column name
     * 
     * @param dsBean the datasource container used for passing properties
     * @param columnName the column name to verify
     * @return DatasetInfoBean the dataset information including the unique values
     * @throws SPMException
     */
    public BatchDatasetInfoBean getUniqueDataForColumn( 
            BatchImporterDatasourceBean dsBean, String columnName) throws SPMException {

        /* use the standard data importer call for this functionality */
        BatchDatasetInfoBean infoBean = null;
 
        try {
            // Note the argument order: the column name comes first, then the session context,
            // datasource bean and locale.
            infoBean = BatchOperationsImportBroker.getUniqueDataForColumn(
                    columnName, getSessionContextInterface(), dsBean, locale);
                  
        } catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
        }
        return infoBean;
    }    
    
    /**
     * Mode 1 Create
     * 
     * @param templateName
     * @param newProjectName
     * @return the job's return code
     */
    private int createModel(String templateName, String newProjectName,
            File[] filenames, BatchBrokerOptionsBean optionsBean) {
        long elapsedTime = 0;
        StopWatch stopWatch = null;

        // Timing starts before initialization, so the elapsed time reported in messages and email
        // includes init as well as the transaction.
        stopWatch = new StopWatch();
        stopWatch.start();   
        
        /* perform the init, get the persistence broker */
        BatchInitBean iBean = null;
        // Mode 1 marks a create for the initializer.
        iBean = BatchOperationsInit.doInitialization(get_sciEntityKey(), locale, templateName, 
                                        newProjectName, optionsBean, 1 , sessionContextInterface);
        // 0 means initialization succeeded. Any other value becomes the job's return code and the
        // create transaction is skipped.
        int rc = iBean.getSuccess();
        BatchDataBean dataBean = iBean.getDataBean();
        if (rc == 0) {
            // The transaction records its outcome on the data bean rather than returning it, which
            // is why rc is re-read from the bean afterwards.
            BatchOperationsTransactionsUtil.performCreateTransaction(filenames, optionsBean.getOwner(), dataBean, 
                                        iBean.getOperationsBroker(), iBean.getErrorBroker());
            rc = dataBean.getRC();
        }
        elapsedTime = stopWatchAndLog(stopWatch);
        // The elapsed-time message goes only to the logger. The finished and result messages also
        // go to the output broker, so they appear in the job's own log.
        String elapsedMessage = BatchOperationsUtil.generateInfoMsg("bmf.imsg.elapsed.time.fmt", Long.toString(elapsedTime));
        
        String finishedMessage = BatchOperationsUtil.generateInfoMsg("bmf.imsg.job.finished.fmt", RB.getString("bmf.operation.create.txt"));
        BatchOperationsUtil.logMessage(finishedMessage, iBean.getOutputBroker());
        String resultsMessage = BatchOperationsUtil.generateJobResultStatusMessage("bmf.operation.create.txt", elapsedTime, rc);
        BatchOperationsUtil.logMessage(resultsMessage, iBean.getOutputBroker());
        if (logger.isInfoEnabled()) {
            logger.info(elapsedMessage);
            logger.info(finishedMessage);
        }
        // Without local log attachment, only the return code, operation name, owner and elapsed
        // time are mailed. Otherwise the output broker's log file is read and attached.
        if (!iBean.getDataBean().isLocalLogAttach())
            BatchOperationsEmailHelper.sendEmailNotification(dataBean.getRC(),
                    "bmf.operation.create.txt", optionsBean.getOwner(), elapsedTime);
        else {
            try {
                String logFileName = iBean.getOutputBroker().getLogFileName();
                String attachedLog = BatchOperationsUtil.getAttachmentLog(
                        logFileName, iBean.getOutputBroker());
                BatchOperationsEmailHelper.sendEmailNotification(rc,
                        "bmf.operation.create.txt", optionsBean.getOwner(), elapsedTime, logFileName,
                        attachedLog);
            } catch (Exception e) {
                // A failure while building or sending the attachment is logged and does not change
                // the job's return code.
                logger.error(RB.getString("bmf.emsg.local.log.attachment.txt"),
                        e);
            }
        }
        // Closes the output and error files and clears the file broker. It runs after the email
        // step, so the attached log is read before the files are closed.
        closeAndReset(iBean);

        return rc;
    }
    

    /**
     * Private method to invoke a model modify when the template/project names
     * are derived from the project id.
     * 
     * @param projectId
     * @param filenames
     * @param optionsBean
     * @return the job's return code
     */
    private int modifyModelByProjectId(String projectId, File[] filenames,
            BatchBrokerOptionsBean optionsBean) {

        // Both names stay null if a lookup fails, since the helpers below return null instead of
        // throwing.
        String projectName = null;
        String templateName = null;

        try {
            // The template name and the project name are resolved by separate lookups, and each
            // one reloads the project.
            templateName = this.getTemplateNameForProjectId(projectId,
                    get_sciEntityKey());
            projectName = this.getProjectNameForProjectId(projectId,
                    get_sciEntityKey());
        } catch (Exception e) {
            // Only reached for unchecked failures, because both helpers catch their own
            // exceptions.
            logger.error(e);
        }
        /* then invoke modifyModel with seperate template and project names */
        int rc = this.modifyModel(templateName, projectName, filenames, optionsBean);
        // The return code comes from modifyModel, which is called whether or not the names were
        // found.
        return rc;
    }

    /**
     * Code to modify an existing project based on a previous Importer
     * Operation, where the template and project name relate to the Importer
     * entry.
     * 
     * @param templateName
     * @param projectName
     * @param optionsBean
     * @return the job's return code
     */
    private int modifyModelForImport(String templateName, String projectName, BatchBrokerOptionsBean optionsBean) {

        OperationsObjectBroker operationsBroker = null;

        long elapsedTime = 0;
        BatchDataBean dataBean = null;
        // Both branches below overwrite this starting value.
        int rc = 1;
        StopWatch stopWatch = null;

        stopWatch = new StopWatch();
        stopWatch.start();   
        
        /* do initialization */
        BatchInitBean iBean = BatchOperationsInit.doInitialization(get_sciEntityKey(), locale, templateName,
                projectName, optionsBean, 3, sessionContextInterface);
        
        // The operations and error brokers from init are handed straight to the modify
        // transaction.
        operationsBroker = iBean.getOperationsBroker();
        BatchOperationsErrorBroker errorBroker = iBean.getErrorBroker();
        dataBean = iBean.getDataBean();
        // In importer mode the modify is driven by the import table id stored on the data bean,
        // not by data files.
        if (iBean.getSuccess() == 0) {
            BatchOperationsTransactionsUtil.performModifyTransaction(dataBean.getImportTableId(), optionsBean.getOwner(),
                    dataBean, operationsBroker, errorBroker);
            rc = dataBean.getRC();

        } else {
            // The nonzero init code becomes the job's return code.
            rc = iBean.getSuccess();
        }
        // From here the reporting steps are the same as in createModel, but they use the modify
        // operation name.
        elapsedTime = stopWatchAndLog(stopWatch);
        String elapsedMessage = BatchOperationsUtil.generateInfoMsg("bmf.imsg.elapsed.time.fmt", Long.toString(elapsedTime));
        String finishedMessage = BatchOperationsUtil.generateInfoMsg("bmf.imsg.job.finished.fmt", RB.getString("bmf.operation.modify.txt"));
        BatchOperationsUtil.logMessage(finishedMessage, iBean.getOutputBroker());
        String resultsMessage = BatchOperationsUtil.generateJobResultStatusMessage("bmf.operation.modify.txt", elapsedTime, rc);
        BatchOperationsUtil.logMessage(resultsMessage, iBean.getOutputBroker());
        if (logger.isInfoEnabled())
        {
            logger.info(elapsedMessage);
            logger.info(finishedMessage);
        }
        
        if (!iBean.getDataBean().isLocalLogAttach())
            BatchOperationsEmailHelper.sendEmailNotification(rc,
                    "bmf.operation.modify.txt",  optionsBean.getOwner(), elapsedTime);
        else {
            try {
                // Unlike the other jobs, the attached log is located in the log4j folder by
                // template name, not taken from the output broker.
                String logFileName = BatchOperationsUtil.getLogFileFromLog4jFolder(templateName);
                String attachedLog = BatchOperationsUtil.getAttachmentLog(
                        logFileName, iBean.getOutputBroker());
                // This branch mails the data bean's return code, while the non-attachment branch
                // mails rc.
                BatchOperationsEmailHelper.sendEmailNotification(dataBean.getRC(),
                        "bmf.operation.modify.txt", optionsBean.getOwner(), elapsedTime,
                        logFileName, attachedLog);
            } catch (Exception e) {
                logger.error(RB.getString("bmf.emsg.local.log.attachment.txt"),
                        e);
            }
        }
        // Closes the files and clears the file broker before returning rc.
        closeAndReset(iBean);

        return rc;
    }

    /**
     * Code to modify a SPM model
     * 
     * @param templateName
     * @param projectName
     * @param filenames
     * @param optionsBean
     * @return the job's return code
     */
    private int modifyModel(String templateName, String projectName,
            File[] filenames, BatchBrokerOptionsBean optionsBean) {

        OperationsObjectBroker operationsBroker = null;

        long elapsedTime = 0;
        BatchDataBean dataBean = null;
        int rc = 0;
        StopWatch stopWatch = null;

        stopWatch = new StopWatch();
        stopWatch.start();   
        
        /* perform the init, get the persistence broker */
        BatchInitBean iBean = BatchOperationsInit.doInitialization(get_sciEntityKey(), locale, templateName, 
                                                    projectName, optionsBean, 3 , sessionContextInterface);
        // A nonzero init result skips the transaction and is returned as the job's code.
        rc = iBean.getSuccess();
        operationsBroker = iBean.getOperationsBroker();
        BatchOperationsErrorBroker errorBroker = iBean.getErrorBroker();
        dataBean = iBean.getDataBean();
        
        if (rc == 0) {
            // A file-based modify: the data files from the options bean drive the transaction.
            BatchOperationsTransactionsUtil.performModifyTransaction(filenames,  optionsBean.getOwner(),
                    dataBean, operationsBroker, errorBroker);
            // The transaction's outcome is read back from the data bean.
            rc = dataBean.getRC();
        }

        elapsedTime = stopWatchAndLog(stopWatch);
        String elapsedMessage = BatchOperationsUtil.generateInfoMsg("bmf.imsg.elapsed.time.fmt", Long.toString(elapsedTime));
        String finishedMessage = BatchOperationsUtil.generateInfoMsg("bmf.imsg.job.finished.fmt", RB.getString("bmf.operation.modify.txt"));
        BatchOperationsUtil.logMessage(finishedMessage, iBean.getOutputBroker());
        String resultsMessage = BatchOperationsUtil.generateJobResultStatusMessage("bmf.operation.modify.txt", elapsedTime, rc);
        BatchOperationsUtil.logMessage(resultsMessage, iBean.getOutputBroker());
        if (logger.isInfoEnabled())
        {
            logger.info(elapsedMessage);
            logger.info(finishedMessage);
        }
        if (!iBean.getDataBean().isLocalLogAttach())
            BatchOperationsEmailHelper.sendEmailNotification(rc,
                    "bmf.operation.modify.txt",  optionsBean.getOwner(), elapsedTime);
        else {
            try {
                String logFileName = iBean.getOutputBroker().getLogFileName();
                String attachedLog = BatchOperationsUtil.getAttachmentLog(
                        logFileName, iBean.getOutputBroker());
                BatchOperationsEmailHelper.sendEmailNotification(rc,
                        "bmf.operation.modify.txt", optionsBean.getOwner(), elapsedTime,
                        logFileName, attachedLog);
            } catch (Exception e) {
                logger.error(RB.getString("bmf.emsg.local.log.attachment.txt"),
                        e);
            }
        }
        // Same cleanup as the other jobs, done before returning.
        closeAndReset(iBean);
        return rc;
    }

    /*
     * mode to get data from the application and write out to the file system
     */
    private int getSPMData(String templateName, String projectName, BatchBrokerOptionsBean options, 
                                     String filterFile) {

        long elapsedTime = 0;
        BatchInitBean iBean = null;
        BatchDataBean dataBean = null;
        // Timing starts before the try block, so the finally clause can always stop the watch and
        // report.
        StopWatch stopWatch = new StopWatch();
        stopWatch.start(); 
        int rc = 0;
        // Initialization is inside the try block, so any Throwable from init or the get is caught
        // and turned into a return code rather than propagated.
        try {
            
            // Mode 2 marks a get for the initializer.
            iBean = BatchOperationsInit.doInitialization(get_sciEntityKey(), locale, templateName, 
                    projectName, options, 2 , sessionContextInterface);
            rc = iBean.getSuccess();
            dataBean = iBean.getDataBean();
                    
            if (rc == 0) {
                // Collects everything the get needs in one bean: the data bean, the output folder,
                // the three brokers from init, and whether integer keywords are used for display.
                BatchOutputSPMDataBean outputBean = new BatchOutputSPMDataBean();
                outputBean.setDataBean(iBean.getDataBean());
                outputBean.setOutputFolder(options.getOutputDirectory());
                outputBean.setOperationsBroker(iBean.getOperationsBroker());
                outputBean.setErrorBroker(iBean.getErrorBroker());
                outputBean.setDisplayShort(options.isUseIntegerKeywords());
                outputBean.setOutputBroker(iBean.getOutputBroker());
                // The filter file and quick-entry flag control what is read out. The outcome is
                // left on the data bean.
                BatchOperationsGet.performBMFGet(outputBean, filterFile, options.isQuickEntryMode());
                rc = dataBean.getRC();
            }
        } catch (Throwable th) {
            // The error message is written to the job's output log only when init returned a bean,
            // since the output broker comes from it.
            String emsg = th.getMessage();
            logger.error(th);
            if (iBean != null)
                BatchOperationsUtil.logMessage(emsg, iBean.getOutputBroker());
            // With a data bean, the error is flagged on it and its code is used. If init failed
            // before producing one, the job reports 1.
            if (dataBean != null) {
                BatchOperationsUtil.flagForError(dataBean);
                rc = dataBean.getRC();
            } else {
                rc = 1;
            }
        }
        finally {
            // Runs on both success and failure. When init produced no bean, the finished and
            // result messages go to the debug log instead of an output file.
            elapsedTime = stopWatchAndLog(stopWatch);
            String elapsedMessage = BatchOperationsUtil.generateInfoMsg("bmf.imsg.elapsed.time.fmt", Long.toString(elapsedTime));
            String finishedMessage = BatchOperationsUtil.generateInfoMsg("bmf.imsg.job.finished.fmt", RB.getString("bmf.operation.get.txt"));
            if (iBean != null)
                BatchOperationsUtil.logMessage(finishedMessage, iBean.getOutputBroker());
            else
                logger.debug(finishedMessage);
            String resultsMessage = BatchOperationsUtil.generateJobResultStatusMessage("bmf.operation.get.txt", elapsedTime, rc);
            if (iBean != null)
                BatchOperationsUtil.logMessage(resultsMessage, iBean.getOutputBroker());
            else
                logger.debug(resultsMessage);
            if (logger.isInfoEnabled()) {
                logger.info(elapsedMessage);
                logger.info(finishedMessage);
            }
            // With no data bean there is no attachment setting, so the plain notification is sent
            // with rc.
            if (dataBean == null || !dataBean.isLocalLogAttach())
                BatchOperationsEmailHelper.sendEmailNotification(dataBean != null ? dataBean.getRC() : rc,
                        "bmf.operation.get.txt",  options.getOwner(), elapsedTime);
            else {
                try {
                    String logFileName = iBean.getOutputBroker().getLogFileName();
                    if (iBean != null)
                    {
                        String attachedLog = BatchOperationsUtil.getAttachmentLog(
                                     logFileName, iBean.getOutputBroker());
                         BatchOperationsEmailHelper.sendEmailNotification(rc,
                                 "bmf.operation.get.txt", options.getOwner(), elapsedTime,
                                 logFileName, attachedLog);
                    }
                    else
                        logger.error(RB.getString("bmf.emsg.local.log.attachment.txt"));
                } catch (Exception e) {
                    logger.error(RB.getString("bmf.emsg.local.log.attachment.txt"),
                            e);
                }
            }
            // If init threw and iBean is null, closeAndReset's first call fails and is logged as a
            // warning there, while its finally block still clears the file broker.
            closeAndReset(iBean);
        }

        // 0 on success; otherwise the data bean's code or 1.
        return rc;
    }

    /**
     * Test method for model creation/modify testing
     * 
     * @param templateName
     * @param projectName
     * @param mode the formula type
     */
    public void testModel(String templateName, String projectName, int mode) {
        // Delegates to the performance test helper with this broker's entity key, locale and
        // session. mode selects the kind of run.
        BatchMaintPerformanceTest.testCoreCreate(get_sciEntityKey(), locale, sessionContextInterface,
                                templateName, projectName, mode);

    }

    /**
     * This returns a String of exported data for the particular scorecard.
     * 
     * @param projectId
     * @param projectName
     * @param scorecardId
     * @param elementTypeId
     * @param entityKey
     * @param date
     * @param offset
     * @param numPeriods
     * @param sort
     * @param filterId
     * @param cultureId
     * @param nameVar
     * @param scorecardVar
     * @param badNumber
     * @param outputFolder
     * @param outputType
     * @throws SPMException
     * @throws Exception
     */
    public String getExportedScorecardData(String projectId,
                                           String projectName,
                                           String scorecardId,
                                           String elementTypeId,
                                           String entityKey,
                                           String date,
                                           String offset,
                                           String numPeriods,
                                           String sort,
                                           String filterId,
                                           String cultureId,
                                           String nameVar,
                                           String scorecardVar,
                                           String badNumber,
                                           String outputFolder,
                                           String outputType)
                                                   throws Exception, SPMException {


        // Read once so the two debug checks below do not query the logger again.
        boolean debug = logger.isDebugEnabled();
        if (debug)
            logger.debug("in getExportedScorecardData()");

        /* create the methods */
        BatchExportMethods exportMethods = new BatchExportMethods(
                this.locale, entityKey);
        if (debug)
            logger.debug("calling exportMethods.getExportedScorecardData()");
        // A new export helper is built for each call using the entityKey argument, not this
        // broker's own key. Its string result is returned as-is.
        return exportMethods.getExportedScorecardData(projectId,
                projectName, scorecardId, elementTypeId, entityKey,
                date, offset, numPeriods, sort, filterId, cultureId,
                nameVar, scorecardVar, badNumber, outputFolder, outputType);
    }

    /*
     * Gets the template name for a particular projectId.
     */
    private String getTemplateNameForProjectId(String projectId, String sciEntityKey) {
        String templateName = null;
        try {
            ProjectOperationLite projectOperation = new ProjectOperationLite(
                    sciEntityKey);
            // A missing project is logged at debug level and the method returns null.
            Project project = projectOperation.getProjectForId(projectId);
            if (project != null) {
                TemplateOperationLite templateOperation = new TemplateOperationLite(
                        sciEntityKey);
                Template template = templateOperation.getTemplateForId(project
                        .getTemplateId());
                // The template name is taken in the template's own default culture.
                templateName = template.getNameForCultureId(template
                        .getDefaultCultureId());
            } else {
                logger.debug(RB.formatString("bmf.emsg.project.id.notfound.fmt",
                        BatchOperationsUtil.generateErrorMsg(projectId)));
            }
        } catch (Exception e) {
            // Any failure, for example a missing template, is logged only at debug level and
            // yields null. Callers must handle a null name.
            logger.debug(RB.formatString(
                    "bmf.emsg.template.not.found.from.project.id.fmt",
                    BatchOperationsUtil.generateErrorMsg(projectId)));
        }

        return templateName;
    }

    /*
     * Gets the project name for a particular projectId. 
     */
    private String getProjectNameForProjectId(String projectId, String sciEntityKey) {
        String projectName = null;
        try {
            ProjectOperationLite projectOperation = new ProjectOperationLite(
                    sciEntityKey);
            Project project = projectOperation.getProjectForId(projectId);
            if (project != null) {
                TemplateOperationLite templateOperation = new TemplateOperationLite(
                        sciEntityKey);
                Template template = templateOperation.getTemplateForId(project
                        .getTemplateId());
                // The project name is taken in the template's default culture, not the project's,
                // so both names returned for one id use the same culture.
                projectName = project.getNameForCultureId(template
                        .getDefaultCultureId());
            } else {
                logger.debug(RB.formatString("bmf.emsg.project.id.notfound.fmt",
                        BatchOperationsUtil.generateErrorMsg(projectId)));
            }
        }

        catch (Exception e) {
            // Failures are swallowed and null is returned, as in getTemplateNameForProjectId.
            logger.debug(BatchOperationsUtil.generateErrorMsg(
                    "bmf.emsg.project.from.id.fmt", projectId));
        }
        return projectName;

    }

    /**
     * Stops the watch and returns its elapsed time in whatever unit StopWatch reports. Despite the
     * method name, nothing is logged here.
     */
    private long stopWatchAndLog(StopWatch stopWatch) {
        long elapsedTime;
        stopWatch.stop();
        elapsedTime = stopWatch.getElapsedTime();
        return elapsedTime;
    }

    /*
     * Convenience method. Close output files and clear the output file broker.
     */
    private void closeAndReset(BatchInitBean iBean) {
        // Each broker is closed only if present; the error broker's file broker is closed
        // separately from the job's output broker.
        try {
            if (iBean.getOutputBroker() != null)
                iBean.getOutputBroker().closeFiles();
            if (iBean.getErrorBroker() != null)
                iBean.getErrorBroker().getErrorsFileoutputBroker()
                        .closeFiles();
        } catch (Exception e) {
            // A close failure is logged as a warning and not rethrown, so the job's return code is
            // unaffected.
            String emsg = RB.getString("bmf.emsg.error.close.txt");
            logger.warn(emsg, e);
        } finally {
            // Runs even when closing fails, so the static file broker state is cleared before the
            // next job.
            BatchOutputFileBroker.clear();
        }
    }
 
}
