package com.ralnoro.solutions.odcs.client.model;

/**
 * A <code>PRateGroupID</code> is a simple value holder for an integer 
 * representing a unique id.
 * See {@link PRateGroupDTO} for the 
 * actual thing this value object represents.
 * 
 */
public final class PRateGroupID extends BaseEntityID {

    private static final long serialVersionUID = 1L;


    public PRateGroupID() {
    }

    public PRateGroupID(int id) {
        super(id);
    }

}
