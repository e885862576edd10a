package com.ralnoro.solutions.odcs.util;

/**
 * Maps each key to its position in the values array, or -1 when absent; built once at construction
 * and never changed afterwards.
 */
public final class SimpleDualMap
{
    private final int[] where;

    /*
     * The keys array specifies values to be searched for in
     * the values array.
     */
    public SimpleDualMap(int[] keys, int[] values)
    {
        final SimpleIntMap m = new SimpleIntMap(values);
        this.where = new int[keys.length];
        for (int ii = 0; ii < keys.length; ++ii)
        {
            int p = m.get(keys[ii]);
            // A values array that itself holds NOTFOUND's number also reads as -1 here, since the
            // two cannot be told apart.
            this.where[ii] = (p == SimpleIntMap.NOTFOUND) ? -1 : p;
        }
    }

    /* Array of int values as long as the keys array of int that
     * was passed at construction time. The values at each index
     * identify the positions of the keys in the original values
     * array that was passed at construction time. If a given
     * value doesn't appear in the original array the value at
     * the corresponding index of the array is -1. */
    public int[] getWhere()
    {
        // Returns the internal array itself, so a change made by the caller alters later
        // where(int) results.
        return this.where;
    }

    public int where(int index)
    {
        return this.where[index];
    }
}
