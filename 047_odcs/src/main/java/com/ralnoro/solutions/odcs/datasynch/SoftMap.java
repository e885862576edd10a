/*
 * A TreeMap whose values are held by SoftReference, so the collector may drop them under memory
 * pressure; get returns null both for absent keys and cleared values.
 */
package com.ralnoro.solutions.odcs.datasynch;

import java.lang.ref.SoftReference;
import java.util.TreeMap;

public class SoftMap extends TreeMap {

    public SoftMap() {
        super();
    }

    @Override
    public synchronized Object get(Object key) {
        SoftReference sr = (SoftReference) super.get(key);
        if (sr == null)
            return null;
        return sr.get();
    }

    @Override
    public synchronized Object put(Object key, Object value) {
        SoftReference sr = new SoftReference(value);
        return super.put(key, sr);
    }

}
