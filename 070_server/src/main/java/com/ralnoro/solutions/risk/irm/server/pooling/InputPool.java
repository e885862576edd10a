/*
 * Keeps a cluster-wide pool of input datasets so that job flow instances reading the same data can
 * share one pooled copy, reached through symbolic links, instead of each keeping its own. Three
 * Geode cache regions hold the shared state: normalized input name to the set of pooled inputs,
 * flow instance key to the inputs that instance uses, and input key to a reference count. The
 * singleton has the data access service fill the name region once when it is empty. add and
 * addSystemOptionInput then resolve or create a pooled Input under the name region's distributed
 * lock and save it. Teardown decrements an instance's counts, drops its map and deletes inputs
 * whose count is zero together with their pool folders.
 */
package com.ralnoro.solutions.risk.irm.server.pooling;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.io.SymbolicLink;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.persistence.PoolingDataAccessService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import org.apache.commons.io.FilenameUtils;
import org.apache.geode.cache.Region;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InputPool {
    private static final Logger logger = LogManager.getLogger(InputPool.class);
    /**
     * Stays null until the first getInstance call and again after resetInstance.
     */
    private static InputPool thePool;
	/**
	 * Each value is a set held in a cache region, so changing the set alone does not update the
	 * region; callers put it back after each change.
	 */
	private Map<String, Set<Input>> mapOfInputs; // use normalized name
	/**
	 * Per flow instance key, maps an input name to the pooled Input that instance uses; add looks
	 * up its reuse candidates here.
	 */
	private Map<Long, Map<String, Input>> mapOfJobFlowInstanceKeyToMinimumInputs;
	/**
	 * Reference counts keyed by Input key, read and written only under a per-key distributed lock
	 * taken from this region.
	 */
	private Region<Long, Integer> mapOfInputRefCount;
	private FileVersionService fileService;
	
	/**
	 * The regions must be fetched before loadInputs, which reads mapOfInputs; either step may
	 * throw, in which case getInstance leaves thePool null and the next call tries again.
	 */
	private InputPool() {
		fileService= ComputationServerEngine.getInstance().getFileVersionService();
		initializeInputPoolCache();
		loadInputs();
	}

	/**
	 * Returns null when nothing has been recorded for the instance yet.
	 */
	public Map<String, Input> getFlowInstanceMinimumInputs(JobFlowInstance flowInst) {
		if (null == flowInst) {
			throw new IllegalArgumentException("Unexpected null job flow instance.");			
		}
		return getFlowInstanceMinimumInputs(Long.valueOf(flowInst.getKey()));
	}

    private Map<String, Input> getFlowInstanceMinimumInputs(Long flowInstKey) {
        if (null == flowInstKey) {
            throw new IllegalArgumentException("Unexpected null job flow instance key.");          
        }
        return mapOfJobFlowInstanceKeyToMinimumInputs.get(flowInstKey);
    }

    private void addFlowInstanceMinimumInputs(Long flowInstKey, Map<String, Input> mapNameToInput) {
        if (null == flowInstKey) {
            throw new IllegalArgumentException("Unexpected null job flow instance key.");          
        }
        // Replaces any map already stored for this key rather than merging with it.
        mapOfJobFlowInstanceKeyToMinimumInputs.put(flowInstKey, mapNameToInput);
    }
	
    public void addFlowInstanceMinimumInputs(JobFlowInstance flowInst, Map<String, Input> mapNameToInput) {
        if (null == flowInst) {
            throw new IllegalArgumentException("Unexpected null job flow instance.");          
        }
        addFlowInstanceMinimumInputs(Long.valueOf(flowInst.getKey()), mapNameToInput);
    }

	
	/**
	 * A null region means the named cache region could not be reached; the error is logged as
	 * fatal and thrown, so no half-initialized pool is built.
	 */
	private void initializeInputPoolCache() {
		mapOfInputs = ExecutionCacheLockService.getIrmCacheSubRegion("dop_inputmap_region");
		if (mapOfInputs == null) {
			String msg = "Failed to access gemfire cache for dop_inputmap_region";
			logger.fatal(msg);
			throw new RuntimeException(msg);
		}
		mapOfJobFlowInstanceKeyToMinimumInputs = ExecutionCacheLockService.getIrmCacheSubRegion("dop_minimuminputmap_region");
		if (mapOfJobFlowInstanceKeyToMinimumInputs == null) {
			String msg = "Failed to access gemfire cache for dop_minimuminputmap_region";
			logger.fatal(msg);
			throw new RuntimeException(msg);
		}
		mapOfInputRefCount = ExecutionCacheLockService.getIrmCacheSubRegion("dop_inputrefcountmap_region");
		if (mapOfInputRefCount == null) {
			String msg = "Failed to access gemfire cache fordop_inputrefcountmap_region";
			logger.fatal(msg);
			throw new RuntimeException(msg);
		}
	}

	private void loadInputs() {
		// The size is checked once without the lock so an already populated region costs no
		// locking, and again under the lock because another thread or member may have loaded it in
		// between.
		if (mapOfInputs.size() == 0) {
		    // The map is a cache region underneath, and the cast gives access to its region-wide
		    // distributed lock.
		    Region region = (Region) mapOfInputs;

		    Lock lock = region.getRegionDistributedLock();
			lock.lock();
			try {
				if (mapOfInputs.size() > 0) {
					// some other thread was faster
					return;
				}
				ComputationServerEngine.getInstance().getDataObjectPoolingService().getDataAccessService().loadInputs(mapOfInputs, mapOfJobFlowInstanceKeyToMinimumInputs);
			} finally {
				lock.unlock();
			}
		}
	}
	

	/**
	 * Only drops the local singleton; the cache regions keep their data and the next getInstance
	 * reads them again.
	 */
	static void resetInstance() {
		thePool = null;
		
	}

    
	private boolean isInputDataPoolable(NodeData inputData) {
		// Poolable means a single dataset, not a collection, without a valid libref, whose path
		// lies in the persistent area data folder.
		return (!inputData.isCollection() && !inputData.isLibrefValid() && fileService.isInPersistentAreaDataFolder(inputData.getPath()));
	}

	/**
	 * Resolves the pooled Input for one node's data in a flow instance by trying, in turn: the
	 * instance's existing entry for the name if its timestamp agrees, a pooled entry with the same
	 * path, and a pooled dataset in the persistent area with identical content. If none matches,
	 * it creates a new Input. It also records the result in the instance's map, but it does not
	 * change reference counts.
	 */
	public Input add(NodeData inputTaskData, long flowInstKey) {
		Lock gLock= null;
		try {
		    String name = DataObjectPoolingService.getNormalizedName(inputTaskData);
		    String path = inputTaskData.getPath();
		    long timeStamp = inputTaskData.getTimeStamp();
			String hashOfNewInput = null;
			// Null here means this thread already holds the pool lock, so the finally block leaves
			// releasing it to the outer caller.
			gLock= getExclusiveLock();
	        Set<Input> inputSet = getInputSet(name);
	        if (inputSet == null) {
	            inputSet = new LinkedHashSet<Input>();
                mapOfInputs.put(name, inputSet);
	        }
	        Map<String, Input> minimumInputForFlowInstance = getInstance().getFlowInstanceMinimumInputs(Long.valueOf(flowInstKey));
		    if (minimumInputForFlowInstance == null) {
		        minimumInputForFlowInstance = new HashMap<String, Input>();
		        // The empty map is registered before findNormalizedInputForNodeData, which
		        // iterates this instance's map and needs it to be non-null.
		        addFlowInstanceMinimumInputs(Long.valueOf(flowInstKey), minimumInputForFlowInstance);
		    }

		    Input inPool = findNormalizedInputForNodeData(inputTaskData, flowInstKey);

		    // Check whether the inPool match the timeStamp
	        if (inPool != null) {
	            if (!inputTaskData.isLibrefValid()) {
	                // With no valid libref, an entry is kept only when both timestamps are
	                // non-zero and equal: 1000 and 1000 keep it, while 1000 and 1200, or 0 and 0,
	                // discard it.
	                if (timeStamp != inPool.getTimeStamp() || 0 == timeStamp || 0 == inPool.getTimeStamp()) {
	                    inPool = null;
	                }
	            }
	        }
				
		    // if the exact input copy is not found, check to see if there is another on in the pool with the same contents
		    if (inPool == null && !inputSet.isEmpty()) {
	            // A path already inside the persistent area is not looked up by path; it goes on
	            // to the content comparison.
	            if (!fileService.isInPersistentAreaDataFolder(path)) {
	                // only check whether the input is already in pool when the input path is not in pool
	                inPool= findPathInList(path, inputSet);
	            }
		        if (inPool != null) {
                    minimumInputForFlowInstance.put(inPool.getName(), inPool);
		        } else if (!inputTaskData.isCollection()) {
	                // Only pooled entries whose path is in the persistent area are content
	                // candidates.
	                Set<Input> inputSetFromPA = new HashSet<Input>();
		            for (Input inputInLAorPA : inputSet) {
		                if (fileService.isInPersistentAreaDataFolder(inputInLAorPA.getPath())) {
		                    inputSetFromPA.add(inputInLAorPA);
		                }
		            }
   
	                if (!inputSetFromPA.isEmpty()) {
	                    // Element 0 is the path of an identical pooled dataset, or null or empty
	                    // when none matches. In that case element 1 is the hash of the new data,
	                    // which is kept for the Input created below.
	                    String[] response = FileAccess.sameContent(path, name, inputSetFromPA);
	                    String pathToIdenticalDataset = response[0];
	                    if (null == pathToIdenticalDataset || pathToIdenticalDataset.isEmpty()) {
	                        hashOfNewInput = response[1];
	                    } else {
	                        // The matching file path is turned into its pool folder, and the entry
	                        // with that folder is used.
	                        inPool = findPooledPathInList(pathToIdenticalDataset, inputSetFromPA);
	                    }
	                }
	                if (inPool != null) {
                        // Links the node's path to the shared pool folder; this happens only when
                        // that path is in the persistent area.
                        setupSymbolicLink(path, inPool);
	                    minimumInputForFlowInstance.put(inPool.getName(), inPool);
	                }
		        }
		    }
	        if (inPool == null) {
				if (isInputDataPoolable(inputTaskData)) {
					String pooledFolder= moveAndLink(path);
					// The new data is moved into a freshly named pool folder, leaving a link at
					// its old path, and the Input records that folder.
					inPool= new Input(inputTaskData, pooledFolder, hashOfNewInput);
	                ComputationServerEngine.getInstance().getDataObjectPoolingService().getDataAccessService().save(inPool);

				} else {
					// A non-poolable Input has a null pooled folder, so findPooledFolderInList
					// never returns it.
					inPool= new Input(inputTaskData, null, hashOfNewInput);
	                ComputationServerEngine.getInstance().getDataObjectPoolingService().getDataAccessService().save(inPool);
				}
	            inputSet.add(inPool);
			}
			// If the mapping is not yet in the cache, this will insert it.
            // Otherwise, all the changes get lost.
		    mapOfInputs.put(name, inputSet);
            // Adding it under the node's normalized name lets findNormalizedInputForNodeData find
            // it on the next call for this instance.
            minimumInputForFlowInstance.put(name, inPool);
		    // Writes the map back because it is a region value and in-place changes are not seen
		    // by the cache.
		    getInstance().addFlowInstanceMinimumInputs(Long.valueOf(flowInstKey), minimumInputForFlowInstance);
			return inPool;
		} finally {
			if (gLock != null) {
				releaseExclusiveLock(gLock);
			}
		}
	}

	/**
	 * Registers a dataset at a caller-chosen pool folder. If isNew, an entry with the same path is
	 * reused; otherwise the file is moved into poolFolder. If not isNew, the entry already using
	 * poolFolder is linked to. Unlike add, it also saves the instance's input map through the data
	 * access service.
	 */
	public Input addSystemOptionInput(long instanceKey, String dataName, String dataPath, String poolFolder, boolean isNew) {
	    // Remember to use normalized name
	    String name = dataName.toUpperCase();
		Lock gLock= null;
		try {
			gLock= getExclusiveLock();
			Input inPool = null;
			String hashOfNewInput = null;
            Set<Input> inputSet = getInputSet(name);
	        if (inputSet == null) {
	            inputSet = new LinkedHashSet<Input>();
                mapOfInputs.put(name, inputSet);
	        }
	        Map<String, Input> minimumInputForFlowInstance = getInstance().getFlowInstanceMinimumInputs(Long.valueOf(instanceKey));
		    if (minimumInputForFlowInstance == null) {
		        minimumInputForFlowInstance = new HashMap<String, Input>();
		    }

			if (isNew) {
			    inPool= findPathInList(dataPath, inputSet);
			    if (inPool != null) {
	                logger.warn("We should not find " + dataName + " in the pool with the same path " + dataPath + " for a new " + name + ". We use the one found in the pool.");
			    } else {
	                SymbolicLink.moveAndLink(new ArrayList<String>(Arrays.asList(new String[] {dataPath})), poolFolder, false);
	                logger.debug("Moved and linked file " + dataPath + " to pool " + poolFolder);
	                List<String> pathArray = new ArrayList<String> ();
	                pathArray.add(dataPath);
	                // The new Input's timestamp is the file's modified time read after the move.
	                long timestamp = FileUtils.getModifiedTime(pathArray, true);
                    inPool= new Input(name, dataPath, poolFolder, timestamp, hashOfNewInput);
	                ComputationServerEngine.getInstance().getDataObjectPoolingService().getDataAccessService().save(inPool);
		            inputSet.add(inPool);
	                minimumInputForFlowInstance.put(inPool.getName(), inPool);
			    }
			} else {
			    inPool= findPooledFolderInList(poolFolder, inputSet);
                // An entry found for the folder but with a zero reference count is treated as not
                // found, so a new Input is created for the same folder.
                if (inPool != null && getInstance().getInputRefCount(inPool) == 0) {
                    inPool = null;
                }
                if (inPool != null) {
                    logger.info("SetupSymbolicLink " + dataPath + " to pool folder " + poolFolder);
                    SymbolicLink.setupSymbolicLinks(new ArrayList<String>(Arrays.asList(new String[] {dataPath})), poolFolder, false, true);
                    logger.debug("SetupSymbolicLink " + dataPath + " to pool folder " + poolFolder);
                    minimumInputForFlowInstance.put(inPool.getName(), inPool);
			    } else {
                    logger.warn("We should find " + dataName + " in the pool with the pool folder " + poolFolder + " for an existng " + name + ". We created a new input in the pool.");
		            SymbolicLink.moveAndLink(new ArrayList<String>(Arrays.asList(new String[] {dataPath})), poolFolder, false);
                    logger.debug("Move and link file " + dataPath + " to pool " + poolFolder);
                    List<String> pathArray = new ArrayList<String> ();
                    pathArray.add(dataPath);
                    long timestamp = FileUtils.getModifiedTime(pathArray, true);
                    inPool= new Input(name, dataPath, poolFolder, timestamp, hashOfNewInput);
                    ComputationServerEngine.getInstance().getDataObjectPoolingService().getDataAccessService().save(inPool);
                    inputSet.add(inPool);
                    minimumInputForFlowInstance.put(inPool.getName(), inPool);
			    }
			}

			mapOfInputs.put(name, inputSet);
            addFlowInstanceMinimumInputs(Long.valueOf(instanceKey), minimumInputForFlowInstance);
            // Persists the instance's name-to-input map unless it is empty; the pool lock is still
            // held here.
            saveInputsForFlowInstance(instanceKey, minimumInputForFlowInstance);
			return inPool;
		} finally {
			if (gLock != null) {
				releaseExclusiveLock(gLock);
			}
		}
	}
	
    /**
     * Returns the live set from the region, or null when no input has this normalized name.
     */
    public Set<Input> getInputSet(String name) {
		return mapOfInputs.get(name);
	}

	/**
	 * Returns the new pool folder name after moving the file there and linking it back; returns
	 * null and moves nothing for paths outside the persistent area.
	 */
	private String moveAndLink(String path) {
		if (fileService.isInPersistentAreaDataFolder(path)) {
	        String pooledFolder= ComputationServerEngine.getInstance().getDataObjectPoolingService().getNewPooledFolderName();
	        String filePath = path;
	        SymbolicLink.moveAndLink(new ArrayList<String>(Arrays.asList(new String[] {filePath})), pooledFolder, true);
	        return pooledFolder;
		}
		return null;
	}
	
	private String setupSymbolicLink(String path, Input inPool) {
		if (fileService.isInPersistentAreaDataFolder(path)) {
            // Links the path to the existing pool folder instead of moving data; the return value
            // is the folder, or null when the path is outside the persistent area.
            SymbolicLink.setupSymbolicLinks(new ArrayList<String>(Arrays.asList(new String[] {path})), inPool.getPooledFolder(), true, true);
			return inPool.getPooledFolder();
		}
		return null;
	}
	
	/**
	 * The synchronization only covers threads in this JVM; coordination between cluster members
	 * relies on the distributed locks.
	 */
	public static synchronized InputPool getInstance() {
		if (null == thePool) {
			logger.debug("Creating an instance of the InputPool");
			thePool= new InputPool();
		}
		return thePool;
	}

	/**
	 * Returns the first entry, in set iteration order, whose non-empty path equals the given path.
	 */
	private Input findPathInList(String pathname, Set<Input> inputSet) {
		for (Input inputElement: inputSet) {
		    String path= inputElement.getPath();
		    if (path != null && !path.isEmpty() && path.equals(pathname)) {
		        return inputElement;
			}
		}
		return null;
	}

	private Input findPooledFolderInList(String pooledFolder, Set<Input> inputSet) {
		for (Input inputElement: inputSet) {
			// Elements without a pooled folder are skipped.
			String folder= inputElement.getPooledFolder();
			if (folder != null && folder.equals(pooledFolder)) {
				return inputElement;
			}
		}
		return null;
	}

	private Input findPooledPathInList(String pooledPathname, Set<Input> inputSet) {
		// Turns a file path into its folder path without the trailing separator:
		// "/pool/abc/file.dat" gives path "pool/abc/", prefix "/", and result "/pool/abc".
		String pooledFolder= FilenameUtils.getPath(pooledPathname);
		pooledFolder= FilenameUtils.getPrefix(pooledPathname) + pooledFolder.substring(0,pooledFolder.length()-1);
		return findPooledFolderInList(pooledFolder, inputSet);
	}


    /**
     * Linear scan comparing each key with the upper-cased data name; the instance's map must
     * already exist.
     */
    private Input findNormalizedInputForNodeData(NodeData data, long flowInstKey) {
        // NOTE: the normalized name is always upper case
        Map<String, Input> inputMap = getFlowInstanceMinimumInputs(Long.valueOf(flowInstKey));
        for (String inputName : inputMap.keySet()) {
            if (inputName.equals(data.getName().toUpperCase())) {
                return inputMap.get(inputName);
            }
        }
        return null;
    }


    /**
     * Only inputs whose reference count is zero when checked under the pool lock are removed. They
     * are deleted from persistence first, then their pool folders are handed to the pooling
     * service, then they are taken out of the cached name sets. An input whose name has no set is
     * still deleted from persistence, but its folder is not collected.
     */
    public void cleanupUnusedInputs(Set<Input> toBeRemoved, boolean removePoolFolder) {
        List<String> poolFoldersToDelete = new ArrayList<String>();
        // Remove the unreferenced inputs
        Lock gLock= null;
        try {
            gLock= getExclusiveLock();

            // Filter out inputs that are still being referenced by other workflow instances.
            Set<Input> removable = new HashSet<Input>();
            for (Input input : toBeRemoved) {
                if (getInputRefCount(input) == 0) {
                    removable.add(input);
                    Set<Input> set = mapOfInputs.get(input.getName());
                    if (set == null) {
                        logger.warn("No input found in the pool when cleanup " + input);
                        continue;
                    } 
                    String pooledFolder= input.getPooledFolder();
                    if (pooledFolder != null) {
                        poolFoldersToDelete.add(pooledFolder);
                    }
                }
            }
    
            if (removable.size() > 0) {
                PoolingDataAccessService daSrv = ComputationServerEngine.getInstance().getDataObjectPoolingService().getDataAccessService();
                logger.debug("Deleting the following unused inputs: " + removable);
                daSrv.deleteInputs(removable);
                
                if (poolFoldersToDelete.size() > 0) {
                    logger.info("Deleting " + poolFoldersToDelete.size() + " pool folders associate with unreferenced inputs" );
                    ComputationServerEngine.getInstance().getDataObjectPoolingService().removePooledFolders(poolFoldersToDelete, removePoolFolder);
                }
                
                for (Input input : removable) {
                    Set<Input> set = mapOfInputs.get(input.getName());
                    if (set == null) {
                        logger.warn("No input found in the pool when removing unreferenced input " + input);
                        continue;
                    } 
                    if (set.contains(input)) {
                        set.remove(input);
                        // The set is put back because it is a region value and removing from it
                        // alone would not update the cache.
                        mapOfInputs.put(input.getName(), set);
                    }
                }
            }
        } finally {
            if (gLock != null) {
                releaseExclusiveLock(gLock);
            }
        }
    }
	    
    /**
     * Reads the instance's map that removePooledInfoForFlowInstance deletes, so it must run first
     * for the counts to reach zero. It takes no pool lock and leaves the map in place.
     */
    public void decrementRefCountForFlowInstance(JobFlowInstance instance) {
        if (logger.isDebugEnabled()) {
            logger.debug("InputPool decrementRefCountForFlowInstance... instance: " + instance.getName());
        }
        Map<String, Input> inputMapRemoved = mapOfJobFlowInstanceKeyToMinimumInputs.get(instance.getKey());
        if (null != inputMapRemoved) {
            for (Input input : inputMapRemoved.values()) {
                decrementAndGetInputRefCount(input);
           }
        }
    }
	    
    public void removePooledInfoForFlowInstance(JobFlowInstance instance, boolean removePoolFolder) {
        // Remove all the reference to the inputs in this flow instance.
        Lock gLock= null;
        try {
            gLock= getExclusiveLock();
            // Removing the map first means the instance no longer offers its inputs for reuse
            // while cleanup runs.
            Map<String, Input> inputMapRemoved = mapOfJobFlowInstanceKeyToMinimumInputs.remove(Long.valueOf(instance.getKey()));
    
            if (logger.isDebugEnabled()) {
                logger.debug("removePooledInfoForFlowInstance... instance: " + instance.getName() + ", number of inpuputs: " + (inputMapRemoved == null ? "null" : inputMapRemoved.size()));
            }
            if (null != inputMapRemoved) {
                Set<Input> unusedInputs = new HashSet<Input>();
                for (Input input : inputMapRemoved.values()) { 
                    // cleanupUnusedInputs checks the count again under the lock, so this filter
                    // only narrows the candidates.
                    if (getInputRefCount(input) == 0) {
                        // add the unused input for future removal
                        unusedInputs.add(input);
                     }
                }
                
                cleanupUnusedInputs(unusedInputs, removePoolFolder);
            }
        } catch (Exception e) {
            // Failures are logged and not rethrown, so teardown of the flow instance goes on.
            logger.error("Caught exception in InputPool.removePooledInfoForFlowInstance()", e);
        } finally {
            if (gLock != null) {
                releaseExclusiveLock(gLock);
            }
        }
    }
    
    
    public void saveInputsForFlowInstance(Long instanceKey, Map<String, Input> minimumInputForFlowInstance) {
        Lock gLock= getExclusiveLock();
        try {
            // An empty map is not written to persistence.
            if (minimumInputForFlowInstance.size() > 0) {
                ComputationServerEngine.getInstance().getDataObjectPoolingService().getDataAccessService().saveInputsForFlowInstance(instanceKey, minimumInputForFlowInstance);
            }
        } finally {
            if (gLock != null) {
                releaseExclusiveLock(gLock);
            }
        }
    }

	/**
	 * Holds the lock this thread has taken, so that nested calls to getExclusiveLock return null
	 * instead of locking again.
	 */
	ThreadLocal <Lock>  inputPoolLock = new ThreadLocal<Lock>(); 

	/**
	 * Returns the lock the caller now owns and must release. Returns null when this thread already
	 * holds it or when locking threw, and callers skip releasing a null lock.
	 */
	public Lock getExclusiveLock() {
		try {
			if (inputPoolLock.get() != null) {
				logger.debug("InputPool was already locked by this thread.");
				return null;
			}
			
	        Lock gLock= ((Region)mapOfInputs).getRegionDistributedLock();  // This should be called by all method on this class for synchronization
	        gLock.lock();
	        inputPoolLock.set(gLock);
	        return gLock;
		} catch (Exception e){
			logger.warn("Caught exceptin in Inputpool.getExclusiveLock(). Input: " + toString(), e);
		}
		return null;
	}
	
	public void releaseExclusiveLock(Lock gLock) {
		if (gLock != null){
			try {
				gLock.unlock();
			} catch (Exception e){
				logger.error("Caught exceptin in Inputpool.releaseExclusiveLock(). Input: " + toString(), e);
				return;
			} finally {
				// The thread's marker is cleared even if unlock throws, so the next
				// getExclusiveLock on this thread will try to lock again.
				inputPoolLock.remove();
			}
		} else {
			logger.error("Unexpected null global lock object in InputPool.releaseExclusiveLock(). Input: " + toString());
		}
	}
	
    /**
     * A missing count is stored as 0, so reading a count also creates its cache entry; a null
     * input key throws.
     */
    public int getInputRefCount(Input input) {
        if (null == input.getKey()) {
            String msg = "Unexpected null input key in getInputRefCount for input " + input;
            RuntimeException e= new RuntimeException(msg);
            logger.error("Failed to getInputRefCount", e);
            throw e;
        }
        Lock lock = mapOfInputRefCount.getDistributedLock(input.getKey());
        lock.lock();
        try {
            Integer refCnt = mapOfInputRefCount.get(input.getKey());
            if (refCnt == null) {
                refCnt = 0;
                mapOfInputRefCount.put(input.getKey(), refCnt);
                if (logger.isTraceEnabled()) {
                   logger.trace("The RefCount of input " + input.getKey() + " was not in the cache when getInputRefCount is called. Added it to cache.");
                }
            }
            if (logger.isTraceEnabled()) {
                logger.trace("getInputRefCount of input " + input.getKey() + " returns " + refCnt);
            }
            return refCnt;
        } finally {
            lock.unlock();
        }
    }
    
    public int incrementAndGetInputRefCount(Input input) {
        if (null == input.getKey()) {
            String msg = "Unexpected null input key in incrementAndGetInputRefCount for input " + input;
            RuntimeException e= new RuntimeException(msg);
            logger.error("Failed to incrementAndGetInputRefCount", e);
            throw e;
        }
        Lock lock = mapOfInputRefCount.getDistributedLock(input.getKey());
        lock.lock();
        try {
            Integer refCnt = mapOfInputRefCount.get(input.getKey());
            // A missing count starts at 0, so the first increment stores and returns 1.
            if (refCnt == null) {
                refCnt = 0;
                if (logger.isTraceEnabled()) {
                   logger.trace("The RefCount of input " + input.getKey() + " was not in the cache when incrementAndGetInputRefCount is called. Added it to cache.");
                }
            }
            refCnt++;
            mapOfInputRefCount.put(input.getKey(), refCnt);
            if (logger.isTraceEnabled()) {
                logger.trace("Incremented the RefCount of input " + input.getKey() + " to " + refCnt);
            }
            return refCnt;
        } finally {
            lock.unlock();
        }
    }
    
    public int decrementAndGetInputRefCount(Input input) {
        if (null == input.getKey()) {
            String msg = "Unexpected null input key in decrementAndGetInputRefCount for input " + input;
            RuntimeException e= new RuntimeException(msg);
            logger.error("Failed to decrementAndGetInputRefCount", e);
            throw e;
        }
        Lock lock = mapOfInputRefCount.getDistributedLock(input.getKey());
        lock.lock();
        try {
            Integer refCnt = mapOfInputRefCount.get(input.getKey());
            if (refCnt == null) {
                refCnt = 0;
                logger.warn("The RefCount of input " + input.getKey() + " was not in the cache when decrementAndGetInputRefCount is called. Added it to cache.");
            }
            // Counts never go below zero: 3 becomes 2, while a count of 0 or a missing count stays
            // 0 with a warning.
            if (refCnt > 0) {
                refCnt--;
            } else {
                logger.warn("The reference count for input " + input.getKey() + " was " + refCnt + " and we got the request to decrement it. Setting the count to 0.");
                refCnt = 0;
            }
            mapOfInputRefCount.put (input.getKey(), refCnt);
            if (logger.isTraceEnabled()) {
                logger.trace("Decremented the RefCount of input " + input.getKey() + " to " + refCnt);
            }
            return refCnt;
        } finally {
             lock.unlock();
         }
    }
    
    
}
