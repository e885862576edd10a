/*
 * Base entity linking a vcube's analysis member to a rate group, with subclasses naming the audit
 * property. Two groups are equal when vcube id and member id match. Hash and ordering use the
 * member id alone, so sorted sets and diffs line groups up by member. hasChanged then compares
 * only the rate group id.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.util.transforms.TransformInterface;

public abstract class VCubeRateGroup
	extends Entity
	implements Comparable
{
	/**
	 * Maps a rate group to the MemberID of its analysis member.
	 */
	public static final TransformInterface analysisMbrIdTransform = new TransformInterface() {
		public Object transform(Object o) {
			return new MemberID(((VCubeRateGroup)o).analysisMbrId);
		}
	};

	int vcubeId;
	int analysisMbrId;
	int rateGroupId;

	VCubeRateGroup() {
	}

	public VCubeRateGroup(int vcubeId, int analysisMbrId, int rateGroupId) {
		this.vcubeId = vcubeId;
		this.analysisMbrId = analysisMbrId;
		this.rateGroupId = rateGroupId;
	}

	public abstract String getAuditPropertyName();

	public int getVCubeId() {
		return vcubeId;
	}

	public int getAnalysisMbrId() {
		return analysisMbrId;
	}

	public int getRateGroupId() {
		return rateGroupId;
	}

	/**
	 * Consistent with equals, because equal groups always share analysisMbrId.
	 */
	public int hashCode() {
		return analysisMbrId;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (o instanceof VCubeRateGroup) {
			VCubeRateGroup that = (VCubeRateGroup)o;

			if (this.vcubeId != that.vcubeId)
				return false;

			if (this.analysisMbrId != that.analysisMbrId)
				return false;

			return true;
		}

		return false;
	}

	/**
	 * Orders by member id only, so groups from different vcubes with the same member compare as
	 * equal, and a TreeSet keeps just one of them.
	 */
	public int compareTo(Object o) {
		VCubeRateGroup that = (VCubeRateGroup)o;

		return analysisMbrId - that.analysisMbrId;
	}

	/**
	 * precondition: this.analysisMbrId == that.analysisMbrId
	 */
	public boolean hasChanged(VCubeRateGroup that) {
		assert this.vcubeId == that.vcubeId;
		assert this.analysisMbrId == that.analysisMbrId;

		// The rate group id is the only field that can count as a change.
		if (this.rateGroupId != that.rateGroupId)
			return true;

		return false;
	}
}
