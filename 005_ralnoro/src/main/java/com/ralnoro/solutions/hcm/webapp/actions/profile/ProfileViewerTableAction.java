package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerTableModel;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestInfo;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.IOException;
import java.io.PrintWriter;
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
 * Struts action that passes a table paging or sorting request to the action provider of the
 * session table model and then forwards to "appcontent".
 */
public class ProfileViewerTableAction extends HCMBaseAction{
    public static final String className = "com.ralnoro.solutions.hcm.webapp.actions.profile.ProfileViewerTableAction";

    /**
     * Process the specified HTTP request and return an
     * <code>ActionForward</code> instance describing
     * where and how control should be forwarded.
     *
     * @param mapping The ActionMapping used to select this instance
     * @param form The ActionForm bean for this request (if any)
     * @param request The HTTP request we are processing
     * @param response The HTTP response we are creating
     *
     * @exception HCMCoreException if the response writer cannot be obtained
     */
    @Override
    public ActionForward executeSpecific (ActionMapping mapping,
								 			ActionForm form,
								 			HttpServletRequest request,
								 			HttpServletResponse response )
    throws HCMCoreException {
		HashMap parms = RequestInfo.getRequestMap (request);
		HttpSession session = request.getSession();

		// This action reads the prefix from the MODEL_PREFIX parameter, not HEADER_KEY or
		// MENU_KEY. The key becomes prefix plus "VIEWER_TABLE_MODEL", e.g.
		// "emp1VIEWER_TABLE_MODEL".
		String modelPrefix = (String) parms.get("MODEL_PREFIX");
		if (modelPrefix == null) {
			modelPrefix = "";		 // default prefix for scripts that don't supply a model prefix
		}
		String tableModelName = modelPrefix + "VIEWER_TABLE_MODEL";
        
		// set attribute
		request.setAttribute("MODEL_PREFIX", modelPrefix);
        
		// The table model must already be in the session under this key, or the provider lookup
		// below fails.
		ProfileViewerTableModel model= (ProfileViewerTableModel)session.getAttribute(tableModelName);
		try {
			PrintWriter out = response.getWriter();

			//Get the actionProvider from the table model

			HttpActionProvider actionProvider = model.getHttpActionProvider();
			// The "pagination" flag is set only when a provider exists and has run its command.
			if(actionProvider!=null){
				actionProvider.executeCommand(request, response, out);
				request.setAttribute("pagination", "true");
			}
		} catch (IOException e) {
			throw new HCMCoreException("IOException while getting actionProvider ", e);
			
		}
		// Puts the same model back under the same key after the provider has changed it.
		session.setAttribute(tableModelName,model);
			
		ActionForward af=StrutsHelper.forward(mapping,"appcontent");
		TraceUtility.TRACE_OUT (className, "execute",
				"return forward(mapping,request,\"appcontent\")", true);
		return af;
    }

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#getAction(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	{
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
		actionList.add("EEPViewEmployeeDetails");
		RequestTypeDTO requestTypeDTO = new RequestTypeDTO(actionList);
		return requestTypeDTO;
    }

}
