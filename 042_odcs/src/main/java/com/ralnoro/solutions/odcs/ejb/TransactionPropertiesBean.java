/*
 * Keeps a map of serializable values for each running JTA transaction. A static ConcurrentHashMap
 * keyed by Transaction holds one HashMap per transaction. setProperty creates that map on first
 * use and registers a synchronization whose afterCompletion removes it, so the entry lives until
 * the transaction commits or rolls back. Both public methods require a current transaction and
 * throw otherwise.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.j2ee.transaction.AbstractSynchronization;
import com.ralnoro.solutions.j2ee.transaction.TransactionUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.transaction.Transaction;

import org.apache.log4j.Logger;

/**
 * A stateless session bean implementation of methods for setting properties
 * and getting a Map where objects can be stored, based on transaction.
 * <p>
 * Each map is removed once its transaction completes.
 */
public class TransactionPropertiesBean extends AbstractStatelessSessionBean {
    
    private static final Logger logger = 
        Logger.getLogger(TransactionPropertiesBean.class);
    
    /**
     * Initial capacity of a new per-transaction properties map.
     */
    private static final int DEFAULT_INITIAL_CAPACITY = 4;
    /**
     * Shared by all bean instances and threads; only this outer map is concurrent, while each
     * per-transaction map is a plain HashMap.
     */
    protected static Map txnMaps = new ConcurrentHashMap();
    
    /**
     * Sets a key and object value pair in the Map for the current transaction.
     * 
     * @param hashKey the property key
     * @param object the property value
     * @return the properties map of the current transaction
     * @throws RuntimeException if there is no current transaction, the
     *     property is already set, or the cleanup cannot be registered.
     */
    public Map setProperty(String hashKey, Serializable object) {
        throwIfNotMaster();       
        Transaction txn = TransactionUtil.getTransaction();
        if (logger.isDebugEnabled()) {
            logger.debug(
                "Setting key / value for " + hashKey + " / " + object +
                " for transaction: " + txn
            );
        }
        Map propertiesMap = null;
        if ( txn != null ) {
            propertiesMap = (Map) txnMaps.get( txn );
            if ( propertiesMap != null ) {
                // resetting an already set property is illegal
                if ( propertiesMap.put( hashKey, object ) != null ) {
                    throw new RuntimeException(
                        "Can't reset property: " + hashKey
                    );
                }
            }
            else {
                propertiesMap = new HashMap(DEFAULT_INITIAL_CAPACITY);
                propertiesMap.put( hashKey, object );
                // The map is published before the synchronization is registered and is removed
                // again below if registration fails, so no entry is left without its cleanup.
                txnMaps.put( txn, propertiesMap );
                try {
                    txn.registerSynchronization( 
                        new TransactionPropertiesCleanup( txn ) 
                    );
                }
                catch ( Exception e ) {
                    txnMaps.remove( txn );
                    throw new RuntimeException(e);
                }
            }
            // The live map is returned, so changes the caller makes to it are seen by later calls
            // in the same transaction.
            return propertiesMap;
        }
        throw new RuntimeException();
    }    

    /**
     * Gets the Java Map of property objects associated with the current
     * transaction, or an empty Map if no properties were set.
     * 
     * @return the Map of property objects
     * @throws RuntimeException if there is no current transaction.
     */
    public Map getPropertiesMap() {
        throwIfNotMaster();
        Map result = null;
        Transaction txn = TransactionUtil.getTransaction();
        if (logger.isDebugEnabled()) {
            logger.debug("Getting Map for Transaction: " + txn);
        }
        if ( txn != null ) {
            result = (Map) txnMaps.get( txn );
            if (result == null) {
                // This empty map is not stored in txnMaps, so entries put into it are not seen by
                // later calls.
                result = new HashMap(1);
            }
            return result;
        }
        throw new RuntimeException();
    }
    
    /**
     * Removes the properties map of a transaction once it completes.
     */
    private static final class TransactionPropertiesCleanup 
    extends AbstractSynchronization {
        
        private final Transaction txn;
        
        TransactionPropertiesCleanup( Transaction txn ) {
            this.txn = txn;
        }
        
        /**
         * Removes the map whatever the completion status, on commit and rollback alike.
         */
        public void afterCompletion(int status) {
            if ( logger.isDebugEnabled() ) {
                logger.debug(
                    "Removing properties map for transaction: " + txn
                );
            }
            TransactionPropertiesBean.txnMaps.remove( txn );
        }
        
    }
}
