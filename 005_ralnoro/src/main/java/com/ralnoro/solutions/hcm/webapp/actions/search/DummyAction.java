/*
 * Prepares the search page for a Struts request. It takes the search text from the request, or
 * from the session's saved search model, and reuses or creates a per-session HttpActionProvider.
 * It then either forwards to the geographic-analysis view or builds the general search menus and
 * layout. executeSpecific gets its inputs only from session attributes such as
 * searchProfileMetadataModel, searchResultTableModel, geomappanel and BIPGRAPH, and getAction tags
 * every request with one fixed key.
 */
package com.ralnoro.solutions.hcm.webapp.actions.search;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer;
import com.ralnoro.solutions.hcm.core.search.models.SearchModel;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.dto.SecondaryMenuVO;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMBIPGraphWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webapp.util.SearchWebUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.DefaultTableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action class for search click.
 *
 *
 */
public class DummyAction extends HCMBaseAction {

    /**
     * ActionProvider attr key.
     */
    private static final String ACTION_PROVIDER = "sas_actionProvider";

    /**
     * @param mapping ActionMapping
     * @param form ActionForm
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ActionForward
     * @throws HCMCoreException HCM core exception
     * @throws IOException IO exception
     */
    public ActionForward executeSpecific(final ActionMapping mapping,
            final ActionForm form, final HttpServletRequest request,
            final HttpServletResponse response)
                    throws HCMCoreException, IOException {
        // The provider lives in the session under ACTION_PROVIDER, so later requests in the same
        // session reuse one instance instead of creating a new one each time.
        HttpActionProvider sas_actionProvider = null;
        HttpSession session = request.getSession();
        String searchString = request.getParameter("searchText");

        // When the request has no searchText parameter, the string held by the session's saved
        // search model is used; if neither exists, searchString stays null and is still published
        // as the request attribute.
        if (searchString == null) {
            SearchModel metadataModel = (SearchModel) session
                    .getAttribute("searchProfileMetadataModel");
            if (metadataModel != null) {
                searchString = metadataModel.getSearchString();
            }
        }

        request.setAttribute("searchString", searchString);
        // The lock on the session object is held while the provider is looked up, created or run,
        // and while the geo branch builds its page.
        synchronized (session) {
            if (session != null) {
                sas_actionProvider = (HttpActionProvider) session
                        .getAttribute(ACTION_PROVIDER);
            }

            // A newly created provider is only stored: executeCommand runs only on requests that
            // find an existing provider, so the first request in a session runs no command.
            if (sas_actionProvider == null) {
                sas_actionProvider = new HttpActionProvider();
                sas_actionProvider
                        .setLocale(HcmWebUtil.getHCMLocale(request));
                sas_actionProvider.setName(ACTION_PROVIDER);

                if (session != null) {
                    session.setAttribute(ACTION_PROVIDER,
                            sas_actionProvider);
                }
            } else {
                // The provider gets the response writer, so it may write output before the forward
                // happens.
                sas_actionProvider.executeCommand(request, response,
                        response.getWriter());
            }
            // The request parameter takes priority; a request attribute of the same name is the
            // fallback, and a null type leads to the general search page.
            String searchType = request.getParameter("searchType");

            if (searchType == null) {
                searchType = (String) request.getAttribute("searchType");
            }

            // Navigation is set before the geoSearch test, so both the geo page and the general
            // page get it.
            SearchWebUtil
                    .setNavigation(request, sas_actionProvider, searchType);

            // Geographic analysis search
            if ((searchType != null) && searchType.equals("geoSearch")) {
                // If the session has no geomappanel container, the GEOOptions item stays in the
                // menu.
                GeographicAnalysisContainer geoContainer =
                        (GeographicAnalysisContainer) session
                                .getAttribute("geomappanel");

                // GEOOptions is removed only when the container reports no metadata write
                // permission.
                if ((geoContainer != null)
                        && !geoContainer.isMetatDataWritePerm()) {
                    List<String> removedMenuItem = new ArrayList<String>();
                    removedMenuItem.add("GEOOptions");
                    HCMMenuHelper.removeSecondaryMenuItems(removedMenuItem,
                            request);
                }

                request.setAttribute("breadCrumbType", "tableBreadCrumb");
                VisualsHelper.setPageTitle(RB.getString(
                        "GeographicAnalysis.title.txt",
                        HcmWebUtil.getHCMLocale(request)), request);

                //For Primary Menu Bar
                HCMMenuHelper.setMenus(null, "SecondaryMenuGeo", request);
                request.setAttribute("rightContent", "/HcmSearchContent.jsp");
                // Returning here skips all the general-search menu setup below, and leaving the
                // synchronized block releases the session lock.
                return StrutsHelper.forward(mapping, "geoSearch");
            }
        }

        //Menu bar for Generalsearch
        HCMMenuHelper.setMenus(null, "GeneralSearch.MenuBar", request);
        HCMMenuHelper.addSecondaryMenuTextBoxWithButton("/HCMSearchBox.jsp", request);
        
        // If the result model is missing or has zero rows, the print, viewer, chart, map, save-as
        // and email-all items are disabled; with at least one row they keep their normal state.
        DefaultTableModel tableModel = (DefaultTableModel) session.getAttribute("searchResultTableModel");
        if(tableModel == null || tableModel.getRowCount() <=0) {
            List<SecondaryMenuVO> menuKeyList = new ArrayList<SecondaryMenuVO>();
            menuKeyList.add(new SecondaryMenuVO("GSPrint", "images/PrintDisabled.gif"));
            menuKeyList.add(new SecondaryMenuVO("GSTableViewer", "images/GenericTableDisabled.gif"));
            menuKeyList.add(new SecondaryMenuVO("GSBarChart", "images/BarChartDisabled.gif"));
            menuKeyList.add(new SecondaryMenuVO("GSPieChart", "images/pie_disabled.gif"));
            menuKeyList.add(new SecondaryMenuVO("GSBarlineChart", "images/BarLineChartDisabled.gif"));
            menuKeyList.add(new SecondaryMenuVO("GSScatterPlot", "images/ScatterPlotDisabled.gif"));
            menuKeyList.add(new SecondaryMenuVO("GSLineChart", "images/LineChartDisabled.gif"));
            menuKeyList.add(new SecondaryMenuVO("GSGeoMap", "images/MapDisabled.gif"));
            // GSSaveAs is the only entry built without a disabled-image path.
            menuKeyList.add(new SecondaryMenuVO("GSSaveAs"));
            menuKeyList.add(new SecondaryMenuVO("GSEmailAll", "images/EMailAll_disabled.gif"));
            HCMMenuHelper.disableSecondaryMenuItems(menuKeyList, request);
        }

        // The general page puts the search content in the header slot, while the geo branch puts
        // the same JSP in rightContent.
        request.setAttribute("header", "/HcmSearchContent.jsp");

        // If a BIP graph is in the session, its view fills the footer, and the secondary item for
        // the graph type in BIPGRAPH_TYPE_FOR_PAGE_NAVIGATION is marked selected.
        if (session.getAttribute("BIPGRAPH") != null) {
            request.setAttribute("footer", "/HCMBIPView.jsp");

            HCMMenuHelper.setSelectedSecondaryMenuItem(
                    HCMBIPGraphWebUtil.getSecondaryBIPGraphMenuItem(
                    (String) session.getAttribute("BIPGRAPH_TYPE_FOR_PAGE_NAVIGATION")), request);
        }

        // The forward target is chosen from the mapping and the request, not from a fixed name as
        // in the geo branch.
        return StrutsHelper.forward(mapping, request);
    }

    @Override
    public RequestTypeDTO getAction(final ActionMapping mapping,
            final ActionForm form, final HttpServletRequest request,
            final HttpServletResponse response) {
        // The request type does not depend on any request data; every call returns the same key.
        RequestTypeDTO requestTypeDTO = 
        new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
        return requestTypeDTO;
    }
}
