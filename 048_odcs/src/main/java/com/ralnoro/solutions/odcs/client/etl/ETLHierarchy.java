/*
 * Holds one hierarchy identified by its code, with its parent-child member links and its
 * per-dimension default members stored as arrays set by the caller. Validation, equality and
 * ordering by code come from ETLLocalizable.
 */
package com.ralnoro.solutions.odcs.client.etl;

public final class ETLHierarchy extends ETLLocalizable {
	private static final long serialVersionUID = 1L;
	
	private ETLHierarchyMember[] mbrs;
	private ETLHierarchyDefaultMember[] dfltMbrs;

	public ETLHierarchy() {
	}
	public ETLHierarchy(String code) {
		super(code);
	}
	public ETLHierarchyDefaultMember[] getDefaultMembers(){
		return dfltMbrs;
	}
	public void setDefaultMembers(ETLHierarchyDefaultMember[] dfltMbrs)
	{
		this.dfltMbrs = dfltMbrs;
	}
	
	public ETLHierarchyMember[] getHierarchyMembers() {
		return mbrs;
	}
	public void setHierarchyMembers(ETLHierarchyMember[] mbrs) {
		this.mbrs = mbrs;
	}
}
