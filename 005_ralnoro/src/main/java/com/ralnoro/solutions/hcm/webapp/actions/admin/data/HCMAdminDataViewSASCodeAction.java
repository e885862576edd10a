/*
 * Builds SAS code for adding a table and shows it as text in a dialog. It reads the form's
 * checkbox and text parameters and starts the code with a library allocation line and the
 * submission credentials. It then appends code from HCMWebDataUtil for an "existing" or "external"
 * import, chosen by the radio parameter; any other value leaves only the header lines. getAction
 * requires the admin link and add-table permissions.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants.RequestAttributeConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants.RequestParameterConstants;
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

/**
 * This class controls the actions related to viewing sas code in admin data.
 * 
 */
public class HCMAdminDataViewSASCodeAction extends HCMBaseAction {

    private static final LoggerInterface logger = HcmCoreUtil
    .getLogger(HCMAdminDataViewSASCodeAction.class.getName());

    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) throws HCMCoreException {

        // Checkbox parameters are kept as raw strings and converted to int flags with
        // checkBoxValueExtractor at each call site.
        String registerTable = request
        .getParameter(RequestParameterConstants.AdminDataTableAddRegister.toString());
        String buildInfoMap = request
        .getParameter(RequestParameterConstants.AdminDataTableAddInfoMap.toString());
        String allowSecurity = request.getParameter("allowsecurity");
        
        String isMaster = request.getParameter("ismaster");
        String isHistory = request.getParameter("ishistory");
        String isMapTable = request.getParameter("ismaptable");
        String useFormat = request.getParameter("useformat");
        String isHidden = request.getParameter("ishidden");  
        
        String tableLabel = request.getParameter("description");
        String addTableType = request
        .getParameter(RequestParameterConstants.AdminDataTableAddTableRadio.toString());
        // The shared header has a SAS comment inside the string, followed by the submission
        // credentials, each ending with the platform line separator.
        StringBuilder sasCode = new StringBuilder("%hcmlib;  /* to allocate hcmdata library */");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append(HcmWebUtil.getSubmissionCredentials());
        sasCode.append(HcmCoreUtil.getLineSeparator());
        // Existing-table branch: the label falls back to the chosen table name when blank.
        if ("existing".equals(addTableType)) {
            String existingTableName = request
            .getParameter(RequestParameterConstants.AdminDataTableAddExistingTable
                    .toString());
            // The label is trimmed before the test, so a whitespace-only label such as "  " is
            // replaced by the existing table name; the replacement is not trimmed.
            if ("".equals(tableLabel.trim())) {
                tableLabel = existingTableName;
            }
            // The argument order (register, info map, security, master, history, map, format,
            // hidden) must match addExistingTableSASCode.
            sasCode.append(HCMWebDataUtil.addExistingTableSASCode(existingTableName,
                    tableLabel, HCMWebDataUtil.checkBoxValueExtractor(registerTable),
                    HCMWebDataUtil.checkBoxValueExtractor(buildInfoMap),HCMWebDataUtil.checkBoxValueExtractor(allowSecurity),
                    HCMWebDataUtil.checkBoxValueExtractor(isMaster), HCMWebDataUtil.checkBoxValueExtractor(isHistory), 
                    HCMWebDataUtil.checkBoxValueExtractor(isMapTable), HCMWebDataUtil.checkBoxValueExtractor(useFormat), 
                    HCMWebDataUtil.checkBoxValueExtractor(isHidden)));
            logger.debug("Viewing SAS code for Existing Table Import.");
        } else if ("external".equals(addTableType)) {
            String fileType = request
            .getParameter(RequestParameterConstants.AdminDataTableAddFileType
                    .toString());
            String source = request
            .getParameter(RequestParameterConstants.AdminDataTableAddSourceText
                    .toString());
            String tableName = request
            .getParameter(RequestParameterConstants.AdminDataTableAddTableNameText
                    .toString());
            String replaceTable = request
            .getParameter(RequestParameterConstants.AdminDataTableAddReplaceTable
                    .toString());
            String createETLJob = request
            .getParameter("createetljob");
            // The ETL job flag is not passed to the code builder; it is returned to the page as a
            // string attribute.
            int etlJobOptionPresent = HCMWebDataUtil.checkBoxValueExtractor(createETLJob);
            request.setAttribute("etlJobOptionPresent", etlJobOptionPresent + "");
            // As in the existing branch, a blank label falls back to the new table name.
            if ("".equals(tableLabel.trim())) {
                tableLabel = tableName;
            }
            // The replace flag comes before the register flag here; the order must match
            // addExternalTableSASCode.
            sasCode.append(HCMWebDataUtil.addExternalTableSASCode(fileType, source, tableName,
                    tableLabel, HCMWebDataUtil.checkBoxValueExtractor(replaceTable), HCMWebDataUtil
                    .checkBoxValueExtractor(registerTable), HCMWebDataUtil
                    .checkBoxValueExtractor(buildInfoMap),HCMWebDataUtil.checkBoxValueExtractor(allowSecurity),
                    HCMWebDataUtil.checkBoxValueExtractor(isMaster), HCMWebDataUtil.checkBoxValueExtractor(isHistory), 
                    HCMWebDataUtil.checkBoxValueExtractor(isMapTable), HCMWebDataUtil.checkBoxValueExtractor(useFormat), 
                    HCMWebDataUtil.checkBoxValueExtractor(isHidden)));
            logger.debug("Viewing SAS code for External Table Import.");
        }

        // Only the text of the code is stored for display; this action does not submit it.
        request.setAttribute(RequestAttributeConstants.AdminDataTableSasCode.toString(), sasCode
                .toString());
        // The result opens as a dialog, so the back link is cleared and the logo home link
        // disabled before forwardDialog.
        NavigationUtility.clearBackToLink(request);
        NavigationUtility.disableSASLogoHomeLink(request);
        return StrutsHelper.forwardDialog(mapping, request);
    }

    /**
     * Both keys are always required, whatever import type was chosen.
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {
        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
        actionList
        .add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_ADD_TABLE.toString());

        return new RequestTypeDTO(actionList);
    }

}
