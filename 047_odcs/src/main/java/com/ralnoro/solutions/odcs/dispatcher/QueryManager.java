/*
 * Runs multidimensional queries described by index axes. If an axis is empty or wholly ignored, or
 * every member is excluded, it returns a filled result without querying. Relevant-fact queries go
 * to the processor as one request. Other queries first try a result cache kept per VCubeID, then
 * split on one dimension into one request per distinct member, dispatch all requests in one call,
 * and stitch the partial vectors back together by tuple position. Optional cell validation re-runs
 * each cell as its own query and compares the values.
 */
package com.ralnoro.solutions.odcs.dispatcher;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.QueryStatValues;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.util.QueryResultsChecker;
import com.ralnoro.solutions.odcs.client.util.SimplePermuter;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.processor.DemandPlanningQueryRequest;
import com.ralnoro.solutions.odcs.processor.ProcessorLog;
import com.ralnoro.solutions.odcs.processor.ProcessorResponse;
import com.ralnoro.solutions.odcs.processor.QueryData;
import com.ralnoro.solutions.odcs.processor.QueryRequest;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.IndexAxisFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryId;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.QueryStats;
import com.ralnoro.solutions.odcs.query.ResultCache;
import com.ralnoro.solutions.services.locator.SolutionsSecurityContextLocator;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public final class QueryManager
{
	private static final QueryManager singleton = new QueryManager();
	private static final Logger logger = Logger.getLogger(QueryManager.class);

	public static QueryManager getInstance()
	{
		return singleton;
	}

	/**
	 * One ResultCache per VCubeID, created lazily; every access goes through getResultCache, which
	 * locks this map.
	 */
	private final Map<VCubeID, ResultCache> resultCaches = new HashMap<VCubeID, ResultCache>();

	private QueryManager()
	{
	}

	/**
	 * Public entry point. An empty or wholly ignored axis returns the client shape filled with 0
	 * or the ignored-tuple NaN, as the option says. Excluding every member returns zeros.
	 * Otherwise the executed result is returned, after a cell-by-cell check when that option is
	 * on.
	 */
	public QueryResult query(IndexAxis[] indexAxes, QueryData data,
			QueryOptions options, boolean secure)
	{
		// users with the admin role bypass the security checks
		if (SolutionsSecurityContextLocator.isSolutionRoleAdminUser()) {
			secure = false;
		}
		if (logger.isDebugEnabled())
		{
			logger.debug("IndexAxes:" + ArrayUtil.toString(indexAxes, "\n\t"));
		}

		// check for empty or ignored axes
		for (int i = 0; i < indexAxes.length; i++)
		{
			// One such axis is enough to skip the query; the result still has the client shape
			// built from all axes.
			if (indexAxes[i].getLength() == 0
					|| indexAxes[i].isIgnoreEntireAxis())
			{
				return createClientResult(indexAxes,
						options.isZeroForIgnoredEnabled() ? 0
								: NaNConstants.IGNORED_TUPLE_NAN);
			}
		}

		// if all members in all axes are excluded, just return 0s
		if (!Canonicalizer.hasNonExcludedMembs(indexAxes))
		{
			if (logger.isInfoEnabled())
			{
				logger.info("All members in axis excluded, returning 0s");
			}
			return createClientResult(indexAxes, 0);
		}

		// start stays 0 when debug is off, and that is what turns off the timing log below.
		long start = 0;
		if (logger.isDebugEnabled())
		{
			start = System.currentTimeMillis();
		}

		QueryResult result = executeQuery(indexAxes, data, options, secure);

		if (start != 0)
		{
			long total = System.currentTimeMillis() - start;
			logger.debug("executed standard query in " + total + " ms");
		}

		// Validation needs the finished result to compare against, and it throws on mismatch, so
		// the caller then gets an exception instead of the result.
		if (options.isCellValidationEnabled())
		{
			runSingleCellValidation(indexAxes, result, data, options, secure);
		}
		return result;
	}

	/**
	 * Relevant-fact queries return straight after dispatch, with no cache and no split. Otherwise
	 * the order is: cache lookup, split, dispatch, join, cache write, secure. The cache is written
	 * before the secure step runs, and a cache hit is secured on read, so cached entries are
	 * shared whatever the secure flag is.
	 */
	private QueryResult executeQuery(IndexAxis[] indexAxes, QueryData data,
			QueryOptions options, boolean secure)
	{
		QueryRuntime queryRuntime = data.getRuntime();
		// Both branches measure total query time from this moment.
		long startTime = System.currentTimeMillis();

		// if this is a relevant fact query, we dispatch straight away and ignore anything else
		if (options.isRelevantFactQuery())
		{
			DemandPlanningQueryRequest queryRequest = new DemandPlanningQueryRequest(
					createQueryRequest(indexAxes, data, options));
			ProcessorResponse[] results = Dispatcher.query(data,
					new QueryRequest[] { queryRequest });
			StringBuffer log = new StringBuffer(1000);
			// Processor failures are rethrown by handleResponse, so result is only reached on
			// success.
			QueryResult result = (QueryResult) handleResponse(results[0], log);
			// an empty solution needs no securing or further processing
			if (result.getSolution().size() != 0)
			{
				// secure against the axes rebuilt from the returned MDX query
				if (secure)
				{
					IndexAxis[] modifiedIdxAxes = IndexAxisFactory.getAxes(
							result.getMdxQuery(), queryRuntime.getQueryCube());
					Canonicalizer.secure(result.getSolution(),
							queryRuntime.getQueryCube(), modifiedIdxAxes);
				}
				// Total time is set only for a non-empty solution; an empty one is returned as the
				// processor sent it.
				result.getSolution().setTotalQueryTime(
						System.currentTimeMillis() - startTime);

				if (log.length() > 0)
					result.setLog(log.toString());

			}

			return result;
		}

		// cache queries if they are of the correct type
		boolean useQueryCache = ODCSConfig.USE_QUERY_CACHE
				&& options.isUseResultCache()
				&& options.getQueryType() == QueryOptions.QUERY_TYPE_FINANCE
				&& !options.isProvisionalFormulasEnabled()
				&& options.getAdditionalFacts() == null;

		// The cache is used only when all five conditions above hold: the global switch, the
		// per-query option, the finance query type, provisional formulas off and no additional
		// facts.
		if (useQueryCache)
		{
			QueryStats queryStats = null;
			// Stats exist only when the caller asked for them. On a cache miss this object is
			// dropped, and its read timing goes with it.
			if (options.isStatsIncluded()) {
				queryStats = new QueryStats(QueryId.getNext());
				queryStats.start("CellCache Read");
			}
			// Null on a miss, and also whenever the cache for this VCubeID is empty.
			MDVector cachedResults = loadFromResultCache(queryRuntime, indexAxes,
					options);
			if (queryStats != null) {
				queryStats.end("CellCache Read");
			}

			// return if we got a cached version of this query
			if (cachedResults != null)
			{
				if (secure)
					Canonicalizer.secure(cachedResults, queryRuntime
							.getQueryCube(), indexAxes);
				if (queryStats != null) {
					cachedResults.addStatValues(queryStats.getValues());
				}
				return new QueryResult(cachedResults);
			}
		}
		// splitQuery may already hold filled results for split parts whose axes are wholly
		// ignored. Only the remaining requests are dispatched, so queryMDVectors can be shorter
		// than the number of splits.
		QuerySplitter splitter = splitQuery(indexAxes, data, options);
		QueryRequest[] queryRequests = splitter.getRequestsToDispatch();
		MDVector[] queryMDVectors = new MDVector[queryRequests.length];
		StringBuffer log = new StringBuffer(1000);

		// run the query against the query processor
		dispatch(queryRequests, queryMDVectors, data, log);

		// joinQuery places the dispatched vectors into the unfilled split slots in order, then
		// merges them into the original shape.
		MDVector finalResults = joinQuery(splitter, queryMDVectors, indexAxes,
				options);

		if (useQueryCache)
		{
			// The write timing goes into the first stat entry, so it is recorded only when at
			// least one entry exists.
			boolean writeStats = options.isStatsIncluded() &&
				finalResults.getStatValues() != null
				&& finalResults.getStatValues().size() > 0;

			if (writeStats) {
				// add stats about cache write
				finalResults.getStatValues(0).start("CellCache Write");
			}
			// write the results that were executed against the query processor into the cache
			writeToResultCache(queryRuntime, indexAxes, finalResults);
			if (writeStats) {
				finalResults.getStatValues(0).end("CellCache Write");
			}
		}

		if (secure)
			Canonicalizer.secure(finalResults, queryRuntime.getQueryCube(),
					indexAxes);

		finalResults.setTotalQueryTime(System.currentTimeMillis() - startTime);

		QueryResult result = new QueryResult(finalResults);
		if (log.length() > 0)
			result.setLog(log.toString());

		return result;
	}

	/**
	 * All requests reach the processor in a single call. Response i is taken as the result of
	 * request i. The first failed response throws before later ones are read.
	 */
	private void dispatch(QueryRequest[] queryRequests, MDVector[] queryMDVectors,
			QueryData data, StringBuffer log)
	{
		// run the query against the query processor
		ProcessorResponse[] resultArray = Dispatcher.query(data, queryRequests);
		for (int i = 0; i < queryMDVectors.length; i++)
		{
			queryMDVectors[i] = (MDVector) handleResponse(resultArray[i], log);
		}
	}

	/**
	 * The execution log is logged by itself, while the request log is handed the caller's buffer.
	 * A RuntimeException is rethrown as is; any other Throwable, including an Error, is wrapped in
	 * ODCSRuntimeException. Either way it is logged first.
	 */
	private Object handleResponse(ProcessorResponse pr, StringBuffer log)
	{
		// log response
		ProcessorLog processorLog = pr.getExecutionLog();
		if (processorLog != null)
			processorLog.log();

		// log request
		processorLog = pr.getRequestLog();
		if (processorLog != null)
			processorLog.log(log);

		// return result or throw exception
		Throwable exception = pr.getThrowable();
		if (exception == null)
			return pr.getResult();

		if (logger.isEnabledFor(Level.ERROR))
			logger.error(exception.getMessage(), exception);

		if (exception instanceof RuntimeException)
			throw (RuntimeException) exception;

		throw new ODCSRuntimeException(exception);
	}

	/**
	 * Re-executes each cell of the result as its own one-cell query. The values, and the cell
	 * types when requested, go into a vector of the same cardinalities, and the checker compares
	 * them with the full result to a tolerance of 1e-10; any mismatch is logged and thrown. The
	 * cost is one query per cell, so axes of lengths 3 and 4 give 12 executeQuery calls.
	 */
	private void runSingleCellValidation(IndexAxis[] indexAxes,
			QueryResult result, QueryData data, QueryOptions options,
			boolean secure)
	{
		// FIXME - Need to iterate over each axis and work out which formulas
		// will be applied to each cell. If any one of these are user defined,
		// then there is no way of validating the accross the board so just skip
		// this validation.
		if (options.isProvisionalFormulasEnabled())
		{
			// do nothing, because we cant validate that this works anyway
			return;
		}

		MDVector bigSolution = result.getSolution();
		long start = 0;
		if (logger.isDebugEnabled())
		{
			logger.debug("Starting validation of " + bigSolution.size()
					+ " individual cells in solution...");
			start = System.currentTimeMillis();
		}

		// create a single cell vector so that it will normalize in the same way
		// as the bigSolution Vector
		MDVector singleCellVector = new MDVector(bigSolution.getDimCardinalities());
		// One type character per cell, stored at the same flat index as the value.
		char[] cellTypeCheck = (options.isReturnCellTypes()) ? new char[singleCellVector.size()] : null;

		// iterate over bigSolution
		int[] permutations = new int[indexAxes.length];
		// FIXME - size could exceed MAX_INT
		int size = 1;
		for (int i = 0; i < indexAxes.length; i++)
		{
			permutations[i] = indexAxes[i].getLength();
			size *= permutations[i];
		}
		IndexAxis[] singleCellAxes = new IndexAxis[indexAxes.length];
		// Each step gives one tuple index per axis in permutation, covering every combination of
		// tuple positions.
		SimplePermuter permuter = new SimplePermuter(permutations);
		while (permuter.next())
		{
			// build up an indexAxis
			// If any axis is marked as "ignore entire tuple", then the whole
			// vector is ignored
			boolean ignoreEntireQuery = false;
			for (int i = 0; i < permuter.permutation.length; i++)
			{
				IndexAxis axis = indexAxes[i];
				// The single-cell axis holds one tuple: each dimension gets a one-element member
				// array with that tuple's member. The ordinal, cube dimensions and excluded
				// members are kept from the original axis.
				int[][] mbrIdxs = new int[axis.getDimensionality()][];
				for (int j = 0; j < axis.getDimensionality(); j++)
				{
					int memberIdx = axis.getMemberIdx(j, permuter.permutation[i]);
					mbrIdxs[j] = new int[] { memberIdx };
				}
				singleCellAxes[i] = new IndexAxis(axis.getMDXAxisOrdinal(), axis.getCubeDimIdxs(), mbrIdxs,
						axis.getExcludedMemberIdxs());
				if (singleCellAxes[i].isIgnoreEntireAxis())
				{
					ignoreEntireQuery = true;
				}
			}

			// execute calculation
			QueryResult cellResult = null;
			if (ignoreEntireQuery)
			{
				// The same fill rule that query applies to an ignored axis.
				double fillValue = options.isZeroForIgnoredEnabled() ? 0.0 : NaNConstants.IGNORED_TUPLE_NAN;
				cellResult = createClientResult(singleCellAxes, fillValue);
			}
			else
			{
				// This calls executeQuery, not query, so a cell query never starts validation
				// again, and the empty-axis and all-excluded shortcuts are not applied.
				cellResult = executeQuery(singleCellAxes, data, options, secure);
			}
			assert (cellResult.getSolution().size() == 1);
			// store the single cell value at the matching position
			int index = singleCellVector.normalize(permuter.permutation);
			singleCellVector.set(index, cellResult.getSolution().get(0));
			if (cellTypeCheck != null)
			{
				assert(cellResult.getSolution().getCellTypes().length() == 1);
				cellTypeCheck[index] = cellResult.getSolution().getCellType(0);
			}
		}

		QueryResultsChecker checker = new QueryResultsChecker(singleCellVector, 1.E-10);
		checker.checkValues(bigSolution.toArray());
		if (cellTypeCheck != null)
		{
			// The checker was built on singleCellVector, so the expected types have to be set on
			// it before checkCellTypes runs.
			singleCellVector.setCellTypes(new String(cellTypeCheck));
			checker.checkCellTypes(bigSolution.getCellTypes());
		}

		if (start != 0)
		{
			long total = System.currentTimeMillis() - start;
			logger.debug("Finished validation of " + bigSolution.size()
					+ " individual cells in " + total + "ms with "
					+ checker.errorCount() + " failures");
		}

		// if checker has any errors, then throw ODCSRuntimeException
		if (checker.errorCount() > 0)
		{
			String message = "Cell validation failed: " + checker.toString();
			logger.error(message);
			throw new ODCSRuntimeException(message);
		}
	}

	/**
	 * Builds an unfilled vector whose cardinalities are the axis lengths, leaving out a trailing
	 * slicer axis. Axes of lengths 3 and 4 plus a slicer give a 3x4 vector of 12 cells.
	 */
	private QueryResult createClientResult(IndexAxis[] axes)
	{
		// leave the slicer axis out of the client result
		int clientLength = axes.length;
		// Only the last axis is tested, so a slicer must come last to be left out.
		if (axes[axes.length - 1].isSlicer())
		{
			clientLength = axes.length - 1;
		}

		int[] cards = new int[clientLength];
		for (int i = 0; i < cards.length; i++)
		{
			cards[i] = axes[i].getLength();
		}
		MDVector mdVector = new MDVector(cards);
		return new QueryResult(mdVector);
	}

	/**
	 * Same shape as the private variant, with every cell set to fillValue.
	 */
	public QueryResult createClientResult(IndexAxis[] axes, double fillValue)
	{
		QueryResult result = createClientResult(axes);
		result.getSolution().fill(fillValue);
		return result;
	}

	/**
	 * Clearing an id that has no cache yet first creates an empty one.
	 */
	public void clearResultCache(VCubeID vCubeId)
	{
		ResultCache cache = getResultCache(vCubeId);
		cache.clear();
	}

	/**
	 * Lookup and creation happen under one lock, so two threads asking for the same id get the
	 * same cache.
	 */
	private ResultCache getResultCache(VCubeID vCubeId)
	{
		synchronized (resultCaches)
		{
			// try to fetch the result cache for the specified id.
			// if it doesn't exist, create one and add it to the map.
			ResultCache cache = resultCaches.get(vCubeId);
			if (cache == null)
			{
				cache = new ResultCache();
				resultCaches.put(vCubeId, cache);
			}
			return cache;
		}
	}

	private MDVector loadFromResultCache(QueryRuntime runtime, IndexAxis[] axes,
			QueryOptions options)
	{
		ResultCache cache = getResultCache(runtime.getVCubeId());
		// An empty cache answers a miss without building a result vector.
		if (cache.size() == 0)
		{
			return null;
		}

		// A fresh vector in client shape is passed to the cache and returned only when get reports
		// true.
		MDVector mdVector = createClientResult(axes).getSolution();
		return cache.get(axes, mdVector, runtime, options) ? mdVector : null;
	}

	private void writeToResultCache(QueryRuntime runtime, IndexAxis[] axes,
			MDVector mdVector)
	{
		ResultCache cache = getResultCache(runtime.getVCubeId());
		if (cache != null)
		{
			// The cache gets the runtime's start time with the entry; the count it returns is only
			// logged.
			int x = cache.put(axes, mdVector, runtime.getStartTime(), runtime);

			if (logger.isDebugEnabled())
			{
				logger.debug("Query cached, added=" + x + ", size="
						+ cache.size());
			}
		}
	}

	/**
	 * First the dispatched vectors fill the null slots of splitter.results in order, while ignored
	 * parts that were filled earlier keep their slots. With a single split, that vector is
	 * returned as is. Otherwise each split's j-th tuple on the split axis is copied to position
	 * tupleIdx of the joined vector, with every other axis copied cell by cell. Stats, missing
	 * XRates and cell types are merged as well.
	 */
	private MDVector joinQuery(QuerySplitter splitter, MDVector[] results,
			IndexAxis[] originalAxes, QueryOptions options)
	{
		// Equal lengths mean nothing was filled earlier, so the array is taken whole.
		if (results.length == splitter.results.length)
			splitter.results = results;
		else
		{
			int x = 0;
			for (int i = 0; i < splitter.results.length; i++)
			{
				if (splitter.results[i] == null)
					splitter.results[i] = results[x++];
			}
		}

		if (splitter.size() == 1)
			return splitter.results[0];

		// create result object
		MDVector joinedResult = createClientResult(originalAxes).getSolution();
		char[] cellTypes = (options.isReturnCellTypes()) ? new char[joinedResult.size()] : null;

		// fill result object
		int[] permutations = joinedResult.getDimCardinalities();
		// The copy is changed below (the split axis is set to 1), so the joined vector's own
		// cardinality array is left alone.
		permutations = permutations.clone();
		int[] cell = new int[originalAxes.length];
		ArrayList<QueryStatValues> statValues = new ArrayList<QueryStatValues>();
		ArrayList missingXRates = new ArrayList();

		for (int i = 0; i < splitter.size(); i++)
		{
			MDVector result = splitter.results[i];
			SplitQuery query = splitter.splits[i];

			if (result.getStatValues() != null
					&& result.getStatValues().size() != 0)
				statValues.addAll(result.getStatValues());

			if (result.getMissingXRates() != null
					&& result.getMissingXRates().size() != 0)
				missingXRates.addAll(result.getMissingXRates());

			IndexIterator iitr = query.tupleIdxs.iterator();

			int j = 0;
			for (int tupleIdx = iitr.next(); tupleIdx >= 0; tupleIdx = iitr
					.next())
			{
				// A cardinality of 1 holds the split axis fixed while the permuter walks all the
				// other axes. For example, with a 3x4 result split on axis 1 and a split covering
				// tuples {0,2}: for tuple 2, j is 1, and the split's cells (r,1) go to (r,2) for r
				// from 0 to 2.
				permutations[query.axisIdx] = 1;
				SimplePermuter permuter = new SimplePermuter(permutations);
				while (permuter.next())
				{
					for (int k = 0; k < permuter.permutation.length; k++)
						cell[k] = permuter.permutation[k];

					// j is the tuple's position inside the split result, because splitQuery lays
					// the split axis out in the same iteration order of tupleIdxs.
					cell[query.axisIdx] = j;
					int splitIndex = result
							.fastNormalizeNoRangeChecking(cell);
					double val = result.get(splitIndex);

					cell[query.axisIdx] = tupleIdx;
					int index = joinedResult.fastNormalizeNoRangeChecking(cell);
					joinedResult.set(index, val);
					if (cellTypes != null)
					{
						cellTypes[index] = result.getCellType(splitIndex);
					}
				}
				j++;
			}
		}
		if (cellTypes != null)
		{
			joinedResult.setCellTypes(new String(cellTypes));
		}
		// Stat values from all splits are kept together on the joined result.
		joinedResult.setStatValues(statValues);
		joinedResult.addMissingXRates(missingXRates);

		return joinedResult;
	}

	/**
	 * Picks one dimension to split on. Without query splitting it is only the currency dimension.
	 * With splitting it is either the configured dimension type, or currency, account, analysis
	 * and org in that priority. The tuples of the chosen axis are grouped by that dimension's
	 * member, with one request per group. If no multi-tuple axis holds a candidate, one unsplit
	 * request is returned.
	 */
	private QuerySplitter splitQuery(IndexAxis[] axes, QueryData data,
			QueryOptions options)
	{
		QueryCube cube = data.getRuntime().getQueryCube();
		int[] dimsToSplitOn = (!options.isSplitQuery()) ? new int[]{cube.getCurrencyIdx()}
				: (options.getSplitDimensionType() == null) ? new int[]{
						cube.getCurrencyIdx(),
						cube.getAccountIdx(),
						cube.getAnalysisIdx(),
						cube.getOrgIdx()
				}
				: new int[]{cube.getDimTypeIdx(
						options.getSplitDimensionType().intValue())};

		// find axis and dim to split query on
		int splitAxisIdx = -1;
		// axisRanking holds the priority index of the best match so far, and a lower k wins. The
		// test is strict, so on a tie the axis found first stays. With currency on axis 2 and
		// account on axis 0, currency (k=0) wins.
		int axisRanking = Integer.MAX_VALUE;
		int splitDimIdx = -1;
		int dimIdxInAxis = -1;
		for (int i = 0; i < axes.length; i++)
		{
			IndexAxis axis = axes[i];

			// skip axes with a single tuple
			if (axis.getLength() == 1)
				continue;

			int[] dimIdxs = axis.getCubeDimIdxs();

			// look thru each dim type
			for (int j = 0; j < dimIdxs.length; j++)
			{
				for (int k = 0; k < dimsToSplitOn.length; k++)
				{
					if (dimIdxs[j] == dimsToSplitOn[k] && k < axisRanking)
					{
						splitAxisIdx = i;
						splitDimIdx = dimIdxs[j];
						dimIdxInAxis = j;
						axisRanking = k;
					}
				}
			}
		}

		if (splitAxisIdx == -1)
		{
			QuerySplitter splitter = new QuerySplitter(1);
			splitter.requests = new QueryRequest[] { createQueryRequest(axes, data, options) };
			// The result slot stays null so the single request gets dispatched, and joinQuery then
			// returns its vector unchanged.
			splitter.results = new MDVector[1];
			splitter.splits = new SplitQuery[] { new SplitQuery(
					SplitQuery.NO_SPLIT) };
			return splitter;
		}

		// create map to hold query sets
		IndexAxis splitAxis = axes[splitAxisIdx];
		// LinkedHashMap keeps members in first-seen order, which fixes the order of the splits.
		// With split-dimension members [5,7,5] along the axis, member 5 maps to tuples {0,2} and
		// member 7 to {1}.
		Map<Integer, IndexSet> map = new LinkedHashMap<Integer, IndexSet>();
		for (int i = 0; i < splitAxis.getLength(); i++)
		{
			Integer mbr = new Integer(splitAxis.getMemberIdx(dimIdxInAxis, i));
			IndexSet tupleIdxs = map.get(mbr);
			if (tupleIdxs == null)
			{
				tupleIdxs = IndexSetFactory.getInstance(splitAxis.getLength() - 1);
				map.put(mbr, tupleIdxs);
			}
			tupleIdxs.add(i);
		}

		if (logger.isDebugEnabled())
		{
			logger.debug("Splitting on dim idx " + splitDimIdx + ", axis idx "
					+ splitAxisIdx + " into " + map.size() + " queries.");
		}

		// one query per distinct member of the split dimension
		QuerySplitter splitter = new QuerySplitter(map.size());
		int i = 0;
		for (Iterator iter = map.entrySet().iterator(); iter.hasNext();)
		{
			Map.Entry entry = (Map.Entry) iter.next();
			int mbrIdx = ((Integer) entry.getKey()).intValue();
			IndexSet tupleIdxs = (IndexSet) entry.getValue();

			IndexAxis[] splitAxes = new IndexAxis[axes.length];
			// The split dimension is set to the group's member for every tuple. The other
			// dimensions are copied below in tupleIdxs iteration order, so position k of the new
			// axis is the k-th tuple of the set.
			int[][] mbrIdxs = new int[splitAxis.getDimensionality()][];
			for (int j = 0; j < mbrIdxs.length; j++)
			{
				mbrIdxs[j] = new int[tupleIdxs.size()];
				if (j == dimIdxInAxis)
				{
					Arrays.fill(mbrIdxs[j], mbrIdx);
				}
			}

			IndexIterator iitr = tupleIdxs.iterator();
			int k = 0;

			for (int tupleIdx = iitr.next(); tupleIdx >= 0; tupleIdx = iitr
					.next())
			{
				for (int j = 0; j < splitAxis.getDimensionality(); j++)
				{
					if (j != dimIdxInAxis)
						mbrIdxs[j][k] = splitAxis.getMemberIdx(j, tupleIdx);
				}
				k++;
			}

			boolean ignoreAxis = false;
			for (int j = 0; j < splitAxes.length; j++)
			{
				if (j != splitAxisIdx)
					splitAxes[j] = axes[j];
				else
					splitAxes[j] = new IndexAxis(splitAxisIdx,
							splitAxis.getCubeDimIdxs(), mbrIdxs,
							splitAxis.getExcludedMemberIdxs());

				// A wholly ignored axis anywhere in this split marks the whole split as ignored.
				if (splitAxes[j].isIgnoreEntireAxis())
					ignoreAxis = true;
			}

			splitter.requests[i] = createQueryRequest(splitAxes, data, options);
			// An ignored split gets a filled result now, so it is not dispatched, although its
			// request is still built.
			splitter.results[i] = (!ignoreAxis) ? null : createClientResult(splitAxes,
					options.isZeroForIgnoredEnabled() ? 0 : NaNConstants.IGNORED_TUPLE_NAN).getSolution();
			splitter.splits[i] = new SplitQuery(splitAxisIdx, tupleIdxs,
					splitDimIdx, SplitQuery.ONE_QUERY_PER_MEMBER);

			i++;
		}

		return splitter;
	}

	/**
	 * Each request gets a new QueryId, and other query types throw before any request is built.
	 * Requests whose formulas use in-process functions, or that ask for the internal processor,
	 * get processor id 0.
	 */
	private QueryRequest createQueryRequest(IndexAxis[] axes, QueryData data,
			QueryOptions options)
	{
		QueryParameters parms = new QueryParameters(QueryId.getNext());
		// only query types 0 and 1 are supported
		if (options.getQueryType() != QueryOptions.QUERY_TYPE_BASE && options.getQueryType() != QueryOptions.QUERY_TYPE_FINANCE)
		{
			throw new ODCSRuntimeException("Unsupported Query Type");
		}
		QueryRequest request = new QueryRequest(axes, options, parms);

		if (data.getRuntime().getFormulasInfo().usesInProcessFunctions()
				|| options.isRunOnInternalQP())
		{
			request
					.setQueryProcessorId(0);
		}

		return request;
	}

	/**
	 * Three parallel arrays, one slot per split: the request, a result filled before dispatch
	 * (null until then) and the tuple mapping used by joinQuery.
	 */
	private static final class QuerySplitter
	{
		QueryRequest[] requests;
		MDVector[] results;
		SplitQuery[] splits;

		QuerySplitter(int size)
		{
			requests = new QueryRequest[size];
			results = new MDVector[size];
			splits = new SplitQuery[size];
		}

		/**
		 * Returns the same array when every slot is still null. Otherwise it returns the unfilled
		 * requests in slot order, the order joinQuery uses to put the results back.
		 */
		QueryRequest[] getRequestsToDispatch()
		{
			ArrayList<QueryRequest> requestsToDispatch = new ArrayList<QueryRequest>();
			for (int i = 0; i < requests.length; i++)
			{
				if (results[i] == null)
					requestsToDispatch.add(requests[i]);
			}

			if (requestsToDispatch.size() == requests.length)
				return requests;

			return requestsToDispatch
					.toArray(new QueryRequest[requestsToDispatch.size()]);
		}

		int size()
		{
			return requests.length;
		}
	}

	/**
	 * Records which axis was split, which tuple positions of that axis this split covers and the
	 * split dimension; the NO_SPLIT form leaves these unset.
	 */
	private static final class SplitQuery
	{
		static final int NO_SPLIT = 0;
		static final int ONE_QUERY_PER_MEMBER = 1;
		static final int ONE_QUERY_PER_TUPLE = 2;

		int axisIdx;
		IndexSet tupleIdxs;
		int splitDimIdx;
		int splitType;

		SplitQuery(int splitType)
		{
			this.splitType = splitType;
		}

		SplitQuery(int axisIdx, IndexSet tupleIdxs, int splitDimIdx,
				int splitType)
		{
			this.axisIdx = axisIdx;
			this.tupleIdxs = tupleIdxs;
			this.splitDimIdx = splitDimIdx;
			this.splitType = splitType;
		}
	}
}
