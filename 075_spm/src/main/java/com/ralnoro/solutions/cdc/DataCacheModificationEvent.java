package com.ralnoro.solutions.cdc;

/**
 * A change to one table of a data cache: the key of the row concerned and what was done (see
 * DataCache: insert, update, delete, reload).
 */
public class DataCacheModificationEvent {

    private final String table;
    private final Object key;
    private final int action;

    public DataCacheModificationEvent(String table, Object key, int action) {
        this.table = table;
        this.key = key;
        this.action = action;
    }

    public String getTable() {
        return table;
    }

    int getAction() {
        return action;
    }
}
