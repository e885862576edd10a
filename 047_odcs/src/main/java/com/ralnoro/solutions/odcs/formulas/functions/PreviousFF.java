package com.ralnoro.solutions.odcs.formulas.functions;

/**
 * Defines a previous function which provides the identifier of the previous
 * member on the parent in a location associated with some specified dimension
 * type or the previous (or next if using a negative offset) member of the
 * parent of some nested string function.
 */
public final class PreviousFF extends CachedStringFF {

    public PreviousFF( String dimTypeCode) {        
        // Delegates with an offset of zero, so only the base step to the previous member applies.
        this( dimTypeCode, 0);
    }
    
    public PreviousFF( String dimTypeCode, int offset) {
        super( new Previous( dimTypeCode, offset));
    }

    public PreviousFF( CachedStringFF nestedFunction) {
        this( nestedFunction, 0);
    }

    public PreviousFF( CachedStringFF nestedFunction, int offset) 
    		{
        // The dimension type code is taken from the nested function, so the previous member is
        // looked up on the dimension type the nested function already resolved.
        super( nestedFunction, new Previous( nestedFunction.getDimTypeCode(), offset));
     }
    
}
