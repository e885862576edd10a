/*
 * Adds a workspace item to the user's portal as a portlet, with each step chosen by the form's
 * command. The item path comes from the sbipurl parameter, else the form; with neither, an error
 * message is added and the request goes to workmain. With no command, the user's current portal
 * content is scanned for an entry at the same location, and the code either reports a duplicate or
 * fills the form from the item's metadata for the add dialog. The save command adds the content
 * and reports the outcome, cancel returns to workmain, and any other command value shows the
 * dialog again.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.workspace.forms.WorkspacePortletForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMContentUtility;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;
import com.ralnoro.webapp.beans.PortalContentBean;

import java.rmi.RemoteException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PortletWorkspaceAction extends HCMBaseAction {
    
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(PortletWorkspaceAction.class);
    /**
     * Static, so the value set by setConfigurationService on any instance is shared by every
     * instance of this action.
     */
    private static ConfigurationServiceInterface configService ;
    private WebappServicesFacadeInterface ServicesDelegate;
      
    /**
     * 
     * Spring will call this method when the application is launched
     * 
     * @param s
     */
    public void setServicesDelegate(WebappServicesFacadeInterface s) {
        this.ServicesDelegate = s;
    }
    
    /**
     * 
     * Spring will call this method when the application is launched
     * 
     * @param c
     */
    public void setConfigurationService(ConfigurationServiceInterface c) {
        PortletWorkspaceAction.configService = c;
    }
    
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, 
                                         ActionForm form, HttpServletRequest request, 
                                         HttpServletResponse response) 
        throws HCMCoreException, SASServicesException, RemoteException, ServiceException
    {
        WorkspacePortletForm portletForm = (WorkspacePortletForm)form;
       
        String sbipUrl = request.getParameter("sbipurl"); 
        
        // Fetched once up front because several branches below add to the same messages.
        Messages messages = VisualsHelper.getMessages(request); 
        if (sbipUrl == null) {
            sbipUrl = portletForm.getSbipUrl();
        }
        
        // If this is NULL, then we have a serious error here.
        if (sbipUrl == null) {
            messages.addError(RB.get("HCM.workspace.portlet.error.no.sbip.txt", 
                    HcmWebUtil.getHCMLocale(request)));
            // The exception is only logged, never thrown; the user gets the message and the
            // workmain forward.
            HCMCoreException hcmCoreEx = new HCMCoreException("PortletWorkspaceAction.execute()");
            logger.error(hcmCoreEx);                              
            return (mapping.findForward("workmain"));
        }
        
        String command = portletForm.getCommand();
        
        if (command == null) {
            // get the current portlet content
            SessionContextInterface sci = ServicesDelegate.getSessionContext(request);
            UserContextInterface uci = sci.getUserContext();
            String userId = uci.getName();
            
            // Passes 0 as the last argument, the same value used by addContentToPortal when saving
            // below.
            List<PortalContentBean> beans = HCMContentUtility.getPortalContent(userId, sci, configService, request, 0);
            boolean alreadyExists = false;
            // Scans in order and stops at the first bean whose location exactly equals sbipUrl;
            // beans with a null location never match.
            for (int i=0; i < beans.size(); i++) {
                PortalContentBean bean = beans.get(i);
                String location = bean.getLocation();
                if (location != null && location.equals(sbipUrl)) {
                    alreadyExists = true;
                    break;
                }
            }
            if (alreadyExists) {
                messages.addError(RB.get("HCM.workspace.portlet.already.exists.message.txt", 
                       HcmWebUtil.getHCMLocale(request)));
                return (mapping.findForward("workmain"));
            }
            else {
                // Only reached for an item not already in the portal, so the dialog is filled from
                // its metadata.
                RepositoryInterface repos = uci.getRepository(WorkspaceFilters.WS_REPOSITORY);
                MetadataInterface mi = repos.getObjectByPath(new PathUrl(sbipUrl));
                portletForm.setName(mi.getName());
                portletForm.setType(mi.getType());
                // Both display options start unchecked in the add dialog.
                portletForm.setShowDescription(false);
                portletForm.setShowLocation(false);
            }
        }
        else if (command.equals("save")) {
            try
            {
                SessionContextInterface sci = ServicesDelegate.getSessionContext(request);
                UserContextInterface uci = sci.getUserContext();
                String userId = uci.getName();
                boolean showDesc = portletForm.isShowDescription();
                boolean showLoc = portletForm.isShowLocation();

                // A false result and an exception both give the same save-error message, but only
                // the exception is logged.
                boolean success = HCMContentUtility.addContentToPortal(userId, sbipUrl, showDesc, showLoc, 0);
                if (success) {
                    messages.addInfo(RB.get("HCM.workspace.portlet.success.save.txt", 
                            HcmWebUtil.getHCMLocale(request)));
                }
                else {
                    messages.addError(RB.get("HCM.workspace.portlet.error.save.txt", 
                            HcmWebUtil.getHCMLocale(request)));
                }

                // Saving always ends at workmain, whatever the outcome.
                return (mapping.findForward("workmain"));
            }
            catch (Exception e) {
                messages.addError(RB.get("HCM.workspace.portlet.error.save.txt", 
                        HcmWebUtil.getHCMLocale(request)));
                logger.error(e); 
                return(mapping.findForward("workmain"));
            }
           
            
        }
        
        else if (command.equals("cancel")) {
            return (mapping.findForward("workmain"));
        }
            
        // Stores the resolved path in the form so a later save still has it when no sbipurl
        // parameter is sent.
        portletForm.setSbipUrl(sbipUrl);
        VisualsHelper.setPageTitle(RB.get("HCM.workspace.portlet.add.action.title.txt", 
                HcmWebUtil.getHCMLocale(request)),request);
        NavigationUtility.clearBackToLink(request);
        return StrutsHelper.forwardDialog(mapping, request);
    }
    
    /**
     * Every request to this action gets a RequestTypeDTO built from the fixed behavior id
     * ALLOW_UNSECURED_OLS_ACTION_ID.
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
