package com.ralnoro.solutions.hcm.core.caching.common;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.caching.contracts.CachePurgeListener;
import com.ralnoro.solutions.hcm.core.caching.contracts.ICacheManager;
import com.ralnoro.solutions.hcm.core.caching.data.ElementInfo;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * The implementation of ICaheManager. It works based on simple singleton
 * pattern. This singleton class acts as an interface to the backend HCMCache
 * and its caching information.
 * </p>
 * 
 * @see HCMCache
 * 
 */
public class CacheManager implements ICacheManager
{
	private static CacheManager cacheManager = new CacheManager();
	private static HCMCache cache = HCMCache.getInstance();
	private static LoggerInterface logger = HcmCoreUtil.getDefaultLogger(CacheManager.class);
    private List<CachePurgeListener> purgeListeners = new ArrayList<CachePurgeListener>();

	private CacheManager()
	{
	}

	/**
	 * Gets an instance of the CacheManager.
	 * 
	 * @return An instance of CacheManager.
	 */
	public static CacheManager getCacheManager()
	{
		// cacheManager is created eagerly in its static initializer, so this null check never
		// fires in practice and the method always returns the same instance.
		if (cacheManager == null)
		{
			cacheManager = new CacheManager();
		}
		return cacheManager;
	}

	/**
	 * {@inheritDoc}
	 */
	public synchronized Object getCacheObject(Object cacheKey, boolean fromCache, String regionName)
	{
		Object cacheObject = null;
		// HCMCache.getCache never returns null: a null or blank region name maps to
		// DEFAULT_REGION, and an unknown region is created empty on first lookup.
		HashMap hcmCache = cache.getCache(regionName);
		try
		{
			if (fromCache && hcmCache != null)
			{
				cacheObject = hcmCache.get(cacheKey);
			}
		}

		catch (Exception ex)
		{
			logger.error(ex, ex);
		}
		return cacheObject;
	}

	/**
	 * Gets the cache key from a region by the given cache value target
	 * 
	 * 
	 * 
	 */
	public synchronized Object getCacheKeyByValue(Object cacheValue, boolean fromCache, String regionName)
	{
		// The scan runs in HashMap iteration order, so when several keys share an equal value,
		// which key is returned is unspecified. Returns null when nothing matches or fromCache is
		// false.
		HashMap<Object, Object> hcmCache = cache.getCache(regionName);
		Object key = null;
		if (fromCache && hcmCache != null)
		{
			Iterator iterator = hcmCache.entrySet().iterator();
			while (iterator.hasNext())
			{
				@SuppressWarnings("unchecked")
				Map.Entry<Object, Object> entry = (Map.Entry) iterator.next();
				// A null value stored in the region throws NullPointerException here, and it is
				// not caught.
				if (entry.getValue().equals(cacheValue))
				{
					key = entry.getKey();
					break;
				}

			}
		}
		return key;
	}


	/**
	 * Replaces the object stored under the given key and records its element
	 * info with the specified CanPurge value.
	 * 
	 * <p>
	 * Thread Safe
	 * 
	 */
	public synchronized void replaceCacheObject(Object cacheKey, Object cacheObject, String regionName, boolean canPurge)
	{
		try
		{
			HashMap hcmCache = cache.getCache(regionName);
			// Element info is keyed by the cached value object, not by the cache key, so two keys
			// holding equal values share one ElementInfo entry.
			HashMap elementInfo = cache.getElementInfoCache();
			ElementInfo info = new ElementInfo();
			Object original = null;
			boolean present = false;
			// first remove the cacheKey, and then replace it with new Value
			if (hcmCache != null)
			{
				// isPresent fetches the region again, which is the same map, so the result matches
				// hcmCache.
				if (isPresent(cacheKey, regionName))
				{
					present = true;
					original = hcmCache.get(cacheKey);
					hcmCache.remove(cacheKey);
				}
				hcmCache.put(cacheKey, cacheObject);
			}
			// in case of replace, previous value should be removed from element
			// info map
			if (present)
			{
				// The old value's info is dropped before the new value's is put. If the old and
				// new values are equal, the put below restores the entry.
				elementInfo.remove(original);
			}
			info.setAccessedTime(new java.util.Date().getTime());
			info.setCanPurge(canPurge);
			info.setFrequency(1);
			elementInfo.put(cacheObject, info);// elementInfo is stored against
												// value object
		}
		catch (Exception ex)
		{
			logger.error(ex, ex);
		}
	}

	/**
	 * Unlike replaceCacheObject, this neither records ElementInfo nor uses canPurge. It silently
	 * overwrites any existing value under the key.
	 */
	public synchronized void putCacheObject(Object cacheKey, Object cacheObject, String regionName, boolean canPurge)
	{
		try
		{
			HashMap hcmCache = cache.getCache(regionName);
			if (hcmCache != null)
			{
				hcmCache.put(cacheKey, cacheObject);
			}
		}
		catch (Exception ex)
		{
			logger.error(ex, ex);
		}
	}

	public boolean isPresent(Object cacheKey, String regionName)
	{
		boolean isPresent = false;
		HashMap hcmCache = cache.getCache(regionName);
		// hcmCache is never null because getCache creates missing regions.
		isPresent = hcmCache.containsKey(cacheKey);
		return isPresent;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * Thread Safe
	 */
	public synchronized void removeCacheObject(Object cacheKey, String regionName)
	{
		HashMap hcmCache = cache.getCache(regionName);
		HashMap elementInfo = cache.getElementInfoCache();
		// Remove from main cache first and then remove from elementInfo
		Object obj = hcmCache.get(cacheKey);
		hcmCache.remove(cacheKey);
		elementInfo.remove(obj);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isCacheEmpty(String regionName)
	{
		boolean emptyCache = false;
		HashMap hcmCache = cache.getCache(regionName);
		// Because getCache creates a missing region, asking about an unknown region returns true
		// and leaves an empty region behind.
		if (hcmCache == null || hcmCache.size() <= 0)
			emptyCache = true;
		return emptyCache;
	}

	/**
	 * Clears all cache regions and notifies the registered purge listeners.
	 * 
	 * <p>
         * Thread Safe
	 */
	public synchronized void purge()
	{
		// The names are copied to an array before looping. getCache may add a region, for example
		// DEFAULT_REGION if a null key exists, and that would break iteration over a live key set.
		HashMap regions = cache.getAllRegions();
		Set regionNames = regions.keySet();
		Object regionKeys[] = regionNames.toArray();
		for (int k = 0; k < regionKeys.length; k++)
		{
			HashMap region = cache.getCache((String) regionKeys[k]);
			// Every region is cleared regardless of canPurge, and the element-info map is left
			// untouched.
			region.clear();
		}
                //do we have any implemetors of CachePurgeListener who needs to be notified?
                if(purgeListeners != null)
                {
                    // Listeners run while this manager's lock is held. A listener that calls back
                    // into synchronized CacheManager methods on another thread can deadlock.
                    for(CachePurgeListener listener : purgeListeners)
                    {
                        listener.purge();
                    }
                }
	}

    public synchronized void addCachePurgeListener(CachePurgeListener listener)
    {
        purgeListeners.add(listener);
    }

    public synchronized void removeCachePurgeListener(CachePurgeListener listener)
    {
        purgeListeners.remove(listener);
    }
}
