/*
 * Wraps an IsLeaf operand for one dimension type code in a cached boolean function.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.operands.IsLeaf;

public final class IsLeafFF extends CachedBooleanFF {
    public IsLeafFF(
            final String dimTypeCode) {
        super(new IsLeaf(dimTypeCode));
    }
}
