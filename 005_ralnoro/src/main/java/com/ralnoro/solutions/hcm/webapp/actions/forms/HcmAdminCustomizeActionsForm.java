/*
 * Struts form bean carrying the fields of a page that adds or edits a custom action: the action
 * name, option lists and selections for action type, column and table, link and parameter
 * settings, two level check boxes and hidden identifiers. Request values reach the fields through
 * the setters, and a handler or view reads them back through the getters. initForm clears almost
 * everything so the same instance can start a fresh add, while reset runs before each population
 * and clears only the two check boxes. actionId starts at -1 and initForm puts it back to -1.
 */
package com.ralnoro.solutions.hcm.webapp.actions.forms;

import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Custom Action Add/Edit Form
 */
public class HcmAdminCustomizeActionsForm extends ActionForm {

    /**
     * Fixed version id for Java serialization, which ActionForm supports; changing it makes
     * previously serialized instances of this form unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** New Action name. Text box. */
    private String actionName;

    /** Action to be performed. Combobox. */
    private String[] actionTypeValues;
    /**
     * Display texts for the action type combo box, kept beside actionTypeValues; the value the
     * user picked arrives separately in selectedActionType.
     */
    private String[] actionTypeText;
    private String selectedActionType;

    /** Implied column. Combobox. */
    private String[] columnValues;
    /**
     * Display texts for the implied column combo box, kept beside columnValues.
     */
    private String[] columnText;

    /** Table of interest. Combobox. */
    private String[] tablesValues;

    /** Table of interest. Combobox. */
    private String selectedTable;

    /** Hyperlink. Combobox. */
    private String hyperlink;

    /** DeleteActionId. Hidden. */
    private String deleteActionId;

    /** Check box for Employee Detail Level */
    private boolean employeeDetailLevel = false;
    /** Check box for department */
    private boolean departmentLevel = false;

    /** Hidden parameters to be passed to web action. */
    private String passParameters;

    /** Additional paramaters. */
    private List<HashMap<String, Object>> additionalParameters;

    /** Profile key for employee profile. */
    private String profileKey;

    /** Module id. */
    private int moduleId;

    /** Column of interest. Hidden */
    private String tableName;

    /** Command to be navigate into add action form** */
    private String command;

    /** HCMROOT Path. Hidden */
    private String hcmRootPath;

    /** Selected Object Path. Hidden */
    private String selectedObjectPath;

    /** Indicate edit and add. Hidden. */
    private boolean isActionEdit;

    /** Action ID. Indicate if it is edit action. Hidden. */
    private int actionId = -1;

    /** Complete FQN. Hidden. */
    private String completeLink;

    /** DeleteActionId. Hidden. */
    public String getDeleteActionId() {
        // Kept as a String, unlike the int actionId, so any conversion to a number is left to
        // whoever reads it.
        return deleteActionId;
    }

    /**
     * @param deleteActionId
     */
    public void setDeleteActionId(String deleteActionId) {
        this.deleteActionId = deleteActionId;
    }

    /**
     * @return Action ID
     */
    public int getActionId() {
        // Returns -1 until a caller sets an id, and again after initForm.
        return actionId;
    }

    /**
     * @param actionId
     */
    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    /**
     * @return isActionEdit
     */
    public boolean isActionEdit() {
        return isActionEdit;
    }

    /**
     * @param isActionEdit
     */
    public void setIsActionEdit(boolean isActionEdit) {
        this.isActionEdit = isActionEdit;
    }

    /**
     * @param actionName
     */
    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    /**
     * @return actionName
     */
    public String getActionName() {
        return actionName;
    }

    /**
     * @param tablesValues
     *            the tablesValues to set
     */
    public void setTablesValues(final String[] tablesValues) {
        // Stores the caller's array itself rather than a copy, so later changes to that array show
        // through getTablesValues.
        this.tablesValues = tablesValues;
    }

    /**
     * @return the tablesValues
     */
    public String[] getTablesValues() {
        return tablesValues;
    }

    /**
     * @param selectedObjectPath
     *            the selectedObjectPath to set
     */
    public void setSelectedObjectPath(final String selectedObjectPath) {
        this.selectedObjectPath = selectedObjectPath;
    }

    /**
     * @return the selectedObjectPath
     */
    public String getSelectedObjectPath() {
        return selectedObjectPath;
    }

    /**
     * @param hcmRootPath
     *            the hcmRootPath to set
     */
    public void setHcmRootPath(final String hcmRootPath) {
        this.hcmRootPath = hcmRootPath;
    }

    /**
     * @return the hcmRootPath
     */
    public String getHcmRootPath() {
        return hcmRootPath;
    }

    /**
     * @param selectedTable
     *            the selectedTable to set
     */
    public void setSelectedTable(final String selectedTable) {
        this.selectedTable = selectedTable;
    }

    /**
     * @return the selectedTable
     */
    public String getSelectedTable() {
        return selectedTable;
    }

    /**
     * @param link
     *            the completeLink to set
     */
    public void setCompleteLink(String link) {
        this.completeLink = link;
    }

    /**
     * @return the completeLink
     */
    public String getCompleteLink() {
        return completeLink;
    }

    /**
     * @param tableName
     *            the tableName to set
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * @return the tableName
     */
    public String getTableName() {
        return tableName;
    }

    /**
     * @param command
     *            the command to set
     */
    public void setCommand(final String command) {
        this.command = command;
    }

    /**
     * @return the command
     */
    public String getCommand() {
        return command;
    }

    /**
     * @param moduleId
     *            the moduleId to set
     */
    public void setModuleIdy(final int moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * @return the moduleId
     */
    public int getModuleId() {
        return moduleId;
    }

    /**
     * @param profileKey
     *            the profileKey to set
     */
    public void setProfileKey(final String profileKey) {
        this.profileKey = profileKey;
    }

    /**
     * @return the profileKey
     */
    public String getProfileKey() {
        return profileKey;
    }

    /**
     * @param additionalParameters
     *            the additionalParameters to set
     */
    public void setAdditionalParameters(
            List<HashMap<String, Object>> additionalParameters) {
        // Each list element is a map from name to value; the list is stored by reference, may be
        // null, and initForm sets it back to null.
        this.additionalParameters = additionalParameters;
    }

    /**
     * @return the additionalParameters
     */
    public List<HashMap<String, Object>> getAdditionalParameters() {
        return additionalParameters;
    }

    /**
     * @param passParameters
     *            the passParameters to set
     */
    public void setPassParameters(final String passParameters) {
        this.passParameters = passParameters;
    }

    /**
     * @return the passParameters
     */
    public String getPassParameters() {
        return passParameters;
    }

    /**
     * @param departmentLevel
     *            the departmentLevel to set
     */
    public void setDepartmentLevel(final boolean departmentLevel) {
        // Request population sets this true only when the box is checked; reset clears it first,
        // so an unchecked box ends up false.
        this.departmentLevel = departmentLevel;
    }

    /**
     * @return the departmentLevel
     */
    public boolean isDepartmentLevel() {
        return departmentLevel;
    }

    /**
     * @param employeeDetailLevel
     *            the employeeDetailLevel to set
     */
    public void setEmployeeDetailLevel(final boolean employeeDetailLevel) {
        // Same rule as departmentLevel: cleared in reset, set true only by a checked box in the
        // submission.
        this.employeeDetailLevel = employeeDetailLevel;
    }

    /**
     * @return the employeeDetailLevel
     */
    public boolean isEmployeeDetailLevel() {
        return employeeDetailLevel;
    }

    /**
     * @param hyperlink
     *            the hyperlink to set
     */
    public void setHyperlink(final String hyperlink) {
        this.hyperlink = hyperlink;
    }

    /**
     * @return the hyperlink
     */
    public String getHyperlink() {
        return hyperlink;
    }

    /**
     * @param selectedActionType
     *            the selectedActionType to set
     */
    public void setSelectedActionType(final String selectedActionType) {
        this.selectedActionType = selectedActionType;
    }

    /**
     * @return the selectedActionType
     */
    public String getSelectedActionType() {
        return selectedActionType;
    }

    /**
     * @param actionTypeText
     *            the actionTypeText to set
     */
    public void setActionTypeText(final String[] actionTypeText) {
        this.actionTypeText = actionTypeText;
    }

    /**
     * @return the actionTypeText
     */
    public String[] getActionTypeText() {
        return actionTypeText;
    }

    /**
     * @param actionTypeValues
     *            the actionTypeValues to set
     */
    public void setActionTypeValues(final String[] actionTypeValues) {
        this.actionTypeValues = actionTypeValues;
    }

    /**
     * @return the actionTypeValues
     */
    public String[] getActionTypeValues() {
        return actionTypeValues;
    }

    /**
     * @param columnValues
     *            the columnValues to set
     */
    public void setColumnValues(final String[] columnValues) {
        this.columnValues = columnValues;
    }

    /**
     * @return the columnValues
     */
    public String[] getColumnValues() {
        return columnValues;
    }

    /**
     * @param columnText
     *            the columnText to set
     */
    public void setColumnText(final String[] columnText) {
        this.columnText = columnText;
    }

    /**
     * @return the columnText
     */
    public String[] getColumnText() {
        return columnText;
    }

    /**
     * Initialize Form.
     */
    public void initForm() {

        // Sets fields back to their declared defaults so nothing carries over from an earlier add
        // or edit. command, moduleId and profileKey are not touched, so they keep whatever the
        // last request or caller set.
        actionName = null;
        actionTypeValues = null;
        actionTypeText = null;
        selectedActionType = null;
        columnValues = null;
        columnText = null;
        tablesValues = null;
        selectedTable = null;
        hyperlink = null;
        deleteActionId = null;
        employeeDetailLevel = false;
        departmentLevel = false;
        passParameters = null;
        additionalParameters = null;
        tableName = null;
        hcmRootPath = null;
        selectedObjectPath = null;
        isActionEdit = false;
        // Restores the same sentinel as the field initialiser; booleans above likewise return to
        // false.
        actionId = -1;
        completeLink = null;
    }

    /**
     * Struts calls reset before copying request parameters into the form. A browser leaves an
     * unchecked check box out of the submission, so without clearing both level flags here a box
     * the user unticked would keep its earlier true value.
     */
    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        this.employeeDetailLevel = false;
        this.departmentLevel = false;
        super.reset(mapping, request);
    }
}
