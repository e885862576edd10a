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
 * Stores the values for a data cube in the form of a flat array, or in blocks
 * when the vector is larger than the configured maximum vector size.
 */
public final class MDVector extends AbstractMDVector {
    private static final Logger logger = Logger.getLogger(MDVector.class);
    private static final int SERIALIZE_ARRAY = 0;
    private static final int SERIALIZE_WITH_INDEX = 1;
    private transient double[] flatArray;
    private transient AlternateStorage alternateStorage;
    private List statValues; // List of QueryStatValues
    private Collection missingXrates;
    private long totalQueryTime;
    private String cellTypes;
    private FormulaDetails formulaDetails;

    /**
     * Writes the vector in one of two formats.
     * <p/>
     * <ol> <li>If the vector is dense, it is written as a flat array of all
     * its values.</li> <li>If only a few of the elements are non-zero, then the
     * vector is written as a set of index/value pairs. The reader is expected to
     * know the cardinalities of this vector.</li>
     * </ol>
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        s.defaultWriteObject();
        // For example, with size 100, 60 non-zero values cost 720 bytes as pairs against 800 as a
        // flat array, so the pairs are written. At 67 non-zero values the pairs cost 804 bytes, so
        // the flat form is written.
        int nzc = getNonZeroCount();
        // an index/value pair takes 12 bytes, a plain value takes 8 bytes
        boolean isSparse = (long) nzc * 12 < (long) size * 8;
        // The format tag must be written after the default fields and before the values, because
        // readObject reads them back in exactly this order.
        s.writeInt(isSparse ? SERIALIZE_WITH_INDEX : SERIALIZE_ARRAY);
        if (isSparse) {
            s.writeInt(nzc);
            for (int i = 0; i < size; i++) {
                if (get(i) != 0.0) {
                    s.writeInt(i);
                    DoubleUtils.writeDouble(s, get(i));
                }
            }
        } else {
            s.writeInt(size);
            // write the data
            for (int i = 0; i < size; i++) {
                DoubleUtils.writeDouble(s, get(i));
            }
        }
    }

    private void readObject(java.io.ObjectInputStream s) throws IOException, ClassNotFoundException {
        s.defaultReadObject();
        // transient field not set
        int format = s.readInt();
        // This runs on the cardinalities restored by defaultReadObject so that size matches the
        // serialized shape before allocateStorage uses it.
        setDimCardinalities(this.dimCardinalities);
        // The storage fields are transient and so are null after defaultReadObject. Storage must
        // exist before any set() call below, and it must be chosen from the restored size, because
        // that size decides between flat and block storage.
        allocateStorage();
        if (format == SERIALIZE_WITH_INDEX) {
            // Only the non-zero entries are present. Every other element keeps the zero it was
            // given at allocation.
            int entries = s.readInt();
            for (int i = 0; i < entries; i++) {
                int idx = s.readInt();
                double value = DoubleUtils.readDouble(s);
                set(idx, value);
            }
        } else {
            // flat array
            int readSize = s.readInt();
            // A flat payload must have exactly one value per element of the restored shape. A
            // mismatch means the stream does not belong to these cardinalities.
            if (readSize != size) {
                throw new IOException("Expected MDVector size does not match size of serialized data");
            }
            for (int i = 0; i < size; i++) {
                double value = DoubleUtils.readDouble(s);
                // avoid calls to set() if value is zero
                if (value != 0.0) {
                    set(i, value);
                }
            }
        }
    }

    public MDVector() {
    }

    /**
     * Allocates storage, one element per value.
     */
    public MDVector(int[] cardinalities) {
        super();
        init(cardinalities);
    }

    private void init(int[] cardinalities) {
        setDimCardinalities(cardinalities);
        allocateStorage();
    }

    public MDVector(Selector[] selectors) {
        this(Selector.getMemberSizes(selectors));
    }

    /**
     * Combines several vectors. When sum is true the vectors are added together;
     * otherwise they are concatenated along mergeDimension. Each mergeOrder entry
     * holds the index of the source vector and the slice to take from it; when
     * null, the first slice of each vector is taken in order.
     */
    public MDVector(MDVector[] vectors, short mergeDimension, short[][] mergeOrder, boolean sum) {
        // Without an explicit order, entry i takes slice 0 of vectors[i].
        short[][] order = mergeOrder == null ? defaultMergeOrder(vectors.length) : mergeOrder;
        if (sum) {
            // The result takes the shape of the first vector. add() throws when any other vector's
            // structure differs.
            init(vectors[0].getDimCardinalities());
            for (int i = 0; i < vectors.length; i++) {
                add(vectors[i]);
            }
            return;
        }
        int[] firstCardinalities = vectors[0].getDimCardinalities();
        int[] cardinalities = new int[firstCardinalities.length];
        // For the concatenation, the result's merge dimension is the sum of the inputs'
        // cardinalities there. All other dimensions are taken from the first vector.
        int innerSize = 1; // elements per slice below the merge dimension
        int outerSize = 1; // number of blocks above the merge dimension
        for (int i = 0; i < firstCardinalities.length; i++) {
            if (i == mergeDimension) {
                int total = firstCardinalities[i];
                for (int j = 1; j < vectors.length; j++) {
                    total += vectors[j].getDimCardinalities()[i];
                }
                cardinalities[i] = total;
            } else if (i > mergeDimension) {
                cardinalities[i] = firstCardinalities[i];
                innerSize *= firstCardinalities[i];
            } else {
                cardinalities[i] = firstCardinalities[i];
                outerSize *= firstCardinalities[i];
            }
        }
        init(cardinalities);
        // outerStride is the number of result elements per member combination above the merge
        // dimension.
        int outerStride = size / outerSize;
        for (int i = 0; i < order.length; i++) {
            for (int j = 0; j < outerSize; j++) {
                for (int k = 0; k < innerSize; k++) {
                    set(i * innerSize + j * outerStride + k,
                            vectors[order[i][0]].get(order[i][1] * innerSize
                                    + j * vectors[order[i][0]].getDimCardinalities()[mergeDimension] * innerSize + k));
                }
            }
        }
        for (int i = 0; i < vectors.length; i++) {
            // The first non-null collection is adopted as is, and later ones are added into it.
            if (vectors[i].missingXrates != null) {
                addMissingXRates(vectors[i].missingXrates);
            }
        }
    }

    private short[][] defaultMergeOrder(int count) {
        short[][] order = new short[count][];
        for (short i = 0; i < order.length; i++) {
            order[i] = new short[]{i, 0};
        }
        return order;
    }

    /**
     * Create a new MDVector of the same shape and values as this vector.
     */
    public MDVector createCopy() {
        MDVector vector = new MDVector(getDimCardinalities());
        copy(vector);
        return vector;
    }

    public void copy(MDVector copy) {
        // Block storage copies only non-zero values through set(), so the target is expected to
        // start at all zeros.
        if (alternateStorage != null) {
            alternateStorage.copy(copy);
        } else {
            try {
                double[] newArray = new double[size()];
                System.arraycopy(flatArray, 0, newArray, 0, size());
                // The target's flat array is replaced outright. This relies on the target having
                // the same size.
                copy.flatArray = newArray;
            } catch (OutOfMemoryError error) {
                // The message reports the requested size before the error is rethrown unchanged.
                System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + size() + "] in copy()");
                throw error;
            }
        }
    }

    /**
     * Set a perpendicular slice of this vector to have value.
     *
     * @param dimension (perpendicular cube dimension index to the slice, e.g. the last dimension in a 3-dimensional cube is dimension 2)
     * @param index     (index into the dimension array 0 based, first member into slice has index 0, last has index n-1 where n is equal to dimCardinalities[dimension]
     * @param value     (this value will be set in every element in the slice
     * @return elementCount (the number of elements set to value)
     */
    public int set(int dimension, int index, double value) {
        if (dimension < 0 || dimension >= dimCardinalities.length)
            throw new IllegalArgumentException("Invalid axis");

        if (index < 0 || index >= dimCardinalities[dimension])
            throw new IllegalArgumentException("Invalid index");

        int slices = dimCardinalities[dimension];
        int dimSize = slices * dimMultipliers[dimension]; // the number of elements in the fixed dimension

        int subDimOffset = index * dimMultipliers[dimension]; // number of elements offset from the beginning the starting member

        // What this loop does is set the selected members in the fixed dimension (determined by 'index' and 'dimSize'
        // for each corner-cube in the hypercube effectively creating a plane.  In a 3D vector, in Z, the plane will be
        // a 2D rectangle parallel to the XY plane, for example, a 5x4 XY matrix and 3 'selected matrices'

        int elementCount = 0;
        // Each step covers one full run of the chosen dimension, which is dimSize elements. For
        // example, with 3 members and a multiplier of 4, dimSize is 12. Index 1 then sets offsets
        // 4..7 inside every run of 12.
        for (int i = 0; i < size(); i += dimSize) {
            // inner loop takes care of selected matrices
            for (int j = 0; j < dimMultipliers[dimension]; j++) {
                int k = i + subDimOffset + j; // get the flat array offset
                set(k, value);
                elementCount++;
            }
        }
        return elementCount;
    }

    public void set(int i, double d) {
        if (this.alternateStorage != null) {
            // Bounds are checked explicitly only for block storage. The flat path relies on the
            // array's own bounds check.
            validateIndex(i);
            this.alternateStorage.put(i, d);
        } else {
            this.flatArray[i] = d;
        }
    }

    public double get(int i) {
        double valueToReturn = 0;
        if (this.alternateStorage != null) {
            validateIndex(i);
            valueToReturn = this.alternateStorage.get(i);
        } else {
            valueToReturn = this.flatArray[i];
        }
        return valueToReturn;
    }

    public void fill(double value) {
        if (this.alternateStorage != null) {
            // Every index is written here, including zeros. Writing zeros leaves unallocated
            // blocks absent, while a non-zero fill allocates every block.
            for (int i = 0; i < this.size; i++) {
                this.alternateStorage.put(i, value);
            }
        } else {
            Arrays.fill(flatArray, value);
        }
    }

    public double[] toArray() {
        double[] arrayToReturn = null;
        if (this.alternateStorage != null) {
            arrayToReturn = this.alternateStorage.toArray();
        } else {
            // In the flat case this is the internal array itself, so writes to it change the
            // vector. In the block case a new array is built.
            arrayToReturn = this.flatArray;
        }
        return arrayToReturn;
    }

    public void print() {
        StringBuffer b = null;
        int[] indices = new int[this.dimCardinalities.length];
        for (int i = 0; i < size(); i++) {
            denormalize(i, indices);
            b = new StringBuffer("Element");
            for (int j = 0; j < indices.length; j++) {
                b.append("[" + indices[j] + "]");
            }
            System.out.println(b + "=" + get(i));
        }
    }

    public void clear() {
        if (this.alternateStorage != null) {
            this.alternateStorage.clear();
        } else {
            Arrays.fill(this.flatArray, 0d);
        }
    }

    public void add(MDVector incoming) {
        if (!isStructureEqual(incoming)) {
            throw new IllegalArgumentException("Incoming MDVector not of same structure");
        }
        for (int i = 0; i < size(); i++) {
            set(i, get(i) + incoming.get(i));
        }
    }

    public void set(MDVector incoming) {
        if (!isStructureEqual(incoming)) {
            throw new IllegalArgumentException("Incoming MDVector not of same structure");
        }
        for (int i = 0; i < size(); i++) {
            double value = incoming.get(i);
            // Zeros in the incoming vector do not overwrite existing values, so this merges
            // non-zero values rather than replacing everything.
            if (value != 0.0) set(i, value);
        }
    }

    private boolean isStructureEqual(MDVector incoming) {
        if (incoming == null) {
            return false;
        }
        // Structure is compared only by dimension count, multiplier count and total size, not by
        // the individual cardinalities.
        boolean dimsOk = (this.getDimCardinalities().length == incoming.getDimCardinalities().length);
        if (!dimsOk) {
            return false;
        }
        dimsOk = (this.getDimMultipliers().length == incoming.getDimMultipliers().length);
        if (!dimsOk) {
            return false;
        }
        dimsOk = (this.size() == incoming.size());
        if (!dimsOk) {
            return false;
        }
        return true;
    }

    public int[] getNonZeroDimensionIndices(int dimensionIndex) {
        if (dimensionIndex < 0 || dimensionIndex >= dimCardinalities.length)
            throw new ArrayIndexOutOfBoundsException("MDVector Dimension " + dimensionIndex + " out of range 0.." + (dimCardinalities.length - 1));
        int nonZeroCount = 0;
        boolean[] isNonZero = new boolean[dimCardinalities[dimensionIndex]];
        int dimSize = dimCardinalities[dimensionIndex] * dimMultipliers[dimensionIndex];
        // The scan stops early once every member of the dimension has been found non-zero.
        for (int i = 0; i < size() && nonZeroCount != isNonZero.length; i += dimSize) {
            for (int j = 0; j < isNonZero.length; j++) {
                // Members already known to be non-zero are not scanned again in later runs.
                if (!isNonZero[j]) {
                    int subDimOffset = (j * dimMultipliers[dimensionIndex]);
                    for (int k = 0; k < dimMultipliers[dimensionIndex]; k++) {
                        int idx = i + subDimOffset + k;
                        if (get(idx) != 0) {
                            isNonZero[j] = true;
                            nonZeroCount++;
                            break;
                        }
                    }
                }
            }
        }
        int[] results = new int[nonZeroCount];
        int next = 0;
        for (int j = 0; j < isNonZero.length; j++) {
            if (isNonZero[j]) results[next++] = j;
        }
        return results;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("Cardinalities: ").append(Utils.toString(getDimCardinalities())).append("\n");
        buf.append("FlatArray: ");
        DoubleUtils.toString(toArray(), ODCSConfig.ODCS_VECTOR_DEBUG_LOG_SIZE, buf);
        return buf.toString();
    }

    private void allocateStorage() {
        int arraySize = size();
        // Vectors up to ODCS_MAX_VECTOR_SIZE get one contiguous array. Larger ones get block
        // storage, which allocates blocks lazily.
        if (arraySize <= ODCSConfig.ODCS_MAX_VECTOR_SIZE) {
            try {
                this.flatArray = new double[size()];
            } catch (OutOfMemoryError error) {
                System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + arraySize + "] in allocateStorage()");
                throw error;
            }
            if (logger.isDebugEnabled()) {
                logger.debug("Allocated MDVector of size " + arraySize + " using contiguous storage.");
            }
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("Allocated MDVector of size " + arraySize + " using block storage.");
            }
            this.alternateStorage = new BlockStorage();
        }
    }

    private void validateIndex(int index) {
        if (index < 0 || (this.size <= index)) {
            throw new ArrayIndexOutOfBoundsException("MDVector index " + index + " out of range 0.." + this.size);
        }
    }

    /**
     * Returns the total number of non-zero values stored in this MDVector.
     */
    public int getNonZeroCount() {
        int returnSize = 0;
        // The flat path counts every element. The block path only visits blocks that were
        // allocated.
        if (this.alternateStorage == null) {
            for (int i = 0; i < this.flatArray.length; i++) {
                if (this.flatArray[i] != 0d) {
                    returnSize++;
                }
            }
        } else {
            returnSize = this.alternateStorage.getNonZeroCount();
        }
        return returnSize;
    }

    /**
     * Returns the total memory used by this vector in bytes.
     */
    public long getMemoryUsage() {
        long vectorDataSize = 0;
        if (this.alternateStorage != null) {
            vectorDataSize = this.alternateStorage.getMemoryUsage();
        } else {
            // This counts 8 bytes per double.
            vectorDataSize = this.flatArray.length * 8;
        }
        // It adds fixed overhead of 4 bytes per cardinality and multiplier plus 8 bytes.
        return vectorDataSize + 4L + dimCardinalities.length * 4
                + dimMultipliers.length * 4 + 4L;
    }

    public List getStatValues() {
        // The list is created lazily on first access, so callers never get null.
        if (statValues == null) statValues = new ArrayList();
        return statValues;
    }

    public QueryStatValues getStatValues(int mdxIndex) {
        return (QueryStatValues) getStatValues().get(mdxIndex);
    }

    public void setStatValues(List statValues) {
        this.statValues = statValues;
    }

    public void addStatValues(QueryStatValues stat) {
        getStatValues().add(stat);
    }

    /**
     * Returns vector information for debugging in a formatted string convenient for printing. Vectors with more
     * than 4 non-unit dimensions are not printed. <p/> The values are printed as rows along the last non-unit
     * dimension. It is left to the user to determine which dimensions correspond to the output.
     */
    public String formatForPrinting() {
        return formatForPrinting(ODCSConfig.ODCS_VECTOR_DEBUG_LOG_SIZE);
    }

    public String formatForPrinting(int printLimit) {
        // The buffer capacity is estimated at about 15 characters per value.
        StringBuffer buf = new StringBuffer(size() * 15); // ~15 chars per double value
        // Note: limiting output to vectors up to this size
        if (size() <= printLimit) {
            ArrayList nonUnitDims = new ArrayList();
            // Dimensions with cardinality 1 do not change the layout, so they are dropped.
            for (int i = 0; i < dimCardinalities.length; i++) {
                if (dimCardinalities[i] > 1) nonUnitDims.add(new Integer(dimCardinalities[i]));
            }
            int[] d_dims = Utils.toIntArray(nonUnitDims);
            // Vectors with more than four dimensions larger than 1 are not laid out. The message
            // is returned in place of any output.
            if (d_dims.length > 4)
                return "not yet able to print with more than 4 non-unit dims";
            buf.append("Cardinalities: ").append(Utils.toString(getDimCardinalities())).append("\n");
            double[] d_array = toArray();
            if (d_array.length == 0) {
                buf.append("  Empty array");
            } else if (d_array.length == 1) {
                buf.append("  ").append(DoubleUtils.toString(d_array[0]));
            } else {
                format(0, new int[]{0}, d_dims, d_array, buf);
            }
        } else {
            buf.append("Cardinalities: ").append(Utils.toString(getDimCardinalities())).append("\n");
            buf.append("cube has ").append(size).append(" elements, exceeding max printable size of  ").append(printLimit);
        }
        return buf.toString();
    }

    // buf_array[0] holds the position of the next value to print
    private static void format(int dim_index, int[] buf_array, int[] d_dims, double[] d_array, StringBuffer buf) {
        // The recursion descends one non-unit dimension per level. Only the last level prints
        // values, one row per call, advancing the shared position in buf_array.
        if (dim_index == d_dims.length - 1) // this is the last non-unit dimension
        {
            for (int i = 0; i < d_dims[dim_index]; i++) {
                buf.append("  ").append(DoubleUtils.toString(d_array[buf_array[0]++])).append("  ");
            }
            buf.append("\n");
        } else {
            for (int i = 0; i < d_dims[dim_index]; i++) {
                format(dim_index + 1, buf_array, d_dims, d_array, buf);
            }
            buf.append("\n");
        }
    }

    public void addMissingXRates(Collection currencyInts) {
        if (missingXrates == null) {
            // The given collection itself is kept, not a copy. Later calls add into it, which
            // changes the caller's collection.
            missingXrates = currencyInts;
        } else {
            missingXrates.addAll(currencyInts);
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

    public char getCellType(int elementOffset) {
        // cellTypes holds one character per element offset. Calling this before setCellTypes
        // throws.
        return cellTypes.charAt(elementOffset);
    }

    public char getCellType(int[] indices) {
        // The indices are turned into a flat offset, and cellTypes is then read at that offset.
        return getCellType(normalize(indices));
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

    private class BlockStorage implements AlternateStorage {
        private int BLOCKING_FACTOR = ODCSConfig.ODCS_VECTOR_BLOCK_SIZE;
        int blockCount = 0;
        double blocks[][];

        public BlockStorage() {
            // This is a rounded-up division, so a partial last block still gets a slot. For
            // example, size 10 with a blocking factor of 4 gives 3 blocks.
            int nBlocksToCreate = (size() + (BLOCKING_FACTOR - 1)) / BLOCKING_FACTOR;
            try {
                this.blocks = new double[nBlocksToCreate][];
            } catch (OutOfMemoryError error) {
                System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + nBlocksToCreate + "][] for block storage. Original vector size=" + size() + ", blocking factor=" + BLOCKING_FACTOR);
                throw error;
            }
        }

        public double get(int i) {
            double value = 0;
            // When no block has been allocated yet, every element reads as zero without touching
            // the array.
            if (blockCount > 0) {
                int block = i / BLOCKING_FACTOR;
                int offset = (i - (block * BLOCKING_FACTOR));
                if (blocks[block] != null) value = blocks[block][offset];
            }
            return value;
        }

        public void put(int i, double value) {
            int block = i / BLOCKING_FACTOR;
            int offset = (i - (block * BLOCKING_FACTOR));
            // A block is allocated only when a non-zero value lands in it. Zero writes to an
            // absent block leave it absent, since it already reads as zero.
            if (blocks[block] == null && value != 0) {
                try {
                    blocks[block] = new double[BLOCKING_FACTOR];
                } catch (OutOfMemoryError error) {
                    System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + BLOCKING_FACTOR + "] for blocked storage. Original vector size=" + size() + ", block count=" + blockCount);
                    throw error;
                }
                blockCount++;
            }
            // When the block is absent here, the value was zero and nothing needs storing.
            if (blocks[block] != null) blocks[block][offset] = value;
        }

        public double[] toArray() {
            double[] returnArray;
            try {
                returnArray = new double[size()];
            } catch (OutOfMemoryError error) {
                System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + size() + "] in toArray()");
                throw error;
            }
            for (int i = 0; i < blocks.length; i++) {
                if (blocks[i] != null) {
                    int offset = i * BLOCKING_FACTOR;
                    for (int j = 0; j < blocks[i].length; j++) {
                        int returnIndex = offset + j;
                        // The last block can extend past size. For example, size 10 with factor 4
                        // gives block 2 covering 8..11, so indexes 10 and 11 are skipped.
                        if (returnIndex < returnArray.length) {
                            returnArray[offset + j] = blocks[i][j];
                        }
                    }
                }
            }
            return returnArray;
        }

        public void copy(MDVector copy) {
            for (int i = 0; i < blocks.length; i++) {
                if (blocks[i] != null) {
                    int offset = i * BLOCKING_FACTOR;
                    for (int j = 0; j < blocks[i].length; j++) {
                        if (blocks[i][j] != 0d) {
                            copy.set(offset + j, blocks[i][j]);
                        }
                    }
                }
            }
        }

        public int getNonZeroCount() {
            int nzCount = 0;
            for (int i = 0; i < blocks.length; i++) {
                if (blocks[i] != null) {
                    for (int j = 0; j < blocks[i].length; j++) {
                        if (blocks[i][j] != 0d) {
                            nzCount++;
                        }
                    }
                }
            }
            return nzCount;
        }

        public long getMemoryUsage() {
            // rough estimate
            long blockUsage = blocks.length * 4;
            for (int i = 0; i < blocks.length; i++) {
                if (blocks[i] != null) {
                    blockUsage += (long) (blocks[i].length * 8);
                }
            }
            return blockUsage;
        }

        /**
         * The blocks stay allocated and blockCount is not reduced, so later writes reuse them.
         */
        public void clear() {
            for (int i = 0; i < blocks.length; i++) {
                if (blocks[i] != null) {
                    Arrays.fill(blocks[i], 0d);
                }
            }
        }
    }

    private static interface AlternateStorage {
        double get(int i);

        void put(int i, double val);

        double[] toArray();

        void copy(MDVector copy);

        int getNonZeroCount();

        long getMemoryUsage();

        void clear();
    }
}
