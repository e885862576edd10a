/*
 * Builds a cached string function on a Next operand, with the index defaulting to 0; the nested
 * forms pass the nested function to the base and take its dimension type code.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.operands.Next;

public final class NextFF extends CachedStringFF {
    public NextFF(
            final String dimTypeCode) {
        this(dimTypeCode, 0);
    }

    public NextFF(
            final String dimTypeCode,
            final int     index) {
        super(new Next(dimTypeCode, index));
    }

    public NextFF(
            final CachedStringFF ff) {
        this(ff, 0);
    }

    public NextFF(
            final CachedStringFF ff,
            final int            index) {
        super(ff, new Next(ff.getDimTypeCode(), index));
    }
}
