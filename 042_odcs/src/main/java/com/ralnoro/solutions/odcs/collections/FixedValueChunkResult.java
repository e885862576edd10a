/*
 * Represents a chunk result holding one double: every index maps to offset 0 of a one-element
 * array, and compress does nothing.
 */
package com.ralnoro.solutions.odcs.collections;

public final class FixedValueChunkResult extends ChunkResult {
	public FixedValueChunkResult(final double val, final int crnc) {
		super(new double[] {val}, crnc);
	}

	public boolean isFixedValue() {
		return true;
	}

	public int getOffset(final int[] idxs) {
		return 0;
	}

	protected int getOffset(final short[] idxs) {
		return 0;
	}

	public void compress() {        
	}
}
