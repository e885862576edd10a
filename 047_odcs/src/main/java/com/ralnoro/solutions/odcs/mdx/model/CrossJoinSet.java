/*
 * An MDX set formed as the cross join of two sets whose dimensions must not overlap. Its
 * dimensionality is set1's followed by set2's; it needs a subquery when either side does, and it
 * gathers a CrossJoinSubQuery wrapping one subquery from each side.
 */
package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.solutions.odcs.mdx.MDXException;
import com.ralnoro.solutions.odcs.mdx.interpreter.Dimensionality;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.query.IndexAxis;

public final class CrossJoinSet extends MDXSet {
     
    final MDXSet set1;
    final MDXSet set2;
    
    /**
     * Evaluated inside the super constructor call, so sets that share a dimension fail with
     * MDXException before any field is assigned.
     */
    private static Dimensionality dimensionality(MDXSet set1, MDXSet set2) {
        
        // never crossjoin two sets with the same dimensions
        if (set1.getDimensionality().hasCommonDimension(set2.getDimensionality())) {
            throw new MDXException("Cannot crossjoin sets with common dimensions");
        }
        return set1.getDimensionality().appendedWith(set2.getDimensionality() );
    }
    
    public CrossJoinSet(MDXSet set1, MDXSet set2) {
        super(dimensionality(set1, set2)); 
        this.set1 = set1;
        this.set2 = set2;
        setModifiedWhenRealized(true);
    }

    @Override
    public boolean isSubQueryRequired() {
        return set1.isSubQueryRequired() || set2.isSubQueryRequired();
    }
    
    // Note!  The MDXSets (set1, set2) have one subQuery each.
    // If one of these is a CrossJoin, it would have two.
    //
    @Override
    public SubQuery gatherSubQueries(QueryContext context, IndexAxis scopeAxis) {
        return new CrossJoinSubQuery(set1.gatherSubQueries(context, scopeAxis), 
                set2.gatherSubQueries(context, scopeAxis));
    }
    
    /**
     * Realizes both sides against the same scope axis; if either side is null, realizes to null,
     * or has length 0, the result is null rather than an empty axis.
     */
    @Override
    public IndexAxis realize(QueryContext context, IndexAxis scopeAxis) {
        if (set1==null || set2== null) { 
            return null;
        }
        IndexAxis ia1 = set1.realize(context, scopeAxis);
        IndexAxis ia2 = set2.realize(context, scopeAxis);
        
        if (ia1 == null || ia1.getLength() == 0) return null;
        if (ia2 == null || ia2.getLength() == 0) return null;
        
        IndexAxis cross = IndexAxis.crossJoin(ia1, ia2);
        return cross;
    }
}
