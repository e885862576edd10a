package com.ralnoro.solutions.risk.irm.server.pooling;

import com.ralnoro.solutions.risk.irm.server.model.GenericUrl;
import com.ralnoro.solutions.risk.irm.server.persistence.PoolingDataAccessService;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.UUID;

import org.apache.log4j.Logger;

/**
 * Handles Pooling functionality at the Task Output level
 *
 */
public class Output implements Serializable{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = Logger.getLogger(Output.class);
	private  String taskdefid;
	private GraphPath graphPath; 
	private String pooledFolder = null;   // Path to pooled output folder for this output

	// True if the output files for this Output exist in the pooledFolder directory
	private boolean outputAvailable = false;
	// True if the output files are out of date.
	private boolean outOfDate = false;
	
	private String sortedDataNames = "";
	
	private Map<String, String[]> outputUrlMap = null;
	
	private Long key; 	// Data-base key
	
	public boolean isOutOfDate() {
		return outOfDate;
	}

	public void setOutOfDate(boolean outOfDate, boolean refrehGlobalCache) {
		// The pool cache is refreshed only on a real change and only when asked, so callers can
		// batch several setters and refresh once.
		boolean changed = this.outOfDate != outOfDate;
		if (changed) {
			this.outOfDate = outOfDate; // set the value
			if (refrehGlobalCache){
				OutputPool.getInstance().refreshOutputInCache(this);				
			}
		}
	}

	public GraphPath getGraphPath() {
		return this.graphPath;
	}

	public String getPooledFolder() {
		return pooledFolder;
	}

	public void setPooledFolder(String pooledFolder, boolean refrehGlobalCache) {
		// Throws NullPointerException when the new folder is null; a null current folder counts as
		// changed.
		boolean changed = !pooledFolder.equals(this.pooledFolder);
		if (changed){
			this.pooledFolder = pooledFolder;
			if (refrehGlobalCache) {
				OutputPool.getInstance().refreshOutputInCache(this);
			}
		}
	}

	public String getTaskdefid() {
		return taskdefid;
	}
	
	public String getSortedDataNames() {
		return sortedDataNames;
	}


	/********************************************************************************************************************************/
	
	public Output (String taskdefid, String graphPathString, String pooledFolder, JobFlowTask task){
		this.taskdefid = taskdefid;
		this.graphPath = new GraphPath(graphPathString);
		this.pooledFolder = pooledFolder;
		// Without a task the sorted data names stay empty.
		if (task != null) {
			this.sortedDataNames = OutputPool.getSortedOutputDataNames(task); 
		}
	}
	
	public Output(){		
	}
	
	@Override
	public String toString() {
		// Prefixes the identity string so distinct instances with equal fields can be told apart
		// in logs.
		return super.toString() + ": "+ "Output [taskdefid=" + taskdefid + ", path with inputs ="
				+ this.graphPath + ", pooledFolder=" + pooledFolder + "]";
	}
	
	/**
	 * Get exclusive lock on the Output object.
	 * @return
	 * the lock key on success
	 * null on failure to acquire lock.
	 */
	public UUID getExclusiveLock() {
		try {
			// The lock is keyed by the graph path string, so every Output with the same path
			// shares one global lock.
			UUID lockKey = OutputPool.getInstance().lockOutputGlobally(getGraphPath().getGraphPathString());
			return lockKey; // lock success
		} catch (Exception e){
			logger.warn("Caught exception in Output.getExclusiveLock()."+ "Output: " + this.toString(), e);
			// Any failure, including a lock that cannot be taken, is reported as null; callers
			// must check before use.
			return null; // lock failed
		}
	}
	
	/**
	 * Release the exclusive lock on the Output object.
	 * @param lockKey
	 */
	public void releaseExclusiveLock(UUID lockKey) {
		// A null key is logged and ignored, so passing the result of a failed getExclusiveLock
		// does nothing.
		if (lockKey != null) {
			try {
				OutputPool.getInstance().unlockOutputGlobally(getGraphPath().getGraphPathString(), lockKey);
			} catch (Exception e) {
				logger.error("Caught exceptin in Output.releaseExclusiveLock(). "+ "Output: " + this.toString(), e);
			}
		} else {
			logger.error("Unexpected null global lock key in Output.releaseExclusiveLock(). Output: " + this.toString());
		}
	}
	
	/**
	 * @return true if the output files are available in the pooledFolder
	 */
	public boolean isOutputAvailable() {
		return outputAvailable;
	}
	public SortedSet<Input> getInputs(){	
		return this.graphPath.getInputs();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Covers the same fields as equals: key, graph path, availability flag, pooled folder and
		// task definition id. Changing any of these after the object is put in a hash collection
		// makes it unfindable; outOfDate and sortedDataNames are left out.
		result = prime * result + ((key == null) ? 0 : key.hashCode());
		result = prime * result + ((graphPath == null) ? 0 : graphPath.hashCode());
		result = prime * result + (outputAvailable ? 1231 : 1237);
		result = prime * result + ((pooledFolder == null) ? 0 : pooledFolder.hashCode());
		result = prime * result + ((taskdefid == null) ? 0 : taskdefid.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Output other = (Output) obj;
		if (getKey() == null) {
			if (other.getKey() != null)
				return false;
		} else if (!getKey().equals(other.getKey()))
			return false;
		if (getGraphPath() == null) {
			if (other.getGraphPath() != null)
				return false;
		} else if (!getGraphPath().equals(other.getGraphPath()))
			return false;
		if (isOutputAvailable() != other.isOutputAvailable())
			return false;
		if (getPooledFolder() == null) {
			if (other.getPooledFolder() != null)
				return false;
		} else if (!getPooledFolder().equals(other.getPooledFolder()))
			return false;
		if (getTaskdefid() == null) {
			if (other.getTaskdefid() != null)
				return false;
		} else if (!getTaskdefid().equals(other.getTaskdefid()))
			return false;
		return true;
	}

	/**
	 * Set the flag. Refresh the global cache on demand.
	 */
	public void setOutputAvailable(boolean outputAvailable, boolean refrehGlobalCache) {
		boolean changed = this.outputAvailable != outputAvailable;
		if (changed){
			this.outputAvailable = outputAvailable;
			if (refrehGlobalCache){
				OutputPool.getInstance().refreshOutputInCache(this);
			}
		}
	}
	
	public Long getKey() {
		return key;
	}
	
	/**
	 * @return the map containing output URLs for this output object.
	 */
	public Map<String,String[]> getOutputUrlMap(){
		// The URL map is built lazily on first request, which looks up the instance task through
		// the pool and the data access service.
		if (outputUrlMap == null){
			setTaskOutputUrls();
		}
		return outputUrlMap;
	}
	
	/**
	 * Add URL for dataName
	 * @param dataName
	 * @param rawUrl : the URL
	 * 
	 */
	private void addDataUrl(String dataName, String rawUrl, String  description){
		// Empty or null names and URLs are only logged; the entry is still stored, so a null key
		// or an empty URL can end up in the map.
		if (dataName == null || dataName.isEmpty() || rawUrl == null || rawUrl.isEmpty()){
			logger.error("Unexpected null or empty dataName or raw url. data name: "
					+ dataName + ", raw url: " + rawUrl );
		}
		// Element 0 is the raw URL and element 1 the description, with a null description stored
		// as an empty string.
		String[] data=new String[] {rawUrl, description == null ? "" : description};
		outputUrlMap.put(dataName, data);
	}
	
	/**
	 * Set annotated URLs for the data objects produced by the task.		
	 * @param task
	 */
	public void setTaskOutputUrls(JobFlowTask task){
		// Reuses the existing map so earlier entries never survive a reset; only outputs with a
		// non-null raw URL are added.
		if (outputUrlMap != null){
			outputUrlMap.clear();
		} else{
			outputUrlMap = new HashMap<String,String[]>();
		}
		for (TaskData data : task.getOutputData()){
			GenericUrl url =  data.getExtUrl();
			if (url != null && url.getRawUrl() != null){
				// Entries are keyed by the normalized data name, so two outputs with the same
				// normalized name keep only the last URL.
				String dataName = DataObjectPoolingService.getNormalizedName(data);
				addDataUrl(dataName, url.getRawUrl(), url.getDescription());
				logger.debug("Added data URL to output object. DataName: : " + dataName + ", RawURL: " 
						 + url.getRawUrl() + ", description: " + url.getDescription());				
			}
		}		
	}
	
	/**
	 * Set annotated URLs for the data objects produced by the task.
	 * 1. Find the task
	 * 2. get its outputs and set these as output URLs.
	 */
	private void setTaskOutputUrls(){
		Long[] instTaskKey = OutputPool.getInstance().findInstanceTaskKeyOfOutput(this);
		if (instTaskKey == null){
			logger.error("Failed to find tasks using Output object " + this);
		}else {
			// Element 0 of the key pair is the first argument to getTaskByKey and element 1 the
			// second; a null task leaves the map null for the fallback below.
			JobFlowTask task = PoolingDataAccessService.getTaskByKey(instTaskKey[0], instTaskKey[1]);
			if (task != null){
				logger.debug("Setting data URL for Output object output: " + this + ". task: " + task);
				setTaskOutputUrls(task);
			}
		}
		// Reached when no task key or task was found, so callers of getOutputUrlMap always get a
		// map, even an empty one, and the lookup is not retried on the next call.
		if (outputUrlMap == null){
			outputUrlMap = new HashMap<String,String[]>();
			final String msg = "Unexpected null data URL map after setting TaskOutputUrls; set empty map.";
			logger.error(msg, new RuntimeException(msg));
		}
	}	
}
