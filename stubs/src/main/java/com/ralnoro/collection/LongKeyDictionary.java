// Stand-in for the maker's com.ralnoro.collection.LongKeyDictionary: values stored under long keys.
package com.ralnoro.collection;

import java.util.HashMap;

public class LongKeyDictionary
{
    private final HashMap<Long, Object> values = new HashMap<Long, Object>();

    /** The value under <code>key</code>, or null. */
    public Object get(long key)
    {
        return values.get(key);
    }

    public void set(long key, Object value)
    {
        values.put(key, value);
    }
}
