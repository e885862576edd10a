package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

/**
 * JAXRPC friendly class to hold VCube related response objects returned from
 * servers.
 *
 */
public final class VCubeResponse  implements Serializable {
    /**
     * Starts as an empty array, never null, until setAxes replaces it.
     */
    private DimHierDetails[] axes;

    public VCubeResponse() {
    	axes = new DimHierDetails[0];
    }

    /**
     * @return axes array.
     */
    public DimHierDetails[] getAxes() {
    	return axes;
    }

    /**
     * Replaces the axes array.
     *
     * @param _axes an array of <code>DimHierDetails</code> objects
     */

    public void setAxes( DimHierDetails[] _axes ) {
    	// Stores the given reference as is, so null here makes getAxes return null.
    	axes = _axes;
    }
}
