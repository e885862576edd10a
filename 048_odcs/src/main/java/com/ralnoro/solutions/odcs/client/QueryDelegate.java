package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.QueryInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;

/**
 * Cube query delegate.
 * 
 */
public class QueryDelegate extends ODCSBaseDelegate {

	/**
	 * Cached remote handle, filled on first use by getBean.
	 */
	private QueryInterfaceRemote manager;

	/**
	 * @param vcubeId
	 * @param selectors
	 * @param options
	 * @return A <code>QueryResult</code> object.
	 */
	public QueryResult query(
		VCubeID vcubeId,
		Selector[] selectors,
		QueryOptions options
	) {
		// Each query method passes its arguments on unchanged and returns the remote result. This
		// class does no checking of its own.
		return getBean().query(vcubeId, selectors, options);
	}

	/**
	 * @param mdxCube
	 * @param mdxAxes
	 * @param mdxSlicer
	 * @param options
	 * @return <code>QueryResult</code> object
	 */
	public QueryResult query(MDXCube mdxCube, MDXAxis[] mdxAxes, MDXSlicer mdxSlicer, QueryOptions options) {
		return getBean().query(mdxCube, mdxAxes, mdxSlicer, options);
	}

	/**
	 * @param mdxQuery
	 * @param options
	 * @return <code>QueryResult</code> object
	 */
	public QueryResult query(String mdxQuery, QueryOptions options) {
		return getBean().query(mdxQuery, options);
	}

	/**
	 * @param vcubeId
	 * @param selectors
	 * @param options
	 * @return <code>FactQueryResults</code>
	 */
	public FactQueryResults factQuery(
		VCubeID vcubeId,
		Selector[] selectors,
		FactQueryOptions options
	) {
		return getBean().factQuery(vcubeId, selectors, options);
	}

	protected QueryInterfaceRemote getBean() {
		// The cached handle is passed in and the result stored back, so one service lookup by this
		// name is shared across later calls.
		return manager = (QueryInterfaceRemote) getBean(manager, "odcs.queryHttpService");
	}

}
