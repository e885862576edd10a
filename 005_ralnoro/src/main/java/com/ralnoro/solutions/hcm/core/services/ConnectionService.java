/*
 * Hands out JDBC connections per entity and connection name, reusing open ones from four static
 * caches and creating new ones through ConnectionLocator or SecureConnectionLocator when none is
 * cached or the cached one is closed. Cache keys come from getConnectionKey, which joins the
 * upper-cased prefix of the connection name to the entity key. The caching getters and the
 * removers are synchronized instance methods, so calls through the one object returned by
 * instance() run one at a time. Removal commits and closes a connection before dropping it, either
 * for one key or for every key containing a given instance key. Checked failures from the locators
 * and from JDBC calls are rethrown as HCMCoreException, with the original exception as the cause.
 */
package com.ralnoro.solutions.hcm.core.services;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.client.DataException;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.security.client.SecureConnectionLocator;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Caches connections under a key built from the connection name prefix
 * and the entity key.
 *
 */
public class ConnectionService
{
    /**
     * Four separate caches, one per kind of connection, each keyed by getConnectionKey. The same
     * key can appear in more than one cache without conflict. The plain and SASSDM connections
     * are kept in separate caches, so one key holds only one kind in each.
     */
    private static HashMap secureSASFormattedConnectionCache =
            new HashMap();
    private static HashMap secureConnectionCache = new HashMap();
    private static HashMap connectionCache = new HashMap();
    private static HashMap sassdmConnectionCache = new HashMap();

    private static final Logger logger =
            Logger.getLogger(ConnectionService.class);

    /**
     * Created on the first call to instance() and never reset afterwards.
     */
    private static ConnectionService _instance = null;

    /**
     * Singleton!
     *
     */
    public static ConnectionService instance()
    {
        if (null == _instance)
            _instance = new ConnectionService();

        return _instance;
    }

    /**
     * Returns the cached connection for this entity and connection name, committing its pending
     * work first. A miss creates a connection through ConnectionLocator and caches it. A closed
     * cached connection is evicted and replaced.
     */
    public synchronized Connection getSecureSASFormattedConnection(
            String entityKey,
            String connectionName) throws HCMCoreException
    {
        boolean debugEnabled = logger.isDebugEnabled();
                
        // The key is built before the lookup, so a connection name with no usable dot shares the
        // HCMDATA prefix with the plain getters' keys. Each getter still reads only its own cache.
        String connectionKey = this.getConnectionKey(entityKey,
                                                     connectionName);

        if (debugEnabled)
            logger.debug("entityKey: " + entityKey);
        
        Connection connection = (Connection)secureSASFormattedConnectionCache.
                get(connectionKey);
        
        try
        {
            // A closed entry is dropped here so that the miss path below creates a replacement and
            // stores it under the same key.
            if (connection != null && connection.isClosed())
            {
                connection = null;
                secureSASFormattedConnectionCache.remove(connectionKey);
            }
            // Commits any work left open on the reused connection by an earlier caller, so the new
            // caller does not inherit it.
            if (connection != null)
                connection.commit();
        }
        catch (SQLException sqlEx)
        {
            // Unlike the other cached getters, a failure of isClosed or commit here ends the call
            // with an exception instead of falling through to a fresh connection.
            HCMCoreException hcmEx = 
                    new HCMCoreException("SQLException @ConnectionService." +
                "getSecureSASFormattedConnection()");
            hcmEx.initCause(sqlEx);
            throw hcmEx;
        }
        
        if (debugEnabled)
            logger.debug("Got connection from cache: " + connection);       
        if (connection == null)
        {
            if (debugEnabled)
                logger.debug("Getting new connection");
            
            try
            {
                connection = ConnectionLocator.getInstance()
                        .getSecureSASFormattedConnection(entityKey,
                                                         connectionName);
            }
            catch (DataException exception)
            {
                HCMCoreException coreException = 
                        new HCMCoreException("DataException @ConnectionService." +
                    "getSecureSASFormattedConnection()");
                coreException.initCause(exception);
                throw coreException;            
            }
            catch (IOException exception)
            {
                HCMCoreException coreException = 
                        new HCMCoreException("IOException @ConnectionService." +
                    "getSecureSASFormattedConnection()");
                coreException.initCause(exception);
                throw coreException;            
            }
            catch (SQLException exception)
            {
                HCMCoreException coreException = 
                        new HCMCoreException("SQLException @ConnectionService." +
                    "getSecureSASFormattedConnection()");
                coreException.initCause(exception);
                throw coreException;            
            }
            if (debugEnabled)
                logger.debug("New connection: " + connection);
            // The put runs only after the locator returned without throwing, so a failed creation
            // leaves no entry under this key.
            secureSASFormattedConnectionCache.put(connectionKey,
                                                  connection);
        }
        
        return connection;
    }

  /**
   * Same cache-or-create flow as getSecureSASFormattedConnection, but it uses
   * SecureConnectionLocator and secureConnectionCache and does not commit a reused connection.
   */
  public synchronized Connection getSecureConnection(String entityKey,
                                               String connectionName)
    throws HCMCoreException
  {
    String connectionKey =
      this.getConnectionKey(entityKey, connectionName);

    Connection connection = (Connection)secureConnectionCache.get(connectionKey);
    try
    {
      if (connection != null && connection.isClosed())
      {
        connection = null;
        secureConnectionCache.remove(connectionKey);
      }
    }
    catch (SQLException sqlEx)
    {
      // If isClosed itself throws, the entry is treated as unusable. It is not removed here, but
      // the put below overwrites it with the new connection.
      connection = null;
    }
    if (connection == null)
    {
      try
      {
        connection = SecureConnectionLocator.getInstance()
                .getSecureConnection(entityKey, connectionName);  
      }
      catch (SASSolutionsException exception)
      {
        HCMCoreException coreException = 
                new HCMCoreException("SASSolutionsException @SASSolutionsException." +
            "getSecureConnection()");
        coreException.initCause(exception);
        throw coreException;            
      }
      catch (SQLException exception)
      {
        HCMCoreException coreException = 
                new HCMCoreException("SQLException @SQLException." +
            "getSecureConnection()");
        coreException.initCause(exception);
        throw coreException;            
      }
      catch (IOException exception)
      {
        HCMCoreException coreException = 
                new HCMCoreException("IOException @IOException." +
            "getSecureConnection()");
        coreException.initCause(exception);
        throw coreException;            
      }
      secureConnectionCache.put(connectionKey, connection);
    }
    
    return connection;
  }
  
  /**
   * Takes a new connection from SecureConnectionLocator on every call and neither reads nor fills
   * a cache. The caller therefore owns it, and neither removeSecureCacheConnection nor removeCache
   * will close it. The method is not synchronized.
   */
  public Connection getSecureDBConnection(String entityKey,
                                               String connectionName)
    throws HCMCoreException
  {
    Connection connection = null;
    // connection was just set to null, so this block always runs.
    if (connection == null)
    {
      try
      {
        connection = SecureConnectionLocator.getInstance()
                .getSecureConnection(entityKey, connectionName);  
      }
      catch (SASSolutionsException exception)
      {
        HCMCoreException coreException = 
                new HCMCoreException("SASSolutionsException @SASSolutionsException." +
            "getSecureDBConnection()");
        coreException.initCause(exception);
        throw coreException;            
      }
      catch (SQLException exception)
      {
        HCMCoreException coreException = 
                new HCMCoreException("SQLException @SQLException." +
            "getSecureDBConnection()");
        coreException.initCause(exception);
        throw coreException;            
      }
      catch (IOException exception)
      {
        HCMCoreException coreException = 
                new HCMCoreException("IOException @IOException." +
            "getSecureDBConnection()");
        coreException.initCause(exception);
        throw coreException;            
      }
    }
    
    return connection;
  }

    
    
  /**
   * connectionName only shapes the cache key; the connection itself always comes from the HCMData
   * data source. With a null entityKey both the lookup and the put are skipped, so each such call
   * gets a new connection that no remover can find.
   */
  public synchronized Connection getConnection(String entityKey,
                                               String connectionName)
                                               throws HCMCoreException
  {
    String connectionKey = null;
    Connection connection = null;
  
    if (entityKey != null)
    {
        connectionKey = this.getConnectionKey(entityKey, connectionName);
        connection = (Connection)connectionCache.get(connectionKey);
    }
    
    try
    {
      // With a null entityKey, connection is still null here, so remove is never called with a
      // null key.
      if (connection != null && connection.isClosed())
      {
        connection = null;
        connectionCache.remove(connectionKey);
      }
    }
    catch (SQLException sqlEx)
    {
      connection = null;
    }
    
    if (connection == null)
    {

        try
        {
            connection = ConnectionLocator.getInstance().getConnectionFromContainerByDataSource("HCMData");
        }
        catch (SASSolutionsException exception)
        {
            HCMCoreException coreException =
                    new HCMCoreException("SASSolutionsException @ConnectionService.getConnection()");
            coreException.initCause(exception);
            throw coreException;
        }
        catch (SQLException exception)
        {
            HCMCoreException coreException =
                    new HCMCoreException("SQLException @ConnectionService.getConnection()");
            coreException.initCause(exception);
            throw coreException;
        }

        // Repeats the guard above, so only connections looked up under a real key are cached.
        if (entityKey != null)
        {
            connectionCache.put(connectionKey, connection);
        }
    }

    return connection;
  }

  /**
   * Uncached and unsynchronized: every call returns a new connection from the HCMData data source,
   * which the caller must close itself.
   */
  public Connection getConnection() throws HCMCoreException
  {
      Connection connection = null;

      try
      {
          connection = ConnectionLocator.getInstance().getConnectionFromContainerByDataSource("HCMData");
      }
      catch (SASSolutionsException exception)
      {
          HCMCoreException coreException =
                  new HCMCoreException("SASSolutionsException @ConnectionService.getConnection()");
          coreException.initCause(exception);
          throw coreException;
      }
      catch (SQLException exception)
      {
          HCMCoreException coreException =
                  new HCMCoreException("SQLException @ConnectionService.getConnection()");
          coreException.initCause(exception);
          throw coreException;
      }

      return connection;
  }
  
  /**
   * Uses its own sassdmConnectionCache, separate from the connectionCache of getConnection, so the
   * same entity and connection name never return a connection of the other kind.
   */
  public synchronized Connection getSASSDMSecureConnection(String entityKey,
                                               String connectionName)
    throws HCMCoreException
  {
    String connectionKey =
            this.getConnectionKey(entityKey, connectionName);

    // A null entityKey is not special-cased here. String concatenation in getConnectionKey turns
    // it into the text "null", so the key becomes, for example, HCMDATA_null.
    Connection connection = (Connection)sassdmConnectionCache.get(connectionKey);
    
    try
    {
        if (connection != null && connection.isClosed())
        {
            connection = null;
            sassdmConnectionCache.remove(connectionKey);
        }
    }
    catch (SQLException sqlEx)
    {
        // As in getSecureConnection, a failing isClosed leaves the old entry in the map until the
        // put below replaces it.
        connection = null;
    }

    if (connection == null)
    {

        try
        {
            // Always uses the SASSDM data source; connectionName only shapes the key.
            connection = ConnectionLocator.getInstance()
                    .getConnectionFromContainerByDataSource("SASSDM");
        }
        catch (SASSolutionsException exception)
        {
            HCMCoreException coreException =
                    new HCMCoreException("SQLException @ConnectionService." +
                    "getSASSDMSecureConnection()");
            coreException.initCause(exception);
            throw coreException;
        }
        catch (SQLException exception)
        {
            HCMCoreException coreException =
                    new HCMCoreException("SQLException @ConnectionService." +
                    "getSASSDMSecureConnection()");
            coreException.initCause(exception);
            throw coreException;
        }
      sassdmConnectionCache.put(connectionKey, connection);
    }
    
    return connection;
  }

    /**
     * Walks every key of one cache and, for each key that contains instanceKey anywhere, commits
     * the connection if it is still open, closes it and removes the entry. The test is a substring
     * match, so instance key E1 matches SALES_E1 and also SALES_E12. Removal goes through the
     * iterator, which keeps the walk valid while the map shrinks. The method is not synchronized
     * itself and runs under the lock held by the public removeCache.
     */
    private void removeCache(HashMap cache,
                             String instanceKey) throws HCMCoreException
    {
        boolean debugEnabled = logger.isDebugEnabled();

        Connection connection = null;
        Iterator connectionIterator = cache.keySet().iterator();

        while (connectionIterator.hasNext())
        {
            String key = (String)connectionIterator.next();
            Connection entry = (Connection)cache.get(key);

            if (key.indexOf(instanceKey) > -1)
            {
                try
                {
                    // A connection that is already closed skips the commit and close but is still
                    // removed below.
                    if (!entry.isClosed())
                    {
                        try
                        {
                            entry.commit();
                        }
                        catch (SQLException sqlEx)
                        {
                            // A failed commit is swallowed and logged only when debug is enabled.
                            // The finally block still closes the connection.
                            if (debugEnabled)
                                logger.error("SQLException while committing:",
                                             sqlEx);
                        }
                        finally
                        {
                            // If close throws, control jumps to the outer catch: this entry stays
                            // in the map, and the rest of the walk is abandoned.
                            entry.close();
                        }
                    }

                    entry = null;
                    // Reached only after a successful close, or when the connection was already
                    // closed.
                    connectionIterator.remove();
                }
                catch (SQLException sqlEx)
                {
                    HCMCoreException hcmEx =
                            new HCMCoreException("SQLException @ConnectionService." +
                                                 "removeCache()");
                    hcmEx.initCause(sqlEx);
                    throw hcmEx;
                }
            }
        }
    }

    /**
     * Acts on connectionCache only, the cache filled by getConnection. A key that is not present
     * makes the call a no-op.
     */
    public synchronized void removeCacheConnection(String entityKey,
                                                   String connectionName) throws
        HCMCoreException
    {
        boolean debugEnabled = logger.isDebugEnabled();
        
        Connection connection = null;
	String connectionKey = this.getConnectionKey(entityKey, connectionName);
        
        if (connectionCache.containsKey(connectionKey))
        {
            connection = (Connection)connectionCache.get(connectionKey);
            
            try
            {
                // A null or already closed connection skips the commit and close, and its entry is
                // still removed below.
                if (connection != null && !connection.isClosed())
                {
                    try
                    {
                        connection.commit();
                    }
                    catch (SQLException sqlEx)
                    {
                        if (debugEnabled)
                            logger.error("SQLException while committing:",
                                         sqlEx);                        
                    }
                    finally
                    {
                        connection.close();
                    }
                }
                connection = null;
                // Removal happens only if close did not throw; otherwise the catch below rethrows
                // and the entry stays cached.
                connectionCache.remove(connectionKey);
            }
            catch (SQLException sqlEx)
            {
                HCMCoreException hcmEx =
                        new HCMCoreException("SQLException @ConnectionService." +
                                             "removeCacheConnection()");
                hcmEx.initCause(sqlEx);
                throw hcmEx;
            }
            
        }
    }

    /**
     * Same commit-close-remove sequence as removeCacheConnection, but for secureConnectionCache.
     * The SAS-formatted and SASSDM caches have no single-key remover in this class and are cleared
     * only through removeCache(String).
     */
    public synchronized void removeSecureCacheConnection(String entityKey,
                                                         String connectionName) throws
        HCMCoreException
    {
            boolean debugEnabled = logger.isDebugEnabled();
            
            Connection connection = null;
	    String connectionKey = this.getConnectionKey(entityKey, connectionName);
        
        if (secureConnectionCache.containsKey(connectionKey))
        {
            try
            {
                connection = (Connection)secureConnectionCache.
                        get(connectionKey);

                if (connection != null && !connection.isClosed())
                {
                    try
                    {
                        connection.commit();
                    }
                    catch (SQLException sqlEx)
                    {
                        if (debugEnabled)
                            logger.error("SQLException while committing:",
                                         sqlEx);                        
                    }
                    finally
                    {
                        connection.close();
                    }
                }
                connection = null;
                // As above, this is skipped when close throws, so the entry stays in the cache.
                secureConnectionCache.remove(connectionKey);
            }
            catch (SQLException sqlEx)
            {
                HCMCoreException hcmEx =
                        new HCMCoreException("SQLException @ConnectionService." +
                                             "removeSecureCacheConnection()");
                hcmEx.initCause(sqlEx);
                throw hcmEx;
            }
            
        }
    }
    
    
    /**
     * Purges matching entries from all four caches in turn. An exception from an earlier cache
     * leaves the later caches untouched.
     */
    public synchronized void removeCache(String instanceKey) throws HCMCoreException
    {
        // The cache order is fixed: if the first call throws, none of the three later caches is
        // touched.
        removeCache(secureSASFormattedConnectionCache,
                    instanceKey);

        removeCache(secureConnectionCache,
                    instanceKey);

        removeCache(connectionCache,
                    instanceKey);

        removeCache(sassdmConnectionCache,
                    instanceKey);
    }

    /**
     * Builds the key shared by all four caches. The prefix is HCMData, or the part of
     * connectionName before its first dot; it is upper-cased and joined to entityKey with an
     * underscore.
     */
    private String getConnectionKey(String entityKey, String connectionName)
    {

        String key = "HCMData";
        // The test is greater than zero rather than greater than or equal, so a name starting with
        // a dot keeps the default. For example, ".x" gives HCMDATA_E1 for entity E1, and so does a
        // name with no dot at all.
        if (connectionName.indexOf(".") > 0)
          key = connectionName.substring(0,connectionName.indexOf("."));
        // For example, connectionName "sales.db" and entityKey "E1" give SALES_E1. Only the prefix
        // is upper-cased, so "e1" and "E1" produce different keys.
        key = key.toUpperCase() + "_" + entityKey;

        return key;
    }

}
