/*
 * Runs a table command sent from the profile search summary page against a summary table model
 * kept in the session, then forwards back to the application content view. The request's
 * SUMMARY_TABLE_KEY value is a prefix that picks which session model is used, so several summary
 * tables can sit side by side in one session. The model's HTTP action provider does the work and
 * writes its output straight to the response writer. getAction reports a single security key for
 * this request.
 */
package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileSummaryTableModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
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

/** Class ProfileListerTableAction.
 *
 *  Runs table commands on the profile search summary table model.
 */
public class ProfileListerTableAction extends HCMBaseAction
{
    /**
     * Fully qualified class name, passed to the trace calls on entry and exit.
     */
    public static final String className = "com.ralnoro.solutions.hcm.webapp.actions.profile.ProfileListerTableAction";


    /** Logger instance */
    private final static LoggerInterface logger = HcmCoreUtil.getLogger(ProfileListerTableAction.class);



   /********************************************
    *  Member Variable(s)
    ********************************************/

    private String idPrefix = "";

   /*
    * class constructor
    */
    public ProfileListerTableAction() {
        super();
    }
    
    /*
     * Executes the table command on the summary table model
     */
    @Override
    public ActionForward executeSpecific(ActionMapping mapping,
    ActionForm form,
            HttpServletRequest request,
    HttpServletResponse response)
    throws HCMCoreException
    {
        TraceUtility.TRACE_IN(className,"execute","mapping, form, request, response");

        boolean debugOn = logger.isDebugEnabled();
        
        // Request parameters as a map; only SUMMARY_TABLE_KEY is read from it here.
        HashMap parms = RequestInfo.getRequestMap(request);

        HttpSession session = request.getSession();

        // Get the hidden value
        // If it exists, then we have to get the table model
        // using the object name
        String modelPrefix = null;

        modelPrefix = (String) parms.get("SUMMARY_TABLE_KEY" );
        // idPrefix keeps the raw key, so unlike modelPrefix it is null when the request sent no
        // SUMMARY_TABLE_KEY.
        idPrefix = modelPrefix;
        if(modelPrefix == null)
            modelPrefix = "";

        // Example: key "emp1" gives "emp1profileSearchSummaryTableModel", and no key gives plain
        // "profileSearchSummaryTableModel"; ProfileListingPrintAction builds the same name from
        // its MODEL_PREFIX parameter.
        String tableModelName = modelPrefix + "profileSearchSummaryTableModel";
               
        // Put the model prefix into the request
        request.setAttribute("MODEL_PREFIX", modelPrefix );

        // Get the model
        ProfileSummaryTableModel model = (ProfileSummaryTableModel)
                session.getAttribute(tableModelName);

        if (debugOn) {
           logger.debug("Getting summary model with name:" + tableModelName);
        }

	    try {

            // The writer is fetched before the provider check and handed to executeCommand, which
            // writes the command's output; an IOException from getWriter or from the command is
            // rethrown as HCMCoreException.
            PrintWriter out = response.getWriter();
            HttpActionProvider actionProvider = model.getHttpActionProvider();
            // With no provider the command is skipped, and the model is still stored back and the
            // request still forwards to appcontent.
            if (actionProvider != null) {
                 actionProvider.executeCommand(request, response, out);
             }

        } catch (IOException e) {
            throw new HCMCoreException("IOException while getting actionProvider", e);
        }
        
        // Save the model
        session.setAttribute(tableModelName,model );
        // The target comes from the "appcontent" entry of the action mapping.
        ActionForward af =  StrutsHelper.forward(mapping,"appcontent");

        TraceUtility.TRACE_OUT(className,"execute","return forward(mapping,request,\"appcontent\")",true);
        // Records in the session that the request came from the profile lister; it is set after
        // the trace exit, just before returning.
        session.setAttribute("fromPage", "profilelister");

        return af;

    }//end executeSpecific




    /* (non-Javadoc)
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#getAction(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {
        // The permission list holds one key, the home-page EEP link, while the sibling actions add
        // a second, action-specific key.
        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
        return new RequestTypeDTO(actionList);
    }

}//end class ProfileListerTableAction
