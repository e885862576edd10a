/*
 * Builds the member-to-index maps used to lay out CPO ownership matrices: one gives each holder or
 * held organization member a dense index, the other groups time leaves into slices, starting a new
 * slice at each period that carries a fact. Both read member ids from each fact at positions the
 * caller supplies.
 */
package com.ralnoro.solutions.odcs.finance;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.data.Fact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class CPOHelper {

    /**
     * returns the account map for the holding members
     */
    public static HashMap getHoldingMemberMap(Collection facts, int holderIdx, int heldIdx) {

        HashMap map = new HashMap();
        // Indexes follow first appearance, holder before held within a fact, so facts (A,B) then
        // (A,C) give A=0, B=1, C=2 with no gaps.
        int index = 0;
        Iterator itr = facts.iterator();
        while (itr.hasNext()) {
            Fact fact = (Fact)itr.next();
            int[] mbrIds = fact.getMemberIds();
            Integer holderKey = new Integer(mbrIds[holderIdx]);
            if (!map.containsKey(holderKey)) {
                map.put(holderKey, Integer.valueOf(index++));
            }
            Integer heldKey = new Integer(mbrIds[heldIdx]);
            if (!map.containsKey(heldKey)) {
                map.put(heldKey, Integer.valueOf(index++));
            }
        }
        return map;
    }

    /**
     * returns the time map of all times indicating when transition occurs
     */
    public static HashMap getTimeMemberMap(Collection facts, FastRelationshipTree frt, int timeIdx) {
        ArrayList sortOrder = new ArrayList();
        Iterator roots = frt.getChildren();
        while (roots.hasNext()) {
            Integer root = (Integer)roots.next();
            Iterator descendents = frt.getDescendants(root.intValue());
            // A root with no descendants is itself the only time slot.
            if (!descendents.hasNext()) {
                sortOrder.add(root);
            }
            while (descendents.hasNext()) {
                Integer descendent = (Integer)descendents.next();
                if (frt.isLeaf(descendent)) {
                    sortOrder.add(descendent);
                }
            }
        }
        HashSet transitionNodes = new HashSet();
        Iterator itr = facts.iterator();
        while (itr.hasNext()) {
            Fact fact = (Fact)itr.next();
            int[] mbrIds = fact.getMemberIds();
            Integer key = new Integer(mbrIds[timeIdx]);
            if (!transitionNodes.contains(key)) {
                transitionNodes.add(key);
            }
        }
        HashMap idsToMatrixIndexes = new HashMap();
        int index = 0;
        Iterator iter = sortOrder.iterator();
        boolean firstTime = true;
        while (iter.hasNext()) {
            Integer member = (Integer)iter.next();
            // The index rises only at a leaf named in the facts, so leaves L1, L2, L3 with a fact
            // only on L3 map to 0, 0, 1; a fact on the first leaf adds no step, keeping the first
            // slice at 0.
            if (!firstTime && transitionNodes.contains(member)) {
                index++;
            }
            idsToMatrixIndexes.put(member, Integer.valueOf(index));
            if (firstTime) {
                firstTime = false;
            }
        }
        return idsToMatrixIndexes;
    }
}
