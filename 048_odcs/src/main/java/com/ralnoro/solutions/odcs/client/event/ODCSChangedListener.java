package com.ralnoro.solutions.odcs.client.event;

import java.util.EventListener;

/**
 * Listener for the {@link ODCSChangeEvent}
 * 
 *
 */
public interface ODCSChangedListener extends EventListener {

     /**
      * Called for each change event of a type the listener was registered for; it cannot veto.
      */
     void odcsChanged(ODCSChangeEvent event);

}
