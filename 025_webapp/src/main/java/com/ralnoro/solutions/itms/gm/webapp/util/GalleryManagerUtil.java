/*
 * Looks up connection details on a metadata server and prepares a per-user folder in a WebDAV
 * repository for the gallery web layer. It also reads a user's identity groups, builds popup text
 * and pushes Flex messages. Every metadata lookup follows the same steps: build an XMLSelect
 * search string and a template naming the attributes wanted, put both on a Filter of a given type,
 * and run browseSearch on the auth server of the Spring "securedUser" bean. Only the first hit is
 * read. Results are written back into a Properties object, returned as URL strings, or stored in
 * the HTTP session. Instance methods are reached through getInstance, while the group, message,
 * locale and string helpers are static.
 */
package com.ralnoro.solutions.itms.gm.webapp.util;

import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryDef;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.core.KeyValues;
import com.ralnoro.solutions.itms.gm.util.Constants;
import com.ralnoro.solutions.itms.gm.webapp.i18n.RB;

import flex.messaging.FlexContext;
import flex.messaging.MessageBroker;
import flex.messaging.client.FlexClient;
import flex.messaging.messages.AsyncMessage;

import java.rmi.RemoteException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.StringUtils;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Utility class for Gallery Manager Apllication
 */
public class GalleryManagerUtil {

    /** The single instance of the log class. */
    private static final Log  logger               = LogFactory.getLog(GalleryManagerUtil.class);

    /** The single instance of the GalleryManagerUtil class. */
    private static GalleryManagerUtil _instance          = null;
    
    /** Search String for finding WebDoc metadata object */
    private static final String WEBDOC_CLASS_IDENTIFIER = "webdocmd";
    
    /** Search String for finding Flex Themes metadata object */
    private static final String FLEX_THEME_CLASS_IDENTIFIER = "flexthemes";
    
    /** identifier to use to search a model in OMI */
    private static final String OMI = "omi"; 
    
    /** The "securedUser" property key. */
    private static final String SECURED_USER = "securedUser";
    
    /** The "informationService" property key. */
    private static final String INFORMATION_SERVICE = "informationService";
    
    /** The "TCPIPConnection" property key. */
    private static final String TCPIP_CONNECTION = "TCPIPConnection";
    
    /** The "Directory" property key. */
    private static final String DIRECTORY = "Directory";
    
    /** The "DirectoryName" property value. */
    private static final String DIRECTORY_NAME = "DirectoryName";
        
    /** The "Domain" property key. */
    private static final String DOMAIN = "Domain";
    
    /** The "DefaultAuth" property value. */
    private static final String DEFAULT_AUTH = "DefaultAuth";
    
    /** The "Name" property key. */
    private static final String NAME = "Name";
    
    /** The "HostName" property key. */
    private static final String HOST_NAME = "HostName";
    
    /** The "Port" property key. */
    private static final String PORT = "Port";
    
    /** The "CommunicationProtocol" property key. */
    private static final String COMMUNICATION_PROTOCOL = "CommunicationProtocol";
    
    /** The default communication protocol "http". */
    private static final String HTTP = "http";
    
    /** The "Service" property key. */
    private static final String SERVICE = "Service";
    
    /** The "Users" property key. */
    private static final String USERS = "Users";


    /**
     * Default constructor for GalleryManagerUtil to ensure use as singleton in
     * application context
     */
    private GalleryManagerUtil() {

    }

    /**
     * The getInstance method retrieves the single instance of the GalleryManagerUtil
     * class.
     * 
     * @return GalleryManagerUtil object instance
     */
    public static synchronized GalleryManagerUtil getInstance() {
        // The instance is created lazily on the first call. Because the method is synchronized on
        // the class, two threads calling it at the same time still get one shared instance.
        if (null == _instance) {
            _instance = new GalleryManagerUtil();
        }
        return _instance;
    }

    
    /**
     * The method gets groups a user belongs to from OMR.
     * 
     * @param request
     * @return List
     */
    public static List getGroups(HttpServletRequest request) throws GMException {

        // The user context comes from the session attribute "sas.framework.UserContext". If the
        // session holds no such attribute, uctx is null and the getRepositories call below throws
        // a NullPointerException, which is not converted to a GMException.
        UserContextInterface uctx = (UserContextInterface) request.getSession()
                .getAttribute("sas.framework.UserContext");
        List repos;
        List groupList = new ArrayList();

        try {
            repos = uctx.getRepositories();

            Iterator itr2 = repos.iterator();
            while (itr2.hasNext()) {
                RepositoryInterface repo = (RepositoryInterface) itr2
                        .next();
                String repoUrl = repo.getUrl();

                // Only repositories whose URL starts with "omi:" contribute groups; every other
                // repository is skipped.
                if (repoUrl.startsWith(OMI + ":")) {
                    PersonInterface person = repo.getUser();

                    if (person != null) {
                        // The person is refreshed before its identity groups are read, so the
                        // groups come after that refresh rather than from whatever the object held
                        // before.
                        person.refresh();
                        List groups = person.getIdentityGroups();

                        // Groups from several "omi" repositories accumulate in one list, and a
                        // group returned by more than one of them appears more than once.
                        groupList.addAll(groups);
                    }
                }
            }
        } catch (RemoteException re) {
            if (logger.isErrorEnabled()) {
                logger.error(re.getMessage(), re);
            }
            // Remote and service failures are both wrapped in a GMException that keeps the cause
            // and uses the same "RemoteServiceNotFound" message key, so callers cannot tell the
            // two apart without inspecting the cause.
            throw new GMException(
                    re,
                    ReferenceWebKeys
                            .getString("Common.GalleryManagerUtil.RemoteServiceNotFound.notrans"));
        } catch (ServiceException se) {
            if (logger.isErrorEnabled()) {
                logger.error(se.getMessage(), se);
            }
            throw new GMException(
                    se,
                    ReferenceWebKeys
                            .getString("Common.GalleryManagerUtil.RemoteServiceNotFound.notrans"));
        }

        // The list is empty when there is no "omi" repository or none of them has a user.
        return groupList;

    }

    /**
     * The method checks if a user belongs to the group from OMR.
     * 
     * @param request -
     * @param groupName
     * @return true : if user is in OMR Group, false if not
     */
    public static boolean isInGroup(HttpServletRequest request, String groupName) throws GMException {

        // A GMException raised while collecting groups propagates unchanged; only failures from
        // reading group names are wrapped below.
        List groupList = getGroups(request);

        Iterator grItr = groupList.iterator();

        try {
            while (grItr.hasNext()) {
                IdentityGroupInterface group = (IdentityGroupInterface) grItr
                        .next();

                // The match is an exact, case-sensitive comparison of group names, and the loop
                // returns on the first match without reading the remaining groups.
                if (group.getName().equals(groupName)) {
                    return true;
                }
            }
        } catch (RemoteException re) {
            if (logger.isErrorEnabled()) {
                logger.error(re.getMessage(), re);
            }
            throw new GMException(
                    re,
                    ReferenceWebKeys
                            .getString("Common.GalleryManagerUtil.RemoteServiceNotFound.notrans"));
        }

        // This is also the result when the user has no groups at all.
        return false;
    }
    
    
    /**
     * Returns the sorted key values as comma separated text, formatting date
     * variables with the user's locale.
     *
     * @return comma separated key values
     */
    public String getPopuptext(List<KeyValues> reports, HttpServletRequest request){
        
        // The sort reorders the caller's list in place, using the natural ordering of KeyValues,
        // so the caller sees the sorted order after the call returns.
        Collections.sort(reports);
        DateFormat df = null;
        
        // The request only chooses between two locales here. With no request, the JVM default
        // locale is used. Otherwise the locale comes from getUserLocale, which reads the Flex
        // context and not this request.
        if(request == null){
            df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        }else{
            df = DateFormat.getDateInstance(DateFormat.MEDIUM, getUserLocale() );
        }
        Iterator<KeyValues> itr1 = reports.iterator();
        StringBuffer byVarBuff = new StringBuffer();
        while (itr1.hasNext()) {
            KeyValues kvElem = itr1.next();
            // A key is treated as a date when it occurs anywhere inside the date-variables string
            // (a substring test). A key that is only part of a longer date variable's name
            // therefore also takes the date branch.
            if(GMWebContext.getInstance().getDateVariablesStr().indexOf(kvElem.getKey())>=0){
                	// Only the first value of a date key is used. It must be a string of epoch
                	// milliseconds, or Long.parseLong throws NumberFormatException and no text is
                	// returned at all.
                	String dateValue = (String) kvElem.getValueArray()[0];
	                String dateStr = df.format(new Date(Long.parseLong(dateValue)));
	                Object[] params = {kvElem.getKey(), dateStr};
	                // The key and the localized date are merged through the resource bundle
	                // pattern "galleryview.thumbnailText.keyValue.fmt"; non-date entries use
	                // KeyValues.toString instead.
	                String str = RB.formatString("galleryview.thumbnailText.keyValue.fmt",params);
	            	byVarBuff.append(str);      
            }else{
                byVarBuff.append(kvElem.toString());
            }
            // The separator goes only between entries. For two entries A and B the result is "A,
            // B" with no trailing comma, and an empty list gives "".
            if(itr1.hasNext()){
                byVarBuff.append(", ");
            }
        }
        
        return byVarBuff.toString();
    }
   
    
   
    /**
     * Retrieves WebDAV Information from the metadata server
     * 
     * @param properties Properties object to be updated with Host, Port and domain information
     * 
     * @throws GMException
     */
    public synchronized void updateSCSInformation(ServletContext ctx, Properties properties) throws GMException {
        try {
           String domainStr = (String)properties.get("itrmgm.WebDAVDomain"); 
           String hostNameStr =  (String)properties.get("itrmgm.WebDAVHost"); 
           String portStr =  (String)properties.get("itrmgm.WebDAVPort");
           // When all three WebDAV values are already present, the method returns without
           // contacting the server. If any one of them is missing, a full lookup runs, and its
           // results replace all three values.
           if(domainStr != null && hostNameStr != null && portStr != null){
               // no need to go to the meta-data server, if we already have this information
               if(logger.isDebugEnabled()){
                   logger.debug("Good news, SCS URI Information found in application collection. Will not go to metadata server again.");
               }
               
               return;
           }
           
           String davFolder = (String)properties.get("itrmgm.WebDAVFolder");
           // The search matches TCP/IP connections whose source server component has the fixed
           // class identifier and serves a Directory whose DirectoryName equals the configured
           // "itrmgm.WebDAVFolder" value.
           String scsSelect = "<XMLSelect Search=\"TCPIPConnection[Source/ServerComponent[@ClassIdentifier='DAC0D7F0-10DA-11D6-8816-AA0004006D06']/DataPackages/Directory[@DirectoryName='"+davFolder+"']]\"/>";
           // The template limits the returned attributes to Name, Desc, HostName and Port on the
           // connection, plus Name on its Domain association.
           String scsTemplate = "<Templates><TCPIPConnection Name=\"\" Desc=\"\" HostName=\"\" Port=\"\"><Domain Name=\"\"></Domain></TCPIPConnection></Templates>";
           
           WebApplicationContext springContext = WebApplicationContextUtils.getWebApplicationContext(ctx);
           UserContextInterface secUser = (UserContextInterface)springContext.getBean(SECURED_USER);
           ServerInterface server = secUser.getAuthServer();
           Filter filter = new Filter();
           filter.setExplicitSearchString(OMI, scsSelect);
           filter.setOMRFlags(-2147473020);
           filter.setOMRTemplate(scsTemplate);
           filter.setType(TCPIP_CONNECTION);
           List tcpIPConnections = server.browseSearch(filter);
           
           // Only the first matching connection is read; any further matches are ignored.
           if(tcpIPConnections.size()>0){
               BrowseMetadata metadataObject = (BrowseMetadata)tcpIPConnections.get(0);
               //Domain
               List domains = (List)metadataObject.get(DOMAIN);
               // The domain comes from the first Domain entry, with "DefaultAuth" used when that
               // entry has no Name. When there is no Domain entry, domainStr keeps whatever value
               // the properties held, which may be null.
               if(domains.size()>0){
                   BrowseMetadata domain = (BrowseMetadata)domains.get(0);
                   domainStr = (String)domain.get(NAME)==null?
                           DEFAULT_AUTH:(String)domain.get(NAME);
               } 
               // Host and port are replaced from the connection. When the search finds nothing,
               // all three values keep their values from the properties.
               hostNameStr = (String)metadataObject.get(HOST_NAME);
               portStr = (String)metadataObject.get(PORT);
           }
           
           // The check runs after the lookup, so a value missing both from the properties and from
           // the metadata fails here. It throws a GMException with code "SCSServiceInfoError" and
           // no cause.
           if(domainStr == null || hostNameStr == null || portStr == null){
               if(logger.isFatalEnabled()){
                   logger.fatal("Could not read SAS Content Server (SCS) information from meta-data server. Please make sure that Server Component metadata object is created for SCS.");
               }
               GMException gmException = new GMException();
               gmException.setCode("SCSServiceInfoError");
               throw gmException;
           }
           
           if(logger.isInfoEnabled()){
               logger.info("SCS URI Information: itrmgm.WebDAVHost:"+ hostNameStr 
                       + " " + "itrmgm.WebDAVPort"+":"+portStr +" " + "itrmgm.WebDAVDomain"+" "+domainStr);
           }
           
           // Writing the values back makes the next call take the early return above. The method
           // is synchronized on the shared instance, so concurrent callers do not run the lookup
           // and write-back at the same time.
           properties.put("itrmgm.WebDAVHost", hostNameStr);
           properties.put("itrmgm.WebDAVPort", portStr);
           properties.put("itrmgm.WebDAVDomain", domainStr);
           
        }catch(ServiceException ex){
            if(logger.isErrorEnabled()){
                logger.error("Could not read SAS Content Server information from metadata server", ex);
            }
            // Service and remote failures keep their cause and message, and get the same
            // "SCSServiceInfoError" code as the missing-value case, so callers can handle all
            // three paths in one place.
            GMException gmException = new GMException(ex, ex.getMessage());
            gmException.setCode("SCSServiceInfoError");
            throw gmException;
        }catch(RemoteException ex){
            if(logger.isErrorEnabled()){
                logger.error("Could not read SAS Content Server information from metadata server", ex);
            }
            GMException gmException = new GMException(ex, ex.getMessage());
            gmException.setCode("SCSServiceInfoError");
            throw gmException;
        }
        
    }
    
    
    /**
     * Builds the help-viewer base URL from the connection registered for the "webdocmd" class
     * identifier. A GMException from getServiceURI passes through unchanged, while service and
     * remote failures are wrapped with code "WebDocServiceInfoError".
     */
    public synchronized String getWebDocBaseURL(HttpServletRequest request) throws GMException {
        
        try{
            
            String webdocBaseURL = getServiceURI(request, WEBDOC_CLASS_IDENTIFIER);
            
            if(logger.isInfoEnabled()){
                logger.info("Retrieved webdocBaseURL from metadata server. webdocBaseURL:"+webdocBaseURL);
            }        
            return webdocBaseURL; 
        }catch(ServiceException ex){
            if(logger.isErrorEnabled()){
                logger.error("Could not read Help Viewer Meta Config information from metadata server", ex);
            }
            GMException gmException = new GMException(ex, ex.getMessage());
            gmException.setCode("WebDocServiceInfoError");
            throw gmException;
        }catch(RemoteException ex){
            if(logger.isErrorEnabled()){
                logger.error("Could not read Help Viewer Meta Config information from metadata server", ex);
            }
            GMException gmException = new GMException(ex, ex.getMessage());
            gmException.setCode("WebDocServiceInfoError");
            throw gmException;
        }
        

    }
    
    /**
     * Works like getWebDocBaseURL but for the "flexthemes" identifier, wrapping service and remote
     * failures with code "FlexThemeServiceInfoError".
     */
    public synchronized String getFlexThemesURI(HttpServletRequest request){
        try{      
            String flexThemeURI = getServiceURI(request, FLEX_THEME_CLASS_IDENTIFIER);

            if(logger.isInfoEnabled()){
                logger.info("Retrieved flexThemeURI from metadata server. flexThemeURI:"+flexThemeURI);
            }        
            return flexThemeURI;
        }catch(ServiceException ex){
            if(logger.isErrorEnabled()){
                logger.error("Could not read Flex Application Theme information from metadata server", ex);
            }
            GMException gmException = new GMException(ex, ex.getMessage());
            gmException.setCode("FlexThemeServiceInfoError");
            throw gmException;
        }catch(RemoteException ex){
            if(logger.isErrorEnabled()){
                logger.error("Could not read Flex Application Theme information from metadata server", ex);
            }
            GMException gmException = new GMException(ex, ex.getMessage());
            gmException.setCode("FlexThemeServiceInfoError");
            throw gmException;
        }
    }
    
    /**
     * Runs a browse search for the connection of a software component with the given class
     * identifier and assembles protocol, host, port and service into one URL. Missing attributes
     * become a GMException whose code depends on the identifier.
     */
    private  String getServiceURI(HttpServletRequest request, String classIdentifier) throws ServiceException, RemoteException, GMException{
        
        StringBuffer serviceURL = new StringBuffer();
        
        String protocalStr = null;
        String hostStr = null;
        String portStr = null;
        String serviceStr = null;
        
        // The search matches TCP/IP connections whose source is a deployed component with a fixed
        // name, described by a software component carrying the given class identifier.
        String webdocSelect = "<XMLSelect Search=\"TCPIPConnection[Source/DeployedComponent[@name='Registered SAS Application']/DescriptiveComponent/SoftwareComponent[@ClassIdentifier='"+classIdentifier+"']]\"/>";
        String webdocTemplate = "<Templates><TCPIPConnection Name=\"\" Service=\"\" HostName=\"\" Port=\"\" CommunicationProtocol=\"\"></TCPIPConnection></Templates>";
        
        // The Spring context is taken from the session's servlet context, so calling this method
        // creates an HTTP session if the request has none.
        WebApplicationContext springContext = WebApplicationContextUtils.getWebApplicationContext(request.getSession().getServletContext());
        UserContextInterface secUser = (UserContextInterface)springContext.getBean(SECURED_USER);
        ServerInterface server = secUser.getAuthServer();
        Filter filter = new Filter();
        filter.setExplicitSearchString(OMI, webdocSelect);
        filter.setOMRFlags(-2147473020);
        filter.setOMRTemplate(webdocTemplate);
        filter.setType(TCPIP_CONNECTION);
        List tcpIPConnections = server.browseSearch(filter);
        
        if(tcpIPConnections.size()>0){
            
            BrowseMetadata metadataObject = (BrowseMetadata)tcpIPConnections.get(0);
            // A missing CommunicationProtocol falls back to "http", so the protocol is null only
            // when the search found no connection.
            protocalStr = metadataObject.get(COMMUNICATION_PROTOCOL)==null?HTTP:(String)metadataObject.get(COMMUNICATION_PROTOCOL);
            hostStr = (String)metadataObject.get(HOST_NAME);
            portStr = (String)metadataObject.get(PORT);
            serviceStr = (String)metadataObject.get(SERVICE);
        }
        
        
        
        // Any missing part aborts the build. A code is set only for the two known identifiers, so
        // any other identifier produces a GMException with no code.
        if(protocalStr == null || hostStr == null || portStr == null || serviceStr == null){
            GMException gmException = new GMException();
            
            if(classIdentifier == WEBDOC_CLASS_IDENTIFIER){
                if(logger.isFatalEnabled()){
                    logger.fatal("Could not read Help Viewer Meta Config information from meta-data server. Please make sure that Software Component metadata object exist.");
                }
                gmException.setCode("WebDocServiceInfoError");
            }else if(classIdentifier == FLEX_THEME_CLASS_IDENTIFIER){
                if(logger.isFatalEnabled()){
                    logger.fatal("Could not read Flex Themes Application information from meta-data server. Please make sure that Software Component metadata object exist for Flex Themes Application.");
                }
                gmException.setCode("FlexThemeServiceInfoError");
            }   
            throw gmException;
        }
         
        serviceURL.append(protocalStr);
        serviceURL.append("://");
        serviceURL.append(hostStr);
        serviceURL.append(":");
        serviceURL.append(portStr);
        serviceURL.append(serviceStr);
        
        return serviceURL.toString();
    }

    
    /**
     * Tries to create the /User folder in the /repository/default/sasdav/Users folder.
     * This method will try to create the folder if it is able to locate the Users folder, and if it 
     * can't locate a folder for given user.
     *   
     * @param request
     * 
     * @throws GMException
     */
    public void validateSCSForUser(HttpServletRequest request) throws RemoteException,ServiceException, GMException {
        
        // All connection values come from the already loaded configuration properties; the integer
        // port is turned into a string because the repository definition takes strings.
        GMConfigProperties configProperties = GMWebContext.getInstance().getConfigProperties();
        String webdavHost = configProperties.getWebDAVHost();
        String webdavPort = Integer.toString(configProperties.getWebDAVPort());
        String webdavDomain = configProperties.getWebDAVDomain();
        String webdavRootFolder = configProperties.getWebDAVRootFolder();
        String webdavProtocal = configProperties.getWebDAVProtocol();
        // Connection failures come back as GMException from getRepositoryInterface.
        RepositoryInterface riForSecuredUser = getRepositoryInterface(request,webdavHost,webdavPort,webdavDomain,webdavRootFolder,webdavProtocal);
        
        /* keep it in session so FavoriteManager can use this repository for all DAV related activity */
        request.getSession().setAttribute(Constants.FAVORITE_REPOSITORY_INTERFACE, riForSecuredUser);
        
        
        // The repository is stored in the session before this check, so it stays there even when
        // the Users folder is missing and the method throws.
        FolderInterface usersFolder = riForSecuredUser.getRootFolder(USERS);
        if(usersFolder == null){
            if(logger.isErrorEnabled()){
                // The user id is resolved again here only for the log message, and the configured
                // host, port and domain are logged with it.
                logger.error("Could not locate Users folder in SCS under /repository/default/sasdav. Favorites functionality will not work correctly for "+FrameworkHelper.getUserResolver(request).getUserId()+" user.");
                GMConfigProperties prop = GMWebContext.getInstance().getConfigProperties();
                logger.error("SCS URI Information: WebDAVHost: " + prop.getWebDAVHost() + " WebDAVPort: " + prop.getWebDAVPort() + "WebDAVDomain: " + prop.getWebDAVDomain());
            }
            
            // A missing Users folder stops the method with code "NoUsersFolderFoundInSCS" before
            // any per-user folder is looked up.
            GMException gmException = new GMException("Could not locate Users folder");
            gmException.setCode("NoUsersFolderFoundInSCS");
            throw gmException;
        }
        
        String sessionUser = FrameworkHelper.getUserResolver(request).getUserId();
        // The per-user folder is named exactly after the session user's id, as returned by the
        // framework user resolver.
        FolderInterface userFolder = usersFolder.getSubfolder(sessionUser);
        if(userFolder == null){
            // The folder is created only when no subfolder with that name exists; an existing
            // folder is left as it is.
            userFolder = usersFolder.makeSubfolder(sessionUser);
            // A null result from makeSubfolder is reported with code "NoUserFolderFoundInSCS" and
            // carries the user id in its message.
            if(userFolder == null){
                if(logger.isErrorEnabled()){
                    logger.error("Could not create User in SCS under /repository/default/sasdav/Users folder for :"+ sessionUser+". Favorites functionality will not work correctly.");
                }
                
                GMException gmException = new GMException("Could not create User folder for :"+ sessionUser);
                gmException.setCode("NoUserFolderFoundInSCS");
                throw gmException;
            }else{
                // update is called on the newly made folder before success is logged; an existing
                // folder takes the other branch and is not updated.
                userFolder.update();
                if(logger.isInfoEnabled()){
                    logger.info("User folder created succssfully for :"+ sessionUser);
                }
            }
        }else{
            
            if(logger.isInfoEnabled()){
                logger.info("User folder exist for " + sessionUser+". Application will not create one.");
            }
        }    
    }
    
    /**
     * Connects the information service, acting as the "securedUser" bean, to a repository
     * described by a RepositoryDef built from host, port, domain, folder and protocol, in that
     * order.
     */
    private RepositoryInterface getRepositoryInterface(HttpServletRequest request,String dav_host,String dav_port,
            String domain,String davfolder,String protocol ) throws GMException {
        
        RepositoryInterface ri = null;
        
        try {
            WebApplicationContext springContext = WebApplicationContextUtils.getWebApplicationContext(request.getSession().getServletContext());
            InformationServiceInterface informationService = (InformationServiceInterface) springContext.getBean(INFORMATION_SERVICE);
            UserContextInterface securedUser = (UserContextInterface)springContext.getBean(SECURED_USER);
            if(logger.isInfoEnabled()){
                logger.info("Getting Repository Definition for " + "WEBDAVHOST:"+dav_host + " WEBDAVPORT: " + 
                        dav_port + " WEBDAVDOMAIN" + domain + " " + "WEBDAVFOLDER: " + davfolder +
                        " WEBDAVPROTOCOL:" + protocol);
            }
            RepositoryDef rdef = new RepositoryDef(dav_host
                    ,dav_port
                    ,domain
                    ,davfolder
                    ,protocol);
            
           // A null result from connect is returned unchanged; only the log line is skipped in
           // that case.
           ri = informationService.connect(securedUser,rdef);
           if(ri != null && logger.isInfoEnabled()){
               logger.info("Repository interface retrieved for " + "WEBDAVHOST:"+dav_host + " WEBDAVPORT: " + 
                       dav_port + " WEBDAVDOMAIN" + domain + " " + "WEBDAVFOLDER: " + davfolder +
                       " WEBDAVPROTOCOL:" + protocol);
           }
           
           return ri;
        }catch(ServiceException e){
            if(logger.isErrorEnabled()){
                logger.error(e.getMessage(),e);
            }
            // The GMException gets only the "Common.DAV.UnabletoConnect.notrans" message and no
            // cause, so the original exception appears only in the log.
            throw new GMException(
                    ReferenceWebKeys
                            .getString("Common.DAV.UnabletoConnect.notrans"));
        } catch(RemoteException e){
            if(logger.isErrorEnabled()){
                logger.error(e.getMessage(),e);
            }
            throw new GMException(
                    ReferenceWebKeys
                            .getString("Common.DAV.UnabletoConnect.notrans"));
        } catch(IllegalStateException e){
            if(logger.isErrorEnabled()){
                logger.error(e.getMessage(),e);
            }
            throw new GMException(
                    ReferenceWebKeys
                            .getString("Common.DAV.UnabletoConnect.notrans"));
        }
        
    }
    
    /**
     * Sends an AsyncMessage to the "WebdavUpdate" destination with "job" and "status" headers, a
     * fixed message id and the current time as timestamp. The message is routed through the
     * message broker looked up with a null id.
     */
    public static void sendMessage(String job, String status)
    {
    	AsyncMessage msg = new AsyncMessage();
    	FlexClient flexClient = FlexContext.getFlexClient();

    	// The client id is set only when a Flex client is bound to the current thread; otherwise
    	// the message is routed without one.
    	if (flexClient != null)
    	{
    		msg.setClientId(FlexContext.getFlexClient().getId());
    	}

    	msg.setHeader("job", job);
    	msg.setHeader("status", status);
    	msg.setTimestamp(new Date().getTime());
    	msg.setMessageId("WebdavUpdateMessageID");
    	msg.setDestination("WebdavUpdate");

    	MessageBroker.getMessageBroker(null).routeMessageToService(msg, null);
    }
    
    /**
     * Appends the given character to the string, if the string does not already end with it.
     * 
     * 
     * @param str
     * @param leadChar
     * @return the string ending with leadChar, or the unchanged string if either is empty
     */
    public static String appendWithLeadingChar(String str, String leadChar){        
        // StringUtils.hasText is false for null, empty and whitespace-only strings, and in those
        // cases the input string is returned as given, including null.
        if(!StringUtils.hasText(str) || !StringUtils.hasText(leadChar)){
            return str;
        }else if(!str.endsWith(leadChar)){
            // The suffix is added only when missing, so "dir" with "/" gives "dir/" and "dir/"
            // stays "dir/". leadChar may also be longer than one character.
            return str.concat(leadChar); 
        }
        
        // we reach here if end char is already leadChar
        return str;
    }
    

    
    public static Locale getUserLocale(){
        
        // A locale stored under "_locale" in the Flex session takes priority over the HTTP
        // request's locale. Both lookups come from FlexContext, so the method relies on a Flex
        // request being active on the current thread.
        Locale reqLocale = (Locale)FlexContext.getFlexSession().getAttribute("_locale");
        
        if (reqLocale == null) {
            reqLocale = FlexContext.getHttpRequest().getLocale();
        }
        
        return reqLocale;
    }
    
    public List<String> getSCSBasePathsFromRoot(ServletContext context) throws GMException {
        
        List<String> foundPaths = new ArrayList<String>();
        
        try{
            // The search selects Directory objects deployed to a server component with the fixed
            // class identifier, and the template returns only their DirectoryName.
            String directorySelect = "<XMLSelect Search=\"Directory[DeployedComponents/ServerComponent[@classidentifier='DAC0D7F0-10DA-11D6-8816-AA0004006D06']]\"/>";
            String directoryTemplate = "<Templates><Directory DirectoryName=\"\"></Directory></Templates>";
            
            WebApplicationContext springContext = WebApplicationContextUtils.getWebApplicationContext(context);
            UserContextInterface secUser = (UserContextInterface)springContext.getBean(SECURED_USER);
            ServerInterface server = secUser.getAuthServer();
            Filter filter = new Filter();
            filter.setExplicitSearchString(OMI, directorySelect);
            filter.setOMRFlags(-2147473020);
            filter.setOMRTemplate(directoryTemplate);
            filter.setType(DIRECTORY);
            List<BrowseMetadata> directories = (List<BrowseMetadata>)server.browseSearch(filter);
            
            // Finding no directories is only logged; the method goes on and returns an empty list.
            if(directories.size()==0 && logger.isErrorEnabled()){
                logger.error("Could not read list of base directories from SAS Content Server metadata. Please make sure that there is atlesat one base path directory exist.");
            }
            GMConfigProperties gmProperties = GMWebContext.getInstance().getConfigProperties();
            // Without configuration properties no paths are collected at all, and an empty list is
            // returned after a warning.
            if(gmProperties!=null){
                String currentBasePath = gmProperties.getWebDAVFolder();
                
                Iterator<BrowseMetadata> iterator = directories.iterator();
                while (iterator.hasNext()) {
                    BrowseMetadata metadataObject = iterator.next();
                    String directoryName = (String)metadataObject.get(DIRECTORY_NAME);
                    
                    // keep only directories that contain the current base path and are longer than it
                    if(directoryName.indexOf(currentBasePath) !=-1 && directoryName.length()>currentBasePath.length()){
                        foundPaths.add(directoryName);
                    }
                }
                
            }else if (logger.isWarnEnabled()){
                logger.warn("Gallery Manager configuration properties are not initialized yet. This may impact on cache building");
            }
            
            return foundPaths;
        }catch(ServiceException e){
            if(logger.isErrorEnabled()){
                logger.error(e.getMessage(),e);
            }
            // Service and remote failures both become a GMException with the "UnabletoConnect"
            // message and no cause; the details remain only in the log.
            throw new GMException(
                    ReferenceWebKeys
                            .getString("Common.DAV.UnabletoConnect.notrans"));
        }catch (RemoteException e) {
            if(logger.isErrorEnabled()){
                logger.error(e.getMessage(),e);
            }
            throw new GMException(
                    ReferenceWebKeys
                            .getString("Common.DAV.UnabletoConnect.notrans"));
        }
    }


}
