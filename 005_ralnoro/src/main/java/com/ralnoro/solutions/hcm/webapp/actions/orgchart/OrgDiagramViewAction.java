/*
 * Serves the presentation view of an organization chart as a Struts action. executeSpecific
 * decides whether the chart model cached in the session can be reused or must be rebuilt. A
 * refresh request, a missing model or a docid naming another chart triggers a rebuild: the
 * session's view and search state is wiped, and a model is loaded either from the measure table or
 * from an XML file through the DAV service. The rebuilt model and its property are stored back in
 * the session, where setUpXMLModel reads them, while locateDAVFiles puts the XML paths into the
 * request for the page. The secondary menu is then trimmed by the document's write permission and
 * a back link is set.
 */
package com.ralnoro.solutions.hcm.webapp.actions.orgchart;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgActionList;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.session.HCMSessionHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class OrgDiagramViewAction extends HCMBaseAction
{
    private static final LoggerInterface logger = HcmCoreUtil.getLogger( OrgDiagramViewAction.class );
    public static final String MENU_SECONDARY = "SecondaryMenuOrg";
    public static final String MENU_SECONDARY_VIEW_SELECTED = "ORGPresentation";
    public static boolean isHeader = true;
    private final String RB_KEY = "OrgChart.";
    /**
     * Injected through the setter and must be set before executeSpecific runs, which asks it for
     * the session context first.
     */
    private WebappServicesFacadeInterface ServicesDelegate;
    /**
     * Static, so calling the setter on any instance replaces the service for every instance, and
     * the static setUpXMLModel uses it too.
     */
    private static DAVContentServiceInterface davService;

    public void setServicesDelegate( WebappServicesFacadeInterface servicesDelegate )
    {
        ServicesDelegate = servicesDelegate;
    }

    public void setDavContentService( DAVContentServiceInterface davContentService )
    {
        davService = davContentService;
    }

    /**
     * Returns the ConfigError forward when the measure table is not in the user's authorized
     * tables, and throws HCMConfigurationException when the hierarchy root has no children;
     * otherwise it forwards by the request.
     */
    @Override
    public ActionForward executeSpecific( ActionMapping mapping, ActionForm form,
                                          HttpServletRequest request, HttpServletResponse response )
    throws HCMCoreException, RemoteException, HCMConfigurationException, SASServicesException
    {
        final boolean debugEnabled = logger.isDebugEnabled();
        if( debugEnabled )
        {
            logger.debug( "IN" );
        }
        HttpSession session = request.getSession();
        SecurityDTO securityDTO = ( SecurityDTO )session.getAttribute( "HCMSecurityDTO" );
        SessionContextInterface sessionContext = ServicesDelegate.getSessionContext( request );
        String measureFlag = null;
        Locale locale = HcmWebUtil.getHCMLocale( request );
        OrgModel orgModel = ( OrgModel )session.getAttribute( "com.ralnoro.solutions.hcm.webapp.org.orgmodel" );
        OrgProperty orgProperty = ( OrgProperty )session.getAttribute( "com.ralnoro.solutions.hcm.webapp.org.orgproperty" );
        orgModel = ( OrgModel )session.getAttribute( "com.ralnoro.solutions.hcm.webapp.org.orgmodel" );
        orgProperty = ( OrgProperty )session.getAttribute( "com.ralnoro.solutions.hcm.webapp.org.orgproperty" );
        // The guid request attribute is used only when no docid parameter is present.
        String orgGUId = request.getParameter( "docid" );
        if( orgGUId == null )
        {
            orgGUId = ( String )request.getAttribute( "guid" );
        }
        // Drops only the model and keeps the session property and all other view state, so the
        // rebuild below works from the same property.
        if( "true".equalsIgnoreCase( ( String )request.getAttribute( "refreshEmployeeNodeCheck" ) ) )
        {
            orgModel = null;
            session.removeAttribute( "com.ralnoro.solutions.hcm.webapp.org.orgmodel" );
        }
        // A full refresh clears the model and all view state kept in the session. The local
        // orgProperty still holds the value read above, so the rebuild below uses it even though
        // the session copy is gone, unless the docid names another chart.
        if( "true".equals( request.getParameter( "refresh" ) ) || request.getAttribute( "refreshmodel" ) != null )
        {
            orgModel = null;
            session.removeAttribute( "com.ralnoro.solutions.hcm.webapp.org.orgmodel" );
            session.removeAttribute( "com.ralnoro.solutions.hcm.webapp.org.orgproperty" );
            session.removeAttribute( "com.ralnoro.solutions.hcm.webapp.org.columheaders" );
            session.removeAttribute( "com.ralnoro.solutions.hcm.webapp.org.columtypes" );
            session.removeAttribute( "com.ralnoro.solutions.hcm.webapp.org.ttabletagsmodel" );
            session.removeAttribute( "VISITED_NODE_MAP" );
            session.removeAttribute( "findString" );
            session.removeAttribute( "findTXT" );
            session.removeAttribute( "NODE-LIST" );
            session.removeAttribute( "DOCUMENT_OMR_PERMISSIONS" );
            session.removeAttribute( "MEASURE_FLAG" );
            session.removeAttribute( "found_node_org" );
            session.removeAttribute( "expandedtable" );
            request.getAttribute( "ttable_TreeView_childrenOf" );
            session.removeAttribute( "searchProfileMetadataModel" );
            request.removeAttribute( "searchString" );
            session.removeAttribute( "ttable" );
            // Setting this flag here does not survive by itself: the model is now null, so the
            // rebuild branch removes it and sets it again only when fromBack is absent.
            session.setAttribute( "refreshScroll", "true" );
        }
        boolean newInstance = false;
        if( orgModel == null )
        {
            newInstance = true;
        }
        // Decides reuse against the cached property's GUID. For example, cached GUID X with docid
        // Y forces a rebuild, while a missing or empty docid keeps the cached model.
        if( orgGUId != null && orgGUId.length() > 0 )
        {
            if( !newInstance )
            {
                if( !orgGUId.equals( orgProperty.getOrgGUId() ) )
                {
                    newInstance = true;
                }
            }
        }
        HashMap colMap = null;
        if( newInstance )
        {
            session.removeAttribute( "findString" );
            session.removeAttribute( "findTXT" );
            session.removeAttribute( "found_node_org" );
            request.removeAttribute( "searchString" );
            session.removeAttribute( "refreshScroll" );
            session.removeAttribute( "OrgChart_AuthorizedColumnsList" );
            // A request carrying fromBack, in any value, rebuilds without asking the page to reset
            // its scroll.
            if( request.getParameter( "fromBack" ) == null )
            {
                session.setAttribute( "refreshScroll", "true" );
            }
            if( debugEnabled )
            {
                logger.debug( "Creating New orgModel Instance :  OrgGUID = " + orgGUId );
            }
            // The docid of another chart than the cached one (or of a chart when none is cached)
            // reads that chart's property, as the analysis view does.
            if( orgGUId != null && orgGUId.length() > 0 && ( orgProperty == null || !orgGUId.equals( orgProperty.getOrgGUId() ) ) )
            {
                orgProperty = OrgChartBroker.getOrgDccumentProperties( orgGUId );
            }
            // Read before the session copy is removed. Without a docid, orgProperty must be
            // non-null here even when no model was cached.
            String measureSource = orgProperty.getMeasureSource();
            // From here until the new pair is stored at the end of this branch, the session holds
            // no model or property. If the ConfigError return or an exception happens in between,
            // the next request rebuilds.
            session.removeAttribute( "com.ralnoro.solutions.hcm.webapp.org.orgmodel" );
            session.removeAttribute( "com.ralnoro.solutions.hcm.webapp.org.orgproperty" );
            session.removeAttribute( "com.ralnoro.solutions.hcm.webapp.org.columheaders" );
            session.removeAttribute( "com.ralnoro.solutions.hcm.webapp.org.columtypes" );
            session.removeAttribute( "com.ralnoro.solutions.hcm.webapp.org.ttabletagsmodel" );
            session.removeAttribute( "VISITED_NODE_MAP" );
            session.removeAttribute( "findString" );
            session.removeAttribute( "findTXT" );
            session.removeAttribute( "NODE-LIST" );
            session.removeAttribute( "DOCUMENT_OMR_PERMISSIONS" );
            session.removeAttribute( "MEASURE_FLAG" );
            session.removeAttribute( "found_node" );
            session.removeAttribute( "browseSelectedNodeId" );
            session.removeAttribute( "expandedtable" );
            session.removeAttribute( "browseSelectedNodeId" );
            request.getAttribute( "ttable_TreeView_childrenOf" );
            session.removeAttribute( "searchProfileMetadataModel" );
            request.removeAttribute( "searchString" );
            session.removeAttribute( "ttable" );
            // Keeps the text after the first dot. For example, "A.B" becomes "B". Without a dot,
            // indexOf gives -1, so the whole string is kept.
            measureSource = measureSource.substring( measureSource.indexOf( "." ) + 1 );
            //Get only the columns which the user is authorized to see
            List<String> columnList = ( List )session.getAttribute( "OrgChart_AuthorizedColumnsList" );
            if( columnList == null )
            {
                columnList = DataDictionaryService.getOrderedAuthorizedColumnsIncludingHidden( measureSource.toUpperCase(), securityDTO );
                session.setAttribute( "OrgChart_AuthorizedColumnsList", columnList );
                HCMSessionHelper.subscribeSessionAttributeForRefreshCache( "OrgChart_AuthorizedColumnsList", request );
            }
            // Chooses the model source. isModified "false" with isStatic "false" or "" builds from
            // the measure table, while any other combination, such as isModified "true", reads the
            // XML file. getIsModified and getIsStatic must not return null here.
            if( orgProperty.getIsModified().equalsIgnoreCase( "false" ) &&
                    ( orgProperty.getIsStatic().equalsIgnoreCase( "false" ) ||
                      orgProperty.getIsStatic().equalsIgnoreCase( "" ) ) )
            {
                //Perform authorization check against the list of authorized tables for the session user.
                List<String> authorizedTableList = ( ( HCMCacheDTO )session.getAttribute( "HCMSessionCacheDTO" ) ).getAuthorizedTablesList();
                // The check uses the table name with its prefix stripped. The message names the
                // table, and its logged copy has each "<br>&nbsp;" replaced by a space.
                if( !authorizedTableList.contains( measureSource ) )
                {
                    String errorMessage = RB.getString( this.RB_KEY + "nopermissions.txt", locale );
                    errorMessage = errorMessage + " table " + measureSource ;
                    request.setAttribute( "HcmErrorKey", errorMessage );
                    logger.error( errorMessage.replaceAll( "<br>&nbsp;", " " ) );
                    return ( StrutsHelper.forward( mapping, "ConfigError" ) );
                }
                orgModel = OrgChartBroker.getSDMOrgModel( orgProperty, locale, securityDTO, columnList );
                int childCount = ( ( TreeNode )orgModel.getRoot() ).getChildCount();
                // An empty hierarchy is reported with the table, the hierarchy description and the
                // hierarchy column so that the mapping can be corrected.
                if( childCount == 0 )
                {
                    throw new HCMConfigurationException( RB.formatString( this.RB_KEY +
                                                                          "HierarchyMapping.Error.fmt", locale, measureSource, orgProperty.getHierarchyDescription(), orgProperty.getHierarchyColumn() ) );

                }
            }
            else  //Static structure
            {
                // The data path must contain "/", or substring(0, -1) throws
                // StringIndexOutOfBoundsException. The model itself is read from the full data
                // path through the DAV service.
                String dataXML = orgProperty.getDataXML();
                String dataXMLPath = dataXML;
                int slashIndex = dataXMLPath.lastIndexOf( "/" );
                String fileName = dataXMLPath.substring( slashIndex + 1 );
                String contentPath = dataXMLPath.substring( 0, slashIndex );
                String mimeType = "text/xml";
                HashMap info = new HashMap();
                info.clear();
                info.put( "CONTENT_PATH", contentPath );
                info.put( "FILE_NAME", fileName );
                info.put( "USER_HANDLE", HcmWebUtil.getEntityKey( request ) );
                info.put( "DOC_TYPE", "FILE" );
                info.put( "MIME_TYPE", mimeType );
                String servletUrl = OrgChartBroker.getDAVServletUrl();
                servletUrl = servletUrl + FrameworkHelper.appendParms( info, new ArrayList() );
                orgModel = OrgChartBroker.getXMLOrgModel( orgProperty, orgProperty.getDataXML(), davService );
            }
            OrgActionList actionList = new OrgActionList( false, false, false );
            // Both model sources pass through this broker refresh before the model is cached.
            OrgChartBroker.refreshOrgModel( sessionContext, orgProperty, orgModel, actionList );
            session.setAttribute( "RefreshView", "true" );
            session.setAttribute( "com.ralnoro.solutions.hcm.webapp.org.orgmodel", orgModel );
            session.setAttribute( "com.ralnoro.solutions.hcm.webapp.org.orgproperty", orgProperty );
        }
        // Set on every request, including reuse of a cached model.
        session.setAttribute( "com.ralnoro.solutions.hcm.webapp.org.viewtype", "presentation" );
        //  locate the DAV files if properties exsist for them
        locateDAVFiles( request, sessionContext, orgProperty );
        if( debugEnabled )
        {
            logger.debug( "Creating New XML DataXML : " + orgProperty.getDataXML() + " viewXML : "
                          + orgProperty.getViewXML() );
        }
        // Works from the session, not from the locals above, so it needs the property to be stored
        // there, which both paths ensure.
        setUpXMLModel( request );
        VisualsHelper.setPageTitle( RB.getString( this.RB_KEY + "title.txt", locale ), request );
        VisualsHelper.setTitleAddOn( orgProperty.getOrgName(), request );
        // After a rebuild this attribute was removed, so a modified chart loses ORGMeasures until
        // something sets the flag again.
        measureFlag = ( String )session.getAttribute( "MEASURE_FLAG" );
        List<String> removeMenuList = new ArrayList<String>();
        if( orgProperty.getIsModified() != null && orgProperty.getIsModified().equalsIgnoreCase( "true" )
                && measureFlag == null )
        {
            removeMenuList.add( "ORGMeasures" );
        }
        removeMenuList.add( "ORGSaveAs" );
        removeMenuList.add( "ORGPrint" );
        // Cached per session and cleared on rebuild, so each chart gets its own map. A modified
        // chart is looked up as the simulated document type.
        HashMap<String, String> docPerm = ( HashMap )session.getAttribute( "DOCUMENT_OMR_PERMISSIONS" );
        if( docPerm == null )
        {
            if( orgProperty.getIsModified().equalsIgnoreCase( "true" ) )
            {
                docPerm = ( HashMap )HCMWebCustomizeUtil.getDocumentPermissionsMapList( request, orgProperty.getOrgGUId(), "OrganizationAnalysisSimulated" );
            }
            else
            {
                docPerm = ( HashMap )HCMWebCustomizeUtil.getDocumentPermissionsMapList( request, orgProperty.getOrgGUId(), "OrganizationAnalysis" );
            }
            session.setAttribute( "DOCUMENT_OMR_PERMISSIONS", docPerm );
        }
        // parseBoolean accepts only "true" in any case, so a missing or any other value removes
        // the three editing items. ORGMeasures can appear twice in the list.
        if( ( docPerm.get( "WriteMetadata" ) == null )
                || ( !Boolean.parseBoolean( docPerm.get( "WriteMetadata" ) ) ) )
        {
            removeMenuList.add( "ORGMeasures" );
            removeMenuList.add( "ORGModify" );
            removeMenuList.add( "ORGOptions" );
        }
        if( removeMenuList.size() > 0 )
        {
            HCMMenuHelper.removeSecondaryMenuItems( removeMenuList, request );
        }
        // A static copy gets its own secondary menu instead of the regular one.
        if( "true".equalsIgnoreCase( orgProperty.getIsStatic() ) )
        {
            HCMMenuHelper.setMenus( null, "SecondaryMenuOrgStaticCopy", request );
        }
        else
        {
            HCMMenuHelper.setMenus( null, MENU_SECONDARY, request );
        }
        HCMMenuHelper.setSelectedSecondaryMenuItem( MENU_SECONDARY_VIEW_SELECTED, request );
        if( orgProperty != null )
        {
            // The link reloads this chart with refresh=true, for example
            // "?docid=<guid>&refresh=true", so returning here always clears and rebuilds the
            // session state.
            NavigationUtility.setBackLink( request, "?docid=" + orgProperty.getOrgGUId() + "&refresh=true"
                                           , false );
        }
        else
        {
            NavigationUtility.setBackLink( request, null, false );
        }
        return ( StrutsHelper.forward( mapping, request ) );
    }

    //  add values into request that JSPs will need.
    public static void locateDAVFiles( HttpServletRequest request, SessionContextInterface sessionContext,
                                       OrgProperty orgProperty )
    throws HCMCoreException, RemoteException
    {
        // The page receives the view and data paths exactly as the property holds them, under
        // orgDiagramView and orgDiagramNodes.
        String servletUrlView = OrgChartBroker.getDAVServletUrl();
        String servletUrlData = OrgChartBroker.getDAVServletUrl();
        HashMap info = new HashMap();
        OrgChartBroker.getOrgPathInDav( sessionContext );
        String viewFileName = orgProperty.getViewXML();
        String dataFileName = orgProperty.getDataXML();
        //Set up the View XML now.
        String viewFilePath = viewFileName;
        // The view path must contain "/": "docs/org/view.xml" gives contentPath "docs/org" and
        // file "view.xml", while a path with no slash makes substring(0, -1) throw.
        int viewSlashIndex = viewFilePath.lastIndexOf( "/" );
        String viewFile = viewFilePath.substring( viewSlashIndex + 1 );
        String contentPath = viewFilePath.substring( 0, viewSlashIndex );
        //Set up the Data XML now.
        String dataFilePath = dataFileName;
        // For the data path, a missing slash gives index -1, so dataFile becomes the whole path
        // and nothing throws.
        int dataSlashIndex = dataFilePath.lastIndexOf( "/" );
        String dataFile = dataFilePath.substring( dataSlashIndex + 1 );
        String mimeType = "text/xml";
        info.clear();
        info.put( "CONTENT_PATH", contentPath );
        info.put( "FILE_NAME", viewFile );
        info.put( "USER_HANDLE", sessionContext.getEntityKey() );
        info.put( "DOC_TYPE", "FILE" );
        info.put( "MIME_TYPE", mimeType );
        servletUrlView = servletUrlView + FrameworkHelper.appendParms( info, new ArrayList() );
        // The same map is reused and only FILE_NAME is swapped, so the data URL carries the view
        // file's content path, user handle and MIME type.
        info.put( "FILE_NAME", dataFile );
        servletUrlData = servletUrlData + FrameworkHelper.appendParms( info, new ArrayList() );
        request.setAttribute( "orgDiagramView", viewFileName );
        request.setAttribute( "orgDiagramNodes", dataFileName );
    }

    /**
     * Reads the model and property from the session, which must hold a property, and creates the
     * default XML only when isModified and isStatic are both "false" in any case. Unlike the build
     * condition in executeSpecific, an empty isStatic does not qualify.
     */
    public static void setUpXMLModel( HttpServletRequest request )
    {
        HttpSession session = request.getSession();
        OrgModel orgModel = ( OrgModel )session.getAttribute( "com.ralnoro.solutions.hcm.webapp.org.orgmodel" );
        OrgProperty orgProperty = ( OrgProperty )session.getAttribute( "com.ralnoro.solutions.hcm.webapp.org.orgproperty" );
        if( "false".equalsIgnoreCase( orgProperty.getIsModified() ) &&
                "false".equalsIgnoreCase( orgProperty.getIsStatic() ) )
        {
            OrgChartBroker.createDefaultXMLOrgModel( orgProperty, orgModel, davService );
        }
    }

    /**
     * Identifies this request by the org chart presentation-view key, independent of the mapping,
     * form and request.
     */
    @Override
    public RequestTypeDTO getAction( ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                     HttpServletResponse response )
    {
        return ( new RequestTypeDTO( HCMObjectSecurityKey.OrgChartConstants.ORG_CHART_PRESENTATION_VIEW.toString() ) );
    }
}
