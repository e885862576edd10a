/*
 * Adds a metadata item, identified by the metaid request parameter, to the current user's portal
 * as a shortcut. The item is resolved through the information service and its path is turned into
 * a URL under HCMContentUtility.SBIPROOT. That URL is handed to the portal content helper, and the
 * outcome is reported as an info or error message. Every path forwards to "success": a missing
 * parameter, an unresolved item, a failed add and any exception. The same page therefore always
 * renders and shows the message.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.HCMInitAction;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMContentUtility;
import com.ralnoro.solutions.hcm.webapp.util.HCMCrossApplicationUtility;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>
 * Action that adds the metadata item with the given metadata id
 * to the user's portal as a shortcut
 * </p>
 */
public class WorkspaceItemAsShortcutAction extends HCMBaseAction 
{
    private static final LoggerInterface logger = HcmCoreUtil
        .getLogger(WorkspaceItemAsShortcutAction.class);
	
	/**
	 * Injected through setServicesDelegate; executeSpecific uses it without a null check.
	 */
	private WebappServicesFacadeInterface ServicesDelegate;
	/**
	 * Used only to resolve the metaid into its metadata object.
	 */
	private InformationServiceInterface infoService;
	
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
     * set information service
     * @param i information service
     */
    public void setInformationService(InformationServiceInterface i)
    {
    	infoService = i;
    }
    
    /**
     * <p>
     * {@inheritDoc}
     * </p>
     */
    @Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
        HttpServletRequest request, HttpServletResponse response) throws 
        SASServicesException, RemoteException, HCMCoreException 
	{
		String metaid = request.getParameter("metaid");  				
     
      	// Messages added here are shown on the page that the "success" forward leads to.
      	Messages messages = VisualsHelper.getMessages(request);
		
		SessionContextInterface sci = ServicesDelegate.getSessionContext(request);		
		
		if (metaid == null) 
		{
			messages.addError(RB
					.get("hcm.workspace.no.sbip.for.shortcut.txt",
							HcmWebUtil.getHCMLocale(request)));
			
			// The exception is built only so the missing parameter is logged; it is never thrown,
			// and the request still ends normally.
			HCMCoreException hcmCoreEx = new HCMCoreException(
                "WorkspaceItemAsShortcutAction.execute()");
			logger.error(hcmCoreEx);
			
			return mapping.findForward("success");
		}

		try 
		{	
			UserContextInterface uci = sci.getUserContext(); 			
			String userId = uci.getName();
			
			// A null result, meaning no item matched the id, is handled by the branch below with
			// an error message and a log entry.
			MetadataInterface mi = HCMCrossApplicationUtility.getContentTypeById(
			    sci, infoService, metaid);
			
			if (mi == null) 
			{
				messages
						.addError(RB
								.get(
										"hcm.workspace.shortcut.error.txt",
										HcmWebUtil.getHCMLocale(request)));
				logger.error("MetadataInterface is NULL for metadata id : "
						+ metaid);
			} 
			else 
			{
				// The shortcut URL is the SBIP root followed by the item's absolute metadata path.
				String sbipUrl = HCMContentUtility.SBIPROOT + mi.getPathUrl().getAbsolutePath();
				
				// A false result, rather than an exception, selects the error message below.
				boolean success = HCMContentUtility.addContentToPortal(
				    userId, sbipUrl, false, false, 1);
				
				if(success)
				{
				    messages.addInfo(RB
				        .get("hcm.workspace.shortcut.success.txt",
				            HcmWebUtil.getHCMLocale(request)));
				} 
				else 
				{
				    messages.addError(RB.get("hcm.workspace.shortcut.error.txt",
				        HcmWebUtil.getHCMLocale(request)));
				}
				
				// The shortcut list on the request is rebuilt after every add attempt, successful
				// or not, so the page shows the user's current shortcuts.
				HCMInitAction.setupShortcutList(sci, request);
			}
		}
		catch (Exception e) 
		{
			messages.addError(RB.get("hcm.workspace.shortcut.error.txt",
			        HcmWebUtil.getHCMLocale(request)));
			logger.error(e);
		}
		
		return mapping.findForward("success");
	}
    
    /**
	 * <p>
	 * {@inheritDoc}
	 * </p>
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, 
	    HttpServletRequest request, HttpServletResponse response) 
	{        
        // Every request gets the same request type, whatever its arguments.
        return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
	}
}
