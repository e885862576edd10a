/*
 * Typed integer ID for a hierarchy, built on BaseEntityID.
 */
package com.ralnoro.solutions.odcs.client.model;

public final class HierarchyID extends BaseEntityID
{
    public HierarchyID()
    {
        super();
    }

    public HierarchyID(int id)
    {
        super(id);
    }
}
