/*
 * Finance request that hands its constructor arguments to QueryRequest and, when asked for a
 * query, wraps the caller's index axes, runtime and axes in a new FMQuery.
 */
package com.ralnoro.solutions.odcs.processor;

import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.Query;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.fm.FMQuery;

/**
 * Provides the implementation of Finance query, which runs the request through an FMQuery.
 * 
 */
public class FinanceQueryRequest extends QueryRequest
{
    public FinanceQueryRequest(IndexAxis[] indexAxes, Selector[] selectors, QueryOptions options,
        QueryParameters parameters)
    {
        super(indexAxes, selectors, options, parameters);
    }

    /**
     * Constructs and passes the request to the FMQuery.
     */
    public Query getQuery(IndexAxis[] indexAxes, QueryRuntime runtime, Axis[] axes)
    {
        // Each call builds a fresh FMQuery from this method's index axes, not the constructor's.
        // Options and parameters come from inherited fields.
        return new FMQuery(indexAxes, runtime, axes, options, parameters);
    }

}
