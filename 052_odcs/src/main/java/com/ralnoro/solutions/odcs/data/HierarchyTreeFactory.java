/*
 * Builds a FastRelationshipTree for one hierarchy as of a given time. It loads the links valid at
 * asOf, sorts them by parent and ordinal, and rejects the hierarchy if two links claim the same
 * slot. It then adds each child under its parent in that sorted order.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeSet;

public final class HierarchyTreeFactory {
    private static final HierarchyTreeFactory singleton = new HierarchyTreeFactory();

    public static final HierarchyTreeFactory getInstance() {
        return singleton;
    }

    private HierarchyTreeFactory() {
        super();
    }

    public FastRelationshipTree getFRT(final HierarchyID id,
                                       final boolean includeHasMetrics,
                                       final Timestamp asOf) {
        final HierarchyMember[] hmArray =
            HierarchyMemberFactory.getInstance().find(id, asOf);

        // The TreeSet uses HierarchyMember's natural order, so two links with the same parent and
        // ordinal collapse into one. For example, 10 links with one clash leave 9 elements, and
        // the size check below throws.
        final TreeSet hms = new TreeSet(Arrays.asList(hmArray));

        if (hmArray.length != hms.size()) {
            throw new ODCSRuntimeException("Duplicate entries in hierarchy " +
                    id + " for parent member/child ordinal pairs");
        }

        final FastRelationshipTree frt = new FastRelationshipTree();

        for (Iterator iterator = hms.iterator(); iterator.hasNext();) {
            final HierarchyMember hm = (HierarchyMember)iterator.next();
            // The member object is attached to its tree node only when includeHasMetrics is true;
            // otherwise the node carries null.
            final HierarchyMember payload = includeHasMetrics ? hm : null;

            frt.addChildAt(hm.getChildId(), hm.getParentId(), hm.getOrdinal(), payload);
        }

        return frt;
    }
}
