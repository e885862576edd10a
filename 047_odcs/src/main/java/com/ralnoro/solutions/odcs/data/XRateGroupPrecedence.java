package com.ralnoro.solutions.odcs.data;

/**
 * Precedence row for an exchange rate group; all state and behaviour come from
 * RateGroupPrecedence.
 */
public final class XRateGroupPrecedence extends RateGroupPrecedence {

    /** No public constructor. */
    XRateGroupPrecedence() {
    }
    
    /** Construct with the given identifying properties. */
    public XRateGroupPrecedence(int groupId, int ordinal, int dimTypeId) {
	// Fields are assigned by the superclass constructor, in group, ordinal, dimension type order.
	super(groupId, ordinal, dimTypeId);
    }
}
