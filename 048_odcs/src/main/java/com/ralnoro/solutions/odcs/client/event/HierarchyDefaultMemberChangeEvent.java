/*
 * Change event that identifies its target by a dimension id and a hierarchy id together, plus the
 * as-of timestamp inherited from SlowlyChangingChangeEvent.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;

import java.sql.Timestamp;

public final class HierarchyDefaultMemberChangeEvent extends SlowlyChangingChangeEvent {

    public HierarchyDefaultMemberChangeEvent(int type, DimensionID dimId, HierarchyID hierId, Timestamp asof) {
        super(type, asof);
        this.dimId = dimId;
        this.hierId = hierId;
    }
    /**
     * Delegates to the four-argument constructor with Now.getTimestamp(), so the recorded time is
     * taken when this event is constructed.
     */
    public HierarchyDefaultMemberChangeEvent(int type, DimensionID dimId, HierarchyID hierId) {
        this(type, dimId, hierId, Now.getTimestamp());
    }

    public DimensionID getDimensionId() {
        return dimId;
    }

    public HierarchyID getHierarchyId() {
        return hierId;
    }

    private final DimensionID dimId;
    private final HierarchyID hierId;

}
