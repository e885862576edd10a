/*
 * Event carrying an event type, passed to ODCSChangeEvent, and the ids of the affected properties,
 * which are kept by reference and returned unchanged.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.odcs.client.model.PropertyID;

import java.util.Collection;

/**
 * Property change event.
 *
 */
public final class PropertyChangeEvent extends ODCSChangeEvent {

    private Collection<PropertyID> propIds;

    public PropertyChangeEvent(int type,
            Collection<PropertyID> propIds) {

        super(type);

        this.propIds = propIds;
    }

    public Collection<PropertyID> getPropertyIds() {
        return propIds;
    }
}
