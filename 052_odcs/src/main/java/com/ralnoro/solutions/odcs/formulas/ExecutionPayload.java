/*
 * Runs query formulas over the cell combinations that a context iterator visits, and passes on
 * their non-zero results. For each context, operate builds one member list per cube dimension. A
 * list comes from the current context, from wildcard sets, or from the formula's write scope
 * intersected with coverage cuts. The context is rejected if any list is empty or a context member
 * is excluded or outside its cut. Otherwise a permuter enumerates the combinations, executing the
 * formula at each address and writing results to dependent operand readers and the result cube.
 * getOperands does a similar expansion in collecting mode. The member lists and address buffers
 * are instance fields, so each call overwrites what the previous call left.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.formulas.operands.Operand;
import com.ralnoro.solutions.odcs.formulas.operands.OperandCollector;
import com.ralnoro.solutions.odcs.formulas.operands.OperandReader;
import com.ralnoro.solutions.odcs.formulas.operands.Range;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.SolutionCube;
import com.ralnoro.solutions.odcs.util.AbstractPermuter;
import com.ralnoro.solutions.odcs.util.CompositePermuter;
import com.ralnoro.solutions.odcs.util.CoverageCut;
import com.ralnoro.solutions.odcs.util.DebugUtil;
import com.ralnoro.solutions.odcs.util.ShortPermuter;
import com.ralnoro.solutions.odcs.util.VarContextArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

import org.apache.log4j.Logger;

public final class ExecutionPayload extends ContextIteratorPayload
{

    private final static Logger logger = Logger.getLogger(ExecutionPayload.class);

    /**
     * Read once in the constructor, so the per-cell debug test in operate does not ask the logger
     * each time.
     */
    private final boolean isDebugEnabled;

    private final QueryFormula qFormulas[];

    private final CoverageCut cuts[];

    /**
     * One member list per cut dimension, used as scratch by both getOperands and operate; the
     * permuters walk combinations drawn from these lists.
     */
    private final short[][] permuterLists;

    /**
     * Object passed as the last argument of writeToBuffer for leaf results, where non-leaf results
     * pass the formula object itself.
     */
    private final Object leafBuffer;

    private final SolutionCube resultCube;

    /**
     * Address reused for every execution in operate.
     */
    private final CubeAddress address;

    /**
     * Maps a full dimension index to its position in the partial context; a negative value means
     * the context does not carry that dimension.
     */
    private final short[] fullCtx2PrtlCtx;

    /**
     * Maps a partial context position back to its full dimension index.
     */
    private final short[] prtlCtx2FullCtx;

    /**
     * Indexed by partial position; a context value equal to the entry means that position holds a
     * wildcard.
     */
    private final short[] wildcardNodes;

    private final QueryCube cube;

    /**
     * Counts accepted contexts in operate, while executionCount counts the individual formula
     * executions.
     */
    private long executionBatchCount;

    private long executionCount;

    /**
     * Wildcard member sets per partial position, indexed second by formula cover type.
     */
    private final short[][][] wildcardSets;

    /**
     * Single-element arrays, one per dimension. Putting one into permuterLists pins that dimension
     * to the member in its only slot, and because the list shares the array, writing slot 0
     * changes the pinned member.
     */
    private final short[][] currentContextAsArr;

    /**
     * Per dimension, members at which operate refuses to execute.
     */
    private final ShortSet[] excludedMembs;

    private boolean doReporting;

    /**
     * Per formula index, the readers that receive that formula's non-zero results.
     */
    private final OperandReader[][] dependentReaders;

    private final AbstractFactAccreter factAccreter;

    /**
     * Sized to the full dimension count and handed to the fact accreter's iterator.
     */
    private final short[] fullCtx;

    /**
     * Address for collecting-mode executions; positions met before any wildcard are written
     * straight into it.
     */
    private final CubeAddress collectAddress;

    /**
     * Handed to the permuter over the non-accreter dimensions, sized by the cut count.
     */
    private final short[] contextBackground;

    /**
     * Scratch set for intersecting a dimension's write scope with its cut; cleared before each
     * use.
     */
    private final ShortSet scopeDataIntersect = new ShortSet();

    private final QueryDependencyInfo qdi;

    /**
     * Execution count per formula index, incremented alongside executionCount.
     */
    private final int[] execCounts;

    /**
     * Dimensions flagged here, and any index past its length, take members from the write scope
     * rather than the current context.
     */
    private final boolean[] suppressedDims;

    /**
     * Cuts, wildcard sets and excluded member sets come from qdi, and the index maps from fdg.
     * Each per-dimension buffer is sized by the cut count, except fullCtx and collectAddress,
     * which take the full-to-partial map's length.
     */
    public ExecutionPayload(ContextIterator contextIter, final QueryFormula[] qFormulas, 
            QueryDependencyInfo qdi, 
            final SolutionCube resultCube, FormulaDependencyGraph fdg,
            final QueryCube cube,
            OperandReader[][] dependentReaders, boolean doReporting,
            AbstractFactAccreter factAccreter)
    {
        super(contextIter);
        this.qFormulas = qFormulas;
        this.cuts = qdi.getCuts();
        this.permuterLists = new short[cuts.length][];
        this.resultCube = resultCube;
        this.address = new CubeAddress(cuts.length);
        this.fullCtx2PrtlCtx = fdg.getFullCtxToPrtlCtx();
        this.prtlCtx2FullCtx = fdg.getPrtlCtxToFullCtx();
        this.wildcardNodes = fdg.getWildcardMembs();
        this.wildcardSets = qdi.getWildcardSets();
        this.currentContextAsArr = new short[cuts.length][1];
        this.contextBackground = new short[cuts.length];
        this.isDebugEnabled = logger.isDebugEnabled();
        this.cube = cube;
        this.leafBuffer = new Object();
        this.executionBatchCount = 0;
        this.executionCount = 0;
        this.doReporting = doReporting;
        this.excludedMembs = qdi.getExcludedMemberSets();
        this.dependentReaders = dependentReaders;
        this.factAccreter = factAccreter;
        this.fullCtx = new short[fullCtx2PrtlCtx.length];
        this.collectAddress = new CubeAddress(fullCtx2PrtlCtx.length);
        this.qdi = qdi;
        this.execCounts = new int[qFormulas.length];
        this.suppressedDims = fdg.getSuppressedDims();
    }

    public Operand[] getOperands(int index)

    {
        return qFormulas[index].getOperands();
    }

    /**
     * Gathers the operands of formula index at currentContext by executing it in collecting mode,
     * filling the environment's collector. If a wildcard position has an empty wildcard set for
     * the formula's cover type, the context is out of scope and the collector is returned with
     * empty sets and nothing executed.
     */
    public OperandCollector getOperands(int index, short[] currentContext)
    {
        boolean ctxHasConsumableWc = false;
        boolean consumerCtxIsOutOfScope = false;

        // Clears lists from an earlier call, so the null check after the loop can find dimensions
        // that were never assigned.
        Arrays.fill(permuterLists, null);

        int covType;
        for (int i = 0; i < currentContext.length && !consumerCtxIsOutOfScope; i++)
        {
            if (wildcardNodes[i] == currentContext[i])
            {
                if (!ctxHasConsumableWc)
                {
                    // On the first wildcard, earlier positions went only into collectAddress, so
                    // they are pinned now. Example: for context (4, W, 9) with W at position 1,
                    // position 0 is pinned to 4, position 1 expands over its wildcard set and
                    // position 2 is pinned to 9.
                    for (int j = 0; j < i; j++)
                    {
                        permuterLists[prtlCtx2FullCtx[j]] = currentContextAsArr[prtlCtx2FullCtx[j]];
                        currentContextAsArr[prtlCtx2FullCtx[j]][0] = currentContext[j];
                    }
                }

                ctxHasConsumableWc = true;

                VCubeFormula formula = contextIter.getVCubeFormulas()[index];
                // The cover type selects which of the position's wildcard sets applies to this
                // formula.
                covType = FormulaUtil.getFormulaCoverType(qFormulas[index], formula, prtlCtx2FullCtx[i], true);
                if (this.wildcardSets[i][covType].length != 0)
                    permuterLists[prtlCtx2FullCtx[i]] = this.wildcardSets[i][covType];
                else
                {
                    consumerCtxIsOutOfScope = true;
                    break;
                }
            }
            else
            {
                // After a wildcard every position must go through permuterLists, since
                // collectAddress will be overwritten by each permutation.
                if (ctxHasConsumableWc)
                {
                    permuterLists[prtlCtx2FullCtx[i]] = currentContextAsArr[prtlCtx2FullCtx[i]];
                    currentContextAsArr[prtlCtx2FullCtx[i]][0] = currentContext[i];
                }
                else
                    collectAddress.set(prtlCtx2FullCtx[i],
                            currentContext[i]);
            }
        }
        
        Environment env = qFormulas[index].getEnvironment();
        OperandCollector ret = env.getOperandCollector();
        // Fresh sets, so operands from an earlier collection are not returned. The early return
        // below leaves isCollecting unset.
        ret.list = new LinkedHashSet<>();
        ret.rangeList = new LinkedHashSet<Range>();
        if (consumerCtxIsOutOfScope)
            return ret;
        // Held true only around the execute calls below, then reset before returning.
        ret.isCollecting = true;
        if (ctxHasConsumableWc)
        {
            // Dimensions the partial context does not cover are pinned to member 0.
            for (int i=0; i<permuterLists.length; i++)
                if (permuterLists[i]==null)
                {
                    permuterLists[i] = currentContextAsArr[i];
                    currentContextAsArr[i][0] = 0;
                }
            
            // One execution per combination of pinned members and wildcard-set members.
            ShortPermuter permuter = new ShortPermuter(permuterLists);
            while (permuter.next())
            {
                collectAddress.set(permuter.permutation);
                qFormulas[index].execute(collectAddress);
            }
        }
        else
            qFormulas[index].execute(collectAddress);

        ret.isCollecting = false;
        return ret;
    }

    public Range[] getRanges(int index)

    {
        return qFormulas[index].getRanges();
    }

    /**
     * Executes formula index at the cell combinations implied by the current context, or does
     * nothing when any dimension rules the context out.
     */
    public void operate(VarContextArray.ContextListIterator ctxIter, int index)
    {
        
        // Runs only when the formula's reporting flag matches this payload's. For example, a
        // reporting formula with doReporting false gives true XOR false, which is true, so it
        // returns.
        if (qFormulas[index].isReportingFormula()^doReporting)
            return;

        boolean appropriateExecutionContext = true;

        VCubeFormula formula = contextIter.getVCubeFormulas()[index];
       boolean isLeaf = formula.getFormulaType() == FormulaType.LEAF;
       boolean ctxHasConsumableWc = false;
       // Bit mask read per dimension with Utils.getBit; zero also disables fact accretion below.
       long distCumm = qFormulas[index].getCummulativeDistributivity();
               
        for (short i = 0; i < cuts.length; i++)
        {
            short j = -1;
            if (i < fullCtx2PrtlCtx.length)
                j = fullCtx2PrtlCtx[i];
            
            // No context position, past the suppression flags, or suppressed: the members come
            // from the write scope and the cuts instead of the context.
            if (j < 0 || i >= suppressedDims.length || suppressedDims[i])
            {
                //Dependencies are provided by the formula scope, not the current context
                ShortSet[] memberIdxSets = formula.getWriteScope().getMemberIdxSets();
                
                // A write scope shorter than the cut count leaves higher dimensions unnarrowed.
                boolean hasOperandScope = (i < memberIdxSets.length);
                if (hasOperandScope)
                {
                    scopeDataIntersect.clear();
                    scopeDataIntersect.add(memberIdxSets[i]);
                }
                
                // Leaf formulas choose between cover, leaf and pruned-leaf cuts. For a
                // distributive leaf whose scope has no explicit members here, the full cover cut
                // is used and hasOperandScope is cleared, so the scope does not replace it.
                if (isLeaf)
                    if (Utils.getBit(distCumm, i))
                    {
                        //Formula is distributive for this dimension
                        if (hasOperandScope) 
                        {
                            //Narrowed operand scope dependence -- narrow cut
                            ShortSet[] explMembSets = formula.getExplicitlyScopedMembers();
                            if (explMembSets[i]!=null && explMembSets[i].size()!=0)
                                scopeDataIntersect.intersection(cuts[i].getPrunedLeafSet());
                            else
                            {
                                permuterLists[i] = cuts[i].getCoverCut();
                                hasOperandScope = false;                                        
                            }
                        }
                        else
                            //Non-narrowed operand scope dependence -- full cover cut
                            permuterLists[i] = cuts[i].getCoverCut();
                    }
                    else
                    {
                        //formula is not distributive, dependencies come from scope and pruned leaf cut
                        if (qFormulas[index].getDependsConstElement()) 
                        {                            
                            permuterLists[i] = cuts[i].getLeafCut();
                            if (hasOperandScope)
                                scopeDataIntersect.intersection(cuts[i].getLeafCutSet());
                        }
                        else
                        {
                            
                            // If the pruned leaf set is empty, the scope set is cleared, which
                            // leads to an empty list and rejection below.
                            permuterLists[i] = cuts[i].getPrunedLeafCover();
                            if (hasOperandScope)
                                //Formula is not distributive -- full leaf dependence
                                if (cuts[i].getPrunedLeafSet().size()==0)
                                        scopeDataIntersect.clear();
                                else scopeDataIntersect.intersection(cuts[i].getPrunedLeafSet());
                        }
                    }
                else
                {
                    // Non-leaf formulas depend on the query range, narrowed by scope.
                    permuterLists[i] = cuts[i].getQueryRange();
                    if (hasOperandScope)
                        scopeDataIntersect.intersection(cuts[i].getQueryRangeSet());
                }
                // While the scope still applies, the intersection replaces the cut-derived list.
                if (hasOperandScope)
                    permuterLists[i] = scopeDataIntersect.toArray();

            }
            else 
            {
                //Current context iterator provides this dependency
                short currentMember = ctxIter.getContextVal(j);                
                // A concrete context member must not be excluded and must lie in the cut that
                // matches the formula kind and distributivity; otherwise the whole context is
                // skipped.
                if (currentMember != wildcardNodes[j])
                {
                    //Dimension itr not wildcard
                    if (excludedMembs[i].contains(currentMember))
                    {
                        appropriateExecutionContext = false;
                        break;
                    }
                    if (isLeaf)
                    {
                        if (Utils.getBit(distCumm, i))
                        {
                            if (!cuts[i].inCoverCut(currentMember))
                            {
                                appropriateExecutionContext = false;
                                break;
                            }                            
                        }
                        else
                        {
                            if (!cuts[i].inLeafCut(currentMember))
                            {
                                appropriateExecutionContext = false;
                                break;
                            }
                        }
                    }
                    else
                    {
                        if (!cuts[i].inQueryRange(currentMember))
                        {
                            appropriateExecutionContext = false;
                            break;
                        }
                    }
                    // Pins this dimension to the context member.
                    permuterLists[i] = currentContextAsArr[i];
                    currentContextAsArr[i][0] = currentMember;
                }
                else
                {
                    //Dimension itr holds wildcard -- permute over wildcardSets
                    ctxHasConsumableWc = true;
                    // Wildcard members come from the query-range wildcard sets for the formula's
                    // cover type; scope is then checked per permutation.
                    int covType = FormulaUtil.getFormulaCoverType(qFormulas[index], formula, i, true);
                    permuterLists[i] = qdi.getQueryRangeWildcards()[i][covType];
                }
            }
            // An empty list yields no combinations, so the context is rejected.
            if (permuterLists[i].length==0)
            {
                appropriateExecutionContext = false;
                break;
            }
            // The consumer needs filter the write scope by cut type (1 cover, 2 leaf, 3 pruned
            // leaf), and any other code throws. The result is merged with the existing list.
            // Example: scope {2,5,7}, need 1 with cover cut {5,7,9}, current list {3} gives
            // {2,5,7}, then {5,7}, then {3,5,7}.
            if (qFormulas[index].hasConsumerNeed(i))
            {
                ShortSet narrowedDependence = 
                    new ShortSet(formula.getWriteScope().getMemberIdxSets()[i]);
                int[] consumerNeeds = qFormulas[index].getConsumerNeeds(i);
                for (int k=0; k<consumerNeeds.length; k++)
                {
                    switch (consumerNeeds[k])
                    {
                        case 1:
                            narrowedDependence.intersection(cuts[i].getCoverCutSet());
                            break;
                        case 2:
                            narrowedDependence.intersection(cuts[i].getLeafCutSet());
                            break;
                        case 3:
                            narrowedDependence.intersection(cuts[i].getPrunedLeafSet());
                            break;
                        default:
                            throw new ODCSEJBException("Unknown cover type");
                    }
                }                
                narrowedDependence.add(permuterLists[i]);
                permuterLists[i] = narrowedDependence.toArray();                 
            }
        }

        if (appropriateExecutionContext)
        {

            // Counted once per accepted context, however many cells follow.
            executionBatchCount++;

            boolean isAllFormula = formula.getFormulaType() == FormulaType.ALL;
            double result;
            AbstractPermuter permuter;
            // Fact accretion is used only for non-ALL formulas with a valid accreter, no
            // distributive dimension and no constant element.
            if (!isAllFormula && factAccreter!=null && factAccreter.isValid() && distCumm==0 && !formula.hasConstantElement())
            {
                //Don't perform factAccretion for distributive formulas and
                //for formulas holding at least 1 constant element
                ArrayList<short[]> permuterListArrayCollector = new ArrayList<short[]>();
                VarShortArray permuterIdxCollector = new VarShortArray();
                ShortSet factIdxs = factAccreter.getAccreterDimIdxs();
                // Collects the lists and indices of dimensions the accreter does not enumerate.
                for (short i=0; i<permuterLists.length; i++)
                    if (!factIdxs.contains(i))
                    {
                        permuterListArrayCollector.add(permuterLists[i]);
                        permuterIdxCollector.add(i);
                    }
                short[][] tempPermuterLists = new short[permuterListArrayCollector.size()][];
                for (int i=0; i<tempPermuterLists.length; i++)
                    tempPermuterLists[i]=permuterListArrayCollector.get(i);
                
                // Permutes only the non-accreter dimensions, placing them at their recorded
                // indices within a full-length permutation, alongside contextBackground.
                ShortPermuter nonAccreterPermuter = 
                    new ShortPermuter(tempPermuterLists, permuterLists.length, 
                            contextBackground, permuterIdxCollector.toArray());
                
                AbstractPermuter factEnumerator = 
                    factAccreter.getFactIterator(fullCtx);
                // Combines the non-accreter combinations with the accreter's fact iteration.
                permuter = 
                    new CompositePermuter(nonAccreterPermuter, 
                            factEnumerator);
            }
            else
                permuter = new ShortPermuter(permuterLists);
            while (permuter.next())
            {    
                // Wildcard expansion can produce cells outside the formula's scope; these are
                // skipped and not counted.
                if (ctxHasConsumableWc && !formula.contextIsInScope(permuter.permutation))
                        continue;
                
                address.set(permuter.permutation);
                executionCount++;
                execCounts[index]++;
                result = qFormulas[index].execute(address);

                if (isDebugEnabled && ODCSConfig.ODCS_DEBUG_FORMULA_LOGGING)
                {
                    String tupleCodes = DebugUtil.tupleToCodes(permuter.permutation, cube);
                    int formulaId = formula.getFormulaId();
                    logger.debug("Executed formula " + formulaId + " at cell "
                            + tupleCodes + " Value: " + result);
                    
                }
                // Zero results are neither passed to readers nor written to the cube.
                if (result != 0)
                {
                    for (int i=0; i<dependentReaders[index].length; i++)
                        dependentReaders[index][i].writeOperandValue(permuter.permutation, result, formula, isAllFormula);
                    // All leaf formulas share leafBuffer in the result cube, while each non-leaf
                    // formula uses itself.
                    if (isLeaf)
                        resultCube.writeToBuffer(permuter.permutation, result,
                                1, leafBuffer);
                    else
                        resultCube.writeToBuffer(permuter.permutation, result,
                                1, formula);
                }
            }
        }
    }

    public long getExecutionBatchCount()
    {
        return executionBatchCount;
    }

    public long getExecutionCount()
    {
        return executionCount;
    }

    public Object getLeafBuffer()
    {
        return leafBuffer;
    }

    public OperandReader getOperandReader(int formulaIndex)
    {
        return qFormulas[formulaIndex].getEnvironment().getOperandReader();
    }

    /**
     * Returns the live array rather than a copy, so callers see later increments.
     */
    public int[] getExecCounts()
    {
        return execCounts;
    }

}
