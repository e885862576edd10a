/*
 * Event announcing changes to members of one hierarchy, with its type and as-of timestamp passed
 * to SlowlyChangingChangeEvent. The shorter constructor supplies Now.getTimestamp(), so both
 * constructors end in the four-argument one, which stores the hierarchy id as given.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Collections;

/**
 * Hierarchy member change event.
 *
 */
public final class HierarchyMemberChangeEvent
        extends SlowlyChangingChangeEvent {

    private final HierarchyID hierId;
    private final Collection<MemberID> mbrIds;

    public HierarchyMemberChangeEvent(int type,
            HierarchyID hierId,
            Collection<MemberID> mbrIds) {

        this(type, hierId, mbrIds, Now.getTimestamp());
    }

    public HierarchyMemberChangeEvent(int type,
            HierarchyID hierId,
            Collection<MemberID> mbrIds,
            Timestamp asof) {

        super(type, asof);

        this.hierId = hierId;
        // A null member collection is replaced by the shared immutable empty list, so getMemberIds
        // never returns null and callers can iterate it without a check.
        this.mbrIds = mbrIds == null ? Collections.EMPTY_LIST : mbrIds;
    }

    public HierarchyID getHierarchyId() {
        return hierId;
    }

    public Collection<MemberID> getMemberIds() {
        return mbrIds;
    }
}
