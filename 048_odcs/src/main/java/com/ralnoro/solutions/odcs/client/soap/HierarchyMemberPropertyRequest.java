/*
 * Asks for hierarchy member properties by dimension type, hierarchy and as-of time.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

public class HierarchyMemberPropertyRequest
	implements Serializable
{
	private static final long serialVersionUID = 1L;
	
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
	 * Exposed as the property hierarchyId, although the field is named hierId.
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
