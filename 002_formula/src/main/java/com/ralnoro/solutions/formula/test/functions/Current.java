/*
 * Test stub that returns a string: it ignores the callback and the dimension name and always
 * returns "abc".
 */
package com.ralnoro.solutions.formula.test.functions;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

public class Current { 
    

	public static String current(
					   FormulaCallBackInterface callback ,
                                           String dimName) {
	    return "abc";
        }                                                             
}
