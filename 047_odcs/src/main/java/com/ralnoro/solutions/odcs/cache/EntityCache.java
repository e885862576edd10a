/*
 * Caches entities loaded from an EntityFactory by key, including keys that load nothing, which are
 * stored as NullValue and returned as null. find checks the factory for pending changes, then,
 * under the Cache's own monitor, either finds a value or inserts a LoadLock placeholder. It runs
 * the load outside that monitor, so other keys stay usable meanwhile. Threads asking for the same
 * key block on the LoadLock and take the stored value afterwards. Factory DB events remove changed
 * entities or flush everything.
 */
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
 * Special-purpose LRU cache for individual instances of Entity.  Note that non-existent
 * records are cached, ie the cache would try to load an nonexisting entity only once:
 * a second attempt would return the cached null.
 *
 * Not generic; only handles entities with either 1 or a composite key.
 *
 */
public class EntityCache  implements DBEventListener, CacheStatsProvider {

  /**
   * Compound steps synchronize on this object, the same monitor Cache's synchronized methods use.
   */
  private final Cache cache;
  protected final EntityFactory factory;
  protected final CacheStats stats;
  protected final int[] keyCols;

  /**
   * @param name name of the cache, must be unique in the {@link CacheRegistry}
   * @param keyCols columns of the entity that make up the key
   */
  public EntityCache(String name, EntityFactory factory, int[] keyCols, Map map, int maxPinnedEntries, int maxEntries) {
    this.factory = factory;
    this.keyCols = keyCols;
    // returnNull false makes cache.get hand back the NullValue sentinel, so find can tell a cached
    // null from a miss.
    this.cache = new Cache(map, maxPinnedEntries, maxEntries, false);
    this.stats = new CacheStats(name);

    if (factory != null)   {
      factory.registerListener(this);
    }
    // Throws IllegalStateException for a name already registered, after this cache has been
    // registered with the factory.
    CacheRegistry.getInstance().register(this);
  }

  protected Collection values() {
    return cache.values();
  }

  /**
   * Overide me to provide your specific loading.
   * Defaults to having the factory load by the key.
   */
  protected Object load(Object key) {
    return factory.find1(keyCols, key);
  }

  /**
   * remove the cached entry for the key.
   */
  protected void remove(Object key) {
    cache.remove(key);
  }

  /**
   * Removes the cache entry keyed by the changed entity.
   */
  protected void entityChanged(Object entity) {
    // Uses the entity object itself as the cache key.
    cache.remove(entity);
  }

  //from DbEvent listener
  @Override
  public void dataChanged(DBEvent event) {
    //event type 4 flushes the whole cache
    if (event.getType() == DBEvent.CLEAR) {
           synchronized (cache) { clearCache(); }
       stats.incrementFlushes();
    } else {
           // Any event other than a clear must carry at least one entity.
           if (event.getEntities() == null || event.getEntities().size() == 0) {
           throw new IllegalStateException();
         }
       entitiesChanged(event);
    }
  }

  //from DbEvent listener
  @Override
  public void rollbackEvent(DBEvent event) {
    entitiesChanged(event);
  }

  protected void entitiesChanged(DBEvent event) {
    Iterator itr = event.getEntities().iterator();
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

  /**
   * Removes all entries from the cache and counts a flush.
   */
  @Override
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


  public void put(Object key, Object val, boolean accessed) {
    synchronized (cache) {
      cache.put(key, val, accessed);
    }
  }

  /**
   * For most clases, overide the {@link #load(Object)} method.
   */
  public Object get(Object key) {
    Object o = find(key, true);
    //note that find(id) is called often by callers to check if theres a record there
    //however, tis only apt to throw if the id is specified, ie by pk or entityExistsCriteria, aka get(id)
    affirmNotNull(o, key);
    return o;
  }

  /**
   * Convenience -- forces a load if absent.
   */
  public Object find(Object key) {
    return find(key, true);
  }

  /**
   * Skips checking the cache if the factory has changes pending.
   * Sub classes can override this to check more for pending changes.
   */
  protected boolean hasChangesPending(Object key) {
    ObjectUtil.touch(key);//subclass for better granularity
    return factory != null && factory.hasChangesPending();
  }

  protected void affirmNotNull(Object o, Object key) {
    factory.affirmNotNull(o, key);
  }

  private Object canonizeKey(Object key) {
    // Strings and numbers are kept as given; int arrays and BaseEntityIDs are cloned so later
    // changes by the caller cannot alter a stored key, and any other type throws.
    if (key instanceof String || key instanceof Number) {
               return key;
         }
    if (key instanceof int[]) {
                return ((int[]) key).clone();
    }
    if (key instanceof BaseEntityID) {
                return ((BaseEntityID) key).clone();
    }
    throw new ODCSRuntimeException("gotta add support for " + key.getClass());
  }

  public Object nonLoadingGet(Object key) {
    Object val = null;
    synchronized (cache) {
      val = cache.get(key);
    }

    // Hides a load in progress; a cached null comes back as the NullValue sentinel, since only
    // LoadLock is filtered here.
    return (val == null || val instanceof LoadLock) ? null : val;
  }

  /**
   * @param key
   * @param load true if the Id should be force-checked (via a database call if cache
   *  misses) -- if false, only the cache will be consulted.
   * @return the entity for key or null if it does not load or non-extant
   * and <code>load</code> is false.
   */
   public Object find(Object key, boolean load) {
    // With changes pending the cache is skipped entirely: nothing is read or stored, and a forced
    // load counts as a bypass.
    if (hasChangesPending(key)) {
            if (!load) {
          return null;
      }
      stats.incrementBypasses();
      return load(key);
        }

    Object o;

    //the sync block CANNOT include the "load" method -- thats why the LoadLock
    //object is used.
    synchronized (cache) {
      o = cache.get(key);
      //return cached (non-null) value if present
      if (o == null) {
              //otherwise return null (if no-load) or cache a loadlock value and load the entity
          if (!load) {
            return null;
        }
        // key is reassigned, so the later cache reads and the final put all use the canonized
        // copy.
        key = canonizeKey(key);
        // The new LoadLock is already held by this thread from its constructor, so other threads
        // block on it until the load finishes.
        o = new LoadLock();
        cache.put(key, o);
      }
    }

    if (o instanceof LoadLock) {
            LoadLock lock = (LoadLock) o;
      try {
            // The creating thread re-enters its own lock here, while any other thread waits for
            // the creator's release.
            lock.acquire();

          //in case of non-null
        Object v;
        // If the loading thread stored the entity, a waiter sees it here and counts a blocked hit.
        // If the placeholder was removed by an entity change or clear, v is null, o stays the old
        // lock, and the waiter loads for itself.
        synchronized (cache) { v = cache.get(key); }
        if (v != null) {
            o = v;
        }

        //in case of a lock-gotcha, by the time we get the sync block on cache
        //those other waiters could have loaded the value
        if (o instanceof LoadLock) {
            o = load(key);
          stats.incrementLoads();
          synchronized (cache) {
            Object checkForAsyncDeleteOfLockOrValue = cache.get(key);
            // Only stored if this lock is still the cached placeholder; if it was removed or
            // replaced meanwhile, the value is returned uncached.
            if (lock == checkForAsyncDeleteOfLockOrValue) {
            // A null result is stored by Cache.put as a NullValue, so the next find for this key
            // is a hit returning null without loading.
            putToCache(key, o);
          }
          }
        } else {
            stats.incrementBlockedHits();
        }
      } catch (InterruptedException x) {
            throw new ODCSRuntimeException(x);
      } finally {
            // Releases every hold this thread has: two for the creator (constructor and acquire)
            // and one for a waiter.
            lock.release(lock.holds());
      }
    } else {
            // A cached entity or NullValue counts as a hit.
            stats.incrementHits();
    }
    return o instanceof NullValue ? null : o;
  }

  protected void putToCache(Object key, Object value)   {
    cache.put(key, value);
  }

  private static final class LoadLock extends ReentrantLock   {
    /**
     * Acquired by the creating thread at construction, so the lock is held before it becomes
     * visible in the cache.
     */
    LoadLock() {
      try {
            this.acquire();
      } catch (InterruptedException x) {
            throw new ODCSRuntimeException(x);
      }
    }
  }

} // EntityCache
