package com.ralnoro.solutions.odcs.metadata.event;

import java.util.EventListener;

/**
 * Listeners are called after a change takes effect; pending deletion events are not passed here.
 */
public interface ODCSChangedListener extends EventListener {
    
    /**
     * The event sent is the original event, i.e. its type 
     * is TYPE_CREATE, TYPE_UPDATE or TYPE_DELETE.
     * @param event
     */
    public void odcsChanged(ODCSChangeEvent event);
}
