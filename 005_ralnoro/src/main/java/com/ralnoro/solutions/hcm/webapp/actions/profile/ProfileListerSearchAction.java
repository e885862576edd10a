package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.solutions.hcm.core.profile.ProfileFinderSearchCommandProcessor;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileFinderSearchModel;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanCommandProcessorInterface;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.session.HCMSessionHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestInfo;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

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
 * Runs a profile search command against the search model kept in the
 * session and forwards to the lister setup page.
 */
public class ProfileListerSearchAction extends HCMBaseAction {
	public static final String className = "com.ralnoro.solutions.hcm.webapp.actions.profile.ProfileListerSearchAction"; //$NON-NLS-1$

	/**
	 * With a command, runs the search against the session model and stores it back; without one,
	 * it only forwards to the lister setup page.
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		TraceUtility.TRACE_IN(className, "execute", "mapping, form, request, response"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		HashMap parms = RequestInfo.getRequestMap(request); // get the request parameters
		HttpSession session = request.getSession();

		// if calling command is there
		String cmd = (String) parms.get("command"); //$NON-NLS-1$
		NavigationUtility.setBackLink(request, null, false);
		if (cmd != null && cmd.length() > 0) {
			//the prefix distinguishes the search models stored in the session
			String modelPrefix = (String) parms.get("SEARCH_KEY");
			if(modelPrefix == null) {
				modelPrefix = "";
			}
			//get the model from the session
			String searchModelName = modelPrefix + "SEARCH_MODEL";
			// Registered before the model is read so this session attribute is included when the
			// session cache is refreshed.
			HCMSessionHelper.subscribeSessionAttributeForRefreshCache(searchModelName, request);
			// The JSP needs the prefix to find the models stored under it; the export actions read
			// it back as MODEL_PREFIX.
			request.setAttribute("MODEL_PREFIX",modelPrefix);
			ProfileFinderSearchModel model = (ProfileFinderSearchModel) session.getAttribute(searchModelName);
			if (model == null) {
				// A model built from parameters is used for this search and then saved to the
				// session below.
				model = new ProfileFinderSearchModel(parms); // if not found a new model is built from the parameters
			}

			Object caseSensitivity = parms.get("CASE_SENSITIVE_INDICATOR"); //$NON-NLS-1$
			// Only the presence of the indicator counts; any value, even empty, turns
			// case-sensitive search on.
			if (caseSensitivity != null) {
				model.setCaseSensitive(true);
			} else {
				model.setCaseSensitive(false);
			}

			//search cmd and transform the bean
			TransformationBeanCommandProcessorInterface cmdProc = new ProfileFinderSearchCommandProcessor();
			// The processor updates the model in place, which is why the same object is saved
			// afterwards.
			cmdProc.execute(parms, model);

			// save the updated model in the session
			session.setAttribute(searchModelName, model);

			// inform jsp that the table presentation should be initialized with searching data
			request.setAttribute("INIT_TABLE", ""); //$NON-NLS-1$ //$NON-NLS-2$
			TraceUtility.TRACE_OUT(className, "execute", "forward(mapping,request,\"appcontent\")", true); //$NON-NLS-1$ //$NON-NLS-2$
			// The session records that the last search came from the profile lister.
			session.setAttribute("fromPage", "profilelister");
			ActionForward af = StrutsHelper.forward(mapping, "listersetup"); //$NON-NLS-1$
			
			return af;
		}
		// This prefix is computed but not used on the no-command path.
		String modelPrefix = (String) parms.get("SEARCH_KEY");
		if(modelPrefix == null) {
			modelPrefix = "";
		}		
		TraceUtility.TRACE_OUT(className, "execute", "forward(mapping,request,\"appcontent\") -- no command", true); //$NON-NLS-1$ //$NON-NLS-2$
		return StrutsHelper.forward(mapping, "listersetup");
	}
	
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
		return new RequestTypeDTO(actionList);
	}
}
