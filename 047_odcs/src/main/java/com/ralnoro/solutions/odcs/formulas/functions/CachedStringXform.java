/*
 * Caches a string transform as a table that holds, for each source-tree member index, the string
 * the inherited transform makes from that member's code. Execution then looks the result up by the
 * source dimension's write member index instead of transforming again.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

public final class CachedStringXform extends StringXform {
	private String[] strings;

	public CachedStringXform(NestableStringFunction function, FormulaSetupEnv setupEnv) throws FormulaSetupException {
		super(function, setupEnv);
		strings = new String[sourceDimTypeTree.size()];
		for (int mIdx = 0; mIdx < strings.length; mIdx++) {
			strings[mIdx] = super.transform(sourceDimTypeTree.code(mIdx));
		}
	}

	public String transform(FormulaExecutionEnv execEnv) {
		int mIdx = execEnv.getWriteMemberIdx(sourceDimTypeIdx);
		return strings[mIdx];
	}
}
