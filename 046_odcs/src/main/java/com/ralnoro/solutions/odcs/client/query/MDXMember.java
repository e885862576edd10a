/*
 * Names one member of a dimension type in an MDX query, with flags for virtual child status and
 * for ignoring the member. The virtual child flag is kept in step with the member id: it is read
 * from the id on construction and in setMemberId, and setVC pushes it back onto the id.
 */
package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;

public class MDXMember implements Serializable {
	private DimensionTypeID dimensionTypeId;
	private MemberID memberId;
	private boolean vc;
	private boolean ignoreMember;

	public MDXMember() {
	}

	public MDXMember(DimensionTypeID dimTypeId, MemberID mbrId) {
		this.dimensionTypeId = dimTypeId;
		this.memberId = mbrId;
		if(memberId.isVC()) {
			vc = true;
		}
	}

	public DimensionTypeID getDimensionTypeId() {
		return dimensionTypeId;
	}

	public void setDimensionTypeId(DimensionTypeID dimensionId) {
		this.dimensionTypeId = dimensionId;
	}

	public MemberID getMemberId() {
		return memberId;
	}

	public void setMemberId(MemberID memberId) {
		this.memberId = memberId;
		this.vc = memberId.isVC();
	}

	public boolean isVC() {
		return vc;
	}

	public void setVC(boolean vc) {
		this.vc = vc;
		// Without a member id only the local flag changes; a later setMemberId replaces it with
		// the id's own flag.
		if (memberId != null) {
			memberId.setIsVirtualChild(vc);
		}
	}

	public boolean isIgnoreMember() {
		return ignoreMember;
	}

	public void setIgnoreMember(boolean ignoreMember) {
		this.ignoreMember = ignoreMember;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Prints the dimension type, a dot and the member id, then ".VC" and ".Ignore" only when
		// those flags are set.
		sb.append(dimensionTypeId).append(".").append(memberId);
		if (isVC())
			sb.append(".VC");
		if(ignoreMember)
			sb.append(".Ignore");
		return sb.toString();
	}

}
