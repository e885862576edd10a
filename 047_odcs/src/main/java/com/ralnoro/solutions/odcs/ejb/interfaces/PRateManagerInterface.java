/*
 * Adds no methods to its remote parent, only a constant key string naming the service.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.PRateManagerInterfaceRemote;

public interface PRateManagerInterface
    extends PRateManagerInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.prateManagerService";
}
