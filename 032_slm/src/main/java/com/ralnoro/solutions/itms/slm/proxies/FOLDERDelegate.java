package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FOLDERDelegate - Delegate class for FOLDERInterface
 */
public class FOLDERDelegate
{
    /* The proxy for this delegate. */
    protected FOLDERInterface m_proxy;

    /**
     * <code>_setRemoteHandle</code>
     * Sets the m_proxy field to refer to the proxy for this delegate.
     *
     * @param remoteHandle the remote proxy, a FOLDERInterface
     */
    public void _setRemoteHandle (java.lang.Object remoteHandle)
    {
        // Save the given remote proxy interface into our proxy for use in the methods.
        m_proxy = (FOLDERInterface) remoteHandle;
    }
}
