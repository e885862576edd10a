package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import com.ralnoro.metadata.MdException;
import com.ralnoro.solutions.installer.tools.metadata.OMRIdentities;
import com.ralnoro.solutions.installer.tools.metadata.Repository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.tools.ant.BuildException;

/**
 * 
 * This class shall provide the Ant Task interface to the OMRIdentities class found in 
 * the metadata package.
 * 
 * It can be used to add a specified Person object to one or more IdentityGroups.
 * 
 * @see com.ralnoro.solutions.installer.tools.metadata.OMRIdentities
 * @see com.ralnoro.solutions.installer.tools.metadata.OMRIdentities.OMRPerson
 *
 */
public class Person extends MetadataTaskAbstract implements MetadataTaskIntf {
	// Instance Variables
    /**
     * Metadata Domain object who's properties will be set base on the execution of this task
     */
    protected OMRIdentities omrIdenty;
    /** Reference to the OMRidentity.OMRPerson object */
    protected OMRIdentities.OMRPerson omrPerson;
	
	
	/** This list will hold the multiple adminTasks that can be run for this class	*/
	protected List adminTasks = new ArrayList();
	
	////////////// Constructor ////////////////
 	
	public Person() {
		super();
		omrIdenty = new OMRIdentities();
	}
	
 	////////// Attribute setter methods ////////////////
	
 	/** @see com.ralnoro.solutions.installer.tools.metadata.OMRIdentities#setDesc(java.lang.String) */
	public void setDesc(String aDesc) {
		omrIdenty.setDesc(aDesc);
	}
	/** @see com.ralnoro.solutions.installer.tools.metadata.OMRIdentities#setName(java.lang.String) */
	public void setName(String aName){
		omrIdenty.setName(aName);
	}
	/** @see com.ralnoro.solutions.installer.tools.metadata.OMRIdentities#setTitle(java.lang.String) */
	public void setTitle(String aTitle){
		omrIdenty.setTitle(aTitle);
	}	
////////////// Admin related methods ////////////////
 	
 	/**
 	 * Nested element to add the metadata user to a one or more 
 	 * IdentityGroups.
 	 * 
 	 * @return AddToIdGroups instance.
 	 */
 	public AddToIdGroups createAddToIdGroups() {
 		AddToIdGroups myAdminCommand = new AddToIdGroups();
 		// Sub-tasks run in the order their elements appear in the build file.
 		this.adminTasks.add(myAdminCommand);
 		return myAdminCommand; 
	}
 	
/************ EXECUTE METHOD THAT ALL TASK CLASSES MUST IMPLEMENT ***************/	
	/**
     * Perform the requested task and then disconnect
     */
    public void execute() throws BuildException {
    	
    	//assertRequiredAttributes(): Person only requires name
    	this.assertNotNullString(this.omrIdenty.getName(), "name");
    	
    	//Connect to the Repository
 		Repository myOMR = this.connectToOMR();
 		omrIdenty.setRepository(myOMR);
 		
 		//Perform each adminTask that was requested
 		try {
	 		// With no nested AddToIdGroups elements, this connects and disconnects without doing
	 		// anything else.
	 		for (final Iterator i=this.adminTasks.iterator(); i.hasNext(); ) {
	 			Performable mySubTask = (Performable)i.next(); 	
	 			mySubTask.perform(myOMR);  //Call each task's perform method
	 		}
 		} catch (BuildException e) {
 			// Disconnects before rethrowing so a failed sub-task does not leave the session open;
 			// other runtime exceptions skip this.
 			this.disconnect();
 			throw e;
 		}
 		this.disconnect();
    }
	
	
/** Nested class called to add the current metadata user to an IdentityGroup
 * 
 *
 */
public class AddToIdGroups implements Performable {
	
	private String groups = null;
	
	/**
 	 * @param aGroups The groups to add the current metatdata user to
 	 */
	public void setGroups(String aGroups){
			this.groups = aGroups;
	}
	
 	/**
 	 * Adds the current metadata user to the groups via omrPerson.addAsMemberOf.
 	 */
	public void perform(Repository notUsed) throws BuildException {
		try {
		// Fetched anew for each group element and stored in the outer field, so the last perform()
		// leaves its person there.
		omrPerson = omrIdenty.getOMRPerson();
		// groups may still be null when the attribute was not set; it is passed through as given.
		omrPerson.addAsMemberOf(this.groups);
		} catch (MdException e) {
			throw new BuildException(e.getMessage(), e);
		}
	}	
}// End AddToIdGroups sub-class
}
