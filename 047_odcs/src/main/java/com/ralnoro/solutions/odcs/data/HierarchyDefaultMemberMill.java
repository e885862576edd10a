/*
 * Turns ETL default-member records for one hierarchy into HierarchyDefaultMember entities.
 * Dimension and member codes are resolved through the two maps supplied by the caller.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDefaultMember;
import com.ralnoro.solutions.odcs.util.ObjObjMap;

/**
 * Converts ETL DTOs to entities.
 */
public final class HierarchyDefaultMemberMill
{

    /**
     * Singleton.
     */
    private static final HierarchyDefaultMemberMill singleton =
        new HierarchyDefaultMemberMill();

    /**
     * Get the singleton instance.
     */
    public static HierarchyDefaultMemberMill getInstance()
    {
        return singleton;
    }

    /**
     * Convert DTOs to model.
     */
    public HierarchyDefaultMember[] toEntities(
        int hierId, ETLHierarchyDefaultMember[] dtos, ObjObjMap dimsByCode, ObjObjMap mbrsByCode)
    {
        // The output keeps the input's order, and the first unresolved dimension or member code
        // throws, so no partial array is returned.
        HierarchyDefaultMember[] rv = new HierarchyDefaultMember[dtos.length];
        for (int i = 0; i < dtos.length; i++)
        {
            Dimension dim = (Dimension) dimsByCode.get(dtos[i].getDimension());
            if (dim == null)
            { throw new IllegalArgumentException("dimension \"" + dtos[i].getDimension() + "\" not found"); }
            Member mbr = (Member) mbrsByCode.get(dtos[i].getMember());
            if (mbr == null)
            { throw new IllegalArgumentException("member \"" + dtos[i].getMember() + "\" not found"); }
            // Argument order is dimension, hierarchy, member, matching the entity constructor.
            rv[i] = new HierarchyDefaultMember(dim.id, hierId, mbr.id);
        }
        return rv;
    }

}
