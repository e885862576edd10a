/*
 * Lets a string function sit where an index function is expected. The wrapper does no lookup
 * itself, so its transform and offsetTransform both return 0. The real work is in the xform it
 * builds: that xform reads a member's code, passes it through the wrapped string function and maps
 * the resulting code to an index on the target tree.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * Wraps a NestableStringFunction to allow its use where a nestableIndexFunction
 * is required.
 */
public class StringToIndexWrapper extends NestableIndexFunction {
    /**
     * The function whose code results the xforms turn into indices. It also takes part in equals
     * and toString.
     */
    private final NestableStringFunction stringFunction;

    public StringToIndexWrapper( NestableStringFunction stringFunction) {
    	// Takes the dimension type code from the wrapped function, with an offset of 0.
    	super( stringFunction.getDimTypeCode(), 0);
    	this.stringFunction = stringFunction;
    }

    /**
     * The cached flag picks CachedStringToIndexXform or StringToIndexXform, and the explicit
     * target dimension type index is passed to either one.
     */
    public IndexXform getXform( FormulaSetupEnv setupEnv, int targetDimTypeIdx, boolean cached) throws FormulaSetupException
    {
    	return cached ? new CachedStringToIndexXform( stringFunction, targetDimTypeIdx, setupEnv)
    					 : new StringToIndexXform( stringFunction, targetDimTypeIdx, setupEnv);
    }

    /**
     * With no target index given, the plain StringToIndexXform resolves its target from the
     * wrapped function's dimension type code.
     */
    public IndexXform getXform( FormulaSetupEnv setupEnv, boolean cached) throws FormulaSetupException
    {
    	return cached ? new CachedStringToIndexXform( stringFunction, setupEnv)
        				 : new StringToIndexXform( stringFunction, setupEnv);
    }


    public int transform( int memIdx, CompressedIndexTree tree) {
    	// this function should never be evaluated.
    	return 0;
    }

    /**
     * Two wrappers are equal only when the superclass fields match and the wrapped string
     * functions are equal under ObjectUtil.equals, which is also how nulls are handled.
     */
    public boolean equals( Object o)
    {
        if ( !super.equals( o)) {
            return false;
        }

		if ( !( o instanceof StringToIndexWrapper)) {
			return false;
		}
        StringToIndexWrapper that = (StringToIndexWrapper)o;

        if ( !ObjectUtil.equals( this.stringFunction, that.stringFunction)) {
            return false;
        }

        return true;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append( super.toString());
        sb.append( " wraps StringFunction: ");
        sb.append( stringFunction.toString());

        return sb.toString();
    }

    // Called by the transform() and other functions access to
    // the mapping tree.
    // ----------------------------------------------------------
    void initTransform( int dimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException
    {
    	// Calls getMetadataContext with no null check, so a setup environment without a metadata
    	// context throws NullPointerException here.
    	setupEnv.getMetadataContext().addIndeterminateReference( dimTypeIdx);
    }

	/**
	 * Returns 0 without any lookup, the same as transform.
	 */
	public int offsetTransform(int mIdx, CompressedIndexTree tree)
	{
		return 0;
	}
}
