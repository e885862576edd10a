/*
 * Holds one dimension's index, dimension ID, hierarchy ID, role and locator, set once by the
 * constructor and read back through getters; the fields are package-private, so code in this
 * package can still change them.
 */
package com.ralnoro.solutions.odcs.formula;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;

/**
 * Merely a holder for dimension info
 */
public class ODCSFormulaDimensionInfo {
	/**
	 * The only constructor overwrites these initial values, so they are never seen once an object
	 * is built.
	 */
	int index = 0;
	DimensionID dimID = null;
	HierarchyID hierarchyID = null;
	int role = -1;
	Locator locator = null;
	public ODCSFormulaDimensionInfo(int index, DimensionID dimID, HierarchyID hierarchyID, int role, Locator locator) {
		super();
		this.index = index;
		this.dimID = dimID;
		this.hierarchyID = hierarchyID;
		this.role = role;
		this.locator = locator;
	}
	public DimensionID getDimID() {
		return dimID;
	}
	public HierarchyID getHierarchyID() {
		return hierarchyID;
	}
	public int getRole() {
		return role;
	}
	public Locator getLocator() {
		return locator;
	}
	public int getIndex() {
		return index;
	}
	
	

}
