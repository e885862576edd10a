/*
 * Holds one Geode cache and a registry of named EntityCache wrappers built on it. start gets the
 * cache from an injected CacheFactory, or else from a cache already running in the JVM, then
 * applies optional timeouts from system properties. addEntityCache refuses to run until start has
 * set the cache. getEntityCache reads the concurrent map without taking the instance lock. stop
 * only clears the started flag and leaves the cache and registry as they are.
 */
package com.ralnoro.solutions.risk.irm.server.cache;

import com.ralnoro.solutions.risk.irm.mid.Startup;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.lang.StringUtils;
import org.apache.geode.cache.Cache;
import org.apache.geode.cache.CacheFactory;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A service object that manages the distributed cache service based on Gemfire.
 */

public class DistributedCacheService implements Startup
{
  public static final Logger Logger = LogManager.getLogger(DistributedCacheService.class);
  
  /**
   * Each property holds a whole number of seconds and is applied only when it is positive.
   */
  private static final String PROPERTY_GEMFIRE_LOCK_LEASE = "com.ralnoro.solutions.risk.irm.gemfire.lock-lease";
  private static final String PROPERTY_GEMFIRE_LOCK_TIMEOUT = "com.ralnoro.solutions.risk.irm.gemfire.lock-timeout";
  private static final String PROPERTY_GEMFIRE_SEARCH_TIMEOUT = "com.ralnoro.solutions.risk.irm.gemfire.search-timeout";
  
  private boolean _initialized = false;
  private CacheFactory _cacheFactory;
  private Cache _cache;
  @SuppressWarnings("rawtypes")
  private ConcurrentMap<String, EntityCache<?, ?>> _entityCacheMap = new ConcurrentHashMap<String, EntityCache<?, ?>>();
 
  /**
   * Add an entity cache to this manager.
   * 
   * @param name the name of the cache to add. Cannot be null.
   * @return the newly added entity cache, or the existing one if a cache with that name is already present.
   */
  @SuppressWarnings("unchecked")
  public <K, V> EntityCache<K, V> addEntityCache(String name, Class<K> keyClass, Class<V> valueClass)
  {
    if (StringUtils.isEmpty(name))
    {
      throw new IllegalArgumentException();
    }

    EntityCache<K, V> entityCache = null;

    // The check and the insert run under one lock, so two callers adding the same name cannot both
    // create and initialize a wrapper.
    synchronized (this)
    {
      Logger.debug("Adding cache '" + name + "' to the system...");

      if (_cache == null)
      {
        throw new IllegalStateException("Cache service not initialized !");
      }

      // A duplicate name returns the existing cache and ignores keyClass and valueClass, because
      // the cast is unchecked.
      if (_entityCacheMap.containsKey(name))
      {
        entityCache = (EntityCache<K, V>) _entityCacheMap.get(name);
        Logger.warn("Cache '" + name + "' is already in the system !");
      }
      else
      {
        entityCache = new EntityCache<K, V>();
        // init binds to the region of the same name and throws if that region does not exist, so
        // nothing is stored for that name.
        entityCache.init(name, _cache);
        _entityCacheMap.put(name, entityCache);

        Logger.debug("Added cache '" + name + "' to the system.");
      }
    }

    return entityCache;
  }

  /**
   * Get an entity cache based on its name.
   * 
   * @param name the name of the cache.
   * @return The entity cache. Return null if not found.
   */
  @SuppressWarnings("unchecked")
  public <K, V> EntityCache<K, V> getEntityCache(String name)
  {
    EntityCache<K, V> cache = null;

    // A null or empty name returns null, the same result as an unknown name.
    if (StringUtils.isNotEmpty(name))
    {
      cache = (EntityCache<K, V>) _entityCacheMap.get(name);
    }

    return cache;
  }

  /**
   * Initialize the service.
   */
  @Override
  public void start()
  {
    synchronized (this)
    {
      if (!_initialized)
      {
        Logger.info("Initializing DistributedCacheService...");

        // Without a factory, a cache must already exist; getAnyInstance throws when none does.
        if (_cacheFactory == null)
        {
          _cache = CacheFactory.getAnyInstance();
        }
        else
        {
          _cache = _cacheFactory.create();
        }

        updateGemfireCacheTimeouts();
        
        Logger.debug(_cache);
        Logger.info("Done initializing DistributedCacheService (lock-lease=" + _cache.getLockLease() + ")");
      }
    }
    
	_initialized = true;
  }

  /**
   * Terminate the cache service.
   */
  @Override
  public void stop()
  {
    synchronized (this)
    {
      // Only the flag is reset, so a later start obtains the cache again and reapplies the
      // timeouts.
      if (_initialized)
      {
		  _initialized = false;

		  Logger.info("Stopped DistributedCacheService...");
      }
    }  
  }

  @Override
  public boolean isStarted()
  {
    return _initialized;
  }

  /**
   * This only takes effect if it is called before start, which reads it once.
   */
  public void setCacheFactory(CacheFactory value)
  {
    _cacheFactory = value;
  } 
  
  public Cache getCache()
  {
    return _cache;
  }
  
  private void updateGemfireCacheTimeouts()
  {
    try
    {
      String value = System.getProperty(PROPERTY_GEMFIRE_LOCK_LEASE);
      // Each property has its own try block, so a bad value is logged and the others still apply.
      // For example, "30" sets a 30-second lease, "0" keeps the default, and "abc" logs an error.
      if (!StringUtils.isEmpty(value))
      {
        int nValue = Integer.parseInt(value);
        if (nValue > 0)
        {
          Logger.debug("Setting gemfire lock-lease to " + nValue + " seconds.");
          _cache.setLockLease(nValue);
        }
      }
    }
    catch (NumberFormatException e)
    {
      Logger.error("Invalid number format in " + PROPERTY_GEMFIRE_LOCK_LEASE);
    }

    try
    {
      String value = System.getProperty(PROPERTY_GEMFIRE_LOCK_TIMEOUT);
      if (!StringUtils.isEmpty(value))
      {
        int nValue = Integer.parseInt(value);
        if (nValue > 0)
        {
          Logger.debug("Setting gemfire lock-timeout to " + nValue + " seconds.");
          _cache.setLockTimeout(nValue);
        }
      }
    }
    catch (NumberFormatException e)
    {
      Logger.error("Invalid number format in " + PROPERTY_GEMFIRE_LOCK_TIMEOUT);
    }

    try
    {
      String value = System.getProperty(PROPERTY_GEMFIRE_SEARCH_TIMEOUT);
      if (!StringUtils.isEmpty(value))
      {
        int nValue = Integer.parseInt(value);
        if (nValue > 0)
        {
          Logger.debug("Setting gemfire search-timeout to " + nValue + " seconds.");
          _cache.setSearchTimeout(nValue);
        }
      }
    }
    catch (NumberFormatException e)
    {
      Logger.error("Invalid number format in " + PROPERTY_GEMFIRE_SEARCH_TIMEOUT);
    }
    
  }
  
}
