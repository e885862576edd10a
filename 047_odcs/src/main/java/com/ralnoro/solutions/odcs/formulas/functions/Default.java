/*
 * Index function that ignores the input member and returns the query cube's default member for its
 * dimension. initTransform keeps the setup environment and records a horizontal relative reference
 * of the total offset. transform needs that stored environment, so it only works after
 * initTransform.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public class Default extends NestableIndexFunction {
	FormulaSetupEnv setupEnv = null;

	public Default(String dimTypeCode) {
		this(dimTypeCode, 0);
	}


	public Default(String dimTypeCode, int offset) {
		super(dimTypeCode, offset);
	}

	public Default(NestableIndexFunction nestedFunction) {
		this(nestedFunction, 0);
	}

	public Default(NestableIndexFunction nestedFunction, int offset) {
		super(nestedFunction, offset);
	}

	public Default(NestableStringFunction stringFunction) {
		this(stringFunction, 0);
	}

	public Default(NestableStringFunction stringFunction, int offset) {
		super(stringFunction, offset);
	}

	public void initTransform(int dimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException {
		this.setupEnv = setupEnv;
		setupEnv.getMetadataContext().addHorizontalRelativeReference(dimTypeIdx, getTotalOffset());
	}

	public int transform(int memIdx, CompressedIndexTree tree) {
		// Each call looks up the dimension index and the default member again through the stored
		// environment; memIdx and tree are not used.
		int dimTypeIdx = setupEnv.getDimTypeIdx(dimTypeCode);
		QueryCube queryCube = setupEnv.getQueryCube();
		int defaultMemberIdx = queryCube.getDefaultMemberIndex(dimTypeIdx);
		return defaultMemberIdx;
	}

	public int offsetTransform(int mIdx, CompressedIndexTree tree) {
		return 0;
	}
}
