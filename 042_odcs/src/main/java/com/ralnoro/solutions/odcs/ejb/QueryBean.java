/*
 * Entry points for querying cubes and fact data; every method forwards straight to a dispatcher
 * singleton, MDXManager for the three query overloads and FactQueryManager for fact and
 * elimination queries. The methods keep no state of their own. Only elimQuery substitutes the
 * security context: when run-as is enabled in ODCSConfig and the options request it, the super
 * user's context from SecurityUtil replaces the caller's before the dispatcher is called. All
 * other methods pass the caller's context through unchanged.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ElimQueryOptions;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.dispatcher.FactQueryManager;
import com.ralnoro.solutions.odcs.dispatcher.MDXManager;
import com.ralnoro.solutions.odcs.util.SecurityUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import org.apache.log4j.Logger;

/**
 * Query EJB. This is the main entry point for querying OLAP and operational
 * data.
 * <p>
 * The following methods are implemented:
 * <ul>
 * <li>{@link #query(VCubeID, Selector[], QueryOptions, SecurityContext)} --
 * Query the virtual cube.
 * <li>{@link #factQuery} -- Query operational data.
 * <li>{@link #elimQuery} -- Run the elimination rules and obtain eliminated
 * cells.
 * </ul>
 */
public class QueryBean extends AbstractStatelessSessionBean {

    static final Logger logger = Logger.getLogger(QueryBean.class);

    /**
     * Query a virtual base level cube through the MDX manager.
     * 
     * @param vCubeId the identifier of the base level virtual cube
     * @param origSelectors the selectors determining the query region
     * @param options the query options
     * @param sec the security context
     * @return the results of the query
     */
    public QueryResult query(VCubeID vCubeId, Selector[] origSelectors,
        QueryOptions options, SecurityContext sec) {        
        // Passes true as the final argument, as do the other two query overloads.
        return MDXManager.getInstance().query(
            vCubeId, origSelectors, options, sec, true
        );
    }

    /**
     * Query an MDX cube through the MDX manager.
     *
     * @param mdxCube the identifier of the MDX virtual cube
     * @param mdxAxes MDX axis selectors
     * @param mdxSlicer MDX slicers
     * @param options the query options
     * @param sec the security context
     * @return the results of the query
     */
    public QueryResult query(MDXCube mdxCube, MDXAxis[] mdxAxes, 
        MDXSlicer mdxSlicer, QueryOptions options, SecurityContext sec) {
        return MDXManager.getInstance().query(
            mdxCube, mdxAxes, mdxSlicer, options, sec, true
        );
    }
    
    /**
     * Run an MDX query string through the MDX manager.
     *
     * @param mdxQuery the MDX query string
     * @param options the query options
     * @param sec the security context
     * @return the results of the query
     */
    public QueryResult query(String mdxQuery, QueryOptions options,
        SecurityContext sec) {
        // The options and context go through as given; no run-as substitution is made for MDX
        // queries.
        return MDXManager.getInstance().query(mdxQuery, options, sec, true);
    }
    
    /**
     * Both the configuration flag and the per-query option must hold; with either off, the
     * caller's own context is returned. The options must not be null when run-as is enabled, since
     * opts is dereferenced only after the flag check succeeds.
     */
    private SecurityContext resolve(SecurityContext sec, QueryOptions opts) {
        if (ODCSConfig.RUNAS_ENABLED && opts.isRunAsSuperUserEnabled()) {
            return SecurityUtil.getInstance().getSuperUser();
        }
        return sec;
    }

    /**
     * Query operational data in the underlying tables through the fact query
     * manager.
     *
     * @param vCubeId
     *                A CubeID for a virtual cube
     * @param selectors
     *                zero or more member selectors for dimensions.
     * @param options
     *                the query options.
     * @param sec
     *                the security context
     * @return the fact query results.
     */
    public FactQueryResults factQuery(VCubeID vCubeId, Selector[] selectors,
        FactQueryOptions options, SecurityContext sec) {
        // The fact query always runs under the caller's context; its options are not passed
        // through resolve.
        return FactQueryManager.getInstance().factQuery(
            vCubeId, selectors, options, sec
        );
    }

    /**
     * Eliminate cells.
     * <p>
     * Runs the elimination rules of the virtual cube, as the super user when
     * run-as is enabled and requested by the query options.
     * 
     * @param vCubeId
     *                the identifier of the virtual cube.
     * @param query
     *                the query.
     * @param sec
     *                the security context
     * @return the result set.
     */
    public ElimRuleResultSet elimQuery(VCubeID vCubeId, ElimQueryOptions query,
        SecurityContext sec) {
        // Reassigning the parameter means the elimination runs as the super user when run-as
        // applies, not as the caller.
        sec = resolve(sec, query);
        return FactQueryManager.getInstance().elimQuery(vCubeId, query, sec);
    }
}
