package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryFact;
import com.ralnoro.solutions.odcs.util.AbstractPermuter;

import java.util.Arrays;
import java.util.BitSet;

import org.apache.log4j.Logger;

public final class VCubeFactAccreter extends AbstractFactAccreter
{
    private static final Logger logger = Logger.getLogger(VCubeFactAccreter.class);
    private static final int OVERFLOW_ROWSIZE = 1000;


    /**
     * The overflow cube stores the normalized non form contexts of the facts added through addFacts().
     */
    private int[][] overflow = new int[1][OVERFLOW_ROWSIZE];
    private int overFlowRow;
    private int overflowCol;

    /**
     * sets up an array to accrete a facts from a subquery
     * 
     * @param qcube the querycube for the source of the query
     * @param nonFormCtxToFullCtx the coverage cut contexts required in subQuery (leaf avail. contexts)
     */
    public VCubeFactAccreter(QueryCube qcube,short[] nonFormCtxToFullCtx)
    {
        
        // The sorted clone is replaced by the caller's unsorted array on the next line, so the
        // dimension order and the shared array reference are the caller's.
        this.nonFormCtxToFullCtx = nonFormCtxToFullCtx.clone();
        Arrays.sort(this.nonFormCtxToFullCtx);
        this.nonFormCtxToFullCtx = nonFormCtxToFullCtx;
        
        nonFormCube = new BitSet();
        this.cardinalities = new int[this.nonFormCtxToFullCtx.length];
        this.multipliers = new int[this.nonFormCtxToFullCtx.length];
        this.cardinalities = new int[this.nonFormCtxToFullCtx.length];
        this.multipliers = new int[this.nonFormCtxToFullCtx.length];
        long cubeSize = 1;
        for( short i=0; i<this.nonFormCtxToFullCtx.length; i++ ) {
            this.cardinalities[i]=qcube.getCardinality(this.nonFormCtxToFullCtx[i]);
            cubeSize *= this.cardinalities[i];
            // Positions are int indices into a BitSet, so the product of cardinalities must stay
            // within int range. Past that the accreter is marked invalid and its multipliers are
            // left unset.
            if (cubeSize > Integer.MAX_VALUE) {
                logger.warn("The dimensions defined for associative pruning are too big to apply associative pruning.  Consider removing some dimensions from associative pruning.");
                valid = false;
                return;
            } 
        }
        // The multipliers are row-major strides with the last dimension varying fastest. For
        // example, cardinalities 2, 3 and 4 give multipliers 12, 4 and 1.
        multipliers[multipliers.length-1] = 1;
        for( int i=this.nonFormCtxToFullCtx.length-2; i>=0; i-- ) {
            multipliers[i]=this.cardinalities[i+1]*multipliers[i+1];
        }
        dimTypeIdxs = new ShortSet(this.nonFormCtxToFullCtx);
        valid = true;
    }

    private VCubeFactAccreter(AbstractFactAccreter other)
    {
        super(other);
    }
    
    /**
     * @param factContext - the current fact being added
     */
    public void encounter(QueryFact factContext)
    {
        int factLoc = normalizeContext(factContext.memberIdxs); 
        // The BitSet removes duplicates, so each normalized context is added to allFacts only
        // once.
        if( !nonFormCube.get(factLoc)) { 
            nonFormCube.set(factLoc); 
            allFacts.add(new Integer(factLoc));
        }
    }

    /**
     * Determine whether this fact accretion cube is valid for the supplied formula set.
     * 
     * At this point, a fact accretion cube is valid if it does not contain any of the dimension indices used in the
     * formula dependency graph
     * 
     * @param depGraph
     * @return true if no dimension index is shared with the graph
     */
    public boolean validForFormulaSet(FormulaDependencyGraph depGraph)
    {
        short[] formPrtl = depGraph.getPrtlCtxToFullCtx();
        for (int i = 0; i < formPrtl.length; ++i) {
            for (int j = 0; j < nonFormCtxToFullCtx.length; ++j) {
                if (formPrtl[i] == nonFormCtxToFullCtx[j]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * @param facts the array of fact increments
     */
    public void addFacts(QueryFact[] facts)
    {
        // The overflow rows grow one row of OVERFLOW_ROWSIZE at a time. Unlike encounter,
        // duplicates are kept.
        int intFactCounter = 0;
        synchronized (this) {
            while (intFactCounter < facts.length) {
                while (overflowCol < OVERFLOW_ROWSIZE && intFactCounter < facts.length) {
                    overflow[overFlowRow][overflowCol++] = normalizeContext(facts[intFactCounter++].memberIdxs);
                }
                if (intFactCounter < facts.length) {
                    // Only rows up to overFlowRow are copied. The new row is appended only if
                    // facts remain, so a full last row can stay with overflowCol at
                    // OVERFLOW_ROWSIZE.
                    int[][] newOverflow = new int[overflow.length + 1][];
                    System.arraycopy(overflow, 0, newOverflow, 0, overFlowRow + 1);
                    ++overFlowRow;
                    newOverflow[overFlowRow] = new int[OVERFLOW_ROWSIZE];
                    overflowCol = 0;
                    overflow = newOverflow;
                }
            }
        }
    }

    /**
     * Build a fast clone of the existing node, copying the overflow rows
     * 
     * @return the clone
     */
    public AbstractFactAccreter quickClone()
    {
        VCubeFactAccreter clone = new VCubeFactAccreter(this);
        synchronized (this) {
            // The rows are deep-copied under the lock, so later addFacts calls on either instance
            // do not affect the other.
            clone.overflow = new int[overflow.length][OVERFLOW_ROWSIZE];
            clone.overFlowRow = overFlowRow;
            clone.overflowCol = overflowCol;
            for (int i = 0; i < overflow.length; ++i) {
                System.arraycopy(overflow[i], 0, clone.overflow[i], 0, OVERFLOW_ROWSIZE);
            }
            return clone;
        }
    }
    
    public AbstractPermuter getFactIterator(short[] selectedDims) {
        return new FactAccreterPermuter(selectedDims);
    }

    
    /**
     * Iterates over the loaded fact contexts first and then over the overflow rows, writing each denormalized context
     * into the permutation.
     */
    private final class FactAccreterPermuter extends AbstractPermuter
    {
        private int currentLoc;
        private short[] nonFormCtx;
        private boolean inOverflow;
        private int oFlowRow;
        private int oFlowCol;

        /**
         * 
         * @param selectedContexts the contexts passed to the permuter.
         */
        protected FactAccreterPermuter(short[] selectedContexts)
        {
            super(selectedContexts);
            nonFormCtx = new short[cardinalities.length];
            inOverflow = false;
            oFlowRow = 0;
            oFlowCol = 0;
            // The permuter requires that load has already run.
            if (!loaded) {
                throw new IllegalStateException("Cannot call permuter before load");
            }
            reset();
        }

        public boolean next()
        {
            if (inOverflow) {
                // In the last row, iteration stops at overflowCol. Earlier rows are read in full
                // before moving to the next row.
                if (oFlowRow == overFlowRow) {
                    if (oFlowCol >= overflowCol) {
                        return false;
                    }
                }
                else if (oFlowCol == OVERFLOW_ROWSIZE) {
                    ++oFlowRow;
                    oFlowCol = 0;
                }
                denormalize(overflow[oFlowRow][oFlowCol++], nonFormCtx);
            }
            else {
                // Loaded contexts come first. Once they are exhausted the permuter switches to the
                // overflow rows.
                denormalize(factContexts[currentLoc++], nonFormCtx);
                if (currentLoc >= factContexts.length) {
                    inOverflow = true;
                }
            }
            for (int i = 0; i < nonFormCtxToFullCtx.length; ++i) {
                // Only the non-formula dimensions of the permutation are written. The other
                // entries keep their previous values.
                permutation[nonFormCtxToFullCtx[i]] = nonFormCtx[i];
            }
            return true;
        }

        public void reset()
        {
            currentLoc = 0;
            // With no loaded contexts, iteration starts directly in the overflow rows.
            inOverflow = factContexts.length == 0;
            oFlowCol = 0;
            oFlowRow = 0;
        }
    }
}
