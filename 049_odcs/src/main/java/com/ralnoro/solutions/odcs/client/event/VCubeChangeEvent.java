/*
 * Event carrying an event type for ODCSChangeEvent and the ids of the affected VCubes, held by
 * reference in a final field.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.odcs.client.model.VCubeID;

import java.util.Collection;

/**
 * VCube change event.
 *
 */
public final class VCubeChangeEvent extends ODCSChangeEvent {

    private final Collection<VCubeID> ids;

    public VCubeChangeEvent(int type, Collection<VCubeID> ids) {

        super(type);

        this.ids = ids;
    }

    public Collection<VCubeID> getVCubeIDs() {
        return ids;
    }
}
