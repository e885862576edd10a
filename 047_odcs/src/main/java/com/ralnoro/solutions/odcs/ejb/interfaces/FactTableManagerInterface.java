/*
 * Adds no methods to the remote fact table manager contract, only a constant service key string.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.FactTableManagerInterfaceRemote;

public interface FactTableManagerInterface
    extends FactTableManagerInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.factTableManagerService";
}
