/*
 * Nestable string function created from a dimension type code or a nested string or index
 * function, each forwarded to NestableStringFunction; supportsAddressing always answers true.
 */
package com.ralnoro.solutions.odcs.formulas.functions.system;

import com.ralnoro.solutions.odcs.formulas.functions.NestableIndexFunction;
import com.ralnoro.solutions.odcs.formulas.functions.NestableStringFunction;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * Function TRIM - removes the trailing blanks of the value, as the formula engine's trim function does.
 */
public final class Trim extends NestableStringFunction {

    public Trim(String dimTypeCode) {
        super(dimTypeCode);
    }

    public Trim(NestableStringFunction nestedFunction) {
        super(nestedFunction);
    }

    public Trim(NestableIndexFunction nestedFunction) {
        super(nestedFunction);
    }

    public boolean supportsAddressing() {
        return true;
    }

    @Override
    public String transform(String s, CompressedIndexTree tree) {
        // Ignores tree; builds a new v11 Trim on each call and returns its trim of s.
        return new com.ralnoro.solutions.formula.functions.v11.Trim().trim(s);
    }
}
