/*
 * Narrows the general query delegate to financial management cubes by setting query type 1 on the
 * options before each call goes to the superclass, or to the inherited bean for elimination
 * queries. The options object is changed in place, so a caller that reuses one instance finds its
 * query type left at 1 afterwards.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;

/**
 * Query support for financial management cubes.
 */
public class FMQueryDelegate extends QueryDelegate
{
    @SuppressWarnings({"RedundantArrayCreation"})
    public QueryResult query(com.ralnoro.solutions.odcs.client.model.VCubeID vCubeId, Selector[] selectors, QueryOptions options)
    {
        // A null options argument is replaced with a fresh QueryOptions so that the query type can
        // still be set.
        if (options == null)
            options = new QueryOptions();
        options.setQueryType(1);
        return super.query(vCubeId, selectors, options);
    }

    @SuppressWarnings({"RedundantArrayCreation"})
    public QueryResult query(MDXCube mdxCube, MDXAxis[] mdxAxes, MDXSlicer mdxSlicer, QueryOptions options)
    {
        if (options == null)
            options = new QueryOptions();
        options.setQueryType(1);
        return super.query(mdxCube, mdxAxes, mdxSlicer, options);
    }

    public QueryResult query(String mdxQuery, QueryOptions options)
    {
        if (options == null)
            options = new QueryOptions();
        options.setQueryType(1);
        return super.query(mdxQuery, options);
    }

    @SuppressWarnings("RedundantArrayCreation")
    public FactQueryResults factQuery(com.ralnoro.solutions.odcs.client.model.VCubeID vcubeId, Selector[] selectors, FactQueryOptions options)
    {
        // There is no null replacement here, so options must not be null or setQueryType throws a
        // NullPointerException.
        options.setQueryType(1);
        return super.factQuery(vcubeId, selectors, options);
    }

    public ElimRuleResultSet elimQuery(VCubeID vcubeId, ElimQueryOptions options)
    {
        if (options == null)
            options = new ElimQueryOptions();
        options.setQueryType(1);
        return getBean().elimQuery(vcubeId, options);
    }
}
