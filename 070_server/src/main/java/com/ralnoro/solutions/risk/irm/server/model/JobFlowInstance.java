package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.SequenceFlow;
import com.ralnoro.solutions.risk.irm.server.core.KeyGenerator;
import com.ralnoro.solutions.risk.irm.server.core.KeyGeneratorService;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Entity
@Table(name = "jobflow_instance")
@JsonIgnoreProperties({ "allTasks", "subProcesses", "allSubProcesses", "allSequenceFlows",
		"allTaskOutputs", "allTaskInputs", "allTaskInputsAsList", "allTaskInputPaths",
		"pathsToValidate", "flowNodes", "flowElements", "sequenceFlows", "extensionElements" })
public class JobFlowInstance extends com.ralnoro.solutions.risk.irm.server.bpmn.model.Process 
	implements KeyGenerator {

	public enum Visibility
	{
		UNKNOWN,
		PRIVATE,
		PUBLIC
	}

	private String _jobFlowDefinitionId;
	private String _jobFlowDefinitionFile;
	private boolean _jobFlowDefinitionLoaded;

	private long _entityKey;
	private String _entityId;

	private long _entityRoleKey;
	private String _entityRoleId;

	private long _categoryKey;
	private String _categoryId;

	private long _configSetKey;
	private String _configSetId;

	private String _baseDate;

	private String _createdBy;
	private String _createdById;
	private Date _createDate;
	private String _lastModifiedBy;

	private String _description;

	private JobFlowStatus _status;

	private Set<NodeData> _results;

	private long _rootProcessKey;

	private boolean _autoDelete;

	private boolean _startup;

	private boolean _inputDataModified;

	private Visibility _visibility;

	private String _federatedAreaId;
	private String _sourceFederatedAreaId;

	private AuditInfo _publishedInfo;

	private Date _lastRunDate;

	private boolean _debug;

	private boolean _autoRun;

	private String _actions;

	private Set<String> _pathsToValidate = null;

	private boolean _defaultInstance;

	private boolean _timeMachine;

	private boolean _alwaysExecute;
	
	// Defaults for a new instance: status UNKNOWN, visibility PRIVATE, federated area "0", autoRun
	// on, and root process key -1 until one is assigned.
	public JobFlowInstance() {
		super();

		_status = JobFlowStatus.UNKNOWN;
		_results = null;
		_rootProcessKey = -1;
		_autoDelete = false;
		_startup = false;
		_inputDataModified = false;
		_federatedAreaId = "0";
		_sourceFederatedAreaId = null;
		_visibility = Visibility.PRIVATE;
		_jobFlowDefinitionLoaded = false;
		_debug = false;
		_autoRun = true;

		_defaultInstance = false;

		_timeMachine = false;

		_alwaysExecute = false;
	}

	/**
	 * @param rhs the instance to copy from
	 */
	public JobFlowInstance(JobFlowInstance rhs) {
		// Nothing is initialised before copying, so every field that copyFrom does not set keeps
		// its Java default rather than the no-arg constructor default. For example,
		// _rootProcessKey stays 0, not -1.
		copyFrom(rhs);
	}

	/**
	 * @return the key
	 */
	@Override
	@Column(name = "instance_key")
	@Id
	public long getKey() {
		return super.getKey();
	}

	/**
	 * @param key the key to set
	 */
	@Override
	public void setKey(long key) {
		super.setKey(key);
	}

	
	/**
	 * @return the name
	 */
	@Override
	@Column(name = "instance_name")
	public String getName() {
		return super.getName();
	}

	/**
	 * @param name the name to set
	 */
	@Override
	public void setName(String name) {
		super.setName(name);
	}

	
	/**
	 * @return the process key
	 */
	@Override
	@Column(name = "process_key")
	public long getProcessKey() {
		return super.getProcessKey();
	}

	/**
	 * @param key the process key to set
	 */
	@Override
	public void setProcessKey(long key) {
		super.setProcessKey(key);
	}

	/**
	 * @return the tasks in bpmn
	 */
	@Transient
	public List<JobFlowTask> getTasks() {
		return getFlowElements(JobFlowTask.class);
	}

	/**
	 * @return all tasks in this job flow instance and sub flows recursively
	 */
	@Transient
	public List<JobFlowTask> getAllTasks() {
		// getFlowElements is assumed to return a fresh list, because sub flow tasks are appended
		// to it. The instance != this check stops direct self-reference only, not longer cycles.
		List<JobFlowTask> tasks = getTasks();
		List<SubFlowInstance> items = getSubFlowInstances();
		for (SubFlowInstance item : items) {
			JobFlowInstance instance = item.getInstance();
			if (instance != null && instance != this) {
				tasks.addAll(instance.getAllTasks());
			}
		}
		return tasks;
	}

	@Transient
	public List<SubFlowInstance> getSubFlowInstances() {
		// Sorted only when there are two or more entries, which leaves empty or single lists
		// untouched. Callers depend on this natural order of SubFlowInstance.
		List<SubFlowInstance> list = getFlowElements(SubFlowInstance.class);
		if (list.size() > 1) {
			Collections.sort(list);
		}
		return list;
	}

	@Transient
	public List<SubFlowInstance> getAllSubFlowInstances() {
		// Depth-first collection: direct sub flows come first, then each child's full subtree in
		// sorted order.
		List<SubFlowInstance> subflows = new ArrayList<SubFlowInstance>();
		List<SubFlowInstance> items = getSubFlowInstances();
		subflows.addAll(items);
		
		for (SubFlowInstance item : items) {
			JobFlowInstance instance = item.getInstance();
			if (instance != null && instance != this) {
				subflows.addAll(instance.getAllSubFlowInstances());
			}
		}
		
		return subflows;
	}

	@Transient
	public List<JobFlowSubProcess> getSubProcesses() {
		List<JobFlowSubProcess> list = getFlowElements(JobFlowSubProcess.class);
		if (list.size() > 1) {
			Collections.sort(list);
		}
		return list;
	}

	@Transient
	public List<JobFlowSubProcess> getAllSubProcesses() {
		List<JobFlowSubProcess> subProcesses = new ArrayList<JobFlowSubProcess>();

		List<JobFlowSubProcess> items = getSubProcesses();
		if (items.size() > 1) {
			// This sorts the still-empty result list, so it has no effect. The order comes from
			// getSubProcesses and the order of the sub flow traversal.
			Collections.sort(subProcesses);
		}
		subProcesses.addAll(items);
		
		// getAllSubFlowInstances is already recursive, so only each instance's own sub processes
		// are added here. Recursing again would add nested ones twice.
		List<SubFlowInstance> subFlowInstances = getAllSubFlowInstances();
		for (SubFlowInstance subFlowInstance : subFlowInstances) {
			JobFlowInstance instance = subFlowInstance.getInstance();
			if (instance != null && instance != this) {
				subProcesses.addAll(instance.getSubProcesses());
			}
		}

		return subProcesses;
	}

	

	/**
	 * Fills the given map with all tasks of this instance and its sub flows;
	 * the key is defined as getId() + "_" + task.getId()
	 */
	 @Transient
	 public void getAllTasksMap(Map<String, JobFlowTask> taskMap) {
		 // Children are filled first, then this level's tasks. Keys are prefixed with this
		 // instance's id, so tasks with equal ids in different flows don't collide.
		 List<JobFlowTask> tasks = getTasks();
		 List<SubFlowInstance> items = getSubFlowInstances();
		 for (SubFlowInstance item : items) {
			 JobFlowInstance instance = item.getInstance();
			 if (instance != null && instance != this) {
				 instance.getAllTasksMap(taskMap);
			 }
		 }
		 for (JobFlowTask task : tasks) {
			 taskMap.put(getId() + "_" + task.getId(), task);
		 }
	 }

	 /**
	  * @return all sequence flows in this job flow instance and sub flows recursively
	  */
	 @Transient
	 public List<SequenceFlow> getAllSequenceFlows() {
		 List<SequenceFlow> sequences = getFlowElements(SequenceFlow.class);
		 List<SubFlowInstance> items = getSubFlowInstances();
		 for (SubFlowInstance item : items) {
			 JobFlowInstance instance = item.getInstance();
			 if (instance != null && instance != this) {
				 sequences.addAll(instance.getAllSequenceFlows());
			 }
		 }
		 return sequences;
	 }

	 /**
	  * @return all output task data map , the key is the upper-cased task data name 
	  */
	 @Transient	
	 public Map<String, TaskData> getAllTaskOutputs() {
		// Keys are upper-cased names, so outputs that differ only in case collapse. A later task
		// overwrites an earlier one in getAllTasks order, and entries with a null name are
		// skipped.
		Map<String, TaskData> map = new LinkedHashMap<String, TaskData>();
		List<JobFlowTask> tasks = getAllTasks();
		for (JobFlowTask task : tasks) {
			Set<TaskData> outputs = task.getOutputData();
			for (TaskData output: outputs) {
				String name = output.getName();
				if(name != null) {
					map.put(name.toUpperCase(), output);
				}
			}
		}
		return map;
	}

	 @Transient
	 public Map<String, TaskData> getAllTaskInputs() {
		 // Unlike getAllTaskOutputs, keys here are lower-cased. A lookup must use the matching
		 // case, and a later input with the same name replaces an earlier one.
		 Map<String, TaskData> map = new LinkedHashMap<String, TaskData>();
		 List<JobFlowTask> tasks = getAllTasks();
		 for (JobFlowTask task : tasks) {
			 Set<TaskData> inputs = task.getInputData();
			 for (TaskData input: inputs) {
				 if (input.getName() != null) {
					 map.put(input.getName().toLowerCase(), input);
				 }
			 }
		 }
		 
		 return map;
	}

	 @Transient
	 public List<TaskData> getAllTaskInputsAsList() {
		 // Keeps every input, including duplicates by name and null names, which the map form
		 // would drop.
		 List<TaskData> list = new ArrayList<TaskData>();
		 List<JobFlowTask> tasks = getAllTasks();
		 for (JobFlowTask task : tasks) {
			 Set<TaskData> inputs = task.getInputData();
			 for (TaskData input: inputs) {
				 list.add(input);
			 }
		 }
		 
		 return list;
	 }

	 public static Set<JobFlowInstance> getAncestorInstances(long subInstanceKey, Map<String, JobFlowInstance> subToParentMap){
		 // The sub instance is looked up through the running engine, so this needs a started
		 // ComputationServerEngine. The map is expected to come from getAncestorMap, keyed by
		 // child id.
		 JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
		 JobFlowInstance subInstance = jobFlowService.getJobFlowInstance(subInstanceKey);
		 Set<JobFlowInstance> flowSet = new HashSet<JobFlowInstance>();
		 JobFlowInstance parentFlow = subToParentMap.get(subInstance.getId());
		 // Walks child to parent until no parent is found. A cycle in the map would loop forever,
		 // because the set does not stop the walk.
		 while (parentFlow != null) {	
			 flowSet.add(parentFlow);		
			 parentFlow = subToParentMap.get(parentFlow.getId());
		 }
		 return flowSet;
	 }

	 @Transient
	 public Map<String, JobFlowInstance> getAncestorMap(Map<String, JobFlowInstance> subToParentMap){
	 		// Fills the given map in place and returns it. Sub flows without a loaded instance,
	 		// or referencing this instance, are skipped.
	 		List<SubFlowInstance> subFlows = getSubFlowInstances();
	 		for (SubFlowInstance subFlow : subFlows) {
	 			JobFlowInstance instance = subFlow.getInstance();
	 			if (instance != null && instance != this) {
	 				subToParentMap.put(instance.getId(), this);
	 				instance.getAncestorMap(subToParentMap);
	 			}
	 		}
	 		return subToParentMap;
	 }

	 @Transient
	 public Set<String> getAllTaskInputPaths() {
		 Set<String> set = new HashSet<String>();
		 List<JobFlowTask> tasks = getAllTasks();
		 for (JobFlowTask task : tasks) {
			 Set<TaskData> inputs = task.getInputData();
			 for (TaskData input: inputs) {
				 String path = input.getPath();
				 // Empty and null paths are excluded, and duplicates collapse because the result
				 // is a set.
				 if (path != null && path.length() > 0) {
					 set.add(input.getPath());
				 }
			 }
		 }
		 return set;
	 }

	@Override
	public JobFlowInstance clone() {
		// The key is reset after copying so the clone doesn't share the source's persistent
		// identity.
		JobFlowInstance clone = new JobFlowInstance();
		clone.copyFrom(this);
		clone.resetKey();
		return clone;
	}

	/**
	 * @param rhs the instance to copy from
	 */
	public void copyFrom(JobFlowInstance rhs) {
		super.copyFrom(rhs);

		// The definition id is taken from the source's own id, not from its _jobFlowDefinitionId.
		_jobFlowDefinitionId = rhs.getId(); // same as id
		_jobFlowDefinitionFile = rhs.getJobFlowDefinitionFile();

		_entityKey = rhs.getEntityKey();
		_entityId = rhs.getEntityId();

		_entityRoleKey = rhs.getEntityRoleKey();
		_entityRoleId = rhs.getEntityRoleId();

		_baseDate = rhs.getBaseDate();

		_description = rhs.getDescription();

		_categoryId = rhs.getCategoryId();
		_categoryKey = rhs.getCategoryKey();

		_configSetId = rhs.getConfigSetId();
		_configSetKey = rhs.getConfigSetKey();

		_autoDelete = rhs.isAutoDelete();
		_startup = rhs.isStartup();
		_inputDataModified = rhs.isInputDataModified();

		_federatedAreaId = rhs.getFederatedAreaId();
		_sourceFederatedAreaId = rhs.getSourceFederatedAreaId();
		_visibility = rhs.getVisibility();

		_status = rhs.getStatus();
		_lastRunDate = rhs.getLastRunDate();
		_jobFlowDefinitionLoaded = rhs.isJobFlowDefinitionLoaded();

		_debug = rhs.isDebug();
		_autoRun = rhs.isAutoRun();
		_actions = rhs.getActions();


		_timeMachine = rhs.isTimeMachine();

		_alwaysExecute = rhs.isAlwaysExecute();

		// The publish info gets its own AuditInfo, so later setPublishInfo updates on the copy
		// don't modify the source.
		_publishedInfo = null;
		if (rhs.getPublishInfo() != null) {
			_publishedInfo = new AuditInfo(rhs.getPublishInfo());
		}

		_createDate = rhs.getCreateDate();
		_createdBy = rhs.getCreatedBy();
		_createdById = rhs.getCreatedById();

		// Results are added to any existing set rather than replacing it. The NodeData objects
		// themselves are shared with the source.
		addResults(rhs.getResults());
	}

	/**
	 * @param rhs the definition to copy from
	 */
	public void copyFrom(JobFlowDefinition rhs) {
		// Only definition-level fields are taken. Entity, status, visibility and audit fields keep
		// their current values, and the instance is marked as fully loaded.
		super.copyFrom(rhs);

		_jobFlowDefinitionId = rhs.getId();
		_jobFlowDefinitionFile = rhs.getFileName();

		_categoryKey = rhs.getCategoryKey();

		_entityRoleKey = rhs.getEntityRoleKey();
		_federatedAreaId = rhs.getFedratedAreaId();

		_jobFlowDefinitionLoaded = true;
	}

	/**
	 * @param results the results to add
	 */
	public void addResults(Collection<? extends NodeData> results) {
		// A null collection is ignored. The set is created lazily, so getResults can still return
		// null.
		if (results == null) {
			return;
		}

		if (_results == null) {
			_results = new HashSet<NodeData>();
		}

		_results.addAll(results);
	}


	public void clearResults() {
		if (_results == null) {
			return;
		}

		_results.clear();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "\"" + getName() + "\" (" + getKey() + ")";
	}


	@Override
	public void reset() {
		super.reset();
		clearResults();
	}

	@Override
	@JsonIgnore
	public long createUniqueKey() {
		// Falls back to the base key scheme when no KeyGeneratorService exists, for example
		// outside the server.
		if (KeyGeneratorService.getInstance() == null) {
			return super.createUniqueKey();
		}
		return KeyGeneratorService.getInstance().generateKey(JobFlowInstance.class.getSimpleName());
	}

	@Override
	public void resetKey() {
		if (KeyGeneratorService.getInstance() == null) {
			super.resetKey();
			return;
		}
		// The current key is released with the service before the base class clears it.
		KeyGeneratorService.getInstance().removeKey(getKey(), JobFlowInstance.class.getSimpleName());
		super.resetKey();
	}

	// Helper to indicate if this is public.
	@Transient
	public boolean isPublic() {
		return _visibility == Visibility.PUBLIC;
	}

	// Helper to indicate if this is private.
	@Transient
	public boolean isPrivate() {
		return _visibility == Visibility.PRIVATE;
	}

	/**
	 * @return the debug
	 */
	@Column(name = "debug_flg")
	public boolean isDebug() {
		return _debug;
	}

	/**
	 * @param value the debug to set
	 */
	public void setDebug(boolean value) {
		_debug = value;
	}

	/**
	 * @return the autoRun
	 */
	@Column(name = "autorun_flg")
	public boolean isAutoRun() {
		return _autoRun;
	}

	/**
	 * @param value the autoRun to set
	 */
	public void setAutoRun(boolean value) {
		_autoRun = value;
	}

	@Transient
	public boolean isSubFlow() {
		// A positive process key means this instance belongs to a parent process, so it is a sub
		// flow. 0 and -1 mean a top-level flow.
		return getProcessKey() > 0;
	}

	@Transient
	public int getJobFlowStatus() {
		// Exposes the enum position, which also matches the ORDINAL column mapping.
		return _status.ordinal();
	}

	private static final Logger logger = LogManager.getLogger(JobFlowInstance.class);

	/**
	 * @param value the status to set
	 */
	public void setStatus(JobFlowStatus value) {
		_status = value;

		if (logger.isTraceEnabled()) {
			// The Throwable only captures the caller stack at trace level to show who changed the
			// status. It is never thrown.
			logger.trace("Setting job flow " + getName() + " 's status to "+ value, new Throwable("This is not an error - for diagnosis purpose only."));
		}
	}
	

	// indicate if the input data of this job flow instance has been modified
	@Column(name = "input_data_modified_flg")
	public boolean isInputDataModified() {
		return _inputDataModified;
	}

	
	// indicate if the input data of this job flow instance has been modified
	public void setInputDataModified(boolean value) {
		_inputDataModified = value;
	}

	@JsonIgnore
	@Column(name = "default_instance_flg")
	public boolean isDefaultInstance() {
		return _defaultInstance;
	}

	public void setDefaultInstance(boolean defaultInstance) {
		this._defaultInstance = defaultInstance;
	}

	@Column(name = "time_machine_flg")
	public boolean isTimeMachine() {
		return _timeMachine;
	}

	public void setTimeMachine(boolean timeMachine) {
		this._timeMachine = timeMachine;
	}
	
	public void setAlwaysExecute(boolean value) {
		_alwaysExecute = value;
	}

	@Column(name = "always_execute_flg")
	public boolean isAlwaysExecute() {
		return _alwaysExecute;
	}

	/**
	 * @return the _pathsToValidate
	 */
	@Transient
	public Set<String> getPathsToValidate() {
		// Created lazily and never returns null. clearPathsToValidate discards the set so that the
		// next call starts a fresh one.
		if (null == _pathsToValidate) {
			_pathsToValidate = new HashSet<String>();
		}
		return _pathsToValidate;
	}
	
	public void clearPathsToValidate() {
		_pathsToValidate = null;
	}

	/**
	 * @return the status
	 */
	@Column(name = "status_cd")
	@Enumerated(EnumType.ORDINAL)
	public JobFlowStatus getStatus() {
		return _status;
	}

	// Helper to check if the status is terminal.
	@Transient
	@JsonIgnore
	public boolean isCompleted() {
		// Only these two states count as completed. CANCELLED and PUBLISH_ERROR don't.
		return _status == JobFlowStatus.COMPLETED_ERROR ||
				_status == JobFlowStatus.COMPLETED_SUCCESS;
	}

	// Helper to check if the status is running.
	@Transient
	@JsonIgnore
	public boolean isRunning() {
		return _status == JobFlowStatus.RUNNING;
	}

	// Helper to check if the status is out of date.
	@Transient
	@JsonIgnore
	public boolean isOutOfDate() {
		return _status == JobFlowStatus.OUT_OF_DATE;
	}

	/**
	 * @return the visibility
	 */
	@Column(name = "visibility_cd")
	@Enumerated(EnumType.ORDINAL)
	public Visibility getVisibility() {
		return _visibility;
	}

	/**
	 * @param value the visibility to set
	 */
	public void setVisibility(Visibility value) {
		_visibility = value;
	}

	/**
	 * @return the jobFlowDefinitionId
	 */
	@Transient
	public String getJobFlowDefinitionId() {
		return _jobFlowDefinitionId;
	}

	/**
	 * @param value the jobFlowDefinitionId to set
	 */
	public void setJobFlowDefinitionId(String value) {
		_jobFlowDefinitionId = value;
	}

	/**
	 * @return the jobFlowDefinitionFile
	 */
	@Column(name = "definition_file")
	public String getJobFlowDefinitionFile() {
		return _jobFlowDefinitionFile;
	}

	/**
	 * @param value the jobFlowDefinitionFile to set
	 */
	public void setJobFlowDefinitionFile(String value) {
		_jobFlowDefinitionFile = value;
	}

	/**
	 * @return the categoryKey
	 */
	@Transient
	public long getCategoryKey() {
		return _categoryKey;
	}

	/**
	 * @param value the categoryKey to set
	 */
	public void setCategoryKey(long value) {
		_categoryKey = value;
	}

	/**
	 * @return the categoryId
	 */
	@Column(name = "category_id")
	public String getCategoryId() {
		return _categoryId;
	}

	/**
	 * @param value the categoryId to set
	 */
	public void setCategoryId(String value) {
		_categoryId = value;
	}

	/**
	 * @return the baseDate
	 */
	@Column(name = "base_date")
	public String getBaseDate() {
		return _baseDate;
	}

	/**
	 * @param value the baseDate to set
	 */
	public void setBaseDate(String value) {
		_baseDate = value;
	}

	/**
	 * @return the entityKey
	 */
	@Transient
	public long getEntityKey() {
		return _entityKey;
	}

	/**
	 * @param value the entityKey to set
	 */
	public void setEntityKey(long value) {
		_entityKey = value;
	}

	/**
	 * @return the entityId
	 */
	@Column(name = "entity_id")
	public String getEntityId() {
		return _entityId;
	}

	/**
	 * @param value the entityId to set
	 */
	public void setEntityId(String value) {
		_entityId = value;
	}

	/**
	 * @return the entityRoleKey
	 */
	@Transient
	public long getEntityRoleKey() {
		return _entityRoleKey;
	}

	/**
	 * @param value the entityRoleKey to set
	 */
	public void setEntityRoleKey(long value) {
		_entityRoleKey = value;
	}

	/**
	 * @return the entityRoleId
	 */
	@Column(name = "entity_role_id")
	public String getEntityRoleId() {
		return _entityRoleId;
	}

	/**
	 * @param value the entityRoleId to set
	 */
	public void setEntityRoleId(String value) {
		_entityRoleId = value;
	}


	/**
	 * @return the createdBy
	 */
	@Column(name = "created_by")
	public String getCreatedBy() {
		return _createdBy;
	}

	/**
	 * @param value the createdBy to set
	 */
	public void setCreatedBy(String value) {
		_createdBy = value;
	}

	/**
	 * @return the createdById
	 */
	@Column(name = "created_by_id")
	public String getCreatedById() {
		return _createdById;
	}


	/**
	 * @param value the createdById to set
	 */
	public void setCreatedById(String value) {
		_createdById = value;
	}



	/**
	 * @return the createDate
	 */
	@JsonIgnore
	@Column(name = "created_dttm")
	public Date getCreateDate() {
		return _createDate;
	}

	/**
	 * @param value the createDate to set
	 */
	public void setCreateDate(Date value) {
		_createDate = value;
	}

	/**
	 * @return the lastModifiedBy
	 */
	@Column(name = "last_modified_by")
	public String getLastModifiedBy() {
		return _lastModifiedBy;
	}

	/**
	 * @param value the lastModifiedBy to set
	 */
	public void setLastModifiedBy(String value) {
		_lastModifiedBy = value;
	}


	/**
	 * @return the description
	 */
	@Column(name = "instance_desc")
	public String getDescription() {
		return _description;
	}

	/**
	 * @param value the description to set
	 */
	public void setDescription(String value) {
		_description = value;
	}

	/**
	 * @return the actions
	 */
	@Transient
	public String getActions() {
		return _actions;
	}

	/**
	 * @param value the supported actions separated by comma to set
	 */
	public void setActions(String value) {
		_actions = value;
	}

	/**
	 * @return the last run date as an ISO 8601 string
	 */
	@Transient
	public String getlastRunTimestamp() {
		// Returns whatever DateTimeUtils produces for a missing date when the flow has never run.
		return DateTimeUtils.toStringISO8601(_lastRunDate);
	}

	/**
	 * @return the last run date
	 */
	@JsonIgnore
	@Column(name = "last_run_dttm")
	public Date getLastRunDate() {
		return _lastRunDate;
	}

	/**
	 * @param value the last run date to set
	 */
	public void setLastRunDate(Date value) {
		_lastRunDate = value;
	}


	/**
	 * @return the results
	 */
	@Transient
	public Set<NodeData> getResults() {
		return _results;
	}


	/**
	 * @param result the result to add
	 */
	public void addResult(NodeData result) {
		if (result == null) {
			return;
		}

		if (_results == null) {
			_results = new HashSet<NodeData>();
		}

		_results.add(result);
	}

	@Column(name = "root_process_key")
	public long getRootProcessKey() {
		return _rootProcessKey;
	}

	public void setRootProcessKey(long value) {
		_rootProcessKey = value;
	}

	/**
	 * @return the configSetId
	 */
	@Column(name = "config_set_id")
	public String getConfigSetId() {
		return _configSetId;
	}

	/**
	 * @param value the configSetId to set
	 */
	public void setConfigSetId(String value) {
		_configSetId = value;
	}

	/**
	 * @return the configSetKey
	 */
	@Transient
	public long getConfigSetKey() {
		return _configSetKey;
	}

	/**
	 * @param value the configSetKey to set
	 */
	public void setConfigSetKey(long value) {
		_configSetKey = value;
	}

	/**
	 * @return the startup flag
	 */
	@Column(name = "startup_flg")
	public boolean isStartup() {
		return _startup;
	}

	/**
	 * @param value the startup to set
	 */
	public void setStartup(boolean value) {
		_startup = value;
	}

	/**
	 * @return the value indicating whether this job flow instance is
	 * loaded as a full BPMN
	 */
	@JsonIgnore
	@Transient
	public boolean isJobFlowDefinitionLoaded() {
		return _jobFlowDefinitionLoaded;
	}

	/**
	 * @param value the value indicating whether this job flow instance is
	 * loaded as a full BPMN
	 */
	public void setJobFlowDefinitionLoaded(boolean value) {
		_jobFlowDefinitionLoaded = value;
	}

	/**
	 * @return the federatedAreaId
	 */
	@Column(name = "federated_area_id")
	public String getFederatedAreaId() {
		return _federatedAreaId;
	}

	/**
	 * @param value the federatedAreaId to set
	 */
	public void setFederatedAreaId(String value) {
		_federatedAreaId = value;
	}

	/**
	 * @return the sourceFederatedAreaId
	 */
	@JsonIgnore
	@Column(name = "source_federated_area_id")
	public String getSourceFederatedAreaId() {
		return _sourceFederatedAreaId;
	}

	/**
	 * @param value the sourceFederatedAreaId to set
	 */
	public void setSourceFederatedAreaId(String value) {
		_sourceFederatedAreaId = value;
	}


	/**
	 * @return the autoDelete
	 */
	@JsonIgnore
	@Column(name = "auto_delete_flg")
	public boolean isAutoDelete() {
		return _autoDelete;
	}

	/**
	 * @param value the autoDelete to set
	 */
	public void setAutoDelete(boolean value) {
		_autoDelete = value;
	}

	@Embedded
	public AuditInfo getPublishInfo() {
		return _publishedInfo;
	}

	@Transient
	public String getPublishComments() {
		if (_publishedInfo == null) {
			return null;
		}
		return _publishedInfo.getNotes();
	}


	@Transient
	public String getPublishTimestamp() {
		if (_publishedInfo == null) {
			return null;
		}
		return DateTimeUtils.toStringISO8601(_publishedInfo.getCreateDate());
	}

	public void setPublishInfo(AuditInfo info) {
		// The first call adopts the given object itself, and later calls copy its fields into the
		// existing one. A null info fails on the update branch.
		if (_publishedInfo == null) {
			_publishedInfo = info;
		} else {
			_publishedInfo.setCreateDate(info.getCreateDate());
			_publishedInfo.setCreatedBy(info.getCreatedBy());
			_publishedInfo.setNotes(info.getNotes());
		}
	}


	public void setPublishInfo(String userId, String comments) {
		if (_publishedInfo == null) {
			_publishedInfo = new AuditInfo(userId, comments);
			_publishedInfo.setName("PublishedInfo");
		} else {
			_publishedInfo.setCreateDate(new Date());
			_publishedInfo.setCreatedBy(userId);
			_publishedInfo.setNotes(comments);
		}
	}


	@JsonIgnore
	@Transient
	public Set<TaskData> getAllTaskDataByName(String name) {
		// Matches inputs and outputs case-insensitively across all sub flows. A null or empty name
		// throws instead of returning an empty set.
		if (name != null && ! name.isEmpty()) {
			Set<TaskData> set = new HashSet<TaskData>();
			List<JobFlowTask> tasks = getAllTasks();
			for (JobFlowTask task: tasks) {
				Set<TaskData> outputs = task.getOutputData();
				for (TaskData output: outputs) {
					String dataName = output.getName();
					if (name.equalsIgnoreCase(dataName)) {
						set.add(output);
					}
				}

				Set<TaskData> inputs = task.getInputData();
				for (TaskData input: inputs) {
					String dataName = input.getName();
					if (name.equalsIgnoreCase(dataName)) {
						set.add(input);
					}
				}
			}

			return set;
		}
		throw new IllegalArgumentException("Unexpected null or empty task data name.");
	}
}
