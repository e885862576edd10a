/*
 * Change event carrying an untyped collection of PRate group ids and the change type, with no
 * timestamp.
 */
package com.ralnoro.solutions.odcs.client.event;

import java.util.Collection;

public final class PRateGroupChangeEvent extends ODCSChangeEvent {

    public PRateGroupChangeEvent(int type, Collection groupIds) {
        super(type);
        this.groupIds=groupIds;
    }

    public Collection getPRateGroupIds() {
        return groupIds;
    }

    private Collection groupIds;

}
