package com.ralnoro.solutions.hcm.webapp.actions.workspace.forms;

import org.apache.struts.action.ActionForm;

/**
 * @description WorkspacePortletForm.java Represents the forms used for actions performed within the Workspace. This version represents the forms for portlet actions like create/update.
 * 
 */
public class WorkspacePortletForm extends ActionForm {
	
	private static final long serialVersionUID = 1L;

	private String sbipUrl;
	
	private String name;
	
	private String type;
	
	private boolean showDescription;
	private boolean showLocation;
	
	private String command;
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSbipUrl() {
		return sbipUrl;
	}
	/**
	 * The bean property is sbipUrl; request fields must use sbipUrl.
	 */
	public void setSbipUrl(String sbipUrl) {
		this.sbipUrl = sbipUrl;
	}
	public String getCommand() {
		return command;
	}
	public void setCommand(String command) {
		this.command = command;
	}

	/**
	 * These use the is prefix, unlike WorkspaceAlertForm, so the bean properties are
	 * showDescription and showLocation.
	 */
	public boolean isShowDescription() {
		return showDescription;
	}
	public void setShowDescription(boolean desc) {
		this.showDescription = desc;
	}
	public boolean isShowLocation() {
		return showLocation;
	}
	public void setShowLocation(boolean loc) {
		this.showLocation = loc;
	}
	
}
