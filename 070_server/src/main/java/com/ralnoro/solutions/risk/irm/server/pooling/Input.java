package com.ralnoro.solutions.risk.irm.server.pooling;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Immutable;

/**
 * Contains information about an input used for tentatively pooling data in
 * 'graph' nodes.
 */
@Entity
@Immutable
@Table(name = "input_pool")
public class Input implements Comparable<Input>, Serializable {

	private static final long serialVersionUID = 1L;

	/** name of the input */
	private String name;

	/** path of the input */
	private String path;

	/** pooled data folder in the pooling area */
	private String pooledFolder;

	/** time stamp of this input */
	private long timeStamp;

	/** checksum for the input */
	private String checksum;

	/** Key */
	private Long key;

	/**
	 * Ignored
	 */
	private String dataObjectId = "";

	/**
	 * Ignored
	 */
	private String federatedId = "";

	/**
	 * @return the path
	 */
	@Column(name = "path")
	public String getPath() {
		return path;
	}

	/**
	 * @param path
	 *            the path to set
	 */
	public void setPath(final String path) {
		this.path = path;
	}

	/**
	 * @return the timeStamp
	 */
	@Column(name = "time_stamp")
	public long getTimeStamp() {
		return timeStamp;
	}

	/**
	 * @param timeStamp
	 *            the timeStamp to set
	 */
	public void setTimeStamp(final long timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * @return the pooledFolder
	 */
	@Column(name = "pooled_folder")
	public String getPooledFolder() {
		return pooledFolder;
	}

	/**
	 * @param pooledFolder
	 *            the pooledFolder to set
	 */
	public void setPooledFolder(final String pooledFolder) {
		this.pooledFolder = pooledFolder;
	}

	/**
	 * Computes the effective path value that is used for this. If data is
	 * pooled, then path is the location in data pool, else the input path, or
	 * the name when there is no path.
	 * 
	 * @return the path
	 */
	@Transient
	public String getEffectivePath() {
		final String ret;
		// A pooled folder wins over the path: with pooledFolder "P" and name "DS" the result is
		// "P" + separator + "DS", whatever path holds.
		if (pooledFolder != null && pooledFolder.length() > 0) {
			ret = pooledFolder + FileAccess.separator + name;
		} else {
			if (path != null && !path.isEmpty()) {
				ret = path;
			} else {
				// With neither folder nor path this falls back to the upper-cased name, and may be
				// null for an instance built with the no-argument constructor.
				ret = name;
			}
		}
		return ret;
	}

	/**
	 * Creates an input from the given values.
	 * 
	 * @param name
	 *            Input name
	 * @param path
	 *            Input path
	 * @param pooledFolder
	 *            folder in which pooled data is kept
	 * @param timeStamp
	 *            time stamp of this input
	 * @param checksum
	 *            checksum of the input; computed from the path when empty and
	 *            the path is in the persistent area data folder
	 */
	public Input(final String name, final String path, final String pooledFolder, final long timeStamp,
			String checksum) {
		// Names are upper-cased so that equals and compareTo match inputs regardless of case; a
		// null name throws NullPointerException.
		this.name = name.toUpperCase();
		this.path = path;
		this.pooledFolder = pooledFolder;
		this.timeStamp = timeStamp;
		// A checksum is only derived for an empty or null value when the path is in the persistent
		// area data folder; otherwise an empty or null checksum is kept as given.
		if ((null == checksum || checksum.length() == 0)
				&& ComputationServerEngine.getInstance().getFileVersionService().isInPersistentAreaDataFolder(path)) {
			checksum = FileAccess.computeChecksum(path);
		}
		this.checksum = checksum;

	}

	/**
	 * Constructor to create pooled data reference from a task data
	 * 
	 * @param taskData
	 *            The source task data
	 * @param pooledFolder
	 *            location in which pooled data is kept
	 * @param checksum
	 * 			  checksum of the input; "0" for collections, computed from the
	 * 			  path when empty and the path is in the persistent area data folder
	 */
	public Input(final NodeData taskData, final String pooledFolder, String checksum) {
		this.name = taskData.getName().toUpperCase();
		this.path = taskData.getPath();
		this.timeStamp = taskData.getTimeStamp();
		this.pooledFolder = pooledFolder;
		// Data reached through a valid libref must carry neither a path nor a pool folder; this
		// check runs before any checksum work.
		if (taskData.isLibrefValid() && (taskData.getPath() != null || pooledFolder != null)) {
			throw new IllegalArgumentException("Unexpected non-null path or pool folder for CAS or RDBMS data. "
					+ "Data: " + taskData.getName() + ", path: " + taskData.getPath() + ", pool path: " + pooledFolder);
		}
		if (taskData.isCollection()) {
			// A collection always gets checksum "0", replacing any value passed in.
			checksum = "0";
		} else if ((null == checksum || checksum.length() == 0)
				&& ComputationServerEngine.getInstance().getFileVersionService().isInPersistentAreaDataFolder(path)) {
			checksum = FileAccess.computeChecksum(path);
		}
		this.checksum = checksum;

	}

	/**
	 * @return the name
	 */
	@Column(name = "input_name")
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the checksum
	 */
	@Column(name = "checksum")
	public String getChecksum() {
		return this.checksum;
	}

	/**
	 * @param checksum
	 *            the checksum to set
	 */
	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	/**
	 * @return always an empty string
	 */
	@Column(name = "data_objectid")
	public String getDataObjectId() {
		// The stored field is never read; the column is always written as empty.
		return "";
	}

	/**
	 * Ignored.
	 * 
	 * @param dataObjectId
	 *            the dataObjectId
	 */
	public void setDataObjectId(String dataObjectId) {

	}

	/**
	 * @return always an empty string
	 */
	@Column(name = "federatedid")
	public String getFederatedId() {
		return "";
	}

	/**
	 * Ignored.
	 * 
	 * @param faId
	 *            the federated id
	 */
	public void setFederatedId(String faId) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// hashCode uses the same fields as equals: name, pooled folder and time stamp.
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((pooledFolder == null) ? 0 : pooledFolder.hashCode());
		result = prime * result + (int) (timeStamp ^ (timeStamp >>> 32));
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Input))
			return false;
		Input other = (Input) obj;
		if (this.getName() == null) {
			if (other.getName() != null)
				return false;
		} else if (!this.getName().equals(other.getName()))
			return false;
		if (this.getPooledFolder() == null) {
			if (other.getPooledFolder() != null)
				return false;
		} else if (!this.getPooledFolder().equals(other.getPooledFolder()))
			return false;
		// The checksum and the path play no part in equality, so the same name, folder and time
		// stamp with different content still compare equal.
		if (this.getTimeStamp() != other.getTimeStamp())
			return false;
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Input other) {
		// Ordering is by string concatenation, so a timeStamp of 9 sorts after 10, and a null
		// folder compares as the text "null". The boundaries between fields are not marked, so
		// different field splits can give identical strings and collapse in a TreeSet.
		final String thisString = name + pooledFolder + timeStamp;
		final String otherString = other.name + other.pooledFolder + other.timeStamp;
		return thisString.compareTo(otherString);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "Input [Name=" + getName() + ", Key=" + getKey() + ", path=" + getPath() + ", pooledFolder="
				+ getPooledFolder() + ", timeStamp=" + getTimeStamp() + ", checksum=" + getChecksum() + "]";
	}

	/**
	 * Gets the key.
	 *
	 * @return entity key
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "input_pool_seq")
	@SequenceGenerator(name = "input_pool_seq", sequenceName = "input_pool_sequence", allocationSize = 1)
	@Column(name = "input_key")
	public Long getKey() {
		return key;
	}

	/**
	 * Sets the key.
	 *
	 * @param key
	 *            the new key
	 */
	public void setKey(Long key) {
		this.key = key;
	}

	/**
	 * Default constructor required by Hibernate
	 */
	public Input() {
		this.name = null;
		this.path = null;
		this.pooledFolder = null;
		this.timeStamp = 0;
		this.checksum = null;

	}


}
