/*
 * Stores a remote handle as SOURCEPDBFOLDERInterface in m_proxy, which stays null until
 * _setRemoteHandle runs.
 */
package com.ralnoro.solutions.itms.slm.proxies;

//--------------------------------------------------------------------
//  SOURCEPDBFOLDERDelegate.java
//--------------------------------------------------------------------

public class SOURCEPDBFOLDERDelegate
{
    //
    // Attributes
    //
    protected SOURCEPDBFOLDERInterface m_proxy;

    //
    // _setRemoteHandle
    //
    public void _setRemoteHandle(Object remoteHandle)
    {
        // Throws ClassCastException for a handle of another type; null passes the cast.
        m_proxy = (SOURCEPDBFOLDERInterface)remoteHandle;
    }
}
