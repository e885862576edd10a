/*
 * Deletes a data table chosen on the admin Data tab and reports the outcome on the shared admin
 * success page. The table id and name come from request parameters, and the deletion runs through
 * HCMWebDataUtil.deleteTable with the sci value of the session's security DTO. Only a successful
 * deletion clears the cached tables model, the data tree and the security tree from the session. A
 * failed one leaves them in place and queues an error message instead. getAction lists the two
 * object security keys for this request, the admin home link and the delete table right.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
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
 * Class to delete a table from data tab
 * 
 */
public class HCMAdminDataTableDeleteAction extends HCMBaseAction {

    /**
     * Only the debug line after the result branch writes to this logger.
     */
    private static final LoggerInterface logger = HcmCoreUtil
            .getLogger(HCMAdminDataTableDeleteAction.class.getName());

    /**
     * Deletes the selected table.
     * 
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific(org.apache.struts.action.ActionMapping,
     *      org.apache.struts.action.ActionForm,
     *      javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws HCMCoreException {
        ActionForward forward = null;
        // The security DTO is read from the session under HCMSecurityDTO, and its getSci value is
        // what the deletion call below is given.
        SecurityDTO securityDTO = (SecurityDTO) request.getSession().getAttribute("HCMSecurityDTO");
        String tableId = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableId
                .toString());
        String tableName = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableName
                .toString());
        // Set before the deletion so the message location is in place whichever of the two
        // branches runs.
        request.setAttribute("MESSAGE_LOC",HCMWebConstants.MessageLocationConstants.AdminDataTables.toString());
        // A false result skips every session clean-up step and adds the error message instead of
        // the info message.
        boolean successfullyDeleted = HCMWebDataUtil.deleteTable(tableId, tableName, securityDTO.getSci());
        if (successfullyDeleted) {
            // Removing the session copy of the tables model means a later reader cannot reuse the
            // copy built while the deleted table still existed.
            request.getSession().removeAttribute(
                    HCMWebConstants.SessionAttributeConstants.AdminDataTableTableModel.toString());

            // remove trees from session
            request.getSession().removeAttribute("hcmDataTree");

            // clean up recently modified data/columns
            HCMWebSecurityUtil.cleanSecurityTree(request);

            // The raw tableName parameter fills the message, which is formatted for the locale
            // from HcmWebUtil.getHCMLocale.
            VisualsHelper.getMessages(request).addInfo(
                    RB.formatString("Admin.Data.deletetable.success.message.txt", tableName, HcmWebUtil
                            .getHCMLocale(request)));
        } else {
            VisualsHelper.getMessages(request).addError(
                    RB.formatString("Admin.Data.deletetable.error.message.txt", tableName, HcmWebUtil
                            .getHCMLocale(request)));
        }

        // Reached after either branch of the deletion result.
        logger.debug("Deleted table meta data information for table : " + tableName + " successfully.");
        // Setting Menu for the data tab
        HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(),
                HCMWebConstants.MenuConstants.DataSecondaryMenu.toString(), request);
        // setMenus fills in the admin primary and data secondary menus, and this call then marks
        // the Data tab as the selected one.
        HCMMenuHelper.setSelectedMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(),
                HCMWebConstants.MenuConstants.DataTab.toString(), request);
        // Both outcomes end on the same generic admin forward; only the queued message differs.
        forward = StrutsHelper.forward(mapping,
                HCMWebConstants.StrutsForwardConstants.AdminGenericSuccessForward.toString());

        return forward;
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
        // The list holds two keys in order: the admin home page link, then the delete table right.
        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
        actionList.add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_DELETE_TABLE.toString());
        return new RequestTypeDTO(actionList);
    }

}
