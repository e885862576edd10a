/*
 * Keeps the remote property manager contract as it is and adds a constant service key string.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.PropertyManagerInterfaceRemote;

public interface PropertyManagerInterface
    extends PropertyManagerInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.propertyManagerService";
}
