/*
 * Event carrying an event type, passed to ODCSChangeEvent, and the ids of the affected PRate sets,
 * which the getter returns exactly as stored.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.odcs.client.model.PRateSetID;

import java.util.Collection;

/**
 * PRate set change event.
 *
 */
public final class PRateSetChangeEvent extends ODCSChangeEvent {

    private Collection<PRateSetID> setIds;

    public PRateSetChangeEvent(int type,
            Collection<PRateSetID> setIds) {

        super(type);

        this.setIds = setIds;
    }

    public Collection<PRateSetID> getPRateSetIds() {
        return setIds;
    }
}
