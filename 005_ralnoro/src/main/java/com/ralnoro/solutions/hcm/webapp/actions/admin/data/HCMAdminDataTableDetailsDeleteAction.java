/*
 * Deletes one column from a data table on the admin Table Details page. The column id comes from a
 * request parameter, and its metadata is looked up first so that the column name survives the
 * deletion for the confirmation message. After HCMWebDataUtil.deleteColumn returns, the cached
 * table details model is dropped from the session and the security tree is cleaned. An info
 * message is then queued, the admin menus are set with the Data tab selected, and the request
 * forwards to the generic admin success page. getAction pairs the admin home link key with the
 * delete column key.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebSecurityUtil;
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
 * Class to delete a selectedColumn in Table Details page
 *
 */
public class HCMAdminDataTableDetailsDeleteAction extends HCMBaseAction {

    /**
     * Used once, for the debug line after the message is queued.
     */
    private static final LoggerInterface logger = HcmCoreUtil
            .getLogger(HCMAdminDataTableDetailsDeleteAction.class.getName());

    /**
     * Delete column from table
     * 
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific(org.apache.struts.action.ActionMapping,
     *      org.apache.struts.action.ActionForm,
     *      javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws HCMCoreException {
        // The selected column id arrives as the AdminDataSelectedColumn request parameter.
        String columnId = request
                .getParameter(HCMWebConstants.RequestParameterConstants.AdminDataSelectedColumn.toString());
        // Getting column name before deleting since the Bean will be removed
        // from
        // the table and cannot be queried later
        HcmMetaColumn hcmMetaColumn = AdminDataBroker.getMetaColumnFromColumnId(columnId);
        // Stays empty when no metadata is found for the id, so the success message then shows a
        // blank column name.
        String columnName = "";
        if (hcmMetaColumn != null) {
            columnName = hcmMetaColumn.getHcmColumnName();
        }
        // No result is checked here: once this call returns without throwing, the code goes on to
        // report success.
        HCMWebDataUtil.deleteColumn(columnId);
        // Dropping the session copy of the details model means a later reader cannot reuse one
        // that still lists the deleted column.
        request.getSession().removeAttribute(
                HCMWebConstants.SessionAttributeConstants.AdminDataTableDetailsTableModel.toString());
        // The message location points at the table details page rather than the tables list used
        // by table deletion.
        request.setAttribute("MESSAGE_LOC",HCMWebConstants.MessageLocationConstants.AdminDataTableDetails.toString());

        // clean up recently modified data/columns
        HCMWebSecurityUtil.cleanSecurityTree(request);

        // The name captured before the deletion fills the message, formatted for the request's
        // locale.
        VisualsHelper.getMessages(request).addInfo(
                RB.formatString("Admin.Data.deletecolumn.success.message.txt", columnName, HcmWebUtil
                        .getHCMLocale(request)));
        // Logs the column id, not the name, so the line has a value even when the lookup found
        // nothing.
        logger.debug("Deleted column metadata information for column : " + columnId + " successfully.");
        // Setting Menu for the data tab
        HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(),
                HCMWebConstants.MenuConstants.DataSecondaryMenu.toString(), request);
        // As in table deletion, the admin primary and data secondary menus are set and the Data
        // tab is selected.
        HCMMenuHelper.setSelectedMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(),
                HCMWebConstants.MenuConstants.DataTab.toString(), request);
        return StrutsHelper.forward(mapping,
                HCMWebConstants.StrutsForwardConstants.AdminGenericSuccessForward.toString());
    }

    /**
     *
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#getAction(org.apache.struts.action.ActionMapping,
     *      org.apache.struts.action.ActionForm,
     *      javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
        // Two keys in order: the admin home page link, then the delete column right.
        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
        actionList.add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_DELETE_COLUMN.toString());
        return new RequestTypeDTO(actionList);
    }

}
