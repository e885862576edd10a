/*
 * Int list that appends into an array, doubling it when full; size marks how much of the array
 * holds values.
 */
package com.ralnoro.solutions.collections;

import java.util.Arrays;

/**
 * A growable list of ints.
 */
public class VarIntArray {
	private int[] array;
	private int size;

	public VarIntArray() {
		this(16);
	}

	public VarIntArray(int capacity) {
		// At least 1, so doubling on the first growth never stays at 0.
		array = new int[Math.max(capacity, 1)];
	}

	public void add(int value) {
		if (size == array.length) {
			// Capacity doubles, for example 16 to 32, so appends are amortised O(1).
			array = Arrays.copyOf(array, size * 2);
		}
		array[size++] = value;
	}

	public int size() {
		return size;
	}

	public void clear() {
		// Keeps the array and its old contents; later adds overwrite them.
		size = 0;
	}

	/**
	 * A copy holding exactly the values added.
	 */
	public int[] toArray() {
		return Arrays.copyOf(array, size);
	}

	/**
	 * The values added, without copying when the backing array is full; else a copy.
	 */
	public int[] getArray() {
		// When full, this returns the live backing array, so writes to the result change the list
		// until the next growth.
		return (size == array.length) ? array : toArray();
	}

	/**
	 * Adds each of the values, in order.
	 */
	public void add(int[] values) {
		for (int i = 0; i < values.length; i++) {
			add(values[i]);
		}
	}
}
