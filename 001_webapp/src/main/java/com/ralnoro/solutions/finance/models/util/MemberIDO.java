/*
 * Pairs a dimension id with a member id as an immutable, serializable value whose equality covers
 * both ids, fit for use as a map key.
 */
package com.ralnoro.solutions.finance.models.util;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;

/** A member of a dimension; equal when both ids are. */
public class MemberIDO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final DimensionID dimensionId;

	private final MemberID memberId;

	public MemberIDO(DimensionID dimensionId, MemberID memberId) {
		this.dimensionId = dimensionId;
		this.memberId = memberId;
	}

	public DimensionID getDimensionId() { return dimensionId; }
	public MemberID getMemberId() { return memberId; }

	/**
	 * Both ids must be non-null, since equals and hashCode call them directly.
	 */
	public boolean equals(Object o) {
		return o instanceof MemberIDO && dimensionId.equals(((MemberIDO) o).dimensionId) && memberId.equals(((MemberIDO) o).memberId);
	}

	public int hashCode() {
		// For example, a dimension hash of 3 and a member hash of 5 give 31 * 3 + 5 = 98.
		return 31 * dimensionId.hashCode() + memberId.hashCode();
	}
}
