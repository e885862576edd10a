/*
 * Inherits every method from its remote parent and adds only a constant service key.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.CacheManagerInterfaceRemote;

public interface CacheManagerInterface
    extends CacheManagerInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.cacheManagerService";
}
