package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * A function object that returns the parent of the passed in member index.  This is
 * implemented as a wrapper to the ancestor function.  A parent is just a 
 * specialized version of an ancestor function (first ancestor).
 */
public final class Parent extends Ancestor {

    /**
     * Create a function transform instance to return the parent of the target 
     * dimension type's index.
     *
     * @param dimTypeCode The dimension type code to return the parent for.
     */
    public Parent(String dimTypeCode) {
        // Depth 1 means the parent, the first ancestor; the offset is then applied after it.
        super(dimTypeCode, 1, 0);
    }

    /**
     * Create a function transform instance to return the parent of the target
     * dimension type's index, then offset by some value.
     *
     * @param dimTypeCode The dimension type code to return the parent for.
     * @param offset The number of positions to offset.
     */
    public Parent(String dimTypeCode, int offset) {
        super(dimTypeCode, 1, offset);
    }

    /**
     * Create a function transform instance to return the parent of the index
     * returned by another function.
     *
     * @param nestedFunction The function to be nested with the function transform.
     */
    public Parent(NestableIndexFunction nestedFunction) {
        // Nested parent with depth 1 and a zero offset.
        super(nestedFunction, 1, 0);
    }

    /**
     * Create a function transform instance to return the parent of a function 
     * transform identified by a Formula Function function parameter.
     *
     * @param nestedFunction The function to be nested with the function transform.
     */
    public Parent(NestableStringFunction nestedFunction) {
        this(nestedFunction, 0);
    }

    /**
     * Create a function transform instance to return the parent of a function 
     * transform identified by a Formula Function function parameter, then followed
     * by an offset.
     *
     * @param nestedFunction The function to be nested with the function transform.
     * @param offset The number of positions to offset.
     */
    public Parent(NestableStringFunction nestedFunction, int offset) {
        // The string function is passed to Ancestor with depth 1 and the given offset.
        super(nestedFunction, 1, offset);
    }

    /**
     * Create a function transform instance to return the parent of the index
     * returned by another function, then followed by an offset.
     *
     * @param nestedFunction The function to be nested with the function transform.
     * @param offset The number of positions to offset.
     */
    public Parent(NestableIndexFunction nestedFunction, int offset) {
        super(nestedFunction, 1, offset);
    }

    /**
     * Executes the transform and returns the parent of the passed in member.
     *
     * @param idx The member index to transform.
     * @param tree The index tree.
     * @return The parent of the passed in index.
     */
    public int transform(int idx, CompressedIndexTree tree) {

    	// find the parent of the index
    	int parentIdx = idx;

    	// The false flag is passed to the tree, and the total offset is not applied in this
    	// method.
    	parentIdx = tree.parent(parentIdx, false);

        return parentIdx;
    }
}
