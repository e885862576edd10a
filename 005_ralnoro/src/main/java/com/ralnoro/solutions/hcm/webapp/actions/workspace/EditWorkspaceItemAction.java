/*
 * Redirects the browser to the application that edits a workspace item. It looks up the item named
 * by "sbipurl" in the workspace repository, using the session context from the services delegate.
 * Reports, cubes and information maps are redirected at once to a URL built with context.
 * Geographic and organisation analyses, simulated org charts and employee profiles get a URL built
 * without context, with "?docid=" and the item's document id appended. The later redirect is
 * skipped when the response is already committed, and the action always returns the "success"
 * forward.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.metadata.EmployeeProfileInterface;
import com.ralnoro.solutions.hcm.core.metadata.GeographicAnalysisInterface;
import com.ralnoro.solutions.hcm.core.metadata.OrganizationAnalysisInterface;
import com.ralnoro.solutions.hcm.core.metadata.SimulatedOrgChartInterface;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMCrossApplicationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Open a workspace item in the application that edits it
 */

public class EditWorkspaceItemAction extends HCMBaseAction {


    /**
     * The delegate is held per instance, while configService is static and therefore shared by all
     * instances.
     */
    private WebappServicesFacadeInterface ServicesDelegate;
    private static ConfigurationServiceInterface configService;

    public void setServicesDelegate(final WebappServicesFacadeInterface s) {

        ServicesDelegate = s;
    }


    public void setConfigurationService(final ConfigurationServiceInterface c) {

        configService = c;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific
     * (org.apache.struts.action.ActionMapping,
     * org.apache.struts.action.ActionForm,
     * javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward executeSpecific(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
            throws Exception {

        final String sbipUrl = request.getParameter("sbipurl");

        // The session context comes from the delegate, not from a session attribute.
        final SessionContextInterface sci = ServicesDelegate.getSessionContext(request);
        final UserContextInterface uci = sci.getUserContext();
        final RepositoryInterface repos = uci.getRepository(WorkspaceFilters.WS_REPOSITORY);

        final MetadataInterface mi = repos.getObjectByPath(new PathUrl(sbipUrl));
        // Both start empty, so a type that matches no branch ends with a redirect to just
        // "?docid=".
        String url = "";
        String guid = "";
        final HCMCrossApplicationUtility hca = new HCMCrossApplicationUtility(sbipUrl);

        if (mi.getType().equals("Report") || mi.getType().equals("Cube") ||
                mi.getType().equals("InformationMap.Relational") || mi.getType().equals("InformationMap") || mi.getType().equals("InformationMap.OLAP")) {
            // These types get no document id; the redirect below commits the response, so the
            // committed check further down skips the second redirect.
            hca.setEntryPoint("logonFromPortalWRS.do");
            hca.setSoftwareComponent(ConfigurationUtility
                    .getPropertyValue("SASWRS"));
            response.sendRedirect(hca.getApplicationURLWithContext(sci, configService, request));
        } else if (mi.getType().equals("GeographicAnalysis")) {
            final GeographicAnalysisInterface gai = (GeographicAnalysisInterface) mi;
            // For the other types the document id is kept and added to the URL as the docid
            // parameter after the branches.
            guid = gai.getDocumentId();

            hca.setSoftwareComponent(ConfigurationUtility
                    .getPropertyValue("SASHCM"));
            hca.setEntryPoint("GeoAnalysisInit.do");
            url = hca.getApplicationURLWithoutContext(sci, configService, request);
        } else if (mi.getType().equals("EmployeeProfile")) {
            final EmployeeProfileInterface epi = (EmployeeProfileInterface) mi;
            guid = epi.getDocumentId();

            hca.setSoftwareComponent(ConfigurationUtility
                    .getPropertyValue("SASHCM"));
            // Employee profiles open the "Browse.do" entry point.
            hca.setEntryPoint("Browse.do");
            url = hca.getApplicationURLWithoutContext(sci, configService, request);
        } else if (mi.getType().equals("OrganizationAnalysis")) {
            final OrganizationAnalysisInterface oai = (OrganizationAnalysisInterface) mi;
            guid = oai.getDocumentId();

            hca.setSoftwareComponent(ConfigurationUtility
                    .getPropertyValue("SASHCM"));
            hca.setEntryPoint("OrgChart.do");
            url = hca.getApplicationURLWithoutContext(sci, configService, request);
        } else if (mi.getType().equals("OrganizationAnalysisSimulated")) {
            // Simulated org charts use the same "OrgChart.do" entry point as organisation
            // analyses; only the document id differs.
            final SimulatedOrgChartInterface soc =
                    (SimulatedOrgChartInterface) mi;
            guid = soc.getDocumentId();

            hca.setSoftwareComponent(ConfigurationUtility
                    .getPropertyValue("SASHCM"));
            hca.setEntryPoint("OrgChart.do");
            url = hca.getApplicationURLWithoutContext(sci, configService, request);
        }

        // For example, a base ending in "OrgChart.do" with guid "X1" becomes
        // "OrgChart.do?docid=X1". In the report branch url is still empty here, but that value is
        // never sent.
        url = url + "?docid=" + guid;

        // A report item has already been redirected above
        if (!response.isCommitted()) {
            response.sendRedirect(url);
        }
        // The forward is returned even after a redirect has been sent.
        return mapping.findForward("success");
    }

    @Override
    public RequestTypeDTO getAction(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response) {
        return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
    }


}
