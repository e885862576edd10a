/*
 * Keeps one SpmTransaction per thread in a Hashtable keyed by the calling Thread, creating it
 * lazily through SpmTransactionFactory. begin, commit, getConnection and forceClosed each look up
 * the caller's transaction and delegate to it. begin and commit rethrow SQLException as Error. An
 * entry stays in the map until removeTransaction runs on the same thread.
 */
package com.ralnoro.solutions.spm.core.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Map;

public class SpmTransactionManager {
    protected static Map _transactions = new Hashtable();
    
    public static void begin() {
        SpmTransaction trans = getTransaction();
        try {
        	trans.start();
		} catch (SQLException e) {
			throw new Error(e);
		}
    }
    
    public static void commit() {
    	SpmTransaction trans = getTransaction();
    	try {
    		trans.end();
		} catch (SQLException e) {
			throw new Error(e);
		}
    }

    public static SpmTransaction getTransaction() {
    	// Keyed by thread, so the get-then-put below only touches the caller's own entry.
    	Thread key = Thread.currentThread();
        SpmTransaction trans = (SpmTransaction)_transactions.get(key);
    	if (null == trans) {
    		trans = SpmTransactionFactory.createTransaction();
    		_transactions.put(key, trans);
    	}
    	return trans;
    }
    
    public static Connection getConnection() {
    	SpmTransaction trans = getTransaction();
    	return trans.getTheConnection();
    }

    public static void forceClosed() {
    	SpmTransaction trans = getTransaction();
    	trans.forceTheTransactionClosed();
    }
    
    /**
     * Counts threads holding a stored entry, whether or not their transaction was started.
     */
    public static int ActiveTransactions() {
        return _transactions.size();
    }
    
    public static void removeTransaction() {
        _transactions.remove(Thread.currentThread());
    }
    
}
