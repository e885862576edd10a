package com.ralnoro.solutions.hcm.core.caching.contracts;

import java.util.EventListener;

/**
 * To be implemented by any class that whats to get notified when the main cache is purged 
 * and consequently any referenced data needs to be cleared.
 * @see CacheManager
 *
 */
public interface CachePurgeListener extends EventListener
{
	/**
	 * Notifies that purge operation is initiated in the cache
	 * implementation.  
	 */
	void purge();
}
