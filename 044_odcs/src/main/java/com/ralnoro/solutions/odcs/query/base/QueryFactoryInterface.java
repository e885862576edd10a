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

/**
 * <p>
 * <code>QueryFactoryInterface</code> is the abstract base class for all query
 * factory objects in ODCS.
 */
public abstract class QueryFactoryInterface {

  /**
   * The <code>ODCSLogger</code> reference.
   */
  private static final ODCSLogger logger = new ODCSLogger((null == QueryFactoryInterface.queryFactoryInterfaceClass ? (QueryFactoryInterface.queryFactoryInterfaceClass = loadClass("com.ralnoro.solutions.odcs.query.base.QueryFactoryInterface")) : QueryFactoryInterface.queryFactoryInterfaceClass));
  /**
   * The <code>DataCacheInterface</code> reference.
   */
  protected static final DataCacheInterface cdc = FactoryHolder.getDataCache();

  /**
   * Default <code>QueryFactoryInterface</code> constructor.
   */
  public QueryFactoryInterface() {
    super();
  }

  /**
   * Retrieves the BaseVCube for the given VCubeID.
   *
   * @param vCubeID The VCubeID for this query
   * @return the BaseVCube
   */
  public abstract BaseVCube getVCube(VCubeID vCubeID) throws NotFoundException, ODCSException, VCubesBeanException, SQLException;

  /**
   * Retrieves a BaseQuery object instance based on the parameters passed.
   * <p>
   * This is called from execute(...).
   *
   * @param securityDTO The SecurityDTO for this query
   * @param vCube The BaseVCube with data for this query
   * @param axes The SingleDimAxis[] for this query
   * @param filterParameters Object containing the filter parameters
   * @return an instance of BaseQuery
   */
  public abstract BaseQuery getQuery(SecurityDTO securityDTO, BaseVCube vCube, SingleDimAxis[] axes, Object filterParameters) throws NotFoundException, ODCSException, QueryBeanException, SQLException;

  /**
   * Based on the supplied query return the result associated with it from the
   * data cache. No results are cached here, so this always returns false.
   *
   * @param query
   * @return true if the results were obtained, false otherwise
   * @throws QueryBeanException
   */
  protected boolean getCachedResults(BaseQuery query) throws QueryBeanException {
    // Always false here, so execute() runs the query unless a subclass overrides this.
    return false;
  }

  /**
   * Based on the query cache the results. Nothing is cached here.
   *
   * @param query
   * @throws QueryBeanException
   */
  protected void cacheResults(BaseQuery query) throws QueryBeanException {
  }

  /**
   * Apply security filter if enabled
   *
   * @param query
   * @throws ODCSException
   */
  private final void applySecurity(BaseQuery query) throws ODCSException {
    // Apply uniform Security Filter
    if (query.getUserSolution() == null) {
      // Without a user solution the filter is applied to the selectors and solution; a user
      // solution is filtered only when it is a FactQueryResults, and otherwise left unfiltered.
      QuerySecurityFilter.applySecurity(query.getSecurityDTO(), query.getVCube(), query.getSelectors(true), query.getSolution());
    } else {
      if (query.getUserSolution() instanceof FactQueryResults) {
        QuerySecurityFilter.applySecurity(query.getSecurityDTO(), query.getVCube(), (FactQueryResults) query.getUserSolution());
      }
    }
  }

  /**
   * Returns whether QueryCache can be used.
   *
   * @return boolean
   */
  protected final boolean useCache() {
    // Caching is skipped while the data cache holds uncommitted data, so results never reflect
    // changes that might be rolled back.
    return (ODCSConfig.USE_QUERY_CACHE && !cdc.containsUncommittedData());
  }

  /**
   * Obtains (computes) the query results for the query specified by the
   * parameters.
   * <p>
   * The query is executed unless cached results are available, its results are
   * cached if it was not terminated, and security is applied when enabled. The
   * BaseVCube is always released afterwards.
   *
   * @param securityDTO The SecurityDTO for this query
   * @param vCubeID The VCubeID for this query
   * @param axes The SingleDimAxis[] for this query
   * @param filterParameters Object containing the filter parameters
   * @return A BaseQuery, which represents the resulting query
   * @see BaseQuery#getSolution()
   */
  public BaseQuery execute(SecurityDTO securityDTO, VCubeID vCubeID, SingleDimAxis[] axes, Object filterParameters)
          throws NotFoundException, ODCSException,
          QueryBeanException, SQLException, VCubesBeanException {
    // A null security context is rejected only when security is on; with security off the query
    // runs with null.
    if (securityDTO == null) {
      if (ODCSConfig.USE_SECURITY) {
        throw new ODCSException(
                "No security context provided for ODCS query");
      }
    }
    long startTime = 0;
    BaseQuery query = null;
    BaseVCube baseVCube = null;
    if (logger.isDebugEnabled()) {
      startTime = System.currentTimeMillis();
    }
    try {
      baseVCube = getVCube(vCubeID);

      if (logger.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        StringBuffer buffer = new StringBuffer();
        buffer.append("Retrieved BaseVCube in ");
        buffer.append(execTime);
        buffer.append("ms");
        logger.debug(buffer.toString());
      }

      query = getQuery(securityDTO, baseVCube, axes, filterParameters);
      
      // Short-circuit order matters: getCachedResults is consulted only when the cache may be
      // used, and a query is executed only when no cached result was obtained.
      if (!useCache() || !getCachedResults(query)) {
        query.execute();

        // Terminated queries are not cached, so a partial result is never reused.
        if (!query.wasQueryTerminated()) {
          cacheResults(query);
        }
      }

      // Security runs after caching, so any cached result is stored before filtering, and a cache
      // hit is filtered again on each call.
      if (ODCSConfig.USE_SECURITY) {
        applySecurity(query);
      }
    } finally {
      // The cube is released even when retrieval, execution or security fails; a null check covers
      // getVCube throwing before assignment.
      if (baseVCube != null) {
        baseVCube.release();
      }
    }
    return query;
  }
  static Class queryFactoryInterfaceClass;

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
