package com.ralnoro.solutions.itms.slm.proxies;

/**
 * ENVIRONMENTUTILITYDelegate - Delegate class for ENVIRONMENTUTILITYInterface
 */
public class ENVIRONMENTUTILITYDelegate
{
    /* The proxy for this delegate. */
    protected ENVIRONMENTUTILITYInterface m_proxy;

    /**
     * <code>_setRemoteHandle</code>
     * Sets the m_proxy field to refer to the proxy for this delegate.
     *
     * @param remoteHandle the remote proxy, an ENVIRONMENTUTILITYInterface
     */
    public void _setRemoteHandle (java.lang.Object remoteHandle)
    {
        // Save the given remote proxy interface into our proxy for use in the methods.
        m_proxy = (ENVIRONMENTUTILITYInterface) remoteHandle;
    }
}
