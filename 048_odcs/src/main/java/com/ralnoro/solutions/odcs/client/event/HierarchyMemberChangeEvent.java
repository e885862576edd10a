/*
 * Change event for a set of member ids within one hierarchy, with the as-of timestamp inherited
 * from SlowlyChangingChangeEvent.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Collections;

public final class HierarchyMemberChangeEvent extends SlowlyChangingChangeEvent {

	public HierarchyMemberChangeEvent(int type, HierarchyID hierId, Collection mbrIds) {
		this(type, hierId, mbrIds, Now.getTimestamp());

	}

	public HierarchyMemberChangeEvent(int type, HierarchyID hierId, Collection mbrIds, Timestamp asof) {
		super(type, asof);
		this.hierId = hierId;
		// A null member collection becomes the shared immutable empty list, so getMemberIds never
		// returns null and callers can iterate without a check. That list rejects modification.
		this.mbrIds = (mbrIds == null ? Collections.EMPTY_LIST : mbrIds);
	}

	public HierarchyID getHierarchyId() {
		return hierId;
	}

	public Collection getMemberIds() {
		return mbrIds;
	}

	private final HierarchyID hierId;
	private final Collection mbrIds;

}
