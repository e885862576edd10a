/*
 * Struts action that shows the ordered list of summary attributes for one employee profile and, on
 * a save request, rewrites that list. executeSpecific takes the profile from the request parameter
 * or, if that is missing, from the session, and writes it back to the session so later requests
 * can reuse it. It saves only when the command is "savaChanges", the user may write the profile,
 * the changed flag is "true", and the posted comma-separated list still contains the profile's key
 * and link attributes. A save replaces all stored rows and keeps each attribute's earlier styles.
 * Every request then fills the request attributes for the shared customization page, and getAction
 * lists the security keys for the request.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.EmployeeProfile;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileSummaryAttr;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 *This class carries out customization for List of Summary Attributes EEP.
 */
public class HcmAdminCustomizeEmployeeProfileListAction extends HCMBaseAction {
    /**
     * To log the messages.
     */
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(HcmAdminCustomizeEmployeeProfileListAction.class.getName());

    /**
     * Saves the changed summary attributes of the selected EEP and prepares the customization page.
     * @param mapping - Struts Action Mapping instance
     * @param form - Struts Action Form instance
     * @param request - Servlet request instance
     * @param response - Servlet Response object
     * @return ActionForward
     * @throws HCMCoreException the HCMCoreException exception
     */
    @Override
    public ActionForward executeSpecific(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
            throws HCMCoreException {

        HttpSession session = request.getSession();
        String selectedProfile = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeEEPSelectedProfileNode.toString());
        // A null or empty parameter falls back to the profile stored by an earlier request; the
        // value is stored again just below, so it carries over to the next request.
        if (selectedProfile == null || selectedProfile.equals("")) {
            selectedProfile = (String) session.getAttribute(HCMWebConstants.SessionAttributeConstants.AdminCustomizeEEPSelectedProfileNode.toString());
        }
        session.setAttribute(HCMWebConstants.SessionAttributeConstants.AdminCustomizeEEPSelectedProfileNode.toString(), selectedProfile);
        // Read here but used only in the read-only branch, where the user name goes into the
        // message.
        SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
        List<String> docList;
        // If the permitted document list cannot be fetched, an empty list is used, so the profile
        // shows as read-only instead of the request failing.
        try {
            docList = HCMWebCustomizeUtil.getFailSafeWritePermittedEEPDocumentList(request);
        } catch (Exception e) {
            docList = new ArrayList<String>();
            logger.error("Error while fetching document permission.", e);
        }
        // Write access means the exact profile name is in the permitted list; this flag controls
        // both saving and the apply-changes block.
        boolean isDocWritePermitted = docList.contains(selectedProfile);

        request.setAttribute("MESSAGE_LOC", HCMWebConstants.MessageLocationConstants.AdminCustomizeEEPSearch.toString());
        String cmd = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand.toString());
        // A save needs both the command and write access; any other request only rebuilds the
        // page.
        if ("savaChanges".equals(cmd) && isDocWritePermitted) {
            String targetTablesList =
                    request.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeEEPSelectedSearchableColumns.toString());
            String categoriesChanged =
                    request.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeEEPSearchableColumnsChangedFlag.toString());
            // Only the exact string "true" triggers the rewrite; any other value leaves the stored
            // rows as they are.
            if ("true".equals(categoriesChanged)) {
                String tableName = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeEEPTableName.toString());
                // For example "A,,B" splits into "A", "", "B"; empty entries are kept here and
                // skipped when saving.
                String[] targetListArray = targetTablesList.split(",");
                boolean keyAttributePresent = false;
                boolean linkAttributePresent = false;
                EmployeeProfile employeeProfile = AdminCustomizeBroker.getEmployeeProfile(selectedProfile);

                List<String> targetList = new ArrayList<String>();
                for (int i = 0; i < targetListArray.length; i++) {
                    targetList.add(targetListArray[i]);
                }
                // The key and link attributes are matched exactly against the split entries, so
                // both must be present for the save to go ahead.
                keyAttributePresent = targetList.contains(employeeProfile.getKeyAttr());
                linkAttributePresent = targetList.contains(employeeProfile.getLinkAttr());
                Messages messages = VisualsHelper.getMessages(request);
                if (keyAttributePresent && linkAttributePresent) {
                    Map<String, List<String>> styleAttributeMap = new HashMap<String, List<String>>();
                    // Existing rows are read before the delete below so that each attribute's two
                    // style values can be copied onto its new row.
                    List<ProfileSummaryAttr> profileSummaryList = AdminCustomizeBroker.getProfileSummaryList(selectedProfile);
                    for (ProfileSummaryAttr profileSummaryAttr : profileSummaryList) {
                        List<String> styleList = new ArrayList<String>();
                        styleList.add(profileSummaryAttr.getLStyle());
                        styleList.add(profileSummaryAttr.getDStyle());
                        // Maps attribute value to [lStyle, dStyle]; if the same attribute appears
                        // twice, the later row's styles win.
                        styleAttributeMap.put(profileSummaryAttr.getAttributeValue(), styleList);
                    }
                    // All summary rows for the profile are removed only after the styles are
                    // captured, then rebuilt in the posted order.
                    AdminCustomizeBroker.deleteAllEmployeeProfileSummary(selectedProfile);
                    // j is the 1-based position passed to each save and counts only non-empty
                    // entries, so "A,,B" stores A at 1 and B at 2.
                    int j = 1;
                    for (int i = 0; i < targetListArray.length; i++) {
                        if (!targetListArray[i].equals("")) {
                            String lStyle = "";
                            String dStyle = "";
                            // An attribute with no earlier row, or a map entry without exactly two
                            // styles, is saved with empty styles.
                            List<String> styleList = styleAttributeMap.get(targetListArray[i]);
                            if (styleList != null && styleList.size() == 2) {
                                lStyle = styleList.get(0);
                                dStyle = styleList.get(1);
                            }
                            AdminCustomizeBroker
                                    .saveEmployeeProfileSummary(selectedProfile, targetListArray[i], tableName, lStyle, dStyle, j++);
                        }
                    }
                    String msg = RB.getString("Admin.Customize.employeeprofile.list.save.message.txt",
                            HcmWebUtil.getHCMLocale(request));
                    messages.addInfo(msg);
                    logger.info("Summary Attributes for EEP " + selectedProfile + " modified successfully.");
                    // The update alert for the profile is sent only after the rows have been
                    // rewritten and the success message added.
                    HCMWebCustomizeUtil.sendUpdateEventAlertForProfile(selectedProfile, request);

                } else {
                    // When the key or link attribute is missing, nothing is deleted or saved and
                    // no alert is sent; only the error message is shown.
                    String msg =
                            RB.getString("Admin.Customize.employeeprofile.list.attribute.error.message.txt",
                                    HcmWebUtil.getHCMLocale(request));
                    messages.addError(msg);
                    logger.info("Cannot delete key attribute or link attribute for EEP " + selectedProfile);
                }
            }
        }
        // The page setup from here on runs for every request, after any save, so the selector
        // reflects the stored state.
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPSelectedProfileNode.toString(), selectedProfile);
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPActionName.toString(),
                "HcmAdminCustomizeEmployeeProfileList.do");
        // A missing data source table only adds an error message; the page is still built with
        // that table name.
        String dataSource = AdminCustomizeBroker.getDataSourceForEmployeeProfile(selectedProfile);
        if (!HCMWebCustomizeUtil.isTableExists(dataSource)) {
            Messages messages = VisualsHelper.getMessages(request);
            messages.addError(RB.formatString("Admin.Customize.actions.datasource.missing.error.txt",
                    HcmWebUtil.getHCMLocale(request), selectedProfile, dataSource));
        }
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPTableName.toString(), dataSource);
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPPageMessage.toString(), "Admin.Customize.employeeprofile.employeelist.label.txt");
        // The selector combines the profile's stored list target (read after any save) with the
        // data source and the user's locale.
        request.setAttribute(
                HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPDualListSelector.toString(),
                HCMWebCustomizeUtil.getCustomizeColumnDualListSelector(
                        HCMWebCustomizeUtil.getCustomizeProfileListTargetList(selectedProfile), dataSource,
                        HcmWebUtil.getHCMLocale(request)));
        // This content page is shared with the search action; the action name set above tells it
        // where to post back.
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeContent.toString(), "HcmAdminCustomizeSearch.jsp");
        // Read-only users get an empty apply-changes block and a message formatted with the
        // profile and their user name.
        if (!isDocWritePermitted) {
            request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminGeneralApplyChanges.toString(), "");
            VisualsHelper
                    .getMessages(request)
                    .addInfo(
                            RB.formatString("Admin.Customize.employeeprofiledetails.readonly.profile.message.txt", selectedProfile,
                                    securityDTO.getUserName(), HcmWebUtil.getHCMLocale(request)));
        } else {
            // getApplyChangesCode fills the {image}, {url} and {text} placeholders in this HTML
            // row, using the edit-list security key.
            String template =
                    "<tr><td><table><tr><td class=\"commonLabel\"><img src=\"{image}\" /></td><td class=\"commonLabel\"><a href=\"{url}\">{text}</a></td></tr></table></td></tr>";
            request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminGeneralApplyChanges.toString(), HCMWebDataUtil.getApplyChangesCode(HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_EEP_PROFILE_LIST.toString(), template,
                    request));
        }
        logger.debug("Listing of summary attributes for EEP " + selectedProfile);
        // The Customize tab under the admin primary menu is marked as selected on every request.
        HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(),
                HCMWebConstants.MenuConstants.CustomizeSecondaryMenu.toString(), request);
        HCMMenuHelper.setSelectedMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(),
                HCMWebConstants.MenuConstants.CustomizeTab.toString(), request);
        return StrutsHelper.forward(mapping, request);
    }

    /**
     * to provide custom action details to action tag.
     * @param mapping - Struts Action Mapping instance
     * @param form - Struts Action Form instance
     * @param request - Servlet request instance
     * @param response - Servlet Response object
     * @return List of actions
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
        // The admin link key is always included; the edit-list key is added only when the command
        // is "savaChanges", the same command that triggers a save above.
        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
        String command = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand.toString());
        if ("savaChanges".equals(command)) {
            actionList.add(HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_EEP_PROFILE_LIST.toString());
        }
        return (new RequestTypeDTO(actionList));
    }
}
