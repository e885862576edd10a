/*
 * Struts form bean for adding a data table: a label, a set of check box options, and a radio
 * choice between an existing table and an external one, with its name, file type, and replace and
 * ETL job options. When the command is OK, validate checks the label for invalid characters. Only
 * for the external choice does it also check the new table name's form and whether a table of that
 * name exists. Each failure posts a localized message through VisualsHelper and clears errorFree;
 * the returned ActionErrors is always empty, so the result is read through isErrorFree.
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

public class HcmAdminDataAddTableForm extends ActionForm {

    private static final long serialVersionUID = -2082775751484442194L;

    /**
     * command.hidden
     */
    private String command;

    /**
     * Table description. Text box
     */
    private String description;

    /**
     * is Master. Check box.
     */
    private boolean isMaster = false;

    /**
     * is History. Check box.
     */
    private boolean isHistory = false;

    /**
     * is Map Table. Check box.
     */
    private boolean isMapTable = false;

    /**
     * use format. Check box.
     */
    private boolean useFormat = true;

    /**
     * is hidden. Check box.
     */
    private boolean isHidden = false;

    /**
     * is Allow Security. Check box.
     */
    private boolean allowSecurity = true;

    /**
     * is Register. Check box.
     */
    private boolean register = true;

    /**
     * is InformationMap. Check box.
     */
    private boolean informationmap = false;

    /**
     * is Addtable radio. Radio button.
     */
    private String addtableradio = "existing";

    /**
     * Existing radio button's combo box.
     */
    private String existingtable;

    /**
     * File type radio button's combo box.
     */
    private String filetype;

    /**
     * Table Name text box.
     */
    private String tablenametext;

    /**
     * Replace existing table check box.
     */
    private boolean replaceTable = false;

    /**
     * Create ETL job check box.
     */
    private boolean createETLJob = false;

    /**
     * Indicate if there is no error. Hidden.
     */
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
     * Table description. Text box
     * 
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * is Master. Check box.
     * 
     * @return the isMaster
     */
    public boolean isIsMaster() {
        // isIsMaster paired with setIsMaster makes the JavaBeans property name isMaster, which is
        // the name request parameters must use; isHistory, isMapTable and isHidden follow the same
        // pattern.
        return isMaster;
    }

    /**
     * is Master. Check box.
     * 
     * @param isMaster
     *            the isMaster to set
     */
    public void setIsMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }

    /**
     * is History. Check box.
     * 
     * @return the isHistory
     */
    public boolean isIsHistory() {
        return isHistory;
    }

    /**
     * is History. Check box.
     * 
     * @param isHistory
     *            the isHistory to set
     */
    public void setIsHistory(boolean isHistory) {
        this.isHistory = isHistory;
    }

    /**
     * is Map Table. Check box.
     * 
     * @return the isMapTable
     */
    public boolean isIsMapTable() {
        return isMapTable;
    }

    /**
     * is Map Table. Check box.
     * 
     * @param isMapTable
     *            the isMapTable to set
     */
    public void setIsMapTable(boolean isMapTable) {
        this.isMapTable = isMapTable;
    }

    /**
     * use format. Check box.
     * 
     * @return the useFormat
     */
    public boolean isUseFormat() {
        // Starts true, as do allowSecurity and register; the other check box fields start false.
        return useFormat;
    }

    /**
     * use format. Check box.
     * 
     * @param useFormat
     *            the useFormat to set
     */
    public void setUseFormat(boolean useFormat) {
        this.useFormat = useFormat;
    }

    /**
     * is hidden. Check box.
     * 
     * @return the isHidden
     */
    public boolean isIsHidden() {
        return isHidden;
    }

    /**
     * is hidden. Check box.
     * 
     * @param isHidden
     *            the isHidden to set
     */
    public void setIsHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    /**
     * is Allow Security. Check box.
     * 
     * @return the allowSecurity
     */
    public boolean isAllowSecurity() {
        return allowSecurity;
    }

    /**
     * is Allow Security. Check box.
     * 
     * @param allowSecurity
     *            the allowSecurity to set
     */
    public void setAllowSecurity(boolean allowSecurity) {
        this.allowSecurity = allowSecurity;
    }

    /**
     * is Register. Check box.
     * 
     * @return the register
     */
    public boolean isRegister() {
        return register;
    }

    /**
     * is Register. Check box.
     * 
     * @param register
     *            the register to set
     */
    public void setRegister(boolean register) {
        this.register = register;
    }

    /**
     * is InformationMap. Check box.
     * 
     * @return the informationmap
     */
    public boolean isInformationmap() {
        return informationmap;
    }

    /**
     * is Informationmap. Check box.
     * 
     * @param informationmap
     *            the use informationmap to set
     */
    public void setInformationmap(boolean informationmap) {
        this.informationmap = informationmap;
    }

    /**
     * is Addtable radio. Radio button.
     * 
     * @return the addtableradio
     */
    public String getAddtableradio() {
        // Defaults to "existing", so the table name checks in validate run only after the value
        // "external" is submitted.
        return addtableradio;
    }

    /**
     * is Addtable radio. Radio button.
     * 
     * @param addtableradio
     *            the AddTable radio to set
     */
    public void setAddtableradio(String addtableradio) {
        this.addtableradio = addtableradio;
    }

    /**
     * Existing radio button's combo box.
     * 
     * @return the existingtable
     */
    public String getExistingtable() {
        return existingtable;
    }

    /**
     * Existing radio button's combo box.
     * 
     * @param existingtable
     *            the existingtable to set
     */
    public void setExistingtable(String existingtable) {
        this.existingtable = existingtable;
    }

    /**
     * File type radio button's combo box.
     * 
     * @return the filetype
     */
    public String getFiletype() {
        return filetype;
    }

    /**
     * File type radio button's combo box.
     * 
     * @param filetype
     *            the filetype to set
     */
    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    /**
     * Table Name text box.
     * 
     * @return the tablenametext
     */
    public String getTablenametext() {
        // Checked only for the external choice, and then it must be non-null because validate
        // trims it.
        return tablenametext;
    }

    /**
     * Table Name text box.
     * 
     * @param tablenametext
     *            the tableNameText to set
     */
    public void setTablenametext(String tablenametext) {
        this.tablenametext = tablenametext;
    }

    /**
     * Replace existing table check box.
     * 
     * @return the replaceTable
     */
    public boolean isReplaceTable() {
        // validate converts this with booleanToBitConverter and passes it to the existence lookup
        // together with the table name.
        return replaceTable;
    }

    /**
     * Replace existing table check box.
     * 
     * @param replaceTable
     *            the replace tables to set
     */
    public void setReplaceTable(boolean replaceTable) {
        this.replaceTable = replaceTable;
    }

    /** Create ETL job check box. */
    public boolean isCreateETLJob() {
        return createETLJob;
    }

    /**
     * @param createETLJob
     */
    public void setCreateETLJob(boolean createETLJob) {
        this.createETLJob = createETLJob;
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

    public ActionErrors validate(ActionMapping mapping,
            HttpServletRequest request) {
        // Locale used to look up every error text through RB.
        Locale locale = HcmWebUtil.getHCMLocale(request);
        // Nothing is checked unless the OK command was submitted.
        if ("OK".equals(this.command)) {
            // The label check applies to both radio choices and uses the trimmed description,
            // which must therefore be non-null.
            if (HCMWebValidationUtil
                    .isContainsInvalidCharacterWithooutDotHyphen(this.description
                            .trim())) {
                this.errorFree = false;

                VisualsHelper
                        .getMessages(request)
                        .addError(
                                RB.getString(
                                        "Admin.Data.addtables.error.invalidcharactertablelabel.message.txt",
                                        locale));
            }

            // The name checks below are separate ifs, not an else chain, so each failing check
            // adds its own message and one bad name can collect several.
            if ("external".equals(this.addtableradio)) {

                if (HCMWebValidationUtil.isBlank(this.tablenametext.trim())) {
                    this.errorFree = false;

                    VisualsHelper
                            .getMessages(request)
                            .addError(
                                    RB.getString(
                                            "Admin.Data.addtable.error.blanktablename.message.txt",
                                            locale));
                }

                // Rejects a name for which isContainsCharacter reports false; the message key is
                // the one from the copy table page.
                if (!HCMWebValidationUtil
                        .isContainsCharacter(this.tablenametext.trim())) {
                    this.errorFree = false;

                    VisualsHelper
                            .getMessages(request)
                            .addError(
                                    RB.getString(
                                            "Admin.Data.copytable.error.noncontainhcharacter.message.txt",
                                            locale));
                }

                if (!HCMWebValidationUtil
                        .isAlphanumericWithUnderScore(this.tablenametext.trim())) {
                    this.errorFree = false;

                    VisualsHelper
                            .getMessages(request)
                            .addError(
                                    RB.getString(
                                            "Admin.Data.addtable.error.tablenamewithspace.message.txt",
                                            locale));
                }

                // Existence is looked up even when earlier name checks failed. Unlike the employee
                // profile form, this message is not held back by an earlier error.
                boolean isTableAlreadyExists = false;
                try {
                    isTableAlreadyExists = HCMWebValidationUtil
                            .isTableAlreadyExists(this.tablenametext.trim(),
                                    HcmWebUtil
                                            .booleanToBitConverter(this.replaceTable));
                } catch (HCMCoreException e) {
                    // a failed lookup is treated as an existing table
                    isTableAlreadyExists = true;
                }
                if (isTableAlreadyExists) {
                    this.errorFree = false;

                    VisualsHelper
                            .getMessages(request)
                            .addError(
                                    RB.getString(
                                            "Admin.Data.addtable.error.tablenamealreadyexists.message.txt",
                                            locale));
                }
            }
        }
        // An empty result means Struts always proceeds to the action; failures are known only from
        // errorFree and the request messages.
        return new ActionErrors();
    }
}
