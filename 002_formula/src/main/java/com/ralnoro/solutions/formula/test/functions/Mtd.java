/*
 * Test stub that takes a callback and two arrays of object ids; it ignores all three and always
 * returns 100.0.
 */
package com.ralnoro.solutions.formula.test.functions;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

public class Mtd {

	public static double mtd( FormulaCallBackInterface callback ,
                                         String accountObjectId[],
                                                 String viewObjectId[] )
                                                 throws Exception{
	    return 100.0;
	}

}
