package com.ralnoro.solutions.odcs.client.query;

import java.io.Serializable;

/**
 * Immutable replacement of one member id by another within a single dimension type; all three ids
 * are fixed at construction and there are no setters.
 */
public class CellTypeOverride implements Serializable {

    private final int dimensionTypeId;
    private final int oldMemberId;
    private final int newMemberId;

    public CellTypeOverride(int dimensionTypeId, int oldMemberId, int newMemberId) {
        this.dimensionTypeId = dimensionTypeId;
        this.oldMemberId = oldMemberId;
        this.newMemberId = newMemberId;
    }

    /**
     * The dimensionTypeId of the override.
     */
    public int getDimensionTypeId() {
        return dimensionTypeId;
    }

    /**
     * The new member id that replaces the old member id.
     */
    public int getNewMemberId() {
        return newMemberId;
    }

    /**
     * The old member id that should be replaced.
     */
    public int getOldMemberId() {
        return oldMemberId;
    }
}
