/*
 * Extends its remote parent unchanged and adds only a constant service key.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.PRateFinderInterfaceRemote;

public interface PRateFinderInterface
    extends PRateFinderInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.prateFinderService";
}
