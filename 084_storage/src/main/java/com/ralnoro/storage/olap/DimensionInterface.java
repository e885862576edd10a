// Stand-in for the maker's com.ralnoro.storage.olap.DimensionInterface (not in this copy of the library): a dimension of a cube.
package com.ralnoro.storage.olap;

/**
 * A dimension that links back to its cube. Its members can be fetched all at once or only counted,
 * and its hierarchies include a default one.
 */
public interface DimensionInterface extends MetadataEntityInterface
{
    public CubeInterface getCube() throws OLAPException;

    public int getType() throws OLAPException;

    public MemberInterface[] getMembers() throws OLAPException;

    public int getMemberCount() throws OLAPException;

    public HierarchyInterface getDefaultHierarchy() throws OLAPException;

    public HierarchyInterface[] getHierarchies() throws OLAPException;

    /**
     * Like the cube, a dimension offers its own filter, and every accessor may throw
     * OLAPException.
     */
    public Filter getFilter() throws OLAPException;
}
