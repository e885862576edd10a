/*
 * Struts form bean for the imap editor page, carrying a command string and, in selectedRow, an
 * object path held in a hidden field for use on save; it has plain accessors only, with no
 * validation or reset logic.
 */
package com.ralnoro.solutions.hcm.webapp.actions.forms;

import org.apache.struts.action.ActionForm;

/**
 * This form supports the imap editor
 */
public class HcmAdminDataImapForm extends ActionForm {

    private static final long serialVersionUID = 1L;

    /** For storing the command string */
    private String command;

    /** For storing object path in hidden field for use on save */
    private String selectedRow;

    /**
     * @return the command
     */
    public String getCommand() {
        return this.command;
    }

    /**
     * @param command
     *            the command to set
     */
    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * @return the selectedRow
     */
    public String getSelectedRow() {
        return this.selectedRow;
    }

    /**
     * @param selectedRow
     *            the selectedRow to set
     */
    public void setSelectedRow(String selectedRow) {
        this.selectedRow = selectedRow;
    }

}
