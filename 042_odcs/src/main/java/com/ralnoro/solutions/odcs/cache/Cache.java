/*
 * Keeps key–value pairs in memory through a map from each key to a soft-reference entry. The
 * entries are also linked in a doubly linked list ordered from most to least recently used. The
 * first maxPinnedSize entries of that list are pinned, meaning they hold a strong reference so the
 * collector cannot reclaim their values. Entries the collector clears are dropped from the map
 * when their references are polled at the start of each locked operation. Reads and accessed
 * writes move an entry to the front and re-pin, inserts trim the tail down to maxSize, and all
 * state is guarded by the cache's own monitor; serialization swaps in a snapshot that is replayed
 * into a new cache.
 */
package com.ralnoro.solutions.odcs.cache;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.io.Serializable;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * An in memory Cache
 * 
 */
public class Cache implements Serializable, CacheStatsProvider {

    private static final Logger logger = Logger.getLogger(Cache.class);

    /**
     * Maps each key to its Entry; every mapped entry is also linked into the list, which validate
     * checks.
     */
    private final Map map;

    /**
     * Receives entries whose soft-referenced value was cleared by the collector; cleanupAfterGC
     * drains it.
     */
    private final ReferenceQueue queue;

    /**
     * Sentinel of the circular list: header.next is the most recently used entry and header.prev
     * the least. Its pinned flag stays false, which ends the unpin walk in setMaxPinnedSize.
     */
    private final Entry header;

    private final boolean returnNull;

    private String name;

    /**
     * Number of entries at the front of the list that keep a strong reference; zero turns pinning
     * off.
     */
    private int maxPinnedSize;

    private int maxSize;

    /**
     * First unpinned entry in list order, or the header when none is unpinned. With pinning on,
     * entries before it are pinned; entries from it to the header are never pinned.
     */
    private Entry mruUnpinnedEntry;

    /*
     * no pinned entries.
     */

    public Cache() {
        // Pins nothing and allows up to Integer.MAX_VALUE entries, so only the collector and
        // explicit removal shrink it.
        this(0, Integer.MAX_VALUE);
    }

    public Cache(final int maxPinnedSize, final int maxSize) {
        this(new HashMap(), maxPinnedSize, maxSize);
    }

    public Cache(Map map, final int maxPinnedSize, final int maxSize) {
        this(map, maxPinnedSize, maxSize, true);
    }

    /**
     * Constructor
     * 
     * @param map
     *            the backing map (typically an empty hash map)
     * @param maxPinnedSize
     *            the max number of entries to keep pinned
     * @param maxSize
     *            the max total number of entries to keep in the map
     * @param returnNull
     *            if true cached null values are returned as null instead of
     *            as a NullValue
     */
    public Cache(Map map, final int maxPinnedSize, final int maxSize,
            boolean returnNull) {
        this.map = map;
        this.returnNull = returnNull;
        queue = new ReferenceQueue();
        this.header = new Entry(null, null, queue);
        // An empty circular list has the header pointing at itself both ways.
        header.next = header.prev = mruUnpinnedEntry = header;
        // Pinned size is set before the maximum so that setMaxSize can lower it; for example
        // Cache(5, 3) ends with maxPinnedSize 3.
        setMaxPinnedSize(maxPinnedSize);
        setMaxSize(maxSize);
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object get(Object key) {
        Object val;
        synchronized (this) {
            // Purges entries the collector has already cleared before the lookup.
            cleanupAfterGC();
            final Entry e = (Entry) map.get(key);
            if (e == null)
                return null;
            val = e.get();
            // The value may have been cleared after the purge; the dead entry is left for a later
            // purge and the call counts as a miss.
            if (val == null) {
                return null;
            }

            // Unlinks the entry but keeps its own prev and next, which touch relies on when this
            // entry is mruUnpinnedEntry.
            e.remove();
            touch(e);
        }
        // Runs only with assertions enabled; validate throws rather than returning false.
        assert validate();
        return returnNull && val instanceof NullValue ? null : val;
    }

    /**
     * Moves an entry to the front and, with pinning on, pins it; if that leaves one pinned entry
     * too many, the last pinned one (just before mruUnpinnedEntry) is unpinned and takes that
     * role. Example with maxPinnedSize 2 and list b, a pinned, c unpinned: touching c pins c,
     * unpins a, and yields c, b pinned then a.
     */
    private void touch(final Entry e) {
        if (!e.isPinned() && maxPinnedSize > 0) {
            e.pin();

            if (map.size() > maxPinnedSize) {
                mruUnpinnedEntry = mruUnpinnedEntry.prev;
                assert mruUnpinnedEntry.isPinned();
                mruUnpinnedEntry.unpin();
            }
        }
        e.addAfter(header);
        e.touch();
    }

    public void put(final Object key, Object val) {
        put(key, val, true);
    }

    /**
     * With accessed false an existing entry is left alone and a new one goes to the least recently
     * used end; with accessed true any existing entry is replaced and the new one moves to the
     * front.
     */
    public void put(final Object key, Object val, boolean accessed) {
        // Null is stored as a NullValue so a cached null can be told apart from a missing or
        // cleared entry.
        if (val == null)
            val = new NullValue();
        synchronized (this) {
            cleanupAfterGC();
            Entry e = (Entry) map.get(key);
            if (e != null) {
                if (!accessed)
                    return;
                // The old entry goes through remove so the pinned count and mruUnpinnedEntry stay
                // consistent before the replacement is linked.
                remove(e);
            }
            e = new Entry(key, val, queue);
            map.put(key, e);

            if (accessed) {
                touch(e);
            } else {
                // Appended at the tail: it is pinned only while every entry fits in the pinned
                // region, and it becomes mruUnpinnedEntry only when it is the first entry past
                // that region; otherwise an earlier unpinned entry already holds that role.
                e.addAfter(header.prev);
                if (map.size() <= maxPinnedSize) {
                    e.pin();
                } else if (map.size() == maxPinnedSize + 1) {
                    mruUnpinnedEntry = e;
                }
            }
            // Can evict the entry just inserted: with maxSize 3 and three entries, a non-accessed
            // put of a fourth key removes that new tail entry.
            trimToSize();
        }
        assert validate();
    }

    private void trimToSize() {
        while (map.size() > maxSize) {
            // Evicts from the least recently used end until the size fits.
            remove(header.prev);
        }
    }

    /**
     * 
     * @return true if the key was present
     */
    public boolean remove(Object key) {
        // Counts as found if the key was mapped, even when its value was cleared but not yet
        // purged.
        Entry e;
        synchronized (this) {
            cleanupAfterGC();
            e = (Entry) map.get(key);
            if (e != null) {
                remove(e);
            }
        }
        assert validate();
        return e != null;
    }

    /**
     * Unmaps and unlinks one entry. When a pinned entry leaves and an unpinned one exists, the
     * first unpinned entry is promoted, so the pinned region keeps min(size, maxPinnedSize)
     * entries. Example with maxPinnedSize 2 and c, b pinned, a unpinned: removing b pins a and
     * moves mruUnpinnedEntry to the header.
     */
    private void remove(Entry e) {
        // Rebinds e to the entry the map actually held for that key.
        e = (Entry) map.remove(e.key);
        e.remove();
        if (e.isPinned()) {
            e.unpin();
            // A size of at least maxPinnedSize after removal means there were more than
            // maxPinnedSize entries before, so an unpinned entry exists to promote.
            if (map.size() >= maxPinnedSize) {
                assert !mruUnpinnedEntry.isPinned();
                mruUnpinnedEntry.pin();
                mruUnpinnedEntry = mruUnpinnedEntry.next;
            }
        } else if (e == mruUnpinnedEntry) {
            // The role passes to the successor, which may be the header.
            mruUnpinnedEntry = e.next;
        }
    }

    public synchronized Collection keys() {
        cleanupAfterGC();
        final ArrayList keys = new ArrayList(map.size());
        // Walks from most to least recently used, skipping entries whose value was cleared but not
        // yet purged.
        for (Entry e = header.next; e != header; e = e.next) {
            final Object v = e.get();
            if (v != null)
                keys.add(e.key);
        }
        return keys;
    }

    public synchronized Collection values() {
        cleanupAfterGC();
        final ArrayList values = new ArrayList(map.size());
        // Same order and skipping as keys; cached nulls come out as NullValue objects whatever
        // returnNull says.
        for (Entry e = header.next; e != header; e = e.next) {
            final Object v = e.get();
            if (v != null)
                values.add(v);
        }
        return values;
    }

    /*
     * checks the list and pinning invariants; on a violation the state is
     * logged, the cache is cleared and the exception rethrown.
     */
    public synchronized boolean validate() {
        try {
            if (map.size() > maxSize)
                throw new ODCSRuntimeException();
            boolean mruUnpinnedFound = false;
            int cnt = 0;
            for (Entry e = header.next; e != header; e = e.next) {
                if (map.get(e.key) == null)
                    throw new ODCSRuntimeException();
                if (e == mruUnpinnedEntry)
                    mruUnpinnedFound = true;
                cnt++;
            }
            if (!mruUnpinnedFound && mruUnpinnedEntry != header)
                throw new ODCSRuntimeException();
            if (map.size() != cnt)
                throw new ODCSRuntimeException();
            // With fewer entries than maxPinnedSize every entry must be pinned, so no unpinned
            // entry may exist.
            if (cnt < maxPinnedSize && mruUnpinnedEntry != header)
                throw new ODCSRuntimeException();

            if (maxPinnedSize > 0) {
                cnt = 0;
                // Every entry before mruUnpinnedEntry must be pinned, and there may be no more of
                // them than maxPinnedSize.
                for (Entry e = header.next; e != mruUnpinnedEntry; e = e.next) {
                    if (!e.isPinned())
                        throw new ODCSRuntimeException();
                    cnt++;
                }
                if (cnt > maxPinnedSize)
                    throw new ODCSRuntimeException();
            }
            for (Entry e = mruUnpinnedEntry; e != header; e = e.next) {
                if (e.isPinned())
                    throw new ODCSRuntimeException();
            }
        } catch (final ODCSRuntimeException x) {
            logger.error(this, x);
            clear();
            throw x;
        }
        return true;
    }

    public synchronized int size() {
        cleanupAfterGC();
        return map.size();
    }

    public int getConfiguredMaxSize() {
        return maxSize;
    }

    public final void setMaxSize(final int max) {
        if (max <= 0)
            throw new IllegalArgumentException("max must be >0");
        synchronized (this) {
            cleanupAfterGC();
            if (maxSize == max)
                return;
            // Trims first, then lowers maxPinnedSize if it now exceeds the maximum; an unchanged
            // value returns early without validation.
            maxSize = max;
            trimToSize();
            if (max < maxPinnedSize)
                setMaxPinnedSize(max);
        }
        assert validate();
    }

    public int getConfiguredMinSize() {
        return maxPinnedSize;
    }

    public final void setMaxPinnedSize(final int min) {
        if (min < 0)
            throw new IllegalArgumentException("min must be >=0");

        synchronized (this) {
            cleanupAfterGC();
            if (maxPinnedSize == min)
                return;

            maxPinnedSize = min;
            // Pins the first min(size, new value) entries from the front, marks the next one as
            // mruUnpinnedEntry, then unpins entries after it that were pinned under a larger old
            // value. Example: shrinking from 3 to 1 with a, b, c pinned keeps a pinned, sets
            // mruUnpinnedEntry to b, and unpins b and c.
            int n = Math.min(map.size(), maxPinnedSize);
            Entry e = header.next;
            while (n-- > 0) {
                e.pin();
                e = e.next;
            }
            mruUnpinnedEntry = e;
            // Stops at the first unpinned entry or at the header, whose pinned flag is false.
            while (e.isPinned()) {
                e.unpin();
                e = e.next;
            }
        }
        assert validate();
    }

    public void clear() {
        synchronized (this) {
            map.clear();
            header.next = header.prev = mruUnpinnedEntry = header;
            // Discards references already queued for entries that are no longer in the map.
            while (queue.poll() != null)
                ;
        }
        assert validate();
    }

    public String toString() {

        final StringBuffer sb = new StringBuffer("mruUnpinned=");
        synchronized (this) {
            cleanupAfterGC();
            sb.append(mruUnpinnedEntry.key);
            sb.append(", size=").append(map.size());
            sb.append(", maxSize=").append(maxSize);
            sb.append(", maxPinnedSize=").append(maxPinnedSize);
            sb.append(", mru=[");
            Entry v = header.next;
            while (v != header) {
                if (v != header.next)
                    sb.append(", ");
                Object o = v.key;
                // A key that is the cache itself is labelled instead of printed, to avoid
                // recursing into this method.
                sb.append(o == this ? "(this Map)" : o);
                // A trailing ! marks an entry that currently holds a strong reference to its
                // value.
                if (v.hardRef != null)
                    sb.append("!");
                v = v.next;
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Every caller holds the monitor. A polled entry is removed only if the map still holds that
     * same entry for its key, so a stale reference from a replaced or removed entry cannot evict a
     * newer one.
     */
    final private void cleanupAfterGC() {
        Entry e;
        while ((e = (Entry) queue.poll()) != null) {
            if (map.get(e.key) == e)
                remove(e);
            assert validate();
        }
    }

    /**
     * Serves as both the list node and the soft reference to the value; a pinned entry also keeps
     * the value in hardRef so the collector cannot clear it.
     */
    private static final class Entry extends SoftReference implements
            Serializable {

        final Object key;

        /**
         * created, lastUsed and accessCount are read only by toString.
         */
        final long created;

        Object hardRef;

        long lastUsed;

        int accessCount;

        Entry next;

        Entry prev;

        boolean pinned;

        Entry(final Object key, final Object val, final ReferenceQueue queue) {
            super(val, queue);
            this.key = key;
            created = lastUsed = System.currentTimeMillis();
            pinned = false;
        }

        /**
         * Unlinks from the neighbours but keeps its own links, which remove reads afterwards
         * through e.next.
         */
        void remove() {
            prev.next = next;
            next.prev = prev;
        }

        void touch() {
            lastUsed = System.currentTimeMillis();
            accessCount++;
        }

        void addAfter(Entry val) {
            next = val.next;
            prev = val;
            next.prev = this;
            prev.next = this;
        }

        void pin() {
            // If the value was already cleared, hardRef stays null while the entry still counts as
            // pinned.
            hardRef = get();
            pinned = true;
        }

        void unpin() {
            hardRef = null;
            pinned = false;
        }

        boolean isPinned() {
            return pinned;
        }

        public String toString() {
            return getClass().getName() + "@" + Integer.toHexString(hashCode())
                    + "{key=" + key + ", created=" + new Timestamp(created)
                    + ", lastUsed=" + new Timestamp(lastUsed)
                    + ", accessCount=" + accessCount + '}';
        }
    }

    /**
     * {@inheritDoc}
     */
    public CacheStats getStats() {
        // Requires setName first; a new CacheStats snapshot is built on each call.
        if (name == null)
            throw new IllegalStateException();
        final CacheStats stats = new CacheStats(name);
        stats.setConfiguredMaxSize(maxSize);
        stats.setConfiguredMinSize(maxPinnedSize);
        stats.setCurrentSize(this.size());
        return stats;
    }

    public String getName() {
        return name;
    }

    /**
     * The soft references and their queue cannot be written, so a cache is written as its settings
     * and its live entries from least to most recently used, and read back as a new cache of them.
     */
    private Object writeReplace() {
        return new SerialForm(this);
    }

    private static final class SerialForm implements Serializable {

        private final Map map;
        private final int maxPinnedSize, maxSize;
        private final boolean returnNull;
        private final String name;
        private final ArrayList keysAndValues = new ArrayList();

        SerialForm(Cache cache) {
            synchronized (cache) {
                cache.cleanupAfterGC();
                // An empty map that finds keys as the cache's own map does.
                map = cache.map instanceof SortedMap ? new TreeMap(((SortedMap) cache.map).comparator()) : new HashMap();
                maxPinnedSize = cache.maxPinnedSize;
                maxSize = cache.maxSize;
                returnNull = cache.returnNull;
                name = cache.name;
                // Walks from least to most recently used. Replaying the pairs through put in
                // readResolve then leaves the most recently used entry at the front and the last
                // maxPinnedSize pairs pinned. Values already cleared are skipped.
                for (Entry e = cache.header.prev; e != cache.header; e = e.prev) {
                    Object v = e.get();
                    if (v != null) {
                        keysAndValues.add(e.key);
                        keysAndValues.add(v);
                    }
                }
            }
        }

        private Object readResolve() {
            Cache cache = new Cache(map, maxPinnedSize, maxSize, returnNull);
            cache.setName(name);
            for (int i = 0; i < keysAndValues.size(); i += 2) {
                // No value here is null, so put stores each one as read, NullValue objects
                // included.
                cache.put(keysAndValues.get(i), keysAndValues.get(i + 1));
            }
            return cache;
        }
    }
}
