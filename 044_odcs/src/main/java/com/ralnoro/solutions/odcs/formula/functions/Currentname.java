/*
 * Implements CURRENTNAME by returning the callback's element label for a member value; any
 * exception propagates to the engine.
 */
package com.ralnoro.solutions.odcs.formula.functions;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

public class Currentname{
    public static String currentname(FormulaCallBackInterface formulaCallBackInterface, String memberValue) throws Exception{
	 try {
	    return formulaCallBackInterface.getDimElementLabel(memberValue);
	 } catch (Exception e){
	   throw e;
	 }
    }
}
