// Stand-in for the maker's com.ralnoro.models.SequentialCache: a cache of values under consecutive keys, read from its secondary source.
package com.ralnoro.models;

public class SequentialCache extends SparseCache
{
    public SequentialCache(StaticCacheInterface source, int minCacheSize, int maxCacheSize)
    {
        super(source, maxCacheSize);
    }

    /**
     * The consecutive keys from <code>start</code> to <code>end</code>, extended
     * to <code>hint</code> keys when that is more.
     */
    public static long[] computeSequentialKeyRange(long start, long end, int hint)
    {
        if (hint > 0 && end - start + 1 < hint)
        {
            end = start + hint - 1;
        }
        return computeKeys(start, end);
    }
}
