package com.ralnoro.solutions.odcs.metadata.event;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;

/**
 * Event for a change to a hierarchy's default member; it carries both the dimension and the
 * hierarchy, and either may be null.
 */
public class HierarchyDefaultMemberChangeEvent extends ODCSChangeEvent {

    private DimensionID dimId;

    private HierarchyID hierId;

    public HierarchyDefaultMemberChangeEvent(int type, DimensionID dimId,HierarchyID hierId) {
        super(type);
        this.dimId=dimId;
        this.hierId=hierId;
    }

    /**
     * Gets the id of the changed Hierarchy's dimensionId, which may be null
     */
    public DimensionID getDimensionId() {
        return dimId;
    }
    /**
     * Gets the id of the changed Hierarchy, which may be null
     */
    public HierarchyID getHierarchyId() {
        return hierId;
    }

    /**
     * Null ids print as "null".
     */
    public String toString() {
        return "HierarchyDefaultMember{dimId="+dimId+", hierId="+hierId+"}";
    }
}
