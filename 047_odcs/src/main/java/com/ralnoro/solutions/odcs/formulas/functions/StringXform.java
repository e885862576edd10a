package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

/**
 * The XForm class that supports various discrete Functions that transform
 * from one member code on a source dimension type to a different member code
 * on a discrete target dimension type.
 * 
 */
public class StringXform extends NestableXform {
	private final NestableStringFunction stringFunction;
    private final StringXform[] nestedStringXform;
    
    public StringXform(NestableStringFunction function, FormulaSetupEnv setupEnv) throws FormulaSetupException
	{
        super( function, setupEnv.getDimTypeIdx( function.getDimTypeCode()), setupEnv);
        stringFunction = function;
        
        NestableStringFunction[] nestedFunctions =
        	stringFunction.getNestedStringFunctions();

        if (nestedFunctions == null) {
            // A null array means there is no nesting, and transform then works on the input code
            // directly.
            nestedStringXform = null;
        }
        else {
            nestedStringXform = new StringXform[nestedFunctions.length];
            for ( int i=0; i<nestedFunctions.length; i++) {
                nestedStringXform[i] = 
                	nestedFunctions[i].getXform( setupEnv, false);
            }
        }
	}

    public StringXform(NestableIndexFunction function, FormulaSetupEnv setupEnv) throws FormulaSetupException
    {
    	super( function, setupEnv.getDimTypeIdx( function.getDimTypeCode()), setupEnv);
    	// With this constructor stringFunction is null, so transform would fail if it were called
    	// on such an instance.
    	stringFunction = null;
    	nestedStringXform = null;
    }
    
	public String transform(String s) 
	{
		// Functions that take more than two nested string parameters go through the array path.
		if ( stringFunction.supportsOverTwoNestedStringFunctionsInParms())
		{
			return transformArray( s);
		}
		
		// Only the first nested transform is used on this path, even when several nested
		// transforms exist.
		String str = nestedStringXform != null ? nestedStringXform[ 0].transform( s) : s;
		
		// If the nested transformation yields null or empty, the member is invalid
		//   and this function returns the empty string.
		return ( !Utils.isNullOrEmpty( str) ? stringFunction.transform( str, sourceDimTypeTree) : "");
	}

	// --------------------------------------------------------------------------
	// Transform method for those string functions that support   
	// over two nested string functions in the parms.
	// --------------------------------------------------------------------------
	public String transformArray( String s){
		// Populate the parentString array, by doing member transformations
		// via the nestedStringXform object array.
		// Ensure that a null member is not being passed into underlying function.
		String[] strArray = new String[ nestedStringXform.length];
		boolean notNullOrEmpty = true;
		for( int i = 0; i < nestedStringXform.length; i++){
			// A null entry passes the input code through unchanged, so that position receives the
			// source member itself.
			strArray[ i] = ( nestedStringXform[ i] != null ? nestedStringXform[ i].transform( s) : s);
			notNullOrEmpty = ( notNullOrEmpty && !Utils.isNullOrEmpty( strArray[ i]));
		}
		
        // If any of the nested member transformations failed, the member is invalid
        // and this function returns the empty string.
		return ( notNullOrEmpty ? stringFunction.transform( strArray, sourceDimTypeTree) : "");

	}

}
