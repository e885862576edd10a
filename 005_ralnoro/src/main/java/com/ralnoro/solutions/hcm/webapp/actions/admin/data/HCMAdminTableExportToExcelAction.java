/*
 * Sends a stored data table to the client as an Excel file. executeSpecific reads the table id and
 * name from the request and collects column names from the broker's metadata for that id. It
 * builds a table model for the name from those names, the session's security data and the locale,
 * then hands the model and the response to the export helper. On an HCMCoreException it queues a
 * localized error and forwards to the admin success page; otherwise it returns null, because the
 * response carries the file. getAction supplies the security keys for this request.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.entities.AttributeSetException;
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
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.util.UncheckedException;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/*
 * purpose      :   This action class export data to excel file.
 */
public class HCMAdminTableExportToExcelAction extends HCMBaseAction {

    /**
     * Shared logger for export progress and failures.
     */
    private static final LoggerInterface logger =
        HcmCoreUtil.getLogger(HCMAdminTableExportToExcelAction.class
                .getName());

    /**
     * Exports the columns of the requested table to Excel through the response.
     *  
     */
    public ActionForward executeSpecific(ActionMapping mapping,
            ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws HCMCoreException,
            AttributeSetException, HCMConfigurationException, HCMException {

        // The id selects the column metadata and the name selects the rows of the model; the two
        // are not checked against each other here.
        String tableId = request
                .getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableId
                        .toString());
        String tableName = request
                .getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableName
                        .toString());

        // Column names follow the broker's list order and are passed in that order to the model.
        List<String> columnNameList = new ArrayList<String>();
        List<HcmMetaColumn> hcmMetaColumnList = AdminDataBroker
                .getTableDetailsList(tableId);
        for (HcmMetaColumn hcmMetaColumn : hcmMetaColumnList) {
            columnNameList.add(hcmMetaColumn.getHcmColumnName());
        }

        // Read from the session under HCMSecurityDTO and passed unchanged to getGenericTableModel.
        SecurityDTO securityDTO = (SecurityDTO) request.getSession()
                .getAttribute("HCMSecurityDTO");

        // Written before the export runs, so this line also appears when the export then fails.
        logger.debug("Table Id " + tableId + " exported to excel successfully.");
        // Set before the export so the error forward below has a message location in the request.
        request
                .setAttribute("MESSAGE_LOC",
                  HCMWebConstants.MessageLocationConstants.AdminDataTables.toString());

        try {
            HCMWebDataUtil.exportTableToExcel(HCMWebDataUtil
                    .getGenericTableModel(tableName, columnNameList, securityDTO, HcmWebUtil.getHCMLocale(request)),
                    response);
        } catch (HCMCoreException e) {            
            logger.error("HCMCoreException while exporting table.");                       
            VisualsHelper
                    .getMessages(request)
                    .addError(
                            RB
                                    .formatString(
                                            "Admin.Data.exporttable.error.message.txt",
                                            tableName, HcmWebUtil.getHCMLocale(request)));
            // After a failure the user is sent to a page that shows the queued message instead of
            // a file.
            return StrutsHelper
                    .forward(
                            mapping,
                            HCMWebConstants.StrutsForwardConstants.AdminGenericSuccessForward
                                    .toString());
        } catch (UncheckedException e) {
            // An UncheckedException is logged at info level without its details, and control falls
            // through to return null.
            logger.info("Intentionally Hiding exception. Please refer defect S0563544");
        }

        // Returning null tells Struts not to forward, as the response has already been written.
        return null;

    }

    /**
     * This method return RequestTypeDTO.
     */
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {
        // The returned DTO lists two keys, the admin home link key and the export-to-Excel key, in
        // that order.
        List<String> actionList = new ArrayList<String>();
        actionList
                .add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK
                        .toString());
        actionList
                .add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_EXPORT_TO_EXCEL
                        .toString());

        return new RequestTypeDTO(actionList);
    }

}
