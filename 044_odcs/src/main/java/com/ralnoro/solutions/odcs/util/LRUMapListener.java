/*
 * Callbacks that receive a removed key and value, and that resolve a key to an object.
 */
package com.ralnoro.solutions.odcs.util;

public interface LRUMapListener {
    public void LRUEntryRemoved ( Object key, Object value );
    public Object LRUEntrySearch( Object key );
}
