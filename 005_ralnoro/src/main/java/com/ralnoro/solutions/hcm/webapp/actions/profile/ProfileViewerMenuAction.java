/*
 * Handles a profile viewer menu selection. It decides whether the selected id names an additional
 * table or a category, rewrites the command to match, and runs that command against the session's
 * menu model through ProfileViewerMenuCommandProcessor before forwarding to the "viewer" target.
 * The additional-tables model is fetched from ProfileDocumentMetadataBroker only when the session
 * lacks one, and it is then cached under ADDITIONAL_TABLE_MODEL so later selections reuse it. The
 * session context is fetched before the command is checked, so the services delegate must be
 * injected through setServicesDelegate before any request arrives. Requests without a command
 * forward to "appcontent" instead.
 */
package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.ProfileViewerMenuCommandProcessor;
import com.ralnoro.solutions.hcm.core.profile.brokers.ProfileDocumentMetadataBroker;
import com.ralnoro.solutions.hcm.core.profile.models.AdditionalTablesModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileTableModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerMenuModel;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanCommandProcessorInterface;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestInfo;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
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

public class ProfileViewerMenuAction extends HCMBaseAction{
    public static final String className = "com.ralnoro.solutions.hcm.webapp.actions.profile.ProfileViewerMenuAction";
    /**
     * Class-level logger; debug output is written only when it reports debug as enabled.
     */
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(ProfileViewerMenuAction.class);
    /**
     * Injected by setServicesDelegate and used only to obtain the session context at the start of
     * executeSpecific.
     */
    private WebappServicesFacadeInterface ServicesDelegate;
    
    /**
     * Sets the services delegate.
     *
     */
    public void setServicesDelegate(WebappServicesFacadeInterface s) {
    	ServicesDelegate = s;
        }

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
     * @exception HCMCoreException if the session or user context cannot be obtained
     */
    @Override
    public ActionForward executeSpecific (ActionMapping mapping,
                                 			ActionForm form,
                                 			HttpServletRequest request,
                                 			HttpServletResponse response )
    	throws HCMCoreException {
        TraceUtility.TRACE_IN (className, "execute",
                 			"mapping, form, request, response");
        				
        // Debug state is read once and reused for every debug message in this request.
        boolean isDebugEnabled = logger.isDebugEnabled();
        
        HashMap parms = RequestInfo.getRequestMap (request);
        HttpSession session = request.getSession();
        
		UserContextInterface usercontextinterface;
		SessionContextInterface sessionContext;
        // Both the service failure and the remote failure are wrapped in HCMCoreException. Because
        // this happens before the command check, even a request without a command needs a working
        // delegate.
        try {
            sessionContext = ServicesDelegate.getSessionContext(request);
        } catch (SASServicesException e) {
        	throw new HCMCoreException("SASServicesException while getting SessionContext", e);
        } catch (RemoteException e) {
        	throw new HCMCoreException("RemoteException while getting SessionContext", e);
        }
                
        String cmd = (String) parms.get("command");
        if (isDebugEnabled) {
        	logger.debug("Inside ProfileViewerMenuAction, cmd=" + cmd);
        }

        if(cmd != null && cmd.length() > 0 ) {
           
        	// The prefix picks which menu model in the session is used; for example, MENU_KEY
        	// "abc" gives the key "abcMENU_MODEL".
        	String modelPrefix = (String) parms.get("MENU_KEY");
            if (modelPrefix == null) {
            	modelPrefix = "";		 // default prefix for scripts that don't supply a model prefix
            }
            String menuModelName = modelPrefix + "MENU_MODEL";
            
            // set attribute
            request.setAttribute("MODEL_PREFIX", modelPrefix);
            
			ProfileViewerMenuModel model= (ProfileViewerMenuModel)session.getAttribute(menuModelName);
            
           	String selectedId =(String)parms.get("select");
           	AdditionalTablesModel additionalTablesModel=(AdditionalTablesModel)session.getAttribute("ADDITIONAL_TABLE_MODEL");
           	// The profile id comes from the session's DOCUMENT_ID. Together with the security DTO,
           	// it gives HcmWebUtil what it needs to derive the document id used when loading
           	// tables.
           	String profileId=(String)session.getAttribute("DOCUMENT_ID");
            
            SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
            String docId=HcmWebUtil.getEmployeeProfileDocumentId(securityDTO, profileId);

            String userId=null;
			// The user's name serves as the user id passed to the broker when the tables model has
			// to be loaded.
			try {
                usercontextinterface = sessionContext.getUserContext();
                userId = usercontextinterface.getName();
            } catch (IllegalStateException e) {
            	throw new HCMCoreException("IllegalStateException while getting UserContext", e);
            } catch (RemoteException e) {
            	throw new HCMCoreException("RemoteException while getting UserContext", e);
            }            

            if (isDebugEnabled) {
            	logger.debug("Inside pvmaction, parms:" + parms);
            }
            if (isDebugEnabled) {
            	logger.debug("Inside pvmaction, selectId:" + selectedId);
            }

            // The cache key carries no model prefix, so every menu prefix in one session shares
            // the same additional-tables model.
            if(additionalTablesModel==null){
            	additionalTablesModel=ProfileDocumentMetadataBroker.getAdditionalTablesModel(userId,profileId,docId,securityDTO);
    			session.setAttribute("ADDITIONAL_TABLE_MODEL", additionalTablesModel);					
            }			
            ProfileTableModel profileTables[]=additionalTablesModel.getAdditionalTables();
            boolean tableSelected=false;
            
            // a selection naming an additional table is a table selection, anything else a category
            for(int i=0;i<profileTables.length;i++){
            	if (isDebugEnabled) {
            		logger.debug("Iterating for profileTable:" + profileTables[i].getDataSourceName());
            	}
            	// A selection counts as a table only when it exactly equals some table's data
            	// source name; the first match ends the scan.
            	if(selectedId.equals(profileTables[i].getDataSourceName())){
            		tableSelected=true;
            		break;
            	}
            }
            // For example, with tables whose data source names are "T1" and "T2", select "T2" sets
            // command SLT and marks the selection with 1. Any other value sets SLC and marks it
            // with 0.
            if(tableSelected==false){
            	parms.put("command","SLC");
            	model.setSelected(selectedId,0);
            	if (isDebugEnabled) {
            		logger.debug("Setting SLC");
            	}
            }else{
            	parms.put("command","SLT");
                model.setSelected(selectedId,1);
            }
            
            // exec command
            TransformationBeanCommandProcessorInterface cmdProc = new ProfileViewerMenuCommandProcessor();
            // The processor sees the rewritten command (SLC or SLT), so the incoming command value
            // only decides that this branch runs.
            cmdProc.execute(parms, model);

            // The model is written back under the prefixed key so the viewer page reads the
            // updated selection.
            session.setAttribute(menuModelName,model);
            
            // create empty INIT_CONTENT attr
            request.setAttribute("INIT_CONTENT", "");
            
            // exec action
            ActionForward af=StrutsHelper.forward(mapping,"viewer");
            TraceUtility.TRACE_OUT (className, "execute",
					  "forward(mapping,request,\"appcontent\")", true );
            return af;
        } else {
            TraceUtility.TRACE_OUT (className, "execute",
            	"forward(mapping,request,\"appcontent\") -- no command", true );

            // No command means no model work: only a trace exit and the "appcontent" forward.
            return StrutsHelper.forward(mapping,"appcontent");
        }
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
		// Same action list as the header and table actions: the home page link key plus
		// "EEPViewEmployeeDetails".
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
		actionList.add("EEPViewEmployeeDetails");
		RequestTypeDTO requestTypeDTO = new RequestTypeDTO(actionList);
		return requestTypeDTO;
    }

}
