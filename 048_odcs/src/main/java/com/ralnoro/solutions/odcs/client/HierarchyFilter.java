package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberSelectionRule;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A filter for hierarchies. Hierarchy filters are used to filter on a specific
 * hierarchy along a dimension. A hierarchy filter can also serve to filter by
 * particular members of a specific hierarchy as well in conjunction with
 * MemberSelectionRules. Furthermore, for parent-child hierarchies, the filter
 * can be set to filter all members underneath a particular 'root member'.
 * 
 * HierarchyFilter objects filter under an OR connector.
 * 
 */

public class HierarchyFilter implements Filter
{

    private static final long serialVersionUID = 1L;

    /**
     * The 'no hier' id is represented by this constant.
     */
    public static final HierarchyID NO_HIERARCHY = new HierarchyID(-1);

    /**
     * Defaults to false, so a new filter is never negated.
     */
    private boolean hierIdNegated;
    
    private HierarchyID hierId;

    private MemberID rootMbrId;

    private Set<MemberSelectionRule> mbrSelRules;

    /**
     * Convenience ctor -- use {@link #NO_HIERARCHY}.
     */
    public HierarchyFilter()
    {
        // The -1 id makes isHierarchyFiltered() false whatever rules or root member are added
        // later.
        this(NO_HIERARCHY);
    }

    /**
     * Construct a new HierarchyFilter object with a given hierarchy ID.
     * 
     * @param hierId
     */
    public HierarchyFilter(HierarchyID hierId)
    {
        // With no rules and no root member this filter never reports isHierarchyFiltered().
        this(hierId, null, null);
    }
    
    /**
     * Convenience constructor for filtering on parent-child hierarchies.
     * 
     * @param rootMemberId
     */
    public HierarchyFilter(HierarchyID hierId, MemberID rootMemberId)
    {
        this(hierId, null, rootMemberId);
    }

    public HierarchyFilter(HierarchyID hierId, Set<MemberSelectionRule> mbrSelRules)
    {
        this(hierId, mbrSelRules, null);
    }

    /**
     * Convenience constructor for filtering on a set of member selection rules
     * for a particular hierarchy.
     * 
     * @param mbrSelRules
     */
    public HierarchyFilter(HierarchyID hierId, Set<MemberSelectionRule> mbrSelRules, MemberID rootMemberId)
    {
        // No argument is checked, so any of them may be null. The rule set is kept by reference,
        // not copied, so later changes by the caller show through this filter.
        this.hierId = hierId;
        this.mbrSelRules = mbrSelRules;
        this.hierId = hierId;
        rootMbrId = rootMemberId;
    }

    /**
     * Indicate the connector used to apply the filter.
     * 
     * @return
     */
    public Connector getConnector()
    {
        // Always OR, so several hierarchy filters widen the selection rather than narrow it.
        return Connector.OR;
    }

    /**
     * Set the hierarchy to filter on along this dimension.
     * 
     * @param hierId
     */
    public void setHierarchyId(HierarchyID hierId)
    {
        this.hierId = hierId;
    }

    /**
     * Obtain the hierarchy ID this filter is filtering on.
     * 
     * @return
     */
    public HierarchyID getHierarchyId()
    {
        return hierId;
    }

    public MemberID getRootMemberId()
    {
        return rootMbrId;
    }

    /**
     * Sets the root member ID for this filter. Only members underneath the
     * specified root member ID will be filtered on for parent-child hierarchies.
     * 
     * @param mbrId
     */
    public void setRootMemberId(MemberID mbrId)
    {
        rootMbrId = mbrId;
    }

    /**
     * Convenience routine to determine if the hierarchy is being filtered by a
     * hierarchy root.
     * 
     * @return
     */
    public boolean isRootFiltered()
    {
        return (rootMbrId != null);
    }
    
    public boolean isHierarchyFiltered()
    {
        // Filtered only when the hierarchy is not negated, is not NO_HIERARCHY and carries member
        // selection rules or a root member. An empty but non-null rule set still counts as
        // filtered. Throws NullPointerException if hierId was set to null.
        return ((!isHierarchyIdNegated() && (hierId.getId() != NO_HIERARCHY.getId())) && ((mbrSelRules != null) || (isRootFiltered())));
    }

    /**
     * Set the member selection rules for this filter. Mainly used with a
     * hierarchy filtered along a particular dimension. The member selection
     * rules can serve only to filter down one dimension at a time. That is,
     * they cannot span multiple dimensions -- use a MemberSetFilter for
     * filtering on multiple dimensions at once by member IDs.
     * 
     * @param memberSelRules
     */
    public void setMemberSelectionRules(MemberSelectionRule... memberSelRules)
    {
        // Duplicate rules collapse in the set. Passing no arguments gives an empty non-null set,
        // which still counts as filtered.
        Set<MemberSelectionRule> msrSet = new HashSet<MemberSelectionRule>();
        msrSet.addAll(Arrays.asList(memberSelRules));
        setMemberSelectionRules(msrSet);
    }

    /**
     * Set the member selection rules for this filter. Mainly used with a
     * hierarchy filtered along a particular dimension. The member selection
     * rules can serve only to filter down one dimension at a time. That is,
     * they cannot span multiple dimensions -- use a MemberSetFilter for
     * filtering on multiple dimensions at once by member IDs.
     * 
     * @param mbrSelRules
     */
    public void setMemberSelectionRules(Set<MemberSelectionRule> mbrSelRules)
    {
        // Null means no rules at all, which is not the same as an empty set for
        // isHierarchyFiltered().
        this.mbrSelRules = mbrSelRules;
    }

    /**
     * Obtain the MSR set for this filter, if any. If null, no MSRs are present.
     * 
     * @return = Set of MSR objects.
     */
    public Set<MemberSelectionRule> getMemberSelectionRules()
    {
        return mbrSelRules;
    }
    
    /**
     * Whether the hierarchy ID is negated. A negated hierarchy ID means the
     * hierarchy is not considered filtered.
     * 
     * @return
     */
    public boolean isHierarchyIdNegated()
    {
        return hierIdNegated;
    }
    
    /**
     * Sets whether the hierarchy ID is negated.
     * 
     * @param negated
     */
    public void setHierarchyIdNegated(boolean negated)
    {
        hierIdNegated = negated;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // The identity hash tells apart instances that have the same content. The root member and
        // the negation flag are not printed.
        sb.append(this.getClass().getName()).append("(").append(System.identityHashCode(this)).append(")[");

        sb.append("hierarchyId=").append(hierId).append(",");
        sb.append("mbrSelRules=").append(mbrSelRules);

        sb.append("]");

        return sb.toString();
    }

}
