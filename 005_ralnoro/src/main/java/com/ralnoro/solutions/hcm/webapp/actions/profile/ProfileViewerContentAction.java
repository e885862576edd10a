/*
 * Forwards profile viewer content requests to the application content view, and when a command
 * parameter is present first prepares request state for the content model. The CONTENT_KEY value
 * is a prefix that selects which session entry holds the content model, so separate viewers can
 * keep separate models. With a command, the request gains MODEL_PREFIX and INIT_CONTENT before the
 * forward; without one, the forward happens with neither attribute set. getAction lists the
 * home-page EEP link key and the employee-details key.
 */
package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerContentModel;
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

/** Class ProfileViewerContentAction
 *
 * Routes control to the profile viewer content when invoked.
 *
 */
public class ProfileViewerContentAction extends HCMBaseAction
{
    public static final String className = "com.ralnoro.solutions.hcm.webapp.actions.profile.ProfileViewerContentAction";

    @SuppressWarnings("unchecked")
    @Override
    public ActionForward executeSpecific(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
    {
        TraceUtility.TRACE_IN(className,"execute","mapping, form, request, response");

        HashMap parms = RequestInfo.getRequestMap(request);

        String cmd;
        // getSession is called before the command check, so under the servlet API it runs, and may
        // create a session, even when no command is given.
        HttpSession session = request.getSession();

        // has a command been specified
        cmd = (String)parms.get("command");

        // Null and zero-length commands both take the plain forward below.
        if (cmd != null && cmd.length() >0)
        {

            // Get the hidden model prefix value
            String modelPrefix = null;

            modelPrefix = (String) parms.get("CONTENT_KEY" );

            // A missing CONTENT_KEY becomes an empty prefix, so MODEL_PREFIX is never null.
            // Example: "v2" gives session name "v2CONTENT_MODEL", and no key gives
            // "CONTENT_MODEL".
            if(modelPrefix == null)
                modelPrefix = "";

            // Get the model name
            String contentModelName = modelPrefix + "CONTENT_MODEL";

            // Put the model prefix into the request
            request.setAttribute("MODEL_PREFIX", modelPrefix );

            //Get the model
            ProfileViewerContentModel model = (ProfileViewerContentModel)
                    session.getAttribute(contentModelName );

            // Save the model
            session.setAttribute(contentModelName, model );

            // Set flag for content to create itself
            request.setAttribute("INIT_CONTENT", "" );

            // Before this forward the content model is read and put back unchanged under the same
            // session name; under the servlet API a null value there acts as a removal.
            ActionForward af = StrutsHelper.forward(mapping,"appcontent");
            TraceUtility.TRACE_OUT(className,"execute","forward(mapping,request,\"appcontent\")",true);
            
            return af;

        }
        else
        {
            TraceUtility.TRACE_OUT(className,"execute","forward(mapping,request,\"appcontent\") -- no command",true);
            // Same target as the command path, but the request carries no MODEL_PREFIX or
            // INIT_CONTENT.
            return StrutsHelper.forward(mapping,"appcontent");
        }
    }//end executeSpecific()


    /* (non-Javadoc)
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#getAction(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {
        // Same two keys as ProfileViewerAction.
        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
        actionList.add("EEPViewEmployeeDetails".toString());
        return new RequestTypeDTO(actionList);        
    }//end getAction()
    

}
