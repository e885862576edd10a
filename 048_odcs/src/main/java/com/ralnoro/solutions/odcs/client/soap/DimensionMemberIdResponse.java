package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

/**
 * An wsdl representation of a dimension member id response: array of member ids.
 */
public final class DimensionMemberIdResponse implements Serializable {

    private int dimTypeId;
    private int dimId;
    /**
     * This defaults to an empty array, so a response with no matches has no null ids.
     */
    private int[] mbrIds = new int[0];

    /** constructor */
    public DimensionMemberIdResponse() {
    }

    /** get the dimension id */
    public int getDimId() {
        return dimId;
    }

    /** set the dimension id */
    public void setDimId(int dimId) {
        this.dimId = dimId;
    }

    /** get the mbr ids */
    public int[] getMbrIds() {
        return mbrIds;
    }

    /** set the mbr ids */
    public void setMbrIds(int[] ids) {
        // The setter does not replace null with an empty array.
        mbrIds = ids;
    }

    public int getDimTypeId() {
        return this.dimTypeId;
    }

    public void setDimTypeId(int id) {
        this.dimTypeId = id;
    }
}
