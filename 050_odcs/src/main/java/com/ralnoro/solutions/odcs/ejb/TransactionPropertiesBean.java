/*
 * Keeps one map of serializable properties for each transaction of the calling thread, held in the
 * static txnMaps and keyed by the Transaction object that TransactionUtil returns. setProperty
 * creates the map on the first call in a transaction and registers a TransactionPropertiesCleanup,
 * whose afterCompletion removes the entry whatever the outcome. getPropertiesMap reads the same
 * entry. Both methods throw a RuntimeException when no transaction is active.
 */
package com.ralnoro.solutions.odcs.ejb;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentHashMap;

import com.ralnoro.solutions.j2ee.transaction.AbstractSynchronization;
import com.ralnoro.solutions.j2ee.transaction.TransactionUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.transaction.Transaction;

import org.apache.log4j.Logger;

/**
 * Stateless session bean that keeps a map of properties per transaction.
 * As transactions commit or rollback the map belonging to the
 * transaction is cleaned up.
 */
public class TransactionPropertiesBean extends AbstractStatelessSessionBean {
	private static final Logger logger = Logger.getLogger(TransactionPropertiesBean.class);
	private static final int DEFAULT_INITIAL_CAPACITY = 4;
	
	/**
	 * Shared by every bean instance in the class loader, so threads in different transactions
	 * reach it at once; an entry lives only until its transaction completes.
	 */
	protected static Map txnMaps = new ConcurrentHashMap();
	
	public Map setProperty(String key, Serializable value) {
	    final Transaction transaction = TransactionUtil.getTransaction();
		if (logger.isDebugEnabled()) {
			logger.debug("Setting key / value for " + key + " / " + value + " for transaction: " + transaction);
		}
        Map propertiesMap = null;
        if (transaction != null) {
			propertiesMap = (Map)txnMaps.get(transaction);
            if (propertiesMap != null) {
                // A key can be set once per transaction: if put reports an earlier non-null value
                // for it, the call fails.
                if (propertiesMap.put(key, value) != null) {
                    throw new RuntimeException("Can't reset property: " + key);
                }				
			}
			else {
	            propertiesMap = new HashMap(DEFAULT_INITIAL_CAPACITY);
	            propertiesMap.put(key, value);
				txnMaps.put(transaction, propertiesMap);
				try {
					transaction.registerSynchronization(new TransactionPropertiesCleanup(transaction));	
				}
				catch (Exception ex) {
					// Without a registered cleanup nothing would ever remove the entry, so it is
					// dropped before the failure is rethrown.
					txnMaps.remove(transaction);
					throw new RuntimeException(ex);
				}
			}
		}
        else {
        	throw new RuntimeException();
        }
        return propertiesMap;
	}

	public Map getPropertiesMap() {
        Map map = null;
	    final Transaction transaction = TransactionUtil.getTransaction();
		if (logger.isDebugEnabled()) {
			logger.debug("Getting Map for Transaction: " + transaction);
		}
        if (transaction != null) {
            map = (Map)txnMaps.get(transaction);
            // This empty map is not stored in txnMaps, so entries put into it are not seen by
            // later calls or by setProperty.
            if(map == null){
            	// No properties set in this transaction yet
            	map = new HashMap(1);
            }
        }
        else {
        	throw new RuntimeException();
        }
        return map;
	}
	
    private static final class TransactionPropertiesCleanup extends AbstractSynchronization {
        private final Transaction txn;
        
        TransactionPropertiesCleanup(Transaction txn) {
            this.txn = txn;
        }

        public void afterCompletion(int status) {
        	if (logger.isDebugEnabled()) {
        		logger.debug("Removing properties map for transaction: " + txn);
        	}
            txnMaps.remove(txn);				
        }
    }
}
