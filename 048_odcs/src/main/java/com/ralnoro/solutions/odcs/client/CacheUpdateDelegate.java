package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.CacheUpdateManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;

import java.util.List;

/**
 * <p>
 * Delegate that forwards cache update events to the cache update manager.
 * </p>
 */
public final class CacheUpdateDelegate
{
    /**
     * The cache update manager (can be on local server or remote).
     */
    private CacheUpdateManagerInterfaceRemote manager;

    /**
     * Name of the HTTP service exporter to invoke
     */
    private String httpServiceName;

    /**
     * Root URL of the ODCS service to invoke.
     */
    private String httpServiceRootUrl;

    /**
     * Create a new CacheUpdateDelegate using an HTTP service to invoke.
     * @param aHttpServiceName name of the HTTP service exporter to invoke.
     * @param aHttpServiceRootUrl root URL of the ODCS service to invoke.
     */
    public CacheUpdateDelegate(String aHttpServiceName, String aHttpServiceRootUrl)
    {
        // Only the service name and root URL are stored here; the manager is not looked up until
        // the first event is fired or rolled back.
        httpServiceName = aHttpServiceName;
        httpServiceRootUrl = aHttpServiceRootUrl;
    }

    /**
     * Fire events.
     * @param aName name passed on to the manager
     * @param aBuffer list of events.
     */
    public void fireEvents(String aName, List aBuffer)
    {
        // Each call goes through getManager, so the lookup result is reused once the manager field
        // is set.
        getManager().fireEvents(aName, aBuffer);
    }

    /**
     * Rollback events.
     * @param aName name passed on to the manager
     * @param aBuffer list of events to rollback.
     */
    public void rollbackEvents(String aName, List aBuffer)
    {
        getManager().rollbackEvents(aName, aBuffer);
    }

    /**
     * Gets the CacheUpdateManager bean. The cache update manager can be on the ODCS server or remote.
     *
     * @return the cache update manager.
     */
    private CacheUpdateManagerInterfaceRemote getManager()
    {
        // The current manager is passed back into getBean and the result is stored, so later calls
        // can reuse the same manager instead of looking it up again.
        manager = (CacheUpdateManagerInterfaceRemote)ODCSBaseDelegate.getBean(manager, "odcs.cacheUpdateManagerHttpService",
                httpServiceName, httpServiceRootUrl);
        return manager;
    }
}
