/*
 * Redirects from the current org chart to its scorecard project, using the org property held in
 * session. When the property names a project other than "none", it builds a back link that reopens
 * this chart by its GUID. It passes that link with the product label into a cross-application URL
 * for the "Director" entry point, appends the view directive and project GUID, and redirects.
 * Otherwise it adds an info message and forwards to the org chart view.
 */
package com.ralnoro.solutions.hcm.webapp.actions.orgchart;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMCrossApplicationUtility;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * Redirects from the org chart to its scorecard project.
 * 
 */
public class OrgChartScoreCardAction extends HCMBaseAction {

	/**
	 * Static, so a configuration service set through any instance is shared by every instance.
	 */
	private static ConfigurationServiceInterface configService;
	private WebappServicesFacadeInterface ServicesDelegate;

	

	/**
	 * Set the configService.
	 * 
	 * @param configurationService
	 */
	public void setConfigurationService(ConfigurationServiceInterface configurationService) {
		OrgChartScoreCardAction.configService = configurationService;
	}

	/**
	 * Set the servicesDelegate.
	 * 
	 * @param servicesDelegate
	 */
	public void setServicesDelegate(WebappServicesFacadeInterface servicesDelegate) {
		this.ServicesDelegate = servicesDelegate;
	}

	/**
	 * Executes the action in the context of the request.
	 * 
	 * @param mapping
	 *            Describes the mapping of the actionForm, returnForm and
	 *            related attributes.
	 * @param form
	 *            Any existing (or new) HcmForm used for this request.
	 * @param request
	 *            The HttpServletRequest.
	 * @param response
	 *            The HttpServletResponse.
	 * 
	 * @return The determined ActionForward.
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException, SASServicesException,
			IOException {
		
		SessionContextInterface sessionContext = ServicesDelegate.getSessionContext(request);
		Locale locale = HcmWebUtil.getHCMLocale(request);
		HttpSession session = request.getSession();
		// Reads the property under the same session key the save action stores after saving a new
		// chart.
		OrgProperty orgProperty = (OrgProperty) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty");
		String scoreCardProject = orgProperty.getScoreCardProject();
		// A null, blank or whitespace-only value, or "none" in any case, counts as no project and
		// falls through to the message below.
		if (scoreCardProject != null && !scoreCardProject.trim().equalsIgnoreCase("") && !scoreCardProject.equalsIgnoreCase("none")) {
			// Clears the cached scorecard attributes before leaving for the other application.
			session.removeAttribute("scorecardproject");
			session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.ttabletagsmodel");
			// Back labels and back URLs are parallel lists, so the label at index 0 goes with the
			// URL at index 0.
			ArrayList<String> myLabels = new ArrayList<String>();
			myLabels.add(RB.get("product.name.txt", locale));
			//back url implementation
			HCMCrossApplicationUtility hca = new HCMCrossApplicationUtility();
			hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASHCM"));
			// The back entry point reopens this chart with a refresh, e.g. "OrgChart.do?docid="
			// followed by the org GUID and "&refresh=true".
			hca.setEntryPoint("OrgChart.do?docid=" + orgProperty.getOrgGUId() + "&refresh=true");
			String hcmUrl = hca.getApplicationURLWithoutContext(sessionContext, configService, request);
			ArrayList<String> myUrls = new ArrayList<String>();
			myUrls.add(hcmUrl);
		
			// A new utility instance is used, so the target URL does not carry over the back-link
			// entry point.
			hca = new HCMCrossApplicationUtility();
			hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASHCM"));
			hca.setBackLabels(myLabels);
			hca.setBackUrls(myUrls);
			hca.setEntryPoint("Director");
			String scorecardUrl = hca.getApplicationURLWithContext(sessionContext, configService, request);
			// The target URL gets the view directive and the stored project value as the guid
			// parameter.
			scorecardUrl +="&_directive=ContentManager_View_SPMProject";
			scorecardUrl += "&guid=" + scoreCardProject;
			response.sendRedirect(scorecardUrl);
			return mapping.findForward("orgchartview");
			
		}
		// With no usable project, the info message is shown at the "neworgchart" location of the
		// org chart view.
		Messages messages = VisualsHelper.getMessages(request);
		messages.addInfo(RB.getString("OrgChart.NoScoreCardMessage.txt", locale));
		request.setAttribute("MESSAGE_STOP", null);
		request.setAttribute("MESSAGE_LOC", "neworgchart");
		
		
		return StrutsHelper.forward(mapping, "orgchartview");
	}

	
	/**
	 * Declares the scorecard key as the action's request type, unlike the save action, which uses
	 * an unsecured action id.
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		return new RequestTypeDTO(
				 HCMObjectSecurityKey.OrgChartConstants.ORG_CHART_SCORECARD.toString()); 
	}
}
