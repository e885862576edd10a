package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;

/**
 * Utility object for iterating 'logical' cells of a cube.
 * This object is to be used as a "transient" object,
 * expected to be allocated for a quick reuse and then
 * immediately discarded.
 * <P>
 * An "instance" of <tt>CellIterator</tt> is obtained
 * only through factory methods, which pick the
 * relevant <tt>CellIterator</tt> implementation
 * for the cell array provided.
 */
public abstract class CellIterator {
	/**
	 * Index of the innermost dimension, which changes fastest in next().
	 */
	protected final int last;
	protected final IndexIterator[] itrs; 
	
	public static CellIterator getInstance(Chunk chunk, CubeAddress addr) {
		// The short[] returned by addr.get() is filled in place as the iterator advances.
		return new ShortsIterator(chunk, addr.get());
	}
	
	public static CellIterator getInstance(Chunk chunk, int[] cell) {
		return new IntsIterator(chunk, cell);
	}
	
	public static CellIterator getInstance(int[] cell) {
		return new IntsIterator(cell);
	}
	
	public static CellIterator getInstance(Chunk chunk, short[] cell) {
		return new ShortsIterator(chunk, cell);
	}
	
	public static CellIterator getDualCellIterator(int[] cell1, int[] cell2) {
		return new DualIntsIterator(cell1, cell2);
	}
	
	protected CellIterator(int width) {
		// A zero-width cell gives last of -1, and setChunk then fails when it resets itrs[-1].
		last = width-1;
		itrs = new IndexIterator[width];
	}
	
	public abstract boolean next();
	
	public abstract void setChunk(Chunk chunk);

	private final static class IntsIterator extends CellIterator {
		private final int[] cell;
		
		IntsIterator(Chunk chunk, int[] cell) {
			this(cell);
			setChunk(chunk);
		}
		
		IntsIterator(final int[] cell) {
			super(cell.length);
			this.cell = cell;
		}
		
		public void setChunk(Chunk chunk) {
			// Each position of cell needs one dimension of the chunk, filled from position last
			// down to 0.
			assert cell.length==chunk.getDimensionality();
			for (int i=last; i>=0; i--) {
				itrs[i] = chunk.reverseIterator(i);
			
				// Every position starts at the first index of its dimension, so the first cell is
				// ready before next() is ever called.
				cell[i] = itrs[i].next();
			}
			// The innermost iterator is rewound so the first next() yields the first value again
			// and the starting cell is not skipped.
			itrs[last].reset();
		}

		public boolean next() {
			for (int i=last; i>=0; i--) {
				int x = itrs[i].next();
				// A negative value marks the end of that dimension; the position is then rewound
				// and the loop carries over to the next outer dimension, like an odometer.
				if (x >= 0) {
					cell[i] = x;
					return true;
				} else {
					// reset the iterator, cycle on to next dimension
					itrs[i].reset();
					cell[i] = itrs[i].next();
				}
			}
		
			// Reached only when every dimension has wrapped, so all positions are back at their
			// first value.
			return false;
		}
	}
	
	private final static class DualIntsIterator extends CellIterator {
		private final int[] cell1;
		private final int[] cell2;
		
		DualIntsIterator(final int[] cell1, final int[] cell2) {
			super(cell1.length);
			this.cell1 = cell1;
			this.cell2 = cell2;
			assert cell1.length==cell2.length;
		}
		
		public void setChunk(Chunk chunk) {
			assert cell1.length==chunk.getDimensionality();
			for (int i=last; i>=0; i--) {
				itrs[i] = chunk.reverseIterator(i);
			
				// Both arrays always hold the same coordinates.
				cell1[i] = cell2[i] = itrs[i].next();
			}
			itrs[last].reset();
		}

		public boolean next() {
			for (int i=last; i>=0; i--) {
				int x = itrs[i].next();
				if (x>=0) {
					cell1[i] = cell2[i] = x;
					return true;
				} else {
					// reset the iterator, cycle on to next dimension
					itrs[i].reset();
					cell1[i] = cell2[i] = itrs[i].next();
				}
			}
		
			return false;
		}
	}
	
	private final static class ShortsIterator extends CellIterator {
		private final short[] cell;
		
		ShortsIterator(Chunk chunk, short[] cell) {
			super(cell.length);
			this.cell = cell;
			
			assert (cell.length==chunk.getDimensionality());
			
			setChunk(chunk);
		}
		
		public void setChunk(Chunk chunk) {
			assert cell.length==chunk.getDimensionality();
			for (int i=last; i>=0; i--) {
				itrs[i] = chunk.reverseIterator(i);
				// The cast keeps only the low 16 bits, so indexes above Short.MAX_VALUE become
				// negative.
				cell[i] = (short)itrs[i].next();
			}
			itrs[last].reset();
		}

		public boolean next() {
			for (int i=last; i>=0; i--) {
				int x = itrs[i].next();
				if (x>=0) {
					cell[i] = (short)x;
					return true;
				} else {
					// reset the iterator, cycle on to next dimension
					itrs[i].reset();
					cell[i] = (short)itrs[i].next();
				}
			}
		
			return false;
		}
	}
}
