/*
 * The callback that DataCache invokes after a change, once it has released its own lock.
 */
package com.ralnoro.solutions.cdc;

/**
 * Told when a table of a data cache has changed.
 */
public interface DataCacheListener {

    void dataCacheModified(DataCacheModificationEvent event);
}
