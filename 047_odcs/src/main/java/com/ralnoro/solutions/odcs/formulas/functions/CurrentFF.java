/*
 * Cached formula function over Current. Its constructors accept an int, string or DimTypeFF
 * offset. The nested forms build Current on the inner function's dimension code, so each member is
 * mapped through the inner chain before Current is applied.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

public final class CurrentFF extends CachedStringFF {
	
	public CurrentFF(String dimTypeCode){
		this(dimTypeCode, 0);
	}
	 
	public CurrentFF(String dimTypeCode, int offset){
		super(new Current(dimTypeCode, offset));
	}

	public CurrentFF(String dimTypeCode, String offset){
		super(new Current(dimTypeCode, offset));
	}
	
	public CurrentFF(String dimTypeCode, DimTypeFF offset){
		super(new Current(dimTypeCode, offset));
	}	
	
	public CurrentFF(CachedStringFF nestedFunction){
		this(nestedFunction, 0);
	}
	 
	public CurrentFF(CachedStringFF nestedFunction, int offset){
		super(nestedFunction, new Current(nestedFunction.getDimTypeCode(), offset));
	}

	public CurrentFF(CachedStringFF nestedFunction, DimTypeFF offset){
		super(nestedFunction, new Current(nestedFunction.getDimTypeCode(), offset));
	}	
	
}
