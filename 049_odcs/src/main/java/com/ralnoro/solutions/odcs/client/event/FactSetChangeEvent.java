/*
 * Event carrying an event type, passed to ODCSChangeEvent, and the ids of the affected fact sets,
 * stored by reference and returned as they are.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.odcs.client.model.FactSetID;

import java.util.Collection;

/**
 * Fact set change event.
 *
 */
public final class FactSetChangeEvent extends ODCSChangeEvent {

    private Collection<FactSetID> setIds;

    public FactSetChangeEvent(int type, Collection<FactSetID> setIds) {
        super(type);
        this.setIds = setIds;
    }

    public Collection<FactSetID> getFactSetIds() {
        return setIds;
    }
}
