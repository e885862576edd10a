/*
 * Formula function around a Property. setup builds the PropertyXform and stores its source
 * dimension type index in the inherited dimTypeIdx, and execute returns that transform's string
 * for the write member. setup must run before execute. Neither nesting nor addressing is
 * supported.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

public final class PropertyFF extends DimTypeFF {

	private Property function;
	private Property.PropertyXform xform;
	
	public PropertyFF(String dimTypeCode, String ptyCode) {
		super(dimTypeCode);
		this.function = new Property(dimTypeCode, ptyCode);
	}

	public void setup(FormulaSetupEnv setupEnv)
			throws FormulaSetupException {
		this.xform = function.getXform(setupEnv);
		this.dimTypeIdx = xform.getSourceDimTypeIdx();
	}

	public String execute(Object obj) {
		FormulaExecutionEnv execEnv = (FormulaExecutionEnv) obj;
		return xform.transform(execEnv);
	}

	public boolean supportsNesting() {
		return false;
	}
	
	public boolean supportsAddressing() {
		return false;
	}
	
	
}
