/*
 * Change event for member ids that carries the dimension context in three forms: a dimension type
 * id, a collection of dimension ids and an Integer internal dimension id. It also holds the as-of
 * timestamp.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;

import java.sql.Timestamp;
import java.util.Collection;

public final class MemberChangeEvent extends SlowlyChangingChangeEvent {


	/**
	 * No argument is checked or defaulted, so any of them, including the boxed internal id, may be
	 * stored as null and comes back as null from its getter.
	 */
	public MemberChangeEvent(int type, DimensionTypeID dimTypeId, Collection dimIds, Integer dimIntId, Collection mbrIds, Timestamp asof) {
	    super(type, asof);
        this.dimTypeId = dimTypeId;
        this.dimIds = dimIds;
        this.dimIntId = dimIntId;
        this.mbrIds = mbrIds;
    }

    public MemberChangeEvent(int type, DimensionTypeID dimTypeId, Collection dimIds, Integer dimIntId, Collection mbrIds) {
        this(type, dimTypeId, dimIds, dimIntId, mbrIds, Now.getTimestamp());
    }

    public DimensionTypeID getDimensionTypeId() {
		return dimTypeId;
	}

	public Collection getDimensionIds() {
		return dimIds;
	}

	public Integer getDimensionInternalId() {
		return dimIntId;
	}

	public Collection getMemberIds() {
		return mbrIds;
	}

	private final DimensionTypeID dimTypeId;
	private final Integer dimIntId;
	private final Collection dimIds;
	private final Collection mbrIds;

}
