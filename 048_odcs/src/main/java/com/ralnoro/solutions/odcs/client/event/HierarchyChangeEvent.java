/*
 * Change event for a collection of hierarchy ids plus the timestamp the change applies as of. If
 * the timestamp is omitted, the constructor fills in Now.getTimestamp().
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.data.transaction.Now;

import java.sql.Timestamp;
import java.util.Collection;

public final class HierarchyChangeEvent extends SlowlyChangingChangeEvent {


    public HierarchyChangeEvent(int type, Collection hierIds, Timestamp asof) {
        super(type, asof);
        this.hierIds = hierIds;
    }

    public HierarchyChangeEvent(int type, Collection hierIds) {
        this(type, hierIds, Now.getTimestamp());
    }

	public Collection getHierarchyIds() {
		return hierIds;
	}

	private final Collection hierIds;

}
