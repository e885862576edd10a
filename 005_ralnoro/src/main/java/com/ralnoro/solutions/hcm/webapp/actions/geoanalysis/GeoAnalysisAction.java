/*
 * Builds the geographic-analysis map page by working out a map level, loading that level's
 * settings into the session's GeographicAnalysisContainer (attribute "geomappanel") and asking
 * GeoAnalysisBroker for a map chart. The command, source ("_from") and drill type are read from
 * request parameters first, then from request attributes. Several session attributes carry state
 * from one request to the next: "current_level", "searchResultArray", "drilllinks",
 * "geolinkfieldsearch" and "mapchar". The steps run in a fixed order: resolve the level, fill the
 * container, choose a drilled map (getMap) or a default map (getDefaultMap), then pick the error
 * content or the stored view. getAction maps the same "_from" value to the permission key for the
 * request.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.graphics.html.MapChart;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPVariable;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.exceptions.GeoAnalysisException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.bean.GeomappingTableBean;
import com.ralnoro.solutions.hcm.core.geoanalysis.brokers.GeoAnalysisBroker;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeoDrillDownData;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer;
import com.ralnoro.solutions.hcm.core.geoanalysis.util.GeoUtil;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.geoanalysis.feature.GraphToolTipFeature;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.dto.SecondaryMenuVO;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMGeoWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestInfo;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webapp.util.SecurityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts control servlet - Action class for Geo Analysis
 */

public class GeoAnalysisAction extends HCMBaseAction {

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(GeoAnalysisAction.class
			.getName());

	/**************************************************************************
	 * Executes the Action, satisfying the <code>ExecuteActionSpecific</code>
	 * interface
	 *************************************************************************/

	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse res) throws HCMCoreException {
		ActionForward forward = null;
		Locale locale = HcmWebUtil.getHCMLocale(request);
		HttpSession session = request.getSession();
		Map<String, Object> mapChartHolder = null;
		MapChart mapChart = null;
		SecurityDTO securityDTO = (SecurityDTO) session
				.getAttribute("HCMSecurityDTO");
		GeographicAnalysisContainer geoContainer = null;
		Map<String, GeomappingTableBean> sas_geoMappingTableInfo = null;

		Map params = RequestInfo.getRequestMap(request);
		int level = 0;

		Messages messages = VisualsHelper.getMessages(request);
		String command = request.getParameter("geo_command") != null ? request
				.getParameter("geo_command") : (String) request
				.getAttribute("geo_command");

		String _from = request.getParameter("_from") != null ? request
				.getParameter("_from") : (String) request.getAttribute("_from");

		String isDrilled = request.getParameter("drillType") != null ? request
				.getParameter("drillType") : (String) request
				.getAttribute("drillType");

		geoContainer = (GeographicAnalysisContainer) session
				.getAttribute("geomappanel");
		try {
			// A missing command throws GeoAnalysisException, which the catch below turns into an
			// error page that also asks for the session to be invalidated.
			if (command == null) {

				logger.error("command is not PROCEED in GeoAnalysis");
				throw new GeoAnalysisException(RB.getString(
						"HCM.General.AJAX.error.message", locale));
			}
			// Any other non-null command skips map building, so mapChart stays null and the error
			// content is shown further down.
			if ("PROCEED".equalsIgnoreCase(command)) {

				geoContainer
						.setDrillDownEnabled(SecurityUtil.isPermitted(
								HCMObjectSecurityKey.GeoConstants.MAP_GEO_DRILLDOWN
										.toString(), request));

				int[] id_list = (int[]) session
						.getAttribute("searchResultArray");
				Map<String, GeoDrillDownData> drilledDataHolder = null;

				// From the geo menu the level comes from the "level" parameter, or from the level
				// stored in the session when that parameter is absent.
				if (_from != null && _from.equals("geomenu")) {
					if (request.getParameter("level") != null) {
						level = Integer.parseInt(request
								.getParameter("level"));
					} else
						level = ((Integer) session
								.getAttribute("current_level"))
								.intValue();
				} else if (_from != null && _from.equals("option")) {

					// From the options page the stored level is clamped into the container's
					// start..end range. For example, with start 1 and end 3, a stored 5 becomes 3
					// and a stored 0 becomes 1; either change marks the level as changed.
					level = ((Integer) session
							.getAttribute("current_level"))
							.intValue();

					if (level > geoContainer.getEndMaplevel()) {
						level = geoContainer.getEndMaplevel();
						geoContainer.setLevelChanged(true);
					} else if (level < geoContainer.getStartMaplevel()) {
						level = geoContainer.getStartMaplevel();
						geoContainer.setTopLevelMap(true);
						geoContainer.setLevelChanged(true);
					} else
						geoContainer.setLevelChanged(false);

					geoContainer.setCurrentMaplevel(level);
				} else {
					// For any other source, a "level" value that does not parse as an integer
					// falls back to level 1.
					try {
						if (request.getParameter("level") != null)
							level = Integer.parseInt(request
									.getParameter("level"));
						else
							level = ((Integer) session
									.getAttribute("current_level"))
									.intValue();

					} catch (NumberFormatException nfe) {
						logger.error(
								"NumberFormatException while getting error", nfe);
						level = 1;
					}
				}

				// The resolved level is saved so a later request without a "level" parameter
				// reuses it.
				session.setAttribute("current_level",
						Integer.valueOf(level));

				// Analysis variables are kept per level under the level's string. A level past the
				// end map level borrows the previous level's list (end 3, level 4 reads key "3"),
				// and any other level with no entry gets null.
				Map<String, HCMBIPVariable[]> analysisHolder = geoContainer
						.getAnalysisBIPVariableHolder();
				if (analysisHolder != null) {
					if (analysisHolder.containsKey(String.valueOf(level))) {
						geoContainer
								.setAnalysisBIPVariableList(analysisHolder
										.get(String.valueOf(level)));
					} else if (level > geoContainer.getEndMaplevel()) {
						geoContainer
								.setAnalysisBIPVariableList(analysisHolder
										.get(String.valueOf(level - 1)));
					} else {
						geoContainer.setAnalysisBIPVariableList(null);
					}
				}

				sas_geoMappingTableInfo = (Map<String, GeomappingTableBean>) CacheManager
						.getCacheManager().getCacheObject(
								"GeoMapListKey", true,
								"HCM_GEO_MAPPING");

				// not cached yet: load the mapping table info directly
				if (sas_geoMappingTableInfo == null) {

					sas_geoMappingTableInfo = GeoAnalysisBroker
							.getGeomappingTableInfo();
				}

				// At or past the end level, the settings are copied straight from that level's
				// mapping bean. If there is no bean, the container keeps the values it already
				// had. Lower levels are filled in by GeoUtil.
				if (level >= geoContainer.getEndMaplevel()) {
					GeomappingTableBean geomappingTableBean = sas_geoMappingTableInfo
							.get(String.valueOf(level));

					if (geomappingTableBean != null) {
						geoContainer.setCurrentMaplevel(level);
						geoContainer.setMapTableName(geomappingTableBean
								.getMap_table_name());
						geoContainer.setMapLegend(geomappingTableBean
								.getLevel_name());
						geoContainer.setMapLinkFields(geomappingTableBean
								.getMap_link_fields());
						geoContainer.setResponseLinkFields(geomappingTableBean
								.getRespose_link_fields());

						geoContainer
								.setResponse_default_filter_fieldValues(geomappingTableBean
										.getResponse_default_filter_fieldValues());
						geoContainer
								.setMap_default_filter_fieldValues(geomappingTableBean
										.getMap_default_filter_fieldValues());
					}
				} else {
					GeoUtil.populateMapDefaultValues(level,
							sas_geoMappingTableInfo, geoContainer);

				}

				// An empty local map stands in when there is no drill data, so the containsKey and
				// get calls below need no null checks. This map is not put on the container here.
				drilledDataHolder = geoContainer.getDrilledDataHolder();
				if (drilledDataHolder == null) {
					drilledDataHolder = new HashMap<String, GeoDrillDownData>();
				}

				String[] links = (String[]) session
						.getAttribute("drilllinks");

				// Copies link-field values from the request map into the container before the map
				// is built.
				HCMGeoWebUtil.parseLinkFields(params, geoContainer);
				// for search
				// start
				String searchType = request
						.getParameter("searchType");
				if (searchType != null
						&& searchType
								.equalsIgnoreCase("geoSearch")) {
					geoContainer.setSearchType(true);
				}

				if (logger.isDebugEnabled()) {
					logger.debug("searchType is =" + searchType);
				}
				// for search
				// end

				if ((!"Y".equals(isDrilled) && drilledDataHolder
						.containsKey(String.valueOf(level)))) {

					// Reached when the level already has drill data and the request is not a drill
					// ("drillType" is not "Y"), as when the user jumps back to an earlier level.
					if (logger.isDebugEnabled()) {
						logger.debug("Bread crumb call...");
					}

					GeoDrillDownData drillDownData = drilledDataHolder
							.get(String.valueOf(level));
					boolean mockDrill = false;

					if (drillDownData != null) {
						mockDrill = drillDownData.isMockDrillLevel();
					}

					// Stored drill data is reused through getMap(..., true) only when the level is
					// unchanged and the level is not a mock drill. Otherwise a default map is
					// built.
					if (!geoContainer.isLevelChanged() && !mockDrill) {

						mapChartHolder = GeoAnalysisBroker.getMap(geoContainer,
								true, id_list, securityDTO, locale);

					}

					else {
						if (geoContainer.getCurrentMaplevel() == geoContainer
								.getStartMaplevel()) {
							geoContainer.setTopLevelMap(true);
						}
						// Inside this branch the key is always present, so the top-level flag is
						// always set before the default map is built.
						if (drilledDataHolder.containsKey(String
								.valueOf(level))) {
							geoContainer.setTopLevelMap(true);
						}
						mapChartHolder = GeoAnalysisBroker.getDefaultMap(
								geoContainer, id_list, securityDTO, locale);
						geoContainer.setLevelChanged(false);

					}

				} else {

					// For a new drill or a first view, the geo menu clears the saved link-field
					// search. Any other source pairs each link name from the previous chart with
					// this request's value for it and saves the pairs as the search.
					if (_from != null && _from.equalsIgnoreCase("geomenu")) {
						session.removeAttribute("geolinkfieldsearch");
					} else {
						if (links != null) {
							Map<String, String> links_search_whereClause = new HashMap<String, String>();
							for (String links_search : links) {
								links_search_whereClause.put(links_search,
										(String) params.get(links_search));
							}
							session.setAttribute("geolinkfieldsearch",
									links_search_whereClause);
						}
					}

					// A changed level gets a default map, and the flag is reset so the next
					// request is not treated as a level change.
					if (geoContainer.isLevelChanged()) {
						mapChartHolder = GeoAnalysisBroker.getDefaultMap(
								geoContainer, id_list, securityDTO, locale);
						geoContainer.setLevelChanged(false);
					} else {

						mapChartHolder = GeoAnalysisBroker.getMap(geoContainer,
								false, id_list, securityDTO, locale);
					}
				}

				// A level past the end is stepped back one, so the drill lookup and breadcrumbs
				// use the last real level (end 3, level 4 gives 3).
				if (level > geoContainer.getEndMaplevel())
					level = level - 1;

				// MapChart
				mapChart = (MapChart) mapChartHolder.get("mapchartobject");
				String[] link_params = (String[]) mapChartHolder
						.get("drilllinks");

				GeoDrillDownData geoDrillDownData = drilledDataHolder
						.get(String.valueOf(level));
				// The drilled link fields of the current level become the where clause used by the
				// table view.
				if (geoDrillDownData != null)

					session.setAttribute(
							"geotableviewwhereclause",
							geoDrillDownData.getDrilledLinkFieldMap());

				session.setAttribute("mapchar", mapChart);
				session.setAttribute("drilllinks", link_params);
			}
			// No chart, from an unknown command or an empty broker result, shows the error content
			// inside the normal geo page frame.
			if (mapChart == null) {
				request.setAttribute("rightContent", "/GeoError.jsp");
				VisualsHelper.setPageTitle(
						RB.get("GeographicAnalysis.title.txt", locale), request);
				VisualsHelper.setTitleAddOn(geoContainer.getGeoDocumentName(),
						request);
				HCMMenuHelper.setMenus(null, "SecondaryMenuGeo", request);
				VisualsHelper.setContent("/HCMGeoAnalysisDisplay.jsp", request);
			} else {
				// The chart's built-in tooltip is turned off and replaced by GraphToolTipFeature,
				// which is tied to the response table name.
				mapChart.setToolTipEnabled(false);
				mapChart.addFeature(new GraphToolTipFeature(mapChart,
						geoContainer.getResponseTableName()));
				HCMGeoWebUtil.createBreadCrumb(level, geoContainer,
						sas_geoMappingTableInfo, locale);
				HCMGeoWebUtil.createTableBreadCrumb(level, geoContainer,
						sas_geoMappingTableInfo, locale);

				// The zero-result notice is shown once: printing is disabled for this page, and
				// the flag is cleared so the next request does not repeat it.
				if (geoContainer.isZeroSearchResult()) {
					messages.addInfo(RB.getString(
							"GeographicAnalysis.serach.zeroresult.txt", locale));

					List<SecondaryMenuVO> menuKeyList = new ArrayList<SecondaryMenuVO>();
					menuKeyList.add(new SecondaryMenuVO(
							"GEOPrint",
							"images/PrintDisabled.gif"));
					HCMMenuHelper.disableSecondaryMenuItems(menuKeyList,
							request);
					geoContainer.setZeroSearchResult(false);
				}

				String fromDrill = request.getParameter("fromDrill");

				// The max-level notice appears only when this request came from a drill
				// ("fromDrill" is "Y").
				if (geoContainer.isMaxLevel() && "Y".equals(fromDrill))
					messages.addInfo(RB.getString(
							"GeographicAnalysis.map.maxlevel.fmt.txt", locale));
				String currentView = null;

				// The test and the stored value both come from "geoviewType". When no view has
				// been stored, the view falls back to "geomapview".
				if (request.getParameter("geoviewType") != null) {
					session.setAttribute("geocurrentview",
							request.getParameter("geoviewType"));
				}
				currentView = (String) session
						.getAttribute("geocurrentview");

				if (currentView == null) {
					currentView = "geomapview";
				}

				// The updated container is written back so the next request sees its level, flags
				// and link fields.
				session.setAttribute(
						"geomappanel",
						geoContainer);

				request.setAttribute("rightContent", "/HCMGeoMap.jsp");

				// Without metadata write permission, the Options menu item is removed.
				if (!geoContainer.isMetatDataWritePerm()) {
					List<String> removedMenuItem = new ArrayList<String>();
					removedMenuItem.add("GEOOptions");
					HCMMenuHelper.removeSecondaryMenuItems(removedMenuItem,
							request);
				}

				VisualsHelper.setPageTitle(RB.get("GeographicAnalysis.title.txt", locale) , request);
				VisualsHelper.setTitleAddOn(geoContainer.getGeoDocumentName() , request);
				HCMMenuHelper.setMenus(null, "SecondaryMenuGeo", request);
				// The forward name is the view name, so a stored "geotableview"-style value
				// selects its matching forward, and "geomapview" is the default.
				forward = mapping.findForward(currentView);
			}
		} catch (GeoAnalysisException geoException) {
			// On a geo error, the message and a redirect to the logon path are handed to the
			// shared "hcmerror" forward.
			request.setAttribute("HcmErrorKey", geoException.getMessage ());
			request.setAttribute("ERROR_REDIRECT_ACTION", mapping.findForward(
					"/HCMLogon").getPath());
			request.setAttribute("INVALIDATE_HCM_SESSION", true);
			return StrutsHelper.forward(mapping, "hcmerror");
		}

		// An error code of 1 set during map building is shown once as an info message and then
		// cleared. This runs after both the map path and the error-content path.
		if (geoContainer != null) {
			if (geoContainer.getErrorCode() == 1) {
				messages.addInfo(geoContainer.getErrorMsg());
				geoContainer.setErrorCode(0);
				geoContainer.setErrorMsg(null);
			}
		}

		return forward;
	}

	// -----------------------------------------------------------------------------------------------------------

	/**************************************************************************
	 * Get Action Name for authorization checks
	 *************************************************************************/
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// "option" checks the option permission, "geomenu" in any case checks the default map view
		// permission, and every other value, including none, checks the drill-down permission.
		String _from = request.getParameter("_from") != null ? request
				.getParameter("_from") : (String) request.getAttribute("_from");
		if (_from != null && _from.equals("option")) {
			return new RequestTypeDTO(
					HCMObjectSecurityKey.GeoConstants.MAP_GEOOPTION.toString());
		} else if (_from != null && _from.equalsIgnoreCase("geomenu"))
		{
			return new RequestTypeDTO(
					HCMObjectSecurityKey.GeoConstants.DEFAULT_MAP_VIEW
							.toString());
		} else {
			return new RequestTypeDTO(
					HCMObjectSecurityKey.GeoConstants.MAP_GEO_DRILLDOWN
							.toString());
		}
	}
}
