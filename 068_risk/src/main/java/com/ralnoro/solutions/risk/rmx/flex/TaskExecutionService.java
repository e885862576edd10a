/*
 * Runs and tracks stored-process jobs for the current session's user, and returns their state as
 * plain maps for a remote client. Job-level prompt values are loaded through the PromptManager,
 * which keeps a per-session cache keyed by task path. executeAnalysisTasks and executeReportsTasks
 * merge the user's entries into those values, flatten them, and hand them to execute. execute
 * checks every stored-process path, builds the job through the service handler, and submits it to
 * the user's executor queue. Queued jobs, stored history and playpen re-enrichment are read back
 * through the same session, and the playpen-bound methods throw RmxException when no playpen is
 * open.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.risk.common.NotificationLevel;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.RiskSessionListener;
import com.ralnoro.risk.common.exec.RiskJob;
import com.ralnoro.risk.common.exec.RiskJobExecutor;
import com.ralnoro.risk.common.exec.RiskJobQueue;
import com.ralnoro.risk.common.exec.StoredProcessJobTask;
import com.ralnoro.risk.common.foundation.FoundationHelper;
import com.ralnoro.risk.common.meta.MetaDescriptor;
import com.ralnoro.risk.common.meta.TaskDescriptor;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.flex.BlazeProxy;
import com.ralnoro.solutions.risk.rmx.ApplicationTaskType;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.RdConfigurationPromptController;
import com.ralnoro.solutions.risk.rmx.RmxException;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;
import com.ralnoro.solutions.risk.rmx.TaskUtil;
import com.ralnoro.solutions.risk.rmx.config.RmxConfigurationResolver;
import com.ralnoro.solutions.risk.rmx.config.RmxTaskDescriptor;
import com.ralnoro.solutions.risk.rmx.exec.AnalysisJob;
import com.ralnoro.solutions.risk.rmx.exec.JobResuscitator;
import com.ralnoro.solutions.risk.rmx.exec.RmxStoredProcessJob;
import com.ralnoro.solutions.risk.rmx.exec.RmxStoredProcessJobFactory;
import com.ralnoro.solutions.risk.rmx.exec.StoredProcessJobHistory;

import flex.messaging.MessageBroker;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TaskExecutionService extends BlazeProxy<RmxStoredProcessJobFactory> implements TaskExecutionServiceInterface
{
	
	private Logger log = Logger.getLogger(TaskExecutionService.class);
	
	/**
	 * All collaborators are injected through the setters, and the service methods read them
	 * without checking for null, so wiring must finish before any call.
	 */
	private InformationServiceInterface _infoService;
	private RiskJobExecutor _executor;
	private MessageBroker _messageBroker;
	private StoredProcessJobHistory _jobHistory;
	private PromptManager _promptManager;
	private RdConfigurationPromptController _rdConfigurationPromptController;
	private SessionStateManager _sessionStateManager;
	private RmxConfigurationResolver _configurationResolver;
	private PlaypenService _playpenService;
	private ReportService _reportService;
	
	public void setMessageBroker (MessageBroker broker)
	{
		_messageBroker = broker;
	}
	
	public void setExecutor (RiskJobExecutor executor)
	{
		_executor = executor;
	}
	
	public void setJobHistory (StoredProcessJobHistory jobHistory)
	{
		_jobHistory = jobHistory;
	}
	
	/**
	 * Registers a single ClientJobStatusUpdater per session on the user's job queue, so queue and
	 * progress changes reach the client through the message broker.
	 */
	public void startStatusListener () throws Exception
	{
		RiskSession session = getSession();
		// The session attribute keeps repeated calls from adding a second updater to the same
		// queue.
		if (session.getAttribute("jobQueueListener") == null)
		{
			final RiskJobQueue jobQueue = _executor.getUserQueue(session.getUser().getName());
			final ClientJobStatusUpdater updater = new ClientJobStatusUpdater(session);
			updater.setMessageBroker(_messageBroker);
			updater.setPlaypenService(_playpenService);
			updater.setReportService(_reportService);
			session.setAttribute("jobQueueListener",updater);
			jobQueue.addQueueListener(updater);
			
			// A job that is already running when registration happens gets the updater as a
			// progress listener directly.
			RiskJob job = jobQueue.getCurrentExecution();
			if (job != null)
			{
				job.addProgressListener(updater);
			}
			
			// Unregisters the updater and clears the attribute before the session goes away, so a
			// later session can register again and the queue holds no reference to the dead
			// session.
			session.addSessionListener(new RiskSessionListener(){
				
				public void sessionWillBeDestroyed (RiskSession session, 
						   							 NotificationLevel level)
				{
					jobQueue.removeQueueListener(updater);
					session.setAttribute("jobQueueListener",null);
					session.removeSessionListener(this);
				}
				
				public void sessionDestroyed(RiskSession session) {}			
			});  
		}
	}
	

	/**
	 * Needs an open playpen because the analysis job-options prompts are loaded against it, and
	 * returns only the id of the cached holder.
	 */
	public String loadAnalysisJobLevelOptions () throws Exception
	{
		RiskSession session = getSession();
		
		Playpen playpen =  _sessionStateManager.getPlaypenContext(session);
		
		if (playpen == null)
		{
			throw new RmxException("rmx.no.playpen.open");
		}
		
		RmxTaskDescriptor jobOptionsTask = TaskUtil.getAnalysisJobOptionsTask(session, _configurationResolver);

		PromptValuesHolder holder = _promptManager.loadJobLevelPrompts(session, jobOptionsTask, playpen);
		return holder.id;
	}
	 
	/**
	 * Report job options do not depend on a playpen, so null is passed instead.
	 */
	public String loadReportJobLevelOptions () throws Exception
	{
		RiskSession session = getSession();
		
		RmxTaskDescriptor jobOptionsTask = TaskUtil.getReportJobOptionsTask(session, _configurationResolver);

		PromptValuesHolder holder = _promptManager.loadJobLevelPrompts(session, jobOptionsTask, null);
		return holder.id;
	}
	
	public void clearPromptCache () throws Exception
	{
		RiskSession session = getSession();
		_promptManager.clearCache(session);
	}
	
	/**
	 * Maps each task URL to the id of its prompt holder, as built by the PromptManager.
	 */
	public Map<String,String> getPromptIdsForTasks (List<String> taskUrls) throws Exception
	{
		if (log.isDebugEnabled() && taskUrls != null)
		{
			log.debug("received taskUrls");
			for (String taskUrl : taskUrls)
			{
				log.debug("taskUrl is " + taskUrl);
			}
		}
		
		// A null or empty list means no tasks are selected, so the session's prompt cache is
		// cleared and null is returned.
		if ((taskUrls == null) || (taskUrls.size() < 1))
		{
			this.clearPromptCache();
			return null;
		}
		
		RiskSession session = getSession();
		return _promptManager.loadPromptsForTasks(session, taskUrls);
		
	}
	

	/**
	 * Converts each RmxStoredProcessJob in the user's queue to a map with createJobMap, keeping
	 * queue order.
	 */
	public List<Map<String,Object>> getJobsForUser () throws Exception
	{
		 RiskSession session = getSession();
		 List<RmxStoredProcessJob> jobs = getJobsForUser(session);
		 	 
		 List<Map<String,Object>> dtos = new ArrayList<Map<String,Object>>(jobs.size());
		 for (RmxStoredProcessJob job : jobs)
		 {
			 dtos.add(TaskExecutionService.createJobMap(job));
		 }
		 
		 return dtos;
	}
	

	
	/**
	 * Resolves each path through the information service for the given user, and returns the
	 * PathUrls in input order. The first path that resolves to null aborts the whole call with
	 * IllegalArgumentException.
	 */
	private List<PathUrl> validateStpPaths (UserContextInterface user, 
														    String[] stps) throws Exception
	{
		 List<PathUrl> urls= new ArrayList<PathUrl>(stps.length);
		 for (String path : stps)
		 {
			 PathUrl url =  new PathUrl(path);
			 StoredProcessInterface stp = (StoredProcessInterface)_infoService.getObjectByPath(user, url);
			 if (stp == null)
			 {
				throw new IllegalArgumentException("Stored process :\n" +
												   path +
												   "\n not found.");
			 }
			 urls.add(url);
		 }
		 
		 return urls;
	}
	
	
	
	public Map<String,Object> executeAnalysisTasks(String[] stps, Map<String,Object> jobParms) 
																	throws Exception
	{
		//get prompt values for the analysis job options
		RiskSession session = getSession();
		RmxTaskDescriptor jobOptionsTask = TaskUtil.getAnalysisJobOptionsTask(session, _configurationResolver);
		
		return executeTasks(stps, jobParms, jobOptionsTask);
		
	}
	
	public Map<String,Object> executeReportsTasks(String[] stps, Map<String,Object> jobParms) 
		throws Exception
	{
		//get prompt values for the report job options
		RiskSession session = getSession();
		RmxTaskDescriptor jobOptionsTask = TaskUtil.getReportJobOptionsTask(session, _configurationResolver);
		
		return executeTasks(stps, jobParms, jobOptionsTask);
		
	}
	
	/**
	 * Builds the complete parameter set for a job from the job-options prompts, with the user's
	 * entries applied on top, then runs the stored processes through execute.
	 */
	protected Map<String,Object> executeTasks(String[] stps, Map<String,Object> jobParms, RmxTaskDescriptor jobOptionsTask) 
	throws Exception
	{
		
		RiskSession session = getSession();
		
		PromptValuesInterface promptValues = null;
		
		Map<String, PromptValuesHolder> promptsByStoredProcess = null;		
		if (_promptManager != null) 
		{
			promptsByStoredProcess =  _promptManager.getCache(session);
		} 
	
		if (jobOptionsTask != null)
		{
			// Prompt holders are cached under the job-options task path. On a miss they are loaded
			// now, against the open playpen if there is one.
			PromptValuesHolder holder = promptsByStoredProcess.get(jobOptionsTask.getPath());
			if (holder == null)
			{
				//we were not cached, load the prompts now. In doing this we may also have to retrieve the RdConfiguration
				//object for analysis jobs
				Playpen playpen = _sessionStateManager.getPlaypenContext(session);
				holder = _promptManager.loadJobLevelPrompts(session, jobOptionsTask, playpen);
			}
			
			// When jobOptionsTask is null, promptValues stays null and the override loop below
			// is skipped.
			promptValues = holder.values;
		} 
		
		//override the prompt values with what the user has entered
		if (promptValues != null)
		for (String key : jobParms.keySet())
		{
			 // Only keys that have a prompt definition are applied. For example, with jobParms
			 // {A=1, X=2} where only A is defined, A is set to 1 and X is dropped.
			 PromptDefinitionInterface promptDefn = promptValues.getPromptDefinition(key, true);
			 if (promptDefn != null)
			 {
				 promptValues.setPromptValue(promptDefn, jobParms.get(key));
			 }
		}

		// The prompt values are flattened to string pairs, which is the form execute and the job
		// factory take.
		Map<String,String> completeJobParmsAsMap = TaskUtil.promptsToMap(promptValues);
		
		return execute (stps, completeJobParmsAsMap);
	}
	
	
	
	/**
	 * Throws IllegalArgumentException for an empty array. Returns the map of the new job, built
	 * right after it is submitted.
	 */
	public Map<String,Object> execute(String[] stps, Map<String,String> jobParms) 
																	throws Exception
	{

		if (stps.length < 1)
		{
			throw new IllegalArgumentException("no STPs specified");
		}
		

		if (log.isDebugEnabled())
		{
			log.debug("execute : ");
			for (String stp : stps)
			{
				log.debug("> " + stp);
			}
		}
		
		 RiskSession session = getSession();
		 UserContextInterface user = FoundationHelper.getUserContext(session);
	
		 // All paths are checked before the job is created, so nothing is queued if any stored
		 // process is missing.
		 List<PathUrl> urls = validateStpPaths(user, stps);
				 
		 RmxStoredProcessJob job = getServiceHandler().createJob(session, urls, null, jobParms);
		 _executor.execute(session, job);
		 
		 
		 return createJobMap(job);
		
	}
	
	
	/**
	 * Builds the client view of a job: uid and id both carry the job id, and the task list holds
	 * code, label, times, status and visible parameters for each task.
	 */
	public static Map<String,Object> createJobMap(RmxStoredProcessJob job)
	{
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("uid", job.getId());
		map.put("id", job.getId());
		map.put("name", job.getName());
		map.put("status", job.getStatus());
		map.put("errors", job.getErrorCount());
		// A time of -1 means not started or not ended, and is sent as null. Any other value
		// becomes a Date of that millisecond count.
		map.put("started", (job.getStartTime() == -1) ? null : new Date(job.getStartTime()));
		map.put("ended", (job.getEndTime() == -1) ? null : new Date(job.getEndTime()));
		
		String playpen = job.getPlaypen();
		if (playpen != null)
		{
		   map.put("playpen",playpen);
		}
		String entity = job.getEntity();
		if (entity != null)
		{
		   map.put("entity",entity);
		}
		 
		// Lets the client tell analysis jobs from other stored-process jobs.
		map.put("isAnalysisJob", (job instanceof AnalysisJob));
		
		
		List<StoredProcessJobTask> tasks = job.getTasks();
		List<Map<String,Object>> taskList = new ArrayList<Map<String,Object>>(tasks.size());
		for (StoredProcessJobTask task : tasks)
		{
			Map<String,Object> taskMap = new HashMap<String,Object>();
			TaskDescriptor descriptor = task.getDescriptor();
			PromptValuesInterface pvi = task.getPromptValues(); 
			
			
			String code = descriptor.getName();
			taskMap.put("code", code);
			taskMap.put("name", descriptor.getLabel());
			taskMap.put("started", (task.getStartTime() == -1) ? null : new Date(task.getStartTime()));
			taskMap.put("ended", (task.getEndTime() == -1) ? null : new Date(task.getEndTime()));
			taskMap.put("status", task.getStatus());
			
			Map<String,String> props = task.getParameters();
			// Hidden prompts can only be found when the task has prompt values. Without them, only
			// the fixed keys are removed.
			if (pvi != null)
			{
				removeNonDisplayPrompts(props, pvi);
			}
			// propertyKeys is the key set view of the same props map, not a separate copy.
			taskMap.put("propertyKeys", props.keySet());
			taskMap.put("properties", props); 
			taskList.add(taskMap);
		}
		
		map.put("tasks",taskList);
		return map;
	}
	
	/**
	 * Cancels the first job in the user's queue with a matching id. An unknown id does nothing.
	 */
	public void cancelJob(String jobId) throws Exception
	{
		 RiskSession session = getSession();
		 
		 List<RmxStoredProcessJob> jobs = getJobsForUser(session);
		 for (RmxStoredProcessJob job : jobs)
		 {
			 if (job.getId().equals(jobId))
			 {
				 job.cancel();
				 return;
			 }
		 }
	 
	}
	
	 
	/**
	 * Reports whether the open playpen needs re-enrichment and, if it does, whether any analysis
	 * job in the user's queue belongs to that playpen.
	 */
	public Map<String,Object> getPlaypenReEnrichmentStatus()  throws Exception
	{
		RiskSession session = getSession();
		
		Playpen playpen =  _sessionStateManager.getPlaypenContext(session);
		
		if (playpen == null)
		{
			throw new RmxException("rmx.no.playpen.open");
		}
		
		Map<String,Object> map = new HashMap<String,Object>();
		
		// When no re-enrichment is needed, the job scan is skipped and analysisJobsExist is
		// reported as false.
		if (playpen.isReEnrichmentRequired(session))
		{
			map.put("reEnrichmentRequired", true);
		} else {
			map.put("reEnrichmentRequired", false);
			map.put("analysisJobsExist", false);
			return map;
		}
		
		
		// Jobs are matched to the playpen by comparing its name with job.getPlaypen().
		List<RmxStoredProcessJob> jobs = getJobsForUser(session);
		for (RmxStoredProcessJob job : jobs)
		{
			if (job instanceof AnalysisJob)
			{
				if (playpen.getName().equals(job.getPlaypen()))
				{
					map.put("analysisJobsExist", true);
					return map;
				}
			}
		}
		
		map.put("analysisJobsExist", false);
		return map;

	}
	
	
	/**
	 * Cancels every analysis job in the user's queue whose playpen name matches. Other jobs are
	 * left running.
	 */
	private void  cancelPlaypenJobs(Playpen playpen) throws Exception
	{
		RiskSession session = getSession();
		
		List<RmxStoredProcessJob> jobs = getJobsForUser(session);
		for (RmxStoredProcessJob job : jobs)
		{
			if (job instanceof AnalysisJob)
			{
				if (playpen.getName().equals(job.getPlaypen()))
				{
					job.cancel();	
				}
			}
		}
		
		
	}
	/**
	 * Does nothing unless the open playpen needs re-enrichment.
	 */
	public void reEnrichPlaypen() throws Exception
	{
		RiskSession session = getSession();
		
		Playpen playpen =  _sessionStateManager.getPlaypenContext(session);
		
		if (playpen == null)
		{
			throw new RmxException("rmx.no.playpen.open");
		}
		
		
		if (playpen.isReEnrichmentRequired(session))
		{
			//cancel any running analysis jobs in the playpen
			cancelPlaypenJobs(playpen);
			
			//do the reenrichment
			_playpenService.reEnrichEntityDataMart();
		}

	}

	public void setInformationService(InformationServiceInterface infoService)
	{
		_infoService = infoService;
	}
	
	/**
	 * Keeps only the RmxStoredProcessJob entries of the user's queue, in queue order. The queue is
	 * looked up by user name.
	 */
	public List<RmxStoredProcessJob> getJobsForUser (RiskSession session) throws Exception
	{
		 List<RiskJob> ajobs = _executor.getUserQueue(session.getUser().getName()).getJobs();
		 List<RmxStoredProcessJob> jobs = new ArrayList<RmxStoredProcessJob>((ajobs.size()));
		 for (RiskJob ajob : ajobs)
		 {
			 if (ajob instanceof  RmxStoredProcessJob)
			 {
				 RmxStoredProcessJob job = (RmxStoredProcessJob)ajob;
				 jobs.add(job);
			 }
		 }
		 
		 return jobs;	
	}
	
	public void setPromptManager (PromptManager manager)
	{
		_promptManager = manager;
	}
	
	/**
	 * Reshapes the history entries in place to match the createJobMap layout, so the client can
	 * show stored and live jobs the same way.
	 */
	public List<Map<String,Object>> getstoredJobList() throws Exception{
		List<Map<String,Object>> storedJobs = _jobHistory.listEntries(getSession());
		Iterator<Map<String,Object>> it = storedJobs.iterator();
		while (it.hasNext()){
			Map<String,Object> job = it.next();
			// History entries carry only id, so uid is copied from it for the client.
			job.put("uid", job.get("id"));
			List<Map<String,Object>> tasks = (List<Map<String,Object>>)job.get("tasks");
			Iterator<Map<String,Object>> it2 = tasks.iterator();
			while (it2.hasNext()){
				Map<String,Object> taskMap = it2.next();
				Map<String,String> promptsMap = (Map<String,String>)taskMap.get("promptValues");
				// History keeps only a string map of prompt values, so just the fixed keys can be
				// stripped, not hidden prompts.
				removeNonDisplayPrompts(promptsMap,null);
				taskMap.put("propertyKeys", promptsMap.keySet());
				taskMap.put("properties", promptsMap);
				// The values have moved to properties, so the original promptValues key is
				// dropped.
				taskMap.remove("promptValues");
			}
		}
		return storedJobs;
	}
	
	/**
	 * Removes internal and credential parameters, found by fixed key names, from the map in place.
	 * When prompt values are given, it also removes keys whose prompt is hidden or has no
	 * definition. A null map is ignored.
	 */
	private static void removeNonDisplayPrompts(
			Map<String, String> promptsMap, PromptValuesInterface pvi) {
		if (promptsMap == null) return;
		promptsMap.remove("RSK_PASSWORD");
		promptsMap.remove("RRR_PASSWORD");
		promptsMap.remove("JOB_TASK_COUNT");
		promptsMap.remove("RRR_USER");
		promptsMap.remove("TASK_ID");
		promptsMap.remove("RSK_USER");
		promptsMap.remove("JOB_ID");
		promptsMap.remove("LOAD_TO_RRR");
		promptsMap.remove("DEBUG");
		promptsMap.remove("TASK_INDEX");
		promptsMap.remove("RSK_DOMAIN");
		if (pvi != null) { 
			List<String> keysToRemove = new ArrayList<String>();
			PromptGroupInterface pgroup = pvi.getPromptGroup();
			Iterator<Map.Entry<String, String>> it = promptsMap.entrySet().iterator();
			while (it.hasNext()){
				Map.Entry<String, String> entry = it.next();
				String key = entry.getKey();
				try {
					PromptDefinitionInterface def = pgroup.getPromptDefinition(key, true);
					if (def.isHidden()){
						keysToRemove.add(key);
					}
				} catch (Throwable t){
					keysToRemove.add(key);
				}
			}
			// Keys are removed after iterating, because changing the map during the entry
			// iteration would throw ConcurrentModificationException.
			for (String key : keysToRemove){
				promptsMap.remove(key);
			}
		}
	}
	
	/**
	 * Removes the listed history entries for the current session. Jobs in the live queue are not
	 * touched.
	 */
	public void deleteJob(List<String> lst) throws Exception{
		_jobHistory.removeEntries(getSession(), lst);
	}
	
	/**
	 * Loads the RdConfiguration prompt values for a stored process against the open playpen,
	 * registers them with the PromptManager, and returns only the holder id.
	 */
	public String getRdConfigurationPromptIdForAnalysisTask (String stpId) throws Exception
	{
		RiskSession session = getSession();
		
		Playpen playpen =  _sessionStateManager.getPlaypenContext(session);
		
		if (playpen == null)
		{
			throw new RmxException("rmx.no.playpen.open");
		}
	
		
		PromptValuesInterface pvi = _rdConfigurationPromptController.load(session, stpId, playpen);
		
		PromptValuesHolder holder =  _promptManager.loadPromptsForStoredProcess(session, stpId, pvi);
		return holder.id;
			
	}
	
	/**
	 * Returns the RdConfiguration prompt values directly, without registering them with the
	 * PromptManager.
	 */
	public PromptValuesInterface getRdConfigurationPromptControllerForAnalysisTask(String stpId) throws Exception
	{
		RiskSession session = getSession();
		
		Playpen playpen =  _sessionStateManager.getPlaypenContext(session);
		
		if (playpen == null)
		{
			throw new RmxException("rmx.no.playpen.open");
		}
	
		
		PromptValuesInterface pvi = _rdConfigurationPromptController.load(session, stpId, playpen);
		return pvi;
	}
	
	/**
	 * Registers prompt values the caller already has, and returns the whole holder. Like the other
	 * two RdConfiguration methods, it requires an open playpen.
	 */
	public PromptValuesHolder getRdConfigurationPromptsForAnalysisTask(String stpId, PromptValuesInterface pvi)
	throws Exception{
		RiskSession session = getSession();
		
		Playpen playpen =  _sessionStateManager.getPlaypenContext(session);
		
		if (playpen == null)
		{
			throw new RmxException("rmx.no.playpen.open");
		}
	
		PromptValuesHolder holder =  _promptManager.loadPromptsForStoredProcess(session, stpId, pvi);
		return holder;
		
	}
	
	/**
	 * Lists the tasks the configuration resolver holds for the UTILITY task type, as maps with a
	 * uid.
	 */
	public List<Map<String,Object>> getUtilityTasks () throws Exception
	{
		RiskSession session = getSession();
		
		 List<MetaDescriptor> descriptors = _configurationResolver.getTasksForComponent(session, 
				 	  																	 ApplicationTaskType.UTILITY, 
				 	  																	 null);
		 return ASUtil.descriptorsToMapsWithUid(descriptors);
	}
	
	public void setJobResuscitator(JobResuscitator resuscitator)
	{
	}
	
	public void setRdConfigurationPromptController (RdConfigurationPromptController controller)
	{
		_rdConfigurationPromptController = controller;
	}
	
	public void setSessionStateManager (SessionStateManager manager)
	{
		_sessionStateManager = manager;
	}
	
	public void setConfigurationResolver (RmxConfigurationResolver resolver)
	{
		_configurationResolver = resolver;
	}
	
	public void setPlaypenService(PlaypenService playpenService)
	{
		_playpenService = playpenService;
	}
	
	public void setReportService(ReportService reportService)
	{
		_reportService = reportService;
	}
	


}
