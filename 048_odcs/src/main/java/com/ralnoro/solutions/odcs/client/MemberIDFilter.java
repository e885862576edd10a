/*
 * Filters members by a set of MemberID values, keeping only the listed ones or, when the exclude
 * flag is set, dropping them. scopeTree builds a new FastRelationshipTree by walking down from
 * each root of the given tree and attaching each kept member to its nearest kept ancestor. A
 * dropped member therefore vanishes without cutting off its descendants. scopeMembers applies the
 * same keep-or-drop rule in place to a collection of Integer ids. A null member set leaves both
 * the tree and the collection unchanged.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class MemberIDFilter implements com.ralnoro.solutions.odcs.client.Filter {

    private static final long serialVersionUID = 1L;

    private Set<MemberID> memberIds;

    private boolean excludeAll;

    public MemberIDFilter() {
    }

    public MemberIDFilter(MemberID... mbrIds) {
        setMemberIds(mbrIds);
    }

    public MemberIDFilter(Set<MemberID> mbrIds) {
        this(mbrIds, false);
    }

    public MemberIDFilter(Set<MemberID> mbrIds, boolean exclude) {
        memberIds = mbrIds;
        excludeAll = exclude;
    }

    @Override
    public Filter.Connector getConnector() {
        return Filter.Connector.OR;
    }

    public void setMemberIds(MemberID... mbrIds) {
        HashSet<MemberID> ids = new HashSet<MemberID>();
        // A null varargs array yields an empty set rather than null. An empty set still filters:
        // nothing is kept, or with exclude set nothing is dropped. A null set turns the filter
        // off.
        if (mbrIds != null) {
            for (MemberID id : mbrIds) {
                ids.add(id);
            }
        }
        setMemberIds(ids);
    }

    public void setMemberIds(Set<MemberID> memberIds) {
        this.memberIds = memberIds;
    }

    public Set<MemberID> getMemberIds() {
        return memberIds;
    }

    public void setExclude(boolean excludeAll) {
        this.excludeAll = excludeAll;

    }

    public boolean isExclude() {
        return excludeAll;
    }

    public FastRelationshipTree scopeTree(FastRelationshipTree mbrTree) {
        Set<MemberID> scope = getMemberIds();
        if (scope == null) {
            return mbrTree;
        }

        FastRelationshipTree newTree = new FastRelationshipTree();

        // Each root starts with a null parent, so a kept root is added under Integer.MIN_VALUE.
        for (Iterator rootMbrIter = mbrTree.getChildren(); rootMbrIter.hasNext();) {
            Integer mbrId = (Integer) rootMbrIter.next();

            scopeTree(mbrTree, newTree, null, mbrId);
        }
        return newTree;
    }

    private void scopeTree(FastRelationshipTree origTree, FastRelationshipTree newTree, Integer parent, Integer member) {

        // does the filter contain this member id?
        boolean memberInScope = getMemberIds().contains(new MemberID(member.intValue()));
        // A member is kept when exactly one of exclude and membership is true. For example,
        // exclude false with the member listed keeps it, and exclude true with the member unlisted
        // also keeps it. A kept member becomes the parent passed to its children; a dropped member
        // passes its own parent on instead.
        if (isExclude() != memberInScope) {
            // filter criteria is satisfied
            newTree.addChild(member, (parent != null) ? parent.intValue() : Integer.MIN_VALUE);
            parent = member;
        }

        // descend into the children of this member
        for (Iterator childIter = origTree.getChildren(member.intValue()); childIter.hasNext();) {
            Integer childId = (Integer) childIter.next();
            scopeTree(origTree, newTree, parent, childId);
        }

    }

    public void scopeMembers(Collection<Integer> mbrIds) {
        Set<MemberID> scope = getMemberIds();
        if (scope != null) {
            // The set is turned into Integer ids because the collection holds Integers. removeAll
            // then drops the listed ids, and retainAll keeps only them.
            Collection<Integer> scopeIds = new ArrayList<Integer>();
            for (MemberID mbrId : scope) {
                scopeIds.add(mbrId.toInteger());
            }
            if (isExclude()) {
                mbrIds.removeAll(scopeIds);
            } else {
                mbrIds.retainAll(scopeIds);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append(getClass().getName());
        sb.append("(");
        sb.append(System.identityHashCode(this));
        sb.append(")[");
        sb.append("\n\tmemberIds=");
        sb.append(this.memberIds);
        sb.append(",\n\texclude=");
        sb.append(this.excludeAll);

        return sb.toString();
    }

}
