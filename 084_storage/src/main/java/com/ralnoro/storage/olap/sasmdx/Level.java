package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.iom.SASMDX.ISession;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.LevelInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.Date;

/**
 * <p>
 * This class represents a cube's level.
 * </p>
 *
 * @see com.ralnoro.storage.olap.LevelInterface
 */
public class Level  implements LevelInterface {

    // Resource bundle keys
    public static final String RB_KEY = "Level.";

    // LevelInterface property vars
    protected ISession _session;
    /**
     * The unique dimension and hierarchy names tie this level to its parent; getHierarchy and
     * getFilter both use them.
     */
    protected String uniqueDimensionName;
    protected String uniqueHierarchyName;
    protected String catalogName;
    protected String schemaName;
    protected String label;
    protected String name;
    protected String uniqueName;
    protected String cubeName;
    protected String description;          // optional 
    protected int    memberCount;          // # of members
    protected int    type;
    /**
     * Distance from the top level; 0 marks the level Hierarchy.getTopMembers treats as the top.
     */
    protected int    depth;

    // Member vars
    protected MetadataInterface metadata;
    protected PropertyInterface[] properties;
    protected Filter filter;
    private   CubeInterface cube;
    private   HierarchyInterface hierarchy;

    /**
     * Creates a Level instance, using the metadata related input parameters.
     *
     * @param metadata          MetadataInterface used for metadata lookups.
     * @param s                 Session handle to a logged in session.
     * @param catalogName       String catalog name.
     * @param schemaName        String schema name.
     * @param cubeName          String of the unique cube name.
     * @param uniqueDimName     String unique dimension name.
     * @param uniqueHierName    String unique hierarchy name.
     * @param name              String level name.
     * @param uniqueName        String unique level name.
     * @param label             String level label.
     * @param type              int level type.
     * @param memberCount       int level memberCount.
     * @param depth             int depth of level's granularity.
     * @param description       String description (optional).
     *
     * @throws OLAPException
     */
    public Level(MetadataInterface metadata, ISession s, String catalogName,
            String schemaName, String cubeName, String uniqueDimName, 
            String uniqueHierName, String name, String uniqueName, String label, 
            int type, int memberCount, int depth, String description) throws OLAPException {

        this.metadata            = metadata;
        this._session            = s;
        this.catalogName         = catalogName;
        this.schemaName          = schemaName;
        this.cubeName            = cubeName;
        this.uniqueDimensionName = uniqueDimName;
        this.uniqueHierarchyName = uniqueHierName;
        this.name                = name;
        this.uniqueName          = uniqueName;
        this.label               = label;
        this.description         = description;
        this.type                = type;
        this.memberCount         = memberCount;
        this.depth               = depth;
        // Properties are never cached in this field; getProperties asks for them again on every
        // call.
        this.properties          = null;
        this.filter              = null;
    }

    /**
     * This is a convenience function that simply returns the <code>name</code>
     * of this Level.
     *
     * @return String level name
     *
     * @throws OLAPException
     */
    public String getName() throws OLAPException {
        return this.name;
    }

    /**
     * This is a convenience function that simply returns the <code>label</code>
     * of this Level.
     *
     * @return String level label
     *
     * @throws OLAPException
     */
    public String getLabel() throws OLAPException {
        return this.label;
    }

    /**
     * This is a convenience function that simply returns the <code>uniqueName</code>
     * of this Level.
     *
     * @return String unique level name
     *
     * @throws OLAPException
     */
    public String getUniqueName() throws OLAPException {
        return this.uniqueName;
    }

    /**
     * This is a convenience function that simply returns the <code>description</code>
     * of this Level.
     *
     * @return String description
     *
     * @throws OLAPException
     */
    public String getDescription() throws OLAPException {
        return this.description;
    }

    /**
     * This method returns the Hierarchy to which this Level instance belongs.
     *
     * @return HierarchyInterface.
     *
     * @throws OLAPException
     */
    public synchronized HierarchyInterface getHierarchy() throws OLAPException {
        // Cached after the first successful lookup; synchronized so only one thread fills the
        // field.
        if (this.hierarchy == null ) {
            if (this.metadata != null){
                Filter filter = new Filter();

                filter.setCatalogName(this.catalogName);
                filter.setSchemaName(this.schemaName);
                filter.setCubeName(this.cubeName);
                filter.setUniqueDimensionName(this.uniqueDimensionName);
                filter.setUniqueHierarchyName(this.uniqueHierarchyName);

                this.hierarchy = this.metadata.getHierarchy(filter);
            }else{
                throw new IllegalStateException(RB.getStringResource("nullMetadata.ex.txt"));
            }
        }
        return this.hierarchy;
    }

    /**
     * This is a convenience function that simply returns the <code>memberCount</code>
     * of this Level.
     *
     * @return int level memberCount
     *
     * @throws OLAPException
     */
    public int getMemberCount() throws OLAPException {
        return this.memberCount;
    }

    /**
     * This is a convenience function that simply returns the <code>type</code>
     * of this Level.
     *
     * @return int level type
     *
     * @throws OLAPException
     */
    public int getType() throws OLAPException {
        return this.type;
    }

    /**
     * This is a convenience method that retrieves the depth, which represents the
     * relative distance from the top level of the dimension hierarchy to this level. 
     *
     * @return int   Depth of this level
     *
     * @throws OLAPException
     */
    public int getDepth() throws OLAPException {
        return this.depth;
    }

    /**
     * This convenience method returns the members associated 
     * with this Level.
     *
     * @return MemberInterface[] the members of this level.
     *
     * @throws OLAPException
     */
    public MemberInterface[] getMembers() throws OLAPException {
        // Start 0 and count -1 mean the whole range of members in this level.
        return getMembers(0, -1);
    }

    /**
     * This method retrieves a range of the members of this Level.
     *
     * @param start int start position of the range.
     * @param count int number of members to return.
     *
     * @return MemberInterface[] the requested members.
     *
     * @throws OLAPException
     */
    public MemberInterface[] getMembers(int start, int count) throws OLAPException {
        if (this.metadata != null){
            // Goes through getFilter, so the filter is built before the first member query.
            return this.metadata.getMembers(this.getFilter(), start, count);
        }else{
            throw new IllegalStateException(RB.getStringResource("nullMetadata.ex.txt"));
        }
    }

    /**
     * This is a convenience method that retrieves the properties associated
     * with this Level.
     *
     * @return PropertyInterface[] defined for this level.
     *
     * @throws OLAPException
     */
    public PropertyInterface[] getProperties() throws OLAPException {
        if (this.metadata != null){
            // Goes through getFilter, so the filter is built before the first properties query.
            return RemoteMetadata.PropMetadata(this.metadata, this._session, this.getFilter());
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
        // Built once and then shared; callers that change it affect later member queries.
        if (this.filter == null ) {
            this.filter = new Filter();

            this.filter.setCatalogName(this.catalogName);
            this.filter.setSchemaName(this.schemaName);
            this.filter.setCubeName(this.cubeName);
            this.filter.setUniqueDimensionName(this.uniqueDimensionName);
            this.filter.setUniqueHierarchyName(this.uniqueHierarchyName);
            this.filter.setLevelName(this.name);
            this.filter.setUniqueLevelName(this.uniqueName);
            // Depth is passed as the level number, so the depth value and the level number are
            // always the same for this filter.
            this.filter.setLevelNumber(this.depth);
        }

        return this.filter;
    }

    /**
     * This convenience method returns the CubeIF related to this instance.
     *
     * @return CubeIF instance.
     *
     * @throws OLAPException
     */
     public synchronized CubeInterface getCube() throws OLAPException {
         // Cached after the first lookup, the same way as Dimension.getCube.
         if (this.cube == null ) {
            if (this.metadata != null){
                Filter filter = new Filter();

                filter.setCatalogName(this.catalogName);
                filter.setSchemaName(this.schemaName);
                filter.setCubeName(this.cubeName);

                this.cube = this.metadata.getCube(filter);
            }else{
                throw new IllegalStateException(RB.getStringResource("nullMetadata.ex.txt"));
            }
           }
        return this.cube;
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

}  // end class Level
