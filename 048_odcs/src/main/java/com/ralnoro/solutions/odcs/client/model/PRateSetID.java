package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;

/**
 * A <code>PRateSetID</code> is a simple value holder for an integer 
 * representing a unique id.  Used for Percentage Rate Set
 * See {@link PRateSetDTO} for the 
 * actual thing this value object represents.
 * 
 */
public final class PRateSetID extends BaseEntityID implements ObjectIdentityInterface {

    private static final long serialVersionUID = 1L;

    /** The empty array constant */
    public static final PRateSetID[] EMPTY_ARRAY = new PRateSetID[0];


    public PRateSetID() {
    }

    public PRateSetID(int id) {
        super(id);
    }

   	public String getObjectTypeName() {
			return PRateSetDTO.OBJECT_TYPE_NAME;
	}
    
}
