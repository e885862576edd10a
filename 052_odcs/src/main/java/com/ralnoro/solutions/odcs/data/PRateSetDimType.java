package com.ralnoro.solutions.odcs.data;

/**
 * Maps a PRateSet to a list of Dimension Types required for assignment to a
 * PRateSet.
 */
public final class PRateSetDimType extends SetDimType {
    /**
     * Left empty so the factory can fill the fields straight from a result set row.
     */
    protected PRateSetDimType() {
    }
    public PRateSetDimType(final int setId, final int ordinal, final int dimTypeId) {
	super(setId, ordinal, dimTypeId);
    }
}
