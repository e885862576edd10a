package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * A function object that returns the first descendant of the passed in member index.
 */
public final class OpeningPeriod extends NestableIndexFunction {

    /**
     * Create a function transform instance that returns the opening period of the
     * current dimension type.
     *
     * @param dimTypeCode The dimension type code to return the opening period for.
     */
    public OpeningPeriod(String dimTypeCode) {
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
    public OpeningPeriod(String dimTypeCode, int offset) {
        // The offset is applied after the opening period is found.
        super(dimTypeCode, offset);
    }

    /**
     * Create a function transform instance that returns the opening period nested
     * by another function.
     *
     * @param nestedFunction The function to be nested with a opening period function
     *  transform.
     */
    public OpeningPeriod(NestableIndexFunction nestedFunction) {
        this(nestedFunction, 0);
    }

    /**
     * Create a function transform instance that returns the opening period nested
     * by another function, then followed by an offset.
     *
     * @param nestedFunction The function to be nested with a opening period function
     *  transform.
     * @param offset The number of positions to offset.
     */
    public OpeningPeriod(NestableIndexFunction nestedFunction, int offset) {
        super(nestedFunction, offset);
    }

    /**
     * Create a function transform instance that returns the opening period for a 
     * function parameter in a Formula Function.
     *
     * @param stringFunction The string function to be nested with a opening period
     *  function transform.
     */
    public OpeningPeriod(NestableStringFunction stringFunction) {
        this(stringFunction, 0);
    }

    /**
     * Create a function transform instance that returns the opening period for a
     * function parameter in a Formula Function then followed by an offset.
     *
     * @param stringFunction The string function to be nested with a opening period
     *  function transform.
     * @param offset The number of positions to offset.
     */
    public OpeningPeriod(NestableStringFunction stringFunction, int offset) {
        super(stringFunction, offset);
    }
    
    /**
     * {@inheritDoc}
     * <p>
     * Adds a vertical relative reference and a horizontal relative reference
     * for the dimension type being transformed.
     */
    public void initTransform(int dimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException {
        // Both references are registered with -1 during setup, before any transform runs.
        setupEnv.getMetadataContext().addVerticalRelativeReference(dimTypeIdx, -1);
        setupEnv.getMetadataContext().addHorizontalRelativeReference(dimTypeIdx, -1);
    }

    /**
     * Executes the transform and returns the left-most descendant of the passed in 
     * member.
     *
     * @param mIdx The member index to transform.
     * @param tree The index tree.
     * @return The transformed index.
     */
    public int transform(int mIdx, CompressedIndexTree tree) {
        // Returns the left-most descendant; the offset is not applied in this method.
        return tree.leftMostDescendant(mIdx);
    }

    /**
     * Executes the offset transform.  The offset is always 0.
     *
     * @param mIdx not used.
     * @param tree not used.
     * @return always 0.
     */
	public int offsetTransform(int mIdx, CompressedIndexTree tree) {
		// Always 0, so used as an offset this function does not move.
		return 0;
	}

}
