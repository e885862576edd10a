/*
 * Opens a workspace item named by the sbipurl or metaid request parameter, choosing where to send
 * the user from the item's content type. A sbipurl starting with dashboardId goes straight to the
 * dashboard forward. Otherwise the session context comes from the injected services delegate, and
 * the item's metadata is found either by id through the information service or by path. Stored
 * processes and the five HCM document types are forwarded with sbipurl set as a request attribute,
 * and every other type is redirected to a launch URL built with the configuration service. Errors
 * add a message to the request and select an error forward.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMContentUtility;
import com.ralnoro.solutions.hcm.webapp.util.HCMCrossApplicationUtility;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 *
 * This action opens a Workspace Item identified by its SBIP url or its metadata id.
 * 
 */
public class OpenWorkspaceItemAction extends HCMBaseAction  {
    private static final LoggerInterface logger = 
            HcmCoreUtil.getLogger(OpenWorkspaceItemAction.class);

    private WebappServicesFacadeInterface ServicesDelegate;
    /**
     * Static, so the value set through setConfigurationService on any instance is shared by every
     * instance of this action.
     */
    private static ConfigurationServiceInterface configService;
    private InformationServiceInterface infoService;
    
    
    /**
     * 
     * Spring will call this method when the application is launched
     * 
     * @param s the Webapp delegate
     */
    public void setServicesDelegate(WebappServicesFacadeInterface s) {
        this.ServicesDelegate = s;
    }

    public void setConfigurationService(ConfigurationServiceInterface c) {
        configService = c;
    }
    
    /**
     * @param i Spring will call this method when the application is launched
     */
    public void setInformationService(InformationServiceInterface i) {
        this.infoService = i;
    }
    
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, 
                                         ActionForm form, 
                                         HttpServletRequest request, 
                                         HttpServletResponse response) 
    {
        // Either parameter may be absent; when metaid is present it decides which item is opened,
        // and the sbipurl passed in is replaced.
        String sbipUrl = request.getParameter("sbipurl");
        String metaid = request.getParameter("metaid");

        // Resolved before the try so the outer catch block can use it to build its message.
        Locale locale = HcmWebUtil.getHCMLocale(request);

        // A dashboard id needs no metadata lookup, so this check runs before any session or
        // repository work.
        if (sbipUrl != null && sbipUrl.startsWith("dashboardId")) {
            return mapping.findForward("dashboard");
        } else {

            // Declared outside the try so the catch block can log them; they stay null if the
            // failure happens before they are set.
            String url = null;
            String userName = null;
            try {
                SessionContextInterface sci = this.ServicesDelegate.getSessionContext(request);
                userName = sci.getUserContext().getName();

                MetadataInterface mi = null;
               
                if (metaid != null) {
                    // Go to the Information Service and try to get 
                    // the Content Type.
                    try
                    {
                        // The item's absolute path is appended to HCMContentUtility.SBIPROOT, so
                        // the forwards and launch URL below use the path derived from metaid.
                        mi = HCMCrossApplicationUtility.getContentTypeById(sci, infoService, metaid);
                        sbipUrl =  HCMContentUtility.SBIPROOT + mi.getPathUrl().getAbsolutePath();
                    }
                    catch (Exception e) {
                        
                        // The Content Type could not be retrieved, so report
                        // a friendly message instead
                        Messages messages = VisualsHelper.getMessages(request);
                        // A failed lookup by id reports the message under
                        // HCM.workspace.alerts.deleted.txt and returns the failure forward,
                        // bypassing the generic handler below.
                        messages.addError(RB.get("HCM.workspace.alerts.deleted.txt", 
                                    HcmWebUtil.getHCMLocale(request)));
 

                        return (mapping.findForward("failure"));
                
                    }
           
                }
                else {
                    // Any exception from this lookup by path reaches the outer catch, not the
                    // failure forward used for metaid.
                    mi = HCMCrossApplicationUtility.getContentType(sci, sbipUrl);
                }
          
                String type = mi.getType();
                
                // Stored processes are forwarded, not redirected, with sbipurl passed on as a
                // request attribute for the target.
                if (type.equals("StoredProcess")) {
                    request.setAttribute("sbipurl", sbipUrl);
                    return (mapping.findForward("storedprocess"));
                }
                else if (type.equals("HCMWordDocument")   || 
                         type.equals("HCMExcelDocument")  ||
                         type.equals("HCMPPDocument")     ||
                         type.equals("HCMPDFDocument")    || 
                         type.equals("HCMGenericDocument"))
                {
                    request.setAttribute("sbipurl", sbipUrl);
                    return (mapping.findForward("hcmdocument"));                 
                }  
                
                // All remaining types are launched by redirect, with the URL built from the
                // session, configuration service, metadata and sbipurl, and null as the fifth
                // argument.
                url = HCMCrossApplicationUtility.getContentLaunchUrl(sci, configService, mi, sbipUrl, null, request);
                // Returning null after sendRedirect tells Struts not to forward, because the
                // response has already been sent.
                response.sendRedirect(url);

                // no need to return anything since we send the redirect
                return null;

            
            } catch (Exception e) {
                // Reached for any exception from the session lookup, the lookup by path, URL
                // building or the redirect; url and userName show how far the request got.
                logger.error("The system encountered the following error while opening the item.");
                logger.error(e);
                logger.debug("Exception stacktrace:", e);
                logger.debug("Url is : " + url);
                logger.debug("User is : " + userName);                

                String msg = RB.getString("HCM.workspace.open.socketerror.message.txt", locale);
                Messages messages = VisualsHelper.getMessages(request); 
                messages.addError(msg);

                // The presence of a saspfs_sessionid parameter, whatever its value, selects
                // homeonerror instead of workspaceonerror.
                boolean fromWorkspace = true;
                if (request.getParameterMap().containsKey("saspfs_sessionid")) {
                    fromWorkspace = false;
                    logger.debug("Contains key:" + request.getParameterMap().containsKey("saspfs_sessionid"));
                }

                if (fromWorkspace) {
                    logger.debug("Forwarding to workspaceonerror");
                    return (mapping.findForward("workspaceonerror"));
                }
                else {
                    logger.debug("Forwarding to homeonerror");
                    String initAction = request.getParameter("init_action");
                    // When init_action is exactly open, IGNORE_OPEN is set to the string true for
                    // the homeonerror target to read.
                    if (initAction != null && initAction.equals("open")) {
                        request.setAttribute("IGNORE_OPEN","true");
                    }
                    return (mapping.findForward("homeonerror"));
                    
                }
            } 
        }     
    }
    
    /**
     * Every request to this action gets a RequestTypeDTO built from the fixed behavior id
     * ALLOW_UNSECURED_OLS_ACTION_ID, whatever the arguments.
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, 
                                       ActionForm form, HttpServletRequest request, 
                                       HttpServletResponse response) 
    {
        
        /* 
         * If your action requires different dto fields you may optionally specify an appropriate
        * security behavior id to be used for the DTO
        */
        return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
    }
    
}
