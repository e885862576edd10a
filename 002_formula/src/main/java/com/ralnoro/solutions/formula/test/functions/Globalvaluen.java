/*
 * Test stub: it ignores the callback and the value id and always returns 0.0.
 */
package com.ralnoro.solutions.formula.test.functions;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

public class Globalvaluen {

	public static double globalvaluen(FormulaCallBackInterface callback, String valueId)
            throws Exception {
	    return 0.0;
	}
}
