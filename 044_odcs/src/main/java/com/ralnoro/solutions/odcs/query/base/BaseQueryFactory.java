/*
 * Hands out one BaseVCube per VCubeID. It reuses a cached cube when the data cache holds no
 * uncommitted data; otherwise it builds a fresh cube that is not stored. Every cube it returns is
 * reserved first. At construction it registers as a cache-statistics provider and a data-cache
 * listener. When the data cache changes, it evicts cached cubes whose data the event affects.
 */
package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.VCubesBeanException;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.metadata.CacheStatistics;
import com.ralnoro.solutions.odcs.metadata.CacheStatisticsProvider;
import com.ralnoro.solutions.odcs.metadata.CacheStatisticsRequestor;
import com.ralnoro.solutions.odcs.util.Cache;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;
import java.util.Iterator;

/**
 * Tracks lifetimes of {@link BaseVCube} objects.
 * This object is a singleton, and tracks the lifetimes of
 * the query cubes using an instance of {@link Cache}
 */
public class BaseQueryFactory extends QueryFactory implements CacheStatisticsProvider, DataCacheListener{
	
	private static final BaseQueryFactory singleton = new BaseQueryFactory(new Cache(16, 0.75f, 4, 16));
	
	/**
	 * Get the query cube factory singleton
	 * @return the singleton factory
	 */
	public static QueryFactory getInstance() { return singleton; }
	    
	/** Cache of query cubes by VCubeID */
	protected final Cache cache;

	protected BaseQueryFactory(Cache cache) {
        this.cache=cache;
		// Registration lets the statistics requestor collect this cache's figures through
		// getCacheStatistics and lets the data cache call dataCacheModified.
		CacheStatisticsRequestor.getInstance().addProvider(this);
		QueryFactory.cdc.addDataCacheListener(this, null);
	}	

	public BaseVCube getVCube(VCubeID vcubeID) throws NotFoundException, SQLException, VCubesBeanException, QueryBeanException {
		BaseVCube queryCube = null;
		
		// When uncommitted data exists, the cube is built and returned without being cached, so
		// later callers never receive it.
		if (!QueryFactory.cdc.containsUncommittedData()) {
			// Locking the cache makes the lookup, creation and put one step, so two callers asking
			// for the same ID share one cube.
			synchronized(cache) {
				queryCube = (BaseVCube) cache.get(vcubeID);
				if (queryCube == null) {
					queryCube = newQueryCube(vcubeID);
					cache.put(vcubeID, queryCube);
				}
			}
		} else {
			queryCube = newQueryCube(vcubeID);
		}
		// Reserve runs on both the cached and the uncached path.
		queryCube.reserve();
		return queryCube;
	}
	
    /**
     * Subclasses override this hook to build a different cube type. getVCube still handles caching
     * and reservation.
     */
    protected BaseVCube newQueryCube(VCubeID vcubeID) throws NotFoundException, SQLException, VCubesBeanException, QueryBeanException {
    	return new BaseVCube(vcubeID, null);
    }
	
	public BaseQuery getQuery(SecurityDTO userSecurityInfo, BaseVCube vcube, SingleDimAxis[] axesList, Object contextObject) throws QueryBeanException {
		BaseQuery theQuery = new BaseQuery(userSecurityInfo, vcube, axesList);
		return theQuery;
	}
	
	public CacheStatistics[] getCacheStatistics() {
		return cache.getCacheStatistics("QueryCube");
	}

	protected void clearCache(VCubeID vcubeID) {        
        cache.remove(vcubeID);
	}
	public void dataCacheModified(DataCacheModificationEvent e) {
	    for (Iterator i = cache.values().iterator(); i.hasNext();) {
	    	BaseVCube queryCube = (BaseVCube) i.next();
	    	// A cube is evicted only when dataChanged reports true for the event. The next
	    	// getVCube call for that ID then rebuilds it.
	    	if (queryCube.dataChanged(e)) {
	    		clearCache(queryCube.vcubeID);
	    	}
    	}
	}

}
