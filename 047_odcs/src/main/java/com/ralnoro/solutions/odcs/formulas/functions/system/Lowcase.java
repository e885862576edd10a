/*
 * Nestable string function built from a dimension type code or from a nested string or index
 * function, each passed to NestableStringFunction; supportsAddressing always answers true.
 */
package com.ralnoro.solutions.odcs.formulas.functions.system;

import com.ralnoro.solutions.odcs.formulas.functions.NestableIndexFunction;
import com.ralnoro.solutions.odcs.formulas.functions.NestableStringFunction;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * Function LOWCASE - the value in lower case, as the formula engine's lowcase function does.
 */
public final class Lowcase extends NestableStringFunction {

    public Lowcase(String dimTypeCode) {
        super(dimTypeCode);
    }

    public Lowcase(NestableStringFunction nestedFunction) {
        super(nestedFunction);
    }

    public Lowcase(NestableIndexFunction nestedFunction) {
        super(nestedFunction);
    }

    public boolean supportsAddressing() {
        return true;
    }

    @Override
    public String transform(String s, CompressedIndexTree tree) {
        // Ignores tree; each call creates a fresh v11 Lowcase and returns what its lowcase gives
        // for s.
        return new com.ralnoro.solutions.formula.functions.v11.Lowcase().lowcase(s);
    }
}
