/*
 * Wraps an existing cube formula info for one query and layers that query's temporary calculated
 * members on top of it. The constructor builds the temporary formulas from the query cube and
 * merges them with the inherited formulas into one precedence-ordered array. It indexes each
 * temporary formula's LHS area in a chunk map and widens the per-dimension sets of formula target
 * members. Crossing lookups check the temporary map first and fall back to the parent class only
 * when it yields nothing ('U' or null), while precedence is delegated to the wrapped info.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.FormulaScopeParser;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.TemporaryCalculatedMember;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkMap;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.FormulaTargetFactory;
import com.ralnoro.solutions.odcs.formulas.scope.ServerScopeParser;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryCubeInit;
import com.ralnoro.solutions.util.ArrayUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * TemporaryCubeFormulasInfo - subclass of CubeFormulasInfo holding
 * information about the temporary formulas added during a query,
 * layered on top of the formulas of the original cube formula info.
 */
public final class TemporaryCubeFormulasInfo extends CubeFormulasInfo implements
		Serializable
{
  private static final Logger logger = Logger
      .getLogger(TemporaryCubeFormulasInfo.class);

  private static final long serialVersionUID = 1L;

  /**
   * The wrapped info; precedence values and the starting formulas-from-dims sets are read from it.
   */
  private CubeFormulasInfo formulasInfo;

  // Combined array of both standard and temporary formulas,
  // ordered by VCubeFormula.precedenceComparator.
  private final VCubeFormula[] allVCubeFormulas;
  
  /**
   * Maps each temporary formula's LHS chunk to a cell handler for that formula; null only when
   * there are no formulas of either kind.
   */
  private ChunkMap formulaInfoMap;

  private final VCubeFormula[] temporaryFormulas;
  private final ChunkMap temporaryFormulaMap;
  /**
   * One member index set per dimension type, holding the wrapped info's targets plus every
   * temporary formula's target member.
   */
  private final IndexSet[] formulasFromDimsSet;

  /**
   * Constructor for TemporaryCubeFormulasInfo
   */
  public TemporaryCubeFormulasInfo(CubeFormulasInfo origFormulaInfo,
      QueryCubeInit qcInit)
  {
    // The parent constructor must run first, because this.vcubeFormulas, read in the merge below,
    // is the inherited field.
    super(origFormulaInfo);
    this.formulasInfo = origFormulaInfo;
    QueryCube qcube = qcInit.qcube;

    // Temporary formulas are built before the merge so both sets can be combined under the same
    // precedence comparator.
    TreeSet<VCubeFormula> tempFormulas = initTempFormulas(qcube);

    // combine formulas, in the order specified by VCubeFormula.precedenceComparator
    TreeSet<VCubeFormula> formulas = new TreeSet<VCubeFormula>(
        VCubeFormula.precedenceComparator);
    formulas.addAll(Arrays.asList(this.vcubeFormulas));
    // Because the TreeSet orders by comparator, a temporary formula that compares equal to a
    // standard one is not added a second time.
    formulas.addAll(tempFormulas);
    allVCubeFormulas = new VCubeFormula[formulas.size()];
    formulas.toArray(allVCubeFormulas);

    temporaryFormulas = new VCubeFormula[tempFormulas.size()];
    tempFormulas.toArray(temporaryFormulas);
    
    // The map is built whenever any formula exists; with standard formulas only it stays empty, so
    // lookups fall through to the parent class.
    if (allVCubeFormulas.length > 0)
    {
      this.formulaInfoMap = ChunkMap.Factory.newMap(qcube.getMaxMbrIdxs(), qcube.getIndexMapper());
      // add the LHS area of each temporary formula to formulaInfoMap
      for (int i = temporaryFormulas.length-1; i >= 0; i--) {
        VCubeFormula formula = temporaryFormulas[i];
        IndexSet[] sets = formula.getLHS().getIndexSetsClone();
        CubeFormulaCellHandler handler = new CubeFormulaCellHandler(formula);
        formulaInfoMap.add(new Chunk(sets), handler, false, false);
      }
    }
    else
    {
      this.formulaInfoMap = null;
    }
    // A separate map of the temporary formulas, built by the inherited initFormulas helper and
    // returned by getTemporaryFormulaMap.
    temporaryFormulaMap = initFormulas("Temporary", temporaryFormulas, qcube, qcInit.fin);

    IndexSet[] origFormulasFromDimsSet = formulasInfo.getFormulasFromDimsSet();
    // Fresh sets are created here, sized to each hierarchy's max index, so adding temporary
    // targets below leaves the wrapped info's sets untouched; the loop expects the original array
    // to have an entry for every dimension type.
    formulasFromDimsSet = new IndexSet[qcube.getDimTypeCount()];
    for (int i = 0; i < qcube.getDimTypeCount(); i++)
    {
      formulasFromDimsSet[i] = IndexSetFactory.getInstance(qcube
          .getHierarchyTrees()[i].getMaxIndex());
      formulasFromDimsSet[i].add(origFormulasFromDimsSet[i]);
    }
    boolean foundInProcessFunction = false;
    for (VCubeFormula vf : tempFormulas)
    {
      int targetDimIdx = vf.getTargetDimTypeIdx();
      int memberIdx = vf.getTargetMemberIdx();
      formulasFromDimsSet[targetDimIdx].add(new Integer(memberIdx).intValue());

      // Once one valid formula reports in-process execution the flag stays true and later formulas
      // are not asked; invalid formulas are never asked.
      if (!foundInProcessFunction && vf.isValid())
        foundInProcessFunction = vf.requiresInProcessExecution();
    }
    // OR-ed into the inherited flag, so a flag already set by the base formulas is never cleared
    // here.
    usesInProcessFunctions |= foundInProcessFunction;
  }

  /**
   * initTempFormulas constructs and validates the set of temporary formulas examined by the formula processor
   */
  protected TreeSet<VCubeFormula> initTempFormulas(QueryCube qcube)
  {
    // Start time, used only for the timing in the info log below.
    long start = System.currentTimeMillis();
    TreeSet<VCubeFormula> formulas = new TreeSet<VCubeFormula>(
        VCubeFormula.precedenceComparator);
    
    // ignored formulas are not tracked on setup of temporary formulas
    VCubeFormulasIgnored setupIgnoredFormulas = null;
    FormulaSetupEnv env = new FormulaSetupEnv(qcube, setupIgnoredFormulas);
    Collection<TemporaryCalculatedMember> tempFormulas = qcube
        .getTemporaryCalculatedMembers();
    // first get the temporary formulas that were added without a formula target ID
    Map<Integer, TemporaryCalculatedMember> idToTempMember = new HashMap<Integer, TemporaryCalculatedMember>();
    List<FormulaTargetID> formulaTargetIds = new ArrayList<FormulaTargetID>();
    // Members with a target ID are only collected here and resolved in one batch below; members
    // with neither an ID nor formula text are skipped.
    for (TemporaryCalculatedMember tempFormula : tempFormulas)
    {
      FormulaTargetID targetId = tempFormula.getFormulaTargetID();
      if (targetId != null)
      {
        // If two members share a target ID, the later one replaces the earlier in this lookup.
        idToTempMember.put(targetId.intValue(), tempFormula);
        formulaTargetIds.add(targetId);
      }
      else if (tempFormula.getFormula() != null)
      { // temp formula without formula target id, ingest it as is 
        formulas.add(createTempFormula(qcube, tempFormula, env));
      }
    }
    // now ingest temporary formulas that WERE added with a target id and might need mappings applied.
    Map<Integer, Map<Integer, Integer>> retargetDimMap = new HashMap<Integer, Map<Integer, Integer>>();
    int[] cubeIntDimIds = qcube.getInternalDimensionIds();
    FormulaTargetID[] ftIds = formulaTargetIds.toArray(new FormulaTargetID[formulaTargetIds.size()]);
    // Targets are looked up as of the current transaction timestamp.
    List<FormulaTarget> formulaTargets = FormulaTargetFactory.getInstance()
        .find(ftIds, Now.getTimestamp());
    for (FormulaTarget target : formulaTargets)
    {
      // Null entries and targets not marked temporary are skipped.
      if (target != null && target.isTemporary())
      {
        int formulaTargetId = target.getId();
        TemporaryCalculatedMember tempFormula = idToTempMember.get(formulaTargetId);
        if (tempFormula == null)
        { // no temporary member for this target, skip it
          continue;
        }
        int dimTypeIdx = tempFormula.getDimTypeIdx();
        int origTargetMemberId = target.getTargetMemberId();
        // Index of the member the stored target originally points at.
        int targetMbrIdx = qcube.getMemberIdx(dimTypeIdx, origTargetMemberId);
        int intDimId = target.getTargetDimInternalId();
        // validate that temporary formula is not being mapped across dimensional boundaries
        if (cubeIntDimIds[dimTypeIdx] != intDimId)
        {
          int intDimIdx = ArrayUtil.indexOf(cubeIntDimIds,  intDimId);
          throw new ODCSRuntimeException(
              "attempt made to retarget temporary formula target "
                  + formulaTargetId + " from dimensionType idx: "
                  + intDimIdx + " to " + dimTypeIdx 
                  + "; cross-dimensional retargeting of temporary formulas is not supported");
        }
        if (logger.isDebugEnabled())
          logger.debug("temporary formula: retargeting formula "
              + formulaTargetId + " in dimTypeIdx " + dimTypeIdx + " from "
              + target.getTargetMemberId() + " to "
              + tempFormula.getMemberId());
        int tmpMemberId = tempFormula.getMemberId();
        int retargetMbrIdx = qcube.getMemberIdx(dimTypeIdx, tmpMemberId);
        // Retargeting applies only when the temporary member exists in the cube; otherwise the
        // formula keeps the original target. Example: original member index 7, temporary member
        // index 12 gives the mapping {12 → 7}, and the formula then targets 12.
        if (retargetMbrIdx >= 0)
        { // don't apply mapping if map to member doesn't exist
          // One mapping per dimension type, shared by all targets handled in this call.
          Map<Integer, Integer> retargetMap = retargetDimMap
              .get(dimTypeIdx);
          if (retargetMap == null)
          {
            retargetMap = new HashMap<Integer, Integer>();
            retargetDimMap.put(dimTypeIdx, retargetMap);
          }
          retargetMap.put(retargetMbrIdx, targetMbrIdx);
          targetMbrIdx = retargetMbrIdx;
        }
        int prec = getPrecedence(target.getPrecedenceClass(), qcube,
            dimTypeIdx);
        FormulaType type = FormulaType.VALUES
            .get(target.getFormulaType());
        ServerScopeParser scopeParser = getLHSParser(
            qcube, target.getLHSScope());
        FormulaScopeParser readRedirParser = getParser(target.getRHSScope());
        try
        {
          VCubeFormula vcFormula = new VCubeFormula(target, 
              target.getOrdinal(), prec, type, dimTypeIdx, targetMbrIdx,
              scopeParser, readRedirParser, qcube, env);
          // set any temporary mappings on the formula
          vcFormula.setTemporaryMappings(retargetDimMap);
          formulas.add(vcFormula);
        }
        catch (FormulaSetupException x)
        {
          String s = qcube.getFormulaName(target.getDescription(), dimTypeIdx, targetMbrIdx);
          logger.error("formula " + s
              + " fatally failed initialization in cube \"" + qcube.getVCubeCode()
              + "\", ignoring: " + x.getMessage());
        }
      }
    }
    if (logger.isInfoEnabled())
      logger.info("Initialized and validated " + formulas.size()
          + " temporary formulas for vcube " + qcube.getVCubeCode() + "(" + vCubeId + ") in "
          + (System.currentTimeMillis() - start) + " ms");
    return formulas;
  }
  
  /**
   * createTempFormula creates a formula from the TemporaryCalculatedMember and returns it.
   */
  private VCubeFormula createTempFormula(QueryCube qcube, TemporaryCalculatedMember tmpCalcMbr, FormulaSetupEnv env)
  {
    int dimTypeIdx = tmpCalcMbr.getDimTypeIdx();
    int formulaTargetMemberId = tmpCalcMbr.getMemberId();
    int tgtMbrIdx = qcube.getMemberIdx(dimTypeIdx, formulaTargetMemberId);
    // Precedence class -1 is passed to the wrapped info's precedence lookup for formulas that come
    // without a stored target.
    int prec = getPrecedence(-1, qcube, dimTypeIdx);
    // No LHS or read-redirect scope parsers are given to formulas built from bare text.
    ServerScopeParser scopeParser = null;
    FormulaScopeParser readRedirParser = null;
    String formula = tmpCalcMbr.getFormula();
    try
    {
      VCubeFormula vcFormula = new VCubeFormula(formula, 
          prec, dimTypeIdx, tgtMbrIdx,
          scopeParser, readRedirParser, qcube, env);
      return vcFormula;
    }
    catch (FormulaSetupException x)
    {
      String errMsg = "formula " + formula
          + " fatally failed initialization in cube \"" + qcube.getVCubeCode()
          + "\", ignoring: " + x.getMessage();
      logger.error(errMsg);
      // Rethrown as a runtime exception, so one bad formula stops initTempFormulas and the
      // constructor.
      throw new ODCSRuntimeException(errMsg, x);
    }
  }

  /**
   * @see com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo#getTemporaryFormulaMap()
   */
  @Override
  public ChunkMap getTemporaryFormulaMap()
  {
    return temporaryFormulaMap;
  }

  /**
   * @see com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo#getTemporaryFormulas()
   */
  @Override
  public VCubeFormula[] getTemporaryFormulas()
  {
    return temporaryFormulas;
  }

  /**
   * @see com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo#getPrecedence(int, QueryCube, int)
   */
  @Override
  public int getPrecedence(int prec, QueryCube qcube, int idx)
  {
    return formulasInfo.getPrecedence(prec, qcube, idx);
  }

  /**
   * @see com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo#getCellType(int[])
   */
  @Override
  public char getCellType(int[] crossing)
  {
    char cellType = getTemporaryCellType(crossing);
    // 'U' means the temporary map has no handler for the crossing, so the base formulas decide.
    if (cellType == 'U')
        return super.getCellType(crossing);
    else
        return cellType;
  }

  protected char getTemporaryCellType(int[] crossing)
  {
    // No formulas at all, so there is nothing temporary to match.
    if (formulaInfoMap == null)
      return 'U';
    // first check if the formula LHS maps crossing:
    CubeFormulaCellHandler handler = (CubeFormulaCellHandler) formulaInfoMap.get(crossing);
    if (handler != null)
      return handler.getCellType();
    else
      return 'U';
  }

  /**
   * @see com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo#getFormulaAtCrossing(int[])
   */
  @Override
  public VCubeFormula getFormulaAtCrossing(int[] crossing)
  {
    VCubeFormula formula = getTemporaryFormulaAtCrossing(crossing);
    // Temporary formulas take priority; the parent class is consulted only when no temporary LHS
    // covers the crossing.
    if (formula == null)
      return super.getFormulaAtCrossing(crossing);
    else
      return formula;
  }

  protected VCubeFormula getTemporaryFormulaAtCrossing(int[] crossing)
  {
    if (formulaInfoMap == null)
      return null;
    // first check if the formula LHS maps crossing:
    CubeFormulaCellHandler handler = (CubeFormulaCellHandler) formulaInfoMap.get(crossing);
    if (handler != null)
      return handler.getVCubeFormula();
    else
      return null;
  }

  /**
   * @see com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo#getFormulas()
   */
  @Override
  public VCubeFormula[] getFormulas()
  {
    // Standard and temporary formulas together, in precedence order.
    return allVCubeFormulas;
  }

   /**
   * @see com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo#usesInProcessFunctions()
   */
  @Override
  public boolean usesInProcessFunctions()
  {
    // True if either the parent class reports in-process functions or this object's flag is set.
    return super.usesInProcessFunctions() || this.usesInProcessFunctions;
  }

  /**
   * @see com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo#getFormulasFromDimsSet()
   */
  @Override
  public IndexSet[] getFormulasFromDimsSet()
  {
    return formulasFromDimsSet;
  }

}
