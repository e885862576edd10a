/*
 * Base for fact queries that need the cube's FM metadata: it hands its arguments to the parent
 * constructor, then keeps the runtime's CubeFMInfo for subclasses.
 */
package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.query.AbstractFactQuery;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;

public abstract class AbstractFMFactQuery extends AbstractFactQuery {

    protected final CubeFMInfo fmInfo;

    protected AbstractFMFactQuery(QueryRuntime queryRuntime, Axis[] axes, FactQueryOptions options, QueryParameters queryParameters) {
        super(queryRuntime, axes, options, queryParameters);
        // Read once here, so the query keeps this instance for its whole life.
        fmInfo = queryRuntime.getFMInfo();
    }

}
