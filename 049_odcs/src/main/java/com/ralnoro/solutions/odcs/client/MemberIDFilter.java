package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * @exclude
 * Filter member IDs in a dimension 
 */
public class MemberIDFilter implements Filter {
    
	private static final long serialVersionUID = 1L;
    
    private Set<MemberID> memberIds;
    
    private boolean excludeAll;
    
    /**
     * Instantiate a new <code>MemberIDFilter</code>
     */
    public MemberIDFilter() {}
    
    /**
     * Instantiate a new <code>MemberIDFilter</code> that scopes the tree
     * based on a set of MemberIDs. 
     * 
     * @param mbrIds one or more {@link MemberID}s
     */
    public MemberIDFilter(MemberID ... mbrIds) {
        // A null varargs array becomes an empty set, not null. In include mode this filter then
        // scopes everything out.
        setMemberIds(mbrIds);
    }
    
    
    /**
     * Instantiate a new <code>MemberIDFilter</code> that scopes the tree
     * based on a set of MemberIDs. This filter will include all members matched. 
     * 
     * @param mbrIds a set of {@link MemberID}s
     */
    public MemberIDFilter(Set<MemberID> mbrIds) {
        this(mbrIds, false);
    }
    
    /**
     * Instantiate a new <code>MemberIDFilter</code> that scopes the tree
     * based on a set of MemberIDs. 
     * 
     * @param mbrIds a set of {@link MemberID}s
     * @param exclude if true exclude selected members, if false
     * include selected members. 
     */
    public MemberIDFilter(Set<MemberID> mbrIds, boolean exclude) {
        // The given set is stored as is, and later changes to it change this filter.
        this.memberIds = mbrIds;
        this.excludeAll = exclude;
    }
    
    /**
    * Retrieves the connector.
    */
    public Connector getConnector() {
        // Always OR, whatever the member set or exclude flag.
        return Filter.Connector.OR;
    }
    
    /**
     * Set the member IDs.
     * @param mbrIds zero or more {@link MemberID}s
     */
    public void setMemberIds(MemberID ... mbrIds) {
        HashSet<MemberID> ids = new HashSet<MemberID>();
        if (mbrIds != null) {
            for (MemberID id : mbrIds) {
                ids.add(id);
            }
        }
        setMemberIds(ids);
    }

    /**
    * Set the member IDs.
    * 
    * @param memberIds the set of MemberIds.
    */
    public void setMemberIds(Set<MemberID> memberIds) {
        this.memberIds = memberIds;
    }
    
    /**
     * Get the {@link MemberID}s.
     *
     * @return the member IDs or null if not set.
     */
    public Set<MemberID> getMemberIds() {
        return this.memberIds;
    }

    /**
     * Whether to exclude all selected members, default is false which 
     * is to include automatically matched members. 
     * @param excludeAll whether to exclude all selected members
     */
    public void setExclude(boolean excludeAll) {
        this.excludeAll = excludeAll;
    }
    
    /**
     * Get whether excluding selected members
     * @return whether it's selecting excluded members
     */
    public boolean isExclude() {
        return this.excludeAll;            
    }
    
    /**
     * scope the tree to this filter 
     * @param mbrTree the tree to scope
     */
    public FastRelationshipTree scopeTree(FastRelationshipTree mbrTree) {
        // A null set means no filtering, and the same tree instance is returned. A non-null set,
        // even an empty one, always builds a new tree.
        Set<MemberID> scope = getMemberIds();
        if ( scope == null) {
            return mbrTree;
        } else {
            FastRelationshipTree newTree = new FastRelationshipTree();
            // Starts from the top-level members and recurses into each one.
            Iterator<Integer> rootMbrIter = mbrTree.getChildren();
            while (rootMbrIter.hasNext()) {
                Integer mbrId = rootMbrIter.next();
                scopeTree(mbrTree, newTree, null, mbrId);
            }
            return newTree;
        }
    }
    
    /**
     * Recursive walk. A member that fails the filter is left out, but its children are still
     * visited and attached to the nearest kept ancestor. Removing a member lifts its subtree up
     * rather than dropping it.
     */
    private void scopeTree(FastRelationshipTree origTree, FastRelationshipTree newTree, 
            Integer parent, Integer member) {
        // Each id is wrapped in a new MemberID for the lookup, so the set relies on MemberID
        // equality, not identity.
        boolean memberInScope = getMemberIds().contains(new MemberID(member));
        // A member is kept when it is in the set in include mode, or not in the set in exclude
        // mode. With an empty set, include mode keeps nothing and exclude mode copies the whole
        // tree.
        if (isExclude() != memberInScope) {
            // Kept members with no kept ancestor are added under Integer.MIN_VALUE, which serves
            // as the root parent in the new tree.
            newTree.addChild(member, parent != null ? parent : Integer.MIN_VALUE);
            // Only a kept member becomes the parent for its descendants. Otherwise they inherit
            // the caller's parent.
            parent = member;
        }
        Iterator<Integer> childIter = origTree.getChildren(member);
        while (childIter.hasNext()) {
            Integer childId = childIter.next();
            scopeTree(origTree, newTree, parent, childId);
        }
    }
    
    /**
     * scope the members filter as if they are in a tree
     * @param mbrIds the list of member ids in the scope 
     */
    public void scopeMembers(Collection<Integer> mbrIds) {
        // Edits the caller's collection in place. A null set leaves it unchanged.
        Set<MemberID> scope = getMemberIds();
        if (scope != null) {
            Collection<Integer> scopeIds = new ArrayList<Integer>();
            // Member ids are converted to Integer so that removeAll and retainAll compare them
            // against the plain ids in mbrIds.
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
    
    /**
     * Returns a description of this filter object. 
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getName());
        sb.append("(");
        sb.append(System.identityHashCode(this));
        sb.append(")");
        sb.append(
            "[" +  
            "\n\tmemberIds=" + memberIds + 
			",\n\texclude=" + excludeAll
        );
        return sb.toString();
    }
}
