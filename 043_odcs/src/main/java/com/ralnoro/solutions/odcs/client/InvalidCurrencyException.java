/*
 * Exception that carries a member ID, a hierarchy ID and a dimension ID, set by the constructor
 * and readable or replaceable through the getters and setters. The message passed to the
 * superclass is empty, so the detail lives only in these fields.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;

public class InvalidCurrencyException extends ODCSEJBException
{
    com.ralnoro.solutions.odcs.client.model.MemberID member;
    HierarchyID hierarchy;
    DimensionID dimension;
    /**
     * Argument order is member, hierarchy, dimension; the setters run in reverse, which has no
     * effect since each writes its own field.
     */
    public InvalidCurrencyException(final com.ralnoro.solutions.odcs.client.model.MemberID member,
                                    final HierarchyID hierarchy, final DimensionID dimension)
    {
        super("");
        this.setDimension(dimension);
        this.setHierarchy(hierarchy);
        this.setMember(member);
    }

    public DimensionID getDimension()
    {
        return dimension;
    }

    public void setDimension(final DimensionID dimension)
    {
        this.dimension = dimension;
    }
    public HierarchyID getHierarchy()
    {
        return hierarchy;
    }
    public void setHierarchy(final HierarchyID hierarchy)
    {
        this.hierarchy = hierarchy;
    }
    public com.ralnoro.solutions.odcs.client.model.MemberID getMember()
    {
        return member;
    }
    public void setMember(final com.ralnoro.solutions.odcs.client.model.MemberID member)
    {
        this.member = member;
    }
}
