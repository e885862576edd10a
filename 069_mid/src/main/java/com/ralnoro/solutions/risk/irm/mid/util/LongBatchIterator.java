/*
 * Supplies a long array to BatchIterator, reporting its length and appending each value as decimal
 * text.
 */
package com.ralnoro.solutions.risk.irm.mid.util;

public class LongBatchIterator extends BatchIterator {

	private long[] values;

	public LongBatchIterator(int batchSize, long[] values) {
		super(batchSize);
		this.values = values;
	}

	@Override
	protected int getLength() {
		// A null array counts as empty.
		return values == null ? 0 : values.length;
	}

	@Override
	protected void appendElement(StringBuffer buffer, int index) {
		buffer.append(values[index]);
	}

}
