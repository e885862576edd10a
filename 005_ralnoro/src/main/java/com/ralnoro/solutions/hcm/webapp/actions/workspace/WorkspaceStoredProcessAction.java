/*
 * Prepares display of a stored process chosen in the workspace. It reads the SBIP URL that an
 * earlier step placed on the request, builds the content launch URL for it and sets the back link
 * to the workspace. It then loads the stored process from the HCM repository to see whether it
 * takes parameters. A stored process with parameters is redirected to its launch URL. One without
 * parameters is shown in the HCM viewer page, with the launch URL and the HCM application URL
 * stored as request attributes.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.storedprocess.StoredProcess2Interface;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMCrossApplicationUtility;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>
 * This action sets up data to display a stored process; stored processes
 * with parameters are redirected to their launch url
 * </p>
 */
public class WorkspaceStoredProcessAction extends HCMBaseAction 
{
    private WebappServicesFacadeInterface ServicesDelegate;
    /**
     * Static, so the configuration service injected last is shared by every instance of this
     * action.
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
    
    /**
     * define request variable name for stored process url
     */
    public static String STORED_PROCESS_URL = "stored_proc_url";
    /**
     * define request variable name for hcm application url
     */
    public static String HCM_URL = "hcm_url";
	
    /**
     * <p>
     * {@inheritDoc}
     * </p>
     */
    @Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
        HttpServletRequest request, HttpServletResponse response) throws 
        SASServicesException, ServiceException, HCMCoreException, IOException 
	{		
		// Read as a request attribute rather than a parameter, so an earlier step must have set
		// "sbipurl". The same value drives both the launch URL and the repository lookup.
		String sbipUrl = (String) request.getAttribute("sbipurl");
		
		SessionContextInterface sci = ServicesDelegate.getSessionContext(request);
					
		// The launch URL is computed before the parameter check because both branches use it.
		String url = HCMCrossApplicationUtility.getContentLaunchUrl(sci, 
		    configService, null, sbipUrl, null, request);
		
        // Set before branching, so the back link to the workspace is in place whichever path is
        // taken.
        NavigationUtility.setInterApplicationBackToWorkspaceLink(request);
				
		UserContextInterface uci = sci.getUserContext();
		RepositoryInterface repos = uci.getRepository(WorkspaceFilters.WS_REPOSITORY);
		
		// The path must name a stored process: the casts below assume the metadata is a
		// StoredProcessInterface and its service object a StoredProcess2Interface.
		MetadataInterface mi = repos.getObjectByPath(new PathUrl(sbipUrl));
		
		StoredProcessInterface stpMetadata = (StoredProcessInterface)mi;
		
		StoredProcess2Interface sp2i = (StoredProcess2Interface)stpMetadata.newServiceObject();
		
		boolean hasParms = sp2i.hasParameters();
		
		if(hasParms)
		{
			// Stored processes with parameters are sent straight to their launch URL, and the
			// "parameters" forward is returned after the redirect.
			response.sendRedirect(url);
			return (mapping.findForward("parameters"));
		}
		else
		{
			VisualsHelper.setPageTitle(RB
				.getString("stored.process.viewer.title.txt", HcmWebUtil.getHCMLocale(request)), request);
			// The stored process name is added to the page title.
			VisualsHelper.setTitleAddOn(mi.getName(), request);
		
		    HCMCrossApplicationUtility hca = new HCMCrossApplicationUtility();
		    hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASHCM"));
		    hca.setEntryPoint("");
		    // Uses the URL without context, whereas UsersPortalContentAction uses the form with
		    // context.
		    request.setAttribute(HCM_URL,
		        hca.getApplicationURLWithoutContext(sci, configService, request)); 
	        
			request.setAttribute(STORED_PROCESS_URL, url);				
			// The forward is chosen by StrutsHelper from the mapping and request.
			return StrutsHelper.forward(mapping, request);
		}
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
