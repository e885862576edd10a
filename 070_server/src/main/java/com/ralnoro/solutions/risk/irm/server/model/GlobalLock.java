/*
 * Named entity lock type with no fields of its own; clone builds a new instance, fills it through
 * copyFrom, then calls resetKey on it.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

public class GlobalLock extends NamedEntity {
    
    public void copyFrom(GlobalLock rhs) {
        super.copyFrom(rhs);
    }

    @Override
    public GlobalLock clone() {
    	GlobalLock clone = new GlobalLock();
        clone.copyFrom(this);
        clone.resetKey();
        return clone;
    }
}
