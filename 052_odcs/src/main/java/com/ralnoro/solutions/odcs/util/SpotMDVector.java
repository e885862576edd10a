/*
 * Sparse vector that stores only the elements that have been set, in a HashMap from index to
 * Double, while copying cardinalities, multipliers and size from the cube it is built from.
 * Elements never set read as 0, and addToMDVector adds each stored element onto the target's
 * current value, leaving its other elements as they were.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.AbstractMDVector;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SpotMDVector extends AbstractMDVector {

    // Instance Fields

    private int size;
    private HashMap map;

    // Instance Methods

    public SpotMDVector (AbstractMDVector dataCube) {

        this.dimCardinalities = dataCube.getDimCardinalities();
        this.dimMultipliers = dataCube.getDimMultipliers();
        // The size is fixed here and does not change when elements are set or cleared.
        this.size = dataCube.size();

        this.map = new HashMap();

    }

    public int size () {
        return this.size;
    }
    
    public void clear () {
        this.map.clear();
    }

    public double get (int element) {
        final Double value = (Double) (this.map.get(new Integer(element)));
        return (value != null) ? value.doubleValue() : 0d;
    }

    public void set (int element, double value) {
        this.map.put(new Integer(element), new Double(value));
    }

    public void addToMDVector(AbstractMDVector v)
    {
        final Set entries = this.map.entrySet();
        for (Iterator iter = entries.iterator(); iter.hasNext(); )
        {
            final Map.Entry entry = (Map.Entry) iter.next();
            final int index = ((Integer) (entry.getKey())).intValue();
            v.set(index, ((Double) (entry.getValue())).doubleValue() + v.get(index));
        }
    }

}
