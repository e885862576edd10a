/*
 * Stores a handle cast to CONTRACTPDBFOLDERInterface in m_proxy; m_proxy stays null until
 * _setRemoteHandle runs.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class CONTRACTPDBFOLDERDelegate
{

	public void _setRemoteHandle(Object inHandle)
	{
		m_proxy = (CONTRACTPDBFOLDERInterface) inHandle;
	}
	
	protected CONTRACTPDBFOLDERInterface m_proxy;
}
