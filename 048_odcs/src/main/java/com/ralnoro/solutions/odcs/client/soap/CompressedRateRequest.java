/*
 * Serializable holder for a rate request: a virtual cube ID plus three int arrays of dimension
 * type IDs, member IDs and varying member IDs. Setters store each array reference as given, and
 * getters return that same reference, with no checks.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

public class CompressedRateRequest implements Serializable {

	private int vcubeId;

	private int[] dimTypeIds;

	private int[] memberIds;

	private int[] varyingMemberIds;

	public int[] getDimTypeIds() {
		return dimTypeIds;
	}

	public void setDimTypeIds(int[] dimTypeIds) {
		this.dimTypeIds = dimTypeIds;
	}

	public int getVcubeId() {
		return vcubeId;
	}

	public void setVcubeId(int vcubeId) {
		this.vcubeId = vcubeId;
	}

	public int[] getMemberIds() {
		return memberIds;
	}

	public void setMemberIds(int[] memberIds) {
		this.memberIds = memberIds;
	}

	public int[] getVaryingMemberIds() {
		return varyingMemberIds;
	}

	public void setVaryingMemberIds(int[] varyingMemberIds) {
		this.varyingMemberIds = varyingMemberIds;
	}
}
