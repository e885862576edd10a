/*
 * Holds the AGREEMENT proxy, set by casting the handle given to _setRemoteHandle.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class AGREEMENTDelegate
{
	protected AGREEMENTInterface m_proxy = null;
	
	public void _setRemoteHandle(Object remoteHandle) { m_proxy = (AGREEMENTInterface)remoteHandle; }
}
