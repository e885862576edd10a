// Stand-in for the platform's project of the performance-management (scorecard) web service: its identifiers and name.
package com.ralnoro.webapp.beans;

import java.io.Serializable;

public class ProjectBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String projectId;
	private String projectName;
	private String hierarchyId;

	public String getProjectId() { return projectId; }
	public void setProjectId(String projectId) { this.projectId = projectId; }
	public String getProjectName() { return projectName; }
	public void setProjectName(String projectName) { this.projectName = projectName; }
	public String getHierarchyId() { return hierarchyId; }
	public void setHierarchyId(String hierarchyId) { this.hierarchyId = hierarchyId; }
}
