/*
 * The part of DataCache that its users call: listeners registered here receive the events fired
 * for their table, notification can be switched off per table, and the uncommitted-data queries
 * let callers check for pending changes.
 */
package com.ralnoro.solutions.cdc;

import java.io.IOException;
import java.util.Collection;

/**
 * A data cache as its users see it: listeners of its tables' changes, the events that tell them,
 * and whether its tables hold changes not yet committed.
 */
public interface DataCacheInterface {

    /** Tells the listener of the changes to that table (all tables when it is null). */
    void addDataCacheListener(DataCacheListener listener, String table);

    /**
     * Stops the listener hearing of any table, whatever table it was added for.
     */
    void removeDataCacheListener(DataCacheListener listener);

    /** Hands the event to the listeners of its table. */
    void fireEvent(DataCacheModificationEvent event) throws IOException;

    void reloadAll();

    boolean isNotificationEnabled(String table);

    /** Whether changes to the table are told to its listeners. */
    void enableNotification(String table, boolean enabled);

    /**
     * DataCache reports nothing uncommitted from all three of these queries.
     */
    boolean tableContainsUncommittedData(String table);

    boolean containsUncommittedData();

    Collection getUncommittedTables();
}
