/*
 * Keeps the remote dimension type manager contract as it is and only adds a constant service key
 * string.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.DimensionTypeManagerInterfaceRemote;

public interface DimensionTypeManagerInterface extends DimensionTypeManagerInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.dimensionTypeManagerService";
}
