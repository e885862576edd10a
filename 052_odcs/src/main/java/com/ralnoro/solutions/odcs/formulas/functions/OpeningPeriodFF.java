/*
 * Builds a cached string function on an OpeningPeriod operand, with the index defaulting to 0; the
 * nested forms pass the nested function to the base and reuse its dimension type code.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.operands.OpeningPeriod;

public final class OpeningPeriodFF extends CachedStringFF {
    public OpeningPeriodFF(
            final String dimTypeCode) {
        this(dimTypeCode, 0);
    }

    public OpeningPeriodFF(
            final String dimTypeCode,
            final int     index) {
        super(new OpeningPeriod(dimTypeCode, index));
    }

    public OpeningPeriodFF(
            final CachedStringFF ff) {
        this(ff, 0);
    }

    public OpeningPeriodFF(
            final CachedStringFF ff,
            final int            index) {
        super(ff, new OpeningPeriod(ff.getDimTypeCode(), index));
    }
}
