package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.DefaultMemberFilter;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * Checks membership in the hierarchy instead of checking the members directly.
 */
class HierarchyMembersFilter extends DefaultMemberFilter
{
    /**
     * The hierarchy to filter against.
     */
    private HierarchyInterface _hierarchy;

    /**
     * HierarchyMembersFilter constructor.
     */
    public HierarchyMembersFilter(HierarchyInterface hierarchy)
    {
        _hierarchy = hierarchy;
    }

	/**
     * Matches members that are not found in the hierarchy.
     * 
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.DefaultMemberFilter#isMatch(com.ralnoro.storage.olap.MemberInterface)
     */
    protected final boolean isMatch(MemberInterface member) throws OLAPException
    {
        // Members are resolved by ID in the filter's hierarchy, so a member from another hierarchy
        // with the same ID counts as present.
        member = OLAPUtilities.getMember(_hierarchy, OLAPUtilities.getId(member));
        // A match means the member is absent, so this filter keeps only members outside the
        // hierarchy.
        return member == null;
    }
}
