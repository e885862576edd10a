/*
 * Base request for queries that return an MDVector. The constructor stores the axes, selectors,
 * options and parameters, and blanks the request-log setting when request logging is disabled
 * globally. execute configures request logging, builds a query through the overridable getQuery
 * and runs it. It then appends statistics and missing exchange rates according to the options.
 */
package com.ralnoro.solutions.odcs.processor;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.Query;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.QueryUtil;
import com.ralnoro.solutions.odcs.util.LoggerConfigurator;

public class QueryRequest
        extends ProcessorRequest {

    protected final IndexAxis[] indexAxes;
    protected final Selector[] selectors;
    protected final QueryOptions options;
    protected final QueryParameters parameters;

    public QueryRequest(IndexAxis[] indexAxes,
                        Selector selectors[],
                        QueryOptions options,
                        QueryParameters parameters) {
        this.indexAxes = indexAxes;
        this.selectors = selectors;

        this.options = options;
        this.parameters = parameters;

        // With the log request cleared, wantsRequestLog returns false, so QueryProcessor.execute
        // may skip creating a logger context.
        if (options != null && !ODCSConfig.QUERY_LOG_REQUEST_ENABLED) {
            options.setLogRequest(null);
        }
    }

    /**
     * True only for non-null options that carry a non-empty log-request setting.
     */
    public boolean wantsRequestLog() {
        if (options == null) {
            return false;
        }
        String config = options.getLogRequest();
        return config != null && config.length() > 0;
    }

    public Object execute(ProcessorData data) {
        LoggerConfigurator.configureRequestLogging(options.getLogRequest());

        QueryRuntime runtime = ((QueryData) data).getRuntime();

        // The query receives either the supplied index axes or axes converted from the selectors,
        // never both. Conversion happens only when indexAxes is null.
        Axis[] axes = indexAxes == null ? QueryUtil.convertAxes(selectors, runtime.getQueryCube()) : null;

        Query query = getQuery(indexAxes, runtime, axes);

        query.execute();
        MDVector mdv = query.getClientResult();
        if (options.isStatsIncluded()) {
            mdv.addStatValues(query.getQueryStats().getValues());
        }
        if (options.isReturnMissingXrates()) {
            mdv.addMissingXRates(query.getMissingXrates());
        }
        return mdv;
    }

    /**
     * Subclasses override this to change the query class while reusing the rest of execute.
     */
    protected Query getQuery(IndexAxis[] idxAxes, QueryRuntime runtime, Axis[] axes) {
        return new Query(idxAxes, runtime, axes, options, parameters);
    }

    public QueryParameters getParameters() {
        return parameters;
    }

    public Selector[] getSelectors() {
        return selectors;
    }

    public IndexAxis[] getIndexAxes() {
        return indexAxes;
    }
}
