/*
 * Drives the admin screen that picks the default Organization Analysis attribute, saving a new
 * choice and then redisplaying the page. A save request stores the posted radio-box value through
 * the broker and queues a localized info message. Every request, saved or not, then reads the
 * current default attribute and the radio-box model into request attributes, sets the content
 * page, the apply-changes markup and the menus, and forwards. The save runs before the default is
 * read, so a saving request renders with the value read after the write. getAction supplies the
 * permission keys checked for the request: viewing needs only the admin link key, while saving
 * also needs the organization edit key.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey.AdminCustomizeConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey.HomePageConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants.MenuConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants.RequestAttributeConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants.RequestParameterConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <pre>
 * Action class to modify Organization Analysis attribute
 * </pre>
 */
public class HcmAdminCustomizeOrganizationAnalysisAction extends HCMBaseAction {

    /**
     * One static logger is shared by all requests; saves are logged at info level and page
     * listings at debug level.
     */
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(HcmAdminCustomizeOrganizationAnalysisAction.class.getName());

    /**
     * A save request does not return early, so both the save and the plain view end by rendering
     * this same page.
     */
    @Override
    public ActionForward executeSpecific(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) throws HCMCoreException {

        // Get the command
        String command = request.getParameter(RequestParameterConstants.AdminGeneralCommand.toString());

        // Check for save button
        if ("savaChanges".equals(command)) {

            // Get the selected attribute
            String selectedAttribute = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeOrgAnalysisRadioBox.toString());

            // now save the changes
            AdminCustomizeBroker.saveOraganizationAnalysisAttribute(selectedAttribute);

            // Set the message loc
            request.setAttribute("MESSAGE_LOC", HCMWebConstants.MessageLocationConstants.AdminCustomizeOrgAnalysis.toString());

            // Set the success message
            Messages msgs = VisualsHelper.getMessages(request);

            // The text comes from the resource bundle in the request's locale and goes to the
            // request's Messages as info.
            String msg = RB.getString("Admin.Customize.organizationAnalysis.save.message.txt", HcmWebUtil.getHCMLocale(request));
            msgs.addInfo(msg);
            // The logged value is the raw request parameter that was passed to the broker.
            logger.info("Modified Organization Analysis attribute " + selectedAttribute + " as default attribute successfully.");
        }

        // Get the current default attribute
        request.setAttribute(RequestAttributeConstants.AdminCustomizeOrgAnalysisSelectedAttr.toString(),
                HCMWebCustomizeUtil.getOrganizationAnalysisDefaultAttribute().toUpperCase());

        // Set the model for radio box
        request.setAttribute(RequestAttributeConstants.AdminCustomizeOrgAnalysisRadioBoxModel.toString(),
                HCMWebCustomizeUtil.getOrganizationAnalysisRadioBoxModel(HcmWebUtil.getHCMLocale(request)));

        // Menu properties stuff
        request.setAttribute(RequestAttributeConstants.AdminCustomizeContent.toString(), "HcmAdminCustomizeOrganizationAnalysis.jsp");

        // One table-row HTML fragment with {image}, {url} and {text} placeholders, handed to
        // getApplyChangesCode below.
        String template = "<tr>" + "<td>"
                + "<table>"
                + "<tr>"
                + "<td class=\"commonLabel\"><img src=\"{image}\" /></td>"
                + "<td class=\"commonLabel\"><a href=\"{url}\">{text}</a></td>"
                + "</tr>"
                + "</table>"
                + "</td>"
                + "</tr>";

        // The markup is built against HCM_ADMIN_CUSTOMIZE_EDIT_ORG, the same key getAction demands
        // when saving.
        request.setAttribute(
                RequestAttributeConstants.AdminGeneralApplyChanges.toString(),
                HCMWebDataUtil.getApplyChangesCode(AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_ORG.toString(), template,
                        request));

        // Logged on every request, including those that just saved.
        logger.debug("Listing of available attributes for Organization Analysis");

        // Set the menus and select the tab
        HCMMenuHelper.setMenus(MenuConstants.AdminPrimaryMenu.toString(), MenuConstants.CustomizeSecondaryMenu.toString(), request);
        // setMenus registers the admin primary menu with the customize secondary menu, then this
        // call marks the Customize tab as selected within the admin menu.
        HCMMenuHelper.setSelectedMenus(MenuConstants.AdminPrimaryMenu.toString(), MenuConstants.CustomizeTab.toString(), request);

        // The target is resolved from the mapping and request, not from a named forward.
        return StrutsHelper.forward(actionMapping, request);
    }

    /**
     * Builds the permission keys for this request from its command parameter alone, the same test
     * executeSpecific uses to decide whether to save.
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) {

        // Add actions to check for in the security
        List<String> actionList = new ArrayList<String>();

        // Admin home page link check
        actionList.add(HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());

        // Supplemental actions
        String command = request.getParameter(RequestParameterConstants.AdminGeneralCommand.toString());

        // Check for save button
        if ("savaChanges".equals(command)) {

            // This is a change - check for the specific action
            actionList.add(AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_ORG.toString());
        }

        // A view yields one key (admin link), and a save yields two (admin link, then edit
        // organization).
        return new RequestTypeDTO(actionList);
    }
}
