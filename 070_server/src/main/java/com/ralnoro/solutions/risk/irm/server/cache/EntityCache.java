package com.ralnoro.solutions.risk.irm.server.cache;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.Lock;

import org.apache.commons.lang.StringUtils;
import org.apache.geode.cache.Cache;
import org.apache.geode.cache.Region;
import org.apache.geode.distributed.DistributedLockService;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * @brief : An EntityCache is a map built upon the cache server container. The idea is to use this class to simplify
 *        the way we use caching. The main abstraction is to make sure that client code doesn't have to worry about
 *        locking/unlocking data. Also, wish to expose a key/value abstraction for developing custom object caching
 *        mechanisms outside the scope of the regular graph usage.
 */

public class EntityCache<K, V> extends NamedEntity
{
  public static final Logger             Logger                     = LogManager.getLogger(EntityCache.class);

  /**
   * A value of -1 means no wait limit and no lease expiry; lockCache passes it through
   * unconverted.
   */
  private final long                     LOCK_WAIT_TIMEOUT_DEFAULT  = -1l;
  private final long                     LOCK_LEASE_TIMEOUT_DEFAULT = -1l;

  protected ConcurrentMap<K, V>          _map;
  private Cache                          _cache;
  private DistributedLockService         _lockService;

  /**
   * Initialize the cache.
   * 
   * @param key the key of the cache. Cannot be null.
   * @param container specify the container that will serve this cache. Cannot be null.
   */
  public synchronized void init(String key, Cache container)
  {
    // Once initialized, later calls are ignored, even with a different key or container.
    if (_cache != null) return;

    if (container == null || StringUtils.isEmpty(key))
    {
      throw new IllegalArgumentException();
    }

    _cache = container;
    
    // There is one distributed lock service per cache, named the key followed by "LockService".
    // lockCache and unlockCache use it.
    this._lockService = DistributedLockService.create(key + "LockService", _cache.getDistributedSystem());
    this.setName(key);
    this.setId(key);
    this.resetKey();

    // The region must already be defined in the container; it is looked up here, not created, and
    // a missing region fails init.
    _map = container.getRegion(key);
    if (_map == null)
    {
      throw new IllegalStateException("Cannot create cache " + key);
    }

    Logger.debug("Initialized '" + key + "' cache.");
  }

  /**
   * 
   * @return the map backing up the cache.
   */
  public ConcurrentMap<K, V> getMap()
  {
    return _map;
  }

  /**
   * Get the value for the key.
   * 
   * @param key key to search for.
   * @return value for the key.
   */
  public V get(K key)
  {
    return _map.get(key);
  }

  /**
   * Put an element in the cache.
   * 
   * @param key the key that identifies the cached value. The key cannot be null.
   * @param value the value to enter in cache.
   * @return old value associated to the key, else null.
   */
  public V put(K key, V value)
  {
    return _map.put(key, value);
  }

  /**
   * Remove the mapping associated with the key.
   * 
   * @param key the key that identifies the cached value. The key cannot be null.
   * @return the value previously set with the id, null if not found.
   */
  public V remove(K key)
  {
    return _map.remove(key);
  }

  public boolean containsKey(K key)
  {
    return _map.containsKey(key);
  }

  public Collection<V> values()
  {
    return _map.values();
  }

  
  
  /**
   * Return a lock for a partitioned cache key. Can also use a distributed lock. The lock can be a distributed lock,
   * based on the calling code.
   * 
   * @param key the key to be locked in the distributed cache.
   * @return a distributed lock.
   */
  @SuppressWarnings("unchecked")
  public Lock getLock(K key)
  {
    // This relies on _map being a Geode Region, which init ensures by taking it from the
    // container. Calling it before init fails.
    return ((Region<K, V>) _map).getDistributedLock(key);
  }

  /**
   * 
   * @return the number of items in the user data cache.
   */
  public int size()
  {
    // Before init, _map is null, so this reports 0 instead of failing.
    if (_map == null) return 0;
    return _map.size();
  }

  /**
   * Remove all items from a cache.
   */
  public void clear()
  {
    if (_map != null)
    {
      _map.clear();
    }
  }

  /**
   * 
   * @return the distributed lock service object.
   */
  public DistributedLockService getLockService()
  {
    return _lockService;
  }

  /**
   * Lock a cache. Acquires a lock on _lockService.
   */
  public void lockCache()
  {
    lockCache(LOCK_WAIT_TIMEOUT_DEFAULT, LOCK_LEASE_TIMEOUT_DEFAULT);
  }

  /**
   * Lock a cache. Acquires a lock on _lockService.
   * 
   * @param waitTimeout time in seconds this call will wait for a lock, or -1 to wait without limit.
   * @param leaseTimeout time in seconds that the lock will remain alive, before expiring, or -1 for no expiry.
   */
  public void lockCache(long waitTimeout, long leaseTimeout)
  {
    Logger.trace("Locking " + this._name + "...");
    long wt = waitTimeout;
    long lt = leaseTimeout;
    // Converts seconds to the milliseconds the lock service expects, for example 5 becomes 5000.
    // The -1 sentinel is kept as is.
    if (waitTimeout != -1) wt = waitTimeout * 1000;
    if (leaseTimeout != -1) lt = leaseTimeout * 1000;
    // The whole cache is locked under its own name, not per key.
    if (!this._lockService.lock(_name, wt, lt)) // in seconds -> transformed to milliseconds for lock call
    {
      throw new IllegalStateException("Could not lock " + this._name + " within " + waitTimeout + " seconds.");
    }
    Logger.trace("Locked " + this._name + ": " + waitTimeout + ", " + leaseTimeout);
  }

  /**
   * Unlock a cache (release the distributed lock, if it is held by the thread - else it will fail).
   */
  public void unlockCache()
  {
    // The unlock uses the same name as lockCache.
    this._lockService.unlock(this._name);
    Logger.trace("Unlocked " + this._name + ".");
  }

  /**
   * @return for debugging purposes, outputs the contents of the cache.
   */
  @Override
  public String toString()
  {
    Region<K, V> region = (Region<K, V>) _map;
    // The keys are copied into a TreeSet for sorted output, so they must be mutually Comparable.
    Set<K> keySet = new TreeSet<K>(region.keySet());
    String value = "\n Global Cache: " + region.getFullPath();
    for (K entryKey : keySet)
    {
      Region.Entry<K, V> entry = region.getEntry(entryKey);
      V entryValue = entry.getValue();
      value += "\n ~ Entry: " + entryValue;
    }
    return value;
  }

}
