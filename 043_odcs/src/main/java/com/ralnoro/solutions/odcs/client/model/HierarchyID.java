/*
 * Typed integer ID for hierarchies; passing a null Integer to the Integer constructor throws
 * NullPointerException.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;

public class HierarchyID extends BaseEntityID implements Serializable {

	public HierarchyID() {
	}
	
	public HierarchyID(Integer hierarchyID) {
		super(hierarchyID.intValue());
	}

	public HierarchyID(int hierarchyID) {
		super(hierarchyID);
	}
}
