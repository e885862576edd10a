/*
 * Pairs an array of dimension type ids with an array of compressed member-id strings as a plain
 * bean. The arrays are stored and returned by reference.
 */
package com.ralnoro.solutions.odcs.client.soap;

public class DimTypeMemberSelectors
{
	private int[] dimTypeIds;
	private String[] compressedMemberIds;
	
	public int[] getDimTypeIds() {
		return dimTypeIds;
	}
	public void setDimTypeIds(int[] dimTypeIds) {
		this.dimTypeIds = dimTypeIds;
	}
	public String[] getCompressedMemberIds() {
		return compressedMemberIds;
	}
	public void setCompressedMemberIds(String[] compressedMemberIds) {
		this.compressedMemberIds = compressedMemberIds;
	}
}
