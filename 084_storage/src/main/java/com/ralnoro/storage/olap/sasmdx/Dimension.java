package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.iom.SASMDX.ISession;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Date;

/**
 * <p>
 * This class represents a dimension for a cube when using a
 * connection to a SAS server.
 * </p>
 *
 * @see com.ralnoro.storage.olap.DimensionInterface
 */
public class Dimension implements DimensionInterface  {

    // Resource bundle keys
    public static final String RB_KEY = "Dimension.";

    // DimensionInterface property vars
    protected ISession _session;
    /**
     * Catalog, schema and cube names locate this dimension on the server; every filter built below
     * starts from them.
     */
    protected String catalogName;
    protected String schemaName;
    protected String label;
    protected String name;
    protected String uniqueName;
    protected String cubeName;
    protected String description;         // optional

    protected int    type;
    /**
     * Taken from the constructor as given and never recomputed, so it can differ from the length
     * of the array getMembers returns.
     */
    protected int    nMems;               // # of members
    /**
     * Used only by getDefaultHierarchy, which matches it as the unique hierarchy name.
     */
    protected String defaultHierName;     // unique name of the default hierarchy

    // Member vars
    protected MetadataInterface metadata;
    protected Filter filter;
    private   CubeInterface cube;
    private   HierarchyInterface hierarchy;

    /**
     * Creates a Dimension instance, using the metadata related input parameters.
     *
     * @param metadata          MetadataInterface used for metadata lookups.
     * @param s                 ISession handle to a logged in session.
     * @param catalogName       String catalog name.
     * @param schemaName        String schema name.
     * @param cubeName          String of the unique cube name.
     * @param name              String dimension name.
     * @param uniqueName        String unique dimension name.
     * @param label             String dimension label.
     * @param type              int dimension type.
     * @param nMems             int count of members in the dimension.
     * @param defaultHierName   String default Hierarchy's unique name.
     * @param description       String description (optional).
     *
     * @throws OLAPException
     */
     public Dimension(MetadataInterface metadata, ISession s, String catalogName,
			String schemaName, String cubeName, String name, String uniqueName,
			String label, int type, int nMems, String defaultHierName,
			String description) throws OLAPException {

        this.catalogName     = catalogName;
        this.schemaName      = schemaName;
        this.cubeName        = cubeName;
        this.name            = name;
        this.uniqueName      = uniqueName;
        this.label           = label;
        this.type            = type;

        // Description is assigned twice in this constructor; both assignments store the same
        // argument.
        this.description     = description;
        this.nMems           = nMems;
        this.defaultHierName = defaultHierName;
        this.metadata        = metadata;
        this._session        = s;
        this.description     = description;
        // Left null so getFilter builds the shared filter on first use.
        this.filter          = null;
    }

    /**
     * This is a convenience function that simply returns the <code>name</code>
     * of this Dimension.
     *
     * @return String dimension name
     *
     * @throws OLAPException
     */
    public String getName() throws OLAPException {
        return this.name;
    }

    /**
     * This is a convenience function that simply returns the <code>label</code>
     * of this Dimension.
     *
     * @return String dimension label
     *
     * @throws OLAPException
     */
    public String getLabel() throws OLAPException {
        return this.label;
    }

    /**
     * This is a convenience function that simply returns the <code>uniqueName</code>
     * of this Dimension.
     *
     * @return String unique dimension name
     *
     * @throws OLAPException
     */
    public String getUniqueName() throws OLAPException {
        return this.uniqueName;
    }

    /**
     * This is a convenience function that simply returns the <code>description</code>
     * of this Dimension.
     *
     * @return String description
     *
     * @throws OLAPException
     */
    public String getDescription() throws OLAPException {
        return this.description;
    }

    /**
     * This convenience method returns the Cube related to this instance.
     *
     * @return CubeInterface to access the cube's metadata.
     *
     * @throws OLAPException
     */
    public synchronized CubeInterface getCube() throws OLAPException {
        // Lazy cache: the cube is looked up once and then reused. The method is synchronized so
        // two threads cannot race to fill the field.
        if (this.cube == null ) {
            // Without metadata no lookup is possible, so the call fails with an unchecked
            // exception instead of returning null.
            if (this.metadata != null){
                Filter filter = new Filter();
                filter.setCatalogName(this.catalogName);
                filter.setSchemaName(this.schemaName);
                filter.setCubeName(this.cubeName);

                // If the lookup returns null the field stays null, and the next call tries the
                // lookup again.
                this.cube = metadata.getCube(filter);
            }else{
                throw new IllegalStateException(RB.getStringResource("nullMetadata.ex.txt"));
            }
        }
        return this.cube;
    }

    /**
     * This is a convenience function that simply returns the members
     * of this Dimension.
     *
     * @return MemberInterface[] dimension members
     *
     * @throws OLAPException
     */
    public MemberInterface[] getMembers() throws OLAPException {
        // Not cached: every call runs a new server query and returns a fresh array.
        if (this.metadata != null){
            Filter filter = new Filter();
            filter.setCatalogName(this.catalogName);
            filter.setSchemaName(this.schemaName);
            filter.setCubeName(this.cubeName);
            // Only the unique dimension name narrows the query here; the plain dimension name is
            // not set.
            filter.setUniqueDimensionName(this.uniqueName);

            // Start 0 and count -1 are passed as a pair to the metadata lookup, the same pair
            // Level.getMembers() passes for all members of a level.
            return metadata.getMembers(filter, 0, -1);
        }else{
            // Throws with a different resource key than the other null-metadata checks in this
            // class.
            throw new IllegalStateException(RB.getStringResource("noCube.ex.txt"));
        }
    }

    /**
     * This is a convenience function that simply returns the <code>type</code>
     * of this Dimension.
     *
     * @return int dimension type
     *
     * @throws OLAPException
     */
    public int getType() throws OLAPException {
        return this.type;
    }

    /**
     * This is a convenience function that simply returns the <code>memberCount</code>
     * of this Dimension.
     *
     * @return int dimension member count
     *
     * @throws OLAPException
     */
    public int getMemberCount() throws OLAPException {
        return this.nMems;
    }

    /**
     * This method returns the Hierarchy which is the default for this dimension.
     *
     * @return HierarchyInterface for the default Hierarchy.
     *
     * @throws OLAPException
     */
    public synchronized HierarchyInterface getDefaultHierarchy() throws OLAPException {
        // Cached after the first successful lookup, the same way as getCube.
        if (this.hierarchy == null ) {
            if (this.metadata != null){
                Filter filter = new Filter();

                filter.setCatalogName(this.catalogName);
                filter.setSchemaName(this.schemaName);
                filter.setCubeName(this.cubeName);
                filter.setDimensionName(this.name);
                filter.setUniqueDimensionName(this.uniqueName);
                // Selects the default hierarchy by its unique name; if defaultHierName is null
                // this line sets nothing that singles out one hierarchy.
                filter.setUniqueHierarchyName(this.defaultHierName);

                this.hierarchy = this.metadata.getHierarchy(filter);
            }else{
                throw new IllegalStateException(RB.getStringResource("nullMetadata.ex.txt"));
            }
        }
        return this.hierarchy;
    }

    /**
     * This convenience method returns an array of HierarchyInterface
     * objects for the hierarchies of this dimension.
     *
     * @return HierarchyInterface[] to access the Hierarchy's metadata.
     *
     * @throws OLAPException
     */
     public HierarchyInterface[] getHierarchies() throws OLAPException {
        if (this.metadata != null){
            // Reuses the shared filter from getFilter, so every hierarchy of the dimension is
            // returned, not only the default one.
            return this.metadata.getHierarchies(getFilter());
        }else{
            throw new IllegalStateException(RB.getStringResource("nullMetadata.ex.txt"));
        }
    }
    /**
     * This convenience method returns the Filter related to this instance.
     *
     * @return Filter instance used to encapsulate the Filter properties.
     *
     * @throws OLAPException
     */
     public synchronized Filter getFilter() throws OLAPException {
        // Built once and then shared. Callers get this same object back, so changing it changes
        // the filter behind every later getHierarchies call.
        if (this.filter == null ) {
            this.filter = new Filter();

            this.filter.setCatalogName(this.catalogName);
            this.filter.setSchemaName(this.schemaName);
            this.filter.setCubeName(this.cubeName);
            this.filter.setDimensionName(this.name);
            this.filter.setUniqueDimensionName(this.uniqueName);
        }

        return this.filter;
    }

    /**
     * This convenience method returns the MetadataInterface related to this instance.
     *
     * @return MetadataInterface instance.
     *
     * @throws OLAPException
     */
     public MetadataInterface getMetadata() throws OLAPException {
        return this.metadata;
    }

    /**
     * This method is not supported; it always throws an exception.
     *
     * @return Date creation date & time.
     *
     * @throws OLAPException since this method is not supported
     */
    public Date getCreationDateTime() throws OLAPException {
       // Always throws; nothing in this class keeps a creation time.
       throw new OLAPException(RB.getStringResource("methodNotSupported.ex.txt"));
    }

    /**
     * This method is not supported; it always throws an exception.
     *
     * @return Date last update date & time.
     *
     * @throws OLAPException since this method is not supported
     */
    public Date getUpdateDateTime() throws OLAPException {
        // Always throws; nothing in this class keeps an update time.
        throw new OLAPException(RB.getStringResource("methodNotSupported.ex.txt"));
    }

}  // end class Dimension
