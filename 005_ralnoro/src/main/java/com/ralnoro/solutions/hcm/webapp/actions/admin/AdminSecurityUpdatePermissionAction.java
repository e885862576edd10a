/*
 * Applies checkbox changes for one action across the identities in the session's ActionList, each
 * of which carries its current ActionDTO. For each identity it compares the request parameter
 * named after the identity with the current grant. It calls modifyAuthorization only when they
 * differ, setting securityCd to 0 to revoke or 1 to grant. Authorized HCM roles are skipped, and a
 * single save message is added if any change was made.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminSecurityBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.authorization.model.ActionDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AdminSecurityUpdatePermissionAction extends HCMBaseAction {

	private static LoggerInterface logger = HcmCoreUtil
			.getLogger(AdminSecurityUpdatePermissionAction.class.getName());

	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException {
		Locale locale = HcmWebUtil.getHCMLocale(request);
		// The ActionList must already be in the session. Without it nothing is saved and the
		// request just forwards.
		List actionList = (List) request.getSession().getAttribute("ActionList");
		Map actionPermissionMap = null;
		Messages messages = VisualsHelper.getMessages(request);
		String msg = RB
				.getString("admin.security.action.save.message.txt", locale);

		if (actionList != null) {
			String permitCheck = "";
			String name = "";
			String permit = null;
			int securityCd = 0;
			int permission = 0;
			boolean updated = false;
			/*
			 * For each identity, grant or revoke the action permission when the
			 * submitted checkbox state differs from the current grant.
			 */

			for (int i = 0; i < actionList.size(); i++) {
				permission = 0;
				
				IdentityDTO idto = (IdentityDTO) actionList.get(i);
				name = idto.getName();
				String identityType = "";
				// Type letters are G for group, R for role and U for person. Later checks
				// overwrite earlier ones, so an identity flagged as several types takes the last
				// match.
				if (idto.isGroup()) identityType = "G";
				if (idto.isRole()) {
					if (HcmWebUtil.isRoleAuthorizedHCMRole(name)) continue;
					identityType = "R";
				}
				if (idto.isPerson()) identityType = "U";

				ActionDTO adto = idto.getActionDTO();
				securityCd = adto.getSecurityCd();
				// Check for checkbox on passed request
				permit = request.getParameter(name);

				// Example: granted and unchecked revokes with securityCd 0, and not granted and
				// checked grants with 1. An unchanged state sends nothing.
				if (permit == null && adto.isGranted()) {
					securityCd = 0;
					// The DTO held in the session is changed in place before it is passed to the
					// broker.
					adto.setSecurityCd(securityCd);
					logger.debug("Saving object permission : actionId = " + adto.getActionId() + ", SecurityCd = " + securityCd + ", User = " + name + ", UserType = " + identityType);
					AdminSecurityBroker.modifyAuthorization(identityType, name, adto);
					updated = true;
					
				}

				if (permit != null && !adto.isGranted()) {
					securityCd = 1;
					adto.setSecurityCd(securityCd);
					logger.debug("Saving object permission : actionId = " + adto.getActionId() + ", SecurityCd = " + securityCd + ", User = " + name + ", UserType = " + identityType);
					AdminSecurityBroker.modifyAuthorization(identityType, name, adto);
					updated = true;
				}
			} // end for
			
			if (updated) {
				request.setAttribute("MESSAGE_LOC","AdminSecurity");
				messages.addInfo(msg);					
			}

		}
		return (StrutsHelper.forward(mapping, "security"));
	}

	/**
	 * Identifies the request type to CHECK for AUTHORIZATION
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// Saving is guarded by the OLS save permissions key only.
		return new RequestTypeDTO(
				HCMObjectSecurityKey.AdminSecurityConstants.OLS_SAVE_PERMISSIONS
						.toString());

	}

}
