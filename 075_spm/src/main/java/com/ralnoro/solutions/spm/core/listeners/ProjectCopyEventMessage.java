/*
 * Holds the parameters of a project copy event: source project id, project type, target name and
 * target folder, on top of what the base copy message reads from the same property map. One
 * constructor pulls the four values from the event properties; the other takes them as arguments.
 * Both reject a message missing any of the four, so every constructed instance starts with all
 * four non-null until a setter changes them.
 */
package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.svcs.events.sasbroker.EventMessageConversionException;

import java.util.Map;

public class ProjectCopyEventMessage extends BaseCopyEventMessage {
    private static final long serialVersionUID = 1L;

    private String projectId;

    private String projectType;

    private String projectName;

    private String projectFolder;

    /**
     * Builds the message from the event properties.
     */
    public ProjectCopyEventMessage(Map eventProps) {
        super(eventProps);
        // Obtain the event parameters
        String projectId = (String) eventProps.get("ProjectObject");
        // Values are cast to String, so a property stored as another type fails with
        // ClassCastException rather than the conversion exception. The project id above comes from
        // the ProjectObject key.
        String projectType = (String) eventProps.get("ProjectType");
        String projectName = (String) eventProps.get("projectname");
        String projectFolder = (String) eventProps.get("ProjectFolder");

        // EventMessageConversionException is thrown with no throws clause, so it is unchecked;
        // construction fails and no message object is produced.
        if (projectId == null || projectType == null || projectName == null || projectFolder == null) {
            throw new EventMessageConversionException("Project copy parameters not specified");
        }
        setProjectId(projectId);
        setProjectType(projectType);
        setProjectName(projectName);
        setProjectFolder(projectFolder);

    }

    /**
     * Builds the message from the event properties and explicitly given project values.
     */
    public ProjectCopyEventMessage(Map eventProps, String projectId, String projectType, String projectName, String projectFolder) {
        super(eventProps);
        setProjectId(projectId);
        setProjectType(projectType);
        setProjectName(projectName);
        setProjectFolder(projectFolder);

        // The check runs after the setters, but because the constructor then throws, the partly
        // filled object is never handed back.
        if (projectId == null || projectType == null || projectName == null || projectFolder == null) {
            throw new EventMessageConversionException("Project copy parameters not specified");
        }

    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectType() {
        return projectType;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectFolder() {
        return projectFolder;

    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectFolder(String projectFolder) {
        this.projectFolder = projectFolder;
    }

}
