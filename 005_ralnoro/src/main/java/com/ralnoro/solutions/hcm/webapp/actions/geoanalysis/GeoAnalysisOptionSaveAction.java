/*
 * Saves the options a user edits for a geographic analysis document. Map levels, colours,
 * per-level statistics, measures, searchable and display columns and the legend label are read
 * from request parameters into the GeographicAnalysisContainer held in the session under
 * "geomappanel", and that container is then written to the repository through XMLDocumentReader.
 * After a successful write the action updates the document's timestamp and sends an update alert.
 * It then rebuilds the session search model, keeping values the user already entered, and clamps
 * the drill level to the new end level, resetting the table where-clause for that level. If the
 * write fails on document size or permission, the request is forwarded to the "hcmerror" page
 * instead.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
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
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.search.models.SearchModel;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMGeoWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.Enumeration;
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
 * GeoAnalysisOptionSaveAction is used for saving the configuration settings for a map document.
 * 
 */
public class GeoAnalysisOptionSaveAction extends HCMBaseAction {

    /**
     * Shared by all requests; used for debug output when the save fails and info messages after it
     * succeeds.
     */
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(GeoAnalysisOptionSaveAction.class.getName());

    /**
     * Execute method for GeoAnalysisOptionSaveAction.
     * 
     * @param mapping
     *            struts action mapping instance.
     * @param form
     *            struts action form instance.
     * @param request
     *            HttpServletRequest.
     * @param res
     *            HttpServletResponse.
     * @return ActionForward.
     * @throws HCMCoreException
     *             if any exception occurs.
     */
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse res) throws HCMCoreException {
        ActionForward forward = null;
        HttpSession session = request.getSession();
        Locale locale = HcmWebUtil.getHCMLocale(request);
        GeographicAnalysisContainer geoContainer = null;
        // The session must already hold the container and the security DTO, because both are
        // dereferenced directly below.
        geoContainer = (GeographicAnalysisContainer) session.getAttribute("geomappanel");
        SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
        // Keys are level numbers as strings, and each value is the array of statistic values
        // selected for that level.
        HashMap<String, String[]> hierachyLevelMap = new HashMap<String, String[]>();
        // Integer.parseInt throws NumberFormatException when mapstartlevel or mapendlevel is
        // missing or not numeric, so the request must carry both.
        int startLevel = Integer.parseInt(request.getParameter("mapstartlevel"));
        int endLevel = Integer.parseInt(request.getParameter("mapendlevel"));
        String startcolor = request.getParameter("start_color");
        String endcolor = request.getParameter("end_color");
        geoContainer.setStartColor((startcolor != null) ? startcolor : null);
        geoContainer.setEndColor((endcolor != null) ? endcolor : null);
        String[] eachAnalysisValues = null;

        // Collect the selected statistics for each map level
        Enumeration<?> parameterNames = request.getParameterNames();
        // Only parameters accepted by parseLevelParameter whose level lies in the inclusive range
        // from start to end are kept. With start 1 and end 3, LEVEL2 is stored under "2", while
        // LEVEL4 and LEVEL02 are ignored. Each level yields one key, so enumeration order does not
        // affect the result.
        while (parameterNames.hasMoreElements()) {
            String parameterName = (String) parameterNames.nextElement();
            Integer i = parseLevelParameter(parameterName);
            if (i != null && i >= startLevel && i <= endLevel) {
                eachAnalysisValues = request.getParameterValues(parameterName);
                if (eachAnalysisValues != null) {
                    hierachyLevelMap.put(String.valueOf(i), eachAnalysisValues);
                }
            }
        }

        // This compares against the start level stored before the setters below overwrite it, so
        // it has to run first.
        if (startLevel != geoContainer.getStartMaplevel()) {
            geoContainer.setLevelChanged(true);
        } else {
            geoContainer.setLevelChanged(false);
        }
        // Setting start level and end level
        geoContainer.setStartMaplevel(startLevel);
        geoContainer.setEndMaplevel(endLevel);

        // Labels, Values on pie,bar
        String[] selectedMeasures = request.getParameterValues("selectedMeasures");
        String[] selectedMeasuresLabel = request.getParameterValues("selectedMeasuresLabel");
        // Arrays are stored as received, and they are null when the page did not send the
        // parameter.
        geoContainer.setSelectedMeasures(selectedMeasures);
        geoContainer.setSelectedMeasuresLabel(selectedMeasuresLabel);

        // Save the container with the level configuration settings.
        HCMGeoWebUtil.saveAnalaysis(geoContainer, hierachyLevelMap, securityDTO, locale);

        // Saving the Map bubble and Table columns. For searchable columns and
        // display columns respectively.

        String[] selectedSearchableColumns = request.getParameterValues("selectedSearchValues");
        String[] selectedsearchableColumnsLabel = request.getParameterValues("selectedSearchLabel");
        String[] selecteddisplyColumns = request.getParameterValues("selectedDisplayColumnsValues");
        String[] selecteddisplyColumnsDesc = request.getParameterValues("selectedDisplayColumnsLabel");
        // Saving the legendlable
        String legendLabel = request.getParameter("legendLabel");
        geoContainer.setLegendName(legendLabel);

        geoContainer.setSelectedSearchableColumnms((selectedSearchableColumns != null) ? selectedSearchableColumns
            : null);
        geoContainer
                .setSelectedSearchableColumnmsDesc((selectedsearchableColumnsLabel != null) ? selectedsearchableColumnsLabel
                    : null);
        geoContainer.setSelectedDisplyColumnms((selecteddisplyColumns != null) ? selecteddisplyColumns : null);
        geoContainer
                .setSelectedDisplyColumnmsDesc((selecteddisplyColumnsDesc != null) ? selecteddisplyColumnsDesc : null);

        // Setting the searchModel with modified columns to store in the session
        // which would be used for search criteria.

        GeoSearchModel geoSearchModel = null;
        // Reuses the column model already in the session when there is one. Its columns are then
        // replaced with the new selections so later searches use them.
        geoSearchModel = (GeoSearchModel) session.getAttribute("geoSearchcolumnModel");
        if (geoSearchModel == null) {
            geoSearchModel = new GeoSearchModel();
        }
        geoSearchModel.setColumnName(geoContainer.getSelectedSearchableColumnms());
        geoSearchModel.setDisplayColumns(geoContainer.getSelectedDisplyColumnms());
        session.setAttribute("geoSearchcolumnModel", geoSearchModel);

        // On either failure the request goes to the "hcmerror" forward with a message and a
        // redirect path, and the HCM session is kept. The timestamp, alert, search model and level
        // steps below are then skipped, but the container is the session object itself, so the
        // edits made above stay on it.
        try {
            // Persisting the geocontainer xml config to the repository
            @SuppressWarnings("unchecked")
            XMLDocumentReader<GeographicAnalysisContainer> xmlDocumentReader = new XMLDocumentReader();
            xmlDocumentReader.saveEditedUserObject(geoContainer.getGuid(), new GeoXMLToObjectConvertor(), geoContainer);
        } catch (GeoAnalysisException geoException) {
            // For the size limit, the message comes from the resource bundle and the redirect goes
            // to the path of the "geoanalysisMaxSize" forward.
            logger.debug("Maximum size reached for the document" + geoException);
            request.setAttribute("HcmErrorKey", RB.get("GeographicAnalysis.doc.maxsize.txt", locale));
            request.setAttribute("ERROR_REDIRECT_ACTION", mapping.findForward("geoanalysisMaxSize").getPath());
            request.setAttribute("INVALIDATE_HCM_SESSION", false);
            return StrutsHelper.forward(mapping, "hcmerror");
        } catch (PermissionDeniedException permissionDeniedException) {
            logger.debug("permissionDeniedException @BIPGraphDisplayAction =>" + permissionDeniedException);
            // For a denied permission, the exception's own message is shown and the redirect goes
            // to the "_HCMInit" forward.
            request.setAttribute("HcmErrorKey", permissionDeniedException.getMessage());
            request.setAttribute("ERROR_REDIRECT_ACTION", mapping.findForward("_HCMInit").getPath());
            request.setAttribute("INVALIDATE_HCM_SESSION", false);
            return StrutsHelper.forward(mapping, "hcmerror");
        }
        // setting the timestamp
        List<MetadataInterface> documentList = null;
        SessionContextInterface sci = securityDTO.getSci();
        // Document metadata is looked up by the container's GUID, and only the first entry is
        // used. When the list is null or empty, mi stays null, so both the timestamp update and
        // the alert are skipped.
        documentList = HcmCoreUtil.getHCMDocumentsByURI(sci, securityDTO.getInfoService(), geoContainer.getGuid());
        MetadataInterface mi = null;
        String documentName = geoContainer.getGeoDocumentName();

        if (documentList != null && documentList.size() > 0) {

            mi = documentList.get(0);
            // setting the timestamp of document firing events by which the
            // updates of 1 object on other table is automatically reflected.
            HcmWebUtil.updateTimeStamp(mi);

        }

        logger.info("Saved modfied settings successfully for Geo Analysis : " + documentName);

        if (mi != null) {
            // The alert result is only logged and does not change the forward.
            boolean alertSent = HcmWebUtil.sendUpdateEventAlert(request, mi);
            if (alertSent) {
                logger.info("Successfully sent refresh alert for " + documentName);
            } else {
                logger.info("Could not send refresh alert for " + documentName);
            }
        }

        // Drops cached search results so the next search runs with the new columns.
        session.removeAttribute("searchResultArray");
        SearchModel geoMetadataModel = (SearchModel) session.getAttribute("geoSearchModel");
        SearchModel metadataModel = null;
        // Passing null builds a fresh search model from the column model set above.
        metadataModel = HCMGeoWebUtil.getSearchModel(metadataModel, geoSearchModel);
        ProfileAttributeModel[] searchattrs = metadataModel.getSearchAttributes();

        // remove the searchattribute value from code and copy from existing
        // one.(from user choize)
        if (geoMetadataModel != null) {
            // Copies each value the user entered earlier onto the new attribute of the same name.
            // Null entries on either side are skipped, and if names repeat in the old model, the
            // last match wins. Without an earlier model the new attributes keep their defaults.
            for (AttributeModel searchAttr : searchattrs) {
                for (AttributeModel geoAttr : geoMetadataModel.getSearchAttributes()) {
                    if (geoAttr != null && searchAttr != null && geoAttr.getName().equals(searchAttr.getName())) {
                        searchAttr.setValue(geoAttr.getValue());
                    }
                }
            }
            metadataModel.setSearchAttributes(searchattrs);
            metadataModel.setCaseSensitive(geoMetadataModel.isCaseSensitive());
        }

        // Setting new where cluase map.
        // If user change any incomplete mapping in config option, then we need
        // to set proper level
        // value to session for where clause map
        int level = (Integer) session.getAttribute("current_level");
        // When the new end level is below the current drill level, the level is clamped (current
        // 4, new end 2 gives 2). The where-clause then comes from that level's drill-down data if
        // it was recorded. Otherwise it comes from default filter values built from the cached geo
        // mapping table info, loaded from the broker when the cache returns null. Nothing is set
        // when no drill-down map exists.
        if (level > geoContainer.getEndMaplevel()) {
            level = geoContainer.getEndMaplevel();
            Map<String, GeoDrillDownData> drilledDataHolder = null;
            drilledDataHolder = geoContainer.getDrilledDataHolder();
            if (drilledDataHolder != null) {
                GeoDrillDownData geoDrillDownData = drilledDataHolder.get(String.valueOf(level));
                if (geoDrillDownData != null) {
                    session.setAttribute("geotableviewwhereclause", geoDrillDownData.getDrilledLinkFieldMap());
                } else {
                    Map<String, GeomappingTableBean> sas_geoMappingTableInfo = (Map<String, GeomappingTableBean>) CacheManager
                            .getCacheManager().getCacheObject("GeoMapListKey", true, "HCM_GEO_MAPPING");
                    if (sas_geoMappingTableInfo == null) {
                        sas_geoMappingTableInfo = GeoAnalysisBroker.getGeomappingTableInfo();
                    }
                    GeoAnalysisBroker.populateMapDefaultValues(level, sas_geoMappingTableInfo, geoContainer);
                    session.setAttribute("geotableviewwhereclause", geoContainer.getResponse_default_filter_fieldValues());
                }
            }
        }

        // Replaces the old search model with the rebuilt one and stores the container back under
        // "geomappanel".
        session.removeAttribute("geoSearchModel");
        session.setAttribute("geoSearchModel", metadataModel);
        session.setAttribute("geomappanel", geoContainer);
        // These attributes make the search content page proceed with a geo search that was opened
        // from the options page.
        request.setAttribute("geo_command", "PROCEED");
        request.setAttribute("searchType", "geoSearch");
        request.setAttribute("rightContent", "/HcmSearchContent.jsp");
        request.setAttribute("fromOption", "true");
        forward = StrutsHelper.forward(mapping, "success");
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
     * @return RequestTypeDTO.
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
        return new RequestTypeDTO(HCMObjectSecurityKey.GeoConstants.MAP_GEOOPTION.toString());
    }

    /**
     * Returns the level number for names of the form LEVEL followed by an integer, or null
     * otherwise. The parse rejects "LEVEL", "LEVELx" and values that overflow an int. The
     * round-trip check rejects non-canonical forms such as "LEVEL01" and "LEVEL+1", while
     * "LEVEL-1" gives -1.
     */
    private static Integer parseLevelParameter(String parameterName) {
        if (parameterName == null || !parameterName.startsWith("LEVEL")) {
            return null;
        }
        String suffix = parameterName.substring("LEVEL".length());
        try {
            int level = Integer.parseInt(suffix);
            return String.valueOf(level).equals(suffix) ? Integer.valueOf(level) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

}
