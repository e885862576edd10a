/*
 * Base for change events that also record the timestamp a change applies as of. Subclasses pass
 * that timestamp up unchanged.
 */
package com.ralnoro.solutions.odcs.client.event;

import java.sql.Timestamp;

public class SlowlyChangingChangeEvent extends ODCSChangeEvent {


    protected SlowlyChangingChangeEvent(int type, Timestamp asof) {
        super(type);
        this.asof = asof;
    }

    public Timestamp getTimestamp() {
        return asof;
    }

    private final Timestamp asof;

}
