/*
 * Builds a cached string function on a FirstChild operand, with the index defaulting to 0; the
 * nested forms pass the nested function to the base and take the dimension type code from it.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.operands.FirstChild;

public final class FirstChildFF extends CachedStringFF {
    public FirstChildFF(
            final String dimTypeCode) {
        this(dimTypeCode, 0);
    }

    public FirstChildFF(
            final String dimTypeCode,
            final int     index) {
        super(new FirstChild(dimTypeCode, index));
    }

    public FirstChildFF(
            final CachedStringFF ff) {
        this(ff, 0);
    }

    public FirstChildFF(
            final CachedStringFF ff,
            final int            index) {
        super(ff, new FirstChild(ff.getDimTypeCode(), index));
    }
}
