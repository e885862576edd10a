/*
 * Base for entities that carry an integer revision for revision locking. The revision is set
 * through the constructor or the setter. affirmEqualsForUpdate throws ObsoleteReferenceException
 * when the revisions of two copies differ.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.ObsoleteReferenceException;

/**
 * Class with fields and methods to acomplish revision lock.
 * @see com.ralnoro.solutions.odcs.client.ObsoleteReferenceException
 */
public abstract class VersionedEntity extends Entity {
    
    int revision; // the revision id
    
    protected VersionedEntity() {
    }
    
    protected VersionedEntity(int revision) {
        this.revision=revision;
    }

    public int getRevision() {
        return revision;
    }
    
    public void setRevision(int rev) {
        this.revision=rev;
    }
    
    /**
     * Only revisions are compared, e.g. 4 against 5 throws, while 5 against 5 passes whatever the
     * other fields hold.
     */
    protected void affirmEqualsForUpdate(VersionedEntity that) {
        if (revision!=that.revision)
            throw new ObsoleteReferenceException();
    }

}
