/*
 * Turns a reporting formula's cells into chunk graph nodes. During dependency analysis it only
 * records an edge from the successor to this handler. Otherwise a valid formula gets a
 * ReportingFormulaNode split along relative references, an ignored formula is fed by a constant
 * zero node, and any other formula by the formula-error NaN node.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.query.ChunkGraph;
import com.ralnoro.solutions.odcs.query.ChunkGraphNode;
import com.ralnoro.solutions.odcs.query.FixedValueNode;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.util.NaNConstants;

/**
 * Handler for Reporting formulas.
 */
public final class ReportingFormulaCellHandler extends FormulaCellHandler {
	
	/**
	 * Both constant nodes are static, so every handler and graph shares the same two instances.
	 */
	private static final ChunkGraphNode nanNode = new FixedValueNode(NaNConstants.FORMULA_ERROR_NAN, false, false);
	private static final ChunkGraphNode zeroNode = new FixedValueNode(0.0, false, false);

	public ReportingFormulaCellHandler(VCubeFormula vf, QueryCube qcube) {
		super(vf, qcube);
	}

	public FormulaCellHandler newInstance() {
		return new ReportingFormulaCellHandler(vf, qcube);
	}
	
	public void buildNodes(ChunkGraphNode successor, Chunk chunk, ChunkGraph.BuildContext ctx) {
		/* For building dependencies, I just add an edge. */
		if (ctx.isFormulaDependencyAnalysis()){
			ctx.successor.addPredecessor(this, chunk);
			return;
		}
		
		if (vf.isValid()) {
			this.buildNodesWithRelRefSplits(chunk.getIndexSetsClone(), 
					new ReportingFormulaNode(this, ctx.query), successor, ctx);
		} else if (vf.isIgnoredFormula()) {
			buildNodes(chunk, zeroNode, successor, ctx);
		} else {
			buildNodes(chunk, nanNode, successor, ctx);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isLeafFormula() {
		return false;
	}
}
