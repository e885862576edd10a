/*
 * Exposes a member property as a numeric formula function. setup builds a PropertyNXform and
 * records its source dimension type index. execute then converts the written member's property
 * value to a double with Convert2double, or returns zero when the dimension has no property
 * values.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

public final class PropertyNFF extends DimTypeFF {

    private Property   function;
    private Property.PropertyNXform nxform;
    
    public PropertyNFF( String dimTypeCode, String ptyCode) {
        super( dimTypeCode);
        function = new Property( dimTypeCode, ptyCode);
    }

    /**
     * Must run before execute, because nxform stays null until this assignment.
     */
    public void setup( FormulaSetupEnv setupEnv) throws FormulaSetupException {
        nxform = function.getNXform( setupEnv);
        dimTypeIdx = nxform.getSourceDimTypeIdx();
    	
    }
    
    /**
     * obj must be a FormulaExecutionEnv, or the cast throws ClassCastException.
     */
    public double execute( Object obj) {
        FormulaExecutionEnv execEnv = (FormulaExecutionEnv)obj;
        return nxform.transform( execEnv);
    }
    
	public boolean supportsNesting()
	{
		return false;
	}

	public boolean supportsAddressing()
	{
		return false;
	}
}
