package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.util.NaNConstants;

import java.io.Serializable;

/**
 * Row-major storage of a multidimensional grid in a flat vector. Subclasses own the cell storage;
 * this class only maps coordinates to offsets. setDimCardinalities must run before any coordinate
 * access, because it fills the multipliers and size.
 */
public abstract class AbstractMDVector implements Serializable {

	/**
	 * Total number of elements in the vector.
	 */
	protected int size;

 	/**
	* Cardinalities of the dimensions.
 	*/
	protected int dimCardinalities[];

 	/**
	* Multiplier to convert a point in the Cartesian product space to an
	* index into this vector.
 	*/
	protected int dimMultipliers[];

	/**
     * Obtain the underlying storage value at a normalized index.
	 */

	public abstract double get(int inx);

	/**
	 * Stores val at an already normalized offset. The coordinate-based set, add, subtract,
	 * multiply and divide methods all end here.
	 */
	public abstract void set(int inx, double val);

	public abstract void clear();


	/**
	 * Normalize the sub-index supplied so that it can be used to get or set
	 * a cell-value.
	 *
	 * @param ix	the Cartesian product space entry to normalize.
	 *				Must have length of this.getRank()
	 * @return the normalized offset in the offset-space of this MDVector.
	 * @throws	ArrayIndexOutOfBoundsException if the ix value is a subscript
	 * that is inconsistent with the dimension carinalities to which this
	 * MDVector was initialized.
	 */

	public int normalize(short ix[]) {
		// A grid with no dimensions cannot address any cell, so it is rejected rather than
		// returning offset 0. A null dimCardinalities array throws NullPointerException instead.
		if ( this.dimCardinalities.length == 0)
		throw new ArrayIndexOutOfBoundsException(
			"MDVector initialized with no dimension info; cannot use");

		// Each coordinate is range-checked before it is scaled. A too-long ix has its extra
		// entries ignored; a too-short ix throws ArrayIndexOutOfBoundsException from the array
		// access.
		int answer = 0;
		for (int j=0; j < this.dimCardinalities.length; j++) {
			if ( (ix[j] < 0) || (ix[j] >= this.dimCardinalities[j]) ) {
				throw new ArrayIndexOutOfBoundsException(
					"MDVector Dimension "+j+" request "+ix[j]+
						" out of range 0.."+(this.dimCardinalities[j]-1));
			}
			// Row-major sum. For cardinalities {3,4,5} the multipliers are {20,5,1}, so coordinate
			// {2,1,3} maps to 2*20 + 1*5 + 3 = 48.
			answer += ( ix[j] * this.dimMultipliers[j] );
		}
		return answer;
	}

	/**
	 * Normalize the sub-index supplied so that it can be used to get or set
	 * a cell-value.
	 *
	 * @param ix	the Cartesian product space entry to normalize.
	 *				Must have length of this.getRank()
	 * @return the normalized offset in the offset-space of this MDVector.
	 * @throws	ArrayIndexOutOfBoundsException if the ix value is a subscript
	 * that is inconsistent with the dimension cardinalities to which this
	 * MDVector was initialized.
	 */

	public int normalize(int ix[]) {
		// Same rules as the short[] overload; only the element type of ix differs.
		if ( this.dimCardinalities.length == 0)
		throw new ArrayIndexOutOfBoundsException(
			"MDVector initialized with no dimension info; cannot use");

		int answer = 0;
		for (int j=0; j < this.dimCardinalities.length; j++) {
			if ( (ix[j] < 0) || (ix[j] >= this.dimCardinalities[j]) ) {
				throw new ArrayIndexOutOfBoundsException(
					"MDVector Dimension "+j+" request "+ix[j]+
						" out of range 0.."+(this.dimCardinalities[j]-1));
			}
			answer += ( ix[j] * this.dimMultipliers[j] );
		}
		return answer;
	}

	/**
	 * Re-creates a set of Cartesian product space cell coordinates from a
	 * normalized offset.
	 *
	 * @param offset	offset in the vector to "denormalize".
	 * @param ix			the position in Cartesian product space that corresponds
	 *					to the offset.
	 * @see normalize
	 */


	public void denormalize(int offset, int ix[]) {
		// Inverse of normalize, taking dimensions from the outermost in. With multipliers
		// {20,5,1}, offset 48 gives 48/20 = 2 remainder 8, then 8/5 = 1 remainder 3, then 3/1 = 3,
		// so the result is {2,1,3}. No range check is made, and ix must have at least rank
		// entries.
		for (int j = 0; j < this.dimCardinalities.length; j++) {
			int x = offset / this.dimMultipliers[j];
			offset -= (x * this.dimMultipliers[j]);
			ix[j] = x;
		}
	}

	/**
	 * Re-creates a set of Cartesian product space cell coordinates from a
	 * normalized offset.
	 *
	 * @param offset	offset in the vector to "denormalize".
	 * @param ix		 the position in Cartesian product space that corresponds
	 *					to the offset.
	 * @see normalize
	 */

	public void denormalize(int offset, short ix[]) {
		for (int j = 0; j < this.dimCardinalities.length; j++) {
			// The quotient is narrowed to short. A coordinate above Short.MAX_VALUE wraps around,
			// but the remainder is still computed from the wrapped value.
			short x = (short)(offset / this.dimMultipliers[j]);
			offset -= ((int)x * this.dimMultipliers[j]);
			ix[j] = x;
		}
	}

	/**
	 * Re-creates a set of Cartesian product space cell coordinates from a
	 * normalized offset.
	 *
	 * @param offset	offset in the vector to "denormalize".
	 *
	 * @returns  int[] with the coordinates that correspond to the
	 *			offset.
	 * @see normalize
	 */

	public int[] denormalize(int offset) {
		// Allocates a fresh array of length rank on each call.
		int[] ix = new int[this.dimCardinalities.length];
		this.denormalize(offset, ix);
		return ix;
	}



	/**
	 * Sets the cardinality of the dimensions of the Cartesian product space.
	 *
	 *@see	getDimCardinalities
	 */

	 public void setDimCardinalities (int dimCardinalities[]) {
	 	// The caller's array is kept by reference, not copied, so later changes to it alter the
	 	// grid's shape without rebuilding the multipliers.
	 	this.dimCardinalities = dimCardinalities;
	 	// The product is held in a long so that grids larger than Integer.MAX_VALUE cells are
	 	// caught here instead of silently overflowing offsets. Because the check runs only while a
	 	// dimension is multiplied in, an empty array leaves the product at 1.
	 	long LOverflowChk = 1;
	 	for (int j=0; j < this.dimCardinalities.length; j++) {
	 		LOverflowChk *= this.dimCardinalities[j];
	 		if ( LOverflowChk > Integer.MAX_VALUE) {
				String sDiagStr = "Array";
				for (int k=0; k < this.dimCardinalities.length; k++) {
					sDiagStr += ( "["+this.dimCardinalities[k]+"]" );
				}
	 			throw new ArrayIndexOutOfBoundsException(
	 				"Grid of size "+sDiagStr+" has more cells than Integer.MAX_VALUE");
	 		}
	 	}
	 	// Builds the multipliers from the last dimension backwards. The last multiplier is 1, and
	 	// each earlier one is the next cardinality times the next multiplier. For {3,4,5} this
	 	// gives {20,5,1}.
	 	int mult[] = new int[this.dimCardinalities.length];
	 	for (int j = this.dimCardinalities.length-1; j >= 0; j--) {
	 		mult[j] = ( (j == (this.dimCardinalities.length-1)) ?
	 				1 : this.dimCardinalities[j+1] * mult[j+1]);
	 	}
		setDimMultipliers( mult );
		// Size equals the first cardinality times its multiplier, which is the total cell count:
		// 3*20 = 60 in the example above. For rank 0, size is left unchanged.
		if (this.dimCardinalities.length > 0)
			this.setSize( this.dimCardinalities[0] * this.dimMultipliers[0] );
	}

	/**
	 * Set the number of elements in the vector.
	 *
	 */

	public void setSize ( int s ) {
		// Only the field is set here; nothing is checked against the cardinalities.
		this.size = s;
	}

	/**
	 * Set the elements that map Cartesian product values to normalized index
	 * values.
	 */

	public void setDimMultipliers ( int m[] ) {
		// Replacing the multipliers directly bypasses setDimCardinalities, so normalize and
		// denormalize use whatever values are given.
		this.dimMultipliers = m;
	}

	/**
	 *@return The cardanality of the Cartesian product space coordinates.
	 * @see setDimCardinalies
	 */

	 final public int[] getDimCardinalities () {
	 	// Returns the internal array, not a copy.
	 	return this.dimCardinalities;
	 }

	/**
	 * Returns the elements of the dimension multiplier values. The dimension
	 * multiplier values are used to compute the normalized index from a
	 * Cartesian product value.
	 *@return the underlying dim multiplier array
	 *@see setDimMultiplers
	 */
	 
	public int[] getDimMultipliers () {
	 		// Returns the internal array; changes to it alter every later normalization.
	 		return this.dimMultipliers;
	 }

	/**
	 * Number of cells in vector
	 */

	public int size() {
		return this.size;
	}

	/**
	 * Store a double into the element indicated by ix
	 */

	public int set(int ix[], double c) {
		// The normalized offset is returned so callers can reuse it for flat access.
		int normIx = this.normalize(ix);
		this.set(normIx, c);
		return normIx;
	}

	/**
	 * Store a double into the element indicated by ix
	 */

	public int set(short ix[], double c) {
		int normIx = this.normalize(ix);
		this.set(normIx, c);
		return normIx;
	}

	/**
	 * Same as get(index) but access point by multidimensional array.
	 * The multi-dimension array should have the same number of entries as
	 * the rank of this MDVector's constructor.
	 */

	public double get(int ix[]) {
		int normIx = this.normalize(ix);
		return this.get(normIx);
	}

	/**
	 * Same as get(index) but access point by multidimensional array.
	 * The multi-dimension array should have the same number of entries as
	 * the rank of this MDVector's constructor.
	 */

	public double get(short ix[]) {
		int normIx = this.normalize(ix);
		return this.get(normIx);
	}

	/**
	 * Add c to entry designated by ix.
	 *
	 * @param ix coordinates in cartesian product space of value to set.
	 * @param c value to add to cell.
	 * @return The normalized index of the cell that was accessed.
	 * @exception ArrayIndexOutOfBoundsException thrown if ix is inconsistent
	 * with the dimensions supplied in the constructor.
	 */

	public int add (int ix[], double c) {
		int normIx = this.normalize(ix);
		// A read-modify-write sequence that is not atomic; concurrent callers can lose updates.
		this.set(normIx, (this.get(normIx) + c));
		return normIx;
	}


	/**
	 * Add c to entry designated by ix.
	 *
	 * @param ix coordinates in cartesian product space of value to set.
	 * @param c value to add to cell.
	 * @return The normalized index of the cell that was accessed.
	 * @exception ArrayIndexOutOfBoundsException thrown if ix is inconsistent
	 * with the dimensions supplied in the constructor.
	 */

	public int add (short ix[], double c) {
		int normIx = this.normalize(ix);
		this.set(normIx, (this.get(normIx) + c));
		return normIx;
	}


	/**
	 * Subtract c from entry designated by ix.
	 *
	 * @param ix coordinates in cartesian product space of value <b>from</b>
	 *		which to subtract
	 * @param c value to subtract from cell.
	 * @return The normalized index of the cell that was accessed.
	 * @exception ArrayIndexOutOfBoundsException thrown if ix is inconsistent
	 * with the dimensions supplied in the constructor.
	 */

	public int subtract (int ix[], double c) {
		int normIx = this.normalize(ix);
		this.set(normIx, (this.get(normIx) - c));
		return normIx;
	}

	/**
	 * Subtract c from entry designated by ix.
	 *
	 * @param ix coordinates in cartesian product space of value <b>from</b>
	 *		which to subtract
	 * @param c value to subtract from cell.
	 * @return The normalized index of the cell that was accessed.
	 * @exception ArrayIndexOutOfBoundsException thrown if ix is inconsistent
	 * with the dimensions supplied in the constructor.
	 */

	public int subtract (short ix[], double c) {
		int normIx = this.normalize(ix);
		this.set(normIx, (this.get(normIx) - c));
		return normIx;
	}

	/**
	 * Multiply c times entry designated by ix.
	 *
	 * @param ix coordinates in cartesian product space of value to multiply
	 * @param c value to multiply by un-multiplied cell.
	 * @return The normalized index of the cell that was accessed.
	 * @exception ArrayIndexOutOfBoundsException thrown if ix is inconsistent
	 * with the dimensions supplied in the constructor.
	 */

	public int multiply (int ix[], double c) {
		int normIx = this.normalize(ix);
		this.set(normIx, (this.get(normIx) * c));
		return normIx;
	}

	 /**
	 * Multiply c times entry designated by ix.
	 *
	 * @param ix coordinates in cartesian product space of value to multiply
	 * @param c value to multiply by un-multiplied cell.
	 * @return The normalized index of the cell that was accessed.
	 * @exception ArrayIndexOutOfBoundsException thrown if ix is inconsistent
	 * with the dimensions supplied in the constructor.
	 */

	public int multiply (short ix[], double c) {
		int normIx = this.normalize(ix);
		this.set(normIx, (this.get(normIx) * c));
		return normIx;
	}

	 /**
	 * Divide entry designated by ix by c. Dividing by zero stores
	 * NaNConstants.FORMULA_DIV_ZERO_ERROR_NAN in the cell.
	 *
	 * @param ix coordinates in cartesian product space of value.
	 * @param c value to divide into cell.
	 * @return The normalized index of the cell that was accessed.
	 * @exception ArrayIndexOutOfBoundsException thrown if ix is inconsistent
	 * with the dimensions supplied in the constructor.
	 */

	public int divide( short ix[], double c) {
		int normIx = this.normalize(ix);
		// A zero divisor stores the division-by-zero NaN marker instead of letting Java produce an
		// infinity or a plain NaN. The cell's previous value is discarded.
		if ( c == 0 ) {
			this.set(normIx, NaNConstants.FORMULA_DIV_ZERO_ERROR_NAN);
		}
		else {
		this.set(normIx, (this.get(normIx) / c));
	}
		return normIx;
	}
}
