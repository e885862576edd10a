package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.collections.VarObjArray;

import java.util.HashMap;

/**
 * Set that keeps its elements in an array for fast iteration.
 */

public class FastIteratorSet
{
    private VarObjArray array = new VarObjArray();
    private HashMap map = new HashMap();

    /** Adds an element if not already present. Returns true if added. */
    public boolean add(Object element)
    {
        // Null is refused because it cannot be a map key reliably and would make getArray
        // ambiguous.
        if (element==null)
            return false;
        if (map.containsKey(element))
            return false;

        int idx = array.size();
        // The map holds each element's array position so remove can find it in constant time.
        array.add(element,idx);
        map.put(element,new Integer(idx));
        return true;
    }

    /** Removes an element if already present. */
    public void remove(Object element)
    {
        Integer indexI = (Integer)map.remove(element);
        if (indexI==null)
            return;

        int index = indexI.intValue();
        int len = array.size();
        if (len<=1)
            array.clear();
        else
        {
            // Removal swaps the last element into the freed slot, so order is not kept but the
            // array stays dense.
            array.set(array.get(len-1), index);
            // the last element moved into the freed slot
            if (index < len-1)
                map.put(array.get(index), new Integer(index));
            array.eraseFromEnd(1);
        }
    }

    public int size()
    {
        return array.size();
    }

    public Object[] getArray()
    {
        // Only the first size() entries are elements.
        return array.getArray();
    }
}
