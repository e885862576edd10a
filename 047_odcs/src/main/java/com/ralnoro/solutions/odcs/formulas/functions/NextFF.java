package com.ralnoro.solutions.odcs.formulas.functions;

/**
 * Cached wrapper class for the next function. 
 * Creates an instance to return the next for a cached Formula Function. 
 */
public final class NextFF extends CachedStringFF {
    
    /**
     * Create a function transform instance to return the next member of the 
     * index of the target dimension type.
     *
     * @param dimTypeCode The dimension type code to index the next item of.
     */
    public NextFF(String dimTypeCode) {
        this(dimTypeCode, 0);
    }
    
    /**
     * Create a function transform instance to return an offset from the next 
     * member of the index of the target dimension type.
     *
     * @param dimTypeCode The dimension type code to determine the next offset for.
     * @param offset The number of positions to offset.
     */
    public NextFF(String dimTypeCode, int offset) {
        // The wrapped Next already adds the base offset of 1, so the offset given here is extra.
        super(new Next(dimTypeCode, offset));
    }
    
    /**
     * Create a function transform instance to return next member of a function 
     * nested in a function parameter.
     *
     * @param nestedFunction The function transform instance to retrieve the
     *      next position for.
     */
    public NextFF(CachedStringFF nestedFunction) {
        this(nestedFunction, 0);
    }
    
    /**
     * Create a function transform instance to return the next member of a function 
     * nested in a function parameter then followed by an offset.
     *
     * @param nestedFunction The function transform instance to retrieve the
     *      next position for.
     * @param offset The number of positions to offset.
     */
    public NextFF(CachedStringFF nestedFunction, int offset) {
        // The inner Next shares the nested function's dimension type code.
        super(nestedFunction, new Next(nestedFunction.getDimTypeCode(), offset));
    }
      
    
    
}
