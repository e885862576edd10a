/*
 * Test stub that takes a callback, an object id array and a plus list; it ignores them and always
 * returns 100.0.
 */
package com.ralnoro.solutions.formula.test.functions;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

public class Range {

	public static double range( FormulaCallBackInterface callback,
                                          String accountObjectId[],
			                      String plusList[] )
                                        throws Exception{
	    return 100.0;
  }
}
