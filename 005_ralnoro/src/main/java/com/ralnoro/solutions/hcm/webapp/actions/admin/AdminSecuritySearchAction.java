/*
 * Runs the identity search behind a search box and keeps track of the identities picked from it.
 * getAction first picks the permission key that guards the request. It uses the requestpage
 * parameter (or the value executeSpecific saved in the session), the column permissions flag and
 * the session's SearchUserMenu. executeSpecific then does one of three things: replays the last
 * search kept in the session, merges picked identities into a session set and leaves the dialog,
 * or runs a new search through AdminSecurityBroker. A new search stores both its results and its
 * criteria in the session so that a later replay can find them.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminSecurityBroker;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/*
 * This action is used in a searchbox situation.  It executes a search
 * on the characters a user enters and puts the resulting identities on the request.
 */

public class AdminSecuritySearchAction extends HCMBaseAction {

	/**
	 * Set through setServicesDelegate. executeSpecific reads the session context from it first, so
	 * it must be injected before any request runs.
	 */
	private WebappServicesFacadeInterface ServicesDelegate;
	private static LoggerInterface logger = HcmCoreUtil
			.getLogger(AdminSecuritySearchAction.class.getName());

	/**
	 * Set the services delegate.
	 */
	public void setServicesDelegate(WebappServicesFacadeInterface s) {
		this.ServicesDelegate = s;
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		HCMObjectSecurityKey.AdminSecurityConstants requestType = HCMObjectSecurityKey.AdminSecurityConstants.OLS_SEARCH_USERS;

		// check for OLS/CLS
		boolean fromColumnPermissionsPage = Boolean.parseBoolean(request
				.getParameter("fromColumnPermissionsPage"));
		// check for OLS on unsecured object
		String requestpage = request.getParameter("requestpage");
		// Falls back to the value that executeSpecific stored in the session, so follow-up
		// requests without the parameter keep their origin page.
		if (requestpage == null)
			requestpage = (String) request.getSession().getAttribute(
					"requestpage");
		boolean fromWorkspaceProperitesPage = false;
		if (requestpage != null && requestpage.equals("workspaceproperties"))
			fromWorkspaceProperitesPage = true;
		logger.debug("Search from fromColumnPermissionsPage = "
				+ fromColumnPermissionsPage);
		logger.debug("Search from fromWorkspaceProperitesPage = "
				+ fromWorkspaceProperitesPage);
		// The workspace properties origin wins over the column permissions flag. With both set,
		// the request is let through unsecured rather than checked as CLS.
		if (fromColumnPermissionsPage && !fromWorkspaceProperitesPage) {
			requestType = HCMObjectSecurityKey.AdminSecurityConstants.CLS_SEARCH_USERS;
		} else if (fromWorkspaceProperitesPage) {
			// not related to Admin Security functionality
			// hence no need to check permissions here
			return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
		} else {
			// Check for RLS
			String searchUserMenu = (String) request.getSession().getAttribute(
					"SearchUserMenu");
			logger.debug("SearchUserMenu = " + searchUserMenu);
			// The comparison ignores case, so "addfilter" also selects the RLS key. Any other
			// value, or none, gives OLS.
			if ("AddFilter".equalsIgnoreCase(searchUserMenu)) {
				requestType = HCMObjectSecurityKey.AdminSecurityConstants.RLS_SEARCH_USERS;
			} else {
				requestType = HCMObjectSecurityKey.AdminSecurityConstants.OLS_SEARCH_USERS;
			}
		}
		return new RequestTypeDTO(requestType.toString());
	}

	/**
	 * Goes out and gets the list of users based on the entry.
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		SessionContextInterface sci = ServicesDelegate.getSessionContext(request);
		Locale locale = HcmWebUtil.getHCMLocale(request);
		request.setAttribute("PageTitle",
				"SAS Human Capital Management Administration");
		boolean userflg = false;
		boolean groupflg = false;
		boolean roleflg = false;
		String adduser = request.getParameter("AddFilterUser");
		String scpeStr = request.getParameter("Scope");

		String requestpage = request.getParameter("requestpage");
		// An empty requestpage leaves the earlier session value in place.
		if (requestpage != null && requestpage.length() > 0) {
			request.getSession().setAttribute("requestpage", requestpage);
			if (requestpage.equals("workspaceproperties")) {
				// The sbip parameter is kept only when the origin is the workspace properties
				// page.
				String sbipurl = request.getParameter("sbip");
				request.getSession().setAttribute("sbipurl", sbipurl);
			}
		}

		String addfiltscrn = request.getParameter("AddFilterScreen");

		// A non-empty AddFilterScreen re-shows the previous results by copying the list and
		// criteria from the session to the request. It does not search again and skips the command
		// handling below.
		if (addfiltscrn != null && !"".equals(addfiltscrn)) {
			request.setAttribute("UserList", request.getSession()
					.getAttribute("UserList"));
			request.setAttribute("user", request.getSession().getAttribute(
					"user"));
			request.setAttribute("group", request.getSession().getAttribute(
					"group"));
			request.setAttribute("role", request.getSession().getAttribute(
					"role"));
			request.setAttribute("search", request.getSession().getAttribute(
					"search"));
			return (StrutsHelper.forward(mapping, request));
		}

		boolean fromColumnPermissionsPage = Boolean.parseBoolean(request
				.getParameter("fromColumnPermissionsPage"));

		if (fromColumnPermissionsPage) {
			request.setAttribute("fromColumnPermissionsPage", request
					.getParameter("fromColumnPermissionsPage"));
		}

		String command = request.getParameter("command");

		if (command != null) {
			boolean isAddCommand = command.equalsIgnoreCase("ADD");
			boolean isAddAndCloseCommand = command.equalsIgnoreCase("ADDCLOSE");
			boolean isCloseCommand = command.equalsIgnoreCase("CLOSE");
			if (isAddCommand || isAddAndCloseCommand) {

				// merge the submitted identities with those added before
				String newIdentities[] = request
						.getParameterValues("ADMIN_SECURITY_IDENTITY");

				Set<String> newAddIdentities = null;
				if (newIdentities != null) {
					newAddIdentities = new HashSet<String>(Arrays
							.asList(newIdentities));
				}
				HttpSession session = request.getSession();

				Set<String> prevAddIdentities = (Set<String>) session
						.getAttribute("ADMIN_SECURITY_NEWLY_ADDED_IDENTITIES");
				// Merge example: previous {a, b} and submitted {b, c} give {a, b, c}. With nothing
				// submitted, the previous set is kept as is. With neither, null is stored, which
				// under the servlet API removes the attribute.
				if (newAddIdentities != null && prevAddIdentities != null)
					newAddIdentities.addAll(prevAddIdentities);
				else if (newAddIdentities == null && prevAddIdentities != null)
					newAddIdentities = prevAddIdentities;

				session.setAttribute("ADMIN_SECURITY_NEWLY_ADDED_IDENTITIES",
						newAddIdentities);
			}

			// ADDCLOSE merges and then leaves, CLOSE leaves without merging, and ADD falls through
			// to the search below.
			if (isAddAndCloseCommand || isCloseCommand) {
				String returnPage = (String) request.getSession()
						.getAttribute("requestpage");
				// Any origin other than workspace properties returns to the AdminSecurity forward.
				if (returnPage == null
						|| !returnPage.equals("workspaceproperties"))
					return mapping.findForward("AdminSecurity");
				else {
					response.sendRedirect("OpenWorkspaceProperties.do");
					// Returning null tells Struts the response is already complete after the
					// redirect.
					return null;
				}
			}
		}

		String user = request.getParameter("user");
		request.setAttribute("user", user);
		String ugroup = request.getParameter("group");
		request.setAttribute("group", ugroup);
		String urole = request.getParameter("role");
		request.setAttribute("role", urole);
		String search = request.getParameter("search");
		request.setAttribute("search", search);

		// Without a search parameter no search runs, and the session keeps the previous results
		// and criteria.
		if (search != null) {
			// A type is included whenever its parameter is present at all, even with an empty
			// value.
			if (user != null)
				userflg = true;
			if (ugroup != null)
				groupflg = true;
			if (urole != null)
				roleflg = true;
			if (fromColumnPermissionsPage) {
				// Searches from the column permissions page never return roles, even when the role
				// parameter is present.
				roleflg = false;
			}
			List list = null;
			try {
				// A failure is logged and not rethrown, so the list stays null and null is what
				// gets stored for the page.
				list = AdminSecurityBroker.getIdentities(sci,
						search, userflg, roleflg, groupflg);
				logger.debug("Number of identities returned = " + list.size());

			}
			catch (Exception ex) {
				logger.error("Exception in user search...", ex);
			}
			request.setAttribute("UserList", list);
			// Results and criteria also go to the session so that an AddFilterScreen request can
			// replay them.
			request.getSession().setAttribute("UserList", list);

			request.getSession().setAttribute("user", user);
			request.getSession().setAttribute("group", ugroup);
			request.getSession().setAttribute("role", urole);
			request.getSession().setAttribute("search", search);

		}
		request.getSession().setAttribute("FilterToScreen",
				"userSearchAction".toString());

		VisualsHelper.setPageTitle(
				RB.get("Admin.Security.Search.Title.txt", locale), request);

		// Renders as a dialog, unlike the AddFilterScreen path, which uses StrutsHelper.forward.
		return (StrutsHelper.forwardDialog(mapping, request));
	}
}
