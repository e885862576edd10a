/*
 * Holds a fixed key object and value object together; neither is checked for null.
 */
package com.ralnoro.solutions.risk.irm.mid.api.core;

import java.io.Serializable;

/**
 * A key and a value held together. Equality is identity, so equal-looking pairs stay distinct
 * entries of a list.
 */
public class Pair implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final Object _key;
    private final Object _value;

    public Pair(Object key, Object value)
    {
        _key = key;
        _value = value;
    }

    public Object getKey()
    {
        return _key;
    }

    public Object getValue()
    {
        return _value;
    }

    public String toString()
    {
        // String concatenation prints a null key or value as null, for example a=null.
        return _key + "=" + _value;
    }
}
