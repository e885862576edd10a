package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.mdx.interpreter.Element;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.query.IndexAxis;

import java.util.Arrays;
import java.util.Comparator;

import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * Represents  general <code>Order</code> prefix operator on a set and resolves to @link MDXSet
 * <p>
 * 
 * Order( set_expression, expression, ASC|DESC|BASC|BDESC ) <br/>
 * Order( t.*members, [Revenue], DESC) <br/>
 */
public class OrderedSet extends QuerySet {
    /**
     * Axis of the sort expression's tuple. It stays null when the expression does not resolve to a
     * tuple.
     */
    protected IndexAxis exprAxis;
    protected Expression numericExpr;
    protected SortOrder sortOrder;
    protected boolean excludeNaNValues;

    /**
     * Creates a set ordered by specified order based on numeric expression.
     * A null sort order means no sorting.
     * 
     * @param set set to order
     * @param expr expression to order set by
     * @param sort sort order
     * @param excludeNaNs whether tuples with NaN values are dropped
     */
    public OrderedSet(MDXSet set, Expression expr, SortOrder sort, boolean excludeNaNs) {
    	super(set);
    	excludeNaNValues = excludeNaNs;
        numericExpr = expr;
        if (sort == null) {
            sortOrder = SortOrder.NONE;
        } else {
        	sortOrder = sort;
        }
    }

    @Override
    protected SubQuery createSubQuery(QueryContext context, IndexAxis scopeAxis, 
            SubQuery setSubQuery) {
        Element resolveExpr = context.getElementResolver().resolve(numericExpr);
        // Only tuple-like expressions produce an axis for the sub-query; otherwise the sub-query
        // gets null.
        if ( resolveExpr instanceof AsTuple ) {
            Tuple tuple = ((AsTuple)resolveExpr).asTuple();
            exprAxis = tuple.realize(context, scopeAxis);
        }
        return new SubQuery(setSubQuery, exprAxis);
    }

    /**
     * Does NOT remove ignored tuples
     * 
     * @param solution
     * @return index set
     */
    @Override
    protected VarIntArray processResults(MDVector solution) {
        // Results are null for NONE or NATURAL ordering; in that case every index is kept in its
        // original order.
        IndexedValue[] results = sortResults(solution);
        int tupleCount = solution.size();
        VarIntArray viaTupleIdxs = new VarIntArray(tupleCount);
        if (results != null) {
            for (IndexedValue idxVal: results) {
                // NaN filtering only applies to sorted results; the unsorted path keeps NaN
                // tuples.
                if (excludeNaNValues) {
                    if (!Double.isNaN(idxVal.value)) {
                        viaTupleIdxs.add(idxVal.index);
                    }
                } else {
                    viaTupleIdxs.add(idxVal.index);
                }
            }
        } else {
            for (int i = 0; i < tupleCount; i++) {
                viaTupleIdxs.add(i);
            }
        }
        return viaTupleIdxs;
    }

    protected IndexedValue[] sortResults(MDVector solution) {
        int tupleCount = solution.size();
        IndexedValue[] results = null;
        // The B variants sort the same way here, since the hierarchy is not taken into account.
        if ( sortOrder == SortOrder.DESC || 
                sortOrder == SortOrder.BDESC ||
                sortOrder == SortOrder.ASC ||
                sortOrder == SortOrder.BASC) {
            results = new IndexedValue[tupleCount];
            for (int i = 0; i < tupleCount; i++) {
                results[i] = new IndexedValue(i, solution.get(i));
            }
            // A no-argument IndexedValue serves only as the comparator.
            Comparator o = new IndexedValue();
            if ( sortOrder == SortOrder.BDESC || sortOrder == SortOrder.DESC) {
                // Descending order reverses the whole comparator, so NaN, which Double.compare
                // treats as the largest value, comes first.
                o = new ReverseComparator(o);
            }
            // Arrays.sort on objects is stable, so equal values keep their tuple order.
            Arrays.sort(results, o);
        }
        return results;
    }

    /**
     * Indexed value can be compared without loss of precision
     */
    class IndexedValue implements Comparator<IndexedValue>{

        public IndexedValue() {
        }

        public IndexedValue(int idx, double val) {
            this.index = idx;
            this.value = val;
        }
        public int index;
        public double value;

        /**
         * Double.compare orders NaN above every number and -0.0 below 0.0.
         */
        public int compare(IndexedValue iv1, IndexedValue iv2) {
            return Double.compare(iv1.value, iv2.value);
        }
    }
}
