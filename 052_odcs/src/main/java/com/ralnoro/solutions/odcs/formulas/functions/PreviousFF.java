package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.operands.Previous;

/**
 * Returns the previous member; the index defaults to 0, and the nested form chains from another
 * function's result.
 */
public final class PreviousFF extends CachedStringFF {
    public PreviousFF(
            final String dimTypeCode) {
        this(dimTypeCode, 0);
    }

    public PreviousFF(
            final String dimTypeCode,
            final int     index) {
        super(new Previous(dimTypeCode, index));
    }

    public PreviousFF(
            final CachedStringFF ff) {
        this(ff, 0);
    }

    public PreviousFF(
            final CachedStringFF ff,
            final int            index) {
        super(ff, new Previous(ff.getDimTypeCode(), index));
    }
}
