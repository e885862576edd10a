/*
 * Opens a saved geographic analysis for display as a map. It takes the document id from the
 * request, or from the session when the request has none, and reads the document into a
 * GeographicAnalysisContainer through XMLDocumentReader. The response and map reference tables are
 * checked against the session's authorized tables and the columns are validated. Map defaults are
 * filled from geo-mapping info, and the search model, default map chart and drill links are placed
 * in the session. On success the request forwards to the map page; when no chart is built, an
 * error content page is shown instead. Geo, permission and XML read exceptions go to "hcmerror",
 * which redirects to the _HCMInit path without invalidating the session. HCMSecurityDTO and
 * HCMSessionCacheDTO must already be in the session.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.graphics.html.MapChart;
import com.ralnoro.servlet.tbeans.menus.popupmenu.html.PopupMenu;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPVariable;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO;
import com.ralnoro.solutions.hcm.core.documents.XMLDocumentReader;
import com.ralnoro.solutions.hcm.core.exceptions.GeoAnalysisException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.PermissionDeniedException;
import com.ralnoro.solutions.hcm.core.geoanalysis.bean.GeomappingTableBean;
import com.ralnoro.solutions.hcm.core.geoanalysis.brokers.GeoAnalysisBroker;
import com.ralnoro.solutions.hcm.core.geoanalysis.businessobjects.GeoXMLToObjectConvertor;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeoDrillDownData;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeoSearchModel;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.StatusCheckDTO;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.geoanalysis.feature.GraphToolTipFeature;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMGeoWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeActionUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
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
import org.dom4j.DocumentException;

public class GeoAnalysisDocumentOpenAction extends HCMBaseAction {
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(GeoAnalysisDocumentOpenAction.class.getName());

	/**
	 * Injected through the setter and used only to build the geographic analysis popup action
	 * menu.
	 */
	private ConfigurationServiceInterface configService;

	public void setConfigurationService(ConfigurationServiceInterface configService) {
		this.configService = configService;

	}

	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse res) throws HCMCoreException {

		ActionForward forward = null;
		HttpSession session = request.getSession();
        SecurityDTO securityDTO = (SecurityDTO)session.getAttribute("HCMSecurityDTO");
        Map params = RequestInfo.getRequestMap(request);
        Map mapChartHolder = null;
        // The action menu is built and stored in the session before the document is read, so it is
        // present even when opening later fails.
        PopupMenu actionMenu = HCMWebCustomizeActionUtil.getPopupMenu("GeoAnalysis", 2, securityDTO.getSci(), configService, request, false,false);
        session.setAttribute("hcm_geo_action_menu", actionMenu);
        Locale locale = HcmWebUtil.getHCMLocale(request);
		GeographicAnalysisContainer geoContainer = null;
		Messages messages = VisualsHelper.getMessages(request);

		try {
			// Create a drill data holder, we start out empty!
			Map<String, GeoDrillDownData> drilledDataHolder = new HashMap<String, GeoDrillDownData>();
			// Clearing the previous analysis first means a failed open leaves no stale container
			// or table filter; the new container is stored only once a chart is built.
			session.removeAttribute("geomappanel");
			session.removeAttribute("geotableviewwhereclause");
			/**
			 * Get the document identifier that is requested to open.
			 */
			String docid = request.getParameter("docid");

			
            // An explicit docid parameter wins and is remembered; without one, the id last opened
            // in this session is reused.
            if(docid == null){
            	docid = (String)session.getAttribute("docid");
            }else{
            /*
             * Remember the requested document id in the session
             */
            session.setAttribute("docid", docid);
            }
			
			// A blank id after the fallback raises GeoAnalysisException, which the handler below
			// turns into the hcmerror page.
			if (docid == null || "".equals(docid.trim())) {
				logger.error("Doc id is null");
				throw new GeoAnalysisException(RB.getString("OMRdocument.docid.error.txt", locale));
			}
			/**
			 * Create the XMLDocumentReader for a Geographic Analysis.
			 */
			final XMLDocumentReader<GeographicAnalysisContainer> xmlDocumentReader = new XMLDocumentReader();

			/**
			 * Call the XML document reader to parse the information for this
			 * Geographic Analysis type.
			 */
			geoContainer = xmlDocumentReader.readUserObject(docid, new GeoXMLToObjectConvertor());

			// A null list means no table restriction applies, and all the authorization checks
			// that follow are skipped.
			List<String> authorizedTableList=((HCMCacheDTO)session.getAttribute("HCMSessionCacheDTO")).getAuthorizedTablesList();
		
			if (authorizedTableList != null) {
				// The table name is upper-cased before lookup, so the list must hold upper-case
				// names, e.g. "emp_master" matches only "EMP_MASTER".
				if (!authorizedTableList.contains(geoContainer.getResponseTableName().toUpperCase())) {
					request.setAttribute("HcmErrorKey", RB.formatString("Hcm.Common.dataSource.TableHidden.fmt.txt",
								geoContainer.getResponseTableName()));
					logger.error(RB.formatString("Hcm.Common.dataSource.TableHidden.fmt.txt", geoContainer.getResponseTableName()).replaceAll("<br>&nbsp;", " "));
					return StrutsHelper.forward(mapping, "ConfigError");
				}
				if(geoContainer.getResponseTableName()!=null) {
					// Only master tables can drive a geographic analysis; any other response table
					// ends at ConfigError.
					boolean isMasterTable = GeoAnalysisBroker.checkIsMasterTable(geoContainer.getResponseTableName());
					if(!isMasterTable){
						request.setAttribute("HcmErrorKey", RB.formatString("GeographicAnalysis.information.notmaster.txt", geoContainer.getResponseTableName()));
			    		logger.error(RB.formatString("GeographicAnalysis.information.notmaster.txt", geoContainer.getResponseTableName()).replaceAll("<br>&nbsp;", " "));							
						return StrutsHelper.forward(mapping, "ConfigError");
					}
				}	
				// An unauthorized map reference table is dropped rather than failing the open, so
				// the map is drawn without it.
				if (geoContainer.getMapReferenceTable() != null
						&& !authorizedTableList.contains(geoContainer.getMapReferenceTable().toUpperCase())) {
					logger.debug("Map Reference table is not authorized or not present.");
					geoContainer.setMapReferenceTable(null);
			    }
			}
			geoContainer.setResponseTableNameDescription(GeoAnalysisBroker.setTableDescription(geoContainer.getResponseTableName()));
			
			geoContainer.setDrilledDataHolder(drilledDataHolder);
			
			if (authorizedTableList != null && !authorizedTableList.contains(geoContainer.getResponseTableName().toUpperCase())) {
		    		throw new PermissionDeniedException(
		    				RB.formatString("Hcm.Common.dataSource.TableHidden.fmt.txt", locale, geoContainer.getResponseTableNameDescription()));
		    }
				
				// This authorized-column map is used twice: to validate the selected columns and
				// later to set formats and descriptions for the selected analyses.
				Map<String, ColMetaBean> metaColumnBeanMap = DataDictionaryService
						.getAuthorizedColumnsMap(geoContainer.getResponseTableName(), securityDTO);
				
				/* 
				 * Validate the display and searchable columns against the authorized columns
				 */
				GeoAnalysisBroker.validateColumns(geoContainer, metaColumnBeanMap, securityDTO, locale);
					
					// The start level is the level shown first; it is used as a string key into
					// the analysis and drill holders and stored as "current_level".
					int sel_geoLevel = geoContainer.getStartMaplevel();

				geoContainer.setDrillDownEnabled(SecurityUtil.isPermitted(
						HCMObjectSecurityKey.GeoConstants.MAP_GEO_DRILLDOWN.toString(), request));

				Map<String, GeomappingTableBean> sas_geoMappingTableInfo = null;

					// Geo-mapping info is taken from the HCM_GEO_MAPPING cache; on a cache miss it
					// is loaded through the broker.
					sas_geoMappingTableInfo = (Map<String, GeomappingTableBean>) CacheManager
							.getCacheManager().getCacheObject(
									"GeoMapListKey", true, "HCM_GEO_MAPPING");
				 if(sas_geoMappingTableInfo==null) {
					sas_geoMappingTableInfo = GeoAnalysisBroker.getGeomappingTableInfo();
				 }
				GeoAnalysisBroker.populateMapDefaultValues(sel_geoLevel, sas_geoMappingTableInfo, geoContainer);
			
				//Setting the response table field in GeoSearchModel
				GeoSearchModel searchModel = new GeoSearchModel();
				searchModel.setTableName(geoContainer.getResponseTableName());
				//Setting the searchable column metadata and displayColumns field in GeoSearchModel
				searchModel.setColumnName(geoContainer.getSelectedSearchableColumnms()!=null ? geoContainer.getSelectedSearchableColumnms():null);
				searchModel.setDisplayColumns(geoContainer.getSelectedDisplyColumnms()!=null ? geoContainer.getSelectedDisplyColumnms():null);
				
				// When the response table has no active-employee column, both the active and
				// inactive flags are cleared, so the search model filters on neither.
				boolean isActiveEmployeeColumnExists = GeoAnalysisBroker.validateActiveEmployee(geoContainer.getResponseTableName(), securityDTO, locale);
                
				if (!isActiveEmployeeColumnExists) {
					geoContainer.setActive(false);
					geoContainer.setInactive(false);
				}
				
				searchModel.setActive(geoContainer.isActive());
				searchModel.setInActive(geoContainer.isInactive());
				
				session.setAttribute("geoSearchcolumnModel", searchModel);
				session.removeAttribute("geoSearchModel");
				session.removeAttribute("searchResultArray");
				session.setAttribute("current_level", sel_geoLevel);
				HCMGeoWebUtil.parseLinkFields(params, geoContainer);

			StatusCheckDTO  status = GeoAnalysisBroker.checkLinkColumns(geoContainer.getResponseTableName(),
						sas_geoMappingTableInfo, securityDTO);
			// A null status leaves the container's link-column flag unchanged.
			if(status!=null) {
        		geoContainer.setMapLinkFieldColumnPresent(status.isAllPresent());
			}

				// Set the analysis list for the current level
				Map<String, HCMBIPVariable[]> analysisHolder = geoContainer.getAnalysisBIPVariableHolder();
				HCMGeoWebUtil.setFormatNDescriptionForSelectedAnalysis(geoContainer, metaColumnBeanMap, locale);
				// The analysis list is looked up by the level as a string, e.g. start level 2
				// reads key "2"; with no entry the container's current list is kept.
				if (analysisHolder != null && analysisHolder.containsKey(String.valueOf(sel_geoLevel))) {
					geoContainer.setAnalysisBIPVariableList(analysisHolder.get(String.valueOf(sel_geoLevel)));
				}

				// A null id list is passed, so getDefaultMap builds the map for the start level
				// without preselected areas.
				int[] id_list = null;

				mapChartHolder = GeoAnalysisBroker.getDefaultMap(geoContainer,
						 id_list, securityDTO, locale);
				MapChart mapChart = (MapChart) mapChartHolder
						.get("mapchartobject");

				// The built-in tooltip is replaced by GraphToolTipFeature bound to the response
				// table, and the map and table breadcrumbs are built only when a chart exists.
				if (mapChart != null) {
					mapChart.setToolTipEnabled(false);
					mapChart.addFeature(new GraphToolTipFeature(mapChart, geoContainer
												.getResponseTableName()));
					HCMGeoWebUtil.createBreadCrumb(sel_geoLevel, geoContainer,
							sas_geoMappingTableInfo, locale);
					HCMGeoWebUtil.createTableBreadCrumb(sel_geoLevel, geoContainer,
							sas_geoMappingTableInfo, locale);
					if (geoContainer.isMaxLevel()) {
						messages.addInfo(RB.getString(
								"GeographicAnalysis.map.maxlevel.fmt.txt", locale));
					}
					// Drill data is read again from the container after the map is built; an entry
					// for the start level becomes the session's table view where clause.
					drilledDataHolder = geoContainer.getDrilledDataHolder();
					if(drilledDataHolder==null) {
						drilledDataHolder = new HashMap<String, GeoDrillDownData>();
					}

					GeoDrillDownData geoDrillDownData = drilledDataHolder.get(String.valueOf(sel_geoLevel));
					if(geoDrillDownData!=null) {
						session.setAttribute("geotableviewwhereclause",geoDrillDownData.getDrilledLinkFieldMap());
					}
				
				}

			// The chart and drill links are stored in the session even when the chart is null, so
			// later requests do not see the previous map's values.
			String[] link_params = (String[]) mapChartHolder.get("drilllinks");

			session.setAttribute("mapchar", mapChart);
			session.setAttribute("drilllinks", link_params);

			// The id is never null here because a blank id has already thrown; the back link
			// reopens this document with refresh=true.
			if (docid != null) {
				NavigationUtility.setBackLink(request, "?refresh=true&docid=" + docid, false);
			} else {
				NavigationUtility.setBackLink(request, null, false);
			}

			// Without a chart, the error content is shown inside the normal display layout, and
			// the container is not stored in the session.
			if (mapChart == null) {
				request.setAttribute("rightContent", "/GeoError.jsp");
				VisualsHelper.setPageTitle(
						RB.get("GeographicAnalysis.title.txt", locale),
						request);
				VisualsHelper.setTitleAddOn(geoContainer.getGeoDocumentName(), request);
				HCMMenuHelper.setMenus(null, "SecondaryMenuGeo", request);
				VisualsHelper.setContent("/HCMGeoAnalysisDisplay.jsp", request);
				forward = StrutsHelper.forward(mapping, request);
			} else {
				session.setAttribute("geomappanel", geoContainer);
				request.setAttribute("rightContent", "/HCMGeoMap.jsp");
				VisualsHelper.setPageTitle(
						RB.get("GeographicAnalysis.title.txt", locale),
						request);
                // A null permission map leaves the menus as they are; a missing or non-"true"
                // WriteMetadata entry (compared ignoring case) removes the GEOOptions menu and
                // marks metadata as read-only.
                HashMap<String, String> docPerm = (HashMap<String,String>)HCMWebCustomizeUtil.getDocumentPermissionsMapList(request, docid.trim(), "GeographicAnalysis");
                
                if(docPerm != null){
              	   List<String> removedMenuItem = null;
              	   if(docPerm.get("WriteMetadata") == null || !Boolean.parseBoolean(docPerm.get("WriteMetadata"))){
              		   removedMenuItem = new ArrayList<String>();
              		   removedMenuItem.add("GEOOptions");
              		   HCMMenuHelper.removeSecondaryMenuItems(removedMenuItem, request); 
              		 geoContainer.setMetatDataWritePerm(false);
              	   }
                }
				VisualsHelper.setTitleAddOn(geoContainer.getGeoDocumentName(), request);
				HCMMenuHelper.setMenus(null, "SecondaryMenuGeo", request);
				forward = mapping.findForward("save");
			}

		} catch (GeoAnalysisException geoException) {
			logger.debug("geoException @GeoAnalysisDocumentOpenAction =>" + geoException);
			request.setAttribute("HcmErrorKey", geoException.getMessage());
			request.setAttribute("ERROR_REDIRECT_ACTION", mapping.findForward("_HCMInit").getPath());
			request.setAttribute("INVALIDATE_HCM_SESSION", false);
			return StrutsHelper.forward(mapping, "hcmerror");
		}catch (PermissionDeniedException permissionDeniedException) {
			logger.debug("permissionDeniedException =>" + permissionDeniedException);
			request.setAttribute("HcmErrorKey", permissionDeniedException.getMessage());
			request.setAttribute("ERROR_REDIRECT_ACTION", mapping.findForward("_HCMInit").getPath());
			request.setAttribute("INVALIDATE_HCM_SESSION", false);
			return StrutsHelper.forward(mapping, "hcmerror");
		}catch (DocumentException e) {
			logger.debug("DocumentException  =>" + e);
			request.setAttribute("HcmErrorKey", RB.get("GeographicXMLReadAction.error.fmt.txt", locale));
			request.setAttribute("ERROR_REDIRECT_ACTION", mapping.findForward("_HCMInit").getPath());
			request.setAttribute("INVALIDATE_HCM_SESSION", false);
			return StrutsHelper.forward(mapping, "hcmerror");
		}
		// Error code 1 on the container marks a pending notice; it is shown once as info, then
		// reset so later requests do not show it again.
		if(null !=geoContainer && geoContainer.getErrorCode() == 1) {
			messages.addInfo(geoContainer.getErrorMsg());
			geoContainer.setErrorCode(0);
			geoContainer.setErrorMsg(null);
		}
		return forward;
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// Identifies this request to the base action's permission handling as the default map
		// view.
		return new RequestTypeDTO(HCMObjectSecurityKey.GeoConstants.DEFAULT_MAP_VIEW.toString());
	}
}
