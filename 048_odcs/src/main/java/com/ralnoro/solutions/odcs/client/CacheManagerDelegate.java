/*
 * Client-side delegate that forwards cache statistics, gc, oom and cache-clearing requests to a
 * CacheManagerInterfaceRemote under "odcs.cacheManagerHttpService".
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.CacheManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;

public class CacheManagerDelegate extends ODCSBaseDelegate {
	
	private CacheManagerInterfaceRemote manager;
	
	public CacheStatsDTO[] getStats() {
		return getBean().getStats();
	}
	
	public void gc() {
		getBean().gc();
	}
	
    public void oom() {
        getBean().oom();
    }
	
	/**
	 * Named flushCaches here but calls clearCaches on the remote interface.
	 */
	public void flushCaches() {
		getBean().clearCaches();
	}
	
	public void clearStats() {
		getBean().clearStats();
	}
	
	private CacheManagerInterfaceRemote getBean() {
		this.manager = (CacheManagerInterfaceRemote) this.getBean(manager, "odcs.cacheManagerHttpService");
        return manager;
	}

}
