/*
 * Holds two submitted values for a Struts page, a command string and a selected row, through plain
 * getters and setters with no validation or reset logic.
 */
package com.ralnoro.solutions.hcm.webapp.actions.forms;

import org.apache.struts.action.ActionForm;

public class HCMAdminDataPlanForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String command;

	private String selectedRow;

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getSelectedRow() {
		return selectedRow;
	}

	public void setSelectedRow(String selectedRow) {
		this.selectedRow = selectedRow;
	}

}
