package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

/**
 * Base class for various WSDL based member detail requests.
 */
public class MemberDetailRequest implements Serializable {

    /** the asof date-time in long format */
    private long asof;

    /** the dimension id of the mbr ids */
    private int dimId;

    /** the mbr ids */
    private int[] mbrIds;

    /**
     * This is the as-of date-time, held as a long.
     */
    public long getAsof() {
        return asof;
    }

    public void setAsof(long asof) {
        this.asof = asof;
    }

    /** Getter for dimension Id */
    public int getDimId() {
        return dimId;
    }

    /** Setter for dimension Id */
    public void setDimId(int dimId) {
        this.dimId = dimId;
    }

    /** Getter for member Ids */
    public int[] getMbrIds() {
        // These ids belong to the dimension given by dimId. There is no default, so the value is
        // null until set.
        return mbrIds;
    }

    /** Setter for member Ids */
    public void setMbrIds(int[] mbrIds) {
        this.mbrIds = mbrIds;
    }

}
