/*
 * Binds a formula to the chunk it writes and holds the state that dependency analysis sets on it:
 * colour and finish time for the graph walks, predecessor links, and the cycle ids and split
 * dimensions given to handlers in a cycle. Node building then splits the chunk along those
 * dimensions before building each node.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.collections.LinkedChunk;
import com.ralnoro.solutions.odcs.query.CellHandler;
import com.ralnoro.solutions.odcs.query.ChunkGraph;
import com.ralnoro.solutions.odcs.query.ChunkGraphNode;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.StringUtils;

import java.util.IdentityHashMap;

public abstract class FormulaCellHandler extends CellHandler {
	Chunk lhs;
	byte color;
	short finishTime;
	/**
	 * Maps each predecessor handler, by identity, to a chain of the chunks of its output that this
	 * handler reads.
	 */
	transient IdentityHashMap edges;
	/**
	 * Parallel to relRefType: dimension indexes to split on, taken from the last entry back.
	 */
	byte[] relRefDims;
	byte[] relRefType;
	boolean involvedInCircRef;
	int[] circRefFormulaIds;

	protected final VCubeFormula vf;
	final QueryCube qcube;
	final int crncIdx;
	public final CompressedIndexTree[] trees;

	public FormulaCellHandler(VCubeFormula vf, QueryCube qcube) {
		this.vf = vf;
		this.qcube = qcube;
		this.crncIdx = qcube.getCurrencyIdx();
		edges = new IdentityHashMap();
		trees = qcube.getHierarchyTrees();
	}

	public abstract FormulaCellHandler newInstance();

	void initializeDistributivity() {
	}

	/**
	 * Prepends the chunk to that predecessor's chain, e.g. adding c1 then c2 gives c2 then c1; the
	 * chunk must lie inside the predecessor's chunk.
	 */
	public final void addPredecessor(FormulaCellHandler fch, Chunk c) {
		assert fch.lhs.contains(c);
		LinkedChunk lc = new LinkedChunk(c, null);
		Object old = edges.put(fch, lc);
		if (old != null) {
			lc.next = (LinkedChunk)old;
		}
	}
	
	public void setLHS(Chunk chunk) {
		// The chunk may be set only once.
		assert lhs == null;
		lhs = chunk;
	}

	protected void buildNodesWithRelRefSplits(IndexSet[] sets, ChunkGraphNode node, ChunkGraphNode successor,
			ChunkGraph.BuildContext ctx) {
		// Null builds one node for the whole chunk; an empty list reaches the base case at once
		// with the same result.
		if (relRefDims == null) {
			buildNodes(new Chunk(sets), node, successor, ctx);
		} else {
			recursiveBuildNodes(relRefDims.length - 1, sets, node, successor, ctx);
		}
	}

	/**
	 * Each level splits one dimension and recurses, so the nodes built are the product of the
	 * branches, e.g. three horizontal members times two vertical depths give six.
	 */
	private void recursiveBuildNodes(int relDimIdx, IndexSet[] sets, ChunkGraphNode node, ChunkGraphNode successor,
			ChunkGraph.BuildContext ctx) {
		if (relDimIdx < 0) {
			buildNodes(new Chunk(sets), node, successor, ctx);
			return;
		}
		int dim = relRefDims[relDimIdx];
		if (sets[dim].size() == 1) {
			recursiveBuildNodes(relDimIdx - 1, sets, node, successor, ctx);
			return;
		}
		int type = relRefType[relDimIdx];

		// bit 2: horizontal reference, bit 1: vertical reference
		if ((type & 2) != 0) {
			// Cloned before an entry is replaced, so the caller's sets and sibling branches keep
			// their own values.
			sets = (IndexSet[])sets.clone();
			IndexIterator itr = sets[dim].iterator();
			// One branch per member until the iterator returns a negative value; type 3 has bit 2
			// set, so it splits this way too.
			for (int x = itr.next(); x >= 0; x = itr.next()) {
				sets[dim] = ImmutableIndexSetFactory.getInstance(x);
				recursiveBuildNodes(relDimIdx - 1, sets, node, successor, ctx);
			}
		} else {
			assert (type & 1) != 0;
			CompressedIndexTree tree = trees[dim];
			// A hierarchy with only one depth has nothing to split.
			if (tree.maxLevel() == 0) {
				recursiveBuildNodes(relDimIdx - 1, sets, node, successor, ctx);
				return;
			}
			sets = (IndexSet[])sets.clone();
			IndexSet orig = sets[dim];
			IndexSet mbrs = IndexSetFactory.getInstance(orig.getHighValue());
			// One branch per depth, deepest first, holding the original members at that depth;
			// adding orig back refills mbrs after the last retain, e.g. {a, b, c} with a, b at
			// depth 2 and c at the root gives {a, b} then {c}.
			for (int i = tree.maxLevel(); i >= 0; --i) {
				mbrs.add(orig);
				mbrs.retain(tree.getMembersAtDepth(i));
				if (!mbrs.isEmpty()) {
					sets[dim] = ImmutableIndexSetFactory.getInstance(mbrs);
					recursiveBuildNodes(relDimIdx - 1, sets, node, successor, ctx);
				}
			}
		}
	}

	public String getName() {
		return vf.getName();
	}

	public VCubeFormula getVCubeFormula() {
		return vf;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(128);
		sb.append(StringUtils.getIdentity(this));
		sb.append("={").append(getName());
		sb.append("}");
		return sb.toString();
	}
}
