/*
 * Returns the member name for the current write member of a dimension. setup resolves the
 * dimension, its tree and its names. With a nested function, setup also precomputes for each
 * member the index of the member whose code the nested chain yields. execute then remaps the index
 * before reading the name.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class CurrentNameFF extends DimTypeFF {
	private String[] memberNames;
	private int[] memberIdxTransform;
	private CachedStringFF nestedFF;
	private CompressedIndexTree tree;

	public CurrentNameFF(String dimTypeCode) {
		super(dimTypeCode);
	}

	public CurrentNameFF(CachedStringFF nestedFunction) {
		super(nestedFunction.getDimTypeCode());
		nestedFF = nestedFunction;
	}

	public void setup(FormulaSetupEnv setupEnv) throws FormulaSetupException {
		if (nestedFF != null) {
			nestedFF.setup(setupEnv);
		}

		dimTypeIdx = setupEnv.getDimTypeIdx(dimTypeCode);

		tree = setupEnv.getTree(dimTypeIdx);
		memberNames = setupEnv.getMemberNames(dimTypeIdx);

		// Built only when nested; otherwise memberIdxTransform stays null and execute uses the
		// write member directly.
		if (nestedFF != null) {
			memberIdxTransform = new int[tree.size()];
			for (int mIdx = 0; mIdx < tree.size(); mIdx++) {
				memberIdxTransform[mIdx] = transform(tree.code(mIdx));
			}
		}
	}

	protected int transform(String mCode) {
		mCode = nestedFF.transform(mCode);
		// The nested chain's result is looked up in this dimension's own tree to get an index.
		return tree.idx(mCode);
	}

	public String execute(Object obj) {
		FormulaExecutionEnv execEnv = (FormulaExecutionEnv) obj;

		int mIdx = execEnv.getWriteMemberIdx(dimTypeIdx);

		if (memberIdxTransform != null) {
			mIdx = memberIdxTransform[mIdx];
		}

		// A negative index yields the empty string instead of an array access.
		return (mIdx >= 0) ? memberNames[mIdx] : "";
	}
}
