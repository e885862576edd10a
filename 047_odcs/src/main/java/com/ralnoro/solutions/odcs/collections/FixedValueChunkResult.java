package com.ralnoro.solutions.odcs.collections;

/**
 * The FixedValueChunkResult represents a ChunkResult holding a single fixed value,
 * so every offset resolves to that value.
 */
public final class FixedValueChunkResult extends ChunkResult {

	/**
	 * The array holds a single element, so every lookup has to resolve to offset 0.
	 */
	public FixedValueChunkResult(double val, int crnc) {
		super(new double[]{val}, crnc);
	}

	@Override
	public boolean isFixedValue() {
		return true;
	}

	/**
	 * The indices are ignored because only the one value exists.
	 */
	@Override
	public int getOffset(int[] idxs) {
		return 0;
	}

	protected int getOffset(short[] idxs) {
		return 0;
	}

	/**
	 * This does nothing, since a single value cannot shrink any further.
	 */
	@Override
	public void compress() {
	}
	
}
