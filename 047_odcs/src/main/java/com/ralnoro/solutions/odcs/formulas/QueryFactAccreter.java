package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryFact;
import com.ralnoro.solutions.odcs.util.AbstractPermuter;

import java.util.ArrayList;
import java.util.BitSet;

import org.apache.log4j.Logger;

/*Single-query fact accreter.  Keeps only those facts whose non-formula
 * members lie in the pruned leaf cover of the query's cuts, stored as
 * normalized contexts.
 */
public final class QueryFactAccreter extends AbstractFactAccreter {
    private static final Logger logger = Logger.getLogger(QueryFactAccreter.class);

    private boolean isInfoEnabled = logger.isInfoEnabled();

    private final boolean[][] relevantLeafs; //list of the "significant" leaf-nodes every dim's axis

    private final short currencyIdx;

    public QueryFactAccreter(QueryCube queryCube,
                             FormulaDependencyGraph formulaGraph,
                             QueryDependencyInfo queryDepInfo) { 
        valid = true;

        short[] fullCtxToPrtlCtx = formulaGraph.getFullCtxToPrtlCtx();
        short maxDims = queryCube.getDimTypeCount();
        currencyIdx   = (short) queryCube.getDimTypeIdxForRole(5); // currency role

        //count the non-formula dimensions
        short nonFormCtxMem = 0;
        // A negative partial-context slot marks a non-formula dim.
        for (short i = 0; i < maxDims; ++i)
        {
            if (fullCtxToPrtlCtx[i] < 0) //if the slot's -1, it's not a formula dimension
            {
                ++nonFormCtxMem;
            }
        }

        //the currency dim is left out
        short nonFormItems = (short) (nonFormCtxMem - 1);

        // Leaves the accreter invalid with all storage null; callers must check valid before use.
        if (nonFormItems == 0) {
               valid = false;
               multipliers        = null;
               cardinalities      = null;
               relevantLeafs      = null;
               nonFormCtxToFullCtx = null;
               allFacts           = null;
               return;
        }

        // dim indices of the non-formula dimensions, excluding currency
        nonFormCtxToFullCtx = new short[nonFormItems];

        for (int i = 0, posn = 0; i < maxDims; ++i) {
            if (fullCtxToPrtlCtx[i] < 0 && i != currencyIdx) { //-1 values in this are nonFormula dims
                nonFormCtxToFullCtx[posn++] = (short) i;
            }
        }

        cardinalities = new int[nonFormCtxToFullCtx.length];
        // calculates the stride factor for each non-formula dimension
        multipliers   = new int[nonFormCtxToFullCtx.length];
        long numbase=1;

        //find the count of non-formula-dimensional cube members;
        for (short i = 0; i < nonFormCtxToFullCtx.length; i++) {
            // Currency is already excluded, so this else branch never runs with the shown filling.
            if (nonFormCtxToFullCtx[i] != currencyIdx) {
                cardinalities[i] = queryCube.getCardinality(nonFormCtxToFullCtx[i]);
            } else {
                cardinalities[i] = 1;
            }

            numbase *= (long)cardinalities[i];

            //mark invalid if the fact space is too large for int-indexed storage
            if (numbase > Integer.MAX_VALUE) { //If the volume is too high
                if (isInfoEnabled) {
                    logger.info("Non-Formula volume too big to apply associative pruning.  It may be beneficial to define dims for associative pruning.");
                }
                valid = false;
                allFacts = null;
                relevantLeafs = null;
                return;
            }
        }

        // Row-major strides with the last dim varying fastest, e.g. cardinalities {4,3,5} give
        // multipliers {15,5,1}.
        multipliers[nonFormCtxToFullCtx.length-1] = 1;
        for (int i = nonFormCtxToFullCtx.length-2; i >= 0; i-- ) {
            multipliers[i] = cardinalities[i+1] * multipliers[i+1];
        }

        // -------- retrieve leaf facts

        relevantLeafs = new boolean[ nonFormCtxToFullCtx.length ][];
        for ( int i=0; i < nonFormCtxToFullCtx.length; i++ ) {
            relevantLeafs[i] = new boolean[ cardinalities[i] ];
            short[] cutNodes = 
                queryDepInfo.getCuts()[ nonFormCtxToFullCtx[i] ].getPrunedLeafCover();
            for ( int j=0; j < cutNodes.length; j++ ) {
                // Cut node indexes are used as leaf positions, so they must be below that dim's
                // cardinality.
                relevantLeafs[i][ cutNodes[j] ] = true;
            }
        }

        allFacts = new ArrayList<Integer>();
        nonFormCube         = new BitSet();
        dimTypeIdxs   = new ShortSet(nonFormCtxToFullCtx);
    }

    public void encounter( QueryFact fact ) {
        short[] facts = fact.memberIdxs;
        for( int i=0; i<nonFormCtxToFullCtx.length; i++ ) {
            // A fact is dropped as soon as any non-formula member falls outside that dim's pruned
            // leaf cover.
            if ( !relevantLeafs[i][facts[ nonFormCtxToFullCtx[i] ]] ) {
                return;
            }
        }

        int normCtx = normalizeContext(facts);

        // The BitSet keeps allFacts free of duplicate contexts.
        if ( !nonFormCube.get( normCtx ) ) {
            nonFormCube.set( normCtx );
            allFacts.add( new Integer( normCtx ) );
        }
    }

    public boolean validForFormulaSet(FormulaDependencyGraph qFormulaGraph) {
        return true;
    }

    public void addFacts(QueryFact[] factList) {
        throw new IllegalStateException("can't add facts to a single query accreter");
    }

    public AbstractFactAccreter quickClone() {
        throw new IllegalStateException("can't clone a single query accreter");
    }

    // iterates over the accreted fact contexts, expanding each into the permutation
    public final class FactAccreterPermuter extends AbstractPermuter {

        private int   currentLoc;
        private short[] nonFormCtx = new short[ cardinalities.length ];

        protected FactAccreterPermuter(short[] in) {
            super(in);
            // Needs the accreter loaded first so that factContexts exists.
            if (!loaded)
                throw new IllegalStateException("Cannot call permuter before load");
            reset();
        }

        public boolean next() {
            if(currentLoc >= factContexts.length) {
                return false; //stop iterating
            }
            // Only the non-formula slots of the permutation are overwritten; the rest keep their
            // values.
            denormalize( factContexts[currentLoc++], nonFormCtx );
            for ( int i=0; i<nonFormCtxToFullCtx.length; i++ ){
                 permutation[ nonFormCtxToFullCtx[i] ] = nonFormCtx[i];
            }

            return true;
        }

        public void reset() {
            currentLoc = 0;
        }
    }

    public AbstractPermuter getFactIterator(short[] members) {
        return new FactAccreterPermuter(members);
    }
}
