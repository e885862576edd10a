package com.ralnoro.solutions.odcs.formulas.functions;

/**
 * A function object that returns the next member of the passed in member index.
 */
public final class Next extends Current {
    
    /**
     * Create a function transform instance to return the next member of the 
     * index of the target dimension type.
     *
     * @param dimTypeCode The dimension type code to index the next item of.
     */
    public Next(String dimTypeCode) {
        // Next with zero offset still moves by one because the base offset is 1.
        this(dimTypeCode, 0);
    }
    
    /**
     * Create a function transform instance to return an offset from the next 
     * member of the index of the target dimension type.
     *
     * @param dimTypeCode The dimension type code to determine the next offset for.
     * @param offset The number of positions to offset.
     */
    public Next(String dimTypeCode, int offset) {
        // Next("X", 2) gives a total offset of 1 + 2 = 3 peers.
        super(dimTypeCode, offset);
    }
    
    /**
     * Create a function transform instance to return next member of a function 
     * nested in a function parameter.
     *
     * @param nestedFunction The function transform instance to retrieve the
     *      next position for.
     */
    public Next(NestableIndexFunction nestedFunction) {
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
    public Next(NestableIndexFunction nestedFunction, int offset) {
        // The base offset of 1 is also added when the function is nested.
        super(nestedFunction, offset);
    }
    
    /**
     * Create a function transform instance to return next member of a function 
     * nested in a Formula Function function parameter transform.
     *
     * @param stringFunction The function transform instance to retrieve the
     *      next position for.
     */
    public Next(NestableStringFunction stringFunction) {
        this(stringFunction, 0);
    }

    /**
     * Create a function transform instance to return the next member of a function 
     * nested in a Formula Function function parameter transform then followed by an offset.
     *
     * @param stringFunction The function transform instance to retrieve the
     *      next position for.
     * @param offset The number of positions to offset.
     */
    public Next(NestableStringFunction stringFunction, int offset) {
        super(stringFunction, offset);
    }
    
    
    /**
     * Override to provide the base offset for the function.
     * The base offset is used in cases where it is implicit for the function
     * to specify an offset (such as "previous member" function where the
     * actual offset is "previous member in dimension" - offset is 1.
     *
     * @return An offset of 1.
     */
    protected int getBaseOffset() {
        // Moves one peer forward; with this value, a zero total offset can only come from an
        // explicit offset of -1.
        return 1;
    }
}
