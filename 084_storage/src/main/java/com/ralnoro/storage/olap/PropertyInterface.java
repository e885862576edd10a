// Stand-in for the maker's com.ralnoro.storage.olap.PropertyInterface (not in this copy of the library): a member or level property.
package com.ralnoro.storage.olap;

/**
 * A property reports its names, an int type code and its Java data type as a Class. It also links
 * to a level, a member, a Filter and the metadata, and every call may throw OLAPException.
 */
public interface PropertyInterface
{
    public String getName() throws OLAPException;

    public String getLabel() throws OLAPException;

    public String getDescription() throws OLAPException;

    public int getType() throws OLAPException;

    public Class getDataType() throws OLAPException;

    public LevelInterface getLevel() throws OLAPException;

    public MemberInterface getMember() throws OLAPException;

    public Filter getFilter() throws OLAPException;

    public MetadataInterface getMetadata() throws OLAPException;
}
