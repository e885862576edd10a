// Stand-in for the maker's com.ralnoro.storage.olap.SchemaInterface (not in this copy of the library): a schema and its cubes.
package com.ralnoro.storage.olap;

/**
 * A schema gives its name and label, its cubes, a Filter, and the metadata it reports.
 */
public interface SchemaInterface
{
    public String getName() throws OLAPException;

    public String getLabel() throws OLAPException;

    public CubeInterface[] getCubes() throws OLAPException;

    public Filter getFilter() throws OLAPException;

    public MetadataInterface getMetadata() throws OLAPException;
}
