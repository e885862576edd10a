/*
 * Formula node whose chunk result comes from adding its chunk, with flag true, to the query result
 * itself rather than from a separate result object. Copies share the handler and query, and a
 * constant value becomes a fixed-value node.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.collections.ChunkResult;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.query.ChunkGraphNode;
import com.ralnoro.solutions.odcs.query.FixedValueNode;
import com.ralnoro.solutions.odcs.query.Query;

import org.apache.log4j.Logger;

/**
 * Formula node for reporting formulas; its result chunk is added to the query result.
 */
public final class ReportingFormulaNode extends FormulaNode {
	private static final Logger logger = Logger.getLogger(ReportingFormulaNode.class);
	
	ReportingFormulaNode(FormulaCellHandler handler, Query query) {
		super(handler, query);
	}

	protected Logger getLogger() {
		return logger;
	}

	public final ChunkGraphNode newInstance() {
		return new ReportingFormulaNode(handler, query);
	}

	protected ChunkResult buildChunkResult(Query q) {
		return q.getResult().addChunk(chunk, true);
	}

	protected ChunkGraphNode newInstance(double d) {
		return new FixedValueNode(d, false, false);
	}

	/**
	 * Checks that the chunk holds exactly one currency member, and always returns true so the call
	 * can sit inside an assert statement.
	 */
	protected boolean assertLHSValid() {
		IndexSet crnc = chunk.getIndexSet(handler.crncIdx);
		assert crnc.size() == 1;
		return true;
	}
}
