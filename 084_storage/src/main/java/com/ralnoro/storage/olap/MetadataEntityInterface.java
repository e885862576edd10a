// Stand-in for the maker's com.ralnoro.storage.olap.MetadataEntityInterface (not in this copy of the library): what every OLAP metadata entity reports.
package com.ralnoro.storage.olap;

import java.util.Date;

/**
 * The shared contract of metadata entities such as LevelInterface: a name, label, unique name and
 * description, creation and update times, and the MetadataInterface the entity reports. Each is
 * read by a call that may throw OLAPException.
 */
public interface MetadataEntityInterface
{
    public String getName() throws OLAPException;

    public String getLabel() throws OLAPException;

    public String getUniqueName() throws OLAPException;

    public String getDescription() throws OLAPException;

    public Date getCreationDateTime() throws OLAPException;

    public Date getUpdateDateTime() throws OLAPException;

    public MetadataInterface getMetadata() throws OLAPException;
}
