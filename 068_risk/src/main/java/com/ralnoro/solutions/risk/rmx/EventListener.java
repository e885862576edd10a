package com.ralnoro.solutions.risk.rmx;

/**
* Defines a simple event listener interface useful for implementing observer patterns.
*
* @param <E> the enclosing type of the event source
*/
public interface EventListener<E>
{
    /**
     * Called once for each event delivered to this listener.
     */
    void eventOccured(Event<E> e);
}
