/*
 * Adds a validation check on time and frequency selectors for a virtual cube to the remote manager
 * contract, plus a constant service key.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.VCubeManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;

public interface VCubeManagerInterface
    extends VCubeManagerInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.vcubeManagerService";
    /**
     * Returns a boolean verdict on the selector array for the given cube.
     */
    public boolean validateTimeFrequencyPairs(VCubeID vcubeId, Selector[] tfsels);
}
