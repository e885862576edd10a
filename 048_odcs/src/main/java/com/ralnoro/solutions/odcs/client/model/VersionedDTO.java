/*
 * Base for entities that carry a row revision number. Equality compares only the revision, and the
 * copy constructor copies only that field.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

/**
 * An entity with a database row revision number.
 */
public abstract class VersionedDTO extends DTO
{

    private static final long serialVersionUID = 1L;

    private int revision;

    public VersionedDTO()
    {
    }

    /*
     * Copy constructor
     */
    public VersionedDTO(VersionedDTO dto)
    {
        // Only the revision is copied; a null argument throws NullPointerException.
        this.revision = dto.getRevision();
    }

    public int getRevision()
    {
        return revision;
    }

    public void setRevision(int revision)
    {
        this.revision = revision;
    }
    
    public boolean equals(Object that)
    {
        return (that instanceof VersionedDTO)
               && equals((VersionedDTO) that);
    }

    /**
     * Two objects with the same revision are equal whatever their other fields hold, e.g. revision
     * 3 against revision 3 gives true.
     */
    protected boolean equals(VersionedDTO that)
    {
        if (this == that)
            return true;

        if (that == null)
            return false;

        if (revision != that.revision)
            return false;

        return true;
    }

    public String toString() {
        // Text output comes from ObjectUtil.dump rather than a fixed field list.
        return ObjectUtil.dump(this).toString();
    }

}
