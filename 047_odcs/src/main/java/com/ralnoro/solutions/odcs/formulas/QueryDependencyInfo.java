/*
 * Builds the per-query dependency data that formula evaluation reads: one CoverageCut per
 * dimension, four kinds of wildcard member lists, and overlay graphs that link those wildcards
 * into the formula graph. A cut's selection is the axis members minus that axis's excluded
 * members, plus the formula member set for formula dimensions, limited by the members the
 * runtime's fact info reports as available for the dimension's role. Wildcards are cut members
 * that the formula's base graph does not hold. The constructor's order is required:
 * excludedMemberSets and queryRangeWildcards must exist before buildCoverCuts, cuts before
 * buildWildcardSets, and wildcardSets before buildWildcardGraphs.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.SolutionCube;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.CoverageCut;
import com.ralnoro.solutions.odcs.util.DependencyGraph;
import com.ralnoro.solutions.odcs.util.IntIntMap;
import com.ralnoro.solutions.odcs.util.MutableDependencyGraph;

/**
 * Container class for dependency information SPECIFIC to a QUERY.
 */
public final class QueryDependencyInfo {
    /**
     * One cut per solution axis, indexed by full-context dimension index.
     */
    private final CoverageCut[] cuts;
    /**
     * Indexed by full-context dimension; only formula dimensions get an entry, and each entry has
     * four slots laid out as in getQueryRangeWildcards.
     */
    private final short[][][]   queryRangeWildcards;
    /**
     * Indexed by partial (formula) context; slot 0 is the query range, 1 the cover cut, 2 the leaf
     * cut, 3 the pruned leaf cover, each holding only members absent from the base graph.
     */
    private final short[][][]   wildcardSets;
    /**
     * One overlay graph per partial context, holding edges for the cover-cut wildcards.
     */
    private final DependencyGraph[] wildcardGraphs;
    /**
     * Excluded member indexes per solution axis; buildCoverCuts reads them to filter selections.
     */
    private final ShortSet[] excludedMemberSets;

    public QueryDependencyInfo(QueryCube queryCube,
                               SolutionCube slnCube,
                               FormulaDependencyGraph formulaGraph,
                               QueryRuntime runtime)
    {
        // Axes come from the solution cube, while hierarchy trees and dimension roles come from
        // the query cube, so both must index dimensions the same way.
        Axis[] axes = slnCube.getAxes();
        //build the set of query_specific member-sets
        short[][] queryMemberSets = new short[axes.length][];
        for (int i = 0; i < axes.length; ++i) {
            queryMemberSets[i] = axes[i].getMemberIdxs();
        }
        
        // Filled here because buildCoverCuts reads it through the field rather than through a
        // parameter.
        excludedMemberSets = new ShortSet[axes.length];
        for ( int i = 0; i < axes.length; i++ ) {
        	excludedMemberSets[i] = new ShortSet( axes[i].getExcludedMemberIdxs() );
        }

        // Allocated before buildCoverCuts, which writes the formula-dimension entries into it as a
        // side effect.
        queryRangeWildcards = new short[formulaGraph.getFullCtxToPrtlCtx().length][][];
        this.cuts = buildCoverCuts( queryMemberSets, axes, queryCube, runtime, formulaGraph );

        //derive the wildcard sets and graphs from the cuts and the formula dependency graph
        this.wildcardSets     = buildWildcardSets     (formulaGraph);
        // Reads wildcardSets through its getter, so it has to run after the line above.
        this.wildcardGraphs   = buildWildcardGraphs   (queryCube, formulaGraph);
    }

    // ------------------------------------------------------------------------
    // public methods
    // ------------------------------------------------------------------------
    public CoverageCut[] getCuts() {
        return this.cuts;
    }

    public short[][][] getQueryRangeWildcards() {
        return this.queryRangeWildcards;
    }

    public DependencyGraph[] getWildcardGraphs() {
        return wildcardGraphs;
    }

    public short[][][] getWildcardSets() {
        return wildcardSets;
    }

    // ------------------------------------------------------------------------
    // private methods
    // ------------------------------------------------------------------------

    private CoverageCut[] buildCoverCuts( // 1. queryCuts
    								        short[][]              queryMemberSets,
                                            Axis[]                 queryAxes,
                                            QueryCube              queryCube,
                                            QueryRuntime           qRuntime,
                                            FormulaDependencyGraph formulaGraph )
    {
        // When there are axes, dimensions from this index up to axSize are not in the formula
        // context and get plain axis cuts further down.
        int maxQueryCutIdx = formulaGraph.getFullCtxToPrtlCtx().length;
        int axSize = (queryAxes==null) ? maxQueryCutIdx : queryMemberSets.length;

        //inflate all query/dim combos with query-specific information
        short[]        fullCtxToPrtlCtx = formulaGraph.getFullCtxToPrtlCtx();
        CoverageCut[]  qCuts = new CoverageCut[axSize];
        CompressedIndexTree[] queryTrees         = queryCube.getHierarchyTrees();

        //place the initial cut info that we've gotten from the query in the
        //appropriate slot number
        for ( short i = 0; i < fullCtxToPrtlCtx.length; i++ ) {
            ShortSet selectionSet = new ShortSet();
            ShortSet queryRangeSet = new ShortSet();
            for ( int j = 0; j < queryMemberSets[i].length; j++ ) {
            	if ( !excludedMemberSets[i].contains( queryMemberSets[i][j] ) ) {
            		selectionSet.add(queryMemberSets[i][j]);
            		queryRangeSet.add(queryMemberSets[i][j]);
            	}
            }
            // A negative mapping marks a dimension that no formula uses.
            if ( fullCtxToPrtlCtx[i] >= 0 ) {
                selectionSet.add( formulaGraph.getMemberSets()[fullCtxToPrtlCtx[i]] );
            }
            
            CubeFactInfo cubeFactInfo = qRuntime.getFactInfo();
            CubeFMInfo cubeFMInfo     = qRuntime.getFMInfo();
            boolean[] areAvailableMembers = null;

            // Without fact info, areAvailableMembers stays null for every role.
            if (cubeFactInfo != null) {
                switch (queryCube.getDimTypeRoles()[i]) {
                    case 1: // account
                        // With FM info, an account member counts as available if facts use it or
                        // account processing can create it. For example, used {T,F,F} and
                        // can-create {F,T,F} give {T,T,F}.
                        if (cubeFMInfo == null) {
                            areAvailableMembers = cubeFactInfo.getAreMembersUsed()[i];
                        } else {
                            areAvailableMembers = new boolean[cubeFactInfo.getAreMembersUsed()[i].length];
                            boolean[] canBeCreatedInAcctProcessing = cubeFMInfo.getAccountHierarchy().getAccountProcessingCanCreate();
                            for (int j = 0; j < areAvailableMembers.length; ++j) {
                                if (cubeFactInfo.getAreMembersUsed()[i][j] || canBeCreatedInAcctProcessing[j]) {
                                    areAvailableMembers[j] = true;
                                }
                            }
                        }
                        break;
                    case 5: // currency
                        // Currency cuts get no availability limit even when fact info exists.
                        areAvailableMembers = null;
                        break;
                    case 7: // organization
                        areAvailableMembers = cubeFactInfo.getUsedOrgMembsAndAncest();
                        break;
                    // Roles 7 and 14 take their member arrays from dedicated fact-info getters,
                    // not from the per-dimension used-member table.
                    case 14:
                        areAvailableMembers = cubeFactInfo.getSourcePlusOnTheFly();
                        break;
                    default:
                        areAvailableMembers = cubeFactInfo.getAreMembersUsed()[i];
                        break;
                }
            }

            qCuts[i] = new CoverageCut(queryTrees[i], selectionSet, i, areAvailableMembers,
            		excludedMemberSets[i]);

            //for formula dims, generate and store the query range wildcards
            if (fullCtxToPrtlCtx[i] >= 0) {
                // This second cut is built from the range set alone, so the formula members added
                // to selectionSet do not reach the range wildcards.
                queryRangeWildcards[i] = getQueryRangeWildcards(
                        new CoverageCut(queryTrees[i], queryRangeSet, i, areAvailableMembers,
                        		excludedMemberSets[i]),
                        formulaGraph.getMemberSets()[fullCtxToPrtlCtx[i]]);
            }
        }

        if ( queryAxes != null ) {
            //dims beyond the formula context get cuts built straight from their axes
            for ( int i = maxQueryCutIdx; i < axSize; i++ ) {
                // These dimensions skip selection filtering, availability and exclusions, because
                // the cut is built from the axis alone.
                qCuts[i] = new CoverageCut( queryAxes[i] );
            }
        }

        return qCuts;
    }

    /**
     * Each slot holds a cut member set minus the formula member set: slot 0 the query range, 2 the
     * leaf cut, 3 the pruned leaves. Slot 1 is the same array object as slot 2, so changing one
     * changes the other. cSet is cleared between slots so no slot carries over members from the
     * one before.
     */
    private short[][] getQueryRangeWildcards(CoverageCut qCut, ShortSet memberSet) {
        ShortSet cSet = new ShortSet();
        short[][] retval = new short[4][];

        //query range members that are not in the formula member set
        cSet.add(qCut.getQueryRangeSet());
        cSet.remove(memberSet);
        retval[0] = cSet.toArray();

        cSet.clear();
        cSet.add(qCut.getPrunedLeafSet());
        cSet.remove(memberSet);
        retval[3] = cSet.toArray();

        cSet.clear();
        cSet.add(qCut.getLeafCutSet());
        cSet.remove(memberSet);
        retval[2] = cSet.toArray();

        //slot 1 shares the leaf cut wildcards
        retval[1] = retval[2];

        return retval;
    }

    /**
     * For each partial context, looks up the cut of the matching full dimension and keeps only
     * members whose base-graph node id lookup is negative.
     */
    private short[][][] buildWildcardSets(FormulaDependencyGraph formulaGraph) { // 2. wildcardSets
        short[] prtlCtxToFullCtx = formulaGraph.getPrtlCtxToFullCtx();
        //generate the wildcards based on the pruned-tree information
        short[][][] retval = new short[prtlCtxToFullCtx.length][4][];

        VarShortArray tempShortArray = new VarShortArray();
        for (int i = 0; i < prtlCtxToFullCtx.length; ++i) {
            // Clearing at the top of the loop matters because slot 3 of the previous context is
            // not cleared after it is written.
            tempShortArray.clear();
            //nodes present in the base graph are not wildcards
            IntIntMap allGraphMap =
                formulaGraph.getBaseGraphs()[i].getInternalNodeIDMap();

            // cuts is indexed by full-context dimension, so the partial index is mapped first.
            CoverageCut cut = cuts[prtlCtxToFullCtx[i]];

            // 1. cover cut
            short[] cuttoRoot = cut.getCoverCut();
            for (int j = 0; j < cuttoRoot.length; ++j) {
                // A negative id means the base graph has no node for this member, so it is a
                // wildcard.
                if (allGraphMap.get(cuttoRoot[j]) < 0) {
                    tempShortArray.add(cuttoRoot[j]);
                }
            }
            retval[i][1] = tempShortArray.toArray();
            tempShortArray.clear();
            
            // 2. leaf cut
            short[] leavesToRoot = cut.getLeafCut();
            for (int j = 0; j < leavesToRoot.length; ++j) {
                if (allGraphMap.get(leavesToRoot[j]) < 0) {
                    tempShortArray.add(leavesToRoot[j]);
                }
            }
            retval[i][2] = tempShortArray.toArray();
            tempShortArray.clear();
            
            // 3. query range
            short[] queryRangeSet = cut.getQueryRange();
            for (int j = 0; j < queryRangeSet.length; ++j) {
                if (allGraphMap.get(queryRangeSet[j]) < 0) {
                    tempShortArray.add(queryRangeSet[j]);
                }
            }
            retval[i][0] = tempShortArray.toArray();
            tempShortArray.clear();
            
            // 4. pruned leaf cover
            short[] prunedLeavesSet = cut.getPrunedLeafCover(); 
            for (int j = 0; j < prunedLeavesSet.length; ++j) {
                if (allGraphMap.get(prunedLeavesSet[j]) < 0) {
                    tempShortArray.add(prunedLeavesSet[j]);
                }
            }
            retval[i][3] = tempShortArray.toArray();
        }
        return retval;
    }

    private DependencyGraph[] buildWildcardGraphs(QueryCube queryCube,
                                            FormulaDependencyGraph formulaGraph)
    {
        //return the dependency graphs of the wildcards
        short[] prtlCtxToFullCtx = formulaGraph.getPrtlCtxToFullCtx();
        // Edges are added straight into the arrays returned by getOverlaySet, and those same
        // graphs are returned.
        MutableDependencyGraph[] retval =
            formulaGraph.getOverlaySet();

        short[][][] wildcards = getWildcardSets();

        for (int i = 0; i < prtlCtxToFullCtx.length; ++i)
        {
            CompressedIndexTree tree = queryCube.getHierarchyTrees()[prtlCtxToFullCtx[i]];
            DependencyGraph baseGraph = formulaGraph.getBaseGraphs()[i];
            short cardinality   = queryCube.getCardinalities()[prtlCtxToFullCtx[i]];

            // Only the cover-cut wildcards in slot 1 are linked into the overlay graphs.
            for (int j = 0; j < wildcards[i][1].length; ++j) {
                //if the aggregate index is NOT in the graph, then we
                //must iterate backwards up the tree until we find a node in the graph
                if (baseGraph.getInternalNodeIDMap().get(wildcards[i][1][j]) < 0) {
                    short addNode = wildcards[i][1][j];
                    boolean isInTree = false;
                    // Walks up the hierarchy tree until an ancestor is in the base graph or the
                    // walk reaches -1. For example, if member 12 has parent 8, which is absent,
                    // and 8 has parent 3, which is present, the edge uses 3.
                    while (addNode != -1 &&
                           !isInTree) {
                        //get parent and check
                        addNode = tree.parent(addNode);
                        if (baseGraph.getInternalNodeIDMap().get(addNode) >= 0) {
                            isInTree = true;
                        }
                    }

                    //no ancestor in the graph: use the wildcard node
                    if (!isInTree) {
                        // -3 stands for the wildcard node when no ancestor is in the base graph.
                        addNode = -3;
                    }
                    // The edge is recorded with the dimension's cardinality from the query cube.
                    retval[i].addEdge(addNode, cardinality);
                }
            }
        }
        return retval;
    }

	/**
	 * Returns the internal array, so callers share the same sets that the cuts were built from.
	 */
	public ShortSet[] getExcludedMemberSets() {
		return excludedMemberSets;
	}
}
