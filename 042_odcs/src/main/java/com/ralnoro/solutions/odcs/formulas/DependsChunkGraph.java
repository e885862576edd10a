/*
 * Finds which formula cell handlers read each other's output and marks the ones caught in circular
 * references. A first depth-first pass runs iteratively from a root handler that has every mapped
 * handler as a predecessor. It links each handler to the handlers whose chunks its right-hand side
 * overlaps, stamps finish times, and flags a cycle whenever it reaches a grey handler. Only if a
 * cycle was seen, a second pass walks the reversed links in decreasing finish order, as in
 * Kosaraju's algorithm. Each group that meets a grey handler gets a shared, sorted list of formula
 * ids and relative-reference splitting.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.collections.AbstractChunkVisitor;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkMap;
import com.ralnoro.solutions.odcs.collections.ChunkSet;
import com.ralnoro.solutions.odcs.collections.IndexMapper;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.query.CellHandler;
import com.ralnoro.solutions.odcs.query.ChunkGraph;
import com.ralnoro.solutions.odcs.query.ChunkGraphNode;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.ArrayUtils;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.RollupUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import org.apache.commons.collections.ArrayStack;

public class DependsChunkGraph {
	/**
	 * Colours of the first pass: white is unvisited, grey is open, black is finished.
	 */
	private static final byte WHITE = 0;
	private static final byte GREY = 1;
	private static final byte BLACK = 2;
	/**
	 * The second pass treats black as its white, so every handler the first pass left black starts
	 * the reversed walk without a reset.
	 */
	private static final byte TRANSPOSE_WHITE = BLACK;
	private static final byte TRANSPOSE_GREY = 3;
	private static final byte TRANSPOSE_BLACK = 4;

	/**
	 * The builder does all its work in its constructor; graph building sets the context's
	 * successor as it goes.
	 */
	public void build(QueryCube qcube, CellHandler dflt, ChunkMap hndlrs) {
		ChunkGraph.BuildContext ctx = new ChunkGraph.BuildContext(null, hndlrs, null, dflt);
		new IterativeBuilder(qcube, ctx);
	}
	
	/**
	 * Root of the first pass; it has no formula, so it is pushed already grey and never goes
	 * through graphVisit, which would read that formula.
	 */
	private static final class StartCellHandler extends FormulaCellHandler {
		public StartCellHandler(QueryCube qcube) {
			super(null, qcube);
		}

		@Override
		public FormulaCellHandler newInstance() {
			throw new UnsupportedOperationException();
		}

		public boolean isLeafFormula() {
			return false;
		}
	}
	
	/**
	 * Orders handlers by descending finish time, e.g. times 7 and 3 give 3 - 7 = -4, so the
	 * handler that finished later comes first; finish times are distinct, so no entry of a tree
	 * set is dropped.
	 */
	static final class TransposeComparator implements Comparator {

		@Override
		public int compare(Object o1, Object o2) {
			FormulaCellHandler h1 = (FormulaCellHandler)o1;
			FormulaCellHandler h2 = (FormulaCellHandler)o2;
			return h2.finishTime - h1.finishTime;
		}
	}
	
	public final class IterativeBuilder extends AbstractChunkVisitor {
		/**
		 * In the first pass this holds handlers, possibly repeated, to open or finish; in the
		 * second it holds pairs of a grey handler under the iterator over its reversed links.
		 */
		private final ArrayStack stack = new ArrayStack(2000);
		/**
		 * Handlers whose visit is open, innermost on top; a handler popped from stack while it is
		 * on top here is finished.
		 */
		private final ArrayStack buildStack = new ArrayStack(1000);
		private final StartCellHandler start;
		private final ChunkGraph.BuildContext ctx;
		private final int[] maxIdxs;
		private final IndexMapper idxMapper;
		private final CompressedIndexTree[] trees;
		/**
		 * Scratch list shared by graphVisit, for read chunks, and by the second pass, for the
		 * handlers of one group.
		 */
		private final ArrayList work = new ArrayList();
		private final int acctIdx;
		private final IndexSet statAccts;
		
		public IterativeBuilder(QueryCube qcube, ChunkGraph.BuildContext ctx) {
			this.trees = qcube.getHierarchyTrees();
			this.start = new StartCellHandler(qcube);
			this.maxIdxs = qcube.getMaxMbrIdxs();
			this.idxMapper = qcube.getIndexMapper();
			this.ctx = ctx;
			this.acctIdx = qcube.getAccountIdx();
			this.statAccts = qcube.getStatAccounts();
			buildGraph();		
		}
		
		/**
		 * Set whenever a grey handler is reached; after the first pass it decides whether the
		 * second runs, and there it is reset for each root.
		 */
		private boolean foundCircRef = false;
				
		private void buildGraph() {
			ArrayList finished = new ArrayList(ctx.hndlrs.size());
			// Finish times count up from zero as shorts and index the reversed-link array, so they
			// hold only while fewer than 32768 handlers finish.
			short time = 0;
			start.color = GREY;
			stack.push(start);
			buildStack.push(start);
			// Every mapped handler becomes a predecessor of the root and is pushed above it, so
			// the root finishes last.
			ctx.hndlrs.visitChunks(this);
			while (!stack.isEmpty()) {
				FormulaCellHandler node = (FormulaCellHandler)stack.peek();
				if (node.color < GREY) {
					buildStack.push(node);
					graphVisit(node);
				} else {
					stack.pop();
					// A non-white handler that is not the innermost open one is an extra stack
					// copy of a handler already finished.
					if (buildStack.peek() == node) {
						assert node.color == GREY;
						buildStack.pop();
						node.color = BLACK;
						node.finishTime = time++;
						finished.add(node);
						node.initializeDistributivity();
						// An empty split list becomes null, so node building skips splitting for
						// this handler.
						if (node.relRefDims != null && node.relRefDims.length == 0) {
							node.relRefDims = null;
						}
					} else {
						assert node.color == BLACK;
					}
				}
			}
						
			if (!foundCircRef) {
				return;
			}
			
			// Drops the root, which finished last and is nobody's predecessor, so finish times 0
			// to size-1 index the array below.
			finished.remove(finished.size()-1);
			Comparator comparator = new TransposeComparator();
			TreeSet[] edges = new TreeSet[finished.size()];
			
			// For each predecessor p of n, n is filed under p's finish time, giving the reversed
			// links in decreasing finish order.
			for (int i=finished.size()-1; i >= 0; --i) {
				FormulaCellHandler n = (FormulaCellHandler)finished.get(i);
				if (!n.edges.isEmpty()) {
					Iterator itr = n.edges.keySet().iterator();
					while (itr.hasNext()) {
						FormulaCellHandler p = (FormulaCellHandler)itr.next();
						if (edges[p.finishTime] == null) {
							edges[p.finishTime] = new TreeSet(comparator);
						}
						edges[p.finishTime].add(n);
					}
				}
			}
			
			assert stack.isEmpty();
			assert buildStack.isEmpty();
			
			// Handlers already reached from an earlier root return at once and leave work empty.
			for (int i=finished.size()-1; i >= 0; --i) {
				FormulaCellHandler n = (FormulaCellHandler)finished.get(i);
				foundCircRef = false;
				work.clear();
				transposeVisit(n, edges);
				while (!stack.isEmpty()) {
					Iterator itr = (Iterator)stack.peek();
					if (itr.hasNext()) {
						transposeVisit((FormulaCellHandler)itr.next(), edges);
					} else {
						stack.pop();
						FormulaCellHandler s = (FormulaCellHandler)stack.pop();
						s.color = TRANSPOSE_BLACK;
						work.add(s);
					}
				}
				// All handlers of the group share one id array, so sorting it afterwards sorts it
				// for each of them, e.g. ids 9 and 4 end as [4, 9].
				if (foundCircRef) {
					int[] circrefs = new int[work.size()];
					for (int j=0; j < circrefs.length; ++j) {
						n = (FormulaCellHandler)work.get(j);
						circrefs[j] = n.vf.getFormulaId();
						n.circRefFormulaIds = circrefs;
						enableRelRefSplits(n);
					}
					Arrays.sort(circrefs);
				}
			}
		}
		
		/**
		 * Marks a handler as part of a cycle and records, from the highest dimension down, each
		 * dimension with a non-conditional reference and its type; e.g. horizontal plus vertical
		 * gives 2 | 1 = 3.
		 */
		private void enableRelRefSplits(FormulaCellHandler s) {
			assert s.relRefDims == null;
			assert s.relRefType == null;
			assert !s.involvedInCircRef;
			
			s.involvedInCircRef = true;
			CubeFormulaMetadata meta = s.vf.getMetadata();
			int[] dims = new int[maxIdxs.length];
			int[] types = new int[maxIdxs.length];
			int k = -1;
			for (int j=dims.length-1; j >= 0; --j) {
				if (meta.hasNonConditionalReference(j)) {
					++k;
					dims[k] = j;
					// 2 = horizontal, 1 = vertical, 3 = indeterminate
					if (meta.hasHorizontalRelativeReference(j)) {
						types[k] = 2;
					}
					if (meta.hasVerticalRelativeReference(j)) {
						types[k] |= 1;
					}
					if (meta.hasIndeterminateReference(j)) {
						types[k] = 3;
					}
				}
			}
			// k becomes the number of recorded dimensions; zero gives an empty, non-null list,
			// which still yields one unsplit node.
			if (++k == 0) {
				s.relRefDims = ArrayUtils.EMPTY_BYTE_ARRAY;
			} else {
				s.relRefDims = ArrayUtils.toBytes(dims, k); 
				s.relRefType = ArrayUtils.toBytes(types, k);
			}
		}
		
		/**
		 * Finished handlers are ignored, a grey one closes a cycle, one without reversed links
		 * finishes at once, and any other is opened with its link iterator.
		 */
		private void transposeVisit(FormulaCellHandler n, TreeSet[] edges) {
			if (n.color == TRANSPOSE_BLACK) {
				return;
			}
			if (n.color == TRANSPOSE_GREY) {
				foundCircRef = true;
				return;
			}
			assert n.color == TRANSPOSE_WHITE;
			
			if (edges[n.finishTime] == null) {
				// nothing precedes: end of the chain!
				n.color = TRANSPOSE_BLACK;
				work.add(n);
				return;
			}
			n.color = TRANSPOSE_GREY;
			stack.push(n);
			stack.push(edges[n.finishTime].iterator());
			return;
		}
				
		/**
		 * Opens a handler: gets the chunks its formula reads for its left-hand chunk, links the
		 * overlapping handlers as predecessors and pushes the white ones.
		 */
		private void graphVisit(FormulaCellHandler node) {
			node.color = GREY;
			assert node.edges.isEmpty();
			ChunkSet rhs = new ChunkSet(maxIdxs, idxMapper);
			VCubeFormula vf = node.vf;
			if (vf.isValid()) {
				vf.getRHS(node.lhs, rhs);
			}
			// With an invalid formula or nothing read, the handler has no predecessors and
			// finishes the next time it is popped.
			if (rhs.isEmpty()) {
				return;
			}
			ArrayList remains = work;
			remains.clear();
			rhs.getChunks(remains);
			// A leaf handler is flagged once any read chunk's account members meet the statistical
			// accounts.
			if (node instanceof LeafFormulaCellHandler) {
				for (int i=remains.size()-1; i >=0; --i) {
					Chunk c = (Chunk)remains.get(i);
					if (statAccts.intersects(c.getIndexSet(acctIdx))) {
						((LeafFormulaCellHandler)node).refsStatAcct = true;
						break;
					}
				}
			}
			Collection cross = ctx.hndlrs.intersect(remains);
			if (!cross.isEmpty()) {
				Iterator itr = cross.iterator();
				while (itr.hasNext()) {
					Map.Entry e = (Map.Entry)itr.next();
					FormulaCellHandler ch = (FormulaCellHandler)e.getValue();
					node.addPredecessor(ch, (Chunk)e.getKey());
				}				
			}
								
			// The casts require a leaf-only formula to have a LeafFormulaCellHandler; each read
			// chunk that is not all leaves gets a node from the default handler, built with this
			// handler as successor.
			if (vf.runsOnlyAtLeafCells()) {
				// Create a dependency on disaggregation "pseudo-formulas"
				// only if the involved cross-section 
				// is not the cross-product between leaves.
				if (!remains.isEmpty()) {
					try {
						ctx.successor = node;
						Iterator itr = remains.iterator();
						while (itr.hasNext()) {
							Chunk chunk = (Chunk)itr.next();
							if (!RollupUtils.isLeaf(chunk, trees)) {
								((LeafFormulaCellHandler)node).refsRollup = true;
								ChunkGraphNode n = ctx.dflt.newNode().newInstance();
								n.setChunk(chunk);
								n.buildPredecessors(ctx);
							}
						}
					} finally {
						ctx.successor = null;
					}
				}
			}
			
			if (node.edges.isEmpty()) {
				// no predecessors to visit
				return;
			}
			Iterator itr = node.edges.keySet().iterator();
			while (itr.hasNext()) {
				FormulaCellHandler n = (FormulaCellHandler)itr.next();
				switch (n.color) {
				case WHITE :
					stack.add(n);
					break;
				case GREY :
					foundCircRef = true;
					break;
				case BLACK :
					break;
				default :
					throw new IllegalStateException(n.color + "");
				}
			}
		}

		@Override
		public boolean visitChunk(Chunk chunk, Object value) {
			start.addPredecessor((FormulaCellHandler)value, chunk);
			stack.add(value);
			return true;
		}		
	}
}
