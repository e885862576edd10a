package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

/**
 * An wsdl representation of a rate request: dimTypeIds, and array of Crossings (keys of dim/mbr ids per dim type id).
 * Also has a pointer to a vcube to use as part of the rate lookup.
 */
public class RateRequest implements Serializable {

    /**
     * This is the vcube used as part of the rate lookup.
     */
    private int vcubeId;
    private int[] dimTypeIds;
    /**
     * Each Crossing holds the member ids keyed by dimension type. This is expected to line up with
     * dimTypeIds.
     */
    private Crossing[] xings;

    /** get the dim type ids */
    public int[] getDimTypeIds() {
        return dimTypeIds;
    }

    /** set the dim type ids */
    public void setDimTypeIds(int[] dimTypeIds) {
        // The array is stored by reference, and there is no default.
        this.dimTypeIds = dimTypeIds;
    }

    /** get the crossing */
    public Crossing[] getCrossings() {
        return xings;
    }

    /** set the crossings */
    public void setCrossings(Crossing[] xings) {
        this.xings = xings;
    }

    /** get the vcube id */
    public int getVcubeId() {
        return vcubeId;
    }

    /** set the vcube id */
    public void setVcubeId(int vcubeId) {
        this.vcubeId = vcubeId;
    }


}
