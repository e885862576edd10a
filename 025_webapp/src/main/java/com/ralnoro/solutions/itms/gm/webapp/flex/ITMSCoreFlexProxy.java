/*
 * Serves gallery-manager operations to a Flex client. Each public method reads the current HTTP
 * request from FlexContext, resolves the session user and, where needed, application settings. It
 * then delegates to the XML-backed DAOs, the JAXB connection manager or the WebDAV helper. Saves
 * of galleries and gallery groups first look for a same-named object under the parent and raise a
 * GMException coded "GalleryObjectsExists". Report galleries are capped by configurable counts.
 * getClientInfo initializes the shared GMWebContext if needed, validates the user's SCS connection
 * and returns the user's access flags and session details.
 */
package com.ralnoro.solutions.itms.gm.webapp.flex;

import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.itms.gm.core.FavoriteFolder;
import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.core.Gallery;
import com.ralnoro.solutions.itms.gm.core.GalleryFilter;
import com.ralnoro.solutions.itms.gm.core.GalleryGroup;
import com.ralnoro.solutions.itms.gm.core.GalleryObject;
import com.ralnoro.solutions.itms.gm.core.KeyValues;
import com.ralnoro.solutions.itms.gm.core.Report;
import com.ralnoro.solutions.itms.gm.core.ReportGallery;
import com.ralnoro.solutions.itms.gm.dao.DAOFactory;
import com.ralnoro.solutions.itms.gm.dao.FavoriteFolderDAO;
import com.ralnoro.solutions.itms.gm.dao.GalleryDAO;
import com.ralnoro.solutions.itms.gm.dao.GroupDAO;
import com.ralnoro.solutions.itms.gm.util.Constants;
import com.ralnoro.solutions.itms.gm.util.JAXBConnectionManager;
import com.ralnoro.solutions.itms.gm.webapp.util.GMWebContext;
import com.ralnoro.solutions.itms.gm.webapp.util.GalleryManagerUtil;
import com.ralnoro.solutions.itms.gm.webapp.util.WebDAVUtil;

import flex.messaging.FlexContext;

import java.io.UnsupportedEncodingException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.prefs.Preferences;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.httpclient.HttpURL;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.lang.time.FastDateFormat;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class ITMSCoreFlexProxy {
	private static final Log logger = LogFactory.getLog(ITMSCoreFlexProxy.class);

	/**
	 * The three DAOs all come from the one XML DAO factory in the constructor and are not
	 * reassigned afterwards, so every call on this instance shares them.
	 */
	private GroupDAO xmlGroupDAO;
	private GalleryDAO xmlGalleryDAO;
	private FavoriteFolderDAO xmlFavoriteDAO; 
	
	/**
	 * Numeric access levels sent to the group DAO and to the client. Group membership is tested
	 * from the highest level down, so a user in both configured groups gets PORTAL_ADMIN (2), not
	 * CAPACITY_MGR (1).
	 */
	private static int PORTAL_ADMIN = 2;
	private static int CAPACITY_MGR = 1;
	private static int ITRM_USER = 0;
	
    /**
     * Any GMException from the factory or its DAO getters propagates, so no proxy is built without
     * all three DAOs.
     */
    public ITMSCoreFlexProxy() throws GMException {
		DAOFactory xmlDAOFactory = DAOFactory.getFactory(Constants.XML_DAO);
		xmlGroupDAO = xmlDAOFactory.getGroupDAO();
		xmlGalleryDAO = xmlDAOFactory.getGalleryDAO();
		xmlFavoriteDAO = xmlDAOFactory.getFavoriteFolderDAO();
    }
    
    /**
     * The access level comes from the same group tests as getClientInfo, so both methods agree on
     * a user's level. The DAO receives the user id, not the user name, together with the user's
     * locale.
     */
    public List getUserGalleryObjects() throws GMException {
    	HttpServletRequest request = FlexContext.getHttpRequest();
       	String sessionUser = FrameworkHelper.getUserResolver(request).getUserId();
    	String itmsPerfMgrGroup = FrameworkHelper.getApplicationSettings(request).getProperty(
    			"itrmgm.ITMSPerfMgrGroup");
    	String portalAdminGroup = FrameworkHelper.getApplicationSettings(request).getProperty(
    			"itrmgm.PortalAdministrators");    			
    	
    	int accesslevel;
    	if(GalleryManagerUtil.isInGroup(request, portalAdminGroup))
            accesslevel = PORTAL_ADMIN;
        else if(GalleryManagerUtil.isInGroup(request, itmsPerfMgrGroup))
            accesslevel = CAPACITY_MGR;
    	else 
    	   accesslevel = ITRM_USER;
    	
    	List objectList = xmlGroupDAO.getUserGalleryObjects(sessionUser, 
    			accesslevel, GalleryManagerUtil.getUserLocale());
    	return objectList;
	}
    
    /**
     * The group is wrapped in a one-element list because containsObject takes a list of candidates
     * to check under the parent.
     */
    public GalleryGroup saveGalleryGroup(GalleryGroup galleryGroup, String prevParentID, String prevParentAccessType)throws GMException {
    	HttpServletRequest request = FlexContext.getHttpRequest();
    	String sessionUser = FrameworkHelper.getUserResolver(request).getUserId();
    	List<GalleryGroup> groups = new ArrayList<GalleryGroup>();
    	groups.add(galleryGroup);
    	GalleryObject galObj;
    	
        // A null or empty ID marks a new group and takes the create branch. For example, ID "" is
        // created, while ID "g1" is updated.
        if((galleryGroup.getID() !=null) && (galleryGroup.getID().length() != 0)) {
        	// The duplicate-name check runs only when the group moves to another parent.
        	if(!galleryGroup.getParent().getID().equals(prevParentID)) {
        		if(logger.isInfoEnabled())
        			logger.info("Updating "+galleryGroup.getName()+" gallery folder with id "+
	        			galleryGroup.getID());
        	// validate the gallery object exists?
        		galObj = JAXBConnectionManager.getInstance().containsObject(
        				galleryGroup.getParent(), sessionUser, groups);
                // A non-null result is the clashing object under the new parent. Its name is put
                // in extended data under "Data1" so the client can show it with the error code.
                if(galObj != null) {
                	if(logger.isWarnEnabled())
                		logger.warn("This existing gallery object with name "+
                				galleryGroup.getName()+
                				" is already exists. Please specify a different name.");
                	GMException gmException= new GMException();
                    gmException.setCode("GalleryObjectsExists");
                    Map<String,String> data = new HashMap<String,String>();
                    data.put("Data1", galObj.getName());
                    gmException.setExtendedData(data);
                    throw gmException;
                }
        	}
	        // The previous parent ID and access type are passed through unchanged, and the DAO
	        // receives them alongside the edited group.
	        return (GalleryGroup)xmlGroupDAO.updateObject(galleryGroup, sessionUser,
	        		prevParentID, prevParentAccessType);
        }
        else {
        	// New groups always get the duplicate-name check, unlike updates.
        	if(logger.isDebugEnabled())
        		logger.debug("Saving new gallery folder with name "+galleryGroup.getName());
    	    
        	// validate that the gallery object already exists?
        	galObj = JAXBConnectionManager.getInstance().containsObject(
        			galleryGroup.getParent(), sessionUser, groups);
            if(galObj != null) {
            	if(logger.isWarnEnabled())
            		logger.warn("This new gallery object with name "+
            				galleryGroup.getName()+" is already exists. Please "+
            				"specify a different name.");
            	GMException gmException= new GMException();
                gmException.setCode("GalleryObjectsExists");
                Map<String,String> data = new HashMap<String,String>();
                data.put("Data1", galObj.getName());
                gmException.setExtendedData(data);
                throw gmException;
            }
        	
        	return (GalleryGroup)xmlGroupDAO.createObject(galleryGroup, sessionUser);
        }
    }
    
    public boolean isGMinitialized() {
    	return GMWebContext.getInstance().isGMinitialized();
    }
       
    /**
     * Retrieves the Static Filter Key and its Values.
     */
    public SCSMetadata getSCSMetadata () 	{
    	SCSMetadata scsMetadata = new SCSMetadata();
    	// The comma-separated date variable names from the web context become a list. Spring's
    	// tokenizer trims each token and drops empty ones, so "A, ,B" gives ["A","B"].
    	String[] dateByVariableArray = StringUtils.tokenizeToStringArray(
    			GMWebContext.getInstance().getDateVariablesStr(), ","); 
        List<String> dateByVariables = CollectionUtils.arrayToList(dateByVariableArray);
        
        scsMetadata.setStaticFilterMap(GMWebContext.getInstance().getStaticFilterMap());
        scsMetadata.setDateTypeBYVariables(dateByVariables);
    	return scsMetadata;
    }
	
	/**
	 * Strips "100" date-by filters from the gallery, fetches its reports through WebDAV, and
	 * enforces a report count limit. It then splits the returned dynamic variables into date-by
	 * and other filter lists on the result.
	 */
	public ReportGallery getReportGallery(Gallery gallery, boolean staticOnly) throws GMException {
		List<Gallery> galleries = new ArrayList<Gallery>();
		galleries.add(gallery);
		// This runs before the WebDAV query, so the removed date-by filters do not take part in
		// selecting reports.
		removeUnwantedDateByVariables(galleries);
		HttpServletRequest request = FlexContext.getHttpRequest();

    	// report count limits for static-only and mixed filters; the defaults
    	// stay when the settings are not numbers
		int MAX_REPORT_FOR_PRIMARY_FILTER = 4000;
    	int MAX_REPORT_FOR_ALL_FILTER = 2000;
    	// Both limits are parsed in one try, in order. If the primary setting fails, the secondary
    	// is never read and both keep their defaults. If only the secondary fails, the primary
    	// keeps its parsed value. A missing setting passes null to parseInt, which also throws
    	// NumberFormatException.
    	try {
    		MAX_REPORT_FOR_PRIMARY_FILTER = Integer.parseInt(
    		FrameworkHelper.getApplicationSettings(request).getProperty(
    				"itrmgm.PrimaryRptCnt"));
    		MAX_REPORT_FOR_ALL_FILTER = Integer.parseInt(
    		FrameworkHelper.getApplicationSettings(request).getProperty(
    				"itrmgm.SecondaryRptCnt"));
    	}
    	catch (NumberFormatException ex) {
    		if(logger.isWarnEnabled()) {
    			logger.warn("Could not read report restriction from metadata." +
    					" Please check that the values are provided as number. ", ex);
    			logger.warn("Taking default report count, on primary=4K on secondary=2K");
    		}
    	}
		
		ReportGallery repGallery = WebDAVUtil.getInstance().getReportGallery(
				gallery, staticOnly, GalleryManagerUtil.getUserLocale());
		
	    //check on the number of reports returned. 
	    if(staticOnly && (repGallery.getReports().size() > MAX_REPORT_FOR_PRIMARY_FILTER ) ) {
		    if(logger.isWarnEnabled()) {
		    	logger.warn("The number of reports in a gallery is limited to " +
			    		MAX_REPORT_FOR_PRIMARY_FILTER + ". Please update your filters to "+
			    		"reduce the number of reports.");
		    }

		    GMException gmException = new GMException();
			Map<String,Integer> extendedData = new HashMap<String,Integer>();
		    extendedData.put("Data1",MAX_REPORT_FOR_PRIMARY_FILTER);
			gmException.setExtendedData(extendedData);
		    gmException.setCode("MaxReportExceededError");
			throw gmException;
	    }
	    
	    if(!staticOnly && (repGallery.getReports().size() > MAX_REPORT_FOR_ALL_FILTER) ) {
	    	if(logger.isWarnEnabled()) {
	    	logger.warn("The number of reports in a gallery is limited to " +
	    		MAX_REPORT_FOR_ALL_FILTER + ". Please update your filters to "+
	    		"reduce the number of reports.");
	    	}

	    	GMException gmException = new GMException();
		    Map<String,Integer> extendedData = new HashMap<String,Integer>();
		    extendedData.put("Data1",MAX_REPORT_FOR_ALL_FILTER);
		    gmException.setExtendedData(extendedData);
	    	gmException.setCode("MaxReportExceededError");
		    throw gmException;
	    }
	    
		//Now separate the dynamic variables that are of DateBy type 
		String dateVariables = FrameworkHelper.getApplicationSettings(
				request).getProperty("itrmgm.DateByVariables");
		
	   	// Each key of the dynamic variable map becomes a dynamic GalleryFilter whose values are
	   	// copied from its Set into a list.
	   	List dateByVars = new ArrayList();
	   	List byVars = new ArrayList();
		Map dynamicByVariables = repGallery.getDynamicVariableMap();   		
   		Iterator iterator = dynamicByVariables.keySet().iterator();
   		while(iterator.hasNext()) {
   			String dateByVarName = (String)iterator.next();
   			GalleryFilter galleryFilter = new GalleryFilter(dateByVarName);
   			galleryFilter.setDynamic(true);
    		Set theSet = (Set)dynamicByVariables.get(dateByVarName);
    		List theList = new ArrayList(theSet);
    		galleryFilter.setValues(theList);
   			// The name is matched as a substring of the whole settings text, not as an exact
   			// token. Any name contained anywhere in that comma-separated string counts as date-by.
   			// This list comes from the "itrmgm.DateByVariables" setting, not from the web context
   			// string used in removeUnwantedDateByVariables.
   			if(dateVariables.indexOf(dateByVarName) > -1) //its a date by
   				dateByVars.add(galleryFilter);
   			else
   				byVars.add(galleryFilter);
   		}
   		repGallery.setByVariableFilters(byVars);
   		repGallery.setDateByVariableFilters(dateByVars);		
   		return repGallery;
	}
	
	/**
	 * Reads properties through the repository interface stored in the HTTP session under
	 * FAVORITE_REPOSITORY_INTERFACE. The three checked failures are only logged, and each becomes
	 * the same "ReportPropertiesError" code without the cause attached.
	 */
	public List<KeyValues> getReportPropertiesForFavorites(Report report) throws GMException {
		List<KeyValues> props = null;
		try {
			HttpServletRequest request = FlexContext.getHttpRequest();
			RepositoryInterface ri = (RepositoryInterface)request.getSession().getAttribute(Constants.FAVORITE_REPOSITORY_INTERFACE);
			props = report.getReportProperties(ri);
		} catch (RemoteException ex) {
    		if (logger.isErrorEnabled()) {
    			logger.error(ex.getMessage(), ex);
    		}
    		GMException gmException = new GMException();
    		gmException.setCode("ReportPropertiesError");
    		throw gmException;
        }
		catch (ServiceException ex) {
    		if (logger.isErrorEnabled()) {
    			logger.error(ex.getMessage(), ex);
    		}
    		GMException gmException = new GMException();
    		gmException.setCode("ReportPropertiesError");
    		throw gmException;
		}
		catch (UnsupportedEncodingException ex) {
    		if (logger.isErrorEnabled()) {
    			logger.error(ex.getMessage(), ex);
    		}
    		GMException gmException = new GMException();
    		gmException.setCode("ReportPropertiesError");
    		throw gmException;
		}
    	return props;
    }

	/**
	 * Same as the favorites variant, but it reads properties through the shared WebDAV repository
	 * instead of a session-held interface.
	 */
	public List<KeyValues> getReportProperties(Report report) throws GMException {
		List<KeyValues> props = null;
		try {
			props = report.getReportProperties(WebDAVUtil.getInstance().getDavRepository());
		} catch (RemoteException ex) {
    		if (logger.isErrorEnabled()) {
    			logger.error(ex.getMessage(), ex);
    		}
    		GMException gmException = new GMException();
    		gmException.setCode("ReportPropertiesError");
    		throw gmException;
        }
		catch (ServiceException ex) {
    		if (logger.isErrorEnabled()) {
    			logger.error(ex.getMessage(), ex);
    		}
    		GMException gmException = new GMException();
    		gmException.setCode("ReportPropertiesError");
    		throw gmException;
		}
		catch (UnsupportedEncodingException ex) {
    		if (logger.isErrorEnabled()) {
    			logger.error(ex.getMessage(), ex);
    		}
    		GMException gmException = new GMException();
    		gmException.setCode("ReportPropertiesError");
    		throw gmException;
		}
    	return props;
    }
	
	public HashMap getClientInfo() throws GMException {
    	
	    HttpServletRequest request = FlexContext.getHttpRequest();
	    
	    GMWebContext webContext = GMWebContext.getInstance();
	    // If another request is already initializing, this one sends the INIT message and polls
	    // every 30 seconds until that work ends, then sends COMPLETED. An interrupt is logged and
	    // the wait continues.
	    if(webContext.isGminitInProgress()) {
	    	// send the initialization message
    		GalleryManagerUtil.sendMessage("INIT", "INIT");
	    	while(webContext.isGminitInProgress()) {
	    		try {
	    			Thread.sleep(30000); //sleep the thread till init is done
	    		}
	    		catch(InterruptedException e) {
	    			if(logger.isErrorEnabled())
	    				logger.error(e.getMessage(), e);
	    		}
	    	}
	    	GalleryManagerUtil.sendMessage("INIT", "COMPLETED");
	    }
	    else if(!webContext.isGMinitialized()) {
	    	try {
	    		GalleryManagerUtil.sendMessage("INIT", "INIT");
	    		webContext.initGM(FlexContext.getServletConfig().getServletContext());
	    		GalleryManagerUtil.sendMessage("INIT", "COMPLETED");
	    	}
			catch(RemoteException ex) {
	    		if(logger.isErrorEnabled())
	    			logger.error(ex.getMessage(), ex);
	    		GMException gmException = new GMException();
	    		gmException.setCode("SCSConnectionError");
	    		throw gmException;
	    	}
	    }    		
    	
    	try {
	    	// validate the SCS connection for the user
	    	GalleryManagerUtil.getInstance().validateSCSForUser(request);
    	}
    	catch(RemoteException ex) {
    		if(logger.isErrorEnabled())
    			logger.error(ex.getMessage(), ex);
    		GMException gmException = new GMException();
    		gmException.setCode("SCSConnectionError");
    		throw gmException;
    	}
    	catch(ServiceException ex) {
    		if(logger.isErrorEnabled())
    			logger.error(ex.getMessage(), ex);
    		GMException gmException = new GMException();
    		gmException.setCode("SCSConnectionError");
    		throw gmException;
    	}
    	
    	// Uses the user name here, whereas the other methods pass getUserId to the DAOs.
    	String sessionUser = FrameworkHelper.getUserResolver(request).getUserName();
    	String itmsPerfMgrGroup = FrameworkHelper.getApplicationSettings(request).getProperty(
    			"itrmgm.ITMSPerfMgrGroup");
    	String portalAdminGroup = FrameworkHelper.getApplicationSettings(request).getProperty(
    			"itrmgm.PortalAdministrators");    			
    	
    	HashMap clientInfo = new HashMap();
    	Integer accesslevel = null;
    	// Portal admins get only isPortalAdmin "Y", and performance managers get only
    	// isITMSPerfMgr "Y". Other users get both flags set to "N". In every case, accessLevel
    	// carries the numeric level.
    	if(GalleryManagerUtil.isInGroup(request, portalAdminGroup)) {
            clientInfo.put("isPortalAdmin", "Y");
            accesslevel = new Integer(PORTAL_ADMIN);
    	}
        else if(GalleryManagerUtil.isInGroup(request, itmsPerfMgrGroup)) {
        	clientInfo.put("isITMSPerfMgr", "Y");
            accesslevel = new Integer(CAPACITY_MGR);
        }
    	else {
    		clientInfo.put("isPortalAdmin", "N");
    		clientInfo.put("isITMSPerfMgr", "N");
    		accesslevel = new Integer(ITRM_USER);
    	}

    	clientInfo.put("accessLevel", accesslevel);
    	clientInfo.put("sessionUser", sessionUser);
    	
    	// The date pattern uses the long style for the locale stored in the Flex session under
    	// "_locale".
    	Locale lcl = (Locale)FlexContext.getFlexSession().getAttribute("_locale");
    	clientInfo.put("localDateFormat", 
    			FastDateFormat.getDateInstance(FastDateFormat.LONG,lcl).getPattern());
    	// Reads the system-wide preference node. If "LastSCSUpdated" was never stored, the value
    	// is "Y".
    	clientInfo.put("LastSCSUpdated", 
    			Preferences.systemRoot().get("LastSCSUpdated", "Y"));
    	
    	// request URL for the report folder, keyed to a new session context entry
    	String scKey = UUID.randomUUID().toString();
    	Map contextMap = new HashMap();
		String MAPKEY = "SAS_WF_Logon";
		String MAPVAL = "Logon_Succeeded";
		contextMap.put(MAPKEY, MAPVAL);
    	try {
	    	SessionContextInterface pfsSession = (SessionContextInterface)request.getSession().
	    		getAttribute("saspfs_sessionid");
	    	// The URL is built only when a portal session object is in the HTTP session. The new
	    	// UUID is both the "saspfs_sessionrequest" query value and the key under which the
	    	// logon map is stored in that session.
	    	if(pfsSession != null) {
	    		String[] keys = {"saspfs_sessionid", "saspfs_sessionrequest"};
	    		String[] values = {pfsSession.getEntityKey(), scKey};
	    		HttpURL reqUrl = webContext.getConfigProperties().getWebDAVReportFolderURL();
	    		reqUrl.setQuery(keys, values);
	    		clientInfo.put("SCSRequestURL", reqUrl.getURI());
	    		pfsSession.setAttribute(scKey,contextMap);
	    	}
    	}
    	catch(IllegalStateException ise) {
    		if(logger.isErrorEnabled())
    			logger.error(ise.getMessage(), ise);
    	}
    	catch(RemoteException re) {
    		if(logger.isErrorEnabled())
    			logger.error(re.getMessage(), re);	
    	}
    	catch(URIException ue) {
    		if(logger.isErrorEnabled())
    			logger.error(ue.getMessage(), ue);
    	}
    	return clientInfo;
	    
	}
	
	/**
	 * Always creates a new gallery. Qualifying date-by filters are removed before the
	 * duplicate-name check and the save, so the stored gallery lacks them.
	 */
	public Gallery saveGallery(Gallery gallery) throws GMException {
		
			HttpServletRequest request = FlexContext.getHttpRequest();
	    	String sessionUser = FrameworkHelper.getUserResolver(request).getUserId();
	    	
	    	//check for the 100 filter values for date by and remove
	    	List<Gallery> galleries = new ArrayList<Gallery>();
	    	galleries.add(gallery);
	    	removeUnwantedDateByVariables(galleries);
	    	GalleryObject galObj = JAXBConnectionManager.getInstance().containsObject(
	    			gallery.getParent(), sessionUser, galleries);
            if(galObj != null) {
            	if(logger.isWarnEnabled())
            		logger.warn("A gallery object with name "+galObj.getName()+" is already exists. Please specify a different name.");
            	GMException gmException= new GMException();
                gmException.setCode("GalleryObjectsExists");
                Map<String,String> data = new HashMap<String,String>();
	            data.put("Data1", galObj.getName());
                gmException.setExtendedData(data);
                throw gmException;
            }
    	Gallery result = (Gallery)xmlGalleryDAO.createObject(gallery, sessionUser);
	    if(logger.isDebugEnabled())
	    	logger.debug("Gallery Object saved with id "+result.getID());
		return result;
	}
	
	/**
	 * The duplicate-name check runs only when the gallery's parent ID differs from
	 * previousParentID. A null previousParentID counts as a move. getParent() must not be null.
	 */
	public Gallery updateGallery(Gallery gallery, String previousParentID, String previousAccessType) 
		throws GMException {
		HttpServletRequest request = FlexContext.getHttpRequest();
    	String sessionUser = FrameworkHelper.getUserResolver(request).getUserId();
    	GalleryObject galObj;
    	String currentParent = gallery.getParent().getID();
    	
    	// check if the parent has changed for the gallery
    	if(!currentParent.equals(previousParentID)) {
    		List<Gallery> galleries = new ArrayList<Gallery>();
    		galleries.add(gallery);
    		// validate the gallery object exists?
    		galObj = JAXBConnectionManager.getInstance().containsObject(
    				gallery.getParent(), sessionUser, galleries);
            if(galObj != null) {
            	if(logger.isWarnEnabled())
            		logger.warn("A gallery object with name "+
            				galObj.getName()+" is already exists. Please "+
            				"specify a different name.");
            	GMException gmException= new GMException();
                gmException.setCode("GalleryObjectsExists");
                Map<String,String> data = new HashMap<String,String>();
	            data.put("Data1", galObj.getName());
                gmException.setExtendedData(data);
                throw gmException;
            }
    	}
    	Gallery result = (Gallery)xmlGalleryDAO.updateObject(gallery, sessionUser, 
    			previousParentID, previousAccessType);
	    if(logger.isDebugEnabled())
	    	logger.debug("Gallery Object updated with id " + result.getID());
		return result;
	}
	
	/**
	 * Drops, from each gallery's filter map, every dynamic filter whose key appears in the web
	 * context's date variable string and whose first value is "100".
	 */
	private void removeUnwantedDateByVariables(List<Gallery> galleries) {
		String dateVariableNames = GMWebContext.getInstance().getDateVariablesStr();
		Set<GalleryFilter> filterToDelete = new HashSet<GalleryFilter>();
		Iterator<Gallery> iterator = galleries.iterator();
		while(iterator.hasNext()) {
			Gallery gallery = iterator.next();
			Collection<GalleryFilter> filters = gallery.getFilters().values();
			Iterator<GalleryFilter> itrFilters = filters.iterator();
			while(itrFilters.hasNext()) {
				GalleryFilter filter = itrFilters.next();
				// Key matching is by substring of the date variable string, and the filter must
				// have at least one value for the first-value test.
				if(filter.isDynamic() && dateVariableNames.indexOf(filter.getKey()) > -1) {
					if(filter.getValueArray()[0].equals("100")) 
						filterToDelete.add(filter);						
				}
			}
			// Removal happens after the inner loop, through the map's values view. Removing while
			// iterating would break the iterator, and removing through the view also removes the
			// entries from the gallery's map.
			if(filterToDelete.size() > 0 )
				filters.removeAll(filterToDelete);
		}
	}
	
	/**
	 * The favorite-folder methods below do no checks of their own. Each passes the current request
	 * to the favorites DAO, which resolves the user and the storage from it.
	 */
	public FavoriteFolder createFavoriteFolder(FavoriteFolder folder) throws GMException {
		HttpServletRequest request = FlexContext.getHttpRequest();
		return xmlFavoriteDAO.createFavoriteFolder(folder, request); 	
	}
	
	public FavoriteFolder editFavoriteFolder(FavoriteFolder folder) throws GMException {
		HttpServletRequest request = FlexContext.getHttpRequest();
		return xmlFavoriteDAO.editFavoriteFolder(folder, request);
	}
	
	public List getAllFavoriteFolders() throws GMException {
		HttpServletRequest request = FlexContext.getHttpRequest();
		return xmlFavoriteDAO.getAllFavoriteFolders(request);
	}
	
	public boolean deleteFavoriteObjects(List<Object> favoriteObjects) throws GMException {
		HttpServletRequest request = FlexContext.getHttpRequest();
		return xmlFavoriteDAO.deleteFavoriteObjects(favoriteObjects, request);
	}
	
	public List deleteReports(List reports) throws GMException {
		HttpServletRequest request = FlexContext.getHttpRequest();
		return xmlFavoriteDAO.deleteReports(reports, request);
	}
	
	public List addReports(List reports, FavoriteFolder parentFolder) throws GMException {
		HttpServletRequest request = FlexContext.getHttpRequest();
		return xmlFavoriteDAO.addReports(reports, parentFolder, request);
	}
}
