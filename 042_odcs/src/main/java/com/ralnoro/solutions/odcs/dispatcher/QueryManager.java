package com.ralnoro.solutions.odcs.dispatcher;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.MDXQuery;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.util.QueryResultsChecker;
import com.ralnoro.solutions.odcs.client.util.SimplePermuter;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.processor.FinanceQueryRequest;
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
import com.ralnoro.solutions.odcs.util.SecurityUtil;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.NaNConstants;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The QueryManager class is responsible for querying.  This includes expanding the query, running it through the calc
 * engine (including splitting and joining queries to get maximum result caching and concurrency), extracting tuples,
 * and returning the results.
 */
public final class QueryManager
    {
/////////////////////////////////////////////////////////////////////////
// QueryManager static fields
/////////////////////////////////////////////////////////////////////////

    /**
     * The singleton used by the system.
     */
    private static final QueryManager singleton = new QueryManager();

    /**
     * Logging.
     */
    private static final Logger logger = Logger.getLogger(QueryManager.class);

/////////////////////////////////////////////////////////////////////////
// QueryManager fields
/////////////////////////////////////////////////////////////////////////

    /**
     * A map of all the result caches.  The keys in the map are virtual cube ids.
     */
    private final HashMap resultCaches = new HashMap();

/////////////////////////////////////////////////////////////////////////
// static methods
/////////////////////////////////////////////////////////////////////////

    /**
     * Returns the singleton.
     *
     * @return the singleton
     */
    public static QueryManager getInstance()
        {
        return singleton;
        }

/////////////////////////////////////////////////////////////////////////
// constructor
/////////////////////////////////////////////////////////////////////////

    /**
     * Singleton.  Use getInstance().
     */
    private QueryManager()
        {
        }

/////////////////////////////////////////////////////////////////////////
// public methods
/////////////////////////////////////////////////////////////////////////

    /**
     * Executes the given query, optionally checking cell security.
     *
     * @param vCubeId the virtual cube id
     * @param query the query to execute
     * @param data the query data
     * @param options the query options
     * @param sec the security context of the request
     * @param secure true if individual cells in the returned solution should be secured before returning
     *               the solution
     * @return the result of the query
     */
    protected QueryResult query(final VCubeID vCubeId,
            final MDXQuery query,
            final QueryData data,
            final QueryOptions options,
            final SecurityContext sec,
            boolean secure)
        {
        long start = 0L;
        // Super users bypass cell security even when the caller asked for it.
        if (SecurityUtil.getInstance().isSuperUser(sec))
            {
            secure = false;
            }
        if (logger.isDebugEnabled())
            {
            // Start stays 0 unless debug logging is on, and the timing log below checks that.
            start = System.currentTimeMillis();
            }
        // With security enabled a missing context is rejected before any work, including query
        // logging.
        if (sec == null && ODCSConfig.USE_SECURITY)
            {
            throw new ODCSRuntimeException("No security context provided for ODCS query");
            }
        final IndexAxis[] indexAxes = IndexAxisFactory.getAxes(query, data.getRuntime().getQueryCube());
        // The MDX text is generated only when absent, so a supplied string is kept as is.
        if (query.getQueryString() == null)
            {
            query.setQueryString(MDXManager.getMDXString(query, data.getRuntime().getQueryCube()));
            }
        if (logger.isInfoEnabled())
            {
            logger.info("Running query: " + query.getQueryString());
            }
        if (logger.isDebugEnabled())
            {
            logger.debug("IndexAxes:" + ArrayUtil.toString(indexAxes, "\n\t"));
            }

        // Log the query
        QueryLog.log(query, options, sec);

        // All members of an axis excluded means that all tuples should be ignored
        for (int i = 0; i < indexAxes.length; i++)
            {
            // One fully ignored axis makes every cell ignored; the fill is 0 or the ignored-tuple
            // NaN depending on the options.
            if (indexAxes[i].isIgnoreEntireAxis())
                {
                return createClientResult(indexAxes, options.isZeroForIgnoredEnabled() ? 0.0 : NaNConstants.IGNORED_TUPLE_NAN);
                }
            }

        // All non-excluded members of an axis being excluded means that all tuples should be 0
        if (!Canonicalizer.hasNonExcludedMembs(indexAxes))
            {
            if (logger.isInfoEnabled())
                {
                logger.info("All members in axis excluded, returning 0s");
                }
            return createClientResult(indexAxes, 0.0);
            }

        // Execute the query (with caching), splitting, and joining as appropriate
        QueryResult result = executeQuery(sec, indexAxes, data, options, secure);

        if (start != 0L)
            {
            long total = System.currentTimeMillis() - start;
            logger.debug("executeQuery() - executed query in " + total + "ms");
            }

        // If desired, validate each cell individually
        if (options.isCellValidationEnabled())
            {
            // Validation reruns every cell as its own query, so cost grows with the number of
            // cells in the result.
            runSingleCellValidation(sec, indexAxes, result, data, options, secure);
            }
        return result;
        }

/////////////////////////////////////////////////////////////////////////
// private implementation methods
/////////////////////////////////////////////////////////////////////////

    /**
     * Executes the query.  Executes against the cache, if appropriate.  If the cache doesn't exist or the query is not
     * executed against the cache, the query will be split (if appropriate) and the result cache will be populated.
     *
     * @param sec the security context of the request
     * @param indexAxes the axes to execute
     * @param data the query data
     * @param options the query options
     * @param secure true if individual cells in the returned solution should be secured before returning
     *               the solution
     * @return the result of the query
     */
    private QueryResult executeQuery(final SecurityContext sec, final IndexAxis[] indexAxes, final QueryData data,
            final QueryOptions options, final boolean secure)
        {
        final QueryRuntime queryRuntime = data.getRuntime();
        final long startTime = System.currentTimeMillis();

        // Query cache
        final boolean useQueryCache = ODCSConfig.USE_QUERY_CACHE
                && options.isUseResultCache()
                && options.getQueryType() == 1
                && !options.isProvisionalFormulasEnabled()
                && options.getAdditionalFacts() == null;    // queries with additional facts are not cached
        if (useQueryCache)
            {
            QueryStats qstats = null;
            if (options.isStatsIncluded())
                {
                qstats = new QueryStats(QueryId.getNext());
                qstats.start("CellCache Read");
                }
     
            // Loading happens only if every requested cell can be read from the cache; a partial
            // hit yields null and the full query runs.
            MDVector cachedResults = loadFromResultCache(queryRuntime, indexAxes, options);   // might be null

            if (qstats != null)
                {
                qstats.end("CellCache Read");
                }
            
            if (cachedResults != null)
                {
                // Cached results are stored unsecured, so cell security must be applied on each
                // read for this caller.
                if (secure)
                    {
                    Canonicalizer.secure(cachedResults, queryRuntime.getQueryCube(), indexAxes, sec, options.getRunAsId());
                    }
                if (qstats != null)
                    {
                    cachedResults.addStatValues(qstats.getValues());
                    }
                return new QueryResult(cachedResults);
                }
            }

        // Split up the query
        final QuerySplitter splitter = splitQuery(indexAxes, data, options);
        final QueryRequest[] queryRequests = splitter.getRequestsToDispatch();

        // Dispatch the queries and get the Results
        final MDVector[] queryMDVectors = new MDVector[queryRequests.length];
        final StringBuffer log = new StringBuffer(1000);
        dispatch(queryRequests, queryMDVectors, data, log, sec);

        // Merge the split queries together
        final MDVector finalResults = joinQuery(splitter, queryMDVectors, indexAxes, options);

        // Cache the results
        if (useQueryCache)
            {
            boolean writeStats = options.isStatsIncluded()
                    && finalResults.getStatValues() != null 
                    && finalResults.getStatValues().size() > 0;

            if (writeStats)
                {
                // Write timing is recorded on the first stat entry only.
                finalResults.getStatValues(0).start("CellCache Write");
                }

            writeToResultCache(queryRuntime, indexAxes, finalResults);

            if (writeStats)
                {
                finalResults.getStatValues(0).end("CellCache Write");
                }
            }

        // Cell security
        if (secure)
           {
           Canonicalizer.secure(finalResults, queryRuntime.getQueryCube(), indexAxes, sec, options.getRunAsId());
           }
        
        // Finished, return the results
        finalResults.setTotalQueryTime(System.currentTimeMillis() - startTime);
        final QueryResult result = new QueryResult(finalResults);
        if (log.length() > 0)
            {
            result.setLog(log.toString());
            }
        return result;
        }

    /**
     * Dispatches the passed in requests, reporting errors when they occur.
     *
     * @param queryRequests the QueryRequests that need to be sent off
     * @param queryMDVectors the results go in here.  No positions may be null.
     * @param data the query data
     * @param log a log of what happened.  Sent back to the client.
     * @param sec the security context of the request
     */
    private void dispatch(final QueryRequest[] queryRequests, final MDVector[] queryMDVectors, final QueryData data, final StringBuffer log, final SecurityContext sec)
        {
        // Responses come back in the same order as the requests, which is what index i relies on.
        final ProcessorResponse[] resultArray = Dispatcher.query(sec, data, queryRequests);
        Throwable exception = null;
        for (int i = 0; i < queryMDVectors.length; i++)
            {
            final ProcessorResponse pr = resultArray[i];
            ProcessorLog processorLog = pr.getExecutionLog();
            if (processorLog != null)
                {
                processorLog.log();
                }
            processorLog = pr.getRequestLog();
            if (processorLog != null)
                {
                processorLog.log(log);
                }
            final Throwable x = pr.getThrowable();
            // A response with a throwable leaves its slot null; only the first throwable is kept
            // and rethrown after all logs have been written.
            if (x == null)
                {
                queryMDVectors[i] = (MDVector)pr.getResult();
                }
            else if (exception == null)
                {
                exception = x;
                }
            }
        if (exception != null)
            {
            if (logger.isEnabledFor(Level.ERROR))
                {
                logger.error(exception.getMessage(), exception);
                }
            // Runtime exceptions are rethrown unchanged; checked ones are wrapped since this
            // method declares none.
            if (exception instanceof RuntimeException)
                {
                throw (RuntimeException)exception;
                }
            throw new ODCSRuntimeException(exception);
            }
        }

    /**
     * Validates complete query against single cell queries.
     *
     * @param sec the security context of the request
     * @param indexAxes the axes executed
     * @param result the complete query's result
     * @param data the query data
     * @param options the query options
     * @param secure true if individual cells in the returned solution should be secured before returning
     *               the solution
     * @throws ODCSRuntimeException on any mismatch
     */
    private void runSingleCellValidation(final SecurityContext sec, final IndexAxis[] indexAxes, final QueryResult result,
                                         final QueryData data, final QueryOptions options, final boolean secure)
        {
        // Provisional formula queries skip validation since they never use the cache path and are
        // not compared cell by cell.
        if (options.isProvisionalFormulasEnabled())
            {
            return;
            }
        final MDVector bigSolution = result.getSolution();
        long start = 0L;
        if (logger.isDebugEnabled())
            {
            logger.debug("Starting validation of " + bigSolution.size() + " individual cells in solution...");
            start = System.currentTimeMillis();
            }

        final MDVector singleCellVector = new MDVector(bigSolution.getDimCardinalities());
        char[] cellTypeCheck = null;
        if (options.isReturnCellTypes())
            {
            cellTypeCheck = new char[singleCellVector.size()];
            }

        // One permutation is made per axis, with each axis's length as its range, so the permuter
        // visits every cell of the result once.
        final int[] permutations = new int[indexAxes.length];
        int size = 1;
        for (int i = 0; i < indexAxes.length; i++)
            {
            permutations[i] = indexAxes[i].getLength();
            size *= permutations[i];
            }
        IndexAxis[] singleCellAxes = new IndexAxis[indexAxes.length];
        final SimplePermuter permuter = new SimplePermuter(permutations);
        while (permuter.next())
            {
            boolean ignoreEntireQuery = false;
            for (int i = 0; i < permuter.permutation.length; i++)
                {
                final IndexAxis axis = indexAxes[i];
                // Each single-cell axis holds exactly one tuple: the member of each of its
                // dimensions at the current position.
                final int[][] mbrIdxs = new int[axis.getDimensionality()][];
                for (int j = 0; j < axis.getDimensionality(); j++)
                    {
                    final int memberIdx = axis.getMemberIdx(j, permuter.permutation[i]);
                    mbrIdxs[j] = new int[]{memberIdx};
                    }
                singleCellAxes[i] = new IndexAxis(axis.getMDXAxisOrdinal(), axis.getCubeDimIdxs(),
                        axis.getCubeDimCards(), mbrIdxs, axis.getExcludedMemberIdxs());
                if (singleCellAxes[i].isIgnoreEntireAxis())
                    {
                    ignoreEntireQuery = true;
                    }
                }
            // A single cell with an ignored axis is filled locally, matching what query does for a
            // whole ignored axis.
            final QueryResult cellResult = ignoreEntireQuery ? createClientResult(singleCellAxes, options.isZeroForIgnoredEnabled() ? 0.0 : NaNConstants.IGNORED_TUPLE_NAN)
                    : executeQuery(sec, singleCellAxes, data, options, secure);
            assert (cellResult.getSolution().size() == 1);
            final int index = singleCellVector.normalize(permuter.permutation);
            singleCellVector.set(index, cellResult.getSolution().get(0));
            if (cellTypeCheck != null)
                {
                assert (cellResult.getSolution().getCellTypes().length() == 1);
                cellTypeCheck[index] = cellResult.getSolution().getCellType(0);
                }
            }

        // Check values and celltypes
        final QueryResultsChecker checker = new QueryResultsChecker(singleCellVector, 1e-10);
        checker.checkValues(bigSolution.toArray());
        if (cellTypeCheck != null)
            {
            singleCellVector.setCellTypes(new String(cellTypeCheck));
            checker.checkCellTypes(bigSolution.getCellTypes());
            }

        // Check for cell mismatch (values or cell types)
        if (start != 0L)
            {
            final long total = System.currentTimeMillis() - start;
            logger.debug("Finished validation of " + bigSolution.size() + " individual cells in " + total + "ms with "
                    + checker.errorCount() + " failures");
            }
        if (checker.errorCount() > 0)
            {
            final String message = "Cell validation failed: " + checker.toString();
            logger.error(message);
            throw new ODCSRuntimeException(message);
            }
        }

    /**
     * Creates a QueryResult filled with 0s to be sent back to the client.  Does not perform caching.
     * 
     * @param axes the axes describing the result
     * @return a QueryResult with the specified axes, with empty MDVector
     */
    private QueryResult createClientResult(final IndexAxis[] axes)
        {
        // End result shouldnt have slicer, so not valid to have it in the cards
        final int clientLength = axes[axes.length - 1].isSlicer() ? axes.length - 1 : axes.length;
        final int[] cards = new int[clientLength];
        for (int i = 0; i < cards.length; i++)
            {
            cards[i] = axes[i].getLength();
            }
        // The new vector starts with zero in every cell.
        final MDVector mdVector = new MDVector(cards);
        return new QueryResult(mdVector);
        }

    /**
     * Creates a QueryResult filled with whatever fillValue is.  Does not perform caching of this result. 
     *
     * @param axes the axes describing the result
     * @param fillValue value to fill the result with
     * @return a QueryResult with the specified axes and fillValue in all cells
     */
    public QueryResult createClientResult(final IndexAxis[] axes, final double fillValue)
        {
        final QueryResult result = createClientResult(axes);
        result.getSolution().fill(fillValue);
        return result;
        }

    /**
     * Clears the result cache for the specified virtual cube.
     * @param vCubeId the virtual cube id
     */
    public void clearResultCache(final VCubeID vCubeId)
        {
        final ResultCache cache = getResultCache(vCubeId);
        cache.clear();
        }

    /**
     * Gets the cache, creating it if needed.
     * 
     * @param vCubeId the virtual cube id
     * 
     * @return ResultCache
     */
    private ResultCache getResultCache(final VCubeID vCubeId)
        {
        final ResultCache cache;
        // Access is synchronized so two threads can't each create a cache for the same cube and
        // lose one of them.
        synchronized (resultCaches)
            {
            ResultCache existingCache = (ResultCache)resultCaches.get(vCubeId);
            if (existingCache == null)
                {
                existingCache = new ResultCache();
                resultCaches.put(vCubeId, existingCache);
                }
            cache = existingCache;
            }
        return cache;
        }
    
    /**
     * Attempts to load results from cache.
     * 
     * @param runtime query runtime
     * @param axes axes requested
     * @param options query options
     * 
     * @return results if found; otherwise null
     */
    private MDVector loadFromResultCache(final QueryRuntime runtime, final IndexAxis[] axes, final QueryOptions options)
        {
        ResultCache cache = getResultCache(runtime.getVCubeId());
        // An empty cache cannot satisfy any query, so the result vector isn't built.
        if (cache.size() == 0)
            {
            return null;
            }

        // We need to get this back from the cache
        MDVector mdVector = createClientResult(axes).getSolution();

        // Return the cached result (if unable to load everything, then return null)
        return cache.get(axes, mdVector, runtime, options) ? mdVector : null;
        }
    
    /**
     * Writes results to cache.
     * 
     * @param runtime query runtime
     * @param axes axes requested
     * @param mdVector results to cache
     */
    private void writeToResultCache(final QueryRuntime runtime, final IndexAxis[] axes, final MDVector mdVector)
        {
        final ResultCache cache = getResultCache(runtime.getVCubeId());
        // getResultCache always creates a cache, so this test never fails.
        if (cache != null)
            {
            int x = cache.put(axes, mdVector, runtime.getStartTime(), runtime);
            if (logger.isDebugEnabled())
                {
                logger.debug("Query cached, added=" + x + ", size=" + cache.size());
                }
            }
        }
    
    /**
     * Takes the queries, and the results, to create the split query result.
     * 
     * @param splitter holder for split algebra info
     * @param results results to join
     * @param originalAxes original axes
     * @param options query options
     * 
     * @return original results, all joined together 
     */
    private MDVector joinQuery(final QuerySplitter splitter, final MDVector[] results, final IndexAxis[] originalAxes, final QueryOptions options)
        {
        // When every split was dispatched the returned array lines up one-to-one with the splits;
        // otherwise the dispatched results fill, in order, only the slots that were left null by
        // splitQuery, because getRequestsToDispatch skipped exactly those slots in the same order.
        if (results.length == splitter.results.length)
            {
            splitter.results = results;
            }
        else
            {
            int x = 0;
            for (int i = 0; i < splitter.results.length; i++)
                {
                if (splitter.results[i] == null)
                    {
                    splitter.results[i] = results[x++];
                    }
                }
            }
        // A single split covers the whole original query, so its result is already shaped like the
        // client result and needs no remapping.
        if (splitter.size() == 1)
            {
            return splitter.results[0];
            }

        final MDVector joinedResult = createClientResult(originalAxes).getSolution();
        char[] cellTypes = null;
        if (options.isReturnCellTypes())
            {
            cellTypes = new char[joinedResult.size()];
            }
        // Cloned because the split axis cardinality is overwritten with 1 below; mutating the
        // vector's own array would corrupt its shape.
        final int[] permutations = (int[])joinedResult.getDimCardinalities().clone();
        final int[] cell = new int[originalAxes.length];
        final ArrayList statValues = new ArrayList();
        final ArrayList missingXRates = new ArrayList();
        for (int i = 0; i < splitter.size(); i++)
            {
            final MDVector result = splitter.results[i];
            final SplitQuery query = splitter.splits[i];
            // Stat values and missing exchange rates from every split are gathered so the joined
            // result reports them all.
            if (result.getStatValues() != null && result.getStatValues().size() != 0)
                {
                statValues.addAll(result.getStatValues());
                }
            if (result.getMissingXRates() != null && result.getMissingXRates().size() != 0)
                {
                missingXRates.addAll(result.getMissingXRates());
                }
            final IndexIterator iitr = query.tupleIdxs.iterator();
            int j = 0;
            int tupleIdx = iitr.next();
            while (tupleIdx >= 0)
                {
                // Collapsing the split axis to length 1 makes the permuter walk every combination
                // of the other axes once per tuple, while the split axis coordinate is set by
                // hand.
                permutations[query.axisIdx] = 1;
                final SimplePermuter permuter = new SimplePermuter(permutations);
                while (permuter.next())
                    {
                    for (int k = 0; k < permuter.permutation.length; k++)
                        {
                        cell[k] = permuter.permutation[k];
                        }
                    // Inside the split result the tuple is the j-th one on the split axis, since
                    // the split axis holds only this member's tuples in ascending tuple order.
                    cell[query.axisIdx] = j;
                    int splitIndex = result.normalize(cell);
                    double val = result.get(splitIndex);
                    // The same cell in the joined result uses the tuple's original position on the
                    // split axis, for example split tuple j=1 might be original tuple 4.
                    cell[query.axisIdx] = tupleIdx;
                    int index = joinedResult.normalize(cell);
                    joinedResult.set(index, val);
                    if (cellTypes != null)
                        {
                        cellTypes[index] = result.getCellType(splitIndex);
                        }
                    }
                j += 1;
                tupleIdx = iitr.next();
                }
            }

        if (cellTypes != null)
            {
            joinedResult.setCellTypes(new String(cellTypes));
            }
        joinedResult.setStatValues(statValues);
        joinedResult.addMissingXRates(missingXRates);
        return joinedResult;
        }

    /**
     * Splits a query into smaller parts.
     * 
     * @param axes query to split
     * @param data query data
     * @param options query options
     * 
     * @return the queries needed to run
     */
    private QuerySplitter splitQuery(final IndexAxis[] axes, final QueryData data, final QueryOptions options)
        {
        final QueryCube cube = data.getRuntime().getQueryCube();
        int[] dimsToSplitOn;
        if (!options.isSplitQuery())
            {
            // Even when splitting is turned off, queries are still split by currency.
            dimsToSplitOn = new int[]{cube.getCurrencyIdx()};
            }
        else if (options.getSplitDimensionType() == null)
            {
            dimsToSplitOn = new int[]{cube.getCurrencyIdx(), cube.getAccountIdx(), cube.getAnalysisIdx(), cube.getOrgIdx()};
            }
        else
            {
            dimsToSplitOn = new int[]{cube.getDimTypeIdx(options.getSplitDimensionType().intValue())};
            }
        // axisRanking holds the position in dimsToSplitOn of the best match so far; a lower
        // position wins, so currency is preferred over account, analysis and organization when all
        // are present.
        int splitAxisIdx = -1;
        int axisRanking = Integer.MAX_VALUE;
        int splitDimIdx = -1;
        int dimIdxInAxis = -1;
        for (int i = 0; i < axes.length; i++)
            {
            final IndexAxis axis = axes[i];
            // An axis of length 1 gives nothing to split, since one request would result anyway.
            if (axis.getLength() == 1)
                {
                continue;
                }
            final int[] dimIdxs = axis.getCubeDimIdxs();
            for (int j = 0; j < dimIdxs.length; j++)
                {
                for (int k = 0; k < dimsToSplitOn.length; k++)
                    {
                    // The strict less-than keeps the first axis and dimension found for a given
                    // ranking, so later equal matches never replace it.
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
        // No splittable dimension found: run the query as a single request with no split algebra;
        // joinQuery then returns its result unchanged.
        if (splitAxisIdx == -1)
            {
            final QuerySplitter splitter = new QuerySplitter(1);
            splitter.requests = new QueryRequest[]{createQueryRequest(axes, data, options)};
            splitter.results = new MDVector[1];
            splitter.splits = new SplitQuery[]{new SplitQuery(0)};
            return splitter;
            }
        else
            {
            final IndexAxis splitAxis = axes[splitAxisIdx];
            // LinkedHashMap keeps members in first-seen order along the axis, so splits and their
            // requests stay in a stable order matching the results array.
            final LinkedHashMap map = new LinkedHashMap();
            for (int i = 0; i < splitAxis.getLength(); i++)
                {
                final Integer mbr = new Integer(splitAxis.getMemberIdx(dimIdxInAxis, i));
                IndexSet tupleIdxs = (IndexSet)map.get(mbr);
                if (tupleIdxs == null)
                    {
                    // Sized to the largest tuple index the axis can have.
                    tupleIdxs = IndexSetFactory.getInstance(splitAxis.getLength() - 1);
                    map.put(mbr, tupleIdxs);
                    }
                // Tuples sharing a member on the split dimension are grouped, for example members
                // [7,3,7] give {7:[0,2], 3:[1]}, so two queries are sent.
                tupleIdxs.add(i);
                }
            if (logger.isDebugEnabled())
                {
                logger.debug("Splitting on dim idx " + splitDimIdx + ", axis idx " + splitAxisIdx + " into " + map.size() + " queries.");
                }
            final QuerySplitter splitter = new QuerySplitter(map.size());
            int i = 0;
            for (final Iterator iter = map.entrySet().iterator(); iter.hasNext();)
                {
                final Map.Entry entry = (Map.Entry)iter.next();
                final int mbrIdx = ((Integer)entry.getKey()).intValue();
                final IndexSet tupleIdxs = (IndexSet)entry.getValue();
                final IndexAxis[] splitAxes = new IndexAxis[axes.length];
                final int[][] mbrIdxs = new int[splitAxis.getDimensionality()][];
                for (int j = 0; j < mbrIdxs.length; j++)
                    {
                    mbrIdxs[j] = new int[tupleIdxs.size()];
                    if (j == dimIdxInAxis)
                        {
                        // Every tuple in this split has the same member on the split dimension, so
                        // that row is filled at once; the other dimensions are copied tuple by
                        // tuple below.
                        Arrays.fill(mbrIdxs[j], mbrIdx);
                        }
                    }
                int k = 0;
                final IndexIterator iitr = tupleIdxs.iterator();
                int tupleIdx = iitr.next();
                while (tupleIdx >= 0)
                    {
                    for (int j = 0; j < splitAxis.getDimensionality(); j++)
                        {
                        if (j != dimIdxInAxis)
                            {
                            mbrIdxs[j][k] = splitAxis.getMemberIdx(j, tupleIdx);
                            }
                        }
                    k++;
                    tupleIdx = iitr.next();
                    }
                boolean ignoreAxis = false;
                for (int j = 0; j < splitAxes.length; j++)
                    {
                    if (j != splitAxisIdx)
                        {
                        splitAxes[j] = axes[j];
                        }
                    else
                        {
                        splitAxes[j] = new IndexAxis(splitAxisIdx, splitAxis.getCubeDimIdxs(), splitAxis.getCubeDimCards(), mbrIdxs, splitAxis.getExcludedMemberIdxs());
                        }
                    if (splitAxes[j].isIgnoreEntireAxis())
                        {
                        ignoreAxis = true;
                        }
                    }
                splitter.requests[i] = createQueryRequest(splitAxes, data, options);
                // A split whose axes ignore everything is answered locally with the ignored fill
                // value and its slot is non-null, so getRequestsToDispatch leaves it out; null
                // slots are the ones awaiting dispatch.
                splitter.results[i] = !ignoreAxis ? null : createClientResult(splitAxes, options.isZeroForIgnoredEnabled() ? 0.0 : NaNConstants.IGNORED_TUPLE_NAN).getSolution();
                splitter.splits[i] = new SplitQuery(splitAxisIdx, tupleIdxs, splitDimIdx, SplitQuery.ONE_QUERY_PER_MEMBER);
                i++;
                }
            return splitter;
            }
        }

    /**
     * Creates the appropriate QueryRequest based on the query type in the options.
     * 
     * @param axes the axes to run
     * @param data query data
     * @param options options for the query
     * 
     * @return the appropriate QueryRequest
     */
    private QueryRequest createQueryRequest(final IndexAxis[] axes, final QueryData data, final QueryOptions options)
        {
        final QueryParameters parms = new QueryParameters(QueryId.getNext());
        parms.setUseFactTrapper(true);
        final QueryRequest request;
        if (options.getQueryType() == 0)
            {
            request = new QueryRequest(axes, null, options, parms);
            }
        else if (options.getQueryType() == 1)
            {
            request = new FinanceQueryRequest(axes, null, options, parms);
            }
        else
            {
            throw new ODCSRuntimeException("Unsupported Query Type");
            }

        // Queries needing in-process functions, or asked to run internally, are pinned to
        // processor 0.
        if (data.getRuntime().getFormulasInfo().usesInProcessFunctions() || options.isRunOnInternalQP())
            {
            request.setQueryProcessorId(0);
            }

        return request;
        }

/////////////////////////////////////////////////////////////////////////
// private inner classes, for splitting queries
/////////////////////////////////////////////////////////////////////////

    /**
     * A QuerySplitter has everything you need to join the individual query results back to produce the
     * answer to the original query.
     */
    private static final class QuerySplitter
        {
        /**
         * The split queries to run against the QueryProcessor.
         */
        QueryRequest[] requests;

        /**
         * The results from each query, as they are completed.
         */
        MDVector[] results;

        /**
         * The split algebra for joining back the individual queries for the individual query results.
         */
        SplitQuery[] splits;

        /**
         * Simple constructor.
         * 
         * @param size number of queries
         */
        QuerySplitter(final int size)
            {
            requests = new QueryRequest[size];
            results = new MDVector[size];
            splits = new SplitQuery[size];
            }

        /**
         * Returns all queries that should be run on the QueryProcessor, skipping those whose results are already known.
         * 
         * @return all requests that should be run on the QueryProcessor.
         */
        QueryRequest[] getRequestsToDispatch()
            {
            final ArrayList requestsToDispatch = new ArrayList();
            for (int i = 0; i < requests.length; i++)
                {
                if (results[i] == null)
                    {
                    requestsToDispatch.add(requests[i]);
                    }
                }
            // If nothing was preknown the original array is returned rather than a copy.
            if (requestsToDispatch.size() == requests.length)
                {
                return requests;
                }
            else
                {
                return (QueryRequest[])(QueryRequest[])requestsToDispatch.toArray(new QueryRequest[requestsToDispatch.size()]);
                }
            }

        /**
         * Returns the number of split queries.
         * 
         * @return the number of queries the split query gets divided into.
         */
        int size()
            {
            return requests.length;
            }
        }

    /**
     * Stores information about a particular split axis.  Stored as parallel arrays,
     * one position for each axis that got split.
     */
    private static final class SplitQuery
        {
        /**
         * Dont split at all.
         */
        static final int NO_SPLIT = 0;

        /**
         * Split one query per member.
         */
        static final int ONE_QUERY_PER_MEMBER = 1;

        /**
         * Split one query per tuple.
         */
        static final int ONE_QUERY_PER_TUPLE = 2;

        /**
         * The axis idx that got split.  Only relevant if this SplitQuery represents a split.
         */
        int axisIdx;

        /**
         * The tuples in the axis that were consolidated.
         */
        IndexSet tupleIdxs;

        /**
         * The dim idx that was split on, relative to the cube.
         */
        int splitDimIdx;

        /**
         * The type of the split that was used.
         */
        int splitType;

        /**
         * Used when no split occurred.
         * 
         * @param splitType the split type
         */
        SplitQuery(final int splitType)
            {
            this.splitType = splitType;
            }

        /**
         * Used when a split occurred.
         * 
         * @param axisIdx the axis idx that was split
         * @param tupleIdxs the tuple idxs the tuples in the axis have
         * @param splitDimIdx the split dim idx
         * @param splitType the split type
         */
        SplitQuery(final int axisIdx, final IndexSet tupleIdxs, final int splitDimIdx, final int splitType)
            {
            this.axisIdx = axisIdx;
            this.tupleIdxs = tupleIdxs;
            this.splitDimIdx = splitDimIdx;
            this.splitType = splitType;
            }
        }
    }
