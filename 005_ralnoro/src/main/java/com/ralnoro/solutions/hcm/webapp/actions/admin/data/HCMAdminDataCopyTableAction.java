/*
 * Copies an existing table to a new name through the admin copy dialog. The source id and name
 * arrive as request parameters and are echoed back as attributes so that a redisplayed dialog
 * keeps them. On "OK" the trimmed new name goes through four checks in a fixed order, stopping at
 * the first failure with a localized error and a log line. Only a name that passes all four is
 * copied. A command that ends without errors forwards to the generic success page; otherwise the
 * dialog is rebuilt with the admin data menus.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebValidationUtil;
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

public class HCMAdminDataCopyTableAction extends HCMBaseAction
{
	/**
	 * Initializing for logging
	 */
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(HCMAdminDataCopyTableAction.class.getName());

	/**
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws HCMCoreException
	 */
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException
	{
		// The table id is only echoed back to the page; the copy itself uses the table name.
		String tableId = request
				.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableId
						.toString());

		String tableName = request
				.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableName
						.toString());
		request.setAttribute(
				HCMWebConstants.RequestAttributeConstants.AdminDataTableId
						.toString(), tableId);
		request.setAttribute(
				HCMWebConstants.RequestAttributeConstants.AdminDataTableName
						.toString(), tableName);
		request.setAttribute("MESSAGE_LOC",
				HCMWebConstants.MessageLocationConstants.AdminDataTableCopy
						.toString());
		String cmd = request
				.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand
						.toString());
		if (cmd != null)
		{
			// errorFree starts true, so a non-"OK" command skips validation and forwards straight
			// to success.
			boolean errorFree = true;
			if ("OK".equals(cmd))
			{
				String newTableName = request
						.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataNewTableName
								.toString());

				// The checks are chained with else-if, so only the first failing rule is reported.
				// For example, "   " trims to empty and gets only the blank-name error.
				if (HCMWebValidationUtil.isBlank(newTableName.trim()))
				{
					errorFree = false;
					VisualsHelper
							.getMessages(request)
							.addError(
									RB.getString(
											"Admin.Data.copytable.error.blanktablename.message.txt",
											HcmWebUtil.getHCMLocale(request)));
					logger.info("New Table name is blank.");
				} 
				else if (!HCMWebValidationUtil.isContainsCharacter(newTableName
								.trim()))
				{
					errorFree = false;
					VisualsHelper
							.getMessages(request)
							.addError(
									RB.getString(
											"Admin.Data.copytable.error.noncontainhcharacter.message.txt",
											HcmWebUtil.getHCMLocale(request)));
					logger.info(newTableName
							+ " should contain at least one character.");
				} 
				else if (!HCMWebValidationUtil
						.isAlphanumericWithUnderScore(newTableName.trim()))
				{
					errorFree = false;
					VisualsHelper
							.getMessages(request)
							.addError(
									RB.getString(
											"Admin.Data.copytable.error.nonalphanumerictablename.message.txt",
											HcmWebUtil.getHCMLocale(request)));
					logger.info(newTableName
							+ " contains non alphanumeric characters.");
				} 
				else if (HCMWebValidationUtil
						.isTableAlreadyExists(newTableName.trim()))
				{
					errorFree = false;
					VisualsHelper
							.getMessages(request)
							.addError(
									RB.getString(
											"Admin.Data.addtable.error.tablenamealreadyexists.message.txt",
											HcmWebUtil.getHCMLocale(request)));
					logger.info("Table with table name : " + newTableName
							+ " name exists already");
				} 
				else
				{
					// The source name is passed as received, while the new name is trimmed,
					// matching the value that passed validation.
					HCMWebDataUtil.copyTable(tableName, newTableName.trim());
					logger.info("Created copy of table : " + tableName
							+ " with new name : " + newTableName
							+ " successfully");
				}
				// The trimmed name is echoed back whether or not validation failed, so the
				// redisplayed dialog shows what was entered.
				request
						.setAttribute(
								HCMWebConstants.RequestAttributeConstants.AdminDataCopyTableName
										.toString(), newTableName.trim());
			}

			// The default selected node is set to "table" for any command, including one that
			// fails validation.
			request.getSession()
					.setAttribute(
							HCMWebConstants.SessionAttributeConstants.AdminDataDefaultSelectedNodeId
									.toString(), "table");
			if (errorFree)
				return StrutsHelper
						.forward(
								mapping,
								HCMWebConstants.StrutsForwardConstants.AdminGenericSuccessForward
										.toString());
		}
		// On first display the new-name field starts empty.
		if (cmd == null)
		{
			request
					.setAttribute(
							HCMWebConstants.RequestAttributeConstants.AdminDataCopyTableName
									.toString(), "");
		}
		// This is reached on first display and whenever validation failed.
		logger.debug("Going to create copy of table : " + tableName);
		VisualsHelper.setPageTitle(RB.getString(
				"Admin.Data.visualhelper.copytable.txt",
				HcmWebUtil.getHCMLocale(request)), request);

		// The admin primary and data secondary menus are set, and then the admin menu's data tab
		// is marked as selected.
		HCMMenuHelper
				.setMenus(
						HCMWebConstants.MenuConstants.AdminPrimaryMenu
								.toString(),
						HCMWebConstants.MenuConstants.DataSecondaryMenu
								.toString(), request);
		HCMMenuHelper
				.setSelectedMenus(
						HCMWebConstants.MenuConstants.AdminPrimaryMenu
								.toString(),
						HCMWebConstants.MenuConstants.DataTab.toString(),
						request);
		NavigationUtility.clearBackToLink(request);
		return StrutsHelper.forwardDialog(mapping, request);
	}

	/**
	 * @return RequestType object
	 */
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
	{
		// Both the admin home-link key and the copy-table key are listed for the base action.
		List<String> actionList = new ArrayList<String>();
		actionList
				.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK
						.toString());
		actionList
				.add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_COPY_TABLE
						.toString());
		return new RequestTypeDTO(actionList);
	}
}
