/*
 * Builds the first BIP graph of a given type from default variables and sets up the search page
 * that shows it. executeSpecific checks the search_dataSource property and has the parser chosen
 * by graph type and data source build a default variable model from the user's security data. It
 * adds geo mapping data for map graphs and generates the chart over the search result ids in the
 * session. The model, chart, disabled-image list and theme path are kept in session attributes for
 * the view and later requests, and the graph type is remembered for page navigation. Geo and
 * permission errors both go to the hcmerror view, redirecting to _HCMInit without invalidating the
 * session.
 */
package com.ralnoro.solutions.hcm.webapp.actions.bipgraph;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.ThemeHelper;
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
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class BIPGraphInitAction extends HCMBaseAction {

    private static final LoggerInterface logger = HcmCoreUtil.getLogger(BIPGraphInitAction.class);

    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse res)
            throws HCMCoreException {
        ActionForward forward = null;

        HCMBIPGraphInterface bipGraph = null;

        Messages messages = VisualsHelper.getMessages(request);
        Locale locale = HcmWebUtil.getHCMLocale(request);
        HttpSession session = request.getSession();
        SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
        String graphType = request.getParameter("graphType");
        // The theme path is stored before the try, so it is set even when building the graph
        // fails.
        session.setAttribute("hcmStylyPath", ThemeHelper.getTheme(request).getURIPath());
        try {

            // Get the Data source name
            String dataSource = ConfigurationUtility.getPropertyValue("search_dataSource");
            // Trimmed and upper-cased so that values differing only in case or surrounding spaces
            // select the same parser; a blank value ends up empty and is rejected below.
            if (dataSource != null)
                dataSource = dataSource.trim().toUpperCase();
            if (logger.isDebugEnabled()) {
                logger.debug("dataSource in BIPGraphInitAction =" + dataSource);
            }
            // Check whether the data source is present otherwise throw
            // exception
            if ((dataSource == null) || ("".equals(dataSource))) {
                logger.debug("Property with key search_dataSource is not found or is empty in default property table");
                throw new GeoAnalysisException(RB.formatString("BIPGraph.missing.field.datasource.txt", locale,
                        "search_dataSource"));
            }
            // Search result ids left in the session by an earlier search, passed to the broker
            // unchanged.
            int[] id_list = (int[]) session.getAttribute("searchResultArray");
            // Sets the known disabled BIP images which needs to be disabled in the view
            session.setAttribute("bipdisabledimagelist", HCMBIPGraphWebUtil.getGraphDisabledImages(graphType));

            HCMBIPGraphVariableModel hcmBIPGraphVariableModel = null;
            HCMBIPGraphVariableParserInterface hcmBIPGraphVariableParserInterface = HCMBIPGraphBroker.getBIPGraphVariableParserInterface(
                    graphType, dataSource, locale);

            // The defaults come only from the security data and locale, with no request parameters
            // involved.
            hcmBIPGraphVariableModel = hcmBIPGraphVariableParserInterface.parseDefaultBIPVariable(securityDTO, locale);
            hcmBIPGraphVariableModel.setGraphType(graphType);
            Map<String, GeomappingTableBean> sas_geoMappingTableInfo = null;
            // Only map graphs get geo mapping tables; the cache is tried first and
            // GeoAnalysisBroker is queried when the cache holds nothing.
            if (graphType.equalsIgnoreCase("bip.map.type")) {
                // Get the Map information from the Map Cache Manager.
                sas_geoMappingTableInfo = (Map<String, GeomappingTableBean>) CacheManager.getCacheManager().getCacheObject(
                        "GeoMapListKey", true, "HCM_GEO_MAPPING");
                if (sas_geoMappingTableInfo == null && sas_geoMappingTableInfo == null)
                    sas_geoMappingTableInfo = GeoAnalysisBroker.getGeomappingTableInfo();

                hcmBIPGraphVariableModel.setSas_geoTableInfo(sas_geoMappingTableInfo);
                hcmBIPGraphVariableModel.setDataSource(dataSource);
            }
            // The model is stored only after generation returns, so a failure leaves any earlier
            // session model in place.
            bipGraph = HCMBIPGraphBroker.generateBIPGraph(hcmBIPGraphVariableModel, graphType, id_list, securityDTO, locale);
            session.setAttribute("hcmbipgraphvariablemodel", hcmBIPGraphVariableModel);
            request.setAttribute("graphType", graphType);
            session.setAttribute("bipChart", bipGraph);
            // The messages are set from the freshly built model, just before the menus and page
            // fragments.
            HCMGeoWebUtil.setMessages(hcmBIPGraphVariableModel, messages, locale);
            HCMMenuHelper.setMenus(null, "GeneralSearch.MenuBar", request);
            HCMMenuHelper.addSecondaryMenuTextBoxWithButton("/HCMSearchBox.jsp", request);
            HCMMenuHelper.setSelectedSecondaryMenuItem(HCMBIPGraphWebUtil.getSecondaryBIPGraphMenuItem(graphType), request);
            request.setAttribute("header", "/HcmSearchContent.jsp");
            request.setAttribute("footer", "/HCMBIPView.jsp");
            forward = StrutsHelper.forward(mapping, request);

        } catch (GeoAnalysisException geoException) {
            request.setAttribute("HcmErrorKey", geoException.getMessage());
            request.setAttribute("ERROR_REDIRECT_ACTION", mapping.findForward("_HCMInit").getPath());
            request.setAttribute("INVALIDATE_HCM_SESSION", false);
            return StrutsHelper.forward(mapping, "hcmerror");
        } catch (PermissionDeniedException permissionDeniedException) {
            logger.debug("permissionDeniedException @BIPGraphInitAction =>" + permissionDeniedException);
            request.setAttribute("HcmErrorKey", permissionDeniedException.getMessage());
            request.setAttribute("ERROR_REDIRECT_ACTION", mapping.findForward("_HCMInit").getPath());
            request.setAttribute("INVALIDATE_HCM_SESSION", false);
            return StrutsHelper.forward(mapping, "hcmerror");
        }
        // Both flags are set only when the graph was built, because the error branches return
        // first; the graph type is kept for page navigation.
        session.setAttribute("BIPGRAPH", "true");
        session.setAttribute("BIPGRAPH_TYPE_FOR_PAGE_NAVIGATION", graphType);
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
