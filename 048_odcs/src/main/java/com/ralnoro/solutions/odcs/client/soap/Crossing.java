package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

/**
 * An wsdl representation of a Crossing object:
 * array of dimension member ids, one id per dimension
 * included in the query.
 */
public final class Crossing implements Serializable {

    /**
     * The array holds one member id per dimension, and its order follows the dimensions in the
     * query.
     */
    private int[] mbrIds;

    /** constructor */
    public Crossing() {
    }

    /** constructor */
    public Crossing(int[] mbrIds) {
        // The array is stored as given, not copied.
        this.mbrIds = mbrIds;
    }

    /** get the dim/mbr ids array */
    public int[] getMbrIds() {
        return mbrIds;
    }

    /** set the dim/mbr ids array */
    public void setMbrIds(int[] ids) {
        mbrIds = ids;
    }

}
