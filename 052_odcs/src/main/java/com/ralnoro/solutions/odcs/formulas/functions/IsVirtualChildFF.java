/*
 * Wraps an IsVirtualChild operand for one dimension type code in a cached boolean function.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.operands.IsVirtualChild;

public final class IsVirtualChildFF extends CachedBooleanFF {
    public IsVirtualChildFF(
            final String dimTypeCode) {
        super(new IsVirtualChild(dimTypeCode));
    }
}
