/*
 * Serializable holder that pairs one dimension ID with an array of member IDs. Both fields are
 * null after the no-arg constructor, and the array is stored and returned by reference, not
 * copied.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;

/**
 * Used to store a set of member IDs for a particular dimension.
 */
public class MemberIdSet implements Serializable {

    private DimensionID dimId;
    private MemberID[] mbrIds;

    public MemberIdSet() {}

    public MemberIdSet(DimensionID dimId, MemberID[] mbrIds) {
        this.dimId = dimId;
        this.mbrIds = mbrIds;
    }

    public DimensionID getDimensionId() {
        return dimId;
    }

    public void setDimensionId(DimensionID dimId) {
        this.dimId = dimId;
    }

    public MemberID[] getMemberIds() {
        return mbrIds;
    }

    public void setMemberIds(MemberID[] mbrIds) {
        this.mbrIds = mbrIds;
    }
}
