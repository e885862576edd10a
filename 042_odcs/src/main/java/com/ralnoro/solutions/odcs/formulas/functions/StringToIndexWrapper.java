/*
 * Lets a string-valued nestable function be used where a member-index function is expected. Both
 * getXform variants give the wrapped string function to a StringToIndexXform, or to a
 * CachedStringToIndexXform when cached is true. The first variant passes an explicit target
 * dimension type index, and the second lets the transform derive the target from the setup env.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * This class implements the nestability wrapper for a function that returns a string
 * value but needs to be nestable in a function that expects to evaluate a dimension
 * member against a string value.
 * 
 */
public class StringToIndexWrapper extends NestableIndexFunction {
	
	private final NestableStringFunction stringFunction;
	
	public StringToIndexWrapper(NestableStringFunction stringFunction) {
		// The wrapper takes its dimension type code from the wrapped function.
		super(stringFunction.getDimTypeCode(), 0);
		this.stringFunction = stringFunction;
	}
	
	public IndexXform getXform(FormulaSetupEnv setupEnv, short targetDimTypeIdx, boolean cached) 
	throws FormulaSetupException {
		return cached ? 
				new CachedStringToIndexXform(stringFunction, targetDimTypeIdx, setupEnv) :
				new StringToIndexXform(stringFunction, targetDimTypeIdx, setupEnv); 
	}
	
	public IndexXform getXform(FormulaSetupEnv setupEnv, boolean cached)
	throws FormulaSetupException {
		return cached ?
				new CachedStringToIndexXform(stringFunction, setupEnv) :
				new	StringToIndexXform(stringFunction, setupEnv);
	}	
	
	/**
	 * Index mapping for this wrapper is done by the transforms that getXform returns; this method
	 * returns 0 for every input.
	 */
	public short transform(short memIdx, CompressedIndexTree tree) {
		return 0;
	}

	/**
	 * Equal when the base NestableIndexFunction part matches and the wrapped string functions are
	 * equal.
	 */
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		if (!(o instanceof StringToIndexWrapper))
			return false;
		StringToIndexWrapper that = (StringToIndexWrapper) o;
		if (!ObjectUtil.equals(this.stringFunction, that.stringFunction))
			return false;
		return true;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		sb.append(" wraps StringFunction: ");
		sb.append(this.stringFunction.toString());
		return sb.toString();
	}

	void initTransform(short dimTypeIdx, FormulaSetupEnv setupEnv)
	throws FormulaSetupException {
		// Records the dimension as an indeterminate reference in the metadata context, as Property
		// does.
		setupEnv.getMetadataContext().addIndeterminateReference(dimTypeIdx);
	}
	
}
