/*
 * Drives the admin screen that chooses which columns of the default search data store are
 * searchable. The message location is set first, so both the success message and any missing-table
 * error are tied to it. A save whose changed flag is exactly "true" replaces the stored selection:
 * it deletes all selected columns, then saves each non-empty name from the comma-separated list
 * under the posted table name. Every request then reads the default data store table, adds an
 * error if that table is missing, and builds a dual-list selector from the currently selected
 * columns. It also sets the form target, the page label key, the apply-changes markup, the
 * search-page flag and the menus. getAction requires the search edit key only for saves.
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
 * Action class to handle customize of search
 * </pre>
 */
public class HcmAdminCustomizeSearchAction extends HCMBaseAction {

    /**
     * One static logger is shared by all requests; successful saves go to info and listings go to
     * debug.
     */
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(HcmAdminCustomizeSearchAction.class.getName());

    /**
     * Any command other than the save, or a save whose changed flag is not "true", skips straight
     * to rendering, so nothing is written and no success message is shown.
     */
    @Override
    public ActionForward executeSpecific(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) throws HCMCoreException {

        // Get the command
        String cmd = request.getParameter(RequestParameterConstants.AdminGeneralCommand.toString());

        // Set the message loc
        request.setAttribute("MESSAGE_LOC", HCMWebConstants.MessageLocationConstants.AdminCustomizeEEPSearch.toString());

        // Check for save button
        if ("savaChanges".equals(cmd)) {

            // Get the selected searchable columns list
            String targetTablesList = request
                    .getParameter(RequestParameterConstants.AdminCustomizeEEPSelectedSearchableColumns.toString());
            // Get the flag if the columns were actually changed
            String categoriesChanged = request
                    .getParameter(RequestParameterConstants.AdminCustomizeEEPSearchableColumnsChangedFlag.toString());

            // Check if the data actually changed
            if ("true".equals(categoriesChanged)) {
                // Get the table name for which the columns need to be stored.
                String tableName = request.getParameter(RequestParameterConstants.AdminCustomizeEEPTableName.toString());

                // Convert the string to array for processing
                String[] targetListArray = targetTablesList.split(",");

                // Delete all the selected search columns first
                AdminCustomizeBroker.deleteAllSelectedSearchColumns();

                // Add the targeted column chosen by the user
                for (int i = 0; i < targetListArray.length; ++i) {
                    // The split leaves empty entries that this check skips. For example,
                    // "NAME,,DEPT," splits to ["NAME","","DEPT"], since trailing empties are
                    // dropped, and saves NAME and DEPT. An empty list splits to [""] and saves
                    // nothing, so the earlier delete leaves no selected columns.
                    if (!targetListArray[i].equals("")) {
                        // Columns are saved under the table name posted with the form, not the
                        // default data store read later in this method.
                        AdminCustomizeBroker.saveSelectedSearchColumn(tableName, targetListArray[i]);
                    }
                }

                // Set the success message
                Messages msgs = VisualsHelper.getMessages(request);
                // The success message is added only when the changed flag held.
                String msg = RB.getString("Admin.Customize.search.save.message.txt", HcmWebUtil.getHCMLocale(request));
                msgs.addInfo(msg);
                logger.info("Search Columns for general search modified successfully.");
            }
        }

        // Names the action the shared customize form posts back to.
        request.setAttribute(RequestAttributeConstants.AdminCustomizeEEPActionName.toString(), "HcmAdminCustomizeSearch.do");

        // Get the table name for default data store
        String tableName = AdminCustomizeBroker.getDefaultSearchDataStore();

        // A missing table adds an error but does not stop the method; the page still renders using
        // that table name.
        if (!HCMWebCustomizeUtil.isTableExists(tableName)) {
            Messages msgs = VisualsHelper.getMessages(request);
            // formatString puts the missing table's name into the localized error text.
            String msg = RB.formatString("Admin.Customize.search.datasource.missing.error.txt",
                    HcmWebUtil.getHCMLocale(request),
                    tableName);
            msgs.addError(msg);
        }

        // The page is given the default data store's table name, whether or not that table exists.
        request.setAttribute(RequestAttributeConstants.AdminCustomizeEEPTableName.toString(), tableName);

        // A resource key, not translated text, is stored here.
        request.setAttribute(RequestAttributeConstants.AdminCustomizeEEPPageMessage.toString(),
                "Admin.Customize.search.searchablecolumns.label.txt");

        // Set the model
        request.setAttribute(
                RequestAttributeConstants.AdminCustomizeEEPDualListSelector.toString(),
                HCMWebCustomizeUtil.getCustomizeSearchableColumnDualListSelector(
                        HCMWebCustomizeUtil.getColumnNameList(AdminCustomizeBroker.getSelectedColumns()), tableName,
                        HcmWebUtil.getHCMLocale(request)));

        // Menu properties stuff
        request.setAttribute(RequestAttributeConstants.AdminCustomizeContent.toString(), "HcmAdminCustomizeSearch.jsp");

        // The same row fragment and placeholders as the other customize actions, here paired with
        // the search edit key.
        String template = "<tr>" + "<td>"
                + "<table>"
                + "<tr>"
                + "<td class=\"commonLabel\"><img src=\"{image}\" /></td>"
                + "<td class=\"commonLabel\"><a href=\"{url}\">{text}</a></td>"
                + "</tr>"
                + "</table>"
                + "</td>"
                + "</tr>";

        // The markup is built against HCM_ADMIN_CUSTOMIZE_EDIT_SEARCH, the key getAction demands
        // on save.
        request.setAttribute(
                RequestAttributeConstants.AdminGeneralApplyChanges.toString(),
                HCMWebDataUtil.getApplyChangesCode(AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_SEARCH.toString(),
                        template, request));

        // The flag is stored as the string "true", not a Boolean.
        request.setAttribute("searchpage", "true");

        // Logged on every request, after any save.
        logger.debug("Listing of search columns for general search");

        // Set the menu
        HCMMenuHelper.setMenus(MenuConstants.AdminPrimaryMenu.toString(), MenuConstants.CustomizeSecondaryMenu.toString(),
                request);

        // The Customize tab under the admin menu is marked as selected after the menus are
        // registered.
        HCMMenuHelper.setSelectedMenus(MenuConstants.AdminPrimaryMenu.toString(), MenuConstants.CustomizeTab.toString(), request);

        // The target is resolved from the mapping and request.
        return StrutsHelper.forward(actionMapping, request);
    }

    /**
     * The permission list depends only on the command parameter, matching the save test in
     * executeSpecific.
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
            actionList.add(AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_SEARCH.toString());
        }

        // A view yields [admin link] and a save yields [admin link, edit search].
        return new RequestTypeDTO(actionList);
    }
}
