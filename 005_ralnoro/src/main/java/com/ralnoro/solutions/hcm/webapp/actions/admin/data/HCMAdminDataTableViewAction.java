/*
 * Shows the rows of one data table in a dialog on the admin Data tab. The column metadata for the
 * table id is filtered to the visible columns. Unless the request says ispopulated=yes, those
 * column names and labels and a generic table model are stored in the session;
 * HCMAdminDataTableViewCleanUpAction later removes them. The URL handed to the action provider and
 * the navigation support points back at this action with ispopulated=yes. A failure to build the
 * model is reported through the errorFree request attribute and an error message rather than by
 * throwing.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HCMAdminDataTableViewAction extends HCMBaseAction {

    private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminDataTableViewAction.class
            .getName());

    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws HCMCoreException, HCMConfigurationException, HCMException {
        ActionForward forward = null;
        String tableId = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableId
                .toString());
        String tableName = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableName
                .toString());

        // The id and name are copied unchanged into request attributes, and a parameter that is
        // absent is copied as null.
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataTableId.toString(), tableId);
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataTableName.toString(), tableName);

        // Getting Column list that is to be displayed in the view
        List<HcmMetaColumn> hcmMetaColumnList = AdminDataBroker.getTableDetailsList(tableId);
        int listSize = hcmMetaColumnList.size();
        List<String> columnNameList = new ArrayList<String>();
        List<String> columnLabelList = new ArrayList<String>();
        // Only columns whose getIsHidden equals 0 are kept, and names and labels are added
        // together so that index i in one list matches index i in the other. For example, columns
        // A (0), B (1) and C (0) give names [A, C] and labels [label of A, label of C].
        for (int i = 0; i < listSize; i++) {
            if (hcmMetaColumnList.get(i).getIsHidden() == 0) {
                columnNameList.add(hcmMetaColumnList.get(i).getHcmColumnName());
                columnLabelList.add(hcmMetaColumnList.get(i).getColumnLabel());
            }
        }

        /*
         * errorFree is a jsp variable to check whether or not there is error
         * while retrieving a table.
         */
        String errorFree = "true";
        String isPopulated = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataIsPopulated
                .toString());
        // "yes".equals also covers a missing parameter: null is not "yes", so the session data is
        // rebuilt.
        if (!"yes".equals(isPopulated)) {
            SecurityDTO securityDTO = (SecurityDTO) request.getSession().getAttribute("HCMSecurityDTO");
            // The lists are only stored here; on a populated request they are built above but
            // never stored.
            request.getSession().setAttribute(
                    HCMWebConstants.SessionAttributeConstants.AdminDataTableViewColumnNameList.toString(),
                    columnNameList);
            request.getSession().setAttribute(
                    HCMWebConstants.SessionAttributeConstants.AdminDataTableViewColumnLableList.toString(),
                    columnLabelList);
            try {
                // The model is built from the table name and the visible column names, using the
                // session security DTO and the request locale.
                request.getSession().setAttribute(
                        HCMWebConstants.SessionAttributeConstants.AdminDataViewTableTableModel.toString(),
                        HCMWebDataUtil.getGenericTableModel(tableName, columnNameList, securityDTO, HcmWebUtil
                                .getHCMLocale(request)));
            } catch (HCMCoreException e) {
                logger.error("HCMCoreException while viewing table.");
                // On failure the session holds the new column lists but no new model, and the page
                // learns of this through errorFree.
                errorFree = "false";
                VisualsHelper.getMessages(request).addError(
                        RB.formatString("Admin.Data.viewtable.error.message.txt", tableName, HcmWebUtil
                                .getHCMLocale(request)));
            }
            // For admin table view display column name instead of column
            // label
            request.getSession().setAttribute("headerDisplayType", "name");
        }
        // Always set, as "true" unless the model build above failed; a populated request always
        // gets "true".
        request.setAttribute("errorFree", errorFree);
        // Points back at this action with ispopulated=yes, so requests sent to this URL skip the
        // rebuild and reuse the session data.
        String url = "/HCMAdminDataViewTable.do?tableid=" + tableId + "&tablename=" + tableName
                + "&ispopulated=yes";
        // The action provider and the navigation support are both given the context path plus that
        // URL.
        HttpActionProvider sas_actionProvider = HCMWebDataUtil.getActionProviderSupport(request, request
                .getContextPath()
                + url);
        HCMWebDataUtil.getNavigationSupport(sas_actionProvider, request.getContextPath() + url);
        logger.debug("Viewing Table Data for Table : " + tableName);
        VisualsHelper.setPageTitle(tableName, request);
        // The back-to link is cleared and the logo home link disabled before the dialog forward.
        NavigationUtility.clearBackToLink(request);
        NavigationUtility.disableSASLogoHomeLink(request);
        forward = StrutsHelper.forwardDialog(mapping, request);
        return forward;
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
        // These are the same two keys the clean-up action returns: the admin home page link, then
        // the view table right.
        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
        actionList.add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_VIEW_TABLE.toString());

        return new RequestTypeDTO(actionList);
    }
}
