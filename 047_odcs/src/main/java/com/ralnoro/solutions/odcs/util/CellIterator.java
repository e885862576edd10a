package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;

/**
 * CellIterator provides an efficient means of logically 'walking' the
 * contents of a Chunk using its int[] dim_offset_pair contents.
 */
public abstract class CellIterator {

    /** last index (dims -1) */
    protected final int last;

    /** The IndexIterators for advancing the cell */
    protected final IndexIterator[] itrs;

    /**
     * @param chunk The Chunk to setup the Iterator with
     * @param addr The CubeAddress to iterate within.
     * @return a CellIterator 
     */
    public static CellIterator getInstance(Chunk chunk, CubeAddress addr) {
        // The address's int array becomes the shared cell, so iterating changes the address in
        // place.
        return new IntsIterator(chunk, addr.get());
    }

    /**
     * @param chunk The Chunk to setup the Iterator with.
     * @param cell The [0|uninitialized] dim:offset pairs to store
     */
    public static CellIterator getInstance(Chunk chunk, int[] cell) {
        return new IntsIterator(chunk, cell);
    }

    /**
     * @param cell The [valid|uninitialized] dim:offset pairs to store
     * @return an Iterator with the specified cell array.
     */
    public static CellIterator getInstance(int[] cell) {
        return new IntsIterator(cell);
    }

    /**
     * @param cell1 A cell address array.
     * Must meet all the same requirements and conditions of the
     * array required by getInstance(int[])
     * @param cell2 Another cell address array of the same length.
     * Must meet all the same requirements and conditions of the
     * array required by getInstance(int[]).
     * @return A CellIterator object for which caling next() will
     * cause the the dim:offset to change in both cell1 and cell2.
     */
    public static CellIterator getDualCellIterator(int[] cell1, int[] cell2) {
        return (new DualIntsIterator(cell1, cell2));
    }

    /**
     * Constructs a new CellIterator object for the specified width (dimensionality)
     * @param width The dimensionality of the cube address to iterate over
     */
    protected CellIterator(int width) {
        super();

        // Index of the fastest-changing dimension; next() advances from here down toward 0 like an
        // odometer.
        this.last = width - 1;
        this.itrs = new IndexIterator[width];
    }

    /**
     * @return true if moved to a new cell, as updated int[] cell
     * or false if iteration is complete (like from ResultSet.next())
     */
    public abstract boolean next();

    /**
     * Sets the chunk for the iterator.
     * @postcondition The length of the cell array provided at Iterator
     * construction is guaranteed to be the same length as the dimensionality
     * of the chunk passed in, or there will be unpredictable results.
     * @param chunk The chunk to iterator over
     */
    public abstract void setChunk(Chunk chunk);

    /**
     * A specialized CellIterator for walking two ints[] addresses at
     * the same time, against the same Chunk.
     */
    private static final class DualIntsIterator extends CellIterator {

        /** The first cell array updated by next() */
        private final int[] cell1;

        /** The second cell array updated by next() */
        private final int[] cell2;

        /**
         * Constructs a new DualIntsIterator object
         * @param cell1 The first cell array whose members will be changed
         * each call to next()
         * @param cell2 The second cell array whose members will be changed
         * each call to next()
         */
        DualIntsIterator(int[] cell1, int[] cell2) {
            super(cell1.length);
            this.cell1 = cell1;
            this.cell2 = cell2;
            // Checked only after the arrays are kept, and only when assertions are on; a mismatch
            // otherwise shows up as index errors in setChunk.
            assert cell1.length == cell2.length;
        }

        /**
         * Don't document here, central doc is where this was inherited from.
         */
        public void setChunk(Chunk chunk) {
            assert cell1.length == chunk.getDimensionality();

            for (int i = this.last; i >= 0; --i) {
                this.itrs[i] = chunk.reverseIterator(i);
                // Each dimension starts on its first offset, so both cells hold the chunk's first
                // address.
                this.cell1[i] = this.cell2[i] = this.itrs[i].next();
            }
            // Only the last iterator is rewound, so the first next() produces the starting address
            // again instead of skipping it.
            this.itrs[this.last].reset();
        }

        /**
         * Don't document here, central doc is where this was inherited from.
         */
        public boolean next() {
            int x;
            for (int i = this.last; i >= 0; --i) {
                x = this.itrs[i].next();
                // A negative value marks an exhausted iterator; that dimension is rewound and the
                // carry passes to the next lower index.
                if (x >= 0) {
                    this.cell1[i] = this.cell2[i] = x;
                    return true;
                } else {
                    this.itrs[i].reset();
                    this.cell1[i] = this.cell2[i] = this.itrs[i].next();
                }
            }
            // Reached only when every dimension has wrapped; the cells are then back at the first
            // address.
            return false;
        }
    }

    /**
     * A CellIterator for visiting all the addresses of a given Chunk against
     * a single int[] dim:offset pair.
     */
    private static final class IntsIterator extends CellIterator {

        /** The cell (or cell pointer) to store the current cell   */
        private final int[] cell;

        /**
         * Constructs a new IntsIterator object and sets it up with
         * the specified chunk.
         * @param chunk The chunk to setup the Iterator with
         * @param cell The [0|uninitialized] dim:offset pairs to store
         */
        IntsIterator(Chunk chunk, int[] cell) {
            this(cell);
            // Binding the chunk at construction lets the caller call next() at once without a
            // separate setChunk.
            setChunk(chunk);
        }

        /**
         * Constructs a new IntsIterator object.
         * @param cell The [valid|uninitialized] dim:offset pairs to store
         */
        IntsIterator(int[] cell) {
            super(cell.length);
            this.cell = cell;
        }

        /**
         * Don't document here, central doc is where this was inherited from.
         */
        public void setChunk(Chunk chunk) {
            assert cell.length == chunk.getDimensionality();

            for (int i = this.last; i >= 0; --i) {
                this.itrs[i] = chunk.reverseIterator(i);
                this.cell[i] = this.itrs[i].next();
            }
            // Rewinding the last dimension makes the first next() return the first cell itself, so
            // no cell is missed.
            this.itrs[this.last].reset();
        }

        /**
         * Don't document here, central doc is where this was inherited from.
         */
        public boolean next() {
            int x;
            for (int i = this.last; i >= 0; --i) {
                x = this.itrs[i].next();
                // Any non-negative offset is valid; a negative one means this dimension wrapped
                // and the loop carries into index i - 1.
                if (x >= 0) {
                    this.cell[i] = x;
                    return true;
                } else {
                    this.itrs[i].reset();
                    this.cell[i] = this.itrs[i].next();
                }
            }
            return false;
        }
    }
}
