/*
 * Caches versions of slowly changing entities per key value. Each key maps to its own interval
 * cache that finds the version valid at a given time. On a miss, find loads the row from the
 * factory under a per-key load lock and stores it under its created/retired interval. While the
 * factory has changes pending, the cache is bypassed entirely. As the factory's listener, it
 * flushes one key's versions from a change time onward, or clears everything for untargeted
 * events.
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

public class KeyedSlowlyChangingEntityCache implements DBEventListener, CacheStatsProvider {

	private final Cache cache;
    private final SlowlyChangingEntityFactory factory;
    private final CacheStats stats;
    protected final int[] keyCols;

    public KeyedSlowlyChangingEntityCache(String factoryName, SlowlyChangingEntityFactory factory, int[] keyCols, Map map, int minSize, int maxSize) {
        this(factoryName, factory, keyCols, map, minSize, maxSize, true, true);
    }

    public KeyedSlowlyChangingEntityCache(
        String factoryName,
        SlowlyChangingEntityFactory factory,
        int[] keyCols,
        Map map,
        int minSize,
        int maxSize,
        boolean hookupListener,
        boolean doStats) {
        this.factory = factory;
        this.keyCols = keyCols;
        cache = new Cache(map, minSize, maxSize);
        if (hookupListener)
            factory.registerListener(this);
        // With doStats false, stats stays null and every counter update below is skipped.
        if (doStats) {
            stats = new CacheStats(factoryName);
            CacheRegistry.getInstance().register(this);
        } else {
            stats = null;
        }
    }

    /**
     * The factory query puts an ArrayList in result.val, which is replaced by factory.find1 of
     * that list; the result's interval fields are left for find to use.
     */
    protected SlowlyChangingFindResult load(Object keyVal, Timestamp asof) {
        SlowlyChangingFindResult result = factory.find(keyCols, keyVal, asof, 1);
        ArrayList val = (ArrayList)result.val;
        result.val = factory.find1(val);
        return result;
    }

    /**
     * find calls this only for non-null values that are not Entity instances, before they are
     * stored.
     */
    protected void box(Object keyVal, Timestamp asof, SlowlyChangingFindResult result) {
        factory.box(keyCols, keyVal, asof, result);
    }

    public void clear() {
    	synchronized(cache){
	        cache.clear();
    	}
    	if (stats != null)
            stats.incrementFlushes();
    }

    protected void entityChanged(Object keyVal, long asof) {
        clear(keyVal, asof);
    }

    /**
     * Only an existing per-key cache is touched (create is false), so a change to a key never
     * looked up costs nothing.
     */
    protected void clear(Object keyVal, long asof) {
        SlowlyChangingEntityCache sceCache = getEntityCache(keyVal, false);
        if (sceCache != null) {
            sceCache.flush(asof);
        }
    }

    protected void entitiesChanged(Collection keyVals, long asof) {
        Iterator it = keyVals.iterator();
        while (it.hasNext()) {
            entityChanged(it.next(), asof);
        }
    }

    /**
     * Event type 4, or an event with no entity list, clears the whole cache; otherwise only the
     * listed keys are flushed at the event's time.
     */
    public void dataChanged(DBEvent evt) {
        if (evt.getType() == 4)
            clear();
        else if (evt.getEntities() == null)
            clear();
        else
            entitiesChanged(evt.getEntities(), evt.getAsof());
    }

    /**
     * Refreshes the configured limits and the number of cached keys before returning.
     */
    public CacheStats getStats() {
        stats.setConfiguredMinSize(cache.getConfiguredMinSize());
        stats.setConfiguredMaxSize(cache.getConfiguredMaxSize());
        stats.setCurrentSize(cache.size());
        return stats;
    }

    public String getName() {
        return stats == null ? null : stats.getName();
    }

    public Object get(Object keyVal, Timestamp asof) {
        Object val = find(keyVal, asof);
        factory.affirmNotNull(val, keyVal, asof);
        return val;
    }

    /**
     * Creation happens under the outer cache's monitor, so two threads cannot build separate
     * caches for one key.
     */
    protected MyEntityCache getEntityCache(Object keyVal, boolean create) {
    	synchronized(cache){
	        MyEntityCache entityCache = (MyEntityCache)cache.get(keyVal);
	        if (entityCache == null && create) {
	            entityCache = new MyEntityCache(3, 10);
	            // store a private copy of mutable keys
	            if (keyVal instanceof String || keyVal instanceof Number) {
	                ; // cloning these is probably a waste of time
	            } else if (keyVal instanceof int[]) {
	            	int[] k = (int[])keyVal;
	                keyVal = k.clone();
	            } else if (keyVal instanceof BaseEntityID) {
	                keyVal = ((BaseEntityID)keyVal).clone();
	            } else {
	                throw new ODCSRuntimeException("gotta add support for " + keyVal.getClass());
	            }
	            cache.put(keyVal, entityCache);
	        }
	        return entityCache;
    	}
    }

    public Object find(Object keyVal, Timestamp asof) {
        return find(keyVal, asof, true);
    }

    /**
     * Decided once per key in find; returning false here makes every later find for that key
     * reload without storing.
     */
    protected boolean isCachable(Object key, Object val) {
        ObjectUtil.touch(key);
        ObjectUtil.touch(val);
        return true;
    }

    public Object find(Object keyVal, Timestamp asof, boolean load) {
        ObjectUtil.affirmNotNull("key", keyVal);
        Object val = null;
        // Uncommitted changes may differ from cached versions, so the value is read fresh, counted
        // as a bypass and not stored.
        if (factory.hasChangesPending()) {
        	// if the data is dirty in the tx, then just always load it
			if (!load) {
				return null;
			} else {
				SlowlyChangingFindResult result = load(keyVal, asof);
				val = result.val;
				if (stats != null)
					stats.incrementBypasses();
				return val;
			}
        }
        // Even with load false, this creates an empty per-key cache for an unseen key.
        MyEntityCache entityCache = getEntityCache(keyVal, true);
        synchronized (entityCache) {
            val = entityCache.get(asof.getTime());
        }
        if (val == null) {
            // Double-checked: loadLock serialises loads for one key while the entity cache's own
            // monitor stays free for readers. The second get catches a value that another thread
            // stored while this one waited.
            synchronized (entityCache.loadLock) {
                val = entityCache.get(asof.getTime());
                if (val == null) {
                    if (!load)
                        return null;
                    SlowlyChangingFindResult result = load(keyVal, asof);
                    val = result.val;
                    if (entityCache.cachable == MyEntityCache.UNKNOWN)
                        entityCache.cachable = isCachable(keyVal, val) ? MyEntityCache.CACHABLE : MyEntityCache.NOT_CACHABLE;
                    if (entityCache.cachable == MyEntityCache.NOT_CACHABLE) {
                        if (stats != null)
                            stats.incrementNonCachableLoad();
                        return val;
                    } else {
				        if (stats != null)
				            stats.incrementLoads();
				        if (!(val == null || val instanceof Entity)) {
						    // box non-entity values before caching
						    box(keyVal, asof, result);
						}
						// Stored under [latestCreated, earliestRetired), so later finds anywhere
						// in that range hit; the inherited three-argument put dispatches to the
						// synchronized override.
						entityCache.put(result.latestCreated, result.earliestRetired, val);
                    }
                } else {
                    if (stats != null)
                        stats.incrementBlockedHits();
                }
            }
        } else {
            if (stats != null)
                stats.incrementHits();
        }
        return val instanceof NullValue ? null : val;
    }

    public void put(Object keyVal, Object val, long createdVal, long retiredVal, boolean newVal) {
        MyEntityCache entityCache = getEntityCache(keyVal, true);
        entityCache.put(createdVal, retiredVal, val, newVal);
    }

    /**
     * Per-key interval cache that locks get, put and flush on itself; cachable starts at UNKNOWN
     * (0).
     */
    static final class MyEntityCache extends SlowlyChangingEntityCache {

		static final int UNKNOWN = 0;
		final static int CACHABLE = 1;
		final static int NOT_CACHABLE = 2;

		final Object loadLock = new Object();
		int cachable;

		MyEntityCache(int minSize, int maxSize) {
			super(minSize, maxSize);
		}

		public Object get(long ts) {
			synchronized (this) {
				return super.get(ts);
			}
		}

		public void put(long created, long retired, Object val, boolean newVal) {
			synchronized (this) {
				super.put(created, retired, val, newVal);
			}
		}

		public void flush(long timeVal) {
			synchronized (this) {
				super.flush(timeVal);
			}
		}

	}
}
