package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import com.ralnoro.metadata.MdException;
import com.ralnoro.solutions.installer.tools.metadata.InstallGroup;
import com.ralnoro.solutions.installer.tools.metadata.Repository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.types.PropertySet;

/**
 *
 * This class shall provide the Ant Task interface to the Installer Property Group feature which stores
 * install time properties into the SAS Metadata Server.
 *
 * It can be used to create, read, delete or persist properties for a specified named group.
 *
 */
public class PropertyGroup extends MetadataTaskAbstract implements MetadataTaskIntf{

	// Instance Variables
    /** The name of the group that we are working with */
    private String name = null;
    /** Optional machine name that this group is being created for */
    private String machineName = null;
    /** InstallGroup Object just sets/gets properties to be persisted onto system */
	private InstallGroup pGroup = null;
	/** List of tasks this PropertyGroup task needs to perform	 */
	private List subTaskList = new ArrayList(5);

	// Constructor
	public PropertyGroup () {
		super();
	}

	
	
	// Attribute Setter/Getters
	/**
	 * The name of this property group. Required.
	 * 
	 * @param aString
	 *            The name to set.
	 */
	public void setName(String aString) {
		this.name = aString;
	}
	
	/**
	 * Optional machine name that this group is being persisted for
	 * 
	 * @param machineName
	 *             the machine name the set.
	 */
	public void setMachineName(String machineName) {
		this.machineName = machineName;
	}

	// Nested Value methods
	/**
     * NewGroup element
     * 
     * @return NewGroup
     */
    public NewGroup createNewGroup() {
        final NewGroup myAdminCmd = new NewGroup();
        this.subTaskList.add(myAdminCmd);
        return myAdminCmd;
    }

    /**
     * SaveGroup element
     * 
     * @return SaveGroup
     */
    public SaveGroup createSaveGroup() {
        final SaveGroup myAdminCmd = new SaveGroup();
        this.subTaskList.add(myAdminCmd);
        return myAdminCmd;
    }

    /**
     * ReadGroup element
     * 
     * @return ReadGroup
     */
    public ReadGroup createReadGroup() {
        final ReadGroup myAdminCmd = new ReadGroup();
        this.subTaskList.add(myAdminCmd);
        return myAdminCmd;
    }
    
    /**
     * DeleteGroup element
     * 
     * @return DeleteGroup
     */
    public DeleteGroup createDeleteGroup() {
        final DeleteGroup myAdminCmd = new DeleteGroup();
        this.subTaskList.add(myAdminCmd);
        return myAdminCmd;
    }
    
    /**
     * Perform the requested tasks
     * 
     * @throws BuildException
     */
    
	public void execute() throws BuildException{
		// Make sure we have a group name before doing anything 
        this.assertNotNullString(name, "name");

        //Connect to the Repository
        Repository myOMR = connectToOMR();

		// Creates the InstallGroup object that we will perform our tasks on
		try {
			// Built before any sub-task runs, and every nested element shares this one pGroup.
			pGroup = new InstallGroup(name, myOMR);
		} catch (MdException e) {
			// Thrown after connectToOMR() succeeded, so this path leaves the connection open.
			throw new BuildException(e);
		}
		
		/*
		 * Perform each of the subtasks objects that are included
		 *  as part of this Task
		 */
        try {
            // Sub-tasks run in document order, so for example NewGroup, then SaveGroup, then
            // ReadGroup creates, fills, then reads back one group.
            for (final Iterator i = this.subTaskList.iterator(); i.hasNext();) {
                Performable mySubTask = (Performable)i.next();
                mySubTask.perform(myOMR);
            }
        } catch (BuildException e) {
            // Disconnects before rethrowing so a failed sub-task does not leave the session open.
            this.disconnect();
            throw e;
        }
		this.disconnect();
	}
		
	// Sub-class is used to preserve the order of perform
	// First set the group name and machine name (name and machineName attributes),
	// then populate the properties of the group (sub-tags)
	// then persist the properties
	/**
	 * Nested class called to create a new installer property group
	 *
	 */
	public class NewGroup implements Performable{

		/**
		 * Creates the group via pGroup.newGroup
		 */
		public void perform(Repository notUsed) throws BuildException {
			try {
				// machineName may be null when the attribute was not set.
				pGroup.newGroup(name, machineName );
			} catch (MdException e) {
				throw new BuildException(e);
			}
		}		
	}

	/**
	 * Nested class called to save the properties of the nested property sets into this group.
	 *
	 */
	public class SaveGroup implements Performable{
		/**
		 * One SaveGroup may nest several property sets; all of them are merged into the group and
		 * then persisted in one call.
		 */
		private List propertySets = new ArrayList(1);

		/**
		 * @param aSet
		 */
		public void addPropertySet(PropertySet aSet) {
			this.propertySets.add(aSet);
		}

		/**
		 * Adds all properties of the property sets to the group and persists them
		 */
		public void perform(Repository notUsed) throws BuildException {
			//Call each propertyset element
			for (final Iterator pS = this.propertySets.iterator(); pS.hasNext(); ) {
				PropertySet mySet = (PropertySet)pS.next();
				Properties myProperties = mySet.getProperties();
			
				//Iterate through the properties that were set for this property set and add
				//them to the metadata property group.
			    for (Iterator i = myProperties.keySet().iterator(); i.hasNext(); ) {
			    	String aName = (String)i.next();
			    	this.addNameValue(aName, myProperties.getProperty(aName));
			    }
			}
		    //Persist these properties to the metadata server
		    this.persist();
		}	
		
		/**
		 * Go ahead and set the name/value pair on our InstallGroup object
		 * 
		 * @param aName
		 * @param aValue
		 */
		protected void addNameValue(String aName, String aValue) throws BuildException {
			try {
				pGroup.addNameValue(aName, aValue);
			} catch (MdException e) {
				throw new BuildException(e);
			}
		}
		
		/**
		 * Persist the list of current properties for this group into the metadata server
		 */
		protected void persist() throws BuildException {
			try {
				pGroup.persist();			
			} catch (MdException e) {
				throw new BuildException(e);
			}
		}
	}

	/**
	 * Nested class called to read the properties of this group from metadata.
	 *
	 */
	public class ReadGroup implements Performable{
		private String prefix = null;
		
		public void setPrefix(String aPrefix) {
			this.prefix = aPrefix;
			// Adds a trailing dot, so "db" becomes "db." and a property "host" is read as
			// "db.host"; "" and "db." are kept unchanged.
			if( (aPrefix != null) &&  !aPrefix.equals("") && !aPrefix.endsWith(".")) {
				this.prefix = aPrefix + ".";
			}
		}
		/**
		 * Sets each property of the group as a project property
		 */
		public void perform(Repository notUsed) throws BuildException {
			Map myMDProperties = null;
			try {
				myMDProperties = pGroup.getMdProperties();
			} catch (MdException e) {
				throw new BuildException(e);
			}			
			String myPropName = null;
		
			String myPrefix = "";
			if (prefix != null) {
				myPrefix = prefix;
			}
			//Iterate through the properties extracted from the metadata
			//server and add them to the Project object
			for (final Iterator i = myMDProperties.keySet().iterator(); i.hasNext();) {
				String aName = (String) i.next();
				String myValue = (String) myMDProperties.get(aName);
				myPropName =  myPrefix + aName;
				
				//NOTE: getProject() is a method from the Task class, not Project class
				getProject().setProperty(myPropName, myValue);
			}
		}	
	}

	/**
	 * Nested class called to delete this group from metadata.
	 *
	 */
	public class DeleteGroup implements Performable{

		
		/**
		 * Deletes the group via pGroup.deleteGroup
		 */
		public void perform(Repository notUsed) throws BuildException {
			try {
				pGroup.deleteGroup(name);
			} catch (MdException e) {
				throw new BuildException(e);
			}			
		}				
	}
}  // end PropertyGroup class
