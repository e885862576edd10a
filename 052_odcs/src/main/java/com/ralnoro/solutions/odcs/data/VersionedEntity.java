/*
 * Base for entities carrying a revision used for optimistic update checks.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.ObsoleteReferenceException;

abstract class VersionedEntity extends Entity {

    int revision;

    protected VersionedEntity() {
    }

    protected VersionedEntity(int rev) {
        revision = rev;
    }

    public int getRevision() {
        return revision;
    }

    /**
     * Throws ObsoleteReferenceException when the two revisions differ.
     */
    protected void affirmEqualsForUpdate(VersionedEntity e) {
        if (revision != e.revision) {
            throw new ObsoleteReferenceException();
        }
    }
}
