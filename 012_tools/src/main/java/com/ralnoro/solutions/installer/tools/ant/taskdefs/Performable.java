/*
 * Nested subtask elements implement perform, which their parent task calls in the order they were
 * added, after connecting.
 */
package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import com.ralnoro.solutions.installer.tools.metadata.Repository;

import org.apache.tools.ant.BuildException;

interface Performable { 
	public void perform(Repository notUsed) throws BuildException;
}
