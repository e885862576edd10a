// Stand-in for the maker's com.ralnoro.models.StaticCacheInterface: a keyed source of values that a cache reads through.
package com.ralnoro.models;

public interface StaticCacheInterface
{
    Object getFromCache(long key) throws CacheException;

    /** The values of the given keys, in key order. */
    Object[] getFromCache(long[] keys, boolean metaInfoByKey) throws CacheException;

    /** The values of the keys from <code>start</code> to <code>end</code>, both included. */
    Object[] getFromCache(long start, long end, boolean metaInfoByKey) throws CacheException;

    /** The keys to read together when <code>start</code> to <code>end</code> is asked for, given a size hint. */
    long[] computeCacheKeyRange(long start, long end, int hint) throws CacheException;

    long[] getCacheKeys() throws CacheException;

    boolean cacheContainsKey(long key) throws CacheException;

    int getCacheKeyUse();

    void configureCache(int capacity, int lookAhead, int param3, int param4, int param5) throws CacheException;

    void useBufferHints(BufferHints hints);

    int count();

    StaticCacheInterface getSecondaryCache();
}
