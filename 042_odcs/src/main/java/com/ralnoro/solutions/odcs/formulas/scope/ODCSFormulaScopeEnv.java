package com.ralnoro.solutions.odcs.formulas.scope;

import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeException;
import com.ralnoro.solutions.formula.mdx.runtime.MemberSet;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import org.apache.log4j.Logger;

/**
 * Defines and implements the environment that functions will execute in,
 * backed by a cube.
 *
 */
public class ODCSFormulaScopeEnv extends AbstractFormulaScopeEnv {

	protected static final Logger logger = Logger.getLogger(ODCSFormulaScopeEnv.class);

	private QueryCube cube;

	/**
	 * hierarchy trees of the cube, cached so the scope functions can reach
	 * them per dimension type
	 */
	protected final CompressedIndexTree[] trees;

	/**
	 * Constructor
	 *
	 * @param forDimTypeIdx :
	 *            the leading dimension type id we are processing
	 * @param forMemberIdx :
	 *            the leading member id we are processing
	 */
	public ODCSFormulaScopeEnv(QueryCube cube, int forDimTypeIdx, int forMemberIdx) {
		super(forDimTypeIdx, forMemberIdx);
		this.cube = cube;
		// Trees are indexed by dimension type; getTree with an index outside the cube throws
		// ArrayIndexOutOfBoundsException.
		trees = cube.getHierarchyTrees();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#getDimensionType(java.lang.String)
	 */
	public int getDimensionType(String dimTypeCode) throws FormulaScopeException {
			return cube.getDimTypeIdx(dimTypeCode);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#getMember(int, java.lang.String)
	 */
	public int getMember(int dimTypeIdx, String memberCode) throws FormulaScopeException {
		int mbrIdx = cube.getMemberIdxByCode(dimTypeIdx, memberCode);
		return mbrIdx;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#maxMembersPerDimension(int)
	 */
	public int maxMembersPerDimension(int dimTypeIdx) {
		return cube.getMaxMbrIdxs()[dimTypeIdx];
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#isValidDimensionType(java.lang.String)
	 */
	public boolean isValidDimensionType(String dimTypeCode) {
		int qDimTypeIdx = cube.getDimTypeIdx(dimTypeCode);		
		// The leading dimension type being processed is rejected, as is a code unknown to the
		// cube.
		return (qDimTypeIdx != -1 && qDimTypeIdx != getForDimTypeIdx());
	}

	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#isValidMember(java.lang.String, java.lang.String)
	 */
	public boolean isValidMember(String dimTypeCode, String memberCode) {
		int qDimTypeIdx = cube.getDimTypeIdx(dimTypeCode);
		if(qDimTypeIdx == -1 || qDimTypeIdx == getForDimTypeIdx())
			return false;
		int qMbrIdx = cube.getMemberIdxByCode(qDimTypeIdx,memberCode);
		// An unknown member code is rejected.
		if(qMbrIdx == -1)
			return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#getDimensionTypeCode(int)
	 */
	public String getDimensionTypeCode(int dimTypeIdx) {
		return cube.getDimensionCodes()[dimTypeIdx];
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#getMemberCode(int, int)
	 */
	public String getMemberCode(int dimTypeIdx, int mbrIdx) {
		// Indexes are narrowed to short, so values beyond the short range wrap before reaching the
		// cube.
		return cube.getMemberCode((short)dimTypeIdx, (short)mbrIdx);
	}

	public boolean validate(String dimTypeCode, String memberCode, String function, Class[] args) {
		// With a cube, nothing is checked and every scope is accepted.
		return true;
	}

    public CompressedIndexTree getTree(int dimTypeIdx) {
		return trees[dimTypeIdx];
	}

    public MemberSet newMemberSet(String dimTypeCode) throws FormulaScopeException {
		int dtIdx = cube.getDimTypeIdx(dimTypeCode);
		// An unknown dimension type only logs; the negative index is still passed on to build the
		// member set.
		if(dtIdx < 0) {
			logger.warn("The dimension " + dimTypeCode + " was not included in the current model. All LHS scope in this dimension will be ignored");
		}
		return newMemberSet(dtIdx);
	}

}
