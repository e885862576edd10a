/*
 * Adapts a QueryCube to the formula scope environment by turning dimension and member codes into
 * cube indices and back. The dimension the formula targets, held by the superclass, is rejected as
 * a scope dimension by both validity checks. Hierarchy trees are taken from the cube once, at
 * construction, and served by dimension index. Asking for a member set on a dimension the cube
 * lacks logs a warning, records the formula as ignored when the formula carries a tracker, and
 * then throws.
 */
package com.ralnoro.solutions.odcs.formulas.scope;

import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeException;
import com.ralnoro.solutions.formula.mdx.runtime.MemberSet;
import com.ralnoro.solutions.odcs.client.IgnoredFormula;
import com.ralnoro.solutions.odcs.formulas.VCubeFormula;
import com.ralnoro.solutions.odcs.formulas.VCubeFormulasIgnored;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import org.apache.log4j.Logger;

public class ODCSFormulaScopeEnv extends AbstractFormulaScopeEnv {
	 protected static final Logger  logger = Logger.getLogger(ODCSFormulaScopeEnv.class);

	private QueryCube      cube;
    private VCubeFormula   vf;
    /**
     * One entry per dimension type index, taken from the cube at construction, so later changes to
     * the cube's trees are not seen here.
     */
    protected final CompressedIndexTree[] trees;

    /**
     * Takes the target dimension and member from the formula itself.
     */
    public ODCSFormulaScopeEnv(QueryCube cube, VCubeFormula vf) {
    	this(cube, vf.getTargetDimTypeIdx(), vf.getTargetMemberIdx(), vf);
    }
    
	public ODCSFormulaScopeEnv(QueryCube cube, int forDimTypeIdx, int forMemberIdx, VCubeFormula vf) {
    	super(forDimTypeIdx, forMemberIdx);
    	this.cube = cube;
    	this.trees = cube.getHierarchyTrees();
    	this.vf = vf;
    }
	
    public int getDimensionType(String dimTypeCode) throws FormulaScopeException {
    	return cube.getDimTypeIdx(dimTypeCode);
    }
    
    public int getMember(int dimTypeIdx, String memberCode) throws FormulaScopeException {
    	int mbrIdx = cube.getMemberIdxByCode(dimTypeIdx, memberCode);
    	return mbrIdx;
    }
    
    public int maxMembersPerDimension(int dimTypeIdx) {
    	return cube.getMaxMbrIdxs()[dimTypeIdx];
    }

    /**
     * Returns false both for codes the cube does not know (index -1) and for the formula's own
     * target dimension.
     */
    public boolean isValidDimensionType(String dimTypeCode) {
    	int qDimTypeIdx = cube.getDimTypeIdx(dimTypeCode);
    	return qDimTypeIdx != -1 && qDimTypeIdx != getForDimTypeIdx();
    }
    
    /**
     * Applies the same dimension rule as isValidDimensionType, then also requires the member code
     * to resolve to an index other than -1 within that dimension.
     */
    public boolean isValidMember(String dimTypeCode, String memberCode) {
    	int qDimTypeIdx = cube.getDimTypeIdx(dimTypeCode);
    	if (qDimTypeIdx == -1 || qDimTypeIdx == getForDimTypeIdx()) {
    		return false;
    	}
    	int qMbrIdx = cube.getMemberIdxByCode(qDimTypeIdx, memberCode);
    	if (qMbrIdx == -1) {
    		return false;
    	}
    	return true;
    }

    public String getDimensionTypeCode(int dimTypeIdx) {
    	return cube.getDimensionCodes()[dimTypeIdx];
    }

    public String getMemberCode(int dimTypeIdx, int mbrIdx) {
    	return cube.getMemberCode(dimTypeIdx, mbrIdx);
    }

    public boolean isReportingFormula() {
    	return vf.isReportingFormula();
    }
    
	/**
	 * Accepts every call; no argument is inspected.
	 */
	public boolean validate(String dimTypeCode, String memberCode, String function, Object[] argValues) {
    	return true;
    }

	public CompressedIndexTree getTree(int dimTypeIdx) {
		return trees[dimTypeIdx];
    }

	public QueryCube getQueryCube() {
		return cube;
	}

	public VCubeFormula getVCubeFormula() {
		return vf;
	}

	/**
	 * A negative dimension index means the code is not in the model. Otherwise the call is passed
	 * on to the index-based overload.
	 */
	public MemberSet newMemberSet(String dimTypeCode) throws FormulaScopeException {
		final int dtIdx = cube.getDimTypeIdx(dimTypeCode);
		if (dtIdx < 0) {
			logger.warn("The dimension " + dimTypeCode + 
					" was not included in the current model. All LHS scope in this dimension will be ignored");
			VCubeFormulasIgnored vCubeFormualIgnored = vf.getVCubeFormulasIgnored();
			if(vCubeFormualIgnored != null) {
					// The ignore record holds the target's dimension id, member id, ordinal and
					// as-of value, plus the missing dimension code as its one extra argument.
					vCubeFormualIgnored.insertFormulaTargetMemberIntoArrayList(IgnoredFormula.FORMULA_LHS_DimensionTypeNotInModel, 
						 vf.getQueryCube().getDimensionIds()[vf.getTargetDimTypeIdx()],
						 vf.getQueryCube().getMemberId(vf.getTargetDimTypeIdx(), vf.getTargetMemberIdx()),
						 vf.getTargetOrdinal(),
						 vf.getQueryCube().getAsOf(vf.getTargetDimTypeIdx()), 
						 new String[] {dimTypeCode});
			}
			// Thrown whether or not an ignore tracker exists, so callers always see the failure.
			throw new FormulaScopeException(9);
		}
		return newMemberSet(dtIdx);
	}

}
