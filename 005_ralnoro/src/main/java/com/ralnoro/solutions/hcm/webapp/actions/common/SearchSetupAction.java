/*
 * Prepares geographic analysis. It makes sure the session holds a GeoSearchModel under
 * geoSearchcolumnModel and a SearchModel under geoSearchModel, and fills in search metadata when
 * it is missing. It then sets the left pane, menus, page title and content path before forwarding.
 * The services delegate must be set through setServicesDelegate before a request arrives, because
 * the session context is fetched from it first. The session must also already hold a
 * GeographicAnalysisContainer under geomappanel, whose write permission and document name drive
 * the menu and the title add-on.
 */
package com.ralnoro.solutions.hcm.webapp.actions.common;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeoSearchModel;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer;
import com.ralnoro.solutions.hcm.core.search.broker.SearchBroker;
import com.ralnoro.solutions.hcm.core.search.models.SearchModel;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMGeoWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This setup action prepares the search models in the session, the menus and
 * the page title for geographic analysis.
 */
public class SearchSetupAction extends HCMBaseAction {

    /**
     * Null until setServicesDelegate is called, and executeSpecific dereferences it on its first
     * line.
     */
    private WebappServicesFacadeInterface ServicesDelegate;

    public static final String className = "com.ralnoro.solutions.hcm.webapp.actions.common.SearchSetupAction";
    
    /**
     * @param servicesDelegate
     *            the servicesDelegate to set
     */
     public void setServicesDelegate( WebappServicesFacadeInterface servicesDelegate ) {
        ServicesDelegate = servicesDelegate;
    }

    @Override
    public ActionForward executeSpecific( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response )
            throws SASServicesException, RemoteException, HCMCoreException {

        SessionContextInterface sci = ServicesDelegate.getSessionContext( request );
        HttpSession session = request.getSession( true );
        GeoSearchModel geoSearchModel = (GeoSearchModel) session
                .getAttribute( "geoSearchcolumnModel" );
        // Created on the first visit and stored, so later requests in the same session reuse the
        // same model.
        if ( geoSearchModel == null ) {
            geoSearchModel = new GeoSearchModel();
            session.setAttribute( "geoSearchcolumnModel", geoSearchModel );
        }

        SearchModel metadataModel = (SearchModel) session.getAttribute( "geoSearchModel" );

        // Rebuilt from the geo column model when absent or when its search attributes were never
        // filled, and the result is stored back under the same session key.
        if ( metadataModel == null || metadataModel.getSearchAttributes() == null ) {
            metadataModel = HCMGeoWebUtil.getSearchModel( metadataModel, geoSearchModel );
            session.setAttribute( "geoSearchModel", metadataModel );
        }

        // Summary table attributes are fetched through SearchBroker only while they are still
        // null, using the session context and the request locale.
        if ( metadataModel.getSummaryTableAttributes() == null ) {
            metadataModel = SearchBroker.getSearchMetadataModel( metadataModel, sci, HcmWebUtil.getHCMLocale(request) );
        }

        request.setAttribute( "leftContent", "/HCMGeoLeft.jsp" );

        GeographicAnalysisContainer geoContainer = (GeographicAnalysisContainer) session
                .getAttribute( "geomappanel" );
        // The container is read without a null check. When it lacks metadata write permission, the
        // GEOOptions entry is removed from the secondary menu.
        if ( !geoContainer.isMetatDataWritePerm() ) {
            List<String> removedMenuItem = new ArrayList<String>();
            removedMenuItem.add( "GEOOptions" );
            HCMMenuHelper.removeSecondaryMenuItems( removedMenuItem, request );
        }
        VisualsHelper.setPageTitle(RB.get("GeographicAnalysis.title.txt",HcmWebUtil.getHCMLocale(request)), request);
        // The container's document name is shown next to the localized geographic analysis page
        // title.
        VisualsHelper.setTitleAddOn(geoContainer.getGeoDocumentName(), request);
        HCMMenuHelper.setMenus(null, "SecondaryMenuGeo", request);
        ActionForward forward = null;

        // The content path comes from this mapping's appcontent forward. A mapping without that
        // forward makes findForward return null, and getPath then fails.
        VisualsHelper.setContent( mapping.findForward( "appcontent" ).getPath(), request );

        forward = StrutsHelper.forward( mapping, request );
        return forward;
    }

    @Override
    public RequestTypeDTO getAction( ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response ) {
        // Passes the default map view object-security key rather than the unsecured marker used by
        // the other common actions.
        return new RequestTypeDTO(
                HCMObjectSecurityKey.GeoConstants.DEFAULT_MAP_VIEW.toString() );
    }
}
