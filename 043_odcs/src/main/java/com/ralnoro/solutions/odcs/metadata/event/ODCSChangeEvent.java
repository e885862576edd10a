/*
 * Base event that carries only a change-type code. Subclasses add the identifier of the thing that
 * changed.
 */
package com.ralnoro.solutions.odcs.metadata.event;

import java.io.Serializable;

public class ODCSChangeEvent implements Serializable {
    public static final int TYPE_CREATE=1;
    public static final int TYPE_UPDATE=2;
    public static final int TYPE_DELETE=3;
    //recipients may veto a pending deletion
    public static final int TYPE_PENDING_DELETE=4;
    
    private int type;
    
    /**
     * Being protected, only subclasses or same-package classes build events. The type is not
     * checked against the four constants.
     */
    protected ODCSChangeEvent(int type) {
        this.type=type;
    }
    
    public int getType() {
        return type;
    }
}
