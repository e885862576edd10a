/*
 * Accumulates fact positions over a query cube's non-formula dimensions, each stored as one int
 * index. encounter records a fact once in a BitSet and in allFacts, while addFacts appends indices
 * under a lock into rows of 1000 ints. FactAccreterPermuter walks factContexts and then those
 * overflow rows, decoding each index into the permutation's non-formula coordinates.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.data.CompressedFact;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.AbstractPermuter;

import java.util.Arrays;
import java.util.BitSet;

import org.apache.log4j.Logger;

public class VCubeFactAccreter extends AbstractFactAccreter {
	private static final Logger logger = 
		Logger.getLogger(VCubeFactAccreter.class);
	private static final int OVERFLOW_ROWSIZE = 1000;
	protected int[][] overflow = new int[1][OVERFLOW_ROWSIZE];
	protected int overFlowRow;
	protected int overflowCol;
	protected VCubeFactAccreter(AbstractFactAccreter afa) {
		super(afa);
	}
	
	public VCubeFactAccreter(QueryCube qc, short[] nonFormalCtx) {
		nonFormCtxToFullCtx = (short[])nonFormalCtx.clone();
		Arrays.sort(nonFormCtxToFullCtx);
		nonFormCtxToFullCtx = nonFormalCtx;
		nonFormCube = new BitSet(); // for convenience
		cardinalities = new int[nonFormCtxToFullCtx.length];
		multipliers = new int[nonFormCtxToFullCtx.length];
		cardinalities = new int[nonFormCtxToFullCtx.length];
    	multipliers = new int[nonFormCtxToFullCtx.length];
    	// The product of cardinalities is kept in a long so that passing Integer.MAX_VALUE is
    	// caught; the accreter is then marked invalid and multipliers stay unset.
    	long totalCells = 1;
    	for(short x=0;x<nonFormCtxToFullCtx.length;x++) { 
    		cardinalities[x] = qc.getMemberIds(nonFormCtxToFullCtx[x]).length;
    		totalCells *= cardinalities[x];
    		if(totalCells > Integer.MAX_VALUE) {
    			logger.warn("The dimensions defined for associative pruning are too big to apply associative pruning.  Consider removing some dimensions from associative pruning.");
    			valid = false; // means we don't trust this pruner.
    			return;
    		}
    	}
    	// Row-major place values: cardinalities {4,3,5} give multipliers {15,5,1}. At least one
    	// dimension is required, since index length-1 must exist.
    	multipliers[nonFormCtxToFullCtx.length - 1] = 1;
    	for(int x=nonFormCtxToFullCtx.length - 2;x >= 0;x--) {
    		multipliers[x] = cardinalities[x+1] * multipliers[x+1];    		
    	}
    	dimTypeIdxs = new ShortSet(nonFormCtxToFullCtx);
    	valid = true;
	}
	
	public void encounter(CompressedFact cf) {
		int index = normalizeContext(cf.memberIdxs);
		// An index already set in the BitSet is ignored, keeping allFacts free of duplicates.
		if(!nonFormCube.get(index)) {
			nonFormCube.set(index);
			allFacts.add(new Integer(index));
		}
	}

	public boolean validForFormulaSet(
			FormulaDependencyGraph fdg) {
		// Returns false as soon as any formula context dimension is also a non-formula dimension.
		short[] otherContexts = fdg.getPrtlCtxToFullCtx();
		for(int x=0;x<otherContexts.length;x++) {
			for(int y=0;y<nonFormCtxToFullCtx.length;y++) {
				if(otherContexts[x] == nonFormCtxToFullCtx[y]) {
					return false;
				}
			}
		}
		return true;
	}

	public void addFacts(CompressedFact[] facts) {
		int x = 0;
		synchronized (this) {
			while(x < facts.length) {
				// Fills the current row up to 1000 ints and adds a row only while facts remain.
				// For example, 2500 facts from empty leave rows 0 and 1 full, overFlowRow 2 and
				// overflowCol 500.
				while(overflowCol < OVERFLOW_ROWSIZE && x < facts.length) {
					CompressedFact cf =  facts[x++];
					overflow[overFlowRow][overflowCol++] = normalizeContext(cf.memberIdxs);
				}
				if(x < facts.length) {
					int[][] newOverflow = new int[overflow.length + 1][];
					System.arraycopy(overflow,0,newOverflow,0,overFlowRow + 1);
					overFlowRow++;
					newOverflow[overFlowRow] = new int[OVERFLOW_ROWSIZE];
					overflowCol = 0;
					overflow = newOverflow;
				}
			}
		}		
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.formulas.AbstractFactAccreter#quickClone()
	 */

	public AbstractFactAccreter quickClone() {
		VCubeFactAccreter retVal = new VCubeFactAccreter(this);
		synchronized(this) {
			// Rows are copied deeply under the lock, so later addFacts on either object does not
			// show in the other.
			retVal.overflow = new int[overflow.length][OVERFLOW_ROWSIZE];
			retVal.overFlowRow = overFlowRow;
			retVal.overflowCol = overflowCol;
			for(int x=0;x<overflow.length;x++) {
				System.arraycopy(overflow[x],0,retVal.overflow[x],0,OVERFLOW_ROWSIZE);
			}
		}
		return retVal;
	}

	public AbstractPermuter getFactIterator(short[] context) {
		return new FactAccreterPermuter(context);
	}
	
	public final class FactAccreterPermuter extends AbstractPermuter {
		private int currentLoc;
		private short[] nonFormCtx = new short[cardinalities.length];
		private boolean inOverflow = false;
		private int oFlowRow = 0;
		private int oFlowCol = 0;
		protected FactAccreterPermuter(short[] in) {
			super(in);
			if(!loaded) throw new IllegalStateException("Cannot call permuter before load");
			reset();			
		}

		public boolean next() {
			if(inOverflow) {
				// On the last row overflowCol marks the end; a full earlier row moves to the start
				// of the next row before reading.
				if(oFlowRow == overFlowRow) {
					if(oFlowCol >= overflowCol) {
						return false;
					}
				} else if(oFlowCol == OVERFLOW_ROWSIZE) {
					oFlowRow++;
					oFlowCol = 0;
				}
				denormalize(overflow[oFlowRow][oFlowCol++],nonFormCtx);
			} else {
				denormalize(factContexts[currentLoc++],nonFormCtx);
				if(currentLoc >= factContexts.length) {
					inOverflow = true;
				}
			}			
			for(int x=0;x<nonFormCtxToFullCtx.length;x++) {
				permutation[nonFormCtxToFullCtx[x]] = nonFormCtx[x];
			}
			return true;
		}

		public void reset() {
			currentLoc = 0;
			// With no factContexts the walk starts directly in the overflow rows.
			inOverflow = (factContexts.length == 0);
			oFlowCol = 0;
			oFlowRow = 0;
		}		
	}
}
