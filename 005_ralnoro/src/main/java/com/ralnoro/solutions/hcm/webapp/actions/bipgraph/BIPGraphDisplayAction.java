/*
 * Builds or refreshes a BIP graph from the variables the user submitted and sets up the search
 * page that shows it. When the command parameter is PROCCED, executeSpecific checks the
 * search_dataSource property and has the parser chosen by graph type and data source turn the
 * request map into a variable model. It adds geo mapping data for map graphs, then has
 * HCMBIPGraphBroker generate the chart from that model and the search result ids kept in the
 * session. The model and chart go to the session attributes hcmbipgraphvariablemodel and bipChart,
 * while menus, header and footer pages are set on the request either way. Geo and permission
 * errors send the user to the hcmerror view with the session flagged for invalidation.
 */
package com.ralnoro.solutions.hcm.webapp.actions.bipgraph;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.bipgraph.basegraph.HCMBIPGraphInterface;
import com.ralnoro.solutions.hcm.core.bipgraph.brokers.HCMBIPGraphBroker;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.bipgraph.parser.HCMBIPGraphVariableParserInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.exceptions.GeoAnalysisException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.PermissionDeniedException;
import com.ralnoro.solutions.hcm.core.geoanalysis.bean.GeomappingTableBean;
import com.ralnoro.solutions.hcm.core.geoanalysis.brokers.GeoAnalysisBroker;
import com.ralnoro.solutions.hcm.core.i18n.RB;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMBIPGraphWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMGeoWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestInfo;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class BIPGraphDisplayAction extends HCMBaseAction {

    private static final LoggerInterface logger = HcmCoreUtil.getLogger(BIPGraphDisplayAction.class);

    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse res)
            throws HCMCoreException
    {

        ActionForward forward = null;
        Locale locale = HcmWebUtil.getHCMLocale(request);
        Messages messages = VisualsHelper.getMessages(request);

        HttpSession session = request.getSession();
        SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");

        // Raw request parameters, handed to the parser below.
        HashMap params = RequestInfo.getRequestMap(request);
        String graphType = request.getParameter("graphType");
        HCMBIPGraphInterface bipGraph = null;
        HCMBIPGraphVariableModel hcmBIPGraphVariableModel = null;
        // Ids from an earlier search, read before the command check and passed to graph generation
        // unchanged.
        int[] id_list = (int[]) session.getAttribute("searchResultArray");

        try {

            String command = request.getParameter("command");

            // Exact, case-sensitive match: any other command, or none, skips graph building and
            // only rebuilds the page around what the session already holds.
            if ("PROCCED".equals(command)) {

                // Get the Data source name
                String dataSource = ConfigurationUtility.getPropertyValue("search_dataSource");
                // Trimmed and upper-cased so that " src " and "SRC" select the same parser; a
                // blank value becomes empty and is rejected next.
                if (dataSource != null)
                    dataSource = dataSource.trim().toUpperCase();
                // Check whether the data source is present otherwise throw
                // exception
                if ((dataSource == null) || ("".equals(dataSource))) {
                    logger.debug("Property with key search_dataSource is not found or is empty in default property table");
                    throw new GeoAnalysisException(RB.formatString("BIPGraph.missing.field.datasource.txt", locale,
                            "search_dataSource"));
                }
                // The parser is picked by both graph type and data source, then reads the graph
                // variables from the request map together with the user's security data.
                HCMBIPGraphVariableParserInterface hcmBIPGraphVariableParserInterface = HCMBIPGraphBroker.getBIPGraphVariableParserInterface(
                        graphType, dataSource, locale);
                hcmBIPGraphVariableModel = hcmBIPGraphVariableParserInterface.parseUserRequestBIPVariable(params, securityDTO, locale);
                Map<String, GeomappingTableBean> sas_geoMappingTableInfo = null;
                // When the parser returns null, bipGraph stays null and null is still written to
                // bipChart below, replacing any chart from an earlier request.
                if (hcmBIPGraphVariableModel != null) {
                    hcmBIPGraphVariableModel.setGraphType(graphType);
                    if (logger.isDebugEnabled())
                        logger.debug("Graph Type =" + graphType);
                    // Only map graphs need geo mapping tables; the cache is tried first and
                    // GeoAnalysisBroker is queried when the cache holds nothing.
                    if (graphType.equalsIgnoreCase("bip.map.type")) {
                        // Get the Map information from the Map Cache Manager.
                        sas_geoMappingTableInfo = (Map<String, GeomappingTableBean>) CacheManager.getCacheManager().getCacheObject(
                                "GeoMapListKey", true, "HCM_GEO_MAPPING");
                        if (sas_geoMappingTableInfo == null)
                            sas_geoMappingTableInfo = GeoAnalysisBroker.getGeomappingTableInfo();
                        hcmBIPGraphVariableModel.setSas_geoTableInfo(sas_geoMappingTableInfo);
                        hcmBIPGraphVariableModel.setDataSource(dataSource);
                    }
                    // The model is stored before generation, so it is already in the session if
                    // generateBIPGraph throws.
                    session.setAttribute("hcmbipgraphvariablemodel", hcmBIPGraphVariableModel);
                    bipGraph = HCMBIPGraphBroker.generateBIPGraph(hcmBIPGraphVariableModel, graphType, id_list, securityDTO, locale);
                }
                session.setAttribute("bipChart", bipGraph);

            }

            NavigationUtility.setBackLink(request, null, false);
            request.setAttribute("graphType", graphType);
            // On the path without PROCCED, the model passed here is still null.
            HCMGeoWebUtil.setMessages(hcmBIPGraphVariableModel, messages, locale);
            HCMMenuHelper.setMenus(null, "GeneralSearch.MenuBar", request);
            HCMMenuHelper.addSecondaryMenuTextBoxWithButton("/HCMSearchBox.jsp", request);
            // The highlighted secondary menu item depends on the graph type.
            HCMMenuHelper.setSelectedSecondaryMenuItem(HCMBIPGraphWebUtil.getSecondaryBIPGraphMenuItem(graphType), request);
            request.setAttribute("header", "/HcmSearchContent.jsp");
            request.setAttribute("footer", "/HCMBIPView.jsp");
            forward = StrutsHelper.forward(mapping, request);
        } catch (GeoAnalysisException geoException) {
            logger.debug("geoException @BIPGraphDisplayAction =>" + geoException);
            request.setAttribute("HcmErrorKey", geoException.getMessage());
            request.setAttribute("ERROR_REDIRECT_ACTION", mapping.findForward("/HCMLogon").getPath());
            request.setAttribute("INVALIDATE_HCM_SESSION", true);
            return StrutsHelper.forward(mapping, "hcmerror");
        } catch (PermissionDeniedException permissionDeniedException) {
            logger.debug("permissionDeniedException @BIPGraphDisplayAction =>" + permissionDeniedException);
            request.setAttribute("HcmErrorKey", permissionDeniedException.getMessage());
            request.setAttribute("ERROR_REDIRECT_ACTION", mapping.findForward("_HCMInit").getPath());
            request.setAttribute("INVALIDATE_HCM_SESSION", true);
            return StrutsHelper.forward(mapping, "hcmerror");
        }
        // Set only on the normal path, since both error branches return before this line.
        session.setAttribute("BIPGRAPH", "true");

        return forward;

    }

    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {

        String graphType = request.getParameter("graphType");
        // The returned action id depends on the graphType parameter through HCMBIPGraphWebUtil.
        String action_id = HCMBIPGraphWebUtil.getGraphActionId(graphType);
        return new RequestTypeDTO(action_id);
    }

}
