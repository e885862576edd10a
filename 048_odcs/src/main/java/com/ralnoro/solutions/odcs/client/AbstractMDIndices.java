package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

/**
 * Base class for {@link MDSchema} and {@link MDVector} that manages
 * mapping among n-dimensional cell coordinates and 1-dimensional offsets
 */
public class AbstractMDIndices implements Serializable {

	/**
	 * Cardinality of each dimension, i.e. dimCardinalities[1] = the number of
	 * cells along the '1' axis
	 */
	protected int[] dimCardinalities;

	/**
	 * Numbers to multiply dimension array indices by to convert to 1-dimensional
	 * offset
	 */
	protected int[] dimMultipliers;

	/**
	 * Number of cells in vector or schema
	 */
	protected int size;

	/**
	 * Converts a cell's n-dimensional coordinates to a 1-dimensional offset in the
	 * vector
	 * 
	 * @param cv
	 *            array of coordinates
	 * @return offset for these coordinates
	 */

	public int normalize(int[] cv) {
		// An axis-less index would let every coordinate array map to offset 0, so it is rejected
		// here rather than returning a bogus cell.
		if (dimCardinalities.length == 0) {
			throw new ArrayIndexOutOfBoundsException("MDVector initialized with no dimension info; cannot use");
		}
		int answer = 0;
		for (int i = 0; i < dimCardinalities.length; i++) {
			// Each coordinate is checked against its own dimension before it is folded in, so a
			// too-large value can never spill into the next dimension's range.
			if ((cv[i] < 0) || (cv[i] >= dimCardinalities[i])) {
				throw new ArrayIndexOutOfBoundsException("MDVector Dimension " + i + " request " + cv[i] + " out of range 0.."
					+ (dimCardinalities[i] - 1));

			}

			// Row-major layout: with cardinalities [2,3,4] the multipliers are [12,4,1], so coords
			// [1,2,3] map to 12+8+3 = 23.
			answer += cv[i] * dimMultipliers[i];
		}
		return answer;
	}

	/**
	 * Converts a cell's n-dimensional coordinates to a 1-dimensional offset in the
	 * vector, skipping range check. Clients that make repeated calls to access the
	 * same vector may do range-checking in calling code as appropriate, then call
	 * this method.
	 * 
	 * @param cv
	 *            array of coordinates
	 * @return offset for these coordinates
	 */

	public int fastNormalizeNoRangeChecking(int[] cv) {
		// Out-of-range coordinates silently alias to another cell or run past size, so callers
		// must validate first.
		int answer = 0;
		for (int i = 0; i < dimCardinalities.length; i++) {
			answer += cv[i] * dimMultipliers[i];
		}
		return answer;
	}

	/**
	 * Converts a 1-dimensional offset in the vector into an n-dimensional array of
	 * cell coords, writing them into the supplied coords array instead of
	 * allocating a new one.
	 * 
	 * @param offset
	 *            vector offset returned by e.g. normalize() or fastNormalize()
	 * @param cv
	 *            array receiving the coordinate for each dimension
	 */

	public void denormalize(int offset, int[] cv) {
		// Works from the largest multiplier down; offset 23 with multipliers [12,4,1] gives 1,
		// then 2, then 3. The cv array must have at least one slot per dimension.
		for (int i = 0; i < dimCardinalities.length; i++) {
			int dimOffset = offset / dimMultipliers[i];
			offset -= (dimOffset * dimMultipliers[i]);
			cv[i] = dimOffset;
		}
	}

	/**
	 * Converts a 1-dimensional offset in the vector into an n-dimensional array of
	 * cell coords
	 * 
	 * @param offset
	 *            vector offset returned by e.g. normalize() or fastNormalize()
	 * @return array of offsets for each dimension
	 */

	public int[] denormalize(int offset) {
		int[] cv = new int[dimCardinalities.length];
		denormalize(offset, cv);
		return cv;
	}

	/**
	 * The array is kept as given, not copied, so later changes by the caller alter this index. The
	 * size is checked before the multipliers are built, because an int product above
	 * Integer.MAX_VALUE would wrap.
	 */
	public void setDimCardinalities(int[] cardinalities) {
		
		dimCardinalities = cardinalities;

		// Check for size too large
		long l = 1;
		for (int i = 0; i < dimCardinalities.length; i++) {
			l *= dimCardinalities[i];
			if (l > Integer.MAX_VALUE) {
				StringBuffer s = new StringBuffer("Array");
				for (int j = 0; j < dimCardinalities.length; j++) {
					s.append("[" + dimCardinalities[j] + "]");
				}
				throw new QuerySizeExceededRuntimeException("Grid of size " + s + "=" + l + " has more cells than Integer.MAX_VALUE "
					+ Integer.MAX_VALUE, l, Integer.MAX_VALUE);
			}
		}

		int[] multipliers = new int[dimCardinalities.length];
		// Compute multiplers
		for (int i = dimCardinalities.length - 1; i >= 0; i--) {
			// The last dimension varies fastest: multiplier[i] is the product of all cardinalities
			// after i.
			multipliers[i] = (i == dimCardinalities.length - 1) ? 1 : dimCardinalities[i + 1] * multipliers[i + 1];
		}

		// Set multipliers
		setDimMultipliers(multipliers);
		
		// Set vector size to product of dimension cardinalities
		if (dimCardinalities.length > 0) {
			// Equals the product of all cardinalities, for example 2*12 = 24 for [2,3,4].
			setSize(dimCardinalities[0] * dimMultipliers[0]);
		}
	}

	/**
	 * @param size
	 *            total number of cells in the vector
	 */
	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * @param multipliers
	 *            multipliers to convert n-dimensional offsets to 1-dimensional
	 *            offset
	 */
	public void setDimMultipliers(int[] multipliers) {
		this.dimMultipliers = multipliers;
	}

	/** @return number of cells in each dimension */
	public final int[] getDimCardinalities() {
		return dimCardinalities;
	}

	/** @return multipliers that convert n-dimensional coord to 1-dimensional coord */
	public int[] getDimMultipliers() {
		return dimMultipliers;
	}

	/** @return number of cells in the vector */
	public int size() {
		return size;
	}

}
