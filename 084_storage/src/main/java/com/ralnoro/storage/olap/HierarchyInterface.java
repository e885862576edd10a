// Stand-in for the maker's com.ralnoro.storage.olap.HierarchyInterface (not in this copy of the library): a hierarchy of a dimension.
package com.ralnoro.storage.olap;

public interface HierarchyInterface extends MetadataEntityInterface
{
    public int getStructure() throws OLAPException;

    public DimensionInterface getDimension() throws OLAPException;

    public CubeInterface getCube() throws OLAPException;

    public int getMemberCount() throws OLAPException;

    public MemberInterface getDefaultMember() throws OLAPException;

    public MemberInterface getTopMember() throws OLAPException;

    public MemberInterface[] getTopMembers() throws OLAPException;

    public MemberInterface[] getMembers() throws OLAPException;

    public LevelInterface[] getLevels() throws OLAPException;

    public Filter getFilter() throws OLAPException;
}
