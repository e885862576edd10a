/*
 * Opens and tracks one client-server session: a metadata server connection, the server
 * configuration read from it, a Hibernate SessionFactory for the model database, a workspace
 * server, and cached JDBC connections per library. connect() opens the metadata connection and
 * publishes this instance through ServerConnection.setServer. getServerConfiguration loads the
 * configuration lazily and then calls getDBVersion, which also stores dbInfo and dbType.
 * connectHibernate reads the serverConfiguration field directly, so the configuration must be
 * loaded first. getConnection(SASLibrary) fills pooledJdbcConnections, keyed by upper-cased
 * library id, and getDynamicConnectionForProvidedDB keeps one registered driver delegate per
 * database type in driverDelegates; close() tears down Hibernate, then the workspace, then the
 * metadata connection, and then deregisters the remaining delegates.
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
 * The ClientServerConnection is used for connections which run client-server, and
 * connect to a remote metadata server.
 */
public class ClientServerConnection implements IServer {

    /**
     * Connection information required to connect to a SAS server
     */
    public static class ConnectionInfo implements IConnectionInfo {

        /*
         * (non-Javadoc)
         * 
         * @see com.ralnoro.solutions.profitability.common.core.interfaces.IConnectionInfo#getHost()
         */
        public String getHost() {

            return host;
        }

        /**
         * @param host
         */
        public void setHost(String host) {

            this.host = host;
        }

        /*
         * (non-Javadoc)
         * 
         * @see com.ralnoro.solutions.profitability.common.core.interfaces.IConnectionInfo#getPort()
         */
        public String getPort() {

            return port;
        }

        /**
         * @param port
         */
        public void setPort(String port) {

            this.port = port;
        }

        /*
         * (non-Javadoc)
         * 
         * @see com.ralnoro.solutions.profitability.common.core.interfaces.IConnectionInfo#getUsername()
         */
        public String getUsername() {

            return username;
        }

        /**
         * @param username
         */
        public void setUsername(String username) {

            this.username = username;
        }

        /*
         * (non-Javadoc)
         * 
         * @see com.ralnoro.solutions.profitability.common.core.interfaces.IConnectionInfo#getPassword()
         */
        public String getPassword() {

            return pword;
        }

        /**
         * @param password
         */
        public void setPassword(String password) {

            pword = password;
        }
        
        /*
         * (non-Javadoc)
         * 
         * @see com.ralnoro.solutions.profitability.common.core.interfaces.IConnectionInfo#getPeerAuthentication()
         */
        public boolean getPeerAuthentication() {

            return usePeerAuthentication;
        }

        /**
         * @param use
         */
        public void setPeerAuthentication(boolean use) {

            usePeerAuthentication = use;
        }        

        /**
         * When true, the outer class reads this field directly: the metadata connection uses the
         * security package with null user and password, the workspace connection uses a
         * SecurityPackageCredential instead of a looked-up login, and a direct library driver URL
         * gets "?usesspi=negotiate" appended.
         */
        private boolean usePeerAuthentication = false;
        /**
         * Starts empty; getServerConnectionErrorString reads this field directly to put the host
         * into its error text.
         */
        private String host = "";
        /**
         * Kept as a String and passed unchanged to makeOMRConnection or
         * makeOMRConnectionUsingSecurityPackage; "8561" is used unless setPort replaces it.
         */
        private String port = "8561";
        private String username = "";
        /**
         * Backing field for getPassword and setPassword; it is sent to the metadata server only
         * when peer authentication is off.
         */
        private String pword = "";
    }

    /**
     * Creates a connection to a metadata server and sets the ClientServerConnection
     * instance
     * 
     * @param connectionInfo connection information
     * @throws ProfitabilityManagementException
     */
    public boolean connect(ConnectionInfo connectionInfo) throws ProfitabilityManagementException {

        // connectMetadataServer either returns true or throws. Only a
        // ProfitabilityManagementException is caught here. The IllegalStateException it throws
        // when already connected, and the IllegalArgumentException it throws for a null argument,
        // pass through without touching the shared ServerConnection reference.
        try {
            // Connect to the metadata server
            if (!connectMetadataServer(connectionInfo)) {
                log.error("Error connecting to metadata server");
                return false;
            }
            // The instance is published through ServerConnection.setServer only after this point,
            // so other code never sees a server whose metadata connection failed.
            log.info("Successfully connected to metadata server");

            // Set this server as the static instance
            ServerConnection.setServer(this);
        } catch (ProfitabilityManagementException ex) {
            // Clearing the shared reference before rethrowing stops callers of ServerConnection
            // from keeping a server left over from an earlier connect.
            log.error("Error connecting to metadata server", ex);
            // Clear the static instance of a problematic connection
            ServerConnection.setServer(null);
            throw ex;
        }

        return true;
    }

    /**
     * Connects to the hibernate server
     * 
     * @throws JdbcConnectionException
     * @throws ProfitabilityManagementException
     */
    public void connectHibernate() throws com.ralnoro.solutions.profitability.common.core.exceptions.JdbcConnectionException,
            ProfitabilityManagementException {

        // Builds one SessionFactory. A second call without closeHibernate in between fails at the
        // guard below. Every exception, including the guard's IllegalStateException and the
        // network-user ProfitabilityManagementException, is caught by the catch blocks at the end
        // and wrapped in a new ProfitabilityManagementException.
        log.info("Connecting to hibernate");
        IHibernateConfig hibernateConfig = null;

        try {
            // Connect to hibernate
            if (hibernateSessionFactory != null) {
                throw new IllegalStateException(Resources.getString("ClientServerConnection.ConnectionAlreadyOpened.txt"));
            }

            // Reads the field rather than getServerConfiguration(), so the configuration must
            // already have been loaded or set; otherwise this line dereferences null.
            hibernateConfig = serverConfiguration.getDBHibernateConfiguration();

            // Without database info, dbType keeps whatever it holds: 1 at construction, or the
            // value getDBVersion or setServerConfiguration stored last.
            if (dbInfo != null) {
                dbType = dbInfo.getDatabaseType();
            }

            Configuration config = null;
            switch (dbType) {
                case 1: // SAS datasets

                    // Type 1 opens the model library through getConnection(SASLibrary), which also
                    // caches it in the pool. The raw JDBC connection is kept in modelConnection
                    // because getHibernateSession hands it to openSession for this type.
                    SASLibrary modelLibrary = getServerConfiguration().getModelLibrary();
                    modelConnection = getConnection(modelLibrary).getConnection();
                    config = new Configuration();
                    config.setProperties(hibernateConfig.getProperties());

                    // The naming strategy is a shared singleton. Setting the libref here changes
                    // it for every configuration that uses the instance, so table names resolve
                    // against this model library.
                    SAS9xNamingStrategy.getInstance().setLibraryRefOrDBCatalogOrSchemaName(modelLibrary.getLibref());
                    config.setNamingStrategy(SAS9xNamingStrategy.getInstance());
                    break;

                case 2: // Microsoft SQL Server
                    boolean isDBLoginANetworkUser = isUserANetworkUser(dbInfo.getUsername());
                    if (isDBLoginANetworkUser) {
                        // Network users are not allowed to connect to the database
                        StringBuilder builder = new StringBuilder();
                        builder.append(MessageFormat.format(Resources
                                .getString("ClientServerConnection.DB.Connect.Invalid.User.Name.Error.fmt"), dbInfo.getUsername()));
                        builder.append(System.getProperty("line.separator"));
                        builder.append(Resources
                                .getString("ClientServerConnection.DB.Connect.Invalid.User.Name.Details.txt"));
                        throw new ProfitabilityManagementException(builder.toString());
                    }
                    // The database settings are pushed into hibernateConfig before getProperties
                    // is read, so the properties copied into the Configuration already carry
                    // schema, login and host.
                    hibernateConfig.setDatabaseSchemaorCatalog(dbInfo.getDatabaseSchemaName());
                    hibernateConfig.setUserInfo(dbInfo.getUsername(), dbInfo.getPassword());
                    hibernateConfig.setHostInfo(dbInfo.getHostName(), dbInfo.getPort());
                    config = new Configuration();
                    config.setProperties(hibernateConfig.getProperties());
                    break;

                case 3: // Oracle
                    // Oracle also needs the alias or instance name, which the SQL Server and MySQL
                    // branches do not set.
                    hibernateConfig.setDatabaseSchemaorCatalog(dbInfo.getDatabaseSchemaName());
                    hibernateConfig.setUserInfo(dbInfo.getUsername(), dbInfo.getPassword());
                    hibernateConfig.setAliasOrInstance(dbInfo.getAliasOrInstance());
                    hibernateConfig.setHostInfo(dbInfo.getHostName(), dbInfo.getPort());
                    config = new Configuration();
                    config.setProperties(hibernateConfig.getProperties());
                    break;

                case 4: // MySQL
                    hibernateConfig.setDatabaseSchemaorCatalog(dbInfo.getDatabaseSchemaName());
                    hibernateConfig.setUserInfo(dbInfo.getUsername(), dbInfo.getPassword());
                    hibernateConfig.setHostInfo(dbInfo.getHostName(), dbInfo.getPort());
                    config = new Configuration();
                    config.setProperties(hibernateConfig.getProperties());
                    break;

                default:
                    break;
            }
            
            // The mapping file is looked up at the classpath root relative to this class's loader
            // and applied after the properties from hibernateConfig have been set.
            URL configFileURL = ClientServerConnection.class.getResource("/hibernate.cfg.xml");

            config.configure(configFileURL);
            // The non-null SessionFactory from here on marks Hibernate as connected; the guard at
            // the top of this method and closeHibernate both test it.
            hibernateSessionFactory = config.buildSessionFactory();
        } catch (org.hibernate.HibernateException e) {
            log.error("Error connecting to hibernate", e);
            throw new ProfitabilityManagementException(e);
        } catch (Exception e) {
            log.error("Error connecting to hibernate", e);
            throw new ProfitabilityManagementException(e);
        }
    }

    /**
     * Disconnects from hibernate, workspaceServer, and metadata Server
     * 
     * @throws ProfitabilityManagementException
     */
    public void close() throws ProfitabilityManagementException {

        // Disconnect from hibernate and workspaceServer and metadataServer
        closeHibernate();
        // Teardown order is Hibernate, then the workspace, then the metadata server. There is no
        // catch between the steps, so an exception from one step skips the ones after it,
        // including the driver deregistration.
        closeWorkspaceServer();
        closeMetadataServer();
        try {
            // Deregister all the driver delegates registered by this connection
            if(driverDelegates != null && driverDelegates.size() > 0) {
                Iterator iterator = driverDelegates.entrySet().iterator();
                
                while(iterator.hasNext()) {
                    Map.Entry mapentry = (Map.Entry)iterator.next(); 
                    SimpleDriverDelegate delegate = (SimpleDriverDelegate) mapentry.getValue();
                    DriverManager.deregisterDriver(delegate);
                }
            }
            driverDelegates.clear();
        } catch (SQLException e) {
            throw new ProfitabilityManagementException(e);
        }
    }

    /**
     * Gets the metadata service.
     * 
     * @return IMetadataService
     */
    public IMetadataService getMetadataService() {

        // A new service wraps this connection on every call. Unlike getServerConfiguration, it is
        // not passed metadataFactory.
        return new LocalMetadataService(this);
    }

    /**
     * Get the workspace server.
     * 
     * @return
     */

    public IWorkspace getWorkspaceServer() {

        return workspaceServer;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ralnoro.solutions.profitability.common.core.interfaces.IServer#createWorkspaceServers
     * (int)
     */
    public ArrayList createWorkspaceServers(int numberOfSessions) throws ProfitabilityManagementException {

        // wsFactory is created only by connectWorkspaceServer(String) with a non-empty logical
        // server id and successful connection. Before that it is null.
        return wsFactory.createWorkspaceServers(numberOfSessions);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IServer#getConnection(com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary)
     */
    public IPooledConnection getConnection(SASLibrary library) throws ProfitabilityManagementException {

        // Returns the cached connection for a library when one exists. Otherwise it opens one by
        // database type: type 1 goes through the library's JDBC driver or a workspace MVA
        // connection, and types 2 to 4 go through a registered driver delegate. Each new
        // connection is cached under the library's upper-cased id.
        Properties props = null;
        IPooledConnection connection = null;

        // connectionInfo is set only by a successful connectMetadataServer, so this method needs
        // an open metadata connection.
        if (connectionInfo == null) {
            throw new IllegalStateException(Resources.getString("ClientServerConnection.NoWorkspaceServer.txt"));
        }

        // A null library yields null rather than an exception; callers must check the result.
        if (library == null) {
            return null;
        }

        ModelDatabaseInfo dbInfoFromSASlibrary = null;

        // Get the jdbc library information from the hash.
        connection = findPooledConnection(library);
        if (connection != null) {
            return connection;
        }

        // check if the library is not assigned.
        if (library.getNotAssigned() == true) {
            throw new JdbcConnectionException(new Exception(MessageFormat.format(Resources
                    .getString("ClientServerConnection.LibraryNotAssigned.fmt"), library.getName())));
        }

        try {

            // Get the database information of the library.
            dbInfoFromSASlibrary = library.getRDBMSInfoOfLibrary();

            if (dbInfoFromSASlibrary.getDatabaseType() == 1) {
                // SAS datasets are read through the SAS JDBC driver or an MVA connection
                // to a workspace server.
                props = library.getJdbcConnectionProperties();
                Class.forName(props.getProperty("driver-class")).newInstance();
                // Only a base-engine library not served through a share is opened straight from
                // its driver URL. Every other type 1 library is read through a workspace's
                // DataService.
                if (library.isBaseSASEngine() && (!library.isSASShare())) {

                    // Connect through the driver URL of the library
                    String url = props.getProperty("driver-url");
                    if (connectionInfo.usePeerAuthentication) {
                        // The suffix is appended to the URL exactly as stored, so a driver-url of
                        // U becomes U?usesspi=negotiate.
                        url += "?usesspi=negotiate";
                    }
                    // The driver gets a copy of the library properties, so anything it adds or
                    // changes stays out of the library's own Properties.
                    connection = new PooledSASConnection(DriverManager.getConnection(url, (Properties) props
                            .clone()));
                    if (connection != null) {
                        // Add the IPooledConnection to the hash table
                        addPooledConnection(library, connection);
                    }
                } else {
                    // With peer authentication, a dedicated bridge server connection is opened to
                    // the library's host and port using the Negotiate security package. Without
                    // it, WorkspaceFactory is used with the library's user.
                    if (getConnectionInfo().getPeerAuthentication()) {
                        String host = props.getProperty("host");
                        String port = props.getProperty("port");
                        // This IllegalArgumentException, and a NumberFormatException from parsing
                        // the port, are not among the catch clauses below, so they reach the
                        // caller unwrapped.
                        if ((host == null) || (port == null)) {
                            throw new IllegalArgumentException("Missing host or port property in the library!");
                        }
                        int portNumber = Integer.parseInt(port);
                        Server server = new BridgeServer("440196d4-90f0-11d0-9f41-00a024bb830c", host, portNumber);
                        server.setSecurityPackage("Negotiate");
                        ConnectionFactoryConfiguration cxfConfig = new ManualConnectionFactoryConfiguration(
                                server);
                        ConnectionFactoryManager cxfManager = new ConnectionFactoryManager();
                        ConnectionFactoryInterface cxf = cxfManager.getFactory(cxfConfig);
                        Credential cred = SecurityPackageCredential.getInstance();
                        // SecurityPackageCredential.getInstance() supplies the credential, so no
                        // user name or password from the library is sent on this path.
                        ConnectionInterface cx = cxf.getConnection(cred);
                        org.omg.CORBA.Object obj = cx.getObject();
                        IWorkspace ws = IWorkspaceHelper.narrow(obj);
                        // The library's libref-assign code is submitted first so the library is
                        // assigned in the new workspace before its DataService is wrapped in the
                        // MVA connection.
                        ws.LanguageService().Submit(props.getProperty("libref-assign"));
                        connection = new PooledSASConnection(new MVAConnection(ws.DataService(),
                                new Properties()));
                        addPooledConnection(library, connection);
                    } else {
                        // The library's user is copied to the userName key because
                        // createWorkspaceByServer reads it from there; a missing user is refused
                        // with an unwrapped IllegalArgumentException.
                        String user = props.getProperty("user");
                        if (user == null) {
                            throw new IllegalArgumentException("Missing user property in the library!");
                        }
                        props.setProperty("userName", user);
                        IWorkspace ws = (new WorkspaceFactory()).createWorkspaceByServer(props);
                        ws.LanguageService().Submit(props.getProperty("libref-assign"));
                        connection = new PooledSASConnection(new MVAConnection(ws.DataService(),
                                new Properties()));
                        addPooledConnection(library, connection);
                    }
                }
            } else {
                // Get properties

                String connectionURL = "";
                Properties properties = new Properties();

                properties.setProperty("user", dbInfoFromSASlibrary.getUsername());
                properties.setProperty("password", dbInfoFromSASlibrary.getPassword());

                switch (dbInfoFromSASlibrary.getDatabaseType()) {
                    case 2: // Microsoft SQL Server
                        boolean isDBLoginANetworkUser = isUserANetworkUser(dbInfoFromSASlibrary.getUsername());
                        if (isDBLoginANetworkUser) {
                            // Network users are not allowed to connect to the database
                            StringBuilder builder = new StringBuilder();
                            builder.append(MessageFormat
                                    .format(Resources
                                            .getString("ClientServerConnection.DB.Connect.Invalid.User.Name.Error.fmt"), dbInfoFromSASlibrary
                                            .getUsername()));
                            builder.append(System.getProperty("line.separator"));
                            builder.append(Resources
                                    .getString("ClientServerConnection.DB.Connect.Invalid.User.Name.Details.txt"));
                            throw new ProfitabilityManagementException(builder.toString());
                        }
                        if (!dbInfoFromSASlibrary.getUseSSPI()) {
                            connectionURL = MessageFormat.format("jdbc:sqlserver://{0}:{1};databaseName={2}",
                                    dbInfoFromSASlibrary.getHostName(), dbInfoFromSASlibrary.getPort(),
                                    dbInfoFromSASlibrary.getDatabaseSchemaName());
                        } else {
                            connectionURL = MessageFormat.format(
                                    "jdbc:sqlserver://{0}:{1};databaseName={2};integratedSecurity=true",
                                    dbInfoFromSASlibrary.getHostName(), dbInfoFromSASlibrary.getPort(),
                                    dbInfoFromSASlibrary.getDatabaseSchemaName());
                        }
                        properties.setProperty("driver-url", connectionURL);
                        properties.setProperty("database", dbInfoFromSASlibrary.getDatabaseSchemaName());
                        properties.setProperty("hibernate.connection.driver_class",
                                "com.microsoft.sqlserver.jdbc.SQLServerDriver");
                        break;

                    case 3: // Oracle
                        // Oracle connection without using tnsnames.ora.
                        connectionURL = MessageFormat.format(
                                "jdbc:oracle:thin:@(description=(ADDRESS_LIST=(address=(host={0})(protocol=tcp)(port={1})))(connect_data=(SERVICE_NAME={2}))(SERVER=DEDICATED))",
                                dbInfoFromSASlibrary.getHostName(), dbInfoFromSASlibrary.getPort(),
                                dbInfoFromSASlibrary.getAliasOrInstance());
                        properties.setProperty("driver-url", connectionURL);
                        properties.setProperty("hibernate.connection.driver_class",
                                "oracle.jdbc.driver.OracleDriver");
                        break;

                    case 4: // MySQL
                        connectionURL = MessageFormat.format("jdbc:mysql://{0}:{1}/{2}",
                                dbInfoFromSASlibrary.getHostName(), dbInfoFromSASlibrary.getPort(),
                                dbInfoFromSASlibrary.getDatabaseSchemaName());
                        properties.setProperty("driver-url", connectionURL);
                        properties.setProperty("database", dbInfoFromSASlibrary.getDatabaseSchemaName());
                        properties.setProperty("hibernate.connection.driver_class", "com.mysql.jdbc.Driver");
                        break;

                    default:
                        break;
                }

                // The same Properties object is both the source of the driver class and the
                // connection properties. Therefore driver-url, database and the driver class key
                // are also passed to the driver along with user and password.
                connection = new PooledSASConnection(getDynamicConnectionForProvidedDB(properties, properties,
                        dbInfoFromSASlibrary.getDatabaseType()));

                if (connection != null) {
                    // Add the IPooledConnection to the hash table
                    addPooledConnection(library, connection);
                }


            }
        } catch (GenericError e) {
            throw new ProfitabilityManagementException(
                    Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);
        } catch (java.sql.SQLException e) {
            throw new ProfitabilityManagementException(
                    Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);
        } catch (ClassNotFoundException e) {
            throw new ProfitabilityManagementException(
                    Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);
        } catch (java.lang.IllegalStateException e) {
            throw new ProfitabilityManagementException(
                    Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);
        } catch (java.lang.InstantiationException e) {
            throw new ProfitabilityManagementException(
                    Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);
        } catch (java.lang.IllegalAccessException e) {
            throw new ProfitabilityManagementException(
                    Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);
        } catch (ConnectionFactoryException e) {
            throw new ProfitabilityManagementException(
                    Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);
        }
        return connection;
    }

    /**
     * 
     * @param hibernateConfig
     * @param connectionForDbType can be from the list - <br> 
     *      1 - BaseSAS Datasets<br>
     *      2 - MS SQL Server<br>
     *      3 - Oracle<br>
     *      4 - MY SQL Server<br>
     * @return IPooledConnection
     */
    public IPooledConnection getConnection(IHibernateConfig hibernateConfig, int connectionForDbType) throws ProfitabilityManagementException {

        // Opens a fresh connection from hibernateConfig and the dbInfo field, not from the library
        // pool. The caller owns the result; getDBVersion closes it after use. dbInfo must already
        // be set, which getDBVersion, connectHibernate and setServerConfiguration do.
        try {
            switch (connectionForDbType) {
                // Only SQL Server applies the network-user check. Every type then receives the
                // same user and password from dbInfo.
                case 2: // Microsoft SQL Server
                    boolean isDBLoginANetworkUser = isUserANetworkUser(dbInfo.getUsername());
                    if (isDBLoginANetworkUser) {
                        // Network users are not allowed to connect to the database
                        StringBuilder builder = new StringBuilder();
                        builder.append(MessageFormat.format(Resources
                                .getString("ClientServerConnection.DB.Connect.Invalid.User.Name.Error.fmt"), dbInfo.getUsername()));
                        builder.append(System.getProperty("line.separator"));
                        builder.append(Resources
                                .getString("ClientServerConnection.DB.Connect.Invalid.User.Name.Details.txt"));
                        throw new ProfitabilityManagementException(builder.toString());
                    }
                    hibernateConfig.setUserInfo(dbInfo.getUsername(), dbInfo.getPassword());
                    break;
                default:
                    hibernateConfig.setUserInfo(dbInfo.getUsername(), dbInfo.getPassword());
                    break;
            }
        
            // Schema, alias and host are set on hibernateConfig so that the properties it returns
            // next contain the connection URL built from them.
            hibernateConfig.setDatabaseSchemaorCatalog(dbInfo.getDatabaseSchemaName());
            hibernateConfig.setAliasOrInstance(dbInfo.getAliasOrInstance());
            hibernateConfig.setHostInfo(dbInfo.getHostName(), dbInfo.getPort());
            Properties hibProps = hibernateConfig.getProperties();
            
            // Hibernate property names are translated into the keys used here:
            // hibernate.connection.url becomes driver-url, username becomes user, password stays
            // password, and database stays database. Empty or missing values are skipped rather
            // than copied as blanks.
            Properties properties = new Properties();
            String propertyValue = null;
            
            propertyValue = (String) hibProps.get("hibernate.connection.url");
            if (propertyValue != null && propertyValue.length() > 0) {
                properties.setProperty("driver-url", propertyValue);
            }
            
            propertyValue = (String) hibProps.get("hibernate.connection.username");
            if (propertyValue != null && propertyValue.length() > 0) {
                properties.setProperty("user", propertyValue);
            }
            
            propertyValue = (String) hibProps.get("hibernate.connection.password");
            if (propertyValue != null && propertyValue.length() > 0) {
                properties.setProperty("password", propertyValue);
            }
            
            propertyValue = (String) hibProps.get("database");
            if (propertyValue != null && propertyValue.length() > 0) {
                properties.setProperty("database", propertyValue);
            }
            
            // hibProps is passed as well because getDynamicConnectionForProvidedDB reads the
            // driver class from hibernate.connection.driver_class there.
            Connection connection = getDynamicConnectionForProvidedDB(hibProps, properties, connectionForDbType);
            
            return new PooledSASConnection(connection);
        } catch (ProfitabilityManagementException e) {
            // A detailed message, such as the network-user text built above, is kept. Only an
            // exception without a defined message receives the generic connection error.
            if (!e.getIsExceptionMessageDefined()) {
                // The ProfitabilityManagementException may already have a detailed
                // message defined. If it doesn't then use generic error message.
                e.setMessage(Resources.getString("ClientServerConnection.Get.Connection.Error.txt"));
            }
            throw e;
        } catch (Exception e) {
            throw new ProfitabilityManagementException(Resources
                    .getString("ClientServerConnection.Get.Connection.Error.txt"), e);
        }
    }

    /**
     * Returns true if the username is a network user else returns false
     * 
     * @param username
     * @return boolean
     */
    private boolean isUserANetworkUser(String username) {

        //Existence of the back slash denotes a network user
        if (username.indexOf("\\") > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns a connection for provided DB type 
     * 
     * @param hibProps
     * @param connectionForDbType can be from the list - <br> 
     *      1 - BaseSAS Datasets<br>
     *      2 - MS SQL Server<br>
     *      3 - Oracle<br>
     *      4 - MY SQL Server<br>
     * @return java.sql.Connection
     * @throws ProfitabilityManagementException
     */
    private Connection getDynamicConnectionForProvidedDB(Properties hibProps, Properties properties, int connectionForDbType)
            throws ProfitabilityManagementException {

        // Registers a driver delegate for the database type on first use, then asks DriverManager
        // for a connection with the driver-url from properties and a copy of those properties.
        Connection connection = null;
        String driverClassName = hibProps.getProperty("hibernate.connection.driver_class");

        try {
            
            SimpleDriverDelegate delegate = null;
            
            // The driver delegate is registered once per database type and reused afterwards
            if (!driverDelegates.containsKey(new Integer(connectionForDbType))) {
	            // The driver class is loaded through the system class loader and wrapped in
	            // SimpleDriverDelegate. DriverManager only hands out drivers whose class is
	            // visible to the caller's loader, so the wrapper is registered in the driver's
	            // place.
	            ClassLoader sysCLoader = ClassLoader.getSystemClassLoader();
	             Driver d = (Driver)Class.forName(driverClassName, true, sysCLoader).newInstance();
	            delegate = new SimpleDriverDelegate(d);
	            DriverManager.registerDriver(delegate);	   
	            driverDelegates.put(new Integer(connectionForDbType), delegate);  
            } 
            
            connection = DriverManager.getConnection(properties.getProperty("driver-url"), (Properties) properties
                    .clone());        
        } catch (SQLException e) {
            throw new ProfitabilityManagementException(
                    Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);
        } catch (InstantiationException e) {
            throw new ProfitabilityManagementException(
                    Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);
        } catch (IllegalAccessException e) {
            throw new ProfitabilityManagementException(
                    Resources.getString("ClientServerConnection.Get.Connection.Error.txt"), e);
        } catch (ClassNotFoundException e) {
            String javaDir = System.getProperty("java.home");
            String message = MessageFormat.format(Resources
                    .getString("ClientServerConnection.Driver.Class.Not.Found.ERROR.fmt"), driverClassName, javaDir);
            throw new ProfitabilityManagementException(message, e);
        }
        return connection;
    }
    
    /**
     * Gets the HibernateSession. The session reference is stored to avoid
     * opening another connection every time this method is called. As such,
     * the session SHOULD NEVER be closed when it is used, but if it is then
     * the session reference must be removed first (i.e. set null)
     * 
     * @return {@link Session}
     */
    public Session getHibernateSession() {
        // The cached session is a static field, so it is shared by every instance of this class.
        // It is opened once from the current factory and reused until closeHibernate closes and
        // clears it. Type 1 binds it to modelConnection, types 2 to 4 let the factory supply the
        // connection, and any other type leaves it null.
        if (session == null) {
            switch (dbType) {
                case 1:
                    session = hibernateSessionFactory.openSession(modelConnection, SAS9xInterceptor.INSTANCE);
                    break;
                case 2:
                case 3:
                case 4:
                    session = hibernateSessionFactory.openSession(SAS9xInterceptor.INSTANCE);
                    break;
                default:
                    break;
            }
        }
        return session;
    }
    
    /**
     * Opens and returns a brand new HibernateSession, which is not stored.
     * The parameter {@code newSession} does not change this.
     * 
     * @param newSession
     * @return {@link Session}
     */
    public Session getHibernateSession(boolean newSession) {
        // The local variable hides the static cached session, so the result is never cached and
        // the caller must close it. connectHibernate must have run, or hibernateSessionFactory is
        // null.
        Session session = null;
        switch (dbType) {
            case 1:
                session = hibernateSessionFactory.openSession(modelConnection, SAS9xInterceptor.INSTANCE);
                break;
            case 2:
            case 3:
            case 4:
                session = hibernateSessionFactory.openSession(SAS9xInterceptor.INSTANCE);
                break;
            default:
                break;
        }
        return session;
    }

    /**
     * Returns the connection info
     * 
     * @return The connection info
     */

    public IConnectionInfo getConnectionInfo() {

        return connectionInfo;
    }

    /**
     * Gets the server configuration information from the metadata.
     * 
     * @return
     * @throws ProfitabilityManagementException
     */
    public IServerConfiguration getServerConfiguration() throws ProfitabilityManagementException {

        // Loaded once and then reused. After loading, getDBVersion(null) runs against the new
        // field, which also stores dbInfo and dbType on this instance as a side effect.
        if (serverConfiguration == null) {
            LocalMetadataService service = new LocalMetadataService(this, metadataFactory);
            serverConfiguration = service.getServerConfiguration();
            if (serverConfiguration != null) {
                Integer version = getDBVersion(null);
                serverConfiguration.setDBVersion(version);
            }
        }

        return serverConfiguration;
    }

    public void setServerConfiguration(IServerConfiguration serverConfiguration)
            throws com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException {

        // Empty names stand for no previous configuration. A change is only detected when an
        // earlier repository or library name existed.
        String existingReposName = "";
        String existingLibraryName = "";

        if (this.serverConfiguration != null) {
            // Get the current repository and library names so we can
            // check if they have changed after writing the metadata
            if (this.serverConfiguration.getRepository() != null) {
                existingReposName = this.serverConfiguration.getRepository().getName();
            }
            if (this.serverConfiguration.getModelLibrary() != null) {
                existingLibraryName = this.serverConfiguration.getModelLibrary().getName();
            }
        }

        LocalMetadataService service = new LocalMetadataService(this);
        // The new configuration is written to metadata before it replaces the field, so a failed
        // write leaves the old configuration in place.
        service.writeServerConfiguration(serverConfiguration);
        this.serverConfiguration = serverConfiguration;

        // Perform postWrite actions
        //
        String newReposName = "";
        String newLibraryName = "";

        // The new configuration must have both a repository and a model library; both names are
        // read without a null check.
        newReposName = serverConfiguration.getRepository().getName();
        newLibraryName = serverConfiguration.getModelLibrary().getName();

        boolean bReposChanged = false;
        boolean bLibraryChanged = false;

        // Test for library/repository changes
        if ((existingReposName.length() != 0) && (existingReposName.compareToIgnoreCase(newReposName) != 0)) {
            bReposChanged = true;
        }
        if ((existingLibraryName.length() != 0) && (existingLibraryName.compareToIgnoreCase(newLibraryName) != 0)) {
            bLibraryChanged = true;
        }
        // Reconnect hibernate if the repository or library has changed
        if (bReposChanged || bLibraryChanged) {
            // The flag only reflects the most recent call; the else branch resets it to false.
            isServerConfigUpdated = true;
            // close hibernate connection
            try {
                closeHibernate();
                pooledJdbcConnections = new Hashtable();
                dbInfo = null;
                // serverConfiguration is non-null here, so getServerConfiguration returns the
                // configuration just written without reloading it. dbType falls back to 1 when no
                // database info exists, and connectHibernate then rebuilds the factory for the new
                // repository or library.
                serverConfiguration = getServerConfiguration();
                dbInfo = serverConfiguration.getDatabaseInfo();
                dbType = (dbInfo != null) ? dbInfo.getDatabaseType() : 1;
                connectHibernate();
            } catch (JdbcConnectionException jE) {
                throw jE;
            } catch (Exception e) {
                throw new ProfitabilityManagementException(e);
            }
        } else {
            isServerConfigUpdated = false;
        }
    }

    /**
     * Gets the Database version.
     * 
     * @return
     * @throws ProfitabilityManagementException
     */
    public Integer getDBVersion(IServerConfiguration configuration) throws ProfitabilityManagementException {

        // Reads the model database's version number from its DatabaseVersion table and records the
        // database product description on the configuration. It returns -1 when no repository or
        // library name can be found, when no connection is obtained, or when no row sets a value.
        String DEFAULT_DATABASEVERSION_TABLE = "DatabaseVersion";
        String DEFAULT_LIBNAME = "PMMODEL";

        String sql = "SELECT Version FROM {0}.{1} ";
        String reposName = "";
        String libName = DEFAULT_LIBNAME;
        SASLibrary lib = null;

        // A null argument means the current configuration. getServerConfiguration relies on this
        // and passes null.
        if (configuration == null) {
            configuration = this.serverConfiguration;
        }

        // First resolve the repository name
        if (configuration != null) {
            if (configuration.getRepository() != null) {
                reposName = configuration.getRepository().getName();
            }
        }
        // Then determine the library name
        if (configuration != null) {
            if (configuration.getModelLibrary() != null) {
                lib = configuration.getModelLibrary();
                libName = lib.getLibref();
                // The repository name falls back to the model library's repository only when the
                // configuration has no repository of its own.
                if (reposName.length() == 0) {
                    reposName = lib.getRepository().getName();
                }
            }
        }
        int dbType = 0;
        // If datasource does not exist it is assumed to be Base SAS
        if (configuration != null && configuration.getDatabaseInfo() != null) {
            // These assignments change the instance's dbInfo and dbType, not just this query, so
            // later connectHibernate and getHibernateSession calls follow the type found here.
            dbInfo = configuration.getDatabaseInfo();
            dbType = dbInfo.getDatabaseType();
            // locally store dbtype for later use
            this.dbType = dbType;
            switch (dbType) {
                case 2:
                    // For SQL Server and MySQL the schema name replaces the libref as the
                    // qualifier; Oracle uses the database username further down.
                    libName = configuration.getDatabaseInfo().getDatabaseSchemaName();
                    break;
                case 4:
                    libName = configuration.getDatabaseInfo().getDatabaseSchemaName();
                    break;
                default:
                    break;
            }
        } else {
            // With no database info only the local type becomes 1; the instance's dbType keeps its
            // previous value.
            dbType = 1;
        }

        Integer version = new Integer(-1);
        if ((reposName.length() != 0) && (libName.length() != 0)) {
            String dbTable = "";
            String finalSQL = "";
            IPooledConnection connection = null;
            ResultSet rs = null;
            Statement stmt = null;

            try {
                switch (dbType) {
                    case 1:
                        dbTable = DEFAULT_DATABASEVERSION_TABLE;
                        // Type 1 with libref PMMODEL gives "SELECT Version FROM
                        // PMMODEL.DatabaseVersion ;". The connection comes from the library pool
                        // and is only fetched when a model library exists.
                        finalSQL = MessageFormat.format(sql, libName, dbTable);
                        finalSQL = finalSQL + ";";
                        if (lib != null) {
                            connection = getConnection(lib);
                        }
                        break;
                    case 2:
                        dbTable = "[" + "DatabaseVersion" + "]";
                        finalSQL = MessageFormat.format(sql, "[dbo]", dbTable);
                        // The query that runs for SQL Server is the result of this second format:
                        // "SELECT Version FROM dbo.DatabaseVersion ".
                        finalSQL = MessageFormat.format(sql, "dbo", DEFAULT_DATABASEVERSION_TABLE);
                        connection = getConnection(configuration.getDBHibernateConfiguration(), dbType);
                        break;
                    case 3:
                        // For Oracle the table owner is the database username, so user U gives
                        // "SELECT Version FROM U.DatabaseVersion ".
                        libName = configuration.getDatabaseInfo().getUsername();
                        dbTable = DEFAULT_DATABASEVERSION_TABLE;
                        finalSQL = MessageFormat.format(sql, libName, dbTable);
                        connection = getConnection(configuration.getDBHibernateConfiguration(), dbType);
                        break;
                    case 4:
                        dbTable = DEFAULT_DATABASEVERSION_TABLE;
                        finalSQL = MessageFormat.format(sql, libName, dbTable);
                        connection = getConnection(configuration.getDBHibernateConfiguration(), dbType);
                        break;
                    default:
                        break;
                }
                if (connection != null) {
                    // The product description stored on the configuration is built differently per
                    // type: type 1 uses a resource format with trimmed name and version, SQL
                    // Server and MySQL use "name version", and Oracle uses the version string
                    // only.
                    DatabaseMetaData metadata = connection.getConnection().getMetaData();
                    StringBuilder dbServerVersion = new StringBuilder();
                    switch (dbType) {
                        case 1:
                        {
                            String db = MessageFormat.format(Resources
                                    .getString("ClientServerConnection.DB.Type.SAS.Datasets.fmt"), metadata
                                    .getDatabaseProductName().trim(), metadata.getDatabaseProductVersion().trim());
                            dbServerVersion.append(db);
                            break;
                        }
                        case 2:
                        {
                            dbServerVersion.append(metadata.getDatabaseProductName() + " ");
                            dbServerVersion.append(metadata.getDatabaseProductVersion());
                            break;
                        }
                        case 3:
                        {
                            dbServerVersion.append(metadata.getDatabaseProductVersion());
                            break;
                        }
                        case 4:
                        {
                            dbServerVersion.append(metadata.getDatabaseProductName() + " ");
                            dbServerVersion.append(metadata.getDatabaseProductVersion());
                            break;
                        }
                        default:
                            break;
                    }
                    configuration.setDatabaseServerType(dbServerVersion.toString());
                    
                    stmt = connection.getConnection().createStatement();
                    rs = stmt.executeQuery(finalSQL);
                    // Every row is read and the last row's value wins. Double and Float are
                    // truncated, so 3.9 gives 3. A String is trimmed, so " 12 " gives 12.
                    // BigDecimal and Short are parsed from their text, and Integer is taken as is.
                    // Any other type leaves the previous value.
                    while (rs.next()) {
                        Object ver = rs.getObject(1);
                        if (ver instanceof Double) {
                            int v = ((Double) ver).intValue();
                            version = new Integer(v);
                        } else if (ver instanceof Float) {
                            int v = ((Float) ver).intValue();
                            version = new Integer(v);
                        } else if (ver instanceof String) {
                            try {
                                int v = Integer.parseInt(((String) ver).trim());
                                version = new Integer(v);
                            } catch (NumberFormatException ex) {
                                // A non-numeric value is reported as a query error
                                throw new ProfitabilityManagementException(
                                        Resources.getString("ClientServerConnection.Query.Database.ERROR.txt"), ex);
                            }
                        } else if (ver instanceof Integer) {
                            version = (Integer) ver;
                        } else if (ver instanceof BigDecimal) {
                            // Parse the decimal text as an integer
                            int v = Integer.parseInt(ver.toString());
                            version = new Integer(v);
                        } else if (ver instanceof Short) {
                            short v = Short.parseShort(ver.toString());
                            version = new Integer(v);
                        }
                    }
                }
            } catch (SQLException e) {
                // The version stays -1
            } finally {
                // Result set and statement are closed before the connection. For types above 1 the
                // connection came from getConnection(IHibernateConfig, int) and was never pooled,
                // so its JDBC connection is closed as well; a type 1 connection stays in
                // pooledJdbcConnections.
                try {
                   
                    if (rs != null) {
                        rs.close();
                    }
                    if (stmt != null) {
                        stmt.close();
                    }
                    if (connection != null) {
                        connection.close();
                        // The underlying connection is only closed for non-SAS databases
                        if (dbType > 1) {
                            connection.getConnection().close();
                        }
                    }
                } catch (SQLException e) {
                    // Do nothing
                }
            }
        }

        return version;
    }

    /**
     * Checks whether the server configuration has been updated.
     * 
     * @return {@code true} if the server configuration has changed
     */
    public boolean getIsServerConfigurationUpdated() {

        // True only when the last setServerConfiguration call changed the repository or library
        // and reconnected Hibernate.
        return isServerConfigUpdated;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ralnoro.solutions.profitability.common.core.interfaces.IServer#resetWorkplaceServer
     * ()
     */
    public void resetWorkplaceServer() throws ProfitabilityManagementException {

        // The workspace is closed first; if closing throws, no reconnect is tried. The reconnect
        // uses the logical workspace server from the current server configuration.
        this.closeWorkspaceServer();
        try {
            this.connectWorkspaceServer();
        } catch (ProfitabilityManagementException e) {
            throw e;
        } catch (Exception e) {
            throw new ProfitabilityManagementException(e);
        }
    }

    /**
     * Connects to the metadata server.
     * 
     * @param connectionInfo
     * @return boolean
     * @throws ProfitabilityManagementException
     */
    private boolean connectMetadataServer(ConnectionInfo connectionInfo) throws ProfitabilityManagementException {

        // The metadata connection can be opened only once per instance. close() clears
        // connectionInfo and metadataFactory, and only after that can this method run again.
        log.info("Connecting to metadata server");

        if ((this.connectionInfo != null) || (metadataFactory != null)) {
            throw new IllegalStateException(Resources.getString("ClientServerConnection.ConnectionAlreadyOpened.txt"));
        }

        if (connectionInfo == null) {
            throw new IllegalArgumentException(Resources
                    .getString("ClientServerConnection.ParameterConnectionNull.txt"));
        }

        // The connection info is stored before the attempt and cleared again if the attempt
        // throws.
        this.connectionInfo = connectionInfo;

        MdOMRConnection connection = null;

        try {
            if (metadataFactory == null) {
                // A factory is created only when none exists. The guard above already refuses a
                // call while one is set.
                metadataFactory = new MdFactoryImpl(false);
            }
            connection = metadataFactory.getConnection();
            if (connectionInfo.usePeerAuthentication) {
            	// With peer authentication no user name or password is sent; both arguments are
            	// null and the security package identifies the caller.
            	connection.makeOMRConnectionUsingSecurityPackage(
                        connectionInfo.getHost(),
                        connectionInfo.getPort(),
                        null,
                        null
                    );           	
            } else {
	            connection.makeOMRConnection(
	                    connectionInfo.getHost(),
	                    connectionInfo.getPort(),
	                    connectionInfo.getUsername(),
	                    connectionInfo.getPassword()
	                );
           }
        } catch (MdException ex) {
        	String reason = MessageFormat
                    .format(
                            Resources.getString("ClientServerConnection.Connect.Metadata.Server.Error.fmt"),
                                connectionInfo.getHost());                           
            // The error text is built before connectionInfo is cleared because
            // getServerConnectionErrorString reads connectionInfo.host. Clearing both fields
            // afterwards lets a later connect pass the guard above.
            StringBuilder es = getServerConnectionErrorString(reason, true);
            this.connectionInfo = null;
            metadataFactory = null;
            throw new ProfitabilityManagementException(
            		es.toString(),
                    ex
                );
        } catch (RemoteException ex) {
        	// A RemoteException gets the same message and the same cleanup as an MdException.
        	String reason = MessageFormat
                    .format(
                    		Resources.getString("ClientServerConnection.Connect.Metadata.Server.Error.fmt"),
                                connectionInfo.getHost());
            StringBuilder es = getServerConnectionErrorString(reason, true);
            this.connectionInfo = null;
            metadataFactory = null;
            throw new ProfitabilityManagementException(
            		es.toString(),
                    ex
                );
        }

        return true;
    }

    /**
     * Closes metadata server connection.
     * 
     * @throws ProfitabilityManagementException
     */
    private void closeMetadataServer() throws ProfitabilityManagementException {

        // Does nothing when no factory exists. If closeOMRConnection throws, metadataFactory and
        // connectionInfo stay set, so connectMetadataServer still refuses to run.
        log.info("Closing metadata server");

        // Disconnect from metadataServer
        if (metadataFactory != null) {
            try {
                metadataFactory.closeOMRConnection();
            } catch (RemoteException ex) {
                throw new ProfitabilityManagementException(ex);
            } catch (Exception ex) {
                throw new ProfitabilityManagementException(ex);
            }
            metadataFactory = null;
            connectionInfo = null;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IServer#
     * hasConnectionToWorkspaceServer()
     */
    public boolean hasConnectionToWorkspaceServer() {

        // True only between a successful connectWorkspaceServer and closeWorkspaceServer.
        return (workspaceServer != null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ralnoro.solutions.profitability.common.core.interfaces.IServer#connectWorkspaceServer
     * ()
     */
    public void connectWorkspaceServer() throws ProfitabilityManagementException {

        // An empty id is passed when there is no configuration or no workspace server in it. The
        // overload below then skips the connection attempt and ends by throwing the
        // no-workspace-server error.
        String logicalWorkspaceServerId = "";

        if (getServerConfiguration() != null) {
            SASLogicalServer wspServer = serverConfiguration.getWorkspaceServer();
            if (wspServer != null) {
                logicalWorkspaceServerId = wspServer.getId();
            }
        }
        connectWorkspaceServer(logicalWorkspaceServerId);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ralnoro.solutions.profitability.common.core.interfaces.IServer#connectWorkspaceServer
     * (java.lang.String)
     */
    public void connectWorkspaceServer(String logicalWorkspaceServerId) throws ProfitabilityManagementException {

        // Needs an open metadata connection and no open workspace. It resolves the logical server
        // from metadata, looks up a login for that server's authentication domain unless peer
        // authentication is on, connects, and creates wsFactory with the same identity for later
        // sessions.
        log.info("Ready to connect to workspace server: " + logicalWorkspaceServerId);

        if (workspaceServer != null) {
            throw new IllegalStateException(Resources.getString("ClientServerConnection.ConnectionAlreadyOpened.txt"));
        }
        if (connectionInfo == null) {
            throw new IllegalStateException(Resources.getString("ClientServerConnection.ParameterConnectionNull.txt"));
        }
        MdObjectStore mdStore = null;

        try {
            // The object store holds the metadata objects loaded below and is disposed in the
            // finally block on every path.
            mdStore = metadataFactory.createObjectStore();
            // disable logging by metadata connection
            metadataFactory.setLoggingEnabled(false);
            String username = "";
            String pWord = "";
            AuthenticationDomain authenticationDomain = null;
            boolean foundMatchingAuthDomain = false;
            if (logicalWorkspaceServerId.length() > 0) {

                // Get the logical workspace server from the metadata
                LogicalServer logicalServer = (LogicalServer) metadataFactory.createComplexMetadataObject(mdStore, "", "LogicalServer", logicalWorkspaceServerId);

                // With peer authentication no login is looked up
                if (connectionInfo.usePeerAuthentication) {
                    // Nothing to do here - the security package credential is used instead
                } else {
                    // Get the authentication domain from metadata
                    AssociationList usingComponents = logicalServer.getUsingComponents();

                    // Only the first using component and its first source connection are examined.
                    // If either list is empty, no authentication domain is found and no login is
                    // set.
                    if (usingComponents.size() > 0) {
                        DeployedComponent deployedComponent = (DeployedComponent) usingComponents.get(0);
                        AssociationList sourceConnections = deployedComponent.getSourceConnections();

                        if (sourceConnections.size() > 0) {
                            com.ralnoro.metadata.remote.Connection connection = (com.ralnoro.metadata.remote.Connection) sourceConnections
                                    .get(0);

                            // gets the authentication domain object associated with the connection
                            authenticationDomain = connection.getDomain();

                            if (authenticationDomain != null) {
                                // Now find login and password allowed for this user for this workspace server auth domain
                                // from the metadata
                                String[][] loginArray = ModelMetadataUtil.getLoginsForAuthDomain(metadataFactory
                                        .getConnection(), connectionInfo, authenticationDomain.getName());
                                if (loginArray.length > 0) {
                                    foundMatchingAuthDomain = true;
                                    username = loginArray[0][0];
                                    pWord = loginArray[0][1];
                                }
                            }
                        }
                    }
                }

                String authDomain = "";
                SecurityPackageCredential credentials = null;

                if (authenticationDomain != null) {
                    authDomain = authenticationDomain.getName();
                }
                log.info("Connecting to workspace server - authDomain: " + authDomain);

                // Without peer authentication a login is required. When none was found the error
                // names the domain, which is empty if no domain was found.
                if (!foundMatchingAuthDomain && !connectionInfo.usePeerAuthentication) {
                    throw new ProfitabilityManagementException(MessageFormat.format(Resources
                            .getString("ClientServerConnection.CouldNotDetermineIdentityCredentials.fmt"), authDomain));
                }

                // The connection factory is configured from the logical server's metadata, so the
                // connection targets the server definitions registered there.
                ConnectionFactoryConfiguration wrkConfig = new OMRConnectionFactoryConfiguration(logicalServer);

                ConnectionFactoryManager manager = new ConnectionFactoryManager();
                ConnectionFactoryInterface wrkConnFactory = manager.getFactory(wrkConfig);

                ConnectionInterface wrkConn = null;
                
                if (!connectionInfo.usePeerAuthentication) {
                    wrkConn = wrkConnFactory.getConnection(username, pWord, authDomain);
                } else {
                    credentials = new SecurityPackageCredential();
                    wrkConn = wrkConnFactory.getConnection(credentials);
                }
                
                org.omg.CORBA.Object objWrkConn = wrkConn.getObject();
                // The CORBA object is narrowed to IWorkspace. Its non-null value marks the
                // workspace as connected for hasConnectionToWorkspaceServer and the guard at the
                // top.
                workspaceServer = com.ralnoro.iom.SAS.IWorkspaceHelper.narrow(objWrkConn);
                log.info("Successfaully connected to workspace server");
                // wsFactory reuses the same connection factory and identity, so workspaces made by
                // createWorkspaceServers run under the same login or security package credential.
                if (!connectionInfo.usePeerAuthentication) {
                    wsFactory = new WorkspaceServerFactory(wrkConnFactory, username, pWord, authDomain);
                } else {
                    wsFactory = new WorkspaceServerFactory(wrkConnFactory, credentials);
                }
            }
        } catch (java.rmi.RemoteException e) {
            // Every listed failure is rethrown with the same workspace connection message and the
            // original as cause.
            throw new ProfitabilityManagementException(Resources
                    .getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e);
        } catch (ConnectionFactoryException e) {
            throw new ProfitabilityManagementException(Resources
                    .getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e);
        } catch (MdException e) {
            throw new ProfitabilityManagementException(Resources
                    .getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e);
        } catch (InvalidCredHandle e) {
            throw new ProfitabilityManagementException(Resources
                    .getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e);
        } catch (InvalidOptionName e) {
            throw new ProfitabilityManagementException(Resources
                    .getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e);
        } catch (InvalidOptionValue e) {
            throw new ProfitabilityManagementException(Resources
                    .getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e);
        } catch (AuthDomainDoesNotExist e) {
            throw new ProfitabilityManagementException(Resources
                    .getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e);
        } catch (GenericError e) {
            throw new ProfitabilityManagementException(Resources
                    .getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e);
        } catch (java.lang.IllegalStateException e) {
            throw new ProfitabilityManagementException(Resources
                    .getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e);
        } finally {
            try {
                // An exception thrown from dispose replaces any exception already leaving the try
                // block.
                mdStore.dispose();
            } catch (java.rmi.RemoteException e) {
                throw new ProfitabilityManagementException(Resources
                        .getString("ClientServerConnection.Metadata.Object.Store.Dispose.Error.txt"), e);
            }
        }

        // Reached when the id was empty, so a missing workspace definition is reported as an error
        // rather than silently ignored.
        if (workspaceServer == null) {
            throw new ProfitabilityManagementException(Resources
                    .getString("ClientServerConnection.NoWorkspaceServer.txt"));
        }
    }

    /**
     * Closes workspace server.
     * 
     * @throws ProfitabilityManagementException
     */
    public void closeWorkspaceServer() throws ProfitabilityManagementException {

        // The field is cleared only after Close succeeds. On failure the workspace stays set, so
        // connectWorkspaceServer still refuses to run. wsFactory is not touched here.
        log.info("Closing workspace server");

        if (workspaceServer != null) {
            try {
                workspaceServer.Close();
                workspaceServer = null;
            } catch (Exception ex) {
                log.error("Error closing workspace", ex);
                throw new ProfitabilityManagementException(ex);
            }
        }
    }

    /**
     * Gets metadata factory.
     * 
     * @return {@link MdFactory}
     */
    public MdFactory getMetadataFactory() {

        return metadataFactory;
    }

    /**
     * Gets Hibernate Session Factory.
     * 
     * @return {@link SessionFactory}
     */
    public SessionFactory getHibernateSessionFactory() {

        return hibernateSessionFactory;
    }

    /**
     * Closes hibernate connection.
     * 
     * @throws ProfitabilityManagementException
     */
    private void closeHibernate() throws ProfitabilityManagementException {

        // Releases Hibernate state in this order: driver delegates of other database types, the
        // cached session, the model connection, the pooled library connections, and the session
        // factory. Any failure stops the remaining steps.
        log.info("Closing hibernate");

        // Disconnect from hibernate
        if (driverDelegates != null && driverDelegates.size() > 0) {
            try {
                Integer key = null;
                Integer unRegisteredKey = null;
                Iterator iterator = driverDelegates.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry mapentry = (Map.Entry) iterator.next();
                    key = (Integer) mapentry.getKey();
                    if (key.intValue() != dbType) {
                        SimpleDriverDelegate delegate = (SimpleDriverDelegate) mapentry.getValue();
                        DriverManager.deregisterDriver(delegate);
                        unRegisteredKey = key;
                    }
                }
                driverDelegates.remove(unRegisteredKey);
            } catch (SQLException e) {
                throw new ProfitabilityManagementException(e);
            }
        }

        // The static session is closed and set to null so the next getHibernateSession opens a
        // session from the new factory instead of returning a closed one.
        if (session != null) {
            try {
                session.close();
            } catch (HibernateException ex) {
                throw new ProfitabilityManagementException(ex);
            }
            session = null;
        }
        if (modelConnection != null) {
            try {
                modelConnection.close();
            } catch (SQLException ex) {
                throw new ProfitabilityManagementException(ex);
            }
            modelConnection = null;
        }
        // Pooled connections are closed one by one; the first failure throws and leaves the
        // remaining connections and the table untouched.
        if (pooledJdbcConnections.size() > 0) {
            for (Enumeration e = pooledJdbcConnections.elements(); e.hasMoreElements();) {
                PooledSASConnection conn = (PooledSASConnection) e.nextElement();
                try {
                    conn.close();
                } catch (Exception ex) {
                    throw new ProfitabilityManagementException(ex);
                }
            }
            pooledJdbcConnections.clear();
            // After this line pooledJdbcConnections is a new, empty table.
            // setServerConfiguration assigns a new Hashtable before calling closeHibernate, so the
            // pool is empty again before connectHibernate runs.
            pooledJdbcConnections = new Hashtable();
        }
        // Clearing the factory lets the guard at the start of connectHibernate pass on the next
        // connect.
        if (hibernateSessionFactory != null) {
            try {
                hibernateSessionFactory.close();
            } catch (HibernateException ex) {
                throw new ProfitabilityManagementException(ex);
            }
            hibernateSessionFactory = null;
        }
    }

    /**
     * Finds pooled connection for a libref
     * 
     * @param library
     * @return {@link IPooledConnection}
     */
    private IPooledConnection findPooledConnection(SASLibrary library) {

        // The key is the library's metadata id in upper case, so ids differing only in case share
        // one cached connection. The id must not be null.
        IPooledConnection jdbcConnection = null;
        String libraryMetadataId = library.getId().toUpperCase();
        if (pooledJdbcConnections.containsKey(libraryMetadataId)) {
            jdbcConnection = (IPooledConnection) pooledJdbcConnections.get(libraryMetadataId);
        }
        return jdbcConnection;
    }

    /**
     * Adds pooled connection to the hash.
     * 
     * @param library
     * @param connection
     */
    private void addPooledConnection(SASLibrary library, IPooledConnection connection) {

        // The first connection stored for a key is kept; a later one for the same upper-cased id
        // is not stored, although the caller still receives it.
        String libraryMetadataId = library.getId().toUpperCase();
        if (!pooledJdbcConnections.containsKey(libraryMetadataId)) {
            pooledJdbcConnections.put(libraryMetadataId, connection);
        }

    }

    /**
     * Returns error message
     *
     * @param reason
     * @param isConnectionToMetadataServer It is set to true if the error message
     *            has been generated for failed connection to metadata server
     * @return error message {@link StringBuilder}
     */
    private StringBuilder getServerConnectionErrorString(String reason, boolean isConnectionToMetadataServer) {
        
        // Uses the given reason when it is non-empty; otherwise it picks the generic metadata or
        // workspace message from the flag. Four reason lines and a see-details line follow, each
        // separated by LINE_SEPARATOR, and the third line is formatted with connectionInfo.host,
        // so connectionInfo must be non-null here.
        StringBuilder es = new StringBuilder();
        if (reason != null && reason.length() > 0) {
            es.append(reason);
        } else if (isConnectionToMetadataServer) {                  	
            es.append(Resources.getString("ClientServerConnection.Get.Connection.Error.txt"));                        
        } else {
        	es.append(Resources.getString("ClientServerConnection.ConnectWorkspaceServerException.txt"));                        
        }          

        es.append(LINE_SEPARATOR);       
        es.append(Resources.getString("ClientServerConnection.Connection.Error.Reasons.1.txt"));
        es.append(LINE_SEPARATOR);
        es.append(Resources.getString("ClientServerConnection.Connection.Error.Reasons.2.txt"));
        es.append(LINE_SEPARATOR);
        String reasonWithHost = MessageFormat.format(
        		Resources.getString("ClientServerConnection.Connection.Error.Reasons.3.fmt"), 
        		    connectionInfo.host);
        es.append(reasonWithHost);
        es.append(LINE_SEPARATOR);        
        es.append(Resources.getString("ClientServerConnection.Connection.Error.Reasons.4.txt"));
        es.append(LINE_SEPARATOR);                
        es.append(Resources.getString("ClientServerConnection.Connection.Error.See.Details.txt"));
        
        return es;
    }
    /**
     * A factory for creating concurrency workspace server connections
     */
    private static class WorkspaceServerFactory {

        /**
         * Creates workspaces with a security package credential; the flag set here makes
         * createWorkspaceServers take the credential path.
         */
        public WorkspaceServerFactory(ConnectionFactoryInterface wrkConnFactory, SecurityPackageCredential credentials) {

            this.usePeerAuthentication = true;
            this.wrkConnFactory = wrkConnFactory;
            this.credentials = credentials;

        }

        /**
         * Creates workspaces with the login found in metadata; usePeerAuthentication stays false.
         */
        public WorkspaceServerFactory(ConnectionFactoryInterface wrkConnFactory, String username, String password,
                String authDomain) {

            this.wrkConnFactory = wrkConnFactory;
            this.username = username;
            this.password = password;
            this.authDomain = authDomain;
        }

        /**
         * Opens count new workspaces from the stored factory and identity and returns them in
         * order. A count of zero or less returns an empty list. A ConnectionFactoryException is
         * wrapped with the workspace connection message.
         */
        public ArrayList createWorkspaceServers(int count) throws ProfitabilityManagementException {

            ArrayList alServers = new ArrayList();
            try {
                for (int i = 0; i < count; i++) {
                    ConnectionInterface wrkConn;
                    if (this.usePeerAuthentication) {
                        wrkConn = wrkConnFactory.getConnection(credentials);
                    } else {
                        wrkConn = wrkConnFactory.getConnection(username, password, authDomain);
                    }
                    org.omg.CORBA.Object objWrkConn = wrkConn.getObject();
                    IWorkspace ws = com.ralnoro.iom.SAS.IWorkspaceHelper.narrow(objWrkConn);

                    alServers.add(ws);
                }
                return alServers;
            } catch (ConnectionFactoryException e) {
                throw new ProfitabilityManagementException(Resources
                        .getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e);
            }
        }

        private boolean usePeerAuthentication = false;
        private SecurityPackageCredential credentials;

        private ConnectionFactoryInterface wrkConnFactory;
        private String username;
        private String password;
        private String authDomain;
    }

    /**
     * Set by setServerConfiguration and read through getIsServerConfigurationUpdated.
     */
    private boolean isServerConfigUpdated = false;
    /**
     * Non-null only while a metadata connection is open; getConnection, connectWorkspaceServer and
     * connectMetadataServer test it.
     */
    private ConnectionInfo connectionInfo;
    private MdFactory metadataFactory = null;
    private WorkspaceServerFactory wsFactory = null;
    private IWorkspace workspaceServer = null;
    private SessionFactory hibernateSessionFactory = null;
    private Connection modelConnection = null;
    /**
     * Static, so one cached session serves every instance of this class, and closeHibernate on any
     * instance closes it for all.
     */
    private static Session session; 
    /**
     * Maps an upper-cased library metadata id to its IPooledConnection; setServerConfiguration and
     * closeHibernate replace it with a new, empty table.
     */
    private Hashtable pooledJdbcConnections = new Hashtable();
    private IServerConfiguration serverConfiguration = null;
    private ModelDatabaseInfo dbInfo = null;
    /**
     * Database type code: 1 for type 1 libraries, 2 for SQL Server, 3 for Oracle, 4 for MySQL. It
     * selects the branches in connectHibernate, getHibernateSession and closeHibernate.
     */
    private int dbType = 1;
    /**
     * Maps a boxed database type to the SimpleDriverDelegate registered with DriverManager for it.
     */
    private HashMap driverDelegates = new HashMap(3);

    private static final Log log = LogFactory.getLog(ClientServerConnection.class);
    /**
     * Read once when the class is initialised and used between the lines of the connection error
     * text.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
}
