/*
 * Removes one identity's permission for a module action, then returns the user to the security
 * page. Roles that pass the authorized HCM role check are refused with an info message. The
 * success message is added only when the broker reports deleted rows.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminSecurityBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This action removes a permission of an identity for a module action.
 * 
 */
public class AdminSecurityRemovePermissionAction extends HCMBaseAction {

	private static LoggerInterface logger = HcmCoreUtil
			.getLogger(AdminSecurityRemovePermissionAction.class.getName());

	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException {

		Messages messages = VisualsHelper.getMessages(request);
		String msg;

		// An identityType of "R" marks a role. Any other letter goes straight to the broker
		// without the role check.
		String identityName = request.getParameter("identityName");
		String identityType = request.getParameter("identityType");
		// permissions of authorized HCM roles cannot be edited
		if ("R".equalsIgnoreCase(identityType)
				&& HcmWebUtil.isRoleAuthorizedHCMRole(identityName)) {
			msg = RB.getString("Admin.Security.action.RolePermissionsUneditable.message.txt");
			// MESSAGE_LOC tells the security page where to show the message. Each branch sets it
			// together with its info message.
			request.setAttribute("MESSAGE_LOC", "AdminSecurity");
			messages.addInfo(msg);
		} else {
			msg = RB.getString("Admin.Security.action.PermissionsRemove.message.txt");
			String actionId = request.getParameter("actionId");
			// A missing or non-numeric moduleId makes Integer.parseInt throw NumberFormatException
			// before any removal is attempted.
			int moduleId = Integer.parseInt(request.getParameter("moduleId"));
			logger.debug("Remove Permission : actionId = " + actionId + ", moduleId = " + moduleId );
			
			// The returned count decides the feedback. When zero rows are deleted no message is
			// added, so removing the same permission again passes silently.
			int rowsDeleted = AdminSecurityBroker.removeAuthorization(identityName, identityType, moduleId, actionId);
			logger.debug("Number of rows deleted = " + rowsDeleted );
			if (rowsDeleted > 0) {
				request.setAttribute("MESSAGE_LOC", "AdminSecurity");
				messages.addInfo(msg);
			} 
		}		
		// Every branch, refused or not, forwards to the "security" mapping.
		return (StrutsHelper.forward(mapping, "security"));
	}

	/**
	 * Identifies the request type to CHECK for AUTHORIZATION
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// Removal is checked against one OLS key, whatever the identity type.
		return new RequestTypeDTO(
				HCMObjectSecurityKey.AdminSecurityConstants.OLS_REMOVE_PERMISSIONS
						.toString());
	}
}
