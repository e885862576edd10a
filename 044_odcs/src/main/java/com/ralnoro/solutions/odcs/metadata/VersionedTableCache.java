package com.ralnoro.solutions.odcs.metadata;

import EDU.oswego.cs.dl.util.concurrent.ReadWriteLock;
import EDU.oswego.cs.dl.util.concurrent.Sync;
import EDU.oswego.cs.dl.util.concurrent.WriterPreferenceReadWriteLock;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.VersionedTableInterface;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 *    Each cached set of data is tagged with its use count, the last time it was used and the
 *    range of validity of the items in it. In addition, a background daemon watches for cached
 *    entries that haven't been used within a time window and discards those caches.
 *
 *    Access to the cached entries is guarded by a read/write lock.
 *
 */
public abstract class VersionedTableCache {

    private static final ODCSLogger logger = new ODCSLogger(VersionedTableCache.class.getName());

    public static final int TIME_TO_LIVE_MS = ODCSConfig.ODCS_CACHE_TIMEOUT_SECONDS
            * 1000;

    private List entries = new ArrayList();

    private Sync readLock;

    private Sync writeLock;

    private long lastClearTime = 0;

    private final static Janitor JANITOR = new Janitor();

    static {
        // This single daemon thread sweeps all caches once a minute. It does not keep the JVM
        // alive.
        Thread janitor = new Thread(JANITOR);
        janitor.setDaemon(true);
        janitor.start();
    }

    /**
     * Construct an empty versioned table cache. The cache is empty.
     */
    public VersionedTableCache() {
        ReadWriteLock lock = new WriterPreferenceReadWriteLock();
        writeLock = lock.writeLock();
        readLock = lock.readLock();
        // Every cache registers with the shared janitor and is never unregistered, so the janitor
        // keeps it reachable for the life of the class.
        JANITOR.add(this);
    }

    /**
     * Completely empty the cache with a guarantee that no changes will be made while
     * the data is being removed. This takes the write lock (exclusive) and records
     * the time of the clear.
     */
    public void clear() {
        boolean acquired = false;
        try {
            writeLock.acquire();
            acquired = true;
            entries.clear();
            lastClearTime = System.currentTimeMillis();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (acquired) {
                writeLock.release();
            }
        }
    }

    /**
     * The entry must contain a collection of VersionedTableInterface.
     * This will map the collection up and create a key/value map inside
     * the cache. Duplicate keys are logged and the later item replaces the earlier one.
     *
     * @param vtci a collection of VersionedTableInterface to cache
     * @param asOf date the data was pulled from ODCS (or null for latest)
     * @return a map typically used by the calling routine; this is a Map interface to the
     *         data that is controlled by the cache
     */
    public Map addVersionedCollectionToCache(Collection vtci, Timestamp asOf) {
        return addVersionedCollectionToCache(vtci, asOf, true);
    }

    /**
     * The entry must contain a collection of VersionedTableInterface. If not mapped,
     * the passed-in collection itself becomes the cache.
     * <p/>
     * Duplicate keys are logged and the later item replaces the earlier one.
     *
     * @param vtci    a collection of VersionedTableInterface to cache
     * @param asOf    date the data was pulled from ODCS (or null for latest)
     * @param mapped  controls if the underlying collection is mapped into a key/value map or not
     * @return the map that is controlled by the cache, or null if not mapped
     */
    public Map addVersionedCollectionToCache(Collection vtci, Timestamp asOf, boolean mapped) {
        Entry entry = new Entry(asOf);
        // A TreeMap requires the keys from getKey to be mutually comparable, or put will throw
        // ClassCastException.
        Map forami = mapped ? new TreeMap() : null;
        if (vtci != null) {
            for (Iterator iterator = vtci.iterator(); iterator.hasNext(); ) {
                VersionedTableInterface versioned = (VersionedTableInterface) iterator.next();
                // The validity range is widened over every item, even when the result is not
                // mapped.
                entry.updateFromTo(versioned);
                if (mapped) {
                    Object cacheKey = getKey(versioned);
                    if (forami.get(cacheKey) != null) {
                        logger.warn("Duplicate key \"" + cacheKey + "\" for " +
                                versioned.getClass().getName() + " - data may be lost");
                    }
                    // On a duplicate key the later item replaces the earlier one, after a warning.
                    forami.put(cacheKey, versioned);
                }
            }
        }
        if (mapped) {
            entry.cache = forami;
        } else {
            entry.cache = vtci;
        }
        addEntry(entry);
        // This returns null when mapped is false, even though the raw collection is cached.
        return forami;
    }

    public void addVersionedMap(Map map, Timestamp asOf) {
        addEntry(new Entry(asOf, map));
    }

    public void addVersionedCollection(Collection collection, Timestamp asOf, Object cache) {
        addEntry(new Entry(asOf, collection, cache));
    }

    /**
     * Create a Map representation of the collection. The keys are generated based on the
     * contained table type.
     *
     * @param collection the collection of data to convert
     * @return a map form of the collection
     */
    public Map toMap(Collection collection) {
        Map map = new TreeMap();
        if (collection != null) {
            for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
                VersionedTableInterface vti = (VersionedTableInterface) iterator.next();
                Object cacheKey = getKey(vti);
                if (map.get(cacheKey) != null) {
                    logger.warn("Duplicate key \"" + cacheKey + "\" for " +
                            vti.getClass().getName() + " - data may be lost");
                }
                map.put(cacheKey, vti);
            }
            return map;
        } else {
            return map;
        }
    }

    /**
     * @param cache    the data to cache
     * @param asOf     the date to load the base table as of (or null for the latest data)
     */
    public void addToCache(Object cache, Timestamp asOf) {
        Entry entry = new Entry(asOf);
        entry.cache = cache;
        addEntry(entry);
    }

    /**
     * @param cache    the data to cache
     * @param asOf     the date to load the base table as of (or null for the latest data)
     * @param warmFrom - the date to warm from (the date of the latest data being returned
     *                 or null if no warm up is required)
     * @param warmTo   the date to warm to (the date of the oldest data being returned
     *                 or null if no warm up is required)
     */
    public void addToCache(Object cache, Timestamp asOf, Timestamp warmFrom, Timestamp warmTo) {
        Entry entry = new Entry(asOf);
        entry.cache = cache;
        entry.mostRecentFrom = warmFrom;
        entry.closestTo = warmTo;
        addEntry(entry);
    }

    protected void logInfo(String message) {
        logger.info(message);
    }

    protected void addEntry(Entry entry) {
        boolean acquired = false;
        try {
            writeLock.acquire();
            acquired = true;

            boolean discard = false;
            // An entry for the latest data (null asOf) is dropped if the cache was cleared after
            // the current transaction began, since its contents may predate the clear. Entries
            // with an explicit asOf are always kept.
            if (entry.asOf == null && Now.getDateTime().getTime() < lastClearTime) {
                logInfo("Data not cached; cache cleared during current transaction");
                discard = true;
            }
            if (!discard) {
                entry.touch();
                entries.add(entry);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (acquired) {
                writeLock.release();
            }
        }
    }

    public Object getCachedData(Locator locator) {
        return getCachedData(HelperUtil.getAsOfTimestamp(locator));
    }

    public Object getCachedData(Timestamp asOf) {
        Object data = null;
        boolean acquired = false;
        try {
            readLock.acquire();
            acquired = true;
            for (int i = 0; i < entries.size(); i++) {
                Entry entry = (Entry) entries.get(i);
                // A null asOf matches only entries cached for the latest data, and a non-null asOf
                // matches only an equal timestamp. The first match in insertion order wins, so any
                // later duplicates are never returned.
                if (asOf == null) {
                    if (entry.asOf == null) {
                        // touch() updates the use count and last-used time while only the read
                        // lock is held, so concurrent readers may race on these statistics.
                        entry.touch();
                        data = entry.cache;
                        break;
                    }
                } else {
                    if (entry.asOf != null) {
                        if (asOf.equals(entry.asOf)) {
                            entry.touch();
                            data = entry.cache;
                            break;
                        }
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (acquired) {
                readLock.release();
            }
        }
        return data;
    }

    /**
     * Return statistics, one per cached entry, in the order the entries were added.
     */
    public CacheStatistics[] getCacheStatistics(String name, String userId) {
        Collection copy;
        boolean acquired = false;
        try {
            readLock.acquire();
            acquired = true;
            // The entries are copied under the read lock so that statistics can be built without
            // holding the lock. Entries added or removed afterwards are not reflected.
            copy = new ArrayList(entries);
        } catch (InterruptedException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            if (acquired) {
                readLock.release();
            }
        }
        CacheStatistics[] stats = new CacheStatistics[copy.size()];
        int i = 0;
        for (Iterator iterator = copy.iterator(); iterator.hasNext(); i++) {
            Entry entry = (Entry) iterator.next();
            stats[i] = entry.getCacheStatistics(name, userId);
        }
        return stats;
    }

    public abstract Object getKey(VersionedTableInterface vti);


    /**
     * Called by the janitor. Expire any cache entries that have
     * exceeded the TTL.
     */
    protected void removeExpiredEntries() {

        boolean acquired = false;
        try {
            // The cutoff is computed before the lock is taken, so a long wait for the lock only
            // makes expiry slightly more lenient.
            long expiredTime = System.currentTimeMillis() - TIME_TO_LIVE_MS;

            List victims = new ArrayList();
            writeLock.acquire();
            acquired = true;
            for (int i = 0; i < entries.size(); i++) {
                Entry entry = (Entry) entries.get(i);
                // An entry expires when it has not been touched for TIME_TO_LIVE_MS. Touching it
                // on every read is what keeps frequently used data alive.
                if (entry.lastUsedTime < expiredTime) {
                    victims.add(entry);
                }
            }
            entries.removeAll(victims);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (acquired) {
                writeLock.release();
            }
        }

    }


    final static class Janitor implements Runnable {

        /**
         * This list is guarded by the janitor's monitor. Constructors on other threads add to it
         * while the janitor iterates over it.
         */
        List caches = new ArrayList();


        public void run() {
            int timeout = 60000; // one minute
            try {
                while (true) {
                    Thread.sleep(timeout);
                    sweep();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        protected synchronized void add(VersionedTableCache cache) {
            caches.add(cache);
        }

        protected synchronized void sweep() {

            for (int i = 0; i < caches.size(); i++) {
                VersionedTableCache cache = (VersionedTableCache) caches.get(i);
                cache.removeExpiredEntries();
            }
        }


    }

    final static class Entry {

        Object cache;

        Timestamp asOf;    // when the data was requested for

        Timestamp mostRecentFrom; // from the data
        Timestamp closestTo;

        int useCount;               // access stats
        long lastUsedTime;          // last time touched


        public Entry(Timestamp asOf) {
            this.asOf = asOf;
        }

        public Entry(Timestamp asOf, Map cache) {
            // The map's values supply the validity range, while the map itself is what the cache
            // stores.
            this(asOf, cache.values(), cache);
        }

        public Entry(Timestamp asOf, Collection versioned) {
            this(asOf, versioned, versioned);
        }

        /**
         * In this constructor, the VersionedTableInterface items are iterated and
         * the most recent from date and the closest to date are recorded.
         *
         * @param asOf      when the data was requested for
         * @param versioned the VersionedTableInterface items
         * @param cache     assume the cache is an in-memory representation of 'data'
         */
        public Entry(Timestamp asOf, Collection versioned, Object cache) {
            this.asOf = asOf;
            setFromTo(versioned);
            this.cache = cache;
        }


        void setFromTo(Collection versioned) {
            for (Iterator iterator = versioned.iterator(); iterator.hasNext(); ) {
                VersionedTableInterface vti = (VersionedTableInterface) iterator.next();
                updateFromTo(vti);
            }
        }

        void updateFromTo(VersionedTableInterface vti) {
            // mostRecentFrom keeps the latest from-timestamp and closestTo the earliest
            // to-timestamp, giving the range over which every item is valid. For example, items
            // [1,5] and [3,9] give 3 to 5.
            if (mostRecentFrom == null || mostRecentFrom.compareTo(vti.getFromTimestamp()) < 0) {
                mostRecentFrom = vti.getFromTimestamp();
            }
            if (closestTo == null || closestTo.compareTo(vti.getToTimestamp()) > 0) {
                closestTo = vti.getToTimestamp();
            }
        }


        protected void touch() {
            useCount++;
            lastUsedTime = System.currentTimeMillis();
        }

        protected int size() {
            int size = 0;
            if (cache != null) {
                if (cache instanceof Map) {
                    size = ((Map) cache).size();
                } else if (cache instanceof Collection) {
                    size = ((Collection) cache).size();
                } else {
                    // A value of -1 marks a cached object whose size cannot be counted.
                    size = -1;
                }
            }
            return size;
        }

        protected CacheStatistics getCacheStatistics(String name, String userId) {
            return new CacheStatistics(name, userId, size(), mostRecentFrom,
                    closestTo, useCount, new Timestamp(lastUsedTime));
        }

        public String toString() {
            return "" + mostRecentFrom + " to " + closestTo + " " + size() + " entries";
        }


    }
}
