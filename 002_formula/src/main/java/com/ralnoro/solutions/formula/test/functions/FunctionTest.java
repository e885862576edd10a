/*
 * Test functions for the formula engine: each takes the callback first, then zero or one argument,
 * and either returns a value built from FUNC_RESULT or throws.
 */
package com.ralnoro.solutions.formula.test.functions;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

/** Function return constant double value, for test purposes. */

public class FunctionTest
{
    
    public static final double FUNC_RESULT = 22.456;
    public static final String EXC_MSG = "Exception raised from FunctionLinearInterp.linearInterp_Exc().";
    
                                             
    public static double testfunction(FormulaCallBackInterface callback ) 
    {
        return FUNC_RESULT;
    }
    
    public static double testfunction1d( FormulaCallBackInterface callback ,
                                                 double dblParam)
    {
        return FUNC_RESULT + dblParam;
    }
    
    public static double testfunction1s( FormulaCallBackInterface callback ,
                                                 String strP1)
    {
        // Adds the string's length, so "abcd" gives 22.456 + 4 = 26.456; a null argument throws
        // NullPointerException.
        return FUNC_RESULT + (double)(strP1.length());
    }
    
    public static double testfunction_exc( FormulaCallBackInterface callback )  throws Exception
    {
        // Always throws a checked Exception with EXC_MSG as its message.
        throw new Exception( EXC_MSG );
    }
    
   
    
}
