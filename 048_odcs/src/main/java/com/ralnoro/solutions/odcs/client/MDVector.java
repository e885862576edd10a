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
 * MDVector provides a way to store multi-dimensional data structures in
 * a flattened, 1 dimensional array.
 * 
 * @see AbstractMDVector
 */
public final class MDVector extends AbstractMDVector {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = Logger.getLogger(MDVector.class);

    private static final int SERIALIZE_ARRAY = 0;
    private static final int SERIALIZE_WITH_INDEX = 1;

    private transient double[] flatArray;
    private transient AlternateStorage alternateStorage;

    /**
     * Statistical information associated with this vector
     * TODO: should statValues be merged into vector or license detail?
     */
    private List<QueryStatValues> statValues;

    /**
     * Collection of CalendarInfos for which an xrate was not found.
     */
    private Collection missingXrates;

    /**
     * Total time this query took to execute
     * TODO: should this be in license detail OR should some of license detail
     * be in vectors?
     */
    private long totalQueryTime;

    private String cellTypes;

    private FormulaDetails formulaDetails;
    
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        int nz = getNonZeroCount();
        // use an index plus value vs a straight array if that's more 
        //   efficient (4 bytes for index+ 8 for value vs. 8 for value)
        int serializationStyle = SERIALIZE_ARRAY;
        // Sparse form costs 4 bytes of index plus 8 of value per non-zero cell, dense form 8 per
        // cell; e.g. size 100 with 60 non-zeros gives 720 vs 800, so the indexed form is chosen.
        // Ties go to the dense form.
        if ((long) nz * (4 + 8) < (long) this.size * 8) {
            serializationStyle = SERIALIZE_WITH_INDEX;
        }
        // The style flag must precede the payload; readObject reads it first to pick the matching
        // layout.
        out.writeInt(serializationStyle);
        if (serializationStyle == SERIALIZE_WITH_INDEX) {
            out.writeInt(nz);
            for (int i = 0; i < size; i++) {
                double value = get(i);
                if (value != 0d) {
                    out.writeInt(i); // write position
                    DoubleUtils.writeDouble(out, get(i)); // write value
                }
            }
        } else {
            out.writeInt(size);
            for (int i = 0; i < size; i++) {
                DoubleUtils.writeDouble(out, get(i)); // write value
            }
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int serializationStyle = in.readInt();
        // Transient storage is not restored by defaultReadObject, so the multipliers and size are
        // rebuilt from the restored cardinalities and storage is allocated before any value is
        // set.
        setDimCardinalities(dimCardinalities);
        allocateStorage();
        if (serializationStyle == SERIALIZE_WITH_INDEX) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                int index = in.readInt();
                double d = DoubleUtils.readDouble(in);
                set(index, d);
            }
        } else {
            //  serialized as array
            int expectedSize = in.readInt();
            // Only the dense form carries a length that can be checked; the indexed form trusts
            // each written position.
            if (expectedSize != size) {
                throw new IOException("Expected MDVector size does not match size of serialized data");
            }            
            for (int i = 0; i < size; i++) {
                double d = DoubleUtils.readDouble(in);
                // Zeros are skipped because freshly allocated storage already reads as zero, which
                // keeps block storage from recording empty cells.
                if (d != 0d) {
                    set(i, d);
                }
            }
        }
    }
    
    /**
     * Constructor for MDVector; this just creates an empty vector.
     **/
    public MDVector() {
    }
    
    /**
     * Creates a vector with the given dimension sizes.
     * @param dimSizes an array containing the size of each dimension.
     *        The length of this array determines the number of dimensions.
     **/
    public MDVector(int[] dimSizes) {
        init(dimSizes);
    }

    private void init(int[] dimSizes) {
        setDimCardinalities(dimSizes);
        allocateStorage();
    }

    public MDVector(Selector[] axes) {
        this(Selector.getMemberSizes(axes));
    }

    /**
     * Merges a list of MDVectors into a single MDVector, according to the passed in merge order
     * @param interleaveList the list of MDVectors to merge
     * @param mergeDimIdx the dimension number to merge along
     * @param mergeOrder an array of int[mergeIdx][0 = source vector index/1 = source chunk index]
     * @param parallelSubs whether the vectors share one shape and are summed instead of merged
     */
    public MDVector(MDVector[] interleaveList, int mergeDimIdx, int[][] mergeOrder, boolean parallelSubs) {
        // Arrays must be non-null, non-empty, homogeneous shape

        mergeOrder = mergeOrder == null ? defaultMergeOrder(interleaveList.length) : mergeOrder;

        // In the parallel branch all inputs are added into a zeroed vector of the first vector's
        // shape; missing xrates are not gathered here.
        if (parallelSubs) {

            /* Parallel subcolumns share the shape of the first vector, */
            /* so the vectors are summed element by element. */

            init(interleaveList[0].getDimCardinalities());

            for (int i = 0; i < interleaveList.length; i++) {
                this.add(interleaveList[i]);
            }

        } else {
            // Only the first vector's non-merge dimensions are used, so every input must agree
            // with it on those.
            int[] cards = interleaveList[0].getDimCardinalities(); 

            /* Create a length of new dimensions for the new array container */
            int[] dimSizes = new int[cards.length];
            int chunkSize = 1;
            int numChunks = 1;
            // Dimensions after the merge axis multiply into chunkSize (cells moved together);
            // dimensions before it multiply into numChunks (how often the pattern repeats). The
            // merge axis itself grows to the sum of all inputs' lengths.
            for (int i = 0; i < cards.length; i++) {
                if (i == mergeDimIdx) {
                    int mergeCardinal = cards[i];
                    for (int j = 1; j < interleaveList.length; j++) {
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

            // Note the mergeOrder array's shape is irrelevant as long as it correctly
            // expresses what to merge and where to put it!

            // Allocate and populate the new MDVector
            init(dimSizes);

            // chunkStride is the merged dimension's total length times chunkSize; e.g. dims
            // [2,3+4,5] merged on index 1 give size 70, numChunks 2, chunkStride 35.
            int chunkStride = size / numChunks;

            for (int i = 0; i < mergeOrder.length; i++) {
                for (int j = 0; j < numChunks; j++) {
                    // pull in chunkSize of flatArray data starting at mergeOrder[i][1] * chunkSize + j * (source's merge-dim length) * chunkSize of 
                    //   set interleaveList[mergeOrder[i][0]]
                    // write out to this index : i * chunkSize + j * chunkStride + k
                    for (int k = 0; k < chunkSize; k++) {
                        // Target offset: row i of the merge order lands at i*chunkSize inside
                        // outer chunk j, which starts at j*chunkStride. Source outer chunk j starts
                        // at j times that source's merge-dim length times chunkSize.
                        this.set(i * chunkSize + j * chunkStride + k, interleaveList[mergeOrder[i][0]].get(mergeOrder[i][1] * chunkSize + j * interleaveList[mergeOrder[i][0]].getDimCardinalities()[mergeDimIdx] * chunkSize + k));
                    }
                }
            }
            // Missing xrate collections are combined into this vector; the first one found is
            // adopted by reference, so later additions go into that caller's collection.
            for (int i = 0; i < interleaveList.length; i++) {
                if (interleaveList[i].missingXrates != null) {
                    this.addMissingXRates(interleaveList[i].missingXrates);
                }
            }
        }
    }

    /**
     * Default order takes chunk 0 from each vector in turn, one row per vector.
     */
    private int[][] defaultMergeOrder(int orderSize) {
        int[][] mo = new int[orderSize][];
        for (int i = 0; i < mo.length; i++) {
            mo[i] = new int[] { i, 0 };
        }
        return mo;
    }

    public MDVector createCopy() {
        MDVector to = new MDVector(getDimCardinalities());
        copy(to);
        return to;
    }

    /**
     *  Copies this MDVector to the specified MDVector. The target MDVector
     *  will be overwritten with the contents of this MDVector.
     *  @param to MDVector to receive the contents of this MDVector
     */
    public void copy(MDVector to) {
        // Only the values are copied; the target is assumed to already share this shape. With
        // block storage the copy is delegated.
        if (alternateStorage != null) {
            alternateStorage.copy(to);
        } else {
            // copy over complete array space for this array
            try {
                double[] newArray = new double[size()]; 
                System.arraycopy(this.flatArray, 0, newArray, 0, size());

                // The target gets a fresh array, so later writes to either vector do not affect
                // the other.
                to.flatArray = newArray;
            } catch (OutOfMemoryError oom) {
                System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + size()
                        + "] in copy()");
                throw oom;
            }
        }
    }

    /**
     * Sets the value of every cell whose coordinate along the given axis equals index.
     * @param axis the 0 based dimension axis
     * @param index the index in the given axis where the data will be put (0 based)
     * @param value the value to put into the dimension
     * @return returns the count of items put in the vector
     */
    public int set(int axis, int index, double value) {
        if (axis < 0 || axis >= dimCardinalities.length) {
            throw new IllegalArgumentException("Invalid axis");
        }
        if (index < 0 || index >= dimCardinalities[axis]) {
            throw new IllegalArgumentException("Invalid index");
        }

        // how many indices change at a time
        int increment = dimCardinalities[axis] * dimMultipliers[axis];
        // this is the fixed increment between 0 and set of constant target
        int relIndex = index * dimMultipliers[axis];
        // the count is the number of set operations we have done
        int count = 0;

        // baseIndex increases by the increment, general index is baseIndex + relIndex
        for (int baseIndex = 0; baseIndex < this.size(); baseIndex += increment) {
            for (int m = 0; m < dimMultipliers[axis]; m++) {
                this.set(baseIndex + relIndex + m, value);
                count++;
            }
        }
        return count;
    }

    /**
     * Population of the data values
     * @param flatIndex the index into the 1D space to populate
     * @param value the value to put at this location
     */
    @Override
    public void set(int flatIndex, double value) {
        // Block storage checks bounds itself here; the plain array relies on the array's own
        // bounds check.
        if (alternateStorage != null) {
            validateIndex(flatIndex);
            alternateStorage.put(flatIndex, value);
        } else {
            flatArray[flatIndex] = value;
        }
    }

    /**
     * Return a value from the specified 1D array index
     * @param index the index to return the value for
     * @return the value at the specified index
     */
    @Override
    public double get(int index) {
        double value = 0d;
        if (alternateStorage != null) {
            validateIndex(index);
            value = alternateStorage.get(index);
        } else {
            value = flatArray[index];
        }
        return value;
    }

    /**
     * Fills all contents of this vector with the passed in value
     * @param val the value to fill the vector with.
     */
    public void fill(double val) {
        if (alternateStorage != null) {
            for (int i = 0; i < size; i++) {
                alternateStorage.put(i, val);
            }
        } else {
            Arrays.fill(flatArray, val);
        }
    }

    /**
     * With contiguous storage the live backing array is returned, so writes to it change this
     * vector.
     */
    public double[] toArray() {
        double[] da = null;
        if (alternateStorage != null) {
            da = alternateStorage.toArray();
        } else {
            da = flatArray;
        }
        return da;
    }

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

    /**
     * Clear this array
     */
    @Override
    public void clear() {
        if (alternateStorage != null) {
            alternateStorage.clear();
        } else {
            // Clearing keeps the allocation and shape; only values reset to zero.
            Arrays.fill(flatArray, 0);
        }
    }

    /**
     * add the array of another MDVector to the existing MDVector in place
     * No changes to the structure of the existing MDVector occur.
     * 
     * @param v the vector to add with this vector
     */
    public void add(MDVector v) {
        // Structure check compares dimension counts and total size only, so differently shaped
        // vectors of equal size and rank pass.
        if (!isStructureEqual(v)) {
            throw new IllegalArgumentException("Incoming MDVector not of same structure");
        }

        for (int i = 0; i < size(); i++) {
            set(i, get(i) + v.get(i));
        }
    }

    /**
     * set the array of another MDVector to the existing MDVector in place
     * No changes to the structure of the existing MDVector occur.  This will
     * only set non-zero values to the matrix values
     * 
     * @param v the vector to set with this vector
     */
    public void set(MDVector v) {
        if (!isStructureEqual(v)) {
            throw new IllegalArgumentException("Incoming MDVector not of same structure");
        }

        // Zeros in v never overwrite; this acts as an overlay, not a copy.
        for (int i = 0; i < size(); i++) {
            double d = v.get(i);
            if (d != 0d) {
                set(i, d);
            }
        }
    }

    private boolean isStructureEqual(MDVector v) {
        boolean rc = false;
        if (v == null) {
            return false;
        }
        rc = (this.getDimCardinalities().length == v.getDimCardinalities().length);
        if (!rc) {
            return false;
        }
        rc = (this.getDimMultipliers().length == v.getDimMultipliers().length);
        if (!rc) {
            return false;
        }
        // Todo:  add dimension sizes check
        rc = (this.size() == v.size());
        if (!rc) {
            return false;
        }

        return rc;
    }

    /**
     * return the nonzero elements in the given dimension
     * @param  dimIndex dimension number
     * @return  an array of non-zero dimension elements
     */
    public int[] getNonZeroDimensionIndices(int dimIndex) {

        // check the bounds
        if(dimIndex < 0 || dimIndex >= dimCardinalities.length) {
            throw new ArrayIndexOutOfBoundsException("MDVector Dimension "+dimIndex+" out of range 0.."+(dimCardinalities.length-1));
        }

        // track the nonzero counts.
        // iterate over each dimension column, and stop as soon as we've found something that is nonzero.
        
        int count=0;
        // One flag per coordinate on the axis; the outer loop stops early once every coordinate
        // has been found non-zero.
        boolean[] nonZero = new boolean[dimCardinalities[dimIndex]];

        // how many indices change at a time
        int increment = dimCardinalities[dimIndex] * dimMultipliers[dimIndex];

        // baseIndex increases by the increment, general index is baseIndex + relIndex
        for (int baseIndex = 0; baseIndex < this.size() && count != nonZero.length; baseIndex += increment) {
            for(int c=0; c<nonZero.length; c++) {
                if(nonZero[c] ) {
                    continue;
                }

                // how do we access the value
                int adjust = c * dimMultipliers[dimIndex];
                // increment sets
                for (int m = 0; m < dimMultipliers[dimIndex]; m++) {
                    // A coordinate is marked at its first non-zero cell; later blocks skip it.
                    if(get(baseIndex + adjust + m) != 0.0) {
                        nonZero[c] = true;
                        count++;
                        // we can stop looking as soon as we've found something that is nonzero
                        break;
                    }
                }
            }
        }

        int[] indices = new int[count];
        
        for(int i=0, j=0; i < nonZero.length; i++) {
            if(nonZero[i]) {
                indices[j++] = i;
            }
        }
        return indices;
    }

    /**
     * return the string representation of the vector.
     * @return the string representation of the vector
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("Cardinalities: ");
        sb.append(Utils.toString(getDimCardinalities()));
        sb.append("\n");
        sb.append("FlatArray: ");
        DoubleUtils.toString(toArray(), ODCSConfig.ODCS_VECTOR_DEBUG_LOG_SIZE, sb);
        return sb.toString();
    }

    private void allocateStorage() {
        int s = size();
        // Vectors above ODCS_MAX_VECTOR_SIZE get block storage instead of one contiguous array;
        // every accessor branches on which was chosen.
        if (s <= ODCSConfig.ODCS_MAX_VECTOR_SIZE) {
            try {
                this.flatArray = new double[size()];
            } catch (OutOfMemoryError oom) {
                System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + s
                        + "] in allocateStorage()");
                throw oom;
            }
            if (logger.isDebugEnabled()) {
                logger.debug("Allocated MDVector of size " + s + " using contiguous storage.");
            }
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("Allocated MDVector of size " + s + " using block storage.");
            }
            alternateStorage = new BlockStorage(this);
        }
    }

    private void validateIndex(int index) {
        if (index < 0 || index >= size) {
            throw new ArrayIndexOutOfBoundsException("MDVector index " + index + " out of range 0.." + size);
        }
    }

    /**
     * Returns the number of non-zero elements in this vector.
     * @return the number of non-zero elements in this vector
     */
    public int getNonZeroCount() {
        int n = 0;
        if (alternateStorage != null) {
            n = alternateStorage.getNonZeroCount();
        } else {
            for (int i = 0; i < flatArray.length; i++) {
                if (flatArray[i] != 0d) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * Returns the memory used by this vector, in bytes.
     * This method takes into account the Memory overhead of the
     * MDVector, backing store of elements and required instance 
     * variables.
     * @return the number of bytes of memory used by this vector
     */
    public long getMemoryUsage() {
        long n = 0L;
        if (alternateStorage != null) {
            n = alternateStorage.getMemoryUsage();
        } else {
            // Estimate assumes 8 bytes per double and 4 per int, ignoring object headers.
            n = flatArray.length * 8;
        }
        // add in dimension overhead
        n += 4;
        n += dimCardinalities.length * 4;
        n += dimMultipliers.length * 4;
        // other variables
        n += 4;
        return n;
    }

    /**
     * Get stat values
     */
    public List<QueryStatValues> getStatValues() {
        // Created on first access, so callers never see null from this getter.
        if (statValues == null) {
            statValues = new ArrayList<QueryStatValues>();
        }
        return statValues;
    }

    public QueryStatValues getStatValues(int i) {
        return (QueryStatValues) getStatValues().get(i);
    }

    /**
     * Set stat values
     * 
     * @param statValues
     */
    public void setStatValues(List<QueryStatValues> statValues) {
        this.statValues = statValues;
    }

    /**
     * Add statistical information to this vector
     * 
     * @param singleValuesSet
     */
    public void addStatValues(QueryStatValues singleValuesSet) {
        getStatValues().add(singleValuesSet);
    }

    /**
     * Formats a printable, stylistically correct version of this vector
     * @return newline delimited String for printing
     */
    public String formatForPrinting() {
        return formatForPrinting(ODCSConfig.ODCS_VECTOR_DEBUG_LOG_SIZE);
    }

    /**
     * Formats a printable, stylistically correct version of this vector
     * @param maxSize
     * @return newline delimited String for printing
     */
    public String formatForPrinting(int maxSize) {

        StringBuffer sb = new StringBuffer(size() * 15);
        if (size() > maxSize) {
            sb.append("Cardinalities: ");
            sb.append(Utils.toString(getDimCardinalities()));
            sb.append("\n");
            sb.append("cube has " + size + " elements, exceeding max printable size of  " + maxSize);

        } else {

            ArrayList<Integer> l = new ArrayList<Integer>();
            for (int i = 0; i < this.dimCardinalities.length; i++) {
                if (this.dimCardinalities[i] > 1) {
                    l.add(new Integer(dimCardinalities[i]));
                }
            }
            int[] nonUnitCards = Utils.toIntArray(l);

            // Unit dimensions are dropped first, so only dimensions longer than 1 count toward the
            // 4-dimension limit.
            if (nonUnitCards.length > 4) {
                return "not yet able to print with more than 4 non-unit dims";
            }
            sb.append("Cardinalities: ");
            sb.append(Utils.toString(getDimCardinalities()));
            sb.append("\n");

            double[] array = toArray();
            if (array.length == 0) {
                //append "empty array"
                sb.append("  Empty array");
            } else if (array.length == 1) {
                sb.append("  ").append(DoubleUtils.toString(array[0]));
            } else {
                format(0, new int[] { 0 }, nonUnitCards, array, sb);
            }

        }

        return sb.toString();

    }

    /**
     * pos is a one-element array so the running read position is shared across recursion; values
     * are printed in flat order, the innermost non-unit dimension as one row.
     */
    private static void format(int currentCard, int[] pos, int[] nonUnitCards, double[] vals, StringBuffer sb) {
        if (currentCard == nonUnitCards.length - 1) {
            // if we're at the card...
            for (int i = 0; i < nonUnitCards[currentCard]; i++) {
                // Add a terminal trailing space...
                sb.append("  ").append(DoubleUtils.toString(vals[pos[0]++])).append("  ");
            }
            sb.append("\n");

        } else {
            // write out the card for this particular dimension
            //  - this will vary depending on which dim we're on effectively

            for (int i = 0; i < nonUnitCards[currentCard]; i++) {
                format(currentCard + 1, pos, nonUnitCards, vals, sb);
            }
            sb.append("\n");
        }
    }

    /**
     * Add a collection of what should really be already-defined CalendarInfos
     * 
     * @param singleXrateSet
     */
    public void addMissingXRates(Collection singleXrateSet) {
        if (missingXrates == null) {
            missingXrates = singleXrateSet;
        } else {
            missingXrates.addAll(singleXrateSet);
        }
    }

    /**
     * Get missing XRates
     */
    public Collection getMissingXRates() {
        return missingXrates;
    }

    /**
     * Get the total time this query ran
     */
    public long getTotalQueryTime() {
        return totalQueryTime;
    }

    /**
     * Set the total time this query ran
     * 
     * @param totalQueryTime
     */
    public void setTotalQueryTime(long totalQueryTime) {
        this.totalQueryTime = totalQueryTime;
    }

    public String getCellTypes() {
        return cellTypes;
    }

    public char getCellType(int index) {
        return cellTypes.charAt(index);
    }
    
    /**
     * Converts coordinates to a flat index; cellTypes holds one character per flat cell.
     */
    public char getCellType(int[] crossing) {
        // TODO replace this with a multi-dim getCellType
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
