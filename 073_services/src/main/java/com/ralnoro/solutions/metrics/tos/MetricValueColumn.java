/*
 * A serializable bean of one value column. Only the physical name can be read back here, while
 * display name, column identifier and logical name are set through their setters and kept for
 * serialization.
 */
package com.ralnoro.solutions.metrics.tos;

import java.io.Serializable;

/**
 * Transfer object of a value column of a metric table.
 */
public class MetricValueColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	private String displayName;

	private String physicalName;

	private String columnIdentifier;

	private String logicalName;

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

	public void setLogicalName(String logicalName) {
		this.logicalName = logicalName;
	}
}
