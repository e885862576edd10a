package com.ralnoro.solutions.odcs.metadata.event;

import com.ralnoro.solutions.odcs.client.model.HierarchyID;

/**
 * Event for a hierarchy change; the type is one of the constants in ODCSChangeEvent.
 */
public class HierarchyChangeEvent extends ODCSChangeEvent {

    private HierarchyID id;

    public HierarchyChangeEvent(int type, HierarchyID id) {
        super(type);
        this.id = id;
    }

    /**
     * Gets the id of the changed Hierarchy, which may be null
     */
    public HierarchyID getHierarchyId() {
        return id;
    }

    /**
     * A null id prints as "null".
     */
    public String toString() {
        return "Hierarchy{id=" + id + "}";
    }
}
