package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.iom.SASMDX.IMDXServer;
import com.ralnoro.iom.SASMDX.ISession;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.LevelInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.Date;

/**
 * An implementation of com.ralnoro.storage.olap.MemberInterface.
 */

public class Member implements MemberInterface
{
    /**
     * prefix of the resource keys found in the translation package for this class.
     */
    public static final String RB_KEY = "Member.";

    protected ISession _session;
    protected String  catalogName;
    protected String  schemaName;
    protected String  cubeName;
    protected String  uniqueDimensionName;
    protected String  uniqueHierarchyName;
    protected String  uniqueLevelName;
    protected int     levelDepth;
    protected String  label;
    protected String  name;
    protected String  uniqueName;
    protected int     type;
    protected int     childCount;
    protected String  parentMemberName;
    protected String  [] propertyNames;
    protected int     propertyDataTypes;
    protected PropertyInterface [] properties;
    protected MetadataInterface   metadata;
    protected IMDXServer _connection;
    protected Filter filter;
    
    public Member(MetadataInterface metadata, ISession session, String catalogName, 
            String schemaName, String cubeName, String uniqueDimensionName,
            String uniqueHierarchyName, String uniqueLevelName, int levelDepth,
            String name, String uniqueName, String label, int memberType, int childCount,
            String parentMemberName, int propertyDataTypes, String [] propertyNames)
            throws OLAPException 
    {
        this.metadata = metadata;
        _session = session;
        // Only a connection object that is an IMDXServer is kept; a session-backed metadata leaves
        // _connection null here.
        if (metadata != null)
        {
            Object connection = metadata.getConnection();
            if (connection instanceof IMDXServer)
                _connection = (IMDXServer)connection;
        }
        else if (_connection != null)
        {
            // This branch can never run, because _connection is a field still unset at this point
            // in the constructor; a null metadata falls through to the session branch.
            this.metadata = new com.ralnoro.storage.olap.sasmdx.Metadata(_connection);
        }
        else if (session != null)
        {
            // With no metadata given, a session alone is enough to build one, so the lookups below
            // work instead of throwing.
            this.metadata = new com.ralnoro.storage.olap.sasmdx.Metadata(session);
        }
        this.catalogName = catalogName;
        this.schemaName = schemaName;
        this.cubeName = cubeName;
        this.uniqueDimensionName = uniqueDimensionName;
        this.uniqueHierarchyName = uniqueHierarchyName;
        this.uniqueLevelName = uniqueLevelName;
        this.levelDepth = levelDepth;
        this.name = name;
        this.uniqueName = uniqueName;
        this.label = label;
        this.type = memberType;
        this.childCount = childCount;
        this.parentMemberName = parentMemberName;
        this.propertyDataTypes = propertyDataTypes;
        this.propertyNames = propertyNames;
        // Properties are never cached here; getProperties always asks the remote metadata.
        this.properties = null;
        // Built lazily by getFilter, so a member that is never filtered on costs no Filter.
        this.filter = null;
    }

    /*
     * Get the name of this object.
     */
    public String getName()
            throws OLAPException
    {
        return name;
    }

    /*
     * Gets the displayable (visual) character string attached to this object
     * for use by client systems.
     */
    public String getLabel()
            throws OLAPException
    {
        return label;
    }

    /*
     * Gets the unique name for an object
     */
    public String getUniqueName()
            throws OLAPException
    {
        return uniqueName;
    }

    /*
     * Get the descriptive text for the member; this is its label.
     */
    public String getDescription()
            throws OLAPException
    {
        return getLabel();
    }

    /*
     * Gets an object's level
     */
    public LevelInterface getLevel()
            throws OLAPException
    {
        // Without metadata there is no way to resolve the level, so the caller gets an unchecked
        // exception rather than an OLAPException.
        if (metadata == null)
        {
            throw new IllegalStateException(RB.getStringResource(RB_KEY, "noLevel.ex.txt"));
        }
        else
        {
            // Catalog, schema and cube are all set so that the unique level name resolves within
            // exactly one cube.
            Filter f = new Filter();
            // fully qualified, no ODBO
            f.setCatalogName(catalogName);
            f.setSchemaName(schemaName);
            f.setCubeName(cubeName);
            f.setUniqueLevelName(uniqueLevelName);
            return metadata.getLevel(f);
        }
    }

    /*
     * Gets an object's dimension
     */
    public DimensionInterface getDimension()
            throws OLAPException
    {
        if (metadata == null)
        {
            // The same missing-level message is reused for the dimension lookup.
            throw new IllegalStateException(RB.getStringResource(RB_KEY, "noLevel.ex.txt"));
        }
        else
        {
            Filter f = new Filter();
            // fully qualified, no ODBO
            f.setCatalogName(catalogName);
            f.setSchemaName(schemaName);
            f.setCubeName(cubeName);
            f.setUniqueDimensionName(uniqueDimensionName);
            return metadata.getDimension(f);
        }
    }

    /*
     * Get the number of children for this object
     */
    public int getChildCount()
            throws OLAPException
    {
        return childCount;
    }

    /*
     * Get the type for the member
     */
    public int getType()
            throws OLAPException
    {
        return type;
    }

    /*
     * Gets all properties for this object.
     */
    public PropertyInterface[] getProperties()
            throws OLAPException
    {
        // Passes the lazily built filter, building it first through getFilter if needed.
        return RemoteMetadata.PropMetadata(metadata, _session, getFilter());
    }

    /*
     * Get backlink to parent for this element
     */
    public MemberInterface getParentMember()
            throws OLAPException
    {
        if (metadata == null)
        {
            throw new IllegalStateException(RB.getStringResource(RB_KEY, "noParentMember.ex.txt"));
        }
        else
        {
            Filter f = new Filter();
            // The catalog, schema and cube are set, so the parent's unique name must pick it out
            // within that cube.
            f.setCatalogName(catalogName);
            f.setSchemaName(schemaName);
            f.setCubeName(cubeName);
            // A member with no parent name is a root; it falls through and returns null rather
            // than throwing.
            if (parentMemberName != null && parentMemberName.length() > 0)
            {
                f.setUniqueMemberName(parentMemberName);
                // Start 0 and limit -1 ask for every match, so the count can be checked.
                MemberInterface[] results = metadata.getMembers(f, 0, -1);
                if (results.length == 1)
                {
                    return results[0];
                }
                // Zero matches also reach this exception, not only several matches.
                throw new IllegalStateException(RB.getStringResource(RB_KEY, "multipleMember.ex.txt"));
            }
        }
        return null;
    }

    /**
     * Synchronized so two threads cannot each build and assign a different filter for the same
     * member.
     */
    public synchronized Filter getFilter() throws OLAPException
    {
        if (filter == null)
        {
            filter = new Filter();
            filter.setCatalogName(catalogName);
            filter.setSchemaName(schemaName);
            filter.setCubeName(cubeName);
            filter.setUniqueDimensionName(uniqueDimensionName);
            filter.setUniqueHierarchyName(uniqueHierarchyName);
            filter.setUniqueLevelName(uniqueLevelName);
            // levelDepth goes into the level number; MembersCache treats -1 as unset, so any other
            // depth adds to the cache key.
            filter.setLevelNumber(levelDepth);
            filter.setMemberName(name);
            filter.setMemberLabel(label);
            filter.setUniqueMemberName(uniqueName);
            filter.setMemberType(type);
        }
        return filter;
    }
    
    /*
     * Gets the Metadata object using the MemeberInterface is associated with
     */
    public MetadataInterface getMetadata()
            throws OLAPException
    {
        return metadata;
    }

    /*
     * Gets the date/time that this object was created.
     */
    public Date getCreationDateTime()
            throws OLAPException
    {
        throw new OLAPException(RB.getStringResource("methodNotSupported.ex.txt"));
    }

    /*
     * Gets the date/time that this object was last updated
     */
    public Date getUpdateDateTime()
            throws OLAPException
    {
        throw new OLAPException(RB.getStringResource("methodNotSupported.ex.txt"));
    }

    /**
     * Returns the Cube object associated with this Member object
     */
    public CubeInterface getCube() throws OLAPException
    {
        if (metadata == null)
        {
            throw new IllegalStateException(RB.getStringResource("noCube.ex.txt"));
        }
        else
        {
            Filter f = new Filter();
            // fully qualified, no ODBO
            f.setCatalogName(catalogName);
            f.setSchemaName(schemaName);
            f.setCubeName(cubeName);

            // Takes the first cube and assumes at least one comes back; an empty result would
            // throw ArrayIndexOutOfBoundsException.
            return metadata.getCubes(f)[0];
        }
    }

    public MemberInterface[] getChildren() throws OLAPException
    {
        if (metadata == null)
        {
            throw new IllegalStateException(RB.getStringResource("noCube.ex.txt"));
        }
        else
        {
            // fully qualified, no ODBO
            Filter f = new Filter();
            f.setCatalogName(catalogName);
            f.setSchemaName(schemaName);
            f.setCubeName(cubeName);
            f.setUniqueMemberName(uniqueName);
            // The CHILDREN tree operator turns the unique member name into a request for that
            // member's children, not the member itself.
            f.setTreeOperator(Filter.CHILDREN_TREE_OPERATOR);
            // Start 0 and limit -1 request all children in one call.
            return metadata.getMembers(f, 0, -1);
        }
    }
}
