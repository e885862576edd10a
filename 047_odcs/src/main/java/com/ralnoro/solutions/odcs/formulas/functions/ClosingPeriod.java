/*
 * Index function that maps a member to the right-most descendant found by its tree, with
 * offsetTransform contributing nothing. At setup it records fixed relative references for its
 * dimension.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class ClosingPeriod extends NestableIndexFunction {
	
	public ClosingPeriod(String dimTypeCode) {
		this(dimTypeCode, 0);
	}

	public ClosingPeriod(String dimTypeCode, int offset) {
		super(dimTypeCode, offset);
	}

	public ClosingPeriod(NestableIndexFunction nestedFE) {
		this(nestedFE, 0);
	}

	public ClosingPeriod(NestableIndexFunction nestedFE, int offset) {
		super(nestedFE, offset);
	}

	public ClosingPeriod(NestableStringFunction stringFE) {
		this(stringFE, 0);
	}

	public ClosingPeriod(NestableStringFunction stringFE, int offset) {
		super(stringFE, offset);
	}
	
	public void initTransform(int dimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException {
		// Registers a horizontal relative reference of 1 and a vertical one of -1 for this
		// dimension in the setup's metadata context.
		setupEnv.getMetadataContext().addHorizontalRelativeReference(dimTypeIdx, 1);
		setupEnv.getMetadataContext().addVerticalRelativeReference(dimTypeIdx, -1);
	}
	
	public int transform(int mIdx, CompressedIndexTree tree) {
		// Both flags are passed as true; what a leaf or a member without descendants yields is
		// decided by CompressedIndexTree.rightMostDescendant.
		return tree.rightMostDescendant(mIdx, true, true);
	}
	
	public int offsetTransform(int mIdx, CompressedIndexTree tree) {
		// Returns 0 for every input, so this function adds nothing through offsetTransform.
		return 0;
	}
}
