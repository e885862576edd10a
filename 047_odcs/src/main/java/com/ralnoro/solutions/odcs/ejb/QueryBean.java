/*
 * Exposes query entry points that pass straight through to MDXManager for MDX queries and to
 * FactQueryManager for fact, elimination and existence queries. The four MDX variants differ only
 * in how the query is given: a virtual cube with selectors, an MDX cube with axes and slicer, the
 * same plus excluded tuples, or a query string. Each MDX variant passes true as the final argument
 * and logs its elapsed time at debug level. The transaction timeout here is 6000 seconds, ten
 * times that of the other services.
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
import com.ralnoro.solutions.odcs.client.query.MDXTuple;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.dispatcher.FactQueryManager;
import com.ralnoro.solutions.odcs.dispatcher.MDXManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.QueryInterface;
import com.ralnoro.solutions.security.client.SuperUserUtility;

import org.apache.log4j.Logger;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Scope("singleton")
@Service("odcs.queryService")
@Transactional(propagation=Propagation.REQUIRED, timeout=6000, rollbackFor=Exception.class)
public class QueryBean extends ODCSBaseBean implements QueryInterface {

	private static final long serialVersionUID = 1L;
	final static Logger logger = Logger.getLogger(QueryBean.class);

	@Override
	public QueryResult query(VCubeID vCubeId, Selector[] origSelectors,
			QueryOptions options) {
		// Timing covers only the MDXManager call; the elapsed time and message are computed only
		// when debug logging is on.
		long start = System.currentTimeMillis();
		QueryResult result = MDXManager.getInstance().query(vCubeId, origSelectors, options, true);
		if (logger.isDebugEnabled()) {
			long elapsed = System.currentTimeMillis()-start;
			logger.debug("query bean time: " + elapsed + " msecs");
		}
		return result;
	}
	
    public QueryResult query(MDXCube mdxCube, MDXAxis[] mdxAxes, MDXSlicer mdxSlicer, QueryOptions options) {
		long start = System.currentTimeMillis();
		QueryResult result = MDXManager.getInstance().query(mdxCube, mdxAxes, mdxSlicer, options, true);
		if (logger.isDebugEnabled()) {
			long elapsed = System.currentTimeMillis()-start;
			logger.debug("query bean time: " + elapsed + " msecs");
		}
		return result;
    }

    public QueryResult query(MDXCube mdxCube, MDXAxis[] mdxAxes, MDXSlicer mdxSlicer, MDXTuple[][] exclude, QueryOptions options) {
		long start = System.currentTimeMillis();
		// The exclude array of tuple arrays is passed through unchanged.
		QueryResult result = MDXManager.getInstance().query(mdxCube, mdxAxes, mdxSlicer, exclude, options, true);
		if (logger.isDebugEnabled()) {
			long elapsed = System.currentTimeMillis()-start;
			logger.debug("query bean time: " + elapsed + " msecs");
		}
		return result;
    }

	@Override
	public QueryResult query(String mdxQuery, QueryOptions options) {
		long start = System.currentTimeMillis();
		QueryResult result = MDXManager.getInstance().query(mdxQuery, options, true);
		if (logger.isDebugEnabled()) {
			long elapsed = System.currentTimeMillis()-start;
			logger.debug("query bean time: " + elapsed + " msecs");
		}
		return result;
	}

	public FactQueryResults factQuery(VCubeID vCubeId,
			Selector[] selectors, FactQueryOptions options) {
		// Fact, elimination and existence queries are not timed or logged, unlike the MDX
		// variants.
		return FactQueryManager.getInstance().factQuery(vCubeId, selectors, options);
	}
	
	/**
	 * Runs the elimination query as the super user when run-as is enabled
	 * and requested by the options.
	 */
	public ElimRuleResultSet elimQuery(VCubeID vCubeId, ElimQueryOptions opts) {
        SuperUserUtility superUserUtil = null;
        // Both the global ODCSConfig.RUNAS_ENABLED flag and the per-request option must be set;
        // because of short-circuiting, opts is read only when the global flag is on.
        if( ODCSConfig.RUNAS_ENABLED && opts.isRunAsSuperUserEnabled() ) {
            superUserUtil = new SuperUserUtility();
        }
        // setSuper runs inside the try, so the finally block calls unSetSuper on every exit,
        // including when elimQuery or setSuper throws, and elevated rights never outlast the call.
        try {
            if( superUserUtil != null ) {
                superUserUtil.setSuper();
            }
            return FactQueryManager.getInstance().elimQuery(vCubeId, opts);            
        }
        finally {
            if( superUserUtil != null ) {
                superUserUtil.unSetSuper();
            }
        }
	}

	public boolean existsQuery(VCubeID vCubeId, Selector[] selectors,
			FactQueryOptions options) {
		return FactQueryManager.getInstance().existsQuery(vCubeId, selectors, options);
	}

}
