/*
 * Casts a handle to OUTAGEEXCEPTIONInterface and stores it in m_proxy, which stays null until
 * _setRemoteHandle runs.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class OUTAGEEXCEPTIONDelegate 
{
    protected com.ralnoro.solutions.itms.slm.proxies.OUTAGEEXCEPTIONInterface m_proxy;
	
    public void _setRemoteHandle(Object remoteHandle)
    {
        m_proxy = (com.ralnoro.solutions.itms.slm.proxies.OUTAGEEXCEPTIONInterface)remoteHandle;
    }
}
