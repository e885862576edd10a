package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.admin.BackgroundTaskService;
import com.ralnoro.solutions.risk.irm.server.admin.JobFlowInstanceSweeper;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.SequenceFlow;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.SubProcess;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.Task;
import com.ralnoro.solutions.risk.irm.server.cache.DistributedCacheService;
import com.ralnoro.solutions.risk.irm.server.cache.EntityCache;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.core.KeyGeneratorService;
import com.ralnoro.solutions.risk.irm.server.core.publish.Subscriber;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowExecutor;
import com.ralnoro.solutions.risk.irm.server.model.ConfigDataDefinition;
import com.ralnoro.solutions.risk.irm.server.model.GenericUrl;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowSubProcess;
import com.ralnoro.solutions.risk.irm.server.model.MvAttribute;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.model.SubFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.SubProcessData;
import com.ralnoro.solutions.risk.irm.server.persistence.JobFlowDataAccessService;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JobFlowService extends ComputationServiceBase implements Startup, PauseResume, JobFlowStatusSubscriber, Subscriber {
	private static final Logger Logger = LogManager.getLogger(JobFlowService.class);
	private JobFlowExecutor _jobFlowExecutor = new JobFlowExecutor();
	private JobFlowStartupManager _jobFlowStartupManager;
	private JobflowConfigurationManager _jobflowConfigurationManager;
	private JobFlowDataAccessService _dataAccessService;
	private JobFlowDefinitionManager _jobFlowDefinitionManager;
	private EntityCache<Long, JobFlowInstance> _instancesCache = null;
	private boolean _initialized = false, _paused = false, _noVersionInput = false;

	/**
	 * Only for internal usage
	 */
	Collection<JobFlowInstance> getJobFlowInstances(){
		return _instancesCache.values();
	}

	/**
	 * Initialize the list of job flow instances from the data access layer.
	 * For each node flagged as currently running, set the status to FAILED. 
	 * For each job flow instance in pending state, prepare for execution.
	 */
	public void start() {
		// The whole startup runs under the service monitor so concurrent start calls initialize
		// once; later calls only set the flag and log again.
		synchronized(this) {
			if (!_initialized) {
				Logger.info("Starting JobFlowService...");
				DistributedCacheService cacheService = ComputationServerEngine.getInstance().getCacheService();
				KeyGeneratorService keyGenService = KeyGeneratorService.getInstance();
				// Key namespaces are registered before any cache access so instance and task keys
				// can be generated during loading below.
				keyGenService.addNamespace(JobFlowInstance.class.getSimpleName(), "sas_gemfire_region_irm_kgjfi");
				keyGenService.addNamespace(JobFlowTask.class.getSimpleName(), "sas_gemfire_region_irm_kgjft");
				_instancesCache = cacheService.getEntityCache("sas_gemfire_region_irm_jfi");
				if (_instancesCache==null){
					_instancesCache = cacheService.addEntityCache("sas_gemfire_region_irm_jfi", Long.class, JobFlowInstance.class);
					if (_instancesCache==null){
						Logger.error("Cannot create jobFlowInstance cache during startup!");
					}
				}
				String value = System.getProperty("com.ralnoro.solutions.risk.irm.noversioninput");
				// With the property unset, versioning of inputs is off; only the literal "true" in
				// any case turns it off when set, any other value turns it on.
				if (value==null){
					_noVersionInput = true;//default behavior
				} else {
					_noVersionInput = StringUtils.equalsIgnoreCase(value, "true");
				}
				
				_jobflowConfigurationManager.initialize();
								
				_jobFlowDefinitionManager.start();
				_jobFlowExecutor.start();
				
				// Loading happens only when no data access service was injected through
				// setDataAccessService; an injected one is used as is and no instances are loaded
				// here.
				if (_dataAccessService == null) {
					if (getApplicationContext() != null) {
						try {
							_dataAccessService = (JobFlowDataAccessService) getApplicationContext().getBean("jobFlowDataAccessService");
							_dataAccessService.start();
							JobFlowDataAccessService.resetLogger();
							// Key generators are synced with storage before loading, so keys
							// created after startup do not collide with stored ones.
							updateKeysCache(); // make sure key's cache remain up to date with persistent storage 
							List<JobFlowInstance> list = _dataAccessService.loadJobFlowInstances(null);
							// Statuses are reset before the cache is filled, so the cache never
							// holds instances still marked as running from a previous process.
							resetJobFlowInstancesStatus(list);
							loadJobFlowInstancesCache(list);
						} catch (Exception e) {
							Logger.error("Cannot load jobflow data access service !", e);				
						}
					} else {
						Logger.warn("Started jobflow service without data access !");
					}
				}
				
				// The startup manager starts only after stored instances are loaded into the
				// cache.
				_jobFlowStartupManager.start();
				
				// register background task 
				BackgroundTaskService.getInstance().addBackgroundTask(JobFlowInstanceSweeper.class);
			}
			_initialized = true;
			Logger.info("Started JobFlowService (with versionning ["+(!_noVersionInput)+"])");
		}
	}

	public void stop() {
		synchronized(this) {
			if (_initialized) {
				// Stopping does not clear the cache or data access service, so a later start keeps
				// the existing data access service and skips reloading.
				_jobFlowStartupManager.stop();
				_jobFlowDefinitionManager.stop();
				_jobFlowExecutor.destroy();
				_initialized = false;
				Logger.info("Stopped JobFlowService...");
			}			
		}
	}

	public boolean isStarted() {
		return _initialized;
	}

	/**
	 * @param value the dataAccessService
	 */
	public void setDataAccessService(JobFlowDataAccessService value) {		
		Logger.debug("Using external data access service !");
		_dataAccessService = value;
	}
	
	/**
	 * @return the dataAccessService
	 */
	public JobFlowDataAccessService getDataAccessService() {
		return _dataAccessService;
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * The JobFlowService relies on this callback from job flow executor
	 * to perform cleanup and update job flow instance state.  
	 */
	@Override
	public void onExecutionComplete(long instanceKey, JobFlowStatus status) {
		String definition = null;
		JobFlowInstance instance = getJobFlowInstance(instanceKey);
		if (!(instance==null)) {
			Logger.debug("JobFlowService received onExecutionComplete(" + instanceKey + ","+ status + ") -- in memory instance status: " + instance.getStatus());
			try {
				lockJobFlowInstance(instanceKey);
				// Ext. urls are resolved in memory only; the save or delete below decides whether
				// they reach storage.
				resolveNodeDataExtUrl(instance);
				definition = instance.getJobFlowDefinitionFile();
				// Auto-delete instances are removed instead of updated, so no final status is
				// persisted for them.
				if (instance.isAutoDelete()) {
					deleteJobFlowInstance(instanceKey, true);
				} else {
					// make sure to persist data object version before updating status
					_dataAccessService.saveDataObjectRefsRuntime(instance);
					updateJobFlowInstanceStatus(instance, status);
				}
			} finally {
				unlockJobFlowInstance(instanceKey);			
			}		
		}
		// Runs even when the instance is not in the cache, in which case both instance and
		// definition are logged as null and nothing is cleaned up.
		Logger.info("Done running job flow instance: " + instance + " -- status = " + status + " -- definition = " + definition);
	}

	@Override
	public void pause() {
		synchronized(this){
			if (isPaused()) return;
			_paused = true;
		}
	}

	@Override
	public void resume() {
		synchronized(this){
			if (!isPaused()) return;
			_paused = false;	
		}
	}

	@Override
	public boolean isPaused() {
		return _paused;
	}
	
	/**
	 *  Blocking function
	 * @param instanceKey
	 * @param userId
	 * @throws InterruptedException
	 * @throws IllegalArgumentException
	 */
	public void executeBlocking(long instanceKey, String userId) throws InterruptedException, IllegalArgumentException {
		JobFlowInstance instance = getJobFlowInstance(instanceKey);
		if (instance==null){
			String message = "Cannot find job flow instance " + instanceKey + " !";
			Logger.error(message);
			throw new IllegalArgumentException(message);
		}
		// Only the creator may run the instance, compared ignoring case; a null userId throws
		// NullPointerException instead.
		if (!userId.equalsIgnoreCase(instance.getCreatedBy())){
			String message = this.getServerMessage("irm.server.error.jobflowInstanceAccessDeniedRun.txt");
			throw new GenericServerException(102, message);
		}
		executeBlocking(instance);	
		
	}

	/**
	 * Blocking
	 * @param instance
	 * @throws InterruptedException
	 */
	public void executeBlocking(JobFlowInstance instance) throws InterruptedException {
		if (getJobFlowInstance(instance.getKey()) == null) throw new RuntimeException("Cannot find job flow instance " + instance.getKey());		
		
		// The lock covers only the status check and the switch to RUNNING; it is released before
		// the executor runs so completion handling can lock the same instance while this call
		// blocks.
		try {			
			lockJobFlowInstance(instance.getKey());
			JobFlowStatus status = instance.getStatus();
			// PUBLISHING and PUBLISHED instances are refused here, before any status or run date
			// changes, so a rejected call leaves the stored instance untouched.
			if (status == JobFlowStatus.PUBLISHING || status == JobFlowStatus.PUBLISHED) throw new RuntimeException("Cannot run a published jobflow instance: " + instance.getKey()); 
			instance.setLastRunDate(new Date());
			saveJobFlowStatusOnly(instance, JobFlowStatus.RUNNING);
			doPutJobFlowInstance(instance, true);
		} finally {
			unlockJobFlowInstance(instance.getKey());
		}
		// Runs outside the instance lock, and the status written afterwards is whatever the
		// executor left on the instance, not a value passed in.
		_jobFlowExecutor.executeBlocking(instance);
		try{
			lockJobFlowInstance(instance.getKey());
			updateJobFlowInstanceStatus(instance, instance.getStatus());
		} finally {
			unlockJobFlowInstance(instance.getKey());
		}
	}

	/**
	 * @param instance
	 */
	public long saveJobFlowInstance(JobFlowInstance instance, boolean saveInstance, boolean saveSubflows, boolean saveTasks, boolean saveData) {
		if (_dataAccessService == null) {
			Logger.warn("Data access service is null. Cannot save instance !");
			// Returns 0 as the key when there is no data access service, so callers cannot tell
			// this from a real key without checking.
			return 0;
		}
		return _dataAccessService.saveJobFlowInstance(instance, saveInstance, saveSubflows, saveTasks, saveData);
	}

	/**
	 * Save the modified status of the instancde input only.  
	 * @param instance
	 * @param modified
	 */
	public void saveJobFlowModifiedInputOnly(JobFlowInstance instance, boolean modified) {
		validate(instance, JobFlowInstance.class);
		if (_dataAccessService == null) {
			Logger.warn("Data access service is null. Cannot save instance !");
			return;
		}
		_dataAccessService.saveJobFlowModifiedInputOnly(instance.getKey(), modified);
	}

	/**
	 * @param data
	 */
	public NodeData saveNodeData(NodeData data) {
		if (_dataAccessService == null) {
			Logger.warn("Data access service is null. Cannot save node comments !");
			return null;
		}
		return _dataAccessService.saveNodeData(data);
	}
	
	public List<NodeData> loadJobFlowInstanceResults(long instanceKey) {
		return _dataAccessService.loadJobFlowInstanceResults(instanceKey);
	}
	
	/**
	 * Find the results of the job flow instance, from the end event's incoming flows.
	 * @param instance
	 * @return
	 */
	public JobFlowInstance resolveJobFlowInstanceResults(JobFlowInstance instance) {
		// Only tasks and subflows feeding the end event are results; their output data is flagged
		// and added to the instance.
		if (instance==null) return null;
		if (instance.getEndEvent() == null) {
			Logger.warn("Job flow instance " + instance.getKey() + " does not have an end !");
			return instance;
		};
		List<JobFlowTask> tasks = new ArrayList<JobFlowTask>();
		List<SubFlowInstance> subFlows = new ArrayList<SubFlowInstance>();
		List<SequenceFlow> flows = instance.getEndEvent().getIncomingFlows();		
		for(SequenceFlow flow: flows) {
			String id = flow.getSourceRef();
			if (StringUtils.isNotEmpty(id)) {
				Task task = instance.getTask(id);
				if (task != null) {
					if (task instanceof JobFlowTask) {
						tasks.add((JobFlowTask)task);
					}
				} else { // try to find as subflow
					SubProcess subFlow = instance.getSubProcess(id);
					if (subFlow != null && subFlow instanceof SubFlowInstance) {
						subFlows.add((SubFlowInstance)subFlow);
					}
				}
			} 
		}
		// check which nodes are results and add them to the instance results
		for (JobFlowTask task : tasks) {
			Set<TaskData> output = task.getOutputData();
			if (output != null && !output.isEmpty()) {
				for (TaskData out : output) {
					out.setResult(true);
				}
				instance.addResults(output);
			}
		}
		for (SubFlowInstance subFlow : subFlows) {
			Set<SubProcessData> output = subFlow.getOutputData();
			if (output != null && !output.isEmpty()) {
				for (SubProcessData out : output) {
					out.setResult(true);
				}
				instance.addResults(output);
			}
		}
		return instance;
	}
	
	/**
	 * Returns the number of output paths collected, not the number of files actually deleted,
	 * since deletion errors are ignored.
	 */
	public int deleteInstanceOutputData(JobFlowInstance instance) {
		List<String> files = new ArrayList<String>();
		List<JobFlowTask> tasks = instance.getAllTasks();
		for (JobFlowTask task : tasks) {
			Set<TaskData> outputs = task.getOutputData();
			for (NodeData output : outputs) {
				files.add(output.getPath());
			}
		}
		List<JobFlowSubProcess> processes = instance.getAllSubProcesses();
		for (JobFlowSubProcess process : processes) {
			Set<SubProcessData> outputs = process.getOutputData();
			for (NodeData output : outputs) {
				files.add(output.getPath());
			}			
		}		
		int n = files.size();
		if (n>0) { // delete files (sas7bdat, sd2, xml, etc.) 
			FileUtils.deleteQuietly(files);
		}
		return n;
	}
	
	/**
	 * For each input in the target instance, find the corresponding source instance and copy the path.
	 * @param source The source instance.
	 * @param target The target instance.
	 * @return the number of copied input objects and path.
	 */
	private int copyJobFlowInstanceInput(JobFlowInstance source, JobFlowInstance target, boolean modifiedOnly) {
		validate(source, "Invalid source job flow instance !");
		validate(target, "Invalid target job flow instance !");
		// Copying onto itself would make the key replacement a no-op and have copySASDataset use
		// the same path as both source and target.
		if (source.getKey() == target.getKey()) {
			throw new RuntimeException("Cannot copy to instance to itself !");
		}
		
		// collect only instance's inputs not globals ones -- unless modified is dirty
		List<NodeData> sourceInputs = getJobFlowInstanceInput(source, modifiedOnly);
		if (sourceInputs.size() == 0) {
			return 0;
		}
		
		// find input data objects in the target
		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		List<NodeData> inputs = getJobFlowInstanceInput(target, false);
		String name = "global.system_option.sas7bdat";
		int n = 0;
		
		String sourceKey = Long.toString(source.getKey());
		String targetKey = Long.toString(target.getKey());
		
		for (NodeData sourceInput : sourceInputs) {
			// The system option table is never copied from the source, so the target keeps its
			// own.
			if (StringUtils.equalsIgnoreCase(sourceInput.getName(), name)) {
				continue; // do not change global.system_option.sas7bdat
			}
			for (NodeData input : inputs) {
				if (isNodeDataEqual(input, sourceInput)) { // update the path 
					// The target keeps its own node and process keys; copyFrom would otherwise
					// overwrite them with the source's owners.
					long nodeKey = input.getNodeKey(), processKey = input.getProcessKey();
					input.copyFrom(sourceInput);
					input.setProcessKey(processKey);
					input.setNodeKey(nodeKey);
					String sourcePath = sourceInput.getPath();
					String targePath  = input.getPath();
					// Paths, raw paths and urls are rewritten by plain substring replacement of
					// the instance key. Example: source 12, target 345 turns "/data/12/out" into
					// "/data/345/out", but any other "12" in the path is replaced too.
					targePath = targePath.replace(sourceKey, targetKey); // that's an ok heuristic for now -- just note that we have a real problem with SD2 files otherwise
					input.setPath(targePath);
					String rawPath = input.getRawPath();
					input.setRawPath(rawPath.replace(sourceKey, targetKey)); 
					String url = input.getUrl();
					input.setUrl(url.replace(sourceKey, targetKey));
					fileService.copySASDataset(sourcePath, targePath);
					break;
				}
			}
			// Counts every source input except the system option table, whether or not a matching
			// target input was found.
			n++;
		}
		return n;
	}
	
	/**
	 * Two nulls count as equal; one null never matches. All string fields ignore case except the
	 * definition file, which is compared exactly.
	 */
	private boolean isNodeDataEqual(NodeData obj1, NodeData obj2) {
		if (obj1==null) return obj2==null;
		if (obj2==null) return obj1==null;
		boolean ok = StringUtils.equalsIgnoreCase(obj1.getDataObjId(), obj2.getDataObjId())&&
				     StringUtils.equalsIgnoreCase(obj1.getName(),       obj2.getName())&&
					 StringUtils.equalsIgnoreCase(obj1.getRootFederatedAreaId(), obj2.getRootFederatedAreaId())&&
					 StringUtils.equalsIgnoreCase(obj1.getCategoryId(), obj2.getCategoryId())&&
					 obj1.getJobFlowDefinitionLevel()==obj2.getJobFlowDefinitionLevel()&&
					 StringUtils.equals(obj1.getJobFlowDefinitionFile(),   obj2.getJobFlowDefinitionFile());
		return ok;
	}
	
	/**
	 * Resolve ext. url of instance, task, subflow node data (case of %et, %etr substitutions).
	 * Note: update only in memory structure, it is up to 
	 * calling method to make the update persistent. 
	 * @param instance
	 * @return the number of resolved urls.
	 */
	public int resolveNodeDataExtUrl(JobFlowInstance instance) {
		if (instance==null) return 0;
		int n = 0;
		List<JobFlowTask> tasks = instance.getAllTasks();
		List<SubFlowInstance> subFlows = instance.getAllSubFlowInstances();
		for (JobFlowTask task : tasks) {
			Set<TaskData> outputs = task.getOutputData();
			for (TaskData output : outputs) {
				if (resolveNodeDataExtUrl(instance, output)) {
					n++;
				}
			}
		}
		for (SubFlowInstance subFlow : subFlows) {
			Set<SubProcessData> outputs = subFlow.getOutputData();
			for (SubProcessData output : outputs) {
				if (resolveNodeDataExtUrl(instance, output)) {
					n++;
				}
			}
		}
		
		if (n>0) {
			Logger.debug("Resolved " + n + " ext. urls in instance " + instance.getName());	   
		}
		return n;
	}
	
	private boolean resolveNodeDataExtUrl(JobFlowInstance instance, NodeData data) {
		Logger.debug("Resolving ext. url for node data " + data + " in instance: " + instance);
		if (instance!=null && data!=null) {
			GenericUrl extUrl = data.getExtUrl();
			if (extUrl == null) {
				Logger.debug("resolveNodeDataExtUrl: ["+instance.getKey()+","+data+"] data.getExtUrl() is null");
				return false;
			}
			if (StringUtils.isEmpty(extUrl.getRawUrl())) {
				Logger.debug("resolveNodeDataExtUrl: ["+instance.getKey()+","+data+"] extUrl.getRawUrl() is empty");
				return false;				
			}
			String url = extUrl.getRawUrl();
			// %etr must be replaced before %et, since %et is a prefix of %etr and would otherwise
			// consume it. Example: "%etr/%et" with role R and entity E gives "R/E"; the reverse
			// order would give "Er/E".
			url = url.replace("%etr", instance.getEntityRoleId());
			url = url.replace("%et", instance.getEntityId());
			url = url.replace("%cs", instance.getConfigSetId());
			url = url.replace("%bd", instance.getBaseDate());
			// The raw url is never changed, so resolving again with new instance fields always
			// starts from the original placeholders.
			url = url.replace("%instanceid", "" + instance.getKey());
			extUrl.setUrl(url); // note: we don't set dirty flag -- the updated instance/node data is expected to be in memory only
			Logger.debug("resolveNodeDataExtUrl["+instance.getKey()+","+data+"]: new url = " + url + "");			
			Logger.debug("Resolved ext. url for node data " + data + " in instance: " + instance.getName());
			return true;
		}
		return false;
	}
	
	private List<NodeData> getJobFlowInstanceMvInputs(JobFlowInstance instance) {
		validate(instance, "Invalid job flow instance !");
		List<NodeData> list = new ArrayList<NodeData>();

		List<JobFlowTask> tasks = instance.getAllTasks();
		for (JobFlowTask task : tasks) {
			Set<TaskData> inputs = task.getInputData();
			for (NodeData input : inputs) {
				if (input.getNoMvAttributes()>0) {
					list.add(input);
				}
			}
		}
		// Only direct subprocesses are scanned here, whereas task inputs come from getAllTasks.
		List<JobFlowSubProcess> processes = instance.getSubProcesses();
		for (JobFlowSubProcess process : processes) {
			Set<SubProcessData> inputs = process.getInputData();
			for (NodeData input : inputs) {
				if (input.getNoMvAttributes()>0) {
					list.add(input);
				}
			}
		}
		
		return list;
	}
	
	/**
	 * Marks an input read-only when its base name matches an override config input that some
	 * multi-version input references by attribute name. Both the config definition and the input
	 * are flagged, and each such input adds 2 to the returned count.
	 */
	private int updateJobFlowInstanceReadOnlyInputs(JobFlowInstance instance, List<ConfigDataDefinition> overrideConfigInputs) {
		validate(instance, "Invalid job flow instance !");
		List<NodeData> mvInputs = getJobFlowInstanceMvInputs(instance);
		if (mvInputs.size()==0) { // no multi-version input found 
			return 0;
		}
		int n = 0;
		List<JobFlowTask> tasks = instance.getAllTasks();
		for (JobFlowTask task : tasks) {
			Set<TaskData> inputs = task.getInputData();
			for (NodeData input : inputs) {
				String path = input.getPath();
				// Inputs with no path are never made read-only.
				if (StringUtils.isEmpty(path)) { // skip non-existing inputs
					continue;
				}
				boolean roInput = false;
				// Matching uses base names, so "rates.sas7bdat" and "RATES" refer to the same
				// data.
				String inputNameOnly = FilenameUtils.getBaseName(input.getName());
				for (ConfigDataDefinition cfg : overrideConfigInputs) {
					String cfgNameOnly = FilenameUtils.getBaseName(cfg.getName());
					if (StringUtils.equalsIgnoreCase(inputNameOnly, cfgNameOnly)) { // input matches global default -- check if it's referenced by a multi-version input
						
						boolean found = false;
						for (NodeData mvInput : mvInputs) {
							List<MvAttribute> attrs = mvInput.getMvAttributes();
							for (MvAttribute attr : attrs) {
								String mvNameOnly = FilenameUtils.getBaseName(attr.getName());
								if (StringUtils.equalsIgnoreCase(mvNameOnly, cfgNameOnly))  {
									found = true;
									break;									
								}
							}
							if (found) {
								break;
							}
						}
						if (found) { // this input is reference by a multi-version input -- force it readonly
							roInput = true;
							cfg.setReadOnly(true);
							n++;
							break;
						}						
					}
				}						
				if (roInput) {
					input.setReadOnly(true);
					n++;
				}
			}
		}
		List<JobFlowSubProcess> processes = instance.getSubProcesses();
		for (JobFlowSubProcess process : processes) {
			Set<SubProcessData> inputs = process.getInputData();
			for (NodeData input : inputs) {
				String path = input.getPath();
				if (StringUtils.isEmpty(path)) { // skip non-existing inputs
					continue;
				}
				boolean roInput = false;
				String inputNameOnly = FilenameUtils.getBaseName(input.getName());
				for (ConfigDataDefinition cfg : overrideConfigInputs) {
					// Unlike task inputs above, subprocess inputs only match config inputs flagged
					// as modified.
					if (!cfg.isModified()) continue; // skip non-modified global data
					String cfgNameOnly = FilenameUtils.getBaseName(cfg.getName());
					if (StringUtils.equalsIgnoreCase(inputNameOnly, cfgNameOnly)) { // input matches global default marked as modified -- check if it's referenced by a multi-version input
						
						boolean found = false;
						for (NodeData mvInput : mvInputs) {
							List<MvAttribute> attrs = mvInput.getMvAttributes();
							for (MvAttribute attr : attrs) {
								String mvNameOnly = FilenameUtils.getBaseName(attr.getName());
								if (StringUtils.equalsIgnoreCase(mvNameOnly, cfgNameOnly))  {
									found = true;
									break;									
								}
							}
							if (found) {
								break;
							}
						}
						if (found) { // this input is reference by a multi-version input -- force it readonly
							roInput = true;
							cfg.setReadOnly(true);
							n++;
							break;
						}								
					}
				}						
				if (roInput) {
					input.setReadOnly(true);
					n++;
				}
			}
		}		
		return n;
	}	
}
