/*
 * Adds only a constant key string for this service to the remote hierarchy finder contract.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.HierarchyFinderInterfaceRemote;

public interface HierarchyFinderInterface
    extends HierarchyFinderInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.hierarchyFinderService";
}
