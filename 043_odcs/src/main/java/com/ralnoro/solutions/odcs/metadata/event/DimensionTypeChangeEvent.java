package com.ralnoro.solutions.odcs.metadata.event;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;

/**
 * Event for a dimension type change; the type is one of the constants in ODCSChangeEvent.
 */
public class DimensionTypeChangeEvent extends ODCSChangeEvent {

    private DimensionTypeID id;

    public DimensionTypeChangeEvent(int type, DimensionTypeID id) {
        super(type);
        this.id = id;
    }

    /**
     * Gets the id of the changed dimension type, which may be null
     */
    public DimensionTypeID getDimensionTypeId() {
        return id;
    }

    /**
     * A null id prints as "null".
     */
    public String toString() {
        return "DimensionType{id=" + id + "}";
    }
}
