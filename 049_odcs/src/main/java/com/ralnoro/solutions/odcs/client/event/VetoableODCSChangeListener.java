package com.ralnoro.solutions.odcs.client.event;

import java.util.Collection;
import java.util.EventListener;

/**
 * Veto capable ODCS change event listener interface.
 *
 */
public interface VetoableODCSChangeListener<E> extends EventListener {
    
    /**
     * Listeners add vetoes to the collection given; the bound `? super E` lets a caller pass a
     * collection of any supertype of E.
     */
    void vetoableODCSChange(ODCSChangeEvent e, Collection<? super E> vetoes);
}
