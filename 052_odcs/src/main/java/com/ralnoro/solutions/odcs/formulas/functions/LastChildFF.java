/*
 * Builds a cached string function on a LastChild operand, with the index defaulting to 0; the
 * nested forms pass the nested function to the base and take its dimension type code.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.operands.LastChild;

public final class LastChildFF extends CachedStringFF {
    public LastChildFF(
            final String dimTypeCode) {
        this(dimTypeCode, 0);
    }

    public LastChildFF(
            final String dimTypeCode,
            final int     index) {
        super(new LastChild(dimTypeCode, index));
    }

    public LastChildFF(
            final CachedStringFF ff) {
        this(ff, 0);
    }

    public LastChildFF(
            final CachedStringFF ff,
            final int            index) {
        super(ff, new LastChild(ff.getDimTypeCode(), index));
    }
}
