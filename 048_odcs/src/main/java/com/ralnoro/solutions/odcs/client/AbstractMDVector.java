/*
 * Adds coordinate-based access on top of flat offset storage. Subclasses supply offset get, set
 * and clear. Every coordinate method first calls normalize, which throws
 * ArrayIndexOutOfBoundsException for an out-of-range coordinate. Each mutator returns the offset
 * it touched.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.util.NaNConstants;

public abstract class AbstractMDVector extends AbstractMDIndices {
  
  
  // Abstract methods
  
	public abstract double get(int offset);
  public abstract void set(int offset, double value);
  public abstract void clear();
  
	public int set(int[] coords, double value) {
		int offset = normalize(coords);
		set(offset, value);
		return offset;
	}
  
	public double get(int[] coords) {
		int offset = normalize(coords);
		return get(offset);
	}
	
	/**
	 * Reads the cell, combines it and writes it back. With a stored 5 and value 2, add leaves 7,
	 * subtract 3 and multiply 10.
	 */
	public int add(int[] coords, double value) {
		int offset = normalize(coords);
		set(offset, get(offset) + value);
		return offset;
	}

	public int subtract(int[] coords, double value) {
		int offset = normalize(coords);
		set(offset, get(offset) - value);
		return offset;
	}

	public int multiply(int[] coords, double value) {
		int offset = normalize(coords);
		set(offset, get(offset) * value);
		return offset;
	}

	public int divide(int[] coords, double value) {
		int offset = normalize(coords);
		// A zero divisor stores NaNConstants.FORMULA_DIV_ZERO_ERROR_NAN rather than the Infinity
		// or NaN that double division would give.
		if (value == 0.0) {
			set(offset, NaNConstants.FORMULA_DIV_ZERO_ERROR_NAN);
		} else {
			set(offset, get(offset) / value);
		}
		return offset;
	}
  
}
