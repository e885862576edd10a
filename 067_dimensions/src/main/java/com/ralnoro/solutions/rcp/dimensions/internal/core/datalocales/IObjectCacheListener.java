package com.ralnoro.solutions.rcp.dimensions.internal.core.datalocales;

/**
 * Listener to track when objects are added/removed from the cache.
 */
public interface IObjectCacheListener {
	/**
	 * Only the keys that were new are reported here. Keys that replaced an existing entry arrive
	 * through objectsReplaced instead.
	 */
	public void objectsAdded(ObjectCache cache, Object[] keys);
	/**
	 * The values array holds only the entries actually found, so it can be shorter than keys and
	 * is not index-aligned with it.
	 */
	public void objectsRemoved(ObjectCache cache, Object[] keys, Object[] values);
	public void objectsReplaced(ObjectCache cache, Object[] keys, Object[] oldObjects);
	public void cacheReset(ObjectCache cache);
}
