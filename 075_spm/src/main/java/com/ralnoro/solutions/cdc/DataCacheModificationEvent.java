/*
 * An unchangeable event record carried from DataCache to its listeners. The short constructor
 * leaves the secondary keys and user data null; reload events are built with it.
 */
package com.ralnoro.solutions.cdc;

import java.util.Map;

/**
 * A change to one table of a data cache: the primary key of the row concerned, its other key
 * columns' values, the row itself where the sender has it, and what was done (1 insert, 2 update,
 * 3 delete, 4 reload).
 */
public class DataCacheModificationEvent {

    private final String table;
    private final Object primaryKey;
    /**
     * DataCache passes the whole values map the change was made with, so its keys keep the
     * caller's spelling and are not lower-cased.
     */
    private final Map secondaryKeys;
    private final int type;
    private final Object userData;

    public DataCacheModificationEvent(String table, Object primaryKey, int type) {
        this(table, primaryKey, null, type, null);
    }

    public DataCacheModificationEvent(String table, Object primaryKey, Map secondaryKeys, int type, Object userData) {
        this.table = table;
        this.primaryKey = primaryKey;
        this.secondaryKeys = secondaryKeys;
        this.type = type;
        this.userData = userData;
    }

    public String getTable() {
        return table;
    }

    public int getType() {
        return type;
    }

    /** The value of that key column of the changed row, or null. */
    public Object getSecondaryKey(String column) {
        // The lookup is exact, case included, so a column must be asked for as it was spelled in
        // the map that was passed in.
        return secondaryKeys == null ? null : secondaryKeys.get(column);
    }

    public Object getUserData() {
        return userData;
    }
}
