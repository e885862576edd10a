/*
 * Wraps one row map. Reads and writes lower-case the name first, so "Name" and "name" reach the
 * same entry, and equality and hash follow the map alone.
 */
package com.ralnoro.solutions.cdc;

import java.util.Map;

/**
 * One row of a data cache table as its factory hands it out: the column values by lower-case
 * column name. Changes stay in the object until its factory stores it.
 */
public class BaseDataObject {

    private final Map data;

    public BaseDataObject(Map data, DataFactoryInterface factory) {
        // The map is kept as given, so _getData hands out, and _setData changes, the very map the
        // caller passed in.
        this.data = data;
    }

    public Map _getData() {
        return data;
    }

    public Object _getData(String name) {
        return data.get(name.toLowerCase());
    }

    public void _setData(String name, Object value) {
        data.put(name.toLowerCase(), value);
    }

    /**
     * Two objects with equal maps are equal, whatever table they came from.
     */
    public boolean equals(Object other) {
        return other instanceof BaseDataObject && data.equals(((BaseDataObject) other).data);
    }

    public int hashCode() {
        return data.hashCode();
    }
}
