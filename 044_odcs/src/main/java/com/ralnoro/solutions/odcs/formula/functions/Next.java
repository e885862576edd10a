/*
 * Implements NEXT by asking the callback for the element one step after the member's current
 * element, relative index 1; exceptions reach the caller unchanged.
 */
package com.ralnoro.solutions.odcs.formula.functions;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

public class Next {
    public static String next(FormulaCallBackInterface formulaCallBackInterface, String memberValue) throws Exception {
	String stringReturn = null;
	 try {
	     stringReturn = formulaCallBackInterface.locateNextElementUsingRelativeIndex(null, memberValue, 
    formulaCallBackInterface.getDimElementName(memberValue), 1);
	     return stringReturn;
	 } catch (Exception e) {
	     throw e;
	 }
    }
}
