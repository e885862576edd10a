/*
 * Struts action that shows the ordered list of searchable attributes for one employee profile and,
 * on a save request, rewrites that list. executeSpecific takes the profile from the request
 * parameter or from the session, and stores it in the session for later requests. It saves only
 * when the command is "savaChanges", the user may write the profile and the changed flag is
 * "true". A save replaces every stored search row with the posted comma-separated list and keeps
 * each attribute's earlier styles, with no required attributes checked. Every request then fills
 * the request attributes for the shared customization page, and getAction lists the security keys
 * for the request.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileSearchAttr;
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
 * This class carries out customization for the searchable attributes of an EEP.
 * 
 */
public class HcmAdminCustomizeEmployeeProfileSearchAction extends HCMBaseAction {

    /**
     * To log the messages.
     */
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(HcmAdminCustomizeEmployeeProfileSearchAction.class.getName());

    /**
     * Saves the changed search attributes of the selected EEP and prepares the customization page.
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
        // A null or empty parameter falls back to the profile kept in the session; writing it back
        // just below keeps it for the next request.
        if (selectedProfile == null || selectedProfile.equals("")) {
            selectedProfile = (String) session.getAttribute(HCMWebConstants.SessionAttributeConstants.AdminCustomizeEEPSelectedProfileNode.toString());
        }
        session.setAttribute(HCMWebConstants.SessionAttributeConstants.AdminCustomizeEEPSelectedProfileNode.toString(), selectedProfile);
        // Used only in the read-only branch, to put the user name into the message.
        SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
        List<String> docList;
        try {
            // On any failure the permitted list is empty, so the profile is handled as read-only
            // and no save can happen.
            docList = HCMWebCustomizeUtil.getFailSafeWritePermittedEEPDocumentList(request);
        } catch (Exception e) {
            docList = new ArrayList<String>();
            logger.error("Error while fetching document permission.", e);
        }
        boolean isDocWritePermitted = docList.contains(selectedProfile);
        request.setAttribute("MESSAGE_LOC", HCMWebConstants.MessageLocationConstants.AdminCustomizeEEPSearch.toString());
        String cmd = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand.toString());
        // Both the command and write access are required before anything is written.
        if ("savaChanges".equals(cmd) && isDocWritePermitted) {
            String targetTablesList =
                    request.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeEEPSelectedSearchableColumns.toString());
            String categoriesChanged =
                    request.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeEEPSearchableColumnsChangedFlag.toString());
            // Only the exact string "true" causes a rewrite; otherwise the stored search rows stay
            // unchanged.
            if ("true".equals(categoriesChanged)) {
                // For example "X,,Y" gives "X", "", "Y"; empty entries are skipped in the loop
                // below.
                String[] targetListArray = targetTablesList.split(",");
                Map<String, List<String>> styleAttributeMap = new HashMap<String, List<String>>();
                // Current rows are read before deletion so that each attribute's two style values
                // carry over to its new row.
                List<ProfileSearchAttr> profileSearchList = AdminCustomizeBroker.getProfileSearchList(selectedProfile);
                for (ProfileSearchAttr profileSearchAttr : profileSearchList) {
                    List<String> styleList = new ArrayList<String>();
                    styleList.add(profileSearchAttr.getLStyle());
                    styleList.add(profileSearchAttr.getDStyle());
                    // Maps attribute value to [lStyle, dStyle]; a later row for the same attribute
                    // overwrites an earlier one.
                    styleAttributeMap.put(profileSearchAttr.getAttributeValue(), styleList);
                }
                // Every search row for the profile is removed, then rebuilt from the posted list
                // in order.
                AdminCustomizeBroker.deleteAllEmployeeProfileSearch(selectedProfile);
                // j is the 1-based position and advances only for non-empty entries, so "X,,Y"
                // stores X at 1 and Y at 2.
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
                        AdminCustomizeBroker.saveEmployeeProfileSearch(selectedProfile, targetListArray[i], lStyle, dStyle, j++);
                    }
                }
                Messages messages = VisualsHelper.getMessages(request);
                String msg = RB.getString("Admin.Customize.employeeprofile.search.save.message.txt",
                        HcmWebUtil.getHCMLocale(request));
                messages.addInfo(msg);
                logger.info("Search Attributes for EEP " + selectedProfile + " modified successfully.");
                // The update alert is sent only after a rewrite, never for a plain page view.
                HCMWebCustomizeUtil.sendUpdateEventAlertForProfile(selectedProfile, request);
            }
        }
        // The page setup from here on runs for every request, after any save.
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPSelectedProfileNode.toString(), selectedProfile);
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPActionName.toString(),
                "HcmAdminCustomizeEmployeeProfileSearch.do");
        // A missing data source table only adds an error message; the page is still rendered with
        // that name.
        String dataSource = AdminCustomizeBroker.getDataSourceForEmployeeProfile(selectedProfile);
        if (!HCMWebCustomizeUtil.isTableExists(dataSource)) {
            Messages messages = VisualsHelper.getMessages(request);
            messages.addError(RB.formatString("Admin.Customize.actions.datasource.missing.error.txt",
                    HcmWebUtil.getHCMLocale(request), selectedProfile, dataSource));
        }
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPTableName.toString(), dataSource);
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPPageMessage.toString(),
                "Admin.Customize.employeeprofile.searchablecolumns.label.txt");
        // The searchable-column selector uses the profile's stored search target list, read after
        // any save, together with the data source.
        request.setAttribute(
                HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPDualListSelector.toString(),
                HCMWebCustomizeUtil.getCustomizeSearchableColumnDualListSelector(
                        HCMWebCustomizeUtil.getCustomizeProfileSearchTargetList(selectedProfile), dataSource,
                        HcmWebUtil.getHCMLocale(request)));
        // This content page is shared with the list action; the action name set above makes it
        // post back here.
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeContent.toString(), "HcmAdminCustomizeSearch.jsp");
        // Read-only users get an empty apply-changes block and an info message with the profile
        // and their user name.
        if (!isDocWritePermitted) {
            request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminGeneralApplyChanges.toString(), "");
            VisualsHelper
                    .getMessages(request)
                    .addInfo(
                            RB.formatString("Admin.Customize.employeeprofiledetails.readonly.profile.message.txt", selectedProfile,
                                    securityDTO.getUserName(), HcmWebUtil.getHCMLocale(request)));
        } else {
            // getApplyChangesCode fills the {image}, {url} and {text} placeholders in this HTML
            // row, using the edit-search security key.
            String template =
                    "<tr><td><table><tr><td class=\"commonLabel\"><img src=\"{image}\" /></td><td class=\"commonLabel\"><a href=\"{url}\">{text}</a></td></tr></table></td></tr>";
            request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminGeneralApplyChanges.toString(), HCMWebDataUtil.getApplyChangesCode(HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_EEP_PROFILE_SEARCH.toString(), template,
                    request));
        }
        logger.debug("Listing of search attributes for EEP " + selectedProfile);
        HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(),
                HCMWebConstants.MenuConstants.CustomizeSecondaryMenu.toString(), request);
        // To set selected tab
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
    public RequestTypeDTO getAction(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request,
            final HttpServletResponse response) {
        // The admin link key is always included; the edit-search key is added only for the
        // "savaChanges" command, the same command that triggers a save above.
        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
        String command = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand.toString());
        if ("savaChanges".equals(command)) {
            actionList.add(HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_EEP_PROFILE_SEARCH.toString());
        }
        return (new RequestTypeDTO(actionList));
    }
}
