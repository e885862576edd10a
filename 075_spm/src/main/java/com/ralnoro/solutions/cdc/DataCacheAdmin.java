package com.ralnoro.solutions.cdc;

/**
 * Administration of a data cache.
 */
public interface DataCacheAdmin {

    /** Drops every cached row, so that each table is read again from its database on next use. */
    void reloadAll();
}
