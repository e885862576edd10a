/*
 * Caches versions of slowly changing entities in two levels. An outer Cache maps each key to its
 * own per-key cache, which is queried with the requested time in milliseconds. On a miss, find
 * loads from the factory under a per-key lock, so only one thread loads a key at a time, and
 * stores the result with the bounds the factory reports. Database events flush a key's cache at
 * the event time or drop everything, and while the factory has pending changes lookups bypass both
 * levels and store nothing.
 */
package com.ralnoro.solutions.odcs.cache;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.data.DBEvent;
import com.ralnoro.solutions.odcs.data.DBEventListener;
import com.ralnoro.solutions.odcs.data.Entity;
import com.ralnoro.solutions.odcs.data.SlowlyChangingEntityFactory;
import com.ralnoro.solutions.odcs.data.SlowlyChangingFindResult;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * caches the result of factory.find(key) so that the database is only hit once
 * for a given set of entities.
 * 
 */
public class KeyedSlowlyChangingEntityCache implements DBEventListener,
        CacheStatsProvider {

    /**
     * Maps each copied key to its MyEntityCache; per-key caches that are not pinned can be
     * collected, losing their cached versions.
     */
    private final Cache cache;

    private final SlowlyChangingEntityFactory factory;

    /**
     * Null when built with collectStats false, in which case this cache is not registered either.
     */
    private final CacheStats stats;

    protected final int[] keyCols;

    /**
     * 
     * @param name
     * @param factory
     * @param map
     * @param maxPinnedEntries used to control the number of recently touched keys kept strongly referenced
     * @param maxEntries
     */
    public KeyedSlowlyChangingEntityCache(final String name,
            final SlowlyChangingEntityFactory factory, final int[] keyCols,
            final Map map, final int maxPinnedEntries, final int maxEntries) {
        this(name, factory, keyCols, map, maxPinnedEntries, maxEntries, true,
                true);
    }

    public KeyedSlowlyChangingEntityCache(final String name,
            final SlowlyChangingEntityFactory factory, final int[] keyCols,
            final Map map, final int maxPinnedEntries, final int maxEntries,
            final boolean listenToEvents, final boolean collectStats) {
        this.factory = factory;
        this.keyCols = keyCols;
        cache = new Cache(map, maxPinnedEntries, maxEntries);
        // Without listening, per-key caches leave only through eviction, collection or an explicit
        // clear.
        if (listenToEvents)
            factory.registerListener(this);
        if (collectStats) {
            stats = new CacheStats(name);
            CacheRegistry.getInstance().register(this);
        } else {
            stats = null;
        }
    }

    /**
     * Asks the factory for results at asof, then replaces the list in result.val with the single
     * value find1 derives from it, keeping the result's bounds for the caller.
     */
    protected SlowlyChangingFindResult load(final Object key,
            final Timestamp asof) {
        final SlowlyChangingFindResult result = factory.find(keyCols, key,
                asof, 1);
        ArrayList list = (ArrayList) result.val;
        result.val = factory.find1(list);
        return result;
    }

    protected void box(final Object key, final Timestamp asof,
            final SlowlyChangingFindResult result) {
        factory.box(keyCols, key, asof, result);
    }

    public void clear() {
        synchronized (cache) {
            cache.clear();
        }
        if (stats != null)
            stats.incrementFlushes();
    }

    protected void entityChanged(final Object entity, final long asof) {
        clear(entity, asof);
    }

    /**
     * default behavior of dataChanged()
     * 
     * @param val
     */
    protected void clear(final Object val, final long asof) {
        // Looks up without creating, so a changed entity with no cached versions costs nothing;
        // the entity object itself is the lookup key.
        final SlowlyChangingEntityCache ec = getEntityCache(val, false);
        if (ec != null)
            ec.flush(asof);
    }

    protected void entitiesChanged(final Collection entities, final long asof) {
        for (final Iterator itr = entities.iterator(); itr.hasNext();) {
            final Object entity = itr.next();
            entityChanged(entity, asof);
        }
    }

    /**
     * Type 4 events and events without an entity list drop every per-key cache; otherwise each
     * listed entity's cache is flushed at the event time.
     */
    public void dataChanged(final DBEvent event) {
        // type 4: flush everything
        if (event.getType() == 4) {
            clear();
            return;
        } else if (event.getEntities() == null) {
            clear();
            return;
        }
        entitiesChanged(event.getEntities(), event.getAsof());
    }

    @Override
    public CacheStats getStats() {
        stats.setConfiguredMinSize(cache.getConfiguredMinSize());
        stats.setConfiguredMaxSize(cache.getConfiguredMaxSize());
        stats.setCurrentSize(cache.size());
        return stats;
    }

    @Override
    public String getName() {
        return stats == null ? null : stats.getName();
    }

    public void put(final Object key, final Object val, final long asof,
            final long earliestRetire, final boolean accessed) {
        // Creates the per-key cache on demand and passes the bounds and accessed flag straight to
        // it.
        final MyEntityCache ec = getEntityCache(key, true);
        ec.put(asof, earliestRetire, val, accessed);
    }

    public Object get(final Object key, final Timestamp asof) {
        final Object o = find(key, asof);
        factory.affirmNotNull(o, key, asof);
        return o;
    }


    /**
     * returns the per-key cache, creating it if requested and missing.
     * @param key
     * @param create
     * @return the per-key cache, or null
     */
    protected MyEntityCache getEntityCache(Object key, final boolean create) {
        // Lookup and creation share the outer cache's monitor, so two threads cannot install
        // different per-key caches for one key.
        synchronized (cache) {
            MyEntityCache ec = (MyEntityCache) cache.get(key);
            if (ec == null && create) {
                ec = new MyEntityCache(3, 10);

                // Only the stored key is copied: int arrays and BaseEntityID keys are cloned so
                // later changes by the caller cannot alter the map key, strings and numbers are
                // kept as they are, and any other key type throws.
                if (key instanceof String || key instanceof Number) {
                } else if (key instanceof int[]) {
                    key = ((int[]) key).clone();
                } else if (key instanceof BaseEntityID) {
                    key = ((BaseEntityID) key).clone();
                } else {
                    throw new ODCSRuntimeException("gotta add support for "
                            + key.getClass());
                }
                cache.put(key, ec);
            }
            return ec;
        }
    }

    public Object find(final Object key, final Timestamp asof) {
        return find(key, asof, true);
    }

    /**
     * default implementation just return true.
     * @param key
     * @param val the value that would be cached if this method returns true
     * @return
     */
    protected boolean isCachable(Object key, Object val) {
        ObjectUtil.touch(key);
        ObjectUtil.touch(val);
        return true;
    }

    public Object find(final Object key, final Timestamp asof, final boolean load) {
        ObjectUtil.affirmNotNull("key", key);
        // A pending change bypasses the cache entirely: the value is loaded and counted as a
        // bypass, but it is neither stored nor checked for cachability.
        if (factory.hasChangesPending()) {
            if (!load)
                return null;
            final SlowlyChangingFindResult result = load(key, asof);
            if (stats != null)
                stats.incrementBypasses();
            return result.val;
        }
        final MyEntityCache ec = getEntityCache(key, true);
        Object o;
        // The first check takes only the per-key cache's monitor, so hits never wait on a load in
        // progress.
        synchronized (ec) {
            o = ec.get(asof.getTime());
        }
        if (o == null) {
            // Loads for one key are serialized on loadLock; the second check turns a value stored
            // by the thread that held the lock into a blocked hit instead of a second load.
            synchronized (ec.loadLock) {
                o = ec.get(asof.getTime());
                if (o == null) {
                    if (!load)
                        return null;
                    final SlowlyChangingFindResult result = load(key, asof);
                    o = result.val;
                    // The first load for a key fixes its cachability under loadLock; a
                    // non-cachable key is loaded again on every call and never stored.
                    if (ec.cachable == ec.UNKNOWN) 
                        ec.cachable = isCachable(key, o)? ec.CACHABLE : ec.NOT_CACHABLE;
                    if (ec.cachable == ec.NOT_CACHABLE) {
                        if (stats != null)
                            stats.incrementNonCachableLoad();
                        return o;
                    }
                    if (stats != null)
                        stats.incrementLoads();
                    // For a non-null value that is not an Entity, the factory's box is called with
                    // the result; o was taken from the result before that call.
                    if (o != null && !(o instanceof Entity)) {
                        box(key, asof, result);
                    }
                    // Stored with the result's latestCreated and earliestRetired rather than the
                    // requested time.
                    ec.put(result.latestCreated, result.earliestRetired, o);
                } else if (stats != null) {
                    stats.incrementBlockedHits();
                }
            }
        } else if (stats != null) {
            stats.incrementHits();
        }
        // A NullValue held by the per-key cache is returned as null.
        return o instanceof NullValue ? null : o;
    }

    /**
     * Per-key cache that serializes get, put and flush on itself, and carries the key's load lock
     * and cachability state.
     */
    static final class MyEntityCache extends
            com.ralnoro.solutions.odcs.cache.SlowlyChangingEntityCache {

        static final int UNKNOWN = 0;

        static final int CACHABLE = 1;

        static final int NOT_CACHABLE = 2;

        /**
         * Separate monitor, so a slow load does not block readers that synchronize on the per-key
         * cache itself.
         */
        final Object loadLock;

        /**
         * One of UNKNOWN, CACHABLE or NOT_CACHABLE; starts as UNKNOWN, which is zero.
         */
        int cachable;

        MyEntityCache(int maxPinnedEntries, int maxEntries) {
            super(maxPinnedEntries, maxEntries);
            loadLock = new Object();
        }

        public Object get(final long asof) {
            synchronized (this) {
                return super.get(asof);
            }
        }

        public void put(final long asof, final long stop, final Object val, boolean accessed) {
            synchronized (this) {
                super.put(asof, stop, val, accessed);
            }
        }

        public void flush(final long asof) {
            synchronized (this) {
                super.flush(asof);
            }
        }
    };

}
