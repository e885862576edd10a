/*
 * Handles the admin add-table dialog, which either registers an existing table or loads an
 * external file as a new table. On an "OK" command it turns the form's checkbox booleans into int
 * flags. It also builds a code preamble that calls hcmlib and appends submission credentials, then
 * hands everything to HCMWebDataUtil. When the form is error-free after any command, it drops the
 * cached data and security trees, rebuilds the session cache DTO and forwards to the admin data
 * page. Otherwise it fills the dialog's lists and title and redisplays it.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.forms.HcmAdminDataAddTableForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebSecurityUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HCMAdminDataAddTableAction extends HCMBaseAction
{
	/**
	 * Initializing logger
	 */
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(HCMAdminDataAddTableAction.class.getName());

	/**
	 * This will create or add a table
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws HCMCoreException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException,
			FileNotFoundException, IOException
	{
		HcmAdminDataAddTableForm actionForm = (HcmAdminDataAddTableForm) form;

		HttpSession session = request.getSession();
		// Set before any branch so that messages from every path land in the add-table message
		// location.
		request.setAttribute("MESSAGE_LOC",
				HCMWebConstants.MessageLocationConstants.AdminDataTableAdd
						.toString());
		String cmd = actionForm.getCommand();

		// A null command means first display and goes straight to list population below.
		if (cmd != null)
		{
			if ("OK".equals(cmd))
			{

				String tableLabel = actionForm.getDescription();
				// Each flag goes through booleanToBitConverter because the HCMWebDataUtil add
				// methods take ints, not booleans.
				int isMaster = HcmWebUtil.booleanToBitConverter(actionForm.isIsMaster());
				int isHistory = HcmWebUtil.booleanToBitConverter(actionForm.isIsHistory());
				int isMap = HcmWebUtil.booleanToBitConverter(actionForm.isIsMapTable());
				// These three flags are taken from whether the parameter is present, not from the
				// bound form value. Browsers omit unchecked checkboxes, so any submitted value
				// means true.
				if (request.getParameter("useFormat") == null)
					actionForm.setUseFormat(false);
				else
					actionForm.setUseFormat(true);

				int useFormat = HcmWebUtil.booleanToBitConverter(actionForm.isUseFormat());
				int isHidden = HcmWebUtil.booleanToBitConverter(actionForm.isIsHidden());
				if (request.getParameter("allowSecurity") == null)
					actionForm.setAllowSecurity(false);
				else
					actionForm.setAllowSecurity(true);
				int allowSecurity = HcmWebUtil.booleanToBitConverter(actionForm.isAllowSecurity());
				if (request.getParameter("register") == null)
					actionForm.setRegister(false);
				else
					actionForm.setRegister(true);
				int registerTable = HcmWebUtil.booleanToBitConverter(actionForm.isRegister());
				int buildInfoMap = HcmWebUtil.booleanToBitConverter(actionForm.isInformationmap());

				// The radio value selects "existing" or "external". Any other value, including
				// null, adds nothing but still reaches the error-free check below.
				String addTableType = actionForm.getAddtableradio();

				// create hcmlib and get submission credentials
				StringBuilder sasCode = new StringBuilder(
						"%hcmlib;  /* to allocate hcmdata library */");
				sasCode.append(HcmCoreUtil.getLineSeparator());
				sasCode.append(HcmWebUtil.getSubmissionCredentials());
				String submissionCode = sasCode.append(
						HcmCoreUtil.getLineSeparator()).toString();

				if ("existing".equals(addTableType))
				{
					String existingTableName = actionForm.getExistingtable();
					// A blank label defaults to the upper-cased table name; for example,
					// "emp_hist" becomes "EMP_HIST".
					if (tableLabel.trim().equals(""))
						tableLabel = existingTableName.toUpperCase();

					// The add runs only when the form reports no errors; otherwise the dialog is
					// redisplayed below.
					if (actionForm.isErrorFree())
						HCMWebDataUtil.addExistingTable(existingTableName, tableLabel,
								isMaster, isHistory, isMap, useFormat, isHidden, allowSecurity,
								registerTable, buildInfoMap, request, submissionCode);

				} else if ("external".equals(addTableType))
				{
					// The source is read from the raw request parameter rather than from the form
					// bean.
					String source = request.getParameter("sourcetext");
					String fileType = actionForm.getFiletype();
					String tableName = actionForm.getTablenametext();
					int replaceTable = HcmWebUtil.booleanToBitConverter(actionForm.isReplaceTable());
					int createETLJob = HcmWebUtil.booleanToBitConverter(actionForm.isCreateETLJob());

					// The same defaulting applies as for existing tables, using the typed table
					// name.
					if (tableLabel.trim().equals(""))
						tableLabel = tableName.toUpperCase();

					if (actionForm.isErrorFree())
						HCMWebDataUtil.addExternalTable(fileType, source, tableName,
								replaceTable, tableLabel, isMaster, isHistory, isMap, useFormat,
								isHidden, allowSecurity, registerTable, buildInfoMap, createETLJob,
								request, submissionCode);

				} 

			}
			// This check runs for any non-null command, not just "OK". A different command on an
			// error-free form also takes the success path.
			if (actionForm.isErrorFree())
			{
				// removing the saved tree model from session
				session.removeAttribute("hcmDataTree");
				HCMWebSecurityUtil.cleanSecurityTree(request);
				logger.info("New table added successfully");
				String forward = HCMWebConstants.StrutsForwardConstants.AdminDataForward
						.toString();
				session.setAttribute(
						HCMWebConstants.SessionAttributeConstants.AdminDataDefaultSelectedNodeId
								.toString(), "table");

				// regenerate data tree cache
				session.removeAttribute("HCMSessionCacheDTO");
				// The cache DTO is rebuilt from the security DTO held in the session, so the data
				// tree cache reflects the added table.
				session.setAttribute("HCMSessionCacheDTO",
						HcmCoreUtil.populateHCMCacheDTO((SecurityDTO)
						session.getAttribute("HCMSecurityDTO")));

				return StrutsHelper.forward(mapping, forward);
			}
		}
		// errorFree is reset before redisplay, so the next submission does not inherit this
		// request's error state.
		actionForm.setErrorFree(true);
		// This "TableList" attribute contains table list for adding Table
		request.setAttribute(
				HCMWebConstants.RequestAttributeConstants.AdminDataTableAddTableList
						.toString(), AdminDataBroker.getTableListForAddTable());

		// This "FileTypeList" attribute contains the list of file types based
		// on the Operating system for external tables
		request.setAttribute(
				HCMWebConstants.RequestAttributeConstants.AdminDataTableAddFileTypeList
						.toString(), HCMWebDataUtil.getFileTypeListBasedOnOS(request));

		// The same localized title is used both as a request attribute and as the page title
		// below.
		request.setAttribute(
				HCMWebConstants.RequestAttributeConstants.AdminGeneralPageTitle.toString(),
				RB.getString("Admin.Data.visualhelper.tableadd.txt",
						HcmWebUtil.getHCMLocale(request)));
		logger.debug("Going to add new table.");

		// Both menu levels are passed as null for this dialog.
		MenuHelper.setMenus(null, null, request);
		VisualsHelper.setPageTitle(
				RB.getString("Admin.Data.visualhelper.tableadd.txt",
						HcmWebUtil.getHCMLocale(request)), request);
		NavigationUtility.clearBackToLink(request);
		// Redisplays the add-table dialog on first entry and after errors.
		return StrutsHelper.forwardDialog(mapping, request);
	}

	/**
	 * @return RequestType object
	 */
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
	{
		// Both the admin home-link key and the add-table key are listed for the base action.
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK
				.toString());
		actionList.add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_ADD_TABLE
				.toString());
		return new RequestTypeDTO(actionList);
	}

}
