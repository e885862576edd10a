/*
 * Event tying an event type and one VCube id to an optional collection of hierarchy ids. The
 * two-argument constructor leaves the hierarchy ids null. The three-argument constructor runs the
 * two-argument one first and then sets the ids, so getHierIds returns null for events built with
 * two arguments.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;

import java.util.Collection;

/**
 * VCube hierarchy change event.
 *
 */
public class VCubeHierarchyChangeEvent extends ODCSChangeEvent {

    private VCubeID vcubeId;
    private Collection<HierarchyID> hierIds = null;

    public VCubeHierarchyChangeEvent(int type, VCubeID vcubeId) {

        super(type);

        this.vcubeId = vcubeId;
    }

    public VCubeHierarchyChangeEvent(int type, VCubeID vcubeId, Collection<HierarchyID> hierIds) {
        this(type, vcubeId);
        this.hierIds = hierIds;
    }

    /**
     * @return the vcubeId
     */
    public VCubeID getVcubeId() {
        return vcubeId;
    }

    /**
     * @return the hierIds
     */
    public Collection<HierarchyID> getHierIds() {
        return hierIds;
    }
}
