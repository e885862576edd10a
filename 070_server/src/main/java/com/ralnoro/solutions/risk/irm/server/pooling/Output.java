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

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Persistent record of one pooled task output, identified by the task definition id and the graph
 * path with its inputs; flag changes can be pushed into the output pool cache.
 */
@Entity
@Table(name="output_pool")
public class Output implements Serializable{

	private static final long serialVersionUID = 1L;

	private static final Logger logger = LogManager.getLogger(Output.class);
	
	private String taskdefid;
	/** Use graph path as a key. */
	private GraphPath graphPath;
	/** Full path of the output's directory. */
	private String pooledFolder = null;
	
	private boolean outputAvailable = false;
	private boolean outOfDate = false;
	private String sortedDataNames = "";
	
	/** Map of (output data name --> {raw URL, description}) of the outputs. There may be multiple outputs from a single task.
	 * Output data name is normalized to make it consistent with input data name. One URL per output data name. 
	 * Even if there are multiple output data with the same name, only the last one is kept. */
	private Map<String, String[]> outputUrlMap = null;
	
	/** Convenience copy of the graph path's key. */
	@Transient
	private Long graphPathKey;
	
	/** Primary key. */
	private Long key;
	
	
	/**
	 * Builds the graph path from its string form and computes its hash here; the graph path key is
	 * copied before any key is assigned by persistence.
	 */
	public Output(String taskdefid, String graphPathString, String pooledFolder, JobFlowTask task) {
		this.taskdefid = taskdefid;
		this.graphPath = new GraphPath(graphPathString);
		this.graphPath.setGraphPathHash(new GraphPathHash(graphPath));  
		this.graphPathKey = this.graphPath.getKey();
		this.pooledFolder=pooledFolder;
		if (task!=null)
			this.sortedDataNames = OutputPool.getSortedOutputDataNames(task);
	}
	
	/**
	 * Same as the other constructor, but takes a hash the caller already computed instead of
	 * hashing the graph path again.
	 */
	public Output(String taskdefid, String graphPathString, GraphPathHash gpHash, String pooledFolder, JobFlowTask task) {
		this.taskdefid = taskdefid;
		this.graphPath = new GraphPath(graphPathString);
		this.graphPath.setGraphPathHash(gpHash);  
		this.graphPathKey = this.graphPath.getKey();
		this.pooledFolder=pooledFolder;
		if (task!=null)
			this.sortedDataNames = OutputPool.getSortedOutputDataNames(task);
	}
	
	/**
	 * No-argument constructor used by persistence; graphPath stays null until set, so methods that
	 * dereference it fail on a bare instance.
	 */
	public Output() {
	}

	public void setGraphPathHash(GraphPathHash graphPathHash) {
		this.graphPath.setGraphPathHash(graphPathHash);
	}

	public void setOutOfDate(boolean outOfDate) {
		setOutOfDate(outOfDate, false);
	}

	/** Sets the out-of-date flag; when it changes and refrehGlobalCache is true,
	 * the output is refreshed in the output pool cache.
	 * 
	 * @param outOfDate
	 * @param refrehGlobalCache
	 */
	public void setOutOfDate(boolean outOfDate, boolean refrehGlobalCache) {
		// The cache is refreshed only on a real change, so setting the same value twice does not
		// touch the pool.
		boolean changed = this.outOfDate != outOfDate;
		if (changed) {
			this.outOfDate = outOfDate;
			if (refrehGlobalCache)
				OutputPool.getInstance().refreshOutputInCache(this);
		}
	}
	/** Same as above, but refreshes the cache for the given instance key.
	 * 
	 * @param instKey
	 * @param outOfDate
	 * @param refrehGlobalCache
	 */
	public void setOutOfDate(Long instKey, boolean outOfDate, boolean refrehGlobalCache) {
		// Same change check as above, but the cache entry is refreshed under the given instance
		// key.
		boolean changed = this.outOfDate != outOfDate;
		if (changed) {
			this.outOfDate = outOfDate;
			if (refrehGlobalCache)
				OutputPool.getInstance().refreshOutputInCache(instKey, this);
		}
	}
	
	@Column(name="out_of_date")
	public boolean isOutOfDate() {
		return outOfDate;
	}

	

	/**
	 * Reads the key from the graph path itself, not from the transient copy, so it follows later
	 * setKey calls on the path.
	 */
	@Column(name="graph_path_key")
	public Long getGraphPathKey() {
		return this.graphPath.getKey();
	}

	public void setGraphPathKey(Long key) {
		this.getGraphPath().setKey(key);
	}

	/**
	 * The join column is read-only here; the graph_path_key column is written through
	 * getGraphPathKey, and cascade ALL persists the path together with this output.
	 */
	@ManyToOne(targetEntity=GraphPath.class, cascade=CascadeType.ALL)
	@JoinColumn(name = "graph_path_key", insertable = false, updatable = false)
	public GraphPath getGraphPath() {
		return graphPath;
	}

	public void setGraphPath(GraphPath path) {
		this.graphPath = path;
	}
	
	

	@Column(name="pooled_folder")
	public String getPooledFolder() {
		return pooledFolder;
	}

	public void setPooledFolder(String pooledFolder, boolean refrehGlobalCache) {
		// A null pooledFolder argument is compared by reference; a null current folder simply
		// counts as changed.
		boolean changed = (pooledFolder == null) ? this.pooledFolder != null : !pooledFolder.equals(this.pooledFolder);
		if (changed)  {
			this.pooledFolder = pooledFolder;
			if (refrehGlobalCache)
				OutputPool.getInstance().refreshOutputInCache(this);
		}
	}

	public void setPooledFolder(String pooledFolder) {
		setPooledFolder(pooledFolder, false);
	}

	@Column(name="taskdefid")
	public String getTaskdefid() {
		return taskdefid;
	}

	public void setTaskdefid(String taskdefid) {
		this.taskdefid = taskdefid;
	}
	
	@Column(name="output_datanames")
	public String getSortedDataNames() {
		return sortedDataNames;
	}

	public void setSortedDataNames(String sortedDataNames) {
		this.sortedDataNames = sortedDataNames;
	}
	
	@Override
	public String toString() {
		return super.toString() + ": " + "Output [taskdefid=" + taskdefid + ", path with inputs =" + graphPath  
				+ ", pooledFolder=" + pooledFolder + "]";
	}


	/** Acquires a global lock on this output's graph path hash.
	 * 
	 * @return the lock key, or null if the lock could not be obtained
	 */
	@Transient
	public UUID getExclusiveLock() {
		try {
			// Any exception from the pool is logged and turned into a null return, so callers must
			// check for null before using the lock.
			UUID lockKey = OutputPool.getInstance().lockOutputGlobally(getGraphPathHash());
			return lockKey;
		} catch (Exception e) {
			logger.warn("Caught exception in Output.getExclusiveLock()."
					+ "Output: " + toString(), e);
		}
		return null;
	}
	
	public void releaseExclusiveLock(UUID lockKey) {
		// Without the braces, the try/catch is the body of the if, and the else logs a null key
		// instead of unlocking.
		if (lockKey != null)
		try {
			OutputPool.getInstance().unlockOutputGlobally(getGraphPathHash(), lockKey);
		} catch (Exception e) {
			logger.error("Caught exceptin in Output.releaseExclusiveLock()."
					+ " Output: " + toString(), e);
		}else
			logger.error("Unexpected null global lock key in Output.releaseExclusiveLock()."
					+ " Output: " + toString());
	}


	@Column(name="output_available")
	public boolean isOutputAvailable() {
		return outputAvailable;
	}

	@Transient
	public SortedSet<Input> getInputs() {
		return this.graphPath.getInputs();
	}

	/**
	 * Uses the same fields as equals, so two outputs that are equal always hash alike; outOfDate
	 * and sortedDataNames are left out of both.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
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

	public void setOutputAvailable(boolean outputAvailable) {
		setOutputAvailable(outputAvailable, false);
	}
	
	public void setOutputAvailable(boolean outputAvailable, boolean refrehGlobalCache) {
		boolean changed = this.outputAvailable != outputAvailable;
		if (changed) {
			this.outputAvailable = outputAvailable;
			if (refrehGlobalCache)
				OutputPool.getInstance().refreshOutputInCache(this);
		}
	}
	
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "output_pool_seq")
	@SequenceGenerator(name="output_pool_seq", sequenceName = "output_pool_sequence", allocationSize=1)
	@Column(name="output_key")
	public Long getKey() {
		return key;
	}

	public void setKey(Long key) {
		this.key = key;
	}

	@Transient
	public Map<String, String[]> getOutputUrlMap() {
		// Lazily filled on first access; that lookup goes to the output pool and the data access
		// service.
		if (outputUrlMap == null)
			setTaskOutputUrls();
		return outputUrlMap;
	}
	
	/** Adds a (data name --> {raw URL, description}) entry to the output URL map. */
	private void addDataUrl(String dataName, String rawUrl, String description) {
		// Bad names or URLs are only logged; the entry is still stored, so a null key can end up
		// in the map.
		if (dataName == null || dataName.isEmpty() || rawUrl == null || rawUrl.isEmpty())
			logger.error("Unexpected null or empty dataName or raw url. data name: " + dataName + ", raw url: " + rawUrl );
		this.outputUrlMap.put(dataName, new String[] {rawUrl, (description==null)?"":description});
	}
	
	/** Convenience method, used when caller sees the task object already. 
	 * WARNING: make sure task is associated with the same graph path and has the same inputs, otherwise
	 * you may assign wrong data to this output object. */
	public void setTaskOutputUrls(JobFlowTask task) {
		// Reuses the existing map so holders of the reference see the new entries; old entries are
		// dropped first.
		if (this.outputUrlMap != null)
			this.outputUrlMap.clear();
		else 
			this.outputUrlMap = new HashMap<String, String[]>();
		
		for (TaskData data: task.getOutputData()) {
			GenericUrl url = data.getExtUrl();
			if (url != null && url.getRawUrl() != null) {
				// N.B.: we shall use normalized data name, so it is consistent with input data name
				String dataName = DataObjectPoolingService.getNormalizedName(data);
				addDataUrl(dataName, url.getRawUrl(), url.getDescription());
				logger.debug("Added data URL to output object. "
						+ "DataName: : " + dataName + ", RawURL: " + url.getRawUrl() + ", description: " + url.getDescription());
			}
		}
	}
	
	/** Looks up the task that produced this output and fills the output URL map from it;
	 * falls back to an empty map if nothing was set. */
	private void setTaskOutputUrls() {
		Long[] instTaskKey = OutputPool.getInstance().findInstanceTaskKeyOfOutput(this);
		if (instTaskKey == null)
			logger.error("Failed to find tasks using Output object " + this);
		else {
			// The looked-up array holds two keys, passed in order as the first and second
			// arguments of the task lookup.
			JobFlowTask task = PoolingDataAccessService.getTaskByKey(instTaskKey[0], instTaskKey[1]);
			if (task != null) {
				logger.debug("Setting data URL for Output object output: " + this + ". task: "  + task);
				setTaskOutputUrls(task);
			}
		}
		// Guarantees a non-null map when no task is found; the error is logged with a stack trace
		// to show the caller.
		if (this.outputUrlMap == null) { // consider empty map if encounters unexpected null
			this.outputUrlMap = new HashMap<String, String[]>();
			String msg = "Unexpected null data URL map after setting TaskOutputUrls; set empty map.";
			logger.error(msg, new RuntimeException(msg));
		}
	}

	/** Drops the reference to the graph path. */
	public void clearGraphPath() {
		this.graphPath = null;
	}

	/** Returns the graph path hash of this output's graph path; may return null.
	 * @return the graph path hash
	 */
	@Transient
	public GraphPathHash getGraphPathHash() {
		// Throws if the graph path was cleared or never set.
		return this.graphPath.getGraphPathHash();
	}

}
