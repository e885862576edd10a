/*
 * Stores a remote handle as SLMSERVERSESSIONInterface in m_proxy, which stays null until
 * _setRemoteHandle runs.
 */
package com.ralnoro.solutions.itms.slm.proxies;

//--------------------------------------------------------------------
//  SLMSERVERSESSIONDelegate.java
//--------------------------------------------------------------------

public class SLMSERVERSESSIONDelegate
{
    //
    // Attributes
    //
    protected SLMSERVERSESSIONInterface m_proxy;

    //
    // _setRemoteHandle
    //
    public void _setRemoteHandle(Object remoteHandle)
    {
        // Throws ClassCastException for a handle of another type; null passes the cast.
        m_proxy = (SLMSERVERSESSIONInterface)remoteHandle;
    }
}
