/*
 * Plans and runs the formulas of a virtual cube for one query. buildFormulas walks every member
 * combination of the result cube's formula dimensions twice through a ContextIterator: first to
 * find which formulas the query touches and how they depend on each other, then over a possibly
 * reduced dependency graph to record contexts and per-formula ranges. Those ranges supply the
 * member lists of an operand query, whose result feeds the basic formulas, while reporting
 * formulas read the result cube itself. The shared state requires executeOperandQuery to run
 * before executeBasicFormulas; every execute method calls buildFormulas, which does its work only
 * once.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddressRange;
import com.ralnoro.solutions.odcs.formulas.operands.OperandReader;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.Query;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.SolutionCube;
import com.ralnoro.solutions.odcs.query.StaticSolution;
import com.ralnoro.solutions.odcs.rates.PRateCube;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.CoverageCut;
import com.ralnoro.solutions.odcs.util.DependencyGraph;
import com.ralnoro.solutions.odcs.util.ShortPermuter;
import com.ralnoro.solutions.odcs.util.StaticIntIntMap;
import com.ralnoro.solutions.odcs.util.VarContextArray;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * <p>Title: OLAP Driver</p>
 * <p>Description: Controls the dynamic operation and execution of OLAP formulas</p>
 */

public class QueryFormulaDriver {
  protected static final Logger logger = Logger.getLogger(QueryFormulaDriver.class);

  protected final QueryCube queryCube;
  protected final SolutionCube resultCube;
  protected final CubeFormulasInfo cubeFormulasInfo;
  protected final boolean isDebugEnabled;
  protected final boolean isInfoEnabled;
  protected final SecurityDTO security;
  protected boolean hasFormulas;
  /**
   * Holds the operand query result; only executeOperandQuery assigns it, and it stays null until
   * that runs with basic formulas present.
   */
  protected SolutionCube operandCube;
  /**
   * Parallel to queryEnvironments and vcubeFormulaArr: index i in each refers to the same formula,
   * and every formula index in this class (formulasUsedArr, dependents, dependentReaders) uses
   * that position.
   */
  protected QueryFormula[] queryFormulas;
  protected FormulaExecutionEnv[] queryEnvironments;
  protected VCubeFormula[] vcubeFormulaArr;
  protected CubeAddressRange unionRHSScope, unionLHSScope;
  protected int vcubeId;

  protected FormulaDependencyGraph vcubeDepGraph, queryDepGraph;
  protected StaticIntIntMap queryFormLookup;
  protected Set[] deadNodes;
  protected short[][] nonLeafPermuters, leafPermuters;
  protected CoverageCut[] coverCuts;
  protected short[][][] wildcardSets;  //wildcardSets[dimIdx][propRanNdx][MemberOrdinal]
  protected DependencyGraph[] wildcardGraphs;
  protected QueryDependencyInfo qdi, queryQDI;
  private boolean formulasBuilt = false;
  protected PRateCube pRateCube;
  protected final XRateCube xRateCube;
  private final QueryRuntime queryRuntime;
  private ContextIterator iter;
  private short[][] operandMembers;
  /**
   * After buildFormulas these count used formulas by kind; the execute methods then overwrite them
   * with executed cell counts, so the has*Formulas checks reflect whichever was written last.
   */
  private long basicFormulaCount, reportFormulaCount;
  /**
   * Per formula index, the operand readers of the used consumers with a non-empty range, handed to
   * the execution payloads.
   */
  private OperandReader[][] dependentReaders;
  private AbstractFactAccreter factAccreter;
  private VarContextArray contextArr;
  /**
   * Indexes into queryFormulas of the formulas the latest exploration reached.
   */
  protected short[] formulasUsedArr;


  public QueryFormulaDriver(QueryRuntime queryRuntime, SolutionCube resultCube, SecurityDTO security) {
    this.queryRuntime = queryRuntime;
    this.queryCube = queryRuntime.getQueryCube();
    this.cubeFormulasInfo = queryRuntime.getFormulasInfo();
    this.pRateCube = queryRuntime.getPRateCube();
    this.xRateCube = queryRuntime.getXRateCube();
    this.resultCube = resultCube;
    this.security = security;
    vcubeId = queryCube.getVCubeId();
    isDebugEnabled = logger.isDebugEnabled();
    isInfoEnabled = logger.isInfoEnabled();
    vcubeDepGraph = cubeFormulasInfo.getDependencyGraph();
    // qdi is still null here, so this always builds a QueryDependencyInfo over the whole vcube
    // dependency graph.
    qdi = getQueryDependInfo();
    if (isDebugEnabled)
      logger.debug(new StringBuffer().append("CubeFormulas: \n").append(cubeFormulasInfo).toString());
  }


  /**
   * Initializes the appropriate dependency structures for the query to be executed
   *
   */
  public void buildFormulas() {
    if (formulasBuilt)
      return;
    long start = 0;
    if (isInfoEnabled)
      start = System.currentTimeMillis();
    // The flag is set before the work, so any later call returns at once, even one made while an
    // earlier call is still inside this method.
    formulasBuilt = true;
    vcubeFormulaArr = cubeFormulasInfo.getFormulas();
    queryFormulas = new QueryFormula[vcubeFormulaArr.length];
    queryEnvironments = new FormulaExecutionEnv[vcubeFormulaArr.length];
    HashMap map = new HashMap();
    for (int i = 0; i < vcubeFormulaArr.length; i++) {
      // Maps each formula id to its array position; the per-formula environment is built against
      // the vcube-level qdi.
      map.put(new Integer(vcubeFormulaArr[i].getFormulaId()), new Integer(i));
      queryEnvironments[i] = makeQueryFormulaEnvironment(vcubeFormulaArr[i]);
      queryFormulas[i] = new QueryFormula(vcubeFormulaArr[i], null, queryEnvironments[i]);
    }
    queryFormLookup = StaticIntIntMap.create(map);
    iter  = new ContextIterator(vcubeDepGraph, vcubeFormulaArr, qdi, cubeFormulasInfo);
    SubQueryExplorerPayload payload = new SubQueryExplorerPayload(iter, queryFormulas, vcubeDepGraph, qdi);
    // The partial context holds only the formula dimensions of the graph; partialToFull[i] gives
    // the result cube axis whose members feed permutation slot i.
    short[] partialToFull = vcubeDepGraph.getPrtlCtxToFullCtx();
    short[] fullToPartial = vcubeDepGraph.getFullCtxToPrtlCtx();
    short[][] axesS = new short[partialToFull.length][];
    for (int i = 0; i < partialToFull.length; i++) {
      axesS[i] = resultCube.getAxes()[partialToFull[i]].getMemberIdxs();
    }
    long explore = 0;
    if (isInfoEnabled) {
      logger.info("Launching query explorer");
      explore = System.currentTimeMillis();
    }
    // ShortPermuter enumerates the cartesian product of the axes, e.g. axes of 3 and 4 members
    // give 12 permutations, and each is explored so the payload can collect the formulas used and
    // their inter-formula dependencies.
    ShortPermuter perm = new ShortPermuter(axesS);
    while (perm.next()) {
      iter.executeFormulas(perm.permutation, payload);
    }
    if (isInfoEnabled) {
      long dur = System.currentTimeMillis() - explore;
      logger.info(new StringBuffer().append("Query Exploration complete: ").append(dur).toString());
    }
    formulasUsedArr = payload.getFormulasUsed().toArray();
    basicFormulaCount = reportFormulaCount = 0;
    // A used formula counts as either reporting or basic, never both.
    for (int i = 0; i < formulasUsedArr.length; i++) {
      if(vcubeFormulaArr[formulasUsedArr[i]].isReportingFormula())
        reportFormulaCount++;
      else
        basicFormulaCount++;
    }
    // With no formula reached, the method stops here, leaving queryDepGraph, operandMembers and
    // the other derived structures unset; both has*Formulas checks then return false, so the
    // execute methods skip their work.
    if(basicFormulaCount + reportFormulaCount == 0)
      return;

    ShortSet[] interFormulaDependencies = payload.getInterFormulaDepends();
    // When some formulas go unused, a smaller dependency graph is built with those formulas marked
    // for suppression, along with its own dependency info and iterator, and the context mappings
    // are switched to it so the second pass permutes only what remains.
    if (ODCSConfig.USE_DEPEND_CONSTRICT && formulasUsedArr.length < vcubeFormulaArr.length) {
      boolean[] trySuppressArr = new boolean[vcubeFormulaArr.length];
      Arrays.fill(trySuppressArr, true);
      for (int i = 0; i < formulasUsedArr.length; i++)
        trySuppressArr[formulasUsedArr[i]] = false;
      queryDepGraph = new FormulaDependencyGraph(vcubeFormulaArr, queryCube, trySuppressArr);
      queryQDI =  new QueryDependencyInfo(queryCube, resultCube, queryDepGraph, queryRuntime);
      iter = new ContextIterator(queryDepGraph, vcubeFormulaArr, queryQDI, cubeFormulasInfo);
      partialToFull = queryDepGraph.getPrtlCtxToFullCtx();
      fullToPartial = queryDepGraph.getFullCtxToPrtlCtx();
    }
    else {
      queryDepGraph = vcubeDepGraph;
      queryQDI = qdi;
      // Reusing the first iterator requires clearing its visited marks, or the second pass would
      // skip contexts already seen.
      iter.clearVisited();
    }

    // interFormulaDependencies is indexed by consumer and lists what it depends on; this loop
    // inverts it into dependents[dependIdx] = the consumers of dependIdx.
    short[][] dependents = new short[interFormulaDependencies.length][];
    for (short dependIdx = 0; dependIdx < interFormulaDependencies.length; dependIdx++) {
      ShortSet dependents_set = new ShortSet();
      for (short consumerIdx = 0; consumerIdx < interFormulaDependencies.length; consumerIdx++)
        if (interFormulaDependencies[consumerIdx].contains(dependIdx)) {
          long dependentDistrib = queryFormulas[consumerIdx].getCummulativeDistributivity();
          long consumerDistrib = queryFormulas[dependIdx].getCummulativeDistributivity();

          // The depended-on formula keeps only the distributivity bits shared with each consumer,
          // e.g. 0b1011 & 0b0110 = 0b0010; the loop runs in ascending dependIdx order and reads
          // each consumer's current value.
          queryFormulas[dependIdx].setCummulativeDistributivity(dependentDistrib & consumerDistrib);
          dependents_set.add(consumerIdx);

          // An ALL formula feeding a LEAF formula records, for each full-context dimension, the
          // cover type the consumer needs.
          if(vcubeFormulaArr[dependIdx].getFormulaType() == FormulaType.ALL &&
             vcubeFormulaArr[consumerIdx].getFormulaType() == FormulaType.LEAF) {
            //Set caused elimination
            for (short ctxIdx = 0; ctxIdx < fullToPartial.length; ctxIdx++) {
              int needType = FormulaUtil.getFormulaCoverType(queryFormulas[consumerIdx],
                                                             vcubeFormulaArr[consumerIdx],
                                                             ctxIdx, formulaDim(ctxIdx));
              queryFormulas[dependIdx].addConsumerNeed(ctxIdx, needType);
            }
          }
        }
      dependents[dependIdx] = dependents_set.toArray();
    }

    for(int i = 0; i < dependents.length; i++) {
      // Only direct consumers of a formula with a constant element are flagged; the flag is not
      // carried further down the chain.
      if(vcubeFormulaArr[i].hasConstantElement()) {
        for(int j = 0; j < dependents[i].length; j++) {
          queryFormulas[dependents[i][j]].setDependsConstElement(true);
        }
      }
    }

    short[][] axesS2 = new short[partialToFull.length][];
    for (int i = 0; i < partialToFull.length; i++) {
      axesS2[i] = resultCube.getAxes()[partialToFull[i]].getMemberIdxs();
    }
    // Second exploration over queryDepGraph; its payload gathers the contexts later replayed by
    // executeBasicFormulas, plus per-formula ranges, nested ranges and wildcard hits.
    ShortPermuter perm2 = new ShortPermuter(axesS2);
    SubQueryExplorerPayload subQueryPayload = new SubQueryExplorerPayload(iter, queryFormulas, queryDepGraph, queryQDI);
    while (perm2.next()) {
      iter.executeFormulas(perm2.permutation, subQueryPayload);
    }
    this.contextArr = subQueryPayload.getContextArr();

    // queryRange accumulates the union of every used formula's range, one slot per coverage cut,
    // and becomes operandMembers.
    CubeAddressRange queryRange  = new CubeAddressRange((short)queryQDI.getCuts().length);
    CubeAddressRange[] subRange = subQueryPayload.getSubQueryRanges();
    CubeAddressRange[] nestDimRange = subQueryPayload.getNestedRanges();
    final CoverageCut[] cuts = queryQDI.getCuts();
    ShortSet formulaIdxs= subQueryPayload.getFormulasUsed();
    formulasUsedArr = formulaIdxs.toArray();
    final boolean[][] wildcardEnc = subQueryPayload.getWildcardEncounters();
    for (int i = 0; i < formulasUsedArr.length; i++) {
      QueryFormula qf = queryFormulas[formulasUsedArr[i]];
      VCubeFormula vcubeF = vcubeFormulaArr[formulasUsedArr[i]];
      CubeAddressRange formulaRange = subRange[formulasUsedArr[i]];
      CubeAddressRange nextFormRange = nestDimRange[formulasUsedArr[i]];
      for (short d = 0; d < formulaRange.getDimTypeCount(); d++) {
        int coverType = FormulaUtil.getFormulaCoverType(qf, vcubeF, d, formulaDim(d));
        // For a formula dimension, members are added only when that formula met a wildcard on it;
        // formulaDim being true guarantees d has a non-negative partial index.
        if (formulaDim(d)) {
          if (wildcardEnc[formulasUsedArr[i]][fullToPartial[d]]) {
            formulaRange.add(d, qdi.getQueryRangeWildcards()[d][coverType]);
            nextFormRange.add(d, qdi.getQueryRangeWildcards()[d][coverType]);
          }
        }
        else {
          // For other dimensions, the cover type picks the member set: 0 the query range, 1 the
          // cover cut, 2 the leaf cut, 3 the pruned leaf cover.
          short[] type = null;
          ShortSet[] explScope = vcubeF.getExplicitlyScopedMembers();
          // When the formula explicitly scopes members on d, its write scope members are
          // intersected with the cut's set for that cover type instead of taking the whole cut.
          boolean primaryScoped = d < explScope.length && explScope[d] != null && explScope[d].size() > 0;
          switch (coverType) {
            case 0:
              if (primaryScoped) {
                ShortSet scope = new ShortSet(vcubeF.getWriteScope().getMemberIdxSets()[d]);
                scope.intersection(cuts[d].getQueryRangeSet());
                type = scope.toArray();
              }
              else
                type = cuts[d].getQueryRange();
              break;
            case 1:
              if (primaryScoped) {
                ShortSet scope = new ShortSet(vcubeF.getWriteScope().getMemberIdxSets()[d]);
                scope.intersection(cuts[d].getPrunedLeafSet());
                type = scope.toArray();
              }
              else
                type = cuts[d].getCoverCut();
              break;
            case 2:
              if (primaryScoped) {
                ShortSet scope = new ShortSet(vcubeF.getWriteScope().getMemberIdxSets()[d]);
                scope.intersection(cuts[d].getLeafCutSet());
                type = scope.toArray();
              }
              else
                type = cuts[d].getLeafCut();
              break;
            case 3:
              if (primaryScoped) {
                ShortSet scope = new ShortSet(vcubeF.getWriteScope().getMemberIdxSets()[d]);
                scope.intersection(cuts[d].getPrunedLeafSet());
                type = scope.toArray();
              }
              else
                type = cuts[d].getPrunedLeafCover();
              break;
            default:
              // Any cover type outside 0 to 3 aborts the whole build.
              throw new ODCSEJBException("Unknown formula cover type");
          }
          formulaRange.add(d, type);
          nextFormRange.add(d, type);
        }
      }
      queryRange.add(formulaRange);
      // The environment receives the nested range; the plain range only feeds the union used for
      // the operand query.
      queryEnvironments[formulasUsedArr[i]].setRange(nextFormRange);
    }

    formulasUsedArr = formulaIdxs.toArray();
    dependentReaders = new OperandReader[queryEnvironments.length][];
    // Formulas the second pass did not reach get an empty reader array.
    for (short d = 0; d < dependentReaders.length; d++) {
      ArrayList processQueue = new ArrayList();
      if (formulaIdxs.contains(d))
        for (int q = 0; q < dependents[d].length; q++) {
          if (dependents[d][q] == d) {
          }
          // A consumer contributes its reader only if it was used and its range is non-empty.
          if (formulaIdxs.contains(dependents[d][q]) && queryEnvironments[dependents[d][q]].getRange().size() > 0)
            processQueue.add(queryEnvironments[dependents[d][q]].getOperandReader());
        }
      dependentReaders[d] = (OperandReader[])processQueue.toArray(new OperandReader[processQueue.size()]);
    }

    this.operandMembers = queryRange.toArray();
    if (isInfoEnabled)
      logger.info(new StringBuffer().append("Formula construction: ").append(System.currentTimeMillis() - start).
                  toString());
  }


  public AbstractFactAccreter getFactAccreter() {
    // Only with associative pruning enabled: the fact runtime's accreter is tried first, and a
    // query-level one is built only when some LEAF formula's cumulative distributivity has been
    // reduced to zero.
    if (factAccreter == null && ODCSConfig.USE_ASSOCIATIVE_PRUNING) {
      factAccreter = queryRuntime.getFactRuntime().getFactAccreter();
      if (factAccreter == null) {
        // Distributivity is narrowed in buildFormulas, so the test below needs it to have run.
        buildFormulas(); //Pushes formula dimensionality up to queryDepGraph
        for (int i = 0; i < queryFormulas.length; i++) {
          if (queryFormulas[i].getCummulativeDistributivity() == 0L &&
              queryFormulas[i].getVcubeFormula().getFormulaType() == FormulaType.LEAF) {
            factAccreter = new QueryFactAccreter(queryCube, queryDepGraph, queryQDI);
            break;
          }
        }
      }
    }
    // Null when pruning is off or no formula qualifies; the null field makes the next call repeat
    // the lookup.
    return factAccreter;
  }

  /**
   * Tells whether a full-context dimension is an unsuppressed formula dimension of the query graph.
   *
   * @param fullCtxIdx int
   * @return boolean
   */
  private boolean formulaDim(int fullCtxIdx) {
    // Dimensions past the end of the mapping are not in the graph's context.
    if (fullCtxIdx >= queryDepGraph.getFullCtxToPrtlCtx().length)
      return false;
    // A negative partial index marks a dimension outside the partial context.
    return queryDepGraph.getFullCtxToPrtlCtx()[fullCtxIdx] >= 0 &&
           !queryDepGraph.getSuppressedDims()[fullCtxIdx];
  }

  protected QueryDependencyInfo getQueryDependInfo() {
    // Created lazily and cached, so each later call returns the same vcube-level instance.
    if (qdi == null)
      qdi = new QueryDependencyInfo(queryCube, resultCube, vcubeDepGraph, queryRuntime);
    return qdi;
  }


  protected FormulaExecutionEnv makeQueryFormulaEnvironment(VCubeFormula vcubeFormula) {
    // Every environment shares the vcube-level qdi and the runtime's rate cubes.
    return new FormulaExecutionEnv(queryCube, qdi, vcubeFormula, pRateCube, xRateCube);
  }


  /**
   * Runs buildFormulas() first if needed.
   *
   * @return SolutionCube the operand query result, or null if a dimension has no operand members
   */
  public SolutionCube executeOperandQuery(String logQueryInfo) {
    this.buildFormulas();
    long start = 0;
    if (this.isInfoEnabled)
      start = System.currentTimeMillis();
    // Without basic formulas no query runs and operandCube is returned as it stands.
    if (hasBasicFormulas()) {
      CoverageCut[] cuts = qdi.getCuts();
      Axis[] axes = new Axis[cuts.length];
      for (short dimIdx = 0; dimIdx < cuts.length; dimIdx++) {
        Axis queryAxis = cuts[dimIdx].getQueryAxis();
        // Dimensions with no operand member list keep the original query axis unchanged.
        if (dimIdx < operandMembers.length) {
          // One dimension with no operand members stops the whole query, since no cell could be
          // read.
          if(operandMembers[dimIdx].length == 0)
            return null;
          if(queryAxis.isDummyAxis())
            axes[dimIdx] = queryAxis;
          else {
            // Members excluded on the result axis stay excluded on the operand axis.
            short[] excludedIdx = resultCube.getAxes()[dimIdx].getExcludedMemberIdxs();
            short[] queryMembers;
            boolean[] s = queryDepGraph.getSuppressedDims();
            // On a dimension suppressed in the query graph, the right-hand-side members of every
            // used formula are added to the operand members.
            if(dimIdx < s.length && s[dimIdx]) {
              ShortSet v = new ShortSet(operandMembers[dimIdx]);
              for (int q = 0; q < formulasUsedArr.length; q++)
                v.add(vcubeFormulaArr[formulasUsedArr[q]].getRHS().getMemberIdxSets()[dimIdx]);
              queryMembers = v.toArray();
            }
            else
              queryMembers = operandMembers[dimIdx];

            axes[dimIdx] = new Axis(dimIdx, queryMembers, excludedIdx, null,
                                    queryCube.getHierarchyTrees()[dimIdx]);
          }
        }
        else
          axes[dimIdx] = queryAxis;
      }
      Query q = makeOperandQuery(vcubeId, axes, queryRuntime, logQueryInfo);

      if(isInfoEnabled) {
        // Request size is the product of axis lengths, e.g. axes of 3, 4 and 2 members give 24.
        long size = 1;
        for(int i = 0; i < axes.length; i++)
          size *= axes[i].length();
        logger.info(new StringBuffer().append("Executing operand Query request size ").append(size).append(" with Axes: \n").toString());
        for (int i = 0; i < axes.length; i++)
          logger.info(axes[i].toString());
      }
      q.execute();
      // The query solution is wrapped in a StaticSolution, which becomes the cube basic formulas
      // read from.
      operandCube = new StaticSolution(q.getQuerySolution()).init();
      if(isInfoEnabled)
        logger.info("Operand Query Complete --launching security");
      if(isInfoEnabled)
        logger.info("Operand Query Security Complete");
    }
    if (this.isInfoEnabled)
      logger.info(new StringBuffer().append("Operand Query: ").
                  append(System.currentTimeMillis() - start).toString());
    return operandCube;
  }

  protected Query makeOperandQuery(int vcubeId, Axis[] queryAxes, QueryRuntime queryRuntime,
                                    String logQueryInfo) {
    // Calling getFactAccreter here can create the accreter that the execute methods later read
    // from the field.
    return new FormulaOperandQuery(security, vcubeId, queryAxes, queryRuntime,
                                   getFactAccreter(), logQueryInfo);
  }

  /**
   * Runs buildFormulas() first if needed.
   */
  public long executeBasicFormulas() {
    // executeOperandQuery must have run first so that operandCube is set for the basic formulas.
    this.buildFormulas();
    if (hasBasicFormulas()) {
      for (int i = 0; i < queryFormulas.length; i++){
        QueryFormula f = queryFormulas[i];
        // Reporting formulas read the result cube; the others read the operand cube.
        f.setCubes(f.isReportingFormula() ? resultCube : operandCube);
      }
      // The false flag selects the basic pass; factAccreter is read from the field, so it is null
      // unless getFactAccreter already created it.
      ExecutionPayload payload = new ExecutionPayload(iter,
                                                      queryFormulas, queryQDI, resultCube, queryDepGraph,
                                                      queryCube, dependentReaders, false, factAccreter);
      iter.clearVisited();
      // Replays the contexts recorded by the second exploration instead of permuting the axes
      // again.
      VarContextArray.ContextListIterator formulaArrIter = contextArr.getContextListIter();

      long start = 0;
      if(isInfoEnabled)
        start = System.currentTimeMillis();

      int formulaArrCnt = 0;
      while (formulaArrIter.next()) {
        formulaArrCnt++;
        payload.operate(formulaArrIter, formulaArrIter.formulaIdx);
      }
      if(isInfoEnabled)
        logger.info(new StringBuffer().append("Strictly Basic Execution: ").append(System.currentTimeMillis() - start).
                    append(" for ").append(payload.getExecutionCount()).append(" cells in ").append(payload.getExecutionBatchCount()).
                    append(" batches").toString());
      // Pending writes reach the result cube before the reporting pass reads it.
      resultCube.flushDirtyBuffers();
      // From here basicFormulaCount holds executed cells, so zero executed cells makes
      // hasBasicFormulas false.
      basicFormulaCount = payload.getExecutionCount();
    }
    return basicFormulaCount;
  }

  public long executeReportingFormulas() {
    this.buildFormulas();
    long start = 0;
    if(isInfoEnabled)
      start = System.currentTimeMillis();

    if (hasReportingFormulas()) {
      for (int i = 0; i < queryFormulas.length; i++){
        QueryFormula f = queryFormulas[i];
        f.setCubes(f.isReportingFormula() ? resultCube : operandCube);
      }
      // The true flag selects the reporting pass over the same formulas, readers and iterator.
      ExecutionPayload payload = new ExecutionPayload(iter,
                                                      queryFormulas, queryQDI, resultCube, queryDepGraph,
                                                      queryCube, dependentReaders, true, factAccreter);
      iter.clearVisited();
      short[] a2 = queryDepGraph.getPrtlCtxToFullCtx();
      short[][] axesS2 = new short[a2.length][];
      for (int i = 0; i < a2.length; i++)
        axesS2[i] = resultCube.getAxes()[a2[i]].getMemberIdxs();

      // Unlike the basic pass, this walks the full permutation of the query graph's
      // partial-context axes.
      ShortPermuter perm = new ShortPermuter(axesS2);
      while (perm.next())
        iter.executeFormulas(perm.permutation, payload);
      resultCube.flushDirtyBuffers();
      if(isInfoEnabled)
        logger.info(new StringBuffer().append("Basic Execution: ").append(System.currentTimeMillis() - start).
                    append(" for ").append(payload.getExecutionCount()).append(" cells in ").append(payload.getExecutionBatchCount()).
                    append(" batches").toString());
      // Like the basic pass, the formula count is replaced by the number of executed cells.
      reportFormulaCount = payload.getExecutionCount();
    }
    return reportFormulaCount;
  }


  public boolean hasBasicFormulas() {
    // False before buildFormulas and when no basic formula is used.
    return basicFormulaCount > 0;
  }

  public boolean hasReportingFormulas() {
    return reportFormulaCount > 0;
  }

  public boolean hasFormulas() {
    // True if either count, as last written, is above zero.
    return hasBasicFormulas() || hasReportingFormulas();
  }

}
