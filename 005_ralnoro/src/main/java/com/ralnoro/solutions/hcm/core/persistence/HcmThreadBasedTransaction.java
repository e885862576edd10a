package com.ralnoro.solutions.hcm.core.persistence;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Manages one database transaction and connection per thread.
 */
public class HcmThreadBasedTransaction
{
    /**
    * The connector used by the framework
    */
    private static JdbcConnector _connector;
    
    /**
     * Initialize the connector.
     */
    static 
    {
        try
        {
        	// Loaded reflectively; any failure becomes an Error in the static initializer, so the
        	// class cannot be used at all after it.
        	Class<JdbcConnector> c = (Class<JdbcConnector>) Class.forName("com.ralnoro.solutions.hcm.core.persistence.HcmConnector");
        	_connector = c.newInstance();            
        }
        catch (Exception ex)
        {
            throw new Error("Could not create connector" + ex);
        }
    }

    /**
     * All of the mappings from Threads to their transactions.
     */
	protected static Map<Thread,HcmThreadBasedTransaction> _transactions = new Hashtable<Thread,HcmThreadBasedTransaction>();
    
    /**
     * Start the transaction, adding it to the list.
     * This will get a new connection to the database (if no transaction is currently not in progress).  
     * Note: each thread has its own connection to the database, so this will get a different connection per thread. 
     */
    public synchronized static void begin()  throws HCMCoreException
    {
        begin(null);
    }
    
    /**
     * Begin on the current entity
     * @param entityKey
     */
    public synchronized static void begin(String entityKey)  throws HCMCoreException
    {
        // Creating the transaction opens a connection, so the first begin on a thread can fail
        // with a connection error.
        HcmThreadBasedTransaction trans = getTransaction();
        if (null != entityKey)
        {
            trans.setEntityKey(entityKey);
        }
        try
        {
			// Nested begins only bump the counter; the work is committed by the matching outermost
			// commit.
			trans.start();
		} catch (SQLException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @HcmThreadBasedTransaction.begin()",e);
			throw hcmCoreEx;
		}
        
    }
    
    /**
     * Commit the transaction on the current thread (the connection is closed
     * once the outermost transaction ends).
     */
    public synchronized static void commit()  throws HCMCoreException
    {
        commit(null);
    }
    
    /**
     * Commit the transaction on the current thread (the connection is closed
     * once the outermost transaction ends).
     */
    public synchronized static void commit(PersistentObject po)  throws HCMCoreException
    {
        HcmThreadBasedTransaction trans = getTransaction();
        try
        {
			// Each commit must pair with a begin; an extra commit drives the counter below zero
			// and rolls back instead.
			trans.end();
		} catch (SQLException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @HcmThreadBasedTransaction.commit()",e);
			throw hcmCoreEx;
		}
    }
    
    /**
     * Rollback the transaction on the current thread and close the connection.
     */
    public synchronized static void rollback()  throws HCMCoreException
    {
        HcmThreadBasedTransaction trans = getTransaction();
        // Resets the nesting count to zero so end() reaches the close path; in end() a count of -1
        // triggers the rollback branch.
        trans.forceTheTransactionClosed();
    }

    /**
    * Returns the connection for the current thread.
    */
    public synchronized static Connection getConnection()  throws HCMCoreException
    {
        HcmThreadBasedTransaction trans = getTransaction();
        Connection ans = trans.getTheConnection();
        return ans;
    }
    
    /**
     * The HcmThreadBasedTransaction associated with the current thread.
     * If one is not yet created, create a new one and add it to the list.
     */
    private synchronized static HcmThreadBasedTransaction getTransaction() throws HCMCoreException
    {
        // A thread with no transaction gets a new one here, so even getConnection() or rollback()
        // outside begin opens a connection.
        HcmThreadBasedTransaction trans = _transactions.get(Thread.currentThread());
        if (null == trans)
        {
            trans = new HcmThreadBasedTransaction();
            _transactions.put(Thread.currentThread(), trans);
        }
        return trans;
    }
    
    //the key of the entity the current transaction is related to
    protected String _entityKey = null;

    /**
     * The connection for this transaction.
     */
    private Connection _connection;
    
    /**
     * A count of the number nested of 'begin' commands
     * that have been performed. Only the last scheduled
     * commit will actually permanently update the database. 
     * Also, for efficiency, the thread's connection will be retained 
     * between commits, as long as _commitCount is greater than 1
     */
    private int _commitCount;
    
    /**
     * Used for debugging, by keeping
     * track of the number of begin requests that have been issued.
     */
    private int _beginRequests;
    
    /**
     * The list of objects that have been deleted on this thread.
     */
    protected List _deletionList;    

    /**
     * Constructor.
     */
    protected HcmThreadBasedTransaction() throws HCMCoreException
    {
        _deletionList = new ArrayList();
        try
        {
			// The connection is opened eagerly, once per transaction object.
			_connection = createConnection();
		} catch (HCMCoreException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @HcmThreadBasedTransaction.getTransaction()",e);
			throw hcmCoreEx;
		}
        displayConnectionStat("Created on thread "+Thread.currentThread().hashCode());
        _commitCount = 0;
    }
    
    /**
     * Get an JDBC Connection that is not in AutoCommit mode.
     * @return  A not-Auto Commit Connection.
     */
    private Connection createConnection() throws HCMCoreException
    {
        Connection conn = _connector.getConnection();

            try
			{
				conn.setAutoCommit(false);
			} catch (SQLException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @HcmThreadBasedTransaction.createConnection()",e);
				throw hcmCoreEx;
			}

        return conn;
    }

    /**
     * Connection status hook; currently does nothing.
     * @param status  Descriptive text.
     */
    private void displayConnectionStat(String status)
    {
    }

    /**
     * Transaction status hook; currently does nothing.
     * @param status  Descriptive text.
     */
    private void displayTransactionStat(String status)
    {
    }
    
    /**
     * Write the changes to the database if we are at the outer level of 
     * transactions. Otherwise simply decrement the commit counter and return.
     * @throws SQLException 
     */
    protected void end() throws SQLException
    {
        // Example: two begins give a count of 2; the first commit leaves 1 and returns, the second
        // reaches 0 and commits and closes.
        _commitCount--;
        if (1 > _commitCount)  // If the commit may be actually attempted
        {
            try
            {
                // Below zero means more ends than begins, or a forced close; the work is rolled
                // back.
                if (0 > _commitCount)
                {
                    try
                    {
                        _connection.rollback();
                    }
                    catch (Exception ex)
                    {
                        displayTransactionStat("Rollback FAILED");
                        PersistenceLog.error("Rollback Failed! expect connection leak");
                    }
                    displayTransactionStat("Rollback");
                }
                else
                {
                    _connection.commit();
                    displayTransactionStat("Commit for thread "+Thread.currentThread().hashCode());
                }                
            }
            finally
            {
                // Even if the commit or rollback fails, the
                // connection needs to be explicitly released.
                // Close the connection, and remove this transaction from
                // the _transactions map.
                _transactions.remove(Thread.currentThread());
                try
                {
                    // Any SQLException from this second commit is ignored.
                    _connection.commit();
                }
                catch (SQLException se)
                {
                }
                _connection.close();
                displayConnectionStat(" Closed for thread "+Thread.currentThread().hashCode());
            }
        }
    }
    
    /**
     * Do an immediate rollback followed by a closing of the connection
     * on the current thread. Do this for all pending transactions if necessary.
     * This will insure that any connection leaks will be cleaned up.
     * @throws HCMCoreException 
     */
    private void forceTheTransactionClosed() throws HCMCoreException
    {
    	try {
	        _commitCount = 0;
			end();
		} catch (SQLException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @HcmThreadBasedTransaction.forceTheTransactionClosed()",e);
			throw hcmCoreEx;
		}
    }
    
    /**
    * Getter for the entityKey.
    */
    public String getEntityKey()
    {
        return _entityKey;
    }
    /**
     * @return the connection of this transaction
     */
    private Connection getTheConnection()
    {
        return _connection;
    }
    
    /**
     * @return true if the transaction is in progress, otherwise false.
     */
    protected boolean isTransactionInProgress()
    {
    	return (_commitCount > 0);
    }
    
    /**
    * Setter for the entityKey.
    */
    public void setEntityKey(String entityKey)
    {
        _entityKey = entityKey;
    }
    
    /**
     * Increment the commit counter
     * Note, this is not a true commit -- it simply
     * signals that more updates are imminent.
     * @throws SQLException 
     */
    protected void start() throws SQLException
    {
        _beginRequests++;
        // Only the outermost begin resets the request count and reasserts manual commit mode.
        if (0 == _commitCount)
        {
            _beginRequests = 1;
            this.displayTransactionStat("Start ("+_beginRequests+" of "+_transactions.size()+" total transactions)");
            _connection.setAutoCommit(false);
        }
        _commitCount++;
    }
}
