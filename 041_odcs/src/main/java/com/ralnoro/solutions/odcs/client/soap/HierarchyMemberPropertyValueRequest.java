package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

/**
 * <p><b>Explanation</b></p>
 * <p>Used to encapsulate a request for member property values for a particular
 * member property on a dimension and hierarchy.  
 */
public class HierarchyMemberPropertyValueRequest implements Serializable
{
    /**
     * Plain request holder; every field defaults to zero until its setter is called.
     */
    private int dimTypeId;
    private int hierId;
    private int propId;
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
	 * Accessor names say property while the field is propId; both refer to the same value.
	 */
	public int getPropertyId()
	{
		return propId;
	}
	public void setPropertyId(int propId)
	{
		this.propId = propId;
	}
	public long getAsof()
	{
		return asof;
	}
	public void setAsof(long asof)
	{
		this.asof = asof;
	}
	public int getHierarchyId()
	{
		return hierId;
	}
	public void setHierarchyId(int hierarchyId)
	{
		this.hierId = hierarchyId;
	}
}
