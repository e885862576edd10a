/*
 * Handles a profile viewer header request by finding the session-scoped header model it concerns
 * and then forwarding to the "appcontent" target. The model's session key is the optional
 * HEADER_KEY request value followed by a fixed suffix, so headers with different prefixes can sit
 * in one session side by side. The prefix is also published to the view as MODEL_PREFIX. Requests
 * with and without a command end at the same forward, but only the command branch touches the
 * request attributes and the session. getAction returns a fixed two-entry action list wrapped in a
 * RequestTypeDTO.
 */
package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerHeaderModel;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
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

public class ProfileViewerHeaderAction extends HCMBaseAction {
    /**
     * Fully qualified name used only as the class label in TraceUtility entry and exit calls.
     */
    public static final String className = "com.ralnoro.solutions.hcm.webapp.actions.profile.ProfileViewerHeaderAction";

    @Override
    public ActionForward executeSpecific ( ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response )
    {
		TraceUtility.TRACE_IN (className, "execute",
                 "mapping, form, request, response");

		// Request parameters are read from this map rather than from the request directly.
		HashMap parms = RequestInfo.getRequestMap (request);
		HttpSession session = request.getSession();

		String cmd = (String) parms.get("command");
		// A missing or empty command skips all model handling and goes straight to the plain
		// forward in the else branch.
		if(cmd != null && cmd.length() > 0 ) {
			String modelPrefix = (String) parms.get("HEADER_KEY");
			if (modelPrefix == null) {
				modelPrefix = "";		 // default prefix for scripts that don't supply a model prefix
			}
			// For example, HEADER_KEY "emp1" gives the key "emp1HEADER_MODEL", and a missing
			// HEADER_KEY gives just "HEADER_MODEL".
			String headerModelName = modelPrefix + "HEADER_MODEL";
            
            // set attribute
            request.setAttribute("MODEL_PREFIX", modelPrefix);
            
			// The model is read and stored back under the same key without being changed. If no
			// model exists, null is stored, which the servlet API treats as removing the
			// attribute.
			ProfileViewerHeaderModel model= (ProfileViewerHeaderModel)session.getAttribute(headerModelName);
            session.setAttribute(headerModelName,model);
			// exec action
			ActionForward af=StrutsHelper.forward(mapping,"appcontent");
			TraceUtility.TRACE_OUT (className, "execute",
					  	"forward(mapping,request,\"appcontent\")", true );
			return af;
		} else {
			TraceUtility.TRACE_OUT (className, "execute",
	                "forward(mapping,request,\"appcontent\") -- no command", true );

			return StrutsHelper.forward(mapping,"appcontent");
		}
	    
	       
    }
    
    
    @Override
    public RequestTypeDTO getAction(
    		ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
    {
        	List<String> actionList = new ArrayList<String>();
      		// Same two entries as the other profile viewer actions: the home page link key and the
      		// view-details action name.
      		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
      		actionList.add("EEPViewEmployeeDetails");
      		RequestTypeDTO requestTypeDTO = new RequestTypeDTO(actionList);
      		return requestTypeDTO;
    }

}
