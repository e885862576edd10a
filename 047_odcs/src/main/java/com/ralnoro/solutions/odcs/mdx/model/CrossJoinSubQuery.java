/*
 * A subquery whose set axis is the cross join of its two child subqueries' set axes, built on the
 * first request and cached in setAxis.
 */
package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.solutions.odcs.query.IndexAxis;

public class CrossJoinSubQuery extends SubQuery {

    public CrossJoinSubQuery(SubQuery query1, SubQuery query2) {
        super(query1, query2);
    }

    /**
     * Returns the cached axis once it is set; with no child list it returns setAxis as it stands,
     * possibly null, and otherwise builds both children's axes with the same default member
     * indexes.
     */
    @Override
    protected IndexAxis getSetAxis(int[] defMbrIdxs) {
        //  (not calling the super method first)...

        if (setAxis != null) {
            return setAxis;
        }

        if (subQueryList != null) {  // we have two subQueries
            assert(subQueryList.size()==2);
            
            SubQuery sq1 = subQueryList.get(0);
            SubQuery sq2 = subQueryList.get(1);
            
            IndexAxis ia1 = sq1.getSetAxis(defMbrIdxs);
            IndexAxis ia2 = sq2.getSetAxis(defMbrIdxs);
            
            setAxis = IndexAxis.crossJoin(ia1, ia2);
        }

        return setAxis;
    }
    
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The identity hash tells instances apart in logs; this method reads child entries 0 and 1
        // of the list.
        sb.append("CrossJoinSubQuery(").append(System.identityHashCode(this)).append(")[");
        sb.append("setAxis=").append(setAxis);
        sb.append(", subQuery1=(").append(subQueryList.get(0)).append(")");
        sb.append(", subQuery2=(").append(subQueryList.get(1)).append(")");
        sb.append("]");
        return sb.toString();
    }
}
