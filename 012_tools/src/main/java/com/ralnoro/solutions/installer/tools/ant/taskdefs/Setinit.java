package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import com.ralnoro.metadata.MdException;
import com.ralnoro.solutions.installer.tools.metadata.OMRDocument;
import com.ralnoro.solutions.installer.tools.metadata.Repository;

import org.apache.tools.ant.BuildException;

/**
 * This class shall provide the Ant Task interface to register the setinit location
 * as a document in the SAS Metadata Server.
 */


public class Setinit extends MetadataTaskAbstract implements MetadataTaskIntf {

    // Instance Variables
    /**
     * Metadata Domain object who's properties will be set base on the execution of this task
     */
    protected OMRDocument omrDocument = new OMRDocument();

    // Setter/Action Methods
    /**
     * Specify the URI of the setinit location
     * 
     * @param aURI
     * @throws MdException
     */
    public void setURI(String aURI) throws MdException {
        // Only stores the URI; nothing is sent to the server until execute().
        this.omrDocument.setUri(aURI);
    }

    /**
     * Perform the requested actions
     * 
     * @throws BuildException
     */
    public void execute() throws BuildException {
      //Connect to the Repository
        Repository myOMR = this.connectToOMR();
        // Must be set before newSetinitLocation(), which writes into this repository.
        omrDocument.setRepository(myOMR);

        try {  
            omrDocument.newSetinitLocation();
        } catch (MdException e) {
            // Disconnects before throwing, because execute() otherwise only disconnects after
            // success.
            this.disconnect();
            throw new BuildException(e);
        }

        this.disconnect();
	}
    
}
