/*
 * Builds a FastRelationshipTree for one hierarchy as of a given time from its member rows,
 * optionally attaching each HierarchyMember as node data. The rows are sorted by parent and rank
 * before insertion, and a parent–rank clash raises ODCSRuntimeException.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public final class HierarchyTreeFactory
{

    public static final HierarchyTreeFactory getInstance() {
        return singleton;
    }

    private HierarchyTreeFactory()
    {
    }

    public FastRelationshipTree getFRT(HierarchyID hierId, boolean attachHierMbrs, Timestamp asof)
    {
        HierarchyMemberFactory f = HierarchyMemberFactory.getInstance();
        List list = Arrays.asList(f.find(hierId, asof));
        // The TreeSet orders by parent then rank, so two members sharing both collapse into one
        // entry and the size check below catches it.
        TreeSet hms = new TreeSet(list);
        if(list.size() != hms.size())
            throw new ODCSRuntimeException((new StringBuilder()).append("Duplicate entries in hierarchy ").append(hierId).append(" for parent member/child ordinal pairs").toString());

        FastRelationshipTree frt = new FastRelationshipTree();
        // Iteration follows parent then rank, so each parent's children are added in rank order.
        for(Iterator itr = hms.iterator(); itr.hasNext();)
        {
            HierarchyMember hm = (HierarchyMember)itr.next();
            Object data = null;
            if(attachHierMbrs)
              data = hm;
            frt.addChildAt(hm.childId, hm.parentId, hm.rank, data);
        }

        return frt;
    }

    private static final HierarchyTreeFactory singleton = new HierarchyTreeFactory();

}
