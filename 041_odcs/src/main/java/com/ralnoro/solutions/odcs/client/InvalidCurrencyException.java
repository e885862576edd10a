/*
 * Unchecked exception that carries the dimension, hierarchy and member ids of an invalid currency,
 * and appends all three to toString.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

public final class InvalidCurrencyException extends ODCSRuntimeException {

	private final MemberID member;
	private final HierarchyID hierarchy;
	private final DimensionID dimension;

	public InvalidCurrencyException(MemberID mbr, HierarchyID hierId, DimensionID dimId) {
		dimension = dimId;
		hierarchy = hierId;
		member = mbr;
	}

	public DimensionID getDimension() {
		return dimension;
	}

	public HierarchyID getHierarchy() {
		return hierarchy;
	}

	public MemberID getMember() {
		return member;
	}

	/**
	 * A field that was never set shows as "null" here.
	 */
	public String toString() {
		return super.toString()
			+ ": dimensionId=" + dimension
			+ ", hierarchyId=" + hierarchy
			+ ", memberId=" + member;
	}

}
