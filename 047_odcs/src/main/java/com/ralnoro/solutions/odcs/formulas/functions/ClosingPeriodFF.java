/*
 * Cached formula function whose string table comes from ClosingPeriod. The nested form reuses the
 * inner function's dimension code so both work on one dimension, and offset defaults to 0.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

public final class ClosingPeriodFF extends CachedStringFF {
	 
	public ClosingPeriodFF(String dimTypeCode){
		this(dimTypeCode, 0);
	}
	
	public ClosingPeriodFF(String dimTypeCode, int offset){
		super(new ClosingPeriod(dimTypeCode, offset));
	}

	public ClosingPeriodFF(CachedStringFF nestedFunction){
		this(nestedFunction, 0);
	}
	 
	public ClosingPeriodFF(CachedStringFF nestedFunction, int offset){
		super(nestedFunction, new ClosingPeriod(nestedFunction.getDimTypeCode(), offset));
	}

}
