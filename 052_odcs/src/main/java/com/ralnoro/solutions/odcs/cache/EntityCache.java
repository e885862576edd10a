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

import lombok.SneakyThrows;

/**
 * A read-through LRU cache for entities.
 *
 */
public class EntityCache implements DBEventListener, CacheStatsProvider {

   private final Cache cache;
   protected final EntityFactory factory;
   protected final CacheStats stats;
   protected final int[] keyCols;


   /**
    * Constructor.
    */
   public EntityCache(final String name, final EntityFactory factory,
                      final int[] keyCols, final Map map,
                      final int minSize, final int maxSize) {
      this.factory = factory;
      this.keyCols = keyCols;
      // returnNull is false so that NullValue placeholders reach find. Otherwise a cached null
      // would look like a miss and be reloaded.
      cache = new Cache(map, minSize, maxSize, false);
      stats = new CacheStats(name);
      if (factory != null) {
         factory.registerListener(this);
      }
      CacheRegistry.getInstance().register(this);
   }


   /**
    * Set of values in cache.
    */
   protected Collection values() {
      return cache.values();
   }


   /**
    * Load non-cached item. This should be overridden as need be. If not overridden, then simply delegate
    * to <code>factory</code>.
    */
   protected Object load(final Object key) {
      return factory.find1(keyCols, key);
   }


   /**
    * Remove the key from the cache. Useful to override if you have other caches storing the same info.
    */
   protected void remove(final Object key) {
      cache.remove(key);
   }


   /**
    * Method called if an entity changed.
    */
   protected void entityChanged(final Object key) {
      cache.remove(key);
   }


   /**
    * Process DB events, which simply remove the key(s) from the cache.
    */
   public void dataChanged(final DBEvent event) {
      // Event type 4 flushes the whole cache. Any other event must list the entities that changed.
      if (event.getType() == 4) {
         synchronized (cache) { clearCache(); }
         stats.incrementFlushes();
      } else if (event.getEntities() == null || event.getEntities().size() == 0) {
         throw new IllegalStateException();
      } else {
         entitiesChanged(event);
      }
   }


   /**
    * This method is called by the change listener if the entity cache receives a <code>DBEvent</code> that
    * includes a set of keys that have changed. This implementation simply calls <code>entityChanged</code> for
    * each entity. It is expected that any <code>EntityCache</code> specializations will override this method.
    */
   protected void entitiesChanged(final DBEvent event) {
      final Iterator it = event.getEntities().iterator();
      // The cache lock is held across all removals so readers never see a partially applied event.
      synchronized (cache) {
         while (it.hasNext()) {
            entityChanged(it.next());
         }
      }
   }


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


   /**
    * Clear cache(s).
    */
   protected void clearCache() {
      cache.clear();
   }


   /**
    * Return name.
    */
   public String getName() {
      return stats.getName();
   }


   /**
    * Put into cache.
    *
    * @param removeDuplicate see <code>Cache.put</code>
    */
   public void put(final Object key, final Object value,
                   final boolean removeDuplicate) {
      synchronized (cache) {
         cache.put(key, value, removeDuplicate);
      }
   }


   /**
    * Return the element associated with <code>key</code>; element must exist.
    *
    * @see #find(Object)
    */
   public Object get(final Object key) {
      final Object value = find(key, true);
      affirmNotNull(value, key);
      return value;
   }


   /**
    * Return the element associated with <code>key</code>, loading it if it is not cached.
    *
    * @see #find(Object, boolean)
    */
   public Object find(final Object key) {
      return find(key, true);
   }


   /**
    * Return true if the factory has changes pending, in which case the cache is bypassed.
    */
   protected boolean hasChangesPending(final Object key) {
      ObjectUtil.touch(key);
      return factory != null && factory.hasChangesPending();
   }


   /**
    * Throw exception if <code>value</code> is null.
    */
   protected void affirmNotNull(final Object value, final Object key) {
      factory.affirmNotNull(value, key);
   }


   /**
    * Return the element associated with <code>key</code>. If it is not cached, it is loaded when
    * <code>forCreate</code> is true; otherwise null is returned.
    */
   public Object find(Object key, final boolean forCreate) {
      Object value;
      // While changes are pending, the cache is bypassed and loaded values are not stored.
      if (hasChangesPending(key)) {
         if (!forCreate) {
            return null;
         }
         stats.incrementBypasses();
         return load(key);
      } else {
         synchronized (cache) {
            value = cache.get(key);
            if (value == null) {
               if (!forCreate) {
                  return null;
               }
               // The key is copied before it is stored, so later changes to the caller's array or
               // ID cannot alter a key already in the map.
               key = canonizeKey(key);
               // The new LoadLock is created already held by this thread. It goes into the cache
               // as a placeholder, so other threads asking for the same key block on it instead of
               // loading the key again.
               value = new LoadLock();
               cache.put(key, value);
            }
         }
         if (value instanceof LoadLock) { //indicates key is blocked
            final LoadLock ll = (LoadLock)value;
            try {
               // Reentrant for the creating thread. Other threads wait here until the loader
               // releases the lock.
               ll.acquire();
               //another thread may have loaded the value while this one waited for the lock
               final Object cached;
               synchronized (cache) { cached = cache.get(key); }
               if (cached != null) {
                  value = cached;
               }
               if (value instanceof LoadLock) { //could have changed above
                  value = load(key);
                  stats.incrementLoads();
                  synchronized (cache) {
                     cache.put(key, value);
                  }
               } else {
                  stats.incrementBlockedHits();
               }
            } catch (InterruptedException e) {
               throw new ODCSRuntimeException(e);
            } finally {
               // Releases every hold this thread has, which covers both the constructor's acquire
               // and this method's acquire.
               ll.release(ll.holds());
            }
         } else {
            stats.incrementHits();
         }
      }
      // A NullValue stored for a missing entity comes back as null.
      return value instanceof NullValue ? null : value;
   }


   /**
    * Need to be careful of keys that support mutable elements.
    */
   @SneakyThrows
   private Object canonizeKey(final Object x) {
      if (x instanceof String || x instanceof Number) {
         return x;
      }
      if (x instanceof int[]) {
         return ((int[]) x).clone();
      }
      if (x instanceof BaseEntityID) {
         return ((BaseEntityID)x).clone();
      }
      // Only key types known to be safe to store, or cloneable, are accepted. Any other type fails
      // instead of being cached unchanged.
      throw new ODCSRuntimeException(
         "gotta add support for " + x.getClass());
   }


   private final static class LoadLock extends ReentrantLock {
      LoadLock() {
         try {
            // Acquiring the lock in the constructor means the creating thread holds it before the
            // lock becomes visible in the cache.
            acquire();
         } catch (InterruptedException e) {
            throw new ODCSRuntimeException(e);
         }
      }
   }
}
