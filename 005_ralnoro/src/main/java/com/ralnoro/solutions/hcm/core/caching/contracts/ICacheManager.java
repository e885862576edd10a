package com.ralnoro.solutions.hcm.core.caching.contracts;

/**
 * The front-end interface for the cache manager implementation. All the
 * consumers access the cache manager using this interface. All the operations
 * are parameterized to avoid multiple implementations of the cache manager.
 * 
 * 
 */
public interface ICacheManager
{
    /**
     * Get an object from the cache.
     * 
     * @param cacheKey
     *            The object used as key to identify the cache object.
     * @param fromCache
     *            A flag informing whether to fetch from cache or not.
     * @param regionName
     *            The name of the cache region.
     * 
     * @return The object identified by the given key from the given region.
     *         Returns null if not found or there is an exception.
     */
    public Object getCacheObject(Object cacheKey, boolean fromCache, String regionName);

    /**
     * Place an object in the cache.
     * 
     * @param cacheKey
     *            The object used as key to identify the cache object.
     * @param cacheObject
     *            The object to be stored in the cache.
     * @param regionName
     *            The name of the cache region.
     * @param canPurge
     *            The boolean that maintains the informs whether purge is
     *            allowed on the object or not.
     */
    public void putCacheObject(Object cacheKey, Object cacheObject, String regionName, boolean canPurge);

    /**
     * Replace an object in the cache.
     * 
     * @param cacheKey
     *            The object used as key to identify the cache object.
     * @param cacheObject
     *            The object to be stored in the cache.
     * @param regionName
     *            The name of the cache region.
     * @param canPurge
     *            The boolean that maintains the informs whether purge is
     *            allowed on the object or not.
     */
    public void replaceCacheObject(Object cacheKey, Object cacheObject, String regionName, boolean canPurge);

    /**
     * Check whether the given key is present in the one of the cache regions.
     * 
     * @param cacheKey
     *            The object used as key to identify the cache object.
     * @param regionName
     *            The name of the cache region.
     * @result true if the key is present or false.
     */
    public boolean isPresent(Object cacheKey, String regionName);

    /**
     * Remove an object from the cache.
     * 
     * @param cacheKey
     *            The object used as key to identify the cache object.
     * @param regionName
     *            The name of the cache region.
     */
    public void removeCacheObject(Object cacheKey, String regionName);

    /**
     * Gets the cache key from a region by the given cache value target
     * 
     * 
     * 
     */
    public Object getCacheKeyByValue(Object cacheValue, boolean fromCache, String regionName);

    /**
     * Ask the cache implementation whether a region is empty.
     * 
     * 
     * @param regionName
     *            The name of the cache region.
     * @result true if the region is empty, false if not empty.
     */
    boolean isCacheEmpty(String regionName);

    /**
     * Purge the cache.
     */
    public void purge();

    /**
     * Registers for {@link CachePurgeListener}.
     */
    public void addCachePurgeListener(CachePurgeListener listener);

    /**
     * Removes from {@link CachePurgeListener} list.
     */
    public void removeCachePurgeListener(CachePurgeListener listener);
}
