package com.ralnoro.solutions.hcm.core.caching.common;

import com.ralnoro.solutions.hcm.core.caching.data.LimitedHashMap;

import java.util.HashMap;

/**
 * The backend cache manager implementation for accepting the caching request
 * from CacheManager, creating different cache regions, storing the object's
 * graph, allowing the consumer to gain access to the cache, and storage of
 * information such as accessed time, frequency of access etc..
 * 
 * @see CacheManager
 * 
 * 
 */
public class HCMCache
{
	/**
	 * HCMCache is a process-wide singleton, and all regions and element info live in this one
	 * instance.
	 */
	private static HCMCache cache = new HCMCache();
	private HashMap regions = null;
	private HashMap elementInfo = null;

	private HCMCache()
	{
		regions = new HashMap();
		elementInfo = new HashMap();
		// DEFAULT_REGION always exists and receives requests that carry a null or blank region
		// name.
		addCache("DEFAULT_REGION");
	}

	public static HCMCache getInstance()
	{
		return cache;
	}

	/**
	 * Thread safe
	 */
	public synchronized void addCache(String regionName)
	{
		// Calling this for an existing region replaces it with a new empty LimitedHashMap,
		// dropping its contents.
		regions.put(regionName, new LimitedHashMap());
	}

	/**
	 * Thread safe
	 */
	public synchronized HashMap getCache(String regionName)
	{
		String lRegionName = regionName;
		if (lRegionName == null || lRegionName.trim().equalsIgnoreCase(""))
			lRegionName = "DEFAULT_REGION";
		HashMap ch = (HashMap) regions.get(lRegionName);
		if (ch == null)
			addCache(lRegionName);
		return (HashMap) regions.get(lRegionName);
	}

	/**
	 * This returns the live map without synchronization, so callers that change it must hold their
	 * own lock, as CacheManager's synchronized methods do.
	 */
	public HashMap getElementInfoCache()
	{
		return elementInfo;
	}

	public HashMap getAllRegions()
	{
		return regions;
	}
}
