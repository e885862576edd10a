/*
 * Maps int keys to int values in a TreeMap of boxed Integers, returning the NOTFOUND sentinel for
 * a missing key. Built from an array, it maps each element to its index, which lets where()
 * report, for each key, its position in the values array or -1; keys() and values() come back in
 * ascending key order.
 */
package com.ralnoro.solutions.odcs.util;

import java.util.TreeMap;

public final class SimpleIntMap
{
    public static final int NOTFOUND = Integer.MAX_VALUE - 211;

    private final TreeMap map;

    public SimpleIntMap()
    {
        this.map = new TreeMap();
    }

    public SimpleIntMap(int[] values)
    {
        this();
        for (int ii = 0; ii < values.length; ++ii)
        {
            // A repeated value keeps its last index because put replaces the earlier entry, so
            // {5,7,5} maps 5 to 2.
            this.put(values[ii], ii);
        }
    }

    public static int[] where(int[] keys, int[] values)
    {
        int[] rslt = new int[keys.length];
        final SimpleIntMap map = new SimpleIntMap(values);
        for (int ii = 0; ii < keys.length; ++ii)
        {
            rslt[ii] = map.get(keys[ii]);
            if (rslt[ii] == SimpleIntMap.NOTFOUND)
            {
                rslt[ii] = -1;
            }
        }
        return rslt;
    }

    public void put(int key, int value)
    {
        this.map.put(new Integer(key), new Integer(value));
    }

    public int get(int key)
    {
        Integer value = (Integer) this.map.get(new Integer(key));
        return (value == null) ? SimpleIntMap.NOTFOUND : value.intValue();
    }

    public int[] keys()
    {
        return new SimpleIntList(this.map.keySet()).toArray();
    }

    public int[] values()
    {
        return new SimpleIntList(this.map.values()).toArray();
    }

    public String toString()
    {
        return this.map.toString();
    }

}
