/*
 * Dispatches a profile viewer request to a named forward of its action mapping. The ACTION_KEY
 * request value names the forward, and "appcontent" is used when it is missing or empty.
 * previousAction is set in the request first, so every target receives it. getAction lists the
 * home-page EEP link key and the employee-details key.
 */
package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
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

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/** Class ProfileViewerAction.
 *
 * 
 */
public class ProfileViewerAction extends HCMBaseAction
{
    public static final String className = "com.ralnoro.solutions.hcm.webapp.actions.profile.ProfileViewerAction";
    
    
    /*
     * Forwards to the requested action key, or to app content by default
     */
    
    @SuppressWarnings("unchecked")
    @Override
    public ActionForward executeSpecific(ActionMapping mapping,
    ActionForm form,
            HttpServletRequest request,
    HttpServletResponse response)
    {
        TraceUtility.TRACE_IN(className,"execute","mapping, form, request, response");

        
        HashMap parms = RequestInfo.getRequestMap(request);
        
        
        // Set before the forward name is chosen, so the default target gets it too.
        request.setAttribute("previousAction", "profileViewerAction");

        ActionForward af = null;

        // Example: ACTION_KEY "detail" forwards to the mapping's "detail" entry, while an empty or
        // absent value forwards to "appcontent".
        String actionKey=(String)parms.get( "ACTION_KEY" ) ;
        //if no action preference given, default to app content
        if(actionKey == null || actionKey.length() <=0)
            actionKey =  "appcontent" ;

        // The trace exit is logged before the forward lookup.
        TraceUtility.TRACE_OUT(className,"execute","forward(mapping,request)",true);

        af = StrutsHelper.forward(mapping, actionKey );

        return af ;
    }


    /* (non-Javadoc)
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#getAction(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    {
        // Same two keys as ProfileViewerContentAction.
        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
        actionList.add("EEPViewEmployeeDetails".toString());
        return new RequestTypeDTO(actionList);        
    }//end getAction()

}//end class ProfileViewerAction
