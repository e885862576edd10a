/*
 * Records pending create, update and delete operations, keeping a status for each entity in a
 * TreeMap ordered by the supplied comparator, plus one list per operation type.
 */
package com.ralnoro.solutions.odcs.data;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.TreeMap;

public final class ChangeManager {
    private static final Integer CREATE = new Integer(1);
    private static final Integer UPDATE = new Integer(2);
    private static final Integer DELETE = new Integer(3);
    /**
     * Entities that the comparator treats as equal share one entry here, so the most recent
     * create, update or delete call sets their status.
     */
    private final TreeMap map;
    private final ArrayList creates;
    private final ArrayList updates;
    private final ArrayList deletes;

    public ChangeManager(final Comparator cmp) {
        map = new TreeMap(cmp);
        creates = new ArrayList();
        updates = new ArrayList();
        deletes = new ArrayList();
    }

    public ArrayList getDeletes() {
        return deletes;
    }

    public ArrayList getCreates() {
        return creates;
    }

    public ArrayList getUpdates() {
        return updates;
    }

    /**
     * Each call appends to its list, so an entity can appear more than once. An entity that is
     * created and then updated ends with status 2 but stays in the creates list.
     */
    public void create(final Object entity) {
        map.put(entity, CREATE);
        creates.add(entity);
    }

    public void update(final Object entity) {
        map.put(entity, UPDATE);
        updates.add(entity);
    }

    public void delete(final Object entity) {
        map.put(entity, DELETE);
        deletes.add(entity);
    }

    /**
     * Returns 1, 2 or 3 for create, update or delete.
     */
    public int getStatus(final Object key) {
        Integer status = (Integer)map.get(key);
        // 4 means the entity has no pending change
        return status == null ? 4 : status.intValue();
    }

    /**
     * Resets the status map and all three lists together, so status and lists stay consistent.
     */
    public void clear() {
        map.clear();
        creates.clear();
        updates.clear();
        deletes.clear();
    }
}
