package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestInfo;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webapp.util.SessionHandler;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * directs the execution to view, print or search according to user request.
 */
public class ProfileListerAction extends HCMBaseAction {
	public static final String className = "com.ralnoro.solutions.hcm.webapp.actions.profile.ProfileListerAction"; //$NON-NLS-1$

	/**
	 * Injected by setter; must be set before executeSpecific runs, or that call throws a
	 * NullPointerException.
	 */
	private WebappServicesFacadeInterface ServicesDelegate;

	public void setServicesDelegate(WebappServicesFacadeInterface servicesDelegate) {
		ServicesDelegate = servicesDelegate;
	}

	/**
	 * Ensures a session handler exists and forwards the request to the
	 * action named by the ACTION_KEY parameter, or to the search page.
	 * 
	 * @param mapping -
	 *            struts defined parameter, struts mappings
	 * @param form -
	 *            struts defined parameter, corresponding form bean to use in this action
	 * @param request -
	 *            struts defined parameter, process request from browser
	 * @param response -
	 *            struts defined parameter, response data from core actions
	 * @return forward - forward the request based on action command
	 * @throws SASServicesException
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws SASServicesException, RemoteException {

		TraceUtility.TRACE_IN(className, "execute", "mapping, form, request, response"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		HttpSession session = request.getSession();
		String entityKey = ServicesDelegate.getSessionEntityKey(request);
		// The entity key from the services delegate is replaced by this one; the delegate call
		// still runs and needs the delegate set.
		entityKey = HcmWebUtil.getEntityKey(request);

		// if no session handler is stored yet, create one and put it into the http session
		if (session.getAttribute("SessionHandler") == null) { //$NON-NLS-1$
			SessionHandler profileSession = new SessionHandler(entityKey); // create the session handler

			session.setAttribute("SessionHandler", profileSession); //$NON-NLS-1$
		}

		// ACTION_KEY is read from the request map, not directly from the request parameters.
		HashMap parms = RequestInfo.getRequestMap(request);
		String actionKey = (String) parms.get("ACTION_KEY"); // the actionkey is passed in the parms Hashmap //$NON-NLS-1$
		ActionForward af = null;
		if (actionKey != null && actionKey.length() > 0) {
			String command = request.getParameter("command");
			// The CLR command drops the cached search table model so the forwarded action starts
			// with an empty table.
			if(command != null && command.equals("CLR")) {
				session.removeAttribute("profileSearchSummaryTableViewTableModel");
			}
			// ACTION_KEY must name a forward defined in the Struts mapping.
			af = StrutsHelper.forward(mapping, actionKey); // forward to the appropriate struts action
		} else {
			// With no ACTION_KEY the request goes to the search page.
			af = StrutsHelper.forward(mapping, "search"); //$NON-NLS-1$
		}

		TraceUtility.TRACE_OUT(className, "execute", "forward(mapping,request)", true); //$NON-NLS-1$ //$NON-NLS-2$

		return af;
	}
	
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
	{
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
		return new RequestTypeDTO(actionList);
	}
}
