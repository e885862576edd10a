/*
 * Change event naming one dimension type and the time the change applies from. The constructor
 * without a timestamp delegates to the full one with Now.getTimestamp(), so both paths set the
 * type, the time and the id.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;

import java.sql.Timestamp;

public final class DimensionTypeChangeEvent extends SlowlyChangingChangeEvent {

    public DimensionTypeChangeEvent(int type, DimensionTypeID id) {
        this(type, id, Now.getTimestamp());
    }

    public DimensionTypeChangeEvent(int type, DimensionTypeID id, Timestamp asof)
    {
        super(type, asof);
        this.id = id;
    }


    public DimensionTypeID getDimensionTypeId() {
        return id;
    }

    private final DimensionTypeID id;

}
