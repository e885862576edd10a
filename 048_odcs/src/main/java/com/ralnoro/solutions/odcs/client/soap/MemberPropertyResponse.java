package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.util.StringUtil;

import java.io.Serializable;

/**
 * Maps an engine MemberProperty to a SOAP object.
 */
public final class MemberPropertyResponse implements Serializable {

    /** an empty MemberPropertyResponse array */
    static final MemberPropertyResponse[] EMPTY_ARRAY = new MemberPropertyResponse[0];

    /** the values for this mbr and this property id */
    private String[] vals = StringUtil.EMPTY_ARRAY;

    /** default constructor */
    public MemberPropertyResponse() {
    }

    /** Constructor with property values */
    public MemberPropertyResponse(String[] vals) {
        // The array is stored as given. The default constructor leaves it empty.
        this.vals = vals;
    }

    public String[] getPropertyValues() {
        return this.vals;
    }

    /**
     * A null array is stored as given.
     */
    public void setPropertyValues(String[] vals) {
        this.vals = vals;
    }
}
