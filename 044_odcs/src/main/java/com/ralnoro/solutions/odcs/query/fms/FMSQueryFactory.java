package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.VCubesBeanException;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.metadata.CacheStatistics;
import com.ralnoro.solutions.odcs.query.ResultCache;
import com.ralnoro.solutions.odcs.query.base.BaseQuery;
import com.ralnoro.solutions.odcs.query.base.BaseQueryFactory;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;
import com.ralnoro.solutions.odcs.query.base.QueryFactory;
import com.ralnoro.solutions.odcs.util.Cache;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;

/**
 * Static Factory for <code>FMSQueryCube</code> and <code>FMSQuery</code> Objects. Uses
 * a <code>Cache</code> for the
 * <code>FMSQueryCube</code> caching strategy. New queries use a <code>FMSQueryCube</code>
 * object to extract dimensional application strategies for fact data.
 */
public final class FMSQueryFactory extends BaseQueryFactory {
	/**
	 * One shared cache for all FMS queries; the four numbers are passed straight to the Cache
	 * constructor.
	 */
	private static final FMSQueryFactory singleton = new FMSQueryFactory(new Cache(16, 0.75F, 4, 16));
	
	public static QueryFactory getInstance() {
		return singleton;
	}
	
	private FMSQueryFactory(Cache cache) {
		super(cache);
	}
	
	/**
	 * @return cache statistics.
	 */
	public CacheStatistics[] getCacheStatistics() {
		// Statistics are reported under the FMSQueryCube cache name.
		return cache.getCacheStatistics("FMSQueryCube");
	}
	
	/**
	 * Create a new <code>FMSQueryCube</code>.
	 *
	 * @param vCubeId descriptor object to create a FMSQueryCube for
	 * @return A FMSQueryCube object.
	 */
	protected BaseVCube newQueryCube(VCubeID vCubeId)
		throws NotFoundException, SQLException, VCubesBeanException, QueryBeanException {
		// The second constructor argument is passed as null here.
		BaseVCube bc = new FMSVCube(vCubeId, null);
		return bc; 
	}

	/**
	 * Create a new FMSQuery object.
	 *
	 * @param securityDTO required for ODCS security
	 * @param vCube the VCube
	 * @param slicers the slicers
	 * @param flags unused
	 * @return a query to execute.
	 * @exception QueryBeanException if resolution failed.
	 */
	public BaseQuery getQuery(SecurityDTO securityDTO, BaseVCube vCube, SingleDimAxis[] slicers, Object flags) 
		throws QueryBeanException {
		BaseQuery bq = new FMSQuery(securityDTO, (FMSVCube)vCube, slicers);
		return bq;
	}
	
	/**
	 * Results are stored in the process-wide ResultCache rather than the cube cache.
	 */
	protected void cacheResults(BaseQuery query) 
		throws QueryBeanException {
		ResultCache.getInstance().put(query);
	}

	protected boolean getCachedResults(BaseQuery query) 
		throws QueryBeanException {
		return ResultCache.getInstance().get(query);
	}
	
	/**
	 * Clears both the cube cache and cached results so no stale results survive for this VCube.
	 */
	protected void clearCache(VCubeID id) {
		super.clearCache(id);
		ResultCache.getInstance().clear(id);
	}
}
