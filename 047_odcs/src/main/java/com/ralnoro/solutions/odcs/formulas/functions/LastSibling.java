package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * A function object that returns the last sibling of the passed in member index.
 */
public final class LastSibling extends NestableIndexFunction {

    /**
     * Create a function transform instance that returns the last sibling of the 
     * current dimension type.
     *
     * @param dimTypeCode The dimension type code to return the last sibling for.
     */
    public LastSibling(String dimTypeCode) {
        // Delegates with an offset of zero, so the total offset equals the base offset, which this
        // class leaves at the inherited value of 0.
        this(dimTypeCode, 0);
    }

    /**
     * Create a function transform instance that returns the last sibling or 
     * offset from a sibling of the current dimension type being evaluated.
     *
     * @param dimTypeCode The dimension type code to calculate last sibling offset for.
     * @param offset The number of positions to offset.
     */
    public LastSibling(String dimTypeCode, int offset) {
        // Total offset is the base offset plus this value, so LastSibling("X", 2) stores a total
        // offset of 2.
        super(dimTypeCode, offset);
    }

    /**
     * Create a function transform instance that returns the last sibling nested by
     * another function.
     *
     * @param nestedFunction The function to be nested with a last sibling function
     *  transform.
     */
    public LastSibling(NestableIndexFunction nestedFunction) {
        // Zero offset keeps the result at the last sibling of whatever the nested function
        // returns.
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
    public LastSibling(NestableIndexFunction nestedFunction, int offset) {
        // The nested function becomes the single entry in the nested function array, and this
        // function takes its dimension type code from it.
        super(nestedFunction, offset);
    }

    /**
     * Create a function transform instance that returns the last sibling for a 
     * function parameter in a Formula Function.
     *
     * @param stringFunction The string function to be nested with a last sibling function
     *  transform.
     */
    public LastSibling(NestableStringFunction stringFunction) {
        // Passes a zero offset, so only the last sibling of the nested member is produced.
        this(stringFunction, 0);
    }

    /**
     * Create a function transform instance that returns the last sibling for a
     * function parameter in a Formula Function then followed by an offset.
     *
     * @param stringFunction The string function to be nested with a last sibling function
     *  transform.
     * @param offset The number of positions to offset.
     */
    public LastSibling(NestableStringFunction stringFunction, int offset) {
        // The string function is wrapped so its member code result can feed this index function.
        super(stringFunction, offset);
    }
    
    /**
     * {@inheritDoc}
     * <p>
     * Adds a horizontal relative reference for the dimension type being transformed.
     */
    public void initTransform(int dimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException {
        // Registers a horizontal reference of 1 for this dimension type during setup, before any
        // transform runs.
        setupEnv.getMetadataContext().addHorizontalRelativeReference(dimTypeIdx, 1);
    }

    /**
     * Returns last sibling index of the passed in member index.
     *
     * @param idx The index of the member to retrieve the last sibling for.
     * @param tree The index tree.
     * @return The transformed index.
     */
    public int transform (int idx, CompressedIndexTree tree){
        // The true flag is passed through to the tree unchanged; the offset is not applied here.
        return tree.lastSibling(idx, true);
    }

    /**
     * Not used.
     *
     * @param mIdx not used.
     * @param tree not used.
     * @return always 0.
     */
	public int offsetTransform(int mIdx, CompressedIndexTree tree) {
		// Returns 0 whatever the input, so using this function as an offset contributes no
		// movement.
		return 0;
	}

}
