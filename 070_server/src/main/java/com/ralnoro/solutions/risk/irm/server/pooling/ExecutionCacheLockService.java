package com.ralnoro.solutions.risk.irm.server.pooling;

import com.ralnoro.solutions.risk.irm.mid.spring.Spring;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowExecutor;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowGraph;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.TaskExecution;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.Lock;

import org.apache.geode.cache.Cache;
import org.apache.geode.cache.Region;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Singleton over the GemFire region of the IRM server; per flow instance it keeps a subregion of
 * the execution lock region whose keys are the graph path hashes of outputs being produced by that
 * flow.
 */
public class ExecutionCacheLockService {

	public static final String SAS_GEMFIRE_IRMSERVER_ROOTREGION = "sas_gemfire_irmserver_region";
	public static final String SAS_GEMFIRE_IRMSERVER_DOP_EXECUTIONLOCK_REGION = "dop_executionlock_region";
	public static final String SAS_GEMFIRE_IRMSERVER_DOP_CACHE_DOP_DATAPATHMAP_REGION = "dop_datapathmap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_DOP_CACHE_DOP_INPUTMAP_REGION = "dop_inputmap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_DOP_CACHE_DOP_MINIMUMINPUTMAP_REGION = "dop_minimuminputmap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_DOP_CACHE_DOP_OUTPUTMAP_REGION = "dop_outputmap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_DOP_CACHE_DOP_OUTPUTLOCKMAP_REGION = "dop_outputlockmap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_DOP_CACHE_DOP_OUTPUTREFCOUNTMAP_REGION = "dop_outputrefcountmap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_DOP_CACHE_DOP_INPUTREFCOUNTMAP_REGION = "dop_inputrefcountmap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_DOP_CACHE_DOP_FLOWINSTANCETOOUTPUTMAP_REGION = "dop_flowinstancetooutputmap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_DOP_CACHE_DOP_JOBFLOWGRAPHMAP_REGION = "jobflowgraphmap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_LIVEETL_CACHE_LIVEETL_HANDLER_MAP_REGION = "liveetl_handlermap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_DOP_CACHE_DOP_HIGHWATERMARKHOLDER_REGION = "dop_highwatermarkholder_region";

	// non dop cache regions
	public static final String SAS_GEMFIRE_IRMSERVER_CACHE_UNIQUEKEYMAP_REGION = "unique_keyrmap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_CACHE_DAV_FLOWINSTANCEMAP_REGION = "dav_flowinstancemap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_CACHE_DAV_CONTEXTMAP_REGION = "dav_contextmap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_CACHE_DAV_CONTENTCONTEXTMAP_FORUSERMAP_REGION = "dav_contentcontextmap_forusermap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_CACHE_DAV_LASTCREATEDMAP_REGION = "dav_lastcreatedmap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_CACHE_DAV_DATALOCKMAP_REGION = "dav_datalockmap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_CACHE_DAV_SASDATASETINFAMAP_REGION = "dav_sasdatasetinfamap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_CACHE_DAV_SASDATASETINFLOWMAP_REGION = "dav_sasdatasetinflowmap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_CACHE_DAV_NODEDATAURLMAP_REGION = "dav_nodedataurlmap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_CACHE_DAV_FLOWINSTMETATABLELOCKMAP_REGION = "dav_flowinstmetatablelockmap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_CACHE_USERENTITYTABLEMAP_REGION = "dav_userentitytablemap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_CACHE_FLOWENTITYTABLEMAP_REGION = "dav_flowentitytablemap_region";
	public static final String SAS_GEMFIRE_IRMSERVER_CACHE_IMPORTEXPORTLOCKMAP_REGION = "dav_importexportlockmap_region";
	// private datastructures used in the exlusive access
	private Region<Object, Object> irmServerCacheRegion;
	private Region<Object, Object> execLockRegion;

	private final static Logger logger = LogManager.getLogger(ExecutionCacheLockService.class);
	// singleton
	private static ExecutionCacheLockService theInstance = null;

	/**
	 * Looks up the IRM server cache region (falling back to the local cache) and the execution lock subregion, creating the latter if needed,
	 * and registers this object as the singleton instance.
	 */
	public ExecutionCacheLockService() {
		try {
			// check for GemFire region
			irmServerCacheRegion = (Region<Object, Object>) Spring.lookup(SAS_GEMFIRE_IRMSERVER_ROOTREGION);
		} catch(Exception e) {
			// It may be that we are running under a JUnit and have no access to the
			// Mid-Tier
			logger.warn("Failed to access gemfire cache for SASIRMServer from SAS Mid-Tier. " + "This may be in server junit testing. Trying access local gemfire cache.");

			// Try accessing the local cache when in unit testing
			try {
				Cache cache = ComputationServerEngine.getInstance().getCacheService().getCache();
				irmServerCacheRegion = cache.getRegion("sas_gemfire_irmserver_region");
			} catch(Exception cacheEx) {
				throw new RuntimeException("Failed to access gemfire cache region for SASIRMServer for unit tests.", cacheEx);
			}
		}
		if(irmServerCacheRegion == null) {
			String msg = "Failed to access gemfire region for SASIRMServer.";
			logger.fatal(msg);
			throw new RuntimeException(msg);
		}

		// Get-then-create keeps the constructor usable when the subregion already exists, for
		// example after a second construction; the new subregion inherits the root region's
		// attributes.
		execLockRegion = irmServerCacheRegion.getSubregion(SAS_GEMFIRE_IRMSERVER_DOP_EXECUTIONLOCK_REGION);
		if(execLockRegion == null) {
			execLockRegion = irmServerCacheRegion.createSubregion(SAS_GEMFIRE_IRMSERVER_DOP_EXECUTIONLOCK_REGION, irmServerCacheRegion.getAttributes());
		}

		if(execLockRegion == null) {
			String msg = "Failed to access gemfire cache subregion for execution locks.";
			logger.fatal(msg);
			throw new RuntimeException(msg);
		}
		// The constructor assigns the singleton itself, so a direct "new" replaces the instance
		// that getInstance returns.
		theInstance = this;
	}

	/**
	 * Get the singleton instance of this object
	 * 
	 * @return
	 */
	public static synchronized ExecutionCacheLockService getInstance() {
		if(null == theInstance) {
			logger.debug("Creating an instance of the ExecutionCacheLockService");
			theInstance = new ExecutionCacheLockService();
		}

		return theInstance;
	}

	/**
	 * Get the cache region associated with the IRM server
	 * 
	 * @return
	 */
	public static synchronized Region<Object, Object> getIrmCacheRegion() {
		return ExecutionCacheLockService.getInstance().irmServerCacheRegion;

	}

	/**
	 * Get the cache sub-region "name" associated with the IRM server, create it if not exist
	 * 
	 * @return
	 */
	public static synchronized Region getIrmCacheSubRegion(String name) {
		// Runs under the class monitor, so two local callers cannot both see null and both call
		// createSubregion for the same name.
		Region<Object, Object> subRegion = ExecutionCacheLockService.getInstance().irmServerCacheRegion.getSubregion(name);
		if(subRegion == null) {
			subRegion = ExecutionCacheLockService.getInstance().irmServerCacheRegion.createSubregion(name, ExecutionCacheLockService.getInstance().irmServerCacheRegion.getAttributes());
			logger.debug("Created gemfire cache subregion " + name);
		}
		return subRegion;
	}

	/**
	 * Get the cache sub-region "name" under the sub-region "parentSubRegionName" associated with the IRM server, create them if not exist
	 * 
	 * @return
	 */
	public static synchronized Region getIrmCacheSubRegion(String parentSubRegionName, String name) {
		// The parent is created first when missing, so the child can always be created under it.
		Region<Object, Object> parentSubRegion = ExecutionCacheLockService.getInstance().irmServerCacheRegion.getSubregion(parentSubRegionName);
		if(parentSubRegion == null) {
			parentSubRegion = ExecutionCacheLockService.getInstance().irmServerCacheRegion.createSubregion(parentSubRegionName, ExecutionCacheLockService.getInstance().irmServerCacheRegion.getAttributes());
			logger.debug("Created gemfire cache subregion " + parentSubRegionName);
		}
		Region<Object, Object> subRegion = parentSubRegion.getSubregion(name);
		if(subRegion == null) {
			subRegion = parentSubRegion.createSubregion(name, parentSubRegion.getAttributes());
			logger.debug("Created gemfire cache subregion " + name + " under " + parentSubRegionName);
		}
		return subRegion;
	}

	/**
	 * This method will try obtain the exclusive locks on the entries when data object pooling is enabled, which is co-related to all data objects in the job flow graph which
	 * is to be executed. The entries which represent the outputs that are already available are ignored and the rest of the entries are
	 * assumed to-be-executed and to-be-locked item. If some of them are aready locked then this method will block, until all of them can be locked.
	 * 
	 * Each attempt first checks without the region lock which entries still need locking and whether any of them is locked by others, and only then
	 * takes the region distributed lock, checks again and locks all entries at once. If entries are locked by others the attempt is repeated after a short wait.
	 * 
	 * @param flowGraph
	 * @return
	 */
	public Map<String, TaskExecution> getExclusiveLockExecutingFlow(JobFlowGraph flowGraph) {
		// if data object pooling is off, do no locking
		if(!ComputationServerEngine.getInstance().getDataObjectPoolingService().isEnabled()) {
			// Null rather than an empty map means pooling is off; an empty map means nothing
			// needed locking.
			return null;
		}
		String flowInstDspName = JobFlowExecutor.getJobFlowInstanceDispName(flowGraph.getFlowInstance());
		// all outputs which needs to be executed is added into this map, key->task graph path,
		// value->task object
		Map<String, TaskExecution> toBeLockedMap = this.getTasksToBeExecuted(flowGraph);
		// Every output is already available, so there is nothing to lock and no distributed lock
		// is taken.
		if(toBeLockedMap.size() == 0) {
			logger.debug("All Outputs of job flow instance " + flowInstDspName + " are available no entry is to be locked.");
			return toBeLockedMap;
		}
		logger.debug("Trying to lock " + toBeLockedMap.size() + " entries before executing job flow instance " + flowInstDspName);
		boolean canLock = false;
		while(true) {
			// The first check runs without the distributed lock so that waiting flows do not hold
			// it while entries are busy; it also drops entries whose outputs became available
			// meanwhile.
			canLock = this.canLockEntries(toBeLockedMap);
			if(toBeLockedMap.size() == 0) {
				logger.debug("All Outputs of job flow instance " + flowInstDspName + " are now available no entry is to be locked.");
				return toBeLockedMap;
			}
			if(!canLock) {
				// wait and try again
				try {
					// Polls every 300 ms; there is no timeout, so this loops until the entries are
					// free or the outputs appear.
					Thread.sleep(300);
				} catch(InterruptedException e) {
					// An interrupt ends the wait with an unchecked exception, and no entries are
					// locked by then.
					throw new RuntimeException("Caught InterruptedException when aquire the lock before executing flow " + flowInstDspName);
				}
			} else {
				// try to lock
				Lock lock = execLockRegion.getRegionDistributedLock();
				lock.lock();
				try {
					// Checked again under the lock because another flow may have locked the same
					// entries since the unlocked check; only this check and the put below are
					// atomic together.
					canLock = this.canLockEntries(toBeLockedMap);
					if(toBeLockedMap.size() == 0) {
						logger.debug("All Outputs of job flow instance " + flowInstDspName + " are now available no entry is to be locked.");
						return toBeLockedMap;
					}
					if(canLock) {
						// lock the entry
						this.addExecLockSubRegion(String.valueOf(flowGraph.getFlowInstance().getKey()), toBeLockedMap);
						logger.debug("Locked " + toBeLockedMap.size() + " entries before executing job flow instance " + flowInstDspName);
						return toBeLockedMap;
					}
					// wait and try again
					try {
						// Sleeping here still holds the region lock; the finally block releases it
						// before the next attempt.
						Thread.sleep(300);
					} catch(InterruptedException e) {
						throw new RuntimeException("Caught InterruptedException when aquire the lock before executing flow " + flowInstDspName);
					}
				} finally {
					lock.unlock();
				}
			}
		}
	}

	/**
	 * Releases the lock entry of a completed task. When no locked entries remain, the subregion of the flow instance is destroyed.
	 * 
	 * @param jobFlowInst
	 * @param graphPath - graph path of the task exection object which already accquired the lock and has completed. Removing this one from the cache subregion. When null
	 *        no entry is removed.
	 */
	public void releaseLockedEntry(JobFlowInstance jobFlowInst, String graphPath) {
		// if data object pooling is off, do nothing
		if(!ComputationServerEngine.getInstance().getDataObjectPoolingService().isEnabled()) {
			return;
		}
		String jobFlowDspName = JobFlowExecutor.getJobFlowInstanceDispName(jobFlowInst);
		// The subregion may already be gone if releaseAllLockedEntriesForExecutingFlow ran first,
		// so null is only logged.
		Region<String, TaskExecution> subRegion = this.getExecLockSubRegion(String.valueOf(jobFlowInst.getKey()));
		if(subRegion == null) {
			String msg = "Did not find the subregion for removing lock entry. JobFlowInstance: " + jobFlowDspName + ", graphy path: " + graphPath
					+ ". The subregion might be already destroyed upon flow execution completion.";
			logger.debug(msg);
		} else {
			// A null graphPath removes nothing but still destroys an empty subregion.
			if(graphPath != null) {
				subRegion.remove(graphPath);
				logger.debug("Released locked entry acquired for the executing task. Job flow instance: " + jobFlowDspName + "graphPath: " + graphPath);
			}
			// destroy the subregion once it holds no more locked entries
			if(subRegion.isEmpty()) {
				logger.debug("All locked entries have been released. Destroying the gemfire cache region for the execution of job flow instance " + jobFlowDspName);
				subRegion.destroyRegion();
			}
		}
	}

	/**
	 * This method must be called, when the job flow instance execution completes and all the locks it acquired needs to be released.
	 * 
	 * @param jobFlowInst
	 */
	public void releaseAllLockedEntriesForExecutingFlow(JobFlowInstance jobFlowInst) {
		// if data object pooling is off, do nothing
		if(!ComputationServerEngine.getInstance().getDataObjectPoolingService().isEnabled()) {
			return;
		}
		String jobFlowDspName = JobFlowExecutor.getJobFlowInstanceDispName(jobFlowInst);
		// delete and destroy the subregion which holds the locked task objects for corresponding flow instance
		Region<String, TaskExecution> subRegion = this.getExecLockSubRegion(String.valueOf(jobFlowInst.getKey()));
		if(subRegion == null) {
			String msg = "Could not find the subregion for removing lock entries. JobFlowInstance: " + jobFlowDspName;
			logger.debug(msg);
		} else {
			logger.debug("Destroying the gemfire cache region for the execution of job flow instance " + jobFlowDspName);
			// Destroying the subregion drops all entries of this flow at once, so canLockEntries
			// of other flows stops seeing them.
			subRegion.destroyRegion();
		}
	}

	/**
	 * Returns the lock sub-region of the job flow instance execution, or null if none exists.
	 * 
	 * @param flowInstKey
	 * @return
	 */
	private Region<String, TaskExecution> getExecLockSubRegion(String flowInstKey) {
		return execLockRegion.getSubregion(flowInstKey);
	}

	/**
	 * Gets or creates the lock sub-region of the job flow instance execution and puts the entries to be locked into it.
	 * 
	 * @param flowInstKey
	 * @param lockItemMap
	 * @return
	 */
	private Region<Object, Object> addExecLockSubRegion(String flowInstKey, Map<String, TaskExecution> lockItemMap) {
		Region<Object, Object> subRegion = execLockRegion.getSubregion(flowInstKey);
		if(subRegion == null) {
			// The subregion inherits the attributes of the execution lock region.
			subRegion = execLockRegion.createSubregion(flowInstKey, execLockRegion.getAttributes());
		}
		// All entries go in with a single putAll while the caller holds the region distributed
		// lock.
		subRegion.putAll(lockItemMap);
		return subRegion;
	}

	/**
	 * Returns the tasks of the job flow execution graph whose outputs are not yet available, keyed by the graph path hash of the output.
	 * 
	 * @param flowGraph
	 * @return
	 */
	private Map<String, TaskExecution> getTasksToBeExecuted(JobFlowGraph flowGraph) {
		Map<String, TaskExecution> ret = new HashMap<String, TaskExecution>();
		ConcurrentMap<Long, Output> outputsMap = OutputPool.getInstance().getFlowOutputs(flowGraph.getFlowInstance().getKey());
		for(TaskExecution taskExec : flowGraph.vertexSet()) {
			// The output is looked up by task key; a task with no entry in the flow outputs map
			// gives null here and the next call throws.
			Output output = outputsMap.get(taskExec.task.getKey());
			// look the output up by graph path string, or by graph path hash when there is no string
			String graphPathString = output.getGraphPath().getGraphPathString();
			if(graphPathString != null) {
				logger.debug("sinrst : " + graphPathString);
				output = OutputPool.getInstance().getOutput(taskExec, graphPathString, flowGraph.isDebug(), false);
			} else {
				GraphPathHash graphPathHash = output.getGraphPathHash();
				if(graphPathHash != null) {
					logger.debug("sinrst :  graphPathHash : " + graphPathHash.toString());
					output = OutputPool.getInstance().getOutput(taskExec, graphPathHash, flowGraph.isDebug(), false);
				} else {
					logger.debug("sinrst :  Graph path not found");
				}
			}
			if(output == null) {
				logger.error("Failed to find the Output object in the OutputMap for task " + JobFlowExecutor.getJobFlowTaskDispName(flowGraph.flowExec.jobFlowInstance, taskExec));
				continue;
			}
			if(!output.isOutputAvailable()) {
				// Keyed by the graph path hash string, the same key canLockEntries looks up in the
				// pool and in the lock subregions.
				ret.put(output.getGraphPathHash().toString(), taskExec);
			}
		}
		return ret;
	}

	/**
	 * Removes the entries whose outputs have become available from the map and checks whether any remaining entry is locked by another flow execution.
	 * 
	 * @param tobeLockedMap
	 * @return true if none of the remaining entries is locked by others
	 */
	private boolean canLockEntries(Map<String, TaskExecution> tobeLockedMap) {
		boolean lockedByOthers = false;
		ArrayList<String> noMoreTobeLockedList = new ArrayList<String>();
		OutputPool outputPool = OutputPool.getInstance();
		// Lists every flow's lock subregion, including this flow's own if it exists, so an entry
		// it already holds also counts as locked by others.
		Set<Region<?, ?>> lockedEntrySubRegionSet = this.execLockRegion.subregions(false);
		for(String gpath : tobeLockedMap.keySet()) {
			Output output = outputPool.findOutputByGraphPath(gpath, true);
			if(output == null) {
				String err = "Fail to find Ouput for graph path " + gpath;
				throw new RuntimeException(err);
			}
			if(output.isOutputAvailable()) {
				noMoreTobeLockedList.add(gpath);
			} else {
				// Once one locked entry is found the remaining ones are only checked for
				// availability, which is still needed to prune the map.
				if(lockedByOthers) {
					continue;
				}
				// check the existance if it not locked by any other threads
				for(Region<?, ?> subRegion : lockedEntrySubRegionSet) {
					// Any subregion holding this key means another execution is producing the same
					// output.
					TaskExecution taskExec = (TaskExecution) subRegion.get(gpath);
					if(taskExec != null) {
						lockedByOthers = true;
						break;
					}
				}
			}
		}
		// clear those entries whose outputs are now available
		for(String key : noMoreTobeLockedList) {
			// Removed after the loop so the key set is not changed while it is being iterated.
			tobeLockedMap.remove(key);
		}
		logger.debug(
				"Checked gemfire cache for entries to be locked for flow execution. Number of entries to be locked: " + tobeLockedMap.size() + ", one or more entries is locked by others: " + lockedByOthers);

		return !lockedByOthers;
	}

	/**
	 * Acquires the distributed lock of the IRM server cache region for an exclusive operation.
	 */
	public void getExclusiveLock() {
		// effectively block this Servers execution threads until the lock is released.
		Lock lock = irmServerCacheRegion.getRegionDistributedLock();
		// Blocks until acquired, with no timeout; it must be paired with releaseExclusiveLock on
		// the same thread.
		lock.lock();
	}

	/**
	 * Releases the distributed lock of the IRM server cache region acquired by getExclusiveLock.
	 */
	public void releaseExclusiveLock() {
		// effectively unblock other thread exeuction.
		Lock lock = irmServerCacheRegion.getRegionDistributedLock();
		lock.unlock();
	}
}
