package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.model.VCubeID;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class represents a simple one-dimensional flat array which can hold 
 * multi-dimensional data given a cardinality array (which gives the size of 
 * each dimension). The set data is represented in the form of a 
 * 1 dimensional double array. 
 */
public class MDVector implements Serializable {

    /**
     * Each marker is a distinct NaN bit pattern; since NaN never equals anything, they can only be
     * told apart by comparing raw bits, as the isNaNDueTo methods do.
     */
    public static final double SECURITY_NAN = Double.longBitsToDouble(0xFFF0000000000001L);
    public static final double INVALID_MEMBER_NAN = Double.longBitsToDouble(0xFFF0000000000002L);
    public static final double MISSING_EXCHANGE_RATE_NAN = Double.longBitsToDouble(0xFFF0000000000003L);
    public static final double INVALID_FREQUENCY_NAN = Double.longBitsToDouble(0xFFF0000000000004L);
    public static final double FORMULA_ERROR_NAN = Double.longBitsToDouble(0xFFF0000000000005L);
    public static final double MISSING_PRATE_NAN = Double.longBitsToDouble(0xFFF0000000000006L);
    public static final double SOURCE_ACCOUNT_ERROR_NAN = Double.longBitsToDouble(0xFFF0000000000007L);
    public static final double FORMULA_CELL_LIMIT_ERROR_NAN = Double.longBitsToDouble(0xFFF0000000000008L);

    // precompute some values that we use rather frequently
    private static final long SECURITY_NAN_RAW = Double.doubleToRawLongBits(SECURITY_NAN);
    /**
     * Raw-bit forms are computed once so each isNaNDueTo check is a single long comparison.
     */
    private static final long INVALID_MEMBER_NAN_RAW = Double.doubleToRawLongBits(INVALID_MEMBER_NAN);
    private static final long MISSING_EXCHANGE_RATE_NAN_RAW = Double.doubleToRawLongBits(MISSING_EXCHANGE_RATE_NAN);
    private static final long INVALID_FREQUENCY_NAN_RAW = Double.doubleToRawLongBits(INVALID_FREQUENCY_NAN);
    private static final long FORMULA_ERROR_NAN_RAW = Double.doubleToRawLongBits(FORMULA_ERROR_NAN);
    private static final long MISSING_PRATE_NAN_RAW = Double.doubleToRawLongBits(MISSING_PRATE_NAN);
    private static final long SOURCE_ACCOUNT_ERROR_NAN_RAW = Double.doubleToRawLongBits(SOURCE_ACCOUNT_ERROR_NAN);
    private static final long FORMULA_CELL_LIMIT_ERROR_NAN_RAW = Double.doubleToRawLongBits(FORMULA_CELL_LIMIT_ERROR_NAN);
    
	/**
	 * The format codes are written into the stream, so their values must stay the same on both
	 * ends of serialization.
	 */
	private static final int SERIALIZE_ARRAY = 0;	// just dump out the array
	private static final int SERIALIZE_WITH_INDEX = 1; // dump out non-zero entries, with array index
	
    /**
     * Package-visible, and written first in writeObject, so readObject must read it back in the
     * same order.
     */
    VCubeID vcubeID;
    private int[] dimCardinalities; // cardinality of each dimension: dim0length, dim1length, ... , dimNlength
    private int[] dimMultipliers;   // multipliers of each dim by those to the right of it: dim0length * (dim1length*(...*(dimNlength))); 
    private double[] flatArray;
    private int size; // total number of cells

    // Support the use of an alternate storage mechanism for larger vectors
	private transient AlternateStorage alternateStorage;	 
	
	/* attach any QueryStats */
	private List statValues;
	
	// Serialization
    private void writeObject(ObjectOutputStream out) throws IOException
	{
		// Field order here must match readObject exactly; the stream holds no field names.
		out.writeObject(vcubeID);
		out.writeObject(dimCardinalities);
		out.writeObject(dimMultipliers);
		out.writeObject(statValues);
		
		// ------- write out the data vector.
		
		// First determine serialization format based on which one takes up less bytes
		int nzCount = getNonZeroCount();
		// Example: 100 cells with 5 non-zero gives 5*12=60 bytes against 100*8=800, so the indexed
		// form is used. At 67 or more non-zero cells the dense array wins.
		int format = SERIALIZE_ARRAY;
		// Each indexed entry takes 4 bytes for the index plus 8 bytes for the value,
		// while each array entry takes 8 bytes.
		if ((long) nzCount * (4 + 8) < (long) size * 8)
		{
			format = SERIALIZE_WITH_INDEX;
		}
		
		// Note that our fromvector (destination) size is known.
		out.writeInt(format);
		
		if (format == SERIALIZE_WITH_INDEX)
		{
			// Zero cells are left out. The reader relies on freshly allocated storage reading as
			// zero.
			out.writeInt(nzCount);
			for (int i = 0 ; i < size ; i++)
			{
				if (get(i) != 0.0)
				{
					out.writeInt(i);
					// Raw bits are written so the NaN marker patterns survive the round trip
					// unchanged.
					out.writeLong(Double.doubleToRawLongBits(get(i)));
				}
			}
		}
		else
		{
			// Now walk through the vector and write out the doubles
			out.writeInt(size);
			for (int i = 0 ; i < size ; i++)
			{
				out.writeLong(Double.doubleToRawLongBits(get(i)));
			}
		}
	}
    
    private void readObject(ObjectInputStream in) 
    	throws IOException, ClassNotFoundException
	{
    	// The read order has to match writeObject.
    	vcubeID = (VCubeID)in.readObject();
    	dimCardinalities = (int[])in.readObject();
    	dimMultipliers = (int[])in.readObject();
    	statValues = (List)in.readObject();
    	
    	// Find out how the data is represented. We'll wait to create it until we
    	// have the right size.
    	int format = in.readInt();
    	
    	// Setting this sets the size.
		setDimCardinalities(dimCardinalities);
    	
    	// alternateStorage is transient, so storage has to be rebuilt here from the restored
    	// cardinalities before any set().
    	allocateStorage();

    	if (format == SERIALIZE_WITH_INDEX)
    	{
			int nzCount = in.readInt();
			for (int i = 0 ; i < nzCount ; i++)
			{
				// The index is not checked here; an out-of-range index fails in set() with
				// ArrayIndexOutOfBoundsException.
				int index = in.readInt();
				set(index, Double.longBitsToDouble(in.readLong()));
			}
    	}
    	else
    	{
			// Now read in the doubles
			int inSize = in.readInt();
			// The dense form carries its own length, so a mismatch with the cardinalities is
			// rejected before any value is read.
			if (inSize != size)
				throw new IOException("Expected MDVector size does not match size of serialized data");

			for (int i = 0 ; i < size ; i++)
			{
				double val = Double.longBitsToDouble(in.readLong());
				// Zeros are skipped so block storage allocates no blocks for them.
				if (val != 0.0)
				{
					set(i, val);
				}
			}
    	}
	}

    /**
     * Leaves every field null. The vector cannot be used until it has been deserialized or its
     * cardinalities set.
     */
    public MDVector() {

    }

    /**
     * Contruct a grid (as represented by an one dimensional flatarray).
     * dimLengths defines the cardinalities of each dimension of this grid.
     * dimLengths MUST have length greater than zero.
     */
    public MDVector(VCubeID vcubeID, int[] dimCardinalities) {
        super();
        this.vcubeID = vcubeID;
        setDimCardinalities(dimCardinalities);
        allocateStorage();
    }

    public MDVector(VCubeID vcubeID, SingleDimAxis[] initAxes) {
        this(vcubeID, SingleDimAxis.getMemberSizes(initAxes));
    }

    /**
     * Returns a deep copy of this vector.
     */
    public MDVector createCopy() {
        // The copy gets the same cardinalities array object, not a clone.
        MDVector copy = new MDVector(getVCubeID(), getDimCardinalities());
        copy(copy);     
        return copy;
    }

    /**
     * Copies the contents of this vector to the destination vector.
     * No check is made to ensure the cardinalities match so the destination
     * vector may need to be resized.
     */
    public void copy(MDVector destinationVector)
    {
        // Note that we really should check for array size, but let's allow 
        // for copying larger to smaller (as long as dims match).
        if (alternateStorage != null)
        {
			// Block storage copies only non-zero cells, using set(); the destination's existing
			// values are not cleared first.
			alternateStorage.copy(destinationVector);
        }
        else
        {
	        try
	        {
	        	// The flat-array path swaps a new array into the destination's flatArray without
	        	// touching its size, multipliers or alternateStorage.
	        	double[] newArray = new double[size()];
	        	
	        	System.arraycopy(this.flatArray, 0, newArray, 0, size());
		        destinationVector.flatArray = newArray;
	        }
	        catch (OutOfMemoryError oome)
	        {
				// Provide some additional useful information before rethrowing.
				System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + size() + "] in copy()");
				throw oome;
	        }
        }
    }

    /**
     * Sets the element at the given coordinates to the input value and
     * returns its flat index.
     */
    public int set(int[] coordinates, double value) {
        // normalize rejects out-of-range coordinates before anything is written.
        int index = normalize(coordinates);

        set(index, value);
        return index;
    }

    /** 	
     * Sets all the elements in this vector at the given dimension
     * and index to the input value.
     * Dim is from 0 to #dims, and index is from 0 to dim-1;
     * That is if you say dim=0, index=3, you are doing a slice.
     * Make sure that 0<=dim<=d-1 where d is the number of dimensions
     * of this grid, and that the vector is from 0 to cardinalities.length-1 
     * and indexes from 0 to cardinalities[len]-1. 
     */
    public int set(int dim, int index, double value) {
        int targetSize = 0;
        // Both bounds checks let the upper limit through: dim == length or index == cardinality
        // passes here and then fails on array access.
        if ((dim < 0) || (dim > dimCardinalities.length)) {
            throw new IllegalArgumentException("Invalid axis");
        }
        if ((index < 0) || (index > dimCardinalities[dim])) {
            throw new IllegalArgumentException("Invalid index");
        }

        // sliceSize is the stride between repeats of one dimension; each repeat writes
        // dimMultipliers[dim] consecutive cells. Example: dims [2,3,4], dim=1, index=2 gives
        // multiplier 4, slice 12 and offset 8, so cells 8-11 and 20-23 are set.
        int sliceSize = dimCardinalities[dim] * dimMultipliers[dim];
        int sliceOffset = (index * dimMultipliers[dim]);
        for (int i = 0; i < size(); i += sliceSize) {
            for (int j = 0; j < dimMultipliers[dim]; j++) {
                set(i + sliceOffset + j, value);
                targetSize++;
            }
        }
        return (targetSize);
    }

    /**
     * Sets the value of a particular index.
     */
    public void set(int flatDimi, double value) {
        if (alternateStorage != null)
        {
        	// Block storage has no backing array to throw on a bad index, so the index is checked
        	// explicitly.
        	validateIndex(flatDimi);
        	
        	alternateStorage.put(flatDimi, value);
        }
        else
        {
            // On the flat path, bounds checking comes from the array itself.
            flatArray[flatDimi] = value;
        }
    }

    /**
     * This returns an element in this vector which corresponds to the dimensional values listed
     * in the array dimIndexesToGet. 
     */
    public double get(int[] dimIndexesToGet) {
        int flatDimi = normalize(dimIndexesToGet);
        return get(flatDimi);
    }

    /**
     * This increments an element in this vector which corresponds to the dimensional values listed
     * in the array dimIndexesToGet. 
     */
    public int add(int[] dimIndexesToIncrement, double addValue) {
        int flatDimi = normalize(dimIndexesToIncrement);
        double currentValue = get(flatDimi);
        currentValue += addValue;
        set(flatDimi, currentValue);
        return (flatDimi);
    }

    /**
     * This subtracts from an element in this vector which corresponds to the dimensional values listed
     * in the array dimIndexesToGet. 
     */
    public int subtract(int[] dimIndexesToIncrement, double Value) {
        int flatDimi = normalize(dimIndexesToIncrement);
        double currentValue = get(flatDimi);
        currentValue -= Value;
        set(flatDimi, currentValue);
        return (flatDimi);
    }

    /**
     * This multiplies an element in this vector which corresponds to the dimensional values listed
     * in the array dimIndexesToGet. 
     */
    public int multiply(int[] dimIndexesToIncrement, double addValue) {
        int flatDimi = normalize(dimIndexesToIncrement);
        double currentValue = get(flatDimi);
        currentValue *= addValue;
        set(flatDimi, currentValue);
        return (flatDimi);
    }

    /**
     * This divides an element in this vector which corresponds to the dimensional values listed
     * in the array dimIndexesToGet. Division by zero yields NaN.
     */
    public int divide(int[] dimIndexesToDidvide, double divider) {
        int flatDimi = normalize(dimIndexesToDidvide);
        double currentValue = get(flatDimi);
        // Division by zero stores plain NaN, not one of the marker NaNs.
        if (divider == 0.0) {
            currentValue = Double.NaN;
        } else {
            currentValue /= divider;
        }
        set(flatDimi, currentValue);
        return (flatDimi);
    }

    /**
     * This function gets the total number of cells in this vector.
     */
    public int numCells() {
        return size();
    }

    /**
     * Returns the size of this flat array (and this MDVector by extension).
     */
    public int size() {
        return size;
    }

    /**
     * Returns the value at a flat index; cells that were never set read as 0.0.
     */
    public double get(int flatDimi) {
        double returnVal = 0.0;
        if (alternateStorage != null)
        {
        	validateIndex(flatDimi);
        	returnVal = alternateStorage.get(flatDimi);
        }
        else
        {
        	returnVal = flatArray[flatDimi];
        }
        return returnVal;
    }

    /**
     * Returns the live internal array, or null when block storage is in use.
     */
    public double[] getFlatArray() {
        return flatArray;
    }

	/**
	 * Returns the values of this vector in a raw double array.
	 * Note: for large sparse vectors, this may consume a large amount of memory.
	 */
	public double[] toArray()
	{
		double[] array = null;

		if (alternateStorage != null)
		{
			array = alternateStorage.toArray();
		}
		else
		{
			// On the flat path the internal array itself is returned, so writing to the result
			// changes the vector.
			array = flatArray;
		}

		return array;
	}

	/* Diagnostics: dump out the vector to stdout. */
    public void print() {
        // Prints one line per cell, so the output is as long as size().
        int dimIndexes[] = new int[dimCardinalities.length];
        for (int i = 0; i < size(); i++) {
			denormalize(i, dimIndexes); // mapped array
			StringBuffer indexString = new StringBuffer("Element");
			for (int j = 0; j < dimIndexes.length; j++) {
				indexString.append("[" + dimIndexes[j] + "]");
			}
            System.out.println(indexString + "=" + get(i));
        }
    }

    /**
     * Maps a vector of coordinates (represented as an array) to the equivalent 
     * single dimensional array using the formulat (for matrixes):
     *      vectorPosition = dim1*Length2 + dim2
     */
    public int normalize(int[] dims) {
        int intIndex = 0;
        // A vector with no dimensions has no valid coordinates.
        if (dimCardinalities.length == 0) {
            throw new ArrayIndexOutOfBoundsException("MDVector initialized with no dimension info; cannot use");
        }
        for (int i = 0; i < dimCardinalities.length; i++) {
            if ((dims[i] < 0) || (dims[i] >= dimCardinalities[i])) {
                throw new ArrayIndexOutOfBoundsException("MDVector Dimension " + i + " request " + dims[i] + " out of range 0.." + (dimCardinalities[i] - 1));
            }
            // Row-major order: the last dimension varies fastest. Example: dims [2,3,4] and
            // coordinates [1,2,3] give 1*12+2*4+3=23.
            intIndex += (dims[i] * dimMultipliers[i]);
        }
        return (intIndex);
    }

    /**
     * Given an index into the flat vector, returns an array of coordinates 
     * that correspond to cell referenced by that index in the vector.
     */
    public void denormalize(int indexIn, int[] denormalizedDimIndexes) {
        for (int i = 0; i < dimCardinalities.length; i++) {
            // Inverse of normalize: 23 with multipliers [12,4,1] gives [1,2,3]. The index is not
            // range-checked.
            int dimIndex = indexIn / dimMultipliers[i];
            indexIn -= (dimIndex * dimMultipliers[i]);
            denormalizedDimIndexes[i] = dimIndex;
        }
    }

    /**
     * Return a mapped array of dimIndexes.
     */
    public int[] denormalize(int indexIn) {
        int[] dimIndexes = new int[dimCardinalities.length];
        denormalize(indexIn, dimIndexes);
        return (dimIndexes);
    }

    /**
     * Clear the whole vector; set all values to zero.
     */
	public void clear()
	{
		if (alternateStorage != null)
		{
			alternateStorage.clear();
		}
		else
		{
			// Block storage keeps its allocated blocks and zero-fills them; it does not free them.
			Arrays.fill(flatArray, 0);
		}
	}

    /** 
     * This add the values in the slave vector to this vector by adding the elements together
     * elementwise. Note that the sizes of both vectors must match.
     */
    public void add(MDVector slaveVector) {
        // Only the dimension counts and total size are compared, not each cardinality, so [2,6]
        // and [3,4] count as matching.
        if(!isStructureEqual(slaveVector)) {
            throw new IllegalArgumentException("Incoming MDVector not of same structure");
        }
        
        for(int i = 0; i < size(); i++) {
        	// Do not skip 0 values in this mode
            set(i, (get(i) + slaveVector.get(i)));
        }
    }

    /** 
     * Sets values in this vector to those in the slave vector.
     * Note that the sizes of both vectors must match.
     * Only non-zero values of the slave vector are set, because this mode
     * is used to form up a results vector.
     */
    public void set(MDVector slaveVector) {
        if (!isStructureEqual(slaveVector)) {
            throw new IllegalArgumentException("Incoming MDVector not of same structure");
        }
        
        for(int i = 0; i < size(); i++) {
            double val = slaveVector.get(i);
            // Zeros in the source never overwrite this vector, so set() merges values rather than
            // replacing them.
            if (val != 0.0)
            {
            	set(i, val);
            }
        }
    }

    /** 
     * This compares the dimension information in the vectors to make sure
     * the vectors are the same size/structure as this vector. 
     */
    public boolean isStructureEqual(MDVector candidate) {
        boolean result = (candidate!=null);
        if (result) result = ((getDimCardinalities().length == candidate.getDimCardinalities().length));
        if(result) result = ( getDimMultipliers().length == candidate.getDimMultipliers().length);
        if (result) result = (size() == candidate.size());
        return (result);
    }


    public VCubeID getVCubeID() {
        return vcubeID;
    }

    public int[] getDimCardinalities() {
        return dimCardinalities;
    }
    public int[] getDimMultipliers() {
        return dimMultipliers;
    }

    public void setDimCardinalities(int[] dimLengths) {
        // The caller's array is stored as given, not copied.
        this.dimCardinalities = dimLengths;
        // Check for an excessively large data set. We are currently limited
        // to 32 bit lengths.

        long testSize = 1;
        for (int i = 0; i < dimCardinalities.length; i++)
        {
            // The running product is kept in a long so the overflow check itself cannot wrap.
            testSize *= dimCardinalities[i];
            if (testSize > Integer.MAX_VALUE)
            {
                String dims = "Array";
                for (int j = 0; j < dimCardinalities.length; j++)
                    dims += "[" + dimCardinalities[j] + "]";
                throw new ArrayIndexOutOfBoundsException(
                     "Grid of size "
                         + dims
                         +
                     " has more cells than Integer.MAX_VALUE");
            }
        }

        int[] dimMultipliers = new int[dimCardinalities.length];
        for (int i = (dimCardinalities.length - 1); i >= 0; i--) {
            if (i == (dimCardinalities.length - 1)) {
                dimMultipliers[i] = 1;
            } else {
                // Each multiplier is the product of all cardinalities to its right. Example:
                // [2,3,4] gives [12,4,1].
                dimMultipliers[i] = dimCardinalities[i + 1] * dimMultipliers[i + 1];
            }
        }
        setDimMultipliers(dimMultipliers);
        // With no dimensions, size keeps its previous value, which is 0 for a new instance.
        if (dimCardinalities.length > 0)
        	size = dimCardinalities[0] * dimMultipliers[0];
    }
    public void setDimMultipliers(int[] dimMultipliers) {
        this.dimMultipliers = dimMultipliers;
    }

    /** 
     * Given a dimension index n, find all the indici along the given
     * dimension that have 'some non-zero' value, and return these in an array of numbers.
     */
    public int[] getNonZeroDimensionIndices(int dimIndex) {
        // A dimIndex equal to the length passes this check and then fails on array access.
        if ((dimIndex >= 0) && (dimIndex <= dimCardinalities.length)) {
            // found marks the indexes along this dimension that hold a non-zero value
            int foundCount = 0;
            boolean[] found = new boolean[dimCardinalities[dimIndex]];
            int sliceSize = dimCardinalities[dimIndex] * dimMultipliers[dimIndex];
            // Scanning stops early once every index along the dimension has been found non-zero.
            for (int i = 0; i < size() && (foundCount != found.length); i += sliceSize) {

                for (int foundIterate = 0; foundIterate < found.length; foundIterate++) {

                    if (!(found[foundIterate])) {
                        int sliceOffset = (foundIterate * dimMultipliers[dimIndex]);
                        for (int j = 0; j < dimMultipliers[dimIndex]; j++) {
                            // Take everything -- the server can do zero suppression
                            if (get(i + sliceOffset + j ) != 0.0) {
                                found[foundIterate] = true;
                                foundCount++;
                                // Setting j past the loop limit ends the inner loop in place of a
                                // break.
                                j = dimMultipliers[dimIndex]; // break out of loop and move to
                                                // the next "position
                            }
                        }
                    }
                }
            }
            int[] returnResult = new int[foundCount];
            // Pack the indexes that have non-zero values, in ascending order.
            int foundFillPointer = 0;
            for (int i = 0; i < found.length; i++) {
                if (found[i]) {
                    returnResult[foundFillPointer++] = i;
                }
            }
            return returnResult;
        } else {
            throw new ArrayIndexOutOfBoundsException("MDVector Dimension " + dimIndex + " out of range 0.." + dimCardinalities.length);
        }
    }

	public static final boolean isNaNDueToSecurity(double d)
	{
		return (Double.doubleToRawLongBits(d) == SECURITY_NAN_RAW);
	}

	public static final boolean isNaNDueToInvalidMember(double d)
	{
		return (Double.doubleToRawLongBits(d) == INVALID_MEMBER_NAN_RAW);
	}

	public static final boolean isNaNDueToMissingExchangeRate(double d)
	{
		return (Double.doubleToRawLongBits(d) == MISSING_EXCHANGE_RATE_NAN_RAW);
	}
	
	public static final boolean isNaNDueToInvalidFrequency(double d)
	{
		return (Double.doubleToRawLongBits(d) == INVALID_FREQUENCY_NAN_RAW);
	}
	
	public static final boolean isNaNDueToFormulaError(double d)
	{
		return (Double.doubleToRawLongBits(d) == FORMULA_ERROR_NAN_RAW);
	}
	
	public static final boolean isNaNDueToFormulaCellLimitError(double d)
	{
		return (Double.doubleToRawLongBits(d) == FORMULA_CELL_LIMIT_ERROR_NAN_RAW);
	}

    public static final boolean isNaNDueToMissingPRate(double d)
    {
        return (Double.doubleToRawLongBits(d) == MISSING_PRATE_NAN_RAW);
    }
    
	public static final boolean isNaNDueToSourceAccountError(double d)
	{
		return (Double.doubleToRawLongBits(d) == SOURCE_ACCOUNT_ERROR_NAN_RAW);
	}
	/**
	 * Provide a brief debugging/logging human-readable description of this matrix.
	 * Note: to do this, the matrix is dumped using toArray(), so memory may be a factor.
	 */
    public String toString() {
        StringBuffer text = new StringBuffer();
        text.append("Cardinalities: " + Utils.toString(getDimCardinalities())).append("\n");
        // Large vectors are not expanded into a dense array for printing.
        if (size() > 250)
        	text.append("Flat Array: length= " + size() + " is too large to print");
        else
        	text.append("FlatArray: " + formatArray(toArray())).append("\n");
        return text.toString();
    }

    // Formats the values as a comma-separated list
	private String formatArray(double[] array)
	{
		StringBuffer vals = new StringBuffer();
		for (int i = 0 ; i < array.length ; i++)
		{
			if (i > 0)
				vals.append(",");
			if (Double.isNaN(array[i]))
				vals.append(nanToString(array[i]));
			else
				vals.append(array[i]);
		}
		
		return vals.toString();
	}
	
	// Allocates a flat array, or block storage for vectors over the configured threshold.
	private void allocateStorage()
	{
		int len = size();
		// Up to the configured size a dense array is used; above it, blocks are allocated only on
		// demand.
		if (len <= ODCSConfig.ODCS_MAX_VECTOR_SIZE)
		{
			try
			{
				flatArray = new double[size()];
			}
			catch (OutOfMemoryError oome)
			{
				// Provide some additional useful information before rethrowing.
				System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + len + "] in allocateStorage()");
				throw oome;
			}
		}
		else
		{
			// BlockStorage reads size() in its constructor, so size must already be set at this
			// point.
			alternateStorage = new BlockStorage();
		}
	}

	// Helper to validate some offset into a matrix
	private void validateIndex(int index)
	{
		// The upper bound is exclusive; the message shows size as the upper limit.
		if (index < 0 || index >= size)
		{
			throw new ArrayIndexOutOfBoundsException("MDVector index " + index + " out of range 0.." + size);
		}
	}

	/*
	 * Returns the number of cells in the vector that currently have 
	 * values that are considered "non-zero".
	 * 
	 * Note: this value will not change as the vector is updated, a new count
	 * must also be retrieved!
	 */
	public int getNonZeroCount()
	{
		int nzCount = 0;
		
		if (alternateStorage != null)
		{
			nzCount = alternateStorage.getNonZeroCount();
		}
		else
		{
			for (int i = 0 ; i < flatArray.length ; i++)
			{
				if (flatArray[i] != 0.0)
					 nzCount++;
			}
		}
		
		return nzCount;
	}

	/*
	 * Returns number of bytes consumed by this vector. 
	 */
	public long getMemoryUsage()
	{
		long memSize = 0;
		
		if (alternateStorage != null)
		{
			memSize = alternateStorage.getMemoryUsage();
		}
		else
		{
			// flatArray.length is an int, so the multiply is done in int and can overflow for very
			// large arrays before widening to long.
			memSize = (flatArray.length * 8); // ASSUMING 64 bit doubles
		}
		
		// Add in intrinsics
		memSize += (4 + // int size
			(dimCardinalities.length * 4) + // int[] dimCards
			(dimMultipliers.length * 4) + // int[] dimMults
			4 ); // head ref. I assume that arrays have a constant fixed overhead.
			
		return memSize;
	}

	/*
	 * Convert a special NaN into a human-readable string.
	 */
	public static String nanToString(double val)
	{
		// Unmarked NaNs and infinities fall through to Double.toString.
		if (MDVector.isNaNDueToFormulaError(val))
			return "Form_NaN";
		else if (MDVector.isNaNDueToInvalidFrequency(val))
			return "Freq_NaN";
		else if (MDVector.isNaNDueToInvalidMember(val))
			return "Mem_NaN";
		else if (MDVector.isNaNDueToMissingExchangeRate(val))
			return "Xrate_NaN";
		else if (MDVector.isNaNDueToMissingPRate(val))
			return "Prate_NaN";
		else if (MDVector.isNaNDueToSecurity(val))
			return "Sec_NaN";
		else if (MDVector.isNaNDueToSourceAccountError(val))
			return "Source_NaN";
        else if (MDVector.isNaNDueToFormulaCellLimitError(val))
            return "Form_CellLimit_NaN";
		else
			return Double.toString(val);
	}
	
	// - - - - - - - - - - - -
	
	/**
	 * An interface for classes that use an alternate storage mechanism.
	 */
	private interface AlternateStorage
	{
		/**
		 * Implementations must return 0.0 for cells that were never put.
		 */
		public double get(int flatDimi);
		public void put(int flatDimi, double val);

    	public double[] toArray();
    	public void copy(MDVector toVector);
    	public int getNonZeroCount();
    	public long getMemoryUsage();

    	public void clear();		// Set all values to 0.0
    }

	/**
	 * Implements storage for unusually large matrices using "blocking", where
	 * storage cells are only put in play as needed.
	 */
	private class BlockStorage implements AlternateStorage
	{
		// Block size
	    private int BLOCKING_FACTOR = ODCSConfig.ODCS_VECTOR_BLOCK_SIZE;
	    int blockCount = 0; // # blocks actively used 
	    double[][] blocks;	// the blocks
	    
	    // Create a blocked vector.
	    public BlockStorage()
	    {
			// Rounds up. Example: 10 cells with a block size of 4 gives 3 blocks, the last only
			// half used.
			int numBlocks = (size() + BLOCKING_FACTOR - 1) / BLOCKING_FACTOR;
			try
			{
				blocks = new double[numBlocks][];
			}
			catch (OutOfMemoryError oome)
			{
				// Provide some additional useful information before rethrowing.
				System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + numBlocks + "][] for block storage. Original vector size=" + size() + ", blocking factor=" + BLOCKING_FACTOR);
				throw oome;
			}
	    }
	    
	    public double get(int flatDimi)
	    {
	    	// Allow for get() before a put(). Remember that we initialize to zero..
	    	double val = 0.0;
	    	
	    	// blockCount only grows and is used only as a shortcut for a vector that has never
	    	// been written.
	    	if (blockCount > 0)
	    	{
				// Divide to find the block, and modulo to find the offset within the block				
				int block = flatDimi / BLOCKING_FACTOR;
				// Example: index 10 with a block size of 4 is block 2, offset 2.
				int offset = flatDimi - (block * BLOCKING_FACTOR);
				double[] blockData = blocks[block];
				if (blockData != null)
				{
					val = blocks[block][offset];
				}
	    	}
	    	
	    	return val;
	    }
	    
	    public void put(int flatDimi, double val)
	    {
			// Divide to find the block, and modulo to find the offset within the block
			int block = flatDimi / BLOCKING_FACTOR;
			int offset = flatDimi - (block * BLOCKING_FACTOR);
			
			// If this is a new block, allocate the storage
			if (blocks[block] == null && val != 0.0)
			{
				try
				{
					blocks[block] = new double[BLOCKING_FACTOR];
				}
				catch (OutOfMemoryError oome)
				{
					// Provide some additional useful information before rethrowing.
					System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + BLOCKING_FACTOR + "] for blocked storage. Original vector size=" + size() + ", block count=" + blockCount);
					throw oome;
				}
				blockCount++;
			}
			
			// Now store it
			if (blocks[block] != null)
			{
				blocks[block][offset] = val;
			}
	    }
	    
	    /*
	     * Creates a dense array representation of the whole vector.
	     * Note: This may consume a large amount of memory!
	     */
	    public double[] toArray()
	    {
	    	double[] array;
	    	
			try
			{
				array = new double[size()];
			}
			catch (OutOfMemoryError oome)
			{
				// Provide some additional useful information before rethrowing.
				System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + size() + "] in toArray()");
				throw oome;
			}
	    	
	    	// Walk the blocks and copy the data out
	    	for (int b = 0 ; b < blocks.length ; b++)
	    	{
	    		if (blocks[b] != null)
	    		{
	    			int startOffset = b * BLOCKING_FACTOR;
	    			for (int o = 0 ; o < blocks[b].length ; o++)
	    			{
	    				int dimi = startOffset + o;
	    				// The last block can run past size(), so its trailing cells are skipped.
	    				if (dimi < array.length)
		    				array[dimi] = blocks[b][o];
	    			}
	    		}
	    	}
	    	
	    	return array;
	    }

	    /*
	     * Copies non-zero elements to another MDVector.
	     */
	    public void copy(MDVector toVector)
	    {
	    	// Walk only the allocated blocks
	    	for (int b = 0 ; b < blocks.length ; b++)
	    	{
	    		if (blocks[b] != null)
	    		{
	    			int startOffset = b * BLOCKING_FACTOR;
	    			for (int o = 0 ; o < blocks[b].length ; o++)
	    			{
	    				if (blocks[b][o] != 0.0)
	    				{
			    			toVector.set(startOffset+o, blocks[b][o]);// Works with 0'ed memory
	    				}
	    			}
	    		}
	    	}
	    }
	    
	    /*
	     * Gets count of non-zero elements. This is not a high-performing implementation.
	     */
	    public int getNonZeroCount()
	    {
	    	int count = 0;
	    	
	    	// Walk the entire set of blocks
	    	for (int b = 0 ; b < blocks.length ; b++)
	    	{
	    		if (blocks[b] != null)
	    		{
	    			for (int o = 0 ; o < blocks[b].length ; o++)
	    			{
	    				if (blocks[b][o] != 0.0)
	    				{
	    					count++;
	    				}
	    			}
	    		}
	    	}
	    	
	    	return count;
	    }
	    
	    /*
	     * Returns the memory used to hold this vector (NOT the bytes needed to externalize it)
	     */
	    public long getMemoryUsage()
	    {
	    	// 32 bits per head pointer...
	    	long memSize = (blocks.length * 4);
	    	// ...plus the blocks that have been allocated. ASSUMING that each array has 
	    	// no fixed overhead and that each double consumes 64 bits.
	    	
	    	for (int i = 0; i < blocks.length ; i++)
	    	{
	    		if (blocks[i] != null)
	    			memSize += (blocks[i].length * 8);
	    	}
	    	
	    	return memSize;
	    }

	    public void clear()
	    {
			// Walk the entire set of blocks
			for (int b = 0; b < blocks.length; b++)
			{
				if (blocks[b] != null)
				{
					Arrays.fill(blocks[b], 0);
				}
			}
	    }
	}
	
	//------------------------------------------------------------------
	// Query statistical methods
	//------------------------------------------------------------------
	public List getStatValues()
	{
		// The list is created on first access, since deserialization or setStatValues may leave it
		// null.
		if (statValues == null)
			statValues = new ArrayList();
		return statValues;
	}
	
	public QueryStatValues getStatValues(int index)
	{
		// Casts without checking; a list element of another type causes a ClassCastException.
		return (QueryStatValues) getStatValues().get(index);
	}
	
	public void setStatValues(List stats)
	{
		this.statValues = stats;
	}
	
	public void addStatValues(QueryStatValues sv)
	{
		getStatValues().add(sv);
	}
}
