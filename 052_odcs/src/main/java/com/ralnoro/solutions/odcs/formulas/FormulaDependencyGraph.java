package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddressRange;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.DependencyGraph;
import com.ralnoro.solutions.odcs.util.LongBitArray;
import com.ralnoro.solutions.odcs.util.MutableDependencyGraph;

import java.io.Serializable;
import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * Constructed from an array of VCubeFormulas and a queryCube.  From these this
 * creates the dependency graph  and formulaLookup which are needed to execute
 * formulas.
 *
 */
public final class FormulaDependencyGraph implements Serializable {
    private final static Logger logger = Logger.getLogger(FormulaDependencyGraph.class);
    private final boolean isInfoEnabled = logger.isInfoEnabled();

    private final MutableDependencyGraph[] baseGraphs;
    private final ShortSet[] memberSets;

    // Maps full context dimension indexes to partial context indexes, -1 if not present.
    private final short[] fullCtxToPrtlCtx;

    // Reverse mapping for fullCtxToPrtlCtx.
    private final short[] prtlCtxToFullCtx;

    private final int[] cardinalities;
    private final int[] multipliers;
    private final short[] wildcardMembs;
    private final FormulaLookup lookup;

    // Dimension will be suppressed from formula space consideration if true
    private final boolean[] suppressedDims;

    /**
     * create a FormulaDependencyGraph from the list of formulas on the specified cube
     * @param formulas
     * @param cube
     */
    public FormulaDependencyGraph(VCubeFormula[] formulas, QueryCube cube) {
        this(formulas, cube, new boolean[formulas.length]);
    }

    /**
     * create a FormulaDependencyGraph from the list of formulas on the specified cube
     * @param formulas
     * @param cube
     * @param formulasToSkip
     */
    public FormulaDependencyGraph(VCubeFormula[] formulas, QueryCube cube, boolean[] formulasToSkip) {
        int i;
        short j;
        // A full scan is required for a dimension if ANY formula leaves it
        // without explicitly scoped members.
        boolean[] requireScan = new boolean[cube.getDimTypeCount()];
        ShortSet[] explicitMembs = new ShortSet[cube.getDimTypeCount()];
        ShortSet[] dependentMembs = new ShortSet[cube.getDimTypeCount()];
        CubeAddressRange formulaWriteScopeRange = new CubeAddressRange(cube.getDimTypeCount()); // A "max" range formed by unioning each formula's scope.

        for (i = 0; i < formulas.length; i++) {
            if (formulasToSkip[i]) {
                continue;
            }

            CubeAddressRange readScope = formulas[i].getExecutableFormula().getReadScopeUnion(formulas[i].getWriteScope(), false);

            ShortSet[] memberIdxSets = formulas[i].getDependencyInvolvedMembers();
            ShortSet[] scopedMems = formulas[i].getExplicitlyScopedMembers();
            boolean[] relativeRefDims = formulas[i].getRelativeRefDims();

            for (j = 0; j < cube.getDimTypeCount(); j++) {
                // The first non-empty scoped set is stored by reference and later sets are merged
                // into it, so the formula's own set can end up holding members from other
                // formulas.
                if (Utils.isNullOrEmpty(explicitMembs[j])) {
                    explicitMembs[j] = scopedMems[j];
                } else {
                    explicitMembs[j].add(scopedMems[j]);
                }

                // If a formula constraint is null, then formula dependencies
                // must be determined using a full scan of this dimension.
                if (Utils.isNullOrEmpty(scopedMems[j])) {
                    requireScan[j] = true;
                }

                // add this formula's complete dimension surface to the entire formula set's range for this dimension
                formulaWriteScopeRange.add(j, formulas[i].getScopeSurface()[j].toArray());
            }

            if (formulas[i].isRHSValid()) {
                for (j = 0; j < cube.getDimTypeCount(); j++) {
                    // On relative-reference dimensions, both the read scope and the write scope
                    // take part in dependencies, whether or not the formula lists involved members
                    // there.
                    if (relativeRefDims[j]) {
                        if (Utils.isNullOrEmpty(dependentMembs[j])) {
                            dependentMembs[j] = new ShortSet();
                        }
                        dependentMembs[j].add(readScope.getMemberIdxSets()[j]);
                        dependentMembs[j].add(formulas[i].getWriteScope().getMemberIdxSets()[j]);
                    } else {
                        if (Utils.isNullOrEmpty(memberIdxSets[j])) {
                            continue;
                        }
                        if (Utils.isNullOrEmpty(dependentMembs[j])) {
                            // Shares the formula's set in the same way, and later dependencies are
                            // merged into it.
                            dependentMembs[j] = memberIdxSets[j];
                        } else { dependentMembs[j].add(memberIdxSets[j]); }
                    }
                }
            }

            // Make sure the target dimension takes part in the evaluation
            // space, at least with the formula's target member.
            short targDimTypeIdx = formulas[i].getTargetDimTypeIdx();
            // A target dimension that already has dependent members does not get the target member
            // added here.
            if (Utils.isNullOrEmpty(dependentMembs[targDimTypeIdx])) {
                dependentMembs[targDimTypeIdx] = new ShortSet();
                dependentMembs[targDimTypeIdx].add(formulas[i].getTargetMemberIdx());
            }

        }


        // Enumerate all ancestors of explicitly referenced members, as these
        // must be present also on the wild card for dependency graph purposes.
        // Consider:
        //  [a, b], [c.d]
        // With equality slices of a,c are available BUT below them,
        // [b] and [c.d] are available. this will leave one slice,
        // [b,c.d]. For this slice BUT [a] [c.d]  and [a] [c] [d] are
        // both available. These last two will be included because
        // add all ancestor to explicit.
        // If [b] appears in a formula then [c.d], [c.d.u], etc. must also
        // be available for this to work.
        // This will make all ancestors of referenced members wildcards.
        // if a formula references [a, c.d] and [d], the dep graph should
        // be a wildcard on a and on d.
        // Note the dep graph will still return [c.d] and [c.d.u] for c.d.
        for (j = 0; j < explicitMembs.length; j++) {
            if (Utils.isNullOrEmpty(explicitMembs[j])) {
                continue;
            }
            ShortSet ancestorMembers = new ShortSet();
            short[] memIdxs = explicitMembs[j].toArray();
            for (i = 0; i < memIdxs.length; i++) {
                short memIdx = memIdxs[i];
                CompressedIndexTree tree = cube.getHierarchyTrees()[j];
                short parItr = tree.parent(memIdx);
                while (parItr != -1) {
                    ancestorMembers.add(parItr);
                    parItr = tree.parent(parItr);
                }
            }
            // Ancestors are gathered in a separate set and merged only after the loop, so the walk
            // runs over the original explicit members and never over newly added ancestors.
            explicitMembs[j].add(ancestorMembers);
        }

        //
        // Mark the dimensions configured for suppression on this vcube.
        //

        suppressedDims = new boolean[dependentMembs.length];
        Arrays.fill(suppressedDims, false);
        int[] dimsForSuppression = null;
        // The configured entry is sorted in place so binarySearch can be used; the sort reorders
        // the array held by the configuration map.
        if (ODCSConfig.FORMULA_DIM_SUPPRESS != null) {
            VCubeID vcubeId = new VCubeID(cube.getVCubeId());
            dimsForSuppression = (int[])ODCSConfig.FORMULA_DIM_SUPPRESS.get(vcubeId);
            if (dimsForSuppression != null)
                Arrays.sort(dimsForSuppression);
        }
        if (dimsForSuppression != null) {
            for (i = 0; i < dependentMembs.length; i++)
                if (Arrays.binarySearch(dimsForSuppression,
                                        cube.getDimTypeIds()[i])
                    >= 0)
                    suppressedDims[i] = true;
        }

        // Final base evaluation spaces.
        ShortSet[] memberSets = new ShortSet[cube.getDimTypeCount()];
        int multiEvalSpaceSize = 0;
        for (j = 0; j < memberSets.length; j++) {
            if (!Utils.isNullOrEmpty(dependentMembs[j])) {
                if (Utils.isNullOrEmpty(memberSets[j])) {
                    memberSets[j] = dependentMembs[j];
                } else { memberSets[j].add(dependentMembs[j]); }
                // Explicit members and their ancestors join a dimension only if some formula
                // depends on it, and these member sets become the base evaluation space.
                if (!Utils.isNullOrEmpty(explicitMembs[j])) {
                    memberSets[j].add(explicitMembs[j]);
                }
            }
            if (!Utils.isNullOrEmpty(memberSets[j])) {
                multiEvalSpaceSize++;
            }
        }

        // Cache the wildcards.
        wildcardMembs = new short[multiEvalSpaceSize];
        short[] cardinalities = cube.getCardinalities();
        for (j = 0; j < memberSets.length; j++) {
            if (!Utils.isNullOrEmpty(memberSets[j])) {
                // The cube cardinality of the dimension is added as an extra member index and is
                // also cached as the wildcard member for that dimension, so the wildcard is one
                // past the largest real member index.
                memberSets[j].add(cardinalities[j]);
            }
        }

        // Mappings between full and partial context arrays.
        fullCtxToPrtlCtx = new short[cube.getDimTypeCount()];
        prtlCtxToFullCtx = new short[multiEvalSpaceSize];
        ShortSet[] baseCompressedEvalSpaceMem = new ShortSet[multiEvalSpaceSize];
        short[][] baseEvalSpaceMem = new short[multiEvalSpaceSize][];
        short k = 0;
        for (i = 0; i < memberSets.length; i++) {
            if (Utils.isNullOrEmpty(memberSets[i])) {
                // Dimensions with no evaluation members are left out of the partial context and
                // map to -1.
                fullCtxToPrtlCtx[i] = -1;
            } else {
                fullCtxToPrtlCtx[i] = k;
                prtlCtxToFullCtx[k] = (short) i;
                baseCompressedEvalSpaceMem[k] = memberSets[i];
                // wildcardMembs is parallel to the partial context, holding the cube cardinality
                // of each included dimension.
                this.wildcardMembs[k] = cardinalities[i];

                // Save this in baseEvalSpaceMem to create the baseGraphs
                baseEvalSpaceMem[k] = new short[memberSets[i].size()];
                // Overwrites the array allocated on the line above.
                baseEvalSpaceMem[k] = memberSets[i].toArray();
                k++;
            }
        }

        MutableDependencyGraph[] baseGraphs = new MutableDependencyGraph[multiEvalSpaceSize];
        for (i = 0; i < baseGraphs.length; i++) {
            if (isInfoEnabled)
                logger.info(dimUsage(cube, prtlCtxToFullCtx[i], baseEvalSpaceMem[i]));
            // requireScan makes the graph scan the whole dimension when any formula leaves that
            // dimension without explicitly scoped members.
            baseGraphs[i] = new MutableDependencyGraph(baseEvalSpaceMem[i],
                                                       cube.getHierarchyTrees()[prtlCtxToFullCtx[i]],
                                                       formulaWriteScopeRange.getMemberIdxSets()[prtlCtxToFullCtx[i]],
                                                       requireScan[prtlCtxToFullCtx[i]]);
        }

        this.baseGraphs = baseGraphs;
        this.memberSets = baseCompressedEvalSpaceMem;
        this.lookup = new FormulaLookup(cube, formulas, formulasToSkip);

        // Calculate cardinalities and overflow checks
        this.cardinalities = new int[this.baseGraphs.length];
        multipliers = new int[this.baseGraphs.length];
        {
            long size = 1;
            for (i = 0; i < this.baseGraphs.length; i++) {
                // Each graph's cardinality is its graph size plus one default state; a graph of 4
                // nodes gives 5 states.
                this.cardinalities[i] = this.baseGraphs[i].getGraphSize() + 1; //Includes a default state
                // Every factor is at least 1, so checking size against Long.MAX_VALUE /
                // cardinality before multiplying keeps the running product of all cardinalities
                // within a long, and the product is the number of distinct normalized contexts.
                if (size > (Long.MAX_VALUE / this.cardinalities[i]))
                    throw new ODCSEJBException("Formula space too big");
                size *= this.cardinalities[i];
            }
        }

        // Calculate multipliers such that context needs multiplying by
        //   multipliers in ascending order.  The last member does not need multiplying

        multipliers[this.baseGraphs.length - 1] = 1;
        for (i = (short)(this.baseGraphs.length - 2); i >= 0; i--) {
            // Strides are ints, and the product is only checked against the long limit above, so a
            // product of trailing cardinalities beyond the int range wraps here.
            multipliers[i] = this.cardinalities[i + 1] * multipliers[i + 1];
        }
    }

    /**
     * memIdx is a full-context dimension index, despite its name.
     */
    private String dimUsage(QueryCube cube, short memIdx, short[] memsInDim) {
        StringBuffer desc = new StringBuffer();
        desc.append("Formula Space Dim: ");
        desc.append(cube.getDimTypeCodes()[memIdx] + " ");
        for (int i = 0; i < memsInDim.length; i++) {
            CompressedIndexTree tree = cube.getHierarchyTrees()[memIdx];
            // Skips indexes outside the tree, such as the wildcard member equal to the
            // cardinality.
            if (memsInDim[i] >= 0 && memsInDim[i] < tree.size()) {
                desc.append(cube.getMemberCode(memIdx, memsInDim[i]) + " ");
            }
        }
        return desc.toString();
    }

    /**
     * The result is indexed by partial-context position; fullContext must cover every full-context
     * dimension.
     */
    public int[] convertFullToPartialContext(int[] fullContext) {
        int[] partialContext = new int[prtlCtxToFullCtx.length];
        for (int i = 0; i < partialContext.length; i++) {
            partialContext[i] = fullContext[prtlCtxToFullCtx[i]];
        }
        return partialContext;
    }

    /**
     * get the base dependency graph.
     * @return a base dependency graph
     */
    public DependencyGraph[] getBaseGraphs() {
        return baseGraphs;
    }

    /**
     * return a parallel array to the base dependency graph detMemberIdx values
     * @return the detMemberIdx for the basegraph
     */
    public ShortSet[] getMemberSets() {
        return memberSets;
    }

    /**
     * get a new dependency graph which has the same structure as the base
     * dependency graph returned by getBaseGraphs, but which can have dependencies
     * added to it
     * @return an overlay dependency Graph
     */
    public MutableDependencyGraph[] getOverlaySet() {
        // Each call builds fresh overlays over the shared base graphs, so dependencies added to
        // one overlay set do not reach another.
        MutableDependencyGraph[] overlays = new MutableDependencyGraph[this.baseGraphs.length];
        for (int i = 0; i < overlays.length; i++) {
            overlays[i] = baseGraphs[i].makeOverlay();
        }
        return overlays;
    }

    public FormulaLookup getFormulaLookup() {
        return lookup;
    }

    public short[] getFullCtxToPrtlCtx() {
        return fullCtxToPrtlCtx;
    }

    public short[] getPrtlCtxToFullCtx() {
        return prtlCtxToFullCtx;
    }

    public short[] getWildcardMembs() {
        return wildcardMembs;
    }

    /**
     * Indicate that the following cellAddress has been dirtied.
     * @param memberIdxs
     * @param checks
     */
    public void markVisited(short[] memberIdxs, LongBitArray checks) {
        // The bit position is the normalized context, so checks must hold at least the product of
        // the cardinalities.
        checks.set(normalizeContext(memberIdxs));
    }

    /**
     * Check if this cellAddress has been dirtied
     * @param memberIdxs
     * @param checks
     * @return true if the cellAddress has been visited/dirtied, false otherwise
     */
    public boolean wasVisited(short[] memberIdxs, LongBitArray checks) {
        return checks.get(normalizeContext(memberIdxs));
    }

    /**
     * Normalize this celladdress into one long
     * @param memberIdxs
     * @return the long representation of the address
     */
    public long normalizeContext(short[] memberIdxs) {
        //This maps a cell address to a parallel space of all dependencyGraphs so that it is easier to tell if a "dirty" has ben seen
        //The largest long is 9223372036854775807
        long index = 0;
        for (int i = 0; i < cardinalities.length; i++) {
            // memberIdxs is in partial-context order, one entry per base graph; convertToInternal
            // maps a cube member index to the graph's internal state, which must lie in [0,
            // cardinality).
            short member = baseGraphs[i].convertToInternal(memberIdxs[i]);
            assert member != -2;
            assert member >= 0;
            assert member < cardinalities[i];
            // member * multipliers[i] is computed in long before it is added to the long index.
            index += (long) member * multipliers[i];
        }
        return index;
    }

    public boolean[] getSuppressedDims() {
        return suppressedDims;
    }
}
