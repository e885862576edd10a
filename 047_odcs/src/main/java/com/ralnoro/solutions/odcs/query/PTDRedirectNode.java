/*
 * Fills a leaf formula node's chunk by copying values that its predecessors computed for the same
 * cells, with the frequency dimension switched to the handler's PTD set. buildPredecessors derives
 * that input chunk through getRHS and builds predecessors only once, fixing them up on later
 * calls. execute walks each predecessor edge and copies cell values into this node's result. When
 * there is exactly one edge and its chunk matches its predecessor's, execute adopts the
 * predecessor's result without copying. Edges are cleared once execution ends.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkResult;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.LinkedChunk;
import com.ralnoro.solutions.odcs.collections.ResultMap;
import com.ralnoro.solutions.odcs.formulas.LeafFormulaCellHandler;
import com.ralnoro.solutions.odcs.util.CellIterator;
import com.ralnoro.solutions.odcs.util.DebugUtil;

import java.util.Map;

import org.apache.log4j.Logger;

public final class PTDRedirectNode
extends ChunkGraphNodeWithPredecessors {

	private static final Logger logger = Logger.getLogger(PTDRedirectNode.class);

	final LeafFormulaCellHandler handler;

	public PTDRedirectNode(LeafFormulaCellHandler handler) {
		this.handler = handler;
	}

	protected Logger getLogger() {
		return logger;
	}

	public final ChunkGraphNode newInstance() {
		return new PTDRedirectNode(handler);
	}

	public boolean isLeafFormula() {
		return true;
	}
	
	/**
	 * Get the input chunk.
	 */
	protected Chunk getRHS() {
		// Only the frequency dimension's set is replaced, so the input chunk matches this node's
		// chunk on every other dimension.
		IndexSet[] sets = chunk.getIndexSetsClone();
		sets[handler.freqIdx] = handler.freqPTDSet;
		return new Chunk(sets);
	}

	/**
	 * @see ChunkGraphNodeWithPredecessors#buildPredecessors(ChunkGraph.BuildContext)
	 */
	public void buildPredecessors(ChunkGraph.BuildContext ctx) {
		// predsBuilt keeps buildPredecessors(Chunk, ctx) from running more than once; later calls
		// only fix up the predecessors that already exist.
		if (predsBuilt) {
			fixupPredecessors(ctx);
			return;
		}
		buildPredecessors(getRHS(), ctx);
		predsBuilt = true;
	}
	
	/**
	 * 
	 * @see ChunkGraphNode#execute(Query)
	 */
	protected void execute(Query query) {
		final ResultMap results = query.getResult();
		final int[] srcCell = new int[chunk.getDimensionality()];
		final CellIterator citr = CellIterator.getInstance(srcCell);
		boolean firstPass = true;
		final boolean debugEnabled = logger.isDebugEnabled();
		for (Map.Entry<ChunkGraphNode, LinkedChunk> entry : edges.entrySet()) {
			LinkedChunk chunks = entry.getValue();
			final ChunkResult src = results.getResult(chunks.chunk, false);
			final ChunkGraphNode node = entry.getKey();
			// This path handles an edge that carries several chunks, or a chunk other than the
			// predecessor's own. It copies cell by cell and skips zero values.
			if ((chunks.next != null) || (!node.chunk.equals(chunks.chunk))) {
				if (firstPass) {
					firstPass = false;
					// The result is created once, on the first edge processed, and every later
					// edge adds into that same result.
					this.result = results.addChunk(this.chunk, false, true);
				}
				do {
					citr.setChunk(chunks.chunk);
					while (citr.next()) {
						double d = src.get(srcCell);
						if (d != 0) {
							if (debugEnabled) {
								logger.debug(getNodeId() + " adding " + d + " "
										+ DebugUtil.toString(srcCell, handler.trees));
							}
							this.result.add(srcCell, d);
						}
					}
					chunks = chunks.next;
				} while (null != chunks);
				// The predecessor is told it lost a successor once all chunks on its edge have
				// been copied.
				node.removeSuccessor();
				continue;
			}
			assert src.size() == chunks.chunk.size();
			if (firstPass) {
				firstPass = false;
				// The predecessor's result can serve as this node's result only with a single
				// edge, since nothing else has to be merged into it. This branch returns early,
				// before compress.
				if (edges.size() == 1) {
					// no need to clone the result
					results.addWithCurrencyConversion(chunk, src);
					edges = null;
					result = src;
					return;
				}
				this.result = results.addChunk(this.chunk, false, true);
			}
			final double[] vals = src.getCompressedDoubles();
			final int[] nonZeroIndex = src.getNonZeroIndex();
			citr.setChunk(chunks.chunk);
			// The loop relies on the iterator yielding cells so that its k-th cell has flat index
			// size − k. Example: with size 10 and nonZeroIndex {2, 7}, index 1 advances 3 steps to
			// flat 7, then index 0 advances 5 more steps to flat 2.
			int currentIndex = src.size();
			boolean compressed = nonZeroIndex != null;
			int totalSize = compressed ? nonZeroIndex.length : src.size();
			for (int index = totalSize - 1; index >= 0; index--) {
				double d;
				if (compressed) {
					int currentNonZeroIndex = nonZeroIndex[index];
					d = vals[index];
					for (int j = 0; j < currentIndex - currentNonZeroIndex; j++) {
						citr.next();
					}
					currentIndex = currentNonZeroIndex;
				} else {
					// Uncompressed results are walked one cell per value, and zero values are
					// added as well.
					citr.next();
					d = src.get(index);
				}
				if (debugEnabled) {
					logger.debug(getNodeId() + " adding " + d + " "
							+ DebugUtil.toString(srcCell, handler.trees));
				}
				this.result.add(srcCell, d);
			}
		}
		// Edges are released and the merged result is compressed only on the copying paths.
		edges = null;
		result.compress();
	}

	/**
	 * Must never be called; fails an assertion when assertions are enabled.
	 */
	protected void release() {
		assert (false);
	}

	protected String getName() {
		return "PTDRedirect";
	}

}
