package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import com.ralnoro.metadata.MdException;
import com.ralnoro.solutions.installer.tools.metadata.OMRIdentities;
import com.ralnoro.solutions.installer.tools.metadata.Repository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.tools.ant.BuildException;

/**
 * Ant admin task used to create identity group objects in the OMR. 
 */
public class IdentityGroup extends MetadataTaskAbstract implements MetadataTaskIntf {

    protected OMRIdentities omrIdenty;

    protected OMRIdentities.OMRIdGroup omrIdGroup = null;

    /** 
     * List of administrative subtasks to be performed in this task.
     */
    protected List adminTasks = new ArrayList();

    /**
     * Default constructor, creates a new OMRIdentities object for convinence.
     */
    public IdentityGroup() {
        omrIdenty = new OMRIdentities();
    }

    /**
     * The the description of the identity group object that is being created.
     * @param description the description of the identity group
     */
    public void setDesc (String description) {
        omrIdenty.setDesc(description);
    }

    /**
     * The the name of the identity group object that is being created.  This is a required value.
     * @param name the name of the identity group
     */
    public void setName (String name) {
        omrIdenty.setName(name);
    }

    /**
     * The type of identity group object that is being created..
     * @param type the type of the identity group
     */
    public void setType (String type) {
        omrIdenty.setType(type);
    }

    /**
     * Create a nested element for adding additional member identites.
     * @return an instance of the AddMemberIdentities sub task
     */
    public AddMemberIdentities createAddMemberIdentities () {
        AddMemberIdentities atg = new AddMemberIdentities();
        adminTasks.add(atg);
        return atg;
    }

    /**
     * Create a nested element for adding the new group as  member of other groups.
     * @return an instance of the AddToIdGroups sub task
     */
    public AddToIdGroups createAddToIdGroups () {
        AddToIdGroups atg = new AddToIdGroups();
        adminTasks.add(atg);
        return atg;
    }

    /**
     * Connect to the repository and creates the identity group object(s)
     * 
     * @throws BuildException if unable to connect to the OMR or if an error occurs while creating the object(s)
     */
    public void execute () throws BuildException {
        // The name is checked before connecting, so a missing name fails without opening a
        // connection.
        assertNotNullString(omrIdenty.getName(), "name");
        Repository repository = connectToOMR();
        // The repository must be set before any subtask asks for the group object.
        omrIdenty.setRepository(repository);
        try {
            Iterator it = adminTasks.iterator();
            while (it.hasNext()) {
                ((Performable) it.next()).perform(repository);
            }
        } catch (BuildException be) {
            // Disconnect before rethrowing; subtasks after the failing one are not run.
            disconnect();
            throw be;
        }
        disconnect();
    }

    /**
     * Subtask that adds the listed identities as members of this group.
     */
    public class AddMemberIdentities implements Performable {

        private String identities = null;

        public void setIdentities (String identities) {
            this.identities = identities;
        }

        public void perform (Repository repository) throws BuildException {
            try {
                // The group object is fetched once and shared by all subtasks, whichever of them
                // runs first.
                if (omrIdGroup == null) {
                    omrIdGroup = omrIdenty.getOMRGroup();
                }
                omrIdGroup.addMembers(identities);
            } catch (MdException e) {
                throw new BuildException(e.getMessage(), e);
            }
        }
    }

    /**
     * Subtask that adds this group as a member of the listed groups.
     */
    public class AddToIdGroups implements Performable {

        private String groups = null;

        public void setGroups (String groups) {
            this.groups = groups;
        }

        public void perform (Repository repository) throws BuildException {
            try {
                if (omrIdGroup == null) {
                    omrIdGroup = omrIdenty.getOMRGroup();
                }
                omrIdGroup.addAsMemberOf(groups);
            } catch (MdException e) {
                throw new BuildException(e.getMessage(), e);
            }
        }
    }
}
