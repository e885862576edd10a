/*
 * Exposes the remote parent's methods unchanged and adds one constant key string that names this
 * service.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.CacheUpdateManagerInterfaceRemote;

public interface CacheUpdateManagerInterface
    extends CacheUpdateManagerInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.cacheUpdateManagerService";
}
