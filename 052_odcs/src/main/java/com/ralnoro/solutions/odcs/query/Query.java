/*
 * Runs one query against a cube: it builds a SolutionCube from the query axes, feeds each fact
 * from the runtime's fact lists into its cells, rolls the cells up, runs formulas, and can mask
 * cells the user may not read. execute drives the sequence: an optional result-cache lookup, then
 * setup, then fact and formula processing, then final processing, a cache write and security
 * masking. Fact and formula processing run either one after the other in the calling thread or as
 * two tasks side by side on a shared fork-join group. Protected hooks such as the relevant-fact
 * array, the result cache, postProcess and finalProcessing do nothing or return defaults here.
 * querySolution, selectedIndices, the excluded-axis arrays and queryStats are set up first and
 * used by every later step, so setup must run before processQuery.
 */
package com.ralnoro.solutions.odcs.query;

import EDU.oswego.cs.dl.util.concurrent.FJTask;
import EDU.oswego.cs.dl.util.concurrent.FJTaskRunnerGroup;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.CompressedFact;
import com.ralnoro.solutions.odcs.data.CompressedFactList;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.formulas.QueryFormulaDriver;
import com.ralnoro.solutions.odcs.rates.PRateCube;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.BitArray;
import com.ralnoro.solutions.odcs.util.DebugUtil;
import com.ralnoro.solutions.odcs.util.SecurityFilter;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Represents the execution of a query.
 */
public class Query {
  /**
   * Looks up this class by name once, caches it in queryClass, and uses it as the logger category.
   */
  private final static Logger logger = Logger.getLogger(Query.queryClass == null ? (queryClass = loadClass("com.ralnoro.solutions.odcs.query.Query")) : Query.queryClass);
  /**
   * One runner group is shared by every Query. It is created only when query threads are enabled
   * in the config; otherwise it is null, and execute never reaches group.invoke because that
   * branch also checks USE_QUERY_THREADS.
   */
  private static final FJTaskRunnerGroup group = ODCSConfig.USE_QUERY_THREADS ? new FJTaskRunnerGroup(ODCSConfig.QUERY_THREADS) : null;
  protected final boolean isDebugEnabled;
  protected final int vCubeId;
  protected final SecurityDTO security;
  protected final QueryCube queryCube;
  protected final CubeFactInfo factInfo;
  protected final CubeFormulasInfo formulasInfo;
  protected final PRateCube pRateCube;
  protected final XRateCube xRateCube;

  /**
   * User provided axes that fully describe the query results.
   */
  protected final Axis[] axes;

  /**
   * Holds statistics about the query execution time and process.
   */
  protected final QueryStats queryStats;

  /**
   * Taken from the runtime and passed to the fact iterator that iterateFacts walks.
   */
  protected final CompressedFactList[] factLists;
  protected final boolean useResultCache;
  /**
   * Selects which excluded-fact table and count the fact runtime returns, and whether trapped-fact
   * counts are added to the stats.
   */
  protected final boolean useFactTrapper;
  protected final boolean secure;
  /**
   * The constructor stores false here unless formulas are enabled and at least one formula exists,
   * whatever the caller asked for.
   */
  protected final boolean useMultipleThreads;
  protected final QueryRuntime queryRuntime;
  /**
   * Taken at construction, not at execute, and passed to the result cache when the solution is
   * stored.
   */
  private final long startTime = System.currentTimeMillis();

  /**
   * Parallel arrays filled by lookUpExcludedAxes: entry i of excludedMembAxisIdxs is the cube axis
   * index of axesWithExcludedMembs[i].
   */
  protected Axis[] axesWithExcludedMembs;
  protected int[] excludedMembAxisIdxs;
  protected boolean hasExcludedMembers;
  protected SolutionCube querySolution;
  /**
   * A single buffer reused for every fact. processFactRecord passes it to QueryUtil.isFactRelevant
   * and then uses it as the cell coordinates for the update.
   */
  protected short[] selectedIndices;
  /**
   * When true, processQuery skips each of its remaining phases, but their timings are still
   * recorded.
   */
  protected boolean queryTerminated;
  protected boolean beforePostProcessExecution;
  /**
   * Operation codes for processFactRecord; iterateFacts always uses ADD_FACT, so repeated facts
   * for one cell add up.
   */
  public static final int SET_FACT = 0;
  public static final int ADD_FACT = 1;
  public static final int SUBTRACT_FACT = 2;
  public static final int MULTIPLY_FACT = 3;
  public static final int DIVIDE_FACT = 4;
  protected QueryFormulaDriver formulaDriver;
  protected final DebugUtil debugUtil;

  static {
    // Runner threads get maximum priority. The null check covers the case where threading is off
    // and no group exists.
    if (group != null) {
      group.setRunPriorities(Thread.MAX_PRIORITY);
    }
  }

  /**
   * The axes are built from the selectors, and a null query id makes createQueryStats draw a new
   * one from QueryId.
   */
  public Query(SecurityDTO security,
      int vCubeId,
      Selector[] selectors,
      QueryRuntime queryRuntime,
      boolean useResultCache,
      boolean useFactTrapper,
      boolean secure,
      boolean useMultipleThreads) {
    this(security, vCubeId, selectors, null, queryRuntime, null, useResultCache, useFactTrapper, secure, useMultipleThreads);
  }

  /**
   * Takes ready-made axes and always turns the fact trapper on.
   */
  protected Query(SecurityDTO security,
      int vCubeId,
      Axis[] axes,
      QueryRuntime queryRuntime,
      String queryId,
      boolean useResultCache,
      boolean secure,
      boolean useMultipleThreads) {
    this(security, vCubeId, null, axes, queryRuntime, queryId, useResultCache, true, secure, useMultipleThreads);
  }

  protected Query(SecurityDTO security,
      int vCubeId,
      Selector[] selectors,
      Axis[] axes,
      QueryRuntime queryRuntime,
      String queryId,
      boolean useResultCache,
      boolean useFactTrapper,
      boolean secure,
      boolean useMultipleThreads) {
    // At most one axis source may be given. This is enforced only when assertions are enabled.
    assert selectors == null || axes == null;
    // The debug level is read once, so later logging-level changes affect neither isDebugEnabled
    // nor whether debugUtil is created.
    this.isDebugEnabled = logger.isDebugEnabled();
    // Created first, so the query id is fixed before any other state exists.
    this.queryStats = createQueryStats(queryId);
    this.vCubeId = vCubeId;
    this.security = security;
    this.useResultCache = useResultCache;
    this.queryCube = queryRuntime.getQueryCube();
    this.factInfo = queryRuntime.getFactInfo();
    this.formulasInfo = queryRuntime.getFormulasInfo();
    this.pRateCube = queryRuntime.getPRateCube();
    this.xRateCube = queryRuntime.getXRateCube();
    this.factLists = queryRuntime.getFactLists();
    this.useFactTrapper = useFactTrapper;
    this.queryRuntime = queryRuntime;
    this.debugUtil = isDebugEnabled ? new DebugUtil(queryCube) : null;
    // Supplied axes win. Otherwise the selectors are converted against queryCube, which must
    // already be assigned above.
    this.axes = axes != null ? axes : QueryUtil.convertAxes(selectors, queryCube);
    this.secure = secure;
    // The parameter is narrowed before it is stored. For example, a caller asking for threads on a
    // cube with zero formulas ends up with false, because there would be no formula task to run
    // beside the fact task.
    useMultipleThreads = useMultipleThreads
        && ODCSConfig.IS_FORMULA_ENABLED
        && formulasInfo.getFormulaCount() > 0;
    this.useMultipleThreads = useMultipleThreads;
  }

  /**
   * Returns null here, so both the cache read and the cache write in execute do nothing unless a
   * subclass returns a cache.
   */
  protected ResultCache getResultCache() {
    return null;
  }

  public String getQueryId() {
    return queryStats.getValues().getQueryID();
  }

  /**
   * Each phase is timed in queryStats under its own name. A cache hit returns before Setup and
   * never ends the Total timer or calls logStats.
   */
  public SolutionCube execute() {
    queryStats.start("Total");
    QueryLog.log(this);
    if (logger.isInfoEnabled()) {
      logQueryAxes(axes, queryCube);
    }

    /*----------[ Initialize ]----------*/

    if (ODCSConfig.USE_QUERY_CACHE && useResultCache) {
      queryStats.start("CellCache Read");
      ResultCache resultCache = getResultCache();
      // The result vector is sized from the axis lengths, and on a hit its filled contents become
      // the solution.
      MDVector cachedResult = createMDV();
      boolean cached = resultCache != null && resultCache.get(axes, cachedResult);
      queryStats.end("CellCache Read");
      if (cached) {
        querySolution = new SolutionCube(cachedResult, axes).init();
        // Cache entries are written before masking (see the write step below), so a cached result
        // must be masked here for the current user.
        secure();
        return querySolution;
      }

    }

    queryStats.start("Setup");
    setup();
    queryStats.end("Setup");

    if (ODCSConfig.USE_QUERY_THREADS && useMultipleThreads) {
      // The task gets a fresh id from QueryId, separate from this query's stats id, and only the
      // formula operand query uses it.
      QueryRunnerTask runner = new QueryRunnerTask(QueryId.getNext());

      if (logger.isDebugEnabled()) {
        logger.debug("Using multiple threads on query");
      }

      try {
        // If the wait is interrupted, the flag is restored and the query fails instead of
        // finishing with partial results.
        group.invoke(runner);
      } catch (InterruptedException ie) {
        Thread.currentThread().interrupt();
        throw new ODCSRuntimeException(ie);
      }

      // Errors from both tasks are all logged, and the first is rethrown. A RuntimeException or
      // Error is thrown as it is, while any other Throwable is wrapped. The query task's errors
      // come first in the list.
      if (runner.exceptions.size() > 0) {
        logger.error(runner.exceptions.size() + " exceptions thrown in threads");
        for (int i = 0; i < runner.exceptions.size(); i++) {
          Throwable exception = (Throwable) runner.exceptions.get(i);
          logger.error(exception);
        }
        Throwable exception = (Throwable) runner.exceptions.get(0);
        if (exception instanceof RuntimeException) {
          throw (RuntimeException) exception;
        } else if (exception instanceof java.lang.Error) {
          throw (java.lang.Error) exception;
        } else {
          throw new ODCSRuntimeException(exception);
        }
      }
    } else {
      if (logger.isDebugEnabled()) {
        logger.debug("Not using multiple threads on query");
      }
      // Without threads, facts are processed before formulas, and the formula operand query gets a
      // null id.
      processQuery();
      processFormulas(null);
    }
    /*----------[ Finish ]----------*/
    queryStats.start("Final Processing");
    // A hook that does nothing here, run after both fact and formula work have finished.
    finalProcessing();
    queryStats.end("Final Processing");

    queryStats.start("CellCache Write");
    if (ODCSConfig.USE_QUERY_CACHE && useResultCache) {
      ResultCache resultCache = getResultCache();
      if (resultCache != null) {
        // Stores the unmasked cube with the construction time, so one entry can serve users with
        // different read rights.
        int added = resultCache.put(axes, querySolution.getCube(), startTime);

        if (logger.isDebugEnabled()) {
          logger.debug("Query cached, added=" + added
              + ", size=" + resultCache.size());
        }
      }
    }
    queryStats.end("CellCache Write");

    //Secure the solution if needed
    secure();

    queryStats.end("Total");
    // Reached only on the non-cached path.
    logStats(queryStats);

    return querySolution;
  }

  /**
   * Fact iteration fills cells, rollup aggregates them, and then the post-process hooks run, in
   * that order.
   */
  protected void processQuery() {
    queryStats.start("Fact Processing");
    if (!queryTerminated) {
      iterateFacts();
    }
    queryStats.end("Fact Processing");

    queryStats.start("Rollup");
    if (!queryTerminated) {
      rollupSolution();
    }
    queryStats.end("Rollup");

    queryStats.start("Post Process");
    if (!queryTerminated) {
      postProcess();
      axesPostProcess();
    }
    queryStats.end("Post Process");
  }

  /**
   * Every phase rechecks the same formula condition. formulaResolution creates formulaDriver, and
   * the later phases do nothing while it is null.
   */
  protected void processFormulas(String queryId) {
    queryStats.start("Formula Resolution");
    if (ODCSConfig.IS_FORMULA_ENABLED
        && formulasInfo.getFormulaCount() > 0) {
      formulaResolution();
    }
    queryStats.end("Formula Resolution");

    queryStats.start("Formula Operand Query");
    if (ODCSConfig.IS_FORMULA_ENABLED
        && formulasInfo.getFormulaCount() > 0) {
      formulaOperandQuery(queryId);
    }
    queryStats.end("Formula Operand Query");

    queryStats.start("Basic Formula Execution");
    if (ODCSConfig.IS_FORMULA_ENABLED
        && formulasInfo.getFormulaCount() > 0) {
      basicFormulaExecution();
    }
    queryStats.end("Basic Formula Execution");

    queryStats.start("Report Formula Execution");
    if (ODCSConfig.IS_FORMULA_ENABLED
        && formulasInfo.getFormulaCount() > 0) {
      reportingFormulaExecution();
    }
    queryStats.end("Report Formula Execution");
  }

  /**
   * Reads a per-dimension table of readable member indexes for the user. For each axis, any
   * position whose member is not readable is set to SECURITY_NAN in the cube along that axis. The
   * table is indexed by axis index, so the axes must line up with the internal dimension order.
   * maskCount counts masked member positions.
   */
  private void secure() {
    if (!secure) {
      return;
    }

    queryStats.start("Security");
    boolean[][] readableMbrIdxs = SecurityFilter.getReadableMbrIdxs(queryCube.getInternalDimensionIds(),
        queryCube.getHierarchyTrees(),
        security);
    MDVector cube = querySolution.getCube();
    int maskCount = 0;
    for (int axisIdx = 0; axisIdx < axes.length; axisIdx++) {
      // A null row puts no restriction on that dimension.
      if (readableMbrIdxs[axisIdx] == null) {
        continue;
      }
      short[] memberIdxs = axes[axisIdx].getMemberIdxs();
      for (short memberPos = 0; memberPos < memberIdxs.length; memberPos++) {
        // The table is indexed by the member index, while the cube is addressed by the member's
        // position on the axis.
        if (!readableMbrIdxs[axisIdx][memberIdxs[memberPos]]) {
          cube.set(axisIdx, memberPos, NaNConstants.SECURITY_NAN);
          maskCount++;
        }
      }
    }

    if (isDebugEnabled) {
      logger.debug("masked " + maskCount + '/' + cube.size()
          + " cells for user \"" + security + '"');
    }
    queryStats.end("Security");
  }

  /**
   * Masks a single fact. For example, with memberIdxs {3, 7}, a null first row and
   * readableMbrIdxs[1][7] false, the value becomes SECURITY_NAN, and the loop stops at the first
   * unreadable member.
   */
  protected void secure(CompressedFact fact, boolean[][] readableMbrIdxs) {
    if (!secure) {
      return;
    }
    short[] memberIdxs = fact.memberIdxs;
    for (int dim = 0; dim < memberIdxs.length; dim++) {
      if (readableMbrIdxs[dim] == null) {
        continue;
      }

      if (!readableMbrIdxs[dim][memberIdxs[dim]]) {
        fact.value = NaNConstants.SECURITY_NAN;
        return;
      }
    }
  }

  /*----------[ Setup Methods ]----------*/
  protected QueryStats createQueryStats(String queryId) {
    // Reuses the caller's id when one is given; otherwise it draws the next one from QueryId.
    return new QueryStats((queryId == null ? QueryId.getNext() : queryId));
  }

  /**
   * These four hooks default to no relevant-fact tracking. iterateFacts fetches the BitArray only
   * when one of the first two returns true.
   */
  protected boolean initializeRelevantFacts() {
    return false;
  }

  protected boolean useRelevantArray() {
    return false;
  }

  protected BitArray getRelevantArray() {
    return null;
  }

  protected void markRelevantInitialized() {
  }

  /**
   * Order matters here: lookUpExcludedAxes reads the axes through getFactAxes from querySolution,
   * so the solution has to exist first.
   */
  protected void setup() {
    //Create and initialize solutionCube
    querySolution = createSolutionCube(axes);

    //Axes and filtering
    lookUpExcludedAxes();

    //Initialize the selected indices array for use when adding facts
    selectedIndices = querySolution.createSelectedIndices();
  }

  /**
   * Collects the solution axes that report excluded members, so that iterateFacts checks exclusion
   * only against those axes.
   */
  protected void lookUpExcludedAxes() {
    ArrayList<Axis> excludedAxes = new ArrayList<Axis>();
    Axis[] factAxes = getFactAxes();
    for (int i = 0; i < factAxes.length; i++) {
      Axis querySolAxis = factAxes[i];
      if (querySolAxis.hasExcludedMembers()) {
        excludedAxes.add(factAxes[i]);
      }
    }

    /*----------[ Convert ArrayList to array ]----------*/
    axesWithExcludedMembs = new Axis[excludedAxes.size()];
    excludedMembAxisIdxs = new int[excludedAxes.size()];
    for (int i = 0; i < excludedAxes.size(); i++) {
      Axis ax = (Axis) excludedAxes.get(i);
      axesWithExcludedMembs[i] = ax;
      excludedMembAxisIdxs[i] = ax.getCubeAxisIdx();
    }

    // When this is false, iterateFacts skips the exclusion test entirely.
    hasExcludedMembers = axesWithExcludedMembs.length > 0;
  }

  protected SolutionCube createSolutionCube(Axis[] axes) {
    return new SolutionCube(axes, queryCube.getVCubeId()).init();
  }

  /**
   * Builds an empty vector shaped like the result. For example, axes of length 3 and 4 give
   * dimSize {3, 4}.
   */
  private MDVector createMDV() {
    //Initialize the dimension sizes from the query axes
    int[] dimSize = new int[axes.length];
    for (int i = 0; i < axes.length; i++) {
      dimSize[i] = axes[i].length();
    }
    return new MDVector(queryCube.typedVCubeId, dimSize);
  }

  /*----------[ Execution ]----------*/
  protected void formulaResolution() {
    // The driver is built over the current solution and the query's security.
    formulaDriver = new QueryFormulaDriver(queryRuntime, querySolution, getSecurityDTO());
  }

  protected void formulaOperandQuery(String queryId) {
    if ((formulaDriver != null)
        && formulaDriver.hasBasicFormulas()) {
      formulaDriver.executeOperandQuery(queryId);
    }
  }

  protected void basicFormulaExecution() {
    if ((formulaDriver != null)
        && formulaDriver.hasBasicFormulas()) {
      // Records the number of cells the basic formulas produced.
      queryStats.getValues().basicFormulaCellCount = formulaDriver.executeBasicFormulas();

    }
  }

  protected void reportingFormulaExecution() {
    if ((formulaDriver != null)
        && formulaDriver.hasReportingFormulas()) {
      queryStats.getValues().reportingFormulaCellCount = formulaDriver.executeReportingFormulas();
    }
  }

  protected void formulaExecution() {
  }

  protected void finalProcessing() {
  }

  /**
   * rowNum counts every fact the iterator yields, skipped ones included, so it stays aligned with
   * bit positions in the relevant array. The third fact is row 2. When initRelevantFacts is set, a
   * bit is set only for facts that processFactRecord accepts. Excluded facts never reach it, so
   * their bits stay clear.
   */
  protected void iterateFacts() {
    // initialize as much as needed.
    QueryFactIterator it = getQueryFactIterator();
    boolean initRelevantFacts = initializeRelevantFacts();
    boolean uselRelevantArray = useRelevantArray();
    BitArray relevantArray = (initRelevantFacts || uselRelevantArray)
                             ? getRelevantArray()
                             : null;
    if (logger.isDebugEnabled()) {
      logger.debug("useRelevantArray=" + uselRelevantArray + ", initRelevantFacts=" + initRelevantFacts);
    }

    // Counts only the facts skipped by the relevant-array check, not excluded ones.
    int iterations = 0;
    int rowNum = -1;

    while (it.hasNext()) {
      rowNum++;
      CompressedFact currentFactRecord = (CompressedFact) it.next();

      if (uselRelevantArray && !relevantArray.get(rowNum)) {
        iterations++;
        continue;
      }
      boolean thisExcludedFact = hasExcludedMembers
          && QueryUtil.isFactRecordExcluded(currentFactRecord, axesWithExcludedMembs, excludedMembAxisIdxs);
      if (thisExcludedFact) {
        queryStats.getValues().excludedFacts++;
        continue;
      }

      // Every fact is added into its cell.
      boolean relevant = processFactRecord(currentFactRecord, ADD_FACT);
      if (initRelevantFacts && relevant) {
        relevantArray.set(rowNum, true);
      }
    }

    if (initRelevantFacts) {
      markRelevantInitialized();
    }

    if (logger.isDebugEnabled()) {
      logger.debug("Finished iteration: + " + it.toString());
      if (uselRelevantArray) {
        logger.debug("Skipped " + iterations + " facts in relevant check");
      }
    }

    fillQueryStats(it);
  }

  protected QueryFactIterator getQueryFactIterator() {
    // The excluded table and its count both depend on useFactTrapper, so they describe the same
    // set.
    boolean[][] excludedFacts = queryRuntime.getFactRuntime().getExcludedFacts(useFactTrapper);
    int excludedCount = queryRuntime.getFactRuntime().getExcludedCount(useFactTrapper);
    return new QueryFactRuntimeIterator(queryCube, factInfo, factLists, excludedFacts, excludedCount);
  }

  protected void fillQueryStats(QueryFactIterator it) {
    queryStats.getValues().totalFacts += it.getTotalFactSize();
    // Invalid facts are counted without the trapper, whatever useFactTrapper is.
    queryStats.getValues().invalidFacts += queryRuntime.getFactRuntime().getExcludedCount(false);
    if (useFactTrapper) {
      queryStats.getValues().formulaTrappedFacts += queryRuntime.getFactRuntime().getTrappedCount();
    }
  }

  /**
   * Rollup is skipped when no fact hit a cell; otherwise its returned count is added to the stats.
   */
  protected void rollupSolution() {
    if (queryStats.getValues().relevantFacts > 0) {
      queryStats.getValues().rollups += QueryUtil.rollupSolution(querySolution);
    }
  }

  protected void postProcess() {
  }

  /**
   * Uses the axes held by the solution, not the axes field.
   */
  protected void axesPostProcess() {
    Axis[] axes = querySolution.getAxes();
    axesPostProcess(axes);
  }

  protected void axesPostProcess(Axis[] axes) {
    for (int axIdx = 0; axIdx < axes.length; axIdx++) {
      // Null axis slots are skipped.
      if (axes[axIdx] == null) {
        continue;
      }
      axes[axIdx].postProcess();
    }
  }

  /**
   * filteredFacts counts every call, and relevantFacts counts only the facts isFactRelevant
   * accepts. Those accepted facts are applied to the cell at selectedIndices according to the
   * operation code, and any other code throws. The boolean result tells iterateFacts whether to
   * set the fact's relevant bit.
   */
  protected boolean processFactRecord(CompressedFact fact, int operation) {
    queryStats.getValues().filteredFacts++;

    if (!QueryUtil.isFactRelevant(fact, querySolution.getAxes(), selectedIndices)) {
      return false;
    }
    queryStats.getValues().relevantFacts++;

    switch (operation) {
      case SET_FACT:
        querySolution.getCube().set(selectedIndices, fact.getValue());
        break;
      case ADD_FACT:
        querySolution.getCube().add(selectedIndices, fact.getValue());
        break;
      case SUBTRACT_FACT:
        querySolution.getCube().subtract(selectedIndices, fact.getValue());
        break;
      case MULTIPLY_FACT:
        querySolution.getCube().multiply(selectedIndices, fact.getValue());
        break;
      case DIVIDE_FACT:
        querySolution.getCube().divide(selectedIndices, fact.getValue());
        break;
      default:
        throw new ODCSRuntimeException("Invalid fact operation " + operation);
    }
    return true;
  }

  /*----------[ Misc ]----------*/
  protected void logStats(QueryStats stats) {
    stats.logStats();
  }

  protected void logQueryAxes(Axis[] axes, QueryCube cube) {
    logger.info(DebugUtil.formatAxesWithCodes("Query Axes", axes, cube));
  }

  /*----------[ Getters ]----------*/
  public SecurityDTO getSecurityDTO() {
    return security;
  }

  public boolean isBeforePostProcessExecution() {
    return beforePostProcessExecution;
  }

  public int getVCubeId() {
    return vCubeId;
  }

  public QueryCube getQueryCube() {
    return queryCube;
  }

  public SolutionCube getQuerySolution() {
    return querySolution;
  }

  public QueryStats getQueryStats() {
    return queryStats;
  }

  protected Axis[] getFactAxes() {
    // Null until setup has created the solution.
    return querySolution == null ? null : querySolution.getAxes();
  }

  /*----------[ Static Fact Info ]----------*/
  public CubeFactInfo getCubeFactInfo() {
    return factInfo;
  }

  public CubeFormulasInfo getCubeFormulasInfo() {
    return formulasInfo;
  }

  public PRateCube getPRateCube() {
    return pRateCube;
  }

  public XRateCube getXRateCube() {
    return xRateCube;
  }

  public DebugUtil getDebugUtil() {
    return debugUtil;
  }

  /**
   * Runs the fact task and the formula task in parallel with coInvoke and waits for both. It then
   * gathers their errors, query task first, for execute to rethrow.
   */
  private class QueryRunnerTask extends FJTask {
    public final ArrayList exceptions = new ArrayList();
    private final String queryId;

    public QueryRunnerTask(String queryId) {
      this.queryId = queryId;
    }

    public void run() {
      QueryTask queryTask = new QueryTask();
      FormulaTask formulaTask = new FormulaTask(queryId);
      coInvoke(queryTask, formulaTask);
      exceptions.addAll(queryTask.exceptions);
      exceptions.addAll(formulaTask.exceptions);
    }
  }

  /**
   * Catches every Throwable so that a failure reaches execute through the exceptions list.
   */
  private class QueryTask extends FJTask {
    public final ArrayList exceptions = new ArrayList();

    public QueryTask() {
    }

    public void run() {
      try {
        processQuery();
      } catch (Throwable t) {
        exceptions.add(t);
      }
    }
  }

  /**
   * Like QueryTask, it collects any Throwable instead of letting it escape the pool thread.
   */
  private class FormulaTask extends FJTask {
    public final ArrayList exceptions = new ArrayList();
    private final String queryId;

    public FormulaTask(String queryId) {
      this.queryId = queryId;
    }

    public void run() {
      try {
        processFormulas(queryId);
      } catch (Throwable t) {
        exceptions.add(t);
      }
    }
  }


  /**
   * Holds the Class that the logger initializer loaded once.
   */
  static Class queryClass;

  /**
   * Turns a missing class into NoClassDefFoundError with the same message.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
