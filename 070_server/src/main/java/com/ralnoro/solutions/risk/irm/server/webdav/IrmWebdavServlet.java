/*
 * Serves a per-user virtual WebDAV tree of job-flow data and federated-area files on top of
 * Catalina's WebdavServlet. service authenticates each request and stores the user name in a
 * thread-local; the inherited dispatcher then calls the doX overrides, which resolve paths with
 * doSearchIrmContext against per-user context maps kept in distributed cache regions and built
 * lazily from an IrmRootContext. Only LOCK, UNLOCK and PUT change state, and PUT needs a token
 * from the cluster-wide lock map. Publisher, execution and observer callbacks walk every user's
 * tree with the thread-local set to that user, and evict cached IrmSasDataset objects with their
 * temporary files.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import org.apache.geode.cache.Region;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.irm.mid.security.AuthenticationContext;
import com.ralnoro.solutions.risk.irm.mid.security.AuthenticationFacade;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.core.publish.Subscriber;
import com.ralnoro.solutions.risk.irm.server.core.publish.SubscriberEvent;
import com.ralnoro.solutions.risk.irm.server.engine.BusinessEntityService;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileService;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowStatusSubscriber;
import com.ralnoro.solutions.risk.irm.server.export.DataImportExportService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowExecutor;
import com.ralnoro.solutions.risk.irm.server.liveetl.LiveEtlService;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.membership.UserManager;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntity;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntityRole;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.Libname;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.pooling.ExecutionCacheLockService;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowDefinitionInfo;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaRoot;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.webdav.facxt.IrmFasContext;
import com.ralnoro.solutions.risk.irm.server.webdav.facxt.IrmPersonalFaContext;
import com.ralnoro.solutions.risk.irm.server.webdav.flowcxt.IrmCategoryContext;
import com.ralnoro.solutions.risk.irm.server.webdav.flowcxt.IrmFilteredDatasetInFlowContext;
import com.ralnoro.solutions.risk.irm.server.webdav.flowcxt.IrmFlowDefinitionContext;
import com.ralnoro.solutions.risk.irm.server.webdav.flowcxt.IrmFlowInstanceContext;
import com.ralnoro.solutions.risk.irm.server.webdav.flowcxt.IrmSasToExcelContext;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.Lock;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;

import org.apache.catalina.servlets.DefaultServlet;
import org.apache.catalina.servlets.WebdavServlet;
import org.apache.catalina.util.DOMWriter;
import org.apache.catalina.util.XMLWriter;
import org.apache.log4j.Logger;
import org.apache.tomcat.util.codec.binary.Base64;
import org.apache.tomcat.util.http.FastHttpDateFormat;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * IrmWebdavServlet provides an IRM authentication capability to
 * the Catalina WebdavServlet. With this class you can make sure
 * that the Catalina WebdavServlet retrieves an instance of the
 * IrmWebResourceRoot class instead of the default
 * StandardRoot class.
 * <br>
 *
 * @see <code>Catalina WebdavServlet</code>
 *
 *
 */
public class IrmWebdavServlet extends WebdavServlet implements Subscriber, JobFlowStatusSubscriber, Observer
{
    private static final Logger logger = Logger.getLogger(IrmWebdavServlet.class);
	private static final long serialVersionUID = 1L;
    /**
     * Header name and realm text used only by doBasicAuth when it answers 401, producing the
     * challenge Basic realm="Authentication required".
     */
    protected static final String AUTH_HEADER_NAME = "WWW-Authenticate";
    protected static final String REALM_NAME = "Authentication required";
    
    private final String IRMWEBDAV_CONTEXT_TIMEOUT_PROPERTY =  "com.ralnoro.solutions.risk.irm.server.webdav.refreshintervalmillis";
    /**
     * Tree lifetime in milliseconds, read once per servlet instance from the system property,
     * default 0. With 0 a user's tree is built once and then kept, and the event handlers patch it
     * in place. With a positive value the tree is rebuilt after that many milliseconds, and every
     * event-driven refresh handler returns at once.
     */
    protected final long contextTimeout = Long.valueOf(System.getProperty(IRMWEBDAV_CONTEXT_TIMEOUT_PROPERTY, "0"));

    /**
     * Domain passed to AuthenticationFacade.login on every full Basic login; null when the
     * property is not set.
     */
    private final String authDomain = System.getProperty("com.ralnoro.solutions.risk.irm.mid.domain");
    
    /**
     * Set by init and read through getInstance by static helpers and event handlers; null until
     * init has run.
     */
    private static IrmWebdavServlet _theInstance;
    
    /**
     * One shared generator for the 16-byte salts that doBasicAuth creates before caching a
     * password digest.
     */
    private static final SecureRandom PASSWORD_SALT_RANDOM = new SecureRandom();
    
	// The name of the user served by the current thread
    private ThreadLocal<String> currentUserName = new ThreadLocal<String>();
    private ConcurrentHashMap<String, String> userInfoMap = new ConcurrentHashMap<String, String>();
    
    // The request URL up to and including the servlet context path
    private String urlToContext = null;

    /**
     * Return the URL path from the protocol to the name of the webdav
     * context. For example, if the webdav context is http://localhost/irmwebdav/irmwebdav
     * then this returns http://localhost/irmwebdav
     * 
     * @return The url plus the webdav context.
     */
    public String getUrlToContext()
    {
    	// Null until the first request reaches service, and stays null when the context path
    	// cannot be found after the first character of the request URL.
    	return this.urlToContext;
    }
            
	// The last created timer map. The key is user name
	protected ConcurrentMap<String, Long> lastCreatedMap = null;
	
	// The mapping of the locked data to lockKey and full WebDAV context path for all data
	// being accessed via IRM WebDAV. This map must be globally shared by all user sessions.
	private ConcurrentMap<String, LockInfo> dataLockMap = null;
	
	private Map<String, Map<String, IrmSasDataset>> sasDatasetInFlowMap = null;
	
	private ConcurrentMap<String, ConcurrentMap<String, IrmSasDataset>> sasDatasetInFaMap = null;
	
	// Mapping from user name, node data key string to WebDAV URL for node data 
	private ConcurrentMap<String, String> _nodeDataUrlMap = null;
	
	/**
	 * Bound lazily to its cache region by getFlowInstMetaTableLockMap; null before the first call.
	 */
	private ConcurrentMap<String, Long> _flowInstMetaTableLockMap = null;
	
	/**
	 * Cache of library paths, filled and cleared only while getLibNamePathSet holds this set's
	 * monitor.
	 */
	private final Set<String> libNamePathSet = new HashSet<String>();
	
	// The personal FA context of each user
	private final ConcurrentMap<String, IrmPersonalFaContext> pfaCxtMap = new ConcurrentHashMap<String, IrmPersonalFaContext>();
	
	/**
	 * In seconds: 60 * 60 = 3600, used when no Timeout header is sent or it asks for zero.
	 */
	private static final int DEFAULT_LOCK_TIMEOUT = 60 * 60; // default timeout of 1 hour.
    /**
     * In seconds: 60 * 60 * 24 * 7 = 604800, the cap for any requested lock duration and the value
     * used for infinity or unparsable timeouts.
     */
    private static final int MAX_LOCK_TIMEOUT = 60 * 60 * 24 * 7; // max timeout of 7 days.
    
    /**
     * The two kinds of LOCK request that doLock tells apart: a new token, or extending the expiry
     * of an existing lock.
     */
    private static final int LOCK_CREATION = 0;
    private static final int LOCK_REFRESH = 1;
	

    /**
     * Returns the thread-local value set by setCurrentUser or by an event handler; null on a
     * thread that never set it, and "" after a failed Basic login.
     */
    public String getCurrentUserName()
    {
    	return currentUserName.get();
    }
    
    /**
     * Returns the same thread-local value as getCurrentUserName, so the user id and the user name
     * are the same string throughout this servlet.
     */
    public String getCurrentUserId()
    {
    	return currentUserName.get();
    }

	/**
	 * Static access used by contexts and helpers that hold no servlet reference; only valid after
	 * init.
	 */
	public static IrmWebdavServlet getInstance()
	{
		return _theInstance;
	}
	
	/**
	 * Returns the web resource root.
	 *
	 * @return The web resource root
	 */
	public IrmWebResourceRoot getResourceRoot()
	{
		// The cast holds because init replaces the inherited resources field with an
		// IrmWebResourceRoot.
		return (IrmWebResourceRoot) resources;
	}

	/**
	 * The initializer.
	 */
	@Override
	public void init() throws ServletException
	{
		// The base init runs first so the inherited servlet state exists; the lines after it then
		// overwrite what it set up.
		super.init();
		// Published before the subscriptions below, so callbacks that reach the servlet through
		// getInstance find it.
		_theInstance = this;
		
		new Hashtable<String, IrmContext>();
		// Swaps the base servlet's resource root, so every inherited lookup of a resource goes
		// through IrmWebResourceRoot.
		resources = new IrmWebResourceRoot();
		
		// Register for job flow completion event so that job tree node can be refreshed nicely
        ComputationServerEngine.getInstance().getPublisher().
            addSubscriber(this, "JOBFLOW_PUBLISHED");
        
        // Every topic registered here arrives at onNotify: definition creation adds contexts,
        // JOBFLOW_DELETING and JOBFLOW_CREATED get their own handlers, and the published, shared
        // and unshared events all run the visibility refresh.
        ComputationServerEngine.getInstance().getPublisher().
            addSubscriber(this, "JOBFLOW_SHARED");
        
        ComputationServerEngine.getInstance().getPublisher().
            addSubscriber(this, "JOBFLOW_UN_SHARED");
        
        ComputationServerEngine.getInstance().getPublisher().
            addSubscriber(this, "JOBFLOW_DELETING");
        
        ComputationServerEngine.getInstance().getPublisher().
            addSubscriber(this, "JOBFLOW_CREATED");
        
        ComputationServerEngine.getInstance().getPublisher().
            addSubscriber(this, "JOBFLOW_DEFINITION_CREATED");
        
        
        // Execution completion is delivered to onExecutionComplete, which rebuilds flow instance
        // contexts the same way as a JOBFLOW_CREATED event.
        ComputationServerEngine.getInstance().getJobFlowService().getJobFlowExecutor().
        	addJobFlowExecutionCompletionListener(null, this);
        
        // Add IrmWebdavServlet as the observer for LiveEtlService such that on demand refresh operation 
        // can be done for file uploads in FA when LiveEtl moves files from LA to FA.
        LiveEtlService.getInstance().addObserver(this);
        // update treats any observable other than LiveEtlService as a file upload, so this service
        // must pass an Object array holding a Long flow instance key and a Set of paths.
        ComputationServerEngine.getInstance().getImportExportService().addObserver(this);
        
        
        // Temporary import and export files left from an earlier run are removed at startup;
        // deleteQuietly does not report failures.
        String importExportStagingPath = DataImportExportService.getImportExportStagingAreaPath();
        logger.info("Removing old temporary files from the ImportExport staging area " + importExportStagingPath);
        FileUtils.deleteQuietly(new File(importExportStagingPath));
	}
	

	/**
	 * Each user whose tree was ever created owns a sub-region under dav_contextmap_region named
	 * after the user; subregions(false) lists only the direct children, so the names are exactly
	 * those users.
	 */
	private List<String> getAllUsersInContextMap()
	{
		List<String> list = new ArrayList<String>();
        Region<Object, Object> cxtReg = ExecutionCacheLockService.getIrmCacheSubRegion("dav_contextmap_region");
        Set<Region<?, ?>> subs = cxtReg.subregions(false);
        for(Region<?, ?> sub : subs)
        {
            list.add(sub.getName());
        }
		return list;
	}
	
	/**
	 * The sub-region is used as a map from normalized WebDAV path to context, and event handlers
	 * read it for users other than the current one.
	 */
	public ConcurrentMap<String, IrmContext> getContextMapForUser(String user)
	{
		return ExecutionCacheLockService.getIrmCacheSubRegion("dav_contextmap_region", user);
	}
	
	public ConcurrentMap<String, IrmContext> getContextMapForCurrentUser()
	{
    	// With no user set on this thread the lookup is made with a null user name.
    	String user = currentUserName.get();
    	return getContextMapForUser(user);
	}
	
	// A map from content URL plus current user name to IrmContext object. This map is used
	// to keep track irmcontent requests in order to resolve and secure the source content pointed to by the URL.
	protected ConcurrentMap<String, IrmContext> getContentCxtMapForCurrentUser()
	{
    	// Holds short-lived entries that serveIrmContentResource adds and removes around one
    	// download; doSearchIrmContext checks it before the tree.
    	String user = currentUserName.get();
    	return ExecutionCacheLockService.getIrmCacheSubRegion("dav_contentcontextmap_forusermap_region", user);
	}
	
	/**
	 * Returns the build time of the current user's tree, or -1 if none was ever recorded; the -1
	 * is stored so later calls see the same sentinel.
	 */
	protected Long getLastCreatedForCurrentUser()
	{
		String user = currentUserName.get();
		
		// Initialize the lastCreatedMap if its is null
		if (lastCreatedMap == null)
		{
			lastCreatedMap = ExecutionCacheLockService.getIrmCacheSubRegion("dav_lastcreatedmap_region");
		}
		
		Long created = lastCreatedMap.get(user);
        if(created == null)
        {
            // -1 is below zero, which makes refreshIrmContextTreeIfNeeded load the tree on first
            // use.
            created = new Long(-1L);
            lastCreatedMap.put(user, created);
        }
		return created;
	}
	
	/**
	 * Called by loadIrmContextTree right after the root context is put back; the stored value
	 * drives both expiry checks.
	 */
	protected void setLastCreatedForCurrentUser(Long timeInMills)
	{
		String user = currentUserName.get();
		
		// Initialize the lastCreatedMap if its is null
		if (lastCreatedMap == null)
		{
			lastCreatedMap = ExecutionCacheLockService.getIrmCacheSubRegion("dav_lastcreatedmap_region");
		}
		
	    lastCreatedMap.put(user, timeInMills);
	}

	/**
	 * Lock entries live in one region shared by all users, keyed by the lock key of an
	 * IrmSasDataset, so a lock taken by one user blocks every other user and node.
	 */
	private ConcurrentMap<String, LockInfo> getDataLockMap()
	{
		// Initialize the dataLockMap if its is null
		if (dataLockMap == null)
		{
			dataLockMap = ExecutionCacheLockService.getIrmCacheSubRegion("dav_datalockmap_region");
		}
		
		return dataLockMap;
	}
	
	/**
	 * The region's distributed lock serializes doLock and doUnlock across cluster members, so the
	 * check for an existing lock and the update of the map act as one step.
	 */
	private Lock getDataLockMapLock()
	{
		Region<Object, Object> dataLockMapRegion = ExecutionCacheLockService.getIrmCacheSubRegion("dav_datalockmap_region");
		Lock l = dataLockMapRegion.getRegionDistributedLock();
		return l;
	}
	
	/**
	 * Guards the whole FA dataset region; refreshSasDatasetInFaMapAfterLiveEtl takes it while it
	 * evicts entries from all entity-list sub-regions.
	 */
	private Lock getSasDatasetInFaMapLock()
	{
		Region subRegion = ExecutionCacheLockService.getIrmCacheSubRegion("dav_sasdatasetinfamap_region");
		Lock l = subRegion.getRegionDistributedLock();
		return l;
	}
	
	/**
	 * One sub-region per entity-list or entity-role-staging key; inside, keys are data set file
	 * paths and values are shared IrmSasDataset objects.
	 */
	protected ConcurrentMap<String, IrmSasDataset> getSasDatasetMapForEntList(String entityListStr)
	{
		return ExecutionCacheLockService.getIrmCacheSubRegion("dav_sasdatasetinfamap_region", entityListStr);
	}
	
	private Lock getSasDatasetMapForEntListLock(String entityListStr)
	{
		Region<Object, Object> subRegion = ExecutionCacheLockService.getIrmCacheSubRegion("dav_sasdatasetinfamap_region", entityListStr);
		Lock l = subRegion.getRegionDistributedLock();
		return l;
	}
	
	/**
	 * The sub-region names are the keys built by getSortedEntityListForUser and getSASDataset, so
	 * this lists every key currently cached.
	 */
	private List<String> getAllKeysInSasDatasetMapForEntList()
	{
		List<String> list = new ArrayList<String>();
        Region<Object, Object> reg = ExecutionCacheLockService.getIrmCacheSubRegion("dav_sasdatasetinfamap_region");
        Set<Region<?, ?>> subs = reg.subregions(false);
        for(Region<?, ?> sub : subs)
        {
            list.add(sub.getName());
        }
		return list;
	}
	
	/**
	 * One sub-region per flow instance key, written as a decimal string, holding the data set
	 * objects of that instance's persistent area.
	 */
	protected ConcurrentMap<String, IrmSasDataset> getSasDatasetMapForFlow(String flowInstKey)
	{
		return ExecutionCacheLockService.getIrmCacheSubRegion("dav_sasdatasetinflowmap_region", flowInstKey);
	}
	
	private Lock getSasDatasetMapForFlowLock(String flowInstKey)
	{
		Region<Object, Object> subRegion = ExecutionCacheLockService.getIrmCacheSubRegion("dav_sasdatasetinflowmap_region", flowInstKey);
		Lock l = subRegion.getRegionDistributedLock();
		return l;
	}
	
	/**
	 * Maps keys from getNodeDataUrlKey to a tree path; entries are written in
	 * buildFileContextsForData and read in getWebdavURLForNodeData.
	 */
	private ConcurrentMap<String, String> getNodeDataUrlMap()
	{
		// Initialize the nodeDataUrlMap if it is null
		if (_nodeDataUrlMap == null)
		{
			_nodeDataUrlMap = ExecutionCacheLockService.getIrmCacheSubRegion("dav_nodedataurlmap_region");
		}
		
		return _nodeDataUrlMap;
	}
	
	/**
	 * Bound lazily like the other shared maps; the same region object is returned on every later
	 * call.
	 */
	public ConcurrentMap<String, Long> getFlowInstMetaTableLockMap()
	{
		// Initialize the flowInstMetaTableLockMap if it is null
		if (_flowInstMetaTableLockMap == null)
		{
			_flowInstMetaTableLockMap = ExecutionCacheLockService.getIrmCacheSubRegion("dav_flowinstmetatablelockmap_region");
		}
		
		return _flowInstMetaTableLockMap;
	}
	
	/**
	 * Passes PROPFIND to the base servlet unchanged; path resolution happens through the replaced
	 * resource root.
	 */
	@Override
	protected void doPropfind(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
		super.doPropfind(req, resp);
	}
	
    /**
     * Accept request from client, and pass it to the WebDAV server if authenticated.
     * A pre-authenticated user is served directly. Requests from browsers
     * are redirected to the irmwebdav2 context. All other requests go
     * through basic authentication first.
     */
	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
		logger.debug("IrmWebDav received request - " + req.getMethod() + ", URL: " + req.getRequestURL());
		 
		// Determine the URL up to the servlet context path
		if (this.urlToContext == null)
		{
			String url = req.getRequestURL().toString();
			String contextPath = this.getServletContext().getContextPath();
			int i = url.indexOf(contextPath);
			if (i > 0)
				this.urlToContext = url.substring(0, i+contextPath.length() );
		}
				
		// If a user was pre-authenticated, just serve the request.
		String userName = getAuthenticatedUserName();
		// getAuthenticatedUserName has already set the current user as a side effect, so the
		// request is served without Basic authentication.
		if (userName != null && userName.length() > 0) {
			logger.debug("User " + userName + " was pre-authenticated.");
			super.service(req, resp);
			return;
		}
		
		// Browsers are redirected to the irmwebdav2 context
		String userAgent = req.getHeader("user-agent");
		// A user agent starting with Mozilla/ is redirected. For context /app, a URL ending in
		// /app/irmwebdav becomes /app/irmwebdav2, and /app/irmwebdav/a/b becomes
		// /app/irmwebdav2/a/b; the first replacement is anchored to the end of the URL.
		if (userAgent != null && userAgent.startsWith("Mozilla/")) {
			String servletContextPath = this.getServletContext()
					.getContextPath();
			String url = req
					.getRequestURL()
					.toString()
					.replaceFirst(servletContextPath + "/irmwebdav$",
							servletContextPath + "/irmwebdav2");
			url = url.replaceFirst(servletContextPath + "/irmwebdav/",
					servletContextPath + "/irmwebdav2/");
			resp.sendRedirect(url);
			return;
		}

		// When doBasicAuth returns false it has already sent the 401 challenge, so nothing more is
		// written here.
		if (doBasicAuth(req, resp)) {
			super.service(req, resp);
		}
	}
	/**
	 * Returns the name of the local user known to the Spring-managed session factory, or null if
	 * any step throws, such as a missing bean or no local user.
	 */
	private String getAuthenticatedUserName()
	{
		String userName = null;
		try
		{
			ApplicationContext appContext = WebApplicationContextUtils.getWebApplicationContext( getServletContext() );
			UserSessionFactory userSessionFactory = (UserSessionFactory) appContext.getBean("userSessionFactory");
 
			UserContextInterface localUser = userSessionFactory.getLocalUser();
			userName = localUser.getName();
			// Registers the user and sets the thread-local before returning, so a non-null result
			// means the request can be served immediately.
			setCurrentUser(localUser);
		}
		catch (Exception e)
		{
			// Ignore exception, which indicates that authentication failed
		}
		return userName;
	}
	
    /**
     * Process basic authentication for WebDAV.
     * @return true, if user is authenticated.
     */
	protected boolean doBasicAuth(HttpServletRequest req, HttpServletResponse resp) throws IOException
    {
        String authHeader = req.getHeader("Authorization");
        // A missing or empty header skips to the 401 challenge at the end.
        if (authHeader == null || authHeader.length() == 0)
        	// Force the authentication scheme to be Basic
            ;
        else
        {
            String username = null;
            String password = null;
            if (authHeader.toLowerCase().startsWith("basic "))
            {
                // The scheme test ignores case, and the six characters of "basic " are dropped
                // before decoding.
                String encoded = authHeader.substring(6);
                byte decoded[] = Base64.decodeBase64(encoded);
                // The decoded bytes are turned into text with the platform default charset.
                String decodedStr = new String(decoded);
                // The limit of 2 splits only at the first colon, so a password may contain colons:
                // "bob:a:b" gives user "bob" and password "a:b".
                String decodedArray[] = decodedStr.split(":", 2);
                username = decodedArray[0];
                password = decodedArray[1];
                
                String username2 = username;
                // Strips the six-character suffix, for example "alice@saspw" becomes "alice". The
                // stripped name keys the cache and the user manager, while the full name is what
                // login receives.
                if (username.endsWith("@saspw"))
                	username2 = username.substring(0, username.length() - 6);
                // The fast path needs both a matching cached digest and a user that UserManager
                // still knows; otherwise the code falls through to a full login.
                if (matchesCachedPassword(userInfoMap.get(username2), password) && 
                		UserManager.getInstance().hasUser(username2)) {
                	// Get user context via user manager
                	try
                	{
	                	UserInfo userInfo = UserManager.getInstance().getUser(username2);
	                	setCurrentUser(userInfo.getUserContext());
	                	logger.debug("Using pre-authorized basic auth for user  " + username);
	                	return true;
                	}
                	catch (Exception e)
                	{
                		// If the cached user context cannot be used, the full login below runs
                		// with the same credentials.
                		logger.warn("Caught excepotion using pre-autherized user context. re-logon user.");
                	}
                }
                
                try
                {
					// A full login proves the password; the session is destroyed right after the
					// user context is taken, so only the identity is kept.
					AuthenticationContext ctx = AuthenticationFacade.login(username, password, authDomain);
					logger.debug("IrmWebdavServlet successfully authenticated user " + username);
					UserContextInterface userCtx = ctx.getSessionContext().getUserContext();
					setCurrentUser(userCtx);
					AuthenticationFacade.destroy(ctx, username);
					logger.debug("IrmWebdavServlet successfully logged off user " + username);
					// A fresh 16-byte salt is drawn on every full login, so the cached digest
					// string changes each time even for the same password.
					byte[] salt = new byte[16];
					PASSWORD_SALT_RANDOM.nextBytes(salt);
					userInfoMap.put(username2, digestPassword(password, salt));
					return true;
                }
                catch (Throwable t)
                {
                	// Sets "" rather than leaving the last value, because threads are reused and a
                	// stale name would otherwise pick another user's maps.
                	currentUserName.set(""); // Make sure previous user not being used.
                	logger.debug("IrmWebdavServlet failed to authenticated user " + username, t);
                }
            }
        }
        
        // Every path that does not return true ends here with a Basic challenge and status 401.
        StringBuilder value = new StringBuilder(16);
        value.append("Basic realm=\"");
        value.append(REALM_NAME);
        value.append('\"');
        resp.setHeader(AUTH_HEADER_NAME, value.toString());
        resp.sendError(401);
        return false;
    }

	/**
	 * Hashes the salt followed by the UTF-8 password with SHA-256 and returns Base64(salt) + ":" +
	 * Base64(hash); a 16-byte salt gives 24 characters and the 32-byte hash gives 44.
	 */
	private static String digestPassword(String password, byte[] salt) throws NoSuchAlgorithmException
	{
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		digest.update(salt);
		byte[] hash = digest.digest(password.getBytes(StandardCharsets.UTF_8));
		return Base64.encodeBase64String(salt) + ":" + Base64.encodeBase64String(hash);
	}

	/**
	 * Re-hashes the candidate with the salt stored before the colon and compares the whole strings
	 * with MessageDigest.isEqual, whose running time does not depend on where they first differ. A
	 * null input or a cached value without a colon yields false.
	 */
	private static boolean matchesCachedPassword(String cached, String password)
	{
		if (cached == null || password == null)
			return false;
		int sep = cached.indexOf(':');
		if (sep < 0)
			return false;
		try
		{
			byte[] salt = Base64.decodeBase64(cached.substring(0, sep));
			String computed = digestPassword(password, salt);
			return MessageDigest.isEqual(computed.getBytes(StandardCharsets.UTF_8),
					cached.getBytes(StandardCharsets.UTF_8));
		}
		catch (NoSuchAlgorithmException e)
		{
			return false;
		}
	}

	/**
	 * Adds the user to UserManager on first sight, makes this context current there, and stores
	 * the name in the thread-local that every per-user map lookup in this servlet uses.
	 */
	public void setCurrentUser(UserContextInterface userCxt) throws RemoteException
	{
		String userName = userCxt.getName();
    	if (!UserManager.getInstance().hasUser(userName))
    	{
    		UserManager.getInstance().addUser(new UserInfo(userCxt));
    	}
    	UserManager.getInstance().setCurrentUserContext(userCxt);
    	currentUserName.set(userName);
		logger.debug("IrmWebdaveServlet set " + userName + " as the current user."); 
	}

	/**
	 * Loads the tree when it was never built (negative time) or when a positive timeout has
	 * passed. Example with contextTimeout 60000: built at 1000 and now 62001 gives 61001 > 60000,
	 * so it reloads.
	 */
	public void refreshIrmContextTreeIfNeeded()
	{
		Long timerForCurrentUser = this.getLastCreatedForCurrentUser();
		synchronized (timerForCurrentUser)
        {
            long lastMillis = timerForCurrentUser.longValue();
            long currentMillis = System.currentTimeMillis();
            if(lastMillis < 0 || 
                    (contextTimeout > 0 && ((currentMillis - lastMillis) > contextTimeout))
              )
            {
            	loadIrmContextTree();
            }
        }
	}
    
    /**
     * Load the IRM tree in synchronized mode,
     * so that multiple client requests won't trigger multiple
     * IRM tree loading.
     */
    protected void loadIrmContextTree()
    {
    	// The per-user map is the monitor, so concurrent requests of one user on this node load
    	// the tree only once.
    	ConcurrentMap<String, IrmContext> map = this.getContextMapForCurrentUser();
        
        synchronized (map)
        {
            try
            {
                long lastMillis = this.getLastCreatedForCurrentUser().longValue();
                long currentMillis = System.currentTimeMillis();
                
                // Second check inside the lock: another thread may have just rebuilt the tree, in
                // which case a built, unexpired, non-empty tree is kept. With contextTimeout 0
                // this check never returns early.
                if(lastMillis > 0 && (contextTimeout > 0 && ((currentMillis - lastMillis) <= contextTimeout))
                	&& !map.isEmpty())
                	return;
                		
                String msg = (lastMillis > 0 ? "IrmWebdavServlet is reloading context tree due to " +
                        "the expiration of the current context tree (expired in " + contextTimeout + " ms)." :
                            				"IrmWebdavServlet is loading context tree");
                logger.debug(msg);
                	
                // Only the root is created here; deeper contexts are built on demand when paths
                // are searched or listed.
                map.clear();
               	map.put("/", new IrmRootContext());
               	
               	// Recorded after the root exists, so a failed build keeps the previous time and a
               	// later request tries again.
               	this.setLastCreatedForCurrentUser(System.currentTimeMillis());
               	logger.debug("Done reloading context tree.");             
            }
            catch (Exception e)
            {
            	logger.error("Caught exception in loadIrmContextTree.", e);
            }
            finally
            {
    	    	// Runs whether the load succeeded or not, dropping static caches held by the
    	    	// category and definition context classes so they are rebuilt with the new tree.
    	    	IrmCategoryContext.setFlowDefinitionInfoMap(null);
    			IrmFlowDefinitionContext.setflowInstanceMap(null);
            }            
         }           
    }

	
	/**
	 * Resolves a path in two steps: first the raw path in the content map, then the normalized
	 * path in the tree, expanding one unlisted ancestor if the first try misses.
	 */
	public IrmContext doSearchIrmContext(String path)
	{
		IrmContext cxt = null;
	
		// First check if this is requesting file content
		cxt = this.getContentCxtMapForCurrentUser().get(path);
	
		if(cxt != null)
		{
			return cxt;
		}
		
		// Get rid of the "/" from the end of the path if it exists
		String path2 = path;
		// Example: "/alice/jobflows/" becomes "/alice/jobflows", and "/" becomes empty and is then
		// restored to "/", the key of the root context.
		if(path.endsWith("/"))
		{
			path2 = path.substring(0,path.length()-1).trim();
		}
		
		if (path2.isEmpty())
			path2 = "/";
		
		// Makes sure the tree exists and has not expired before it is read.
		refreshIrmContextTreeIfNeeded();
		
		cxt = this.getContextMapForCurrentUser().get(path2);
			
		// Context not found. It could be caused by the fact that the parent context
		// hasn't been listed yet. Let's try to locate the parent context and expand
		// it, then search again.
		if (cxt == null)
		{
			// Only one ancestor is expanded and the lookup is retried once; if further levels
			// below it are still unlisted, null is returned.
			IrmContext pCxt = this.findUnexpandedParentInPath(path2);
				
			if (pCxt != null)
			{
				logger.info("Expanding " + pCxt.getPath() + " and search for " + path2 + " again.");
				pCxt.buildChildContextList();
				cxt = this.getContextMapForCurrentUser().get(path2);
			}
		}
		
		return cxt;
	}
	
	// The search path has been removed "/" from the end
	private IrmContext findUnexpandedParentInPath(String path)
	{
		// Any exception from a context is logged and treated as no unexpanded parent found.
		try
		{
			IrmContext pcxt = null;
			// Let's walk back to the root instead of paying the price to search for the "real"
			// parent of the path. Remember, in IRM WebDAV, an item may get multiple context objects.
			int lastIndex = path.lastIndexOf('/', path.length());
			while (lastIndex > 0)
			{
				String path3 = path.substring(0, lastIndex);
				pcxt = this.getContextMapForCurrentUser().get(path3); // get by path
				
				// Returns the deepest ancestor that exists, lists its children on demand and has
				// not been listed yet.
				if (pcxt != null && pcxt.isListOnDemand() && !pcxt.isListed())
					return pcxt;
				
				lastIndex = path.lastIndexOf('/', lastIndex - 1);
			}
		}
		catch (Exception e)
		{
			logger.warn("Caught exception when searching unexpanded parent context for path " + path, e);
		}
		
		return null;
	}
	

	@Override
	protected void serveResource(
			HttpServletRequest request, HttpServletResponse response, boolean content, String encoding
		) throws java.io.IOException, ServletException
	{
		// Only GET with content under the /irmcontent servlet path is intercepted; HEAD and other
		// servlet paths go to the base servlet unchanged.
		boolean serveContent = content;
		if(serveContent)
		{
			String servletPath = request.getServletPath();
	
			if (servletPath.equals("/irmcontent"))
			{
				// This is a request to download a file
				StringBuffer url = request.getRequestURL();
				String urlStr = url.toString().toLowerCase();
				// The test is case-insensitive because the URL was lowered first, and it also
				// accepts a trailing slash; data set and index files are redirected to the
				// irmwebdav tree and all other files are served directly.
				if (urlStr.endsWith(".sas7bdat") || urlStr.endsWith(".sas7bdat/") ||
						urlStr.endsWith(".sas7bndx") || urlStr.endsWith(".sas7bndx/"))
					redirectIrmContentDataRequest(request, response);
				else
					serveIrmContentResource(request, response, encoding);
				return;
			}
		}
		
		// Continue with regular files
		super.serveResource(request, response, serveContent, encoding);
	}
		
	/* (non-Javadoc)
	 * @see org.apache.catalina.servlets.WebdavServlet#getMethodsAllowed(javax.servlet.http.HttpServletRequest)
	 */
	protected String getMethodsAllowed(HttpServletRequest req)
	{
		// Advertised in the Allow header of every refused method and of OPTIONS.
		return "OPTIONS, GET, POST, PROPFIND, PROPPATCH, LOCK, UNLOCK, PUT";

	}

	/* (non-Javadoc)
	 * @see org.apache.catalina.servlets.WebdavServlet#doOptions(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doOptions(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
		// Replaces the base OPTIONS handling completely and announces DAV classes 1 and 2, which
		// include locking.
		resp.getHeaders("Access-Control-Allow-Methods");
		resp.setHeader("Access-Control-Allow-Methods", "POST, GET, OPTIONS");
		resp.getHeaders("Access-Control-Allow-Methods");
        resp.addHeader("DAV", "1,2");
        resp.addHeader("Allow", getMethodsAllowed(req));
        resp.addHeader("MS-Author-Via", "DAV");
	}

	@Override
	protected void doProppatch(HttpServletRequest req, HttpServletResponse resp) throws IOException
	{
		// PROPPATCH, MKCOL, DELETE and MOVE are all refused with 405 and the allowed-methods list,
		// so the tree cannot be restructured through WebDAV.
		resp.addHeader("Allow", getMethodsAllowed(req));
		resp.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
		logger.debug("IrmWebDav sent SC_METHOD_NOT_ALLOWED to requst PROPPATCH");
	}
	
	@Override
	protected void doMkcol(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
		resp.addHeader("Allow", getMethodsAllowed(req));
		resp.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
	}

	@Override
	protected void doDelete(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
		resp.addHeader("Allow", getMethodsAllowed(req));
		resp.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
		logger.debug("IrmWebDav sent SC_METHOD_NOT_ALLOWED to requst DELETE");
	}
	
	@Override
	protected void doPut(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
		// The relative path is used as the key for the context lookup below.
		String path = getRelativePath(req);
		// A Content-Range header turns the request into 501 before any context lookup.
		DefaultServlet.Range range = parseContentRange(req, resp);
		if(range != null)
		{
			logger.info("Partial PUT is not supported by IRM WebDAV.");
			resp.sendError(HttpServletResponse.SC_NOT_IMPLEMENTED);
			return;
		}

		try
		{
			// Retrieve the resources
			IrmContext cxt = doSearchIrmContext(path);
	
			// For paths ending in .sas the context's file is uploaded through IrmFileResource; any
			// exception on this branch, including a missing context, ends in the outer catch with
			// 500.
			if (path.endsWith(".sas"))
			{
				cxt.getFile();
				IrmFileResource fileResource = new IrmFileResource((IrmFileContext) cxt);
				fileResource.uploadContent(req.getInputStream());
			}
			else
			{
				// Uploads of data need a context in the tree, 404 otherwise, and an editable one,
				// 403 otherwise.
				if (cxt == null)
				{
					logger.warn("Failed to find resource on server for what WebDAV client tries to upload - " + path);
					resp.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
		
				if (!cxt.isEditable())
				{
					logger.warn("Resource " + path + " is readonly - PUT is forbidden.");
					resp.sendError(HttpServletResponse.SC_FORBIDDEN);
					return;
				}
		
				// Only the filtered data set view and the spreadsheet view carry a lock key; any
				// other context type is answered with 403.
				String lockKey = "";
				if (cxt instanceof IrmSasToExcelContext)
					lockKey = ((IrmSasToExcelContext) cxt).getIrmSasDataset().getLockKey();
				else if (cxt instanceof IrmFilteredDatasetContext)
					lockKey = ((IrmFilteredDatasetContext) cxt).getIrmSasDataset().getLockKey();
				else
				{
					logger.warn("Resource " + path + " is the type of resources which can be uploaded to IRM WebDAV server - LOCK is forbidden.");
					resp.sendError(HttpServletResponse.SC_FORBIDDEN);
					return;
				}
				
				//  Then, check if the client session holds LOCK to this file
				String ifHeader = req.getHeader("If");
				// The If and Lock-Token headers are joined and searched for the stored token, so
				// the token may come in either one.
				if (ifHeader == null)
				    ifHeader = "";
		
				String lockTokenHeader = req.getHeader("Lock-Token");
				if (lockTokenHeader == null)
					lockTokenHeader = "";
		
				if (!isDataLockedByMe(lockKey, ifHeader + lockTokenHeader))
				{
					// 423 means Locked: there is no live lock for this key whose token appears in
					// the headers.
					resp.sendError(423);
					logger.debug("IrmWebDav rejected uploading " + path
							+ " because resource was not locked by the client session.");
					logger.debug("IrmWebDav sent SC_LOCKED to requst PUT");
					return;
				}
		
				if (req.getInputStream() == null)
				{
					logger.debug("Uploading of " + path
							+ " was aborted due to null input stream.");
					resp.setStatus(HttpServletResponse.SC_OK);
					resp.sendError(HttpServletResponse.SC_BAD_REQUEST);
					return;
				}
		
				// The spreadsheet view is imported back into the node data named by its key,
				// inside the top-level flow instance that owns the context.
				if (cxt instanceof IrmSasToExcelContext)
				{
				    long dataKey = ((IrmSasToExcelContext) cxt).getIrmSasDataset().getNodeDataKey();
					Long instanceKey = findParentFlowInstanceKey(cxt);
					if (instanceKey == null)
					{
						logger.warn("Failed to find parent flow instance of " + path + " for upload.");
						resp.sendError(HttpServletResponse.SC_NOT_FOUND);
						return;
					}
		
					String userName = currentUserName.get();
					IrmSasToExcelContext cxt2 = (IrmSasToExcelContext) cxt;
					
					ComputationServerEngine.getInstance().getImportExportService().importFromExcelByStream(
							instanceKey, dataKey, 
							"Upload Excel file from WebDAV", 
							path, 
							req.getInputStream(), 
							userName);
		
					resp.setStatus(HttpServletResponse.SC_OK);
				}
				else if (cxt instanceof IrmFilteredDatasetContext)
				{
				    long dataKey = ((IrmFilteredDatasetContext) cxt).getIrmSasDataset().getNodeDataKey();
					Long instanceKey = findParentFlowInstanceKey(cxt);
					if (instanceKey == null)
					{
						logger.warn("Failed to find parent flow instance of " + path + " for upload.");
						resp.sendError(HttpServletResponse.SC_NOT_FOUND);
						return;
					}
		
					String userName = currentUserName.get();
					// canUpdateJobFlowInstance reports refusal by throwing, which is turned into
					// 403 here.
					try
					{
						JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
						jobFlowService.canUpdateJobFlowInstance(instanceKey, userName);
					}
					catch (Exception e)
					{
						logger.warn("Could not upload data of flow instance(key: " + instanceKey + ") because the instance is not modifiable by user " + userName, e);
						logger.warn("Resource " + path + " is readonly - PUT is forbidden.");
						resp.sendError(HttpServletResponse.SC_FORBIDDEN);
						return;
					}

					IrmFilteredDatasetContext cxt2 = (IrmFilteredDatasetContext) cxt;
					
					// Replaces the node data of the instance with the uploaded data set stream, on
					// behalf of the current user.
					ComputationServerEngine.getInstance().getImportExportService().uploadSasDatasetByStream(
							instanceKey, dataKey, 
							"Upload SAS Dataset from WebDAV", 
							req.getInputStream(), 
							userName, false);
		
					resp.setStatus(HttpServletResponse.SC_OK);
				}
				else
				{
					logger.info("Upload of " + path + " is not supported by IRM WebDAV.");
					resp.sendError(HttpServletResponse.SC_NOT_IMPLEMENTED);
				}
			}
		}
		catch (Exception e)
		{
			// Any failure in lookup, permission checks or import becomes 500.
			logger.error("Caught exception in uploading Excel file or SAS dataset.", e);
			resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	
	@Override
	protected void doMove(HttpServletRequest req, HttpServletResponse resp) throws IOException
	{
		resp.addHeader("Allow", getMethodsAllowed(req));
		resp.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
		logger.debug("IrmWebDav sent SC_METHOD_NOT_ALLOWED to requst MOVE");
	}
	
	/**
	 * Returns the MD5 digest as lowercase hex, always 32 characters; the input is encoded with the
	 * platform default charset.
	 */
	private static String md5Encode(String str) throws Exception
	{		    
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes = digest.digest(str.getBytes(Charset.defaultCharset()));
        StringBuffer hexString = new StringBuffer();

        for (int i=0; i<bytes.length; i++) 
        {
            // Masking with 0xFF keeps negative bytes positive; a single digit is padded, so byte
            // 0x0a becomes "0a".
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) 
            {
                hexString.append('0');
            }
            hexString.append(hex);
        }
        
        return hexString.toString();
	}
	
	 /**
     * Create a lock
     */
	@Override
	protected void doLock(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
    {
		// LOCK uses the same lookup, editable check and lock-key rules as PUT.
		String path = getRelativePath(req);
		
		try
		{
			// Retrieve the resources
			IrmContext cxt = doSearchIrmContext(path);
	
			if (cxt == null)
			{
				logger.warn("Failed to locate resource on server for what WebDAV client tries to lock - " + path);
				resp.sendError(HttpServletResponse.SC_NOT_FOUND);
				return;
			}
	
			if (!cxt.isEditable())
			{
				logger.warn("Resource " + path + " is readonly - LOCK is forbidden.");
				resp.sendError(HttpServletResponse.SC_FORBIDDEN);
				return;
			}
	
			String lockKey = "";
			if (cxt instanceof IrmSasToExcelContext)
				lockKey = ((IrmSasToExcelContext) cxt).getIrmSasDataset().getLockKey();
			else if (cxt instanceof IrmFilteredDatasetContext)
				lockKey = ((IrmFilteredDatasetContext) cxt).getIrmSasDataset().getLockKey();
			else
			{
				logger.warn("Resource " + path + " is the type of resources which can be uploaded to IRM WebDAV server - LOCK is forbidden.");
				resp.sendError(HttpServletResponse.SC_FORBIDDEN);
				return;
			}
			
			// First check if this is a request to renew a lock
			String ifHeader = req.getHeader("If");
			// Missing headers become empty strings so they can be concatenated for the token
			// search.
			if (ifHeader == null)
			    ifHeader = "";
	
			String lockTokenHeader = req.getHeader("Lock-Token");
			if (lockTokenHeader == null)
				lockTokenHeader = "";
	
			Lock dataLockMapLock = getDataLockMapLock();
			// Held until the finally below, so the lock state check and the map update happen as
			// one step across all nodes.
			dataLockMapLock.lock();
			try
			{
				// A token for the current lock means refresh; a live lock with another token means
				// 423; an expired lock was already removed by these checks, so creation goes
				// ahead.
				int lockRequestType = LOCK_CREATION;
				if (isDataLockedByMe(lockKey, ifHeader + lockTokenHeader))
					lockRequestType = LOCK_REFRESH;
				else if (isDataLocked(lockKey)) // Has lock but we don't have it
				{
					resp.sendError(423);
					logger.debug("IrmWebDav sent SC_LOCKED to requst LOCK");
					return;
				}
		
				// At this point, we know the request is either requesting to lock a new resource
				// or to renew the lock, let's get the new lock info from Xml content
			    LockInfo lockInfo = new LockInfo(lockKey, path);
		
			    // Get the timeout period
			    int lockDuration = DEFAULT_LOCK_TIMEOUT;
			    // Only the first of several comma-separated values is used: "Second-3600,
			    // Infinite" gives 3600.
			    String lockDurationStr = req.getHeader("Timeout");
			    if (lockDurationStr != null)
			    {
			        int commaPos = lockDurationStr.indexOf(",");
			        // If multiple timeout values, just get the first one
			        if (commaPos != -1)
			        	lockDurationStr = lockDurationStr.substring(0, commaPos);
			        // "Second-N" gives N seconds; "infinity" in any case gives the maximum; other
			        // text is parsed as a plain number, and if that fails the maximum is used.
			        if (lockDurationStr.startsWith("Second-"))
			            lockDuration = new Integer(lockDurationStr.substring(7)).intValue();
			        else if (lockDurationStr.equalsIgnoreCase("infinity"))
			            lockDuration = MAX_LOCK_TIMEOUT;
			        else
			        {
			            try
			            {
			                lockDuration = new Integer(lockDurationStr).intValue();
			            }
			            catch (NumberFormatException e)
			            {
			                lockDuration = MAX_LOCK_TIMEOUT;
			            }
			        }
			        // Zero becomes the one-hour default and anything over a week is capped, so
			        // "Second-999999" gives 604800.
			        if (lockDuration == 0)
			            lockDuration = DEFAULT_LOCK_TIMEOUT;
			        if (lockDuration > MAX_LOCK_TIMEOUT)
			            lockDuration = MAX_LOCK_TIMEOUT;
			    }
			    // The product is computed as an int before widening: at most 604800 * 1000 =
			    // 604800000, which fits in an int.
			    lockInfo.expiresAt = System.currentTimeMillis() + (lockDuration * 1000);
		
			    Node lockInfoNode = null;
			    DocumentBuilder documentBuilder = getDocumentBuilder();
		
			    try
			    {
			        // The body is parsed as XML; a missing or malformed body switches the request
			        // to refresh, which then needs an existing lock entry or ends in 500.
			        Document document = documentBuilder.parse(new InputSource(req.getInputStream()));
			        Element rootElement = document.getDocumentElement();
			        lockInfoNode = rootElement;
			    }
			    catch (IOException e)
			    {
			    	lockRequestType = LOCK_REFRESH;
			    }
			    catch (SAXException e)
			    {
			    	lockRequestType = LOCK_REFRESH;
			    }
		
			    if (lockInfoNode != null)
			    {
			        // Get the owner of the lock
			        NodeList childList = lockInfoNode.getChildNodes();
			        // The last direct child element whose name ends with "owner" wins, so prefixed
			        // names such as D:owner are found.
			        StringWriter strWriter = null;
			        DOMWriter domWriter = null;
			
			        Node lockOwnerNode = null;
			
			        for (int i = 0; i < childList.getLength(); i++)
			        {
			            Node currentNode = childList.item(i);
			            switch (currentNode.getNodeType())
			            {
			            case Node.TEXT_NODE:
			                break;
			            case Node.ELEMENT_NODE:
			                String nodeName = currentNode.getNodeName();
			                if (nodeName.endsWith("owner"))
			                    lockOwnerNode = currentNode;
			                break;
			            }
			        }
			
			        if (lockOwnerNode != null)
			        {
			            // The owner's text nodes are appended as they are, and element children
			            // are serialized to XML text and appended.
			            childList = lockOwnerNode.getChildNodes();
			            for (int i = 0; i < childList.getLength(); i++)
			            {
			                Node currentNode = childList.item(i);
			                switch (currentNode.getNodeType())
			                {
			                case Node.TEXT_NODE:
			                    lockInfo.owner += currentNode.getNodeValue();
			                    break;
			                case Node.ELEMENT_NODE:
			                    strWriter = new StringWriter();
			                    domWriter = new DOMWriter(strWriter, true);
			                    domWriter.print(currentNode);
			                    lockInfo.owner += strWriter.toString();
			                    break;
			                }
			            }
			        }
			    }
			
			    // Without an owner in the body, the current user name is recorded as the owner.
			    if (lockInfo.owner.equals(""))
			        lockInfo.owner = currentUserName.get();
			
			    if (lockRequestType == LOCK_CREATION)
			    {
			        // Generate a lock token
			        String lockTokenStr = req.getServletPath() + "-" + path + "-" + lockInfo.type
			            + "-" + lockInfo.scope + "-" + req.getUserPrincipal() + "-" + lockInfo.depth
			            + "-" + lockInfo.owner + "-" + lockInfo.token + "-" + lockInfo.expiresAt
			            + "-" + System.currentTimeMillis();
			        // The token is the MD5 of the request path, lock fields, owner, expiry and
			        // current time, so two creations in different milliseconds get different
			        // tokens.
			        lockInfo.token = md5Encode(lockTokenStr);
			    }
			    else if (lockRequestType == LOCK_REFRESH)
			    {
			        // A refresh keeps the existing token and owner and takes only the new expiry;
			        // the freshly built LockInfo is dropped.
			        LockInfo renewLock = getDataLockMap().get(lockKey);
			        if (renewLock == null)
			        {
			        	logger.error("Failed to find the lock for " + path + " to renew. LockKey:" + lockKey);
			            resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			            return;
			        }
			
			        // Otherwise, renew the lock
			        renewLock.expiresAt = lockInfo.expiresAt;
			        lockInfo = renewLock;
			    }
			
			    // Written back under the same key in both cases, so a refreshed expiry is stored
			    // in the shared map.
			    getDataLockMap().put(lockKey, lockInfo);
			    logger.debug("IRM WebDAV server locked " + path + ". LockInfo: " + lockInfo);
			
			    // Set the status, then generate the XML response containing the lock information
			    resp.setStatus(HttpServletResponse.SC_OK);
			    // The response is a DAV prop element with one lockdiscovery entry built by
			    // LockInfo.toXML.
			    XMLWriter generatedXML = new XMLWriter();
			    generatedXML.writeXMLHeader();
			    generatedXML.writeElement("D", "DAV:", "prop", XMLWriter.OPENING);
			    generatedXML.writeElement("D", "lockdiscovery", XMLWriter.OPENING);
			    lockInfo.toXML(generatedXML);
			    generatedXML.writeElement("D", "lockdiscovery", XMLWriter.CLOSING);
			    generatedXML.writeElement("D", "prop", XMLWriter.CLOSING);
			
			    resp.setStatus(HttpServletResponse.SC_OK);
			    resp.setContentType("text/xml; charset=UTF-8");
			    Writer writer = resp.getWriter();
			    writer.write(generatedXML.toString());
			    writer.close();
	
			    logger.debug("IrmWebDav sent SC_OK to requst LOCK");
			}
			finally
			{
				// Released in finally so an exception or an early 423 never leaves the distributed
				// lock held.
				dataLockMapLock.unlock();
			}
		}
		catch (Exception e)
		{
			logger.error("Caught exception when IRM WebDAV Server tries to lock resource " + path, e);
			resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}
	
    
	/**
	 * Expired entries are removed here as a side effect, so a timed-out lock frees the key at the
	 * next check.
	 */
	private boolean isDataLocked(String lockKey)
    {
		try
		{
	        ConcurrentMap<String, LockInfo> dLockMap = getDataLockMap();
	        
	        LockInfo lock = dLockMap.get(lockKey);
	        if (lock == null)
	            return false;
	
	        if (lock.hasExpired())
	        {
	            dLockMap.remove(lockKey);
	            return false;
	        }
	
	        return true;
		}
		catch (Throwable e)
		{
			throw e;
		}
    }
    
	/**
	 * True only for a live lock whose token occurs anywhere in the given header text; expired
	 * entries are removed as in isDataLocked.
	 */
	private boolean isDataLockedByMe(String lockKey, String tokenHeader)
    {
		try
		{
	        ConcurrentMap<String, LockInfo> dLockMap = getDataLockMap();
	        
	        LockInfo lock = dLockMap.get(lockKey);
	        if (lock == null)
	            return false;
	
	        if (lock.hasExpired())
	        {
	            dLockMap.remove(lockKey);
	            return false;
	        }
	
	        return (tokenHeader.indexOf(lock.token) >= 0);
		}
		catch (Throwable e)
		{
			throw e;
		}
    }

	/**
     * Remove a lock
     */
	@Override
    protected void doUnlock(HttpServletRequest req, HttpServletResponse resp) throws IOException
    {
		String path = getRelativePath(req);
		
		try
		{
			// Retrieve the resources
			IrmContext cxt = doSearchIrmContext(path);
	
			if (cxt == null)
			{
				logger.warn("Failed to locate resource on server for what WebDAV client tries to unlock - " + path);
				resp.sendError(HttpServletResponse.SC_NOT_FOUND);
				return;
			}
	
			String lockKey = "";
			if (cxt instanceof IrmSasToExcelContext)
				lockKey = ((IrmSasToExcelContext) cxt).getIrmSasDataset().getLockKey();
			else if (cxt instanceof IrmFilteredDatasetContext)
				lockKey = ((IrmFilteredDatasetContext) cxt).getIrmSasDataset().getLockKey();
			else
			{
				logger.warn("Resource " + path + " is the type of resources which can be uploaded to IRM WebDAV server - LOCK is forbidden.");
				resp.sendError(HttpServletResponse.SC_FORBIDDEN);
				return;
			}
			
			//  Then, check if the client session holds LOCK to this file
			String ifHeader = req.getHeader("If");
			if (ifHeader == null)
			    ifHeader = "";
	
			String lockTokenHeader = req.getHeader("Lock-Token");
			if (lockTokenHeader == null)
				lockTokenHeader = "";
	
			// Taken after the context checks, so requests for unknown or unlockable paths never
			// touch the distributed lock.
			Lock dataLockMapLock = getDataLockMapLock();
			dataLockMapLock.lock();
			try
			{
				ConcurrentMap<String, LockInfo> dLockMap = getDataLockMap();
				
				// Only the holder of the token can remove the lock; anyone else, or a request
				// after expiry, gets 423.
				if (!isDataLockedByMe(lockKey, ifHeader + lockTokenHeader))
				{
					resp.sendError(423);
					logger.debug("Resource " + path + " is either unlocked or locked by others. No action was taken for request UNLOCK.");
					return;
				}
		   	 
		        LockInfo lock = dLockMap.remove(lockKey);
		   	 
		   	 	logger.debug("IRM WebDAV server unlocked " + path + ". LockInfo: " + lock);
				
		        // 204 No Content signals a successful UNLOCK with no body.
		        resp.setStatus(HttpServletResponse.SC_NO_CONTENT);
			    logger.debug("IrmWebDav sent SC_NO_CONTENT to requst UNLOCK");
			}
			finally
			{
				dataLockMapLock.unlock();
			}
		}
		catch (Exception e)
		{
			logger.error("Caught exception when IRM WebDAV Server tries to unlock resource " + path, e);
			resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
    }
	
	private void redirectIrmContentDataRequest(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException
	{
		// The sub URL is rebuilt with the servlet path, for example
		// /irmcontent/pa/data/42/ceg/t.sas7bdat.
		String subUrl = request.getServletPath() + getRelativePath(request);
		try
		{
			String newUrl;
			// Paths under /irmcontent/pa/data/ name flow instance data; all other paths are read
			// as federated-area data.
			if (subUrl.startsWith("/irmcontent/pa/data/"))
				newUrl = convertIrmcontentUrlToIrmwebdavUrlForFlowInstData(subUrl);
			else	
				newUrl = convertIrmcontentUrlToIrmwebdavUrlForFaData(subUrl);

			// The redirect is absolute, built from the URL prefix recorded by service plus the
			// converted tree path.
			response.sendRedirect(getUrlToContext() + newUrl);
		}
		catch (Exception e)
		{
			logger.warn("Could not serve " + request.getRequestURL() + " securely.", e);
			// Any failure in conversion, such as an unknown instance or FA, is answered with 404.
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
		}
	}
	
	private String convertIrmcontentUrlToIrmwebdavUrlForFlowInstData(String subUrl)
	{
		if (!subUrl.startsWith("/irmcontent/pa/data/"))
			throw new IllegalArgumentException("Unsupported context in URL " + subUrl);
			
		// Skips the 20 characters of "/irmcontent/pa/data/". Example "42/ceg/t.sas7bdat" gives
		// instance key 42 and library part "ceg/t.sas7bdat".
		String str = subUrl.substring(20);
		int i = str.indexOf('/');
		Long instKey = Long.valueOf(str.substring(0, i));
		String libAndData = str.substring(i + 1);
		JobFlowInstance inst = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(instKey.longValue());
		
		StringBuffer sb = new StringBuffer("/irmwebdav/");
		String defName = inst.getJobFlowDefinitionFile();
		// A definition file "flow.bpmn" becomes "flow"; any other name is kept as it is.
		if (defName.endsWith(".bpmn"))
			defName = defName.substring(0, defName.length() - 5);
		// Result:
		// /irmwebdav/<user>/jobflows/<baseDate>/<configSet>/<entity>/<role>/<category>/<definition>/<instance>/data/ceg/t.sas7bdat,
		// matching the tree built for that instance.
		sb
			.append(getCurrentUserId())
			.append("/jobflows/")
			.append(inst.getBaseDate())
			.append('/').append(inst.getConfigSetId())
			.append('/').append(inst.getEntityId())
			.append('/').append(inst.getEntityRoleId())
			.append('/').append(inst.getCategoryId())
			.append('/').append(defName)
			.append('/').append(inst.getName())
			.append("/data/")
			.append(libAndData);
		
		return sb.toString();
		
	}
	
	private String convertIrmcontentUrlToIrmwebdavUrlForFaData(String subUrl)
	{
		if (!subUrl.startsWith("/irmcontent/"))
			throw new IllegalArgumentException("Unsupported context in URL " + subUrl);
			
		// Skips the 12 characters of "/irmcontent/"; the first remaining segment is taken as the
		// FA folder name.
		String str = subUrl.substring(12);
		int i = str.indexOf('/');
		String faName = str.substring(0, i);
		String faId = null;
		
		FileService fSrv = ComputationServerEngine.getInstance().getFileVersionService();
		// The personal FA is tried first: if the folder name equals the last segment of its root
		// path, its id is used without scanning every FA.
		FederatedArea personalFa = fSrv.getUserFederatedArea(getInstance().getCurrentUserId());
		String faRootPath = personalFa.getRootPath();
		int j = faRootPath.lastIndexOf('/');
		if (j < 0)
			throw new IllegalArgumentException("Unsupported context in URL " + subUrl);
		
		String faFolder = faRootPath.substring(j + 1);
		
		if (!faName.equals(faFolder))
		{
			FederatedContent faHelper = LiveEtlService.getInstance().getFederatedAreaHelper();
			List<FederatedAreaRoot> fas = faHelper.getAllFederatedAreaRoots();
			// Otherwise the first FA root whose last path segment equals the folder name supplies
			// the id; no match throws, which the caller turns into 404.
			for (FederatedAreaRoot far : fas)
			{		
				faRootPath = far.getRootPath();
				j = faRootPath.lastIndexOf('/');
				if (j < 0)
					throw new IllegalArgumentException("Unsupported context in URL " + subUrl);
				
				faFolder = faRootPath.substring(j + 1);
	
				if (faName.equals(faFolder))
				{
					faId = far.getFederatedId();
					break;
				}
			}
			if (faId == null)
				throw new IllegalArgumentException("Failed to find FA for URL " + subUrl);
		}
		else
			faId = personalFa.getId();
		
		String laDataPath = str.substring(i + 1);
		
		// Example "/irmcontent/fa1/input/t.sas7bdat" with FA id F becomes
		// "/irmwebdav/<user>/fas/F/input/t.sas7bdat".
		StringBuffer sb = new StringBuffer("/irmwebdav/");
		sb
			.append(getCurrentUserId())
			.append("/fas/")
			.append(faId)
			.append('/')
			.append(laDataPath);
		
		return sb.toString();
		
	}
	
	private void serveIrmContentResource(HttpServletRequest request, HttpServletResponse response, String encoding) throws java.io.IOException, ServletException
	{
		// The relative path, such as "/fa1/x.csv", is both the content-map key and, without its
		// leading slash, the path resolved for the user.
		String subUrl = getRelativePath(request);
		String subUrl2 = subUrl.substring(1); // remove leading "/"
		int idx = subUrl.lastIndexOf('/');
		String resourceName = subUrl.substring(idx + 1);
		
        FileVersionService fvSrv = ComputationServerEngine.getInstance().getFileVersionService();
		
		String uid = currentUserName.get();
		
		ConcurrentMap<String, IrmContext> cxtMap = getContentCxtMapForCurrentUser();
		try
		{
			// resolveFullPath decides access for this user; a GenericServerException from it
			// becomes 401.
			String fullPath = fvSrv.resolveFullPath(subUrl2, uid);
			String pathInLowerCase = fullPath.toLowerCase();
			// Data set and index files are refused with GenericServerException 117, which the
			// catch below also maps to 401.
			if (pathInLowerCase.endsWith(".sas7bdat") || pathInLowerCase.endsWith(".sas7bndx"))
				throw new GenericServerException(117, "SAS Dataset can't be accessed via irmcontent context. Please use irmwebdav context.");
			
			File file = new File(fullPath);
			if (!file.canRead())
			{
				String msg = "File " + fullPath + " cannot be read. Resource URL: " + subUrl;
				throw new IllegalStateException(msg);
			}
			
			// The temporary context lets the lookup made while serving, which checks the content
			// map first in doSearchIrmContext, find this file.
			if (cxtMap.get(subUrl) == null)
				cxtMap.put(subUrl, new IrmFileContext(resourceName, subUrl, null, file));
		
			// Served as content even if the caller asked otherwise, since only content requests
			// reach this method.
			super.serveResource(request, response, true, encoding);
		}
		catch (GenericServerException e)
		{
			logger.debug("Caught GenericServerException which indicates that user " + uid + " does not have access to " + subUrl);
			response.sendError( HttpServletResponse.SC_UNAUTHORIZED);
		}
		catch (Throwable t)
		{
	    	logger.error("Caught Exception when resolve path for resource " + subUrl + ", userid: " + uid, t);
	    	response.sendError( HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		finally
		{
			// The temporary entry is removed whether serving succeeded or failed.
			if (cxtMap.get(subUrl) != null)
				cxtMap.remove(subUrl);
		}
	}
	
	/**
	 * A data path is writable only inside a top-level flow instance that is neither published nor
	 * publishing and was created by the current user.
	 */
	public boolean isDataWritable(IrmContext context, String dataPath)
	{
		if(dataPath == null)
		{
			return false;
		}
		
		// Writable path includes: all files in the landing area of an editable flow instance,
		// files in Landing_Area libref in the parent flow in persistent area of an editable flow instance
		boolean writable = false;
		
		IrmFlowInstanceContext tpFlowCxt = findTopLevelParentFlowInstanceContext(context);
		JobFlowInstance inst = tpFlowCxt != null ? tpFlowCxt.getFlowInstance() : null;
		
		if (inst == null)
		{
			IrmContext.logger.error("Failed to locate top level parent flow instance for " + context.getPath());
			return false;
		}
		
		if (inst.getStatus() == JobFlowStatus.PUBLISHED || inst.getStatus() == JobFlowStatus.PUBLISHING || 
				!inst.getCreatedBy().equals(currentUserName.get()))
			return false;
		
		// The path is lowered first, so the landing_area and system_option tests ignore case.
		String path = dataPath.toLowerCase();
		
		FileService fvService = ComputationServerEngine.getInstance().getFileVersionService();
		
		// Any landing-area file is writable, and so is a persistent-area file under a
		// "/landing_area/" folder; in both cases a path containing system_option.sas7bdat stays
		// read-only.
		boolean inLA = fvService.isInLandingArea(path, null, true);
		boolean inPA = fvService.isInPersistentDataArea(path, true);
		if (inLA && path.indexOf("system_option.sas7bdat") < 0)
		{
			writable = true;
		}
		else if (inPA)
        {
            if (path.contains('/' + "landing_area".toLowerCase() + '/') && path.indexOf("system_option.sas7bdat") < 0)
                writable = true;
        }
		
		return writable;
	}
	
	/**
	 * Returns the key of the top-level flow instance above the context, or null when there is
	 * none.
	 */
	public static Long findParentFlowInstanceKey(IrmContext context)
	{
		IrmFlowInstanceContext cxt = findTopLevelParentFlowInstanceContext(context);
		JobFlowInstance inst = cxt != null ? cxt.getFlowInstance() : null;
		if (inst != null)
			return new Long(inst.getKey());
		return null;
	}
	
	/**
	 * Walks the parentContext chain from the context itself upwards; nested flow instance contexts
	 * that are not top level are passed over.
	 */
	public static IrmFlowInstanceContext findTopLevelParentFlowInstanceContext(IrmContext context)
	{
		IrmContext parentCxt = context;
		while (parentCxt != null)
		{
			if (parentCxt instanceof IrmFlowInstanceContext)
			{
				IrmFlowInstanceContext flowInstCxt = (IrmFlowInstanceContext) parentCxt;
				if (flowInstCxt.isTopLevelFlow())
					return flowInstCxt;
			}
			parentCxt = parentCxt.parentContext;
		}
		
		return null;
	}
	
	public void buildFileContextsForData(NodeData data, IrmContext parentCxt, ConcurrentMap<String, IrmContext> cxtMap, FileVersionService fvSrv, boolean readOnly)
	{
		// Library or CAS library data gets a placeholder context with no file; it is registered in
		// the map and listed under the parent.
		if (data.isLibrefValid() || data.isCasLibValid()) // Data is library data
		{
			IrmFileContext dummy = new IrmFileContext(data.getName(), parentCxt.getPath() + "/" + data.getName(), 
					parentCxt, null);
	
			cxtMap.put(dummy.getPath(), dummy);
		    parentCxt.getChildContextList().add(dummy);
		}
		else if (data.isCollection() || JobFlowExecutor.isNonPersistentData(data))
		{
			// Do nothing with collections (Datas) or non persisted data
		}
		else
		{
			// Non-library data without a file name is logged and left out of the tree.
			if(null == data.getFileName())
			{
				logger.warn("Unexcepted null file name of data "+ data +" in building the file context for it.");
				return ;
			}
			String fileName = data.getFileName().toLowerCase();
			String fileNameSASDataset = null;
			String fileNameExcel = null;
			// A .sas7bdat file gets two entries: the data set itself and a spreadsheet view named
			// after the base name. Example base name "Loans" gives "loans.xlsx", and exactly
			// "funcs" gives "funcs.xls".
			if ("sas7bdat".equals(data.getExtension()))
			{
				fileNameSASDataset = fileName;
				String excelxExt = "xlsx";
				if (data.getBaseName().equals("funcs"))
					excelxExt = "xls";
				fileNameExcel = data.getBaseName().toLowerCase() + "." + excelxExt;
			}

			String uid = currentUserName.get();
			
			try
			{
		    	// A leading "irmcontent/" (11 characters) is dropped before the path is resolved
		    	// for the current user.
		    	String url = data.getUrl();
		    	// Remove leading "irmcontent/"
		    	if (url.startsWith("irmcontent/"))
		    		url = url.substring(11);
		    	
		    	// Resolution checks access; GenericServerException skips this data with only a
		    	// debug log.
		    	String path = fvSrv.resolveFullPath(url, uid);

	    		File file = new File(path);
		    	if (fileNameSASDataset != null)
		    	{
		    		String sasFileUrl = parentCxt.getPath() + "/" + fileNameSASDataset;
		    		IrmFileContext child_cxt = new IrmFilteredDatasetInFlowContext(fileNameSASDataset, sasFileUrl, parentCxt, null, data, readOnly);
		    		cxtMap.put(child_cxt.getPath(), child_cxt);
		    		parentCxt.getChildContextList().add(child_cxt);
		    		
					// Register the default Url for node data
	        		String dataKey = getNodeDataUrlKey(this.currentUserName.get(), IrmWebdavServlet.findTopLevelParentFlowInstanceContext(parentCxt).getFlowInstKey(), data.getName());
	        		// Only the first tree path built for a node data is recorded, so a later build
	        		// at another path does not overwrite it. The key needs a top-level flow
	        		// instance above the parent.
	        		if (!getNodeDataUrlMap().containsKey(dataKey))
	        		{
	        			getNodeDataUrlMap().put(dataKey, sasFileUrl);
	        			logger.debug("Adding WebDAV URL entry for node data. NodeDataKeyString: " + dataKey + ", URL: " + sasFileUrl + ", dataKey: " + data.getKey());
	        		}
	        		
		    		child_cxt = new IrmSasToExcelContext(fileNameExcel, parentCxt.getPath() + "/" + fileNameExcel, parentCxt, null, data, readOnly);
		    		cxtMap.put(child_cxt.getPath(), child_cxt);
		    		parentCxt.getChildContextList().add(child_cxt);
		    	}
		    	else
		    	{
		    		// Any other file becomes a plain file context on the resolved file.
		    		IrmFileContext child_cxt = new IrmFileContext(fileName, parentCxt.getPath() + "/" + fileName, parentCxt, file);
		    		cxtMap.put(child_cxt.getPath(), child_cxt);
		    		parentCxt.getChildContextList().add(child_cxt);
		    	}
			}
			catch (GenericServerException e)
			{
				IrmContext.logger.debug("Caught GenericServerException which indicates that user " + uid + " does not have access to " + data.getUrl());
			}
		}
	}
    
	/**
	 * Contexts of one rank of partitioned data: the data set and its Excel view, read only.
	 */
	public void buildFileContextsForRankData(NodeData data, IrmFolderContext parentCxt, ConcurrentMap<String, IrmContext> cxtMap, FileVersionService fvSrv, int rank)
	{
		// Unlike buildFileContextsForData, no access check or node-data URL registration is done,
		// and the rank is passed to the dataset contexts.
		List<IrmFileContext> children = new ArrayList<IrmFileContext>();
		String baseName = data.getBaseName().toLowerCase();
		if ("sas7bdat".equals(data.getExtension()))
		{
			String excelExt = data.getBaseName().equals("funcs") ? "xls" : "xlsx";
			children.add(new IrmFilteredDatasetInFlowContext(baseName + ".sas7bdat", parentCxt.getPath() + "/" + baseName + ".sas7bdat", parentCxt, null, data, rank));
			children.add(new IrmSasToExcelContext(baseName + "." + excelExt, parentCxt.getPath() + "/" + baseName + "." + excelExt, parentCxt, null, data, rank));
		}
		else
		{
			// Non-dataset data of a rank points at the partition file that DataImportExportService
			// computes for that rank.
			String fileName = data.getFileName().toLowerCase();
			children.add(new IrmFileContext(fileName, parentCxt.getPath() + "/" + fileName, parentCxt, new File(DataImportExportService.getPartitionDataPath(data, rank))));
		}
		for (IrmFileContext child : children)
		{
			cxtMap.put(child.getPath(), child);
			parentCxt.getChildContextList().add(child);
		}
	}

	/**
	 * Id of a node data in a flow instance: its path for file data, the instance and data keys for library data.
	 */
	public static String getUniqueIdOFDataInFlow(long flowInstKey, long nodeDataKey)
	{
		// Example: instance 42 and node data 7 give "42:7".
		return flowInstKey + ":" + nodeDataKey;
	}

	public static String getUniqueIdOFDataInFlow(long flowInstKey, NodeData data)
	{
		return getUniqueIdOFDataInFlow(flowInstKey, data, 0);
	}

	/**
	 * Library data gets "42:7", plus ":3" for rank 3; file data is identified by its path, or for
	 * rank above 0 by its partition path.
	 */
	public static String getUniqueIdOFDataInFlow(long flowInstKey, NodeData data, int rank)
	{
		if (data.isLibrefValid() || data.isCasLibValid())
			return getUniqueIdOFDataInFlow(flowInstKey, data.getKey()) + (rank > 0 ? ":" + rank : "");
		return rank > 0 ? DataImportExportService.getPartitionDataPath(data, rank) : data.getPath();
	}

    /**
     * One WebDAV lock as stored in the shared lock map. Type, scope and depth keep their defaults
     * here, so every lock is an exclusive write lock of depth 0.
     */
    private class LockInfo
    {
        String lockKey = "";

        String path = "/";

        String type = "write";

        String scope = "exclusive";

        int depth = 0;

        String owner = "";

        String token = "";

        /**
         * Epoch milliseconds; hasExpired is true once the clock passes it.
         */
        long expiresAt = 0;

        public LockInfo(String lockKey, String path)
        {
        	super();
        	this.lockKey = lockKey;
            this.path = path;
        }

        @Override
        public String toString()
        {
            StringBuilder result = new StringBuilder("Type:");
            result.append(type);
            result.append("\nScope:");
            result.append(scope);
            result.append("\nDepth:");
            result.append(depth);
            result.append("\nOwner:");
            result.append(owner);
            result.append("\nExpiration:");
            result.append(FastHttpDateFormat.formatDate(expiresAt, null));
            result.append("\nToken:");
            result.append(token);
            result.append("\nPath");
            result.append(path);
            result.append("\nLockKey");
            result.append(lockKey);
            result.append("\n");
            return result.toString();
        }

        public boolean hasExpired()
        {
            return (System.currentTimeMillis() > expiresAt);
        }

        /**
         * Writes the activelock element; depth is always written as "0", and the timeout is the
         * remaining time in whole seconds, for example 3599500 ms left gives Second-3599.
         */
        public void toXML(XMLWriter generatedXML)
        {
            generatedXML.writeElement("D", "activelock", XMLWriter.OPENING);
            generatedXML.writeElement("D", "locktype", XMLWriter.OPENING);
            generatedXML.writeElement("D", type, XMLWriter.NO_CONTENT);
            generatedXML.writeElement("D", "locktype", XMLWriter.CLOSING);
            generatedXML.writeElement("D", "lockscope", XMLWriter.OPENING);
            generatedXML.writeElement("D", scope, XMLWriter.NO_CONTENT);
            generatedXML.writeElement("D", "lockscope", XMLWriter.CLOSING);
            generatedXML.writeElement("D", "depth", XMLWriter.OPENING);
            generatedXML.writeText("0");
            generatedXML.writeElement("D", "depth", XMLWriter.CLOSING);
            generatedXML.writeElement("D", "owner", XMLWriter.OPENING);
            generatedXML.writeText(owner);
            generatedXML.writeElement("D", "owner", XMLWriter.CLOSING);
            generatedXML.writeElement("D", "timeout", XMLWriter.OPENING);
            long timeout = (expiresAt - System.currentTimeMillis()) / 1000;
            generatedXML.writeText("Second-" + timeout);
            generatedXML.writeElement("D", "timeout", XMLWriter.CLOSING);
            generatedXML.writeElement("D", "locktoken", XMLWriter.OPENING);
            generatedXML.writeElement("D", "href", XMLWriter.OPENING);
            // Clients send this href back in the If or Lock-Token header, and isDataLockedByMe
            // finds the token inside it.
            generatedXML.writeText("opaquelocktoken:" + token);
            generatedXML.writeElement("D", "href", XMLWriter.CLOSING);
            generatedXML.writeElement("D", "locktoken", XMLWriter.CLOSING);
            generatedXML.writeElement("D", "activelock", XMLWriter.CLOSING);
        }
    }
    
    /**
     * Fills the caller's list and returns the matching key. Users with access to all entities
     * share ALL_ENTIRY; others get their sorted unique ids joined by spaces, so users with equal
     * entity sets share one cache sub-region.
     */
    private static String getSortedEntityListForUser(String userId, List<String> entityList)
    {
    	BusinessEntityService entSrv = ComputationServerEngine.getInstance().getEntityService();
    	entityList.clear();
    	
    	String entityListStr;
    	if (entSrv.hasAccessToAllEntities(userId))
    	{
    		entityListStr = IrmSasDataset.ALL_ENTIRY;
    		entityList.add(IrmSasDataset.ALL_ENTIRY);
    	}
    	else
    	{
	    	List<BusinessEntity> list = entSrv.getEntities(userId);
	    	SortedSet<String> entIdSet = new TreeSet<String>();
	    	for (BusinessEntity b : list)
	    	{
	    		entIdSet.add(b.getId());
	    	}
	    	StringBuffer sb = new StringBuffer();
	    	Iterator<String> it = entIdSet.iterator();
	    	int cnt = 0;
	    	while (it.hasNext())
	    	{
	    		sb.append(it.next()).append(' ');
	    		cnt++;
	    	}
	    	// The trailing space is trimmed only for two or more ids: {"B","A"} gives "A B", while
	    	// a single id "A" gives "A ".
	    	if (cnt > 1)
	    		sb.setLength(sb.length() - 1);
	    	entityListStr = sb.toString();
	    	entityList.addAll(entIdSet);
    	}
    	return entityListStr;
    }
    
    public IrmSasDataset getSASDataset(long parentFlowInstKey, Long nodeDataKey, String nodeDataPath, int rank)
    {
    	// Uses the current user of this thread as the user id.
    	return getSASDataset(parentFlowInstKey, nodeDataKey, nodeDataPath, IrmWebdavServlet.getInstance().getCurrentUserId(), rank);
    }
    
    public IrmSasDataset getSASDataset(long parentFlowInstKey, Long nodeDataKey, String nodeDataPath, String userId, int rank)
    {
    	String path = nodeDataPath;
    	FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
    	
    	// A path outside the persistent-area data folder is treated as federated-area data.
    	boolean inFA = !fileService.isInPersistentAreaDataFolder(path);
    	
    	Map<String, IrmSasDataset> pathToDataMap;
    	Lock lock;
    	
    	if (inFA)
    	{
    		// For files in FA, flows in a same entity list all map to one entry
    		
    		JobFlowInstance instance = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(parentFlowInstKey);
    		BusinessEntity entity = ComputationServerEngine.getInstance().getEntityService().getEntity(instance.getEntityId(), null, instance.getBaseDate());
    		String stagingPath = ComputationServerEngine.getInstance().getFileVersionService().getFederatedArea(entity.getFederatedAreaId()).getLandingArea().getBaseDate(instance.getBaseDate()).getRootPath();
    		
            // The key joins entity, role and landing-area root, with "/" replaced by "|" because
            // the key names a cache sub-region and region names may not contain "/". Example "E1",
            // "R", "/fa/la/b" gives "E1;R;|fa|la|b".
            String flowEntKey = instance.getEntityId() + ";" + instance.getEntityRoleId() + ";" + stagingPath.replaceAll("/", "|");
            
            pathToDataMap = getSasDatasetMapForEntList(flowEntKey);
            lock = getSasDatasetMapForEntListLock(flowEntKey);
    	}
    	else
    	{
    		// For files in job flow PA, flows in a same flow instance all map to one entry
            String flowKey = String.valueOf(parentFlowInstKey);

            // Persistent-area data is cached per flow instance key instead.
            pathToDataMap = getSasDatasetMapForFlow(flowKey);
            lock = getSasDatasetMapForFlowLock(flowKey);
    	}
        
        // Get-or-create under the sub-region's distributed lock, so every node and user ends up
        // with the same IrmSasDataset for a path.
        lock.lock();
        try
        {
	    	IrmSasDataset dataSet = pathToDataMap.get(path);
	    	
	    	if (dataSet == null)
	    	{
	    		logger.debug("Creating IrmSasDataset object for " + path);
	   			dataSet = new IrmSasDataset(parentFlowInstKey, nodeDataKey, nodeDataPath, null, inFA, rank);
	   			pathToDataMap.put(path, dataSet);
	    	}
	    	return dataSet;
        }
        finally
        {
        	lock.unlock();
        }
    }
    
    public IrmSasDataset getSASDataset(File file)
    {
    	String path = file.getPath();
    	
    	String userId = IrmWebdavServlet.getInstance().getCurrentUserId();
    	
        ArrayList<String> entList = new ArrayList<String>();
        // Keyed by the user's entity list rather than a flow, so users with the same entities
        // share one object per file.
        String entityListStr = getSortedEntityListForUser(userId, entList);
     
        Map<String, IrmSasDataset> pathToDataMap = getSasDatasetMapForEntList(entityListStr);
        Lock lock = getSasDatasetMapForEntListLock(entityListStr);
        
        lock.lock();
        try
        {
	    	IrmSasDataset dataSet = null;
	    	
			// Look up the dataset object among those shared by users with the same entity list

			dataSet = pathToDataMap.get(path);
			
			if (dataSet == null)
			{
				logger.debug("Creating IrmSasDataset object for " + path);
				dataSet = new IrmSasDataset(entList, path);
				pathToDataMap.put(path, dataSet);
			}
	    	return dataSet;
        }
        finally
        {
        	lock.unlock();
        }
    }
    
    public Map<String, Set<IrmFlowDefinitionContext>> getAllFlowDefinitionContexts()
    {
		// Create a map of flow definition context sets for all users
		// WARNING: this map is only valid within one refresh interval

		HashMap<String, Set<IrmFlowDefinitionContext>> userToDefSetMap = new HashMap<String, Set<IrmFlowDefinitionContext>>();
		
		// Scans every user's tree held in the cache region; the result reflects the trees only as
		// they are now.
		for (String userName : getAllUsersInContextMap())
		{
			Set<IrmFlowDefinitionContext> set = new HashSet<IrmFlowDefinitionContext>();
			userToDefSetMap.put(userName, set);
			
			for (IrmContext cxt : this.getContextMapForUser(userName).values())
			{
				if (cxt instanceof IrmFlowDefinitionContext)
					set.add((IrmFlowDefinitionContext) cxt);
			}
		}
		
		return userToDefSetMap;
    }
    
    private void onJobFlowInstanceCreatedOrExecuted(long flowInstKey)
    {
    	// With a positive timeout, trees are rebuilt only on expiry, so the on-demand patching is
    	// skipped.
    	if (contextTimeout > 0)
    	{
    		logger.debug("IRM WebDAV on demand changes is skipped since property " + IRMWEBDAV_CONTEXT_TIMEOUT_PROPERTY + " was set to " + contextTimeout);
    		return;
    	}

		logger.debug("IRM WebDAV on demand changes is triggered by the event of ExecutionComplete of flow instance " + flowInstKey);
		
		// Cached data set objects and their temporary files are removed before the contexts are
		// refreshed.
		removeSasDatasetObjectsOfFlowInstance(flowInstKey);
		
    	Map<String, Set<IrmFlowDefinitionContext>> userToDefSetMap = getAllFlowDefinitionContexts();
		
    	for (String userName : userToDefSetMap.keySet())
    	{
			// The thread-local is switched to each user so map lookups inside the refresh target
			// that user's tree; it is reset to null afterwards.
			getInstance().currentUserName.set(userName);
			
			for (IrmFlowDefinitionContext cxt : userToDefSetMap.get(userName))
			{
				// Need privilege check here. If the use has no privilege, then we should prune the context
				cxt.refreshChildFlowInstanceContext(flowInstKey, true, false);
			}
    	}

    	getInstance().currentUserName.set(null);
    }
    
    private void onFlowDefinitionCreated(String definitionId)
    {
    	if (contextTimeout > 0)
    	{
    		logger.debug("IRM WebDAV tree refresh on demand was skipped since property " + IRMWEBDAV_CONTEXT_TIMEOUT_PROPERTY + " " + contextTimeout + " is greater than 0.");
    		return;
    	}

		logger.info("IRM WebDAV tree is adding context for newly created flow definition " + definitionId);

		JobFlowDefinitionInfo info = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowDefinitionInfo(definitionId, null);
		
		// The FA id must be non-empty and is then used as the user name, so only definitions in a
		// personal FA are handled.
		String faId = info.getFederatedAreaId();
		String userName = null;
		
		if (faId == null || faId.length() <= 0)
		{
			logger.warn("Unexpected faId " + faId + " for dynamically created flow definition " + info.getId() + ". A personal FA is expected.");
			return;
		}
		
		userName = faId;
		
		// Aborts unless the creating thread's current user in UserManager is that same user.
		String currentUserName = UserManager.getInstance().getCurrentUserName();
		if (!userName.equals(currentUserName))
		{
			logger.error("Unexpected user " + currentUserName + " for creating new flow definition in personal FA " + faId);
			return;
		}
		
		ConcurrentMap<String, IrmContext> userCxtMap = getContextMapForUser(userName);
		
		// An empty map means the user's tree was never built, so there is nothing to patch.
		if (userCxtMap.size() == 0)
		{
			// No UI connection has established for this user yet
			return;
		}
			
		
		try
		{
			getInstance().currentUserName.set(userName);

			// Update the context tree
	
			String categoryId = info.getCategoryId();
			// The role name is taken from the enum constant at the entity role key's position, so
			// key 2 gives values()[2].
			String roleId = BusinessEntityRole.RoleType.values()[(int)info.getEntityRoleKey()].name();
			
			// Add the category definition to the map of available category definitions in FA
		
			IrmCategoryContext.addFlowDefinitionInfoToMap(faId, categoryId);
		
			Set<IrmContext> entRoleCxtSet = new HashSet<IrmContext>();
			IrmContext userCxt = userCxtMap.get("/" + userName);
			if (userCxt == null)
			{
				logger.error("Could not find user context for user " + userName + ". Creating contexts for flow definition " + info.getId() + " aborted.");
				return;
			}

			// Collects every already-built entity-role context named roleId below the user
			// context, at any depth.
			findChildContxtByTypeAndName(userCxt, IrmContext.IrmContextType.ENTITYROLE, roleId, entRoleCxtSet);
			if (entRoleCxtSet.size() == 0)
			{
				logger.error("Could not find EntityRoleContext for role " + roleId + ". Creating contexts for flow definition " + info.getId() + " aborted.");
				return;
			}
			
			for (IrmContext cxt : entRoleCxtSet)
			{
				IrmContext categoryCxt = cxt.getChildContextByName(categoryId);
				// A missing category gets a new category context that lists the definition when it
				// is expanded; an existing category gets the definition context added directly.
				if (categoryCxt == null)
				{
					IrmContext child = new IrmCategoryContext(categoryId, cxt.getPath() + "/" + categoryId, cxt);
					cxt.addChildContext(child, userCxtMap);
				
				}
				else
				{
					String defName = info.getName();
					IrmContext child = new IrmFlowDefinitionContext(defName, 
							categoryCxt.getPath() + "/" + defName,
							categoryCxt,
							info);
					categoryCxt.addChildContext(child, userCxtMap);
				}
			}
			
			// Refresh the FA so that the new definition is browsable
			
			String fasCxtPath = "/" + userName + "/fas";
			IrmFasContext fasCxt = (IrmFasContext) doSearchIrmContext(fasCxtPath);
			// The fas context is searched like a request path, which may build it; when found,
			// only the affected FA is rebuilt.
			if (fasCxt != null)
			{
				logger.info("Updating FA tree " + faId + " after new flow definition was created in this FA.");
				Set<String> faIdSet = new HashSet<String>();
				faIdSet.add(faId);
				fasCxt.rebuildFaContextsAfterLiveEtl(faIdSet);
			}
		}
		catch (Exception e)
		{
			logger.error("Caught exception in onFlowDefinitionCreated handling.", e);
		}
		finally
		{
			// The thread-local is cleared on every exit, since this runs on the event thread
			// rather than a request thread.
			getInstance().currentUserName.set(null);
		}
    }
    
    private void findChildContxtByTypeAndName(IrmContext parentCxt, IrmContext.IrmContextType type, String name, Set<IrmContext> retSet)
    {
    	// Depth-first search that includes the starting context itself and visits only children
    	// that were already built.
    	if (parentCxt.getType().equals(type) && parentCxt.getName().equals(name))
    		retSet.add(parentCxt);
    	
		List<IrmContext> childList = parentCxt.getChildContextList();
		if (childList == null)
			return;
		for (IrmContext child : childList)
		{
			findChildContxtByTypeAndName(child, type, name, retSet);
		}
    }
    
    private void onJobFlowInstanceDeleting(long flowInstKey)
    {
    	if (contextTimeout > 0)
    	{
    		logger.debug("IRM WebDAV on demand changes is skipped since property " + IRMWEBDAV_CONTEXT_TIMEOUT_PROPERTY + " was set to " + contextTimeout);
    		return;
    	}

		// Same steps as for creation, but the refresh is called with its flags set for deletion.
		removeSasDatasetObjectsOfFlowInstance(flowInstKey);
		
    	Map<String, Set<IrmFlowDefinitionContext>> userToDefSetMap = getAllFlowDefinitionContexts();
    	
    	for (String userName : userToDefSetMap.keySet())
    	{
			getInstance().currentUserName.set(userName);
			
			for (IrmFlowDefinitionContext cxt : userToDefSetMap.get(userName))
			{
				// Need privilege check here. If the use has no privilege, then we should prune the context
				cxt.refreshChildFlowInstanceContext(flowInstKey, false, true);
			}
    	}

    	getInstance().currentUserName.set(null);
    }
    
    /**
     * Used for published, shared and unshared events; it only refreshes contexts and leaves cached
     * data set objects in place.
     */
    private void jobFlowInstanceVisibilityStatusChanged(long flowInstKey)
    {
    	if (contextTimeout > 0)
    	{
    		logger.debug("IRM WebDAV on demand changes is skipped since property " + IRMWEBDAV_CONTEXT_TIMEOUT_PROPERTY + " was set to " + contextTimeout);
    		return;
    	}

    	Map<String, Set<IrmFlowDefinitionContext>> userToDefSetMap = getAllFlowDefinitionContexts();
    	
    	for (String userName : userToDefSetMap.keySet())
    	{
			getInstance().currentUserName.set(userName);
			
			for (IrmFlowDefinitionContext cxt : userToDefSetMap.get(userName))
			{
				// Need privilege check here. If the use has no privilege, then we should prune the context
				cxt.refreshChildFlowInstanceContext(flowInstKey, false, false);
			}
    	}

    	getInstance().currentUserName.set(null);
    }
    
    private int refreshSasDatasetInFaMapAfterLiveEtl(Set<String> changedFileSet)
    {
		logger.debug("Freshing SasDatasetInFaMap after LiveETL, uploaded files: \n" + changedFileSet);
		
		// The list of keys is taken before the lock, so sub-regions created meanwhile are not
		// visited.
		List<String> entListStringList = getAllKeysInSasDatasetMapForEntList();
		
		Set<String> tmpFilesToBeDeleted = new HashSet<String>();
		
        Lock lock = getSasDatasetInFaMapLock();
        lock.lock();
        try
        {
	        for (String entListStr : entListStringList)
	        {
	    		Map<String, IrmSasDataset> pathToDatasetMap = getSasDatasetMapForEntList(entListStr);
	    		for (String path : pathToDatasetMap.keySet())
	    		{
	    			// Only exact path matches are evicted; each removed object's spreadsheet and
	    			// filtered data set files are collected for deletion.
	    			if (changedFileSet.contains(path))
	    			{
	    				IrmSasDataset irmDataset = pathToDatasetMap.remove(path);
	    				if (irmDataset == null)
	    					continue;
	    				logger.debug("Removed IrmDataset object from SasDatasetMapForEntList entListStr: " + entListStr + ", path: " + path);
	    				
	    				// Collect all temporary Excel files so that we can aggregate the removal of them in one attempt
	    				File excelFile = getMadeExcelFile(irmDataset);
	    				if (excelFile != null && excelFile.getPath() != null && excelFile.getPath().length() > 0)
	    					tmpFilesToBeDeleted.add(excelFile.getPath());
	    				
	    				// Collect all filtered SAS dataset files so that we can aggregate the removal of them in one attempt
	    				File filteredSasDatasetFile = irmDataset.getFilteredFile(false);
	    				if (filteredSasDatasetFile != null && filteredSasDatasetFile.getPath() != null && filteredSasDatasetFile.getPath().length() > 0)
	    					tmpFilesToBeDeleted.add(filteredSasDatasetFile.getPath());
	    			}
	    		}
	        }
	       	    		
	    	if (tmpFilesToBeDeleted.size() > 0)
	    	{
	    		logger.debug("Deleting " + tmpFilesToBeDeleted.size() + " temporary Excel and filtered SAS dataset files.");
	   			List<String> list = new ArrayList<String>(tmpFilesToBeDeleted);
	   			logger.debug("Deleting the following temporary Excel and filtered SAS dataset files which were affected by LiveETL:\n" + list);
	   			// All collected files are deleted in one call, which ignores failures.
	   			FileUtils.deleteQuietly(list);
	    	}
	    	
	    	// Returns the number of temporary files collected, not the number of evicted objects.
	    	return tmpFilesToBeDeleted.size();
        }
        finally
        {
        	lock.unlock();
        }
    }
    
    private int refreshSasDatasetInFlowMap(Long flowInstKey, Set<String> changedFileSet)
    {
		logger.debug("Freshing SasDatasetInFlowMap after file upload, uploaded files: \n" + changedFileSet);
		Set<String> tmpFilesToBeDeleted = new HashSet<String>();
		
        // Locks only this flow instance's sub-region, the same lock getSASDataset uses for it.
        Lock lock = getSasDatasetMapForFlowLock(String.valueOf(flowInstKey));
        lock.lock();
        try
        {
	    	ConcurrentMap<String, IrmSasDataset> pathToDataMap = getSasDatasetMapForFlow(String.valueOf(flowInstKey));
	    	
			// Iterates the changed paths and removes them by key instead of scanning the whole
			// map.
			for (String path : changedFileSet)
			{
				IrmSasDataset irmDataset = pathToDataMap.remove(path);
				if (irmDataset == null)
					continue;
				logger.debug("Removed IrmDataset object from SasDatasetMapForFlow Flow Instance Key: " + flowInstKey + ", path: " + path);
				
				// Collect all temporary Excel files so that we can aggregate the removal of them in one attempt
				File excelFile = getMadeExcelFile(irmDataset);
				if (excelFile != null && excelFile.getPath() != null && excelFile.getPath().length() > 0)
					tmpFilesToBeDeleted.add(excelFile.getPath());
				
				// Collect all filtered SAS dataset files so that we can aggregate the removal of them in one attempt
				File filteredSasDatasetFile = irmDataset.getFilteredFile(false);
				if (filteredSasDatasetFile != null && filteredSasDatasetFile.getPath() != null && filteredSasDatasetFile.getPath().length() > 0)
					tmpFilesToBeDeleted.add(filteredSasDatasetFile.getPath());
			}
			
	   		// Actually delete the temporary Excel files
	    	if (tmpFilesToBeDeleted.size() > 0)
	    	{
	    		logger.debug("Deleting " + tmpFilesToBeDeleted.size() + " temporary Excel and filtered SAS dataset files.");
	   			List<String> list = new ArrayList<String>(tmpFilesToBeDeleted);
	   			logger.debug("Deleting the following temporary Excel and filtered SAS dataset files after file upload:\n" + list );
	   			FileUtils.deleteQuietly(list);
	    	}
	    	return tmpFilesToBeDeleted.size();
        }
        finally
        {
    		lock.unlock();
        }
    }
    
    // The Excel file made before, if any: getExcelFile(false) makes none and so throws none
    private static File getMadeExcelFile(IrmSasDataset irmDataset)
    {
    	try
    	{
    		return irmDataset.getExcelFile(false);
    	}
    	catch (Exception e)
    	{
    		throw new IllegalStateException(e);
    	}
    }

    @SuppressWarnings("unchecked")
	private int removeSasDatasetObjectsOfFlowInstance(long flowInstKey)
    {
		// Temporary file paths are gathered before the lock is taken, the map is cleared under the
		// lock, and the files are deleted after it is released.
		Map<String, IrmSasDataset> pathToDatasetMap = getSasDatasetMapForFlow(String.valueOf(flowInstKey));
		if (pathToDatasetMap == null)
			return 0;
		List<String> tmpFilesToBeDeleted = new ArrayList<String>();
		for (IrmSasDataset irmDataset : pathToDatasetMap.values())
		{
			
			// Collect all temporary Excel files so that we can aggregate the removal of them in one attempt
			File excelFile = getMadeExcelFile(irmDataset);
			if (excelFile != null && excelFile.getPath() != null && excelFile.getPath().length() > 0)
				tmpFilesToBeDeleted.add(excelFile.getPath());
			
			// Collect all filtered SAS dataset files so that we can aggregate the removal of them in one attempt
			File filteredSasDatasetFile = irmDataset.getFilteredFile(false);
			if (filteredSasDatasetFile != null && filteredSasDatasetFile.getPath() != null && filteredSasDatasetFile.getPath().length() > 0)
				tmpFilesToBeDeleted.add(filteredSasDatasetFile.getPath());
		}
		Lock lock = getSasDatasetMapForFlowLock(String.valueOf(flowInstKey));
		lock.lock();
		try
		{
			pathToDatasetMap.clear();
		}
		finally
		{
			lock.unlock();
		}
		
		// Actually delete temporary Excel and filtered SAS dataset files
		if (tmpFilesToBeDeleted.size() > 0)
		{
			logger.debug("Deleting " + tmpFilesToBeDeleted.size() + " temporary Excel and filtered SAS dataset files.");
			FileUtils.deleteQuietly(tmpFilesToBeDeleted);
		}
		return tmpFilesToBeDeleted.size();
    }

    /**
     * Drops the objects of one data set of a flow instance (by its id or path) after it was replaced.
     */
    public int removeSasDatasetObjectsOfFlowInstance(long flowInstKey, String sasDataIdOrPath)
    {
    	// One path or id is evicted from both the flow map and every FA map; the result is the sum
    	// of temporary files collected from both.
    	Set<String> changed = Collections.singleton(sasDataIdOrPath);
    	return refreshSasDatasetInFlowMap(flowInstKey, changed) + refreshSasDatasetInFaMapAfterLiveEtl(changed);
    }

    public void cleanupCachedDataMap(JobFlowInstance instance)
    {
    	// Drops every cached data set object of the instance together with its temporary files.
    	removeSasDatasetObjectsOfFlowInstance(instance.getKey());
    }

    /**
     * Update the WebDav contexts so new contexts are added to user interface following
     * job flow creation/approval, changes in shared status of the approved flow, and ...
     * 
     * @param event
     * @return success
     */
	@Override
	public boolean onNotify(SubscriberEvent event)
	{
        logger.debug("IrmWebdavServlet received event " + event.getID() + " of JobFlowInstance " + event.getObjectId());
		
        // Handled before the key is parsed, because for this event the object id is a definition
        // id, not a number.
        if (event.getID().equalsIgnoreCase("JOBFLOW_DEFINITION_CREATED"))
        {
        	String definitionId = event.getObjectId();
            logger.debug("IrmWebdavServlet received JOBFLOW_DEFINITION_CREATED event. definition Id: " + definitionId );
	        onFlowDefinitionCreated(definitionId);
        	return false;
        }
        
	    String flowInstKeyStr = event.getObjectId();
		
    	long flowInstanceKey = 0;
    	try
    	{
    		// Every other event must carry a numeric flow instance key; anything else throws a
    		// RuntimeException to the publisher.
    		flowInstanceKey = Long.valueOf(flowInstKeyStr);
    	}
    	catch (NumberFormatException e)
    	{
    		String msg = "Could not convert " + flowInstKeyStr + " to long integer as flow instance key when process JobFlowInstance event - " + event;
    		logger.error(msg);
    		throw new RuntimeException(msg);
    	}
    	
    	if (event.getID().equalsIgnoreCase("JOBFLOW_DELETING"))
    	{
    		onJobFlowInstanceDeleting(flowInstanceKey);
    		return false;
    	}
    	
        if (event.getID().equalsIgnoreCase("JOBFLOW_CREATED"))
        {
        	logger.debug("IrmWebdavServlet received JOBFLOW_CREATED event of flow: " + flowInstanceKey +  ", it is rebuilding the context for it.");
        	onJobFlowInstanceCreatedOrExecuted(flowInstanceKey);
        	return false;
        }
    	
	    // The instance is fetched only for the log line below.
	    JobFlowInstance inst = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstanceEx(flowInstanceKey);
	    if (inst == null)
	    {
			logger.error("Failed to get job flow instance by key " + flowInstKeyStr);
	    }
        logger.debug("Updating IRM WebDAV contexts for flow instance " + inst + " upon receiving event " + event.getID());

        // Every event not matched above runs the visibility refresh; every path returns false.
        jobFlowInstanceVisibilityStatusChanged(flowInstanceKey);
        return false;
	}

	@Override
	public void onExecutionComplete(long flowInstKey, JobFlowStatus status)
	{
		// Completion is handled like creation, since both call for rebuilt instance contexts and
		// fresh data set objects.
		logger.debug("IrmWebdavServlet received ExecutionComplete event of flow: " + flowInstKey +  ", it is rebuilding the context for it.");
		onJobFlowInstanceCreatedOrExecuted(flowInstKey);
	}
	
	private String getNodeDataUrlKey(String userId, long flowInstanceKey, String dataName)
	{
		String userId2 = userId;
		if (userId2.endsWith("@saspw"))
			userId2 = userId2.substring(0, userId2.length() - 6);
		// Example: ("alice@saspw", 42, "loans") gives "alice_42_LOANS"; the data name is
		// upper-cased, so lookups ignore its case.
		return userId2 + "_" + flowInstanceKey + "_" + dataName.toUpperCase();
	}
	
	private String getWebdavURLForNodeData(String userName, long flowInstanceKey, String nodeDataName)
	{
		String dataKey = getNodeDataUrlKey(userName, flowInstanceKey, nodeDataName);
		
		refreshIrmContextTreeIfNeeded();
		
		JobFlowInstance inst = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(flowInstanceKey);
	   	// Searching the instance's data folder makes doSearchIrmContext expand it if needed, which
	   	// runs buildFileContextsForData and fills the URL map.
	   	String instDataPath = makeFlowInstanceContextPath(inst) + "/data";
	   	IrmContext cxt = doSearchIrmContext(instDataPath);
		if (cxt == null)  
		{
        	String msg = "Could not find WebDAV URL because the parent instance context was not found. user: " + userName + ", " +
               	" flow instance key: " + flowInstanceKey + ", " +
               	" data name: " + nodeDataName;
        	logger.error(msg);
            throw new RuntimeException(msg);
		}
		
		String path = getNodeDataUrlMap().get(dataKey);
        if (path == null)
        {
        	String msg = "Could not find WebDAV URL for user: " + userName + ", " +
                	" flow instance key: " + flowInstanceKey + ", " +
                	" data name: " + nodeDataName;
        	logger.error(msg);
            throw new RuntimeException(msg);
        }
        
        String servletContextPath = getServletContext().getContextPath();
        // The result is context path + "/irmwebdav" + tree path, for example
        // /app/irmwebdav/alice/jobflows/.../data/loans.sas7bdat.
        String url = servletContextPath + "/irmwebdav" + path;
        logger.debug("Found WebDAV URL " + url + " for user: " + userName + ", " +
            " flow instance key: " + flowInstanceKey + ", " +
            " data name: " + nodeDataName); 
        return url;
	}
	
	public String getWebdavURLForNodeData(long flowInstanceKey, long nodeDataKey, UserInfo userInfo)
	{
		try
		{
			String userName = userInfo.getUsername();
			// The given user is made current for the lookup and cleared in finally, so this can be
			// called from threads that do not serve WebDAV requests.
			this.currentUserName.set(userName);
			
			String nodeDataName = ComputationServerEngine.getInstance().getJobFlowService().getNodeData(flowInstanceKey, nodeDataKey).getName();
        	return getWebdavURLForNodeData(userName, flowInstanceKey, nodeDataName);
        
        }
        catch (Exception e)
        {
            throw new RuntimeException("Caught exception in retrieving WebDAV URL. " + 
                "Job flow instance key: " + flowInstanceKey + ", Node data key: " + nodeDataKey + ", user: " + userInfo.getUsername(), e);
        }
        finally
        {
            this.currentUserName.set(null);
        }
	}

	/**
	 * WebDAV path of the library folder that holds a node data, e.g. /ctx/irmwebdav/.../data/ceg.
	 */
	public String getWebdavLibPathForNodeData(long flowInstanceKey, long nodeDataKey, UserInfo userInfo)
	{
		String url = getWebdavURLForNodeData(flowInstanceKey, nodeDataKey, userInfo);
		// Drops the last path segment: ".../data/ceg/t.sas7bdat" gives ".../data/ceg".
		return url.substring(0, url.lastIndexOf('/'));
	}

	/**
	 * Resolved paths of the libraries that the federated areas define in config/libnames.txt.
	 */
	public Set<String> getLibNamePathSet(boolean refresh)
	{
		synchronized (libNamePathSet)
		{
			// Rebuilt on request or when empty; libnames without a path are skipped. The returned
			// set is the same object this method refills.
			if (refresh || libNamePathSet.isEmpty())
			{
				libNamePathSet.clear();
				for (FederatedArea fa : ComputationServerEngine.getInstance().getFileVersionService().getFederatedAreas())
					for (Libname lib : fa.getConfigArea().getLibnames().values())
						if (lib.getPath() != null)
							libNamePathSet.add(lib.getPath());
			}
		}
		return libNamePathSet;
	}

	public void addPfaCxtToMap(IrmPersonalFaContext pfaCxt)
	{
		// One personal FA context per user; a later call for the same user replaces the earlier
		// one.
		pfaCxtMap.put(getCurrentUserId(), pfaCxt);
	}

	/**
	 * Both observed services notify through here; the source object decides how arg is read.
	 */
	@Override
	public void update(Observable o, Object arg)
	{
		// on demand refresh operation when LiveET uploads files from LA to FA
		// or when there's a file upload.
		if (o instanceof LiveEtlService)
			updateOnLiveEtl(o, arg);
		else
			updateOnFileUpload(o, arg);
	}
	
	public void updateOnLiveEtl(Observable o, Object arg)
	{
        // arg is an Object array holding the set of changed FA ids and the set of uploaded file
        // paths.
        Set<String> faIds = (Set<String>) (((Object[])arg)[0]);
        Set<String> liveEtlUploadedFiles = (Set<String>) (((Object[])arg)[1]);
        
        refreshSasDatasetInFaMapAfterLiveEtl(liveEtlUploadedFiles);
        
    	// Create a map of FAs context sets for all users
		// WARNING: this map is only valid within one refresh interval

		Map<String, Set<IrmFasContext>> userToFasSetMap = getAllFasContexts();
		
		// Each user's FA contexts are rebuilt with the thread-local set to that user, then cleared
		// after the loop.
		for (String userName : userToFasSetMap.keySet())
		{
			getInstance().currentUserName.set(userName);
			
			for (IrmFasContext cxt : userToFasSetMap.get(userName))
			{
				cxt.rebuildFaContextsAfterLiveEtl(faIds);
			}
		}
		
		getInstance().currentUserName.set(null);
	}

	public void updateOnFileUpload(Observable o, Object arg)
	{
		// arg is an Object array holding the flow instance key and the set of uploaded paths; only
		// the cached data set objects of that instance are evicted.
		Long flowInstKey = (Long) (((Object[])arg)[0]);
        Set<String> uploadedFiles = (Set<String>) (((Object[])arg)[1]);
        
        refreshSasDatasetInFlowMap(flowInstKey, uploadedFiles);
        
		getInstance().currentUserName.set(null); 
	}
	
	private Map<String, Set<IrmFasContext>> getAllFasContexts()
	{
        logger.debug("Freshing WebDAV FA contexts after LiveETL, uploaded files.");
    	// Create a map of FAs context sets for all users

		HashMap<String, Set<IrmFasContext>> userToFasSetMap = new HashMap<String, Set<IrmFasContext>>();
		
		// Same scan as getAllFlowDefinitionContexts, collecting FA containers instead of flow
		// definitions.
		for (String userName : getAllUsersInContextMap())
		{
			Set<IrmFasContext> set = new HashSet<IrmFasContext>();
			userToFasSetMap.put(userName, set);
			
			for (IrmContext cxt : this.getContextMapForUser(userName).values())
			{
				if (cxt instanceof IrmFasContext)
					set.add((IrmFasContext) cxt);
			}
		}
		
		return userToFasSetMap;
	}
	
	public static String makeFlowInstanceContextPath(JobFlowInstance inst)
	{
		StringBuffer sb = new StringBuffer(80);
		// Builds the tree path of an instance for the current user, without the servlet prefix, as
		// used by getWebdavURLForNodeData.
		String uid = getInstance().getCurrentUserId();
		String defName = inst.getJobFlowDefinitionFile();
		// Unlike the conversion for redirects, a definition file not ending in .bpmn is logged and
		// leaves an empty segment in the path.
		if (defName.endsWith(".bpmn"))
			defName = defName.substring(0, defName.length() - 5);
		else
		{
			logger.error("Expected flow definition file " + defName + " end with .bpmn.");
			defName = "";
		}
			
		// Example: /alice/jobflows/<baseDate>/<configSet>/<entity>/<role>/<category>/flow/inst1,
		// the same segments the redirect conversion uses after its /irmwebdav prefix.
		sb
			.append('/')
			.append(uid)
			.append("/jobflows/")
	    	.append(inst.getBaseDate())
			.append('/').append(inst.getConfigSetId())
			.append('/').append(inst.getEntityId())
			.append('/').append(inst.getEntityRoleId())
			.append('/').append(inst.getCategoryId())
			.append('/').append(defName)
			.append('/').append(inst.getName());
		return sb.toString();
	}
}
