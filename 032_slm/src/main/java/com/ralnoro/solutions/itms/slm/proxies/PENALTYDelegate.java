/*
 * Casts a handle to PENALTYInterface and keeps it in m_proxy, which is null until then.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class PENALTYDelegate 
{
    protected com.ralnoro.solutions.itms.slm.proxies.PENALTYInterface m_proxy;
	
    public void _setRemoteHandle(Object remoteHandle)
    {
        m_proxy = (com.ralnoro.solutions.itms.slm.proxies.PENALTYInterface)remoteHandle;
    }
}
