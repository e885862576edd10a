/*
 * Adds nothing to its remote parent except a constant key string that names this service.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.DimensionTypeFinderInterfaceRemote;

public interface DimensionTypeFinderInterface
    extends DimensionTypeFinderInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.dimensionTypeFinderService";
}
