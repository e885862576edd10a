/*
 * Nestable string function whose constructors accept a dimension type code or a nested string or
 * index function and pass it to NestableStringFunction; supportsAddressing always answers true.
 */
package com.ralnoro.solutions.odcs.formulas.functions.system;

import com.ralnoro.solutions.odcs.formulas.functions.NestableIndexFunction;
import com.ralnoro.solutions.odcs.formulas.functions.NestableStringFunction;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * Function RIGHT - moves the trailing blanks of the value to its start, as the formula engine's right function does.
 */
public final class Right extends NestableStringFunction {

    public Right(String dimTypeCode) {
        super(dimTypeCode);
    }

    public Right(NestableStringFunction nestedFunction) {
        super(nestedFunction);
    }

    public Right(NestableIndexFunction nestedFunction) {
        super(nestedFunction);
    }

    public boolean supportsAddressing() {
        return true;
    }

    @Override
    public String transform(String s, CompressedIndexTree tree) {
        // Ignores tree; a new v11 Right is made for each call, and its right result for s is
        // returned.
        return new com.ralnoro.solutions.formula.functions.v11.Right().right(s);
    }
}
