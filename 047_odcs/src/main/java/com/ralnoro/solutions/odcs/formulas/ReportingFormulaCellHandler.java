package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.query.ChunkGraph;
import com.ralnoro.solutions.odcs.query.ChunkGraphNode;
import com.ralnoro.solutions.odcs.query.FixedValueNode;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.util.NaNConstants;

/**
 * Formula cell handler for reporting formulas. Valid formulas are built as
 * {@link ReportingFormulaNode reporting formula nodes}; ignored formulas yield
 * zero and invalid formulas yield the formula error NaN.
 */
public final class ReportingFormulaCellHandler extends FormulaCellHandler {
	
	private final static ChunkGraphNode nanNode = 
		new FixedValueNode(NaNConstants.FORMULA_ERROR_NAN, false, false);
	private final static ChunkGraphNode zeroNode = new FixedValueNode(0.0d, false, false);
	
	public ReportingFormulaCellHandler(VCubeFormula vf, QueryCube qcube) {
		super(vf, qcube);
	}

	public FormulaCellHandler newInstance() {
		return new ReportingFormulaCellHandler(vf, qcube);
	}

	/*
	 * During formula dependency analysis only the predecessor is registered;
	 * otherwise valid formulas are split by relative references, ignored formulas
	 * become zero nodes and invalid formulas become NaN nodes.
	 */
	public void buildNodes(ChunkGraphNode successor, Chunk chunk, ChunkGraph.BuildContext ctx) {
		if (ctx.isFormulaDependencyAnalysis()) {
			ctx.successor.addPredecessor(this, chunk);		
		} else if (vf.isValid()){
			// Gets a cloned copy of the index sets, so the split can change them without affecting
			// the chunk.
			buildNodesWithRelRefSplits(chunk.getIndexSetsClone(), 
					new ReportingFormulaNode(this, ctx.query), 
					successor, ctx);
		} else if (vf.isIgnoredFormula()) {
			buildNodes(chunk, zeroNode, successor, ctx);
		} else {
			buildNodes(chunk, nanNode, successor, ctx);
		}
	}

	public boolean isLeafFormula() {
		return false;
	}
}
