package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.ExecutionStatus;
import com.ralnoro.solutions.risk.irm.server.bpmn.validation.ValidationError;
import com.ralnoro.solutions.risk.irm.server.core.DataNotFoundException;
import com.ralnoro.solutions.risk.irm.server.core.publish.Subscriber;
import com.ralnoro.solutions.risk.irm.server.core.publish.SubscriberEvent;
import com.ralnoro.solutions.risk.irm.server.export.DataImportExportService;
import com.ralnoro.solutions.risk.irm.server.model.AuditInfoVersion;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntity;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntityRole;
import com.ralnoro.solutions.risk.irm.server.model.ConfigDataDefinition;
import com.ralnoro.solutions.risk.irm.server.model.ConfigurationSet;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowDefinition;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowSubProcess;
import com.ralnoro.solutions.risk.irm.server.model.MvAttribute;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.model.SubFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.SubProcessData;
import com.ralnoro.solutions.risk.irm.server.parser.JobFlowParser;
import com.ralnoro.solutions.risk.irm.server.persistence.JobFlowDataAccessService;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Service that creates, saves and updates job flow instances, including their sub-flow instances
 * and their configuration inputs.
 */
public class JobFlowService extends ComputationServiceBase implements Startup, PauseResume, JobFlowStatusSubscriber, Subscriber {
	
	private final static Logger Logger = LogManager.getLogger(JobFlowService.class);
	
	private JobFlowParser _bpmnParser = new JobFlowParser();	
	private JobflowConfigurationManager _jobflowConfigurationManager;
	private JobFlowDataAccessService _dataAccessService;
	private boolean _noVersionInput = false;
	private ConcurrentHashMap<String, String> resolvedLibRefs = new ConcurrentHashMap<>();

	/**
	 * Builds a new instance from a definition, saves it, expands its sub-flows into child
	 * instances and resolves its files. A rootInstanceKey of 0 or less marks a top-level instance,
	 * which starts as PENDING. A newInstanceKey of 0 keeps the key the new instance gets by
	 * default. If any step fails, the instance is deleted again and the exception is rethrown.
	 */
	private JobFlowInstance addJobFlowInstance(JobFlowDefinition definition, 
			String sourceFederatedAreaId, long rootInstanceKey, String baseDate, 
			ConfigurationSet configSet, BusinessEntity entity, BusinessEntityRole role, 
			List<ConfigDataDefinition> configInputs, long newInstanceKey, ConcurrentHashMap<String, String> resolvedLibRefs) {
		
		// An invalid definition is rejected before anything is stored; the message gives only the
		// error count.
		List<ValidationError> errors = validate(definition);
		int n = errors.size();
		if (n > 0) {
			throw new RuntimeException("The job flow '" + definition.getName() + 
					"' is invalid. It has " + n + " errors !");
		}
		// A definition with no configuration set ids accepts any set. Otherwise the given set id
		// must match one of them, ignoring case.
		if (configSet != null) {
			Set<String> configSets = definition.getConfigurationSetIds();
			if (configSets != null && !configSets.isEmpty()) {
				boolean found = false;
				for (String id : configSets) {
					if (StringUtils.equalsIgnoreCase(id, configSet.getId())) {
						found = true;
						break;
					}
				}
				if (!found) {
					throw new RuntimeException(definition.getName() + 
							" is not compatible with the configuration set '" + configSet.getId() + "'");
				}
			}
		}
		
		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		JobFlowInstance instance = new JobFlowInstance();
		if (newInstanceKey != 0) {
			instance.setKey(newInstanceKey);
		}
		// The key is read before any reassignment of instance, so that locking, parent keys and
		// cleanup all use the key of the stored instance.
		long instanceKey = instance.getKey();
		instance.copyFrom(definition); 
		instance.setRootProcessKey(rootInstanceKey);
		instance.setBaseDate(baseDate);
		if (configSet != null) {
			instance.setConfigSetId(configSet.getId());
			instance.setConfigSetKey(configSet.getKey());
		}
		if (entity != null) {
			instance.setEntityId(entity.getId());
			instance.setEntityKey(entity.getKey());
		}
		if (role != null) {
			instance.setEntityRoleId(role.getId());
			instance.setEntityRoleKey(role.getKey());
		}
		if (rootInstanceKey <= 0) {
			instance.setStatus(JobFlowStatus.PENDING);
		}

		try {
			// The instance is stored before its sub-flows are added, because addSubFlowInstances
			// rejects an instance that is still new.
			doPutJobFlowInstance(instance, true);
			NodeData configNode = null;
			// Only a top-level flow saves the job flow configuration; sub-flows reuse their root's
			// configuration.
			if (!instance.isSubFlow()) {
				_jobflowConfigurationManager.setDataAccessService(_dataAccessService);
				configNode = _jobflowConfigurationManager.saveJobflowConfiguration(instance);
			}
			
			// recursively create sub-flows as child instances
			try {
				// The lock is released in finally, so a failure in a nested sub-flow does not
				// leave this instance locked.
				lockJobFlowInstance(instanceKey);
				instance = addSubFlowInstances(instance, sourceFederatedAreaId, baseDate, 
						configSet, entity, role, configInputs, resolvedLibRefs);
			} finally {
				unlockJobFlowInstance(instanceKey);
			}
			getParser().refreshTaskData(instance.getTasks());
			getParser().refreshSubFlowInstanceData(instance.getSubFlowInstances());
			
			if (configInputs != null) {
				for(ConfigDataDefinition configInput : configInputs) {
					// Config inputs are re-parented to this instance. Sub-flows created above get
					// the same list, so the last instance to run this step owns it.
					configInput.setParentKey(instanceKey);
				}
			}
			
			instance.setSourceFederatedAreaId(sourceFederatedAreaId);
			instance = fileService.resolveJobFlowInstance(instance, configInputs, resolvedLibRefs);
			// A null result only logs an error, and the method then returns null without deleting
			// the stored instance.
			if (instance == null) {
				Logger.error("The call fileService.resolveJobFlowInstance(instance) returned null !");
			} else {
				// Only a root with key 0 (not one below 0) links inputs to outputs across its
				// tasks and sub-flows. Names are matched in upper case, so an input "rates" takes
				// its source, path, raw path and url from the output stored as "RATES". Inputs
				// with an empty name are skipped.
				if (rootInstanceKey == 0) {
					List<SubFlowInstance> subProcesses = instance.getSubFlowInstances();
					if (subProcesses.size() > 0) { // copy task outputs into inputs of the same (upper-cased) name
						Map<String, TaskData> outputMap = instance.getAllTaskOutputs();
						List<JobFlowTask> tasks = instance.getAllTasks();
						for(JobFlowTask task : tasks) {
							Set<TaskData> inputs = task.getInputData();
							for(TaskData input : inputs) {
								String name = input.getName();
								if (StringUtils.isNotEmpty(name)) {
									name = name.toUpperCase();
									if (outputMap.containsKey(name)) {
										TaskData data = outputMap.get(name);
										input.setSourceId(data.getSourceId());
										input.setPath(data.getPath());
										input.setRawPath(data.getRawPath());
										input.setUrl(data.getUrl());										
									}
								}
							}						
						}
						List<SubFlowInstance> allSubProcesses = instance.getAllSubFlowInstances();
						for(SubFlowInstance subProcess : allSubProcesses) {
							Set<SubProcessData> inputs = subProcess.getInputData();
							for(SubProcessData input : inputs) {
								String name = input.getName();
								if (StringUtils.isNotEmpty(name)) {
									name = name.toUpperCase();
									if (outputMap.containsKey(name)) {
										TaskData data = outputMap.get(name);
										input.setSourceId(data.getSourceId());
										input.setPath(data.getPath());
										input.setRawPath(data.getRawPath());
										input.setUrl(data.getUrl());										
									}
								}
							}
						}
					}
				}
				
				instance = resolveJobFlowInstanceResults(instance);
				
				// The configuration node path overrides only the first input node with that name.
				if (!instance.isSubFlow()) {
					if (configNode != null) {
						NodeData data = findFirstInputNodeData(instance, configNode.getName());
						if (data != null) {
							fileService.overrideNodeData(instance, data.getKey(), configNode.getPath(), false, true);
						}
					}				
					if (configInputs != null && !configInputs.isEmpty()) {
						updateJobFlowInstanceReadOnlyInputs(instance, configInputs);
					} else {
						updateJobFlowInstanceReadOnlyInputs(instance, false);
					}
				}
				
				// update the instance with current urls
				instance = fileService.updateJobFlowInstanceUrls(instance);
				
				// Verification runs after the urls are refreshed, so it checks the final paths.
				verifyTasksData(instance);
				verifySubFlowsData(instance);
				
				// Only the top-level instance validates the collected paths. Clearing them
				// afterwards stops the same paths from being checked again.
				if (!instance.isSubFlow()) {
					fileService.validatePaths(instance.getPathsToValidate());
					instance.clearPathsToValidate();
				}
			}
		} catch(Exception e) {
			Logger.error("Cannot create instance: " + instance, e);
			// On DataNotFoundException, entity and configSet are dereferenced, so this cleanup
			// expects both to be non-null.
			deleteJobFlowInstance(instanceKey);
			if (e instanceof DataNotFoundException) {
				String group = entity.getRole_() == BusinessEntityRole.RoleType.GROUP ? "Y" : "N";
				Logger.info("deleteSystemOptionMap");
				_jobflowConfigurationManager.deleteSystemOptionMap(baseDate, configSet.getId(), entity.getId(), group);
			}
			throw e;
		}

		return instance;
	}

	/**
	 * Returns how many inputs were applied. For an existing instance, an input whose version was
	 * changed only switches the node's current version. Every other input goes to
	 * doSaveConfigInputs. For a new instance, all inputs go there. A null instance or a null or
	 * empty list gives 0.
	 */
	public int saveConfigInputs(List<ConfigDataDefinition> configInputs, JobFlowInstance instance, boolean isNewInstance) {
		if (instance == null || configInputs == null || (configInputs.size() == 0) ) {
			return 0;
		}
		List<ConfigDataDefinition> updateConfigInputs = new ArrayList<>();
		int n = 0;
		if (!isNewInstance) {
			// The definition must be loaded so that findFirstInputNodeData can see the input
			// nodes.
			if (!instance.isJobFlowDefinitionLoaded()) {
				instance = getJobFlowInstance(instance.getKey());
			}
			// apply version selections first; the other inputs are saved below
			for(ConfigDataDefinition input : configInputs) {
				if (!input.getVersionUpdated()) {
					updateConfigInputs.add(input);
					continue;
				}
				NodeData data = findFirstInputNodeData(instance, input.getName());
				if (data == null) {
					String message = "Cannot save config. input version (not found): " + input.getName();
					Logger.error(message);
					continue;
				}
				setCurrentNodeDataVersion(instance, data.getKey(), input.getVersion());
				n++;
			}
		} else {
			updateConfigInputs.addAll(configInputs);
		}
		n += doSaveConfigInputs(updateConfigInputs, instance, isNewInstance);
		return n;
	}

	/**
	 * Writes each modified input as the data set of its input node and counts the saved inputs.
	 * Unmodified inputs are skipped, and so are inputs that have no matching node.
	 */
	private int doSaveConfigInputs(Collection<ConfigDataDefinition> configInputs, JobFlowInstance instance, boolean isNewInstance) {
		if (instance == null || configInputs == null || (configInputs.size() == 0) ) {
			return 0;
		}
		int n = 0;	
		String message;
		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		String path = fileService.getJobFlowInstancePath(instance);
		if (!instance.isJobFlowDefinitionLoaded()) {
			instance = getJobFlowInstance(instance.getKey());
		}
		List<NodeData> mvInputs = getJobFlowInstanceMvInputs(instance);		
		
		for(ConfigDataDefinition input : configInputs) {
			if (!input.isModified()) {
				Logger.debug("Not saving unmodified input: " + input + " in instance '" + instance.getName() + "' !");
				continue;
			}
			// On an existing instance, an input may not overwrite data that an mv attribute refers
			// to. Paths are compared from "landing_area" onward, ignoring case, so
			// "/a/landing_area/x" and "/b/LANDING_AREA/X" count as the same data. A path without
			// "landing_area" is compared whole.
			if (!isNewInstance) {
				//Before saveConfigInput validate no overwriting of configInputs that are referenced by mvInputs(configuration manager)
				String inputSubPath = input.getPath();
				int i = input.getPath().indexOf("landing_area");
				if (i != -1) {
					inputSubPath = input.getPath().substring(i, input.getPath().length());
				}
				for(NodeData mvInput : mvInputs) {
			 		List<MvAttribute> mvAttrs = mvInput.getMvAttributes();
			 		if (mvAttrs != null) {
			 			for(MvAttribute mvAttr : mvAttrs) {
			 				String mvSubPath = mvAttr.getDataPath();
			 				i = mvAttr.getDataPath().indexOf("landing_area");
			 				if (i != -1) {
			 					mvSubPath = mvAttr.getDataPath().substring(i, mvAttr.getDataPath().length());
			 				}
			 				if (StringUtils.equalsIgnoreCase(mvSubPath, inputSubPath)) {
			 					message = getServerMessage("irm.server.error.jobflowCannotModifyVariableLib.fmt.txt", mvAttr.getName());
								throw new RuntimeException(message);
			 				}
			 			}
			 		}
				}
			}
						
			// The temporary override file is created and saved before the node lookup. If the
			// lookup fails, the loop continues and that file is not deleted.
			String tmpOvrdPath = _jobflowConfigurationManager.createConfigInput(input, instance.getKey(), path);
			_jobflowConfigurationManager.saveConfigInput(input, instance.getKey(), tmpOvrdPath);
			NodeData data = findFirstInputNodeData(instance, input.getName());
			if (data == null) {
				message = "Cannot save config. input (not found): " + input.getName();
				Logger.error(message);
				continue;				
			}
			// The version number is taken before the upload, so the copy made below uses the
			// number that follows the existing versions.
			int nextVersionNo = getNextDataVersionNo(instance.getKey(), data);
			fileService.resolveSourcePath(data, instance.getKey());
			
			// upload the temporary config input file as the node's data set
			try {
				DataImportExportService importService = ComputationServerEngine.getInstance().getImportExportService();
				importService.uploadSasDatasetByFile(instance.getKey(), data.getKey(), tmpOvrdPath, null, instance.getCreatedBy(), true); 	
				if (data.isModified()) {
					// store a version copy using the next version number
					AuditInfoVersion info = data.getModifiedInfo();
					info.setVersion(nextVersionNo);
					NodeData copy = data.clone();
					copy.setKey(data.getKey()); 
					copy.setModified(true);
					fileService.copyNodeDataVersionFile(instance.getKey(), copy, nextVersionNo);
										
					// With input versioning off, the version count stays at 1.
					int versionCount = 1;
					if (isInputVersionOn()) {
						versionCount = data.getVersionCount() + 1;
					}
					fileService.resolveNodeDataVersion(instance, copy, nextVersionNo, versionCount);
					_dataAccessService.saveNodeDataVersionInfo(instance.getKey(), copy);
					SubscriberEvent event = new SubscriberEvent(data, "JOBFLOW_INPUT_MODIFIED");
					ComputationServerEngine.getInstance().getPublisher().notifySubscribers(event);
				}
			} catch(Exception e) {
				// Any failure stops the whole save and later inputs are not processed; the finally
				// block still deletes the temporary data set.
				throw new RuntimeException(e);
			} finally {
				fileService.deleteSASDataset(tmpOvrdPath);
			}
			
			n++;
		}
		return n;
	}
	
	public NodeData saveNodeDataVersionInfo(long rootProcessKey, NodeData data) {
		return _dataAccessService.saveNodeDataVersionInfo(rootProcessKey, data);
	}

	public boolean isInputVersionOn() {
		return !_noVersionInput;
	}
		
	/**
	 * Returns the next version number for the node's data. With versioning off it is always 1.
	 * Otherwise it is the stored maximum plus 1, read under the instance lock. When nothing is
	 * stored yet, the node's modified version is used instead: a modified version of 3 gives 4,
	 * and no info gives 1.
	 */
	public int getNextDataVersionNo(long instanceKey, NodeData data) {
		if (data == null) {
			throw new IllegalArgumentException("Invalid node data (null)");
		}
		int version = 0;
		if (_noVersionInput) {
			version = 1;
		} else {
			try {
				lockJobFlowInstance(instanceKey);
				version = _dataAccessService.getMaxDataVersionNo(instanceKey, data);
				if (version == 0) {
					AuditInfoVersion info = data.getModifiedInfo();
					if (info != null) {
						version = info.getVersion();
					}
				}
			} finally {
				unlockJobFlowInstance(instanceKey);
			}
			++version;
		}
		return version;
	}

	/**
	 * Replaces each sub-process element with a SubFlowInstance backed by a newly created child
	 * instance, in sorted order. An empty path or an unknown job flow area throws an exception,
	 * which makes the caller delete the parent.
	 */
	private JobFlowInstance addSubFlowInstances(JobFlowInstance instance, 
			String sourceFederatedAreaId, String baseDate, ConfigurationSet configSet, 
			BusinessEntity entity, BusinessEntityRole role, List<ConfigDataDefinition> configInputs, ConcurrentHashMap<String, String> resolvedLibRefs) {
		
		if (instance == null) {
			throw new IllegalStateException("Invalid job flow instance !");
		}
		if (instance.isNew()) {
			throw new IllegalStateException("Cannot run a new job flow instance !");
		}
		long rootProcessKey = instance.getRootProcessKey();
		// Children always point at the top-level root. A child of a child gets the root key rather
		// than its parent's key.
		if (rootProcessKey <= 0) {
			rootProcessKey = instance.getKey();
		}
		List<JobFlowSubProcess> subProcesses = instance.getFlowElements(JobFlowSubProcess.class);
		if (subProcesses.size() > 1) {
			Collections.sort(subProcesses);
		}
		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		for(JobFlowSubProcess subProcess : subProcesses) {
			SubFlowInstance subFlowInstance = new SubFlowInstance();			
			subFlowInstance.copyFrom(subProcess);
			String federatedAreaId = instance.getFederatedAreaId();
			String jobFlowPath = null;
			String jobFlowUrl = null;
			String subPath = subProcess.getPath();
			if (StringUtils.isEmpty(subPath)) {
				String message = "Subflow '" + subProcess.getName() + "' is missing the path property !"; 
				Logger.error(message);
				throw new IllegalStateException(message);
			} else {
				JobFlowArea area = fileService.findParentJobFlowArea(sourceFederatedAreaId, subPath);
				String faId = federatedAreaId;
				if (area != null) {
					faId = area.getParent().getId(); // Holds job flows; parent area is a federated area
					jobFlowPath =  area.getRootPath() + '/' + subPath;
					jobFlowUrl = fileService.getFederatedAreaUrlBase(faId, "jobflow") + '/' + subPath;
				} else {
					String message = "Cannot find job flow area containing this sub-flow: " + subPath;
					Logger.error(message);
					throw new IllegalStateException(message);
				}
				JobFlowDefinition definition = _bpmnParser.parseJobFlowDefinition(jobFlowPath);
				definition.setProcessKey(instance.getKey());
				definition.setFedratedAreaId(faId);
				// The recursive call passes the root key, which is above 0, so child instances are
				// not set to PENDING.
				JobFlowInstance subInstance = addJobFlowInstance(definition, sourceFederatedAreaId, rootProcessKey, instance.getBaseDate(), 
						configSet, entity, role, configInputs, 0L, resolvedLibRefs);
				if (subInstance != null) {
					subFlowInstance.setInstance(subInstance);
					String id = "";				
					if (StringUtils.isNotEmpty(subPath)) {
						id = fileService.extractCategory(subPath);
						if (StringUtils.isEmpty(id)) {
							id = "";
						}
					}
					subFlowInstance.setUrl(jobFlowUrl);
					// The id has the form area::category::file, with the category in lower case.
					// The definition id keeps the category's original case and the full file name.
					subInstance.setId(definition.getFedratedAreaId() + "::" + id.toLowerCase() + 
						"::" + FilenameUtils.getName(definition.getFileName()));
					subInstance.setCreatedBy(instance.getCreatedBy());
					subInstance.setCreatedById(instance.getCreatedById());
					subInstance.setCreateDate(new Date());
					subInstance.setJobFlowDefinitionId(definition.getFedratedAreaId() + "::"
							+ id + "::" + definition.getFileName());
				}
				replaceSubProcess(instance, subProcess, subFlowInstance);
			}
		}
		return instance;
	}
	
	/**
	 * The new element takes over the key of the element it replaces, so references by key stay
	 * valid.
	 */
	private void replaceSubProcess(JobFlowInstance instance, JobFlowSubProcess oldSubProcess, SubFlowInstance newSubProcess) {
		if (oldSubProcess == null) {
			return;
		}
		long key = oldSubProcess.getKey();
		instance.removeFlowElement(oldSubProcess.getId());
		instance.addFlowElement(newSubProcess);
		newSubProcess.setKey(key);
	}
	
	/**
	 * Resets an instance that is still in its original transitional status. PUBLISHING becomes
	 * COMPLETED_SUCCESS. CANCELING becomes CANCELLED, and its tasks and direct sub-flows become
	 * CANCELLED as well. RUNNING becomes UNKNOWN, and its tasks and sub-flows become UNKNOWN. Any
	 * other status also becomes UNKNOWN. If the status has already changed since, the instance is
	 * left alone.
	 */
	private void resetJobFlowInstanceStatus(JobFlowInstance instance, JobFlowStatus originalStatus) {
		if (instance == null || originalStatus == JobFlowStatus.UNKNOWN) {
			return;
		}
		if (instance.getStatus() != originalStatus) {
			return;
		}
		ExecutionStatus newTaskStatus = ExecutionStatus.UNKNOWN;
		JobFlowStatus newJobFlowStatus = JobFlowStatus.UNKNOWN;
		if (originalStatus == JobFlowStatus.PUBLISHING) {
			newJobFlowStatus = JobFlowStatus.COMPLETED_SUCCESS;
		} else if (originalStatus == JobFlowStatus.CANCELING) {
			newTaskStatus = ExecutionStatus.CANCELLED;
			newJobFlowStatus = JobFlowStatus.CANCELLED;
		}
		instance.setStatus(newJobFlowStatus);
		if (originalStatus == JobFlowStatus.RUNNING ||
				originalStatus == JobFlowStatus.CANCELING) {
			List<JobFlowTask> tasks = instance.getAllTasks();
			for(JobFlowTask task : tasks) {
				task.setExecutionStatus(newTaskStatus);
			}
			List<SubFlowInstance> subFlows = instance.getSubFlowInstances();
			for(SubFlowInstance subFlow : subFlows) {
				subFlow.setExecutionStatus(newTaskStatus);
			}
		}
		Logger.debug("Reset jobflow instance " + instance.getName() + 
				" from " + originalStatus + " to " + newJobFlowStatus);
	}
	
	/**
	 * Saves the jobflow instance through the data access service.
	 * @return key returned by the data access service, or 0 when there is none
	 */
	long saveJobFlowInstance(JobFlowInstance instance) {
		if (_dataAccessService == null) {
			Logger.warn("Data access service is null. Cannot save instance !");
			return 0;
		}
		
		return _dataAccessService.saveJobFlowInstance(instance);
	}

	private void saveJobFlowStatus(JobFlowInstance instance) {
		validate(instance, JobFlowInstance.class);
		if (_dataAccessService == null) {
			Logger.warn("Data access service is null. Cannot save instance !");
			return;
		}
		_dataAccessService.saveJobFlowStatus(instance);
	}
	
	
	/**
	 * Saves only the given status of the jobflow instance.
	 */
	private void saveJobFlowStatusOnly(JobFlowInstance instance, JobFlowStatus status) {
		validate(instance, JobFlowInstance.class);
		if (_dataAccessService == null) {
			Logger.warn("Data access service is null. Cannot save instance !");
			return;
		}
		_dataAccessService.saveJobFlowStatus(instance.getKey() ,status);
	}

	private void updateJobFlowInstanceStatus(JobFlowInstance instance,
			JobFlowStatus status, boolean save) {
		validate(instance, JobFlowInstance.class);
		instance.setStatus(status);
		// The cached instance is updated before the optional database write, so readers see the
		// new status even when save is false.
		doPutJobFlowInstance(instance, true);
		if (save) {
			saveJobFlowStatus(instance);
		}			
	}
}
