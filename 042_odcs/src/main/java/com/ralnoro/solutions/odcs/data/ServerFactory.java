package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.j2ee.naming.EnvironmentFactory;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.cache.EntityCache;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.ServerDTO;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.services.ServerManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;

import java.rmi.RemoteException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

/**
 * The singleton ServerFactory instance is responsible for managing all machines involved in
 * servicing distributed ODCS requests.<p>
 * 
 * Throughout its lifecycle, each machine will cache information on all servers it knows about,
 * identified by {@link ServerID}.<br/><br/>
 * 
 * Master Servers:</p>
 *
 * The master server will cache a list of all servers that will participate in delegated jobs as
 * well as how much they can handle. This will be done by caching the server power of each of the
 * servers that currently reside in the ODCS database.<p>
 * 
 * Slave Servers:</p>
 * 
 * For Slave machines, there is a little more caching involved. This is because they need to avoid
 * looking up Server information every time an ODCSServer is looked up by serverID. At this point,
 * slave servers will be caching as much information about servers as possible every time remote
 * access is requested to another machine. One thing to keep in mind, however, is that servers
 * cached from a master server will always have the highest priority. This means that if a slave
 * server needs to quickly find a server, it will first check the cache of primary servers, and
 * only look to the master as a last resort when searching for information about a server.
 */
public final class ServerFactory extends EntityFactory
{
    private static final Logger      logger                 = Logger.getLogger(ServerFactory.class);
    private static final String      MASTER_ENV_PROPERTIES  = "sas/solutions/odcs-master";

    //  Information about this machine
    private ServerDTO serverInfo;
    //  Cache of all servers acknowledged by this slave/master server.
    private static final Map         servers  = new HashMap();
    /**
     * Loaded once when the class loads; every master lookup and registration attempt uses these
     * properties.
     */
    private static final Properties  masterServerProps  = 
                                        EnvironmentFactory.getInstance().getEnvironment(MASTER_ENV_PROPERTIES);
    
    private Timer retryTimer; //Used to periodically attempt registration with master 

    private static final double      DEFAULT_SERVER_POWER   = 1.0;

    private static final String[] COLUMNS = new String[]
    {
        "SERVER_ID", "SERVER_CD", "SERVER_HOSTNAME", "SERVER_PORT", "SERVER_TYPE"
    };
    /**
     * 1-based JDBC column positions that match the order of COLUMNS. They double as field indexes
     * in bindEntityField.
     */
    private static final int
        ID = 1, CODE = 2, HOSTNAME = 3, PORT = 4, TYPE = 5;
    private static final int[] SERVER_COLS = new int[] { ID };

    /**
     * This is declared after the static fields it uses in init(), so those fields are already set
     * when the constructor runs.
     */
    private static final ServerFactory singleton = new ServerFactory();

    /* Caches server connections by id */
    private final EntityCache cacheById =
        new EntityCache(
            "Server", this, new int[] { ID }, new HashMap<Object,Entity>(), 16, 256
        );

    private final EntityCache cacheByCode =
        new EntityCache(
            "Server (by Code)", this, new int[] { CODE }, new HashMap<Object,Entity>(), 16, 256
        )
        {
            // When a server row changes, its code entry is evicted so the next findByCode reloads
            // it.
            @Override protected void entityChanged(Object entity)
            {
                ServerConnection sc = (ServerConnection) entity;
                remove(sc.code);
            }
        };

    public static ServerFactory getInstance()
    {
        return singleton;
    }

    private ServerFactory()
    {
        super("ODCS_SERVER", COLUMNS, ID, "odcs/server");
        // init() is overridden, so this call runs this class's version. It reads serverInfo and
        // the ServerConnection cache before instance fields declared later are set.
        init();
    }

    /**
     * This method will initialize the information about this server and periodically try to
     * register it with the master server until registration succeeds.
     */
    @Override
    protected void init()
    {
    	super.init();

        //  Get server information for this machine
        serverInfo = new ServerDTO();
        initServerInformation(serverInfo);
        if (ODCSConfig.isSlave()) {
            // Type 0 marks a slave and type 1 a master; getMasterServer queries SERVER_TYPE=1.
            serverInfo.setCode(serverInfo.getHost() + "_SLAVE");
            serverInfo.setServerType(0);
        }
        else {
            serverInfo.setCode(serverInfo.getHost() + "_MASTER");
            serverInfo.setServerType(1);
        }

    	//  No matter whether it's a slave server or a master server, register with the master.
        retryTimer = new Timer(true);
        // Runs right away and then every SERVER_REGISTRATION_RETRY seconds until a run succeeds
        // and cancels itself. It is a daemon timer, so it does not keep the JVM alive.
        retryTimer.scheduleAtFixedRate(new RegistrationRetryTask(serverInfo), 0, (ODCSConfig.SERVER_REGISTRATION_RETRY * 1000L));
    }

    //A task used to periodically attempt re-registration with master
    private class RegistrationRetryTask extends TimerTask
    {
    	private ServerDTO serverInfo;

    	public RegistrationRetryTask(ServerDTO serverInfo)
    	{
    		this.serverInfo = serverInfo;
    	}
        public void run()
        {
       		try
       		{
        		ServerManager masterSm = (ServerManager) ServicesUtils.getEJB(ServerManager.class, masterServerProps);

	            /* create the server record first if this machine has no id yet */
	            if (serverInfo.getID() == null)
	            {
	                ServerDTO server = masterSm.createServer(serverInfo, null);
	                serverInfo.setID(server.getID());
	            }
	            masterSm.registerWithMasterServer(serverInfo);
	            // Only reached if the whole registration call succeeds; any exception leaves the
	            // task scheduled.
	            this.cancel();
       		}
       		catch(Exception e)
       		{
                // Failures are logged at debug only, so registration can fail silently at normal
                // log levels.
                if (logger.isDebugEnabled())
                {
	       			logger.debug("Unable to register server. " +
	       					"The solutions managed server or master ODCS instance may not be available. " +
	       					"The operation will be retried in " + ODCSConfig.SERVER_REGISTRATION_RETRY + " seconds.");
                }
       		}
       	}
    }

    public ServerDTO getServer(ServerID sid)
    {
        ServerDTO retval = null;
        if (sid == null) throw new IllegalArgumentException("ServerID cannot be null");

        synchronized (servers) {
            //  Check cache for a known instance of this server first and use that whenever available
            retval = (ServerDTO)servers.get(sid);
            if (retval != null)  return retval;
    
            //  Next we check to see if this server is unknown, but aliased to one we know about.
            try {
	            // get() throws ODCSRuntimeException for an ID with no database row; that is caught
	            // below and returns null without asking the master.
	            ServerConnection unknownServer =  get(sid);
	            for (Iterator iter=servers.values().iterator(); iter.hasNext();) {
	                ServerDTO knownServer = (ServerDTO)iter.next();
                    // Same host (ignoring case) and port as a server cached with non-empty
                    // environment properties counts as an alias. The clone is cached under the new
                    // ID so later lookups hit the first check.
                    if (unknownServer.getHost().equalsIgnoreCase(knownServer.getHost())
                        && unknownServer.getPort() == knownServer.getPort()
                        && knownServer.getEnvironmentProperties() != null
                        && knownServer.getEnvironmentProperties().size() > 0)
                    {
	                    ServerDTO newServer = (ServerDTO)knownServer.clone();
	                    newServer.setAliasedServer(true);
	                    servers.put(sid,newServer);
	                    return newServer;
	                }
	            }
            } catch(ODCSRuntimeException e)
            {
            	return null;
            }
        }

        //  If the server is unknown and we are a slave, the master is queried.
        if (! ODCSConfig.isSlave())  return null;

        // The remote call happens outside the lock, so two threads may both query the master for
        // the same ID. The last put wins.
        ServerManager masterSm = (ServerManager) ServicesUtils.getEJB(ServerManager.class, masterServerProps);
        try {
            retval = masterSm.getServer(sid);
        } catch(RemoteException e) {
            logger.error(e.getMessage(),e);
            retval = null;
        }
        synchronized (servers) {
            if (retval != null)
            {
                servers.put(sid, retval);
            }
        }
        return retval;
    }


    public ServerDTO[] getRegisteredServers()
    {
        List list = new LinkedList();
        synchronized(servers){
            list.addAll(servers.values());
        }
        // A copy is taken under the lock, so the returned array is a snapshot and is not kept in
        // step with the cache.
        return (ServerDTO[])list.toArray(new ServerDTO[0]);
    }

    public void deregisterServer(ServerID id)
    {
        synchronized (servers) {
            servers.remove(id);
        }
    }

    public void registerWithMasterServer(ServerDTO serverInfo)
    {
        if (ODCSConfig.isSlave())
        {
            throw new ODCSRuntimeException("registerWithMasterServer should not be called on a slave machine");
        }
        synchronized (servers) {
            // The caller's DTO is stored as given. A second registration with the same ID replaces
            // the first.
            servers.put(serverInfo.getID(), serverInfo);
            logger.info("ODCS SERVERS:");
            ServerDTO s = null;
            for (Iterator iter=servers.values().iterator(); iter.hasNext();)
            {
                s = (ServerDTO)iter.next();
                logger.info("    " + s.toString());
            }
        }
    }


    /**
     * Initiates server information for ODCS.  This should only be called once.
     * @param server serverDTO
     */
    private void initServerInformation(ServerDTO server)
    {
       	//  Retrieve the URL from the ODCS environment.
        Properties envProperties = EnvironmentFactory.getInstance().getEnvironment("sas/solutions/odcs");
        String providerURL = 
        	envProperties.getProperty("java.naming.provider.url");

        //  Parse out the host:port from the provider-url
        String hostname = "";
        int port = 0;

        String[] tokens = providerURL.split("[:/]");
        if (tokens != null   && tokens.length >= 2)
        {
            try {
                port = Integer.parseInt(tokens[tokens.length-1]);
                hostname = tokens[tokens.length-2];
            } catch(NumberFormatException e) {
                logger.error(e.getMessage(),e);
            }
        }
        server.setHost(hostname);
        server.setPort(port);

        //  Server power:
        server.setServerPower(
        		Runtime.getRuntime().availableProcessors() * ODCSConfig.SERVER_POWER_SCALER);

        //  Set the environment
        server.setEnvironmentProperties(envProperties);

        // Reuses the ID of an existing row with the same host and port. With no match, the ID
        // stays null and registration creates one.
        ServerConnection[] allServers = getServers();
        if (allServers == null)
        {
        	return;
        }
        for (int i=0; i<allServers.length; i++)
        {
            if (allServers[i].getHost().equalsIgnoreCase(hostname)
                && allServers[i].getPort() == port)
            {
                server.setID(new ServerID(allServers[i].getServerId()));
                break;
            }
        }
    }


    public boolean isAliasedServer(ServerID sid)
    {
        synchronized (servers) {
            ServerDTO check = (ServerDTO)servers.get(sid);
            if (check != null)
                return check.isAliasedServer();
            return false;
        }
    }

    /**
     * If the currently running server is aware of the passed in serverID, the server power of
     * that server is returned.  If the serverID is null or no machine with the specified
     * serverID is known by this instance of ODCS, this method returns {@link #DEFAULT_SERVER_POWER}
     *
     * @return double The server power of the server with the given serverID
     */
    public double getServerPower(ServerID serverID)
    {
        if (serverID != null)
        {
            ServerDTO theServer = getServer(serverID);
            if (theServer != null)
            {
                return theServer.getServerPower();
            }
        }
        return DEFAULT_SERVER_POWER;
    }

    /**
     * Returns the JNDI properties of the server that must have a JVM running
     * on it for the given serverID to be accounted for.  If the current server is not aware
     * of that server at this point in time, a warning is logged and empty properties are returned.
     *
     * @see  ServerDTO#getEnvironmentProperties()
     * @return Properties The JNDI properties of the server with the given serverID
     */
    public Properties getServerProperties(ServerID serverID) {
        
        Properties props = null;
        if (serverID != null)
        {
            ServerDTO theServer = getServer(serverID);
            if (theServer != null)
            {
                // The properties are cloned so callers can change them without touching the cached
                // server.
                props = (Properties)theServer.getEnvironmentProperties().clone();
            }
        }
        if (props == null) {
            // log that we have a problem here.  We cannot find the server that
        	// corresponds with the request.
            Object server = serverID;
            // find() returns null for an ID with no row, so this warning path also runs for
            // servers unknown to the database. A null serverID also ends up here.
            ServerConnection serverConn = (serverID == null) ? null : find(serverID);
            if (serverConn != null) {
            	ServerDTO dto = new ServerDTO();
            	dto.setHost(serverConn.getHost());
            	dto.setPort(serverConn.getPort());
            	dto.setCode(serverConn.getCode());
            	dto.setID(serverID);
            	server = dto;
            }
            logger.warn(
        		"Unknown server: " + server +
        		".  The server may " +
        		"simply be down or not fully running yet.  Returning empty JNDI " +
        		"properties, just in case."
        	);
        	props = new Properties();
        }
        return props;
    }

    /**
     * This method is called when performing a callline on a server, this will provide with the
     * environment that the callline needs to perform it's work.  If we cannot find the
     * properties of the specified server, then we throw a runtime exception.
     * 
     * @return Properties The JNDI properties of the server with the given serverID
     */
    public Properties getVerifiedServerProperties(ServerID serverID) {
        
        Properties props = null;
        if (serverID != null)
        {
            ServerDTO theServer = getServer(serverID);
            if (theServer != null)
            {
                props = (Properties)theServer.getEnvironmentProperties().clone();
            }
        }
        if (props == null) {
            // throw a runtime exception this server is not allowed to participate at 
        	// this point.
            Object server = serverID;
            // Same lookup as in getServerProperties, but a missing server is an error here and no
            // empty properties are returned.
            ServerConnection serverConn = get(serverID);
            if (serverConn != null) {
            	ServerDTO dto = new ServerDTO();
            	dto.setHost(serverConn.getHost());
            	dto.setPort(serverConn.getPort());
            	dto.setCode(serverConn.getCode());
            	dto.setID(serverID);
	            server = dto;
            }
            throw new ODCSRuntimeException(
        		"Cannot find java.naming.provider.url in the input connection properties for server " +
        		server + ". " +
                "This may happen when a previously known server goes offline and is " +
                "no longer available.  No remote connections to this machine can be " +
                "established at this time."
        	);
        }
        return props;
    }
    
    
    public ServerDTO getServerInfo()
    {
        return (ServerDTO)(serverInfo == null ? null : serverInfo.clone());
    }

    protected Object getEntity(ResultSet rs) throws SQLException
    {
        ServerConnection e = new ServerConnection();
        e.id    = rs.getInt(ID);
        e.code  = rs.getString(CODE);
        e.host  = rs.getString(HOSTNAME);
        e.port  = rs.getInt(PORT);
        e.type  = rs.getInt(TYPE);

        return e;
    }

    protected void bindEntity(Object o, DBRequest dbr) throws SQLException
    {
        ServerConnection e = (ServerConnection) o;
        dbr.setInt(e.id);
        dbr.setString(e.code);
        dbr.setString(e.host);
        dbr.setInt(e.port);
        dbr.setInt(e.type);
    }

    protected void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException
    {
        ServerConnection e = (ServerConnection) o;
        switch (index) {
            case ID:        dbr.setInt(e.id);               break;
            case CODE:      dbr.setString(e.code);          break;
            case HOSTNAME:  dbr.setString(e.host);          break;
            case PORT:      dbr.setInt(e.port);             break;
            case TYPE:      dbr.setInt(e.type);             break;
            default: throw new IllegalStateException("Illegal entity field index: " + index);
        }
     }

    public ServerConnection getMasterServer()
    {
        // When several rows have SERVER_TYPE=1, the first one returned is used.
        List results = find("SELECT * FROM " + table + " WHERE SERVER_TYPE=1;", null, ID);
        ServerConnection[] servers = (ServerConnection[]) results.toArray(new ServerConnection[0]);
    	return ((servers.length) > 0 ? servers[0] : null);    	
    }

    public ServerConnection[] getServers()
    {
        List results = find("SELECT * FROM " + table + ";", null, ID);
        ServerConnection[] template = new ServerConnection[0];
        return (ServerConnection[]) results.toArray(template);
    }

    public ServerConnection get(ServerID serverId)
    {
        ServerConnection sc = find(serverId);
        affirmNotNull(sc, serverId);
        return sc;
    }

    public ServerConnection find(ServerID serverId)
    {
        return (ServerConnection) cacheById.find(serverId);
    }

    public ServerConnection findByCode(String code)
    {
        return (ServerConnection) cacheByCode.find(code);
    }

    public ServerConnection[] findById(Collection hasIds)
    {
        final ServerConnection[] servers = new ServerConnection[hasIds.size()];

        // Each slot in the result matches the position in hasIds. Slots with no matching row stay
        // null.
        new ForcedOrderFind(SERVER_COLS, hasIds, ID, hasIds, null)
        {
            protected boolean isMatch(Object e, Object cur)
            {
                return ((ServerConnection) e).id == ((HasId) cur).getId();
            }

            protected void onNew(int index) {}

            protected void onMatch(Object e, int id)
            {
                servers[id] = (ServerConnection) e;
            }
        }.execute();


        return servers;
    }

    public ServerConnection[] get(ServerID[] serverIds)
    {
        ServerConnection[] servers = new ServerConnection[serverIds.length];
        for (int i = 0; i < serverIds.length; i++) {
            // Each ID uses get(), so one unknown ID throws and no partial array comes back.
            servers[i] = get(serverIds[i]);
        }
        return servers;
    }

    public void create(ServerConnection server)
    {
        super.create(server);
    }

    public void update(ServerConnection server)
    {
        super.update(server);
    }

    protected void setId(Object o, int id)
    {
        ((ServerConnection) o).id = id;
    }
}
