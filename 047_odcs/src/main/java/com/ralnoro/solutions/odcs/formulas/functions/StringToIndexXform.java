/*
 * Turns a member index on the source tree into an index on the target tree. It takes the member's
 * code, passes it through the wrapped function's uncached StringXform, and looks the resulting
 * code up in the target tree.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

/**
 * The XForm class that supports the StringToIndexWrapper function.
 */
public class StringToIndexXform extends IndexXform {
	protected final NestableStringFunction stringFunction;
    protected StringXform stringXform;

    public StringToIndexXform(NestableStringFunction function, FormulaSetupEnv setupEnv) throws FormulaSetupException
    {
    	this( function, setupEnv.getDimTypeIdx( function.getDimTypeCode()), setupEnv);
    }

	public StringToIndexXform(NestableStringFunction function, int targetDimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException
	{
        super( function, targetDimTypeIdx, setupEnv);
        stringFunction = function;

        // Passing false requests the uncached string transform.
        stringXform = function.getXform( setupEnv, false);
	}

	public int transform(int mIdx)
	{
		// A negative index means no member and maps straight to -1.
		if ( mIdx < 0)
		{
			return -1;
		}

        String str = (mIdx >= 0 ? sourceDimTypeTree.code( mIdx) : "");
    	// An empty code skips the string transform and is looked up as it is.
    	if (!Utils.isNullOrEmpty( str)){
    		str = stringXform.transform( str);
    	}
        // A null from the string transform gives -1 rather than a lookup.
        return (str != null ? targetDimTypeTree.idx( str) : -1);
	}


}
