/*
 * Keeps installer name-value pairs in the metadata repository as a Group described "Installer
 * Information" whose members are one Machine and one PropertySet per pair. Each set holds a "Name"
 * and a "Value" Property whose default values are base64 text with the brace prefix removed. The
 * constructor loads an existing group, newGroup replaces any group of that name with an empty one,
 * addNameValue builds pairs in the store field, and persist writes them. The inOMR flag gates
 * addNameValue and getMdProperties.
 */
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

/**
 * I provide a basic OMR "group" that installer applications can stuff a name-value pairs of installer information in.
 * 
 * 
 */
public class InstallGroup {
    
	private Repository repository;
	
    private String reposId;
    private String reposFqId;
    
    private MdObjectStore store;
    
    private String groupName;
    private Group group;
    
    private String machineName;
    private Machine machine;
    
    private boolean inOMR;
    
    private PropertyType string;

    public InstallGroup(String groupName, Repository repo) throws MdException {
    	repository = repo;
    	reposId = repository.getId();
        reposFqId = repository.getFqid();
        
        store =  MdObjectFactory.createObjectStore();
        
        this.groupName = groupName;
       
        if (checkGroup(groupName)) {
        	        	
        	List groups = getGroups(groupName);
        	
        	// checkGroup matches on name alone, but getGroups also requires the "Installer
        	// Information" description, so a same-named group without it yields an empty list and
        	// leaves inOMR false.
        	if (!groups.isEmpty()) {
        		group = (Group)groups.get(0);
        		inOMR = true;
        		// The String property type must be loaded before addNameValue can attach it to new
        		// properties.
        		setStringType();
        		machine= getMachine();
        		machineName = machine.getName();
        	} else {
        		group =  null;
        		inOMR = false;
        		machine = null;
        	} 
        }       
    }
     
    public void newGroup(String groupName, String machineName) throws MdException {
        this.groupName = groupName;
        // A null or empty machine name falls back to the group name, so newGroup("Setup", "")
        // creates a Machine called "Setup".
        if (machineName == null || machineName.equals("")) {
            this.machineName = groupName;
        } else {
            this.machineName = machineName;
        }
        deleteGroup(groupName);
        // deleteGroup disposes the store, so a fresh store is needed here before any object is
        // created or the type is looked up.
        store = MdObjectFactory.createObjectStore();
        setStringType();               
        group = (Group)createMdObject(groupName, "Group");
        group.setDesc("Installer Information");        
        inOMR = true;        
        machine = (Machine)createMdObject(this.machineName, "Machine");
        group.getMembers().add(machine);
    }
    
    public void addNameValue(String name, String value) throws MdException {
		assertInOMR();
		// Every pair gets its own set owned by the machine; the set and property names are the
		// same for all pairs, and the real key and value live only in the default values.
		PropertySet propertySet = (PropertySet)createMdObject("Property", "PropertySet");
		propertySet.getOwningObjects().add(machine);
		
		// Create Name
		Property property = (Property)createMdObject("Property Name", "Property");
		property.setPropertyName("Name");
		property.setDefaultValue(setVal(name));
		// The string type is set by newGroup, or by the constructor when it finds the group.
		property.getOwningTypes().add(string);
		propertySet.getSetProperties().add(property);
		
		// Create Value
	    property = (Property)createMdObject("Property Value", "Property");
		property.setPropertyName("Value");
		property.setDefaultValue(setVal(value));
		property.getOwningTypes().add(string);
		propertySet.getSetProperties().add(property);
		
		group.getMembers().add(propertySet);
	}
	
	public void persist() throws MdException {
	    // After this the store is disposed and the group reference cleared, so newGroup is needed
	    // before building again.
	    group.updateMetadataAll();
		store.dispose();
		group = null;
	}
	
	public Map getMdProperties() throws MdException {
		assertInOMR();
	    
	    Map map = new HashMap();
	    Iterator groupIterator = group.getMembers().iterator();
	    while (groupIterator.hasNext()) {
	        CMetadata obj = (CMetadata)groupIterator.next();	        
	        if (obj.getCMetadataType().equals("PropertySet")) {
	            PropertySet ps = (PropertySet)obj;
	            
	            // Read the propertyset
	            String name = null;
	            String value = null;
	            
	            // name and value are reset for each set because they are declared inside the set
	            // loop.
	            Iterator setIterator = ps.getSetProperties().iterator();	            
	            while (setIterator.hasNext()) {
	                Property property = (Property)setIterator.next();
	                if (property.getPropertyName().equals("Name")) {
	                    name = property.getDefaultValue();
	                } else {
	                    value = property.getDefaultValue();
	                }	                
	                // The put runs after each property once a name is seen, so with Name read
	                // before Value the second put overwrites the first. If two sets share a name,
	                // the set read last wins.
	                if (name != null) {
	                    map.put(getVal(name),getVal(value));
	                }
	            }
	            
	        }
	    }	    
	    return map;
	}
	
	public void deleteGroup(String groupName ) throws MdException {
		 List groups;
		 Iterator iter;
		 groups = getGroups(groupName);
	     iter = groups.iterator();
	     
		 // Every group matching the name and description is deleted, using the same templates as
		 // the lookup.
		 while (iter.hasNext()) {
		     MdObjectFactory.deleteMetadataObjects((Group)iter.next(), getTemplates());		     
		 }	 
		 store.dispose();
		 group = null;
		 inOMR = false;
	}
    
    protected CMetadata createMdObject(String name, String type) {
        return MdObjectFactory.createComplexMetadataObject(store, null, name, type, reposId);
    }
    
    /** Find out if the group already exists.
	 * 
	 * @param gName
	 * @return true/false.
	 * @throws MdException
	 */
	protected boolean checkGroup(String gName) throws MdException {		
		return Utility.getObjectMap(repository, "Group").containsKey(gName);
	}	
	
	protected void  assertInOMR() throws MdException {
		if (!inOMR) {
			throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt", "Group", groupName));			
		}
	}
	
	protected List getGroups(String name) throws MdException {
		String metadataType = "Group";
		// The search requires the description that newGroup writes at creation.
		String search = "<XMLSELECT Search=\"*[@name='" + name + "' AND @Desc='Installer Information']\"/>";		
		String templates = getTemplates();
		return Utility.getMetadataObjects(store, reposFqId, metadataType, search, templates);		
	}
	
	protected Machine getMachine() throws MdException {
		Iterator groupsIterator;
		// Get the machine
		String mdType = "Machine";
		groupsIterator = group.getMembers().iterator();
		while (groupsIterator.hasNext()) {
		    CMetadata obj = (CMetadata)groupsIterator.next();
		    if (obj.getCMetadataType().equals(mdType)) {
		        return (Machine)obj;
		    }
		}
		return null;	
	}
	
	protected String getTemplates() {
		String groupName = "Group";
		String setName = "PropertySet";    
		String propertyName = "Property";
		String machineName = "Machine";
        // The templates ask for the Group's Members, each PropertySet's SetProperties and owning
        // Machine id, each Property's PropertyName and DefaultValue, and each Machine's Name.
        // These are the attributes getMachine and getMdProperties read. The local groupName and
        // machineName here are type names and hide the fields.
        StringBuffer templates = new StringBuffer();
        templates.append("<TEMPLATES>");        
         // Group
         templates.append("<").append(groupName).append(" Id=\"\" Name=\"\" Desc=\"\">");
         // Group Members
         templates.append("<Members/>");
         // End Group
         templates.append("</").append(groupName).append(">");
         
         // Set
         templates.append("<").append(setName).append(" Id=\"\" Name=\"\" Desc=\"\">");
         // Set Properties
         templates.append("<SetProperties/>");
         // Machine
         templates.append("<OwningObject>");
         templates.append("<").append(machineName).append(" Id=\"\"/>");
         templates.append("</OwningObject>");
         // End Set
         templates.append("</").append(setName).append(">");
         
         // Property
         templates.append("<").append(propertyName).append(" Id=\"\" Name=\"\" Desc=\"\" PropertyName=\"\" DefaultValue=\"\"/>");
         
         // Machine
         templates.append("<").append(machineName).append(" Id=\"\" Name=\"\"/>");
         
         templates.append("</TEMPLATES>");         
         return templates.toString();
	}
    
	protected void setStringType() throws MdException {
		Map propertyTypes = Utility.findEntityPropertyTypes(reposFqId, store);
		// Null if the repository has no "String" property type.
		string = (PropertyType)propertyTypes.get("String");
	}
	
	protected String setVal(String property) throws MdException {
		try {
			String value = SasPasswordString.encode("base64", property);
			// Keeps only the text after the first closing brace; if there is none, indexOf gives
			// -1 and the whole string is kept.
			return value.substring(value.indexOf("}")+1);
		} catch (SasPasswordEncodingException e) {
			throw new MdException(e);
		}
	}
	
	protected String getVal(String property) throws MdException  {		
		// Restores the "{base64}" prefix that setVal removed, so the stored text can be decoded.
		String value = "{base64}" + property;
		try {
			return SasPasswordString.decode(value);
		} catch (SasPasswordEncodingException e) {
			throw new MdException(e);
		}
	}
    
}
