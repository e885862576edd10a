/*
 * Caches a string-to-index transform as an int table built once in the constructor. For each
 * member index of the source tree, the table stores the result of the inherited transform. At
 * execution time the write member index of the source dimension selects the stored target index,
 * so the table reflects the tree as it was at construction.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

public final class CachedStringToIndexXform extends StringToIndexXform {
	private int[] mIdxs;

	public CachedStringToIndexXform(NestableStringFunction function, FormulaSetupEnv setupEnv)
			throws FormulaSetupException {
		this(function, setupEnv.getDimTypeIdx(function.getDimTypeCode()), setupEnv);
	}

	public CachedStringToIndexXform(NestableStringFunction function, int targetDimTypeIdx, FormulaSetupEnv setupEnv)
			throws FormulaSetupException {
		super(function, targetDimTypeIdx, setupEnv);
		mIdxs = new int[sourceDimTypeTree.size()];
		for (int mIdx = 0; mIdx < mIdxs.length; mIdx++) {
			mIdxs[mIdx] = transform(mIdx);
		}
	}

	public int transform(FormulaExecutionEnv execEnv) {
		int mIdx = execEnv.getWriteMemberIdx(sourceDimTypeIdx);
		return mIdxs[mIdx];
	}
}
