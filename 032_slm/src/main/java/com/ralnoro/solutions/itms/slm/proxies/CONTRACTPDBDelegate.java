/*
 * Stores a handle cast to CONTRACTPDBInterface in m_proxy; m_proxy stays null until
 * _setRemoteHandle runs.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class CONTRACTPDBDelegate
{

	public void _setRemoteHandle(Object inHandle)
	{
		m_proxy = (CONTRACTPDBInterface) inHandle;
	}
	
	protected CONTRACTPDBInterface m_proxy;
}
