package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.ExecutionStatus;
import com.ralnoro.solutions.risk.irm.server.cache.EntityCache;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.core.publish.Subscriber;
import com.ralnoro.solutions.risk.irm.server.core.publish.SubscriberEvent;
import com.ralnoro.solutions.risk.irm.server.model.AuditInfo;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.model.Message;
import com.ralnoro.solutions.risk.irm.server.model.SubFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.SubProcessData;
import com.ralnoro.solutions.risk.irm.server.persistence.JobFlowDataAccessService;
import com.ralnoro.solutions.risk.irm.server.pooling.DataObjectPoolingService;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowInstanceInfo;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.apache.commons.lang.ClassUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JobFlowService extends ComputationServiceBase implements Startup, PauseResume, JobFlowStatusSubscriber, Subscriber {

	//
	// Static members
	//
	private static final Logger Logger = LogManager.getLogger(JobFlowService.class);
	
	//
	// Private members
	//

	private JobflowConfigurationManager _jobflowConfigurationManager;

	// data access service
	private JobFlowDataAccessService _dataAccessService;

	// job flow definition manager
	private JobFlowDefinitionManager _jobFlowDefinitionManager;
	
	// instance cache
	private EntityCache<Long, JobFlowInstance> _instancesCache = null;
	
	public void unlockJobFlowDefinition(JobFlowInstance instance) {
		if (instance == null) return;
		String definitionId = extractJobFlowDefinitionId(instance);
		_jobFlowDefinitionManager.unlockJobFlowDefinition(definitionId);
	}
	
	/**
	 * Deletes the specified job flow instance
	 * @param instanceKey the instance key
	 * @param userId the user id
	 */
	public void deleteJobFlowInstance(long instanceKey, String userId) throws GenericServerException {
		if (StringUtils.isEmpty(userId)) {
			Logger.error("User (null) cannot delete job flow instance " + instanceKey);
			return;
		}
		try {
			// The permission check runs under the instance lock; the inner delete takes the same
			// lock again, so the lock must allow the same thread to reacquire it.
			lockJobFlowInstance(instanceKey);

			canDeleteJobFlowInstance(instanceKey, userId);
			
			deleteJobFlowInstance(instanceKey, true);
		} finally {
			unlockJobFlowInstance(instanceKey);
		}
	}

	/**
	 * Deletes the specified job flow instance
	 * @param instanceKey the instance key
	 */
	public void deleteJobFlowInstance(long instanceKey) {
		deleteJobFlowInstance(instanceKey, true);
	}

	/**
	 * Deletes the specified job flow instance
	 * @param instanceKey the instance key
	 * @param deleteDataFiles specifies whether to delete data files also
	 */
	void deleteJobFlowInstance(long instanceKey, boolean deleteDataFiles) {
		Logger.info("--> Deleting job flow instance " + instanceKey);
		try {
			lockJobFlowInstance(instanceKey);
			
			JobFlowInstance instance = null;
			// A lookup failure counts the same as a missing instance, so cleanup of cache, files
			// and the delete event still runs for a key with no instance.
			try {
				instance = getJobFlowInstance(instanceKey);
			}
			catch(Exception ex) {
				// The instance may already be gone; handled below
			}
			
			if (instance == null)  {
				Logger.warn("Instance " + instanceKey + " was deleted ! Performing additional cleanup...");
			}
			
			if (instance != null) {
				// Clean cached data
				IrmWebdavServlet.getInstance().cleanupCachedDataMap(instance);
			}
			
			//
			// Notify subscribers before deleting jobflow instance
			//
			if (instance != null) {
				ComputationServerEngine.getInstance().getPublisher().notifySubscribers("JOBFLOW_DELETING", null, Long.toString(instanceKey));
			}

			//
			// Delete sub flow instances
			//
			if (instance != null) {
				List<SubFlowInstance> items = instance.getSubFlowInstances();
				// Sub flows are deleted recursively under their own keys; keys of 0 or less mark a
				// sub flow with no instance of its own and are skipped.
				for (SubFlowInstance item : items) {
					if (item.getInstanceKey() > 0) {
						deleteJobFlowInstance(item.getInstanceKey(), deleteDataFiles);
					}
				}
			}

			// Remove instance from memory cache
			doRemoveJobFlowInstance(instanceKey);
			
			//
			// Delete instance data files
			//
			if (deleteDataFiles) {
				// File data is removed even when the instance could not be loaded, but the
				// database delete needs the instance object.
				ComputationServerEngine.getInstance().getFileVersionService().deleteJobflowInstanceData(instanceKey);
			}
			
			if (instance != null) {
				//
				// Delete instance from the database
				//				
				deleteJobFlowInstanceDB(instance);
				instance.setJobFlowDefinitionLoaded(false);
			}

			//
			// Notify subscribers after deleting jobflow instance
			//
		    ComputationServerEngine.getInstance().getPublisher().notifySubscribers("JOBFLOW_DELETED", null, Long.toString(instanceKey));

		} finally {
			unlockJobFlowInstance(instanceKey);
		}
		Logger.info("<-- Deleted job flow instance " + instanceKey);
	}
	
	public void deleteJobFlowInstances(String instanceKeys) {
		if (!StringUtils.isNotEmpty(instanceKeys)) return;
		Logger.debug("--> Deleting jobflow instances: " + instanceKeys);
		
		int n = 0;
		String[] items = instanceKeys.split(",");
		for (String item : items) {
			if (StringUtils.isNotEmpty(item)) {
				// A non-numeric entry throws NumberFormatException and stops the loop, leaving
				// earlier keys deleted and later ones untouched. Empty entries such as in "1,,2"
				// are skipped.
				long instanceKey = Long.parseLong(item);
				deleteJobFlowInstance(instanceKey, true);
				n++;
				Thread.yield();
			}
		}
		
		Logger.debug("<-- Deleted jobflow instances: " + n);
	}
	
	public int deleteJobFlowInstances(String definitionid, String userId) {
		if (!StringUtils.isNotEmpty(definitionid)) return 0;
		Logger.debug("Deleting jobflow instances of " + definitionid);
		
		int noErrors = 0;
		List<JobFlowInstanceInfo> items = getJobFlowInstancesInfo(0, definitionid, userId, null);
		
		// Collect all instances to delete & call the delimited version
		// of the delete procedure.

		String instanceKeys = null;
		for (JobFlowInstanceInfo item : items) {
			if (item == null) continue;

			// If the user id is specified then only delete their own instances
			if ((userId != null) && !StringUtils.equalsIgnoreCase(userId, item.getCreatedBy())) {
				continue;
			}
			// Instances that are publishing, published or running are never deleted; they are
			// counted and reported by the exception after the others are deleted.
			if ((item.getStatus() != JobFlowStatus.PUBLISHING.ordinal()) &&
				(item.getStatus() != JobFlowStatus.PUBLISHED.ordinal()) &&
				(item.getStatus() != JobFlowStatus.RUNNING.ordinal())) {
				if (instanceKeys == null) {
					instanceKeys = "" + item.getKey();
				}
				else {
					instanceKeys += ("," + item.getKey());
				}
			}
			else {
				Logger.error("Cannot delete " + item.getName() + " that has status (" + item.getStatus() + ") !");
				noErrors++;
			}
		}
		
		// Call the delimited version to delete all the instances
		deleteJobFlowInstances(instanceKeys);
		
		if (noErrors > 0) {
			throw new RuntimeException("Cannot delete all instances for this definition. " + noErrors + " instances were not deleted !");
		}
		
		// The count is every listed instance, including ones skipped for owner or status, not only
		// the deleted ones.
		return items.size();
	}
	
	public boolean deleteDefaultJobFlowInstance(JobFlowInstance instance) {
		if (instance == null) {
			Logger.warn("Cannot delete null instance !");
			return false;
		}
		if (!instance.isDefaultInstance()) {
			Logger.warn("Cannot delete non-default instance !");
			return false;
		}
		
		Logger.info("--> Deleting default job flow instance: " + instance);
		long instanceKey = instance.getKey();
		try {
			lockJobFlowInstance(instanceKey);

			List<SubFlowInstance> items = instance.getSubFlowInstances();
			for (SubFlowInstance item : items) {
				if (item.getInstanceKey() > 0) {
					// Sub flows of a default instance keep their data files; only the default
					// instance's own files are deleted below. No delete events are sent for the
					// default instance itself.
					deleteJobFlowInstance(item.getInstanceKey(), false);
				}
			}

			doRemoveJobFlowInstance(instanceKey);
			ComputationServerEngine.getInstance().getFileVersionService().deleteJobflowInstanceData(instanceKey);
			deleteJobFlowInstanceDB(instance);
			
		} finally {
			unlockJobFlowInstance(instanceKey);
		}
		Logger.info("<-- Deleted default job flow instance " + instanceKey);
		return true;
	}
	
	/**
	 * Deletes all job flow instances
	 */
	public void deleteAllJobFlowInstances() {
		Logger.debug("--> Deleting all jobflow instances...");
		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		int n = 0;		
		try {
			// The global lock covers the store delete, file delete and cache clear, so no
			// single-instance operation sees a half-cleared state; the count logged is the cache
			// size before clearing.
			lockJobFlowInstances();

			n = _instancesCache.size();
			
			if (_dataAccessService != null) {
				_dataAccessService.deleteAllJobFlowInstances();
			}
			fileService.deleteAllJobflowInstanceData();
			
			if (_dataAccessService != null) {
				_jobflowConfigurationManager.setDataAccessService(_dataAccessService);
				_jobflowConfigurationManager.clearSystemOptionMap();
			}
			_instancesCache.clear();			
		} finally {
			unlockJobFlowInstances();
		}
		Logger.debug("<-- Deleted all jobflow instances: " + n);
	}
	
	
	/**
	 * Updates the job flow visibility
	 * @param instanceKey the instance key
	 * @param visiblity the desired visibility
	 * @param userId the user id
	 */
	public void updateJobFlowInstanceVisibility(long instanceKey, JobFlowInstance.Visibility visiblity, String userId) throws GenericServerException {
		if (StringUtils.isEmpty(userId)) {
			Logger.error("Invalid user (null) !");
			return;
		}
		
		JobFlowInstance instance = getJobFlowInstanceEx(instanceKey);
		
		// Check if the access is allowed
		canUpdateJobFlowInstance(instanceKey, userId);
		
		// Checked before locking so an instance that depends on a personal federated area is never
		// made public (API error 114).
		if (visiblity == JobFlowInstance.Visibility.PUBLIC && isInUserFederatedArea(instance)) {
			Message message = getApiErrorMessage(114);
			throw new GenericServerException(message.getKey(), message.getValue());
		}
	
		try {
			lockJobFlowInstance(instanceKey);
			instance.setVisibility(visiblity);
			
			doPutJobFlowInstance(instance, true);
			// Cache and store are both updated while the lock is held; the share event fires only
			// for a visibility that maps to private or public.
			saveJobFlowInstance(instance, true, false, false, false);
			
			Logger.info(userId + " changed " + instance + " visibility to " + visiblity );
			
			String event = null;
			if (instance.isPrivate()) {
				event = "JOBFLOW_UN_SHARED";
			} else if (instance.isPublic()) {
				event = "JOBFLOW_SHARED";
			}
			if (event != null) {
				ComputationServerEngine.getInstance().getPublisher().notifySubscribers(event, null, Long.toString(instance.getKey()));
			}
		} finally {
			unlockJobFlowInstance(instanceKey);
		}		
	}
	
	/**
	 * Updates the job flow instance owner
	 * @param jobflowInstanceIds - job flow ids to update owner on
	 * @param newOwnerId - User id of the new owner
	 * @param unchangedIds - List was used so we can tell which ones were not updated and why
	 */
	public void updateJobFlowInstanceOwner(List<Long> jobflowInstanceIds, String newOwnerId, List<Long> unchangedIds) {
		FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		DataObjectPoolingService dataObjectPoolingService = ComputationServerEngine.getInstance().getDataObjectPoolingService();
		Set<String> personalFAIdsUppercase = fileService.getUserIdSetWithFederatedAreaUppercase();
		List<Long> ownerChangedIds = new ArrayList<Long>(jobflowInstanceIds.size());

		for (Long instanceKey : jobflowInstanceIds) { 
			JobFlowInstance instance = getJobFlowInstance(instanceKey.longValue());
			// Instances tied to a personal federated area keep their owner; they count as
			// unchanged only if the new owner differs from the current one.
			if (hasPersonalFAArtifacts(personalFAIdsUppercase, instance)) {
				if (!newOwnerId.equalsIgnoreCase(instance.getCreatedBy())) {
					unchangedIds.add(instanceKey);
				}
				continue;
			}

			if (instance != null && !newOwnerId.equalsIgnoreCase(instance.getCreatedBy()) 
					&& instance.getStatus().ordinal() != JobFlowStatus.PUBLISHED.ordinal()) {
				instance.setCreatedBy(newOwnerId);
				Logger.debug("Updated owner for job flow instance: " + instance.getKey());
				List<SubFlowInstance> subInstanceList = instance.getAllSubFlowInstances();
				for (SubFlowInstance subInstance : subInstanceList) {
					JobFlowInstance sInstance = subInstance.getInstance();
					if (sInstance != null) {
						sInstance.setCreatedBy(newOwnerId);
						Logger.debug("Updated owner for sub flow instance: " + sInstance.getKey());
					}
				}
				dataObjectPoolingService.jobflowInstanceOwnerChanged(instance);
				_dataAccessService.saveJobFlowInstance(instance);
				ownerChangedIds.add(instanceKey);
			}
			// Anything whose owner still differs, for example a published instance, is reported
			// back through unchangedIds.
			if (!newOwnerId.equalsIgnoreCase(instance.getCreatedBy())) {
				unchangedIds.add(instanceKey);
			}
		}
		if ( ownerChangedIds.size() > 0) {
			// One event carries all changed keys as a list string such as "[3, 7]".
			ComputationServerEngine.getInstance().getPublisher().notifySubscribers("JOBFLOW_OWNER_CHANGED", null, ownerChangedIds.toString());
		}
	}

	/**
	 * Updates the job flow instance status
	 * @param instance the instance details
	 * @param status the job flow status
	 */
	public void updateJobFlowInstanceStatus(JobFlowInstance instance, JobFlowStatus status) {
		updateJobFlowInstanceStatus(instance, status, true);
	}	

	/**
	 * Updates job flow instances status
	 * @param instanceKeys the instance keys
	 * @param newStatus new status
	 * @param excludeStatus set of excluded status
	 * @param updateSubFlows update sub flows flag
	 */
	public void updateJobFlowInstancesStatus(Collection<Long> instanceKeys, JobFlowStatus newStatus, Collection<JobFlowStatus> excludeStatus, boolean updateSubFlows) {
		if((instanceKeys == null) || (instanceKeys.size() == 0)) { return; }
		
		Set<Long> keys = new HashSet<Long>();
		for(long instanceKey : instanceKeys) {
		    JobFlowInstance instance = doGetJobFlowInstance(instanceKey);
		    if(instance == null) { continue; }
		    try {
				lockJobFlowInstance(instanceKey);
			    // Instances whose current status is in excludeStatus keep it; excludeStatus must
			    // not be null even when empty.
			    boolean found = false;
			    for (JobFlowStatus exStatus : excludeStatus) {
			    	if (instance.getStatus() == exStatus) {
				    	found = true;
				    	break;
			    	}
			    }
			    if (!found) {
			    	instance.setStatus(newStatus);
					keys.add(instanceKey);
					if (updateSubFlows) {
				    	// Update sub flow status also
						List<SubFlowInstance> subFlows = instance.getSubFlowInstances();
						for (SubFlowInstance subFlow : subFlows) {
						    // Sub flow keys are only added to the batch save; their in-memory
						    // status is not changed here.
						    keys.add(subFlow.getInstanceKey());
						}
					}
			    }
		    } finally {
				unlockJobFlowInstance(instanceKey);
		    }
		}
	    
		if (keys.size() > 0) {
			try {
				// Statuses are set in memory under per-instance locks, then written to the store
				// in one call under the global lock.
				lockJobFlowInstances();
				_dataAccessService.saveJobFlowStatus(keys, newStatus);
			} finally {
				unlockJobFlowInstances();
			}	
		}
	}	
	
	/**
	 * Updates the specified task status
	 * @param instance the job flow instance
	 * @param taskKey the task key
	 * @param status the desired status
	 */
	public void updateTaskStatus(JobFlowInstance instance, long taskKey, ExecutionStatus status) {
		updateTaskStatus(instance, taskKey, status, true);
	}

	/**
	 * Updates the specified sub flow status
	 * @param instance the job flow instance
	 * @param subFlowKey the sub flow key
	 * @param status the desired status
	 */
	public void updateSubFlowStatus(JobFlowInstance instance, long subFlowKey, JobFlowStatus status) {
		updateSubFlowStatus(instance, subFlowKey, status, true);
	}
	
	/**
	 * Publishes the specified job flow instance
	 * @param instanceKey the instance key
	 * @param comments the comments
	 * @param userId the publishing user id
	 * @return returns the instance details
	 */
	public JobFlowInstanceInfo publishJobFlowInstanceEx(long instanceKey, String comments, String userId) {
		validate(userId, "Invalid user id !");
		
		JobFlowInstance instance = getJobFlowInstanceEx(instanceKey);
		JobFlowInstanceInfo info = null;
		
		JobFlowStatus oldStatus = JobFlowStatus.UNKNOWN;
		
		try {
			lockJobFlowInstance(instanceKey);
			canPublishJobFlowInstance(instance, userId);
			
			if (isInUserFederatedArea(instance)) {
				throw new GenericServerException(114, "Cannot publish an instance dependent on personal FA !");
			}

			// Publishing an instance that is already PUBLISHING or PUBLISHED returns its current
			// details instead of failing; any other status except COMPLETED_SUCCESS is rejected
			// with API error 105.
			if (instance.getStatus() == JobFlowStatus.PUBLISHING|| instance.getStatus() == JobFlowStatus.PUBLISHED) {
		    	Logger.debug("job flow instance " + instance.getName() + " is already " + instance.getStatus());
		    	info = new JobFlowInstanceInfo();
		    	info.copyFrom(instance);
		    	return info;
			} else if (instance.getStatus() != JobFlowStatus.COMPLETED_SUCCESS) {
				Message message = getApiErrorMessage(105);		
				throw new GenericServerException(message.getKey(), message.getValue());
			}
			
	    	// Make the instance public if it is private before publishing it
	    	if (instance.getVisibility() == JobFlowInstance.Visibility.PRIVATE) {
				Logger.info("Making job flow instance " + instance.getName() + " public prior to publishing.");
	    		instance.setVisibility(JobFlowInstance.Visibility.PUBLIC);
	    	}
			
	    	oldStatus = instance.getStatus();
			// PUBLISHING is cached while the lock is held so a second publish request returns
			// early at the check above instead of starting another publish.
			instance.setStatus(JobFlowStatus.PUBLISHING);
			doPutJobFlowInstance(instance, true);		    	
		} finally {
			unlockJobFlowInstance(instanceKey);
		}

		info = new JobFlowInstanceInfo();
		info.copyFrom(instance);

		// The actual publish runs on its own named thread, so the caller gets details with status
		// PUBLISHING and failures show up later only as PUBLISH_ERROR on the instance.
		JobFlowInstancePublisher runnable = new JobFlowInstancePublisher(instance, comments, userId, oldStatus);
		String name = ClassUtils.getShortCanonicalName(JobFlowInstancePublisher.class) + "-" + instance.getKey();
		Thread thread = new Thread(runnable);
		thread.setName(name);
		thread.start();

		return info;
	}
	
	/**
	 * Publishes the specified job flow instance
	 * @param instanceKey the instance key
	 * @param comments the comments
	 * @param userId the publishing user id
	 * @return returns the instance details
	 */
	public JobFlowInstanceInfo publishJobFlowInstance(long instanceKey, String comments, String userId) {
		validate(userId, "Invalid user id !");
		
		JobFlowInstance instance = getJobFlowInstanceEx(instanceKey);
		JobFlowInstanceInfo info = null;
		
		JobFlowStatus oldStatus = JobFlowStatus.UNKNOWN;
		
		try {
			lockJobFlowInstance(instanceKey);
			canPublishJobFlowInstance(instance, userId);
			
			if (isInUserFederatedArea(instance)) {
				throw new GenericServerException(114, "Cannot publish an instance dependent on personal FA !");
			}

			if (instance.getStatus() == JobFlowStatus.PUBLISHING|| instance.getStatus() == JobFlowStatus.PUBLISHED) {
		    	Logger.debug("job flow instance " + instance.getName() + " is already " + instance.getStatus());
		    	info = new JobFlowInstanceInfo();
		    	info.copyFrom(instance);
		    	return info;
			} else if (instance.getStatus() != JobFlowStatus.COMPLETED_SUCCESS) {
				Message message = getApiErrorMessage(105);		
				throw new GenericServerException(message.getKey(), message.getValue());
			}
			
	    	// Make the instance public if it is private before publishing it
	    	if (instance.getVisibility() == JobFlowInstance.Visibility.PRIVATE) {
				Logger.info("Making job flow instance " + instance.getName() + " public prior to publishing.");
	    		instance.setVisibility(JobFlowInstance.Visibility.PUBLIC);
	    	}
			
	    	oldStatus = instance.getStatus();
			instance.setStatus(JobFlowStatus.PUBLISHING);
			doPutJobFlowInstance(instance, true);		    	
		} finally {
			unlockJobFlowInstance(instanceKey);
		}
		
		// Same checks as publishJobFlowInstanceEx, but the publish runs on the caller's thread and
		// the returned details have the final status.
		info = doPublishInstance(instance, comments, userId);	
		return info;
	}
	
	@Override
	public boolean onNotify(SubscriberEvent event) {
		boolean ok = true;
		return ok;
	}
	
	/**
	 * Publishes the specified job flow instance
	 * @param instance the instance details
	 * @param comments the publish comments
	 * @param userId the user id
	 * @return returns the job flow instance
	 */
	JobFlowInstanceInfo doPublishInstance(JobFlowInstance instance, String comments, String userId) {
		validate(instance);

		JobFlowInstanceInfo info = null;
		long instanceKey = instance.getKey();
		
		// Copy file(s) to FA
		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		String destination = fileService.getJobFlowInstancePath(instance);
		
		try {
			copyJobFlowInstanceInputData(instance, destination, true);	
		} catch (Exception e) {
			// The copy ran without the instance lock, so the lock is taken just to set
			// PUBLISH_ERROR; a failure to lock is logged and the original copy error is still
			// rethrown.
			try {
				lockJobFlowInstance(instanceKey);
				instance.setStatus(JobFlowStatus.PUBLISH_ERROR);
			} catch (Exception e1) {
				Logger.error(e1.getMessage(), e1);
			} finally {
				unlockJobFlowInstance(instanceKey);
			}
			throw new RuntimeException(e);
		}
			
		try {
			lockJobFlowInstance(instanceKey);
			
			//
			// Update data paths on sub flows
			//
			List<SubFlowInstance> subFlows = instance.getSubFlowInstances();
			for (SubFlowInstance subFlow : subFlows) {
				Set<SubProcessData> input = subFlow.getInputData();
				for (SubProcessData item : input) {
					String path = item.getPath();
					if (StringUtils.isNotEmpty(path) && path.startsWith(destination)) {
						// For sub flows the destination prefix is swapped for "<urlPrefix>/pa/";
						// for example destination "/fa/x" and path "/fa/x/in.csv" give
						// "<urlPrefix>/pa//in.csv". Only paths under destination are rewritten.
						String partialPath = path.replace(destination, "");
						String url = new StringBuilder().append(fileService.getUrlPrefix())
								.append('/').append("pa")
								.append('/').append(partialPath).toString();
						item.setUrl(url);
					}
				}
			}

			//
			// Update data paths for Tasks list
			//
			List<JobFlowTask> tasks = instance.getAllTasks();
			for(JobFlowTask task : tasks){
    			Set<TaskData> items = task.getInputData();
    			for (TaskData item : items) {
    				String path = item.getPath();
    				if (StringUtils.isNotEmpty(path) && path.startsWith(destination)) {
						// Task URLs also carry "data" and the instance key, so key 42 and path
						// "/fa/x/t.csv" give "<urlPrefix>/pa/data/42/t.csv", with no extra slash
						// before the partial path.
						String partialPath = path.replace(destination, "");
						String url = new StringBuilder().append(fileService.getUrlPrefix())
								.append('/').append("pa").append('/') .append("data").append('/').append(instanceKey).append(partialPath).toString();
						item.setUrl(url);
    				}
    			}
			}
			
			// Prepublish Notification ----
			try {
				ComputationServerEngine.getInstance().getPublisher().notifySubscribers("JOBFLOW_PRE_PUBLISHED", null, Long.toString(instance.getKey()));
			} catch (Exception e) {
				Logger.error("Handlers of event JOBFLOW_PRE_PUBLISHED caused an exception");
				Logger.error(e.getMessage(), e);
 				// Rethrowing here leaves the status at PUBLISHING, so the finally block below
 				// marks the instance PUBLISH_ERROR and nothing is saved.
 				throw e;
			}

			// Update instance(s)
			AuditInfo publishInfo = new AuditInfo();
			publishInfo.setCreateDate(new Date());
			publishInfo.setCreatedBy(userId);
			publishInfo.setNotes(comments);
			instance.setPublishInfo(publishInfo);
			instance.setStatus(JobFlowStatus.PUBLISHED);

			Logger.info(userId + " published " + instance);
			// Saved to the store before the cache is refreshed, so a failed save leaves the cached
			// status at PUBLISHING and the finally block turns it into PUBLISH_ERROR.
			saveJobFlowInstance(instance, true, false, false, true);
			doPutJobFlowInstance(instance, true);

	    	info = new JobFlowInstanceInfo();
    		info.copyFrom(instance);
	    	updateUserActions(info, userId);			

		} finally {
			// On any exception after the status became PUBLISHING the status is still not
			// PUBLISHED, so it is forced to PUBLISH_ERROR and re-cached before unlocking;
			// JOBFLOW_PUBLISHED is sent only after the lock is released and only on success.
			if (instance.getStatus() != JobFlowStatus.PUBLISHED) {
				instance.setStatus(JobFlowStatus.PUBLISH_ERROR);
				doPutJobFlowInstance(instance, true);
				unlockJobFlowInstance(instanceKey);				
			} else {
				unlockJobFlowInstance(instanceKey);
				// --- Postpublish Notification ----
				try {
					ComputationServerEngine.getInstance().getPublisher().notifySubscribers("JOBFLOW_PUBLISHED", null, Long.toString(instance.getKey()));
				} catch (Exception e) {
					Logger.error("Handlers of event JOBFLOW_PUBLISHED caused an exception");
					Logger.error(e.getMessage(), e);
				}
			}
		}

		return info;
	}
}
