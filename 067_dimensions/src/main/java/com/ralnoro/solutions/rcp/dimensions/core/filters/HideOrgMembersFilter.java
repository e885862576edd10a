/*
 * Hides the members named ALL and EXT in organization dimensions and gives every other element a
 * fixed default answer. The instance method only passes its stored default to the static check.
 */
package com.ralnoro.solutions.rcp.dimensions.core.filters;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.storage.olap.MemberInterface;

import org.eclipse.jface.viewers.IFilter;

public final class HideOrgMembersFilter implements IFilter {
    private boolean _default;

    public HideOrgMembersFilter() {
        this(true);
    }

    public HideOrgMembersFilter(final boolean defaultValue) {
        _default = defaultValue;
    }

    public final boolean getDefaultValue() { return _default; }

    public boolean select(final Object toTest) {
        return select(toTest,getDefaultValue());
    }

    /**
     * A false default rejects every element, because the default is the only way this method can
     * return true.
     */
    public static final boolean select(final Object toTest, final boolean defaultValue) {
        if (toTest instanceof MemberInterface) {
            // Hide the ALL and EXT members in an organization dimension.
            MemberInterface member = (MemberInterface) toTest;
            DimensionType dimType = OLAPUtilities.getDimensionType(member);
            if (dimType.isOrganization()) {
                String code = OLAPUtilities.getName(member);
                // The identity test is a shortcut, and equals catches equal strings that are
                // distinct objects.
                if (("ALL" == code) || ("ALL".equals(code)))
                    return false;

                if (("EXT" == code) || "EXT".equals(code))
                    return false;
            }
        }

        // Non-members, members of other dimension types and all other codes reach this line.
        return defaultValue;
    }
}
