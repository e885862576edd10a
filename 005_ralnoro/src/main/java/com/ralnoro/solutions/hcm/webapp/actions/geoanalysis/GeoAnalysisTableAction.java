/*
 * Prepares the table or map view of a geographic analysis document held in the session under
 * "geomappanel". For a table breadcrumb link, it moves the container to the requested drill level,
 * sets that level's where-clause map, rebuilds the breadcrumb HTML and drops drill-down data below
 * the level. It then records the output type and picks the where-clause for map output. It also
 * completes the search model in the session and sets request attributes and menus for the search
 * content page. Finally it sets a back link to the table view of the document.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeoDrillDownData;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeoSearchModel;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer;
import com.ralnoro.solutions.hcm.core.search.broker.SearchBroker;
import com.ralnoro.solutions.hcm.core.search.models.SearchModel;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMGeoWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class GeoAnalysisTableAction extends HCMBaseAction {
    /**
     * Prepares the table view of a geographic analysis document.
     * 
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific(org.apache.struts.action.ActionMapping,
     * org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest,
     * javax.servlet.http.HttpServletResponse)
     */

    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse res) throws HCMCoreException, RemoteException {

        ActionForward forward = null;
        // A session is created if missing, but the security DTO must already be in it, because
        // getSci is called on it at once.
        HttpSession session = request.getSession(true);
        Locale locale = HcmWebUtil.getHCMLocale(request);
        SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
        SessionContextInterface sci = securityDTO.getSci();

        GeographicAnalysisContainer geoContainer = (GeographicAnalysisContainer) session.getAttribute("geomappanel");

        String breadCrumbType = null;
        // Forwarded requests carry the value as a request attribute, so that is the fallback when
        // the parameter is absent.
        breadCrumbType = request.getParameter("breadCrumbType");
        // In some cases, it is coming on request attribute
        if (breadCrumbType == null) {
            breadCrumbType = (String) request.getAttribute("breadCrumbType");
        }

        if (breadCrumbType != null && breadCrumbType.equalsIgnoreCase("tableBreadCrumb")) {

            Map<String, GeoDrillDownData> drilledDataHolder = null;

            GeoDrillDownData geoDrillDownData = null;
            drilledDataHolder = geoContainer.getDrilledDataHolder();
            if (drilledDataHolder != null) {
                // Defaults to level 0 when the link carries no level parameter.
                int level = 0;
                if (request.getParameter("level") != null) {
                    level = Integer.parseInt(request.getParameter("level"));
                }
                geoDrillDownData = drilledDataHolder.get(String.valueOf(level));

                // When no drill-down data exists for the level, the where-clause already in the
                // session is kept.
                if (geoDrillDownData != null) {
                    session.setAttribute("geotableviewwhereclause", geoDrillDownData.getDrilledLinkFieldMap());
                }

                createTableBreadCrumb(level, geoContainer);

                geoContainer.setCurrentMaplevel(level);
                // The option save action reads this value to clamp the level when the end level
                // changes.
                session.setAttribute("current_level", level);
                session.setAttribute("geomappanel", geoContainer);
            }
        }

        String outputType = request.getParameter("outputType");

        // A request value wins and is remembered in the session. Otherwise the last remembered
        // value is used, and if there is none, the map branch below is taken.
        if (outputType == null) {
            outputType = (String) session.getAttribute("outputType");
        } else {
            session.setAttribute("outputType", outputType);
        }

        boolean fromTableSearch = false;
        String searchType = request.getParameter("searchType");
        if (searchType == null) {
            searchType = (String) request.getAttribute("searchType");
        }

        // Any value other than exactly "geoSearch", including null, counts as coming from a table
        // search.
        if (!("geoSearch".equals(searchType))) {
            fromTableSearch = true;
        }

        if (outputType != null && outputType.equalsIgnoreCase("table")) {
            request.setAttribute("outputType", "table");
            session.setAttribute("geocurrentview", "geotableview");

        } else {
            request.setAttribute("outputType", "geoMap");
            session.setAttribute("geocurrentview", "geomapview");
            Map<String, GeoDrillDownData> drilledDataHolder = null;
            drilledDataHolder = geoContainer.getDrilledDataHolder();
            GeoDrillDownData geoDrillDownData;
            // In the map branch the level parameter is required, since Integer.parseInt throws
            // when it is missing.
            int level = Integer.parseInt(request.getParameter("level"));
            if (drilledDataHolder != null) {
                geoDrillDownData = drilledDataHolder.get(String.valueOf(level));
                if (geoDrillDownData != null) {
                    session.setAttribute("geotableviewwhereclause", geoDrillDownData.getDrilledLinkFieldMap());
                }
            }
        }
        GeoSearchModel geoSearchModel = null;
        geoSearchModel = (GeoSearchModel) session.getAttribute("geoSearchcolumnModel");

        SearchModel metadataModel = (SearchModel) session.getAttribute("geoSearchModel");

        // Completes the model in two steps: attributes from the column model if they are missing,
        // then summary table attributes from the search broker if those are missing. The result is
        // stored back in the session.
        if (metadataModel == null || metadataModel.getSearchAttributes() == null) {
            metadataModel = HCMGeoWebUtil.getSearchModel(metadataModel, geoSearchModel);
        }

        if (metadataModel.getSummaryTableAttributes() == null) {
            metadataModel = SearchBroker.getSearchMetadataModel(metadataModel, sci, locale);
        }

        session.setAttribute("geoSearchModel", metadataModel);
        request.setAttribute("breadCrumbType", "tableBreadCrumb");
        request.setAttribute("searchType", "geoSearch");
        request.setAttribute("fromTable", "true");
        request.setAttribute("rightContent", "/HcmSearchContent.jsp");

        // Without metadata write permission on the document, the GEOOptions entry is removed from
        // the secondary menu.
        if (!geoContainer.isMetatDataWritePerm()) {
            List<String> removedMenuItem = new ArrayList<String>();
            removedMenuItem.add("GEOOptions");
            HCMMenuHelper.removeSecondaryMenuItems(removedMenuItem, request);
        }

        VisualsHelper.setPageTitle(RB.get("GeographicAnalysis.title.txt", locale), request);

        if (geoContainer != null) {
            VisualsHelper.setTitleAddOn(geoContainer.getGeoDocumentName(), request);
        }

        HCMMenuHelper.setMenus(null, "SecondaryMenuGeo", request);

        if (fromTableSearch) {
            forward = mapping.findForward("searchTableForward");
        } else {
            forward = mapping.findForward("searchTable");
        }

        // Back link returns to the table view of the current document
        HCMMenuHelper.setMenus(null, "SecondaryMenuGeo", request);
        forward = mapping.findForward("searchTable");
        String docId = geoContainer.getGuid();
        if (docId != null) {
            // The back link reopens this document's table view with a refresh.
            NavigationUtility.setBackLink(request, "?docid=" + docId + "&refresh=true&outputType=table", false);
        } else {
            NavigationUtility.setBackLink(request, null, false);
        }

        return forward;
    }

    /**
     * Gets the action information.
     * 
     * @param mapping
     *            ActionMapping.
     * @param form
     *            ActionForm.
     * @param request
     *            HttpServletRequest.
     * @param response
     *            HttpServletResponse.
     * 
     * @return {@link RequestTypeDTO}.
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
        return new RequestTypeDTO(HCMObjectSecurityKey.GeoConstants.MAP_GEOTABLE_VIEW.toString());
    }

    /**
     * Method for creating TableBreadCrumb.
     * 
     * @param level
     *            - int.
     * @param geoContainer
     *            GeographicAnalysisContainer.
     */
    private void createTableBreadCrumb(int level, GeographicAnalysisContainer geoContainer) {

        // Earlier levels, from the start level up to but not including the selected one, each
        // become a link back to this action with that level, followed by a red separator. The
        // selected level's label is shown last, unlinked. With start 1 and level 3, this gives
        // links for 1 and 2, then the label for 3. A level with no drill-down data gets an empty
        // link or no label. The drill-down map must be non-null, which the caller checks.
        StringBuilder breadCrumbUrl = new StringBuilder("<table border='0' nowrap><tr>");

        GeoDrillDownData data = null;

        for (int i = geoContainer.getStartMaplevel(); i < level; i++) {
            data = geoContainer.getDrilledDataHolder().get(String.valueOf(i));

            if (i != level) {
                breadCrumbUrl.append("<td nowrap><a href='");
                breadCrumbUrl.append("GeoTableAction.do");
                breadCrumbUrl.append("?outputType=table&breadCrumbType=tableBreadCrumb").append("&level=");
                breadCrumbUrl.append(i);
                breadCrumbUrl.append('&');
                breadCrumbUrl.append("geo_command").append("=");
                breadCrumbUrl.append("PROCEED").append("'><b><u>");
                breadCrumbUrl.append("<font face='Verdana'>");

                if (data != null) {
                    breadCrumbUrl.append(data.getBreadCrumbLable());
                }
                breadCrumbUrl.append("</font></u></b></a></td>");

            }
            breadCrumbUrl.append("<td valign='top'><font color='#FF0000'><b>&gt;&gt;</b></font></td>");
        }

        data = geoContainer.getDrilledDataHolder().get(String.valueOf(level));

        if (data != null) {
            breadCrumbUrl.append("<td><font color='#747170' face='Verdana'><b>");
            breadCrumbUrl.append(data.getBreadCrumbLable());
            breadCrumbUrl.append("</b></font></td>");
        }
        breadCrumbUrl.append("</tr></table>");
        // Besides closing its own table, this closes an enclosing cell, row and table and opens a
        // full-width table, so the stored markup expects to sit inside a table cell of the page.
        breadCrumbUrl.append("</td></tr></table><table width='100%' border='0'><tr><td>");

        // Entries from the level after the selected one up to the end level are removed. For
        // example, level 2 with end 4 removes keys "3" and "4".
        int _size = geoContainer.getEndMaplevel();

        // Drop drill-down data for levels below the selected one
        for (int i = level + 1; i <= _size; i++) {
            geoContainer.getDrilledDataHolder().remove(String.valueOf(i));
        }

        geoContainer.setBreadCrumbTableUrl(breadCrumbUrl.toString());

    }

}
