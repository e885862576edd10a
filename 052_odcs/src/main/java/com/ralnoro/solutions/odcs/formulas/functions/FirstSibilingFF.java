/*
 * Builds a cached string function on a FirstSibling operand, with the index defaulting to 0; the
 * nested forms hand the nested function to the base and reuse its dimension type code.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.operands.FirstSibling;

public final class FirstSibilingFF extends CachedStringFF {
    public FirstSibilingFF(
            final String dimTypeCode) {
        this(dimTypeCode, 0);
    }

    public FirstSibilingFF(
            final String dimTypeCode,
            final int     index) {
        super(new FirstSibling(dimTypeCode, index));
    }

    public FirstSibilingFF(
            final CachedStringFF ff) {
        this(ff, 0);
    }

    public FirstSibilingFF(
            final CachedStringFF ff,
            final int            index) {
        super(ff, new FirstSibling(ff.getDimTypeCode(), index));
    }
}
