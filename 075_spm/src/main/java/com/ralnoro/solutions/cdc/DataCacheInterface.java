package com.ralnoro.solutions.cdc;

/**
 * A data cache as its users see it: listeners of its tables' changes, and the events that tell
 * them.
 */
public interface DataCacheInterface {

    /** Tells the listener of the changes to that table (all tables when it is null). */
    void addDataCacheListener(DataCacheListener listener, String table);

    void removeDataCacheListener(DataCacheListener listener);

    /** Hands the event to the listeners of its table. */
    void fireEvent(DataCacheModificationEvent event);

    void reloadAll();
}
