/*
 * Evaluates a formula over a graph node's chunk: it makes a fresh execution environment and result
 * store, runs the formula at each cell and keeps the non-zero values, then releases its
 * predecessors. Subclasses supply the result store and the chunk check. The read set comes from
 * the chunks the formula reads for this chunk.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkResult;
import com.ralnoro.solutions.odcs.collections.ChunkSet;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.query.ChunkGraphNode;
import com.ralnoro.solutions.odcs.query.ChunkGraphNodeWithPredecessors;
import com.ralnoro.solutions.odcs.query.Query;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CellIterator;
import com.ralnoro.solutions.odcs.util.DebugUtil;

import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

abstract class FormulaNode extends ChunkGraphNodeWithPredecessors {

	protected final FormulaCellHandler handler;
	protected final Query query;
	
	FormulaNode(FormulaCellHandler handler, Query query) {
		this.handler = handler;
		this.query = query;
	}
	
	protected String getName() {
		return handler.getName();
	}

	/**
	 * Always true here; a subclass may override it.
	 */
	protected boolean predecessorsRequireStorage() {
		return true;
	}
	
	protected boolean isInvolvedInCircularReference() {
		return handler.involvedInCircRef;
	}
	
	protected abstract boolean assertLHSValid();
	
	protected abstract ChunkResult buildChunkResult(Query query);
	
	protected ChunkFormulaExecutionEnv getExecutionEnv(Query q) {
		return new ChunkFormulaExecutionEnv(q, handler.vf);
	}
	
	public void execute(final Query q) {
		Logger logger = getLogger();
		boolean debugEnabled = logger.isDebugEnabled();
		ChunkFormulaExecutionEnv env = getExecutionEnv(q);
		QueryFormula qf = new QueryFormula(handler.vf, env);
		// One address object is refilled by the cell iterator for each cell and read by the
		// formula.
		CubeAddress addr = new CubeAddress(chunk.getDimensionality());
		Chunk execChunk = getRuntimeExecutionChunk();
		try {
			result = buildChunkResult(q);
			if (execChunk.size() > 0) {
				CellIterator itr = CellIterator.getInstance(execChunk, addr);
				while (itr.next()) {
					double d = qf.execute(addr);
					// Zero results are skipped, so only cells with non-zero values are set in the
					// result.
					if (d != 0.0) {
						if (debugEnabled) {
							String cell = DebugUtil.tupleToCodes(addr, handler.qcube, true);
							logger.debug(getNodeId() + " writing " + DoubleUtils.toString(d) + " to " + cell);
						}
						result.set(addr.get(), d);
					}
				}
			}
		} finally {
			// Runs even if evaluation throws: each predecessor drops one successor, the link map
			// is set to null and the result is compressed.
			Iterator eitr = edges.keySet().iterator();
			while (eitr.hasNext()) {
				ChunkGraphNode n = (ChunkGraphNode)eitr.next();
				n.removeSuccessor();
			}
			edges = null;
			result.compress();
			if (debugEnabled) {
				logger.debug(getNodeId() + " " + result);
			}
		}
	}
	
	protected Collection getReadSet() {
		// The check runs only when assertions are enabled.
		assert assertLHSValid();
		QueryCube qcube = handler.qcube;
		int[] maxVals = qcube.getMaxMbrIdxs();
		ChunkSet set = new ChunkSet(maxVals, qcube.getIndexMapper());
		handler.vf.addReadSetToChunkSet(chunk, query, set);
		return set.getChunks(null);
	}

}
