/*
 * Event announcing changes to a collection of hierarchies, passing its type and as-of timestamp to
 * SlowlyChangingChangeEvent. The shorter constructor delegates with Now.getTimestamp() as the
 * as-of time. The id collection is kept by reference and stays null if the caller passes null.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;

import java.sql.Timestamp;
import java.util.Collection;

/**
 * Hierarchy change event.
 *
 */
public final class HierarchyChangeEvent extends SlowlyChangingChangeEvent {

    private final Collection<HierarchyID> hierIds;

    public HierarchyChangeEvent(int type,
            Collection<HierarchyID> hierIds,
            Timestamp asof) {

        super(type, asof);

        this.hierIds = hierIds;
    }

    public HierarchyChangeEvent(int type,
            Collection<HierarchyID> hierIds) {
        this(type, hierIds, Now.getTimestamp());
    }

    public Collection<HierarchyID> getHierarchyIds() {
        return hierIds;
    }
}
