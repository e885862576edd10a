/*
 * Event announcing changes to members, carrying the dimension type, the affected dimension ids, a
 * dimension internal id and the member ids. Its type and as-of timestamp go to
 * SlowlyChangingChangeEvent, and the five-argument constructor delegates to the six-argument one
 * with Now.getTimestamp(). Every field is final and stored exactly as given, including null, so
 * any getter may return null.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.sql.Timestamp;
import java.util.Collection;

/**
 * Member change event.
 *
 */
public final class MemberChangeEvent extends SlowlyChangingChangeEvent {

    private final DimensionTypeID dimTypeId;
    /**
     * This is a boxed Integer, so it can hold null, and callers that unbox the getter's result
     * must check for null first.
     */
    private final Integer dimIntId;
    private final Collection<DimensionID> dimIds;
    private final Collection<MemberID> mbrIds;

    public MemberChangeEvent(int type,
            DimensionTypeID dimTypeId,
            Collection<DimensionID> dimIds,
            Integer dimIntId,
            Collection<MemberID> mbrIds,
            Timestamp asof) {
        
        super(type, asof);
        
        this.dimTypeId = dimTypeId;
        this.dimIds = dimIds;
        this.dimIntId = dimIntId;
        this.mbrIds = mbrIds;
    }

    public MemberChangeEvent(int type,
            DimensionTypeID dimTypeId,
            Collection<DimensionID> dimIds,
            Integer dimIntId,
            Collection<MemberID> mbrIds) {
        
        this(type, dimTypeId, dimIds, dimIntId, mbrIds, Now.getTimestamp());
    }

    public DimensionTypeID getDimensionTypeId() {
        return dimTypeId;
    }

    public Collection<DimensionID> getDimensionIds() {
        return dimIds;
    }

    public Integer getDimensionInternalId() {
        return dimIntId;
    }

    public Collection<MemberID> getMemberIds() {
        return mbrIds;
    }
}
