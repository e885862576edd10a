package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.common.domain.SASTemplate;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey.AdminCustomizeConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey.HomePageConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants.RequestAttributeConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants.RequestParameterConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebValidationUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.swing.table.TableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <pre>
 * Action class to add a new template
 * </pre>
 */
public class HcmAdminCustomizeTemplateAddAction extends HCMBaseAction {

    /**
     * One logger shared by every request this action handles; it is keyed by the class name.
     */
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(HcmAdminCustomizeTemplateAddAction.class.getName());

    /**
     * Three modes. A null command is the first display with blank rows. "OK" validates and adds
     * templates. Any other command returns to the customize page without saving. A failed "OK"
     * falls through and redisplays the dialog with the posted values.
     */
    @Override
    public ActionForward executeSpecific(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) throws HCMCoreException {

        // Get the command
        String command = request.getParameter(RequestParameterConstants.AdminGeneralCommand.toString());

        // Only a null command gets the fresh blank model further down. A failed "OK" keeps the
        // model filled in from the posted rows.
        if (command != null) {
            // If user wants to continue, create the new templates
            if (!"OK".equals(command)) {
                // Return to the customize page
                String forward = HCMWebConstants.StrutsForwardConstants.AdminCustomizeForward.toString();
                // Cancel path: nothing is read or validated.
                return StrutsHelper.forward(actionMapping, forward);
            }
            else {

                // Validation error trackers
                boolean errorFree = true;
                // Each of these flags makes sure its error message is added only once, however
                // many of the three rows fail the same check.
                boolean nameValidCharErrorFree = true;
                // Guards the invalid-description message so it is added only once.
                boolean descValidCharErrorFree = true;
                // Guards the invalid-filename message so it is added only once.
                boolean fileNameValidCharErrorFree = true;
                // Guards the name-without-file (or file-without-name) message so it is added only
                // once.
                boolean bothPresentErrorFree = true;
                // Guards the duplicate-name message so it is added only once.
                boolean duplicateNameErrorFree = true;

                // get already present home page templates to check for duplication
                List<SASTemplate> homePageTemplateList = AdminCustomizeBroker
                        .getTemplateListOfType("HOME_TEMPLATE");

                // to check for duplicate names
                List<String> homePageDisplayNameList = new ArrayList<String>();
                // Names are upper-cased so duplicate checks ignore case. For example, "Main" and
                // "MAIN" clash.
                for (SASTemplate sasTemplate : homePageTemplateList) {
                    homePageDisplayNameList.add(sasTemplate.getTemplateName().toUpperCase());
                }

                // get already present EEP templates to check for duplication
                List<SASTemplate> eepTemplateList = AdminCustomizeBroker
                        .getTemplateListOfType("EMPPROFILE_TEMPLATE");

                // to check for duplicate names
                List<String> eepDisplayNameList = new ArrayList<String>();
                // Same case folding as for home-page templates.
                for (SASTemplate sasTemplate : eepTemplateList) {
                    eepDisplayNameList.add(sasTemplate.getTemplateName().toUpperCase());
                }

                // Fetch the table data etc
                TableModel templateTableModel = HCMWebCustomizeUtil.getTemplatesTableModel(HcmWebUtil.getHCMLocale(request));

                // Get the form parameters
                int blankRowCount = 0;

                // list to catch selected types
                List<String> selectedTypeList = new ArrayList<String>();
                // The form always has exactly three rows, with parameters suffixed 1 to 3. Each
                // row's parameters must be present; a missing name, description, file name or type
                // would throw on trim or equals.
                for (int i = 0; i < 3; ++i) {

                    // The suffix is 1-based while the table row index i is 0-based.
                    String name = request.getParameter(RequestParameterConstants.AdminCustomizeAddTemplateNameTextPrefix.toString()
                            + (i + 1));
                    // The description is optional in content, but the parameter itself must be
                    // posted.
                    String description = request.getParameter(RequestParameterConstants.AdminCustomizeAddTemplateDescPrefix.toString()
                            + (i + 1));
                    // The file name is checked against its own character rule below.
                    String fileName = request.getParameter(RequestParameterConstants.AdminCustomizeAddTemplateFileNameTextPrefix
                            .toString() + (i + 1));
                    // The type is compared against the literal strings "HOME_TEMPLATE" and
                    // "EMPPROFILE_TEMPLATE".
                    String templateType = request.getParameter(RequestParameterConstants.AdminCustomizeAddTemplateTypeComboPrefix
                            .toString()
                            + (i + 1));

                    // Update the table models and get the count of blank rows
                    if ("".equals(name.trim())
                            && "".equals(fileName.trim())) {
                        // A row counts as blank only when both name and file name are empty. The
                        // description is ignored here.
                        ++blankRowCount;
                    }

                    // Cross set all the validations here
                    // Need to track errors so that a message can be generated

                    // Use the utility to check for the validility of the name field
                    if (!HCMWebValidationUtil.isAlphanumericWithSpaceAndUnderScore(name.trim())) {
                        // A blank name must still pass this character check for a blank row to be
                        // accepted.
                        errorFree = false;
                        // Check if this is the first row having this error
                        if (nameValidCharErrorFree) {

                            // Set the error message that can be displayed
                            Messages msgs = VisualsHelper.getMessages(request);
                            // Added only for the first row with a bad name.
                            msgs.addError(RB.getString("Admin.Customize.templates.error.displaynameinvalidcharactername.txt",
                                    HcmWebUtil.getHCMLocale(request)));
                            // Logged once, together with the single message.
                            logger.info("Display name contains invalid characters");

                            // Set the error track so that this message is not generated multiple times
                            nameValidCharErrorFree = false;
                        }
                    }

                    // Use the utility to check for the validility of the description field
                    if (!HCMWebValidationUtil.isAlphanumericWithSpaceAndUnderScore(description.trim())) {
                        // A failure here fails the whole batch; no row is saved.
                        errorFree = false;
                        // Check if this is the first row having this error
                        if (descValidCharErrorFree) {

                            // Set the error message that can be displayed
                            Messages msgs = VisualsHelper.getMessages(request);
                            // Added only for the first row with a bad description.
                            msgs.addError(RB.getString("Admin.Customize.templates.error.descriptioninvalidcharactername.txt",
                                    HcmWebUtil.getHCMLocale(request)));
                            // Logged once, together with the single message.
                            logger.info("Description contains invalid characters.");

                            // Set the error track so that this message is not generated multiple times
                            descValidCharErrorFree = false;
                        }
                    }

                    // Use the utility to check for the validility of the filename field
                    if (!HCMWebValidationUtil.isAlphanumericWithUnderScoreForwardSlashDot(fileName.trim())) {
                        // A failure here fails the whole batch; no row is saved.
                        errorFree = false;
                        // Check if this is the first row having this error
                        if (fileNameValidCharErrorFree) {

                            // Set the error message that can be displayed
                            Messages msgs = VisualsHelper.getMessages(request);
                            // Added only for the first row with a bad file name.
                            msgs.addError(RB.getString("Admin.Customize.templates.error.filenameinvalidcharactername.txt",
                                    HcmWebUtil.getHCMLocale(request)));
                            // Logged once, together with the single message.
                            logger.info("Description contains invalid characters.");

                            // Set the error track so that this message is not generated multiple times
                            fileNameValidCharErrorFree = false;
                        }
                    }

                    // Here check if any one is present and other is absent. either add both or none
                    if ((name.trim().equals("") && !fileName.trim().equals("")) ||
                            (!name.trim().equals("") && fileName.trim().equals(""))) {
                        // A row must have both a name and a file name, or neither.
                        errorFree = false;
                        // Check if this is the first row having this error
                        if (bothPresentErrorFree) {

                            // Set the error message that can be displayed
                            Messages msgs = VisualsHelper.getMessages(request);
                            // Added only for the first row that breaks the both-or-neither rule.
                            msgs.addError(RB.getString("Admin.Customize.templates.error.diaplaynamefilenamemandatory.txt",
                                    HcmWebUtil.getHCMLocale(request)));
                            // Logged once, together with the single message.
                            logger.info("Display Name or File Name is blank.");

                            // Set the error track so that this message is not generated multiple times
                            bothPresentErrorFree = false;
                        }
                    }

                    // Here cross check the new names and type with all the known names of that type
                    if ((templateType.equals("HOME_TEMPLATE") && homePageDisplayNameList
                            .contains(name.trim().toUpperCase()))
                            ||
                            (templateType.equals("EMPPROFILE_TEMPLATE") && eepDisplayNameList.contains(name.trim()
                                    .toUpperCase())))
                    {
                        // The name clashes with an existing template of the same type, or with an
                        // earlier row in this batch.
                        errorFree = false;
                        // Check if this is the first row having this error
                        if (duplicateNameErrorFree) {

                            // Set the error message that can be displayed
                            Messages msgs = VisualsHelper.getMessages(request);
                            // Added only for the first duplicate found.
                            msgs.addError(RB.getString("Admin.Customize.templates.error.general.duplicatename.txt",
                                    HcmWebUtil.getHCMLocale(request)));
                            // Logged once, together with the single message.
                            logger.info("Display Name or File Name is blank.");

                            // Set the error track so that this message is not generated multiple times
                            duplicateNameErrorFree = false;
                        }
                    }

                    // Row names are added after their own check, so two rows named "A" of one type
                    // flag the second row. The same name under different types is allowed.
                    if (!name.trim().equals("")) {
                        // we have to add the names of this template to already present names, because similar
                        // name is not allowed here
                        if (templateType.equals("HOME_TEMPLATE")) {
                            // Later rows of the home-page type are checked against this name.
                            homePageDisplayNameList.add(name.trim().toUpperCase());
                        }
                        else if (templateType.equals("EMPPROFILE_TEMPLATE")) {
                            // Later rows of the employee-profile type are checked against this
                            // name.
                            eepDisplayNameList.add(name.trim().toUpperCase());
                        }
                    }

                    // The posted values are kept untrimmed in the model so a redisplay shows
                    // exactly what was typed.
                    templateTableModel.setValueAt(name, i, 0);
                    // Column 1 holds the description.
                    templateTableModel.setValueAt(description, i, 1);
                    // Column 2 holds the file name.
                    templateTableModel.setValueAt(fileName, i, 2);

                    // The selected type is kept per row so each dropdown keeps its choice on
                    // redisplay.
                    selectedTypeList.add(templateType);
                }

                // Verify that we have at least one template to continue
                if (blankRowCount == 3) {
                    // All three rows blank means there is nothing to add, which counts as an
                    // error.
                    errorFree = false;

                    // Set the error message that can be displayed
                    Messages msgs = VisualsHelper.getMessages(request);
                    // This message is added on its own, not guarded by a once-only flag, since it
                    // can occur only once.
                    msgs.addError(RB.getString("Admin.Customize.templates.error.blank.templatedefination.txt",
                            HcmWebUtil.getHCMLocale(request)));
                    // Logged with the all-blank error.
                    logger.info("At least one template required.");
                }

                // Update the form data
                request.setAttribute(RequestAttributeConstants.AdminCustomizeTemplateAddTableModel.toString(), templateTableModel);
                // Set even on success, though the forward to the customize page then leaves it
                // unused.
                request.setAttribute(RequestAttributeConstants.AdminCustomizeTemplateSelectedTypeList.toString(), selectedTypeList);

                // Add templates only if there are no pending errors
                if (errorFree) {
                    // Parameters are read again, and rows with a name and file name are saved one
                    // by one. A failure partway leaves the earlier rows added.
                    for (int i = 0; i < 3; ++i) {

                        // Same parameter name and suffix as in the validation pass.
                        String name = request.getParameter(RequestParameterConstants.AdminCustomizeAddTemplateNameTextPrefix.toString()
                                + (i + 1));
                        // Same parameter name and suffix as in the validation pass.
                        String description = request.getParameter(RequestParameterConstants.AdminCustomizeAddTemplateDescPrefix.toString()
                                + (i + 1));
                        // Same parameter name and suffix as in the validation pass.
                        String fileName = request.getParameter(RequestParameterConstants.AdminCustomizeAddTemplateFileNameTextPrefix
                                .toString() + (i + 1));
                        // Same parameter name and suffix as in the validation pass.
                        String templateType = request.getParameter(RequestParameterConstants.AdminCustomizeAddTemplateTypeComboPrefix
                                .toString()
                                + (i + 1));

                        // Blank rows passed validation but are skipped here.
                        if (name != null && !name.trim().equals("") && fileName != null && !fileName.trim().equals("")) {
                            // Add the template now
                            HCMWebCustomizeUtil.addNewTemplate(name.trim(), description.trim(), fileName.trim(), templateType);
                            // The log records the untrimmed posted values.
                            logger.info("Added template with Name : " + name + " file name : " + fileName + " type : " + templateType
                                    + " successfully.");
                        }
                    }

                    // Return to the customize page
                    String forward = HCMWebConstants.StrutsForwardConstants.AdminCustomizeForward.toString();
                    // After a successful add, the flow leaves the dialog for the customize page.
                    return StrutsHelper.forward(actionMapping, forward);
                }
            }
        }

        // Fetch the template types
        request.setAttribute(RequestAttributeConstants.AdminCustomizeTemplateAddTypeList.toString(),
                HCMWebCustomizeUtil.getTemplateTypeList(HcmWebUtil.getHCMLocale(request)));

        // Fetch the table data etc - only if it is first time
        if (command == null) {
            // A fresh model, built only on the first display.
            request.setAttribute(RequestAttributeConstants.AdminCustomizeTemplateAddTableModel.toString(),
                    HCMWebCustomizeUtil.getTemplatesTableModel(HcmWebUtil.getHCMLocale(request)));

            // Get the default selected types for the first item of the each dropdown
            List<String> selectedTypeList = new ArrayList<String>();
            // One empty selection per row, matching the three form rows.
            for (int i = 0; i < 3; ++i) {
                // An empty string leaves each dropdown on its default choice.
                selectedTypeList.add("");
            }
            // Same attribute the validation path fills with the posted types.
            request.setAttribute(RequestAttributeConstants.AdminCustomizeTemplateSelectedTypeList.toString(), selectedTypeList);
        }

        // Reached on the first display and after failed validation.
        logger.debug("Going to add new templates.");

        // Menu properties stuff
        MenuHelper.setMenus(null, null, request);
        // The same title is set as a request attribute and through VisualsHelper.
        request.setAttribute("PageTitle", RB.getString("Admin.Customize.visualhelper.templatesadd.txt", HcmWebUtil.getHCMLocale(request)));
        // Uses the same resource key as the PageTitle attribute above.
        VisualsHelper
                .setPageTitle(RB.getString("Admin.Customize.visualhelper.templatesadd.txt", HcmWebUtil.getHCMLocale(request)), request);

        // Clear the back link
        NavigationUtility.clearBackToLink(request);

        // Renders as a dialog, not through the normal forward used by the other customize actions.
        return StrutsHelper.forwardDialog(actionMapping, request);
    }

    /**
     * Both keys are always required, since even the first display of this dialog belongs to the
     * add flow.
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) {
        // Add actions to check for in the security
        List<String> actionList = new ArrayList<String>();

        // Admin home page link check
        actionList.add(HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());

        // This is a change - check for the specific action
        actionList.add(AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_NEW_TEMPLATE.toString());

        // The order is admin link first, then the new-template key.
        return new RequestTypeDTO(actionList);
    }
}
