/*
 * Nestable string function whose three constructors take a dimension type code or a nested string
 * or index function, all handed to NestableStringFunction; supportsAddressing always answers true.
 */
package com.ralnoro.solutions.odcs.formulas.functions.system;

import com.ralnoro.solutions.odcs.formulas.functions.NestableIndexFunction;
import com.ralnoro.solutions.odcs.formulas.functions.NestableStringFunction;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * Function LEFT - moves the leading blanks of the value to its end, as the formula engine's left function does.
 */
public final class Left extends NestableStringFunction {

    public Left(String dimTypeCode) {
        super(dimTypeCode);
    }

    public Left(NestableStringFunction nestedFunction) {
        super(nestedFunction);
    }

    public Left(NestableIndexFunction nestedFunction) {
        super(nestedFunction);
    }

    public boolean supportsAddressing() {
        return true;
    }

    @Override
    public String transform(String s, CompressedIndexTree tree) {
        // Ignores tree and builds a new v11 Left on every call, returning its left result for s.
        return new com.ralnoro.solutions.formula.functions.v11.Left().left(s);
    }
}
