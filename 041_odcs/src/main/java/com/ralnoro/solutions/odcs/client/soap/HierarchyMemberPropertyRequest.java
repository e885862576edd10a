package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

/**
 * <p><b>Explanation</b></p>
 * <p>Encapsulates a particular dimension type and hierarchy such that one
 * might then request the available member property values for that dimension
 * type and hierarchy.  
 */
public class HierarchyMemberPropertyRequest implements Serializable
{
    /**
     * Plain request holder; fields default to zero until set.
     */
    private int dimTypeId;
    private int hierId;
    private long asof;
    
	public int getDimTypeId()
	{
		return dimTypeId;
	}
	public void setDimTypeId(int dimTypeId)
	{
		this.dimTypeId = dimTypeId;
	}
	/**
	 * Accessor names say hierarchy while the field is hierId; both refer to the same value.
	 */
	public int getHierarchyId()
	{
		return hierId;
	}
	public void setHierarchyId(int hierId)
	{
		this.hierId = hierId;
	}
	public long getAsof()
	{
		return asof;
	}
	public void setAsof(long asof)
	{
		this.asof = asof;
	}
}
