package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.HasId;

/**
 * A mutable ID. This is used for building factories and other support
 * tools.
 * @see MemberIdFactory
 */
public final class MutableId extends BaseEntityID {
    private static final long serialVersionUID = 1L;
    
    public MutableId() {
    }
    public MutableId(int id) {
        super(id);
    }
    public void setId(int id) {
        this.id = id;
    }
    /**
     * Matches any HasId with the same id, which makes finder lookups possible; hashCode comes from
     * the superclass and has to stay consistent with this.
     */
    public boolean equals(Object o) {
        return o instanceof HasId &&
            this.id == ((HasId)o).getId();
    }
}
