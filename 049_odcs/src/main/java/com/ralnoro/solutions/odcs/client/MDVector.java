package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.soap.FormulaDetails;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**************************************************************
Class         MDVector
Description

When created, an MDVector allocates storage for the structure,
but does not store any values.

**************************************************************/
public final class MDVector extends AbstractMDVector 
{
	private static final long serialVersionUID = 1L;
    private static final Logger logger = LogManager.getLogger(MDVector.class);

	/** For arrays up to ODCS_MAX_VECTOR_SIZE */
	private transient double [] flatArray;

	/** AlternateStorage is used when allocation size requires using a non-contiguous memory allocation per vector */
	private transient AlternateStorage alternateStorage;

	private List<QueryStatValues> statValues;
	private Collection missingXrates;
	private long totalQueryTime;
	private String cellTypes;
	private FormulaDetails formulaDetails;


	// constants defining how the vector data is serialized
	private static final int SERIALIZE_ARRAY = 0;
	private static final int SERIALIZE_WITH_INDEX = 1;

		private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.defaultWriteObject();

	    int serialized_format = SERIALIZE_ARRAY;

	    // If there will be less bytes needed to write out, then
	    // optimize by writing only non-zero entries (4-byte index + 8-byte value each).
	    if ((long) getNonZeroCount() * 12 < 8L * size)
	    {
	    	serialized_format = SERIALIZE_WITH_INDEX;
	    }

		out.writeInt( serialized_format);
	
		if (serialized_format == SERIALIZE_WITH_INDEX)
		{		
			// The count must match the pairs written below, which skip exactly the elements equal
			// to zero.
			out.writeInt(getNonZeroCount());
			for (int i=0; i < size; i++)
			{
				double aVal = get(i);
				if ( aVal != 0)
				{
			        out.writeInt(i);  			    // write flatIndex
			        DoubleUtils.writeDouble(out, get(i));  	// write the double
				}
			}
		} 
		else
		{
			out.writeInt(size);
			for (int i=0; i < size; i++)
			{
				DoubleUtils.writeDouble(out, this.get(i));
			}
		}
	}

	/**
	 * Read state for this object from a stream.<p>
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	
	    in.defaultReadObject();

	    int serialized_format = in.readInt();

	    // Recomputes multipliers and size from the deserialized cardinalities, which
	    // allocateStorage needs to choose the storage.
	    setDimCardinalities(dimCardinalities);

	    allocateStorage();
	    
	    if (serialized_format == SERIALIZE_WITH_INDEX)
	    {    
	    	// get the count first, then read each index/value pair
	    	int size = in.readInt();
	   
	    	for (int i=0; i < size; i++)
	    	{
	        	int flatIndex = in.readInt();
	        	double d = DoubleUtils.readDouble(in);
			    // Indexed pairs go through set(), which bounds-checks only when block storage is
			    // in use.
			    this.set(flatIndex, d);
	    	}	       		    	
	    } 
	    else
	    {	    
			int size = in.readInt();
	   
			// Only the array format checks the count against size; a mismatch aborts the read.
			if (size != this.size)
			{
				throw new IOException("Expected MDVector size does not match size of serialized data");
			}
			
			for (int i=0; i < size; i++)
			{
				double d = DoubleUtils.readDouble(in);
				// Zero values are skipped since new storage starts zeroed.
				if (d != 0) 
				{
					this.set(i, d);
				}
			}
	    }
	 }
    public MDVector() {
	}
	/** 
	 * Constructs a new MDVector with the specified cardinalies and storage
	 */
	public MDVector(int [] dimSizes) {
		init(dimSizes);
	}
	
	private void init(int [] dimSizes) {
		super.setDimCardinalities(dimSizes);
		allocateStorage();
	}
	
	public MDVector(Selector[] axes) {
		this(Selector.getMemberSizes(axes));
	}
	
	public MDVector(MDVector [] interleaveList, int mergeDimIdx, int [][] mergeOrder, boolean parallelSubs) 
	{
		// The default order takes chunk 0 of each input in list order.
		mergeOrder = (mergeOrder == null) ? defaultMergeOrder(interleaveList.length) : mergeOrder;
		// In parallel mode all inputs are assumed to share the first input's shape and are summed
		// element by element.
		if (parallelSubs) {
			init(interleaveList[0].getDimCardinalities()); 
			for (int i=0; i < interleaveList.length; i++) {
				add(interleaveList[i]);
			}
		}
		else {
			int [] cards = interleaveList[0].getDimCardinalities();
			// figure out new dimCardinalities, sum members along merge axis
			int [] dimSizes = new int[cards.length];
			// chunkSize is the product of cardinalities after the merge axis; numChunks is the
			// product of those before it.
			int chunkSize=1,
			    numChunks=1;
			for (int i=0; i < cards.length; i++) {
				if (i == mergeDimIdx) {
					int mergeCardinal = cards[i];
					for (int j=1; j < interleaveList.length; j++) {
						mergeCardinal += interleaveList[j].getDimCardinalities()[i];
					}
					dimSizes[i] = mergeCardinal;
				}
				else if (i > mergeDimIdx) {
					dimSizes[i] = cards[i];
					chunkSize *= cards[i];
				}
				else {
					dimSizes[i] = cards[i];
					numChunks *= cards[i];
				}
			}
			init(dimSizes);
			// order specifies the order of axes to merge along the merged axis
			int chunkStride = size/numChunks;
			for (int i=0; i < mergeOrder.length; i++) {
				for (int j=0; j < numChunks; j++) {
					// Row i of mergeOrder picks source vector mergeOrder[i][0] and its offset
					// mergeOrder[i][1], in units of chunkSize, within that source.
					for (int k=0; k < chunkSize; k++) {
						set(i * chunkSize + j * chunkStride + k, interleaveList[mergeOrder[i][0]].get(mergeOrder[i][1] * chunkSize + j * interleaveList[mergeOrder[i][0]].getDimCardinalities()[mergeDimIdx] * chunkSize + k));
					}
				}
			}
			for (int i=0; i < interleaveList.length; i++) {
				if (interleaveList[i].missingXrates != null) {
					addMissingXRates(interleaveList[i].missingXrates);
				}
			}
		}
	}
	
	private int [][] defaultMergeOrder(int size) {
		int [][] order = new int[size][];
		for (int i=0; i < order.length; i++) {
			order[i] = new int[] { i, 0 };
		}
		return order;
	}
	
	public MDVector createCopy() 
	{
		MDVector to = new MDVector(getDimCardinalities());
		copy(to);
		return to;
	}
	public void copy(MDVector to) 
	{
		// Block storage copies itself into the target, so the target's array is not set here.
		if (this.alternateStorage != null) {
			this.alternateStorage.copy(to);
		}
		else {
			try {
				double [] newArray = new double[size()];
				System.arraycopy(this.flatArray, 0, newArray, 0, size());
				// Replaces the target's array with a new copy, so later changes to either vector
				// do not affect the other.
				to.flatArray = newArray;			
			}
			catch(OutOfMemoryError oom) {
				System.err.println("MDVector causes OutOfMemoryError attempting to allocate double["+ size()+ "] in copy()");
				throw oom;
			}
		}
	}

	/** Set all cells along a dimension to a scalar value */
	public int set(int axis, int index, double value) {
		if (axis < 0 || axis >= dimCardinalities.length)
			throw new IllegalArgumentException("Invalid axis");
		if (index < 0 || index >= dimCardinalities[axis])
			throw new IllegalArgumentException("Invalid index");

		// For example, with cardinalities [3,4] and multipliers [4,1], axis 0 at index 2 writes
		// flat indices 8 to 11, and the method returns 4.
		int increment = dimCardinalities[axis] * dimMultipliers[axis],
			relIndex = index * dimMultipliers[axis],
			count = 0;
		for (int baseIndex=0; baseIndex < size(); baseIndex += increment) {
			for (int m=0; m < dimMultipliers[axis]; m++) {
				set(baseIndex + relIndex + m, value);
				count++;
			}
		}
		return count;
	}

	/**
	 * Set a value in this MDVector.
	 * 
	 * @param index zero-based flat index into the vector.
	 * @param value The value to store.
	 */
	public void set(int index, double value) {
		// Only block storage bounds-checks here; the array path relies on the array's own bounds
		// check.
		if (alternateStorage != null) {
			validateIndex(index);
			alternateStorage.put(index, value);
		}
		else {
			flatArray[index] = value;
		}
	}

	/**
	 * Gets a value in this MDVector.
	 * 
	 * @param index zero-based flat index into the vector.
	 * @return The value stored at the specified index.
	 */
	public double get(int index) {
		double value = 0.0d;
		if (alternateStorage != null) {
			validateIndex(index);
			value = alternateStorage.get(index);
		}
		else {
			value = flatArray[index];
		}
		return value;
	}

	/** 
	 * Fills this vector with a specified value
	 */
	public void fill(double val) 
	{
		if (alternateStorage != null) {
			// Block storage is written element by element over the whole size.
			for (int i = 0; i < size; i++) {
				this.alternateStorage.put(i, val);
			}
		}
		else {
			Arrays.fill(flatArray, val);
		}
	}

	/**
	 * Gets a double[] representation of the data in this MDVector. Depending on the storage implementation being used, 
	 * this may be the direct reference to the underlying array instead of a copy, so take care when modifying.
	 * @return Data as a double [] with a length equal to this MDVector size.
	 */
	public double[] toArray() {
		double[] da = null;
		if (alternateStorage != null) {
			da = alternateStorage.toArray();
		}
		else {
			// This is the live array on the contiguous path; callers that change it change this
			// vector.
			da = flatArray;
		}
		return da;
	}

	/** Prints values in a vector. */
	public void print() {
		int [] ix = new int[dimCardinalities.length];
		for (int i=0; i < size(); i++) {
			denormalize(i, ix);
			StringBuffer sb = new StringBuffer("Element");
			for (int j=0; j < ix.length; j++) {
				sb.append("["+ ix[j]+ "]");
			}
			System.out.println(sb+ "="+ get(i));
		}
	}

	/**
	 * Sets all values of this vector to zero.
	 */
	public void clear() {
		if (alternateStorage != null) {
			alternateStorage.clear();
		}
		else {
			Arrays.fill(flatArray, 0d);
		}
	}

	/** 
	 * Adds data from a conformal MDVector
	 */
	public void add(MDVector v) {
		// Only the dimension count and total size are compared, not each cardinality, so
		// differently shaped vectors of equal size pass.
		if (!isStructureEqual(v))
			throw new IllegalArgumentException("Incoming MDVector not of same structure");
		for (int i=0; i < size(); i++) {
			set(i, get(i) + v.get(i));
		}
	}

	/** 
	 * Sets data from a conformal MDVector onto the existing one.
	 */
	public void set(MDVector v) {
		if (!isStructureEqual(v))
			throw new IllegalArgumentException("Incoming MDVector not of same structure");
		for (int i=0; i < size(); i++) {
			double d = v.get(i);
			// Zeroes in v leave this vector's existing value in place rather than clearing it.
			if (d != 0) {
				set(i, d);
			}
		}
	}

    /**
     * Determines if the structure of another vector is the same.
     * @param v The MDVector to compare structure with.
     * @return true if structure of the other vector is the same as this vector.
     */
	private boolean isStructureEqual(MDVector v) {
		if (v == null)
			return false;
		boolean rc = this.getDimCardinalities().length == v.getDimCardinalities().length;
		if (!rc)
			return false;
		rc = this.getDimMultipliers().length == v.getDimMultipliers().length;
		if (!rc)
			return false;
		return this.size() == v.size();
	}

	/** Returns indices (positions within the dimension) of a dimension within the vector
	 * that have at least one non-zero value.
	 */
	public int[] getNonZeroDimensionIndices(int dimIndex) {
		if (dimIndex < 0 || dimIndex >= dimCardinalities.length)
			throw new ArrayIndexOutOfBoundsException("MDVector Dimension "+ dimIndex+ " out of range 0.."+ (dimCardinalities.length-1));
		int count = 0;
		boolean [] nonZero = new boolean[dimCardinalities[dimIndex]];
		int increment = dimCardinalities[dimIndex] * dimMultipliers[dimIndex];
		// Stops scanning early once every position on the axis has been found non-zero.
		for (int baseIndex=0; baseIndex < size() && count != nonZero.length; baseIndex += increment) {
			for (int c=0; c < nonZero.length; c++) {
				if (nonZero[c]) {
					continue;
				}
				int adjust = c * dimMultipliers[dimIndex];
				for (int m=0; m < dimMultipliers[dimIndex]; m++) {
					if (get(baseIndex + adjust + m) != 0) {
						nonZero[c] = true;
						count++;
						break;
					}
				}
			}
		}
		int[] indices = new int[count];
		for (int i=0, j=0; i < nonZero.length; i++) {
			if (nonZero[i]) {
				indices[j++] = i;
			}
		}
		return indices;
	}

	/** 
	 * Return a string description of this object.
	 * Note: the printed values are limited by ODCSConfig.ODCS_VECTOR_DEBUG_LOG_SIZE.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Cardinalities: ").append(Utils.toString(getDimCardinalities())).append("\n");
		sb.append("FlatArray: ");
		DoubleUtils.toString(toArray(), ODCSConfig.ODCS_VECTOR_DEBUG_LOG_SIZE, sb);
		return sb.toString();
	}

	/** Allocates a contiguous array when the size is within ODCS_MAX_VECTOR_SIZE,
	 *  otherwise uses block storage.
	 */
	private void allocateStorage() {
		int s = size();
		// Vectors up to the configured limit use one contiguous array; larger ones use block
		// storage.
		if (s <= ODCSConfig.ODCS_MAX_VECTOR_SIZE) {
			try {
				flatArray = new double[size()];
			} catch (OutOfMemoryError oom) {
				System.err.println("MDVector causes OutOfMemoryError attempting to allocate double["+ s+ "] in allocateStorage()");
				throw oom;
			}
			if (logger.isDebugEnabled()) {
				logger.debug("Allocated MDVector of size "+ s+ " using contiguous storage.");
			}
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug("Allocated MDVector of size "+ s+ " using block storage.");
			}
			alternateStorage = new BlockStorage(this);
		}
	}

	/**
	 * Checks that the specified index lies within this MDVector.
	 * @param index Index to check.
	 */
	private void validateIndex(int index) 
	{
		if (index < 0 || index >= size)
			throw new ArrayIndexOutOfBoundsException("MDVector index "+ index+ " out of range 0.."+ size);
	}

	/**
	 * Returns the number of non-zero values in this MDVector, which can be useful when 
	 * comparing different storage implementations.
	 *
	 * @return The number of values that are not 0d.
	 */
	public int getNonZeroCount() 
	{
		int n = 0;
		if (alternateStorage != null) {
			n = alternateStorage.getNonZeroCount();
		}
		else {
			for (int i=0; i < flatArray.length; i++) {
				if (flatArray[i] != 0d) {
					n++;
				}
			}
		}
		return n;
	}

	/**
	 * Return an estimate of the amount of memory occupied by this object. <p>
	 * As this measure can only really be used to compare relative memory usage between different implementations, 
	 * no account is taken of JVM-specific parameters such as object header sizes. 
	 * @return Memory usage estimate, in bytes.
	 */
	public long getMemoryUsage() 
	{		
		long n = 0;
		if (alternateStorage != null) 
		{
			n = alternateStorage.getMemoryUsage(); 
		}
		else 
		{
			n = flatArray.length * 8; // 8 bytes for a double
		}
		
		// plus memory for a single int
		n += 4;
		
		// plus memory for non primitive dimCardinalities[], int = 4 bytes
		n += 4 * (dimCardinalities.length);
		
		// plus memory for non primitive dimMultipliers[], int = 4 bytes
		n += 4 * (dimMultipliers.length);
		
		// plus memory for single int wrapping size
		n += 4;

		return n;
	}

	public List<QueryStatValues> getStatValues() 
	{
		if (statValues == null) 
		{
			statValues = new ArrayList<QueryStatValues>();
		}
		return statValues;
	}

	public QueryStatValues getStatValues(int index) 
	{
		return getStatValues().get(index);
	}

	public void setStatValues(List<QueryStatValues> statValues) 
	{
		this.statValues = statValues;
	}
	
	public void addStatValues(QueryStatValues singleValuesSet) 
	{
		this.getStatValues().add( singleValuesSet);
	}

	/**
	 * Formats the Matrix for readable output
	 * @return the formatted values
	 */

	public String formatForPrinting() 
	{
		// This is a very simplistic implementation for debugging.  
		return formatForPrinting(ODCSConfig.ODCS_VECTOR_DEBUG_LOG_SIZE);
	}
	
	/** Same functionality as method with no arguments, but print to the desired size, rather than hardcoded value. */
	public String formatForPrinting(int maxSize) 
	{
		// This is a very simplistic implementation for debugging, 
		// limited to at most 4 non-unit dimensions.
		StringBuffer sb = new StringBuffer(this.size() * 15);
		
		// Sizes above maxSize print only a summary, so huge vectors are never formatted cell by
		// cell.
		if (this.size() > maxSize) 
		{
			sb.append("Cardinalities: ").append(Utils.toString(getDimCardinalities())).append("\n");
			sb.append("cube has "+ this.size+ " elements, exceeding max printable size of  "+ maxSize);
		} 
		else 
		{
			// Eliminate any Dimensions with axisCardinality == 1
			// to make the printing easier.
			ArrayList<Integer> l = new ArrayList<Integer>();
			for (int i=0; i < dimCardinalities.length; i++)
			{
				if (dimCardinalities[i] > 1)
				{
					l.add(new Integer(dimCardinalities[i]));
				}
			}
			int [] nonUnitCards = Utils.toIntArray(l);
			
			// format() handles at most four non-unit dimensions; anything above that returns this
			// message instead.
			if (nonUnitCards.length > 4) 
			{
				return("not yet able to print with more than 4 non-unit dims");
			} 
			else 
			{
				sb.append("Cardinalities: ").append(Utils.toString(getDimCardinalities())).append("\n");
				double[] array = toArray();
				if (array.length == 0) 
				{
					 sb.append("  Empty array");
				} 
				else if (array.length == 1) 
				{
					sb.append("  ").append(DoubleUtils.toString(array[0]));
				} 
				else 
				{						
					// pos is a one-element array so every level of the recursion advances the same
					// read position.
					this.format(0, new int[] { 0 }, nonUnitCards, array, sb);
				}
			}
		}
		return sb.toString();
	}
	
	private static void format(int currentCard, int[] pos, int[] nonUnitCards, double[] vals, StringBuffer sb) 
	{
		// The innermost dimension prints one row; each enclosing level adds a blank line after its
		// block.
		if (currentCard == nonUnitCards.length - 1) 
		{
			for (int i = 0; i < nonUnitCards[currentCard]; i++) 
			{
				sb.append("  ").append(DoubleUtils.toString(vals[pos[0]++])).append("  ");
			}
			sb.append("\n");
		} 
		else 
		{
			for (int i = 0; i < nonUnitCards[currentCard]; i++) 
			{
				format(currentCard + 1, pos, nonUnitCards, vals, sb);
			}
			
			sb.append("\n");
		}
	}


	/** Adds a MissingXRates' set */
	public void addMissingXRates(Collection singleXrateSet) 
	{
		if (this.missingXrates == null) 
		{
			// Keeps the caller's collection itself, so later adds grow that same collection.
			this.missingXrates = singleXrateSet;
		} 
		else 
		{
			this.missingXrates.addAll(singleXrateSet);
		}
	}

	public Collection getMissingXRates() 
	{
		return(missingXrates);
	}

	/** Returns the total query time. */
	public long getTotalQueryTime() 
	{
		return totalQueryTime;
	}

	public void setTotalQueryTime(long totalQueryTime) 
	{
		this.totalQueryTime = totalQueryTime;
	}

	public String getCellTypes() 
	{
		return cellTypes;
	}

	/** Returns a cell type single character for a given index (0..size). */
	public char getCellType(int index) 
	{
		// Throws if cellTypes was never set or index is past its length.
		return cellTypes.charAt(index);
	}

	/** Returns a cell type single character for a given crossing (x,y,z).
	  * The number of dimensions of the crossing must match the number of dims of the vector. */
	public char getCellType(int [] crossing) 
	{
		int index = normalize(crossing);
		return getCellType(index);
	}
	/**
	  * @param cellTypes A string, one character for each value in the vector representing the cell type. */
	public void setCellTypes(String cellTypes) 
	{
		this.cellTypes = cellTypes;
	}

	public FormulaDetails getFormulaDetails() 
	{
		return this.formulaDetails;
	}
	public void setFormulaDetails(FormulaDetails formulaDetails) 
	{
		this.formulaDetails = formulaDetails;
	}
}
