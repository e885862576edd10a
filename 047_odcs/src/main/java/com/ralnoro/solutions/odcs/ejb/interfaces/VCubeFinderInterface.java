/*
 * Inherits all remote virtual cube finder methods and adds one constant service key.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.VCubeFinderInterfaceRemote;

public interface VCubeFinderInterface
    extends VCubeFinderInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.vcubeFinderService";
}
