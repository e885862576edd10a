/*
 * Handles the admin data tables page. On the "savaChanges" command it copies each row's submitted
 * label and five checkbox values into the table model held in the session and checks the labels.
 * When every label passes, it saves the rows that changed through AdminDataBroker and rebuilds the
 * data tree. Any other command reloads a fresh table model into the session. In both cases the
 * request then gets the context menu, content page, authorized tables, apply-changes markup and
 * menu selection before forwarding. Form fields are numbered from 1 and map to model row i-1,
 * while getAction adds the edit-table permission only for a save.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants.MenuConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants.MessageLocationConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants.RequestParameterConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants.SessionAttributeConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebSecurityUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebValidationUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class controls the actions related to tables page of admin data.
 * 
 */
public class HCMAdminDataTablesAction extends HCMBaseAction {

    private static final LoggerInterface logger = HcmCoreUtil
            .getLogger(HCMAdminDataTablesAction.class.getName());

    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) throws HCMCoreException {

        // The session carries the table model from the listing request to the save request, so the
        // save path relies on an earlier listing having stored it under AdminDataTableTableModel.
        HttpSession session = request.getSession();

        String cmd = request
                .getParameter(RequestParameterConstants.AdminGeneralCommand.toString());

        // "savaChanges" is the exact command value the page sends; getAction tests the same
        // literal, so the two must stay in step.
        if ("savaChanges".equals(cmd)) {

            DefaultTableModel tableModel = (DefaultTableModel) session
                    .getAttribute(SessionAttributeConstants.AdminDataTableTableModel
                            .toString());
            // The stored model's row count decides how many numbered field groups are read; a
            // model with 3 rows reads suffixes 1, 2 and 3 only.
            int rowCount = tableModel.getRowCount();

            // Names the page location where the error or info messages added below are rendered.
            request.setAttribute("MESSAGE_LOC",
                            MessageLocationConstants.AdminDataTables.toString());

            // errorFree gates both the persistence loop and the tree refresh, while the two
            // narrower flags decide which error headings are shown.
            boolean errorFree = true;

            boolean blankErrorFree = true;           

            boolean invalidCharErrorFree = true;

            // Table names collected here are listed one per message under the matching heading.
            List<String> invalidCharacterTableList = new ArrayList<String>();

            List<String> blankTableList = new ArrayList<String>();

            // First pass: validate every row and copy its submitted values into the session model,
            // including rows that fail, so the redisplayed page keeps what the user typed.
            for (int i = 1; i <= rowCount; i++) {
                // The blank check runs first and the invalid-character check sits in an else-if,
                // so a row is reported under at most one heading.
                if (HCMWebValidationUtil.isBlank(request.getParameter(RequestParameterConstants.AdminDataTableLabelPrefix.toString()
                        .trim()
                        + i))){
                    errorFree = false;
                    blankErrorFree = false;
                    // Column 2 of model row i-1 supplies the table name shown in the error, e.g.
                    // field suffix 3 reads row 2.
                    blankTableList.add((String) tableModel.getValueAt(i -1, 2));
                }
                else if (HCMWebValidationUtil.isContainsInvalidCharacterWithooutDotHyphen(request
                        .getParameter(RequestParameterConstants.AdminDataTableLabelPrefix
                                        .toString()
                                        + i))) {
                    errorFree = false;
                    invalidCharErrorFree = false;
                    // Same column-2 table name, but reported under the invalid-character heading
                    // instead.
                    invalidCharacterTableList.add((String) tableModel.getValueAt(i -1, 2));
                }

                String description = request
                        .getParameter(RequestParameterConstants.AdminDataTableLabelPrefix
                                .toString()
                                + i);
                String isMaster = request
                        .getParameter(RequestParameterConstants.AdminDataTableIsMasterTablePrefix
                                .toString()
                                + i);
                String isHistory = request
                        .getParameter(RequestParameterConstants.AdminDataTableIsHistoryTablePrefix
                                .toString()
                                + i);
                String isMap = request
                        .getParameter(RequestParameterConstants.AdminDataTableIsMapTablePrefix
                                .toString()
                                + i);
                String isFormat = request
                        .getParameter(RequestParameterConstants.AdminDataTableFormatPrefix
                                .toString()
                                + i);
                String isHidden = request
                        .getParameter(RequestParameterConstants.AdminDataTableIsHiddenPrefix
                                .toString()
                                + i);               

                // Columns 3 to 8 hold, in order, label, master, history, map, format and hidden;
                // checkedConverter turns each raw checkbox parameter into the form the model
                // stores.
                tableModel.setValueAt(description, i - 1, 3);
                tableModel.setValueAt(HcmWebUtil.checkedConverter(isMaster), i - 1, 4);
                tableModel.setValueAt(HcmWebUtil.checkedConverter(isHistory), i - 1, 5);
                tableModel.setValueAt(HcmWebUtil.checkedConverter(isMap), i - 1, 6);
                tableModel.setValueAt(HcmWebUtil.checkedConverter(isFormat), i - 1, 7);
                tableModel.setValueAt(HcmWebUtil.checkedConverter(isHidden), i - 1, 8);

                // Stores the updated model back under the same session key the first line of this
                // branch read from.
                session.setAttribute(SessionAttributeConstants.AdminDataTableTableModel
                                .toString(), tableModel);
            }
            // A localized heading comes first, then one error line per table with a blank label.
            if (!blankErrorFree) {
                VisualsHelper
                .getMessages(request)
                .addError(
                        RB
                        .getString(
                                "Admin.Data.tables.error.blanktablelabel.message.txt",
                                HcmWebUtil.getHCMLocale(request)));
                for(String tableName : blankTableList){
                    VisualsHelper.getMessages(request).addError(tableName);
                }

                logger
                .info("One of the Table Label contains invalid characters.");
            }

            // Same pattern for labels with invalid characters; both headings can appear in one
            // response when different rows fail in different ways.
            if (!invalidCharErrorFree) {
                VisualsHelper
                        .getMessages(request)
                        .addError(
                                RB
                                        .getString(
                                        		"Admin.Data.tables.error.invalidcharactertablelabel.message.txt",
                                                HcmWebUtil.getHCMLocale(request)));
                for(String tableName : invalidCharacterTableList){
                    VisualsHelper.getMessages(request).addError(tableName);
                }
                logger
                .info("One of the Table Label contains invalid characters.");
            }

            // Second pass, reached with errorFree still true only when every label passed; nothing
            // in this loop changes the flag, so either all rows are examined or none are.
            for (int i = 1; i <= rowCount && errorFree; i++) {
                // The hidden table id is the key into the map built from the stored metadata, not
                // the row position.
                String tableId = request
                        .getParameter(RequestParameterConstants.AdminDataTableHiddenTableIdPrefix
                                .toString()
                                + i);
                String description = request
                        .getParameter(RequestParameterConstants.AdminDataTableLabelPrefix
                                .toString()
                                + i);
                String isMaster = request
                        .getParameter(RequestParameterConstants.AdminDataTableIsMasterTablePrefix
                                .toString()
                                + i);
                String isHistory = request
                        .getParameter(RequestParameterConstants.AdminDataTableIsHistoryTablePrefix
                                .toString()
                                + i);
                String isMap = request
                        .getParameter(RequestParameterConstants.AdminDataTableIsMapTablePrefix
                                .toString()
                                + i);
                String isFormat = request
                        .getParameter(RequestParameterConstants.AdminDataTableFormatPrefix
                                .toString()
                                + i);
                String isHidden = request
                        .getParameter(RequestParameterConstants.AdminDataTableIsHiddenPrefix
                                .toString()
                                + i);

                // The original model is fetched and converted on each iteration and is the
                // baseline that isUpdatedRecord compares the submitted values against.
                DefaultTableModel originalTableModel = (DefaultTableModel) HCMWebDataUtil
                        .getTablesTableModel(HcmWebUtil.getHCMLocale(request));

                Map<String, HcmMetaTable> tableBeanHashMap = HCMWebDataUtil
                        .convertTableModelToHashMap(originalTableModel);

                // Only rows whose label or flags differ from the stored bean are written.
                // checkBoxValueExtractor turns each checkbox parameter into the int flag the bean
                // setters take.
                boolean updated = HCMWebDataUtil.isUpdatedRecord(tableBeanHashMap.get(tableId),
                        description, HCMWebDataUtil.checkBoxValueExtractor(isMaster),
                        HCMWebDataUtil.checkBoxValueExtractor(isHistory),HCMWebDataUtil.checkBoxValueExtractor(isMap),
                        HCMWebDataUtil.checkBoxValueExtractor(isFormat),HCMWebDataUtil.checkBoxValueExtractor(isHidden));

                if (updated) {
                    // The label is trimmed before saving, and setStoredInDb(true) is set on the
                    // bean before it goes to AdminDataBroker.saveTable.
                    tableBeanHashMap.get(tableId).setDescription(description.trim());
                    tableBeanHashMap.get(tableId).setIsMaster(
                            HCMWebDataUtil.checkBoxValueExtractor(isMaster));
                    tableBeanHashMap.get(tableId).setIsHistory(
                            HCMWebDataUtil.checkBoxValueExtractor(isHistory));
                    tableBeanHashMap.get(tableId).setIsGeoTable(
                            HCMWebDataUtil.checkBoxValueExtractor(isMap));
                    tableBeanHashMap.get(tableId).setUseFormat(
                            HCMWebDataUtil.checkBoxValueExtractor(isFormat));
                    tableBeanHashMap.get(tableId).setIsHidden(
                            HCMWebDataUtil.checkBoxValueExtractor(isHidden));
                    tableBeanHashMap.get(tableId).setStoredInDb(true);
                    AdminDataBroker.saveTable(tableBeanHashMap.get(tableId));
                }
            }
            // After a successful save the cached data tree and the security tree are cleared, and
            // a new tree model for the request locale goes into the session so later pages see the
            // new labels and flags.
            if (errorFree) {
                session.removeAttribute("hcmDataTree");
                HCMWebSecurityUtil.cleanSecurityTree(request);
                DefaultTreeModel dataTreeModel = HCMWebDataUtil.getHCMDataTreeModel(HcmWebUtil.getHCMLocale(request));
                session.setAttribute(SessionAttributeConstants.AdminDataTreeModel
                                .toString(), dataTreeModel);

                // The success message is added only when no label errors were reported, so info
                // and error messages never appear together from this branch.
                VisualsHelper
                        .getMessages(request)
                        .addInfo(
                                RB
                                        .getString(
                                                "Admin.Data.tables.save.message.txt",
                                                HcmWebUtil.getHCMLocale(request)));
                logger.info("Modified Table metadata successfully.");
            }
        }

        // Any request other than a save replaces the session model with a freshly loaded one,
        // dropping earlier edits; after a failed save the edited model is kept for redisplay.
        if (!"savaChanges".equals(cmd)) {
            session.setAttribute(SessionAttributeConstants.AdminDataTableTableModel
                            .toString(), HCMWebDataUtil.getTablesTableModel(HcmWebUtil.getHCMLocale(request)));
        }

        // These attributes are set for every command, so the page renders the same way after a
        // listing, a failed save or a successful save.
        request.setAttribute(
                HCMWebConstants.RequestAttributeConstants.AdminDataTableContextMenu.toString(),
                HCMWebDataUtil.getTablesDropDownMenu(request, response));
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataContent.toString(),
                "/HcmAdminDataTables.jsp");
        
        // Assumes HCMSessionCacheDTO is already in the session; its authorized-table list is
        // exposed to the page as "authorizedTable".
        HCMCacheDTO sessionCacheDTO = (HCMCacheDTO) session.getAttribute("HCMSessionCacheDTO");
        List<String> authorizedTableList = sessionCacheDTO.getAuthorizedTablesList();
		request.setAttribute("authorizedTable", authorizedTableList);
        
		// The row template, with its {image}, {url} and {text} placeholders, is passed to
		// getApplyChangesCode together with the edit-table security key, and the result becomes
		// the apply-changes attribute.
		String template = "<tr><td><table><tr><td class=\"commonLabel\">"
				+ "<img src=\"{image}\" /></td><td class=\"commonLabel\">"
				+ "<a href=\"{url}\">{text}</a></td></tr></table></td></tr>";
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminGeneralApplyChanges.toString(),
				HCMWebDataUtil.getApplyChangesCode
				(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_EDIT_TABLE.toString(), template, request));        
        
        logger.debug("Listing of meta data for all the metatables.");

        // Shows the admin primary menu with the data secondary menu and marks the data tab as
        // selected.
        HCMMenuHelper.setMenus(MenuConstants.AdminPrimaryMenu.toString(),
                MenuConstants.DataSecondaryMenu.toString(), request);
        HCMMenuHelper.setSelectedMenus(MenuConstants.AdminPrimaryMenu.toString(),
                MenuConstants.DataTab.toString(), request);
        
        return StrutsHelper.forward(mapping, request);

    }

    /**
     * Lists the security keys this request needs: the admin home link always, plus edit-table only
     * when the command is "savaChanges", matching the branch in executeSpecific.
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {

        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());

        String command = request
                .getParameter(RequestParameterConstants.AdminGeneralCommand.toString());

        if ("savaChanges".equals(command)) {
            actionList
                    .add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_EDIT_TABLE.toString());
        }

        return new RequestTypeDTO(actionList);
    }
}
