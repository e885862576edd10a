/*
 * Runs a demand-planning query with the axes, options and parameters copied from another
 * QueryRequest. It returns the query's QueryResult, after attaching statistics and missing
 * exchange rates to the solution vector when the options ask for them.
 */
package com.ralnoro.solutions.odcs.processor;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.query.DemandPlanningQuery;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.util.LoggerConfigurator;

public class DemandPlanningQueryRequest extends QueryRequest {
	private static final long serialVersionUID = 1L;

	public DemandPlanningQueryRequest(QueryRequest request) {
		super(request.indexAxes, request.options, request.parameters);
	}

	@Override
	public Object execute(ProcessorData data) {
		// Request logging is set from the options before the query is built and run.
		LoggerConfigurator.configureRequestLogging(options.getLogRequest());
		QueryRuntime runtime = ((QueryData) data).getRuntime();
		DemandPlanningQuery query = new DemandPlanningQuery(indexAxes,
				runtime, options, parameters);
		query.execute();

		QueryResult result = query.getQueryResult();

		// stats
		MDVector mdv = result.getSolution();
		// The solution vector is changed in place, so the returned result carries the extra
		// values.
		if (options.isStatsIncluded()) {
			mdv.addStatValues(query.getQueryStats().getValues());
		}
		if (options.isReturnMissingXrates()) {
			mdv.addMissingXRates(query.getMissingXrates());
		}

		return result;
	}
}
