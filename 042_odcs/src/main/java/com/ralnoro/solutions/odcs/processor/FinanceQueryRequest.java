/*
 * A QueryRequest whose only change is the query it builds. getQuery returns an FMQuery, so the
 * inherited execute runs a finance query and returns its client result, with the same statistics
 * and missing-rate handling.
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

public class FinanceQueryRequest extends QueryRequest {

    public FinanceQueryRequest(IndexAxis[] indexAxes,
                               Selector selectors[],
                               QueryOptions options,
                               QueryParameters parameters) {
        super(indexAxes, selectors, options, parameters);
    }


    /**
     * Overrides the factory that the inherited execute calls. axes is null here whenever index
     * axes were supplied.
     */
    public Query getQuery(IndexAxis[] idxAxes, QueryRuntime runtime, Axis[] axes) {       
        return new FMQuery(idxAxes, runtime, axes, options, parameters);
    }

}
