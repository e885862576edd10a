/*
 * Wraps an IsCurrent operand for a dimension type code and a member code in a cached boolean
 * function.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.operands.IsCurrent;

public final class IsCurrentFF extends CachedBooleanFF {
    public IsCurrentFF(
            final String dimTypeCode,
            final String memberCode) {
        super(new IsCurrent(dimTypeCode, memberCode));
    }
}
