package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.operands.Parent;

/**
 * Returns the parent of the current member; the index defaults to 0, and the nested form chains
 * from another function's result.
 */
public final class ParentFF extends CachedStringFF {
    public ParentFF(
            final String dimTypeCode) {
        this(dimTypeCode, 0);
    }

    public ParentFF(
            final String dimTypeCode,
            final int     index) {
        super(new Parent(dimTypeCode, index));
    }

    public ParentFF(
            final CachedStringFF ff) {
        this(ff, 0);
    }

    public ParentFF(
            final CachedStringFF ff,
            final int            index) {
        super(ff, new Parent(ff.getDimTypeCode(), index));
    }
}
