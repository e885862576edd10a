package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.util.NaNConstants;

import java.io.Serializable;

/**
 * This abstract base class is meant to be extended by an underlying multi-dimensional vector implementation.
 * Inherently, a multi dimensional vector is represented as a one dimensional vector.  This class will assist in mapping
 * from multidimensional coordinates to actual one dimensional coordinates as well as back.
 */
public abstract class AbstractMDVector implements Serializable {

	/**
	 * An array describing the size of each dimension in the vector.  For example, a 2D vector which is 100x3 would be
	 * described by dimCardinalities = {100, 3}.
	 */
	protected int[] dimCardinalities;

	/**
	 * An array describing the stride of each dimension in the one dimensional vector.<br/>
	 * For example, the same 100x3 example would be dimMultipliers = {3, 1}
	 * This makes calculations when mapping from one set to another much faster.
	 */
	protected int[] dimMultipliers;

	/**
	 * Holds the total number of values in the vector.
	 */
	protected int size;

	public abstract double get(int i);

	public abstract void set(int i, double v);

	public abstract void clear();

	/**
	 * Maps coordinates to a flat index in row-major order. For a 100x3 vector, {5, 2} maps to 5*3
	 * + 2 = 17. Each coordinate must be in 0..cardinality-1, and coords must have at least as many
	 * entries as there are dimensions.
	 */
	public int normalize(short coords[]) {

		if (dimCardinalities.length == 0)
		{
			throw new ArrayIndexOutOfBoundsException("MDVector initialized with no dimension info; cannot use");
		}

		int index = 0;

		for (int d = 0; d < dimCardinalities.length; d++)
		{
			if (coords[d] < 0 || coords[d] >= dimCardinalities[d])
			{
				throw new ArrayIndexOutOfBoundsException("MDVector Dimension " + d + " request " + coords[d] + " out of range 0.." + (dimCardinalities[d] - 1));
			}

			index = index + (coords[d] * dimMultipliers[d]);
		}

		return index;
	}

	public int normalize(int coords[]) {

		if (dimCardinalities.length == 0)
		{
			throw new ArrayIndexOutOfBoundsException("MDVector initialized with no dimension info; cannot use");
		}

		int index = 0;

		for (int d = 0; d < dimCardinalities.length; d++)
		{
			if (coords[d] < 0 || coords[d] >= dimCardinalities[d])
			{
				throw new ArrayIndexOutOfBoundsException("MDVector Dimension " + d + " request " + coords[d] + " out of range 0.." + (dimCardinalities[d] - 1));
			}

			index = index + (coords[d] * dimMultipliers[d]);
		}

		return index;
	}

	/**
	 * This is the inverse of normalize. For 100x3, index 17 gives 17/3 = 5, leaving 2, then 2/1 =
	 * 2, which yields {5, 2}. out must be at least as long as the dimension count. The index
	 * itself is not range-checked.
	 */
	public void denormalize(int index, int[] out) {

		for (int i = 0; i < dimCardinalities.length; i++)
		{
			int coord = index / dimMultipliers[i];
			index = index - (coord * dimMultipliers[i]);
			out[i] = coord;
		}
	}

	public void denormalize(int index, short[] out) {

		for (int i = 0; i < dimCardinalities.length; i++)
		{
			// Coordinates are narrowed to short, so this overload suits only cardinalities within
			// the short range.
			short coord = (short) (index / dimMultipliers[i]);
			index = index - (coord * dimMultipliers[i]);
			out[i] = coord;
		}
	}

	public int[] denormalize(int index) {

		int out[] = new int[dimCardinalities.length];

		this.denormalize(index, out);

		return out;
	}

	/**
	 * The array is kept by reference, not copied. The cell-count product is computed in long so
	 * that it can be checked against Integer.MAX_VALUE before the int strides are derived.
	 */
	public void setDimCardinalities(int[] dimCards) {

		dimCardinalities = dimCards;

		// check to be sure product of dim cards doesn't exceed Integer.MAX_VALUE
		long product = 1;
		for (int i = 0; i < dimCardinalities.length; i++)
		{
			product *= dimCardinalities[i];

			if (product > Integer.MAX_VALUE)
			{
				String error = "Array";
				for (int e = 0; e < dimCardinalities.length; e++)
				{
					error = error + '[' + dimCardinalities[e] + ']';
				}
				throw new ArrayIndexOutOfBoundsException("Grid of size " + error + " has more cells than Integer.MAX_VALUE");
			}
		}

		int[] dimM = new int[dimCardinalities.length];
		// The last dimension has stride 1, and each earlier stride is the next cardinality times
		// the next stride. For {100, 3}, the strides are {3, 1}.
		for (int i = dimCardinalities.length - 1; i >= 0; i--)
		{
			dimM[i] = (i == (dimCardinalities.length - 1)) ? 1 : dimCardinalities[i + 1] * dimM[i + 1];
		}
		setDimMultipliers(dimM);

		// With no dimensions, size keeps its previous value, and normalize will then reject every
		// call.
		if (dimCardinalities.length > 0)
		{
			setSize(dimCardinalities[0] * dimMultipliers[0]);
		}
	}


	public void setSize(int size) {
		this.size = size;
	}

	public void setDimMultipliers(int[] dimMultipliers) {
		this.dimMultipliers = dimMultipliers;
	}

	public final int[] getDimCardinalities() {
		return dimCardinalities;
	}

	public int[] getDimMultipliers() {
		return dimMultipliers;
	}

	public int size() {
		return size;
	}


	public int set(int coords[], double v) {
		int index = normalize(coords);
		set(index, v);
		return index;
	}

	public int set(short coords[], double v) {
		int index = normalize(coords);
		set(index, v);
		return index;
	}

	public double get(int coords[]) {
		return get(normalize(coords));
	}

	public double get(short coords[]) {
		return get(normalize(coords));
	}

	public int add(int coords[], double v) {
		int index = normalize(coords);
		set(index, get(index) + v);
		return index;
	}

	public int add(short coords[], double v) {
		int index = normalize(coords);
		set(index, get(index) + v);
		return index;
	}

	public int subtract(int coords[], double v) {
		int index = normalize(coords);
		set(index, get(index) - v);
		return index;
	}

	public int subtract(short coords[], double v) {
		int index = normalize(coords);
		set(index, get(index) - v);
		return index;
	}

	public int multiply(int coords[], double v) {
		int index = normalize(coords);
		set(index, get(index) * v);
		return index;
	}

	public int multiply(short coords[], double v) {
		int index = normalize(coords);
		set(index, get(index) * v);
		return index;
	}

	/**
	 * A zero divisor stores the formula division-by-zero NaN marker instead of letting the
	 * division produce infinity or NaN.
	 */
	public int divide(short coords[], double v) {
		int index = normalize(coords);

		if (v == 0)
		{
			set(index, NaNConstants.FORMULA_DIV_ZERO_ERROR_NAN);
		}
		else
		{
			set(index, get(index) / v);
		}
		return index;
	}

}
