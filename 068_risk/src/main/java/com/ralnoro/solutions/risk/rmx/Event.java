package com.ralnoro.solutions.risk.rmx;

/**
* Defines a simple event interface useful for implementing observer patterns.
*
* @param <T> the enclosing type of the event source
*/
public interface Event<T>
{
    /**
     * Returns the object that raised the event.
     */
    T getSource();

    String getType();
}
