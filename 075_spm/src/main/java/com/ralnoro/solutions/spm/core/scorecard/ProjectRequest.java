/*
 * Builds an SpmRequest whose type is set to "project" when it is constructed.
 */
package com.ralnoro.solutions.spm.core.scorecard;

public class ProjectRequest extends SpmRequest
{
	public ProjectRequest() {
		super();
		setType("project");
	}
}
