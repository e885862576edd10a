/*
 * Precomputes, during setup, the output string for every member of a dimension tree, so that
 * running a formula is a single array lookup by the current write member index. setup first sets
 * up any nested function, recursively. It then gets a non-cached transform from the wrapped index
 * function and sizes a string table to the source tree. Each member code is run through the nested
 * chain and then this transform to fill that table. execute relies on setup having filled strings
 * and set dimTypeIdx.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

abstract public class CachedStringFF extends DimTypeFF {
	protected final CachedStringFF nestedFunction;
	protected final NestableIndexFunction function;
	protected IndexXform transform;
	protected String[] strings;

	public CachedStringFF(NestableIndexFunction function) {
		this(null, function);
	}

	public CachedStringFF(CachedStringFF nestedFunction, NestableIndexFunction function) {
		super(function.getDimTypeCode());
		this.nestedFunction = nestedFunction;
		this.function = function;
	}

	public boolean supportsNesting() {
		return true;
	}

	public void setup(FormulaSetupEnv setupEnv) throws FormulaSetupException {
		if (nestedFunction != null) {
			nestedFunction.setup(setupEnv);
		}
		transform = function.getXform(setupEnv, false);
		// execute reads the write member of the transform's source dimension, so strings is
		// indexed by that dimension's members.
		dimTypeIdx = transform.getSourceDimTypeIdx();
		CompressedIndexTree tree = setupEnv.getTree(dimTypeIdx);
		strings = new String[tree.size()];
		for (int mIdx = 0; mIdx < tree.size(); mIdx++) {
			String mCode = tree.code(mIdx);
			// Members with a null code map to the empty string rather than being transformed.
			strings[mIdx] = (mCode != null) ? transform(mCode) : "";
		}
	}

	protected String transform(String code) {
		// The nested chain runs first, recursively, so for an outer function wrapping an inner
		// one, the inner result is what this transform receives.
		String sourceCode = (nestedFunction != null) ? nestedFunction.transform(code) : code;
		int mIdx = transform.transform(sourceCode);
		// A negative index means the transform found no target member, which yields the empty
		// string.
		return (mIdx >= 0) ? transform.getTargetDimTypeTree().code(mIdx) : "";
	}

	public String execute(Object obj) {
		FormulaExecutionEnv execEnv = (FormulaExecutionEnv) obj;
		int mIdx = execEnv.getWriteMemberIdx(dimTypeIdx);
		return strings[mIdx];
	}
}
