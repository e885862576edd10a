/*
 * Maps a member index to the first sibling of that member on the dimension type's compressed index
 * tree. It is meant to be driven through an IndexXform, which first runs any nested function on
 * the input, then calls transform, then shifts the result by the total offset. initTransform runs
 * during formula setup and records in the metadata context which neighbours the result can come
 * from.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class FirstSibling extends NestableIndexFunction {

    public FirstSibling(String dimTypeCode) {
        // The single-argument base constructor delegates with offset 0, so this matches the
        // explicit zero offset used by the other constructors.
        super(dimTypeCode);
    }

    public FirstSibling(String dimTypeCode, int offset) {
        super(dimTypeCode, offset);
    }

    public FirstSibling(NestableIndexFunction nestedFunction) {
        super(nestedFunction);
    }

    public FirstSibling(NestableIndexFunction nestedFunction, int offset) {
        super(nestedFunction, offset);
    }

    public FirstSibling(NestableStringFunction stringFunction) {
        this(stringFunction, 0);
    }

    public FirstSibling(NestableStringFunction stringFunction, int offset) {
        super(stringFunction, offset);
    }

    /**
     * Registers a horizontal relative reference towards preceding siblings on
     * the dimension type.
     */
    public void initTransform(short dimTypeIdx, FormulaSetupEnv setupEnv)
            throws FormulaSetupException {
        // The -1 direction records that results are drawn from preceding siblings, not following
        // ones.
        setupEnv.getMetadataContext().addHorizontalRelativeReference(dimTypeIdx, -1);
    }

    public short transform(short mIdx, CompressedIndexTree tree) {
        // When called through IndexXform, negative indexes are filtered out beforehand, so only
        // valid member indexes reach the tree here.
        return tree.firstSibling(mIdx);
    }

}
