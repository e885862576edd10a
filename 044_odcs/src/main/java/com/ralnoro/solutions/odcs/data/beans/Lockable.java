package com.ralnoro.solutions.odcs.data.beans;

/**
 * Implemented by beans that can be frozen against further changes.
 */
public interface Lockable
{

    /**
     * Locks this object against further changes.
     */
    void lock();
}
