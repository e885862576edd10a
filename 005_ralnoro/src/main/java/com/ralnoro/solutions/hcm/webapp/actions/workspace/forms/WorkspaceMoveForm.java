/*
 * Holds the string fields of a workspace move request as a Struts form bean: an item id and name,
 * an sbip value, a folderSbip value and a command. Struts fills them by matching request
 * parameters to the setters; all fields stay null until set, and nothing here checks them.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace.forms;

import org.apache.struts.action.ActionForm;

/**
 * @description WorkspaceMoveForm.java Represents the forms used for actions performed within the Workspace. This version represents the functionality for Move.
 * 
 */
public class WorkspaceMoveForm extends ActionForm {
	
	private static final long serialVersionUID = 1L;
	
	private String name;
	
	private String itemId;
	
	private String sbip;
	
	private String command;
	
	private String folderSbip;
	
	public void setFolderSbip(String folderSbip) {
		this.folderSbip = folderSbip;
	}
	public String getFolderSbip() {
		return folderSbip;
	}
	public void setCommand(String command) {
		this.command = command;
	}
	public String getCommand() {
		return command;
	}
	public void setSbip(String sbip) {
		this.sbip = sbip;
	}
	public String getSbip() {
		return sbip;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public String getItemId() {
		return itemId;
	}

}
