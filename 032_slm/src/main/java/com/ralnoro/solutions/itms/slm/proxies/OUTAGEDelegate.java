/*
 * Keeps a typed OUTAGEInterface proxy in m_proxy: a handle of another type throws
 * ClassCastException, and null leaves m_proxy null.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class OUTAGEDelegate 
{
    protected com.ralnoro.solutions.itms.slm.proxies.OUTAGEInterface m_proxy;
	
    public void _setRemoteHandle(Object remoteHandle)
    {
        m_proxy = (com.ralnoro.solutions.itms.slm.proxies.OUTAGEInterface)remoteHandle;
    }
}
