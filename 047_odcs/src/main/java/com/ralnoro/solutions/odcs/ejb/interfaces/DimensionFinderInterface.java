/*
 * Extends the remote dimension finder contract unchanged, adding only one constant key string for
 * the service.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.DimensionFinderInterfaceRemote;

public interface DimensionFinderInterface
    extends DimensionFinderInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.dimensionFinderService";
}
