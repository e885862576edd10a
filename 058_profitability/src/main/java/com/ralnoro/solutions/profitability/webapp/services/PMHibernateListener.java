/*
 * Manages the database resources shared by the whole web application. At startup it places an
 * empty table of pooled data sources and this listener in the servlet context. It builds one
 * Hibernate session factory lazily on first use from a library's libref and a configuration
 * resource, then stores it in the context. Sessions are opened over a JDBC connection the caller
 * supplies. Connection pools are created per library and keyed by the upper-cased library id. The
 * static context is set only in contextInitialized, so that must run before any other method, and
 * contextDestroyed closes every pooled data source and then the factory.
 */
package com.ralnoro.solutions.profitability.webapp.services;

import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.factory.HibernateConfigFactory;
import com.ralnoro.solutions.profitability.common.core.hibernate.config.SAS9xNamingStrategy;
import com.ralnoro.solutions.profitability.common.core.hibernate.intercept.SAS9xInterceptor;
import com.ralnoro.solutions.profitability.common.core.interfaces.IHibernateConfig;
import com.ralnoro.solutions.profitability.webapp.Key;

import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Registered as both a context listener and a session listener; other code reaches the instance
 * stored in the context through getInstance, not through the constructor.
 */
public class PMHibernateListener implements ServletContextListener, HttpSessionListener
{
	public PMHibernateListener()
    {
		log.info("PMHibernateListener:PMHibernateListener()- constructor");
    }
	public void contextInitialized(ServletContextEvent se)
	{
		context = null;
		log.info("PMHibernateListener:contextInitialized()- " + se.getSource());
		try {
		    context = se.getServletContext();
		    //create the connection pool-the data sources
		    log.debug("PMHibernateListener:contextInitialized() - create the datasources");
		    // Hashtable methods are synchronized. Keys are upper-cased library ids and values are
		    // BasicDataSource instances added by addPooledDataSource.
		    Hashtable dataSources = new Hashtable();
		    //store the hashtable that keeps the initialized datasources within the context
		    log.debug("PMHibernateListener:contextInitialized() - store the datasources in the context...");
		    context.setAttribute("DataSources",dataSources);
		    //store the hibernate listener within the context
		    log.debug("PMHibernateListener:contextInitialized() - store the Initialized hibernate listener in the context...");
		    // Storing this instance lets the static getInstance and the instance methods all
		    // delegate to one listener object.
		    context.setAttribute(Key.HIBERNATE_LISTENER_KEY, this);
		} catch (Throwable t) {
		    log.error("PMHibernateListener:contextInitialized() - Exception while initializing Hibernate.");
		    // Wrapping in an unchecked exception lets the failure reach the container instead of
		    // being swallowed here.
		    throw  new RuntimeException(t);
		}
	}
	public void contextDestroyed(ServletContextEvent se)
	{
	    log.info("PMHibernateListener:contextDestroyed()...");
	    // Destroy DataSources HashTable
	    try{
	    	log.info("PMHibernateListener:contextDestroyed() - loop through the data source hashtable to close the connections...");
	    	// If the table is missing, the resulting exception is logged by the outer catch, and
	    	// the session factory below is still closed.
	    	Hashtable dataSources = (Hashtable)context.getAttribute("DataSources");
	    	short index = 0;
	    	Enumeration enu = dataSources.elements();
	    	while(enu.hasMoreElements()){
	    		BasicDataSource element = null;
	    		element = (BasicDataSource)enu.nextElement();
	    		// Each close has its own try, so one failing pool does not stop the rest. index
	    		// counts only successful closes: if the first closes and the second fails, the
	    		// error logs element #1.
	    		try{
	    		  log.debug("PMHibernateListener:contextDestroyed() - closing data Source (#" + (index+1) + ")... ");
	    		  element.close();
	    		  index++;
	    		}catch(SQLException e){
	    			log.error("PMHibernateListener:contextDestroyed() - Unable to close datasource:: element #: " + index, e);
	    		}
	    	}
	    	context.removeAttribute("DataSources");
	    	log.info("PMHibernateListener:contextDestroyed() - all active data sources closed...");
	    }catch (Exception e){
	    	log.error("PMHibernateListener:contextDestroyed() - error occurred during closing the data sources...", e);
	    }
	    try {
	      // If no factory was ever built, _factory is null and the resulting exception is logged
	      // and ignored. The attribute is removed before closing, so the context never hands out a
	      // closed factory.
	      SessionFactory _factory = (SessionFactory) context.getAttribute(Key.SESSION_FACTORY_KEY);
	      context.removeAttribute(Key.SESSION_FACTORY_KEY);
	      _factory.close();
	      log.info("PMHibernateListener:contextDestroyed() - hibernate session factory closed");
	    }catch (Exception e) {
	      log.error("PMHibernateListener:contextDestroyed() - Unable to destroy SessionFactory...(exception ignored)", e);
	    }
	}

	public void sessionCreated(HttpSessionEvent se)
    {
    }
    public void sessionDestroyed(HttpSessionEvent se)
    {
    	closeSession();
    }
    /**
     * Relies on the static context set by contextInitialized.
     */
    public static PMHibernateListener getInstance(){
    	PMHibernateListener listener = (PMHibernateListener)context.getAttribute(Key.HIBERNATE_LISTENER_KEY);
    	return listener;
    }
    public SessionFactory sessionFactory(SASLibrary modelLibrary)
    throws HibernateException,Exception {
    	log.info("PMHibernateListener:sessionFactory():: retrieving session factory from context- " + Key.SESSION_FACTORY_KEY);
    	// The check and the build happen under lockObject, so concurrent first callers build only
    	// one factory. There is one factory for all libraries, so the libref of the library passed
    	// on the first build is the one used, and later arguments are ignored once it exists.
    	synchronized (lockObject) {
          Object sf = context.getAttribute(Key.SESSION_FACTORY_KEY);
          if (null == sf) {
        	  PMHibernateListener listener = (PMHibernateListener)context.getAttribute(Key.HIBERNATE_LISTENER_KEY);
              listener.buildSessionFactory(modelLibrary);
              sf = context.getAttribute(Key.SESSION_FACTORY_KEY);
          }
          return (SessionFactory) sf;
        }
      }
	private void buildSessionFactory(SASLibrary modelLibrary)
      throws HibernateException,Exception {
		Configuration configuration = null;
	    URL configFileURL = null;
	    try {
	      log.debug("PMHibernateListener:buildSessionFactory()");
	      log.debug("PMHibernateListener:buildSessionFactory() - Initializing Hibernate from " + Key.configFilePath + "...");
	      // Class.getResource resolves the path on the classpath relative to this class's package,
	      // or from the root when it starts with "/".
	      configFileURL = PMHibernateListener.class.getResource(Key.configFilePath);
	      if(modelLibrary != null){
	    	  log.debug("PMHibernateListener:buildSessionFactory() - sas library: " + modelLibrary.getRepository().getName() + ": " + modelLibrary.getLibref().toString());
	    	  //set up the library name (libref)
	    	  SAS9xNamingStrategy.getInstance().setLibraryRefOrDBCatalogOrSchemaName(modelLibrary.getLibref());
	      }
	      log.debug("PMHibernateListener:buildSessionFactory() - setting up hibernate configuration");
	      // These properties are set on the Configuration before configure() reads the XML
	      // resource below.
	      IHibernateConfig hibConfig = HibernateConfigFactory.getConfigClass(1);
	      configuration = new Configuration().setProperties(hibConfig.getProperties());
	      SAS9xNamingStrategy.getInstance().setLibraryRefOrDBCatalogOrSchemaName(modelLibrary.getLibref());
	      // The naming strategy is set before configure(), because the mapping resources listed in
	      // the file are bound while it is read.
	      configuration.setNamingStrategy(SAS9xNamingStrategy.getInstance());
	      log.debug("PMHibernateListener:buildSessionFactory() - configuring hibernate from URL: " + configFileURL );
	      configuration.configure(configFileURL);
	      log.debug("PMHibernateListener:buildSessionFactory() - building session factory");
	      SessionFactory _factory = configuration.buildSessionFactory();
	      log.info("PMHibernateListener:buildSessionFactory() - Storing SessionFactory in ServletContext...");
	      // Later sessionFactory calls find the factory under this key and skip the build.
	      context.setAttribute(Key.SESSION_FACTORY_KEY, _factory);
	    }
	    catch (HibernateException e) {
	      log.error("PMHibernateListener:buildSessionFactory()", e);
	      throw e;
	    }catch (Exception e) {
	    	log.error("PMHibernateListener:buildSessionFactory()", e);
	        throw e;
	    }
	 }
    /**
     * Each call opens a new Session. It runs on the caller's connection and uses the shared
     * interceptor instance, so the caller decides how long that connection lives.
     */
    public Session currentSession(SASLibrary modelLibrary,Connection modelConnection)
      	throws HibernateException, Exception {
    	log.info("PMHibernateListener:currentSession() - Session.open():: creating/obtaining a hibernate session");
       	Session sess = null;
       	try {
       	  PMHibernateListener listener = (PMHibernateListener)context.getAttribute(Key.HIBERNATE_LISTENER_KEY);
       	  SessionFactory factory = listener.sessionFactory(modelLibrary);
       	  return (Session) factory.openSession(modelConnection, SAS9xInterceptor.INSTANCE);
       	}
       	catch (HibernateException e) {
       	  log.error("PMHibernateListener:currentSession() - Session.open():: unable to open session",e);
       	  throw e;
       	}
       	catch (Exception e){
       		log.error("PMHibernateListener:currentSession() - Session.open():: unable to open session",e);
       		throw e;
       	}
    }
    //returns an initialized BasicDataSource constructed from the input SASLibrary argument
    public BasicDataSource getDataSource(SASLibrary library) throws Exception{
    	log.debug("PMHibernateListener:getDataSource() - obtain the initialized data source");
    	BasicDataSource dataSource = null;
    	//PMHibernateListener is a singleton obtained from the context
    	PMHibernateListener listener = (PMHibernateListener)context.getAttribute(Key.HIBERNATE_LISTENER_KEY);
    	log.debug("PMHibernateListener:getDataSource() - retrieving the datasource from the hashtable... for library: " + library.getLibref());
    	dataSource = listener.findPooledDataSource(library);
    	// test if a pooled data source was found for this library
    	if(dataSource == null){
    		// data source not found just create a new one
    		log.debug("PMHibernateListener:getDataSource() - data source not found. creating one...");
    		synchronized(lockObjectDS) {
    	      // obtain the data source class specific for the current library
    	      dataSource = listener.createDataSource(library);
    	      if(dataSource != null){
    	    	// add some connection pooling props
    	    	addConnPoolingProperties(dataSource);
    	        // add properties specific to the sas library that is connected to, properties= [Driver-Class, Driver-URL, Table-libRef, Librefs, user, password]
    	    	addSASLibraryConnectionProps(dataSource, library);
    	    	// add the data source to the list of already pooled (initialized) data sources
       		    addPooledDataSource(library, dataSource);
    	      }
    	    }
    	}
       	return dataSource;	
    }
    public void closeSession()
      	throws HibernateException {
    }
    //****************************
    //****************************
    //****** PRIVATE STUFF
    //****************************
    //****************************
    //creates an uninitialized BasicDataSource
    private BasicDataSource createDataSource(SASLibrary library) throws Exception{
    	BasicDataSource dataSource = null;
    	try{
    	  //test different db types for the data source properties passed in
          Properties props = library.getJdbcConnectionProperties();
          String dbms = props.getProperty("dbms");
          if(dbms == null){
            dataSource = new BasicDataSource();
          }
    	}catch(Exception e){
    		log.error("PMHibernateListener:createDataSource() - some problem", e);
    		throw e;
    	}
        return dataSource;
    }
    //add some connection props:  usr/pwd, driver class etc
    private void addSASLibraryConnectionProps(BasicDataSource ds, SASLibrary library) throws Exception{
    	  try{
    	    log.debug("PMHibernateListener:addSASLibraryConnectionProps() - add the connection properties once..., Driver-Class, driver-URL, table-libRef, libRefs, user/password");
    	    //add the props to the data source
    	    Properties props = library.getJdbcConnectionProperties();
    	    // DBCP passes these connection properties to the driver on each connect. The driver
    	    // class and URL are also set as pool settings below, which the pool uses to load the
    	    // driver and open connections.
    	    ds.addConnectionProperty("driver-class",props.getProperty("driver-class"));
    	    ds.addConnectionProperty("driver-url",props.getProperty("driver-url"));
            ds.addConnectionProperty("table-libref",props.getProperty("table-libref"));
            ds.addConnectionProperty("librefs",props.getProperty("librefs"));
            ds.setUsername(props.getProperty("user"));
            ds.setPassword(props.getProperty("password"));
            ds.setDriverClassName(props.getProperty("driver-class"));
            ds.setUrl(props.getProperty("driver-url"));
    	  }catch(Exception e){
    		  log.error("PMHibernateListener:addSASLibraryConnectionProps()",e);
    		  throw e; 
    		  //propagate the exception back to the caller
    	  }
    }
    //add some connection properties: connection pooling behavior
    private void addConnPoolingProperties(BasicDataSource ds) throws Exception{
    	try{
    	   log.debug("PMHibernateListener:addConnPoolingProperties() - add some connection pooling properties: MaxIdle, MaxActive, MaxWait, RemoveAbandoned, RemoveAbandonedTimeOut");
           // At most 20 connections are active and at most 2 are kept idle. A borrower waits up to
           // 1000 ms for a free connection before the pool throws.
           ds.setMaxIdle(2);
           ds.setMaxActive(20);
           ds.setMaxWait(1000);
    	  }catch(Exception e){
    		  log.error("PMHibernateListener:addConnPoolingProperties()",e);
    		  throw e; 
    		  //propagate the exception back to the caller
    	  }
    }
    //add the new initialized data source to the pool
    private void addPooledDataSource(SASLibrary library, BasicDataSource dataSource){
    	log.debug("PMHibernateListener:addPooledDataSource() - try to add  the data source to the pool...");
		// Upper-casing makes ids that differ only in case share one entry; for example, "abc" and
		// "ABC" both map to "ABC".
		String libraryMetadataId = library.getId().toUpperCase();
		Hashtable dataSources = (Hashtable)context.getAttribute("DataSources");
		// An existing entry is left in place, and the data source passed in is not stored.
		if(!dataSources.containsKey(libraryMetadataId)){
		   //add the data source to the pool
		   log.debug("PMHibernateListener:addPooledDataSource() - adding the data source to the pool for the library: " + library.getLibref());
		   dataSources.put(libraryMetadataId, dataSource);
		   log.debug("PMHibernateListener:addPooledDataSource() - The size of the pool is: " + dataSources.size());
		}
    }
    //find the data source based on the library meta id
    private BasicDataSource findPooledDataSource(SASLibrary library){
    	// Uses the same upper-cased key as addPooledDataSource, so lookups match entries stored
    	// under any case.
    	String libraryMetadataId = library.getId().toUpperCase();
    	Hashtable dataSources = (Hashtable)context.getAttribute("DataSources");
    	if((dataSources.size() > 0) && (dataSources.containsKey(libraryMetadataId))){
    		log.debug("PMHibernateListener:findPooledDataSource() - returning the pooled data source for library: " + library.getLibref());
            return (BasicDataSource)dataSources.get(libraryMetadataId);
    	}
    	//return null if the data sources pool is empty or there are no connections for this library
    	log.debug("PMHibernateListener:findPooledDataSource() - nothing found for library: " + library.getLibref());
    	return null;
    }
    /**
     * Static so that getInstance can reach it; assigned in contextInitialized and shared by every
     * instance.
     */
    private static ServletContext context = null;
    /**
     * Guards the session factory build. A separate lock for data source creation keeps the two
     * paths from blocking each other.
     */
    private static final Object lockObject = new Object();
    private static final Object lockObjectDS = new Object();
    private static final Log log = LogFactory.getLog(PMHibernateListener.class);
}
