/*
 * Runs the command of the action provider attached to the summary table model in the session,
 * writing its output straight to the response, and then chooses the forward. It takes the model
 * that the setup action stores under "SUMMARY_TABLE_MODEL", stores it back after the command, and
 * reads the parent action from the session "tableProperties" bean. The request gets the
 * MODEL_PREFIX value, empty if absent, and the same marker attribute that the setup action sets.
 */
package com.ralnoro.solutions.hcm.webapp.actions.common;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileSummaryTableModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestInfo;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webapp.util.TableViewPropertiesBean;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Invokes the action provider of the summary table model stored in the
 * session and forwards to the parent action, if one is configured.
 */
public class TableViewAction extends HCMBaseAction {

    private static final LoggerInterface logger =
        HcmCoreUtil.getLogger(TableViewAction.class);


    
    
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) throws HCMCoreException {

        boolean debugEnabled = logger.isDebugEnabled();
        if (debugEnabled) logger.debug("IN");
        
		Map<String,String> parms = RequestInfo.getRequestMap(request);
        HttpSession session = request.getSession();
        
        // A missing MODEL_PREFIX becomes an empty string, so the request attribute set below is
        // never null.
        String modelPrefix = parms.get("MODEL_PREFIX");
		if(modelPrefix==null) {
		    modelPrefix = "";
		}
		String tableModelName = "SUMMARY_TABLE_MODEL";
		request.setAttribute("MODEL_PREFIX", modelPrefix);

		// Same session key under which TableViewerSetupAction stores the model it builds, so that
		// action must have run earlier in this session.
		ProfileSummaryTableModel model = (ProfileSummaryTableModel)session.getAttribute(tableModelName);
		if(debugEnabled) {
		    logger.debug("Inside tableViewAction, model is obtained from session using the name:"+tableModelName);
		}
        request.setAttribute("throughBrowseTableViewAction","throughBrowseTableViewAction");
 
        try {
            // The writer is fetched before the provider check, so an IOException from getWriter is
            // wrapped as well. With no provider, no command runs and nothing is written.
            PrintWriter out = response.getWriter();
            HttpActionProvider ap = model.getHttpActionProvider();
            if(ap!=null) {
                ap.executeCommand(request, response, out);
            }
        } catch (IOException e) {
            throw new HCMCoreException("IOException while getting ActionProvider",e);
        }
        // Stores the model again under the same key after the command has run, so the session
        // holds it in its post-command state.
        session.setAttribute(tableModelName, model);
		if(debugEnabled) {
		    logger.debug("In the end of tableViewAction, setting the model in session, with name:"+tableModelName);
		}
				
        TableViewPropertiesBean tableViewPropertiesBean =
            (TableViewPropertiesBean)session.getAttribute("tableProperties");
        
        if (debugEnabled) logger.debug("NORMAL EXIT");
        
		// A parent action name in the properties bean decides the forward. Otherwise StrutsHelper
		// picks the forward from the mapping and request.
		if(tableViewPropertiesBean.getParentAction() != null){
		    return StrutsHelper.forward(mapping, tableViewPropertiesBean.getParentAction());
		}
  
		return StrutsHelper.forward(mapping, request);	
	}

	
	/**
	 * Returns a single-entry list holding the home page EEP link security key, the same list the
	 * setup action returns.
	 */
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
        
        final List<String> actionList =  new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());

        return new RequestTypeDTO(actionList);
	}
}
