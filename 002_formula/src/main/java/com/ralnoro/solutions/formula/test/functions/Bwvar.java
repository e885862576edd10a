/*
 * Test formula function stub: it ignores the callback and all four string arrays and always
 * returns 100.0.
 */
package com.ralnoro.solutions.formula.test.functions;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

public class Bwvar {

	public static double bwvar(FormulaCallBackInterface callback, String object[],
                                          String member[],
					  String dimNames[],
					  String dimValues[])
                                throws Exception {
	    return 100.0;
	}
}
