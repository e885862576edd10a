/*
 * Builds, for one query, the coverage cuts and wildcard member lists that formula dependency
 * processing reads per dimension. The constructor collects each axis's member indices and excluded
 * members, then builds the cuts, then the wildcard sets from those cuts, then the wildcard graphs
 * from those sets. The order of these calls matters: buildCoverCuts reads excludedMemberSets and
 * fills queryRangeWildcards, buildWildcardSets reads the cuts field, and buildWildcardGraphs reads
 * wildcardSets through its getter. Each getter returns the internal array itself.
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
import com.ralnoro.solutions.odcs.util.MutableDependencyGraph;
import com.ralnoro.solutions.odcs.util.StaticIntIntMap;

public final class QueryDependencyInfo {
	/**
	 * One cut per full-context dimension: the first entries come from hierarchy trees and member
	 * sets, and any later entries come from the axis alone.
	 */
	private final CoverageCut[] cuts;

	/**
	 * Indexed by full context and set only where the dimension has a partial context. Each entry
	 * has four slots: 0 is the query range, 1 and 2 are the leaf cut, and 3 is the pruned leaf
	 * set, each with the graph's member set for that context removed.
	 */
	private final short[][][] queryRangeWildcards;

	/**
	 * Indexed by partial context, with four slots: 0 is the query range, 1 the cover cut, 2 the
	 * leaf cut and 3 the pruned leaf cover, each dropping members that the base graph's internal
	 * node map holds.
	 */
	private final short[][][] wildcardSets;

	/**
	 * These are the formula graph's overlay graphs with edges added by buildWildcardGraphs, not
	 * copies of them.
	 */
	private final DependencyGraph[] wildcardGraphs;

	private final ShortSet[] excludedMemberSets;

	public QueryDependencyInfo(QueryCube cube, SolutionCube queryCube,
			FormulaDependencyGraph graph, QueryRuntime queryRuntime) {
		Axis[] axes = queryCube.getAxes();

		short[][] oldMemberIdxs = new short[axes.length][];

		for (int i = 0; i < axes.length; i++) {
			oldMemberIdxs[i] = axes[i].getMemberIdxs();
		}

		excludedMemberSets = new ShortSet[axes.length];

		for (int i = 0; i < axes.length; i++) {
			excludedMemberSets[i] = new ShortSet(axes[i].getExcludedMemberIdxs());
		}

		// This array is allocated before buildCoverCuts runs, because that method stores entries
		// into it as a side effect.
		queryRangeWildcards = new short[graph.getFullCtxToPrtlCtx().length][][];

		cuts = buildCoverCuts(oldMemberIdxs, axes, cube, queryRuntime, graph);

		wildcardSets = buildWildcardSets(graph);

		wildcardGraphs = buildWildcardGraphs(cube, graph);

	}

	public CoverageCut[] getCuts() {
		return cuts;
	}

	public short[][][] getQueryRangeWildcards() {
		return queryRangeWildcards;
	}

	public DependencyGraph[] getWildcardGraphs() {
		return wildcardGraphs;
	}

	public short[][][] getWildcardSets() {
		return wildcardSets;
	}

	private CoverageCut[] buildCoverCuts(short[][] oldMemberIdxs, Axis[] axes,
			QueryCube queryCubeFacts, QueryRuntime queryRuntime,
			FormulaDependencyGraph graph) {
		int factContexts = graph.getFullCtxToPrtlCtx().length;

		// When axes are given there is one cut per axis; the main loop fills the first
		// factContexts entries and the trailing loop fills the rest.
		int numCuts = (axes == null ? factContexts : oldMemberIdxs.length);

		short[] fullCtxToPrtlCtx = graph.getFullCtxToPrtlCtx();

		CoverageCut[] coverCuts = new CoverageCut[numCuts];
		CompressedIndexTree[] hierarchies = queryCubeFacts.getHierarchyTrees();

		// building coverCut for formula cubes
		for (short i = 0; i < fullCtxToPrtlCtx.length; i++) {
			// oldQuerySet gets the non-excluded axis members plus the context's member set from
			// the graph, while querySet keeps only the non-excluded axis members.
			ShortSet oldQuerySet = new ShortSet();

			ShortSet querySet = new ShortSet();

			for (int j = 0; j < oldMemberIdxs[i].length; j++) {
				if (!excludedMemberSets[i].contains(oldMemberIdxs[i][j])) {
					oldQuerySet.add(oldMemberIdxs[i][j]);
					querySet.add(oldMemberIdxs[i][j]);
				}
			}

			if (fullCtxToPrtlCtx[i] >= 0) {
				oldQuerySet.add(graph.getMemberSets()[fullCtxToPrtlCtx[i]]);
			}

			CubeFactInfo factInfo = queryRuntime.getFactInfo();
			CubeFMInfo fmInfo = queryRuntime.getFMInfo();

			boolean[] whereClauseCoverage;

			// The coverage array depends on the dimension's role, and it stays null when there is
			// no fact info or the dimension is the currency one.
			if (factInfo != null) {
				switch (queryCubeFacts.getDimTypeRoles()[i]) {
				case 1: // account role
					// if there is a fmInfo (non fact dependent source accounts),
					// we need to avoid missing the intermediate nodes
					// as well as the source account on-the-fly
					if (fmInfo == null) {
						whereClauseCoverage = factInfo.getAreMembersUsed()[i];

					} else {
						whereClauseCoverage = new boolean[factInfo
								.getAreMembersUsed()[i].length];
						boolean[] processingCanCreate = fmInfo
								.getAccountHierarchy()
								.getAccountProcessingCanCreate();
						// A member counts as covered if facts use it or if processing can create
						// it. For example, used [T,F,F] and canCreate [F,T,F] give [T,T,F].
						for (int k = 0; k < whereClauseCoverage.length; k++) {
							if ((factInfo.getAreMembersUsed()[i][k])
									|| processingCanCreate[k]) {
								whereClauseCoverage[k] = true;
							}
						}
					}
					break;
				case 5: // currency role
					whereClauseCoverage = null;
					break;
				case 7: // organization role
					whereClauseCoverage = factInfo.getUsedOrgMembsAndAncest();
					break;
				case 14: // source role
					whereClauseCoverage = factInfo.getSourcePlusOnTheFly();
					break;
				default:
					whereClauseCoverage = factInfo.getAreMembersUsed()[i];
				}
			} else {
				whereClauseCoverage = null;
			}
			coverCuts[i] = new CoverageCut(hierarchies[i], oldQuerySet, i,
					whereClauseCoverage, excludedMemberSets[i]);

			if (fullCtxToPrtlCtx[i] >= 0) {
				// A second cut is built over querySet, which leaves out the graph's member set,
				// and its sets are then reduced by that same member set.
				queryRangeWildcards[i] = getQueryRangeWildcards(
						new CoverageCut(hierarchies[i], querySet, i,
								whereClauseCoverage, excludedMemberSets[i]),
						graph.getMemberSets()[fullCtxToPrtlCtx[i]]);
			}
		}
		if (axes != null) {
			for (int i = factContexts; i < numCuts; i++) {
				coverCuts[i] = new CoverageCut(axes[i]);
			}
		}
		return coverCuts;
	}

	/**
	 * One scratch set is reused and cleared between steps. Slots 1 and 2 share the same array, so
	 * a change to one shows in the other.
	 */
	private short[][] getQueryRangeWildcards(CoverageCut oldCoverCut,
			ShortSet agentSet) {
		ShortSet tmpQueryRange = new ShortSet();
		short[][] wildcardSet = new short[4][];

		tmpQueryRange.add(oldCoverCut.getQueryRangeSet());
		tmpQueryRange.remove(agentSet);
		wildcardSet[0] = tmpQueryRange.toArray();
		tmpQueryRange.clear();

		tmpQueryRange.add(oldCoverCut.getPrunedLeafSet());
		tmpQueryRange.remove(agentSet);
		wildcardSet[3] = tmpQueryRange.toArray();
		tmpQueryRange.clear();

		tmpQueryRange.add(oldCoverCut.getLeafCutSet());
		tmpQueryRange.remove(agentSet);
		wildcardSet[2] = tmpQueryRange.toArray();

		wildcardSet[1] = wildcardSet[2];
		return wildcardSet;
	}

	/**
	 * For each partial context, the method takes the cut of its full-context dimension and keeps
	 * only the members that are not internal nodes of that context's base graph.
	 */
	private short[][][] buildWildcardSets(FormulaDependencyGraph graph) {
		short[] prtToFullCtx = graph.getPrtlCtxToFullCtx();
		short[][][] wildcards = new short[prtToFullCtx.length][4][];
		VarShortArray tmpList = new VarShortArray();

		for (int i = 0; i < prtToFullCtx.length; i++) {
			tmpList.clear();

			StaticIntIntMap internalNodeMap = graph.getBaseGraphs()[i]
					.getInternalNodeIDMap();

			CoverageCut coverCut = cuts[prtToFullCtx[i]];

			short[] tmpCover = coverCut.getCoverCut();
			for (int k = 0; k < tmpCover.length; k++) {
				if (!internalNodeMap.contains(tmpCover[k])) {
					tmpList.add(tmpCover[k]);
				}
			}

			wildcards[i][1] = tmpList.toArray();

			tmpList.clear();

			short[] tmpLeafCut = coverCut.getLeafCut();
			for (int k = 0; k < tmpLeafCut.length; k++) {
				if (!internalNodeMap.contains(tmpLeafCut[k])) {
					tmpList.add(tmpLeafCut[k]);
				}
			}

			wildcards[i][2] = tmpList.toArray();

			tmpList.clear();

			short[] tmpQueryRange = coverCut.getQueryRange();
			for (int k = 0; k < tmpQueryRange.length; k++) {
				if (!internalNodeMap.contains(tmpQueryRange[k])) {
					tmpList.add(tmpQueryRange[k]);
				}
			}
			wildcards[i][0] = tmpList
					.toArray();

			tmpList.clear();

			short[] tmpPrunedLeafCover = coverCut.getPrunedLeafCover();
			for (int k = 0; k < tmpPrunedLeafCover.length; k++) {
				if (!internalNodeMap.contains(tmpPrunedLeafCover[k])) {
					tmpList.add(tmpPrunedLeafCover[k]);
				}
			}
			wildcards[i][3] = tmpList
					.toArray();
		}
		return wildcards;
	}

	/**
	 * For each slot-1 member, the method walks up the hierarchy to the nearest ancestor that the
	 * base graph knows. It then adds an edge from that ancestor to the dimension's cardinality, or
	 * from -3 when the walk reaches -1 without a match. For example, member 12 with parent 5
	 * outside the graph and grandparent 2 inside gives edge (2, maxMember).
	 */
	private DependencyGraph[] buildWildcardGraphs(QueryCube queryCubeFacts,
			FormulaDependencyGraph formulaGraph) {
		short[] prtToFullCtx = formulaGraph.getPrtlCtxToFullCtx();
		MutableDependencyGraph[] graphs = formulaGraph.getOverlaySet();

		short[][][] wildcards = getWildcardSets();

		for (int i = 0; i < prtToFullCtx.length; i++) {
			CompressedIndexTree hierarchyTree = queryCubeFacts
					.getHierarchyTrees()[prtToFullCtx[i]];

			DependencyGraph baseGraph = formulaGraph.getBaseGraphs()[i];
			// The cardinality serves as the target node of every added edge for this context.
			short maxMember = queryCubeFacts.getCardinalities()[prtToFullCtx[i]];

			for (int j = 0; j < wildcards[i][1].length; j++) {
				// not associated with a formula
				if (!baseGraph.getInternalNodeIDMap().contains(
						wildcards[i][1][j])) {
					short parent = wildcards[i][1][j];
					boolean done = false;
					// walk up to the nearest ancestor known to the base graph
					while (parent != -1 && (!done)) {
						parent = hierarchyTree.parent(parent);
						if (baseGraph.getInternalNodeIDMap().contains(parent)) {
							done = true;
						}
					}
					if (!done) {
						parent = -3;
					}
					// This changes the formula graph's overlay graph in place.
					graphs[i].addEdge(parent, maxMember);
				}
			}
		}
		return graphs;
	}

	/**
	 * @return the excludedMemberSets
	 */
	public ShortSet[] getExcludedMemberSets() {
		return excludedMemberSets;
	}

}
