/*
 * Sends the browser to the preferences application with a back link to the page currently shown in
 * HCM. executeSpecific builds two cross-application URLs with HCMCrossApplicationUtility. The
 * first points to the HCM component at the current page. The second points to the preferences
 * component and carries the first URL, with a localized label, as its back target. The preferences
 * URL gets an HCM profile type parameter before the redirect. The services delegate and
 * configuration service must both be injected before a request is handled, because both are passed
 * in when each URL is built.
 */
package com.ralnoro.solutions.hcm.webapp.actions;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMCrossApplicationUtility;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.util.ArrayList;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The PreferencesAction class redirects to the preferences application,
 * passing a back link to the current HCM page.
 *
 */

public class PreferencesAction extends HCMBaseAction 
{	
	private WebappServicesFacadeInterface ServicesDelegate;

	/**
	 * Static, so the value set through setConfigurationService is shared by every instance of this
	 * action rather than held per instance.
	 */
	private static ConfigurationServiceInterface configService;
	
	/**
	 * setServicesDelegate method is for DI injection.
	 * @param s
	 */
	public void setServicesDelegate(WebappServicesFacadeInterface s) {
		this.ServicesDelegate = s;
	}	
	
	/**
	 * setConfigurationService method is for DI injection.
	 * @param c
	 */
	public void setConfigurationService(ConfigurationServiceInterface c) {
		this.configService = c;
	}
	
	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		SessionContextInterface sci = ServicesDelegate.getSessionContext(request);
       
		Locale locale = HcmWebUtil.getHCMLocale(request);
        String currentPage = NavigationUtility.getCurrentPage(request);
        ArrayList<String> labels = new ArrayList<String>();
        // A single back label, which pairs by position with the single URL placed in the links
        // list below.
        labels.add(RB.get("HCM.application.dialog.title.txt", locale));
       
        HCMCrossApplicationUtility hca = new HCMCrossApplicationUtility();
        // The first URL points back into HCM at the page the user is on now, so the preferences
        // application can return there.
        hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASHCM"));
        hca.setEntryPoint(currentPage);
        ArrayList<String> links=new ArrayList<String>();
        links.add(hca.getApplicationURLWithContext(sci,configService,request));
        // A fresh utility object is used so the HCM component and entry point set above do not
        // carry over into the preferences URL.
        hca = new HCMCrossApplicationUtility();
    	hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASPREFS"));
    	hca.setBackLabels(labels);
    	hca.setBackUrls(links);
    	String prefUrl = hca.getApplicationURLWithContext(sci,configService,request);
    	// The parameter is appended with an ampersand, which assumes the returned URL already
    	// carries a query part.
    	prefUrl = prefUrl+"&sasProfileType=HCM";
    	response.sendRedirect(prefUrl);
    	
        return mapping.findForward("preferences");
	}
	
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// The same fixed security key is returned on every call, whatever the request holds.
		return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
	}

}
