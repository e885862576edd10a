/*
 * Manages one user's connections from a middle-tier web app: a metadata repository connection, a
 * workspace server opened on demand, and a JDBC model connection that Hibernate sessions are built
 * on. ConnectionInfo is filled from a user context (host, port, domain and identity) and passed to
 * connect(), which logs in to the metadata server and publishes this instance through
 * ServerConnection. Later calls depend on that state: getServerConfiguration reads through the
 * metadata factory and caches the result, and connectHibernate and connectWorkspaceServer both use
 * that configuration. close() releases Hibernate resources, then the workspace, then the metadata
 * connection, clearing the fields that connectMetadataServer checks before a new connect. Several
 * IServer methods are unsupported and always throw.
 */
package com.ralnoro.solutions.profitability.webapp.services;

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
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.ConnectionFactoryConfiguration;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionFactoryInterface;
import com.ralnoro.services.connection.ConnectionFactoryManager;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.connection.SecurityPackageCredential;
import com.ralnoro.services.connection.omr.OMRConnectionFactoryConfiguration;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLogicalServer;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.hibernate.config.SAS9xNamingStrategy;
import com.ralnoro.solutions.profitability.common.core.interfaces.IConnectionInfo;
import com.ralnoro.solutions.profitability.common.core.interfaces.IHibernateConfig;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPooledConnection;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration;
import com.ralnoro.solutions.profitability.common.core.services.ModelMetadataUtil;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * Server connection implementation for web apps that run on a middle tier.
 * 
 * A ProfitabilityManagement connection is made to a specific metadata
 * repository and for the current user.
 * 
 */

public class MidtierServerConnection implements IServer {

	/**
	 * Provides information about a connection to a SAS Application Server.
	 * 
	 */
	public static class ConnectionInfo implements IConnectionInfo {

		/**
		 * Gets whether peer authentication will be used.
		 * 
		 * @return true when peer authentication will be used, false otherwise.
		 */
		public boolean getPeerAuthentication() {
			return usePeerAuthentication;
		}

		/**
		 * Sets whether peer authentication will be used.
		 * 
		 * @param use
		 *            <code>true</code> when peer authentication will be used,
		 *            <code>false</code> otherwise.
		 */
		public void setPeerAuthentication(boolean use) {
			// Read directly by connectMetadataServer and connectWorkspaceServer to choose
			// security-package login over user name and password.
			this.usePeerAuthentication = use;
		}

		/**
		 * Gets the user context for the connection.
		 * 
		 * @return the user context.
		 */
		public UserContextInterface getUserContext() {
			return userContext;
		}

		/**
		 * Sets the user context for the connection.
		 * 
		 * @param userContext
		 *            the new user context.
		 */
		public void setUserContext(UserContextInterface userContext)
				throws ProfitabilityManagementException {
			// The context is stored before any check, so a context rejected below is still kept;
			// host, port, domain and credentials are only updated after the repository check
			// passes.
			this.userContext = userContext;

			try {
				List repositories = userContext
						.getRepositories();

				// A user with no repositories is rejected with the same message used for service
				// failures below, leaving host, port, domain and credentials unchanged.
				if (repositories.isEmpty()) {
					throw new ProfitabilityManagementException(
							Resources
									.getString("MidtierServerConnection.InvalidParameter.User.ERROR.txt"));
				}

				// The authentication server supplies host, port and domain; the port is held as a
				// string, e.g. 8561 becomes "8561", matching getPort() and the metadata login
				// call.
				ServerInterface srvInterface = userContext.getAuthServer();
				host = srvInterface.getHost();
				port = Integer.toString(srvInterface.getPort());
				domain = srvInterface.getDomain();

				// The identity for that same domain provides principal and credential, converted
				// with toString into the username and password that connectMetadataServer sends
				// when peer authentication is off.
				UserIdentityInterface idtyIface = userContext
						.getIdentityByDomain(domain);

				username = idtyIface.getPrincipal().toString();
				password = idtyIface.getCredential().toString();

			} catch (ServiceException e) {
				// Service and remote failures are logged with their cause but rethrown as the
				// generic invalid-user error, so callers cannot tell them apart from an empty
				// repository list.
				log.error("MidtierServerconnection:setUserContext()", e);
				throw new ProfitabilityManagementException(
						Resources
								.getString("MidtierServerConnection.InvalidParameter.User.ERROR.txt"));
			} catch (RemoteException e) {
				log.error("MidtierServerconnection:setUserContext()", e);
				throw new ProfitabilityManagementException(
						Resources
								.getString("MidtierServerConnection.InvalidParameter.User.ERROR.txt"));
			}

		}

		/**
		 * Defaults apply until setUserContext succeeds: empty host, domain and credentials, port
		 * "8561", and peer authentication off unless set.
		 */
		private boolean usePeerAuthentication = false;
		private UserContextInterface userContext;
		private String host = "";
		private String port = "8561";
		private String domain = "";
		private String username = "";
		private String password = "";

		@Override
		public String getHost() {
			return host;
		}

		@Override
		public String getPort() {
			return port;
		}

		/**
		 * Domain of the authentication server, the same key used in setUserContext to pick the
		 * identity.
		 */
		public String getDomain() {
			return domain;
		}

		@Override
		public String getUsername() {
			return username;
		}

		@Override
		public String getPassword() {
			return password;
		}

	}

	/**
	 * Connects to an SAS metadata repository server.
	 * 
	 */
	public boolean connect(ConnectionInfo connectionInfo)
			throws ProfitabilityManagementException {
		try {
			// A false result from a remote or argument failure during login is returned without
			// publishing this instance; a thrown exception instead clears the shared server and
			// propagates.
			if (!connectMetadataServer(connectionInfo)) {
				return false;
			}
			// Only after a successful metadata login is this instance published through
			// ServerConnection.setServer.
			ServerConnection.setServer(this);
			return true;
		} catch (ProfitabilityManagementException e) {
			log.error("MidtierServerconnection:connect()", e);
			// Set to null on failure, so ServerConnection holds no server after a connect that
			// threw.
			ServerConnection.setServer(null);
			throw e;
		}
	}

	/**
	 * Connects to Hibernate.
	 */
	public void connectHibernate() throws ProfitabilityManagementException {
		try {
			// getServerConfiguration loads the configuration through the metadata factory on first
			// use, so connect must have succeeded before this call.
			SASLibrary modelLibrary = getServerConfiguration()
					.getModelLibrary();
			// Stored in a field: getHibernateSession hands it to the listener and closeHibernate
			// closes it.
			modelConnection = getJDBCConnection(modelLibrary);
			// The naming strategy and the listener's session factory are both bound to the model
			// library before any session is opened.
			SAS9xNamingStrategy.getInstance().setSASLibrary(modelLibrary);
			PMHibernateListener listener = PMHibernateListener.getInstance();
			listener.sessionFactory(modelLibrary);
		} catch (ProfitabilityManagementException e) {
			// Errors already of this type pass through unchanged; Hibernate and other failures are
			// logged and wrapped below.
			throw e;
		} catch (HibernateException e) {
			log.error("MidtierServerconnection:connectHibernate()", e);
			throw new ProfitabilityManagementException(e);
		} catch (Exception e) {
			log.error("MidtierServerconnection:connectHibernate()", e);
			throw new ProfitabilityManagementException(e);
		}
	}

	/**
	 * Closes current connections.
	 */
	public void close() throws ProfitabilityManagementException {
		// Hibernate resources are released first and the metadata connection last; each helper
		// logs the close errors it catches rather than stopping the sequence.
		closeHibernate();
		closeWorkspaceServer();
		closeMetadataServer();
	}

	/**
	 * Returns the metadata service associated with this connection.
	 * 
	 * @return the metadata service
	 */
	public IMetadataService getMetadataService() {
		// A new LocalMetadataService is built on each call from this connection alone, unlike
		// getServerConfiguration, which also passes the metadata factory.
		return new com.ralnoro.solutions.profitability.common.core.services.connection.LocalMetadataService(
				this);
	}

	/**
	 * Not supported; always throws UnsupportedOperationException.
	 */
	public ArrayList createWorkspaceServers(int numberOfSessions)
			throws ProfitabilityManagementException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns whether a connection to the workspace server exists.
	 * 
	 * @return true if a workspace server connection exists, false otherwise.
	 */
	public boolean hasConnectionToWorkspaceServer() {
		// Only checks the field and never triggers a connection, unlike getWorkspaceServer.
		return (workspaceServer != null);
	}

	/**
	 * Returns the workspace server.
	 * 
	 * @return the workspace server instance, or null if the connection could
	 *         not be established.
	 */
	public IWorkspace getWorkspaceServer() {
		// Connects on first request; failures are only logged, so callers must handle a null
		// return.
		if (workspaceServer == null) {
			try {
				connectWorkspaceServer();
			} catch (Exception e) {
				log.error("MidtierServerconnection:getWorkspaceServer()", e);
			}
		}
		return workspaceServer;
	}

	/**
	 * Returns a pooled connection for the given SAS library.
	 * 
	 * @param library
	 *            the SAS library
	 * 
	 * @return the pooled connection instance
	 */
	public IPooledConnection getConnection(SASLibrary library)
			throws ProfitabilityManagementException {

		// A fresh PooledJDBCConnection is made per call; create receives this server and the
		// library to build its connection.
		PooledJDBCConnection connection = new PooledJDBCConnection();
		connection.create(this, library);
		return connection;

	}

	/**
	 * Not supported; always throws UnsupportedOperationException.
	 */

	public IPooledConnection getConnection(IHibernateConfig hibernateConfig,
			int connectionForDbType) throws ProfitabilityManagementException {
		throw new UnsupportedOperationException();

	}

	/**
	 * Returns a Hibernate session using a newly created or existing
	 * SessionFactory.
	 * 
	 * @return the Hibernate session
	 */
	public Session getHibernateSession() {
		try {
			log
					.debug("MidtierServerconnection:getHibernateSession() - opening a hibernate session");
			// Each call replaces the session field with the listener's current session for the
			// model library and stored model connection; on any failure the previously stored
			// session, possibly null, is returned.
			PMHibernateListener listener = PMHibernateListener.getInstance();
			session = listener.currentSession(getServerConfiguration()
					.getModelLibrary(), modelConnection);
			log
					.debug("MidtierServerconnection:getHibernateSession() - opened a hibernate session");
		} catch (Exception e) {
			log.error("MidtierServerconnection:getHibernateSession()", e);
		}
		return session;
	}

	/**
	 * Not supported; always throws UnsupportedOperationException.
	 */
	public SessionFactory getHibernateSessionFactory() {
		log
				.error("MidtierServerconnection:getHibernateSessionFactory() - Unsupported method call");
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns information about this connection.
	 * 
	 * @return information about this connection.
	 */
	public IConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}

	/**
	 * Gets the server configuration for this connection. The configuration is
	 * loaded from the metadata service once and cached.
	 * 
	 * @return the server configuration for this connection.
	 */
	public IServerConfiguration getServerConfiguration()
			throws ProfitabilityManagementException {
		// Loaded once through a LocalMetadataService given this connection and the metadata
		// factory; later calls return the cached object even after close, since close does not
		// clear it.
		if (serverConfiguration == null) {
			com.ralnoro.solutions.profitability.common.core.services.connection.LocalMetadataService service = new com.ralnoro.solutions.profitability.common.core.services.connection.LocalMetadataService(
					this, metadataFactory);
			serverConfiguration = service.getServerConfiguration();
		}
		return serverConfiguration;
	}

	/**
	 * Not supported; always throws UnsupportedOperationException.
	 * 
	 * @param config
	 *            the server configuration
	 */
	public void setServerConfiguration(IServerConfiguration config)
			throws ProfitabilityManagementException {
		log
				.error("MidtierServerconnection:setServerConfiguration() - Unsupported method call");
		throw new UnsupportedOperationException();
	}

	/**
	 * Not supported; always throws UnsupportedOperationException.
	 * 
	 * @param config
	 *            the server configuration
	 */
	public Integer getDBVersion(IServerConfiguration config)
			throws ProfitabilityManagementException {
		log
				.error("MidtierServerconnection:getDBVersion() - Unsupported method call");
		throw new UnsupportedOperationException();
	}

	/**
	 * Not supported; always throws UnsupportedOperationException.
	 */
	public boolean getIsServerConfigurationUpdated() {
		log
				.error("MidtierServerconnection:getIsServerConfigurationUpdated() - Unsupported method call");
		throw new UnsupportedOperationException();
	}

	public void resetWorkplaceServer() throws ProfitabilityManagementException {
		// Closing first is needed because connectWorkspaceServer(String) throws when a workspace
		// is already held; the new workspace is then found through the configured logical server.
		closeWorkspaceServer();
		try {
			connectWorkspaceServer();
		} catch (ProfitabilityManagementException e) {
			log.error("MidtierServerconnection:resetWorkplaceServer()", e);
			throw e;
		} catch (Exception e) {
			log.error("MidtierServerconnection:resetWorkplaceServer()", e);
			throw new ProfitabilityManagementException(e);
		}
	}

	/**
	 * Returns a JDBC connection based on the database properties.
	 * 
	 * @param library
	 *            the SASLibrary
	 * 
	 * @return the JDBC connection instance
	 */
	protected synchronized Connection getJDBCConnection(SASLibrary library)
			throws ProfitabilityManagementException {
		// Guards run in order: not connected, missing library, then a library flagged as not
		// assigned, each raising a localized error.
		if (connectionInfo == null) {
			log
					.error("MidtierServerconnection:getJDBCConnection() - connectionInfo is null");
			throw new ProfitabilityManagementException(Resources
					.getString("MidtierServerConnection.IllegalState.NotConnected.ERROR.txt"));
		}

		if (library == null) {
			log
					.error("MidtierServerconnection:getJDBCConnection() - SASLibrary is null");
			throw new ProfitabilityManagementException(Resources
					.getString("MidtierServerConnection.SASLibraryNotFound.ERROR.txt"));
		}

		if (library.getNotAssigned()) {
			log
					.error("MidtierServerconnection:getJDBCConnection() - library not assigned");
			throw new ProfitabilityManagementException(MessageFormat.format(
					Resources
							.getString("MidtierServerConnection.LibraryNotAssigned.ERROR.fmt"),
					library.getName()));
		}
		Connection result = null;
		try {
			 
			Properties props = library.getJdbcConnectionProperties();
			log
					.debug("MidtierServerconnection:getJDBCConnection() - getting jdbc connection for library: "
							+ library.getLibnameStatement());
			// Properties are logged one per key at debug level; any key containing "password" in
			// any case, e.g. "Password" or "db.password", is shown as ****.
			for (Iterator itProp = props.keySet().iterator(); itProp
					.hasNext();) {
				String key = (String) itProp.next();
				// Password values are not written to the log
				String value = key.toLowerCase().indexOf("password") >= 0 ? "****"
						: props.getProperty(key);
				log.debug("MidtierServerconnection:getJDBCConnection() - Name - " + key 
						+ ", Value - " + value);
			}
			// Libraries with isBaseSASEngine true and isSASShare false use the listener's pooled
			// data source; every other library gets a new workspace created from the same
			// properties.
			if (library.isBaseSASEngine() && !library.isSASShare()) {
				PMHibernateListener listener = PMHibernateListener.getInstance();
	            BasicDataSource dataSource = listener.getDataSource(library);
	            if (dataSource == null) {
	            	log.error(" NULL DATASOURCE!!! ");
	            }
				result = dataSource.getConnection();
			} else {
				// The workspace factory receives these properties with the "user" value also
				// placed under "userName".
				props.setProperty("userName", props.getProperty("user"));
				IWorkspace ws = new WorkspaceFactory().createWorkspaceByServer(props);
				try {
					ws.LanguageService().Submit(props.getProperty("libref-assign"));
					// The MVA connection reads through the workspace's data service, so the libref
					// submitted just above has to be assigned before any query runs on it. The
					// workspace is closed together with the returned connection.
					result = closingWorkspace(new MVAConnection(ws.DataService(), new Properties()), ws);
				} catch (Exception e) {
					// If submitting or wrapping fails, the new workspace is closed here so it is
					// not left open, and the original exception is rethrown to the outer handler.
					try {
						ws.Close();
					} catch (GenericError ge) {
						log.error("MidtierServerconnection:getJDBCConnection()", ge);
					}
					throw e;
				}
			}
			
			
		} catch (Exception e) {
			// All failures, including those rethrown from the workspace branch, are logged and
			// wrapped in ProfitabilityManagementException.
			log.error("MidtierServerconnection:getJDBCConnection()", e);
			throw new ProfitabilityManagementException(e);
		}

		return result;
	}

	/**
	 * Wraps a connection so that closing it also closes the given workspace.
	 */
	private static Connection closingWorkspace(final Connection conn, final IWorkspace ws) {
		// The proxy implements only Connection, so callers see a plain JDBC connection while every
		// call is forwarded to the real one.
		return (Connection) Proxy.newProxyInstance(MidtierServerConnection.class.getClassLoader(),
				new Class[] { Connection.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
						try {
							return m.invoke(conn, args);
						} catch (InvocationTargetException e) {
							// Reflective failures are unwrapped so callers receive the exception
							// the real connection threw.
							throw e.getTargetException();
						} finally {
							// Runs in finally, so the workspace is closed even when the underlying
							// close throws; only the no-argument close triggers it, and workspace
							// close errors are logged, not thrown.
							if ("close".equals(m.getName()) && m.getParameterTypes().length == 0) {
								try {
									ws.Close();
								} catch (GenericError ge) {
									log.error("MidtierServerconnection:getJDBCConnection()", ge);
								}
							}
						}
					}
				});
	}

	/**
	 * Creates an initial connection to the metadata server.
	 */
	private boolean connectMetadataServer(ConnectionInfo connectionInfo)
			throws ProfitabilityManagementException {

		log.info("MidtierServerconnection:connectMetadataServer()");
		// A second connect on the same instance fails with IllegalStateException until close has
		// cleared both connectionInfo and the factory.
		if ((this.connectionInfo != null) || (metadataFactory != null)) {
			log.error("MidtierServerconnection:connectMetadataServer()");
			throw new IllegalStateException(
					Resources
							.getString("MidtierServerConnection.IllegalState.ConnectedAlready.txt"));
		}
		if (connectionInfo == null) {
			log
					.error("MidtierServerconnection:connectMetadataServer() - connectionInfo is null");
			throw new IllegalArgumentException(
					Resources
							.getString("MidtierServerConnection.Illegal.ConnectionInfo.txt"));
		}
		// Stored before login so later calls read host, credentials and the peer flag from it.
		this.connectionInfo = connectionInfo;
		MdOMRConnection connection = null;
		try {

			if (metadataFactory == null) {
				metadataFactory = new MdFactoryImpl(false);
			}
			// The factory owns the metadata connection used later for object stores, login lookups
			// and closeOMRConnection.
			connection = metadataFactory.getConnection();			
			// Peer authentication passes null user and password to the security-package login;
			// otherwise the user name and password taken from the user context are sent.
			if (connectionInfo.usePeerAuthentication) {
				connection.makeOMRConnectionUsingSecurityPackage(connectionInfo
						.getHost(), connectionInfo.getPort(), null, null);
			} else {
				connection.makeOMRConnection(connectionInfo.getHost(),
						connectionInfo.getPort(), connectionInfo.getUsername(),
						connectionInfo.getPassword());
			}
			return true;
		} catch (MdException e) {
			 
			// Metadata errors are raised as a localized error, while remote and argument errors
			// only return false, which connect returns without publishing the server.
			log.error("MidtierServerconnection:connectMetadataServer()", e);
			throw new ProfitabilityManagementException(
					Resources
							.getString("MidtierServerConnection.Connect.Metadata.Server.ERROR.txt"),
					e);
		} catch (RemoteException e) {
			log.error("MidtierServerconnection:connectMetadataServer()", e);
			return false;
		} catch (IllegalArgumentException e) {
			log.error("MidtierServerconnection:connectMetadataServer()", e);
			return false;
		}
	}

	/**
	 * Closes the connection to the metadata server.
	 */
	private void closeMetadataServer() {
		// Only when a factory exists is it closed and both it and connectionInfo cleared; close
		// errors are logged and the fields are cleared either way.
		if (metadataFactory != null) {
			try {

				log
						.info("MidtierServerconnection:closeMetadataServer() calling closeOMRConnection()");
				metadataFactory.closeOMRConnection();

			} catch (Exception e) {
				log.error("MidtierServerconnection:closeMetadataServer()", e);
			}
			metadataFactory = null;
			connectionInfo = null;
		}
	}

	/**
	 * Takes the workspace logical server id from configuration; when none is configured the id
	 * stays empty, so the overload below connects nothing and then throws the no-workspace error.
	 */
	public void connectWorkspaceServer() throws ProfitabilityManagementException {
		log.debug("connectWorkspaceServer()");

		// This will populate the serverConfiguration as a side effect
		String logicalWorkspaceServerId = "";
		SASLogicalServer wspServer = getServerConfiguration()
				.getWorkspaceServer();
		if (wspServer != null) {
			logicalWorkspaceServerId = wspServer.getId();
			log
					.debug("MidtierServerconnection:connectWorkspaceServer() - got workspace server id from the server configuration: "
							+ logicalWorkspaceServerId);
		}

		connectWorkspaceServer(logicalWorkspaceServerId);
	}

	public void connectWorkspaceServer(String logicalWorkspaceServerId)
			throws ProfitabilityManagementException {
		// A held workspace must be closed first, as resetWorkplaceServer does.
		if (workspaceServer != null) {
			log
					.error("MidtierServerconnection:connectWorkspaceServer() - workspaceServer is null");
			throw new IllegalStateException(
					Resources
							.getString("MidtierServerConnection.IllegalState.ConnectedAlready.txt"));
		}

		// Requires connect to have set connectionInfo first.
		if (connectionInfo == null) {
			log
					.error("MidtierServerconnection:connectWorkspaceServer() - connectionInfo is null");
			throw new IllegalStateException(
					Resources
							.getString("MidtierServerConnection.Illegal.ConnectionInfo.txt"));
		}
		MdObjectStore mdStore = null;
		try {
			// The object store is disposed in finally whatever the outcome; factory logging is
			// switched off before metadata objects are read.
			mdStore = metadataFactory.createObjectStore();
			metadataFactory.setLoggingEnabled(false);
			// Determine if we pass user credentials or use peer authentication
			String username = "";
			String password = "";
			AuthenticationDomain authenticationDomain = null;
			boolean foundMatchingAuthDomain = false;
			// An empty id skips the whole lookup and leads to the no-workspace error after the
			// finally block.
			if (logicalWorkspaceServerId.length() > 0) {
				LogicalServer logicalServer = (LogicalServer) metadataFactory
						.createComplexMetadataObject(mdStore, "",
								"LogicalServer", logicalWorkspaceServerId);
				// Without peer authentication, credentials come from the first using component's
				// first source connection: its authentication domain is looked up, and the first
				// login for that domain supplies them, e.g. loginArray[0] = {user, password}.
				if (!connectionInfo.usePeerAuthentication) {
					AssociationList usingComponents = logicalServer
							.getUsingComponents();
					if (usingComponents.size() > 0) {
						DeployedComponent deployedComponent = (DeployedComponent) usingComponents
								.get(0);
						AssociationList sourceConnections = deployedComponent
								.getSourceConnections();
						if (sourceConnections.size() > 0) {
							com.ralnoro.metadata.remote.Connection connection = (com.ralnoro.metadata.remote.Connection) sourceConnections
									.get(0);
							authenticationDomain = connection.getDomain();
							if (authenticationDomain != null) {
								String[][] loginArray = ModelMetadataUtil
										.getLoginsForAuthDomain(
												metadataFactory.getConnection(),
												connectionInfo,
												authenticationDomain.getName());
								// Any returned login marks the domain as matched; an empty result
								// leaves the credentials blank and triggers the error below.
								if (loginArray.length > 0) {
									foundMatchingAuthDomain = true;
									username = loginArray[0][0];
									password = loginArray[0][1];
								}
							}
						}
					}
				}
				String authDomain = "";
				SecurityPackageCredential credentials = null;
				// With peer authentication the domain is never looked up, so authDomain stays
				// empty; it feeds only the error message and the credential login.
				if (authenticationDomain != null) {
					authDomain = authenticationDomain.getName();
				}
				// Reached without credentials when no component, source connection, domain or
				// login was found.
				if (!foundMatchingAuthDomain
						&& !connectionInfo.usePeerAuthentication) {
					// No credentials were found for the auth domain
					log
							.error("MidtierServerconnection:connectWorkspaceServer() - Cannot determine identity credentials");
					throw new ProfitabilityManagementException(
							MessageFormat
									.format(
											Resources
													.getString("MidtierServerConnection.CouldNotDetermineIdentityCredentials.fmt"),
											authDomain));
				}
				// The connection factory is configured from the logical server metadata object
				// itself.
				ConnectionFactoryConfiguration wrkConfig = new OMRConnectionFactoryConfiguration(
						logicalServer);
				ConnectionFactoryManager manager = new ConnectionFactoryManager();
				ConnectionFactoryInterface wrkConnFactory = manager
						.getFactory(wrkConfig);
				ConnectionInterface wrkConn = null;
				// Credential login sends user name, password and domain; peer login passes a new
				// SecurityPackageCredential instead.
				if (!connectionInfo.usePeerAuthentication) {
					wrkConn = wrkConnFactory.getConnection(username,
							password,
							authDomain);
				} else {
					credentials = new SecurityPackageCredential();
					wrkConn = wrkConnFactory.getConnection(credentials);
				}
				org.omg.CORBA.Object objWrkConn = wrkConn.getObject();
				// The CORBA object behind the connection is narrowed to the workspace interface
				// and kept as this instance's workspace.
				workspaceServer = IWorkspaceHelper.narrow(objWrkConn);
			}
		} catch (RemoteException e) {
			// Each checked failure from metadata, factory, security and workspace calls maps to
			// the same localized connect error, keeping the cause.
			log.error("MidtierServerconnection:connectWorkspaceServer()", e);
			throw new ProfitabilityManagementException(Resources
					.getString("MidtierServerConnection.ConnectWorkspaceServerException.txt"), e);
		} catch (ConnectionFactoryException e) {
			log.error("MidtierServerconnection:connectWorkspaceServer()", e);
			throw new ProfitabilityManagementException(Resources
					.getString("MidtierServerConnection.ConnectWorkspaceServerException.txt"), e);
		} catch (MdException e) {
			log.error("MidtierServerconnection:connectWorkspaceServer()", e);
			throw new ProfitabilityManagementException(Resources
					.getString("MidtierServerConnection.ConnectWorkspaceServerException.txt"), e);
		} catch (InvalidCredHandle e) {
			log.error("MidtierServerconnection:connectWorkspaceServer()", e);
			throw new ProfitabilityManagementException(Resources
					.getString("MidtierServerConnection.ConnectWorkspaceServerException.txt"), e);
		} catch (InvalidOptionName e) {
			log.error("MidtierServerconnection:connectWorkspaceServer()", e);
			throw new ProfitabilityManagementException(Resources
					.getString("MidtierServerConnection.ConnectWorkspaceServerException.txt"), e);
		} catch (InvalidOptionValue e) {
			log.error("MidtierServerconnection:connectWorkspaceServer()", e);
			throw new ProfitabilityManagementException(Resources
					.getString("MidtierServerConnection.ConnectWorkspaceServerException.txt"), e);
		} catch (AuthDomainDoesNotExist e) {
			log.error("MidtierServerconnection:connectWorkspaceServer()", e);
			throw new ProfitabilityManagementException(Resources
					.getString("MidtierServerConnection.ConnectWorkspaceServerException.txt"), e);
		} catch (GenericError e) {
			log.error("MidtierServerconnection:connectWorkspaceServer()", e);
			throw new ProfitabilityManagementException(Resources
					.getString("MidtierServerConnection.ConnectWorkspaceServerException.txt"), e);
		} catch (IllegalStateException e) {
			log.error("MidtierServerconnection:connectWorkspaceServer()", e);
			throw new ProfitabilityManagementException(Resources
					.getString("MidtierServerConnection.ConnectWorkspaceServerException.txt"), e);
		} finally {
			// A dispose failure throws from finally, replacing any exception already in flight
			// from the try block.
			if (mdStore != null) {
				try {
					mdStore.dispose();
				} catch (RemoteException e) {
					log
							.error(
									"MidtierServerconnection:connectWorkspaceServer()",
									e);
					throw new ProfitabilityManagementException(
							Resources
									.getString("MidtierServerConnection.Metadata.Object.Store.Dispose.ERROR.txt"),
							e);
				}
			}
		}

		// Also covers the empty-id path, where no connection was attempted.
		if (workspaceServer == null) {
			log
					.error("MidtierServerconnection:connectWorkspaceServer() - workspaceServer is null");
			throw new ProfitabilityManagementException(Resources
					.getString("MidtierServerConnection.NoWorkspaceServer.txt"));
		}
	}

	/**
	 * Closes the connection to the workspace server.
	 */
	public void closeWorkspaceServer() throws ProfitabilityManagementException {
		// Close errors are only logged; the field is cleared regardless so a later connect can
		// proceed.
		if (workspaceServer != null) {
			try {
				workspaceServer.Close();
			} catch (GenericError e) {
				log.error("MidtierServerconnection:closeWorkspaceServer()", e);
			}
			workspaceServer = null;
		}
	}

	/**
	 * Null before connect and after close.
	 */
	public MdFactory getMetadataFactory() {
		return metadataFactory;
	}

	/**
	 * Returns a Hibernate session; the flag is ignored and the call is the
	 * same as {@link #getHibernateSession()}.
	 * 
	 * @return the Hibernate session
	 */
	public Session getHibernateSession(boolean newSession) {
		// The flag is not used.
		return getHibernateSession();
	}

	/**
	 * Closes the Hibernate session and the model connection.
	 * 
	 */
	private void closeHibernate() {
		log
				.info("MidtierServerconnection:closeHibernate() - Closing hibernate");
		// Session and model connection are closed independently; a failure on one is logged and
		// does not stop the other, and both fields end up null.
		if (session != null) {
			log
					.debug("MidtierServerconnection:closeHibernate() - closing hibernate session");
			try {
				session.close();
			} catch (HibernateException e) {
				log
						.error(
								"MidtierServerconnection:closeHibernate() - error closing hibernate session",
								e);
			}
			log
					.debug("MidtierServerconnection:closeHibernate() - closed hibernate session");
			session = null;
		}
		session = null;
		if (modelConnection != null) {
			log
					.debug("MidtierServerconnection:closeHibernate() - closing model connection");
			try {
				modelConnection.close();
			} catch (SQLException e) {
				log
						.error(
								"MidtierServerconnection:closeHibernate() - error closing model connection",
								e);
			}
			log
					.debug("MidtierServerconnection:closeHibernate() - closed model connection");
			modelConnection = null;
		}
	}

	/**
	 * Set by connectMetadataServer and cleared by closeMetadataServer; also used for workspace
	 * lookups and configuration loading.
	 */
	private MdFactory metadataFactory = null;
	/**
	 * Opened on demand or by connectWorkspaceServer, and released by closeWorkspaceServer.
	 */
	private IWorkspace workspaceServer = null;
	/**
	 * Opened in connectHibernate and closed in closeHibernate.
	 */
	private Connection modelConnection = null;
	private Session session;
	/**
	 * Cached by getServerConfiguration; no method here resets it.
	 */
	private IServerConfiguration serverConfiguration = null;
	/**
	 * connectMetadataServer requires both this and metadataFactory to be null.
	 */
	private ConnectionInfo connectionInfo;

	private static final Log log = LogFactory
			.getLog(MidtierServerConnection.class);

}
