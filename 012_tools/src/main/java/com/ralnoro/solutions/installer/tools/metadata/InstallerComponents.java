package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.ConfiguredComponent;
import com.ralnoro.metadata.Machine;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdObjectStore;
import com.ralnoro.metadata.Property;
import com.ralnoro.metadata.PropertySet;
import com.ralnoro.metadata.PropertyType;
import com.ralnoro.metadata.SoftwareComponent;
import com.ralnoro.solutions.installer.tools.res.RB;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Manage metadata about installed components.
 */

public class InstallerComponents extends OMRAdminClassAbstract
{
	/** The Software Component for this Installer */
	private SoftwareComponent components;

	/** The Classifier for this Installer */
	private String classIdentifier="SAS_SOLTIONS_ANT_INSTALLER";

	/** Name */
	private String name="SAS Solutions Installer";

	/** Description  */
    private String desc="SAS Solutions ANT Installer";

	/** Major */
	private int major;

	/** Minor */
	private int minor;

	/** Platform */
	private String platform;

	/** Product Name */
	private String productName="SAS Solutions";

	/** Software Version */
	private String softwareVersion;

	/** Vendor */
	private String vendor= "SAS";

	/** Property Type */
	private PropertyType string;

	/**
	 * Constructor.
	 * @param repos The current OMR repsoitory 
	 * @param store The current Open Metadata Object Store (associated with the repository)
	 * @throws MdException 
	 */
	public InstallerComponents( Repository repos, MdObjectStore store ) throws MdException
	{
		// Sets reposId and reposFqId, which getComponent and createMdObject need, so this must
		// come before the lookup.
		setRepository(repos);
		this.store=store;
		this.components = getComponent();
		// This constructor only attaches to an existing component; it throws rather than creating
		// one when none is registered.
		if( this.components == null )
		{
			throw new MdException( RB.getString("metadata.NoPreviousComponents.txt") );
		} // end if
		// The fields are cached from the stored component, so the setters below change only this
		// object and are not written back.
		this.major=this.components.getMajor();
		this.minor=this.components.getMinor();
		this.platform=this.components.getPlatform();
		this.softwareVersion=this.components.getSoftwareVersion();
		// Resolves the String property type that setValue and loadProperties add as the owning type.
		setStringType();
	} // end constructor

	/**
	 * Constructor to Create a SoftwareComponent associated with the Installer
	 * @param repos The current OMR repsoitory 
	 * @param store The current Open Metadata Object Store (associated with the repository)
	 * @param major The major version number used if the component has to be created.
	 * @param minor The minor version number used if the component has to be created.
	 * @param platform The platform used if the component has to be created.
	 * @param softwareVersion The software version used if the component has to be created.
	 * @throws MdException
	 */
	public InstallerComponents (Repository repos, MdObjectStore store, int major, int minor, String platform, String softwareVersion) throws MdException
    {
    	setRepository(repos);
    	this.store=store;
	    // If a component with this classifier already exists, it is reused and the version
	    // arguments are ignored. In that case major, minor, platform and softwareVersion stay at
	    // their defaults (0 or null).
	    this.components = getComponent();
	    if (this.components == null)
	    {
	    	// A new component takes its name, description, classifier and vendor from the field
	    	// defaults above. Only the version values come from the arguments.
	    	this.components = (SoftwareComponent) createMdObject(name,"SoftwareComponent");
	    	this.components.setClassIdentifier(classIdentifier);
	    	this.components.setName(name);
	    	this.components.setDesc(desc);
	    	this.components.setMajor(major);
	    	this.components.setMinor(minor);
	    	this.components.setPlatform(platform);
	    	this.components.setSoftwareVersion(softwareVersion);
	    	this.components.setVendor(vendor);
	        // The fields are read back from the component so they match what is written to the
	        // repository.
	        this.major=this.components.getMajor();
	        this.minor=this.components.getMinor();
	        this.platform=this.components.getPlatform();
	        this.softwareVersion=this.components.getSoftwareVersion();
	        // Persists the new component and its attributes in one call.
	        this.components.updateMetadataAll();
	    }
    	setStringType();
    }

	/**
	 * Set the value of Major
	 * @param major The major value
	 */
	public void setMajor( int major )
	{
		this.major = major;
	} // end setMajor

	/**
	 * Set the value of Minor
	 * @param minor The minor value
	 */
	public void setMinor( int minor )
	{
		this.minor = minor;
	} // end setMinor

	/**
	 * Set the value of Platform
	 * @param platform The platform value
	 */
	public void setPlatform( String platform )
	{
		this.platform = platform;
	} // end setPlatform

	/**
	 * Get the value of Major
	 * @return The major value
	 */
	public int getMajor()
	{
		return this.major;
	} // end getMajor

	/**
	 * Get the value of Minor
	 * @return The minor value
	 */
	public int getMinor()
	{
		return this.minor;
	} // end getMinor

	/**
	 * Get the value of Platform
	 * @return The platform value
	 */
	public String getPlatform()
	{
		return this.platform;
	} // end getPlatform

	/**
	 * Get the value of Software Version.
	 * @return The softwareVersion value.
	 */
	public String getSoftwareVersion()
	{
		return this.softwareVersion;
	} // end getSoftwareVersion

	/**
	 * Set the value of Software Version
	 * @param softwareVersion The software version value
	 */
	public void setSoftwareVersion( String softwareVersion )
	{
		this.softwareVersion = softwareVersion;
	} // end setSoftwareVersion

	/**
	 * Find the Software Component for this Installer.
	 * @return The Software Component.
	 * @throws MdException
	 */
	protected SoftwareComponent getComponent()
		throws MdException
	{
		SoftwareComponent swComponent = (SoftwareComponent) Utility.getSoftwareComponent( reposFqId, store, classIdentifier,
			"DeployedComponents");
		return swComponent;
	} // end getComponent

	/**
	 * Creates a new Configured Component for the Installer and saves it to the
	 * Software Component.
	 * @param classifier The classifier for the Configured Component
	 * @param newName The name for the Configured Component
	 * @param desc The description for the Configured Component
	 * @param major The major version number for the Configured Component
	 * @param minor The minor version number for the Configured Component
	 * @param platform The platform for the Configured Component
	 * @param productName The product name for the Configured Component
	 * @param softwareVersion The version number for the component
	 * @param vendor The vendor for the Configured Component
	 * @param machineName The machine name for the Configured Component
	 * @param setName Name of the Property Set for the Configured Component
	 * @param setRole Role for the Property Set for the Configured Component
	 * @return The new Configured Component
	 * @throws MdException 
	 */
	public ConfiguredComponent newInstallComponent( String classifier, String newName, String desc, int major,
		int minor, String platform, String productName, String softwareVersion,
		String vendor, String machineName, String setName, String setRole )
		throws MdException
	{
		ConfiguredComponent cComponent = null;
		// Delete old Component for machine with same name if exists
		deleteComponent(classifier, setName,machineName);
		cComponent = (ConfiguredComponent) createMdObject(newName,"ConfiguredComponent");
		cComponent.setClassIdentifier(classifier);
		cComponent.setDesc(desc);
		cComponent.setMajor(major);
	    cComponent.setMinor(minor);
		cComponent.setPlatform(platform);
		cComponent.setProductName(productName);
		cComponent.setSoftwareVersion(softwareVersion);
	    cComponent.setVendor(vendor);
	    // Reuses the machine if it is already registered; otherwise a new Machine object is
	    // created and saved along with the component.
	    Machine machine=getMachineObj(machineName);
	    cComponent.getAssociatedMachines().add(machine);
	    // Every component gets a "config" property set in addition to the caller's set. If setName
	    // is also "config", two sets with that name are added.
	    addPropertySet(cComponent,"config","config");
	    addPropertySet(cComponent,setName,setRole);
	    // The component is linked under the installer's SoftwareComponent, and nothing is saved
	    // until updateMetadataAll on the parent runs.
	    components.getDeployedComponents().add(cComponent);
	    components.updateMetadataAll();
	    return cComponent;
	} // end newInstallComponent

	/**
	 * Add a Property Set object.
	 * @param cComponent The Configured Component object.
	 * @param name The name of the Property Set.
	 * @param role The role of the Property Set.
	 * @return The Property Set Object.
	 * @throws MdException
	 */
	private PropertySet addPropertySet(ConfiguredComponent cComponent, String name, String role)
		throws MdException
	{
		// The set is only added to the component's list; it is saved when its owner is updated.
		PropertySet ps = (PropertySet) createMdObject(name, "PropertySet");
		ps.setSetRole(role);
		cComponent.getPropertySets().addElement(ps);
		return ps;
	} // end addPropertySet

	/**
	 * Gets the Configured Component for this Installer and machine.
	 * @param classifier The classifier for the Installer
	 * @param machineName The machine name for the Configured Component
	 * @param setName The name of the Property Set for the component
	 * @return The Configured Component.
	 * @throws MdException
	 */
	public ConfiguredComponent getMachineComponent(String classifier, String machineName, String setName)
		throws MdException
	{
		// Linear scan of all deployed components. It returns the first one matching classifier,
		// machine name and a property set named setName, or null if none matches.
		Iterator dComp = components.getDeployedComponents().iterator();
		ConfiguredComponent comp=null;
		PropertySet ps=null;
		while (dComp.hasNext())
		{
			comp = (ConfiguredComponent)dComp.next();
			if (comp.getClassIdentifier().equals(classifier))
			{
				// Assumes every matching component has an associated machine; a component without
				// one raises a NullPointerException here.
				if (comp.getAssociatedMachine().getName().equals(machineName))
				{
					Iterator propertySets = comp.getPropertySets().iterator();
					while (propertySets.hasNext())
					{
						ps = (PropertySet) propertySets.next();
						if (ps.getName().equals(setName))
						{
							break;	
						} // end if
						// Clears ps so a non-matching last set does not count as found.
						ps=null;
					} // end while propertysets
					if (ps != null)
					{
						break;
					} // end if
					// Resetting comp on each failed branch makes the method return null when the
					// loop ends without a match.
					comp=null;
				} // end if servername
			} // end if classifier
			comp=null;
		} //end while deployed components
		return comp;
	} // end getMachineComponent

	/**
	 * Find the Configured Components with the Classifier and Role.
	 * @param classifier The classsifier for the Installer
	 * @param setName The name of the Property Set in the Configured Component
	 * @param setRole The role of the Property Set in the Configured Components
	 * @return The configured Component
	 * @throws MdException
	 */
	public ConfiguredComponent getComponentByRole(String classifier, String setName, String setRole)
		throws MdException
	{
		// Unlike getMachineComponent, this ignores the machine and also requires the set role to
		// match. It throws instead of returning null.
		Iterator dComp = components.getDeployedComponents().iterator();
		ConfiguredComponent comp=null;
		PropertySet ps=null;
		while (dComp.hasNext())
		{
			comp = (ConfiguredComponent)dComp.next();
			Iterator propertySets = comp.getPropertySets().iterator();
			if (comp.getClassIdentifier().equals(classifier))
			{
				while (propertySets.hasNext())
				{
					ps = (PropertySet) propertySets.next();
					if (ps.getName().equals(setName))
					{
						if (ps.getSetRole().equals(setRole))
						{
							break;
						} // end if
					} // end if
					ps=null;
				} // end while propertysets
				if (ps != null)
				{
					break;
				} // end if
			} // end if classifier
			// Reached only when this component did not match, so comp is null after the loop
			// unless a match caused a break.
			comp=null;
		} // end while deployed components
		if (comp == null)
		{
			//Associated Configured component is not found, throw an exception
			String exMessage = RB.formatString("metadata.PreviousComponentNotInstalled.txt.fmt",
				RB.get("metadata."+classifier+".txt"));
			throw new MdException( exMessage );
		} // end if
		return comp;
	} // end getComponentByRole

	/**
	 * Find the Configured Component by classifier, name and machine Name and delete it.
	 * @param classifier The classifier 
	 * @param setName Name of the property set
	 * @param machineName The name of the machine
	 * @throws MdException
	 */
	public void deleteComponent(String classifier, String setName, String machineName)
		throws MdException
	{
		// Nothing happens if no matching component exists, so this is safe to call before the
		// first install.
		ConfiguredComponent comp = getMachineComponent(classifier, machineName, setName);
		if (comp != null)
		{
			// The template limits the delete to the component, its property sets and their
			// properties.
			MdObjectFactory.deleteMetadataObjects(comp, getTemplates());
		} // end if
	} // end deleteComponent

	/**
	 * Find the basic type for the configured component
	 * @throws MdException
	 */
	protected void setStringType() throws MdException
	{	
		// Looks up the repository's "String" PropertyType, which becomes the owning type of each
		// Property created here.
		PropertyType string = (PropertyType) Utility.findEntityPropertyTypes( reposFqId, store ).get( "String" );
		this.string = string;
	} // end setStringType

	/**
	 * Find the name of the machine that contains the Configured Component.
	 * @param comp The Configured Component
	 * @return The machine name, or null if there is no associated machine.
	 * @throws MdException
	 */
	public String getMachine(ConfiguredComponent comp)
		throws MdException
	{
		String machine=null;
		Machine m = comp.getAssociatedMachine();
		if (m != null)
		{
			machine=m.getName();
		} // end if
		return machine;	
	} // end getMachine

	/**
	 * Get the Properties for the Configured Component.
	 * @param comp The Configured Component
	 * @param setName The Name of the Property Set for the component
	 * @param setRole The role of Property Set for the component 
	 * @return The properties objects
	 * @throws MdException 
	 */
	public Map getProperties( ConfiguredComponent comp, String setName, String setRole ) throws MdException
	{
		// Maps each property name to its default value as a String. An empty map is returned when
		// no set matches both name and role.
		Map propertiesMap = new HashMap();
		// Get properties by Name and role
		PropertySet ps = null;
		Iterator propertySets = comp.getPropertySets().iterator();
		while (propertySets.hasNext())
		{
			ps = (PropertySet) propertySets.next();
			if (ps.getName().equals(setName))
			{
				if (ps.getSetRole().equals(setRole))
				{
					break;
				} // end if
			} // end if 
			ps=null;
		} // end while propertysets
		if (ps != null)
		{
			Iterator props = null;
			Property prop = null;
			for (props=ps.getSetProperties().iterator();props.hasNext();)
			{
				prop = (Property)props.next();
				// If two properties share a name, the later one overwrites the earlier one.
				propertiesMap.put( prop.getName(), prop.getDefaultValue() );
			} // end for
			props=null;
			prop=null;
		} // end if
		ps=null;
		return propertiesMap;
	} // end getProperties

	/**
	 * Update the Property Set properties
	 * @param comp The Configured Component
	 * @param setName The Name of the Property Set for the component
	 * @param setRole The role of the Property Set for the component
	 * @param propertiesMap The properties Map
	 * @throws MdException
	 */
	public void updateProperties( ConfiguredComponent comp, String setName, String setRole, Map propertiesMap )
		throws MdException
	{
		// Find the Property Set by Name and role
		PropertySet ps = null;
		Iterator propertySets = comp.getPropertySets().iterator();
		while (propertySets.hasNext())
		{
			ps = (PropertySet) propertySets.next();
			if (ps.getName().equals(setName))
			{
				if (ps.getSetRole().equals(setRole))
				{
					break;
				} // end if
			} // end if
			ps=null;
		} // end whilr propertySets
		// Unlike getProperties, a missing set is an error here, because there would be nothing to
		// replace.
		if (ps == null)
		{
			// Property Set object was not found, throw exception
			String exMessage = RB.formatString("metadata.PropertyListNotFound.txt.fmt", setName,
				RB.get("metadata."+comp.getClassIdentifier()+".txt"));
			throw new MdException( exMessage );
		} // end if
		// Delete existing Property Set objects and create a new one with same value
		MdObjectFactory.deleteMetadataObjects(ps, propertySetTemplates());
		ps=addPropertySet(comp,setName,setRole);
		// Add the properties to the PropertySet
		List setProperties = ps.getSetProperties();
		// Only the map values are used, and they must be Property objects such as those
		// loadProperties puts in. The keys are ignored.
		Iterator keys = propertiesMap.values().iterator();
		while( keys.hasNext() )
		{
			setProperties.add(keys.next());
		} // end while 
		// Saving the set also saves the Property objects just added to it.
		ps.updateMetadataAll();
	} // end updateProperties
	
	/**
	 * Set the Name/Value of Property object. Required since if Property objects does not
	 * have value it is deleted by save of metadata component.
	 * @param propertiesMap The Properties objects map
	 * @param name The Name for the Property object
	 * @param value The Value for the Property object
	 * @throws MdException
	 */

	public void setValue( Map propertiesMap, String name, String value )
		throws MdException
	{
		// Looks up an existing Property by name and updates its default value.
		Property prop = (Property) propertiesMap.get( name );
		if( prop == null )
		{
			// When the name is new, a Property is created and the map receives the Property
			// object, so a later updateProperties adds it to the set.
			prop = (Property) createMdObject( name, "Property" );
			prop.getOwningTypes().add(string);
			propertiesMap.put( name, prop );
		} //  end if
		prop.setDefaultValue( value );
	} // end setValue

	/**
	 * Get the Value for the Property Object.
	 * @param propertiesMap The Properties objects map
	 * @param name The Name for the Property object
	 * @return the Value for the Property object
	 */
	public String getValue( Map propertiesMap, String name )
	{
		return (String) propertiesMap.get( name );
	} // end getValue

	/**
	 * Read the properties from an Properties object, and create Property
	 * objects for Metadata. Puts the Property objects into the Properties Map.
	 * @param comp The Configured Component associate with the Load Configuration
	 * @param setName The name of the set for the componnet load configuration 
	 * @param setRole The role of the set for the component load configuration 
	 * @param newProps The Propeties object with the names/values to load.
	 * @param propMap The Property objects map
	 * @throws MdException 
	 */
	public void loadProperties(ConfiguredComponent comp, String setName, String setRole, Properties newProps, Map propMap)
		throws MdException
	{
		// Each entry becomes a new Property whose default value is the string and whose owning
		// type is the String type. An existing entry in propMap with the same key is replaced.
		Iterator propertySets = newProps.keySet().iterator();
    	String key =null;
    	while( propertySets.hasNext() )
    	{
    		key = (String) propertySets.next();
    		String propValue = newProps.getProperty( key );
    		Property prop = (Property) createMdObject( key, "Property" );
    		prop.setDefaultValue( propValue );
    		prop.getOwningTypes().add(string);
    		propMap.put( key, prop);
    	} // end while
	} // end loadProperties

	/**
	 * Template for deleting Configured Component objects created by this Installer.
	 * @return XML that lists the metadata object for retrieving and updating. 
	 */
	private String getTemplates()
	{
		// This is the delete template. It cascades from the ConfiguredComponent through
		// PropertySets to their Property objects.
		StringBuffer sb = new StringBuffer();
		sb.append("<Templates>");
		sb.append("<ConfiguredComponent Id=\"\" Name=\"\" Desc=\"\">");
		sb.append("<PropertySets>");
		sb.append(propertySetString());
		sb.append("</PropertySets>");
		sb.append("</ConfiguredComponent>");
		sb.append("</Templates>");
		return sb.toString();
	} // end getTemplates

	/**
	 * Template for Property Set object, containing a specific Property Set 
	 * object to delete.
	 * @return XML that lists metadata object for delete.
	 */
	private String propertySetString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("<PropertySet Id=\"\" Name=\"\" Desc=\"\">");
		sb.append("<SetProperties>");
		sb.append("<Property Id=\"\" Name=\"\" Desc=\"\" />");
		sb.append("</SetProperties>");
		sb.append("</PropertySet>");
		return sb.toString();
	} // end propertySetString

	/**
	 * Template for deleting a Property Set object.
	 * @return XML that lists a Property Set object to be deleted.
	 */
	private String propertySetTemplates()
	{
		// Same property set subtree as in getTemplates, but rooted at the PropertySet for
		// updateProperties.
		StringBuffer sb = new StringBuffer();
		sb.append("<Templates>");
		sb.append(propertySetString());
		sb.append("</Templates>");
		return sb.toString();
	} // end propertySetTemplates

	/**
	 * Find the Machine object by name, or create it if it does not exist.
	 * @param machineName The name of the machine
	 * @return The Machine object
	 * @throws MdException
	 */
	private Machine getMachineObj( String machineName ) throws MdException
	{
		// Searches by machine name, and a new Machine is returned unsaved if none is found.
		Machine machine = (Machine) Utility.findMachine( reposFqId, store, machineName,
			"DeployedComponents");
		if( machine == null )
		{
			machine = (Machine) createMdObject( machineName, "Machine" );
		}
		return machine;
	} // end getMachineObj
} // end InstallerComponents
