/*
 * Serializable pairing of one dimension ID with an array of member IDs, filled by the two-argument
 * constructor or by the setters; the array is held by reference, so the getter returns the very
 * array that was passed in.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;

/**
 * Identity holder for a set of member IDs that belong to the same dimension.
 *
 */
public class MemberIdSet implements Serializable {
    private static final long serialVersionUID = 1L;
    private DimensionID dimId;
    private MemberID[] mbrIds;
    public MemberIdSet() {
    }
    public MemberIdSet(DimensionID dimId, MemberID[] mbrIds) {
        this.dimId = dimId;
        this.mbrIds = mbrIds;
    }
    public DimensionID getDimensionId() {
        return dimId;
    }
    public void setDimensionId(DimensionID id) {
        this.dimId = id;
    }
    public MemberID[] getMemberIds() {
        return mbrIds;
    }
    public void setMemberIds(MemberID[] ids) {
        this.mbrIds = ids;
    }
    
    
}
