/*
 * Index function that leaves the member unchanged: transform returns the index it receives and
 * offsetTransform returns 0. The offset can be an int, a string or another function, and it goes
 * to the parent constructor. At setup the offset is reported as a horizontal relative reference
 * equal to getTotalOffset.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public class Current extends NestableIndexFunction {

	public Current(String dimTypeCode) {
		this(dimTypeCode, 0);
	}

	public Current(String dimTypeCode, int offset) {
		super(dimTypeCode, offset);
	}

	public Current(String dimTypeCode, String offset) {
		super(dimTypeCode, offset);
	}

	public Current(String dimTypeCode, NestableIndexFunction offset) {
		super(dimTypeCode, offset);
	}

	public Current(String dimTypeCode, DimTypeFF offset) {
		super(dimTypeCode, offset);
	}

	public Current(String dimTypeCode, NestableStringFunction offset) {
		super(dimTypeCode, offset);
	}

	public Current(NestableIndexFunction nestedFunction) {
		this(nestedFunction, 0);
	}

	public Current(NestableIndexFunction nestedFunction, int offset) {
		super(nestedFunction, offset);
	}

	public Current(NestableStringFunction stringFunction) {
		this(stringFunction, 0);
	}

	public Current(NestableStringFunction stringFunction, int offset) {
		super(stringFunction, offset);
	}

	public void initTransform(int dimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException {
		// The recorded reference is whatever getTotalOffset returns for this instance, not the raw
		// constructor argument.
		setupEnv.getMetadataContext().addHorizontalRelativeReference(dimTypeIdx, getTotalOffset());
	}

	public int transform(int memIdx, CompressedIndexTree tree) {
		return memIdx;
	}

	public int offsetTransform(int mIdx, CompressedIndexTree tree) {
		return 0;
	}
}
