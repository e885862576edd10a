/*
 * Walks a cube's hierarchy depth-first from a starting context, moving down each dimension's
 * children and right to the next dimension. For each complete context that carries a formula, it
 * first recurses into the addresses the formula's operands and ranges point at, then hands the
 * context to payload.operate. Each dimension's base graph is coupled with the query's wildcard
 * overlay, and members outside a graph become that dimension's wildcard node. A visited set
 * persists across calls until clearVisited, and a map keyed by normalized context records the
 * formula indexes each context depends on. The lookup scratch arrays are reused by every formula
 * lookup.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.formulas.operands.Operand;
import com.ralnoro.solutions.odcs.formulas.operands.OperandCollector;
import com.ralnoro.solutions.odcs.formulas.operands.Range;
import com.ralnoro.solutions.odcs.util.CoupledDependencyGraph;
import com.ralnoro.solutions.odcs.util.DependencyGraph;
import com.ralnoro.solutions.odcs.util.LongBitArray;
import com.ralnoro.solutions.odcs.util.LongSet;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

/**
 * ContextIterator iterates over a portion of a cube and executes the formulas found
 * on the contexts it reaches.
 */
public final class ContextIterator {
    private final FormulaDependencyGraph fdg;
    private final VCubeFormula[] vcubeFormulas;
    private final FormulaLookup ctxToFormulaIdxMap;
    private final DependencyGraph[] graphs;
    /**
     * Holds finished contexts through fdg.wasVisited and markVisited, and keeps them between
     * executeFormulas calls.
     */
    private final LongBitArray visited;
    private final short[] wildcardNodes;
    private final short[] prtl2fullctx;
    private final short[] full2prtlCtx;
    /**
     * Maps a Long from fdg.normalizeContext to the ShortSet of formula indexes found at or below
     * that context.
     */
    private final HashMap contextDependencies;
    /**
     * Per full dimension and member index, true when the member is a formula target or an ancestor
     * of one, as built by CubeFormulasInfo.
     */
    private final boolean[][] formAncests;
    private final boolean[] suppressDims;
    /**
     * Sized to the lookup tuple and overwritten on each getFormula call, together with the two
     * scratch arrays.
     */
    private final short[] lookupTuple;
    private final int[] lookupScratch1;
    private final int[] lookupScratch2;

    public ContextIterator(FormulaDependencyGraph fdg, VCubeFormula[] vcubeFormulas, QueryDependencyInfo qdi, CubeFormulasInfo cfi) {
        this.fdg = fdg;
        DependencyGraph[] baseGraphs = fdg.getBaseGraphs();
        this.graphs = new DependencyGraph[baseGraphs.length];
        for (int gi=0; gi<graphs.length; gi++) {
            // Dimension gi's graph is layered with the query's wildcard graph at the same index,
            // so qdi must supply one overlay per base graph.
            CoupledDependencyGraph cdg = new CoupledDependencyGraph(baseGraphs[gi]);
            cdg.setOverlayGraph(qdi.getWildcardGraphs()[gi]);
            this.graphs[gi] = cdg;
        }

        this.vcubeFormulas = vcubeFormulas;
        this.ctxToFormulaIdxMap = fdg.getFormulaLookup();
        this.visited = new LongSet();
        this.wildcardNodes = fdg.getWildcardMembs();
        this.prtl2fullctx = fdg.getPrtlCtxToFullCtx();
        this.full2prtlCtx = fdg.getFullCtxToPrtlCtx();
        this.contextDependencies = new HashMap();
        this.formAncests = cfi.getFormulaAncestors();
        int lookupCardinality = this.ctxToFormulaIdxMap.getLookupTupleSize();
        this.lookupTuple = new short[lookupCardinality];
        this.lookupScratch1 = new int[lookupCardinality];
        this.lookupScratch2 = new int[lookupCardinality];
        this.suppressDims = fdg.getSuppressedDims();
    }

    /**
     * Works on a copy, so the caller's ctx is never altered. A member missing from its dimension's
     * graph (-1) becomes the wildcard node when that graph allows it; otherwise the call returns
     * without executing anything.
     */
    public void executeFormulas(short[] ctx, ContextIteratorPayload payload) {
        short[] wildcardedCtx = new short[ctx.length];

        for (int dim=0; dim<ctx.length; dim++) {
            int memberIdx = graphs[dim].getInternalNodeIDMap().getWithRangeCheck(ctx[dim]);
            if (memberIdx == -1) {
                if (graphs[dim].getAllowWildcard()) {
                    wildcardedCtx[dim] = wildcardNodes[dim];
                }
                else return;
            }
            else {
                wildcardedCtx[dim] = ctx[dim];
            }
        }
        // -1 has every bit set, so no dimension is excluded at the start, and leaf formulas narrow
        // the mask as the walk goes on.
        long allDims = -1;  // all possible dimensions can be included in 'applied to'.
        try {
            executeFormulasRecur(wildcardedCtx, 0, false, allDims, payload, -1);
        }
        catch (StackOverflowError se) {
            throw new ODCSEJBException( "Error evaluating formulas.  Possibly due to a circular reference");
        }
    }

    /**
     * Returns null for a context that no traversal has reached since this iterator was built.
     */
    public ShortSet getContextDependencies(short[] ctx) {
        Long ctxKey = new Long(this.fdg.normalizeContext(ctx));
        ShortSet dependencies = (ShortSet) this.contextDependencies.get(ctxKey);
        return dependencies;
    }

    /**
     * ctx is changed in place while moving down and restored afterwards. dim is the dimension
     * being expanded, and moreDims is true when the context was reached by moving right, which
     * means it is not a finished position. Returns this context's dependency set, which the caller
     * adds to its own.
     */
    private ShortSet executeFormulasRecur(short[] ctx, int dim, boolean moreDims, long appliedToDimMask, ContextIteratorPayload payload, int lastExecutedFormulaIdx) {
        payload.visit(ctx, lastExecutedFormulaIdx);
        // The dependency set is created before the visited check, so a revisit returns the set
        // filled on the first visit.
        Long ctxKey = new Long(this.fdg.normalizeContext(ctx));
        ShortSet dependencies = (ShortSet) this.contextDependencies.get(ctxKey);
        if (dependencies == null) {
            dependencies = new ShortSet();
            this.contextDependencies.put(ctxKey, dependencies);
        }

        if (fdg.wasVisited(ctx, visited)) return dependencies;
        long newAppliedTo = appliedToDimMask;
        boolean hasFormula = false;
        boolean isLeaf = true;
        short formulaIdx = ctxToFormulaIdxMap.getFormula(ctx, wildcardNodes, prtl2fullctx, full2prtlCtx, lookupTuple, lookupScratch1, lookupScratch2);
        // With no formula here, the walk continues only if some member of the context is flagged
        // in formAncests.
        if (formulaIdx < 0) {
            boolean terminate = true;
            for (int i=0; i<ctx.length; i++) {
                if (formAncests[prtl2fullctx[i]][ctx[i]]) {
                    terminate = false;  // a formula exists on a higher level of hierarchy
                    break;
                }
            }
            if (terminate) return dependencies;  // no formula exists for this cell and we're not continuing an executing formula
        }
        else {
            hasFormula = true;
            dependencies.add(formulaIdx); // mark that we need to know about this context to calculate right
            // A non-leaf formula blocks both the downward and the rightward moves below.
            isLeaf = vcubeFormulas[formulaIdx].getFormulaType() == FormulaType.LEAF;
        }
        if (formulaIdx >= 0) {
            // if the formula uses a relative reference on a wildcarded dimension, don't continue the context traversal
            for (int i=0; i < ctx.length; i++) {
                // A relative reference on a wildcarded dimension ends here, before execution and
                // before the context is marked visited.
                if (ctx[i] == wildcardNodes[i] && vcubeFormulas[formulaIdx].getRelativeRefDims()[prtl2fullctx[i]])
                    return dependencies;
            }
        }
        if (formulaIdx < 0 || isLeaf) {
            // try moving down this dimension unless we're executing a non-leaf formula or the dimension is suppressed
            if (!suppressDims[prtl2fullctx[dim]]) {
                short nodeIdx = ctx[dim];
                short count = 1;
                // Children are asked for by ordinal starting at 1, and -2 means there are no more.
                short childIndexInParent = graphs[dim].getChild(nodeIdx, count);
                while (childIndexInParent != -2) { // is there a child?
                    ctx[dim] = childIndexInParent;
                    dependencies.add(executeFormulasRecur(ctx, dim, false, appliedToDimMask, payload, lastExecutedFormulaIdx));
                    count++;
                    childIndexInParent = graphs[dim].getChild(nodeIdx, count);
                }
                // Restores the parent member, because ctx is shared with every frame above.
                ctx[dim] = nodeIdx;
            }
        }
        // try moving right to the next dimension if we're either executing no formula or a leaf formula
        if (dim + 1 < ctx.length && (formulaIdx < 0 || isLeaf)) {
            dependencies.add(executeFormulasRecur(ctx, dim + 1, true, appliedToDimMask, payload, lastExecutedFormulaIdx));
        }
        // Only contexts not reached by moving right are executed and marked visited.
        if (!moreDims) { // This position wouldn't be valid if we haven't traversed all the dimensions
            if (hasFormula) {
                CubeAddress currentAddress = new CubeAddress(graphs.length);
                // currentAddress holds this context, and each operand or range transforms it into
                // fullAddress, whose array is then recursed into.
                currentAddress.set(ctx);
                CubeAddress fullAddress = new CubeAddress(graphs.length);


                if (isLeaf) {
                    // Only leaf formulas intersect the mask with their distribution dimension
                    // bits, and non-leaf formulas pass the incoming mask on.
                    newAppliedTo = appliedToDimMask & vcubeFormulas[formulaIdx].getDistDimBits();
                }

                // Now execute the formula
                {
                    boolean hasAddressInConditions = vcubeFormulas[formulaIdx].getExecutableFormula().hasAddressInConditions();
                    OperandCollector opColl = null;
                    Iterator iter;
                    // With addresses in conditions, operands come from the payload's per-formula
                    // array, and null counts as none. Otherwise they come from a collector built
                    // for this context.
                    if (hasAddressInConditions) {
                        Operand[] operands = payload.getOperands(formulaIdx);
                        if (operands == null) {
                            iter = Arrays.asList(new Operand[0]).iterator();
                        } else {
                            iter = Arrays.asList(operands).iterator();
                        }
                    }
                    else {
                        opColl = payload.getOperands(formulaIdx, ctx);
                        iter = opColl.list.iterator();
                    }
                    while (iter.hasNext()) {
                        Operand op = (Operand) iter.next();
                        if (op.transform(currentAddress, fullAddress, fdg.getFullCtxToPrtlCtx())) {
                            // Restarts at dimension 0 with this formula as parent, so operand
                            // contexts are finished before operate runs.
                            dependencies.add(executeFormulasRecur(fullAddress.get(), 0, false, newAppliedTo, payload, formulaIdx));
                        }
                    }

                    if (hasAddressInConditions) {
                        Range[] ranges = payload.getRanges(formulaIdx);
                        if (ranges == null) {
                            iter = Arrays.asList(new Range[0]).iterator();
                        } else {
                            iter = Arrays.asList(ranges).iterator();
                        }
                    }
                    else {
                        iter = opColl.rangeList.iterator();
                    }
                    if (iter.hasNext()) {
                        VarShortArray idxs = new VarShortArray();

                        while (iter.hasNext()) {
                            Range rng = (Range) iter.next();
                            // A range that transforms has its ranging dimension mapped from full
                            // to partial index, and each of its member indexes is written into
                            // fullAddress and recursed into.
                            if (rng.transform(currentAddress, fullAddress, fdg.getFullCtxToPrtlCtx())) {
                                short rdti = rng.getRangingDimTypeIdx();
                                short rdpi = fdg.getFullCtxToPrtlCtx()[rdti];
                                rng.getRangingMemberIdxs(rdpi, idxs);
                                int size = idxs.size();
                                short[] arr = idxs.getArray();
                                for (int i=0; i<size; i++) {
                                    fullAddress.set(rdpi, arr[i]);
                                    dependencies.add(executeFormulasRecur(fullAddress.get(), 0, false, newAppliedTo, payload, formulaIdx));
                                }
                            }
                        }
                    }
                }
                // Runs only after every operand and range context has been resolved.
                payload.operate(ctx, formulaIdx, newAppliedTo);
            }

            fdg.markVisited(ctx, visited);
            // visit is called again once the context is complete, so payloads see each finished
            // context twice: on entry and here.
            payload.visit(ctx, lastExecutedFormulaIdx);
        }
        return dependencies;
    }

    /**
     * Needed before a new pass that must re-execute contexts already marked visited.
     */
    public void clearVisited() {
        visited.clear();
    }


    protected final VCubeFormula[] getVCubeFormulas() {
        return this.vcubeFormulas;
    }



}
