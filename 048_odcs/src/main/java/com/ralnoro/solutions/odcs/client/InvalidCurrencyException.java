/*
 * Runtime exception that records the member, hierarchy and dimension IDs of a rejected currency,
 * and adds them to the superclass text in toString.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

public final class InvalidCurrencyException extends ODCSRuntimeException {

	private final MemberID member;
	private final HierarchyID hierarchy;
	private final DimensionID dimension; 
	
	/**
	 * No ID is checked for null and no message is passed to the superclass, so the IDs appear only
	 * through the getters and toString.
	 */
	public InvalidCurrencyException(MemberID m, HierarchyID h, DimensionID d) { 
		this.dimension = d; 
		this.hierarchy = h; 
		this.member = m;
	}

	public DimensionID getDimension() { return this.dimension; }
	public HierarchyID getHierarchy() { return this.hierarchy; }
	public MemberID getMember() { return this.member; }
	
	public String toString() {
		return super.toString() + ": dimensionId=" + dimension + //$NON-NLS-1$ 
							              ", hierarchyId=" + hierarchy + //$NON-NLS-1$ 
							              ", memberId=" + member; //$NON-NLS-1$
	}


}
