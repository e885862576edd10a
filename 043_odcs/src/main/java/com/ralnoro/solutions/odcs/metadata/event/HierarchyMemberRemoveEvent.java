package com.ralnoro.solutions.odcs.metadata.event;

import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

/**
 * Event for a member removed from a hierarchy; it has no toString, so it prints with the Object
 * default.
 */
public class HierarchyMemberRemoveEvent extends ODCSChangeEvent {

    private HierarchyID hierarchyID;

    private MemberID memberID;

    public HierarchyMemberRemoveEvent(int type, HierarchyID hierarchyID, MemberID memberID) {
        super(type);
        this.hierarchyID = hierarchyID;
        this.memberID = memberID;
    }

    /**
     * Gets the id of the changed Hierarchy, which may be null
     */
    public HierarchyID getHierarchyId() {
        return hierarchyID;
    }

    /**
     * The id of the member that was removed
     */
    public MemberID getMemberId() {
        return memberID;
    }
}
