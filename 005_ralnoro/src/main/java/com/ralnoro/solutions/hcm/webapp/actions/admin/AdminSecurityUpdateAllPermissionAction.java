/*
 * Saves the direct permissions submitted from a view permissions form for one identity, named by
 * actorNm and identityType. It acts only on the ADD command. It walks every module and action id
 * known to PermissionHelper and keeps those whose form identifier appears among the submitted
 * values. The collected ActionDTOs go to the broker in a single persistIdentityAuthorization call,
 * followed by one save message.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminSecurityBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.authorization.model.ActionDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.util.PermissionHelper;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMAdminSecurityWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AdminSecurityUpdateAllPermissionAction extends HCMBaseAction {

	private static LoggerInterface logger = HcmCoreUtil
			.getLogger(AdminSecurityUpdateAllPermissionAction.class.getName());

	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException {

		Locale locale = HcmWebUtil.getHCMLocale(request);
		String command = request.getParameter("command");
		Messages messages = VisualsHelper.getMessages(request);
		String msg = RB
				.getString("admin.security.action.save.message.txt",
						locale);

		// Any other command, or none, persists nothing and just forwards to the security page.
		if (command != null
				&& "ADD"
						.equals(command)) {
			String actorNm = request
					.getParameter("actorNm");
			String identityType = request.getParameter("identityType");

			logger.debug("Parameters : actorNm = " + actorNm
					+ ", identityType = " + identityType);

			List<ActionDTO> toBePersistedDTOList = new ArrayList<ActionDTO>();

			boolean update = false;

			Map<String, Boolean> submittedDirectPermissionMap = HCMAdminSecurityWebUtil
					.getSubmittedDirectPermissions(request);
			// An empty map skips the walk entirely and leaves the DTO list empty.
			if (submittedDirectPermissionMap.size() > 0) {
				// one or more permissions were set

				Map<Integer, Set<String>> allModuleActionsMap = PermissionHelper
						.getAllModuleActionIds(false);
				Set<Integer> allModules = allModuleActionsMap.keySet();

				// to get only direct privs - build the list
				for (Integer module : allModules) {
					Set<String> actions = allModuleActionsMap.get(module);
					for (String actionId : actions) {
						// Builds the same key the form used for this action's select element, from
						// the action id and the module number as a string, for example "3" for
						// module 3.
						String actionIdentifier = HCMAdminSecurityWebUtil
								.getActionIdentifierForViewPermissions(
										actionId, module.toString());
						Boolean submittedValue = submittedDirectPermissionMap
								.get(actionIdentifier);
						// Example: if module 3's action "view" has a submitted value of true, a
						// DTO with module 3, action "view" and granted true goes into the list.
						// Actions absent from the form are not sent.
						if (submittedValue != null) { // only if the select
														// element with this id
														// existed in the
														// submitted form
							ActionDTO actionDTO = new ActionDTO();
							actionDTO.setModule(module);
							actionDTO.setActionId(actionId);
							actionDTO.setGranted(submittedValue);
							actionDTO.setInherited(false); // will always be
															// false for direct
							toBePersistedDTOList.add(actionDTO);
							logger.debug("Adding action '" + actionId
									+ "' to the tobePersisted list");

							// in case this individual select element has no
							// actual change
							// and corresponds to some permission that is not
							// eligible to be displayed anyway
							// this entire update+flush will be a waste
							update = true;
						}

					}
				}

			}

			// When nothing was collected, a ONE_DIRECT_PERMISSION parameter of "true" still forces
			// a persist, which then sends an empty array for the identity.
			if (!update) {
				// no new updates....check if a delete needs to be fired
				String directPermissionExists = request
						.getParameter("ONE_DIRECT_PERMISSION");
				logger
						.debug("No new updates....checking if a delete needs to be fired : directPermissionExists = "
								+ directPermissionExists);
				if (directPermissionExists != null
						&& Boolean.parseBoolean(directPermissionExists)) {
					update = true;
				}
			}

			if (update) {
				// atleast one updated permission or one deleted permission
				ActionDTO[] dtosToPersist = new ActionDTO[toBePersistedDTOList
						.size()];
				// toArray fills the presized array, so its length equals the number of collected
				// DTOs.
				dtosToPersist = toBePersistedDTOList.toArray(dtosToPersist);

				AdminSecurityBroker.persistIdentityAuthorization(actorNm,
						identityType, dtosToPersist);

				request.setAttribute("MESSAGE_LOC", "AdminSecurity");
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
		// Both the save and the view permission keys are handed to the authorization check for
		// this action.
		List<String> securedActionIds = new ArrayList<String>();
		securedActionIds
				.add(HCMObjectSecurityKey.AdminSecurityConstants.OLS_SAVE_PERMISSIONS
						.toString());
		securedActionIds
				.add(HCMObjectSecurityKey.AdminSecurityConstants.OLS_VIEW_PERMISSIONS
						.toString());

		return new RequestTypeDTO(securedActionIds);
	}
}
