package com.ralnoro.solutions.odcs.formulas.functions;

/**
 * Cached wrapper class for the opening period function. 
 * Creates an instance to return the opening period for a cached Formula Function. 
 */
public final class OpeningPeriodFF extends CachedStringFF {

    /**
     * Create a function transform instance that returns the opening period of the
     * current dimension type.
     *
     * @param dimTypeCode The dimension type code to return the opening period for.
     */
    public OpeningPeriodFF(String dimTypeCode) {
        this(dimTypeCode, 0);
    }

    /**
     * Create a function transform instance that returns the opening period or 
     * offset from the opening period of the current dimension type being 
     * evaluated.
     *
     * @param dimTypeCode The dimension type code to calculate the opening period
     * offset for.
     * @param offset The number of positions to offset.
     */
    public OpeningPeriodFF(String dimTypeCode, int offset) {
        // The wrapper holds a new OpeningPeriod built with the same code and offset.
        super(new OpeningPeriod(dimTypeCode, offset));
    }

    /**
     * Create a function transform instance that returns the opening period nested
     * by another function.
     *
     * @param nestedFunction The function to be nested with a opening period function
     *  transform.
     */
    public OpeningPeriodFF(CachedStringFF nestedFunction) {
        this(nestedFunction, 0);
    }

    /**
     * Create a function transform instance that returns the opening period for a
     * function parameter in a Formula Function then followed by an offset.
     *
     * @param nestedFunction The string function to be nested with a opening period
     *  function transform.
     * @param offset The number of positions to offset.
     */
    public OpeningPeriodFF(CachedStringFF nestedFunction, int offset) {
        // The inner function reuses the nested function's dimension type code.
        super(nestedFunction, new OpeningPeriod(nestedFunction.getDimTypeCode(), offset));
    }
    
}
