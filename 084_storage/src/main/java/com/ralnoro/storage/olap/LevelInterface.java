// Stand-in for the maker's com.ralnoro.storage.olap.LevelInterface (not in this copy of the library): a level of a hierarchy.
package com.ralnoro.storage.olap;

/**
 * A level reports its hierarchy and cube, its type code and depth, and its members. It gives the
 * members either all at once or as a window from a start and count. Every call may throw
 * OLAPException.
 */
public interface LevelInterface extends MetadataEntityInterface
{
    public HierarchyInterface getHierarchy() throws OLAPException;

    public CubeInterface getCube() throws OLAPException;

    public int getType() throws OLAPException;

    public int getDepth() throws OLAPException;

    public int getMemberCount() throws OLAPException;

    public MemberInterface[] getMembers() throws OLAPException;

    public MemberInterface[] getMembers(int start, int count) throws OLAPException;

    public PropertyInterface[] getProperties() throws OLAPException;

    public Filter getFilter() throws OLAPException;
}
