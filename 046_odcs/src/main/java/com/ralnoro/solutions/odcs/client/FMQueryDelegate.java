package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
* Provides a mapping class to wrap the FMQuery interface
*/
public final class FMQueryDelegate extends QueryDelegate
{

    /**
     * The no-argument form leaves the inherited security context null; the overloads taking an
     * explicit SecurityContext do not depend on it.
     */
    public FMQueryDelegate(){this(null);}
	public FMQueryDelegate(SecurityContext sec)
	{
		super(sec);
	}


	/**
	 * Executes a VCube query
	 * @param vCubeId ID of VCube
	 * @param selectors Array of objects to select from
	 * @param options Options for query
	 * @return QueryResult Results of query
	 */
	@Override
	public QueryResult query(VCubeID vCubeId, Selector[] selectors, QueryOptions options, SecurityContext sec)
	{
		// A null options object is replaced so the query type can always be stamped before
		// delegating.
		if(options == null)
		{
			options = new QueryOptions();
		}
		// Forces query type 1 on every query routed through this delegate, overwriting any value
		// the caller set; a caller-supplied options object is modified in place.
		options.setQueryType(QueryOptions.QUERY_TYPE_FINANCE);
		return super.query(vCubeId, selectors, options, sec);
	}

	/**
	 * Executes the specified query (using an MDX query).
	 * @param mdxCube Evaluation context of query
	 * @param mdxAxes (up to 2) Array of objects to select from
	 * @param mdxSlicer Object that defines any multidimensional context
	 * @return QueryResult Results of query
	 */
	@Override
	public QueryResult query(MDXCube mdxCube,  MDXAxis[] mdxAxes,  MDXSlicer mdxSlicer,  QueryOptions options, SecurityContext sec)
	{
		if(options == null)
		{
			options = new QueryOptions();
		}
		options.setQueryType(QueryOptions.QUERY_TYPE_FINANCE);
		return super.query(mdxCube, mdxAxes, mdxSlicer, options, sec);
	}

	/**
	 * Executes the specified query (using an MDX query).
	 * @param mdxQuery MDX query
	 * @return QueryResult Results of query
	 */
	@Override
	public QueryResult query(String mdxQuery, QueryOptions options, SecurityContext sec)
	{
		if(options == null)
		{
			options = new QueryOptions();
		}
		options.setQueryType(QueryOptions.QUERY_TYPE_FINANCE);
		return super.query(mdxQuery, options, sec);
	}

	/**
	 * Executes a VCube query and requests fact transaction dates and users
	 * @param vcubeId ID of VCube
	 * @param selectors Array of objects to select from
	 * @param options Options for query
	 * @return FactQueryResults Results of query including transaction dates and users
	 */
	@Override
	public FactQueryResults factQuery(VCubeID vcubeId, Selector[] selectors, FactQueryOptions options)
	{
		// Uses the security context captured at construction, which may be null.
		return factQuery(vcubeId, selectors, options, security);
	}
	@Override
	public FactQueryResults factQuery(VCubeID vcubeId, Selector[] selectors, FactQueryOptions options, SecurityContext sec)
	{
		// Unlike the other overrides there is no null check here, so null options cause a
		// NullPointerException.
		options.setQueryType(QueryOptions.QUERY_TYPE_FINANCE);
		return super.factQuery(vcubeId, selectors, options, sec);
	}

	/**
	 * Elimination query: Determines all eliminated partners of the object passed, based on ownership percentages.
	 * @param vcubeId ID of VCube
	 * @param query Elim query members
	 * @return ElimRuleResultSet Results of eliminations
	 */
	public ElimRuleResultSet elimQuery(VCubeID vcubeId, ElimQueryOptions query)
	{
		return elimQuery(vcubeId, query, security);
	}

	public ElimRuleResultSet elimQuery(VCubeID vcubeId, ElimQueryOptions options, SecurityContext sec)
	{
		if (options == null)
		{
			options = new ElimQueryOptions();
		}
        // Elimination queries are stamped with the same query type 1 as the other queries in this
        // delegate.
        options.setQueryType(QueryOptions.QUERY_TYPE_FINANCE);
		try
		{
			// The elimination query goes straight to the service from getEJB rather than through a
			// superclass query method.
			return getEJB().elimQuery(vcubeId, options, sec);
		}
		catch (RemoteException x)
		{
			throw new ODCSRuntimeException(x);
		}
	}

}
