/*
 * Handles the submit of the new geographic analysis dialog. For the SAVE command it validates the
 * name, description and target folder, then creates the content item. It fills a
 * GeographicAnalysisContainer with map levels, the response table, and link and search settings,
 * saves it as XML, and renders the default map; any other command forwards to "cancel". The
 * container, map chart, drill links and search model reach the map pages through session
 * attributes, and the reference table name comes from the "geomapreferenceTable" session attribute
 * that GeoAnalysisNewAction sets when the dialog opens. Core exceptions become the shared
 * "hcmerror" forward, with a redirect target and a flag for invalidating the session.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.servlet.tbeans.graphics.html.MapChart;
import com.ralnoro.servlet.tbeans.menus.popupmenu.html.PopupMenu;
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
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.geoanalysis.feature.GraphToolTipFeature;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMContentUtility;
import com.ralnoro.solutions.hcm.webapp.util.HCMGeoWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeActionUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebValidationUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestInfo;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webapp.util.SecurityUtil;

import java.rmi.RemoteException;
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

public class GeoAnalysisInitAction extends HCMBaseAction
{
    private static final LoggerInterface   logger =
                                                      HcmCoreUtil.getLogger(GeoAnalysisInitAction.class.getName());
    /**
     * Injected through setConfigurationService and used here only to build the GeoAnalysis popup
     * menu for the current user.
     */
    private ConfigurationServiceInterface  configService;

    public void setConfigurationService(ConfigurationServiceInterface c)
    {
        this.configService = c;
    }

    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                         HttpServletResponse res) throws HCMCoreException,RemoteException
    {

        ActionForward forward = null;
        boolean errorDetected = false;
        HttpSession session = request.getSession();

        Locale locale = HcmWebUtil.getHCMLocale(request);
        Map<String, String> params = RequestInfo.getRequestMap(request);
        String command = request.getParameter("geo_command");
        Map<String, Object> mapChartHolder = null;
        // The security DTO is expected in the session; its session context feeds the menu, the
        // content write, the link-column check and the XML save.
        SecurityDTO securityDTO = (SecurityDTO)session.getAttribute("HCMSecurityDTO");

        Messages messages = VisualsHelper.getMessages(request);
        PopupMenu actionMenu = HCMWebCustomizeActionUtil.getPopupMenu("GeoAnalysis", 2, securityDTO.getSci(), this.configService, request, false, false);
        session.setAttribute("hcm_geo_action_menu", actionMenu);
        // These removals run before the command is examined, so a cancel or a validation failure
        // does not leave an earlier analysis panel or earlier search results in the session.
        session.removeAttribute("geomappanel");
        session.removeAttribute("searchResultArray");
        // A fresh container is built per request; the drill-down map is handed to it by reference,
        // so entries added through the container show up in the lookup further down.
        GeographicAnalysisContainer geoContainer = new GeographicAnalysisContainer();
        //Setting drilldatamap
        Map<String, GeoDrillDownData> drilledDataHolder = new HashMap<String, GeoDrillDownData>();
        geoContainer.setDrilledDataHolder(drilledDataHolder);    	
        // Drill-down is enabled only when the user holds the MAP_GEO_DRILLDOWN permission.
        geoContainer.setDrillDownEnabled(SecurityUtil.isPermitted(
				HCMObjectSecurityKey.GeoConstants.MAP_GEO_DRILLDOWN.toString(), request));
		try
		{
			// The comparison ignores case and is false for a missing parameter, since
			// equalsIgnoreCase(null) returns false.
			if ("SAVE".equalsIgnoreCase(command))
			{

				String savePath = request.getParameter("treePath");
				String geoName = request.getParameter("documentName");
				String geoDescription = request.getParameter("documentDescription");

				// All four checks run before deciding, so the user sees every field error at once
				// instead of only the first.
				if (geoName == null || "".equals(geoName.trim()))
				{
					messages.addError(RB.getString("GeographicPropertiesForm.error.textentry.fmt.txt", locale));
					errorDetected = true;
				}

				// Checking valid pattern
				if (!HCMWebValidationUtil.isAlphanumericWithSpaceAndUnderScore(geoName))
				{
					messages.addError(RB.getString("GeographicDocument.invalidcharacter.documentname.fmt.txt", locale));
					errorDetected = true;
				}


				// The description is optional: a null value skips the pattern check, while any
				// other value is checked after trimming.
				if (geoDescription != null
						&& !HCMWebValidationUtil.isAlphanumericWithUnderScoreSpaceDotHyphenComma(geoDescription.trim())) {
					messages.addError(RB.getString("GeographicDocument.invalidcharacter.documentdescription.fmt.txt", locale));
					errorDetected = true;

				}


				if (savePath == null || "".equals(savePath.trim()))
				{

					messages.addError(RB.getString("GeographicAnalysis.field.folder.save.txt", locale));
					errorDetected = true;
				}
				
				
				// Echoing the entered name and description lets the error page refill the form;
				// nothing has been written yet at this point.
				if (errorDetected)
				{

					request.setAttribute("geodocumentName", geoName);
					request.setAttribute("geodocumentDescription", geoDescription);
					return mapping.findForward("mapError");
				}

				HCMContentUtility hcmUtil = new HCMContentUtility("GeographicAnalysis");

				hcmUtil.setName(geoName);
				hcmUtil.setFolderSbip(savePath);

				geoContainer.setFolderLocation(savePath);

				// A blank description is not passed to the content item, though the untrimmed
				// value is still stored on the container below.
				if (geoDescription != null && !"".equals(geoDescription.trim()))
				{
					hcmUtil.setDescription(geoDescription);
				}
								
				// Creates the item in the chosen folder; the result flag and the GUID are checked
				// separately below.
				boolean success = hcmUtil.writeHCMPublicType(securityDTO.getSci(), securityDTO.getInfoService(), request);
				String docId = hcmUtil.getItemGuid();
				geoContainer.setGeoDocumentName(geoName);
				geoContainer.setGeoDocumentDescription(geoDescription);
				geoContainer.setGuid(docId);
				
				// The generic save error is added only when no error message exists yet, so an
				// error already reported during the write is not followed by a second one.
				if ((!success) && (messages.getErrorCount() == 0)) {
					messages.addError(RB.formatString("OMRdocument.save.error.txt", geoName, locale));
				}
				
				// The GUID keys the XML save below, so without it the request stops here even if
				// the write reported success.
				if (docId == null || "".equals(docId)) {
					request.setAttribute("geodocumentName", geoName);
					request.setAttribute("geodocumentDescription", geoDescription);

					return mapping.findForward("mapError");
				}

				messages.addInfo(RB.formatString("GeographicDocument.create.fmt.txt", locale, geoName));

				if (logger.isDebugEnabled())
				{
					logger.debug("## New Item GUID : " + geoContainer.getGuid());
				}
				// Integer.parseInt throws NumberFormatException when start_level is missing or not
				// a whole number.
				int level = Integer.parseInt(request.getParameter("start_level"));
				// The mapping table info comes from the HCM_GEO_MAPPING cache and is loaded
				// through the broker only when the cache returns null; it drives the default map
				// values, the link-column check and the breadcrumbs.
				Map<String, GeomappingTableBean> sas_geoMappingTableInfo = (Map)CacheManager.getCacheManager()
						.getCacheObject("GeoMapListKey", true, "HCM_GEO_MAPPING");

				if (sas_geoMappingTableInfo == null) {
					sas_geoMappingTableInfo = GeoAnalysisBroker.getGeomappingTableInfo();
				}

				// Legend, colour and level defaults are filled first; the end level, reference
				// table and start level set below are applied afterwards, so those are the values
				// left on the container.
				GeoAnalysisBroker.populateMapLegentNColorDefaultValues(geoContainer, locale);
				GeoAnalysisBroker.populateMapDefaultValues(level, sas_geoMappingTableInfo, geoContainer);
				geoContainer.setEndMaplevel(Integer.parseInt(request.getParameter("end_level")));
				// Read from the session attribute set by GeoAnalysisNewAction, which removes it
				// when no reference table was found, leaving null here.
				geoContainer.setMapReferenceTable((String)session.getAttribute("geomapreferenceTable"));
				if(logger.isDebugEnabled()){
					logger.debug("map reference set in geoContainer is"+geoContainer.getMapReferenceTable());
				}
				geoContainer.setStartMaplevel(level);
				geoContainer.setResponseTableName(request.getParameter("ResponseTableName"));
				geoContainer.setResponseTableNameDescription(request.getParameter("ResponseTableDesc"));

			    // A null authorized list skips the check; otherwise the upper-cased response table
			    // name must be in it, e.g. "employees" passes only if "EMPLOYEES" is listed, else
			    // PermissionDeniedException is thrown.
			    List<String> authorizedTableList = 
			    		((HCMCacheDTO)session.getAttribute("HCMSessionCacheDTO")).getAuthorizedTablesList();

			    if(authorizedTableList != null)
			    {
					if (!authorizedTableList.contains(geoContainer.getResponseTableName().toUpperCase()))
					{
					  throw new PermissionDeniedException(RB.formatString("Hcm.Common.dataSource.TableHidden.fmt.txt",
						                                       locale, geoContainer.getResponseTableNameDescription()));
					}
			    }
				// Both flags depend only on whether the parameter is present, so any value, even
				// an empty one, counts as set.
				geoContainer.setActive(request.getParameter("active") != null);
				geoContainer.setInactive(request.getParameter("inactive") != null);

				if (logger.isDebugEnabled())
				{
					logger.debug("active " + geoContainer.isActive());
					logger.debug("Inactive " + geoContainer.isInactive());
				}
                
				// The same container object goes into the session before the link and search
				// settings are filled, so later changes to it are seen through the session too.
				session.setAttribute("current_level", level);
				session.setAttribute("geomappanel", geoContainer);

				// =====Calculating MapLink field Present=========
				HCMGeoWebUtil.parseLinkFields(params, geoContainer);
								
				StatusCheckDTO status = 
						GeoAnalysisBroker.checkLinkColumns(geoContainer.getResponseTableName(), sas_geoMappingTableInfo,securityDTO);
				
				// When the broker returns no status, the link-column flag keeps the container's
				// default.
				if (status != null)
				{
					geoContainer.setMapLinkFieldColumnPresent(status.isAllPresent());
				}

				// =======Setting DefaultSearch Columns ======
				 GeoAnalysisBroker.getGeoDefaultSearchableColumns(geoContainer, securityDTO, locale);
				 
				 
			
				UserContextInterface usercontextinterface =securityDTO.getSci().getUserContext();
				// Saves the fully populated container as XML under the new GUID, name and
				// description, together with the current user's name.
				XMLDocumentReader xmlDocumentReader = new XMLDocumentReader<GeographicAnalysisContainer>();
				//added to save geographicAnalysisContainer object into xml file
				xmlDocumentReader.saveNewUserObject(geoContainer.getGuid(), geoContainer.getGeoDocumentName(),
						geoContainer.getGeoDocumentDescription(), new GeoXMLToObjectConvertor(), usercontextinterface
								.getName(), geoContainer);	
				// ========Loading the default map into web app=======================
				int id_list[] = null;
				// The id list is passed as null; the returned map carries the chart under
				// "mapchartobject" and the drill link parameters under "drilllinks".
				mapChartHolder = 
					GeoAnalysisBroker.getDefaultMap(geoContainer, id_list, securityDTO, locale);
				
                MapChart mapChart = null;
				mapChart = (MapChart) mapChartHolder.get("mapchartobject");
				// The chart's own tooltip is turned off in favour of GraphToolTipFeature bound to
				// the response table, and both breadcrumbs are built only when a chart exists.
				if(mapChart != null)
				{
					mapChart.setToolTipEnabled(false);
					mapChart.addFeature(new GraphToolTipFeature(mapChart, geoContainer.getResponseTableName()));
					  
					
					// command for BreadCrumb
					HCMGeoWebUtil.createBreadCrumb(level, geoContainer, sas_geoMappingTableInfo, locale);
					// Building the BreadCrumb for the initial one
					HCMGeoWebUtil.createTableBreadCrumb(level, geoContainer, sas_geoMappingTableInfo, locale);
				}
                String[] link_params = (String[]) mapChartHolder.get("drilllinks");

				// Both values are stored even when null, which replaces any chart or links from an
				// earlier analysis.
				session.setAttribute("mapchar", mapChart);
				session.setAttribute("drilllinks", link_params);
				// Updating the drill down information
				GeoDrillDownData geoDrillDownData = drilledDataHolder.get(String.valueOf(level));

				if (geoDrillDownData != null)
				{
					session.setAttribute("geotableviewwhereclause", geoDrillDownData.getDrilledLinkFieldMap());
				}
				// The search model is rebuilt from the container so the search panel matches the
				// new table, columns and active/inactive choice.
				session.removeAttribute("geoSearchcolumnModel");
				session.removeAttribute("geoSearchModel");
				GeoSearchModel geoSearchModel = new GeoSearchModel();
				geoSearchModel.setColumnName(geoContainer.getSelectedSearchableColumnms());
				geoSearchModel.setActive(geoContainer.isActive());
				geoSearchModel.setInActive(geoContainer.isInactive());
				geoSearchModel.setTableName(geoContainer.getResponseTableName());
				session.setAttribute("geoSearchcolumnModel", geoSearchModel);
				// Without a chart, the error JSP is shown inside the display page through the
				// mapping's own forward; with a chart, the map JSP is shown through the "save"
				// forward.
				if(mapChart == null)
				{
					request.setAttribute("rightContent", "/GeoError.jsp");
					VisualsHelper.setPageTitle(RB.get("GeographicAnalysis.title.txt", locale), request);
					VisualsHelper.setTitleAddOn(geoContainer.getGeoDocumentName(), request);
					HCMMenuHelper.setMenus(null, "SecondaryMenuGeo", request);
					VisualsHelper.setContent("/HCMGeoAnalysisDisplay.jsp", request);
					forward = StrutsHelper.forward(mapping, request);
				}
				else
				{
                    request.setAttribute("rightContent", "/HCMGeoMap.jsp");
                    VisualsHelper.setPageTitle(RB.get("GeographicAnalysis.title.txt", locale), request);
                    VisualsHelper.setTitleAddOn(geoContainer.getGeoDocumentName(), request);
                    HCMMenuHelper.setMenus(null, "SecondaryMenuGeo", request);
                    forward = mapping.findForward("save");

				}		
				
			}
			else
			{
				// Any command other than SAVE, including a missing one, is handled as a cancel.
				forward = mapping.findForward("cancel");
			}
		}
		catch (GeoAnalysisException geoException)
		{
			// Geo errors show their own message and send the user to the logon forward's path
			// without invalidating the session.
			logger.debug("geoException @GeoAnalysisInitAction =>" + geoException);
			request.setAttribute("HcmErrorKey", geoException.getMessage());
			request.setAttribute("ERROR_REDIRECT_ACTION", mapping.findForward("/HCMLogon").getPath());
			request.setAttribute("INVALIDATE_HCM_SESSION", false);
			return StrutsHelper.forward(mapping, "hcmerror");
		}
		catch (PermissionDeniedException permissionDeniedException)
		{
			// Permission failures, such as the hidden-table check above, show their message and
			// return to the HCM start action while keeping the session.
			logger.debug("permissionDeniedException =>" + permissionDeniedException);
			request.setAttribute("HcmErrorKey", permissionDeniedException.getMessage());
			request.setAttribute("ERROR_REDIRECT_ACTION",
					mapping.findForward("_HCMInit").getPath());
			request.setAttribute("INVALIDATE_HCM_SESSION", false);
			return StrutsHelper.forward(mapping, "hcmerror");
		}
		catch (HCMCoreException hcmoreException)
		{
			// Any other core error shows a generic message instead of the exception text and asks
			// for the HCM session to be invalidated.
			logger.debug("DocumentException @GeoAnalysisInitAction =>" + hcmoreException);
			request.setAttribute("HcmErrorKey",
					RB.getString("GeographicAnalysisAction.error.geogen.txt", locale));
			request.setAttribute("ERROR_REDIRECT_ACTION", mapping.findForward("_HCMInit")
					.getPath());
			request.setAttribute("INVALIDATE_HCM_SESSION", true);
			return StrutsHelper.forward(mapping, "hcmerror");
		}
		// An error code of 1 on the container is shown once as an info message and then cleared,
		// so the panel held in the session does not carry it into later requests.
		if((geoContainer != null) && (geoContainer.getErrorCode() == 1)){
         messages.addInfo(geoContainer.getErrorMsg());
         geoContainer.setErrorCode(0);
         geoContainer.setErrorMsg(null);
		}
	  return forward;
    }

    /**
     * Reports the same new-geo home page link key as GeoAnalysisNewAction, so both steps of
     * creating an analysis share one request type.
     */
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response)
    {
        return new RequestTypeDTO(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_NEW_GEO_LINK.toString());
    }

}
