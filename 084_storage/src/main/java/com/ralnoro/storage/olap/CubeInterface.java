// Stand-in for the maker's com.ralnoro.storage.olap.CubeInterface (not in this copy of the library): a cube, its dimensions and measures.
package com.ralnoro.storage.olap;

/**
 * A cube of the metadata, reached from its schema. It gives its dimensions, measures and filter, a
 * normalized name and type, and whether drill-through is enabled.
 */
public interface CubeInterface extends MetadataEntityInterface
{
    public String getNormalizedName() throws OLAPException;

    public String getType() throws OLAPException;

    public boolean isDrillThroughEnabled() throws OLAPException;

    public SchemaInterface getSchema() throws OLAPException;

    public DimensionInterface[] getDimensions() throws OLAPException;

    /**
     * The measures come apart from the dimensions; every accessor may throw OLAPException.
     */
    public MeasureInterface[] getMeasures() throws OLAPException;

    public Filter getFilter() throws OLAPException;
}
