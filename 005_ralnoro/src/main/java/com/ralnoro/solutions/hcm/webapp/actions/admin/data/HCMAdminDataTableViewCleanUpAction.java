/*
 * Removes from the session the table model and the two column lists that
 * HCMAdminDataTableViewAction stores when it builds a table view. It writes no response and
 * returns a null forward. getAction reports the same two keys as the view action.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HCMAdminDataTableViewCleanUpAction extends HCMBaseAction {

    /**
     * Used only for the single debug line below.
     */
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminDataTableViewCleanUpAction.class
            .getName());

    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {

        // Only these three attributes are removed; headerDisplayType, which the view action also
        // sets, stays in the session.
        request.getSession().removeAttribute(
                HCMWebConstants.SessionAttributeConstants.AdminDataViewTableTableModel.toString());
        request.getSession().removeAttribute(
                HCMWebConstants.SessionAttributeConstants.AdminDataTableViewColumnNameList.toString());
        request.getSession().removeAttribute(
                HCMWebConstants.SessionAttributeConstants.AdminDataTableViewColumnLableList.toString());
        logger.debug("Cleaning up session of data tab.");

        // In Struts a null ActionForward means that no forward follows this action.
        return null;
    }

    /**
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#getAction(org.apache.struts.action.ActionMapping,
     *      org.apache.struts.action.ActionForm,
     *      javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
        // Lists the view table key, giving the same pair of keys as HCMAdminDataTableViewAction.
        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
        actionList.add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_VIEW_TABLE.toString());

        return new RequestTypeDTO(actionList);
    }
}
