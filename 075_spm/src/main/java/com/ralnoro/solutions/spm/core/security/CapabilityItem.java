/*
 * Holds one capability name with two flags: whether the user has it, and whether it came from
 * mapping a granted action identifier. The constructor is package-private, so only this package
 * creates items, though the public fields can be changed by anyone.
 */
package com.ralnoro.solutions.spm.core.security;

public class CapabilityItem
{	
	public String	_capabilityName;
	public boolean	_bIsCapable;
	public boolean  _bIsMappedCapability;
	
	CapabilityItem(String capabilityName, boolean isCapable, boolean isMapped)
	{
		_capabilityName = capabilityName;
		_bIsCapable = isCapable;
		_bIsMappedCapability = isMapped;
	}
	
	public String getCapabilityName()
	{
		return _capabilityName;
	}
	
	public void setCapabilityName(String capabilityName)
	{
		_capabilityName = capabilityName;
	}
	
	public boolean isCapable()
	{
		return _bIsCapable;
	}
	
	public boolean isMappedCapability()
	{
		return _bIsMappedCapability;
	}
	
	public void setIsCapable(boolean isCapable)
	{
		_bIsCapable = isCapable;
	}
	
	public void setIsMappedCapability(boolean isMapped)
	{
		_bIsMappedCapability = isMapped;
	}

}
