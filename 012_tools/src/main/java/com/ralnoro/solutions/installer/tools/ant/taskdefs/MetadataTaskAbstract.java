package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import com.ralnoro.solutions.installer.tools.metadata.Connection;
import com.ralnoro.solutions.installer.tools.metadata.Repository;
import com.ralnoro.solutions.installer.tools.res.RB;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * 
 * This class provides some  metadata common methods used to connect and disconnect to
 * the repository. It also provides metatdata common methods to delegate some functions to the
 * Metadata* classes.
 *
 */

public abstract class MetadataTaskAbstract extends Task implements MetadataTaskIntf {
	// Instance Attributes
	protected String repository = null;
	/**
	 * At most one ConnectTo may be nested; it stays null if none was given, and connectToOMR() and
	 * disconnect() then fail with a NullPointerException.
	 */
	protected ConnectTo connectTo = null;

	
	// Constructors
	public MetadataTaskAbstract() {
		super();
	}
	
 	/**
 	 * Connection to the repository to be used
 	 * 
 	 * @param aRepository the repository to set
 	 */
 	public void setRepository(String aRepository) {
 		this.repository = aRepository;
 	}

	/**
     * ConnectTo metadata server
     * 
     * @param aConnectTo
     *            ConnectTo the connectTo to set
     * @throws BuildException
     */
    public void addConnectTo(ConnectTo aConnectTo) throws BuildException {
        if (this.connectTo != null) {
            throw new BuildException(RB.formatString("Common.OnlyOneAdded.fmt.txt", "ConnecTo"));
        }
        this.connectTo = aConnectTo;
    }

    /**
     * This method must be implemented by the child class in order to perform the
     * task.
     * 
     * @throws BuildException
     */
    public abstract void execute() throws BuildException;

    
    // Helper Methods
    /**
     * Connects to the metadata server and returns the configured repository
     * 
     * @return the repository, which is known to exist
     */
    protected Repository connectToOMR() {
        Repository myRepos = null;
        Connection myConnection = null;

        // An empty repository attribute counts as missing, just like null.
        if ((this.repository != null) && (!this.repository.equals(""))) {
            myConnection = connectTo.getConnection();
            myRepos = new Repository(this.repository, myConnection);
            // Make sure the repository exists.
            if (!myRepos.exists()) {
                // Disconnects before throwing, because callers only disconnect after a successful
                // connectToOMR() and would otherwise leave this connection open.
                myConnection.disconnect();
                throw new BuildException(RB.formatString("CreateMetadata.RepoistoryNotExist.fmt.txt", this.repository));
            }
        } else {
            throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "repository"));
        }
        return myRepos;
    }

    /**
     * Disconnect from the metadata server
     */
    protected void disconnect() {
        // Asks connectTo for its connection again, so this only releases the session opened by
        // connectToOMR() if getConnection() returns the same connection each time.
        connectTo.getConnection().disconnect();
    }

    /**
     * Rejects null and "" alike; fmtText is the attribute name shown in the message.
     */
    protected void assertNotNullString(String aString, String fmtText) throws BuildException{
    	if ((aString == null) || (aString.equals(""))) {
            throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", fmtText));
        }
    }
}
