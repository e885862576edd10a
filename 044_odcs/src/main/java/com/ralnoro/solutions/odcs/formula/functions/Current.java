/*
 * Implements the CURRENT formula function by returning the callback's element name for the member
 * value; exceptions pass through unchanged.
 */
package com.ralnoro.solutions.odcs.formula.functions;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

public class Current {
    public static String current(FormulaCallBackInterface formulaCallBackInterface, String memberValue) throws Exception{
	try {
	    return formulaCallBackInterface.getDimElementName(memberValue);
	} catch (Exception e){
	   throw e;
	}
    }
}
