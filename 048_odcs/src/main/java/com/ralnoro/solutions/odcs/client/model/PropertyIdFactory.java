package com.ralnoro.solutions.odcs.client.model;

import java.util.HashMap;

/**
 * The <code>PropertyIdFactory</code> is a factory for creating
 * Property IDs.
 *
 */
public class PropertyIdFactory {
    // map for "recycling" property IDs:
    private final HashMap map = new HashMap();
    // reusable instance used for selecting a property ID from the map: 
    private final MutableId finder = new MutableId();
    /**
     * Returns a <code>PropertyID</code>, given an integer value.
     */
    public PropertyID get(int intval) {
        // PropertyIDs are immutable, but MutableIDs are not, and can 
        // be used in the short term for storing PropertyIDs in the map 
        // of previously used property IDs, and to find `canonical' 
        // property IDs to return to the caller:
        finder.setId(intval);
        // try to find the property ID in the map and return 
        // it, if it exists:
        PropertyID id = (PropertyID)map.get(finder);
        // if it did not exist in the map, create a new ID and 
        // add it to the map:
        if (id == null) {
            // property IDs are immutable and we can assume that they do 
            // not change over time, so it's safe to put them into the 
            // factory's map:
            id = new PropertyID(intval);
            // The lookup uses the mutable finder, but the stored key is the immutable PropertyID.
            // This relies on both types having matching equals and hashCode for the same int.
            map.put(id, id);
        }
        // The same int always returns the same instance from this factory. The map only grows, and
        // the shared finder makes this method unsafe for concurrent use.
        return id;
    }
    /**
     * Returns an array of <code>PropertyID</code>, given an array 
     * of integer values.
     */
    public PropertyID[] get(int[] intvals) {
        PropertyID[] ids = new PropertyID[intvals.length];
        for (int i = 0; i < ids.length; i++) {
            // The result keeps the input's order; duplicate ints give the same shared instance.
            ids[i] = get(intvals[i]);
        }
        return ids;
    }
}
