/*
 * Builds a cached string function on a LastSibling operand, with the index defaulting to 0; the
 * nested forms pass the nested function to the base and take its dimension type code.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.operands.LastSibling;

public final class LastSiblingFF extends CachedStringFF {
    public LastSiblingFF(
            final String dimTypeCode) {
        this(dimTypeCode, 0);
    }

    public LastSiblingFF(
            final String dimTypeCode,
            final int     index) {
        super(new LastSibling(dimTypeCode, index));
    }

    public LastSiblingFF(
            final CachedStringFF ff) {
        this(ff, 0);
    }

    public LastSiblingFF(
            final CachedStringFF ff,
            final int            index) {
        super(ff, new LastSibling(ff.getDimTypeCode(), index));
    }
}
