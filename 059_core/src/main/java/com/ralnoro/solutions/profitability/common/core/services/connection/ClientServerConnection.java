/*
 * Opens, caches and releases one client's connections to a metadata server, a workspace server and
 * the model database, and hands them out through IServer. The expected order is connect, then
 * getServerConfiguration, then connectHibernate and connectWorkspaceServer. connect records the
 * ConnectionInfo and registers this object with ServerConnection. getServerConfiguration reads the
 * stored configuration and probes the database version, which also caches dbInfo and dbType.
 * Library connections are pooled under upper-cased library ids, and JDBC drivers for external
 * databases are registered once per database type code through SimpleDriverDelegate wrappers. The
 * Hibernate session sits in a static field shared by all instances, and close releases Hibernate,
 * then the workspace server, then the metadata server, then the remaining drivers.
 */
package com.ralnoro.solutions.profitability.common.core.services.connection;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.IWorkspaceHelper;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.WorkspaceFactory;
import com.ralnoro.meta.SASOMI.ISecurityPackage.InvalidCredHandle;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.AuthDomainDoesNotExist;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.InvalidOptionName;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.InvalidOptionValue;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.AuthenticationDomain;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.metadata.remote.MdOMRConnection;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.rio.MVAConnection;
import com.ralnoro.services.connection.BridgeServer;
import com.ralnoro.services.connection.ConnectionFactoryConfiguration;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionFactoryInterface;
import com.ralnoro.services.connection.ConnectionFactoryManager;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.connection.Credential;
import com.ralnoro.services.connection.ManualConnectionFactoryConfiguration;
import com.ralnoro.services.connection.SecurityPackageCredential;
import com.ralnoro.services.connection.Server;
import com.ralnoro.services.connection.omr.OMRConnectionFactoryConfiguration;
import com.ralnoro.solutions.profitability.common.core.data.metadata.ModelDatabaseInfo;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLogicalServer;
import com.ralnoro.solutions.profitability.common.core.exceptions.JdbcConnectionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.hibernate.config.SAS9xNamingStrategy;
import com.ralnoro.solutions.profitability.common.core.hibernate.intercept.SAS9xInterceptor;
import com.ralnoro.solutions.profitability.common.core.interfaces.IConnectionInfo;
import com.ralnoro.solutions.profitability.common.core.interfaces.IHibernateConfig;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPooledConnection;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration;
import com.ralnoro.solutions.profitability.common.core.services.ModelMetadataUtil;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.math.BigDecimal;
import java.net.URL;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Manages the connection to a SAS Metadata server and a
 * SAS workspace server.
 *
 */
public class ClientServerConnection implements IServer {
	
	/**
	 * Contains information needed to open a connection
	 * to the SAS Metadata Server.
	 *
	 */
	public static class ConnectionInfo implements IConnectionInfo {
		
		public String getHost() {
			return host;
		}
		public void setHost(String host) {
			this.host = host;
		}
		public String getPort() {
			return port;
		}
		public void setPort(String port) {
			this.port = port;
		}
		public String getUsername() {
			return username;
		}
		public void setUsername(String username) {
			this.username = username;
		}
		public String getPassword() {
			return password;
		}
		public void setPassword(String password) {
			this.password = password;
		}
		/**
		 * When true, the metadata connection, library workspace sessions and the workspace server
		 * all use the security-package credential path instead of the username and password.
		 */
		public boolean getPeerAuthentication() {
			return usePeerAuthentication;
		}
		public void setPeerAuthentication(boolean use) {
			usePeerAuthentication = use;
		}
		
		/**
		 * The outer class reads usePeerAuthentication and host directly rather than through the
		 * getters, so renaming these fields affects it too.
		 */
		private boolean usePeerAuthentication = false;
		/**
		 * Host, username and password default to empty strings rather than null. A caller that
		 * never sets them passes empty values on to the metadata connection.
		 */
		private String host = "";
		/**
		 * The port is kept as text and handed unchanged to the metadata connection call. This
		 * default applies whenever setPort is never called.
		 */
		private String port = "8561";
		private String username = "";
		private String password = "";	
	}
	
	/**
	 * Connects to the SAS metadata server, using the passed server
	 * connection information.
	 * 
	 * @param connectionInfo server connection information; if peer
	 * authentication is set, it will be used to connect to the server.
	 * @throws ProfitabilityManagementException 
	 */
	public boolean connect(ConnectionInfo connectionInfo) 
			throws ProfitabilityManagementException {
		// connectMetadataServer either returns true or throws. On success this object becomes the
		// globally registered server through ServerConnection.setServer.
		try {
			if (!connectMetadataServer(connectionInfo))	return false;
			ServerConnection.setServer(this);
			return true;
		} catch (ProfitabilityManagementException ex) {
			// Clearing the registration on failure keeps ServerConnection from pointing at a
			// half-connected object. The exception is then rethrown unchanged.
			ServerConnection.setServer(null);
			throw ex;
		}
	}
	
	/**
	 * Creates a connection to the Database. For SAS datasets, the connection is a JDBC connection
	 * to the model library. For external Databases the Hibernate properties are configured
	 * with the database login and host.
	 */
	public void connectHibernate() throws JdbcConnectionException, ProfitabilityManagementException {	
		IHibernateConfig hibernateConfig = null;
		try {				
			// A second call without closeHibernate in between fails here. setServerConfiguration
			// relies on closeHibernate having nulled the factory before it calls this again.
			if ( hibernateSessionFactory != null )
				throw new IllegalStateException( Resources.getString( "ClientServerConnection.ConnectionAlreadyOpened.txt" ));						
			
			// serverConfiguration must already be loaded, normally by getServerConfiguration.
			// Otherwise this dereference fails and the generic catch below wraps the error.
			hibernateConfig = serverConfiguration.getDBHibernateConfiguration();
			// The type comes from the cached dbInfo when one exists, as after getDBVersion stored
			// it. Otherwise the last dbType, initially 1, is kept.
			if ( dbInfo != null )
				dbType = dbInfo.getDatabaseType();
			
			Configuration config = null;
								
            switch ( dbType ) {
            case 1: // SAS datasets
                     // For SAS data sets, the model library's pooled JDBC connection is unwrapped
                     // into modelConnection so that getHibernateSession can open sessions on it.
                     // getConnection also leaves the wrapper in the library pool.
                     SASLibrary modelLibrary = getServerConfiguration().getModelLibrary();
                     modelConnection = getConnection( modelLibrary ).getConnection();
                     config = new Configuration().setProperties(hibernateConfig.getProperties());
                     
                     // there is a variation in the naming convention for the catalog for each
                     // database type. For example tables in sql server have catalog names. Thus
                     // for sas datasets set the sas libref as the catalog
                     SAS9xNamingStrategy.getInstance().setLibraryRefOrDBCatalogOrSchemaName( modelLibrary.getLibref()); 
                     // The naming strategy is a shared singleton, so the libref set just above
                     // applies to every Configuration that uses it.
                     config.setNamingStrategy( SAS9xNamingStrategy.getInstance());
                     break;
                     
            case 2: // SQL Server
            	    boolean isDBLoginANetworkUser = isUserANetworkUser( dbInfo.getUsername() );
            	    
            	    // If user name is for network user then dont allow user to connect.
            	    if ( isDBLoginANetworkUser ) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(MessageFormat.format( Resources.getString("ClientServerConnection.DB.Connect.Invalid.User.Name.Error.fmt" ), dbInfo.getUsername()));
                        builder.append(System.getProperty("line.separator"));
                        builder.append(Resources.getString("ClientServerConnection.DB.Connect.Invalid.User.Name.Details.txt"));
                        throw new ProfitabilityManagementException( builder.toString() );                                	
            	    }            	    
                    // Each external-database branch pushes schema, credentials and host (plus
                    // alias or instance for Oracle) into the shared IHibernateConfig before its
                    // properties are copied into a new Hibernate Configuration.
                    hibernateConfig.setDatabaseSchemaorCatalog(dbInfo.getDatabaseSchemaName());                   
                    hibernateConfig.setUserInfo(dbInfo.getUsername(), dbInfo.getPassword());
                    hibernateConfig.setHostInfo(dbInfo.getHostName(), dbInfo.getPort());                                                      
                    config = new Configuration().setProperties(hibernateConfig.getProperties());
                    break;
                    
            case 3: // Oracle
            	    hibernateConfig.setDatabaseSchemaorCatalog(dbInfo.getDatabaseSchemaName());
                    hibernateConfig.setUserInfo(dbInfo.getUsername(), dbInfo.getPassword());
                    hibernateConfig.setAliasOrInstance(dbInfo.getAliasOrInstance());
                    hibernateConfig.setHostInfo(dbInfo.getHostName(), dbInfo.getPort());                                                            
                    config = new Configuration().setProperties(hibernateConfig.getProperties());
                    break;
                    
            case 4: // MySQL
            	    hibernateConfig.setDatabaseSchemaorCatalog(dbInfo.getDatabaseSchemaName());
                    hibernateConfig.setUserInfo(dbInfo.getUsername(), dbInfo.getPassword());
                    hibernateConfig.setHostInfo(dbInfo.getHostName(), dbInfo.getPort());                                                      
                    config = new Configuration().setProperties(hibernateConfig.getProperties());
                    break;
            }
          
	        // Load the mapping configuration from the root of the class path.
	        URL configFileURL = ClientServerConnection.class.getResource("/hibernate.cfg.xml");
	        // The mapping file is looked up at the class path root and applied on top of the
	        // connection properties set above.
	        config.configure(configFileURL);
	        
	        // Every failure, including Hibernate's own, is wrapped in
	        // ProfitabilityManagementException. If building fails, hibernateSessionFactory stays
	        // null and a later call is allowed.
	        hibernateSessionFactory = config.buildSessionFactory();	 
		} catch ( HibernateException e ) {			
			throw new ProfitabilityManagementException(e);
		} catch ( Exception e ) {			
			throw new ProfitabilityManagementException(e);	
		}
	}
	
	/**
	 * Disconnects from the SAS metadata server and
	 * workspace server if a connection to the workspace
	 * server is open.
	 * @throws ProfitabilityManagementException 
	 */
	public void close() throws ProfitabilityManagementException {
		// Hibernate resources go first, while their drivers are still registered. closeHibernate
		// keeps the active type's driver delegate, and the loop below deregisters that one along
		// with any others left.
		closeHibernate();
		closeWorkspaceServer();
		closeMetadataServer();
		
        try {
            // Unregister all the dynamically created drivers
            if (driverDelegates != null && driverDelegates.size() > 0) { 
                // Each remaining delegate is deregistered from DriverManager and the map is
                // emptied, so a later connection registers fresh delegates.
                Iterator iterator = driverDelegates.entrySet().iterator();               
                while (iterator.hasNext()) {
                    Map.Entry mapentry = (Map.Entry) iterator.next();                    
                    // Get the driver value for the driver
                    SimpleDriverDelegate delegate = (SimpleDriverDelegate) mapentry.getValue();
                    DriverManager.deregisterDriver(delegate);                    
                }                
            }
            driverDelegates.clear();
         
		} catch ( SQLException e ) {			
			throw new ProfitabilityManagementException(e);	
		}    
	}
	
	/**
	 * Creates a metadata service object
	 * @return a metadata service that can access metadata
	 * 		on a SAS metadata server
	 */
	public IMetadataService getMetadataService() {
		// Each call returns a new LocalMetadataService bound to this connection; nothing is
		// cached.
		return new LocalMetadataService(this);
	}

	/**
	 * @return a workspace server
	 */
	public IWorkspace getWorkspaceServer() {
		// Null until connectWorkspaceServer succeeds, and null again after closeWorkspaceServer.
		return workspaceServer;
	}
	
	public ArrayList createWorkspaceServers( int numberOfSessions ) throws ProfitabilityManagementException {
		// Delegates to the factory that connectWorkspaceServer built, so a workspace server must
		// have been connected first. Each list element is a separately opened IWorkspace.
		return wsFactory.createWorkspaceServers(numberOfSessions);		
	}
	
	/**
	 * Gets the JDBC connection of the passed library.  If a connection for
	 * for the library does not exist, connect to the JDBC
	 * for the passed library.
	 * 
	 * @param library a library whose JDBC connection is requested
	 * @return the JDBC connection of the passed library
	 * @throws ProfitabilityManagementException
	 */
	public IPooledConnection getConnection( SASLibrary library )
			throws ProfitabilityManagementException {
		// connectionInfo is non-null only while the metadata connection is open, so this blocks
		// use before connect or after close. The peer-authentication flag read below also comes
		// from it.
		if ( connectionInfo == null )
			throw new IllegalStateException( 
					Resources.getString("ClientServerConnection.NoWorkspaceServer.txt"));
		
		if ( library == null )
			return null;
		
		IPooledConnection connection = null;
		// Ids are upper-cased as keys, so two library ids that differ only in case share one
		// cached connection.
		connection = findPooledConnection( library );
		if ( connection != null )
				return connection;
		
		// check the status of the actual library and then see
		// if we have a databaseInfo object attached. Then create the 
		// connection and store it for reference
		if ( library.getNotAssigned()) {
			// A library flagged as not assigned fails at once, with its name in the message, and
			// no connection is attempted.
			throw new JdbcConnectionException( new Exception(
					MessageFormat.format(Resources.getString("ClientServerConnection.LibraryNotAssigned.fmt"),
							library.getName())));			
		}
		
		try {
			Properties props = null;
			// The RDBMS info attached to the library picks the path. Type 1 goes through JDBC or a
			// workspace session; any other type gets a driver URL built for an external database.
			ModelDatabaseInfo dbInfoFromSASlibrary = library.getRDBMSInfoOfLibrary();
		
			if ( dbInfoFromSASlibrary.getDatabaseType() == 1 ) {
				props = library.getJdbcConnectionProperties();
	
				// The class named by driver-class is loaded and instantiated before DriverManager
				// is asked for a connection. This gives the driver the chance to register itself.
				Class<?> dbDriverClass = Class.forName( props
						.getProperty( "driver-class" ));
				dbDriverClass.newInstance();
	
				// Base-engine libraries that are not shared are opened directly through the driver
				// URL. With peer authentication the suffix ?usesspi=negotiate is appended to that
				// URL.
				if ( library.isBaseSASEngine()
						&& !library.isSASShare()) {
					String url = props.getProperty( "driver-url" );
	
					if ( connectionInfo.usePeerAuthentication )
						url = url + "?usesspi=negotiate";
	
					// A clone of the properties is passed, so the driver receives its own copy
					// instead of the library's object.
					connection = new PooledSASConnection( DriverManager
							.getConnection( url, ( Properties )( props.clone()) ));
	
					// save this connection to avoid creating redundant connections to
					// the same sas server
					if ( connection != null )
						addPooledConnection( library, connection );					
				} // library.isSASShare
				else {
					// Other libraries are read through a dedicated workspace session. With peer
					// authentication it is opened through a bridge server at the library's host
					// and port, using the Negotiate security package.
					if ( getConnectionInfo().getPeerAuthentication()) {
						String host = props.getProperty( "host" );
						String port = props.getProperty( "port" );
	
						if ( host == null || port == null )
							throw new IllegalArgumentException(
									"Missing host or port property in the library!" );
	
						// The port property must be numeric; Integer.parseInt throws
						// NumberFormatException for anything else.
						int portNumber = Integer.parseInt( port );
	
						ConnectionFactoryConfiguration cxfConfig;
	
						Server server;
						server = new BridgeServer(
								"440196d4-90f0-11d0-9f41-00a024bb830c",
								host, portNumber );
						server.setSecurityPackage( "Negotiate" );
						cxfConfig = new ManualConnectionFactoryConfiguration(
								server );
	
						ConnectionFactoryManager cxfManager = new ConnectionFactoryManager();
						ConnectionFactoryInterface cxf = cxfManager
								.getFactory( cxfConfig );
	
						Credential cred = SecurityPackageCredential
								.getInstance();
						ConnectionInterface cx = cxf.getConnection( cred );
	
						org.omg.CORBA.Object obj = cx.getObject();
						IWorkspace ws = IWorkspaceHelper.narrow( obj );
	
						// The libref-assign statement is submitted first, so the library is
						// assigned in that session before its data service is wrapped as an
						// MVAConnection.
						ws.LanguageService().Submit(
								props.getProperty( "libref-assign" ));
						connection = new PooledSASConnection( new MVAConnection( 
								ws.DataService(), new Properties()	));
					} // perPeerAuthentication
					else {
						// Without peer authentication, the library's user property is required and
						// is copied under the key userName before the properties are passed to
						// WorkspaceFactory.createWorkspaceByServer.
						String user = props.getProperty( "user" );
	
						if ( user == null )
							throw new IllegalArgumentException(
									"Missing user property in the library!" );
	
						props.setProperty( "userName", user );
						IWorkspace ws = new WorkspaceFactory()
								.createWorkspaceByServer( props );
						ws.LanguageService().Submit(
								props.getProperty( "libref-assign" ));
						connection = new PooledSASConnection( new MVAConnection( 
								ws.DataService(), new Properties()));
					}
					// addPooledConnection keeps only the first connection stored for a library id.
					if ( connection != null )
						addPooledConnection( library, connection );
				}
			} // library is external database 
			else {
				// For external databases, only the user and password come from the library's RDBMS
				// info. The switch adds the URL, the database name where it is used, and the
				// driver class name that getDynamicConnectionForProvidedDB reads.
				String connectionURL = "";
				
				props = new Properties();
				props.setProperty( "user", dbInfoFromSASlibrary.getUsername());
				props.setProperty( "password", dbInfoFromSASlibrary.getPassword());
				
				switch ( dbInfoFromSASlibrary.getDatabaseType()) {
				case 3: // Oracle
						// The Oracle URL places host, port and service name into a thin-driver
						// description string.
						connectionURL = MessageFormat.format( "jdbc:oracle:thin:@(description=(ADDRESS_LIST=(address=(host={0})(protocol=tcp)(port={1})))(connect_data=(SERVICE_NAME={2}))(SERVER=DEDICATED))",					 
							dbInfoFromSASlibrary.getHostName(),
							dbInfoFromSASlibrary.getPort(),
							dbInfoFromSASlibrary.getAliasOrInstance());
						props.setProperty( "driver-url", connectionURL );
						props.setProperty( "hibernate.connection.driver_class", "oracle.jdbc.driver.OracleDriver");						                     
						break;

				case 4: // MySQL
						connectionURL = MessageFormat.format( "jdbc:mysql://{0}:{1}/{2}",  
							dbInfoFromSASlibrary.getHostName(),
							dbInfoFromSASlibrary.getPort(), 
							dbInfoFromSASlibrary.getDatabaseSchemaName());
						props.setProperty( "driver-url", connectionURL );
						props.setProperty( "database", dbInfoFromSASlibrary.getDatabaseSchemaName());                        	
						props.setProperty( "hibernate.connection.driver_class", "com.mysql.jdbc.Driver");									
						break;

				case 2: // SQL Server
						   boolean isDBLoginANetworkUser = isUserANetworkUser( dbInfoFromSASlibrary.getUsername() );
				            
				            // If user name is for network user then dont allow user to connect.
				            if ( isDBLoginANetworkUser ) {
				                StringBuilder builder = new StringBuilder();
				                builder.append(MessageFormat.format( Resources.getString("ClientServerConnection.DB.Connect.Invalid.User.Name.Error.fmt" ), dbInfoFromSASlibrary.getUsername()));
				                builder.append(System.getProperty("line.separator"));
				                builder.append(Resources.getString("ClientServerConnection.DB.Connect.Invalid.User.Name.Details.txt"));
				                throw new ProfitabilityManagementException( builder.toString() );                                	
				            }	
				            
				            // The SQL Server URL is the same with or without SSPI, except that
				            // SSPI appends integratedSecurity=true.
				            if ( !dbInfoFromSASlibrary.getUseSSPI()) {
						        connectionURL = MessageFormat.format( "jdbc:sqlserver://{0}:{1};databaseName={2}",
				                    dbInfoFromSASlibrary.getHostName(),
				                    dbInfoFromSASlibrary.getPort(),
				                    dbInfoFromSASlibrary.getDatabaseSchemaName());
				            }
				            else {
						        connectionURL = MessageFormat.format("jdbc:sqlserver://{0}:{1};databaseName={2};integratedSecurity=true",
				                    dbInfoFromSASlibrary.getHostName(),
				                    dbInfoFromSASlibrary.getPort(),
				                    dbInfoFromSASlibrary.getDatabaseSchemaName());
				            }
							props.setProperty( "driver-url", connectionURL );
				            props.setProperty( "database", dbInfoFromSASlibrary.getDatabaseSchemaName());						
				            props.setProperty( "hibernate.connection.driver_class",	"com.microsoft.sqlserver.jdbc.SQLServerDriver" );
							break;
				default:																					
				}
				// The same Properties object is passed both as the driver-class source and as the
				// connection properties. The driver-url, database and driver-class keys therefore
				// reach the driver as well.
				connection = new PooledSASConnection( getDynamicConnectionForProvidedDB( props, props, dbInfoFromSASlibrary.getDatabaseType()));
				
				// save this connection to avoid creating redundant connections to
				// the database
				if ( connection != null )
					addPooledConnection( library, connection );	
			}
		} catch ( GenericError e ) {				
			// Update the exception message with details on
			// connecting to database
			throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);
		} catch ( SQLException e ) {	
			// Each checked failure is reported with the same resource message and the original
			// exception as its cause.
			throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);			
		} catch ( ClassNotFoundException e ) {	
			throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);			
		} catch ( IllegalStateException e ) {	
			throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);			
		} catch ( InstantiationException e ) {	
			throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);			
		} catch ( IllegalAccessException e ) {	
			throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);			
		} catch ( ConnectionFactoryException e ) {	
			throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);			
		} 
		// Returns the cached connection or a newly pooled one; null comes back only when library
		// was null.
		return connection;
	}
	
	/**
	 * Gets a Database Connection .
	 * 
	 * @return the Connection
	 * @throws ProfitabilityManagementException
	 */
    public IPooledConnection getConnection( IHibernateConfig hibernateConfig, int connectionForDbType ) 
             throws ProfitabilityManagementException {
    	// This overload takes credentials, schema, alias and host from the cached dbInfo field, so
    	// dbInfo must be set first, as getDBVersion does. The connection it returns is not added
    	// to the library pool.
    	try {
    		switch ( connectionForDbType ) {
    		case 2: // SQL Server
        	        // The same network-login rule as in connectHibernate applies to the cached SQL
        	        // Server login.
        	        boolean isDBLoginANetworkUser = isUserANetworkUser( dbInfo.getUsername() );
        	        
                    // If user name is for network user then dont allow user to connect.
                    if ( isDBLoginANetworkUser ) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(MessageFormat.format( Resources.getString("ClientServerConnection.DB.Connect.Invalid.User.Name.Error.fmt" ), dbInfo.getUsername()));
                        builder.append(System.getProperty("line.separator"));
                        builder.append(Resources.getString("ClientServerConnection.DB.Connect.Invalid.User.Name.Details.txt"));
                        throw new ProfitabilityManagementException( builder.toString() );                                	
                    }        	
            
                    hibernateConfig.setUserInfo(dbInfo.getUsername(), dbInfo.getPassword());
                    break;
                    
    		default:
                    hibernateConfig.setUserInfo(dbInfo.getUsername(), dbInfo.getPassword());
    			                      	
           } 
            
            hibernateConfig.setDatabaseSchemaorCatalog(dbInfo.getDatabaseSchemaName());
            hibernateConfig.setAliasOrInstance(dbInfo.getAliasOrInstance());
            hibernateConfig.setHostInfo(dbInfo.getHostName(), dbInfo.getPort());          
    		    
            // Only non-empty URL, username, password and database values are copied. They are
            // renamed to driver-url, user, password and database, the keys
            // getDynamicConnectionForProvidedDB and the driver receive.
            Properties hibProps = hibernateConfig.getProperties();          
            Properties properties = new Properties();
            
            String propertyValue = null;
            propertyValue = (String)hibProps.get("hibernate.connection.url"); 
            if ( propertyValue != null && propertyValue.length() > 0 )
            	properties.setProperty("driver-url", propertyValue);
            
            propertyValue = (String)hibProps.get("hibernate.connection.username"); 
            if ( propertyValue != null && propertyValue.length() > 0 )
            	properties.setProperty("user", propertyValue);
            
            propertyValue = (String)hibProps.get("hibernate.connection.password"); 
            if ( propertyValue != null && propertyValue.length() > 0 )
            	properties.setProperty("password", propertyValue);
            
            propertyValue = (String)hibProps.get("database"); 
            if ( propertyValue != null && propertyValue.length() > 0 )
            	properties.setProperty("database", propertyValue);
            
            // The driver class is read from the full Hibernate properties, while the connection
            // uses only the reduced set.
            Connection connection = getDynamicConnectionForProvidedDB( hibProps, properties, connectionForDbType );            
            return new PooledSASConnection( connection );
		} catch ( ProfitabilityManagementException e ) {
			// A ProfitabilityManagementException keeps its own message, such as the network-login
			// text. It gets the generic connection message only when none was defined.
			if ( !e.getIsExceptionMessageDefined())
				e.setMessage( Resources.getString("ClientServerConnection.Get.Connection.Error.txt"));
			throw e;
		} catch (Exception e) {	
			throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);			
		}
    }
    
    private boolean isUserANetworkUser( String username ) {
    	if ( username.indexOf("\\") > 0 )
    		return true;
    	return false;    	
    }
    
    /**
     * Registers a driver at most once per database type code and then opens a connection by URL.
     */
    private Connection getDynamicConnectionForProvidedDB( Properties hibProps, Properties properties, int connectionForDbType ) throws ProfitabilityManagementException {
    	Connection connection = null;   
        // The driver class name comes from hibProps, while the URL and login come from properties;
        // the two may be the same object.
        String driverClassName = hibProps.getProperty("hibernate.connection.driver_class");
               
        
        try {   
        	SimpleDriverDelegate delegate = null;
        	
        	// If connection for database type is not there then initialize the SimpleDelegate
        	// driver. Register the driver and add to the Hashmap.
        	if ( !driverDelegates.containsKey(new Integer(connectionForDbType))){
		        ClassLoader sysCLoader = ClassLoader.getSystemClassLoader();
		        // The driver class is loaded and initialized through the system class loader. It
		        // is wrapped in a SimpleDriverDelegate, and that wrapper is what DriverManager
		        // registers.
		        Driver d = (Driver) Class.forName( driverClassName, true, sysCLoader).newInstance();		        
		         
		        // Create an instance of the simple delegate for dynamically generating
		        // the connections.
		        // NOTE: The SimpleDriverDelegate is a Driver so treating it like a driver below.
		        delegate  = new SimpleDriverDelegate(d);
		        DriverManager.registerDriver(delegate);    
		        
		        driverDelegates.put( new Integer(connectionForDbType), delegate );
		        
        	} 
        	// The URL comes from the driver-url key and a cloned Properties is passed. If no
        	// registered driver accepts the URL, DriverManager throws SQLException, which is
        	// wrapped below.
        	connection = DriverManager.getConnection( properties.getProperty( "driver-url" ), (Properties)(properties.clone()));
         
         } catch ( SQLException e ) {	
 			throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);			
         } catch (InstantiationException e) {
        	 throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);	
         } catch (IllegalAccessException e) {
        	 throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);	
         } catch (ClassNotFoundException e) {
               // Specified driver class could not be loaded. Notify the error and
               // add to the error
		        String javaDir = System.getProperty("java.home");     
			    // The message names the missing class and the java.home directory of the running
			    // runtime.
			    String message = MessageFormat.format(Resources.getString("ClientServerConnection.Driver.Class.Not.Found.ERROR.fmt"), driverClassName, javaDir);	            	
				throw new ProfitabilityManagementException( message, e);		        
         }
         return connection;
    }
    
	/**
	 * Opens a Hibernate session to the database
	 * specified in the server configuration. 
	 * @return a Hibernate session
	 */
	public Session getHibernateSession( ) { 
		// The session is cached in a static field, so all instances share it until closeHibernate
		// closes it. Type 1 opens it on modelConnection, types 2 to 4 let the factory supply
		// connections, and any other type leaves it null.
		if ( session == null ) {	
	        switch ( dbType ) {
		    case 1:
		    	session = hibernateSessionFactory.openSession( modelConnection, SAS9xInterceptor.INSTANCE );
		    	break;
		    case 2:
		    case 3:
		    case 4:		    	       	
		    	session = hibernateSessionFactory.openSession( SAS9xInterceptor.INSTANCE );
		    	break;
	        }	        
		}
		return session;
	}
	
	/**
	 * Opens a Hibernate session to the database
	 * specified in the server configuration. 
	 * @return a Hibernate session
	 */
	public Session getHibernateSession(boolean newSession) { 
		// Opens a new session on every call without touching the cached one, so the caller owns it
		// and must close it. The connection is chosen by type as in the no-argument version.
		Session session = null;
        switch ( dbType ) {
	    case 1:
	    	session = hibernateSessionFactory.openSession( modelConnection, SAS9xInterceptor.INSTANCE );
	    	break;
	    case 2:
	    case 3:
	    case 4:		    	       	
	    	session = hibernateSessionFactory.openSession( SAS9xInterceptor.INSTANCE );
	    	break;
        }	        		
		return session;
	}	
	
	/**
	 * Connection information used to connect to
	 * the SAS metadata server
	 * @return connection information
	 */
	public IConnectionInfo getConnectionInfo(){ 
		// Null before connect, after close, and after a failed metadata connection.
		return connectionInfo;
	}
	
	/**
	 * Gets the server configuration options. 
	 * @return server configuration options
	 * @throws ProfitabilityManagementException 
	 */
	public IServerConfiguration getServerConfiguration() 
			throws ProfitabilityManagementException {
		// Loaded once from the metadata server. The field is assigned before getDBVersion(null)
		// runs because that call falls back to this field, and it also caches the dbInfo and
		// dbType that connectHibernate uses later.
		if ( serverConfiguration == null ) {
			LocalMetadataService service = new LocalMetadataService( this, metadataFactory );
			serverConfiguration = service.getServerConfiguration();
            if ( serverConfiguration != null ) {
                // Read the database version for the loaded configuration.
                Integer version = getDBVersion( null );
                serverConfiguration.setDBVersion( version );                
            }	
		}
		return serverConfiguration;
	}
	
	/**
	 * Set the server configuration options.
	 * @param serverConfiguration server configuration options
	 * @throws ProfitabilityManagementException 
	 */
	public void setServerConfiguration( 			
			IServerConfiguration serverConfiguration ) 
			throws ProfitabilityManagementException {
		// The old repository and library names are captured before the field is replaced. They
		// stay empty when no configuration was held, so a first configuration never counts as a
		// change.
		String existingReposName = "";
		String existingLibraryName = "";

		if (this.serverConfiguration != null) {
			if (this.serverConfiguration.getRepository() != null)
				existingReposName = this.serverConfiguration.getRepository()
						.getName();
			if (this.serverConfiguration.getModelLibrary() != null)
				existingLibraryName = this.serverConfiguration
						.getModelLibrary().getName();
		}

		LocalMetadataService service = new LocalMetadataService( this );
		// The new configuration is written to the metadata server before the field is replaced, so
		// a failed write leaves the old configuration in place.
		service.writeServerConfiguration( serverConfiguration );

		this.serverConfiguration = serverConfiguration;

		String newReposName = "";
		String newLibraryName = "";

		// The new configuration must have a repository and a model library, because their names
		// are read without null checks.
		newReposName = serverConfiguration.getRepository().getName();
		newLibraryName = serverConfiguration.getModelLibrary().getName();

		boolean bReposChanged = false;
		boolean bLibraryChanged = false;

		// Names are compared ignoring case. RepoA followed by repoa is not a change, while RepoA
		// followed by RepoB is.
		if ((existingReposName.length() != 0)
				&& (existingReposName.compareToIgnoreCase(newReposName) != 0))
			bReposChanged = true;

		if ((existingLibraryName.length() != 0)
				&& (existingLibraryName.compareToIgnoreCase(newLibraryName) != 0))
			bLibraryChanged = true;

		// Reset the server configuration if repository or library name has been
		// modified as the previous connections would no more be valid
		if (!bReposChanged && !bLibraryChanged)
			isServerConfigUpdated = false;
		else {
			// On a change, Hibernate and every pooled library connection are dropped because they
			// refer to the old repository or library. dbInfo and dbType are then derived again and
			// Hibernate reconnects.
			isServerConfigUpdated = true;

			try {
				closeHibernate();

				// clear the pooled connections and clear cached dbinfo
				// object
				pooledJdbcConnections = new Hashtable();
				this.dbInfo = null;

				// serverConfiguration is now non-null, so this returns the configuration just
				// stored without reading the database version again. Missing database info falls
				// back to type 1.
				serverConfiguration = this.getServerConfiguration();
				this.dbInfo = serverConfiguration.getDatabaseInfo();
				dbType = (this.dbInfo != null) ? this.dbInfo.getDatabaseType() : 1;

				connectHibernate();
			} catch (JdbcConnectionException jE) {
				// JdbcConnectionException is rethrown as it is; any other failure is wrapped.
				throw jE;
			} catch (Exception e) {
				throw new ProfitabilityManagementException(e);
			}
		}
	}
	/**
	 * Retrieves the database version from the DatabaseVersion table.
	 * @return database version, or -1 if it could not be read
	 * @throws ProfitabilityManagementException 
	 */
	public Integer getDBVersion( IServerConfiguration configuration ) throws ProfitabilityManagementException {				
		final String DEFAULT_DATABASEVERSION_TABLE = "DatabaseVersion";
		final String DEFAULT_LIBNAME = "PMMODEL";
		
		// The query text is filled with a schema or libref and the table name. For example, libref
		// PMLIB with type 1 gives SELECT Version FROM PMLIB.DatabaseVersion ; after the semicolon
		// is appended below.
		final String sql = "SELECT Version FROM {0}.{1} ";
		String reposName = "";
		String libName = DEFAULT_LIBNAME;
		SASLibrary lib = null;
		
		// A null argument means the cached serverConfiguration, which is how
		// getServerConfiguration calls this.
		if ( configuration == null )
			configuration = serverConfiguration;
		
		if ( configuration != null && configuration.getRepository() != null )
			reposName = configuration.getRepository().getName();

		// The model library's libref replaces the PMMODEL default. Its repository name is used
		// when the configuration names no repository.
		if ( configuration != null && configuration.getModelLibrary() != null ) {
			lib = configuration.getModelLibrary();
			libName = lib.getLibref();
			
			if ( reposName.length() == 0 )
				reposName = lib.getRepository().getName();
		}
		
		int dbType = 0;
		// As a side effect, the configuration's database info is cached in dbInfo and its type in
		// the dbType field. SQL Server and MySQL use the schema name as libName, and no database
		// info means type 1.
		if ( configuration != null  && configuration.getDatabaseInfo() != null ) {
			dbInfo = configuration.getDatabaseInfo();
			dbType = dbInfo.getDatabaseType();
			this.dbType = dbType;
			switch ( dbType ) {
			case 2: // SQL Server
					libName = configuration.getDatabaseInfo().getDatabaseSchemaName();
					break;
			case 4: // MySQL
					libName = configuration.getDatabaseInfo().getDatabaseSchemaName();
					break;
			default:
			}
		} 
		else {
			dbType = 1;
		}

		Integer version = new Integer( -1 );
		// Nothing is queried, and -1 is returned, when either the repository name or libName is
		// empty.
		if ( reposName.length() != 0 && libName.length() != 0 ) {
			String finalSQL = "";
            IPooledConnection connection = null;
			ResultSet rs = null;  
			Statement stmt = null;  

			try {
				switch ( dbType ) {
				case 1: // SAS datasets
					finalSQL = MessageFormat.format( sql, libName, DEFAULT_DATABASEVERSION_TABLE );					
                    finalSQL = finalSQL + ";";
                    // Without a model library there is no connection, so the query is skipped and
                    // -1 is returned.
                    if ( lib != null )
                        connection = getConnection( lib );                      
					break;
				case 2: // SQL Server
				    String dbTable = "[DatabaseVersion]";
					finalSQL = MessageFormat.format( sql, "[dbo]", dbTable );					
					finalSQL = MessageFormat.format( sql, "dbo", DEFAULT_DATABASEVERSION_TABLE );					
					// External types open a fresh connection through the IHibernateConfig
					// overload, which depends on the dbInfo cached above.
					connection = getConnection( configuration.getDBHibernateConfiguration(), dbType );                    
					break;
				case 4: // MySQL
					finalSQL = MessageFormat.format( sql, libName, DEFAULT_DATABASEVERSION_TABLE );					
					connection = getConnection( configuration.getDBHibernateConfiguration(), dbType );                    
					break;					
				case 3: // Oracle
					// For Oracle the table is qualified by the database login, so login pmuser
					// gives SELECT Version FROM pmuser.DatabaseVersion .
					libName = configuration.getDatabaseInfo().getUsername();
					finalSQL = MessageFormat.format( sql, libName, DEFAULT_DATABASEVERSION_TABLE );					
					connection = getConnection( configuration.getDBHibernateConfiguration(), dbType );                    
					break;
                default:
				}
				
				if ( connection != null ) {					
					// Before querying, the product name and version from the JDBC metadata are
					// formatted per type and stored on the configuration as its database server
					// type text.
					DatabaseMetaData metadata = connection.getConnection().getMetaData();
					StringBuilder dbServerVersion = new StringBuilder();
			        // Build the database name and version
			        switch ( dbType ) {
					case 1:
						 String db = MessageFormat.format( Resources.getString( "ClientServerConnection.DB.Type.SAS.Datasets.fmt" ),
								 metadata.getDatabaseProductName().trim(),
								 metadata.getDatabaseProductVersion().trim());
						 dbServerVersion.append(db);
						 break;
					case 4:
			             dbServerVersion.append( metadata.getDatabaseProductName() + " ");
			             dbServerVersion.append( metadata.getDatabaseProductVersion() );
			             break;
					case 3:
						 dbServerVersion.append( metadata.getDatabaseProductVersion());
			             break;
					case 2:    	
			             dbServerVersion.append( metadata.getDatabaseProductName() + " ");
			             dbServerVersion.append(metadata.getDatabaseProductVersion());
			             break;
			        }
					
					configuration.setDatabaseServerType( dbServerVersion.toString());					

					stmt = connection.getConnection().createStatement();  
	
					rs = stmt.executeQuery( finalSQL );
					// Every row is read, and the last value that converts wins. Types not listed,
					// such as Long, leave the previous value unchanged.
					while (rs.next()){
						Object ver = rs.getObject( 1 );						
						// Floating values are truncated, so 3.9 becomes 3. Strings are trimmed
						// first, so " 12 " becomes 12, and a non-numeric string raises
						// ProfitabilityManagementException.
						if ( ver instanceof Double || ver instanceof Float ) {
							version = new Integer(((Number)ver).intValue());
						}
						else if ( ver instanceof String ) { 
							try {
								int v = Integer.parseInt(((String)ver).trim());
								version = new Integer(v);
							} catch ( NumberFormatException ex ) {
								throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.Query.Database.ERROR.txt"), ex);				
							}
						}
						else if ( ver instanceof Integer ) {
							version = (Integer)ver;
						}
						else if ( ver instanceof BigDecimal ) {
							// BigDecimal and Short values are converted through their text, so a
							// BigDecimal of 5 becomes 5.
							int v = Integer.parseInt(ver.toString());
							version = new Integer(v);
						}
						else if ( ver instanceof Short ) {
							short v = Short.parseShort( ver.toString());
							version = new Integer(v);
						}
					}
				}
			} catch (SQLException e) {
				// a failed query leaves the version as read so far
			}
			finally {
				// Result set, statement and connection are closed in that order, and errors while
				// closing are ignored. For external types the underlying JDBC connection is also
				// closed, since it was opened only for this query.
				try {
					if ( rs != null )
						rs.close();
					
					if ( stmt != null )
						stmt.close();
					
					if ( connection != null ){
						connection.close();
						if ( dbType > 1 )
						    connection.getConnection().close();  // Release the connection.
					}
				} catch (SQLException ex) {
				}				
			}
		}		
		// -1 means no version was read, including when an SQLException occurred before any row.
		return version;
	}
	
	/**
	 * Returns if update on Server Configuration changed the
	 * repository or model library.
	 * 
	 * @returns boolean indicating the server configuration is updated.
	 */
	public boolean getIsServerConfigurationUpdated() {
		// Set by setServerConfiguration: true only when its last call changed the repository or
		// model library name.
		return isServerConfigUpdated;
	}
	
	/**
	 * Resets the workplace server
	 *
	 * @throws ProfitabilityManagementException
	 */
	public void resetWorkplaceServer() throws ProfitabilityManagementException {
		// The current workspace connection is closed first, because connectWorkspaceServer refuses
		// to run while one is open.
		closeWorkspaceServer();
		
		try {
			// Reconnects using the workspace server id taken from the current configuration.
			connectWorkspaceServer();
		} catch ( ProfitabilityManagementException e ){
			throw e;
		}  catch ( Exception e ) {
			throw new ProfitabilityManagementException( e );
		} 
		
	}
	
	/**
	 * Connects the metadata server, using the passed server connection
	 * information.
	 * 
	 * @param connectionInfo server connection information used to
	 * connect to the SAS metadata server
	 * @return true if a connection is established
	 * @throws ProfitabilityManagementException 
	 */
	private boolean connectMetadataServer(ConnectionInfo connectionInfo) 
			throws ProfitabilityManagementException {
		// A second connect without close fails. connectionInfo is stored before connecting so that
		// getServerConnectionErrorString can read the host if the attempt fails.
		if ( this.connectionInfo != null || metadataFactory != null )
			throw new IllegalStateException( 
					Resources.getString("ClientServerConnection.ConnectionAlreadyOpened.txt" ));
		if ( connectionInfo == null )
			throw new java.lang.IllegalArgumentException(
					Resources.getString("ClientServerConnection.ParameterConnectionNull.txt" ));
		
		this.connectionInfo = connectionInfo;
		
		MdOMRConnection connection = null;
		try {
			if ( metadataFactory == null ) {
				metadataFactory = new MdFactoryImpl( false );
			}
			
			connection = metadataFactory.getConnection();
			// With peer authentication, null user and password go to the security-package variant;
			// otherwise the stored username and password are used.
			if ( connectionInfo.usePeerAuthentication ) {
				connection.makeOMRConnectionUsingSecurityPackage( 
						connectionInfo.getHost(),
						connectionInfo.getPort(), 
						null, null );
			} else {
				connection.makeOMRConnection( 
						connectionInfo.getHost(),
						connectionInfo.getPort(), 
						connectionInfo.getUsername(), 
						connectionInfo.getPassword() );
			}
		} catch ( MdException ex ) {
			// Notify user of error with connection to metadata server
            String reason = MessageFormat.format( Resources.getString("ClientServerConnection.Connect.Metadata.Server.Error.fmt"), connectionInfo.getHost());
            // On failure, connectionInfo and metadataFactory are both reset so connect can be
            // tried again. The message lists likely reasons and includes the host.
            StringBuilder es = getServerConnectionErrorString( reason, true );
            this.connectionInfo = null;
            metadataFactory = null;
			throw new ProfitabilityManagementException( es.toString(), ex );
		} catch ( RemoteException ex ) {
			// Notify user of error with connection to metadata server
            String reason = MessageFormat.format( Resources.getString("ClientServerConnection.Connect.Metadata.Server.Error.fmt"), connectionInfo.getHost());
            StringBuilder es = getServerConnectionErrorString( reason, true );
            this.connectionInfo = null;
            metadataFactory = null;
			throw new ProfitabilityManagementException( es.toString(), ex );
		} 
		
				
		return true;
	}
	
	/**
	 * Closes the connection to the metadata server
	 * @throws ProfitabilityManagementException 
	 */
	private void closeMetadataServer() throws ProfitabilityManagementException {
		// The fields are cleared only after closeOMRConnection succeeds; if it throws, they stay
		// set.
		if ( metadataFactory != null ) {
			try {
				metadataFactory.closeOMRConnection();
			} catch (RemoteException ex) {
				throw new ProfitabilityManagementException( ex );
			} catch (Exception ex) {
				throw new ProfitabilityManagementException( ex );
			}

			metadataFactory = null;
			connectionInfo = null;
		}
	}
	
	/**
	 * Determines if a connection to the workspace server
	 * is currently open.
	 * 
	 * @return true if a connection to the workspace server
	 * is open
	 */
	public boolean hasConnectionToWorkspaceServer() {
		// True from a successful connectWorkspaceServer until a successful closeWorkspaceServer.
		return ( workspaceServer != null );
	}
	
	/**
	 * Connects to the workspace server
	 * @throws ProfitabilityManagementException 
	 */
	public void connectWorkspaceServer() 
			throws ProfitabilityManagementException {
		String logicalWorkspaceServerId = "";
		// The workspace server id comes from the configuration, which is loaded if needed. Without
		// one, an empty id is passed and the overload ends with the no-workspace-server error.
		if ( getServerConfiguration() != null ) {
			SASLogicalServer wspServer = serverConfiguration.getWorkspaceServer();
			if ( wspServer != null ) {
				logicalWorkspaceServerId = wspServer.getId();
			}
		}
		connectWorkspaceServer( logicalWorkspaceServerId );
	}
	
	/**
	 * Connects to the workspace server
	 * @throws ProfitabilityManagementException 
	 */
	public void connectWorkspaceServer(String logicalWorkspaceServerId) 
			throws ProfitabilityManagementException {
		
		// Requires an open metadata connection and no workspace server already open.
		if ( workspaceServer != null ) 
			throw new IllegalStateException( 
					Resources.getString("ClientServerConnection.ConnectionAlreadyOpened.txt" ));
		if ( connectionInfo == null ) 
			throw new IllegalStateException( 
					Resources.getString("ClientServerConnection.ParameterConnectionNull.txt" ));
		
		MdObjectStore myStore = null;		
		try {
			// A temporary object store is created for the metadata lookup and disposed in the
			// finally block. Logging on the metadata factory is switched off.
			myStore = metadataFactory.createObjectStore();
			metadataFactory.setLoggingEnabled(false);
		
			String username = "";
			String password = "";
			
			AuthenticationDomain authenticationDomain = null;
			boolean foundMatchingAuthDomain = false;
				
			// An empty id skips the connection entirely, so workspaceServer stays null and the
			// check after the try block throws.
			if (logicalWorkspaceServerId.length() > 0) {
				LogicalServer logicalServer = (LogicalServer) metadataFactory
						.createComplexMetadataObject(myStore, "",
								"LogicalServer", logicalWorkspaceServerId);
				
				// Without peer authentication, credentials are found by a chain of first entries:
				// the first using component, its first source connection, that connection's
				// authentication domain, and the first login returned for that domain's name.
				if (!connectionInfo.usePeerAuthentication) {
					AssociationList usingComponents = logicalServer
							.getUsingComponents();
					if (usingComponents.size() > 0) {
						DeployedComponent deployedComponent = (DeployedComponent) usingComponents.get(0);
						AssociationList sourceConnections = deployedComponent.getSourceConnections();
						if (sourceConnections.size() > 0) {
							com.ralnoro.metadata.remote.Connection connection = (com.ralnoro.metadata.remote.Connection) sourceConnections.get(0);
							authenticationDomain = connection.getDomain();
							if (authenticationDomain != null) {
								String[][] loginArray = ModelMetadataUtil
										.getLoginsForAuthDomain(
												metadataFactory.getConnection(),
												connectionInfo,
												authenticationDomain.getName());
								if (loginArray.length > 0) {
									foundMatchingAuthDomain = true;
									username = loginArray[0][0];
									password = loginArray[0][1];
								}
							}
						}
					}
				} // !connectionInfo.usePeerAuthentication
							
				String authDomain = "";				
				SecurityPackageCredential credentials = null;

				if (authenticationDomain != null)
					authDomain = authenticationDomain.getName();
				
				// If no login was found, the error names the authentication domain, or leaves the
				// name empty when no domain was found.
				if (!foundMatchingAuthDomain	&& !connectionInfo.usePeerAuthentication) {
					throw new ProfitabilityManagementException(
							MessageFormat
									.format(
											Resources.getString("ClientServerConnection.CouldNotDetermineIdentityCredentials.fmt" ),
											authDomain));
				}

				// Connect to the workspace server
				ConnectionFactoryConfiguration wrkConfig = new OMRConnectionFactoryConfiguration(
						logicalServer);
				// The factory is configured from the logical server object, so host and port come
				// from metadata rather than from ConnectionInfo.
				ConnectionFactoryManager manager = new ConnectionFactoryManager();
				ConnectionFactoryInterface wrkConnFactory = manager
						.getFactory(wrkConfig);

				ConnectionInterface wrkConn = null;
				if (!connectionInfo.usePeerAuthentication) {
					wrkConn = wrkConnFactory.getConnection(username, password,
							authDomain);
				} else { // Connect using "Peer Authentication"
					credentials = new SecurityPackageCredential();
					wrkConn = wrkConnFactory.getConnection(credentials);
				}
				// The CORBA object is narrowed to IWorkspace through its generated helper before
				// it is stored.
				org.omg.CORBA.Object objWrkConn = wrkConn.getObject();
				workspaceServer = IWorkspaceHelper.narrow(objWrkConn);	
			 
				// The same factory and credentials are kept in wsFactory, so
				// createWorkspaceServers opens further sessions the same way.
				if (!connectionInfo.usePeerAuthentication) {				
				    wsFactory = new WorkspaceServerFactory(wrkConnFactory,
						username, password, authDomain);
				} else {
					wsFactory = new WorkspaceServerFactory(wrkConnFactory, credentials );					
				}
				
			} // logicalWorkplaceServerId is Defined
					
		} catch ( RemoteException e ) {
			// Each checked failure is wrapped with the same resource message and the original
			// exception as its cause.
			throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e );
		} catch ( ConnectionFactoryException e ) {
			throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e );
		} catch (MdException e) {
			throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e );
		} catch (InvalidCredHandle e) {
			throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e );
		} catch (InvalidOptionName e) {
			throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e );
		} catch (InvalidOptionValue e) {
			throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e );
		} catch (AuthDomainDoesNotExist e) {
			throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e );
		} catch (GenericError e) {
			throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e );
		} catch (IllegalStateException e) {
			throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e );
		} finally {
			try {
				// Following Java rules, an exception thrown by dispose here replaces any exception
				// already leaving the try block.
				myStore.dispose();
			} catch (RemoteException e) {
				throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.Metadata.Object.Store.Dispose.Error.txt"), e );
			}
		}
		
		// Fail if no workspace server was connected
		if ( workspaceServer == null )
			throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.NoWorkspaceServer.txt"));	
	}
	
	/**
	 * Closes the connection to the workspace server
	 * @throws ProfitabilityManagementException 
	 */
	public void closeWorkspaceServer() throws ProfitabilityManagementException {
		// workspaceServer is nulled only after Close succeeds. A failure is logged at debug level,
		// rethrown, and leaves the field set, so hasConnectionToWorkspaceServer still returns
		// true.
		if ( workspaceServer != null ) {
			try {
				workspaceServer.Close();
				workspaceServer = null;
			} catch (Exception ex) {
                    // Debug information on disconnecting.
                    log.debug("Error closing workspace " + ex.getMessage());
                    throw new ProfitabilityManagementException(ex);
			}
		}
	}
	
	/**
	 * Returns the metadata factory currently being used
	 * to access the SAS metadata server
	 */
	public MdFactory getMetadataFactory() {
		// Null when no metadata connection is open.
		return metadataFactory;
	}
	
	/**
	 * @return The Hibernate session factory
	 */
	public SessionFactory getHibernateSessionFactory() {
	    // Null until connectHibernate succeeds, and null again after closeHibernate.
	    return hibernateSessionFactory;
	}
	
    /**
     * Disconnects the hibernate session factory. Closing the ConnectionPool
     * @throws ProfitabilityManagementException 
     */
    private void closeHibernate() throws ProfitabilityManagementException {      
        // Unregister the dynamically created drivers of other database types
        if (driverDelegates != null && driverDelegates.size() > 0) { 
         
			// Delegates for every type other than the active dbType are deregistered. The map is
			// changed only after the loop, so its iterator is not disturbed while iterating.
			try {			  
				Integer key = null;
        	    Integer unRegisteredKey = null;
                Iterator iterator = driverDelegates.entrySet().iterator();			
        	   
                  while (iterator.hasNext()) {
                	 Map.Entry mapentry = (Map.Entry)iterator.next();				              
                	 key = (Integer)mapentry.getKey();
                	 
                	 // don't purge the active dbType.
                	 if ( key.intValue() != dbType ) {                		 
			              // Get the delegate value for the driver key
			              SimpleDriverDelegate delegate = (SimpleDriverDelegate)mapentry.getValue();			              
			              DriverManager.deregisterDriver(delegate);                                     
			              unRegisteredKey = key;
                    }
                  }
                driverDelegates.remove( unRegisteredKey );
			} catch ( SQLException e ) {			
				throw new ProfitabilityManagementException(e);	
			}      
        }
		 
		// Because session is static, this closes the session shared by all instances.
		if ( session != null ) {
			try {
				session.close();
			} catch (HibernateException ex) {
				throw new ProfitabilityManagementException( ex );
			}	
			session = null;
		}
		
		// modelConnection is the type 1 JDBC connection. Its pooled wrapper is also in the library
		// pool, so the loop below closes that wrapper as well.
		if ( modelConnection != null ) {
			try {
			    modelConnection.close();
			} catch (SQLException ex) {
				throw new ProfitabilityManagementException( ex );
			}	
			modelConnection = null;
		}
		
        // Each pooled library connection is closed, and the first failure is rethrown at once.
        // Afterwards the pool is replaced by a new empty table.
        if (pooledJdbcConnections.size() > 0) {
            Enumeration e = pooledJdbcConnections.elements();
            while (e.hasMoreElements()) {
                    PooledSASConnection conn = (PooledSASConnection) e
                                    .nextElement();
                    try {
                            conn.close();
                    } catch (Exception ex) {
                            throw new ProfitabilityManagementException(ex);
                    }
            }
            pooledJdbcConnections.clear();
            pooledJdbcConnections = new Hashtable();
    }
		
		// The session factory is closed last, after the sessions and connections that depended on
		// it. It is then nulled so connectHibernate may run again.
		if ( hibernateSessionFactory != null ) {
			    try {
			        hibernateSessionFactory.close();
			    } catch (HibernateException ex) {
				    throw new ProfitabilityManagementException( ex );
			    }	
			    hibernateSessionFactory = null;
		}
    }
	
	/**
	 * If a connection exists to the passed library, return
	 * the connection. Otherwise return null.
	 * @param library a library whose JDBC connection is requested
	 * @return JDBC connection
	 */
	private IPooledConnection findPooledConnection( SASLibrary library ){		
		// The key is the upper-cased metadata id, so lookups ignore case.
		String libraryMetadataId = library.getId().toUpperCase();
		if ( pooledJdbcConnections.containsKey( libraryMetadataId )) {
            return (IPooledConnection) pooledJdbcConnections.get(libraryMetadataId);		    
		}
		else {
			return null;
		}
	}
	
	private void addPooledConnection(SASLibrary library,
			IPooledConnection connection) {
		// Keeps the first connection stored for a key. A later one for the same id is not stored,
		// and it is not closed here.
		String libraryMetadataId = library.getId().toUpperCase();
		if (!pooledJdbcConnections.containsKey(libraryMetadataId))
			pooledJdbcConnections.put(libraryMetadataId, connection);
	}
	
    /**
     * Builds a multi-line error text. It starts with the reason if non-empty, else a fallback
     * chosen by the flag, then four reason lines (the third formatted with the host) and a
     * see-details line, separated by the platform line separator with none at the end. It reads
     * connectionInfo.host, so connectionInfo must be set.
     */
    private StringBuilder getServerConnectionErrorString( String reason, boolean isConnectionToMetadataServer ){
		StringBuilder es = new StringBuilder();
		if ( reason != null && reason.length() > 0 )
            es.append(reason);
        else if ( isConnectionToMetadataServer )
            es.append(Resources.getString("ClientServerConnection.Get.Connection.Error.txt"));
        else
        	es.append(Resources.getString("ClientServerConnection.ConnectWorkspaceServerException.txt"));
	    es.append(LINE_SEPARATOR);
 
	    es.append(Resources.getString("ClientServerConnection.Connection.Error.Reasons.1.txt"));
        es.append(LINE_SEPARATOR);
           			        
        es.append(Resources.getString("ClientServerConnection.Connection.Error.Reasons.2.txt"));
        es.append(LINE_SEPARATOR);
	            			        
        // The host used to connect to the server
        String es3 = MessageFormat.format( Resources.getString("ClientServerConnection.Connection.Error.Reasons.3.fmt"), connectionInfo.host);
        es.append(es3);
        es.append(LINE_SEPARATOR);
	            			        
        es.append(Resources.getString("ClientServerConnection.Connection.Error.Reasons.4.txt"));
        es.append(LINE_SEPARATOR);
	            
        es.append(Resources.getString("ClientServerConnection.Connection.Error.See.Details.txt"));
        
        return es;    	
    }
	
	/****************************************************************************************
     * Private Classes
	 ****************************************************************************************/
	private static class WorkspaceServerFactory {
		/**
		 * Holds what connectWorkspaceServer used to open its session: the factory plus either
		 * username, password and domain or a security-package credential.
		 */
		private ConnectionFactoryInterface wrkConnFactory;
		private String username;
		private String password;
		private String authDomain;
		
		public WorkspaceServerFactory(ConnectionFactoryInterface wrkConnFactory,
					SecurityPackageCredential credentials ) {
			// Only this constructor sets the peer flag. The other constructor leaves the flag
			// false and credentials null.
			usePeerAuthentication = true;			
			this.wrkConnFactory = wrkConnFactory;
			this.credentials = credentials;
		}
		public WorkspaceServerFactory(ConnectionFactoryInterface wrkConnFactory,
				String username, String password, String authDomain ) {
			this.wrkConnFactory = wrkConnFactory;
			this.username = username;
			this.password = password;
			this.authDomain = authDomain;
		}
		/**
		 * Opens count new sessions one by one. A zero or negative count returns an empty list, and
		 * a connection failure stops the loop with a wrapped exception.
		 */
		public ArrayList createWorkspaceServers( int count ) throws ProfitabilityManagementException {
			ArrayList alServers = new ArrayList();
			try {
				for ( int i = 0; i < count; ++i ) {
					ConnectionInterface wrkConn;
					if ( usePeerAuthentication )
						wrkConn = wrkConnFactory.getConnection( credentials );
					else			
						wrkConn = wrkConnFactory.getConnection( username, password, authDomain );
					org.omg.CORBA.Object objWrkConn = wrkConn.getObject(); 	    
					IWorkspace ws = IWorkspaceHelper.narrow( objWrkConn );
					
					
					alServers.add( ws );
				}
			} catch ( ConnectionFactoryException e ) {
				throw new ProfitabilityManagementException( Resources.getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e );
			}
			return alServers;
		}
		private boolean usePeerAuthentication = false;
		private SecurityPackageCredential credentials;
	}
	
    /**
     * Result of the last setServerConfiguration comparison.
     */
    private boolean isServerConfigUpdated = false;
	/**
	 * Set while the metadata connection is open, and cleared by close or by a failed connect.
	 */
	private ConnectionInfo connectionInfo;
	
	private MdFactory metadataFactory = null;
	private WorkspaceServerFactory wsFactory = null;
	private IWorkspace workspaceServer = null;
	
	private SessionFactory hibernateSessionFactory = null;		
	/**
	 * The type 1 JDBC connection that getHibernateSession hands to Hibernate.
	 */
	private Connection modelConnection = null;
	
	/**
	 * Static, so one cached Hibernate session is shared by every instance loaded by the same class
	 * loader.
	 */
	private static Session session;
	
	/**
	 * Maps the upper-cased library metadata id to its IPooledConnection.
	 */
	private Hashtable pooledJdbcConnections = new Hashtable();
	private IServerConfiguration serverConfiguration = null;	
	/**
	 * Cached database info from the configuration, set by getDBVersion and setServerConfiguration.
	 */
	private ModelDatabaseInfo dbInfo = null;
	/**
	 * Database type code per the case labels: 1 SAS data sets, 2 SQL Server, 3 Oracle, 4 MySQL;
	 * defaults to 1.
	 */
	private int dbType = 1;
	/**
	 * Maps a database type code to the SimpleDriverDelegate registered for it.
	 */
	private HashMap driverDelegates = new HashMap(3);
	private static final Log log = LogFactory.getLog( ClientServerConnection.class );
	
	/**
	 * Line separator used by getServerConnectionErrorString between its message lines.
	 */
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");
}
