package com.ralnoro.solutions.odcs.client.model;

/**
 * A Percentage Rate data object is used to hold a single rate value and a set of IDs of members that
 * belong to one or more dimensions of a PRateSet.  The member IDs replace the
 * "key" value of a normal rate.
 * 
 */
public final class PRateDTO extends RateDTO {
    private static final long serialVersionUID = 1L;
    public static final String OBJECT_TYPE_NAME =  "odcs/prate";

	/** Default constructor for bean */
	public PRateDTO() {
	}

    /** 
     * Constructs a PRateDTO. 
     * @param mbrIds The native key for this Percentage Rate. This native key comprises the 
     * member IDs that belong to the PRateSet. 
     * @param value The Percentage rate value.
     */
    public PRateDTO(MemberID[] mbrIds, double value) {
        // The member ids take the place of a key; 0 is passed as the first argument of the
        // superclass constructor.
        super(0, mbrIds, value);
    }
}
