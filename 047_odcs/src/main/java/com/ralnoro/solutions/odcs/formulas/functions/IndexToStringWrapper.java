/*
 * Adapts a nested index function so it can stand where a string function is expected. Its
 * dimension type code comes from the wrapped function, and getXform builds an IndexToStringXform
 * from that function and the setup environment.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * <p>Converts a (nested) IndexFunction to a StringFunction.</p>
 */
public final class IndexToStringWrapper extends NestableStringFunction {

    /**
     * The index function to convert to a NestableStringFunction.
     */
    private final NestableIndexFunction indexFunction;
    
    
	public IndexToStringWrapper(NestableIndexFunction indexFunction) {
		// Reading the dimension code from the argument means a null function fails here with a
		// NullPointerException.
		super(indexFunction.getDimTypeCode());
		this.indexFunction = indexFunction;
	}

	
	/**
	 * cacheValues is ignored, and each call creates a new xform.
	 */
	public StringXform getXform(FormulaSetupEnv env, boolean cacheValues) throws FormulaSetupException {
		return new IndexToStringXform(indexFunction, env);
	}

	public boolean supportsAddressing() {
		// use xform not call transform directly
		return true;
	}
	

	public String transform(String memberCode, CompressedIndexTree tree) {
		// this should never be called!
		return "";
	}
	

	public boolean equals(Object obj) {
		// Two wrappers are equal only if the superclass check passes and their wrapped functions
		// match under ObjectUtil.equals.
		if (!super.equals(obj)) return false;
		if (!(obj instanceof IndexToStringWrapper)) return false;		
		IndexToStringWrapper f = (IndexToStringWrapper) obj;         
		if (!ObjectUtil.equals(this.indexFunction, f.indexFunction)) return false;					
		return true;		
	 }
	 
	
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        // This gives output such as "<super text> wraps indexFunction: <function text>".
        sb.append(" wraps ").append("indexFunction: ").append(indexFunction.toString());
        return sb.toString();
    }
    

}
