/*
 * Event carrying an event type, passed to ODCSChangeEvent, and the ids of the affected PRate
 * groups, which are stored by reference with no as-of timestamp.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.odcs.client.model.PRateGroupID;

import java.util.Collection;

/**
 * PRate group change event.
 *
 */
public final class PRateGroupChangeEvent extends ODCSChangeEvent {

    private Collection<PRateGroupID> groupIds;

    public PRateGroupChangeEvent(int type,
            Collection<PRateGroupID> groupIds) {

        super(type);

        this.groupIds = groupIds;
    }

    public Collection<PRateGroupID> getPRateGroupIds() {
        return groupIds;
    }
}
