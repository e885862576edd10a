package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.ComputationServerManager;
import com.ralnoro.solutions.risk.irm.server.cache.EntityCache;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.core.publish.Subscriber;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.membership.UserManager;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowCategory;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowDefinitionLock;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.geode.distributed.LeaseExpiredException;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JobFlowService extends ComputationServiceBase implements Startup, PauseResume, JobFlowStatusSubscriber,
        Subscriber {
	private static final Logger Logger = LogManager.getLogger(JobFlowService.class);
	
	private JobFlowDataAccessService _dataAccessService;

	private JobFlowDefinitionManager _jobFlowDefinitionManager; 
	
	private EntityCache<Long, JobFlowInstance> _instancesCache = null;	

	class SortInstancebyFederatedArea implements Comparator<JobFlowInstance> {
		public int compare(JobFlowInstance i1, JobFlowInstance i2) {
			String fa1 = i1.getFederatedAreaId();
			String fa2 = i2.getFederatedAreaId();
			
			if (fa1 == null) fa1 = "";
			if (fa2 == null) fa2 = "";
			
			// fa2 is compared against fa1, so this sorts in descending order of federated area id.
			// Instances with no area (null becomes "") sort last.
			return fa2.compareTo(fa1);
		}
	}
	
	public static void PrintInstance(JobFlowInstance instance, String message) {
		// The method returns before doing any work unless debug logging is on, so the walk over
		// subflows and tasks costs nothing in production.
		if (!Logger.isDebugEnabled()) return;
		Logger.debug("Printing instance -- " + message + " -- " + instance);
		
		if (instance == null) return;
		
		List<SubFlowInstance> subflows = instance.getAllSubFlowInstances();
		int n = 0;
		for (SubFlowInstance subflow : subflows) {
			Logger.debug(" > Subflow[" + subflow.getKey() + "," + subflow.getProcessKey() + "] - " + subflow.getName());
			Set<SubProcessData> inputs = subflow.getInputData();
			Set<SubProcessData> outputs = subflow.getOutputData();

			for (SubProcessData input : inputs) {
				String value = "  ~[" + input.getKey() + "," + input.getProcessKey() + "] " + input.getName() + " --path= " + input.getPath();
				if (input.isModified()) {
					value += " --> MODIFIED";
				}				
				
				Logger.debug(value);
			}
			
			for (SubProcessData output : outputs) {
				Logger.debug("  -[" + output.getKey() + "," + output.getProcessKey() + "] " + output.getName() + " --path= " + output.getPath());
			}
			
			Logger.debug(" > Subflow[" + subflow.getKey() + "]");
			n++;
		}

		if (n == 0) {
			Logger.debug(" > Subflows: NONE !");
		}
		
		List<JobFlowTask> tasks = instance.getAllTasks();
		for (JobFlowTask task : tasks) {
			Logger.debug(" > Task[" + task.getKey() + "," + task.getProcessKey() + "] - " + task.getName());
			Set<TaskData> inputs = task.getInputData();
			Set<TaskData> outputs = task.getOutputData();
			
			for (TaskData input : inputs) {
				String value = "  ~[" + input.getKey() + "," + input.getProcessKey() + "] " + input.getName() + " --path= " + input.getPath();
				if (input.isModified()) {
					value += " --> MODIFIED";
				}
				
				Logger.debug(value);
			}
			
			for (TaskData output : outputs) {
				Logger.debug("  -[" + output.getKey() + "," + output.getProcessKey() + "] " + output.getName() + " --path= " + output.getPath());
			}
			
			Logger.debug(" > Task[" + task.getKey() + "]");
		}

		Logger.debug("Done printing instance (" + message + ") - " + instance);
	}
	
	public List<JobFlowInstanceInfo> getJobFlowInstancesInfo(long entityKey, String definitionId, String userId, Locale locale) {
		List<JobFlowInstanceInfo> list = new ArrayList<JobFlowInstanceInfo>();
		
		boolean hasChangeOwnerCapability = false;
		Set<String> personalFAIdsUppercase = null;
		UserInfo userInfo = UserManager.getInstance().getUser(userId);
		if (userInfo != null) {
			hasChangeOwnerCapability = userInfo.hasCapability("IRM Change Ownership of Job Flow Instances");
			
			FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
			personalFAIdsUppercase = fileService.getUserIdSetWithFederatedAreaUppercase();
			// The caller's own personal area is taken out of the set. Their own instances are then
			// never skipped by the change-owner filter below.
			personalFAIdsUppercase.remove(userInfo.getUsername().toUpperCase());
		}
		
		for (JobFlowInstance instance : getJobFlowInstances()) {
			if (instance.isSubFlow()) continue;
			if (instance.isDefaultInstance()) continue;
			// Users who can change ownership skip instances holding artifacts from other users'
			// personal areas. Users without the capability go through the normal access check
			// only.
			if (hasChangeOwnerCapability && hasPersonalFAArtifacts(personalFAIdsUppercase, instance)) continue;
			
			if (!this.isAccessibleBy(instance, userId)) continue;
			
			String id = instance.getJobFlowDefinitionId();
			JobFlowInstanceInfo info = null;
			
			// An entityKey of 0 means any entity. A definitionId that is empty or "0" means any
			// definition.
			if (entityKey == 0) {
				if (StringUtils.isEmpty(definitionId) || definitionId.equalsIgnoreCase("0")) {
					info = new JobFlowInstanceInfo();
					info.copyFrom(instance);
					list.add(info);
				} else if (id.equalsIgnoreCase(definitionId)) {
					info = new JobFlowInstanceInfo();
					info.copyFrom(instance);
					list.add(info);
				}
			} else if (entityKey == instance.getEntityKey()) {				
				if (StringUtils.isEmpty(definitionId) || definitionId.equalsIgnoreCase("0")) {
					info = new JobFlowInstanceInfo();
					info.copyFrom(instance);
					list.add(info);
				} else if (id.equalsIgnoreCase(definitionId)) {
					info = new JobFlowInstanceInfo();
					info.copyFrom(instance);
					list.add(info);
				}
			}
			
			if (info != null) {
				String name = instance.getJobFlowDefinitionFile();
				if (StringUtils.isNotEmpty(name)) {
					info.setJobFlowDefinitionName(FilenameUtils.getBaseName(name));
				}
			}
		}
		
		Iterator<JobFlowInstanceInfo> i = list.iterator();
		while (i.hasNext()) {
			JobFlowInstanceInfo info = i.next();
			info = updateJobFlowDefinitionName(info, locale);
			info = updateUserActions(info, userId);

			String federatedAreaId = info.getFederatedAreaId();
			String id = info.getJobFlowDefinitionId();
			// An info whose definition id does not start with its federated area id gets a
			// recomputed id. The definitionId parameter is reused to hold it and is not read
			// again.
			if (!StringUtils.startsWithIgnoreCase(id, federatedAreaId)) {
				definitionId = _jobFlowDefinitionManager.extractJobFlowDefinitionId(info);
				info.setJobFlowDefinitionId(definitionId);
				
				Logger.warn("Updating instance info " + info.getName() + " [" + info.getKey() + "] with computed JobFlowDefinitionId: old= " + id + " -- new= " + definitionId);
			}
		}
		
		return list;
	}
	
	public List<JobFlowInstanceInfo> findJobFlowInstances(String instanceNameRegex) {
		// An empty or null filter is rejected. A regex that does not compile throws from
		// Pattern.compile.
		if (!StringUtils.isNotEmpty(instanceNameRegex)) {
			throw new RuntimeException("Invalid instance name filter !");
		}
		
		Pattern pattern = Pattern.compile(instanceNameRegex);
		List<JobFlowInstanceInfo> list = new ArrayList<JobFlowInstanceInfo>();
		Collection<JobFlowInstance> instances = getJobFlowInstances();
		for (JobFlowInstance instance : instances) {
			if (instance.isSubFlow()) continue;
			
			String name = instance.getName();
			if (StringUtils.isNotEmpty(name)) {
				Matcher matcher = pattern.matcher(name);
				// find() matches anywhere in the name, so "abc" matches "xabcx". Anchor the regex
				// with ^...$ for a whole-name match.
				if (matcher.find()) {
					JobFlowInstanceInfo info = new JobFlowInstanceInfo();
					info.copyFrom(instance);
					
					String categoryId = null;
					JobFlowCategory category = getJobFlowCategory(instance.getCategoryKey());
					if (category != null) {
						categoryId = category.getId();
					} else {
						Logger.error("Cannot find category by key: " + instance.getCategoryKey());
					}
					
					// The category id stays null, and is still returned, when the category key
					// cannot be resolved.
					info.setCategoryId(categoryId);
					list.add(info);
				}
			}
		}
		
		return list;
	}
	
	public JobFlowInstanceInfo getJobFlowInstanceInfo(long instanceKey, boolean loadDefinition) {
		return getJobFlowInstanceInfo(instanceKey, loadDefinition, null, null);
	}

	public JobFlowInstanceInfo getJobFlowInstanceInfo(long instanceKey, boolean loadDefinition, String userId, Locale locale) {
		JobFlowInstanceInfo info = new JobFlowInstanceInfo();
		// The info is returned empty rather than null when the instance is not found, so callers
		// cannot rely on a null check.
		JobFlowInstance instance = getJobFlowInstance(instanceKey, loadDefinition);
		if (instance != null) {
			info.copyFrom(instance);
			info = updateJobFlowDefinitionName(info, locale);
			updateUserActions(info, userId);
		}
		
		return info;
	}

	public JobFlowInstance getJobFlowInstanceEx(long instanceKey) {
		JobFlowInstance instance = getJobFlowInstance(instanceKey);
		
		if (instance == null) {
			throw new RuntimeException("Cannot find job flow instance: " + instanceKey);
		}
		
		return instance;
	}	
	
	public JobFlowInstance getJobFlowInstance(long instanceKey, UserInfo userInfo) throws GenericServerException {
		JobFlowInstance instance = getJobFlowInstance(instanceKey);
		String userId = userInfo.getUsername();
		
		// Subflows and calls with an empty user name bypass every access check and get no
		// user-action update.
		if (instance != null && StringUtils.isNotEmpty(userId) && !instance.isSubFlow()) {
			if (instance.isPrivate()) {
				// A private instance created by someone else can be opened only by users with the
				// change-ownership capability. A private instance with no creator is open to
				// everyone.
				if (StringUtils.isNotEmpty(instance.getCreatedBy()) && !userId.equalsIgnoreCase(instance.getCreatedBy())) {
					if (!userInfo.hasCapability("IRM Change Ownership of Job Flow Instances")) {
						Message message = getApiErrorMessage(102);
						throw new GenericServerException(message.getKey(), message.getValue());
					}
				}
			} else {
				boolean hasAccess = isAccessibleBy(instance, userId);
				if (!hasAccess) {
					Message message = getApiErrorMessage(102, userId, instanceKey);
					throw new GenericServerException(message.getKey(), message.getValue());
				}
			}
			
			updateUserActions(instance, userId);
		}

		return instance;
	}	

	public JobFlowInstanceInfo getDefaultJobFlowInstanceInfo(String definitionId) {
		if (StringUtils.isEmpty(definitionId)) {
			return null;
		}

		JobFlowInstanceInfo info = null;
		JobFlowInstance instance = getDefaultJobFlowInstance(definitionId);
		if (instance != null) {
			info = new JobFlowInstanceInfo();
			info.copyFrom(instance);
		}
		
		return info;
	}
	
	public JobFlowInstance getDefaultJobFlowInstance(String definitionId) {
		JobFlowInstance instance = null;

		// With a null userId there is no access filtering. The first default instance in cache
		// iteration order is returned, or null if there is none.
		Collection<JobFlowInstance> list = getDefaultJobFlowInstances(definitionId, null);
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			JobFlowInstance item = (JobFlowInstance) iterator.next();
			
			instance = item;
			break;
		}
		
		return instance;
	}
	
	public List<JobFlowInstance> getDefaultJobFlowInstances(String definitionId, String userId) {
		/* Process
		 * Grab list of all instances
		 * If default instance and matches definition Id
		 * 			Return instance
		 */
		Logger.trace("**7613787182: definitionId: " + definitionId + " userId: " + userId);
		List<JobFlowInstance> list = new ArrayList<JobFlowInstance>();
		if (StringUtils.isEmpty(definitionId)) return list;
		
		Collection<JobFlowInstance> instanceList = getJobFlowInstances();
		Logger.trace("**7613787182: Total job flow instances: " + instanceList.size());
		
		for (JobFlowInstance item : instanceList) {
			if (item.isSubFlow()) continue;
			
			if (item.isDefaultInstance()) {
				String id = item.getJobFlowDefinitionId();
				if (StringUtils.equalsIgnoreCase(id, definitionId)) {
					// A null userId skips the access check and returns every matching default
					// instance.
					if ((userId == null) || (isAccessibleBy(item, userId))) {
						Logger.trace("**7613787182: Job Flow Instance name: " + item.getName() + " key: " + item.getKey() + " entity key: " + item.getEntityKey());
						JobFlowInstance instance = getJobFlowInstance(item.getKey());
		
						if (instance != null) {
							Logger.trace("**7613787182: Deep Fetched Job Flow Instance name: " + instance.getName() + " key: " + instance.getKey() + " entity key: " + instance.getEntityKey());
							list.add(instance);
						}
					}
				}
			}
		}
		
		return list;
	}
	
	public List<JobFlowInstance> getDefaultJobFlowInstancesV2(String definitionId, String userId) {
		Logger.trace("##7613787182: definitionId: " + definitionId + " userId: " + userId);
		List<JobFlowInstance> list = new ArrayList<JobFlowInstance>();
		if (StringUtils.isEmpty(definitionId)) return list;
		
		Collection<JobFlowInstance> instanceList = getJobFlowInstances();
		Logger.trace("##7613787182: Total job flow instances: " + instanceList.size());
		
		for (JobFlowInstance item : instanceList) {
			if (item.isSubFlow()) continue;
			
			if (item.isDefaultInstance()) {
				String id = item.getJobFlowDefinitionId();
				if (StringUtils.equalsIgnoreCase(id, definitionId)) {
					if ((userId == null) || (isAccessibleBy(item, userId))) {						
							// V2 deep-fetches only the instances with no federated area. Unlike
							// getDefaultJobFlowInstances, it keeps the shallow item when the fetch
							// fails instead of leaving it out.
							if (item.getFederatedAreaId() == null) {
								Logger.trace("##7613787182: Deep fetching Job Flow Instance name: " + item.getName() + " key: " + item.getKey() + " entity key: " + item.getEntityKey());
								JobFlowInstance instance = getJobFlowInstance(item.getKey());
								
								if (instance != null) {
									Logger.trace("##7613787182: Deep fetched Job Flow Instance name: " + instance.getName() + " key: " + instance.getKey() + " entity key: " + instance.getEntityKey());
									list.add(instance);
								}
								else {
									list.add(item);
								}
							} else {
								list.add(item);
							}	
					}
				}
			}
		}
		
		return list;
	}

	public List<JobFlowInstance> getDefaultJobFlowInstances(String federatedAreaId, String category, String fileName) {
		List<JobFlowInstance> list = new ArrayList<JobFlowInstance>();
		if (StringUtils.isEmpty(category) || StringUtils.isEmpty(fileName)) return list;
		
		Collection<JobFlowInstance> instanceList = getJobFlowInstances();
		
		for (JobFlowInstance item : instanceList) {
			if (item.isSubFlow()) continue;
			
			if (item.isDefaultInstance()) {
				String itemFederatedAreaId = item.getFederatedAreaId();
				String itemCategory = item.getCategoryId();
				String itemFileName = item.getJobFlowDefinitionFile();
				if (StringUtils.equalsIgnoreCase(itemCategory, category) && StringUtils.equalsIgnoreCase(itemFileName, fileName)) {
					if (federatedAreaId == null || StringUtils.equalsIgnoreCase(itemFederatedAreaId, federatedAreaId)) {
						// Only instances with no federated area are deep-fetched. If the fetch
						// returns null, the shallow cached item is kept, so no match is dropped.
						if (item.getFederatedAreaId() == null) {
							JobFlowInstance instance = getJobFlowInstance(item.getKey());
			
							if (instance != null) {
								list.add(instance);
							}
							else {
								list.add(item);
							}
						} else {
							list.add(item);
						}	
					}
				}
			}
		}
		
		if (!list.isEmpty()) {
			// The descending sort puts instances with a federated area ahead of the ones without.
			Collections.sort(list, new SortInstancebyFederatedArea());
		}
		
		return list;
	}	
	
	public List<JobFlowInstance> getDefaultJobFlowInstances() {
		List<JobFlowInstance> list = new ArrayList<JobFlowInstance>();
		
		for (JobFlowInstance item : getJobFlowInstances()) {
			if (item.isSubFlow()) continue;
			
			// Every non-subflow instance is deep-fetched before the default flag is checked. That
			// costs one load per instance in the cache.
			JobFlowInstance instance = getJobFlowInstance(item.getKey());
	
			if ((instance != null) && instance.isDefaultInstance()) {
				list.add(instance);
			}
		}
		
		return list;
	}		
	
	@Deprecated
	public JobFlowInstance loadJobFlowInstance_v32(long instanceKey) {
		if (_dataAccessService == null) return null;
		
		return _dataAccessService.loadJobFlowInstance_v32(instanceKey);
	}
	
	@Deprecated
	public void deleteJobFlowInstance_v32(JobFlowInstance instance) {
		if (_dataAccessService == null) return;
		
		_dataAccessService.deleteJobFlowInstance_v32(instance);
	}

	public int resetJobFlowInstances(int maxNoInstances) {
		int n = 0;
		try {
			// The servers stay locked while instances are dropped from the cache. The finally
			// block releases them even if the reset throws.
			ComputationServerManager.getInstance().lockServers();
			n = doResetJobFlowInstances(maxNoInstances);
			
			if (n > 0) {
				Logger.info("Removed " + n + " jobflow instances from the cache!");
			}
		} finally {
			ComputationServerManager.getInstance().unlockServers();
		}
		
		return n;
	}

	public JobFlowInstance getJobFlowInstance(long instanceKey) {
		return getJobFlowInstance(instanceKey, true);
	}
	
	public Collection<JobFlowInstance> getJobFlowInstances(String definitionId) {
		Collection<JobFlowInstance> instances = getJobFlowInstances();
		if (StringUtils.isEmpty(definitionId)) return instances;

		List<JobFlowInstance> list = new ArrayList<JobFlowInstance>();
		for (JobFlowInstance instance : instances) {
			String id = instance.getJobFlowDefinitionId();
			// This throws NullPointerException if a cached instance has a null definition id.
			if (id.equalsIgnoreCase(definitionId)) {
				list.add(instance);
			}
		}
		
		return list;		
	}
	
	public List<JobFlowInstance> getJobFlowInstanceByIds(List<Long> instanceKeys) {
		List<JobFlowInstance> list = new ArrayList<JobFlowInstance>();
		for (Long instanceKey : instanceKeys) {
			try {
				JobFlowInstance instance = this.getJobFlowInstance(instanceKey.longValue());
				if (instance != null) {
					list.add(instance);
				} else {
					Logger.warn("invalid instance key: " + instanceKey + " doesn't exist");
				}
			} catch (Exception e) {
				Logger.warn("instance with key: " + instanceKey + " can't be retrieved, possibly not owned");
			}
		}
		return list;
	}
	
	public JobFlowInstance getRootJobFlowInstance(long instanceKey) {
		if (instanceKey == 0L) return null;
		
		JobFlowInstance instance = getJobFlowInstance(instanceKey);
		if (instance == null) return null;
		
		// A root process key of 0 marks this instance as the root itself.
		if (instance.getRootProcessKey() == 0L) {
			return instance;
		} else { 
			return getJobFlowInstance(instance.getRootProcessKey());
		}
	}
	
	public int getSubFlowLevel(long subProcessKey, long rootProcessKey, List<SubFlowInstance> subInstances) {
		// A key of 0 means "no process", so the level is 0. That sets it apart from the root,
		// which is level 1.
		if (subProcessKey == 0L || rootProcessKey == 0L) return 0;
		if (subProcessKey == rootProcessKey) return 1;
		
		Map<Long, Integer> levelMap = new HashMap<Long, Integer>();
		// The root is seeded at level 1, so a direct child of the root comes out as 2.
		levelMap.put(rootProcessKey, 1);
		
		int level = 1;
		for (SubFlowInstance subInstance : subInstances) {
			// Only the first subflow entry whose instance key matches subProcessKey is used. If
			// none matches, the level stays at 1, the same value as for the root itself.
			if (subInstance.getInstance().getKey() != subProcessKey) continue;
			
			if (levelMap.containsKey(subInstance.getInstance().getProcessKey())) {
				level++;
			} else {
				// This recurses up through the parent's own entry until it reaches a parent
				// already in levelMap. Only the root is ever put in the map, so each step adds
				// one. For example, root R, child C and grandchild G give G a level of 3.
				level = getSubFlowLevel(subInstance.getInstance().getProcessKey(), rootProcessKey, subInstances);
				level++;
			}
			break;
		}

		return level;
	}
	
	public void lockJobFlowInstance(long instanceKey) {
		Logger.trace("Locking job flow instance " + instanceKey + "...");
		
		Lock lock = _instancesCache.getLock(instanceKey);
		// With no cache lock, the method returns without locking, and the caller keeps going
		// unguarded. unlockJobFlowInstance does the same, so a lock/unlock pair stays balanced.
		if (lock == null) {
			Logger.warn("Lock: Job flow instance " + instanceKey + " lock is null.");
			return;
		}
		
		lock.lock();
		Logger.trace("Locked job flow instance " + instanceKey + ".");
	}

	public void unlockJobFlowInstance(long instanceKey) {
		Logger.trace("Unlocking job flow instance " + instanceKey + "...");
		
		try {
			Lock lock = _instancesCache.getLock(instanceKey);
			if (lock == null) {
				Logger.warn("Unlock: Job flow instance " + instanceKey + " lock is null.");
				return;
			}
			
			lock.unlock();
		} catch (LeaseExpiredException e) {
			Logger.error(e.getMessage(), e);
		}
		
		Logger.trace("Unlocked job flow instance " + instanceKey + ".");
	}
	
	public void lockJobFlowDefinition(JobFlowInstance instance) {
		if (instance == null) return;
		
		String definitionId = extractJobFlowDefinitionId(instance);
		// The definition lock is registered once per definition id, and later calls only take the
		// lock that already exists. The lock is built from the first instance that asks for it.
		if (!_jobFlowDefinitionManager.hasJobFlowDefinitionLock(definitionId)) {
			JobFlowDefinitionLock lock = new JobFlowDefinitionLock(instance);
			lock.setId(definitionId);

			// Math.abs keeps the key non-negative for most ids, but a hashCode of
			// Integer.MIN_VALUE stays negative, and two different definition ids can hash to the
			// same key.
			int key = Math.abs(definitionId.hashCode());
			lock.setKey(key);
			
			_jobFlowDefinitionManager.addJobFlowDefinitionLock(lock);
		}
		
		_jobFlowDefinitionManager.lockJobFlowDefinition(definitionId);
	}
	
}
