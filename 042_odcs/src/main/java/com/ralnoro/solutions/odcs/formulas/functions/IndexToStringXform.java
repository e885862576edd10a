/*
 * Lets an index-yielding function act as a string transform. A member code is resolved to an index
 * on the source tree, passed through an IndexXform built for that same dimension type, and turned
 * back into a code.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

public class IndexToStringXform extends StringXform {

	protected final NestableIndexFunction indexFunction;
	protected IndexXform indexXform;

	/**
	 * Constructor
	 * 
	 * @param function
	 * @param setupEnv
	 * @throws FormulaSetupException
	 */
	public IndexToStringXform(NestableIndexFunction function,
			FormulaSetupEnv setupEnv) throws FormulaSetupException {
		super(function, setupEnv);
		indexFunction = function;
		// Targeting sourceDimTypeIdx keeps the result on the source tree, so code(mIdx) below is
		// valid; false selects the uncached xform.
		indexXform = function.getXform(setupEnv, sourceDimTypeIdx, false);
	}

	public String transform(String s) {

		short mIdx = sourceDimTypeTree.idx(s);
		if (mIdx >= 0) {
			mIdx = indexXform.transform(mIdx);
		}
		// An unknown input code or a negative xform result both give an empty string instead of
		// null.
		String transformed = (mIdx >= 0) ? sourceDimTypeTree.code(mIdx) : "";
		return transformed;
	}
}
