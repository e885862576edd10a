package com.ralnoro.solutions.odcs.metadata.event;

import com.ralnoro.solutions.odcs.client.model.DimensionID;

/**
 * Event for a dimension change; the type is one of the constants in ODCSChangeEvent.
 */
public class DimensionChangeEvent extends ODCSChangeEvent {

    private DimensionID id;
    
    public DimensionChangeEvent(int type,DimensionID id) {
        super(type);
        this.id=id;
    }
    
    /**
     * Gets the id of the changed dimension, which may be null
     */
    public DimensionID getDimensionId() {
        return id;
    }
    
    /**
     * A null id prints as "null".
     */
    public String toString() {
        return "Dimension{id="+id+"}";
    }
}
