package com.ralnoro.solutions.odcs.cache;

import EDU.oswego.cs.dl.util.concurrent.ReentrantLock;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.data.DBEvent;
import com.ralnoro.solutions.odcs.data.DBEventListener;
import com.ralnoro.solutions.odcs.data.EntityFactory;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * caches the result of factory.find(key) so that the database is only hit once
 * for a given set of entities.
 * 
 */
public class EntityCache implements DBEventListener, CacheStatsProvider {

    private final Cache cache;

    protected final EntityFactory factory;

    protected final CacheStats stats;

    protected final int[] keyCols;

    /**
     * 
     * @param name
     * @param factory
     * @param map
     * @param maxPinnedEntries used to control the number of recently touched items kept strongly referenced
     * @param maxEntries
     */
    public EntityCache(final String name, final EntityFactory factory,
            final int[] keyCols, final Map map, final int maxPinnedEntries,
            final int maxEntries) {
        this.factory = factory;
        this.keyCols = keyCols;
        // returnNull is false, so stored nulls come back as NullValue; find() unwraps them.
        cache = new Cache(map, maxPinnedEntries, maxEntries, false);
        stats = new CacheStats(name);
        if (factory != null)
            factory.registerListener(this);
        // Registering needs a unique name; a duplicate name throws from this constructor.
        CacheRegistry.getInstance().register(this);
    }

    protected Collection values() {
        return cache.values();
    }

    protected Object load(final Object key) {
        return factory.find1(keyCols, key);
    }

    protected void remove(final Object key) {
        cache.remove(key);
    }

    /*
     * for inheritors.
     */
    protected void entityChanged(final Object entity) {
        cache.remove(entity);
    }

    public void dataChanged(final DBEvent event) {
        // type 4: flush everything
        if (event.getType() == 4) {
            synchronized (cache) { clearCache(); }
            stats.incrementFlushes();
        } else {
            // Any event other than type 4 must name its entities.
            if (event.getEntities() == null || event.getEntities().size() == 0)
                throw new IllegalStateException();
            entitiesChanged(event);
        }
    }

    protected void entitiesChanged(final DBEvent event) {
        final Iterator itr = event.getEntities().iterator();
        // Holds the cache monitor so that find() cannot interleave between removals.
        synchronized (cache) {
            while (itr.hasNext()) {
                entityChanged(itr.next());
            }
        }
    }

    @Override
    public CacheStats getStats() {
        stats.setConfiguredMinSize(cache.getConfiguredMinSize());
        stats.setConfiguredMaxSize(cache.getConfiguredMaxSize());
        stats.setCurrentSize(cache.size());
        return stats;
    }

    public void clear() {
        synchronized (cache) {
            clearCache();
        }
        stats.incrementFlushes();
    }

    protected void clearCache() {
        cache.clear();
    }

    @Override
    public String getName() {
        return stats.getName();
    }

    public void put(Object key, Object val, final boolean accessed) {
        synchronized (cache) {
            cache.put(key, val, accessed);
        }
    }

    public Object get(Object key) {
        final Object o = find(key, true);
        affirmNotNull(o, key);
        return o;
    }

    public Object find(Object key) {
        return find(key, true);
    }

    /**
     * true if the factory has pending changes, in which case the cache is bypassed.
     * @param key
     */
    protected boolean hasChangesPending(Object key) {
        // The key is unused here and is touched only for subclasses' signature.
        ObjectUtil.touch(key);
        return factory != null && factory.hasChangesPending();
    }

    protected void affirmNotNull(Object o, Object key) {
        factory.affirmNotNull(o, key);
    }

    /**
     * copies mutable keys so that later changes by the caller don't affect the cache.
     * @param key
     * @return the key to store in the cache
     */
    private Object canonizeKey(Object key) {
        // Strings and Numbers are stored as is; other key types are rejected.
        if (key instanceof String || key instanceof Number) {
        } else if (key instanceof int[]) {
            key = ((int[]) key).clone();
        } else if (key instanceof BaseEntityID) {
            key = ((BaseEntityID) key).clone();
        } else {
            throw new ODCSRuntimeException("gotta add support for "
                    + key.getClass());
        }
        return key;
    }

    /**
     * "loader" is used to block calls to the delegate. <br>
     * first call to cache.find(key) inserts loader, subsequent calls block on
     * loader and return the value inserted by the first call.
     */
    public Object find(Object key, final boolean load) {
        Object o;
        if (hasChangesPending(key)) {
            if (!load)
                return null;
            stats.incrementBypasses();
            return load(key);
        }
        // in the common case we want to avoid calls to the source
        synchronized (cache) {
            o = cache.get(key);
            if (o == null) {
                if (!load)
                    return null;
                // Only a new entry's key is copied, so a caller who mutates its key later cannot
                // corrupt the map.
                key = canonizeKey(key);
                // The lock is created already held by this thread, so other finders block in
                // acquire() until the load finishes.
                o = new LoadLock();
                cache.put(key, o);
            }
        }
        // getting a hit, just return it...
        if (!(o instanceof LoadLock)) {
            stats.incrementHits();
        } else {
            final LoadLock lock = (LoadLock) o;
            try {
                // block until someone fires (or previously fired)
                lock.acquire();
                // another thread's effect
                final Object v;
                synchronized (cache) { v = cache.get(key); }
                if (v != null)
                    o = v;
                // Still a lock, so this thread loads. That is either the creator or a waiter after
                // the value vanished.
                if (o instanceof LoadLock) {
                    // we're the loader
                    // this shouldn't be done from synch-ed(cache)!
                    o = load(key);
                    stats.incrementLoads();
                    synchronized (cache) {
                        cache.put(key, o);
                    }
                } else {
                    stats.incrementBlockedHits();
                }
            } catch (final InterruptedException x) {
                throw new ODCSRuntimeException(x);
            } finally {
                // Releases every hold, including the extra one taken by the creating thread in the
                // constructor.
                lock.release(lock.holds());
            }
        }
        return o instanceof NullValue ? null : o;
    }

    private static final class LoadLock extends ReentrantLock {

        LoadLock() {
            try {
                acquire();
            } catch (final InterruptedException x) {
                throw new ODCSRuntimeException(x);
            }
        }
    }
}
