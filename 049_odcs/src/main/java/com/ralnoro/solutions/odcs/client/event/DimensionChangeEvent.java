/*
 * Event announcing a change to a collection of dimensions, passing its type and as-of timestamp up
 * to SlowlyChangingChangeEvent. The two-argument constructor uses Now.getTimestamp() as the
 * timestamp. The collection is stored by reference, not copied.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionID;

import java.sql.Timestamp;
import java.util.Collection;

/**
 * Dimension change event.
 *
 */
public final class DimensionChangeEvent extends SlowlyChangingChangeEvent {

    private final Collection<DimensionID> dimIds;

    public DimensionChangeEvent(int type,
            Collection<DimensionID> dimIds,
            Timestamp asof) {

        super(type, asof);

        this.dimIds = dimIds;
    }

    public DimensionChangeEvent(int type, Collection<DimensionID> dimIds) {
        this(type, dimIds, Now.getTimestamp());
    }

    public Collection<DimensionID> getDimensionIds() {
        return dimIds;
    }
}
