/*
 * A serializable bean of one key column. Display name, column identifier and dimension type key
 * can only be written here, while the physical name, the hierarchy and dimension keys, and the
 * measure flag can also be read back.
 */
package com.ralnoro.solutions.metrics.tos;

import java.io.Serializable;

/**
 * Transfer object of a key column of a metric table: the hierarchy and dimension it keys (-1 when
 * absent), or the measure.
 */
public class MetricKeyColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	private String displayName;

	private String physicalName;

	private String columnIdentifier;

	/**
	 * The -1 default stays until a setter is called, so a reader can tell an unset key from a real
	 * one by comparing with -1.
	 */
	private int hierarchyKey = -1;

	private int dimensionKey = -1;

	private int dimensionTypeKey = -1;

	/**
	 * False unless set, so a new column counts as a key column rather than the measure.
	 */
	private boolean measure;

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getPhysicalName() {
		return physicalName;
	}

	public void setPhysicalName(String physicalName) {
		this.physicalName = physicalName;
	}

	public void setColumnIdentifier(String columnIdentifier) {
		this.columnIdentifier = columnIdentifier;
	}

	public int getHierarchyKey() {
		return hierarchyKey;
	}

	public void setHierarchyKey(int hierarchyKey) {
		this.hierarchyKey = hierarchyKey;
	}

	public int getDimensionKey() {
		return dimensionKey;
	}

	public void setDimensionKey(int dimensionKey) {
		this.dimensionKey = dimensionKey;
	}

	public void setDimensionTypeKey(int dimensionTypeKey) {
		this.dimensionTypeKey = dimensionTypeKey;
	}

	public boolean isMeasure() {
		return measure;
	}

	public void setMeasure(boolean measure) {
		this.measure = measure;
	}
}
