/*
 * Extends the remote fact finder contract unchanged and adds only a constant service key.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.FactFinderInterfaceRemote;

public interface FactFinderInterface
    extends FactFinderInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.factFinderService";
}
