/*
 * A chunk-graph node that evaluates one formula over its chunk. execute builds an execution
 * environment and a QueryFormula, then walks the cells of the runtime execution chunk, storing
 * each non-zero result into the chunk result. In a finally block it then detaches from its
 * predecessors and compresses the result. Subclasses supply the result store and left-hand-side
 * validation; getReadSet asks the formula which chunks it reads.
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
import com.ralnoro.solutions.util.NaNConstants;

import java.util.Collection;

import org.apache.log4j.Logger;

public abstract class FormulaNode extends ChunkGraphNodeWithPredecessors {
	
	protected final FormulaCellHandler handler;
	protected final Query query;
	
	FormulaNode(FormulaCellHandler handler, Query query) {
		this.handler = handler;
		this.query = query;
	}
		
	protected String getName() {
		return handler.getName();
	}
	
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
		
	public void execute(Query q) {
		Logger logger = getLogger();
		boolean debugEnabled = logger.isDebugEnabled();
		ChunkFormulaExecutionEnv env = getExecutionEnv(q);
		QueryFormula qf = new QueryFormula(handler.vf, env);
		// One address object is reused: the iterator overwrites it for each cell before the
		// formula runs.
		CubeAddress addr = new CubeAddress(chunk.getDimensionality());
		Chunk execChunk = getRuntimeExecutionChunk();
		try {
			result = buildChunkResult(q);
			if(execChunk.size() > 0) {
				for (CellIterator itr = CellIterator.getInstance(execChunk, addr); itr.next();){
					double d = qf.execute(addr);
					// Zero results are skipped, so only non-zero cells are written into the
					// result.
					if (d != 0D) {
						if(debugEnabled) {
							String cell = DebugUtil.tupleToCodes(addr, handler.qcube, true);
							logger.debug(getNodeId()+" writing "+DoubleUtils.toString(d)+" to "+cell);
						}
						result.set(addr.get(), d);
					}
				}
			} else {
				// nothing to execute: a formula with a division yields the divide-by-zero error value
				CubeFormulaMetadata meta = handler.vf.getMetadata();
				if(meta.hasDivisionOperator()) {
					// With an empty runtime chunk, the error value is spread over the full
					// execution chunk rather than the runtime one.
					Chunk fullExecChunk = getExecutionChunk();
					for (CellIterator itr = CellIterator.getInstance(fullExecChunk, addr); itr.next();){
						result.set(addr.get(), NaNConstants.FORMULA_DIV_ZERO_ERROR_NAN);
					}
				}				
			}			
		} finally {
			// Runs even if evaluation throws: each predecessor is told it lost this successor, and
			// the edge map is dropped.
			for (ChunkGraphNode node : edges.keySet())
				node.removeSuccessor();
			edges = null;
			
			// now compress whatever we have
			result.compress();
			
			if(debugEnabled) { logger.debug(getNodeId() + " " + result);	}
		}
	}
	
	protected Collection<Chunk> getReadSet() {
		// The check only runs when assertions are enabled.
		assert(assertLHSValid());
		QueryCube qcube = handler.qcube;
		int[] maxVals = qcube.getMaxMbrIdxs();
		// The set is bounded by each dimension type's highest member index; the formula adds the
		// chunks it reads for this node's chunk.
		ChunkSet set = new ChunkSet(maxVals, qcube.getIndexMapper());		
		handler.vf.addReadSetToChunkSet(this.chunk, query, set);
		return set.getChunks(null);
	}
	
}
