package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.framework.config.ApplicationRegistration;
import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.metadata.EmployeeProfileInterface;
import com.ralnoro.solutions.hcm.core.metadata.GeographicAnalysisInterface;
import com.ralnoro.solutions.hcm.core.metadata.OrganizationAnalysisInterface;
import com.ralnoro.solutions.hcm.core.metadata.SimulatedOrgChartInterface;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.webapp.contextsharing.WebappContextParams;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * This class provides a set of utilities to build and launch URLs for other applications...
 *
 */
public class HCMCrossApplicationUtility {
    /**
     * URL of the application item to launch
     */
    private String sbipUrl;

    /**
     * Category of the application to launch
     */
    private String softwareComponent;

    /**
     * Suffix of the entry servlet
     */
    private String entryPointAction;

    /**
     * List of key/values passed along for the correct view selections.
     */
    private Map<String, Object> paramMap;

    /**
     * List of URLs, names...
     */
    private ArrayList<String> backUrls;

    /**
     * Labels for the back links
     */
    private ArrayList<String> backLabels;

    /**
     * Logger
     */
    private final static LoggerInterface logger = HcmCoreUtil
            .getLogger(RequestInfo.class);

    /**
     * Default Constructor
     */
    public HCMCrossApplicationUtility() {
    }

    /**
     * Constructor to pass in the item to open
     *
     * @param sbip item to open
     */
    public HCMCrossApplicationUtility(String sbip) {
        sbipUrl = sbip;
    }

    /**
     * Property to set the item to open
     *
     * @param sbip item to open
     */
    public void setItemSbipUrl(String sbip) {
        sbipUrl = sbip;
    }

    /**
     * @param entry entry point for this URL
     */
    public void setEntryPoint(String entry) {
        entryPointAction = entry;
    }

    /**
     * @param softwareComponent software component to connect
     */
    public void setSoftwareComponent(String softwareComponent) {
        this.softwareComponent = softwareComponent;
    }

    /**
     * @param backUrls back links for the interconnection
     */
    public void setBackUrls(ArrayList<String> backUrls) {
        this.backUrls = backUrls;
    }

    /**
     * @param backLabels back lables for the interconnection
     */
    public void setBackLabels(ArrayList<String> backLabels) {
        this.backLabels = backLabels;
    }

    /**
     * @param parmMap key/value parameters to fill software object
     */
    public void setParameterMap(Map<String, Object> parmMap) {
        paramMap = parmMap;
    }

    /**
     * Constructs the URL with appropriate suffix depending on type of item to open.
     *
     * @param baseUrl base url to base link
     * @param slash   separator to put between the base name and suffix.
     * @return URL request to the specific software product.
     */
    private String getBaseUrl(String baseUrl, String slash, HttpServletRequest request) {
        StringBuilder fwdUrl = new StringBuilder();
        logger.debug("softwareComponent : " + softwareComponent);

        // The first branch whose configured name equals softwareComponent decides the default
        // entry point. When no branch matches, the method returns an empty string, not the base
        // URL. A null softwareComponent throws here.
        if (softwareComponent.equals(ConfigurationUtility.getPropertyValue("SASSP"))) {
            // A default stored into entryPointAction stays on this instance, so later calls reuse
            // it even after setSoftwareComponent picks a different component. Call setEntryPoint
            // again to change it.
            if (entryPointAction == null) {
                entryPointAction = "Welcome.html";
            }
            fwdUrl.append(baseUrl);
            fwdUrl.append(slash);
            fwdUrl.append(entryPointAction);
        } else if (softwareComponent.equals(ConfigurationUtility.getPropertyValue("SASBID"))) {
            if (entryPointAction == null) {
                entryPointAction = ConfigurationUtility.getPropertyValue("BIDOPEN");
            }
            fwdUrl.append(baseUrl);
            fwdUrl.append(slash);
            fwdUrl.append(entryPointAction);
        } else if (softwareComponent.equals(ConfigurationUtility.getPropertyValue("SASSWOVJ"))) {
            if (entryPointAction == null) {
                entryPointAction = ConfigurationUtility.getPropertyValue("CUBEOPEN");
            }
            fwdUrl.append(baseUrl);
            fwdUrl.append(slash);
            fwdUrl.append(entryPointAction);
        } else if (softwareComponent.equals(ConfigurationUtility.getPropertyValue("SASWRS"))) {
            if (entryPointAction == null) {
                entryPointAction = ConfigurationUtility.getPropertyValue("WRSOPEN");
            }
            fwdUrl.append(baseUrl);
            fwdUrl.append(slash);
            fwdUrl.append(entryPointAction);
        } else if (softwareComponent.equals(ConfigurationUtility.getPropertyValue("SASHCM"))) {
            if (entryPointAction == null) {
                entryPointAction = ConfigurationUtility.getPropertyValue("HCMOPEN");
            }
            fwdUrl.append(baseUrl);
            fwdUrl.append(slash);
            fwdUrl.append(entryPointAction);
        } else if (softwareComponent.equals(ConfigurationUtility.getPropertyValue("SASPORTAL"))) {
            if (entryPointAction == null) {
                entryPointAction = "";
            }
            fwdUrl.append(baseUrl);
            fwdUrl.append(slash);
            fwdUrl.append(entryPointAction);
        } else if (softwareComponent.equals(ConfigurationUtility.getPropertyValue("SASPREFS"))) {
            if (entryPointAction == null) {
                entryPointAction = ConfigurationUtility.getPropertyValue("PREFOPEN");
            }
            fwdUrl.append(baseUrl);
            fwdUrl.append(slash);
            fwdUrl.append(entryPointAction);
        } else if (softwareComponent.equals(ConfigurationUtility.getPropertyValue("SASSPM"))) {
            if (entryPointAction == null) {
                entryPointAction = ConfigurationUtility.getPropertyValue("SPMNEWSCORECARDOPEN");
            }
            fwdUrl.append(baseUrl);
            fwdUrl.append(slash);
            fwdUrl.append(entryPointAction);
        }

        logger.debug("getBaseUrl() fwdUrl:" + fwdUrl);
        return fwdUrl.toString();
    }

    /**
     * This method allows a client to construct a url for a Context Launching
     *
     * @param sci  SessionContext interface used to get context information
     * @param csi  Configuration service used on the Workspace Server
     * @return string of url  link
     */
    public String getApplicationURLWithContext(SessionContextInterface sci,
                                               ConfigurationServiceInterface csi, HttpServletRequest request) {
        try {
            String slash = "";
            String baseUrl = getSoftwareComponentURL(csi, softwareComponent);

            // A null base URL means the component could not be resolved, either because it is not
            // registered or because the lookup failed. The caller then gets null.
            if (baseUrl == null) {
                // the component is not registered
                logger.error(RB.getString("HCM.workspace.solution.not.registered.txt") + " " + softwareComponent);
                return null;
            }

            // if one doesn't exist, make sure one separates the baseUrl from the entry.
            if (!baseUrl.endsWith("/")) {
                slash = "/";
            }

            String fwdUrl = getBaseUrl(baseUrl, slash, request);

            // if we're opening a storedprocess, then complete the fwdUrl
            if (softwareComponent.equals(ConfigurationUtility.getPropertyValue("SASSP"))) {
                // if we have a SBIP then append it to the URL
                if (sbipUrl != null) {
                    // This text goes right after the entry point with no separator added here, so
                    // the stored process entry point must already end in whatever should come
                    // before it.
                    fwdUrl += "_action=form,properties,execute,newwindow&_PROGRAM=" + sbipUrl;
                }
            }

            logger.debug("getApplicationURLWithContext() fwdUrl:" + fwdUrl);

            String logoffUrl = baseUrl + slash + "logoff.do";
            logger.debug("getApplicationURLWithContext() logoffUrl:" + logoffUrl);

            // Use the SAS WebApp Utilities library to create the full URL.
            WebappContextParams params = new WebappContextParams(sci, fwdUrl);
            params.setParamRequestType("saspfs_request_type_processentity");
            params.setParamRequestAction("saspfs_request_action_displayentity");
            params.setParamRequestSource("IDPortal");

            // Any failure while reading the user context, the auth server or its domain falls back
            // to DefaultAuth, so the link can still be built.
            try { // Use the user's auth domain, falling back to DefaultAuth
                UserContextInterface uci = sci.getUserContext();
                ServerInterface si = uci.getAuthServer();
                params.setParamRequestAuthDomain(si.getDomain());
            } catch (Exception e) {
                params.setParamRequestAuthDomain("DefaultAuth");
            }

            // If we have a SBIP then add it the link
            if (sbipUrl != null && sbipUrl.length() > 0) {
                params.setParamRequestPathUrl(sbipUrl);
            }

            // If we have a back links list then set it in the parameters
            if (backLabels != null) {
                params.setParamRequestBacklabelList(backLabels);
            } else {
                // An empty list is sent instead of null, so the request parameters always carry a
                // back label list.
                params.setParamRequestBacklabelList(new ArrayList<String>());
            }

            // If we have back URLs then set them in the parameters
            if (backUrls != null) {
                params.setParamRequestBackurlList(backUrls);
            } else {
                // Same as the labels: an empty list stands in for a missing list of back URLs.
                params.setParamRequestBackurlList(new ArrayList<String>());
            }

            // Add any prompt parameters if needed
            if (paramMap != null) {
                Map<String, Object> paramsMap = params.getRequestParams();
                // The whole caller map goes in as one value under a single key, not as separate
                // request parameters.
                paramsMap.put("saspfs_request_report_prompts", paramMap);
            }

            // Set the link used to log off from the HCM context.
            params.setParamRequestLogoffurl(logoffUrl);

            // Assemble the URL
            String paramUrl = params.getURL();
            logger.debug("getApplicationURLWithContext() paramUrl:" + paramUrl);

            return paramUrl;
        } catch (RemoteException e) {
            logger.error(e);
            return null;
        }
    }

    /**
     * This method allows a client to construct a url without the context information
     * to simply link to another application.
     *
     * @param sci  SessionContext interface used to get context information
     * @param csi  Configuration service used on the Workspace Server
     * @return string of url  link
     */
    public String getApplicationURLWithoutContext(SessionContextInterface sci,
                                                  ConfigurationServiceInterface csi, HttpServletRequest request) {
        // This method needs the component to resolve to a URL, because the null check done by the
        // with-context version is not repeated here.
        String baseUrl = getSoftwareComponentURL(csi, softwareComponent);
        String slash = "";

        // append a joiner if needed to separate the name from the entry entry point
        if (!baseUrl.endsWith("/")) {
            slash = "/";
        }

        logger.debug("getApplicationURLWithoutContext() baseUrl:" + baseUrl);

        return getBaseUrl(baseUrl, slash, request);
    }

    /**
     * @param csi ConfigurationService to query for application information
     * @param compName component from which information is being sought
     * @return string of url base
     */
    private String getSoftwareComponentURL(
            ConfigurationServiceInterface csi, String compName) {
        // Any exception from the registration lookup is logged and swallowed, so callers see only
        // a null return.
        String retURL = null;
        try {
            ApplicationRegistration ag = csi.getRegistration(compName);
            retURL = ag.getUrl();
        } catch (Exception ex) {
            logger.error(ex);
        }
        logger.debug("getSoftwareComponentURL() retURL:" + retURL);
        return retURL;
    }

    /**
     * utility method to get content type from sbip url
     *
     * @param sci SessionContextInterface
     * @param sbipUrl sbip url
     * @return MetadataInterface
     * @throws java.rmi.RemoteException could happen by infrastructure
     * @throws com.ralnoro.services.ServiceException ServiceException could happen by infrastructure
     */
    public static synchronized MetadataInterface getContentType(
            SessionContextInterface sci, String sbipUrl) throws RemoteException,ServiceException {

        // look up the object by its path in the HCM repository
        UserContextInterface uci = sci.getUserContext();
        // Objects are looked up by path in the repository named by the HCMRepos property. The path
        // is escaped first.
        RepositoryInterface repos = uci
                .getRepository(ConfigurationUtility.getPropertyValue("HCMRepos"));

        MetadataInterface mi = repos.getObjectByPath(new PathUrl(HcmWebUtil.escapeSpecialCharacters(sbipUrl)));
        return mi;
    }


    /**
     * utility method to get content type from repository id
     *
     * @param sci SessionContextInterface
     * @param infoService information service to search
     * @param id repository id
     * @return MetadataInterface
     * @throws java.rmi.RemoteException could happen by infrastructure
     * @throws com.ralnoro.services.ServiceException ServiceException could happen by infrastructure
     */
    public static synchronized MetadataInterface getContentTypeById(
            SessionContextInterface sci, InformationServiceInterface infoService, String id) throws RemoteException,ServiceException {
        List<MetadataInterface> contentObjects = new ArrayList<MetadataInterface>();

        // Search by Repository id
        Filter filter = new Filter("ID", 0, id);
        UserContextInterface user = sci.getUserContext();
        contentObjects = infoService.search(user, filter);
        // If nothing matches, the result is null. If several objects match, only the first is
        // returned.
        if (contentObjects.size() == 0) {
            return null;
        }
        return contentObjects.get(0);
    }

    /**
     * static function to get portal content launching url from portal links
     *
     * @param sci       session context object
     * @param configService     configuration service
     * @param metadataInterface item to open, or null to look it up by sbipUrl
     * @param sbipUrl   Stored Process or item URL on the Metadata Server
     * @param backLink     back link
     * @param request   current request
     * @return portal content launching url
     * @throws RemoteException could happen by infrastructure
     * @throws com.ralnoro.services.ServiceException ServiceException could happen by infrastructure
     */
    public static synchronized String getContentLaunchUrl(SessionContextInterface sci,
                                                          ConfigurationServiceInterface configService,
                                                          MetadataInterface metadataInterface,
                                                          String sbipUrl,
                                                          String backLink,
                                                          HttpServletRequest request) throws RemoteException,ServiceException {
        MetadataInterface mi = null;
        // A caller-supplied object skips the repository lookup. Otherwise sbipUrl must resolve to
        // an object, because mi is used below without a null check.
        if (metadataInterface == null) {
            UserContextInterface uci = sci.getUserContext();
            RepositoryInterface repos = uci
                    .getRepository(ConfigurationUtility.getPropertyValue("HCMRepos"));
            mi = repos.getObjectByPath(new PathUrl(HcmWebUtil.escapeSpecialCharacters(sbipUrl)));
        } else {
            mi = metadataInterface;
        }
        // The escaped form of sbipUrl becomes the item path passed to the launched application.
        HCMCrossApplicationUtility hca = new HCMCrossApplicationUtility(HcmWebUtil.escapeSpecialCharacters(sbipUrl));

        StringBuilder url = new StringBuilder();
        String guid = "";
        String portal = "";

        Locale locale = null;

        // get locale from the request
        locale = HcmWebUtil.getHCMLocale(request);

        // Labels and links are filled one entry each, so the two lists stay the same length and
        // line up by index.
        ArrayList<String> labels = new ArrayList<String>();
        labels.add(RB.get("HCM.application.dialog.title.txt", locale));
        ArrayList<String> links = new ArrayList<String>();
        if (backLink != null) {
            links.add(backLink);
        } else {
            String fromLocation = request.getParameter("launchfrom");
            // Launching from the portal makes the back link point to the portal with context, and
            // it adds a launchfrom suffix to the final URL.
            if (fromLocation != null && fromLocation.equals("portal")) {
                HCMCrossApplicationUtility portalAU = new HCMCrossApplicationUtility();
                portalAU.setSoftwareComponent(ConfigurationUtility
                        .getPropertyValue("SASPORTAL"));
                String portalUrl = portalAU.getApplicationURLWithContext(sci, configService, request);
                links.add(portalUrl);

                // rework the labels
                labels.clear();
                labels.add(RB.get("HCM.home.manage.portal.my.portal.txt", locale));
                // This suffix is appended after every type branch below, at the very end of the
                // returned URL.
                portal += "&launchfrom=" + fromLocation;
            } else {
                String currentPage = NavigationUtility.getCurrentPage(request);
                // With no recorded current page, the back link returns to the workspace page and
                // refreshes its model.
                if (currentPage == null || currentPage.length() <= 0)
                    currentPage = "ManageWorkspace.do?refreshModel=true";

                HCMCrossApplicationUtility hcmCA = new HCMCrossApplicationUtility();
                hcmCA.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASHCM"));
                // An empty entry point stops the HCM default from being applied, so only the base
                // URL plus a separator comes back.
                hcmCA.setEntryPoint("");
                String hcmUrl = hcmCA.getApplicationURLWithoutContext(sci, configService, request);
                if (!hcmUrl.endsWith("/"))
                    hcmUrl += "/";

                if (currentPage.startsWith("/"))
                    currentPage = currentPage.substring(1);

                hcmUrl += currentPage;

                links.add(hcmUrl);
                logger.debug("getContentLaunchUrl() hcmUrl:" + hcmUrl);
            }
        }
        hca.setBackLabels(labels);
        hca.setBackUrls(links);

        // The type string picks the target application. An unmatched type adds no link, leaving
        // only the portal suffix, which may be empty.
        if(mi.getType().equals("Report")||mi.getType().equals("InformationMap.Relational")
                ||mi.getType().equals("InformationMap")||mi.getType().equals("InformationMap.OLAP")
                ||mi.getType().equals("Cube")||mi.getType().equals("DataExploration")){
            // Reports, information maps, cubes and data explorations all open through the same WRS
            // entry point.
            hca.setEntryPoint(ConfigurationUtility.getPropertyValue("WRSOPEN"));
            hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASWRS"));
            url.append(hca.getApplicationURLWithContext(sci, configService, request));

        } else if (mi.getType().equals("StoredProcess")){
            hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASSP"));
            hca.setEntryPoint(ConfigurationUtility.getPropertyValue("SPOPEN"));
            url.append(hca.getApplicationURLWithContext(sci, configService, request));

        } else if (mi.getType().equals("GeographicAnalysis")){
            // The cast depends on the "GeographicAnalysis" type string always coming with this
            // interface. The same holds for the casts below.
            GeographicAnalysisInterface gai = (GeographicAnalysisInterface) mi;
            guid = gai.getDocumentId();
            hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASHCM"));
            hca.setEntryPoint(ConfigurationUtility.getPropertyValue("GEOOPEN"));
            url.append(hca.getApplicationURLWithoutContext(sci, configService, request));
            // The HCM URL comes without context, so the query starts here with "?". The document
            // id selects the item to show.
            url.append("?refresh=true&docid=");
            url.append(guid);

        } else if (mi.getType().equals("EmployeeProfile")){
            EmployeeProfileInterface epi = (EmployeeProfileInterface) mi;
            guid = epi.getDocumentId();
            hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASHCM"));
            hca.setEntryPoint(ConfigurationUtility.getPropertyValue("EMPOPEN"));
            url.append(hca.getApplicationURLWithoutContext(sci, configService, request));
            url.append("?refresh=true&docid=");
            url.append(guid);

        } else if (mi.getType().equals("OrganizationAnalysis")){
            OrganizationAnalysisInterface oai = (OrganizationAnalysisInterface) mi;
            guid = oai.getDocumentId();
            hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASHCM"));
            hca.setEntryPoint(ConfigurationUtility.getPropertyValue("ORGOPEN"));
            url.append(hca.getApplicationURLWithoutContext(sci, configService, request));
            url.append("?refresh=true&docid=");
            url.append(guid);

        } else if (mi.getType().equals("OrganizationAnalysisSimulated")){
            SimulatedOrgChartInterface soc = (SimulatedOrgChartInterface) mi;
            guid = soc.getDocumentId();
            hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASHCM"));
            hca.setEntryPoint(ConfigurationUtility.getPropertyValue("SIMOPEN"));
            url.append(hca.getApplicationURLWithoutContext(sci, configService, request));
            url.append("?refresh=true&docid=");
            url.append(guid);

        } else if (mi.getType().equals("KPIProject")
                    || mi.getType().equals("SPMProject")){
            hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASHCM"));
            // "Director" overrides the HCMOPEN default for project types.
            hca.setEntryPoint("Director");
            url.append(hca.getApplicationURLWithContext(sci, configService, request));
            // These parameters start with "&" because they follow the context URL's own query
            // string.
            url.append("&_directive=ContentManager_View_SPMProject");
            url.append("&metadataid=" + mi.getReposId());
            url.append("&guid=" + mi.getGUID());
        }

        url.append(portal);
        logger.debug("getSoftwareComponentURL() portal:" + url);
        return url.toString();
    }
}
