package com.ralnoro.solutions.odcs.client.olap;

/**
 * The <code>HierarchyInterface</code> interface defines methods for
 * querying hierarchy metadata.
 */
public interface HierarchyInterface
    extends com.ralnoro.storage.olap.HierarchyInterface
{

}
