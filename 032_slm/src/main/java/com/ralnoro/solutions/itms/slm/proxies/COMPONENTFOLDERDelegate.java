package com.ralnoro.solutions.itms.slm.proxies;

/**
 * Holds the remote COMPONENTFOLDER proxy that subclasses call through.
 */
public class COMPONENTFOLDERDelegate
{
    /**
     * Stays null until _setRemoteHandle has been called.
     */
    protected COMPONENTFOLDERInterface m_proxy;

    /**
     * Used internally by the proxy model to remotely identify a Java object
     * instance. Please do not use.
     * 
     * @param remoteObject Internal proxy model reference to remote object.
     */
    public void _setRemoteHandle(Object remoteObject)
    {
        // The cast throws ClassCastException when the handle does not implement
        // COMPONENTFOLDERInterface.
        m_proxy = (COMPONENTFOLDERInterface) remoteObject;
    }

}
