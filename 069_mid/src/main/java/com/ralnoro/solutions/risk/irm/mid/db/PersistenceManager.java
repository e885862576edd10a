/*
 * Gives a mid tier its database access. A one-time static setup finds the workspace servers in a
 * metadata repository, records their JDBC host and port as system properties, and then builds a
 * transaction database and a SAS database. Each instance keeps its own Hibernate session per
 * database. saveObject, deleteObject and loadValueObject send each object to the session that
 * matches its class mapping and wrap the work in a counted, nestable transaction, so only the
 * outermost commit or rollback reaches the Hibernate transaction. The static database handles,
 * flags and caches are shared by all instances, while the sessions, the counter and the current
 * transaction belong to one instance. Static helpers quote timestamps for SQL, open separate
 * platform workspace connections and close JDBC resources.
 */
package com.ralnoro.solutions.risk.irm.mid.db;

import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.IWorkspaceHelper;
import com.ralnoro.rio.MVAConnection;
import com.ralnoro.services.connection.ConnectionFactoryConfiguration;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryConfiguration;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryInterface;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryManager;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.metadata.LogicalServerFilter;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.OMRServerComponent;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.irm.mid.SessionImpl;
import com.ralnoro.solutions.risk.irm.mid.api.ObjectNotFoundException;
import com.ralnoro.solutions.risk.irm.mid.api.PersistentValue;
import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;
import com.ralnoro.solutions.risk.irm.mid.db.api.PersistenceException;
import com.ralnoro.solutions.risk.irm.mid.db.hibernate.DiHibernateInterceptor;
import com.ralnoro.solutions.risk.irm.mid.security.SecurityHelper;
import com.ralnoro.solutions.risk.irm.mid.security.api.RoleSecurityException;
import com.ralnoro.solutions.risk.irm.mid.util.LocaleHelper;
import com.ralnoro.solutions.risk.irm.mid.util.RepositoryHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.Transaction;

public class PersistenceManager {
    private final static Logger logger = Logger.getLogger(PersistenceManager.class);

    /**
     * Transaction database kinds; init picks ORACLE when the transaction database is a
     * DatabaseORCL and POSTGRES for any other type.
     */
    public enum TRANS_DB_TYPE
    {
        ORACLE,
        POSTGRES
    };

    private final static String DEFAULT_SAS_APP_SERVER_NAME = "SASApp";
    private final static String SAS_APP_SERVER_NAME_PROP = "com.ralnoro.solutions.risk.irm.mid.appservername";
    /**
     * Overwritten by getLogicalWorkspaceServerProperties when the application server name property
     * is set, and then used to build the fallback logical workspace server name.
     */
    private static String _appServerName = DEFAULT_SAS_APP_SERVER_NAME; // normally 'SASApp'
    private static String SAS_LOGICAL_WORKSPACE_SERVER_NAME_PROP = "workspacesrv.logical.name";
    /**
     * Property that holds the default logical workspace server name, the base name plus ".1"; the
     * JDBC fill-in code treats both this name and the base name as the default server.
     */
    private static String SAS_LOGICAL_WORKSPACE_SERVER_NAME_PROP_CLONE = SAS_LOGICAL_WORKSPACE_SERVER_NAME_PROP + ".1";
    
    /**
     * Cache filled by the first call to getLogicalWorkspaceServerNames; later calls return this
     * same map, so changes to properties afterwards are not seen.
     */
    private static Map<String,String> _logicalWSServerNamesMap = null;
    private SessionImpl _session;
    private Session _hibernateSessionTrans;
    private Session _hibernateSessionSAS;
    /**
     * Depth of beginTransaction and prepareReadTransaction calls not yet matched by a commit,
     * rollback or end call. The Hibernate transaction starts when the depth goes from 0 to 1 and
     * ends when the level-1 call arrives.
     */
    private int _transactionCount = 0;
    /**
     * Hibernate transaction on the transaction-database session only; beginTransaction sets it at
     * depth 0 and resetHibernetSessionTrans clears it.
     */
    private Transaction _transaction;
    /**
     * Static, so every PersistenceManager shares the same SAS and transaction database objects
     * that init creates.
     */
    private static DatabaseSAS _databaseSAS;
    private static Database _databaseTransacted;
    private static String _aliasName = "tc"; //by default use "tc" as alias
    /**
     * Null until init succeeds, so the type queries below see no database type before then.
     */
    private static TRANS_DB_TYPE _transDBType;
    /**
     * Set only at the end of a successful init, so a failed init runs again on the next call.
     */
    private static boolean _initialized = false;

    public static final String SAS_JDBC_HOST_PROP = "com.ralnoro.solutions.risk.irm.mid.dbhost";
    /**
     * The ".1" clones mirror the default server's host and port; other servers get the host and
     * port property names followed by their own index suffix.
     */
    public static final String SAS_JDBC_HOST_PROP_CLONE = SAS_JDBC_HOST_PROP+".1";//clone property with default property
    public static final String SAS_JDBC_PORT_PROP = "com.ralnoro.solutions.risk.irm.mid.dbport";
    public static final String SAS_JDBC_PORT_PROP_CLONE = SAS_JDBC_PORT_PROP+".1";//clone property with default property
    /**
     * Set by fillInSASJDBCParametersFromLogicalServers to the number of logical servers it
     * processed.
     */
    public static final String SAS_JDBC_COUNT_PROP = "com.ralnoro.solutions.risk.irm.mid.dbcount";
        
    public static TRANS_DB_TYPE getTransDBType()
    {
      return _transDBType;
    }
    
    public static boolean isUsingSequenceGenerator()
    {
      // With only two enum values, this is true whenever init has set the type and false before
      // that, because the type is still null.
      return _transDBType == PersistenceManager.TRANS_DB_TYPE.ORACLE || _transDBType == PersistenceManager.TRANS_DB_TYPE.POSTGRES;
    }
    
    public static boolean isUsingOracleDB()
    {
      return _transDBType == PersistenceManager.TRANS_DB_TYPE.ORACLE;
    }

    public TRANS_DB_TYPE getTransactDBType()
    {
      return _transDBType;
    }
    
    public static String getDBAliasName()  
    {
      return _aliasName;
    }

    // Returns string version of time stamp truncated to not have sub second precision (local
    // format) quoted for SQL statement
    public static String toSQLQuotedString(Timestamp ts)
    {
        // Timestamp.toString puts the date and time in the first 19 characters, followed by a dot
        // and fractional digits. For example, a time with half a second gives 21 characters; it is
        // cut to 19 and then wrapped in single quotes.
        String tss = ts.toString(); // yyyy-[m]m-[d]d hh:mm:ss[.f...]
        if (tss.length() > 19) // if fractional seconds
        {
            tss = tss.substring(0, 19); // trim off frac sec
        }
        tss = "'" + tss + "'";

        return tss;
    }

    // Returns string version of date
    public static String toSQLQuotedString(Date date)
    {
        // This uses the same quoted "yyyy-mm-dd hh:mm:ss" form as the Timestamp overload.
        String tss = toSQLQuotedString(new Timestamp(date.getTime()));

        // The Date's milliseconds become a fraction in the Timestamp, and the overload above trims
        // that fraction off.
        return tss;
    }

    /**
     * Returns all logical workspace server property names that are defined.
     *
     * @return a <code>List</code> of <code>String</code>
     */
    private static List<String>getLogicalWorkspaceServerProperties()
    {
        // Builds the ordered list of property names to read server names from: the ".1" default
        // first, then ".2", ".3" and so on.
        logger.debug("Getting all logical workspace server properties");
        List<String> propNames = new ArrayList<String>();

        // get application name.  should be 'SASApp'
        String appName = System.getProperty(SAS_APP_SERVER_NAME_PROP);
        // Side effect: the static application server name changes for the whole JVM, which also
        // changes the fallback logical name built below.
        if (appName != null)
        {
            _appServerName = appName;// should be 'SASApp'
            logger.info("Using non-default application server name '+"+_appServerName+"'.");
        }

        // find default logical workspace server property
        //    workspacesrv.logical.name
        // or fall back to the default logical workspace server name
        //    <application server name> - Logical Workspace Server
        String propVal = System.getProperty(SAS_LOGICAL_WORKSPACE_SERVER_NAME_PROP);

        // Fallback example: with the default application server name this gives "SASApp - Logical
        // Workspace Server".
        String logicalName = propVal!=null ? propVal: _appServerName+" - Logical Workspace Server";
        // The default name is recorded under the ".1" property through ApplicationConfig, and that
        // property name is added to the list whether or not it was already defined.
        ApplicationConfig.setSystemPropertyIfNotDefined(SAS_LOGICAL_WORKSPACE_SERVER_NAME_PROP_CLONE, logicalName, "INTERNAL");
        propNames.add(SAS_LOGICAL_WORKSPACE_SERVER_NAME_PROP_CLONE);

        // find other properties:
        //    workspacesrv.logical.name.x
        // where 'x' is a consecutive integer starting at 2
        for (int idx=2;;idx++)
        {
            // Scanning stops at the first missing index. For example, with ".2" and ".4" defined
            // but no ".3", only ".2" is collected.
            String val = System.getProperty(SAS_LOGICAL_WORKSPACE_SERVER_NAME_PROP+"."+idx);
            if (val == null)
            {
                break;
            }
            propNames.add(SAS_LOGICAL_WORKSPACE_SERVER_NAME_PROP+"."+idx);
        }

        logger.debug("Done getting all logical workspace server properties (found "+propNames.size()+")");
        return propNames;
    }


    

    /**
     * Returns a map of property names and logical workspace server names that are currently defined.
     * The default logical workspace server is stored under
     *    workspacesrv.logical.name.1
     *    
     * Additional servers are stored under
     *    workspacesrv.logical.name.x
     * where 'x' is any integer.
     *
     * For example the map could contain the following values:
     *    <workspacesrv.logical.name.1, SASApp - Logical Workspace Server>
     *    <workspacesrv.logical.name.2, SASApp - Logical Workspace Server>
     *
     * @return Map&lt;String,String&gt; a map where the key is the property name and value is the corresponding logical workspace server name
     */
    public static Map<String,String> getLogicalWorkspaceServerNames()
    {
        // Returns the cached map when one exists, so the system properties are read only on the
        // first call.
        if (_logicalWSServerNamesMap != null)
        {
            return _logicalWSServerNamesMap;
        }
        
        // Each property name becomes a key, and its current system property value becomes the
        // server name. Every name is logged through a localized message.
        List<String> wsPropNames = getLogicalWorkspaceServerProperties();
        if (wsPropNames != null && wsPropNames.size() > 0)
        {
            _logicalWSServerNamesMap = new HashMap<String,String>();
            for (String serverPropName : wsPropNames)
            {
                String serverName = System.getProperty(serverPropName);
                Object[] args = new Object[] {serverName, serverPropName};
                String msg = LocaleHelper.getFormattedMessage("irm.midtier.info.logicalServerName.fmt.txt", args);
                logger.info(msg);
                _logicalWSServerNamesMap.put(serverPropName, serverName);
            }

            return _logicalWSServerNamesMap;
        }

        // if we reach here, there is no logical name!
        String msg = LocaleHelper.getMessage("irm.midtier.error.noLogicalServers.txt");
        logger.error(msg);
        // An empty map is cached here as well, so the error is logged only once.
        _logicalWSServerNamesMap = new HashMap<String,String>();
        
        return _logicalWSServerNamesMap;
    }

    /**
     * Does the one-time static setup, guarded by _initialized. Order matters: the repository is
     * read and the JDBC host and port properties are filled before DatabaseManager creates the two
     * databases and HibernateHelper is set up with them. Any failure is logged and rethrown as
     * PersistenceException, and the flag stays false.
     */
    public static void init()
    {
        if (_initialized)
        {
            return;
        }

        logger.debug("Initializing PersistenceManager");
        RepositoryHelper rh;
        
        SecurityHelper.loadOMRLoginProperties();
        
        try
        {
            // The repository helper is only needed to find the logical servers, so it is destroyed
            // once the properties are filled.
            rh = SecurityHelper.createRepositoryHelper();

            // find the logical workspace servers from the repository
            Map<String,LogicalServerInterface> logicalServersMap = getLogicalWorkspaceServers(rh);

            // now find the hosts/ports from the repository 
            fillInSASJDBCParametersFromLogicalServers(logicalServersMap);
            
            rh.destroy();
            rh=null;

            _databaseTransacted = DatabaseManager.createTransactionDatabase();
            _databaseSAS = DatabaseManager.createSASDatabase();
            
            // Any transaction database that is not a DatabaseORCL counts as POSTGRES.
            _transDBType = _databaseTransacted instanceof DatabaseORCL ?
                            PersistenceManager.TRANS_DB_TYPE.ORACLE : PersistenceManager.TRANS_DB_TYPE.POSTGRES;
            
            HibernateHelper.init(_databaseTransacted, _databaseSAS);
            _initialized = true;
        }
        catch (SQLException e)
        {
            logger.error(e.getMessage(), e);
            throw new PersistenceException(e);
        }
        catch (Exception e)
        {
            logger.error(e.getMessage(), e);
            throw new PersistenceException(e);
        }
    }

    /**
     * Keeps the caller's session and makes sure the shared static setup has run; init returns at
     * once when it is already done.
     */
    public PersistenceManager(SessionImpl session) throws SQLException
    {
        _session = session;
        init();
    }

    public String getSASDatabaseName()
    {
        return _databaseSAS.getName();
    }
    
    public String getTransactionLibName()
    {
        return _databaseTransacted.getLibname();
    }
    
    /**
     * Runs init first, so callers always get the initialized shared database, or a
     * PersistenceException.
     */
    public static DatabaseSAS getSASDatabase()
    {
        init();
        return _databaseSAS;
    }

    public static Database getTransactDatabase()
    {
        init();
        return _databaseTransacted;
    }
    
    /**
     * Opens the transaction-database session lazily, with a DiHibernateInterceptor bound to this
     * manager. The session is kept for this instance's lifetime and only reconnected after the
     * outermost transaction has disconnected it.
     */
    public Session getCurrentSessionTrans()
    {
        if (_hibernateSessionTrans == null)
        {
            _hibernateSessionTrans = HibernateHelper.getSessionFactoryTrans().withOptions().interceptor(new DiHibernateInterceptor(this)).openSession();
        }
        else if (!_hibernateSessionTrans.isConnected())
        {
            ((SessionImplementor) _hibernateSessionTrans).connection(); // Hibernate 5 reacquires the connection on use
        }
        return _hibernateSessionTrans;
    }

    /**
     * Same lazy open and reconnect as getCurrentSessionTrans, but for the SAS database and without
     * an interceptor.
     */
    public Session getCurrentSessionSAS()
    {
        if (_hibernateSessionSAS == null)
        {
            _hibernateSessionSAS = HibernateHelper.getSessionFactorySAS().openSession();
        }
        else if (!_hibernateSessionSAS.isConnected())
        {
            ((SessionImplementor) _hibernateSessionSAS).connection(); // Hibernate 5 reacquires the connection on use
        }
        return _hibernateSessionSAS;
    }
    
    /**
     * Classes that HibernateHelper maps to SAS tables go to the SAS session; every other class
     * goes to the transaction session.
     */
    public Session getCurrentSession(Class clazz)
    {
        if (HibernateHelper.isMappedToSASTable(clazz))
        {
            return getCurrentSessionSAS();
        }
        return getCurrentSessionTrans();
    }
    
    /**
     * Closes both sessions and nulls them so the next getter opens new ones; the nesting depth is
     * reset to 0.
     */
    private void closeHibernateSessions()
    {
        logger.debug("closeHibernateSessions() - "+"CurrentSessionTrans: "+Integer.toHexString(System.identityHashCode(getCurrentSessionTrans())));
        _transactionCount = 0;
        if (_hibernateSessionTrans != null)
        {
            _hibernateSessionTrans.close();
            _hibernateSessionTrans = null;
        }

        if (_hibernateSessionSAS != null)
        {
            _hibernateSessionSAS.close();
            _hibernateSessionSAS = null;
        }
    }

    /**
     * Ends the outermost level without closing the session: the transaction reference and depth
     * are cleared and the session is only disconnected, to be reconnected by the getters or by
     * beginTransaction.
     */
    private void resetHibernetSessionTrans()
    {
        logger.debug("resetHibernetSessionTrans() - CurrentSessionTrans: "+Integer.toHexString(System.identityHashCode(getCurrentSessionTrans())));
        _transaction= null;
        _transactionCount = 0;
        if (_hibernateSessionTrans != null)
        {
            _hibernateSessionTrans.disconnect();
        }
    }

    private void resetHibernateSessionSAS()
    {
        if (_hibernateSessionSAS != null)
        {
            _hibernateSessionSAS.disconnect();
        }   
    }

    protected SessionImpl getSession()
    {
        return _session;
    }

    /**
     * Public entry point that discards both Hibernate sessions and the nesting depth.
     */
    public void reset()
    {
        closeHibernateSessions();
    }
   
   
    /**
     * Read transactions share the write counter, so a read inside a write transaction only deepens
     * the nesting.
     */
    public synchronized void prepareReadTransaction() {
        logger.debug("prepareReadTransaction() - count after = " + (_transactionCount + 1)+", CurrentSessionTrans: "+Integer.toHexString(System.identityHashCode(getCurrentSessionTrans())));
        beginTransaction();
    }

    public synchronized void endReadTransaction() {
        logger.debug("endReadTransaction() - count = " + _transactionCount+", CurrentSessionTrans: "+Integer.toHexString(System.identityHashCode(getCurrentSessionTrans())));
        _transactionCount --;
        // Only the last level commits, and it does not flush the sessions first as endHiberateTxn
        // does on commit. Both sessions are then disconnected.
        if (_transactionCount == 0) {
            if (_transaction != null) {
                _transaction.commit();
            }
            resetHibernetSessionTrans();
            resetHibernateSessionSAS();
        }
    }
    
    public synchronized void beginTransaction() {
        // Only the outermost begin clears both sessions, detaching everything loaded in earlier
        // transactions, and reconnects them; nested begins just raise the depth.
        if (_transactionCount == 0)
        {
            if (_hibernateSessionTrans != null)
            {
                _hibernateSessionTrans.clear();
                if (!_hibernateSessionTrans.isConnected())
                {
                    ((SessionImplementor) _hibernateSessionTrans).connection(); // Hibernate 5 reacquires the connection on use
                }
            }
            if (_hibernateSessionSAS != null)
            {
                _hibernateSessionSAS.clear();
                if (!_hibernateSessionSAS.isConnected())
                {
                  ((SessionImplementor) _hibernateSessionSAS).connection(); // Hibernate 5 reacquires the connection on use
                }
            }        
            // Only the transaction session gets a Hibernate Transaction; the SAS session is
            // flushed at commit time but has no transaction of its own here.
            _transaction = getCurrentSessionTrans().beginTransaction();
        }
        _transactionCount++;
        logger.debug("beginTransaction() - count after = " + _transactionCount+", CurrentSessionTrans: "+Integer.toHexString(System.identityHashCode(getCurrentSessionTrans())));
    }

    /**
     * Inner commits only lower the depth; the commit at depth 1 flushes and commits everything.
     * For example: begin, begin (depth 2), commit (depth 1), commit (flush and commit, depth 0).
     */
    public synchronized void commit() {
        logger.debug("commit() - count = " + _transactionCount+", CurrentSessionTrans: "+Integer.toHexString(System.identityHashCode(getCurrentSessionTrans())));
        // An unmatched commit is logged and ignored rather than raising an error.
        if (_transactionCount <= 0) {
            logger.warn("commit() should not be called while the transaction counter is " + _transactionCount);
            return;
        }

        // if this is last method, then commit now.
        if (isInOuterMostTxn()) {
            logger.debug("commit() - in outermost transaction, ending Hibernate transaction");
            endHiberateTxn(true);
        } else {
            _transactionCount--;
        }
    }

    /**
     * Commits whatever depth is open by first forcing the depth to 1. The return value is the
     * depth before the call; for example, at depth 3 it commits, optionally begins again at depth
     * 1, and returns 3.
     */
    public synchronized int forceCommit(boolean startNewTransaction) {
        int oldTransactionCount = _transactionCount;
        logger.debug("forceCommit() - count = " + _transactionCount+", CurrentSessionTrans: "+Integer.toHexString(System.identityHashCode(getCurrentSessionTrans())));
        if (_transactionCount <= 0) {
            logger.warn("There is an extra commit than the number of beginTransaction statements.");
            // With no open transaction nothing is committed, but a new one can still be started
            // when startNewTransaction is set.
            if (startNewTransaction) {
                beginTransaction();
            }
            return oldTransactionCount;
        } else if (_transactionCount != 1) {
            logger.warn("Force commiting the transaction while the counter is " + _transactionCount);
            _transactionCount = 1;
        }

        commit();

        if (startNewTransaction) {
            beginTransaction();
        }
        return oldTransactionCount;
    }

    /**
     * A nested rollback only lowers the depth and undoes nothing by itself; the work is undone
     * only when the rollback reaches depth 1.
     */
    public synchronized void rollback() {
        logger.debug("rollback() - count = " + _transactionCount);
        if (_transactionCount <= 0) {
            logger.warn("rollback() should not be called while the transaction counter is " + _transactionCount);
            return;
        }

        logger.debug("rollback() - CurrentSessionTrans: "+Integer.toHexString(System.identityHashCode(getCurrentSessionTrans())));
        // if we are at the top of the transaction stack then rollback
        if (isInOuterMostTxn()) {
            endHiberateTxn(false);
        } else // there are still more to come, so decrement the counter
        {
            _transactionCount--;
        }
    }

    /**
     * Rolls back whatever depth is open by forcing it to 1. Unlike forceCommit, an unmatched call
     * returns without starting a new transaction even when startNewTransaction is set.
     */
    public synchronized void forceRollback(boolean startNewTransaction) {
        logger.debug("forceRollback() - count = " + _transactionCount+", CurrentSessionTrans: "+Integer.toHexString(System.identityHashCode(getCurrentSessionTrans())));
        if (_transactionCount <= 0) {
            logger.warn("There is an extra rollback than the number of beginTransaction statements.");
            return;
        } else if (_transactionCount != 1) {
            logger.warn("Force rolloing back the transaction while the counter is " + _transactionCount);
            _transactionCount = 1;
        }

        rollback();
        if (startNewTransaction) {
            beginTransaction();
        }
    }

    /**
     * Finishes the outermost transaction. On commit, both sessions are flushed so pending SAS
     * changes are written too; then only the transaction-session Transaction is committed or
     * rolled back. The depth reset and disconnects run only when that succeeds.
     */
    private void endHiberateTxn(boolean isCommit)
    {
        logger.debug("endHiberateTxn() - commit = " + isCommit+", CurrentSessionTrans: "+Integer.toHexString(System.identityHashCode(getCurrentSessionTrans())));
        // With no current transaction, nothing here runs and the depth is left as it is.
        if (_transaction != null) {
        
            try {
                if (isCommit)
                {
                    if (_hibernateSessionTrans != null)
                    {
                        _hibernateSessionTrans.flush();
                    }
                    if (_hibernateSessionSAS != null)
                    {
                        _hibernateSessionSAS.flush();
                    }
                    _transaction.commit();
                }
                else
                {
                    _transaction.rollback();
                }
                _transactionCount = 0;
                resetHibernetSessionTrans();
                resetHibernateSessionSAS();
            }
            catch (HibernateException e)
            {
                // A HibernateException is logged as a database-connection message and rethrown;
                // the finally block logs the pool status either way.
                logger.error(LocaleHelper.getFormattedMessage("irm.midtier.info.cannotConnectToDatabase.fmt.txt", e.getMessage()));
                throw e;
            }
            finally
            {
                HibernateHelper.logConnectionPoolStatus();
            }
        }        
    }

    /**
     * Depth 1 means the next commit or rollback ends the real Hibernate transaction.
     */
    public synchronized boolean isInOuterMostTxn() {
        return _transactionCount == 1;
    }

    public synchronized int getTransactionLevelCnt() {
        return _transactionCount;
    }

    /**
     * Loads by primary key inside its own read level and throws ObjectNotFoundException when
     * nothing is found. The read level is ended in finally even when the exception is thrown.
     */
    public Object loadValueObject(long primaryKey, Class<?> clazz)
            throws ObjectNotFoundException {
        prepareReadTransaction();
        
        Object result = null;
        try {
            // Transaction-mapped classes use a Long key, while SAS-mapped classes use an Integer
            // made by casting to int, so a long outside int range wraps. A class mapped to neither
            // leaves result null and is reported as not found.
            if (HibernateHelper.isMappedToTransactTable(clazz))
            {
                result = getCurrentSession(clazz).get(clazz, new Long(primaryKey));
            } else if (HibernateHelper.isMappedToSASTable(clazz)) {
                result = getCurrentSession(clazz).get(clazz, new Integer((int) primaryKey));
            }
            // Throw exception if object wasn't found
            if (result == null) {
                // The exception message is the class name, "::" and the key, for example
                // "com.x.Foo::42".
                String classname = clazz.getName();
                StringBuffer buf = new StringBuffer();
                buf.append(classname).append("::").append(primaryKey);
                throw new ObjectNotFoundException(buf.toString(), classname, primaryKey);            
            }
        } finally {
            endReadTransaction();
        }
        return result;
    }

    
    /**
     * Saves through HibernateHelper in the session chosen by the object's class, inside one
     * transaction level. A RuntimeException rolls back that level and is rethrown; inside an outer
     * transaction the commit here only lowers the depth.
     */
    public Object saveObject(Object valueObject, boolean bypassSecurity) {        
        Class<?> clazz = valueObject.getClass();
        Object persistedObj = valueObject;

        beginTransaction();
                
        try {
            persistedObj = HibernateHelper.saveHibernateObject(getCurrentSession(clazz), valueObject);
            commit();
        } catch (RuntimeException e) {
            rollback();
            throw e;
        }

        return persistedObj;
    }
    
    public Object saveObject(PersistentValue valueObject) {
        return saveObject(valueObject, false);
    }

    public Object[] saveArray(Object[] valueObjects) {
        return saveArray(valueObjects, false);
    }
    
    /**
     * Saves all elements in one transaction level, so a failure rolls back the whole level. A null
     * element leaves null at the same index of the result.
     */
    public Object[] saveArray(Object[] valueObjects, boolean ignoreSecurity) {
        Object[] out = new Object[valueObjects.length];
     
        beginTransaction();
        try {
            for (int i = 0; i < valueObjects.length; i++) {
                Object obj = valueObjects[i];
                if (obj != null) {
                    Class<?> clazz = valueObjects[i].getClass();
                    out[i] = HibernateHelper.saveHibernateObject(getCurrentSession(clazz), valueObjects[i]);
                }
            }
            commit();
        } catch (RuntimeException e) {
            rollback();
            throw e;
        }
        return out;
    }

    public void deleteObject(Object valueObject) {
         deleteObject(valueObject, false);
    }

    /**
     * Deletes in one transaction level, rolling back that level and rethrowing on any
     * RuntimeException.
     */
    public void deleteObject(Object valueObject, boolean bypassSecurity) {
        try
        {
            beginTransaction(); 
            HibernateHelper.deleteHibernateObject(getCurrentSession(valueObject.getClass()), valueObject);            
            commit();
        } catch (RuntimeException e) {
            rollback();
            throw e;
        }
    }
   
    public void deleteObject(Class<?> objectClass, long key) throws ObjectNotFoundException {
        deleteObject(objectClass, key, false);
    }
    
    public void deleteObject(Class<?> objectClass, long key, boolean bypassSecurity) throws ObjectNotFoundException {
        Object toBeDeleted=null;
        // The load runs in its own read level before the delete level and throws
        // ObjectNotFoundException first when the key does not exist.
        toBeDeleted = loadValueObject(key, objectClass);
        deleteObject(toBeDeleted, bypassSecurity);
    }    
    
    /**
     * Deletes every non-null element in one transaction level, each in the session chosen by its
     * class; a RuntimeException rolls back the whole level.
     */
    public void deleteArray(Object[] valueObjects, boolean bypassSecurity) {
        try
        {
            beginTransaction();
            for (int i = 0; i < valueObjects.length; i++) {
                if (valueObjects[i] != null) {
                    Class<?> clazz = valueObjects[i].getClass();

                    HibernateHelper.deleteHibernateObject(getCurrentSession(clazz), valueObjects[i]);
                }
            }
            commit();
        } catch (RuntimeException e) {
            rollback();
            throw e;
        }
    }    
    
    
    public void deleteArray(Object[] valueObjects) {
        deleteArray(valueObjects, false);
    }
    
    public long[] getRootKeys(Class<?> theClass, int permission) {
        prepareReadTransaction();

        try {
        	long[] rootKeys = new long[0] ;
            return rootKeys;
        } finally {
            endReadTransaction();
        }
    }

    /**
     * The statement runs on the JDBC connection behind the SAS Hibernate session, so it shares
     * that session's connection; callers close it with close(Statement, ResultSet).
     */
    public Statement createStatementSAS() throws SQLException
    {
        return ((SessionImplementor) getCurrentSessionSAS()).connection().createStatement();
    }

    /** Object for administrating platform connection */
    public static class PlatformConnection
    {
        /**
         * Fields that PlatformConnection.close releases: the connection is closed, the factory's
         * admin interface is destroyed, and the repository helper is destroyed when set.
         */
        private final PlatformConnectionFactoryInterface _cxf;
        private final ConnectionInterface _cx;
        private final IWorkspace _iWorkspace;
        /**
         * Created lazily by createStatement and reused for every later statement.
         */
        private Connection _sqlConnection; // used for SQL commands

        private RepositoryHelper _rh = null;

        /**
         * Package-private; instances come from getPlatformConnection, which hands over the
         * repository helper it created so close can destroy it.
         */
        PlatformConnection(PlatformConnectionFactoryInterface cxf, ConnectionInterface cx, IWorkspace iWorkspace, RepositoryHelper rh)
        {
            _cxf = cxf;
            _cx = cx;
            _iWorkspace = iWorkspace;
            _rh = rh;
        }

        Statement createStatement()
        {
            try
            {
                // The first statement builds an MVAConnection over the workspace data service;
                // later calls reuse it.
                if (_sqlConnection == null)
                {
                    // create MVA connection to the workspace
                    IDataService rio = _iWorkspace.DataService();
                    _sqlConnection = new MVAConnection(rio, new Properties());
                }
                return _sqlConnection.createStatement();
            }
            catch (Exception e)
            {
                // Every failure, including SQL errors, is wrapped as an unchecked
                // PersistenceException.
                throw new PersistenceException(e);
            }

        }

        /**
         * Sends code to the workspace's language service; any error is rethrown as
         * PersistenceException.
         */
        public void submit(String code) throws PersistenceException
        {
            try
            {
                _iWorkspace.LanguageService().Submit(code);
            }
            catch (Exception e)
            {
                throw new PersistenceException(e);
            }
        }

        /**
         * Line-array form of submit, using SubmitLines on the same language service.
         */
        public void submit(String[] lines) throws PersistenceException
        {
            try
            {
                _iWorkspace.LanguageService().SubmitLines(lines);
            }
            catch (Exception e)
            {
                throw new PersistenceException(e);
            }
        }

        public IWorkspace getWorkspace()
        {
            return _iWorkspace;
        }

        /**
         * Returns the workspace log through the language service's FlushLog, with errors wrapped
         * in PersistenceException.
         */
        public String getlog() throws PersistenceException
        {
            try
            {
                return _iWorkspace.LanguageService().FlushLog(999999);
            }
            catch (Exception e)
            {
                throw new PersistenceException(e);
            }
        }

        /**
         * Releases in order: connection, factory admin interface, then the repository helper; any
         * failure stops the sequence and is wrapped.
         */
        void close() throws PersistenceException
        {
            try
            {
                _cx.close();
                _cxf.getAdminInterface().destroy();
                  if (_rh != null)
                  {
                      _rh.destroy();
                  }

            }
            catch (Exception e)
            {
                throw new PersistenceException(e);
            }
        }
    }

    
    /**
     * Find the JDBC host and port of the physical server for SAS JDBC.  To do this,
     * use the given logical workspace servers.  Note that values already set by
     * <code>com.ralnoro.solutions.risk.irm.mid.dbhost</code>
     * <code>com.ralnoro.solutions.risk.irm.mid.dbport</code>
     * take precedence over the hosts and ports found here.
     *
     * @param logicalServers a <code>Map</code> of logical servers where the key is the property name
     *                          and value is the corresponding <code>LogicalServerInterface</code>
     * @throws PersistenceException if an error occurs
     */
    public static void fillInSASJDBCParametersFromLogicalServers(Map<String,LogicalServerInterface> logicalServers) throws PersistenceException
    {
        // Records JDBC host and port system properties for each resolved logical server; explicit
        // host and port properties take precedence for the default server.
        logger.debug("Finding SAS JDBC parameters from logical servers.");
        // get any host/port set by user; the user's values take precedence
        // over the ones found through the logical server
        String sasHost = System.getProperty(SAS_JDBC_HOST_PROP);
        String sasPort = System.getProperty(SAS_JDBC_PORT_PROP);
        // Only when both host and port are given are the logical servers skipped entirely,
        // including the null check. If just one is given, the loop still runs and fills the other
        // from the server.
        if (sasHost != null && sasPort != null)
        {
            ApplicationConfig.setSystemPropertyIfNotDefined(SAS_JDBC_HOST_PROP_CLONE, sasHost, "INTERNAL");
            ApplicationConfig.setSystemPropertyIfNotDefined(SAS_JDBC_PORT_PROP_CLONE, sasPort, "INTERNAL");
            logger.debug("SAS JDBC host '"+sasHost+"' and port '"+sasPort+"' are already known. Nothing to do!");
            return;
        }

        // sanity checks
        if (logicalServers == null)
        {
            // A null map is reported as a PersistenceException wrapping an
            // IllegalArgumentException.
            String msg = LocaleHelper.getMessage("irm.midtier.error.nullLogicalServer.txt");
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            PersistenceException pe = new PersistenceException(msg, iae);
            logger.error(msg, pe);
            throw pe;
        }

        int nFound = 0; // number of physical servers found
        try
        {
            // Each entry maps a property name to its resolved logical server; HashMap iteration
            // order is unspecified, but each entry writes only its own properties.
            for (String propName : logicalServers.keySet())
            {
                // used for each logicalServer
                LogicalServerInterface logicalServer = logicalServers.get(propName);

                String serverName = logicalServer.getName();
                logger.debug("Getting JDBC parameters from logical server '"+serverName+"'.");
                // there may be multiple physical servers under a single logical server, grab the first one
                List<?> servers = logicalServer.getServers();
                logger.debug("Found "+servers.size()+" physical server(s) under logical server '"+serverName+"'.");
                // Only the first physical server is used. A logical server with no physical
                // servers makes get(0) throw, which the catch below turns into a
                // PersistenceException.
                OMRServerComponent physicalServer = (OMRServerComponent) servers.get(0);
                logger.debug("Found physical server '"+physicalServer.getName()+"'.");

                // get host on physical server and determine host/port to connect to
                String serverHost = physicalServer.getHost();
                int port = physicalServer.getTcpPort();
                // The default server may arrive under the base property name or its ".1" clone;
                // both fill the base and ".1" host and port properties.
                if (propName.equals(SAS_LOGICAL_WORKSPACE_SERVER_NAME_PROP) || propName.equals(SAS_LOGICAL_WORKSPACE_SERVER_NAME_PROP_CLONE))
                {// default...
                    // Without a user host, the server's host goes into the base and ".1"
                    // properties; with one, the ".1" clone copies the user value.
                    if (sasHost == null)
                    {
                        ApplicationConfig.setSystemPropertyIfNotDefined(SAS_JDBC_HOST_PROP, serverHost, "INTERNAL");
                        // also set the clone (".1") property
                        ApplicationConfig.setSystemPropertyIfNotDefined(SAS_JDBC_HOST_PROP_CLONE, serverHost, "INTERNAL");
                    }
                    else
                    {
                        logger.debug("Property '"+SAS_JDBC_HOST_PROP+"' was already set to '"+sasHost+"' not using value '"+serverHost+"' found on physical server.");
                        ApplicationConfig.setSystemPropertyIfNotDefined(SAS_JDBC_HOST_PROP_CLONE, sasHost, "INTERNAL");
                    }

                    // make sure to use the user's port if it was set
                    if (sasPort == null)
                    {
                        // Same rule for the port: the server's port is used only when no user port
                        // was given.
                        ApplicationConfig.setSystemPropertyIfNotDefined(SAS_JDBC_PORT_PROP, Integer.toString(port), "INTERNAL");
                        // also set the clone (".1") property
                        ApplicationConfig.setSystemPropertyIfNotDefined(SAS_JDBC_PORT_PROP_CLONE, Integer.toString(port), "INTERNAL");
                    }
                    else
                    {
                        logger.debug("Property '"+SAS_JDBC_PORT_PROP+"' was already set to '"+sasPort+"' not using value '"+Integer.toString(port)+"' found on physical server.");
                        ApplicationConfig.setSystemPropertyIfNotDefined(SAS_JDBC_PORT_PROP_CLONE, sasPort, "INTERNAL");
                    }
                }
                else
                {
                    // find index of period from end point
                    int lastDotIdx = propName.lastIndexOf('.');
                    // grab the index portion of the property
                    String suffix = propName.substring(lastDotIdx);

                    // The suffix runs from the last dot, so "workspacesrv.logical.name.3" gives
                    // ".3" and the property names become the host and port names plus ".3".
                    String jdbcHostProp = SAS_JDBC_HOST_PROP + suffix;
                    String jdbcPortProp = SAS_JDBC_PORT_PROP + suffix;
                    ApplicationConfig.setSystemPropertyIfNotDefined(jdbcHostProp, serverHost, "INTERNAL");
                    ApplicationConfig.setSystemPropertyIfNotDefined(jdbcPortProp, Integer.toString(port), "INTERNAL");
                }

                nFound++;
            }
            // The count is the number of map entries processed, which can be fewer than the
            // configured names when some were not found.
            ApplicationConfig.setSystemPropertyIfNotDefined(SAS_JDBC_COUNT_PROP, Integer.toString(nFound), "INTERNAL");
        }
        catch (Exception e)
        {
            PersistenceException pe = new PersistenceException(e);
            logger.error(e.getMessage(), pe);
            throw pe;
        }
    }

    /**
     * Retrieves all logical workspace servers whose names are defined by the logical workspace server properties.
     *
     * @param rhIn a <code>RepositoryHelper</code> to work with
     * @return a map where the key is the property name and value is the corresponding <code>LogicalServerInterface</code>
     * @throws Exception if an error occurs
     */
    public static Map<String,LogicalServerInterface> getLogicalWorkspaceServers(RepositoryHelper rhIn) throws Exception
    {
        // Looks up each configured logical workspace server name in the repository and keeps the
        // first match per property name. Names that are not found are logged and left out, so the
        // result can be smaller than the name map.
        Map<String,LogicalServerInterface> out = new HashMap<String,LogicalServerInterface>();

        OMIRepositoryInterface repos = rhIn.getOMIRepositoryInterface(rhIn.getSession());

        List<?> servers = null; // temp

        // find all properties that might be set with logical workspace server names
        //    workspacesrv.logical.name.1
        //    workspacesrv.logical.name.2,3,4,...
        // the map will associate the property name to the logical workspace server name
        Map<String,String>logicalWSServerNamesToFindMap = getLogicalWorkspaceServerNames();
        
        if (logicalWSServerNamesToFindMap != null && logicalWSServerNamesToFindMap.size() > 0)
        {
            for (String propName : logicalWSServerNamesToFindMap.keySet())
            {
                // Go through each property name to find the corresponding workspace server

                // get corresponding logical workspace server name from map
                String serverName = logicalWSServerNamesToFindMap.get(propName);
                logger.debug("Using logical workspace server name '"+serverName+"'.");

                // find the logical server by name
                LogicalServerFilter filter = new LogicalServerFilter("name", 0, serverName);
                // The filter matches on the "name" attribute with the server name as the value;
                // only element 0 of the results is used.
                servers = repos.search(filter);

                if (servers != null && servers.size() > 0)
                {
                    LogicalServerInterface logicalServer = (LogicalServerInterface)servers.get(0);
                    out.put(propName, logicalServer);
                }
                else
                {
                    String msg = LocaleHelper.getFormattedMessage("irm.midtier.error.logicalServerNameNotFound.fmt.txt", serverName);
                    logger.error(msg);
                } // end least one found
            }// end for each name
        }// end list not null
        else
        {// no logical names!
            logger.debug("Did not find any logical workspace server names!");
            // return empty lookup map
        }
        
        return out;
    }    

    /**
     * Retrieves one logical workspace server corresponding to an index.
     *
     * @param rhIn a <code>RepositoryHelper</code> to work with
     * @param idx an <code>int</code> index of the logical workspace server name
     * @return a <code>LogicalServerInterface</code>, or <code>null</code> if none was found
     * @throws Exception if an error occurs
     * @see ApplicationConfig#getLogicalWorkspaceServerNameByIndex(int)
     */
    public static LogicalServerInterface getLogicalWorkspaceServer(RepositoryHelper rhIn, int idx) throws Exception
    {
        // get logical name
        String logicalWSName = ApplicationConfig.getLogicalWorkspaceServerNameByIndex(idx);
        
        // Looks up one logical workspace server by the name ApplicationConfig returns for the
        // index. Returns null and logs an error when no match exists; more than one match returns
        // the first.
        OMIRepositoryInterface repos = rhIn.getOMIRepositoryInterface(rhIn.getSession());
        List<?> servers = null; // temp
        
        LogicalServerFilter filter = new LogicalServerFilter("name", 0, logicalWSName);
        servers = repos.search(filter);

        if (servers != null && servers.size() > 0)
        {
            LogicalServerInterface logicalServer = (LogicalServerInterface)servers.get(0);
            return logicalServer;
        }// end least one found
        else
        {
            String msg = LocaleHelper.getFormattedMessage("irm.midtier.error.logicalServerNameNotFound.fmt.txt", logicalWSName);
            logger.error(msg);
        }
    
        return null;
    }
    
    /**
     * Opens a separate workspace connection for the repository user. The caller owns the result
     * and must release it with close(PlatformConnection). Any failure, including init, is logged
     * and rethrown as PersistenceException.
     */
    public static PlatformConnection getPlatformConnection(int which) throws PersistenceException
    {
        try
        {
            init();
            // A new repository helper is made for each connection; it stays alive inside the
            // PlatformConnection and is destroyed by its close.
            RepositoryHelper rh = SecurityHelper.createRepositoryHelper();

            logger.debug("Creating platform connection using '"+rh.getUserId()+"'");
            UserContextInterface cxfUser = rh.getSession().getUserContext();
            LogicalServerInterface logicalServer = getLogicalWorkspaceServer(rh, which);
            // The factory is configured from the logical server found for the given index, and the
            // connection is requested in the repository session's user context.
            ConnectionFactoryConfiguration cxfConfig = new PlatformConnectionFactoryConfiguration(logicalServer);
            PlatformConnectionFactoryManager cxfManager = new PlatformConnectionFactoryManager();
            PlatformConnectionFactoryInterface cxf = cxfManager.getPlatformFactory(cxfConfig);

            ConnectionInterface cx = cxf.getConnection(cxfUser);

            // connect to the workspace server
            org.omg.CORBA.Object obj = cx.getObject();
            // The CORBA object from the connection is narrowed to an IWorkspace, which gives the
            // language and data services that PlatformConnection uses.
            IWorkspace iWorkspace = IWorkspaceHelper.narrow(obj);
            
            return new PlatformConnection(cxf, cx, iWorkspace, rh);
        }
        catch (Exception e)
        {
            logger.error(e.getMessage(), e);
            throw new PersistenceException(e);
        }
    }

    /**
     * Null is accepted and ignored; a close failure comes out as PersistenceException.
     */
    public static void close(PlatformConnection platformConnection)
    {
        if (platformConnection != null)
        {
            platformConnection.close();
        }
        
    }
    
    /** Create a statement for executing SQL commands against the SAS libraries via a separate platform (MVA) connection */
    public Statement createStatementSAS(PlatformConnection platformConnection) throws SQLException, PersistenceException
    {
        // The statement comes from the platform connection's own MVA connection, not from the
        // Hibernate SAS session.
        return platformConnection.createStatement();
    }

    
    /** Create a prepared statement for executing SQL commands against the SAS libraries via an existing JDBC connection */
    public PreparedStatement createPreparedStatementSAS(String sqlStatement) throws SQLException
    {
        logger.debug("SQL (SAS): " + sqlStatement);
        // Uses the connection behind the SAS Hibernate session, so the statement sees that
        // session's connection state.
        return ((SessionImplementor) getCurrentSessionSAS()).connection().prepareStatement(sqlStatement);
    }

    /** Create a prepared statement for executing SQL commands against the transaction libraries via an existing JDBC connection */
    public PreparedStatement createPreparedStatementTransacted(String sqlStatement) throws SQLException
    {
        logger.debug("SQL (TRANS): " + sqlStatement);
        // Uses the connection behind the transaction session, so the statement runs inside any
        // Hibernate transaction open there.
        return ((SessionImplementor) getCurrentSessionTrans()).connection().prepareStatement(sqlStatement);
    }

    /** Create a statement for executing SQL commands against the transaction libraries via an existing JDBC connection */
    public Statement createStatementTransacted() throws SQLException
    {
        return ((SessionImplementor) getCurrentSessionTrans()).connection().createStatement();
    }

    /**
     * Closes the result set first, then the statement. Each close has its own try, so a failing
     * result set close is logged and the statement is still closed; null arguments are skipped.
     */
    public static final void close(Statement statement, ResultSet rs)
    {
        try
        {
            if (rs != null)
            {
                rs.close();
            }
        }
        catch (SQLException e)
        {
            logger.error(e.getMessage(), e);
        }
        try
        {
            if (statement != null)
            {
                statement.close();
            }
        }
        catch (SQLException e)
        {
            logger.error(e.getMessage(), e);
        }
    }
    
    public void handleDeletingObject(PersistentValue valueObject) throws RoleSecurityException
    {
    }
    
    /**
     * Reads a generated key from a result set of generated keys; a null result set gives 0.
     */
    public long getGeneratedKey(ResultSet rs, String tableName, String primaryKeyName)
                                                                throws SQLException
    {
      long newKey = 0L;
      if (rs == null)
      {
          return newKey;
      }
      
      while(rs.next())
      {
        // For non-Oracle databases the first column of the first row is the key and is returned at
        // once.
        if (!isUsingOracleDB())
        {
          return rs.getLong(1);
        }
        else
        {
          // Oracle returns the ROWID; look up the primary key of that row
          String rid = rs.getString(1);
          // For Oracle, each row's first column is taken as a ROWID and the primary key of that
          // row is read from the table; after all rows, the last key read is returned, or 0 if
          // none matched.
          Statement stmt = ((SessionImplementor) getCurrentSessionTrans()).connection().createStatement();
          String sql = "select " + primaryKeyName + " from " + tableName + " WHERE ROWID = '" + rid + "'";
          logger.debug("SQL: " + sql);
          ResultSet rs2 = stmt.executeQuery(sql);
          while(rs2.next())
          {
            newKey = rs2.getLong(1);
          }
          close(stmt, rs2);
        }
      }
      return newKey;
    }
    
    /**
     * Counts rows of the class whose foreign key column, as given by HibernateHelper for
     * foreignKeyClass, equals the given key; the HQL names the entity by its full class name.
     */
    public int getObjectCount(Class<?> theClassToFetch,
                              Class<?> foreignKeyClass,
                              long foreignKey)
    {
        StringBuffer buf = new StringBuffer();
        buf.append("SELECT count(*)");
        buf.append(" FROM ").append(theClassToFetch.getName());
        buf.append(" WHERE ");
        buf.append(HibernateHelper.getForeignKeyColumnName(foreignKeyClass));
        buf.append(" = :foreignKey");

        String hql = buf.toString();
        logger.debug("HQL: " + hql);
        Query query;
        try
        {
            query = getCurrentSessionTrans().createQuery(hql);
        }
        catch (Exception e)
        {
            logger.fatal("createQuery failed", e);
            // Query creation failures are logged as fatal and rethrown as IllegalStateException,
            // keeping the original cause.
            throw (IllegalStateException) new IllegalStateException(e.getMessage()).initCause(e);
        }
        query.setLong("foreignKey", foreignKey);

        // count(*) is read as a Number, as in the other getObjectCount overload. This query always
        // runs on the transaction session, whatever the class's mapping.
        Number profProjectCount = (Number) query.iterate().next();
        // A null count is read as 0.
        if (profProjectCount != null)
        {
            return profProjectCount.intValue();
        }
        else
        {
            return 0;
        }
    }
    
    /**
     * Counts all rows of a class in the session chosen by its mapping, using uniqueResult; a null
     * result gives 0.
     */
    public int getObjectCount(Class<?> theClassToFetch)
    {
        StringBuffer buf = new StringBuffer();
        buf.append("SELECT count(*)");
        buf.append(" FROM ").append(theClassToFetch.getName());
        String hql = buf.toString();
        logger.debug("HQL: " + hql);
        Query query;
        try
        {
            query = getCurrentSession(theClassToFetch).createQuery(hql);
        }
        catch (Exception e)
        {
            logger.fatal("createQuery failed", e);
            throw (IllegalStateException) new IllegalStateException(e.getMessage()).initCause(e);
        }

        Number profProjectCount = (Number) query.uniqueResult();
        if (profProjectCount != null)
        {
            return profProjectCount.intValue();
        }
        else
        {
            return 0;
        }
    }
    
    /**
     * Gets the next value of a named sequence through the SQL that the transaction database
     * builds.
     */
    public long getNextSequenceValue(String sequenceName) throws SQLException
    {
      String query = _databaseTransacted.getSequenceQueryStatement(sequenceName);
      // When the database gives no sequence query, 0 is returned without running anything.
      if (query == null)
      {
        return 0L;
      }
      Statement stmt = createStatementTransacted();
      logger.debug("SQL: " + query);
      ResultSet rs = stmt.executeQuery(query);
      long out= 0L;
      // The first column of the first row is the value; an empty result gives 0.
      if (rs.next())
      {
        out = rs.getLong(1);  
      }
      rs.close();
      stmt.close();    
      return out;
    }
}
