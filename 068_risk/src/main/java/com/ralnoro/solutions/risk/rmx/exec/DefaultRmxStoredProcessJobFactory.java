/*
 * Builds a runnable job from a list of stored process URLs. createJob picks the job kind from the
 * job parameters and fills the job's parameter map from the session, playpen, properties and
 * credential sources. It then adds one task per stored process, each with its own prompt values
 * and task descriptor. Analysis jobs also get a publish step that runs after the job; its URL is
 * looked up once through the configuration resolver and kept in a field. createJob uses the
 * resolver, the session state manager and the task factory without null checks, so their setters
 * must be called first.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.RiskSessionFactory;
import com.ralnoro.risk.common.exec.DefaultStoredProcessRunner;
import com.ralnoro.risk.common.exec.ExecutionStatusListener;
import com.ralnoro.risk.common.exec.StoredProcessFactory;
import com.ralnoro.risk.common.exec.StoredProcessJob;
import com.ralnoro.risk.common.exec.StoredProcessJobTask;
import com.ralnoro.risk.common.foundation.FoundationHelper;
import com.ralnoro.risk.common.meta.MetaDescriptor;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.rmx.ApplicationTaskType;
import com.ralnoro.solutions.risk.rmx.EntityAwareExecutionContextFactory;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.RrrCredentialsRetriever;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;
import com.ralnoro.solutions.risk.rmx.SessionUtil;
import com.ralnoro.solutions.risk.rmx.TaskUtil;
import com.ralnoro.solutions.risk.rmx.UserEntityContext;
import com.ralnoro.solutions.risk.rmx.config.RmxConfigurationResolver;
import com.ralnoro.solutions.risk.rmx.config.RmxTaskDescriptor;
import com.ralnoro.solutions.risk.rmx.flex.PromptManager;
import com.ralnoro.solutions.risk.rmx.flex.PromptValuesHolder;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.LocaleUtils;
import org.apache.log4j.Logger;

public class DefaultRmxStoredProcessJobFactory extends MvaBridge implements RmxStoredProcessJobFactory{

    /**
     * Supplies the task descriptor for each stored process and the system task list that
     * getRrrPublishUrl searches for the publish task.
     */
    private RmxConfigurationResolver _configurationResolver;
    /**
     * Registered as a status listener on every job and on every task that createJob builds.
     */
    private ExecutionStatusListener _jobRecorder;
    private PromptManager _promptManager;
    private SessionStateManager _sessionStateManager;
    /**
     * Only the "domain" property is read, in configureJob.
     */
    private Properties _jpsProperties;
    // stp url to run to publish(import ) final results to RRR
    private PathUrl _rrrPublishStpUrl;
    private StoredProcessFactory _storedProcessExecutionFactory;
    // this is a convenience for when prompts are not already 'cached'
    private InformationServiceInterface _informationService;

    // for job execution
    private RiskSessionFactory<String> _executionContextFactory;

    /**
     * Keys of the job parameter map shared by the job, its publish task and the saved playpen
     * options.
     */
    public static final String CONFIG_ID_KEY = "CONFIG_VERSION_ID";
    public static final String CONFIG_DESCRIPTION_KEY="CONFIG_DESCRIPTION";

    /**
     * Job parameter whose value "y", in any case, marks an analysis job; REPORT_JOB works the same
     * way for report jobs.
     */
    public static final String ANALYSIS_JOB_KEY = "ANALYSIS_JOB";

    public static final String RSK_LOCALE_KEY = "RSK_LOCALE";
    public static final String RSK_PLAYPEN_KEY = "RSK_PLAYPEN";
    public static final String RSK_USER_KEY = "RSK_USER";
    public static final String RSK_PASSWORD_KEY = "RSK_PASSWORD";
    public static final String RSK_PERSON_KEY = "RSK_PERSON";
    public static final String RSK_DOMAIN_KEY = "RSK_DOMAIN";
    public static final String APPLICATION_KEY = "APPLICATION";
    public static final String RRR_USER_KEY="RRR_USER";
    public static final String RRR_PASSWORD_KEY="RRR_PASSWORD";
    public static final String DEBUG="DEBUG";
    public static final String SYSTEM_ID_KEY = "SYSTEM_ID";
    private static final String PUBLISH_OUTPUT_CODE = "PUBLISH_OUTPUT";
    public static final String TASK_CONTEXT = "TASK_CONTEXT";

    private Logger log = Logger.getLogger(DefaultRmxStoredProcessJobFactory.class);
    private RrrCredentialsRetriever _rrrCredentialsRetriever;
    private StoredProcessJobTaskFactory _storedProcessJobTaskFactory;

    @Override
    public RmxStoredProcessJob createJob(RiskSession session, List<PathUrl> stps, List<Map<String, String>> taskParameters, Map<String,String> jobParms) throws Exception{
        // A null or empty URL list is rejected. Task parameters are either a list parallel to
        // stps, where entry i belongs to stored process i, or null or empty, which means each
        // task's parameters come from its prompt defaults.
        if (stps == null)
            throw new IllegalArgumentException("stored process list cannot be null");
        if (stps.size() < 1)
            throw new IllegalArgumentException("stored process list is empty");

        // Replaced by an empty map so that the containsKey and get lookups in newJobInstance and
        // configureJob never see null.
        if (jobParms == null) {
            jobParms = new HashMap<String,String>();
        }
        boolean useTaskParameters = false;
        if (taskParameters != null && taskParameters.size() > 0) {
            useTaskParameters = true;
            // For example, three stored processes with two parameter maps is rejected, because
            // entries are matched by index.
            if (taskParameters.size()!= stps.size()) {
                throw new IllegalArgumentException("Task parameter list does not match stp list size");
            }
        }

        RmxStoredProcessJob job = newJobInstance(session, jobParms);
        // The recorder is added before any task exists, so it can receive status from the job as a
        // whole as well as from each task.
        job.addStatusListener(_jobRecorder);

        for (int i = 0; i < stps.size(); i++) {
            PathUrl stp = stps.get(i);
            Map<String,String> taskParams = null;
            // Prompt values are fetched even when explicit parameters are given, because the task
            // is handed both.
            PromptValuesInterface pvi = getPromptValuesForStoredProcess(session, stp);
            if (useTaskParameters) {
                taskParams = taskParameters.get(i);
            } else {
                // need to build a map from the prompt definitions themselves
                taskParams = TaskUtil.promptsToMap(pvi);
            }
            RmxTaskDescriptor descriptor = _configurationResolver.getTaskDescriptor(session, stp);

            StoredProcessJobTask task = newTaskInstance(session, job, descriptor, taskParams, pvi);
            task.addStatusListener(_jobRecorder);
            job.addTask(task);
        }
        // The execution context factory is wrapped with the entity that is active in the session
        // at creation time, not when the job later runs.
        job.setExecutionContextFactory(new EntityAwareExecutionContextFactory(_executionContextFactory, SessionUtil.getActiveEntity(session)));
        return job;
    }

    protected RmxStoredProcessJob newJobInstance(RiskSession session, Map<String, String> jobParms) throws Exception {

        // An analysis flag takes precedence, so a map marked both as an analysis job and as a
        // report job yields an AnalysisJob.
        boolean analysisJob = isAnalysisJob(jobParms);
        RmxStoredProcessJob job;
        if (analysisJob) {
            job = new AnalysisJob();
        } else if (isReportJob(jobParms)) {
            job = new ReportJob();
        }
        else {
            job = new RmxStoredProcessJob();
        }
        configureJob(session, job, jobParms);
        // Analysis job parameters are saved, unless a job
        // is being revived (its parameters were saved already).
        if (analysisJob && (! isRevivingJob(jobParms)) ) {
            // Runs after configureJob, so the playpen receives the merged parameters, including
            // the defaults added there.
            saveJobParms(session, job);
        }

        return job;
    }

    private static boolean isRevivingJob(Map<String, String> jobParms) {
        // Only the presence of JOB_ID matters; its value is never examined.
        return jobParms.containsKey("JOB_ID");
    }

    public void setStoredProcessExecutionFactory(
            StoredProcessFactory factory) {
        _storedProcessExecutionFactory = factory;
    }

    public InformationServiceInterface getInformationService() {
        return _informationService;
    }

    public void setInformationService(
            InformationServiceInterface informationService) {
        _informationService = informationService;
    }

    public void setJobRecorder(ExecutionStatusListener recorder) {
        _jobRecorder = recorder;
    }

    protected void configureJob(RiskSession session, RmxStoredProcessJob job,
            Map<String, String> jobParms) throws Exception {

        UserContextInterface uci = FoundationHelper.getUserContext(session);
        String userId = uci.getResolvedUserId();

        if (log.isDebugEnabled())
            log.debug("setting userid " + userId + " on job " + job);
        job.setUser(userId);

        // Defaults are added to this copy, so the caller's map is left unchanged, and checks for
        // caller-supplied values read jobParms.
        Map<String,String> newParms = new HashMap<String,String>();
        newParms.putAll(jobParms);
        if (jobParms.containsKey(RSK_LOCALE_KEY)) {
            String localeStr = jobParms.get(RSK_LOCALE_KEY);
            // A malformed locale string makes LocaleUtils throw IllegalArgumentException, which
            // propagates out of createJob.
            Locale locale = LocaleUtils.toLocale(localeStr);
            job.setLocale(locale);
        }
        String name = jobParms.get("JOB_NAME");
        // A missing, empty or whitespace-only name is replaced by the current date and time in the
        // short format of the session locale, and that generated name is also written into the
        // parameters.
        if (name == null || name.trim().length() < 1) {
            DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, session.getLocale());
            name = format.format(new Date());
            newParms.put("JOB_NAME",name);
        }
        job.setName(name);

        UserEntityContext entity = _sessionStateManager.getEntityContext(session);
        Playpen playpen = _sessionStateManager.getPlaypenContext(session);
        String entityName = null;
        // Each default below is added only when the caller did not already supply that key, so
        // caller values always win.
        if (entity != null && ! newParms.containsKey(SYSTEM_ID_KEY)) {
            entityName = entity.getName();
            newParms.put(SYSTEM_ID_KEY, entityName);
        }
        if (playpen != null ) {
            if (! newParms.containsKey(RSK_PLAYPEN_KEY)) {
                newParms.put(RSK_PLAYPEN_KEY, playpen.getName());
            }
            if (! newParms.containsKey(APPLICATION_KEY)) {
                newParms.put(APPLICATION_KEY, playpen.getApplication());
            }
        }
        Locale locale = session.getLocale();
        // Finish making the legacy (pre mva RMX) properties
        if (locale != null && ! newParms.containsKey(RSK_LOCALE_KEY))
            newParms.put(RSK_LOCALE_KEY, (locale.toString()));
        // With no properties or no "domain" property, neither RSK_DOMAIN nor RSK_PASSWORD is
        // added.
        String domain = null;
        if (_jpsProperties != null) {
            domain = _jpsProperties.getProperty("domain");
        }
        String password = null;
        // Credentials are looked up only when the domain is added here. If the lookup fails, the
        // error is logged and the job continues without RSK_PASSWORD.
        if (domain != null && ! newParms.containsKey(RSK_DOMAIN_KEY)) {
            newParms.put(RSK_DOMAIN_KEY, domain);
            try {
                Map<String, String> credentials = FoundationHelper.getCredentials(session, domain);
                password = credentials.get("password");
                if (password != null)
                    newParms.put(RSK_PASSWORD_KEY, password);
            } catch (Exception e) {
                log.error(e,e);
            }
        }

        if (! newParms.containsKey(RRR_USER_KEY)) {
            Map<String, String> credentials = _rrrCredentialsRetriever.getRrrCredentials(session);
            // An empty credential map from the retriever leaves both RRR keys unset.
            if (! credentials.isEmpty()) {
                newParms.put(RRR_USER_KEY, credentials.get("userid"));
                newParms.put(RRR_PASSWORD_KEY, credentials.get("password"));
            }
        }
        if (! newParms.containsKey(RSK_USER_KEY)) {
            String username = FoundationHelper.getResolvedUserid(session);
            newParms.put(RSK_USER_KEY,username);
        }
        if (! newParms.containsKey(RSK_PERSON_KEY)) {
            String personName = uci.getPerson().getName();
            newParms.put(RSK_PERSON_KEY,personName);
        }

        // From here on, the parameter map held by the job is the merged one that later steps read,
        // for example the DEBUG value given to the publish task.
        job.setJobParameters(newParms);

        if (job instanceof AnalysisJob) {
            String configId = null;
            // The configuration id and description come from the caller's map, not from the merged
            // defaults.
            if (jobParms.containsKey(CONFIG_ID_KEY)) {
                configId = jobParms.get(CONFIG_ID_KEY);
            }
            String configDesc = null;
            if (jobParms.containsKey(CONFIG_DESCRIPTION_KEY)) {
                configDesc = jobParms.get(CONFIG_DESCRIPTION_KEY);
            }
            // if we are reviving a failed job
            // the config is already nailed up.
            if (! isRevivingJob(jobParms)) {
                // A blank id with an open playpen is resolved in one of two ways. If a description
                // is given, a new configuration is saved under that description; otherwise the
                // playpen's last saved configuration is used. Without a playpen, the id stays as
                // given, possibly null.
                if ((configId == null || configId.trim().length() < 1) && playpen != null) {
                    // if we have a config name, use it to save the config
                    if (configDesc != null && configDesc.trim().length() > 0) {
                        configId = playpen.saveConfiguration(session, jobParms.get(CONFIG_DESCRIPTION_KEY));
                    }

                    // We did not find a config description, use the config
                    // last saved in the playpen.
                    else {
                        configId = playpen.getLastSavedConfigurationId(session);
                    }
                }

                // Reached only for jobs that are not being revived; a revived job keeps the id
                // copied from jobParms.
                job.setJobParameter(CONFIG_ID_KEY, configId);
                job.setConfigurationVersionId(configId);
            }

            PathUrl publishStpUrl = getRrrPublishUrl(session);

            // final publishing phase after an analysis job
            DefaultStoredProcessRunner publishTask = new DefaultStoredProcessRunner(publishStpUrl, TaskUtil.promptsToMap(getPromptValuesForStoredProcess(session,publishStpUrl)));
            publishTask.setStoredProcessFactory(_storedProcessExecutionFactory);

            publishTask.setParameter(DEBUG,job.getJobParameters().get(DEBUG));
            publishTask.setParameter(RSK_PLAYPEN_KEY,newParms.get(RSK_PLAYPEN_KEY));
            publishTask.setParameter(SYSTEM_ID_KEY,newParms.get(SYSTEM_ID_KEY));
            publishTask.setParameter(RSK_DOMAIN_KEY,newParms.get(RSK_DOMAIN_KEY));
            publishTask.setParameter(RSK_USER_KEY,newParms.get(RSK_USER_KEY));
            publishTask.setParameter(RSK_PASSWORD_KEY,newParms.get(RSK_PASSWORD_KEY));
            publishTask.setParameter(RSK_LOCALE_KEY,newParms.get(RSK_LOCALE_KEY));
            // Uses the resolved local id rather than newParms, so a newly saved or last-saved
            // configuration reaches the publish step.
            publishTask.setParameter(CONFIG_ID_KEY,configId);
            publishTask.setParameter(CONFIG_DESCRIPTION_KEY,newParms.get(CONFIG_DESCRIPTION_KEY));

            ((AnalysisJob)job).setPublishTask(publishTask);
        }

    }

    private boolean isAnalysisJob(Map<String, String> jobParms) {
        if (jobParms.containsKey(ANALYSIS_JOB_KEY)) {
            // Only "y" or "Y" counts as true; any other value, including "yes", is false.
            return jobParms.get(ANALYSIS_JOB_KEY).equalsIgnoreCase("y");
        }
        return false;
    }

    private boolean isReportJob(Map<String, String> jobParms) {
        if (jobParms.containsKey("REPORT_JOB")) {
            return jobParms.get("REPORT_JOB").equalsIgnoreCase("y");
        }
        return false;
    }

    protected StoredProcessJobTask newTaskInstance(RiskSession session, StoredProcessJob job, RmxTaskDescriptor descriptor, Map<String, String> taskParms, PromptValuesInterface pvi) throws Exception {
        // Task creation is delegated, so the task type can depend on the job kind, as in
        // DefaultRmxStoredProcessJobTaskFactory.
        return this._storedProcessJobTaskFactory.newTask(session, job, descriptor, taskParms, pvi);
    }

    public void setJpsProperties(Properties properties) {
        _jpsProperties = properties;
    }

    public void setSessionStateManager(SessionStateManager manager) {
        _sessionStateManager = manager;
    }

    private PathUrl getRrrPublishUrl(RiskSession session) throws Exception {
        // Resolved on the first call and cached. If the resolver is not set, the cached value,
        // possibly null, is returned as is.
        if (_rrrPublishStpUrl == null && _configurationResolver != null) {
            // select the task component code to use
            List<MetaDescriptor> tasks = _configurationResolver.getTasksForComponent(session, ApplicationTaskType.SYSTEM, null);
            MetaDescriptor task = TaskUtil.findTaskByName(tasks, PUBLISH_OUTPUT_CODE);
            _rrrPublishStpUrl = new PathUrl(task.getPath());
        }
        return _rrrPublishStpUrl;

    }

    private void saveJobParms(RiskSession session, RmxStoredProcessJob job)
    throws Exception {
        Playpen playpen = _sessionStateManager.getPlaypenContext(session);
        // Stores the whole merged parameter map on the playpen from the session.
        playpen.setJobOptions(session, job.getJobParameters());

    }
    public void setConfigurationResolver(
            RmxConfigurationResolver resolver) {
        _configurationResolver = resolver;
    }

    public void setPromptManager(PromptManager promptManager) {
        _promptManager = promptManager;
    }

    protected PromptValuesInterface getPromptValuesForStoredProcess(RiskSession session, PathUrl url) throws Exception {

        // When a prompt manager is set, prompts are cached per session and keyed by the URL
        // string, and a cache miss loads them through the manager. Without a manager, they are
        // read through the information service on every call.
        if (_promptManager != null) {
            Map<String, PromptValuesHolder> promptsByStoredProcess = _promptManager.getCache(session);
            PromptValuesInterface promptValues = null;
            // the prompts may not be cached yet, so load them if missing
            PromptValuesHolder holder = promptsByStoredProcess.get(url.toString());
            if ( holder != null) {
                promptValues = holder.values;
            }
            else {
                promptValues = _promptManager.loadPromptsForStoredProcess(session, url.toString()).values;
            }
            return promptValues;
        }
        return FoundationHelper.getPromptsForStoredProcess(FoundationHelper.getUserContext(session), url, _informationService);
    }

    public void setRrrCredentialsRetriever(
            RrrCredentialsRetriever retriever) {
        this._rrrCredentialsRetriever = retriever;
    }

    public void setExecutionContextFactory(
            RiskSessionFactory<String> executionContextFactory) {
        _executionContextFactory = executionContextFactory;
    }

    public void setStoredProcessJobTaskFactory(
            StoredProcessJobTaskFactory factory) {
        this._storedProcessJobTaskFactory = factory;
    }

}
