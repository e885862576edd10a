package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.query.IndexAxis;

import org.apache.log4j.Logger;

/**
 * Represents set predicates  that require a subquery 
 * 
 * <p>
 * <code>Filter</code>, <code>TopCount</code>, <code>TopSum</code>, 
 * <code>TopPercent</code> and <code>Order</code>predicates  represent conditional searches and
 * resolves to @link MDXSet
 * <p>
 * 
 * @see FilterSet
 */
public abstract class QuerySet extends ProxySet {
    private static final Logger logger = Logger.getLogger(QuerySet.class);

    protected IndexAxis setAxis;
    protected SubQuery subQuery;
    
    public QuerySet(MDXSet set) {
        super(set);
    }
    
    /**
     * Determines the valid tuple indexes from the sub-query solution
     * @param solution
     * @return indexes of the valid tuples
     */
    abstract protected VarIntArray processResults(MDVector solution);

    @Override
    public boolean isSubQueryRequired() {
        return true;
    }

    @Override
    public SubQuery gatherSubQueries(QueryContext context, IndexAxis scopeAxis) {
        // The inner set's subqueries are gathered first so that this set's subquery can build on
        // them.
        SubQuery setSubQuery = super.gatherSubQueries(context, scopeAxis);
        // The subQuery field must be set here before realize runs; otherwise realize dereferences
        // null.
        subQuery = createSubQuery(context, scopeAxis, setSubQuery);
        return subQuery;
    }

    /**
     * Create subqueries for the set.
     * 
     * @param context
     * @param setSubQuery
     * @return new or setSubQuery instance
     */
    protected abstract SubQuery createSubQuery(QueryContext context, IndexAxis scopeAxis, 
            SubQuery setSubQuery);
    
    public IndexAxis realize(QueryContext context, IndexAxis scopeAxis) {
        // Protected tuples are removed before results are fetched, so the result indexes refer to
        // the reduced axis.
        setAxis = getSetAxis(context, scopeAxis);
        if ( setAxis == null || setAxis.isIgnoreEntireAxis() ) {
            return setAxis;
        }
        MDVector solution = subQuery.getResults(setAxis);
        VarIntArray validTuples = processResults(solution);
        return processAxis(context, validTuples);
    }
    
    /**
     * Returns inner set axis with protected tuples indexes removed
     * @return set axis, or null
     */
    protected IndexAxis getSetAxis(QueryContext context, IndexAxis scopeAxis) {
        IndexAxis axis = set.realize(context, scopeAxis);
        if ( axis == null || axis.isIgnoreEntireAxis() ) {
        	return axis;
        }
        IndexSet protectedIdxs = subQuery.getProtectedTupleIdxs(axis); 
        
        // Protected tuples are removed only when the set of protected indexes is non-empty.
        return ( protectedIdxs == null || protectedIdxs.isEmpty() ) ? axis : axis.removeTuples(protectedIdxs);
    }


    /**
     * Updates axis to remove all invalid tuple indices. The valid indices
     * keep the order given by validTuples.
     * 
     * @param context
     * @param validTuples
     * @return new tuple axis, excluding invalid indices, or null if none are valid
     */
    protected IndexAxis processAxis(QueryContext context, VarIntArray validTuples) {
        int validTupleCount = validTuples.size();
        // When no tuple passes, the axis realizes to null rather than to an empty axis.
        if ( validTupleCount == 0 ) {
            return null;
        }
       
        int[] validTupleIdxArray = validTuples.getArray();
        int[] dimIdxs = setAxis.getCubeDimIdxs();
        int[][] origMbrIdxs = setAxis.getMemberIdxs();
        int[][] mbrIdxs = new int[dimIdxs.length][validTupleCount];
        for ( int dimIdx = 0; dimIdx < dimIdxs.length; dimIdx++ ) {
            for ( int i = 0; i < validTupleCount; i++) {
                // validTuples supplies both the order and the selection. Example: [2,0] produces
                // the third tuple followed by the first.
                mbrIdxs[dimIdx][i] = origMbrIdxs[dimIdx][validTupleIdxArray[i]]; 
            }
        }
        IndexSet[] excludedMbrIdxs = null;
        int ordinal = setAxis.getMDXAxisOrdinal();
        // Replaces setAxis, and the excluded members are dropped.
        setAxis = new IndexAxis(ordinal, dimIdxs, mbrIdxs, excludedMbrIdxs);
        return setAxis;
    }

}
