/*
 * Inherits every remote fact manager method and declares one constant key string for the service.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.FactManagerInterfaceRemote;

public interface FactManagerInterface
    extends FactManagerInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.factManagerService";
}
