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

import org.apache.log4j.Logger;

/**
 * An MDVector is a multi-dimensional vector used for storing the actual data cube values.
 * This uses a target of a flat array of double, or block storage for large vectors.
 */
public final class MDVector extends AbstractMDVector {
    private static final Logger logger = Logger.getLogger(MDVector.class);

    private static final int SERIALIZE_ARRAY = 0;
    private static final int SERIALIZE_WITH_INDEX = 1;

    /**
     * Customize serialization for efficiency.  The number of bytes needed to serialize the
     * data is compared for the two different methods.  We write a small integer to tell
     * the reading side how to read the data to deserialize it.  Then the actual data
     * is written.
     * @param stream Stream to write the MDVector to.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        // Cost estimate in bytes: the indexed form writes an int index (4) plus a double (8) per
        // non-zero cell, while the array form writes 8 per cell. For 1000 cells with 50 non-zeros,
        // 600 < 8000, so the indexed form is chosen.
        long arraySize = (long) getNonZeroCount() * 12;
        long mapSize   = (long) size * 8;

        // Ties go to the plain array form. The choice is written before the data because
        // readObject branches on it first.
        int rep = arraySize < mapSize ? SERIALIZE_WITH_INDEX : SERIALIZE_ARRAY;
        stream.writeInt(rep);

        if (rep == SERIALIZE_WITH_INDEX) {
            // The count written here must equal the number of pairs the loop below emits, since
            // the reader loops exactly that many times.
            stream.writeInt(getNonZeroCount());
            for (int i = 0; i < size; i++) {
                double value = get(i);
                // Only non-zero cells are written; the reader starts from freshly zeroed storage,
                // so omitted cells come back as zero.
                if (value != 0) {
                    stream.writeInt(i);
                    DoubleUtils.writeDouble(stream, get(i));
                }
            }
        } else {
            // The size is written so the reader can reject data whose cell count disagrees with
            // the deserialized cardinalities.
            stream.writeInt(size);
            for (int i = 0; i < size; i++) {
                DoubleUtils.writeDouble(stream, get(i));
            }
        }
    }

    private void readObject(ObjectInputStream stream) throws java.io.IOException, java.lang.ClassNotFoundException {
        stream.defaultReadObject();
        // Must be read right after the default fields so the stream position matches what
        // writeObject produced.
        int rep = stream.readInt();

        // mults must be recalc'ed after deserialization
        setDimCardinalities(dimCardinalities);
        // The storage fields are transient, so they must be rebuilt before any set call below;
        // otherwise set would hit a null flatArray.
        allocateStorage();

        if (rep == SERIALIZE_WITH_INDEX) {
            int count = stream.readInt();
            for (int i= 0; i < count; i++) {
                int index = stream.readInt();
                double d =  DoubleUtils.readDouble(stream);
                set(index, d);
            }
        } else {
            int expectedSize = stream.readInt();
            if (expectedSize != size) throw
                    new java.io.IOException("Expected MDVector size does not match size of serialized data");

            for (int i = 0; i < size; i++) {
                double d =  DoubleUtils.readDouble(stream);
                // Zeros are skipped because storage is already zero, and with block storage this
                // avoids allocating blocks for all-zero ranges.
                if (d != 0d) set(i, d);
            }
        }
    }

    private transient double[] flatArray;
    private transient AlternateStorage alternateStorage;
    private List statValues;
    private Collection missingXrates;
    private long totalQueryTime;
    private String cellTypes;
    private FormulaDetails formulaDetails;

    public MDVector() {
    }

    public MDVector(int[] dimSizes) {
        init(dimSizes);
    }

    /** initialize the MDVector with the given dimension sizes.
     * setDimCardinalities determines the size of the MDVector, then the
     * underlying storage is created.
     */
    private void init(int[] dimSizes) {
		setDimCardinalities(dimSizes);
        allocateStorage();
    }

    /**
     * Create MDVector using selectors, where each selector's member size
     * is the cardinality of the associated dimension.
     * @param axes Selectors with member sizes corresponding to axes cardinalities
     */
    public MDVector(Selector[] axes) {
        this(Selector.getMemberSizes(axes));
    }


    /** Create an MDVector instance by merging an array of passed vectors into one.
     * An assumption is made that the MDVector arrays can contain dimension members
     * in differing order, from others, and the main merge dimension.  However,
     * other dimensions must be in the same order.
     *
     * @param interleaveList An array of MDVectors containing sub-cubes to be interleaved
     * on the mergeDimIdx in the order of the interleaveList.
     * @param mergeDimIdx Dimension index to interleave on
     * @param mergeOrder A 2-dim array of [[vector index, nth member on the merge dim][][]...] to reindex incoming vectors.
     * If null, each vector in turn contributes its first member.
     * @param parallelSubs If true, then the array of MDVector are assumed to be subCubes
     * of the same size and shape and will be added into the new vector instead of
     * concatenated.
     */
    public MDVector(MDVector[] interleaveList, short mergeDimIdx, short[][] mergeOrder, boolean parallelSubs) {
        // When no order is given, entry i becomes {i, 0}: vector i contributes starting at its
        // member 0.
        mergeOrder = mergeOrder == null ? defaultMergeOrder(interleaveList.length) : mergeOrder;

        if (parallelSubs) {
            ///////// PARALLEL SUBCUBES /////////
            init(interleaveList[0].getDimCardinalities());
            for (int i = 0; i < interleaveList.length; i++) {
                add(interleaveList[i]);
            }
        } else {
            ///////// GENERAL INTERLEAVE /////////
            // Incoming cubes are assumed to not all be same size.
            // Calculate dimension cardinalities.  Incoming MDVectors
            // are assumed to have other dimensions in same order.
            final int[] cards = interleaveList[0].getDimCardinalities();
            int[] mdcards = new int[cards.length];
            int strideSize = 1;
            int strideCount = 1;
            for (int i = 0; i < cards.length; i++) {
                // The merge dimension's cardinality is the sum of that dimension across all
                // incoming vectors. Every other dimension is copied from the first vector.
                if (i == mergeDimIdx) {
                    int mergeCardinal = cards[i];
                    for (int j = 1; j< interleaveList.length; j++) {
                        mergeCardinal += interleaveList[j].getDimCardinalities()[i];
                    }
                    mdcards[i] = mergeCardinal;
                } else if (i > mergeDimIdx) {
                    // dims after the merge dim make up one stride
                    mdcards[i] = cards[i];
                    // strideSize is the product of the dims after the merge dim. For cards {2,3,4}
                    // with merge dim 1, strideSize=4, strideCount=2, and the merged dim becomes 3
                    // summed over the inputs.
                    strideSize = strideSize * cards[i];
                } else {
                    // non-stride dims
                    mdcards[i] = cards[i];
                    strideCount = strideCount * cards[i];
                }
            }
            init(mdcards);

            // destStride is the number of cells per outer-dimension slice in the merged cube. For
            // the example above, with two inputs giving merged cards {2,6,4}, size=48 and
            // destStride=24.
            int destStride = size / strideCount;
            // Each mergeOrder row fills one merge-dim position i of the result, taking member
            // mergeOrder[i][1] of vector mergeOrder[i][0].
            for (int i = 0; i < mergeOrder.length; i++) {
                int sourceStride = interleaveList[mergeOrder[i][0]].getDimCardinalities()[mergeDimIdx] * strideSize;
                for (int j = 0; j < strideCount; j++) {
                    for (int k = 0; k < strideSize; k++) {
                        // The source offset is the member's stride plus the j-th outer block plus
                        // k. The outer block is advanced by that source's full merge-dim extent
                        // times strideSize.
                        int sourceIdx = (mergeOrder[i][1] * strideSize) + (j * sourceStride) + k;
                        int destIdx = i * strideSize + (j * destStride) +k ;
                        set(destIdx, interleaveList[mergeOrder[i][0]].get(sourceIdx));
                    }
                }
            }
            // Missing exchange rates are gathered only on the interleave path; parallel sub-cubes
            // do not pass theirs on.
            for (int i = 0; i < interleaveList.length; i++) {
             if (interleaveList[i].missingXrates != null) {
	             addMissingXRates(interleaveList[i].missingXrates);
             }
            }
        }
    }

    private short[][] defaultMergeOrder(int size) {
        short[][] mo = new short[size][];
        for (short i = 0; i < mo.length; i++) {
            mo[i] = new short[] {i, 0};
        }
        return mo;
    }

    public MDVector createCopy() {
        MDVector to = new MDVector(getDimCardinalities());
        copy(to);
        return to;
    }

    /** copy handles both regular and alternate storage.
     */
    public void copy(MDVector to) {
        if (alternateStorage != null) {
            // Alternate storage copies only its non-zero cells into the target through set. The
            // target is expected to be zeroed and to have the same size.
            alternateStorage.copy(to);
        } else {
            try {
                double[] newArray = new double[size()];
                System.arraycopy(flatArray, 0, newArray, 0, size());
                // The target gets its own array, so later writes to either vector do not affect
                // the other.
                to.flatArray = newArray;
            } catch (OutOfMemoryError oom) {
                System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + size() + "] in copy()");
                throw oom;
            }
        }
    }

    /** Set many elements along the axis to the given value.
     * Returns the number of elements set.
     */
    public int set(int axis, int index, double value) {
        if (axis < 0 || axis >= dimCardinalities.length) throw new IllegalArgumentException("Invalid axis");
        if (index < 0 || index >= dimCardinalities[axis]) throw new IllegalArgumentException("Invalid index");

        // increment is the span of one full sweep of this axis. relIndex is where the chosen
        // member begins inside each sweep. The inner loop covers the contiguous run of cells for
        // that member.
        int increment = dimCardinalities[axis] * dimMultipliers[axis];
        int relIndex = index * dimMultipliers[axis];
        int count = 0;
        for (int baseIndex = 0; baseIndex < size(); baseIndex += increment) {
            for (int i= 0; i < dimMultipliers[axis]; i++) {
                set(baseIndex + relIndex + i, value);
                count++;
            }
        }
        return count;
    }

    @Override
    public void set(int flatIndex, double value) {
        if (alternateStorage != null) {
            // Block storage does its own bounds check because its get and put would not report a
            // bad index the way an array access does.
            validateIndex(flatIndex);
            alternateStorage.put(flatIndex, value);
        } else {
            flatArray[flatIndex] = value;
        }
    }

    @Override
    public double get(int index) {
        double value = 0d;
        if (alternateStorage != null) {
            validateIndex(index);
            // Cells in never-written blocks read as zero.
            value = alternateStorage.get(index);
        } else {
            value = flatArray[index];
        }
        return value;
    }

    public void fill(double val) {
        if (alternateStorage != null) {
            for (int i = 0; i < size; i++) {
                alternateStorage.put(i,  val);
            }
        } else {
            Arrays.fill(flatArray, val);
        }
    }

    /** Return the internal double array of the MDVector
     * @return internal double array
     */
    public double[] toArray() {
        double[] da = null;
        if (alternateStorage != null) {
            da = alternateStorage.toArray();
        } else {
            // For contiguous storage this returns the live backing array, so writes to it change
            // the vector. For block storage it returns a fresh copy.
            da = flatArray;
        }
        return da;
    }

	/**
	 * Print each value as "Element[0][0]....[n]" = value to STDOUT
     */
	public void print() {
		int[] ix = new int[dimCardinalities.length];
		for (int i = 0; i < size(); i++) {
			denormalize(i, ix);
			StringBuffer sb = new StringBuffer("Element");
			for (int j = 0; j < ix.length; j++) {
				sb.append("[" + ix[j] + "]");
			}
			System.out.println(sb + "=" + get(i));
		}
	}


    /** zero the vector
     */
    @Override
    public void clear() {
        if (alternateStorage != null) {
            alternateStorage.clear();
        } else {
            Arrays.fill(flatArray, 0);
        }
    }

    /** Add matching cells from given MDVector into this one.
     * Incoming cube must have the same number of dims, and size must be same as this one
     */
    public void add(MDVector v) {
        // Only the dimension count and total size are compared, not the individual cardinalities,
        // so cubes shaped differently but with equal sizes are accepted.
        if(!isStructureEqual(v)) throw new IllegalArgumentException("Incoming MDVector not of same structure");
        for (int i = 0; i < size(); i++) {
            set(i, get(i) + v.get(i));
        }
    }

    /** A general set operation, for subcube update.  Set all values other
     * than zeros from the incoming cube into this one.
     * Incoming cube must have the same number of dims, and size must be same as this one
     */
    public void set(MDVector v) {
        if(!isStructureEqual(v)) throw new IllegalArgumentException("Incoming MDVector not of same structure");
        for (int i = 0; i < size(); i++) {
            double d = v.get(i);
            // Zeros in the incoming cube mean "leave unchanged", so a cell cannot be reset to zero
            // this way.
            if (d != 0) set(i, d);
        }
    }

    /**
     * Compare MDVector structure equality - number of cards, number of multipliers and overall size match.
     * @param v Incoming cube
     * @return Same or not same
     */
    private boolean isStructureEqual(MDVector v) {
        boolean rc;
        if(v == null) return false;
        rc = getDimCardinalities().length == v.getDimCardinalities().length;
        if (!rc) return false;
        rc = getDimMultipliers().length == v.getDimMultipliers().length;
        if (!rc) return false;
        rc = size() == v.size();
        return rc;
    }


    /**
     * Return the indices for a dimension, where the index is nonzero for any
     * cell on the given dimension.
     * For example, for the canonical 3 dimensional cube, with values given
     * below (as the second index varies most rapidly). ( and given a dimIndex value of 2)
     *
     *  [1]    0, 0, 3, 0
     *  [0]    0, 1, 0, 9
     *
     *         Month
     *
     * The returned array would contain 1, 2, 3
     * @param dimIndex The dimension to be walked
     * @return A dense array of indices that are not entirely zero
     */
    public int[] getNonZeroDimensionIndices(int dimIndex) {
        if (dimIndex < 0 || dimIndex >= dimCardinalities.length) {
            throw new ArrayIndexOutOfBoundsException("MDVector Dimension " + dimIndex + " out of range 0.." + (dimCardinalities.length-1));
        }
        int count = 0;
        boolean[] nonZero = new boolean[dimCardinalities[dimIndex]];
        int increment = dimCardinalities[dimIndex] * dimMultipliers[dimIndex];

        // The outer loop stops early once every member of the dimension has been found non-zero.
        for (int baseIndex = 0; baseIndex < size() && count != nonZero.length; baseIndex += increment) {
            for (int c = 0; c < nonZero.length; c++) {
                // Members already known to be non-zero are skipped, so each member is counted at
                // most once.
                if (nonZero[c]) continue;
                int adjust = c * dimMultipliers[dimIndex];
                for (int m = 0; m < dimMultipliers[dimIndex]; m++) {
                    if (get(baseIndex + adjust + m) != 0d) {
                        nonZero[c] = true;
                        count++;
                        break;
                    }
                }
            }
        }

        int[] indices = new int[count];
        for (int i = 0, j=0; i < nonZero.length; i++) {
            if (nonZero[i]) indices[j++] = i;
        }
        return indices;
    }


    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("Cardinalities: ").append(Utils.toString(getDimCardinalities())).append("\n");
        sb.append("FlatArray: ");
        DoubleUtils.toString(toArray(), ODCSConfig.ODCS_VECTOR_DEBUG_LOG_SIZE, sb);
        return sb.toString();
    }

    /** Based on the vector size and the ODCS_MAX_VECTOR_SIZE, allocate or
     * use a blocked storage.  For either case, the size must exceed the max
     * before another method of storage is indicated.
     */
    private void allocateStorage() {
        // initialize storage and cache size variable
        int s = size();
        // A size equal to the maximum still uses a flat array; block storage is used only when the
        // size exceeds it.
        if (s <= ODCSConfig.ODCS_MAX_VECTOR_SIZE)  {
            try {
                flatArray = new double[size()];
            } catch (OutOfMemoryError oom) {
                System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + s + "] in allocateStorage()");
                throw oom;
            }
            if (logger.isDebugEnabled()) logger.debug("Allocated MDVector of size " + s + " using contiguous storage.");
        } else {
            if (logger.isDebugEnabled()) logger.debug("Allocated MDVector of size " + s + " using block storage.");
            alternateStorage = new MDVector.BlockStorage();
        }
    }

    //------------------------------------------------------
    // Utilities
    //------------------------------------------------------

    private void validateIndex(int index) {
        if (index < 0 || index >= size) {
            throw new ArrayIndexOutOfBoundsException("MDVector index " + index + " out of range 0.." + size);
        }
    }

    /** This is used by alternate storage methods
     */
    private interface AlternateStorage {
        public double get(int index);
        public void put(int index, double value);
        public double[] toArray();
        public void copy(MDVector to);
        public int getNonZeroCount();
        public long getMemoryUsage();
        public void clear();
    }

    /** The storage is dynamically allocated as blocks on demand.  If a block is
     * never touched (written to) then its array is never allocated.
     */
    private class BlockStorage implements AlternateStorage {
        /**
         * The block length comes from configuration when the storage is created. Every allocated
         * block has this length, and the last one may extend past size().
         */
        private int BLOCKING_FACTOR = ODCSConfig.ODCS_VECTOR_BLOCK_SIZE;
        int blockCount = 0;
        double[][] blocks;

        public BlockStorage() {
            // This is ceiling division. For size 10 with block size 4 there are 3 blocks, and the
            // last holds only 2 valid cells.
            int numBlocks = (size() + BLOCKING_FACTOR - 1) / BLOCKING_FACTOR;
            try {
                blocks = new double[numBlocks][];
            } catch (OutOfMemoryError oom) {
                System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + numBlocks + "][] for block storage. Original vector size=" + size() +
                        ", blocking factor=" + BLOCKING_FACTOR);
                throw oom;
            }
        }

        public double get(int index) {
            double value = 0d;
            // blockCount is zero until some block is allocated, so a fully empty vector answers
            // without touching the block table.
            if (blockCount > 0) {
                int block  = index / BLOCKING_FACTOR;
                // The same as index % BLOCKING_FACTOR.
                int offset = index - (block * BLOCKING_FACTOR);
                if (blocks[block] != null) {
                    value = blocks[block][offset];
                }
            }
            return value;
        }

        public void put(int index, double value) {
            int block  = index / BLOCKING_FACTOR;
            int offset = index - (block * BLOCKING_FACTOR);
            if (blocks[block] == null) {
                // Writing zero to a cell in an unallocated block is dropped, since that cell
                // already reads as zero.
                if (value != 0d) {   // new chunk of memory, only if not 0
                    try {
                        blocks[block] = new double[BLOCKING_FACTOR];
                    } catch (OutOfMemoryError oom) {
                        System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + BLOCKING_FACTOR + "] for blocked storage. " +
                                "Original vector size=" + size() + ", block count=" + blockCount);
                        throw oom;
                    }
                    blockCount++;
                }
            }
            if (blocks[block] != null) blocks[block][offset] = value;
        }

        public double[] toArray() {
            double[] da;
            try {
                da = new double[size()];
            } catch (OutOfMemoryError oom) {
                System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + size() + "] in toArray()");
                throw oom;
            }
            for (int i = 0; i < blocks.length; i++) {
                if (blocks[i] != null) {
                    int blockIndex = (i * BLOCKING_FACTOR);
                    for (int j = 0; j < blocks[i].length; j++) {
                        int index = blockIndex + j;
                        // The guard stops the padding at the end of the last block from
                        // overflowing the exact-size result.
                        if (index < da.length) da[index] = blocks[i][j];
                    }
                }
            }
            return da;
        }

        public void copy(MDVector to) {
            for (int i = 0; i < blocks.length; i++) {
                if (blocks[i] != null) {
                    int blockIndex = (i * BLOCKING_FACTOR);
                    for (int j = 0; j < blocks[i].length; j++) {
                        if (blocks[i][j] != 0) {
                            to.set(blockIndex + j, blocks[i][j]);
                        }
                    }
                }
            }
        }

        public int getNonZeroCount() {
            int n = 0;
            for (int i = 0; i < blocks.length; i++) {
                if (blocks[i] != null) {
                    for (int j = 0; j < blocks[i].length; j++) {
                        if (blocks[i][j] != 0) {
                            n++;
                        }
                    }
                }
            }
            return n;
        }

        public long getMemoryUsage() {
            // Each block reference is counted as 4 bytes, and each allocated block as 8 bytes per
            // double.
            long n = blocks.length * 4;
            for (int i = 0; i < blocks.length; i++) {
                if (blocks[i] != null) {
                    n += blocks[i].length * 8;
                }
            }
            return n;
        }

        public void clear() {
            for (int i = 0; i < blocks.length; i++) {
                // Blocks are zeroed rather than released, so memory use and blockCount stay the
                // same after clear.
                if (blocks[i] != null) Arrays.fill(blocks[i], 0);
            }
        }
    }

    public int getNonZeroCount() {
        int n = 0;
        if (alternateStorage != null) {
            n = alternateStorage.getNonZeroCount();
        } else {
            for (int i = 0; i < flatArray.length; i++) {
                if (flatArray[i] != 0) n++;
            }
        }
        return n;
    }

    /** Calculate how much memory is in use by this vector. Does not
     * include the size of the containing object, just the total of
     * allocated primitives and references.
     * @return Approximate memory usage of this vector in bytes.
     */
    public long getMemoryUsage() {
        long n = 0L;
        if (alternateStorage != null) {
            n = alternateStorage.getMemoryUsage();
        } else {
            // Counts the whole array, including zero cells.
            n =  flatArray.length * 8;
        }
        n += 4;  // the pointers
        n += dimCardinalities.length * 4;
        n += dimMultipliers.length * 4;
        n += 4;  // size
        return n;
    }

	//------------------------------------------------------
	// Stats and other annotations
	//------------------------------------------------------

    public List getStatValues() {
        // Created lazily, so callers never get null from this getter.
        if (statValues == null) {
            statValues = new ArrayList();
        }
        return statValues;
    }

    public QueryStatValues getStatValues(int i) {
        // Throws if i is out of range, or if the element is not a QueryStatValues.
        return (QueryStatValues) getStatValues().get(i);
    }

    public void setStatValues(List statValues) {
        this.statValues = statValues;
    }


    /**
     * Add a stat value, say from an incoming subcube
     * @param singleValuesSet Stats for one subcube
     */
    public void addStatValues(QueryStatValues singleValuesSet) {
        getStatValues().add(singleValuesSet);
    }

    //------------------------------------------------------
	// Cube Formatting
	//------------------------------------------------------


    /** This uses the default max size for ODCS
     * Format the cube in a nice readable form, used for trace and debugging
     * @return formatted string of cube content
     */
    public String formatForPrinting() {
        return formatForPrinting(ODCSConfig.ODCS_VECTOR_DEBUG_LOG_SIZE);
    }

    /**
     * Format the cube, printing only the cardinalities if it has more than maxSize elements.
     * @param maxSize Largest number of elements to print
     * @return formatted string of cube content
     */
    public String formatForPrinting(int maxSize) {
        // The buffer is pre-sized at 15 chars per cell even when only the summary is written.
        StringBuffer sb = new StringBuffer(size() * 15);
        if (size() > maxSize) {
            sb.append("Cardinalities: ").append(Utils.toString(getDimCardinalities())).append("\n");
            sb.append("cube has " + size + " elements, exceeding max printable size of  " + maxSize);
        } else {
            // create array ignoring all unit cardinalities (i.e. card:1)
            ArrayList l = new ArrayList();
            // Dimensions of cardinality 1 add no rows or columns, so they are dropped before the
            // layout is chosen.
            for (int i = 0; i < dimCardinalities.length; i++) {
                if (dimCardinalities[i] > 1) l.add(new Integer(dimCardinalities[i]));
            }
            int[] nonUnitCards = Utils.toIntArray(l);

            if (nonUnitCards.length > 4) {
                return "not yet able to print with more than 4 non-unit dims";
            }
            sb.append("Cardinalities: ").append(Utils.toString(getDimCardinalities())).append("\n");
            double[] array = toArray();
            if (array.length == 0) {
                sb.append("  Empty array");
            } else if (array.length == 1) {
                sb.append("  ").append(DoubleUtils.toString(array[0]));
            } else {
                // pos is a one-element array so the recursive calls share and advance one cursor
                // into vals.
                format(0, new int[] {0}, nonUnitCards, array, sb);
            }

        }
        return sb.toString();
    }

    private static void format(int currentCard, int[] pos, int[] nonUnitCards, double[] vals, StringBuffer sb) {
        // The innermost non-unit dimension prints as one line. Each outer level adds a blank line
        // after its group.
        if (currentCard == nonUnitCards.length - 1) {
            for (int i = 0; i < nonUnitCards[currentCard]; i++) {
                sb.append("  ").append(DoubleUtils.toString(vals[pos[0]++])).append("  ");
            }
            sb.append("\n");
        } else {
            for (int i = 0; i < nonUnitCards[currentCard]; i++) {
                format(currentCard + 1, pos, nonUnitCards, vals, sb);
            }
            sb.append("\n");
        }

    }

    /**
	 * Add missing xRates to this vector's set of missing xRates.
     */
    public void addMissingXRates(Collection singleXrateSet) {
        if (missingXrates == null) {
            // The first collection passed is kept as is rather than copied, so later addAll calls
            // modify the caller's collection.
            missingXrates = singleXrateSet;
        } else {
            missingXrates.addAll(singleXrateSet);
        }
    }

    public Collection getMissingXRates() {
        return missingXrates;
    }

    public long getTotalQueryTime() {
        return totalQueryTime;
    }

    public void setTotalQueryTime(long totalQueryTime) {
        this.totalQueryTime = totalQueryTime;
    }

    public String getCellTypes() {
        return cellTypes;
    }

    public char getCellType(int index) {
        // Throws if cellTypes was never set, or if index is beyond its length.
        return cellTypes.charAt(index);
    }

    public char getCellType(int[] crossing) {
        int index = normalize(crossing);
        return getCellType(index);
    }


    public void setCellTypes(String cellTypes) {
        this.cellTypes = cellTypes;
    }

	public FormulaDetails getFormulaDetails() {
		return formulaDetails;
	}

	public void setFormulaDetails(FormulaDetails formulaDetails) {
		this.formulaDetails = formulaDetails;
	}



}
