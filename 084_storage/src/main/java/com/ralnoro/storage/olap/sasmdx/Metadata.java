package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASMDX.IMDXServer;
import com.ralnoro.iom.SASMDX.IMDXServerHelper;
import com.ralnoro.iom.SASMDX.ISession;
import com.ralnoro.models.CacheException;
import com.ralnoro.services.connection.BridgeServer;
import com.ralnoro.services.connection.ConnectionFactoryManager;
import com.ralnoro.services.connection.ManualConnectionFactoryConfiguration;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.LevelInterface;
import com.ralnoro.storage.olap.MeasureInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.MetadataPerformanceTuning;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;
import com.ralnoro.storage.olap.SchemaInterface;

import java.util.Locale;
import java.util.logging.Logger;

/**
 * Talks to the MDX server either through an IMDXServer connection or an ISession; every query
 * opens the connection lazily first.
 */
public class Metadata implements MetadataInterface
{

    protected IMDXServer _connection;

    protected boolean isConnected;

    protected String username;

    /**
     * Kept in memory for the lazy connect in establishConnection.
     */
    protected String password;

    protected String host;

    protected int port;

    protected ISession _session;

    protected Locale locale;

    /**
     * Identifies objects which cache 'Member' objects
     */
    public static final int MEMBER_CACHE = 0;

    /**
     * Identifies objects which cache objects other than 'Member' objects
     */
    public static final int NON_MEMBER_CACHE = 1;

    /**
     * Identifies all objects which cache data
     */
    public static final int ALL_CACHE = 2;

    /*
     * Default Constructor used to create a Metadata object
     */
    public Metadata() throws OLAPException
    {
        
    }

    /*
     * Constructor used to create a Metadata object
     * @param con a handle to a SAS MDX Server
     */
    public Metadata(IMDXServer con) throws OLAPException
    {
        isConnected = false;
        // A null server leaves isConnected false, so the first query tries to connect from host
        // and port, which are unset here and cause an IllegalStateException.
        setConnection(con);
    }

    /*
     * Constructor used to create a Metadata object
     * @param host
     * @param port
     * @param username the SAS username
     * @param password the SAS password
     */
    public Metadata(String host, int port, String username, String password) throws OLAPException
    {
        isConnected = false;
        // Does nothing with null; it is here only so every constructor goes through setConnection.
        setConnection(null);
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
    }
    
    /*
     * Constructor used to create a Metadata object
     * @param session a handle to a SAS Session
     */
    public Metadata(ISession session) throws OLAPException
    {
        // With a null session the object stays unconnected and needs host and port, which this
        // constructor never sets.
        if (session != null)
            isConnected = true;
        _session = session;
    }

    
    /*
     * Constructor used to create a Metadata object
     * @param con a handle to a SAS MDX Server
     * @param locale the default locale of the data set.
     */
    public Metadata(IMDXServer con, Locale locale) throws OLAPException
    {
        isConnected = false;
        setConnection(con);
        this.locale = locale;
    }

    /*
     * Constructor used to create a Metadata object
     * @param host
     * @param port
     * @param username the SAS username
     * @param password the SAS password
     * @param locale the default locale of the data set.
     */
    public Metadata(String host, int port, String username, String password, Locale locale) throws OLAPException
    {
        isConnected = false;
        setConnection(null);
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.locale = locale;
    }

    /*
     * Query for vendor specific performance tuning parameters that control
     * the balance between client side RAM versus remote server RTs for
     * returning metadata.
     */
    public MetadataPerformanceTuning getPerformanceTuning()
            throws OLAPException
    {
        return RemoteMetadata.getPerformanceTuning();
    }

    /*
     * Use this method to set the sas/oa caching parameters
     */
    public void setPerformanceTuning(MetadataPerformanceTuning metadataPerformanceTuning)
            throws OLAPException
    {
        try
        {
            RemoteMetadata.setPerformanceTuning(metadataPerformanceTuning);
        }
        catch (CacheException ce)
        {
            throw new OLAPException(ce);
        }
    }

    /**
     * Clear the entire metadata cache of the specified type.
     * 
     * @param connection a reference to a SAS server. The cache cleared contains only metadata that 
     * was retreived from this server. 
     * @param cacheType can be MEMBER_CACHE | NON_MEMBER_CACHE | ALL_CACHE
     */
    public static void clearCache(Object connection, int cacheType)
            throws OLAPException
    {
        try
        {
            // A null filter makes the cache drop every entry for the connection, or everything if
            // the connection is also null.
            RemoteMetadata.clearCache(null, connection, cacheType);
        }
        catch (CacheException ce)
        {
            throw new OLAPException(ce);
        }
    }

    /**
     * Clear the metadata cache of the specified class of objects (aka Structure) 
     * and type.
     * 
     * @param filter a filter that only removes the subset of cache information that 
     * relates to the specified structure or type of metadata. 
     * @param connection a reference to a SAS server. The cache cleared contains only metadata that 
     * was retreived from this server. 
     * @param cacheType can be MEMBER_CACHE | NON_MEMBER_CACHE | ALL_CACHE
     */
    public static void clearCache(Filter filter, Object connection, int cacheType)
            throws OLAPException
    {
        try
        {
            RemoteMetadata.clearCache(filter, connection, cacheType);
        }
        catch (CacheException ce)
        {
            throw new OLAPException(ce);
        }
    }

    /*
     * Returns the MDX server connection, or the session if no server is set.
     */
    public Object getConnection() throws OLAPException
    {
        // Callers such as Member get the session when no server is set, so they must check the
        // type.
        if (_connection == null) return _session;
        return _connection;
    }

    /*
     * Sets either the session or the MDX server connection.
     */
    public void setConnection(Object connection) throws OLAPException
    {
        // A session is checked first; any other non-null object is cast to IMDXServer and throws
        // ClassCastException if it is not one.
        if (connection != null && connection instanceof ISession)
        {
            _session = (ISession)connection;
            isConnected = true;
        }
        else if (connection != null)
        {
            _connection = (IMDXServer) connection;
            isConnected = true;
        }
    }

    /*
     * Sets the default locale for the a data set. This attribute
     * affects the way data is sorted and displayed.
     */
    public void setLocale(Locale locale) throws OLAPException
    {
        this.locale = locale;
    }

    /*
     * Returns the default locale of the data set. This attribute
     * affects the way data is sorted and displayed.
     */
    public Locale getLocale() throws OLAPException
    {
        return this.locale;
    }

    public SchemaInterface[] getSchemas() throws OLAPException
    {
        if (!isConnected)
            establishConnection();

        Filter filter = new Filter();
        return getSchemas(filter);
    }

    /**
     * Gets information about the schemas available in the metabase.
     */
    public SchemaInterface[] getSchemas(Filter filter) throws OLAPException
    {
        if (!isConnected)
            establishConnection();
        
        StringSeqHolder schemaNames = new StringSeqHolder();
        // A separate session is opened for this query and closed right after, unlike the other
        // lookups that use _session.
        ISession session = RemoteMetadata.createSession(this);
        int nargs = RemoteMetadata.SchemaMetadata(session, filter.getCatalogName(), 
                filter.getSchemaName(), schemaNames);
        // This call is skipped if SchemaMetadata throws, which would leave the temporary session
        // open.
        RemoteMetadata.closeSession(session);
        SchemaInterface[] schemas = new SchemaInterface[nargs];
        for (int i = 0; i < nargs; i++)
        {
            // Schemas are built with _session, not the temporary session that has already been
            // closed.
            schemas[i] = new com.ralnoro.storage.olap.sasmdx.Schema(this, _session, schemaNames.value[i]);
        }
        return schemas;
    }

    /**
     * Gets schema info filtered by the filter item specified.
     */
    public SchemaInterface getSchema(Filter filter) throws OLAPException
    {
        if (!isConnected)
            establishConnection();

        StringSeqHolder schemaNames = new StringSeqHolder();
        int nargs = RemoteMetadata.SchemaMetadata(_session, filter.getCatalogName(), 
                filter.getSchemaName(), schemaNames);
        // Several matches are allowed; only the first is returned.
        if (nargs >= 1)
        {
            return new com.ralnoro.storage.olap.sasmdx.Schema(this, _session, schemaNames.value[0]);

        }
        else
        {
            throw new OLAPException("Schema cannot be found for the specified restriction");
        }
    }

    /**
     * Gets information about the cubes available in the metabase filtered by the restriction
     * item specified.
     */
    public CubeInterface[] getCubes(Filter filter) throws OLAPException
    {
        if (!isConnected)
            establishConnection();

        return RemoteMetadata.CubeMetadata(this, _session, filter);
    }

    /**
     * Gets a Cube object for the search criteria specified. If no matching object can be found 
     * or multiple matches are found, then an exception is thrown.
     */
    public CubeInterface getCube(Filter filter) throws OLAPException
    {
        if (!isConnected)
            establishConnection();

        return RemoteMetadata.getCube(this, _session, filter);
    }

    /**
     * Gets information about the dimensions available in the metabase
     * filtered by the restriction item specified.
     */
    public DimensionInterface[] getDimensions(Filter filter) throws OLAPException
    {
        if (!isConnected)
            establishConnection();

        return RemoteMetadata.DimMetadata(this, _session, filter);
    }

    /**
     * Gets a Dimension object for the search criteria specified. 
     * If no matching object can be found or multiple matches are 
     * found, then an exception is thrown.
     */
    public DimensionInterface getDimension(Filter filter) throws OLAPException
    {
        if (!isConnected)
            establishConnection();

        return RemoteMetadata.getDimension(this, _session, filter);
    }

    /**
     * Gets information about the hierarchies available in the metabase
     * filtered by the restriction item specified.
     */
    public HierarchyInterface[] getHierarchies(Filter filter) throws OLAPException
    {
        if (!isConnected)
            establishConnection();

        return RemoteMetadata.HierMetadata(this, _session, filter);
    }

    /**
     * Gets a Hierarchy object for the search criteria specified. 
     * If no matching object can be found or multiple matches are 
     * found, then an exception is thrown.
     */
    public HierarchyInterface getHierarchy(Filter filter) throws OLAPException
    {
        if (!isConnected)
            establishConnection();

        return RemoteMetadata.getHierarchy(this, _session, filter);
    }

    /**
     * Gets information about the Level available in the metabase
     * filtered by the restriction item specified.
     */
    public LevelInterface[] getLevels(Filter filter) throws OLAPException
    {
        if (!isConnected)
            establishConnection();

        return RemoteMetadata.LvlMetadata(this, _session, filter);
    }

    /**
     * Gets a Level object for the search criteria specified. 
     * If no matching object can be found or multiple matches are 
     * found, then an exception is thrown.
     */
    public LevelInterface getLevel(Filter filter) throws OLAPException
    {
        if (!isConnected)
            establishConnection();

        return RemoteMetadata.getLevel(this, _session, filter);
    }

    /**
     * Gets information about the measures available in the metabase
     * filtered by the restriction item specified.
     */
    public MeasureInterface[] getMeasures(Filter filter) throws OLAPException
    {
        if (!isConnected)
            establishConnection();

        return RemoteMetadata.MeasureMetadata(this, _session, filter);
    }

    /**
     * Gets a Measure object for the search criteria specified. 
     * If no matching object can be found or multiple matches are 
     * found, then an exception is thrown.
     */
    public MeasureInterface getMeasure(Filter filter) throws OLAPException
    {
        if (!isConnected)
            establishConnection();

        return RemoteMetadata.getMeasure(this, _session, filter);
    }

    /**
     * Gets information about the properties available in the metabase
     * filtered by the restriction item specified.
     */
    public PropertyInterface[] getProperties(Filter filter) throws OLAPException
    {
        if (!isConnected)
            establishConnection();

        return RemoteMetadata.PropMetadata(this, _session, filter);
    }

    /**
     * Gets a Property object for the search criteria specified. 
     * If no matching object can be found or multiple matches are 
     * found, then an exception is thrown.
     */
    public PropertyInterface getProperty(Filter filter) throws OLAPException
    {
        if (!isConnected)
            establishConnection();

        return RemoteMetadata.getProperty(this, _session, filter);
    }

    /**
     * Gets information about the members available in the metabase
     * filtered by the restriction item specified.
     */
    public MemberInterface[] getMembers(Filter filter, int start, int limit) throws OLAPException
    {
        if (!isConnected)
            establishConnection();

        return RemoteMetadata.MemMetadata(this, _session, filter, start, limit);
    }

    /**
     * Establishes a connection to the host.
     */
    protected void establishConnection() throws OLAPException
    {
        // Repeated calls cost nothing once connected; each query calls this first.
        if (isConnected)
            return;

        try
        {
            if (_connection == null)
            {
                // Port 0 counts as unset.
                if (host == null || port == 0)
                    throw new IllegalStateException("Host and Port are required to create connection");
                BridgeServer bridge = new BridgeServer("f3f46472-1e31-11d5-87c2-00c04f38f9f6", host, port);
                ManualConnectionFactoryConfiguration cfg = new ManualConnectionFactoryConfiguration(bridge);
                Logger log = Logger.getLogger(ConnectionFactoryManager.getConnectionFactoryLoggerName(cfg));
                // The connection factory logger is switched off for every connection built from
                // this configuration.
                log.setLevel(java.util.logging.Level.OFF);
                _connection = IMDXServerHelper.narrow(
                    ConnectionFactoryManager.getConnectionFactory(cfg).getConnection(username,
                            password).getObject());                        
            }
        }
        catch (Exception e)
        {
            // Only the message survives; the cause and its stack trace are dropped.
            throw new OLAPException(e.getMessage());
        }
        // Reached even when _connection was already set, so a given server is marked connected
        // without any check.
        isConnected = true;
        return;
    }
}
