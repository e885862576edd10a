package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

/**
 * This class transforms member indexes from one dimension type to another based
 * on the string value transformed from the source dimension type to the 
 * target dimension type.
 *
 */
public class StringToIndexXform extends IndexXform {
	
	protected final NestableStringFunction stringFunction;
	protected StringXform stringXform;

	
	/**
	 * Class constructor.
	 * 
	 * @param function encapsulates the string function to be used to transform
	 * 		  from the source dimension type to the target dimension type.
	 * @param setupEnv setup environment reference
	 */
	public StringToIndexXform(NestableStringFunction function, FormulaSetupEnv setupEnv)
	throws FormulaSetupException {
		// With no explicit target, the string function's own dimension type is the target.
		this(function, setupEnv.getDimTypeIdx(function.getDimTypeCode()), setupEnv);
	}

	public StringToIndexXform(NestableStringFunction function, short targetDimTypeIdx, 
                              FormulaSetupEnv setupEnv)
	throws FormulaSetupException {
		super(function, targetDimTypeIdx, setupEnv);
		this.stringFunction = function;
		// The nested string transform is always the uncached form.
		this.stringXform = function.getXform(setupEnv, false);
	}

	public short transform(short mIdx) {
		// Negative member indexes mean no member and map to -1.
		if (mIdx < 0) {
			return -1;
		}
		
		String str = mIdx >= 0 ? this.sourceDimTypeTree.code(mIdx) : "";
		
		// Empty or null codes skip the string transform and are looked up as they are.
		if (Utils.isNullOrEmpty(str) == false) {
			str = stringXform.transform(str);
		}
		
		// A null string result maps to -1; otherwise the target tree lookup result is narrowed to
		// short.
		return str != null ? (short) this.targetDimTypeTree.idx(str) : -1;
	}

}
