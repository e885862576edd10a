/*
 * Turns the elements that a subclass exposes through getLength and appendElement into comma-joined
 * strings of at most batchSize elements each. With 5 elements and batchSize 2, next returns
 * elements 0 and 1, then 2 and 3, then 4.
 */
package com.ralnoro.solutions.risk.irm.mid.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the values of a subclass in batches of at most batchSize elements, each batch a
 * comma-separated list (for example for an SQL IN clause).
 */
public abstract class BatchIterator implements Iterator<String> {

	private final int batchSize;
	/**
	 * Index of the first element of the next batch; it only grows.
	 */
	private int next = 0;

	protected BatchIterator(int batchSize) {
		if (batchSize <= 0) {
			throw new IllegalArgumentException("batchSize must be positive: " + batchSize);
		}
		this.batchSize = batchSize;
	}

	protected abstract int getLength();

	protected abstract void appendElement(StringBuffer buffer, int index);

	public boolean hasNext() {
		// getLength is read on every call, so it must stay stable while iterating.
		return next < getLength();
	}

	public String next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		StringBuffer buffer = new StringBuffer();
		int end = Math.min(next + batchSize, getLength());
		for (int i = next; i < end; i++) {
			// A comma goes before every element of the batch but the first, so there is no
			// trailing comma.
			if (i > next) {
				buffer.append(',');
			}
			appendElement(buffer, i);
		}
		next = end;
		return buffer.toString();
	}
}
