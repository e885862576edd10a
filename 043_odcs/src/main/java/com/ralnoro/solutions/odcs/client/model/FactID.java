package com.ralnoro.solutions.odcs.client.model;

/**
 * This ID reports its own audit identity, separate from FactDTO.
 */
public class FactID extends com.ralnoro.solutions.odcs.client.model.BaseEntityID implements com.ralnoro.solutions.audit.Auditable {
    /**
     * Constructor
     */
    public FactID() {
    }

    /**
     * Constructor
     */
    public FactID(Integer factID) {
        // A null Integer throws NullPointerException when it is unboxed.
        super(factID.intValue());
    }

    /**
     * Constructor
     */
    public FactID(int factID) {
        super(factID);
    }

    /**
     * This constant is not used by getObjectTypeName, which returns "odcs/prate", the same value
     * as FactDTO.OBJECT_TYPE_NAME.
     */
    public static final String OBJECT_TYPE_NAME = "odcs/fact";

    /**
     * <p>
     * Returns unique id of this instance as string
     * 
     * @return unique id of this instance as string
     */
    public String getObjectId() {
        return java.lang.Integer.toString(this.intValue());
    }

    /**
     * <p>
     * Returns type name of this entity
     * 
     * @return type name of entity
     */
    public String getObjectTypeName() {
        return "odcs/prate";
    }

}
