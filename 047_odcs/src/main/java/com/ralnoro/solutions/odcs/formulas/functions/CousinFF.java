/*
 * Cached formula function built on Cousin with a template member code. The nested form reuses the
 * inner function's dimension code, and offset defaults to 0.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

public final class CousinFF extends CachedStringFF {
	
	public CousinFF(String dimTypeCode, String templateMemberCode){
		this(dimTypeCode, templateMemberCode, 0);
	}
	
	public CousinFF(String dimTypeCode, String templateMemberCode, int offset) {
		super(new Cousin(dimTypeCode, templateMemberCode, offset));
	}
 
	public CousinFF(CachedStringFF nestedFunction, String tmplMemCode){
		this(nestedFunction, tmplMemCode, 0);
	}
	 
	public CousinFF(CachedStringFF nestedFunction, String tmplMemCode , int offset) {
		super(nestedFunction, new Cousin(nestedFunction.getDimTypeCode(), tmplMemCode, offset));
	}
}
