/*
 * Holds the per-formula state used when building the chunk graph: the area the left-hand side
 * covers, the predecessor handlers with the chunks recorded for each, the relative-reference split
 * settings, and the query cube's hierarchy trees. newInstance gives each caller its own copy for
 * processing queries. buildNodesWithRelRefSplits cuts a requested area along each
 * relative-reference dimension and passes every resulting chunk to buildNodes.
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

	private static final long serialVersionUID = 1L;

	Chunk lhs; // the area of the left-hand side
	byte color;
	int finishTime;
	/**
	 * Keyed by object identity, not equals. Each value is the head of a linked list of the chunks
	 * recorded for that predecessor. Being transient, it is not serialized with the handler.
	 */
	transient IdentityHashMap<FormulaCellHandler, LinkedChunk> edges;
	
	/**
	 * Dimension-type indexes to split on, matched by position with relRefType; null means no
	 * splitting. In relRefType, bit 2 means one member per node and bit 1 means split by hierarchy
	 * depth.
	 */
	byte[] relRefDims;
	byte[] relRefType;
	boolean involvedInCircRef;
	int[] circRefFormulaIds;
	
	protected final VCubeFormula vf;
	final QueryCube qcube;
	final int crncIdx;
	
	public final CompressedIndexTree[] trees;
		
	public FormulaCellHandler(VCubeFormula fe, QueryCube qcube) {
		this.vf = fe;
		this.qcube = qcube;
		this.crncIdx = qcube.getCurrencyIdx();
		this.edges = new IdentityHashMap<FormulaCellHandler, LinkedChunk>();
		this.trees = qcube.getHierarchyTrees();
	}
	
	/**
	 * Returns a <em>functionally equivalent</em> instance of this object.  By that we mean
	 * that this returned instance can operate independent of the original object (thread-safe)
	 * in processing query calls.
	 */
	public abstract FormulaCellHandler newInstance();

	void initializeDistributivity() {
	}  // not distributive by default

	/** Records <code>fch</code> as a predecessor of this handler for chunk <code>c</code>. **/
	public final void addPredecessor(FormulaCellHandler fch, Chunk c) {
		// Precondition: the chunk must lie within the predecessor's own left-hand side.
		assert fch.lhs.contains(c);
		LinkedChunk lc = new LinkedChunk(c, null);
		// The new link becomes the head and any earlier list is chained behind it, so repeated
		// calls for one predecessor keep every chunk, newest first.
		LinkedChunk old = edges.put(fch, lc);
		if (old != null)
			lc.next = old;
	}

	public void setLHS(Chunk chunk) {
		// The left-hand side may be set only once.
		assert lhs == null;
		lhs = chunk;
	}
	
	protected void buildNodesWithRelRefSplits(IndexSet[] sets, ChunkGraphNode node,
			ChunkGraphNode successor, ChunkGraph.BuildContext ctx){

			if (relRefDims == null) {
				buildNodes(new Chunk(sets), node, successor, ctx);
			} else {
				// Work from the last relative-reference dimension back to index 0, splitting one
				// dimension per recursion level.
				recursiveBuildNodes(relRefDims.length - 1, sets, node, successor, ctx);
			}
	}

	/** handle one relative reference dimension at a time */
	private void
	recursiveBuildNodes(int relDimIdx, IndexSet[] sets, ChunkGraphNode node,
			ChunkGraphNode successor, ChunkGraph.BuildContext ctx) {
		// Every relative dimension has been handled, so build a node from the sets as they now
		// stand.
		if (relDimIdx < 0) {
			buildNodes(new Chunk(sets), node, successor, ctx);
			return;
		}
		int dim = relRefDims[relDimIdx];
		// A single member cannot be split further, so move on to the next dimension.
		if (sets[dim].size() == 1) {
			recursiveBuildNodes(relDimIdx - 1, sets, node, successor, ctx);
			return;
		}
		int type = relRefType[relDimIdx];
		if ((type & 2) != 0) {
			// split into one member per node
			sets = sets.clone();
			IndexIterator itr = sets[dim].iterator();
			for (int x = itr.next(); x >= 0; x = itr.next()) {
				sets[dim] = ImmutableIndexSetFactory.getInstance(x);
				recursiveBuildNodes(relDimIdx - 1, sets, node, successor, ctx);
			}
		} else {
			assert (type & 1) != 0;
			CompressedIndexTree tree = trees[dim];
			if (tree.maxLevel() == 0) {
				recursiveBuildNodes(relDimIdx - 1, sets, node, successor, ctx);
				return;
			}
			// split by hierarchy depth, deepest level first
			sets = sets.clone();
			IndexSet orig = sets[dim];
			// mbrs is reused for every level, sized by the original set's highest value.
			IndexSet mbrs = IndexSetFactory.getInstance(orig.getHighValue());
			for (int i = tree.maxLevel(); i >= 0; --i) {
				// Adding orig back, then retaining depth i, leaves exactly orig ∩ depth i. For
				// example, with leaves a and b at depth 1 and parent p at depth 0, this gives {a,
				// b} and then {p}, so two nodes.
				mbrs.add(orig);
				mbrs.retain(tree.getMembersAtDepth(i));
				if (!mbrs.isEmpty()) {
					// Immutable copy, because mbrs is changed again on the next level.
					sets[dim] = ImmutableIndexSetFactory.getInstance(mbrs);
					recursiveBuildNodes(relDimIdx - 1, sets, node, successor, ctx);
				}
			}
		}
	}

	public String getName(){
		return vf.getName();
	}

	public VCubeFormula getVCubeFormula() {
		return vf;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder(128);
		sb.append(StringUtils.getIdentity(this));
		sb.append("={").append(getName());
		sb.append("}");
		return sb.toString();
	}
}
