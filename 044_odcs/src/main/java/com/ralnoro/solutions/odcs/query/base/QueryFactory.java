/*
 * Runs an ODCS query in a fixed order: resolve the vcube, have the subclass build the query, take
 * results from the cache or execute the query, store fresh results, and then filter them for
 * security. Subclasses supply getVCube and getQuery. They may also override getCachedResults and
 * cacheResults, which by default find and store nothing. The cache is consulted only while
 * ODCSConfig.USE_QUERY_CACHE is on and the shared data cache reports no uncommitted data.
 */
package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.VCubesBeanException;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;

public abstract class QueryFactory {
  
  private static final ODCSLogger logger = new ODCSLogger(QueryFactory.class);


  // direct access to the data cache implementation
  protected static final DataCacheInterface cdc = FactoryHolder.getDataCache();
 
  /**
   * The id-based execute releases the returned vcube in a finally block once the query is done.
   */
  abstract public BaseVCube getVCube(VCubeID id) throws
      NotFoundException, ODCSException, VCubesBeanException,
      SQLException;
    
  /**
   * Only builds the query; execute decides whether to run it or fill it from the cache.
   */
  abstract public BaseQuery getQuery(SecurityDTO securityDTO, BaseVCube vcube,
                                     SingleDimAxis[] filterCells, Object query)
      throws NotFoundException, ODCSException, QueryBeanException,
      SQLException;


  /**
   * Returning true means results were loaded into baseQuery, so execute skips both running the
   * query and cacheResults.
   */
  protected boolean getCachedResults(BaseQuery baseQuery) throws
      QueryBeanException {
    if (baseQuery == null) {
      baseQuery = baseQuery;
    }
    // no cached results by default; subclasses may override
    return false;
  }

  /**
   * Only reached after a query ran to completion with caching enabled; terminated queries are
   * never passed here.
   */
  protected void cacheResults(BaseQuery baseQuery) throws QueryBeanException {
    if (baseQuery == null) {
      baseQuery = baseQuery;
    }
    // nothing is cached by default; subclasses may override
  }

  /**
   * Filters the query solution according to the security settings of the
   * query's security DTO.
   *
   * @param baseQuery The base query to filter the Solution
   */
  private final void applySecurity(BaseQuery baseQuery) throws ODCSException {
    // With no user solution, the raw solution is filtered using the selectors. A FactQueryResults
    // user solution is filtered directly, and any other user solution type is left as is.
    if (baseQuery.getUserSolution() == null) {
      // filter our results per security
      QuerySecurityFilter.applySecurity(baseQuery.getSecurityDTO(),
                                        baseQuery.getVCube(),
                                        baseQuery.getSelectors(true),
                                        baseQuery.getSolution());
    }
    else if (baseQuery.getUserSolution() instanceof FactQueryResults) {
      // filter our results per security
      QuerySecurityFilter.applySecurity(baseQuery.getSecurityDTO(),
                                        baseQuery.getVCube(),
                                        (FactQueryResults) baseQuery.getUserSolution());
    }
  }

  protected final boolean useCache() {
    // Caching, both reading and writing, is off while the data cache holds uncommitted data.
    return  (ODCSConfig.USE_QUERY_CACHE && (!cdc.containsUncommittedData()));
  }

  public BaseQuery execute(SecurityDTO securityDTO, VCubeID id,
                            SingleDimAxis[] singleDimAxis, Object query) throws
      NotFoundException, ODCSException, QueryBeanException,
      SQLException, VCubesBeanException{
    // A missing security context is rejected only when security is enabled; otherwise the query
    // runs without one.
    if (securityDTO == null) {
      if (ODCSConfig.USE_SECURITY) {
        throw new ODCSException("No security context provided for ODCS query");
      }
    }
    long time = System.currentTimeMillis();
    BaseVCube baseVCube = null;
    try {
      baseVCube = getVCube(id);

      // The elapsed time is computed only for the debug message; otherwise time keeps the start
      // timestamp and is not read again.
      if (logger.isDebugEnabled()) {
        time = System.currentTimeMillis() - time;
        logger.debug("Retrieved BaseVCube in " + time + "ms");
      }
  
      return execute(securityDTO, baseVCube, singleDimAxis, query);
    } finally {
      // If getVCube throws, baseVCube stays null and nothing is released; once it is resolved, it
      // is released even when the query fails.
      if (baseVCube != null) {
        baseVCube.release();
      }
    }
  }

  public BaseQuery execute(SecurityDTO securityDTO, BaseVCube baseVCube,
                            SingleDimAxis[] singleDimAxis, Object query) throws
      NotFoundException, ODCSException, QueryBeanException,
      SQLException, VCubesBeanException{

    BaseQuery baseQuery = getQuery(securityDTO, baseVCube, singleDimAxis, query);

    /**
     * If caching is enabled, try to load cached results first; otherwise
     * (or if nothing is cached) execute the query and cache its results
     * unless it was terminated.
     */
    boolean useCache = useCache();
    
    // useCache is read once, so the lookup and the store follow the same decision. For example,
    // with the cache on and a miss, the query executes and is cached unless terminated; with a
    // hit, nothing executes.
    if (!useCache || !getCachedResults(baseQuery)) {
      baseQuery.execute();
      if (!baseQuery.wasQueryTerminated() && useCache) {
        cacheResults(baseQuery);
      }
    }
    // cacheResults sees results before this filtering, so security is applied for each caller
    // whether results came from the cache or from execution.
    if (ODCSConfig.USE_SECURITY) {
      applySecurity(baseQuery);
    }
    return baseQuery;
   }
}
