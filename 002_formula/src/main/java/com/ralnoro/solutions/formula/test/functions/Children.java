/*
 * Test stub for a function that returns several values: it ignores its callback and both arrays
 * and always returns a new array of 100.0, 200.0 and 300.0.
 */
package com.ralnoro.solutions.formula.test.functions;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

public class Children {

	public static double[] children( FormulaCallBackInterface callback,
                                         String accountObjectId[],
                                                 String viewObjectId[] )
                                                 throws Exception{
	    return new double[]{100.0,200.0,300.0};
	}
}
