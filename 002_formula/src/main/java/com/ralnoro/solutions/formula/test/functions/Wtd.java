package com.ralnoro.solutions.formula.test.functions;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

public class Wtd {

	public static double wtd( FormulaCallBackInterface callback ,
	                                            String accountObjectId[],
                                                String viewObjectId[] )
                                                throws Exception{
	    return 100.0;
    }           
}
