/*
 * Nestable string function whose three constructors forward a dimension type code or a nested
 * string or index function to NestableStringFunction; supportsAddressing always answers true.
 */
package com.ralnoro.solutions.odcs.formulas.functions.system;

import com.ralnoro.solutions.odcs.formulas.functions.NestableIndexFunction;
import com.ralnoro.solutions.odcs.formulas.functions.NestableStringFunction;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * Function UPCASE - the value in upper case, as the formula engine's upcase function does.
 */
public final class Upcase extends NestableStringFunction {

    public Upcase(String dimTypeCode) {
        super(dimTypeCode);
    }

    public Upcase(NestableStringFunction nestedFunction) {
        super(nestedFunction);
    }

    public Upcase(NestableIndexFunction nestedFunction) {
        super(nestedFunction);
    }

    public boolean supportsAddressing() {
        return true;
    }

    @Override
    public String transform(String s, CompressedIndexTree tree) {
        // Ignores tree; each call makes a new v11 Upcase and returns its upcase result for s.
        return new com.ralnoro.solutions.formula.functions.v11.Upcase().upcase(s);
    }
}
