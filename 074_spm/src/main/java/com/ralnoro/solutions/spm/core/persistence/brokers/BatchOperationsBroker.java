/*
 * Runs batch jobs that create, read or modify a model for a template and project, and also offers
 * import helpers (table preview, worksheet and distinct-value listing, SBIP URL and entity-id
 * conversion, import log retrieval) plus scorecard export. invokeBMF picks the job from the
 * options bean's action code. Each job method starts a StopWatch, calls
 * BatchOperationsInit.doInitialization with that same action code, runs the transaction only when
 * initialization reports 0, then reads the final code from the data bean. It then writes summary
 * messages, emails the owner and closes the brokers' files in a finally block. The locale and
 * session context are fixed at construction and shared by all calls; the import helpers reach the
 * user context through getSessionContextInterface, so a context swapped in by the setter takes
 * effect on the next call.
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

public class BatchOperationsBroker extends DataBroker {     
	/**
	 * One logger is shared by every instance; job failures are recorded here even when the caller
	 * gets only an int return code.
	 */
	private static Logger logger = Logger.getLogger(BatchOperationsBroker.class.getName());   
	/**
	 * Resource-bundle key for the message logged when the job-result email cannot be sent.
	 */
	private static final String EMSG_EMAIL = "bmf.emsg.email.error.txt";
	public static final String EXPORTED_FNAME = "_Exported";
	/**
	 * Passed explicitly to initialization, preview, distinct-value and export calls, so these use
	 * this broker's locale and not a default.
	 */
	private Locale locale = null;
	/**
	 * The import helpers call getUserContext on this, so they need a non-null context; the job
	 * methods pass it unchanged into initialization.
	 */
	private  SessionContextInterface sessionContextInterface = null;

	/**
	  * Constructor
	  * @param eKey - current SPM Entity Key.
	 */
	public BatchOperationsBroker(String eKey, Locale l,  SessionContextInterface sce) {  
		super(eKey);
		locale = l;
		// The locale goes into LocaleHolder as well as into the field, and this happens before the
		// version and init messages below are looked up.
		LocaleHolder.setLocale(locale);
		sessionContextInterface = sce;
		logger.info(RB.getString("bmf.version.txt"));
		logger.debug(RB.get("bmf.broker.init.txt", locale)); 

	}

	/**
	 * Returns 0 for an action code other than 1, 2 or 3, because rc keeps its initial value and
	 * the default branch does nothing.
	 */
	public int invokeBMF(String template, String project, BatchBrokerOptionsBean optionsBean) {
		int rc = 0;
		int action = optionsBean.getAction();              
		switch(action) {
		case 1: // create
			rc = createModel(template, project, optionsBean.getDataFiles(), optionsBean);
			break;
		case 2: // get
			rc = getSPMData(template, project, optionsBean, optionsBean.getFilterFile());
			break;
		case 3: // modify
			// Project-id mode is checked first, so it wins even when importer mode is also set;
			// the data files are used only by the project-id and plain modify paths, while
			// importer mode works from the import table id held on the data bean.
			if (optionsBean.isInvokeByProjectID()) {
				rc = modifyModelByProjectId(optionsBean.getProjectId(), optionsBean.getDataFiles(), optionsBean);
			} else if (optionsBean.isImporterMode()) {
				rc = modifyModelForImport(template, project, optionsBean);
			}
			else {
				rc = modifyModel(template, project, optionsBean.getDataFiles(), optionsBean);
			}
			break;
		default: 
			break;
		}

		return rc;
	}

	public SessionContextInterface getSessionContextInterface() {
		return sessionContextInterface;
	}

	public void setSessionContextInterface(SessionContextInterface sessionContextInterface) {
		this.sessionContextInterface = sessionContextInterface;
	}

	/**
	 * Loads the import entry first and then its project, because the log is formatted with the
	 * project's default culture. The date pattern comes from the same ImportTableOperation that
	 * found the entry.
	 */
	public String getLogFileForImport(String importId) throws SPMException{	
		StringBuilder sb = new StringBuilder(100);
		try{
			String ekey = get_sciEntityKey();
			ImportTableOperation importOperation = new ImportTableOperation(ekey);
			Importer importEntry = importOperation.getImportEntryForId(importId);  
			// A missing entry or project throws here, and the catch below replaces that exception
			// with one carrying the formatted importId message.
			if (importEntry == null) throw new SPMException();
			//Get the default Culture Id from the project
			ProjectOperation projectOperation = new ProjectOperation(ekey); 
			Project project = projectOperation.getProjectForId(importEntry.getProjectId());
			if (project == null) throw new SPMException();
			String logFileName = BatchDataImporterLogUtil.getImportLogFileName(importId, sb, BatchOperationsUtil.getLog4jLogFileFolder());
			String log = BatchDataImporterLogUtil.getImportLog(importEntry, logFileName, importOperation.getLastRunDateFormatString(), project.getDefaultCulture());
			return log;
		}
		catch (Exception e){
			String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.import.log.fmt.txt", importId);
			logger.error(emsg, e);
			throw new SPMException(emsg);
		}
	}

	/**
	 * Determine the SBIP content type from the Partial SBIP URL String
	 * @param partialSbipURL - the partial SBIP URL
	 * @param sbipTypeString - the SBIP type, can be null
	 * @return int object type 
	 */
	public int determineSBIPObjectType(String partialSbipURL, String sbipTypeString) throws SPMException {
		// The 4 is returned only if determineSBIPType itself returns it, because any failure is
		// rethrown below rather than falling back to this value.
		int rc = 4; 
		try {
			rc = BatchImportSBIPUrlMethods.determineSBIPType(partialSbipURL, sbipTypeString, getSessionContextInterface().getUserContext());
		}
		catch (Exception e) {
			logger.error(e);
			// Only the message of the cause is passed on; the stack trace survives only in the
			// error log.
			throw new SPMException(e.getMessage());
		}
		
		return rc;
	}
	/**
	 * Determine the Type of OMR entity from the Id
	 * @param entityId - The OMR Id
	 * @return int object type
	 */
	public int determineOMRObjectType(String entityId) throws SPMException {
		// As with the SBIP variant, the starting value is always overwritten or abandoned by the
		// rethrow below.
		int rc = 4; 
		try {
			rc = BatchImportSBIPUrlMethods.determineOMRObjectType(entityId, getSessionContextInterface().getUserContext());
		}
		catch (Exception e) {
			logger.error(e);
			throw new SPMException(e.getMessage());
		}
		
		return rc;
	}
	/**
	 * Converts an Entity ID into a fully qualified sbip url.
	 * @param entityId
	 * @return the sbip url
	 * @throws SPMException
	 */
	public String convertEntityIdToSBIPUrl(String entityId) throws SPMException {
		String sbipURL = null;
		try {
			// Requires a session context whose user context can resolve the id; any failure comes
			// back as an SPMException holding only the cause's message.
			sbipURL = BatchOperationsImportBroker.convertEntityIdToSBIPUrl(entityId, getSessionContextInterface().getUserContext());
		}
		catch (Exception e) {
			logger.error(e); 
			throw new SPMException(e.getMessage());
		}
		return sbipURL;
	}

	/**
	 * Converts an sbip url into an entity id.
	 * @param url
	 * @return the entity id
	 * @throws SPMException
	 */
	public String convertSBIPUrlToEntityId(String url) throws SPMException {
		String entityId = null;
		try {
			// Inverse of convertEntityIdToSBIPUrl, with the same user-context requirement and the
			// same error wrapping.
			entityId = BatchOperationsImportBroker.convertSBIPUrlToEntityId(url, getSessionContextInterface().getUserContext());
		}
		catch (Exception e) {
			logger.error(e);
			throw new SPMException(e.getMessage());
		}
		return entityId;
	}
	
	public BatchDatasetInfoBean previewTable(BatchImporterDatasourceBean dsBean, boolean includeRowdata, int rows) throws SPMException{
		BatchDatasetInfoBean infoBean = null;
		try{
			// Unlike the conversion methods, the whole exception is wrapped here, so the cause
			// stays attached to the SPMException.
			infoBean  = BatchOperationsImportBroker.previewTable(getSessionContextInterface(), dsBean, includeRowdata, rows, locale);
		}
		catch (Exception e){
			logger.error(e);
			throw new SPMException(e);
		}
		return infoBean;
	}


	public BatchDatasetInfoBean getListOfWorksheets(BatchImporterDatasourceBean dsBean) throws SPMException{
		BatchDatasetInfoBean infoBean = null;
		// No try block here, so exceptions from the import broker reach the caller unwrapped and
		// are not logged by this class.
		infoBean  = BatchOperationsImportBroker.getListOfWorksheets(getSessionContextInterface(), dsBean);
		return infoBean;
	}
	/**
	 * Get the Distinct Datavalues for a column
	 * @param dsBean
	 * @param columnName
	 * @return
	 * @throws SPMException
	 */
	public BatchDatasetInfoBean getUniqueDataForColumn(BatchImporterDatasourceBean dsBean, String columnName) throws SPMException{
		BatchDatasetInfoBean infoBean = null;
		try{
			// The column name is the first argument of the import broker call, ahead of the
			// session and datasource, unlike the order of this method's own parameters.
			infoBean  = BatchOperationsImportBroker.getUniqueDataForColumn(columnName, getSessionContextInterface(), dsBean, locale);
		}
		catch (Exception e){
			logger.error(e);
			throw new SPMException(e);
		}
		return infoBean;
	}

	private int createModel(String template, String project, File datafiles[],
			BatchBrokerOptionsBean optionsBean) {

		int rc = 0;
		long elapsedTime = 0;
		StopWatch stopWatch = null;
		BatchInitBean iBean = null;
		try {
			stopWatch = new StopWatch();
			stopWatch.start();
			// Action code 1 matches the create case in invokeBMF; a nonzero success value skips
			// the transaction but still logs and emails below.
			iBean = BatchOperationsInit.doInitialization(get_sciEntityKey(), locale, template, project, optionsBean, 1, sessionContextInterface);
			rc = iBean.getSuccess();
			BatchDataBean dataBean = iBean.getDataBean();
			if (rc == 0) {
				BatchOperationsTransactionsUtil.performCreateTransaction(datafiles, optionsBean.getOwner(), dataBean, iBean.getOperationsBroker(), iBean.getErrorBroker());
				// The transaction reports its outcome on the data bean, so rc is read back from
				// there instead of being taken from the call.
				rc = dataBean.getRC();  		
			}
			elapsedTime = stopWatchAndLog(stopWatch);   		
			composeFinalLogMessages(elapsedTime, rc, iBean, "bmf.operation.create.txt");   		
			sendJobResultsEmail(dataBean.isLocalLogAttach(), iBean, rc, elapsedTime, optionsBean, "bmf.operation.create.txt");
		} 
		catch (Throwable th) {
			logger.error(th);   
			rc = 1;
			if (iBean != null && iBean.getDataBean() != null) {
				BatchOperationsUtil.flagForError(iBean.getDataBean());
				rc = iBean.getDataBean().getRC();
			}
		} finally {
			// Runs on every path. A null iBean from a failed initialization makes closeAndReset
			// hit an exception, which it logs as a warning, so the return code is unaffected.
			closeAndReset(iBean);
		}
		return rc;
	}

	/**
	 * Resolves the template and project names from the id and then runs the ordinary modify job.
	 * If either lookup fails, its name stays null and modifyModel is still called, so
	 * initialization decides the resulting code.
	 */
	private int modifyModelByProjectId(String projectId, File datafiles[],
			BatchBrokerOptionsBean optionsBean) {
		String projectName = null;
		String templateName = null;
		try {
			templateName = getTemplateNameForProjectId(projectId, get_sciEntityKey());
			projectName  = getProjectNameForProjectId(projectId, get_sciEntityKey());	    	
		}
		catch (Exception e) {
			logger.error(e);
		}
		return modifyModel(templateName, projectName, datafiles, optionsBean);
	}


	/**
	 * Same flow as modifyModel, but the transaction reads its rows from the import table id on the
	 * data bean instead of from data files.
	 */
	private int modifyModelForImport(String template, String project,
			BatchBrokerOptionsBean optionsBean) {
		int rc = 0;
		long elapsedTime = 0;    
		BatchDataBean dataBean = null;
		StopWatch stopWatch = null;
		OperationsObjectBroker operationsBroker = null;

		BatchInitBean iBean = null;
		try {
			stopWatch = new StopWatch();
			stopWatch.start();
			iBean = BatchOperationsInit.doInitialization(get_sciEntityKey(), locale, template, project, optionsBean,  3, sessionContextInterface);
			operationsBroker = iBean.getOperationsBroker();
			BatchOperationsErrorBroker errorBroker = iBean.getErrorBroker();
			dataBean = iBean.getDataBean();
			if (iBean.getSuccess() == 0) {
				BatchOperationsTransactionsUtil.performModifyTransaction(dataBean.getImportTableId(), optionsBean.getOwner(), dataBean, operationsBroker , errorBroker);
				rc = dataBean.getRC();
			}
			else{
				// On initialization failure the code from the init bean is returned, after the
				// summary and email below still run.
				rc = iBean.getSuccess();
			}
			elapsedTime = stopWatchAndLog(stopWatch);  		
			composeFinalLogMessages(elapsedTime, rc, iBean, "bmf.operation.modify.txt"); 		
			sendJobResultsEmail(dataBean.isLocalLogAttach(), iBean, rc, elapsedTime, optionsBean, "bmf.operation.modify.txt");
		} 
		catch (Throwable th) {
			logger.error(th);
			rc = 1;
			// Uses the local dataBean, so a failure thrown before it was assigned keeps rc at 1.
			if (dataBean != null) {
				BatchOperationsUtil.flagForError(dataBean);
				rc = dataBean.getRC();
			}
		}
		finally{
			closeAndReset(iBean);
		}
		return rc;
	}

	private int modifyModel(String template, String project, File datafiles[],
			BatchBrokerOptionsBean optionsBean) {
		int rc = 0;
		long elapsedTime = 0;    
		BatchDataBean dataBean = null;
		StopWatch stopWatch = null;
		OperationsObjectBroker operationsBroker = null;

		BatchInitBean iBean = null;
		try {
			stopWatch = new StopWatch();
			stopWatch.start();
			// Action code 3 matches the modify case in invokeBMF.
			iBean = BatchOperationsInit.doInitialization(get_sciEntityKey(), locale, template, project, optionsBean,  3, sessionContextInterface);
			rc = iBean.getSuccess();
			operationsBroker = iBean.getOperationsBroker();
			BatchOperationsErrorBroker errorBroker = iBean.getErrorBroker();
			dataBean = iBean.getDataBean();
			if (rc == 0) {
				// Datafiles are applied in the modify transaction with the owner from the options;
				// the outcome lands on dataBean.
				BatchOperationsTransactionsUtil.performModifyTransaction(datafiles, optionsBean.getOwner(), dataBean, operationsBroker , errorBroker);
				rc = dataBean.getRC();
			}
			elapsedTime = stopWatchAndLog(stopWatch);  		
			// Summary and email run whether or not initialization succeeded, so the owner is
			// notified of init failures too.
			composeFinalLogMessages(elapsedTime, rc, iBean, "bmf.operation.modify.txt"); 		
			sendJobResultsEmail(dataBean.isLocalLogAttach(), iBean, rc, elapsedTime, optionsBean, "bmf.operation.modify.txt");
		} 
		catch (Throwable th) {
			logger.error(th);
			rc = 1;
			if (dataBean != null) {
				BatchOperationsUtil.flagForError(dataBean);
				rc = dataBean.getRC();
			}
		}
		finally{
			closeAndReset(iBean);
		}
		return rc;
	}

	/***
	 * Retrieving values from the SPM tables.
	 * @return - int - return code
	 */	
	private int getSPMData(String templateName, String projectName, BatchBrokerOptionsBean optionsBean, String filterFile) {
		String msg = null;
		int rc = 0;
		long elapsedTime = 0;
		BatchInitBean iBean = null;
		BatchDataBean dataBean = null;
		// The stopwatch starts outside the try, before initialization, so its timing includes the
		// initialization step.
		StopWatch stopWatch = new StopWatch();
		stopWatch.start();
		try {
			// Action code 2 matches the get case in invokeBMF.
			iBean = BatchOperationsInit.doInitialization(get_sciEntityKey(), locale, templateName, projectName, optionsBean, 2, sessionContextInterface);
			rc = iBean.getSuccess();
			dataBean = iBean.getDataBean();
			if (rc == 0) {
				// The output bean gathers everything performBMFGet needs: data, target folder, the
				// three brokers, and whether integer keywords replace full ones.
				BatchOutputSPMDataBean outputBean = new BatchOutputSPMDataBean();
				// populate beans for output
				outputBean.setDataBean(iBean.getDataBean());
				outputBean.setOutputFolder(optionsBean.getOutputDirectory());
				outputBean.setOperationsBroker(iBean.getOperationsBroker());
				outputBean.setErrorBroker(iBean.getErrorBroker());
				outputBean.setDisplayShort(optionsBean.isUseIntegerKeywords());
				outputBean.setOutputBroker(iBean.getOutputBroker());
				BatchOperationsGet.performBMFGet(outputBean, filterFile, optionsBean.isQuickEntryMode());
				rc = dataBean.getRC();          		
				// Unlike create and modify, timing, summary and email happen only when
				// initialization succeeded; a failed init returns its code without them.
				elapsedTime = stopWatchAndLog(stopWatch);          		
				composeFinalLogMessages(elapsedTime, rc, iBean, "bmf.operation.get.txt");
				sendJobResultsEmail(dataBean.isLocalLogAttach(), iBean, rc, elapsedTime, optionsBean, "bmf.operation.get.txt");
			}
		} 
		catch (Throwable th) {
			msg = th.getMessage();
			logger.error(th);
			if (iBean != null) {
				// print the Errmessage to the log
				BatchOperationsUtil.logMessage(msg, iBean.getOutputBroker());
			}
			// The error path reads rc back from the data bean rather than keeping the previous rc;
			// if dataBean is null because initialization threw, the job still fails with 1.
			rc = 1;
			if (dataBean != null) {
				BatchOperationsUtil.flagForError(dataBean);
				rc = dataBean.getRC();
			}
		} 
		finally{
			closeAndReset(iBean);   		
		}
		return rc;
	}


	/**
	 * Runs the create performance test with this broker's entity key, locale and session; nothing
	 * is returned, and errors are handled only as far as testCoreCreate handles them.
	 */
	public void testModel(String templateName, String projectName, int formulaType) {
		BatchMaintPerformanceTest.testCoreCreate(get_sciEntityKey(), locale, sessionContextInterface, templateName, projectName, formulaType);
	}



	public String getExportedScorecardData(String projectId, String projectName, String scorecardId, String elementTypeId, 
			String entityKey, String date, String endDate, String offset, 
			String offsetEnd, String numPeriods, String sort, String filterId, 
			String cultureId, String nameVar, String scorecardVar, String badNumber, String outputFolder, String outputType) throws Exception, SPMException {
		boolean debug = logger.isDebugEnabled();
		if (debug ) logger.debug("in getExportedScorecardData()");
		// The export uses the entityKey argument, not the broker's own entity key.
		BatchExportMethods exportMethods = new BatchExportMethods(locale, entityKey);
		if (debug ) logger.debug("calling exportMethods.getExportedScorecardData()");
		// endDate and offsetEnd are accepted by this method but are not among the arguments passed
		// on to the export call.
		return exportMethods.getExportedScorecardData(projectId, projectName, scorecardId, 
				elementTypeId, entityKey, date, offset, 
				numPeriods, sort, filterId, 
				cultureId, nameVar, scorecardVar, badNumber, outputFolder, outputType);
	}	



	private String getTemplateNameForProjectId(String projectId, String entityKey) {
		String templateName = null;
		try {
			ProjectOperationLite projectOperation = new ProjectOperationLite(entityKey);
			Project project = projectOperation.getProjectForId(projectId);
			if (project != null) {
				// find the template name based on the templateId stored on the project.
				TemplateOperationLite templateOperation = new TemplateOperationLite(entityKey);
				// The name is taken in the template's own default culture, so the result does not
				// depend on this broker's locale.
				Template template = templateOperation.getTemplateForId(project.getTemplateId());
				templateName = template.getNameForCultureId(template.getDefaultCultureId());
			}
			else {
				logger.debug(RB.formatString("bmf.emsg.project.id.notfound.fmt", BatchOperationsUtil.generateErrorMsg(projectId)));
			}

		}
		catch (Exception e) {
			logger.debug(RB.formatString("bmf.emsg.template.not.found.from.project.id.fmt", BatchOperationsUtil.generateErrorMsg(projectId)));
		}
		return templateName;
	}

	private String getProjectNameForProjectId(String projectId, String entityKey) {    	
		String projectName = null;
		try {
			ProjectOperationLite projectOperation = new ProjectOperationLite(entityKey);
			Project project = projectOperation.getProjectForId(projectId);
			if (project != null) {
				// find the template via the Id located in the project
				TemplateOperationLite templateOperation = new TemplateOperationLite(entityKey);
				Template template = templateOperation.getTemplateForId(project.getTemplateId());
				// The project name is read in the template's default culture, not the project's,
				// so a lookup of the template is needed even though only the project name is
				// returned.
				projectName = project.getNameForCultureId(template.getDefaultCultureId()); 
			}
			else {
				logger.debug(RB.formatString("bmf.emsg.project.id.notfound.fmt", BatchOperationsUtil.generateErrorMsg(projectId)));
			}

		}
		catch (Exception e) {
			// As with the template lookup, failure yields null and only a debug message.
			logger.debug(BatchOperationsUtil.generateErrorMsg("bmf.emsg.project.from.id.fmt", projectId));
		}
		return projectName;
	}

	/**
	 * Stops the watch and returns the elapsed time in StopWatch's units; no logging happens here.
	 */
	private long stopWatchAndLog(StopWatch stopWatch){
		stopWatch.stop();
		long elapsedTime = stopWatch.getElapsedTime();
		return elapsedTime;
	}

	private void closeAndReset(BatchInitBean iBean){
		try {
			// Output files are closed before the error broker's files, and each broker is skipped
			// when absent.
			if (iBean.getOutputBroker() != null) {
				iBean.getOutputBroker().closeFiles(); // Close all open streams.
			}
			if (iBean.getErrorBroker() != null){
				iBean.getErrorBroker().getErrorsFileoutputBroker().closeFiles();
			}

		}
		catch (Exception e) {
			String emsg = RB.getString("bmf.emsg.error.close.txt");
			logger.warn(emsg, e);
		}
	}

	/**
	 * emsg is the operation's resource key, passed through to the notification. With a local log
	 * attached, the log file named by the output broker is read and sent along; this needs a
	 * non-null output broker.
	 */
	private void sendJobResultsEmail(boolean isLocalLogAttached, BatchInitBean iBean, int rc, long elapsedTime, BatchBrokerOptionsBean optionsBean, String emsg){
		try {
			if (!isLocalLogAttached) {
				BatchOperationsEmailHelper.sendEmailNotification(rc, emsg, optionsBean.getOwner(), elapsedTime);
			}
			else {  
				String logFileName = iBean.getOutputBroker().getLogFileName();
				String attachedLog = BatchOperationsUtil.getAttachmentLog(logFileName, iBean.getOutputBroker());
				BatchOperationsEmailHelper.sendEmailNotification(rc, emsg, optionsBean.getOwner(), elapsedTime, logFileName, attachedLog);
			}
		}
		catch (Throwable th) {
			logger.error(th);
			logger.error(RB.getString(EMSG_EMAIL));
		}
	}

	/**
	 * imsg is the resource key of the operation, used both for the finished message and for the
	 * result status. With an init bean, finished and result messages go to the job's output log;
	 * without one they go to debug. Elapsed and finished messages also go to the class logger at
	 * info.
	 */
	private void composeFinalLogMessages(long elapsedTime, int rc, BatchInitBean iBean, String imsg){
		String resultsMessage = null;
		String finishedMessage = null;
		String elapsedMessage = null;
		try {
			elapsedMessage = BatchOperationsUtil.generateInfoMsg("bmf.imsg.elapsed.time.fmt",Long.toString(elapsedTime));
			finishedMessage = BatchOperationsUtil.generateInfoMsg("bmf.imsg.job.finished.fmt", RB.getString(imsg));	    	 				
			resultsMessage = BatchOperationsUtil.generateJobResultStatusMessage(imsg, elapsedTime, rc);
			if (iBean != null) {
				BatchOperationsUtil.logMessage(finishedMessage, iBean.getOutputBroker());
				BatchOperationsUtil.logMessage(resultsMessage, iBean.getOutputBroker());
			} 
			else {
				logger.debug(finishedMessage);
				logger.debug(resultsMessage);
			}
			if (logger.isInfoEnabled()) {
				logger.info(elapsedMessage);
				logger.info(finishedMessage);
			}
		} 
		catch (Exception e) {
			logger.error(e);
		}

	}

	/**
	 * Combines the summary logging and the email for a get job with a fixed operation key. Unlike
	 * composeFinalLogMessages it has no try block, so message failures propagate, and dataBean
	 * must be non-null for the final email call.
	 */
	private void sendJobResultsEmail(long elapsedTime, int rc, BatchInitBean iBean, BatchDataBean dataBean, BatchBrokerOptionsBean optionsBean){
		String resultsMessage = null;
		String finishedMessage = null;
		String elapsedMessage = null;
		elapsedMessage = BatchOperationsUtil.generateInfoMsg("bmf.imsg.elapsed.time.fmt",Long.toString(elapsedTime));
		finishedMessage = BatchOperationsUtil.generateInfoMsg("bmf.imsg.job.finished.fmt", RB.getString("bmf.operation.get.txt"));
		if (iBean != null) {
			BatchOperationsUtil.logMessage(finishedMessage, iBean.getOutputBroker());
		}
		else {
			logger.debug(finishedMessage);
		}
		resultsMessage = BatchOperationsUtil.generateJobResultStatusMessage("bmf.operation.get.txt", elapsedTime, rc);
		if (iBean != null) {
			BatchOperationsUtil.logMessage(resultsMessage, iBean.getOutputBroker());
		}
		else {
			logger.debug(resultsMessage);
		}
		if (logger.isInfoEnabled()) {
			logger.info(elapsedMessage);
			logger.info(finishedMessage);
		}
		// Delegates to the six-argument overload, which swallows its own failures.
		sendJobResultsEmail(dataBean.isLocalLogAttach(), iBean, rc, elapsedTime, optionsBean, "bmf.operation.get.txt");
	}
}
