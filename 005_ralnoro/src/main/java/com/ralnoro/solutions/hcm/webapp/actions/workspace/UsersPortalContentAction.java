/*
 * Builds the data for the user's HCM portal page. If the request asks for a delete, that is done
 * first; then the user's current portal content and the HCM application home URL are placed on the
 * request, and the action forwards to "success". The services delegate and configuration service
 * are injected through setters and must be set before a request arrives, because executeSpecific
 * uses both without null checks.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMContentUtility;
import com.ralnoro.solutions.hcm.webapp.util.HCMCrossApplicationUtility;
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

/**
 * <p>
 * UsersPortalContentAction gets current HCM portal using the APIs available in OLS services.
 * </p>
 */
public class UsersPortalContentAction extends HCMBaseAction 
{   
    private WebappServicesFacadeInterface ServicesDelegate;
    /**
     * Static, so the configuration service injected last through setConfigurationService is the
     * one every instance of this action uses.
     */
    private static ConfigurationServiceInterface configService;

    /**
     * <p>
     * Used to inject the services delegate object when the action is being configured in the
     * Spring framework's configuration.xml file.
     * </p>
     * @param s Service facade interface to set.
     */
    public void setServicesDelegate(WebappServicesFacadeInterface s)
    {
        ServicesDelegate = s;
    }
    
    /**
     * <p>
     * Set config service.
     * </p>
     * @param c config service to set.
     */
    public void setConfigurationService(ConfigurationServiceInterface c)
    {
        configService = c;
    }
    
    private static final LoggerInterface logger = HcmCoreUtil
        .getLogger(UsersPortalContentAction.class);

    /**
     * <p>
     * {@inheritDoc}
     * </p>
     */
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
        HttpServletRequest request, HttpServletResponse response) 
        throws SASServicesException, RemoteException 
        {
        // The session context supplies the user name used to look up content, and it is also
        // passed to the content and URL helpers below.
        SessionContextInterface sci = ServicesDelegate.getSessionContext(request);
        UserContextInterface uci = sci.getUserContext();
        
        String deleteId = request.getParameter("delete_id");
        
        // A shortcut is removed only when the request carries a delete_id parameter. Doing this
        // before the content lookup means the list built afterwards no longer contains the deleted
        // item.
        if(deleteId != null)
        {
            try
            {
                HCMContentUtility.deleteShortcut(deleteId);
            }
            catch(Exception e)
            {
                // A failed delete is wrapped, logged and swallowed, so the page is still rendered
                // with whatever content remains.
                HCMCoreException hcmCoreEx = new HCMCoreException(
                    "Exception @UsersPortalContentAction.executeSpecific()", e);
                logger.error(hcmCoreEx);
            }
        }
        
        List<PortalContentBean> contentItems = HCMContentUtility.getPortalContent(uci.getName(),
            sci, configService, request, 0); 
        
        HCMCrossApplicationUtility hca = new HCMCrossApplicationUtility();
        // The software component comes from the SASHCM property, so the URL built next points at
        // whichever application that property names.
        hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASHCM"));
        String hcmUrl = hca.getApplicationURLWithContext(sci, configService, request);
        request.setAttribute("HCM_PORTAL_HOME", hcmUrl);
        
        // The view reads the content list under HCM_PORTAL_CONTENT and the home link under
        // HCM_PORTAL_HOME.
        request.setAttribute("HCM_PORTAL_CONTENT", contentItems);
        
        return mapping.findForward("success"); 
    }
    
    /**
     * <p>
     * {@inheritDoc}
     * </p>
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
        HttpServletResponse response)
    {
        // Every request gets the same request type, whatever the mapping, form or parameters.
        return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
    }
}
