/*
 * Derives the PA frequency member of each cell from PTD values. The PA value at a time member is
 * its PTD value minus the PTD value of the previous time member; at the lowest time leaf it is the
 * PTD value itself. getReadSet requests PTD values over the execution chunk, with the time
 * dimension widened to every leaf up to its highest member, so the previous member's value is
 * available. getExecutionChunk decides once whether the node is lifted to a different chunk.
 * execute then fills the result, drops its predecessor links and compresses the result.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.odcs.collections.BitSetIndexSet;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.collections.ResultMap;
import com.ralnoro.solutions.odcs.formulas.LeafFormulaCellHandler;
import com.ralnoro.solutions.odcs.util.CellIterator;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.DebugUtil;

import java.util.Collection;
import java.util.Collections;

import org.apache.log4j.Logger;

public final class PseudoPANode
extends ChunkGraphNodeWithPredecessors {

	private static final Logger logger = Logger.getLogger(PseudoPANode.class);

	private final LeafFormulaCellHandler handler;
	private Chunk execChunk;
	private IndexSet[] boundsChunk;
	/**
	 * The initial value is overwritten by the constructor with the handler's distributivity;
	 * isLiftable can only turn it off.
	 */
	private boolean liftable = true;

	public PseudoPANode(LeafFormulaCellHandler handler) {
		this.handler = handler;
		liftable = handler.isDistributive();
	}
	
	public void isLiftable(boolean lift) {
		// Only disabling is permitted; with assertions enabled, passing true fails here.
		assert(lift == false);
		liftable = lift;
	}
	
	/**
	 * @return <code>true</code> if this node can take part in the
	 *		distributive optimization of the chunk graph.
	 */
	public boolean supportsDistributiveOptimization() {
		return liftable;
	}
	
	/**
	 * @return <code>true</code> if this node supports Distributive Predecessors.
	 */
	public boolean supportsDistributivePredecessors() {
		return liftable;
	}

	/**
	 * @return <code>true</code> if the algorithm that decides the
	 *		execution chunk decided that this node should be lifted
	 *		to a successor; <code>false</code> otherwise.
	 * @post if (isDistributive()) { getExecutionChunk() != this.chunk }
	 */
	public boolean isDistributive() {
		// The execution chunk is compared by identity, so a handler that returns this very chunk
		// means the node is not lifted.
		assert(liftable);
		return (getExecutionChunk() != this.chunk);
	}

	/** 
	 * 
	 * @see ChunkGraphNode#getExecutionChunk()
	 */
	public Chunk getExecutionChunk() {
		// The chunk is computed on the first call and cached. Later changes to liftable do not
		// reset it, so isLiftable(false) must be called before the first call to take effect.
		if (execChunk == null) {
			if (liftable) {
				execChunk = handler.getExecutionChunk(chunk,boundsChunk);
			} else {
				execChunk = chunk;
			}
		}
		return execChunk;
	}

	protected Logger getLogger() {
		return logger;
	}

	public final ChunkGraphNode newInstance() {
		return new PseudoPANode(handler);
	}

	public boolean isLeafFormula() {
		return true;
	}

	/**
	 * @see ChunkGraphNode#getReadSet()
	 */
	protected Collection<Chunk> getReadSet() {
		IndexSet[] sets = getExecutionChunk().getIndexSetsClone();
		final int timeIdx = handler.timeIdx;
		final CompressedIndexTree timeTree = handler.timeTree;
		final int right = sets[timeIdx].getHighValue();
		BitSetIndexSet time = (BitSetIndexSet) IndexSetFactory.getInstance(right);
		// The time set becomes the time tree's leaf indices from 0 through the highest requested
		// time member, because each PA value also needs the PTD value of the member before it.
		time.add(timeTree.getLeafIdxs(), 0, right + 1);
		sets[handler.freqIdx] = handler.freqPTDSet;
		sets[timeIdx] = time;
		return Collections.singleton(new Chunk(sets));
	}
	
	/**
	 * 
	 * @see ChunkGraphNode#execute(Query)
	 */
	protected void execute(Query query) {
		final ResultMap resultMap = query.getResult();
		// buildChunkResult receives both the node's chunk and the execution chunk, which differ
		// when the node is lifted.
		result = handler.buildChunkResult(chunk, getExecutionChunk(), resultMap);
		final int timeIdx = handler.timeIdx;
		final int freqIdx = handler.freqIdx;
		final int ptdMbrIdx = handler.freqPTD;
		final int paMbrIdx = handler.freqPA;
		final IndexSet timeLeafs = handler.timeLeafs;
		final int[] timeRedirect = handler.timeTree.getRedirection();
		final int[] timeReverse = handler.timeTree.getReverseRedirection();
		final boolean debugEnabled = logger.isDebugEnabled();
		final int[] cell = new int[chunk.getDimensionality()];
		CellIterator itr = CellIterator.getInstance(chunk, cell);
		while (itr.next()) {
			// The iterator's cell array is reused as a lookup key. Setting frequency to the PTD
			// member reads the PTD value for this cell.
			cell[freqIdx] = ptdMbrIdx;
			double d = resultMap.getWithoutCurrencyConversion(cell);
			int t1 = cell[timeIdx];
			// The lowest time leaf has no previous member, so its PTD value is written unchanged
			// as PA.
			if (t1 == timeLeafs.getLowValue()) {
				cell[freqIdx] = paMbrIdx;
				if (d != 0) {
					if (debugEnabled) {
						String s = DebugUtil.toString(cell, query.getQueryCube().hierarchyTrees);
						logger.debug(getNodeId() + " writing " + DoubleUtils.toString(d) + " to " + s);
					}
					result.set(cell, d);
				}
				continue;
			}
			// PA is the PTD value less the PTD value of the previous time member
			int t0 = timeReverse[timeRedirect[t1] - 1];
			// t0 is one position earlier in the time tree's redirected order: if timeRedirect[t1]
			// is 5, t0 is timeReverse[4]. Time is switched to t0 only for the lookup and restored
			// to t1 before the write.
			cell[timeIdx] = t0;
			d -= resultMap.getWithoutCurrencyConversion(cell);
			cell[timeIdx] = t1;
			cell[freqIdx] = paMbrIdx;
			// Zero differences are not written, which leaves those cells unset in the result.
			if (d != 0) {
				if (debugEnabled) {
					String s = DebugUtil.toString(cell, query.getQueryCube().hierarchyTrees);
					logger.debug(getNodeId() + " writing " + DoubleUtils.toString(d) + " to " + s);
				}
				result.set(cell, d);
			}
		}
		// Each predecessor is notified after all cells have been read, and then edges is dropped.
		for (ChunkGraphNode graphNode: edges.keySet()) {
			graphNode.removeSuccessor();
		}
		edges = null;
		result.compress();
		if (debugEnabled) {
			logger.debug(getNodeId() + " " + result);
		}
	}

	protected String getName() {
		return "PseudoPA";
	}

	/**
	 * 
	 * @see ChunkGraphNode#append(StringBuilder, ChunkFormatter)
	 */
	protected void append(StringBuilder sb, ChunkFormatter formatter) {
		super.append(sb, formatter);
		// The execution chunk is printed only when it differs from the node's chunk. execChunk is
		// set by then because isDistributive computes it.
		if (isDistributive()) {
			sb.append("\n      size=");
			sb.append(execChunk.size());
			sb.append(" ");
			sb.append(execChunk.toString(formatter));
		}
	}

}
