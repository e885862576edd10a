// Stand-in for the maker's com.ralnoro.models.SparseCache: holds values by key and reads the keys it lacks from its secondary source.
package com.ralnoro.models;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SparseCache implements CacheInterface
{
    private final StaticCacheInterface source;

    private final LinkedHashMap<Long, Object> values = new LinkedHashMap<Long, Object>(16, 0.75f, true);

    private int capacity = 1000;

    private int lookAhead;

    private BufferHints hints;

    public SparseCache(StaticCacheInterface source)
    {
        this.source = source;
    }

    protected SparseCache(StaticCacheInterface source, int capacity)
    {
        this(source);
        if (capacity > 0)
        {
            this.capacity = capacity;
        }
    }

    public Object getFromCache(long key) throws CacheException
    {
        return getFromCache(key, key, true)[0];
    }

    public Object[] getFromCache(long[] keys, boolean metaInfoByKey) throws CacheException
    {
        Object[] result = new Object[keys.length];
        for (int i = 0; i < keys.length; i++)
        {
            result[i] = getFromCache(keys[i], keys[i], metaInfoByKey)[0];
        }
        return result;
    }

    /**
     * The values from <code>start</code> to <code>end</code>; when one is
     * missing, the range the source computes is read and kept.
     */
    public synchronized Object[] getFromCache(long start, long end, boolean metaInfoByKey) throws CacheException
    {
        for (long key = start; key <= end; key++)
        {
            if (!values.containsKey(key))
            {
                long[] keys = source.computeCacheKeyRange(key, end, Math.max(lookAhead, (int) (end - key + 1)));
                if (keys == null || keys.length == 0)
                {
                    keys = computeKeys(key, end);
                }
                Object[] read = source.getFromCache(keys, metaInfoByKey);
                for (int i = 0; i < keys.length && i < read.length; i++)
                {
                    values.put(keys[i], read[i]);
                }
                if (!values.containsKey(key))
                {
                    break;
                }
            }
        }
        int n = 0;
        Object[] result = new Object[(int) (end - start + 1)];
        for (long key = start; key <= end && values.containsKey(key); key++)
        {
            result[n++] = values.get(key);
        }
        trim();
        if (n < result.length)
        {
            Object[] shorter = new Object[n];
            System.arraycopy(result, 0, shorter, 0, n);
            return shorter;
        }
        return result;
    }

    static long[] computeKeys(long start, long end)
    {
        long[] keys = new long[(int) Math.max(0, end - start + 1)];
        for (int i = 0; i < keys.length; i++)
        {
            keys[i] = start + i;
        }
        return keys;
    }

    public long[] computeCacheKeyRange(long start, long end, int hint) throws CacheException
    {
        return source.computeCacheKeyRange(start, end, hint);
    }

    /** The keys held, in ascending order. */
    public synchronized long[] getCacheKeys() throws CacheException
    {
        long[] keys = new long[values.size()];
        int i = 0;
        for (Long key : values.keySet())
        {
            keys[i++] = key;
        }
        java.util.Arrays.sort(keys);
        return keys;
    }

    public synchronized boolean cacheContainsKey(long key) throws CacheException
    {
        return values.containsKey(key);
    }

    public int getCacheKeyUse()
    {
        return source.getCacheKeyUse();
    }

    /** Sets how many values are kept (values &lt;= 0 leave it) and how many are read ahead. */
    public synchronized void configureCache(int capacity, int lookAhead, int param3, int param4, int param5) throws CacheException
    {
        if (capacity > 0)
        {
            this.capacity = capacity;
        }
        if (lookAhead >= 0)
        {
            this.lookAhead = lookAhead;
        }
        trim();
    }

    public int getCacheCapacity()
    {
        return capacity;
    }

    public void useBufferHints(BufferHints hints)
    {
        this.hints = hints;
        source.useBufferHints(hints);
    }

    public synchronized int count()
    {
        return values.size();
    }

    public StaticCacheInterface getSecondaryCache()
    {
        return source;
    }

    /** Forgets every value. */
    public synchronized void invalidateCache()
    {
        values.clear();
    }

    public void disableLookAhead()
    {
        lookAhead = 0;
    }

    private void trim()
    {
        Iterator<Map.Entry<Long, Object>> eldest = values.entrySet().iterator();
        while (values.size() > capacity && eldest.hasNext())
        {
            eldest.next();
            eldest.remove();
        }
    }
}
