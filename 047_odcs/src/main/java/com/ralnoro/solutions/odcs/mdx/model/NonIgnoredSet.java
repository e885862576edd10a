/*
 * Realizes the wrapped set and rebuilds its axis with only the tuples that the axis does not flag
 * as ignored. For every dimension it copies the member indexes in their original order, and it
 * keeps the axis ordinal and the excluded members.
 */
package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.query.IndexAxis;

/**
 * Set that removes all ignored tuples of the wrapped set and resolves to @link MDXSet
 * <p>
 * 
 * An axis that ignores all of its tuples realizes to null.
 */
public final class NonIgnoredSet extends ProxySet {
    public NonIgnoredSet(MDXSet set) {
        super(set);
    }

    public IndexAxis realize(QueryContext context, IndexAxis scopeAxis) {
        IndexAxis axis = set.realize(context, scopeAxis);
        // A null axis stays null. An axis that is marked as ignored in full becomes null instead
        // of an empty axis.
        if (axis == null) {
            return axis;
        }
        if (axis.isIgnoreEntireAxis()) {
        	return null;
        }
        int[] cubeDimIdxs = axis.getCubeDimIdxs();
        int ignoredCount = axis.getIgnoreTupleCount();
        int tupleCount = axis.getLength();
        // For example, 5 tuples with 2 ignored leave 3 slots per dimension.
        int nonTupleCount = tupleCount - ignoredCount;
        int[][] mbrIdxs = new int[cubeDimIdxs.length][nonTupleCount];
        int[][] axisMbrIdxs = axis.getMemberIdxs();
        for (int i = 0; i < mbrIdxs.length; i++) {
            int tupleIdx = 0;
            // The tupleIdx bound stops the copy once every kept slot is filled. Each dimension
            // reuses the same per-tuple ignore flags, so all rows stay aligned.
            for (int j = 0; tupleIdx < nonTupleCount && j < axisMbrIdxs[i].length; j++) {
                if (!axis.isIgnoreTuple(j)) {
                    mbrIdxs[i][tupleIdx++] = axisMbrIdxs[i][j];
                }
            }            
        }
        IndexAxis subSetAxis = new IndexAxis(axis.getMDXAxisOrdinal(), cubeDimIdxs, mbrIdxs, axis.getExcludedMemberIdxs());
        return subSetAxis;
    }
}
