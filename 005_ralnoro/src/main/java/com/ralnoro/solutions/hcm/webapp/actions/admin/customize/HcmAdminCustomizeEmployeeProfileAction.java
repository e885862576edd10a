/*
 * Lists employee profiles for customization, and first saves the default profile and the profile
 * descriptions when the command parameter is "savaChanges". On save it also compares each profile
 * from AdminCustomizeBroker with the HCM documents of type "EmployeeProfile". It tries to create a
 * document for any profile whose id matches no document name, and adds a single error message if
 * any creation fails. Every request then fills request attributes with the selected profile, table
 * model, write-permitted document list, drop-down menu, content JSP and apply-changes markup, sets
 * the menus and forwards. getAction adds the edit-EEP key only for the same save command.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.EmployeeProfile;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HcmAdminCustomizeEmployeeProfileAction extends HCMBaseAction

{

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HcmAdminCustomizeEmployeeProfileAction.class.getName());

	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws HCMCoreException,
			RemoteException, com.ralnoro.services.ServiceException
	{
		// The security DTO must already be in the session under "HCMSecurityDTO"; its session
		// context is used only when a missing document is created.
		SecurityDTO securityDTO = (SecurityDTO) request.getSession().getAttribute("HCMSecurityDTO");
		SessionContextInterface sci = securityDTO.getSci();

		String command = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand.toString());

		request.setAttribute("MESSAGE_LOC", HCMWebConstants.MessageLocationConstants.AdminCustomizeEEP.toString());

		// The literal "savaChanges" must match the check in getAction; any other command, or none,
		// only lists the profiles.
		if ("savaChanges".equals(command))
		{
			String selectedEmployeeProfile = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeDefaultEEPRadio.toString());
			// size gives the count of description fields, numbered from 1; a missing or
			// non-numeric value makes parseInt throw NumberFormatException. Example: size "3"
			// reads profiledesc_1, profiledesc_2 and profiledesc_3 in that order, and a missing
			// field adds null.
			String size = request.getParameter("size");
			int count = Integer.parseInt(size);
			String profileDesc = "";
			List<String> profileDescriptionList = new ArrayList<String>();
			for (int i = 1; i <= count; i++)
			{
				profileDesc = request.getParameter("profiledesc_" + i);
				profileDescriptionList.add(profileDesc);
			}

			AdminCustomizeBroker.saveEmployeeProfile(selectedEmployeeProfile, profileDescriptionList);
			logger.info("Set " + selectedEmployeeProfile + " as default profile successfully");
			List<MetadataInterface> documentList = HcmCoreUtil.getHCMDocuments(securityDTO, "EmployeeProfile");
			// Only document names are kept, so the check below compares each profile id with a
			// document name.
			List<String> documentNameList = new ArrayList<String>();

			for (MetadataInterface document : documentList)
			{
				documentNameList.add(document.getName());
			}

			List<EmployeeProfile> employeeProfileList = AdminCustomizeBroker.getEmployeeProfiles();
			// isDocumentCreated is overwritten for each missing profile, while permissionError
			// stays true once any creation returns false, so several failures still add one error
			// message.
			boolean isDocumentCreated = true;
			boolean permissionError = false;
			for (EmployeeProfile employeeProfile : employeeProfileList)
			{
				if (!documentNameList.contains(employeeProfile.getProfileId()))
				{
					// The target location is read from configuration for each missing profile.
					String path = ConfigurationUtility.getPropertyValue("HCMDefaultEEPDocumentLocation");
					isDocumentCreated = HCMWebCustomizeUtil.saveEmployeeProfileDocument(employeeProfile.getProfileId(), employeeProfile.getDescription(), path, request,
							sci, securityDTO.getInfoService());
					// Logged after the attempt, whether or not creation succeeded.
					logger.info("Creating missing document : " + employeeProfile.getProfileId());
					if (!isDocumentCreated && !permissionError)
					{
						permissionError = true;
					}
				} // end if
			} // end for

			if (permissionError)
			{
				VisualsHelper.getMessages(request).addError(
						RB.getString("Admin.Customize.empprofileadd.error.profilegeneral.message.txt", HcmWebUtil.getHCMLocale(request)));
				logger.info("Auto creation of missing EEP document fails due to permission of other reason.");
			}

			// The save-success info is added even when the error above was added, so both messages
			// can appear together.
			Messages messages = VisualsHelper.getMessages(request);
			String msg = RB.getString("Admin.Customize.employeeprofile.save.message.txt", HcmWebUtil.getHCMLocale(request));
			messages.addInfo(msg);
		}

		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeSelectedEEP.toString(), HCMWebCustomizeUtil.getSelectedEmployeeProfile());
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.CustomizeEmployeeProfileTableModel.toString(),
				HCMWebCustomizeUtil.getHCMCustomizeEmployeeProfileTableModel(HcmWebUtil.getHCMLocale(request)));

		
		// If the permission lookup fails, the error is logged and an empty list is used, so the
		// page still renders with no document listed as writable.
		List<String> authorizedDocumentList;
		try
		{
			authorizedDocumentList = HCMWebCustomizeUtil.getFailSafeWritePermittedEEPDocumentList(request);
		}
		catch (Exception e)
		{
			authorizedDocumentList = new ArrayList<String>();
			logger.error("Error while fetching document permission.", e);
		}

		// The view reads the writable document names from this literal attribute name.
		request.setAttribute("authorizeddocumentlist", authorizedDocumentList);

		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPDropDownMenu.toString(), HCMWebCustomizeUtil.getEmployeeProfileDropDownMenu(request, response));
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeContent.toString(), "HcmAdminCustomizeEmployeeProfile.jsp");
		// Row markup with {image}, {url} and {text} placeholders, handed to getApplyChangesCode
		// together with the edit-EEP key.
		String template = "<tr><td><table><tr><td class=\"commonLabel\"><img src=\"{image}\" /></td><td class=\"commonLabel\"><a href=\"{url}\">{text}</a></td></tr></table></td></tr>";

		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminGeneralApplyChanges.toString(), HCMWebDataUtil.getApplyChangesCode(
				HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_EEP.toString(), template, request));
		
		logger.debug("Listing all the available EEPs.");

		// Menus are set on every path, after the save branch, so both viewing and saving render
		// the admin customize tab.
		HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.CustomizeSecondaryMenu.toString(), request);
		HCMMenuHelper.setSelectedMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.CustomizeTab.toString(), request);

		return StrutsHelper.forward(mapping, request);
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
	{
		List<String> actionList = new ArrayList<String>();

		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());

		String command = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand.toString());

		// Without the save command only the admin link key is listed, so viewing needs fewer keys
		// than saving.
		if ("savaChanges".equals(command))
		{
			actionList.add(HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_EEP.toString());
		}

		return new RequestTypeDTO(actionList);
	}
}
