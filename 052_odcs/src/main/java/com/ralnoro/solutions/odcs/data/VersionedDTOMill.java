/*
 * Copies the revision between versioned entities and DTOs for subclasses' conversions.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.VersionedDTO;

public abstract class VersionedDTOMill extends DTOMill {

    protected VersionedDTOMill(Class c1, Class c2) {
        super(c1, c2);
    }

    /**
     * A null entity leaves the DTO's revision as it was.
     */
    protected void toDTO(VersionedEntity e, VersionedDTO d) {
        if (e != null) {
            d.setRevision(e.revision);
        }
    }

    protected void toEntity(VersionedDTO d, VersionedEntity e) {
        e.revision = d.getRevision();
    }
}
