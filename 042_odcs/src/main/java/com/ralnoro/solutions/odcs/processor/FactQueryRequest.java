/*
 * Runs a fact query on a query processor and returns its raw results. The constructor stores the
 * index axes, selectors, options and parameters. When the options call for ids to be filled in the
 * query, it also pins the request to a processor id. execute turns the selectors into axes against
 * the runtime's query cube and picks a query class from the runtime type of the options. It then
 * runs that query and hands back its results, with statistics appended when the options ask for
 * them.
 */
package com.ralnoro.solutions.odcs.processor;

import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryStatValues;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.InterCompFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MatchingFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.NonLeafFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.query.AbstractFactQuery;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.FactQueryResponse;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.MatchingFactQuery;
import com.ralnoro.solutions.odcs.query.NonLeafFactQuery;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.QueryUtil;
import com.ralnoro.solutions.odcs.query.fm.InterCompFactQuery;

import org.apache.log4j.Logger;

public final class FactQueryRequest
        extends ProcessorRequest {


    protected final IndexAxis[] indexAxes;
    protected final Selector[] selectors;
    protected final FactQueryOptions options;
    protected final QueryParameters parameters;

    private static final Logger logger = Logger.getLogger(FactQueryRequest.class);

    public FactQueryRequest(IndexAxis[] indexAxes,
                            Selector selectors[],
                            FactQueryOptions options,
                            QueryParameters parameters) {
        this.indexAxes = indexAxes;
        this.selectors = selectors;
        this.options = options;
        this.parameters = parameters;

         // Pinning only happens for options where MatchingFactQuery.fillIdsInQuery is true. The
         // inherited LOCAL_HOST_QP value of -1 means no local processor is known, so processor id
         // 0 is used instead, which the warning calls the internal QP.
         if (MatchingFactQuery.fillIdsInQuery(options)) {
            if (LOCAL_HOST_QP != -1) {
                setQueryProcessorId(LOCAL_HOST_QP);
            } else {
                logger.warn("No Query Processor available on local host, defaulting to internal QP.  Please start a local QP to improve performance.");
                setQueryProcessorId(0);
            }
        }

    }


    public Object execute(ProcessorData data) {
        QueryRuntime runtime = ((QueryData) data).getRuntime();

        // Unlike QueryRequest, selectors are always converted here, even when index axes were
        // supplied. Non-additive members are kept or dropped according to the options.
        Axis[] axes = QueryUtil.convertAxes(selectors, runtime.getQueryCube(), options.isIncludeNonAdditiveMembers());

        // An options type that getQuery does not recognise throws ODCSRuntimeException here,
        // before anything is executed.
        AbstractFactQuery factQuery = getQuery(indexAxes, runtime, axes);

        factQuery.execute();

        Object results = factQuery.getResults();

        if (options.isStatsIncluded()) {
            QueryStatValues statVals = factQuery.getQueryStats().getValues();

            // Query classes can return either a FactQueryResponse or a FactQueryResults.
            // Statistics are appended to whichever one came back.
            if (results instanceof FactQueryResponse) {
                FactQueryResponse fqr = (FactQueryResponse) results;
               
                fqr.addStatValues(statVals);
            } else {
                ((FactQueryResults) results).addStatValues(statVals);
            }
        }
        return results;
    }

    /**
     * The instanceof checks run in the order NonLeaf, Matching, InterComp. If an options object is
     * an instance of more than one of these, the first match decides the query class.
     */
    private AbstractFactQuery getQuery(IndexAxis[] idxAxes, QueryRuntime runtime, Axis[] axes) {
        if (options instanceof NonLeafFactQueryOptions) {
            return new NonLeafFactQuery(idxAxes, runtime, axes, options, parameters);
        } else if (options instanceof MatchingFactQueryOptions) {
            return new MatchingFactQuery(idxAxes, runtime, axes, options, parameters);
        }else if(options instanceof InterCompFactQueryOptions) {
            return new InterCompFactQuery(idxAxes, runtime, axes, options, parameters);
        } else {
            throw new ODCSRuntimeException("Unknown fact query type");
        }
    }

}
