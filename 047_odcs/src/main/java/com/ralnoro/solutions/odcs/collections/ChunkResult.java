package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.odcs.query.ChunkFormatter;
import com.ralnoro.solutions.odcs.util.IntIntMap;
import com.ralnoro.solutions.odcs.util.SafeMemoryAllocator;
import com.ralnoro.solutions.util.StringUtil;

import java.util.Arrays;

/**
 * A class to represent a multi-dimensional result over
 * possibly sparse dimensions.
 * 
 */
public class ChunkResult {

    // Indirect indices of dimensions over which we have results
    private byte[] indirects;

    // Size multiplier along each dimension
    private int[] multipliers;

    // Inverse index maps for each indirect dimension
    private IntIntMap[] maps;

    // TODO: Create Trove-like sparse arrays of doubles
    double [] doubles;

    final byte crnc;

    private boolean compressed = false;
    private int [] nonZeroIndex;
    private int sizeInt; // purpose: optimize size() vs. calling doubles.length...
    
    /**
     *  The number of times a value was set in the ChunkResult.
     *  This is a performance optimization to prevent having to iterate over 
     *  all the values at the end of a ChunkResult to figure out the size of the compressed results.
     */
    int approxSize = 0;

    // Values of the non-zero entries once compressed
    double [] compressedDoubles;
    
    private IndexSet[] indexSets;

    /**
     * For sparse arrays
     */
    private SparseDoubleArray doublesArray;


    /**
     * Only dimensions with more than one index value get an indirect slot; single-valued
     * dimensions add nothing to the offset. Dimension numbers are stored as bytes, so indices
     * above 127 would wrap.
     */
    private static final byte[] getDimIndirects(Chunk chunk) {

        /** Calculate which dimensions have more than one index value */
        int cnt = 0;
        int max = chunk.getDimensionality() - 1;
        for (int i = max; i >= 0; --i) {
            if (chunk.getIndexSet(i).size() > 1) {
                cnt++;
            }
        }
        byte[] indirects = SafeMemoryAllocator.simpleOneDimensionalByteAlloc(cnt);

        int idx = 0;
        for (int i = 0; i <= max; ++i) {
            if (chunk.getIndexSet(i).size() > 1) {
                indirects[idx++] = (byte) i;
            }
        }
        return indirects;
    }

    public ChunkResult(Chunk chunk) {
        this(chunk, 0.0);
    }

    /**
     * @param chunk from which we will make a result matching the geometry
     * @param crnc may be -1 if n/a
     */
    public ChunkResult(Chunk chunk, int crnc) {
        this(chunk, 0.0, crnc);
    }

    /**
     * @param chunk from which we will make a result matching the geometry
     * @param seedVal fill the new result with this seed value
     * @param crnc may be -1 if n/a
     */
    public ChunkResult(Chunk chunk, double seedVal, int crnc) {
        this(chunk, seedVal, getDimIndirects(chunk), crnc);
    }

    /**
     * Creates a ChunkResult over the specified chunk, initialized to the specified value.
     * 
     * @param chunk The chunk specifying the ChunkResult geometry.
     * @param seedValue The value to prefill into each chunk result slot.
     */
    public ChunkResult(Chunk chunk, double seedValue) {
        this(chunk, seedValue, getDimIndirects(chunk), -1);
    }


    /**
     *
     * Private internal constructor.
     * 
     * @param chunk The chunk specifying the ChunkResult geometry.
     * @param seedValue The value to prefill into each chunk result slot.
     * @param dimIndirects Indirection of dimensional indexes
     * @param crnc may be -1 if n/a
     */
    private ChunkResult(Chunk chunk, double seedValue, byte[] dimIndirects, int crnc) {
        this.crnc = (byte)crnc;
        indirects = dimIndirects;
        int width = dimIndirects.length;
        multipliers = SafeMemoryAllocator.simpleOneDimensionalIntAlloc(width);

        maps = new IntIntMap[width];
        long size = 1;

        // Multipliers are row-major with the last indirect dimension fastest. Example: indirect
        // sizes 3 and 4 give multipliers 4 and 1 and a total size of 12.
        for (int i = width - 1; i >= 0; --i) {
            int dimIdx = dimIndirects[i];
            IndexSet set = chunk.getIndexSet(dimIdx);
            if (set.size() == 1) {
                continue;
            }
            size *= set.size();
            maps[i] = IntIntMap.getInverseIndexMap(set);
            if (i == width - 1) {
                multipliers[i] = 1;
            } else {

                multipliers[i] =
                        chunk.getIndexSet(dimIndirects[i + 1]).size() * multipliers[i + 1];
            }
        }
        // Size is accumulated as a long so an oversized product is rejected here instead of
        // overflowing the int array length.
        if (size > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("too big: " + size);
        }

        // Above the threshold storage is blocked and sparse; the seed value is then never applied,
        // so every cell starts at zero.
        if (size > ODCSConfig.SPARSE_DOUBLE_ARRAY_THRESHOLD) {
            this.doublesArray = new SparseDoubleArray((int) size);
        } else {
            doubles = SafeMemoryAllocator.simpleOneDimensionalDoubleAlloc((int) size);
            // A fresh array is already zero, so filling is skipped for +0.0 but not for -0.0,
            // which compares equal to zero.
            if (seedValue != 0.0 || DoubleUtils.isNegativeZero(seedValue)) {
                Arrays.fill(doubles, seedValue);
                approxSize = (int) size;
            }
        }
        sizeInt = (int) size;
    }

    /**
     * ctor for 1-dim results
     */
    protected ChunkResult(double[] vals, int crnc) {
        doubles = vals;
        indirects = null;
        maps = null;
        multipliers = null;
        this.crnc = (byte)crnc;
    }

    public final void release() {
        indirects = null;
        multipliers = null;
        maps = null;
        doubles = null;
        doublesArray = null;
        compressedDoubles = null;
        nonZeroIndex = null;
        indexSets = null;
    }

    /**
     * A rollup will invoke an operation on a ChunkResult that reduces a useful result further to another chunk resolution.
     * 
     * @param rollups rollup specifications per dimension.  Null elements indicate that the
     * respective dimension needs no rollup.
     */

    public final void rollup(int[][][] rollups) {
        assert !compressed;
        if (rollups != null) {
            // Each non-null spec is applied to its own dimension.
            for (int i = rollups.length - 1, idx = 0; i >= 0; --i) {
                if (rollups[i] != null) {
                    rollup(i, rollups[i]);
                }
            }
        }
    }

    /**
     * A rollup will invoke an operation on a ChunkResult that reduces a useful result further to another chunk resolution.
     * 
     * @param rollups rollup specifications per dimension.  Null elements indicate that the
     * respective dimension needs no rollup.
     */
    public final void rollup(short[][][] rollups) {
        assert !compressed;
        for (int i = rollups.length - 1; i >= 0; --i) {
            if (rollups[i] != null) {
                rollup(i, rollups[i]);
            }
        }
    }

    /**
     * Rolls up on the indicated dimension.
     * 
     * @param dimIdx the dimension to operate on
     * @param rollups the from-to cell index pairs of the rollup operation (indirect mapped)
     */
    public final void rollup(int dimIdx, int[][] rollups) {
        // Rollup adds the from slice into the to slice for every combination of other dimensions;
        // mult is the stride of this dimension and increment the span of one full block of it.
        assert !compressed;
        int mult = multipliers[dimIdx];
        int increment = maps[dimIdx].size() * mult;
        double[] dbl = doubles;

        for (int i = rollups.length - 1; i >= 0; --i) {
            int[] rollup = rollups[i];
            int fromIndex = rollup[0] * mult;
            int toIndex = rollup[1] * mult;
            innerRollup(dbl, mult, increment, fromIndex, toIndex);
        }
    }

    /**
     * Rolls up on the indicated dimension.
     * 
     * @param dimIdx the dimension to operate on
     * @param rollups a level rollup specification
     */
    private final void rollup(int dimIdx, short[][] rollups) {
        assert !compressed;
        int mult = multipliers[dimIdx];
        int increment = maps[dimIdx].size() * mult;
        double[] dbl = doubles;

        for (int i = rollups.length - 1; i >= 0; --i) {
            short[] rollup = rollups[i];
            int fromIndex = rollup[0] * mult;
            int toIndex = rollup[1] * mult;
            innerRollup(dbl, mult, increment, fromIndex, toIndex);
        }
    }

    /**
     * Adds the values at the from offset to the to offset for every base cell.
     */
    private void innerRollup(double[] dbl, int mult, int increment, int fromIndex, int toIndex) {
        // Zero values are skipped so sparse blocks are not allocated needlessly.
        int dblLen = sizeInt;
        for (int baseIndex = 0; baseIndex < dblLen; baseIndex += increment) {
            for (int m = mult - 1; m >= 0; --m) {
                double value;
                if (dbl != null) {
                    value = dbl[baseIndex + fromIndex + m];
                } else {
                    value = doublesArray.get(baseIndex + fromIndex + m);
                }
                if (value != 0.0) {
                    add(baseIndex + toIndex + m, value);
                }
            }
        }
    }

    public final int size() {
        return sizeInt;
    }
    
    /**
     * Callers pass full-dimensional indices; only indirect dimensions contribute. When compressed
     * the result is a position in nonZeroIndex, negative if the cell is zero.
     */
    public int getOffset(int[] idxs) {
        // Do index mapping
        int idx = 0;
        for (int i = indirects.length - 1; i >= 0; --i) {
            idx += maps[i].get(idxs[indirects[i]]) * multipliers[i];
        }
     
        if (compressed){ 
            idx = Arrays.binarySearch(nonZeroIndex, idx);
        } 
        return idx;
    }

    public final String indexToString(int index, Chunk chunk, ChunkFormatter formatter) {

        int[] cell = SafeMemoryAllocator.simpleOneDimensionalIntAlloc(chunk.getDimensionality());

        for (int i=0; i<indirects.length; ++i) {
            // Decomposes a flat offset back into per-dimension positions using the multipliers,
            // most significant first. Example: multipliers 4 and 1, index 9 gives positions 2 and
            // 1.
            int offset = index / multipliers[i];
            index -= offset * multipliers[i];
            int dimIdx = indirects[i];
            cell[dimIdx] = chunk.getIndexSet(dimIdx).getValueAt(offset);
        }

        for (int i=cell.length-1; i>=0; --i) {
            // Zero cells are filled with the first value of that dimension, covering single-valued
            // dimensions; a genuine index value of 0 is treated the same way.
            if (cell[i] == 0) {
                cell[i] = (chunk.getIndexSet(i).getValueAt(0));
            }
        }

        if (formatter != null) {
            return formatter.format(cell);
        }
        return '[' + StringUtil.intArrayToString(cell) + ']';
    }

    /**
     * In compressed form absent offsets read as zero.
     */
    public final double get(int index) {
        // TODO: Array bounds checking?
        if (compressed){ 
            int i;
            i = Arrays.binarySearch(nonZeroIndex, index);
            if (i<0){
                return 0;
            }
            return compressedDoubles[i];
        } 
        if (doubles != null) {
            return doubles[index];
        } else {
            return this.doublesArray.get(index);
        }
    }

    public final double[] getCompressedDoubles(){
        return compressedDoubles;
    }

    public final int[] getNonZeroIndex(){
        return nonZeroIndex;
    }
    
    public final double get(int[] idxs) {
        // Do index mapping
        int index = getOffset(idxs);
        if (index < 0 ) return 0.0;
        if (compressed) return compressedDoubles[index]; 
        if (doubles != null) {
            return doubles[index];
        }
        return doublesArray.get(index);
        
    }

    public final void set(int[] idxs, double val) {
        assert !compressed;
        int index = getOffset(idxs);
        if (doubles != null) {
            // approxSize counts writes, not distinct cells, so repeated writes overcount it.
            approxSize++;
            doubles[index] = val;
        }else {
            doublesArray.put(index, val);
        }
    }

    public final void add(int index, double val) {
        assert !compressed;
        if (doubles != null) { 
            approxSize++;
            doubles[index] += val;
        }else {
            doublesArray.add(index, val);
        }
    }

    
    public final void add(int[] idxs, double val) {
        assert !compressed;
        int index = getOffset(idxs);
        if (doubles != null) {
            approxSize++;
            doubles[index] += val;
        } else {
            doublesArray.add(index, val);
        }
    }

    
    
    public final void set(int index, double val) {
        assert !compressed;
        if (doubles != null) {
            approxSize++;
            doubles[index] = val;
        } else {
            doublesArray.put(index, val);
        }
    }

    public final double getAndSet(int[] idxs, double val) {
        assert !compressed;
        double d;             
        int idx = getOffset(idxs);            
        if (doubles != null) {
            approxSize++;
            d = doubles[idx];
            doubles[idx] = val;                
        }else {
            d = doublesArray.get(idx);
            doublesArray.put(idx, val);
        }
        return d;
    }

    public final int[] getMultipliers() {
        return multipliers;
    }

    public final byte[] getIndirects() {
        return indirects;
    }

    public boolean isFixedValue() {
        return false;
    }

    @Override
    public final String toString() {
        if (doubles == null) {
        return "ChunkResult <released>";
        }
        return DoubleUtils.toString(doubles, ODCSConfig.ODCS_VECTOR_DEBUG_LOG_SIZE);
    }

    /**
     * Checks what percentage of the entries were actually set. If the result is less than
     * RESULT_CHUNK_THRESHOLD then the array will be compressed and empty values will be thrown out and the nonzeroIndex
     * array will be created with the original position in the full array.
     * 
     */
    public void compress() {
        if (compressed) {
            throw new RuntimeException();
        }

        // Compression happens only when the write ratio is below the threshold; otherwise the
        // result stays uncompressed and a second call is allowed.
        if ( ((double) approxSize / (double) sizeInt) < ODCSConfig.RESULT_CHUNK_THRESHOLD) {

       
            if (doubles != null) {
                int count = 0;             
                
                // approxSize is at least the number of cells written, so the index buffer can hold
                // every non-zero value found.
                nonZeroIndex = SafeMemoryAllocator.simpleOneDimensionalIntAlloc(approxSize);
                
                for (int i=0; i<doubles.length; ++i) {
                    if (doubles[i] != 0.0) {
                        if (count != i) {
                            // Values are shifted forward in place, so doubles is left corrupted
                            // and is dropped below.
                            doubles[count] = doubles[i];// need to bring all values forward to make the doubles array compressed also                           
                        }
                        nonZeroIndex[count] = i;
                        count++;                        
                    }
                }
                double[] temp = SafeMemoryAllocator.simpleOneDimensionalDoubleAlloc(count);
                int[] nonZeroIndexTemp = SafeMemoryAllocator.simpleOneDimensionalIntAlloc(count);
                System.arraycopy(nonZeroIndex, 0, nonZeroIndexTemp, 0, count);
                System.arraycopy(doubles, 0, temp, 0, count);
                nonZeroIndex = nonZeroIndexTemp;
                compressedDoubles = temp;
                doubles = null;
         
            } else {
                //handle sparse arrays
                doublesArray.compress();
                compressedDoubles = doublesArray.compressedLocal;
                nonZeroIndex = doublesArray.nonZeroIndexLocal;
                doublesArray = null;
                
            }
            compressed = true;
        }
    }

    public final IndexSet[] getResultIndexSet(Chunk chunk) {
        // Cached after the first call, so later calls ignore the chunk argument.
        if (indexSets == null) {
            if (compressed) {
                indexSets = chunk.getIndexSetsClone();
                for (int i=0; i < indexSets.length; i++) {
                    // Each dimension is rebuilt holding only values that occur in some non-zero
                    // cell.
                    indexSets[i] = IndexSetFactory.getInstance(indexSets[i].getHighValue());
                }
                
                for (int j=0; j<nonZeroIndex.length; ++j) {
                    int index = nonZeroIndex[j];
                    int[] cell = SafeMemoryAllocator.simpleOneDimensionalIntAlloc(chunk.getDimensionality());
                    for (int i=0; i<indirects.length; ++i) {
                        int offset = index / multipliers[i];
                        index -= offset * multipliers[i];
                        int dimIdx = indirects[i];
                        cell[dimIdx] = chunk.getIndexSet(dimIdx).getValueAt(offset);
                    }

                    for (int i=cell.length-1; i>=0; --i) {
                        if (cell[i] == 0) {
                            indexSets[i].add(chunk.getIndexSet(i).getValueAt(0));
                        } else {
                            indexSets[i].add(cell[i]);
                        }
                    }
                }
             } else {
                 indexSets = chunk.getIndexSetsClone();
             }
        }
        return indexSets;
    }

    /**
     * Use a sparse data structure
     */
    private class SparseDoubleArray {
        private int BLOCKING_FACTOR = ODCSConfig.SPARSE_DOUBLE_BLOCK_SIZE;
        int blockCount = 0;
        double[][] blocks;
        public double [] compressedLocal;
        public int [] nonZeroIndexLocal;

        /**
         * Allocate block array container; leave the blocks alone.
         * 
         * @param size int maximum possible size of the double[] array to represent
         */
        SparseDoubleArray(int size) {
            // Block count rounds up. Example: size 10 with block size 4 gives 3 blocks.
            int numBlocks = ((size + BLOCKING_FACTOR - 1) / BLOCKING_FACTOR);
            
            try {
                this.blocks = SafeMemoryAllocator.raggedTwoDimensionalDoubleAlloc(numBlocks);
            } catch (OutOfMemoryError oom) {
                System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + numBlocks
                        + "][] for block storage. Original vector size=" + size() + ", blocking factor="
                        + BLOCKING_FACTOR);
                throw oom;
            }
        }

        /**
         * Convenience method
         * 
         * @param index int index into the presumed dense array
         */
        public void add(int index, double val) {
            this.put(index, val + this.get(index));
        }

        /**
         * Get the double value represent by this sparse array, for the specified index. Note that a 0.0 value will be
         * returned if the respective block has not been instantiated.
         * 
         * @param index int index into the presumed dense array
         */
        public double get(int index) {
            double value = 0.0;
            if (this.blockCount > 0) {
                //TODO:  Would this be faster using >>> and &?
                int block = index / BLOCKING_FACTOR;
                int offset = index - (block * BLOCKING_FACTOR);
                if (this.blocks[block] != null) {
                    value = this.blocks[block][offset];
                }
            }
            return value;
        }

        /**
         * Put the specified double value into this sparse array at the specified index. Note that the block container
         * will be instantiated if necessary.
         * 
         * @param index int index into the presumed dense array
         */
        public void put(int index, double value) {
            //TODO:  Would this be faster using >>> and &?
            int block = index / BLOCKING_FACTOR;
            int offset = index - (block * BLOCKING_FACTOR);
            if (this.blocks[block] == null) {
                // Writing zero into a missing block is a no-op, keeping unwritten blocks
                // unallocated.
                if (value == 0.0) {
                    return;
                }

                // Need to allocate
                try {
                    this.blocks[block] = SafeMemoryAllocator.simpleOneDimensionalDoubleAlloc(BLOCKING_FACTOR);
                } catch (OutOfMemoryError oom) {
                    System.err.println("MDVector causes OutOfMemoryError attempting to allocate double["
                            + BLOCKING_FACTOR + "] for blocked storage. Original vector size="
                            + size() + ", block count="
                            + this.blockCount);
                    throw oom;
                }
                this.blockCount++;
            }
            // Counts every stored write, including overwrites, shared with the enclosing result's
            // approxSize.
            approxSize++;
            if (this.blocks[block] != null) {
                this.blocks[block][offset] = value;
            }
        }
        
        public void compress(){            
            // Buffers are sized by approxSize, which is at least the number of non-zero cells, so
            // unused tail entries stay zero and are trimmed below.
            compressedLocal = SafeMemoryAllocator.simpleOneDimensionalDoubleAlloc(approxSize);
            nonZeroIndexLocal = SafeMemoryAllocator.simpleOneDimensionalIntAlloc(approxSize);
        
            
            int index = 0;
            for (int i=0; i<blocks.length; i++){              
              double [] currentBlock = blocks[i];             
              
              if (currentBlock != null){
                  
                  // Starting index of the current block
                  int base = i*BLOCKING_FACTOR;
                  
                  // Adding non-zero values to the compressedLocal array
                  if (currentBlock != null){
                      for (int j=0; j<currentBlock.length; j++){
                          if (currentBlock[j] != 0){
                              compressedLocal[index] = currentBlock[j];
                              nonZeroIndexLocal[index] = base + j;
                              index++;   
                          }                    
                      }
                  }  
              } 
            }
            blocks = null;
            
            // check whether last n elements are zeroes
            int k;
            // Finds the last non-zero value to drop unused tail slots; if none is found the
            // full-size zero buffers are kept.
            for (k = approxSize -1; k >= 0; k--) {
            	if (compressedLocal[k] != 0) break;
            }
            
            if (k >= 0) {
            	double [] tempCompressed = SafeMemoryAllocator.simpleOneDimensionalDoubleAlloc(k + 1);
            	System.arraycopy(compressedLocal, 0, tempCompressed, 0, k + 1);
            	compressedLocal = tempCompressed;         
            	
            	int [] tempNonZeroIndex = SafeMemoryAllocator.simpleOneDimensionalIntAlloc(k + 1);
            	System.arraycopy(nonZeroIndexLocal, 0, tempNonZeroIndex, 0, k + 1);
            	nonZeroIndexLocal = tempNonZeroIndex;  
            }       
        }

        public void fill(int fromIndex, int toIndex, double doubl) {
        	for (int i = fromIndex; i < toIndex; i++) {
        		this.put(i, doubl);            	
            }
       }
    }

    public void fill(int fromIndex, int toIndex, double doubl) {
        if (doubles != null) { 
            // Fill counts every filled cell as written, even when the value is zero.
            approxSize += toIndex - fromIndex;
            Arrays.fill(doubles, fromIndex, toIndex, doubl);          
        }else {
            doublesArray.fill(fromIndex, toIndex, doubl);
        }	          
   }
    
}
