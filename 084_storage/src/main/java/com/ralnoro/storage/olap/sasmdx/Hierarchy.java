package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.iom.SASMDX.ISession;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.LevelInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Date;

/**
 * <p>
 * This class represents a cube's hierarchy.
 * </p>
 *
 * @see com.ralnoro.storage.olap.HierarchyInterface
 */
public class Hierarchy implements HierarchyInterface  {

    // Resource bundle keys
    public static final String RB_KEY = "Hierarchy.";

    // HierarchyInterface property vars
    protected ISession _session;
    protected String catalogName;
    protected String schemaName;
    protected String label;
    protected String name;
    protected String uniqueName;
    protected String cubeName;
    protected String description;        // optional
    protected String uniqueDimensionName;
    /**
     * Stored as passed to the constructor; it is not checked against the members the server
     * actually returns.
     */
    protected int    memberCount;        // # of members
    protected String defaultMemberName;
    /**
     * Unique name of the all member; getTopMember looks it up by this name.
     */
    protected String allMemberName;
    protected int    structure;

    // Member vars
    protected MetadataInterface  metadata;
    protected Filter filter;
    private   DimensionInterface dimension;

    /**
     * Creates a Hierarchy instance, using the metadata related input parameters.
     *
     * @param metadata          MetadataInterface used for metadata lookups.
     * @param s                 Session handle to a logged in session.
     * @param catalogName       String catalog name.
     * @param schemaName        String schema name.
     * @param cubeName          String of the unique cube name.
     * @param uniqueDimName     String unique dimension name.
     * @param name              String hierarchy name.
     * @param uniqueName        String unique hierarchy name.
     * @param label             String hierarchy label.
     * @param memberCount       int the # of members.
     * @param defaultMemberName String default member unique name (optional).
     * @param allMemberName     String all member unique name (optional).
     * @param description       String description (optional).
     * @param structure         int the structure of the hierarchy.
     *
     * @throws OLAPException
     */
    public Hierarchy(MetadataInterface metadata, ISession s, String catalogName,
            String schemaName, String cubeName, String uniqueDimName, 
            String name, String uniqueName, String label,
            int memberCount, String defaultMemberName, 
            String allMemberName, String description, int structure) throws OLAPException {

        this.metadata            = metadata;
        this._session            = s;
        this.catalogName         = catalogName;
        this.schemaName          = schemaName;
        this.cubeName            = cubeName;
        this.uniqueDimensionName = uniqueDimName;
        this.name                = name;
        this.uniqueName          = uniqueName;
        this.label               = label;
        this.description         = description;
        this.memberCount         = memberCount;
        this.defaultMemberName   = defaultMemberName;
        this.allMemberName       = allMemberName;
        this.structure           = structure;
        // Left null so getFilter builds the shared filter on first use.
        this.filter              = null;                                
    }

    /**
     * This is a convenience function that simply returns the <code>name</code>
     * of this Hierarchy.
     *
     * @return String hierarchy name
     *
     * @throws OLAPException
     */
    public String getName() throws OLAPException {
        return this.name;
    }

    /**
     * This is a convenience function that simply returns the <code>label</code>
     * of this Hierarchy.
     *
     * @return String hierarchy label
     *
     * @throws OLAPException
     */
    public String getLabel() throws OLAPException {
        return this.label;
    }

    /**
     * This is a convenience function that simply returns the <code>uniqueName</code>
     * of this Hierarchy.
     *
     * @return String unique hierarchy name
     *
     * @throws OLAPException
     */
    public String getUniqueName() throws OLAPException {
        return this.uniqueName;
    }

    /**
     * This is a convenience function that simply returns the <code>description</code>
     * of this Hierarchy.
     *
     * @return String description
     *
     * @throws OLAPException
     */
    public String getDescription() throws OLAPException {
        return this.description;
    }

    /**
     * This method returns the structure of this hierarchy.
     *
     * @return int hierarchy structure.
     */
     public int getStructure(){
       // Returned as the constructor received it; this class never reads the value itself.
       return this.structure;
    }
        
    /**
     * This method returns the DimensionInterface that represents the dimension
     * of this hierarchy.
     *
     * @return DimensionInterface for the Dimension of this hierarchy.
     *
     * @throws OLAPException
     */
     public synchronized DimensionInterface getDimension() throws OLAPException {
         // Cached after the first successful lookup. The filter holds the catalog, schema, cube,
         // hierarchy and dimension names.
         if (this.dimension == null ) {
            if (this.metadata != null){
                Filter filter = new Filter();

                filter.setCatalogName(this.catalogName);
                filter.setSchemaName(this.schemaName);
                filter.setCubeName(this.cubeName);
                filter.setUniqueHierarchyName(this.uniqueName);
                filter.setUniqueDimensionName(this.uniqueDimensionName);

                this.dimension = this.metadata.getDimension(filter);
            }else{
                // Thrown when metadata is null, even though the message key names the dimension.
                throw new IllegalStateException(RB.getStringResource(RB_KEY, "noDimension.ex.txt"));
            }
        }
        return this.dimension;
    }

    /**
     * This is a convenience function that simply returns the <code>memberCount</code>
     * of this Hierarchy.
     *
     * @return int hierarchy member count
     *
     * @throws OLAPException
     */
    public int getMemberCount() throws OLAPException {
        return this.memberCount;
    }

    /**
     * This method returns the default Member of this hierarchy.
     *
     * @return MemberInterface for the default Member.
     *
     * @throws OLAPException
     */
     public MemberInterface getDefaultMember() throws OLAPException {
        // Each lookup below needs metadata, so a null here fails fast with an unchecked exception.
        if (this.metadata == null ) {
            throw new IllegalStateException(RB.getStringResource(RB_KEY, "noDimension.ex.txt"));
        }

        Filter filter = new Filter();

        filter.setCatalogName(this.catalogName);
        filter.setSchemaName(this.schemaName);
        filter.setCubeName(this.cubeName);
        filter.setUniqueDimensionName(this.uniqueDimensionName);
        filter.setUniqueHierarchyName(this.uniqueName);
        filter.setUniqueMemberName(this.defaultMemberName);
        // Member type 0 is set on every single-member lookup in this class, both here and in
        // getTopMember.
        filter.setMemberType(0);
        MemberInterface[] member = this.metadata.getMembers(filter, 0 , -1);

        // Exactly one match is required. Zero matches or several matches both throw; neither case
        // returns null.
        if(member.length != 1){
            throw new IllegalStateException(RB.getStringResource(RB_KEY, "multipleMember.ex.txt"));
        }

        // Safe to index because the check above guarantees the array has exactly one element.
        return member[0];
    }

   /**
     * This method returns the top member of this hierarchy.
     *
     * @return MemberInterface for the top Member, or null if there is not exactly one.
     *
     * @throws OLAPException
     */
     public MemberInterface getTopMember() throws OLAPException {
        // The metadata check throws, but a bad lookup result below does not.
        if (this.metadata == null ) {
            throw new IllegalStateException(RB.getStringResource(RB_KEY, "topMember.ex.txt"));
        }

        Filter filter = new Filter();

        filter.setCatalogName(this.catalogName);
        filter.setSchemaName(this.schemaName);
        filter.setCubeName(this.cubeName);
        filter.setUniqueDimensionName(this.uniqueDimensionName);
        filter.setUniqueHierarchyName(this.uniqueName);
        filter.setUniqueMemberName(this.allMemberName);
        filter.setMemberType(0);
        MemberInterface[] member = this.metadata.getMembers(filter, 0 , -1);

        // it should have 1 all member
        if(member.length != 1){
            return null;
        }

        return member[0];
    }

    /**
     * This method returns the top members of this hierarchy.
     *
     * @return MemberInterface[] the top members.
     *
     * @throws OLAPException
     */
     public MemberInterface[] getTopMembers() throws OLAPException {
        if (this.metadata == null ) {
            throw new IllegalStateException(RB.getStringResource(RB_KEY, "topMember.ex.txt"));
        }

        // need to find the top level for the hierarchy
        LevelInterface[] levels = getLevels();
        int i;

        // The first level with depth 0 is taken as the top level.
        for(i=0; i < levels.length; i++){
            if(levels[i].getDepth() == 0){
                // dimensions of type 2 yield no top members
                if (this.getDimension().getType() != 2){
                  return levels[i].getMembers();
                }
            }
        }

        // An empty array rather than null, returned when no level has depth 0 or the type check
        // skips the top level.
        return new MemberInterface[0];
    }

    /**
     * This method returns the List of all Level instances that are a part
     * of this hierarchy
     *
     * @return LevelInterface[] the levels of this hierarchy.
     *
     * @throws OLAPException
     */
     public LevelInterface[] getLevels() throws OLAPException {
        if (this.metadata == null ) {
            throw new IllegalStateException(RB.getStringResource(RB_KEY, "noLevel.ex.txt"));
        }

        Filter filter = new Filter();

        // The catalog, schema, cube, dimension and hierarchy names select the levels.
        filter.setCatalogName(this.catalogName);
        filter.setSchemaName(this.schemaName);
        filter.setCubeName(this.cubeName);
        filter.setUniqueDimensionName(this.uniqueDimensionName);
        filter.setUniqueHierarchyName(this.uniqueName);

        return this.metadata.getLevels(filter);
    }

    /**
     * This convenience method returns the Filter related to this instance.
     *
     * @return Filter instance used to encapsulate the Filter properties.
     *
     * @throws OLAPException
     */
     public synchronized Filter getFilter() throws OLAPException {
        // Built once and then shared; changes made to the returned filter are seen by every later
        // caller.
        if (this.filter == null ) {
            this.filter = new Filter();

            this.filter.setCatalogName(this.catalogName);
            this.filter.setSchemaName(this.schemaName);
            this.filter.setCubeName(this.cubeName);
            this.filter.setUniqueDimensionName(this.uniqueDimensionName);
            // Sets the plain hierarchy name as well, which the one-off filters in this class never
            // set.
            this.filter.setHierarchyName(this.name);
            this.filter.setUniqueHierarchyName(this.uniqueName);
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
     * This convenience method returns the CubeIF related to this instance.
     *
     * @return CubeIF instance.
     *
     * @throws OLAPException
     */
     public CubeInterface getCube() throws OLAPException {
        // Not cached, unlike Dimension and Level: each call runs a new cube lookup.
        if (this.metadata == null ) {
            throw new IllegalStateException(RB.getStringResource("noCube.ex.txt"));
        }

        Filter filter = new Filter();

        filter.setCatalogName(this.catalogName);
        filter.setSchemaName(this.schemaName);
        filter.setCubeName(this.cubeName);

        return this.metadata.getCube(filter);
    }
    
    /**
     * This is a convenience function that simply returns the members
     * of this Hierarchy.
     *
     * @return MemberInterface[] hierarchy members
     *
     * @throws OLAPException
     */
    public MemberInterface[] getMembers() throws OLAPException {
        if (this.metadata != null){
            Filter filter = new Filter();
            filter.setCatalogName(this.catalogName);
            filter.setSchemaName(this.schemaName);
            filter.setCubeName(this.cubeName);
            filter.setUniqueDimensionName(this.uniqueDimensionName);
            filter.setUniqueHierarchyName(this.uniqueName);
            
            // Start 0 and count -1 are the same all-members pair used elsewhere in this package.
            return this.metadata.getMembers(filter, 0, -1);
        }else{
            throw new IllegalStateException(RB.getStringResource("nullMetadata.ex.txt"));
        }
    }
     
    /**
     * This method is not supported; it always throws an exception.
     *
     * @return Date creation date & time.
     *
     * @throws OLAPException since this method is not supported
     */
    public Date getCreationDateTime() throws OLAPException {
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
        throw new OLAPException(RB.getStringResource("methodNotSupported.ex.txt"));
    }
    
}  // end class Hierarchy
