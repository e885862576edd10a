/*
 * Implements PREVIOUS with the same relative lookup as NEXT but index -1, giving the element one
 * step before the member's current element; exceptions propagate.
 */
package com.ralnoro.solutions.odcs.formula.functions;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

public class Previous {
    public static String previous(FormulaCallBackInterface formulaCallBackInterface, String memberValue) throws Exception {
	String stringReturn = null;
	 try {
	     stringReturn = formulaCallBackInterface.locateNextElementUsingRelativeIndex(null, memberValue,
						       formulaCallBackInterface.getDimElementName(memberValue), -1);
	     return stringReturn;
	 } catch (Exception e) {
	     throw e;
	 }
    }
}
