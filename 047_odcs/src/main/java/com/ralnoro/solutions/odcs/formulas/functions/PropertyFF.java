/*
 * Exposes a member property as a string formula function. setup builds a PropertyXform from an
 * internal Property function and records its source dimension type index. execute then returns the
 * property value of the member being written, or the empty string.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

public final class PropertyFF extends DimTypeFF {

    private Property   function;
    private Property.PropertyXform xform;

    public PropertyFF( String dimTypeCode, String ptyCode) {
        super( dimTypeCode);
        function = new Property( dimTypeCode, ptyCode);
    }

    /**
     * Must run before execute, because xform stays null until this assignment.
     */
    public void setup( FormulaSetupEnv setupEnv) throws FormulaSetupException {
        xform = function.getXform( setupEnv);
        dimTypeIdx = xform.getSourceDimTypeIdx();
    }
    
    /**
     * obj must be a FormulaExecutionEnv, or the cast throws ClassCastException.
     */
    public String execute( Object obj) {
        FormulaExecutionEnv execEnv = (FormulaExecutionEnv)obj;        
        return xform.transform( execEnv);
    }
    
	/**
	 * Neither nesting nor addressing is offered by this function.
	 */
	public boolean supportsNesting()
	{
		return false;
	}

	public boolean supportsAddressing()
	{
		return false;
	}
}
