/*
 * Maps a member index to its last sibling on the dimension type's compressed index tree. It is
 * used through an IndexXform, which applies any nested function first and shifts this result by
 * the total offset afterwards. Each constructor without an offset delegates with 0, so the total
 * offset is the base offset of 0 plus any explicit offset.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class LastSibling extends NestableIndexFunction {

    public LastSibling(String dimTypeCode) {
        this(dimTypeCode, 0);
    }

    public LastSibling(String dimTypeCode, int offset) {
        super(dimTypeCode, offset);
    }

    public LastSibling(NestableIndexFunction nestedFunction) {
        this(nestedFunction, 0);
    }

    public LastSibling(NestableIndexFunction nestedFunction, int offset) {
        super(nestedFunction, offset);
    }

    public LastSibling(NestableStringFunction stringFunction) {
        this(stringFunction, 0);
    }

    public LastSibling(NestableStringFunction stringFunction, int offset) {
        super(stringFunction, offset);
    }

    /**
     * Registers a horizontal relative reference towards following siblings on
     * the dimension type.
     */
    public void initTransform(short dimTypeIdx, FormulaSetupEnv setupEnv)
            throws FormulaSetupException
    {
        // The +1 direction records that results come from following siblings, mirroring
        // FirstSibling's -1.
        setupEnv.getMetadataContext().addHorizontalRelativeReference(dimTypeIdx, 1);
    }
   
    public short transform(short idx,CompressedIndexTree tree)
    {
        // The second argument is passed as true, as with LastChild's rightMostChild call.
        return tree.lastSibling(idx, true);
    }
}
