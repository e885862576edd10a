package com.ralnoro.solutions.odcs.formulas.functions;

/**
 * Defines a parent function which provides the parent identifier of the
 * current member in a location associated with some specified dimension type
 * or the parent (or grandparent, or ...) of a nested string function.
 */
public final class ParentFF extends CachedStringFF {
   
    public ParentFF( String dimTypeCode) {        
        // Delegates with an offset of zero, so only the base behaviour of the parent function
        // applies.
        this( dimTypeCode, 0);
    }
 
    public ParentFF( String dimTypeCode, int offset) {
        super( new Parent( dimTypeCode, offset));
    }

    public ParentFF( CachedStringFF nestedFunction) {
        this( nestedFunction, 0);
    }

    public ParentFF( CachedStringFF nestedFunction, int offset) 
    	{
        // The parent function is built on the nested function's dimension type code, so its result
        // lies on the same dimension type as the nested function's result.
        super( nestedFunction, new Parent( nestedFunction.getDimTypeCode(), offset));
     }
}
