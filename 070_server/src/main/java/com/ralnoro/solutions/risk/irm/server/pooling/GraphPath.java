package com.ralnoro.solutions.risk.irm.server.pooling;

import java.io.Serializable;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Contains information about a path through graph (i.e. node keys) and inputs
 * side to the computed graph nodes in the path. The GraphPath is a computation
 * queue item.
 */
@Entity
@Table(name = "graph_path")
public class GraphPath implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The key. */
	private Long key;

	/** path of the 'db side' node key list */
	private String graphPathStr;

	/** The inputs that should be side to the graph when it was computed. */
	private TreeSet<Input> inputs;

	/**
	 * Set when the inputs or the graph path string are missing.
	 */
	@Transient
	private boolean invalid;

	/**
	 * If the graph is flagged as always run, then looking for pooled results is
	 * not going to help as any new request on the node (non-leaf) will not
	 * match.
	 */
	@Transient
	private boolean alwaysRun;

	/**
	 *
	 * @return the key in the database
	 */
	@Column(name = "graph_path_key")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "graph_path_seq")
	@SequenceGenerator(name = "graph_path_seq", sequenceName = "graph_path_sequence", allocationSize = 1)
	public Long getKey() {
		return key;
	}

	/**
	 * @param key
	 *            the key to set
	 */
	public void setKey(Long key) {
		this.key = key;
	}

	/**
	 * Package-private constructor needed by hibernate.
	 */
	GraphPath() {

	}

	/**
	 * Construct a GraphPath object from the given path of the 'db side' node
	 * key list with no inputs.
	 * 
	 * @param graphPath
	 *            path of the 'db side' node key list
	 */
	public GraphPath(final String graphPath) {
		this.graphPathStr = graphPath;
		this.inputs = new TreeSet<>();
		// alwaysRun is only ever set to true here, never cleared, so a path without the marker
		// keeps whatever value the flag already had.
		updateAlwaysRun();
	}

	/**
	 * Construct a GraphPath object from the given path of the 'db side' node
	 * key list and inputs.
	 * 
	 * @param graphPath
	 *            path of the 'db side' node key list
	 * @param inputs
	 *            The inputs that should be side to the graph when it was
	 *            computed.
	 */
	public GraphPath(final String graphPath, final SortedSet<Input> inputs) {
		this.graphPathStr = graphPath;
		// The caller's set is copied, so later changes to it do not reach this path's inputs; a
		// null set throws NullPointerException here.
		this.inputs = new TreeSet<>(inputs);
		updateAlwaysRun();
	}

	/**
	 * @return the path of the 'db side' node key list
	 */
	@Column(name = "taskdefid_list")
	public String getGraphPathString() {
		return graphPathStr;
	}

	/**
	 * @param pathString
	 *            the path of the 'db side' node key list to set
	 */
	public void setGraphPathString(final String pathString) {
		this.graphPathStr = pathString;
		// Inputs are not persisted as a column, so when the loader calls this setter the inputs
		// may still be null and the item is flagged invalid.
		updateInvalid();
		updateAlwaysRun();
	}

	/**
	 * @return the graphPathHash
	 */
	@Transient
	public GraphPathHash getGraphPathHash() {
		return graphPathHash;
	}

	/**
	 * @param graphPathHash
	 *            the graphPathHash to set
	 */
	public void setGraphPathHash(GraphPathHash graphPathHash) {
		this.graphPathHash = graphPathHash;
	}

	/**
	 * @return the inputs
	 */
	@Transient
	public TreeSet<Input> getInputs() {
		return inputs;
	}

	/**
	 * @param inputs
	 *            the inputs
	 */
	void setInputs(final Set<Input> inputs) {
		// Copying into a TreeSet re-sorts the inputs by Input.compareTo, and inputs that compare
		// equal collapse into one entry.
		this.inputs = new TreeSet<>(inputs);
	}

	/**
	 * Returns true if this structure has no inputs or no graph path list to
	 * work with.
	 * 
	 * @return the invalid
	 */
	@Transient
	public boolean isInvalid() {
		return invalid;
	}

	/**
	 * Returns true if graph should always be run instead of looking for pooled
	 * result.
	 * 
	 * @return the alwaysRun
	 */
	@Transient
	public boolean isAlwaysRun() {
		return alwaysRun;
	}

	/**
	 * @param alwaysRun
	 *            the alwaysRun to set
	 */
	public void setAlwaysRun(boolean alwaysRun) {
		this.alwaysRun = alwaysRun;
	}

	/**
	 * @param invalid
	 *            the invalid to set
	 */
	public void setInvalid(boolean invalid) {
		this.invalid = invalid;
	}

	/**
	 * Flags this item as invalid when the inputs or the graph path string are
	 * missing.
	 */
	private void updateInvalid() {
		// invalid is only ever set to true here; supplying the missing values later never clears
		// it, only setInvalid(false) does.
		if ((null == this.getInputs()) || (null == this.getGraphPathString())) {
			this.invalid = true;
		}

	}

	/**
	 * Flags the graph as always run when the graph path contains the uuid
	 * signature.
	 */
	private void updateAlwaysRun() {
		String graphPath = this.getGraphPathString();
		// Any occurrence of "::uuid" anywhere in the path string counts, not only at a node
		// boundary.
		if (graphPath != null && graphPath.contains("::uuid"))
			this.alwaysRun = true;
	}

	@Transient
	private GraphPathHash graphPathHash;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return super.toString() + ": GraphPath [key=" + key + ",taskdefidlist=" + graphPathStr + ", inputs=" + inputs
				+ "]";
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof GraphPath))
			return false;
		GraphPath other = (GraphPath) obj;
		// Equality rests only on graphPathHash; key, path string and inputs are ignored, and two
		// paths with no hash are equal. hashCode is derived from the same hash, so equal paths
		// land in the same hash bucket.
		if (this.getGraphPathHash() == null) {
			if (other.getGraphPathHash() != null)
				return false;
		} else if (!this.getGraphPathHash().equals(other.getGraphPathHash()))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		GraphPathHash hash = this.getGraphPathHash();
		return (hash == null) ? 0 : hash.hashCode();
	}

}
