/*
 * Struts form bean for adding a custom employee profile: name, description, folder path,
 * selections for template, data source, key and link attributes and hierarchy, and two node check
 * boxes. After Struts calls reset and copies request values in, validate checks the name and
 * description when the command is OK. Each failure posts a localized message to the request
 * through VisualsHelper and clears errorFree. validate always returns an empty ActionErrors, so
 * Struts continues to the action and the outcome is visible only through isErrorFree and the
 * posted messages.
 */
package com.ralnoro.solutions.hcm.webapp.actions.forms;

import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebValidationUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Custom Employee Profile Add Form
 */
public class HcmAdminCustomizeAddEEPForm extends ActionForm {

    private static final long serialVersionUID = 272843218174939323L;

    /**
     * command.hidden
     */
    private String command;

    /**
     * Profile Name. text box.
     */
    private String employeeprofilenametextbox;

    /**
     * Description. Text Area
     */
    private String employeeprofiledescriptiontextarea;

    /**
     * folder path. hidden.
     */
    private String employeeprofilefolderpath;

    /**
     * Module Template. Combo box.
     */
    private String employeeprofileaddtemplatecombobox;

    /**
     * Data Source. Combo box.
     */
    private String employeeprofileadddatasourcecombobox;

    /**
     * Key attribute. Combo box.
     */
    private String employeeprofilekeyattributecombobox;

    /**
     * Link attribute. Combo box.
     */
    private String employeeprofilelinkattributecombobox;

    /**
     * Add Hierarchy. Combo box.
     */
    private String employeeprofileaddhierarchycombobox;

    /**
     * ViewNode Check box.
     */
    private boolean employeeprofileviewnodecheckbox = true;

    /**
     * DeptNode Check box.
     */
    private boolean employeeprofileviewdeptnodecheckbox = false;

    /** Indicate if there is no error. Invisible. */
    private boolean errorFree = true;

    /**
     * command.hidden
     * 
     * @return the command
     */
    public String getCommand() {
        return command;
    }

    /**
     * @param command
     *            the command to set
     */
    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * Profile Name. text box.
     * 
     * @return the employeeprofilenametextbox
     */
    public String getEmployeeprofilenametextbox() {
        return employeeprofilenametextbox;
    }

    /**
     * @param employeeprofilenametextbox
     *            the employeeprofilenametextbox to set
     */
    public void setEmployeeprofilenametextbox(String employeeprofilenametextbox) {
        this.employeeprofilenametextbox = employeeprofilenametextbox;
    }

    /**
     * Description. Text Area
     * 
     * @return the employeeprofiledescriptiontextarea
     */
    public String getEmployeeprofiledescriptiontextarea() {
        return employeeprofiledescriptiontextarea;
    }

    /**
     * @param employeeprofiledescriptiontextarea
     *            the employeeprofiledescriptiontextarea to set
     */
    public void setEmployeeprofiledescriptiontextarea(
            String employeeprofiledescriptiontextarea) {
        this.employeeprofiledescriptiontextarea = employeeprofiledescriptiontextarea;
    }

    /**
     * folder path. hidden.
     * 
     * @return the employeeprofilefolderpath
     */
    public String getEmployeeprofilefolderpath() {
        return employeeprofilefolderpath;
    }

    /**
     * @param employeeprofilefolderpath
     *            the employeeprofilefolderpath to set
     */
    public void setEmployeeprofilefolderpath(String employeeprofilefolderpath) {
        this.employeeprofilefolderpath = employeeprofilefolderpath;
    }

    /**
     * Module Template. ComboBox
     * 
     * @return the employeeprofileaddtemplatecombobox
     */
    public String getEmployeeprofileaddtemplatecombobox() {
        return employeeprofileaddtemplatecombobox;
    }

    /**
     * @param employeeprofileaddtemplatecombobox
     *            the employeeprofileaddtemplatecombobox to set
     */
    public void setEmployeeprofileaddtemplatecombobox(
            String employeeprofileaddtemplatecombobox) {
        this.employeeprofileaddtemplatecombobox = employeeprofileaddtemplatecombobox;
    }

    /**
     * Data Source. ComboBox
     * 
     * @return the employeeprofileadddatasourcecombobox
     */
    public String getEmployeeprofileadddatasourcecombobox() {
        return employeeprofileadddatasourcecombobox;
    }

    /**
     * @param employeeprofileadddatasourcecombobox
     *            the employeeprofileadddatasourcecombobox to set
     */
    public void setEmployeeprofileadddatasourcecombobox(
            String employeeprofileadddatasourcecombobox) {
        this.employeeprofileadddatasourcecombobox = employeeprofileadddatasourcecombobox;
    }

    /**
     * Key attribute. Combo box.
     * 
     * @return the employeeprofilekeyattributecombobox
     */
    public String getEmployeeprofilekeyattributecombobox() {
        return employeeprofilekeyattributecombobox;
    }

    /**
     * @param employeeprofilekeyattributecombobox
     *            the employeeprofilekeyattributecombobox to set
     */
    public void setEmployeeprofilekeyattributecombobox(
            String employeeprofilekeyattributecombobox) {
        this.employeeprofilekeyattributecombobox = employeeprofilekeyattributecombobox;
    }

    /**
     * Link attribute. ComboBox
     * 
     * @return the employeeprofilelinkattributecombobox
     */
    public String getEmployeeprofilelinkattributecombobox() {
        return employeeprofilelinkattributecombobox;
    }

    /**
     * @param employeeprofilelinkattributecombobox
     *            the employeeprofilelinkattributecombobox to set
     */
    public void setEmployeeprofilelinkattributecombobox(
            String employeeprofilelinkattributecombobox) {
        this.employeeprofilelinkattributecombobox = employeeprofilelinkattributecombobox;
    }

    /**
     * Add Hierarchy. ComboBox
     * 
     * @return the employeeprofileaddhierarchycombobox
     */
    public String getEmployeeprofileaddhierarchycombobox() {
        return employeeprofileaddhierarchycombobox;
    }

    /**
     * @param employeeprofileaddhierarchycombobox
     *            the employeeprofileaddhierarchycombobox to set
     */
    public void setEmployeeprofileaddhierarchycombobox(
            String employeeprofileaddhierarchycombobox) {
        this.employeeprofileaddhierarchycombobox = employeeprofileaddhierarchycombobox;
    }

    /**
     * ViewNode Check box.
     * 
     * @return the employeeprofileviewnodecheckbox
     */
    public boolean isEmployeeprofileviewnodecheckbox() {
        return employeeprofileviewnodecheckbox;
    }

    /**
     * @param employeeprofileviewnodecheckbox
     *            the employeeprofileviewnodecheckbox to set
     */
    public void setEmployeeprofileviewnodecheckbox(
            boolean employeeprofileviewnodecheckbox) {
        this.employeeprofileviewnodecheckbox = employeeprofileviewnodecheckbox;
    }

    /**
     * DeptNode Check box.
     * 
     * @return the employeeprofileviewdeptnodecheckbox
     */
    public boolean isEmployeeprofileviewdeptnodecheckbox() {
        return employeeprofileviewdeptnodecheckbox;
    }

    /**
     * @param employeeprofileviewdeptnodecheckbox
     *            the employeeprofileviewdeptnodecheckbox to set
     */
    public void setEmployeeprofileviewdeptnodecheckbox(
            boolean employeeprofileviewdeptnodecheckbox) {
        this.employeeprofileviewdeptnodecheckbox = employeeprofileviewdeptnodecheckbox;
    }

    /** Indicate if there is no error. Invisible. */
    public boolean isErrorFree() {
        // Starts true; validate only ever sets it false, so it becomes true again only through
        // setErrorFree or a new form instance.
        return errorFree;
    }

    /**
     * @param errorFree
     */
    public void setErrorFree(boolean errorFree) {
        this.errorFree = errorFree;
    }

    /**
     * The clearing happens only when the request carries a command parameter, as a submission of
     * this form does. A request without one leaves both flags as they are, so a fresh form keeps
     * the view node box checked and the dept node box unchecked.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        super.reset(mapping, request);
        if (request.getParameter("command") != null) {
            // a cleared check box is not sent with the submitted form
            this.employeeprofileviewnodecheckbox = false;
            this.employeeprofileviewdeptnodecheckbox = false;
        }
    }

    public ActionErrors validate(ActionMapping mapping,
            HttpServletRequest request) {
        // Locale used to look up every error text through RB.
        Locale locale = HcmWebUtil.getHCMLocale(request);
        // Filled by the duplicate lookup below; true means the name is already taken or the lookup
        // failed, and either blocks the add.
        boolean errorFreeDuplicate = false;
        // Validation runs only for the OK command; any other command, including null, skips every
        // check.
        if ("OK".equals(this.command)) {

            // The name is trimmed before each check, so "   " counts as blank and " abc " is
            // checked as "abc". The name must be non-null here, since trim is called on it.
            if (HCMWebValidationUtil.isBlank(this.employeeprofilenametextbox
                    .trim())) {
                this.errorFree = false;
                VisualsHelper
                        .getMessages(request)
                        .addError(
                                RB.getString(
                                        "Admin.Customize.empprofileadd.error.blankprofilename.message.txt",
                                        locale));

            } else if (!HCMWebValidationUtil
                    .isAlphanumericWithUnderScore(this.employeeprofilenametextbox
                            .trim())) {
                // The character rule is checked only for a non-blank name, so a blank name yields
                // exactly one name message.
                this.errorFree = false;
                VisualsHelper
                        .getMessages(request)
                        .addError(
                                RB.getString(
                                        "Admin.Customize.empprofileadd.error.invalidcharacterprofilename.message.txt",
                                        locale));
            }

            // The limit is 100 characters on the untrimmed text: 100 passes, 101 fails. This check
            // does not depend on the name checks, so name and description messages can appear
            // together. The description must be non-null here.
            if (this.employeeprofiledescriptiontextarea.length() > 100) {
                this.errorFree = false;

                VisualsHelper
                        .getMessages(request)
                        .addError(
                                RB.getString(
                                        "Admin.Customize.empprofileadd.error.profiledesctoomanycharacters.message.txt",
                                        locale));
            }

            // The lookup runs even when earlier checks failed; only its message is held back by
            // the condition below.
            try {
                errorFreeDuplicate = HCMWebValidationUtil
                        .isDuplicateEmployeeProfile(this.employeeprofilenametextbox
                                .trim());
            } catch (HCMCoreException e) {
                // a failed lookup is treated as a duplicate
                errorFreeDuplicate = true;
            }
            // The duplicate message is added only while no earlier error is recorded. A name that
            // is both invalid and taken reports just the invalid-character message, and errorFree
            // already false from an earlier validate on the same instance also suppresses it.
            if (errorFree && errorFreeDuplicate) {
                this.errorFree = false;

                VisualsHelper
                        .getMessages(request)
                        .addError(
                                RB.getString(
                                        "Admin.Customize.empprofileadd.error.duplicateprofilename.message.txt",
                                        locale));

            }

        }

        // An empty result means Struts never sends the request back to the input page for these
        // failures; callers learn of them from isErrorFree and the messages in the request.
        return new ActionErrors();

    }

}
