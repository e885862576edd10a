package com.ralnoro.solutions.odcs.cache;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Cache for storing multiple versions of a slowly changing entity.
 */
public class SlowlyChangingEntityCache
{
    private final Cache cache;
    private final boolean isUpdateToFutureAllowed;
    private final boolean isUpdateToPastAllowed;
    private long lastFlush;


    /**
     * Constructs new SlowlyChangingEntityCache.
     *
     * @param maxPinnedEntries The maximum number of pinned entity versions.
     * @param maxEntries The maximum number of unpinned entity versions.
     */
    public SlowlyChangingEntityCache(int maxPinnedEntries,
        int maxEntries)
    {
        // Versions are kept in a TreeMap ordered by Key, so lookups by Finder rely on that sorted
        // order; both update flags are fixed false here, so only the truncating branch of flush
        // runs.
        this.cache = new Cache(new TreeMap(), maxPinnedEntries, maxEntries, false);
        this.isUpdateToFutureAllowed = false;
        this.isUpdateToPastAllowed = false;
    }


    /**
     * Gets entity that was valid at the specified time.
     *
     * @param asof The as-of time.
     */
    public Object get(
        long asof)
    {
        final Object o = this.cache.get(new Finder(asof));
        // A stored NullValue marks a cached absence and is returned as null, the same as a miss,
        // so callers cannot tell the two apart.
        return (((o instanceof NullValue) ? null : o));
    }


    /**
     * Puts entity into the cache.
     *
     * @param asof The as-of time.
     * @param stop The stop time.
     * @param val The value.
     * @param accessed Whether the entity is being accessed.
     */
    public void put(
        long asof,
        long stop,
        Object val,
        boolean accessed)
    {
        // A stop of 0 leaves the version open-ended; with both flags false this block never
        // changes stop.
        if (this.isUpdateToFutureAllowed)
        {
            //  Leave the stop time open.
            stop = 0;
        }
        else
        if (this.isUpdateToPastAllowed
            && (asof < this.lastFlush))
        {
            //  Leave the stop time open for versions older than
            //  the last flush.
            stop = 0;
        }
        this.cache.put(new Key(asof, stop), val, accessed);
    }


    /**
     * Puts entity into the cache.
     *
     * @param asof The as-of time.
     * @param stop The stop time.
     * @param val The value.
     */
    public void put(
        long asof,
        long stop,
        Object val)
    {
        this.put(asof, stop, val, true);
    }


    /**
     * Flushes all entities that are no longer valid as of the specified time.
     *
     * @param asof The as-of time.
     */
    public void flush(
        long asof)
    {
        // Recorded before clearing so later puts can compare their as-of time against the most
        // recent flush.
        this.lastFlush = asof;
        if (this.isUpdateToFutureAllowed
            || this.isUpdateToPastAllowed)
        {
            //  Discard all cached versions.
            this.cache.clear();
        }
        else
        {
            for (Iterator itr = this.cache.keys().iterator();
                itr.hasNext(); )
            {
                Key key = (Key)itr.next();
                // Versions starting at or after the flush time are dropped; older ones are kept
                // but cut off at the flush time, e.g. a version valid 100 to 500 flushed at 300
                // becomes 100 to 300.
                if (key.asof >= asof)
                {
                    // Removes while iterating over keys(); this is only sound if Cache.keys()
                    // returns a copy rather than a live view.
                    this.cache.remove(key);
                }
                else
                if (key.stop > asof)
                {
                    //  Truncate the stop time to the flush time.
                    key.stop = asof;
                }
            }
        }
    }


    /**
     * Finder.
     */
    private final class Finder
        implements Comparable
    {
        /** As-of. */
        final long asof;


        /**
         * Constructs new Finder.
         *
         * @param asof As-of.
         */
        Finder(
            long asof)
        {
            this.asof = asof;
        }


        /**
         * Compares to specified object.  Matches the key whose validity
         * range covers this as-of time.
         *
         * @param o Object.
         */
        public int compareTo(
            Object o)
        {
            Key key = (Key)o;
            // Exact start match wins; a key starting later sorts after the finder; otherwise it
            // matches only while stop is past asof, e.g. key 100 to 500 matches asof 300 but not
            // asof 500, since stop is exclusive. A stop of 0 never matches except on an exact
            // start.
            return ((key.asof == this.asof) ? 0 :
                (key.asof > this.asof) ? -1 :
                (key.stop > this.asof) ? 0 : 1);
        }
    }


    /**
     * Cache key ordered by as-of time.
     */
    private static final class Key
        implements Comparable
    {
        final long asof;
        /**
         * Not final because flush truncates it in place; ordering ignores stop, so changing it
         * does not disturb the TreeMap.
         */
        long stop;


        /**
         * Constructs new Key.
         *
         * @param asof As-of.
         * @param stop Stop.
         */
        Key(
            long asof,
            long stop)
        {
            this.asof = asof;
            this.stop = stop;
        }


        /** {@inheritDoc} */
        public int compareTo(
            Object o)
        {
            // Keys compare by asof alone, so two versions with the same start collide and the
            // later put replaces the earlier one.
            final Key that = (Key)o;
            if (this.asof < that.asof)
            {
                return -1;
            }
            else
            if (this.asof > that.asof)
            {
                return 1;
            }
            else
            {
                return 0;
            }
        }


        /** {@inheritDoc} */
        public String toString()
        {
            return (getClass().getName()
                + '@'
                + Integer.toHexString(hashCode())
                + "{asof="
                + new Timestamp(this.asof)
                + ",stop="
                + new Timestamp(this.stop)
                + '}');
        }
    }
}
