/*
 * Struts form bean for adding or editing a format: name, type, the value rows as a list of string
 * maps, numeric and character length settings, a mode choice between manual entry and import, a
 * row count and a log buffer. originalFormatName decides the mode: null means a new format, and
 * non-null means an edit of the format with that name. initForm sets every field back to null
 * except sasLog, so a log buffer set earlier survives a re-initialisation.
 */
package com.ralnoro.solutions.hcm.webapp.actions.forms;

import java.util.HashMap;
import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * This form holds the values used when adding or editing a format.
 */
public class HcmAdminDataFormatAddForm extends ActionForm {

    private static final long serialVersionUID = 1L;

    /** The chosen name of the format. */
    private String formatName;
    /**
     * The original format name, used to tell if user is editing format. null =
     * add mode. non-null = edit mode.
     */
    private String originalFormatName;
    /**
     * The actual values
     */
    private List<HashMap<String, String>> values;
    /** The chosen format type. */
    private String formatType;

    /** Used for numeric formats. (covalue) */
    private String fuzzFactor;
    /** Used for character formats. */
    private String defaultLength;
    /** Used for character formats. */
    private String minLength;
    /** Used for character formats. */
    private String maxLength;

    /** For storing the command string */
    private String command;

    /** Whether we're in specify manually or import from dataTable mode. */
    private String formatMode;

    /**
     * Log text kept as a StringBuffer reference; the setter stores the caller's buffer, so text
     * appended to it later shows through getSasLog.
     */
    private StringBuffer sasLog;

    /**
     * Row count kept as a String, so any conversion to a number is left to the reader.
     */
    private String rowCount;

    public String getRowCount() {
        return this.rowCount;
    }

    public void setRowCount(String rowCount) {
        this.rowCount = rowCount;
    }

    public StringBuffer getSasLog() {
        return this.sasLog;
    }

    public void setSasLog(StringBuffer sb) {
        this.sasLog = sb;
    }

    /**
     * @return the originalFormatName
     */
    public String getOriginalFormatName() {
        return this.originalFormatName;
    }

    /**
     * @param newFormatName
     *            the originalFormatName to set
     */
    public void setOriginalFormatName(String newFormatName) {
        this.originalFormatName = newFormatName;
    }

    /**
     * @return the formatMode
     */
    public String getFormatMode() {
        return this.formatMode;
    }

    /**
     * @param formatMode
     *            the formatMode to set
     */
    public void setFormatMode(String formatMode) {
        this.formatMode = formatMode;
    }

    /**
     * @return the maxLength
     */
    public String getMaxLength() {
        return this.maxLength;
    }

    /**
     * @param maxLength
     *            the maxLength to set
     */
    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * @return the minLength
     */
    public String getMinLength() {
        return this.minLength;
    }

    /**
     * @param minLength
     *            the minLength to set
     */
    public void setMinLength(String minLength) {
        this.minLength = minLength;
    }

    /**
     * @return the defaultLength
     */
    public String getDefaultLength() {
        return this.defaultLength;
    }

    /**
     * @param defaultLength
     *            the defaultLength to set
     */
    public void setDefaultLength(String defaultLength) {
        this.defaultLength = defaultLength;
    }

    /**
     * @return the fuzzFactor
     */
    public String getFuzzFactor() {
        return this.fuzzFactor;
    }

    /**
     * @param fuzzFactor
     *            the fuzzFactor to set
     */
    public void setFuzzFactor(String fuzzFactor) {
        this.fuzzFactor = fuzzFactor;
    }

    /**
     * @return the formatType
     */
    public String getFormatType() {
        return this.formatType;
    }

    /**
     * @param formatType
     *            the formatType to set
     */
    public void setFormatType(String formatType) {
        this.formatType = formatType;
    }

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
     * @return the formatName
     */
    public String getFormatName() {
        return this.formatName;
    }

    /**
     * @param name
     *            the formatName to set
     */
    public void setFormatName(String name) {
        this.formatName = name;
    }

    /**
     * @return the values
     */
    public List<HashMap<String, String>> getValues() {
        // Each map is one value row keyed by name; the list is stored by reference, may be null,
        // and initForm sets it back to null.
        return this.values;
    }

    /**
     * @param values
     *            the values to set
     */
    public void setValues(List<HashMap<String, String>> values) {
        this.values = values;
    }

    /**
     * Initialize Form.
     */
    public void initForm() {
        // Clearing originalFormatName here puts the form back into add mode. command is cleared
        // too, unlike the actions form's initForm, so the next request must supply it again.
        this.formatName = null;
        this.originalFormatName = null;
        this.values = null;
        this.formatType = null;
        this.fuzzFactor = null;
        this.defaultLength = null;
        this.minLength = null;
        this.maxLength = null;
        this.command = null;
        this.formatMode = null;
        this.rowCount = null;
    }

}
