package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Group;
import com.ralnoro.metadata.Machine;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdObjectStore;
import com.ralnoro.metadata.Property;
import com.ralnoro.metadata.PropertySet;
import com.ralnoro.metadata.PropertyType;
import com.ralnoro.solutions.installer.tools.res.RB;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
 *  This class manages add, update or deletes of Group in the MD.
 */

public class InstallGroup
{
    private Repository repository      = null;
    private String     reposId         = null;
    private String     reposFqId       = null;
    private MdObjectStore store        = null;
    private String groupName        = null;
    private Group group             = null;
    private String machineName      = null;
    private Machine machine         = null;
    private boolean inOMR           = false;
    private PropertyType string     = null;
    
    
    /*
     * Builds InstallGroup for installation information.
     */
    public InstallGroup( String groupName, Repository repository )
        throws MdException
    {
        this.repository = repository;
        
        // Retrieve repository Id and FqId
        reposId = repository.getId();
        reposFqId = repository.getFqid();
        
        // Create a MdObjectStore to contain all the objects
        store = MdObjectFactory.createObjectStore();
        
        this.groupName = groupName;
        
        /*
         * If the group is within the metadata server, then (1) retrieve group
         * and machine associated with the group and (2) set OMR boolean to true
         */
        if( checkGroup( groupName ) )
        {
            List groups = getGroups( groupName );
            
            // checkGroup matches by name only, but getGroups also needs the installer description,
            // so this list can come back empty.
            if( !groups.isEmpty() )
            {
                group = (Group)groups.get(0);
                inOMR = true;
                setStringType();
                // This assumes the stored group has a Machine member; without one getMachine
                // returns null, and the next line throws NullPointerException.
                machine = getMachine();
                machineName = machine.getName();
            }
            else
            {
              group = null;
              inOMR = false;
              machine = null;
            }
                
        }
    }

    /*
     * Creates a new Install Group object for the installation info;
     * and will create a machine obect with the same name.
     * 
     * @param  groupName      - The name of the group object
     * @param  machineName    - The name of the machine object
     * @throws MdException            - Encapsulates Exceptions that occur during MD
     *                          Publishing
     */
    public void newGroup(String groupName, String machineName) throws MdException
    {
        this.groupName = groupName;
        
        if( machineName == null || machineName.equals( "" ) )
            this.machineName = groupName;
        else
            this.machineName = machineName;
        
        /**
         * Remove groups with passed name if they exist in metadata server.
         */
        deleteGroup( groupName );
        // deleteGroup disposed the old store, so a fresh one is needed before new objects are
        // created.
        store = MdObjectFactory.createObjectStore();
        
        /**
         * Retrieve string PropertyType to be used for all new PropertySet 
         * objects produced.
         */
        setStringType();

        /**
         * Create a Group object to hold the installation information
         */
        group = (Group)createMdObject( groupName, "Group" );
        // getGroups searches for this exact description, so changing it hides every group written
        // before the change.
        group.setDesc( "Installer Information" );
        inOMR = true;
        
        /**
         * Create and associate the machine
         */
        machine = (Machine)createMdObject( this.machineName, "Machine" );
        
        // add the association
        group.getMembers().add( machine );
    }

    /*
     * Add a new Name-Value PropertySet associated with a Group.
     */
    public void addNameValue(String name, String value) throws MdException
    {
        // Check that group could be found within the metadata server
        assertInOMR();
        
        // Create the PropertySet
        PropertySet pset = (PropertySet)createMdObject( "Property", "PropertySet" );
        
        // Make the machine the owner of the PropertySet.
        pset.getOwningObjects().add( machine );
        
        // Generate the Name-Value PropertySet
        Property property1 = (Property)createMdObject("Property Name", "Property");
        property1.setPropertyName( "Name" );
        property1.setDefaultValue( setVal(name) );
        property1.getOwningTypes().add( string );
        pset.getSetProperties().add( property1 );
        
        Property property2 = (Property)createMdObject("Property Value", "Property");
        property2.setPropertyName( "Value" );
        property2.setDefaultValue( setVal(value) );
        property2.getOwningTypes().add( string );
        pset.getSetProperties().add( property2 );
        
        // add it to the group
        group.getMembers().add( pset );
    }

    /**
     * Nothing is written to the server until this is called. Afterwards the group is cleared, so
     * calling it again without newGroup throws NullPointerException.
     */
    public void persist() throws MdException
    {
            // Add the Group object (and the rest) to the OMR
            group.updateMetadataAll();
            store.dispose();
            group = null;
    }

    public Map getMdProperties() throws MdException
    {
        assertInOMR();
        
        Map mdProperties = new HashMap();
        
        for( Iterator iter = group.getMembers().iterator(); iter.hasNext(); )
        {
            CMetadata member = (CMetadata)iter.next();
            
            // Members that are not PropertySets, such as the machine, are skipped.
            if( member.getCMetadataType().equals( "PropertySet" ) )
            {
                String name = null;
                String value = null;
                                
                for( Iterator iter2 = ((PropertySet)member).getSetProperties().iterator(); iter2.hasNext(); )
                {
                    Property property = (Property)iter2.next();
                    
                    // Any property not named "Name" is taken as the value. An entry is stored once
                    // a name has been seen, so a later Value replaces an earlier put under the
                    // same name.
                    if( property.getPropertyName().equals( "Name" ) )
                        name = property.getDefaultValue();
                    else
                        value = property.getDefaultValue();
                        
                    if( name != null )
                        mdProperties.put( getVal(name), getVal(value) );
                }
            }
        }
        
        return mdProperties;
    }
    
    
    /*
     * Delete the metadata objects associated with a Group.
     */
    public void deleteGroup( String aDirectoryName )
        throws MdException
    {
        // Every matching installer group is deleted, not only the first one.
        Iterator groups = getGroups( aDirectoryName ).iterator();

        while( groups.hasNext() )
        {
            MdObjectFactory.deleteMetadataObjects( (Group)groups.next(), getTemplates() );
        }
        
        // The store is disposed and inOMR reset even when nothing matched, so new objects need a
        // new store, as newGroup creates.
        store.dispose();
        group = null;
        inOMR = false;
    }
    
    
    /* 
     * Creates a Metadata Object in the local metadata store.
     */ 
    protected CMetadata createMdObject( String metadataObjectName, String objectType )
    {
        // Objects exist only in the local store until persist calls updateMetadataAll.
        CMetadata objectToCreate = MdObjectFactory.createComplexMetadataObject( store,
                                                                    null,
                                                                    metadataObjectName,
                                                                    objectType,
                                                                    reposId
                                                                  );
        return objectToCreate;
    }

    /*
     * Verify this Group is in the metadata repository
     */
    protected boolean checkGroup(String groupName) throws MdException
    {
        Map groups = Utility.getObjectMap(repository, "Group");
        
        if (groups.containsKey(groupName))
                return true;
        
        return false;
    }

    /*
     * Assert that a Group exists in the metadata server
     */
    protected void assertInOMR() throws MdException
    {
        if( !inOMR )
        {
            throw new MdException( RB.formatString(
                "metadata.DoesNotExist.fmt.txt", "Group", groupName ) );
        }
    }

    /*
     * Return a List of installer Group instances with the given name.
     */
    protected List getGroups( String groupName )
        throws MdException
    {
        String objectType   = "Group";
        
        // groupName is placed directly inside the quoted XPath, so a name containing a quote
        // character breaks the search string.
        String searchString =  new StringBuffer()
                .append( "<XMLSELECT Search=\"" )
                .append( "*[@name='" ).append( groupName )
                .append( "' AND @Desc='Installer Information']" )
                .append( "\"/>" )
                .toString()
        ;
        
        String templates    = getTemplates();
        
        return Utility.getMetadataObjects( store, reposFqId, objectType,
                                           searchString, templates );
    }

    /*
     * Return the machine associated with this GROUP.
     */
    protected Machine getMachine()
        throws MdException
    {
        String objectType = "Machine";
        
        // The first Machine member is returned; null means the group has none.
        for( Iterator iter = group.getMembers().iterator(); iter.hasNext(); )
        {
            CMetadata member = (CMetadata)iter.next();
            
            if( member.getCMetadataType().equals( objectType ) )
                return (Machine)member;
        }
        return null;
    }
    
    /*
     * Get the template String for the getMetadataObjects XML select
     */
    protected String getTemplates()
    {
        String groupType   = "Group";
        String pSetType    = "PropertySet";
        String pType       = "Property";
        String machineType = "Machine";
        
        // Both the search and the delete use these templates; a field not listed here is neither
        // fetched nor followed.
        return
            new StringBuffer()
            .append("<TEMPLATES><" ).append(groupType).append(" Id=\"\" Name=\"\" Desc=\"\">")
            .append(  "<Members/>" )
            .append("</").append(groupType).append(">")
            .append("<" ).append(pSetType).append(" Id=\"\" Name=\"\" Desc=\"\">")
            .append(  "<SetProperties/>" )
            .append(  "<OwningObject>") 
            .append(    "<" ).append(machineType).append(" Id=\"\"/>")
            .append(  "</OwningObject>")
            .append("</").append(pSetType).append(">")
            .append("<" ).append(pType).append(" Id=\"\" Name=\"\" Desc=\"\"" )
            .append(" PropertyName=\"\" DefaultValue=\"\"/>" )
            .append("<" ).append(machineType).append(" Id=\"\" Name=\"\"/>" )
            .append("</TEMPLATES>" )
            .toString()
            ;
    }
    
    /*
     * Populate the PropertyType String member
     */
    protected void setStringType()
        throws MdException
    {
        string = (PropertyType)Utility.findEntityPropertyTypes( reposFqId, store )
                                      .get( "String" );
    }
    
    protected String setVal( String text)
    throws MdException
    {
        String sasPassword = null;
        
        try
        {
            SasPasswordString sasPwNew = new SasPasswordString();
            // The "{...}" scheme prefix is cut off here, and getVal adds "{base64}" back before
            // decoding. The two must be changed together.
            sasPassword = sasPwNew.encode( "base64", text );
            sasPassword = sasPassword.substring( sasPassword.indexOf( "}" ) + 1);
        }
        catch( SasPasswordEncodingException spee )
        {
            throw new MdException( spee );
        }
        
        return sasPassword;
    }

    protected String getVal( String text)
    throws MdException
    {
        // This reverses setVal: the stored text gets the scheme tag back so decode can read it.
        String sasPassword = new StringBuffer().append( "{base64}" )
                                               .append( text )
                                               .toString();
        
        try
        {
            SasPasswordString sasPwOld = new SasPasswordString();
            sasPassword = sasPwOld.decode( sasPassword );
        }
        catch( SasPasswordEncodingException spee )
        {
            throw new MdException( spee );
        }
        
        return sasPassword;
    }
}
