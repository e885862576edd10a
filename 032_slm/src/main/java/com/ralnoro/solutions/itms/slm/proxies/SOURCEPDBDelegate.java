/*
 * Stores a remote handle as SOURCEPDBInterface in m_proxy, which stays null until _setRemoteHandle
 * runs.
 */
package com.ralnoro.solutions.itms.slm.proxies;

//--------------------------------------------------------------------
//  SOURCEPDBDelegate.java
//--------------------------------------------------------------------

public class SOURCEPDBDelegate
{
    //
    // Attributes
    //
    protected SOURCEPDBInterface m_proxy;

    //
    // _setRemoteHandle
    //
    public void _setRemoteHandle(Object remoteHandle)
    {
        // Throws ClassCastException for a handle of another type; null passes the cast.
        m_proxy = (SOURCEPDBInterface)remoteHandle;
    }
}
