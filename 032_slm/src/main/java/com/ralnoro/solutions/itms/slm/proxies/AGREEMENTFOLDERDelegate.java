/*
 * Keeps an AGREEMENTFOLDER proxy; _setRemoteHandle casts the given handle to
 * AGREEMENTFOLDERInterface.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class AGREEMENTFOLDERDelegate
{
	protected AGREEMENTFOLDERInterface m_proxy = null;
	
	public void _setRemoteHandle(Object remoteHandle) { m_proxy = (AGREEMENTFOLDERInterface)remoteHandle; }
}
