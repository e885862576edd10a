/*
 * Shows the employee information customize page and remembers the selected profile node across
 * requests. executeSpecific takes the node from the request parameter, or from the session when
 * the parameter is null or empty. It writes the result back to the session so that later requests
 * without the parameter keep it. It then sets the message location, the content JSP name and the
 * admin/customize menus before forwarding.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HcmAdminCustomizeEmployeeInformationAction extends HCMBaseAction
{
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		HttpSession session = request.getSession();
		String selectedProfile = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeEEPSelectedProfileNode.toString());

		// Example: a request without the parameter that follows one which sent "P1" reads "P1"
		// back from the session; if neither source has a value, the result stays null.
		if (selectedProfile == null || selectedProfile.equals(""))
		{
			selectedProfile = (String)session.getAttribute(HCMWebConstants.SessionAttributeConstants.AdminCustomizeEEPSelectedProfileNode.toString());
		}

		// Stored on every call, so a new non-empty parameter replaces the earlier selection.
		session.setAttribute(HCMWebConstants.SessionAttributeConstants.AdminCustomizeEEPSelectedProfileNode.toString(), selectedProfile);

		request.setAttribute("MESSAGE_LOC", HCMWebConstants.MessageLocationConstants.AdminCustomizeEmployeeInformation.toString());
		// The content JSP name is passed as a request attribute for the forwarded view.
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeContent.toString(), "HcmAdminCustomizeEmployeeInformation.jsp");
		HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.CustomizeSecondaryMenu.toString(), request);
		HCMMenuHelper.setSelectedMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.CustomizeTab.toString(), request);

		// The forward is chosen by StrutsHelper from the mapping and request, not by a named
		// forward.
		return StrutsHelper.forward(mapping, request);
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
	{
		// A single key, the admin home link, is required for this page.
		return new RequestTypeDTO(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
	}

}
