/*
 * Base for entities that carry an integer revision; an update whose revision differs from the
 * stored one raises ObsoleteReferenceException.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.ObsoleteReferenceException;

abstract class VersionedEntity extends Entity
{
    int revision;


    protected VersionedEntity() {}

    protected VersionedEntity(int revision) {
        this.revision = revision;
    }

    public int getRevision() {
        return revision;
    }

    /**
     * Called before comparing an edited copy with the stored entity.
     */
    protected void affirmEqualsForUpdate(VersionedEntity that) {
        if (this.revision != that.revision)
            throw new ObsoleteReferenceException();
    }
}
