/*
 * Adds no state to AuditInfo; each constructor and method hands off to the base class, so copies
 * and clones keep the AuditInfoVersion type.
 */
package com.ralnoro.solutions.risk.irm.server.model;

public class AuditInfoVersion extends AuditInfo
{
	public AuditInfoVersion()
	{
		super();
	}
	
	public AuditInfoVersion(String userId, String notes)
	{
		super(userId, notes);
	}
	
	public AuditInfoVersion(AuditInfo rhs)
	{
		super(rhs);
	}
	
	public AuditInfoVersion(AuditInfoVersion rhs)
	{
		super(rhs);
	}
	
	public void copyFrom(AuditInfoVersion rhs)
	{
		super.copyFrom(rhs);
	}
	
	@Override
	public AuditInfoVersion clone()
	{
		// The clone is built with the no-argument constructor and filled by copyFrom, not by
		// Object.clone.
		AuditInfoVersion data = new AuditInfoVersion();
		data.copyFrom(this);
		return data;
	}

	/**
	 * Gets the version of the object.
	 */
	@Override
	public int getVersion()
	{
		return super.getVersion();
	}
}
