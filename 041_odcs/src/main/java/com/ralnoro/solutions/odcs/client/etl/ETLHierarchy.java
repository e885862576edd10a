/*
 * Holds a hierarchy's code, its parent/child member links and its default members per dimension.
 * Both arrays are stored and returned as given.
 */
package com.ralnoro.solutions.odcs.client.etl;

public final class ETLHierarchy extends ETLLocalizable {
	private ETLHierarchyMember[] mbrs;
	private ETLHierarchyDefaultMember[] dfltMbrs;

	public ETLHierarchy() {
	}

	public ETLHierarchy(final String hierCode) {
		super(hierCode);
	}

	public ETLHierarchyDefaultMember[] getDefaultMembers() {
		return this.dfltMbrs;
	}

	/**
	 * The array is stored as passed and may be null; getDefaultMembers returns it as it is.
	 */
	public void setDefaultMembers(final ETLHierarchyDefaultMember[] dfltMbrs) {
		this.dfltMbrs = dfltMbrs;
	}

	public ETLHierarchyMember[] getHierarchyMembers() {
		return this.mbrs;
	}

	public void setHierarchyMembers(final ETLHierarchyMember[] mbrs) {
		this.mbrs = mbrs;
	}
}
