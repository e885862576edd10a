package com.ralnoro.solutions.odcs.formulas.functions;

/**
 * Cached wrapper class for the last sibling function. 
 * Creates an instance to return the last sibling for a cached Formula Function. 
 */
public final class LastSiblingFF extends CachedStringFF {

    /**
     * Create a function transform instance that returns the last sibling of the 
     * current dimension type.
     *
     * @param dimTypeCode The dimension type code to return the last sibling for.
     */
    public LastSiblingFF(String dimTypeCode) {
        // Zero offset means the wrapped LastSibling produces the last sibling itself.
        this(dimTypeCode, 0);
    }

    /**
     * Create a function transform instance that returns the last sibling or 
     * offset from a sibling of the current dimension type being evaluated.
     *
     * @param dimTypeCode The dimension type code to calculate last sibling offset for.
     * @param offset The number of positions to offset.
     */
    public LastSiblingFF(String dimTypeCode, int offset) {
        // The cached wrapper holds a fresh LastSibling built with the same code and offset.
        super(new LastSibling(dimTypeCode, offset));
    }

    /**
     * Create a function transform instance that returns the last sibling nested by
     * another function.
     *
     * @param nestedFunction The function to be nested with a last sibling function
     *  transform.
     */
    public LastSiblingFF(CachedStringFF nestedFunction) {
        // Zero offset gives the plain last sibling of the nested cached function's result.
        this(nestedFunction, 0);
    }

    /**
     * Create a function transform instance that returns the last sibling nested by
     * another function, then followed by an offset.
     *
     * @param nestedFunction The function to be nested with a last sibling function
     *  transform.
     * @param offset The number of positions to offset.
     */
    public LastSiblingFF(CachedStringFF nestedFunction, int offset) {
        // The inner LastSibling reuses the nested function's dimension type code, so both act on
        // the same dimension.
        super(nestedFunction, new LastSibling(nestedFunction.getDimTypeCode(), offset));
    }
    
}
