/*
 * Test stub: it ignores the callback and the value id and always returns an empty string.
 */
package com.ralnoro.solutions.formula.test.functions;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

public class Globalvaluec {

	public static String globalvaluec(FormulaCallBackInterface callback, String valueId)
            throws Exception {
	    return "";
	}
}
