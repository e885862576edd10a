/*
 * Change event for a collection of dimension ids that also records the time the change applies as
 * of. The two-argument constructor fills that time with Now.getTimestamp().
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.data.transaction.Now;

import java.sql.Timestamp;
import java.util.Collection;

public final class DimensionChangeEvent extends SlowlyChangingChangeEvent {

    public DimensionChangeEvent(int type, Collection dimIds, Timestamp asof) {
        super(type, asof);
        this.dimIds = dimIds;
    }

    public DimensionChangeEvent(int type, Collection dimIds) {
        this(type, dimIds, Now.getTimestamp());
    }

    public Collection getDimensionIds() {
        return dimIds;
    }

    private final Collection dimIds;

}
