/*
 * Drives the security hierarchies admin panel. A plain request fills request attributes with the
 * stored default template, power-user group and template table model. On the "savaChanges" command
 * it reads the indexed hierarchy-code and link-field parameters. It checks that every link field
 * is filled and that the power-user group matches an existing user group, ignoring case. It saves
 * only when both checks pass; otherwise the entered values go back into request attributes so the
 * page shows them. getAction always asks for the admin home-page right, and also for
 * EDIT_HIERARCHY when saving.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebSecurityUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebValidationUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.swing.table.TableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Control class for Hierarchies panel.
 */
public class AdminSecurityHierarchiesAction extends HCMBaseAction {

    private static final LoggerInterface logger = HcmCoreUtil.getLogger(AdminSecurityHierarchiesAction.class.getName());

    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
        HttpServletResponse response) throws HCMCoreException {
        // The command value is spelled "savaChanges". getAction compares against the same string,
        // so both must match what the form posts.
        String command = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand.toString());
        // errorFree starts true, so a plain display request skips validation and the block near
        // the end loads the stored settings.
        boolean errorFree = true;
        if ("savaChanges".equals(command)) {
            String selectedDefaultHierarchy =
                request.getParameter(HCMWebConstants.RequestParameterConstants.AdminSecurityTemplateComboBox.toString());
            String rowCount =
                request.getParameter(HCMWebConstants.RequestParameterConstants.AdminSecurityRowCount.toString());

            // A missing or non-numeric row count throws NumberFormatException, which is not caught
            // here.
            int count = Integer.parseInt(rowCount);
            // List of hierarchy codes and linkAttributes.
            List<String> hierarchyCodeList = new ArrayList<String>();
            List<String> linkAttributeList = new ArrayList<String>();
            request.setAttribute("MESSAGE_LOC",
                HCMWebConstants.MessageLocationConstants.AdminSecurityHierarchies.toString());
            // Parameter names are suffixed from 1. For example, count=3 reads the prefixes with
            // "1", "2" and "3".
            for (int i = 0; i < count; i++) {

                if (HCMWebValidationUtil.isBlank(request
                        .getParameter(HCMWebConstants.RequestParameterConstants.AdminSecurityHierarchyLinkFieldTextBoxPrefix
                                .toString()
                                + (i + 1)))) {
                    errorFree = false;
                    VisualsHelper.getMessages(request).addError(
                        RB.getString("Admin.Security.hierarchies.error.blanklinkfield.message.txt", HcmWebUtil
                                .getHCMLocale(request)));
                    // The loop stops at the first blank link field, so the lists hold only earlier
                    // rows. For example, a blank row 2 of 3 leaves one entry in each list.
                    break;
                }
                // Codes and link attributes are added in step, so index i in both lists describes
                // the same row.
                hierarchyCodeList.add(request
                        .getParameter(HCMWebConstants.RequestParameterConstants.AdminSecurityHierarchyCodePrefix
                                .toString()
                                + (i + 1)));
                linkAttributeList.add(request
                        .getParameter(HCMWebConstants.RequestParameterConstants.AdminSecurityHierarchyLinkFieldTextBoxPrefix
                                .toString()
                                + (i + 1)));
            }

            // Need to Validate if "power user group" exists in the current list of user groups
            SecurityDTO securityDTO =
                (SecurityDTO) request.getSession().getAttribute("HCMSecurityDTO");

            // Get the list of user groups.
            List<MetadataInterface> groupList = HcmCoreUtil.getHCMDocuments(securityDTO, "UserGroup");
            List<String> groupNameList = new ArrayList<String>();
            if (groupList != null) {
                for (MetadataInterface metadataInterface : groupList) {
                    // Names are upper-cased so the power-user check below ignores case. A name
                    // whose lookup throws is logged and left out, so it cannot match.
                    try {
                        groupNameList.add(metadataInterface.getName().toUpperCase());
                    } catch (RemoteException e) {
                        logger.error("Remote Exceptioin while gettring group names.");
                    } catch (com.ralnoro.services.ServiceException e) {
                        logger.error("Service Exception while getting group names.");
                    }
                }
            }

            String powerUserGroup =
                request
                        .getParameter(HCMWebConstants.RequestParameterConstants.AdminSecurityHierarchyPowerUserText
                                .toString());

            // This check runs even after a blank link field, so the page can show both errors at
            // once.
            if (HCMWebValidationUtil.isBlank(powerUserGroup)) {
                errorFree = false;
                VisualsHelper.getMessages(request).addError(
                    RB.getString("Admin.Security.hierarchies.error.blankpoweruser.message.txt", HcmWebUtil
                            .getHCMLocale(request)));
            } else if (!groupNameList.contains(powerUserGroup.trim().toUpperCase())) {
                // invalid power user group.
                errorFree = false;
                VisualsHelper.getMessages(request).addError(
                    RB.getString("Admin.Security.hierarchies.error.invalidpoweruser.message.txt", HcmWebUtil
                            .getHCMLocale(request)));

            }

            if (errorFree) {
                // Nothing is saved unless every link field is filled and the power-user group
                // exists.
                HCMWebSecurityUtil.saveSecurityHierarchies(selectedDefaultHierarchy, hierarchyCodeList,
                    linkAttributeList, powerUserGroup);
                VisualsHelper.getMessages(request).addInfo(
                    RB.getString("Admin.Security.hierarchies.save.message.txt", HcmWebUtil.getHCMLocale(request)));
            } else {
                // Errors found
                // so changed data is set to request.
                request
                        .setAttribute(
                            HCMWebConstants.RequestAttributeConstants.AdminSecurityHierarchySelectedSecuritySettings
                                    .toString(), selectedDefaultHierarchy);
                request.setAttribute(
                    HCMWebConstants.RequestAttributeConstants.AdminSecurityHierarchyPowerUserGroup.toString(),
                    powerUserGroup);
                // Create a new table model and
                // set the entered link fields.
                TableModel tableModel =
                    HCMWebSecurityUtil.getSecurityTemplateTableModel(HcmWebUtil.getHCMLocale(request));
                // Column 2 of a freshly built model is overwritten with the link values the user
                // entered, row by row. Rows after a blank field keep the model's own values.
                for (int i = 0; i < linkAttributeList.size(); i++) {
                    tableModel.setValueAt(linkAttributeList.get(i), i, 2);
                }
                request
                        .setAttribute(
                            HCMWebConstants.RequestAttributeConstants.AdminSecurityHierarchyTemplateTableModel
                                    .toString(), tableModel);
            }
        }

        // This block also runs after a successful save, refilling the attributes from
        // HCMWebSecurityUtil rather than from the posted values.
        if (errorFree) {
            // when no errors found
            // Set the default value.
            request
                    .setAttribute(
                        HCMWebConstants.RequestAttributeConstants.AdminSecurityHierarchySelectedSecuritySettings
                                .toString(), HCMWebSecurityUtil.getSelectedSecurityDefault());

            request.setAttribute(
                HCMWebConstants.RequestAttributeConstants.AdminSecurityHierarchyPowerUserGroup.toString(),
                HCMWebSecurityUtil.getPowerUserGroup());
            request.setAttribute(
                HCMWebConstants.RequestAttributeConstants.AdminSecurityHierarchyTemplateTableModel.toString(),
                HCMWebSecurityUtil.getSecurityTemplateTableModel(HcmWebUtil.getHCMLocale(request)));
        }
        // The combo model, node id, content page, apply-changes markup and menus are set on every
        // path, whether or not validation passed.
        request.setAttribute(
            HCMWebConstants.RequestAttributeConstants.AdminSecurityHierarchyTemplateComboModel.toString(),
            HCMWebSecurityUtil.getSecurityTemplateComboBoxModel());
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminSecuritySelectedNodeId.toString(),
            "Hierarchies");
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminSecurityRightContent.toString(),
            "HCMAdminSecurityHierarchies.jsp");
        // The HTML row template goes to getApplyChangesCode together with the EDIT_HIERARCHY key.
        // That call's result becomes the apply-changes attribute.
        String template =
            "<tr><td><table><tr><td class=\"commonLabel\"><img src=\"{image}\" /></td><td class=\"commonLabel\"><a href=\"{url}\">{text}</a></td></tr></table></td></tr>";
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminGeneralApplyChanges.toString(),
            HCMWebDataUtil.getApplyChangesCode(
                HCMObjectSecurityKey.AdminSecurityConstants.EDIT_HIERARCHY.toString(), template, request));
        HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(),
            HCMWebConstants.MenuConstants.SecuritySecondaryMenu.toString(), request);
        HCMMenuHelper.setSelectedMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(),
            HCMWebConstants.MenuConstants.SecurityTab.toString(), request);

        return StrutsHelper.forward(mapping, request);
    }

    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        // The admin home-page link right is always requested; editing adds EDIT_HIERARCHY.
        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
        String command = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand.toString());
        if ("savaChanges".equals(command)) {
            actionList.add(HCMObjectSecurityKey.AdminSecurityConstants.EDIT_HIERARCHY.toString());
        }
        return new RequestTypeDTO(actionList);
    }

}
