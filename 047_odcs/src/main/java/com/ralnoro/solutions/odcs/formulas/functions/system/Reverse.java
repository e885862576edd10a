/*
 * Nestable string function that can wrap a dimension type code, a nested string function or a
 * nested index function, each given to NestableStringFunction; supportsAddressing always answers
 * true.
 */
package com.ralnoro.solutions.odcs.formulas.functions.system;

import com.ralnoro.solutions.odcs.formulas.functions.NestableIndexFunction;
import com.ralnoro.solutions.odcs.formulas.functions.NestableStringFunction;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * Function REVERSE - the value with its characters in reverse order, as the formula engine's reverse function does.
 */
public final class Reverse extends NestableStringFunction {

    public Reverse(String dimTypeCode) {
        super(dimTypeCode);
    }

    public Reverse(NestableStringFunction nestedFunction) {
        super(nestedFunction);
    }

    public Reverse(NestableIndexFunction nestedFunction) {
        super(nestedFunction);
    }

    public boolean supportsAddressing() {
        return true;
    }

    @Override
    public String transform(String s, CompressedIndexTree tree) {
        // Ignores tree; every call builds a new v11 Reverse and returns its reverse of s.
        return new com.ralnoro.solutions.formula.functions.v11.Reverse().reverse(s);
    }
}
