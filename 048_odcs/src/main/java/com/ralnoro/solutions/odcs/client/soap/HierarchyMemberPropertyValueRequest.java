/*
 * Requests property values for hierarchy members. Member ids can be held either as an int array or
 * as a compressed string.
 */
package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.odcs.client.util.CompressionUtil;

import java.io.Serializable;

public class HierarchyMemberPropertyValueRequest
	implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private int dimTypeId;
	private int hierId;
	private long asof;
	private int propId;
	private int[] mbrIds;
    private String compMbrIds;
	
	public int getDimTypeId() {
		return dimTypeId;
	}
	public void setDimTypeId(int dimTypeId) {
		this.dimTypeId = dimTypeId;
	}
	public int getPropertyId() {
		return propId;
	}
	public void setPropertyId(int propId) {
		this.propId = propId;
	}
	public long getAsof() {
		return asof;
	}
	public void setAsof(long asof) {
		this.asof = asof;
	}
	public int getHierarchyId()
	{
		return hierId;
	}
	public void setHierarchyId(int hierId)
	{
		this.hierId = hierId;
	}
    /**
     * When no array is set, this decompresses compMbrIds on the first call and caches the result.
     * Because each setter clears the other form, this getter never returns ids left over from an
     * earlier setter.
     */
    public int[] getMemberIds()
    {
        if (this.mbrIds == null) this.mbrIds = CompressionUtil.uncompressStringToIntArray(this.compMbrIds);
        return mbrIds;
    }
    public void setMemberIds(int[] memberIds)
    {
        this.mbrIds = memberIds;
        this.compMbrIds = null;
    }
	/**
	 * Clearing mbrIds forces the next getMemberIds call to decompress this string.
	 */
	public void setCompressedMemberIds(String compMemberIds)
	{
		this.compMbrIds = compMemberIds;
		this.mbrIds = null;
	}
}
