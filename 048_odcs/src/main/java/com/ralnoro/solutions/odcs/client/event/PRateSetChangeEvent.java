/*
 * Change event carrying an untyped collection of PRate set ids and the create, update or delete
 * type, without a timestamp.
 */
package com.ralnoro.solutions.odcs.client.event;

import java.util.Collection;

public final class PRateSetChangeEvent extends ODCSChangeEvent {

    public PRateSetChangeEvent(int type, Collection setIds) {
        super(type);
        this.setIds=setIds;
    }

    public Collection getPRateSetIds() {
        return setIds;
    }

    private Collection setIds;

}
