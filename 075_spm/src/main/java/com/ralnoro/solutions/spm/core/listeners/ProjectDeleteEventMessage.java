/*
 * Serializable carrier for a project delete event: entity key, project id and project type.
 * ProjectDeleteMessageConverter builds it and ProjectDeleteEventMessageDelegate consumes it. The
 * three-argument constructor asserts the id and type, and toString prints the three values with
 * placeholders for missing ones.
 */
package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.Serializable;

public class ProjectDeleteEventMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String scEntityKey;

	private String projectId;

	private String projectType;
		
	public ProjectDeleteEventMessage() { }
	
	public ProjectDeleteEventMessage(String scEntityKey, String projectId, String projectType) {
		// Checked only when assertions are enabled; otherwise invalid values are stored as given.
		assert(Utility.stringIsValid(projectId, false, false));
		assert(Utility.stringIsValid(projectType, false, false));
		
		this.scEntityKey = scEntityKey;
		this.projectId = projectId;
		this.projectType = projectType;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getProjectType() {
		return projectType;
	}
	
	public String getEntityKey() {
		return scEntityKey;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setProjectType(String projectType) {
		this.projectType = projectType;
	}
	
	public void setEntityKey(String scEntityKey) {
		this.scEntityKey = scEntityKey;
	}

    @Override
    public String toString() {
        // For example, new ProjectDeleteEventMessage(null, "p1", "KPIProject") prints "Project id:
        // p1;Project type: KPIProject;Entity key: Unspecified entity key".
        StringBuffer sb = new StringBuffer();

        String str = this.getProjectId();
        if (null == str || "".equals(str))
            str = "Unspecified project id";
        sb.append("Project id: ").append(str);
        
        str = this.getProjectType();
        if (null == str || "".equals(str))
            str = "Unspecified project type";
        sb.append(";Project type: ").append(str);

        str = this.getEntityKey();
        if (null == str || "".equals(str))
            str = "Unspecified entity key";
        sb.append(";Entity key: ").append(str);
        return sb.toString();
    }
}
