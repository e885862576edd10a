package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import org.apache.tools.ant.BuildException;

/**
 * 
 * Interface for metadata tasks. 
 *
 */

public interface MetadataTaskIntf {
	
	/**
	 * Connection to the repository to be used
	 * 
	 * @param aRepository the repository to set
	 */
	public void setRepository(String aRepository);
	
    /**
     * ConnectTo metadata server
     * 
     * @param aConnectTo
     *            ConnectTo the connectTo to set
     * @throws BuildException
     */
    public void addConnectTo(ConnectTo aConnectTo) throws BuildException;
    
    /**
     * This method must be implemented by the child class in order to perform the
     * task.
     * 
     * @throws BuildException
     */
    public void execute() throws BuildException;

    
}
