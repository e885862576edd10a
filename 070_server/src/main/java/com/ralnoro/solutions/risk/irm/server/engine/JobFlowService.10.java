package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.ComputationServerManager;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.ExecutionStatus;
import com.ralnoro.solutions.risk.irm.server.cache.EntityCache;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.core.KeyGeneratorService;
import com.ralnoro.solutions.risk.irm.server.core.publish.Subscriber;
import com.ralnoro.solutions.risk.irm.server.core.publish.SubscriberEvent;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.membership.UserManager;
import com.ralnoro.solutions.risk.irm.server.model.ConfigDataDefinition;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.model.Message;
import com.ralnoro.solutions.risk.irm.server.model.SubFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.SubProcessData;
import com.ralnoro.solutions.risk.irm.server.persistence.JobFlowDataAccessService;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowInstanceInfo;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JobFlowService extends ComputationServiceBase implements Startup, PauseResume, JobFlowStatusSubscriber,
		Subscriber {

	private static final Logger Logger = LogManager.getLogger(JobFlowService.class);

	/**
	 * Instance of the job flow data access service
	 */
	private JobFlowDataAccessService _dataAccessService;

	/**
	 * Cache of job flow instances keyed by instance key
	 */
	private EntityCache<Long, JobFlowInstance> _instancesCache = null;

	/**
	 * Cache of the resolved lib refs used when resolving job flow data librefs.
	 */
	private ConcurrentHashMap<String, String> resolvedLibRefs = new ConcurrentHashMap<String, String>();

	/**
	 * This method will update the status of a task within a job instance. It
	 * will also save the job flow status if requested.
	 *
	 * @param instance The job flow instance
	 * @param taskKey The task key
	 * @param status The new status of the task
	 * @param save Whether to save the job flow status
	 */
	private void updateTaskStatus(JobFlowInstance instance, long taskKey, ExecutionStatus status, boolean save) {

		validate(instance, JobFlowInstance.class);

		JobFlowTask task = null;
		List<JobFlowTask> list = instance.getAllTasks();
		for (JobFlowTask item : list) {
			// No break, so if several tasks share the key the last one in the list wins.
			if (item != null && item.getKey() == taskKey)
				task = item;
		}

		// A missing task is logged first; validate then rejects the null task before any status is
		// set.
		if (task == null)
			Logger.error("Cannot find task " + taskKey + " in " + instance);

		validate(task, JobFlowTask.class);

		task.setExecutionStatus(status);
		// The instance is re-put in the cache even when it is already there, so the change is
		// visible through the cache.
		doPutJobFlowInstance(instance, true);

		if (save)
			saveJobFlowStatus(instance);
	}

	/**
	 * This method will update the status of a subflow within a job instance. It
	 * will also save the job flow status if requested.
	 *
	 * @param instance The job flow instance
	 * @param subFlowKey The subflow instance key
	 * @param status The new status of the subflow
	 * @param save Whether to save the job flow status
	 */
	private void updateSubFlowStatus(JobFlowInstance instance, long subFlowKey, JobFlowStatus status, boolean save) {

		validate(instance, JobFlowInstance.class);

		JobFlowInstance subFlow = null;
		List<SubFlowInstance> list = instance.getAllSubFlowInstances();
		for (SubFlowInstance item : list) {
			if (item != null && item.getInstance() != null && item.getInstance().getKey() == subFlowKey) {
				subFlow = item.getInstance();
				break;
			}
		}

		// Logged before validate rejects the null subflow, so the log names the subflow key and
		// parent.
		if (subFlow == null)
			Logger.error("Cannot find subflow " + subFlowKey + " in " + instance);

		validate(subFlow, JobFlowInstance.class);
		subFlow.setStatus(status);
		// The parent instance, not the subflow, is re-put and saved, since the subflow's status is
		// stored as part of its parent.
		doPutJobFlowInstance(instance, true);

		if (save)
			saveJobFlowStatus(instance);
	}

	/**
	 * This method will response with a job flow instance given a key. It will
	 * return null if the instance with the given key cannot be found.
	 *
	 * It will also resolve any hidden libref and read-only intelligence server
	 * inputs to their actual values;
	 *
	 * @param instanceKey The instance key
	 * @return The job flow instance
	 */
	private JobFlowInstance loadJobFlowInstance(long instanceKey) {

		// Returns null without loading, the same result as a missing instance.
		if (_dataAccessService == null) {
			Logger.warn("Data access service is null. Cannot save instance !");
			return null;
		}

		// sets the library and SAS inputs properly
		JobFlowInstance instance = _dataAccessService.loadJobFlowInstance(instanceKey);
		if (instance != null) {

			FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();

			// replace the value of any inputs which reference the temp lib, note- this
			// call is done prior to the resolveJobFlowDataLibrefs() below
			fileService.resolveJobFlowDataTempLib(instance);

			// replace the value of any inputs or outputs which reference a library
			fileService.resolveJobFlowDataLibrefs(instance, resolvedLibRefs);

			// update any intelligence server inputs which are read-only
			updateJobFlowInstanceReadOnlyInputs(instance, false);

			// replace the ext url with the actual endpoint address if necessary
			resolveNodeDataExtUrl(instance);
		}

		return instance;
	}

	/**
	 * This method will remove a job flow instance from the database.
	 *
	 * @param instance The job flow instance
	 */
	private void deleteJobFlowInstanceDB(JobFlowInstance instance) {

		if (_dataAccessService == null) {
			Logger.warn("Data access service is null. Cannot remove instance from database !");
			return;
		}

		_dataAccessService.deleteJobFlowInstance(instance);
	}

	/**
	 * This method will load the instance cache with the given top level job flow
	 * instances. Instances already in the cache are not replaced.
	 *
	 * @return The job flow instances in the cache
	 */
	private Collection<JobFlowInstance> loadJobFlowInstancesCache(List<JobFlowInstance> list) {
		// The cache lock is held while adding and while taking the snapshot, so the returned
		// collection reflects this load without concurrent changes.
		try {
			lockJobFlowInstances();
			int n = 0;
			if (list != null)
				for (JobFlowInstance instance : list)
					if (!instance.isSubFlow() && doPutJobFlowInstance(instance, false))
						n++;

			Logger.debug("Added " + n + " jobflow instances to the cache.");
			return getJobFlowInstances();
		} finally {
			unlockJobFlowInstances();
		}
	}

	/**
	 * This method will reset any job flow instances that were running before the
	 * server started to an incomplete state.
	 */
	private void resetJobFlowInstancesStatus(List<JobFlowInstance> list) {

		if (_dataAccessService == null) {
			Logger.warn("Data access service is null. Cannot reset running status 1 !");
			return;
		}

		ComputationServerManager serverManager = ComputationServerManager.getInstance();
		try {
			serverManager.lockServers();

			int n = serverManager.getServerCount();
			// Running statuses are reset only when this is the single computation server; with
			// more servers, flows marked running may belong to another server.
			if (n == 1) {

				// reset the status of the job flows in the database
				if (_dataAccessService != null)
					_dataAccessService.resetJobFlowsStatus();
				else
					Logger.warn("Data access service is null. Cannot reset running status 2 !");

				// RUNNING is passed as the status to reset for each cached instance after the
				// database rows have been reset.
				if (list != null)
					for (JobFlowInstance instance : list) {
						resetJobFlowInstanceStatus(instance, JobFlowStatus.RUNNING);
					}
			}

		} finally {
			serverManager.unlockServers();
		}
	}

	/**
	 * This method will test if a given instance or subflow instance can be
	 * published by the user given a user id. It will throw an exception if the
	 * user does not have access.
	 */
	private void canPublishJobFlowInstance(JobFlowInstance instance, String userId) throws GenericServerException {

		validate(instance, JobFlowInstance.class);

		UserInfo info = UserManager.getInstance().getUser(userId);
		validate(info, UserInfo.class);

		String entityId = instance.getEntityId();

		BusinessEntityService entityService = ComputationServerEngine.getInstance().getEntityService();
		// A null result from hasEntityAccess means no access to the entity and raises error 102.
		boolean ok = entityService.hasEntityAccess(userId, entityId) != null;
		if (!ok) {
			String message = getServerMessage("irm.server.error.jobflowInstanceAccessDeniedEntity.fmt.txt", entityId);
			throw new GenericServerException(102, message);
		}

		ok = entityService.hasEntityAccessPublish(userId, entityId, instance.getEntityRoleId());
		if (!ok) {
			Message message = getApiErrorMessage(106, entityId);
			throw new GenericServerException(message.getKey(), message.getValue());
		}
	}

	/**
	 * This method will test if a given instance or subflow instance can be
	 * 'deleted/undoPublished' by the user given a user id. It will throw an
	 * exception if the user does not have access.
	 */
	private void canDeletePublishedJobFlowInstance(JobFlowInstance instance, String userId)
			throws GenericServerException {

		validate(instance, JobFlowInstance.class);

		// Delete/undo-publish requires publish rights first, then delete rights on the entity
		// role.
		canPublishJobFlowInstance(instance, userId);

		UserInfo info = UserManager.getInstance().getUser(userId);
		validate(info, UserInfo.class);

		String entityId = instance.getEntityId();

		BusinessEntityService entityService = ComputationServerEngine.getInstance().getEntityService();
		boolean ok = entityService.hasEntityAccessDelete(userId, entityId, instance.getEntityRoleId());
		if (!ok) {
			Message message = getApiErrorMessage(109, entityId);
			throw new GenericServerException(message.getKey(), message.getValue());
		}
	}

	/**
	 * This method will load the stored instance and task keys into the key
	 * generator.
	 */
	private void updateKeysCache() {

		// The stored keys are handed to the key generator under each class's simple name, which is
		// the name keys are generated under.
		List<Long> instanceKeys = _dataAccessService.loadInstanceKeys();
		List<Long> taskKeys = _dataAccessService.loadTaskKeys();
		KeyGeneratorService.getInstance().loadKeys(JobFlowInstance.class.getSimpleName(), instanceKeys);
		KeyGeneratorService.getInstance().loadKeys(JobFlowTask.class.getSimpleName(), taskKeys);
	}

	/**
	 * This method will get a job flow instance from the cache given a key. It
	 * will return null if the instance was not found.
	 *
	 * Note: This method does not add a job flow instance to the cache.
	 *
	 * @return A job flow instance or null
	 */
	private JobFlowInstance doGetJobFlowInstance(long instanceKey) {
		return _instancesCache.get(instanceKey);
	}

	/**
	 * This method will add a job flow instance and its subflow instances to the
	 * cache.
	 *
	 * @param instance A job flow instance
	 * @return False if the instance is null, true otherwise
	 */
	@Deprecated
	public boolean addJobFlowInstanceToCache(JobFlowInstance instance) {

		if (instance == null)
			return false;

		Logger.debug("Forcing an update of the instance cache: " + instance);

		List<SubFlowInstance> items = instance.getAllSubFlowInstances();
		for (SubFlowInstance item : items)
			doPutJobFlowInstance(item.getInstance(), true);

		doPutJobFlowInstance(instance, true);
		return true;
	}

	/**
	 * This method will add a job flow instance to the cache.
	 *
	 * @param instance A job flow instance
	 * @param updateIfExists True to replace an instance already in the cache
	 * @return True if the instance was added or updated, false otherwise
	 */
	private boolean doPutJobFlowInstance(JobFlowInstance instance, boolean updateIfExists) {

		boolean ok = false;
		// Callers must pass a non-null instance; a null one fails here on getKey().
		if (_instancesCache.containsKey(instance.getKey())) {
			if (!updateIfExists)
				Logger.info("Ignoring request to add job flow instance " + instance.getKey() + " (already in cache) !");
			else {
				_instancesCache.put(instance.getKey(), instance);
				Logger.info("Updated job flow instance " + instance.getKey() + " in the cache.");
				ok = true;
			}
		} else {
			_instancesCache.put(instance.getKey(), instance);
			Logger.info("Added job flow instance " + instance.getKey() + " to the cache.");
			ok = true;
		}

		return ok;
	}

	/**
	 * This method will remove a job flow instance from the cache.
	 *
	 * @param instanceKey The instance key
	 * @return The removed job flow instance or null
	 */
	private JobFlowInstance doRemoveJobFlowInstance(long instanceKey) {

		JobFlowInstance value = _instancesCache.remove(instanceKey);

		Logger.info("Removed job flow instance " + instanceKey + " from the cache: " + value);
		return value;
	}

	/**
	 * This method will respond a job flow instance. It will return null if the
	 * instance was not found.
	 *
	 * Note: If the definition is requested and not loaded, the instance is
	 * reloaded and put in the cache along with its subflow instances.
	 *
	 * @param instanceKey The instance key
	 * @param loadDefinition True if the job flow instance definition needs to be
	 * loaded
	 * @return A job flow instance or null
	 */
	private JobFlowInstance getJobFlowInstance(long instanceKey, boolean loadDefinition) {

		JobFlowInstance instance = doGetJobFlowInstance(instanceKey);
		if (instance == null) {
			Logger.debug("S1590046 - getJobFlowInstance() -- instance is null -- " + instanceKey);
			return null;
		}

		long key = instance.getKey();
		try {
			lockJobFlowInstance(key);
			// The definition is reloaded only when asked for and not yet loaded; the reloaded
			// object replaces the cached one, and its subflows are re-cached so lookups by subflow
			// key return the new objects.
			if (loadDefinition && !instance.isJobFlowDefinitionLoaded()) {
				String name = instance.getName();
				instance = loadJobFlowInstance(instanceKey);
				// A cached instance that can no longer be loaded is dropped from the cache before
				// the error is raised, so later lookups return null instead of a stale entry.
				if (instance == null) {
					doRemoveJobFlowInstance(instanceKey);
					String message = "Cannot load jobflow instance " + name + " from the database (" + instanceKey
							+ ") !";
					throw new RuntimeException(message);
				}
				doPutJobFlowInstance(instance, true);

				List<SubFlowInstance> subFlows = instance.getAllSubFlowInstances();
				for (SubFlowInstance subFlow : subFlows) {
					JobFlowInstance subInstance = subFlow.getInstance();
					doPutJobFlowInstance(subInstance, true);
				}
			}
		} finally {
			// The lock uses the key read from the cached object before reloading, so it always
			// matches the one taken above.
			unlockJobFlowInstance(key);
		}

		return instance;
	}

	/**
	 * This method will evict job flow instances from the cache limiting the number
	 * of job flow instances in it to the specified number.
	 *
	 * Only top level job flow instances are considered. Any job flow instances
	 * that are running, publishing, canceling or pending are not evicted.
	 *
	 * To evict job flow instances, the job flow instance definition is unloaded
	 * from memory.
	 *
	 * @param maxNoInstances The number of instances to keep in the cache
	 * @return The number of job flow instances that were evicted
	 */
	private int doResetJobFlowInstances(int maxNoInstances) {

		if (maxNoInstances < 0)
			return 0;

		int n = 0;
		List<JobFlowInstance> list = new ArrayList<JobFlowInstance>();

		// get only top level instances in the cache with a loaded definition
		Collection<JobFlowInstance> instances = _instancesCache.values();
		Iterator<JobFlowInstance> i = instances.iterator();
		while (i.hasNext()) {
			JobFlowInstance instance = i.next();
			if (!instance.isSubFlow() && instance.isJobFlowDefinitionLoaded())
				list.add(instance);
		}

		int count = list.size();
		// Number of instances over the limit, e.g. 12 loaded top-level instances with a limit of
		// 10 gives a delta of 2; the loop then walks the sorted list until 2 resets succeed,
		// skipping busy ones rather than stopping at them.
		int delta = count - maxNoInstances;
		if (delta <= 0) {
			Logger.trace("No jobflow instances were removed from the cache [" + count + ":" + maxNoInstances + "]");
		} else {
			// sort the job flow instances in ascending order of last run date
			// so the least recently run instances are removed first
			Collections.sort(list, JobFlowInstanceComparator.LAST_RUN_DATE_EX_ASC);

			for (JobFlowInstance instance : list) {
				// Instances whose reset returns null (busy status) do not count, so later, more
				// recently run instances may be evicted in their place.
				if (n < delta) {
					long instanceKey = 0;
					try {
						if (instance != null)
							instanceKey = instance.getKey();
						// The key defaults to 0 so the warning can still be logged when the list
						// holds a null entry; resetJobFlowInstance returns null for a null
						// instance, so no eviction is counted.
						if (resetJobFlowInstance(instance) != null) {
							Thread.yield();
							n++;
						}
					} catch (Throwable t) {
						Logger.warn("Cannot reset job flow instance: " + instanceKey, t);
					}
				}
			}
		}

		return n;
	}

	/**
	 * This method will unload the job flow instance definition provided it is
	 * loaded.
	 *
	 * @param instance A job flow instance
	 * @return A reference to the job flow instance that was reset
	 */
	private JobFlowInstance resetJobFlowInstance(JobFlowInstance instance) {

		if (instance != null && instance.isJobFlowDefinitionLoaded())
			try {
				long instanceKey = instance.getKey();
				lockJobFlowInstance(instanceKey);
				// The per-key lock and the monitor on the instance are both held while the status
				// is checked and the definition unloaded, so the status cannot change between the
				// check and the reset.
				synchronized (instance) {
					// check whether the instance can be reset or not

					JobFlowStatus status = instance.getStatus();
					// Instances that are active or waiting keep their definition loaded; the
					// caller sees null and does not count them as evicted.
					if (status == JobFlowStatus.RUNNING || status == JobFlowStatus.PUBLISHING
							|| status == JobFlowStatus.CANCELING || status == JobFlowStatus.PENDING) {

						Logger.debug("Did not reset " + instance + " status of " + status);
						return null;
					}

					// reset the subflow instances and remove them from the cache
					Collection<SubFlowInstance> subFlows = instance.getSubFlowInstances();
					Iterator<SubFlowInstance> i = subFlows.iterator();
					while (i.hasNext()) {
						SubFlowInstance subFlow = i.next();
						if (subFlow != null) {
							JobFlowInstance subInstance = subFlow.getInstance();
							if (subInstance != null) {
								// Subflows are reset depth first and removed from the cache, and
								// the entry is removed from the parent's collection through the
								// iterator so the loop stays valid.
								resetJobFlowInstance(subInstance);
								doRemoveJobFlowInstance(subInstance.getKey());
							}
							i.remove();
						}
					}

					// reset the job flow
					instance.reset();
					instance.setJobFlowDefinitionLoaded(false);

					Logger.debug("Reset job flow instance: " + instanceKey);

					// update the cache with any changes to the job flow instance
					if (_instancesCache.containsKey(instanceKey))
						doPutJobFlowInstance(instance, true);
				}

				// send an event to any subscribers that the job flow instance was
				// evicted
				SubscriberEvent event = new SubscriberEvent(
						ComputationServerEngine.getInstance().getPublisher(), "JOBFLOW_EVICTED",
						Long.toString(instanceKey));

				// Subscribers are notified after the monitor is released but while the key lock is
				// still held.
				event.setProperty("isSubFlow", Boolean.toString(instance.isSubFlow()));
				ComputationServerEngine.getInstance().getPublisher().notifySubscribers(event);

				return instance;
			} finally {
				// Unlocks by the instance's own key; the matching lock was taken with the same key
				// above.
				unlockJobFlowInstance(instance.getKey());
			}
		else
			return null;
	}

	/**
	 * This method will provide a lock on the job flow instance cache ensuring that
	 * no modifications are made while traversing the collection.
	 */
	private void lockJobFlowInstances() {
		_instancesCache.lockCache();
		Logger.debug("Locked job flow instances.");
	}

	/**
	 * This method will release the lock on the job flow instance cache.
	 */
	private void unlockJobFlowInstances() {
		_instancesCache.unlockCache();
		Logger.debug("Unlocked job flow instances.");
	}

	/**
	 * This method will extract a job flow definition id from a job flow instance
	 * object. This method will return null if the instance object is null.
	 *
	 * @param instance A job flow instance object
	 * @return The job flow definition id or null.
	 */
	private String extractJobFlowDefinitionId(JobFlowInstance instance) {

		if (instance == null)
			return null;

		// The id has the form area::category::basename, with the category and base name in lower
		// case, e.g. a file "Flows/Credit.xml" in area "FA1" with category "Risk" gives
		// "FA1::risk::credit". An empty category leaves "FA1::::credit".
		String baseName = FilenameUtils.getBaseName(instance.getJobFlowDefinitionFile());

		String categoryId = "";
		if (StringUtils.isNotEmpty(instance.getCategoryId())) {
			categoryId = instance.getCategoryId().toLowerCase();
		}

		return instance.getFederatedAreaId() + "::" + categoryId + "::" + baseName.toLowerCase();
	}

	/**
	 * This method will validate a list of inputs. It will throw an exception if
	 * any input part in the list is not valid.
	 *
	 * @return None
	 */
	private void validateConfigInputs(List<ConfigDataDefinition> configInputs, String instanceName) {

		if (configInputs == null) {
			return;
		}

		// Throws error 115 for a missing name, or 116 for a missing path, on the first input that
		// fails; a null list passes.
		for (ConfigDataDefinition input : configInputs) {

			if (StringUtils.isEmpty(input.getName())) {
				Message message = getApiErrorMessage(115, instanceName);
				throw new GenericServerException(message.getKey(), message.getValue());
			}
			if (StringUtils.isEmpty(input.getPath())) {
				Message message = getApiErrorMessage(116, instanceName);
				throw new GenericServerException(message.getKey(), message.getValue());
			}
		}
	}

	/**
	 * This method will check is the user's personal federated area artifacts are
	 * used in the given instance.
	 *
	 * @param instance the given jobflow instance.
	 * @return true if the instance is used in the user's personal FEDERATE area.
	 */
	private boolean isInUserFederatedArea(JobFlowInstance instance) {
		if (instance == null)
			return false;

		FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		FederatedArea fa = fileService.getUserFederatedArea(false);
		if (fa == null) {
			Logger.warn("Cannot find user federated area !");
			return false;
		}

		String faId = fa.getId();
		// Ids are compared in upper case so the area match ignores case.
		Set<String> personalFAIdsUpperCase = new HashSet<String>(1);
		personalFAIdsUpperCase.add(faId.toUpperCase());
		boolean hasPersonalFAArtifacts = hasPersonalFAArtifacts(personalFAIdsUpperCase, instance);
		return hasPersonalFAArtifacts;
	}

	/**
	 * This method will check if the given personal FA artifacts(operate against the
	 * upper case of their fa_id.) are used in the instance, including the tasks,
	 * task data, subflow inputs and outputs.
	 *
	 * @param personalFAIdsUpperCase the fa_id of the given personal FA artifacts.
	 * @param instance the jobflow instance that is being checked.
	 * @return true if the given personal FA artifacts are used in the instance.
	 */
	private boolean hasPersonalFAArtifacts(Set<String> personalFAIdsUpperCase, JobFlowInstance instance) {
		// Checks, in order, the instance's own area, then each task and its input and output data,
		// then each subflow and its inputs and outputs; the first match ends the search.
		if (containInFASet(personalFAIdsUpperCase, instance.getFederatedAreaId())) {
			Logger.debug(instance + " is in fa." + personalFAIdsUpperCase + "!");
			return true;
		}

		boolean in = false;
		List<JobFlowTask> tasks = instance.getAllTasks();
		for (JobFlowTask task : tasks) {
			if (containInFASet(personalFAIdsUpperCase, task.getFederatedAreaId())) {
				Logger.debug(instance + " task is in " + personalFAIdsUpperCase + ": fa." + task.getName());
				in = true;
				break;
			}
			Set<TaskData> items = task.getInputData();
			for (TaskData item : items) {
				if (containInFASet(personalFAIdsUpperCase, item.getFederatedAreaId())) {
					Logger.debug(instance + " task input is in " + personalFAIdsUpperCase + ": fa." + item.getName());
					in = true;
					break;
				}
			}
			if (in)
				break;
			items = task.getOutputData();
			for (TaskData item : items) {
				if (containInFASet(personalFAIdsUpperCase, item.getFederatedAreaId())) {
					Logger.debug(instance + " task output is in " + personalFAIdsUpperCase + ": fa." + item.getName());
					in = true;
					break;
				}
			}
			if (in)
				break;
		}

		// A match found among the tasks still runs this loop; it stops at the first subflow match,
		// and with no further match the earlier true is returned at the end.
		List<SubFlowInstance> subFlows = instance.getAllSubFlowInstances();
		for (SubFlowInstance subFlow : subFlows) {
			// A subflow without a loaded instance is still checked through its input and output
			// data.
			if (subFlow.getInstance() != null && containInFASet(personalFAIdsUpperCase, subFlow.getInstance().getFederatedAreaId())) {
				Logger.debug(instance + " subflow is in " + personalFAIdsUpperCase + ": fa." + subFlow.getName());
				in = true;
				break;
			}

			Set<SubProcessData> input = subFlow.getInputData();
			for (SubProcessData item : input) {
				if (containInFASet(personalFAIdsUpperCase, item.getFederatedAreaId())) {
					Logger.debug(instance + " subflow input is in " + personalFAIdsUpperCase + ": fa." + subFlow.getName());
					in = true;
					break;
				}
			}
			if (in)
				return in;

			Set<SubProcessData> output = subFlow.getOutputData();
			for (SubProcessData item : output) {
				if (containInFASet(personalFAIdsUpperCase, item.getFederatedAreaId())) {
					Logger.debug(instance + " subflow output is in " + personalFAIdsUpperCase + ": fa." + subFlow.getName());
					in = true;
					break;
				}
			}
			if (in)
				return in;
		}
		return in;
	}

	private boolean containInFASet(Set<String> personalFAIdsUpperCase, String faId) {
		// A null area id never matches.
		if (faId == null)
			return false;

		return personalFAIdsUpperCase.contains(faId.toUpperCase());
	}

	/**
	 * Falls back to the given instance when the root key is not in the cache.
	 */
	public static JobFlowInstance getRootInstance(JobFlowInstance instance) {
		// lookup the root instance in the cache, but if not found, use the
		// instance passed in
		JobFlowInstance root = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(instance.getRootProcessKey());
		if (null == root) {
			root = instance;
		}
		return root;
	}

	/**
	 * This method will provide the number of job flow instances that have the
	 * owner and name given in the instance information record, ignoring case.
	 *
	 * @param instanceInfo The instance information record
	 *
	 * @return The number of matching job flow instances found.
	 */
	private int instanceNameExists(JobFlowInstanceInfo instanceInfo) {

		Collection<JobFlowInstance> instances = getJobFlowInstances();

		String owner = instanceInfo.getCreatedBy();
		String instanceName = instanceInfo.getName();
		int count = 0;

		// With no owner or name the count is 0, so such a record is never treated as a duplicate.
		if (owner == null || instanceName == null)
			return count;

		// Counts every cached instance with the same owner and name ignoring case; the result is a
		// count, not a yes/no.
		for (JobFlowInstance instance : instances)
			if (owner.equalsIgnoreCase(instance.getCreatedBy()))
				if (instanceName.equalsIgnoreCase(instance.getName()))
					count++;

		return count;
	}
}
