/*
 * Callback for events that are sent rather than posted: each listener may add reasons to the
 * shared vetoes collection, and the agent returns what was collected to the sender.
 */
package com.ralnoro.solutions.odcs.metadata.event;

import java.util.Collection;
import java.util.EventListener;

public interface
VetoableODCSChangeListener
    extends EventListener
{
    /**
     * @param vetoes If a reason exists for disallowing the change, an element
     * describing the veto is added to this collection.  Several vetoes are
     * accumulated in it.
     */
    public void
    vetoableODCSChange(
        ODCSChangeEvent    data,
        Collection vetoes );
}
