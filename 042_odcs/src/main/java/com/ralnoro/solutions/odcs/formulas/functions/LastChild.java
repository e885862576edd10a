package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * Member function resolving a member to its right-most child, then shifting by the total offset.
 */
public final class LastChild extends NestableIndexFunction {

    public LastChild(String dimTypeCode) {
        this(dimTypeCode,0);
    }

    public LastChild(String dimTypeCode,int offset) {
        super(dimTypeCode,offset);
    }

    public LastChild(NestableIndexFunction nestedFunction) {
        this(nestedFunction,0);
    }

    public LastChild(NestableIndexFunction nestedFunction,int offset) {
        super(nestedFunction,offset);
    }

    public LastChild(NestableStringFunction stringFunction) {
        this(stringFunction,0);
    }

    public LastChild(NestableStringFunction stringFunction,int offset) {
        super(stringFunction,offset);
    }

    /**
     * Registers a vertical relative reference towards the children and a
     * horizontal relative reference towards following siblings on the
     * dimension type.
     */
    public void initTransform(short dimTypeIdx, FormulaSetupEnv setupEnv)
            throws FormulaSetupException

    {
        // The result lies one level below the input and to the right of the first child, so both a
        // downward and a rightward dependency are registered.
        setupEnv.getMetadataContext().addVerticalRelativeReference(dimTypeIdx, -1);
        setupEnv.getMetadataContext().addHorizontalRelativeReference(dimTypeIdx, 1);
    }

    /**
     * Executes the Last Child function returning the member index of the
     * right-most child from the input node.
     */
    public short transform(short memberIdx, CompressedIndexTree tree)
    {
       // The true flag is passed to the tree lookup as given; its effect is defined by
       // CompressedIndexTree.
       return tree.rightMostChild(memberIdx, true);
    }
}
