/*
 * Keeps a per-transaction property map so that code running in the same transaction can share
 * values. A static ConcurrentHashMap keyed by the current Transaction holds one HashMap per
 * transaction. The first setProperty in a transaction creates that map and registers a
 * synchronization whose afterCompletion removes it, so the entries live only as long as the
 * transaction. Both public methods call throwIfNotMaster first and throw a RuntimeException when
 * no transaction is current.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.j2ee.transaction.AbstractSynchronization;
import com.ralnoro.solutions.j2ee.transaction.TransactionUtil;
import com.ralnoro.solutions.odcs.ejb.interfaces.TransactionPropertiesInterface;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.transaction.Transaction;

import org.apache.log4j.Logger;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Scope("singleton")
@Service("odcs.transactionPropertiesService")
@Transactional(propagation=Propagation.REQUIRED, timeout=600, rollbackFor=Exception.class)
public class TransactionPropertiesBean extends ODCSBaseBean implements TransactionPropertiesInterface {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = Logger.getLogger(TransactionPropertiesBean.class);

    /**
     * Starting size of each per-transaction HashMap.
     */
    private static final int DEFAULT_INITIAL_CAPACITY = 4;

    /**
     * Shared (static) reference to transaction maps, using Transaction as key
     */
    protected static Map txnMaps = new ConcurrentHashMap();

    /**
     * Stores a property for the current transaction; a key may only be set once.
     * 
     * @return - transaction properties
     */
    public Map setProperty(String hashKey, Serializable object) {

    	throwIfNotMaster();

        // A current transaction is required; without one the method throws after logging.
        Transaction txn = TransactionUtil.getTransaction();
        if (logger.isDebugEnabled()) {
            logger.debug("Setting key / value for "+hashKey+" / "+ object+" for transaction: "+txn);
        }
        Map propertiesMap = null;
        if (txn != null) {
            propertiesMap = (Map)txnMaps.get(txn);
            if (propertiesMap != null) {
                // The put runs before the check, so on a duplicate key the new value has already
                // replaced the old one when the exception is thrown. A key stored with a null
                // value counts as unset, because put then returns null.
                if (propertiesMap.put(hashKey,object) != null) {
                    throw new RuntimeException("Can't reset property: "+hashKey);
                }
            }
            else {
                // First property in this transaction: the map is published in txnMaps before the
                // cleanup is registered.
                propertiesMap = new HashMap(DEFAULT_INITIAL_CAPACITY);
                propertiesMap.put(hashKey,object);
                txnMaps.put(txn,propertiesMap);
                // register a sync object on the txn, so we can remove props when txn completes
                try {
                    txn.registerSynchronization(new TransactionPropertiesCleanup(txn));
                }
                catch (Exception e) {
                    // If registration fails, the map is taken out again so no entry is left
                    // without a cleanup, and the failure is rethrown wrapped.
                    txnMaps.remove(txn); // remove it
                    throw new RuntimeException(e);
                }
            }
        }
        else {
            throw new RuntimeException();
        }
        // Returns the live map held in txnMaps, so later changes through it are seen by other
        // lookups in the same transaction.
        return propertiesMap;
    }
    
    /**
     * @return Map - The Map that all beans in this transaction will
     *         see, or an empty map if none has been set.
     */
    public Map getPropertiesMap() {

    	throwIfNotMaster();

        Map result = null;

        Transaction txn = TransactionUtil.getTransaction();
        if (logger.isDebugEnabled()) {
            logger.debug("Getting Map for Transaction: "+txn);
        }
        if (txn != null) {
            result = (Map)txnMaps.get(txn);
            // The fallback map is new and never stored in txnMaps, so writing to it does not
            // change the transaction's properties.
            if (result == null) {
                // if no map exists, return an empty one
                result = new HashMap(1);
            }
        }
        else {
            throw new RuntimeException();
        }
        return result;
    }

    /**
     * Removes the transaction's properties map when the transaction completes.
     */
    private static final class TransactionPropertiesCleanup extends AbstractSynchronization {
        
        private final Transaction txn;

        TransactionPropertiesCleanup(Transaction txn) {
            this.txn = txn;
        }

        /**
         * Runs for any completion status, commit or rollback, and removes the map keyed by the
         * transaction it was registered for.
         */
        public void afterCompletion(int status) {
            if (logger.isDebugEnabled()) {
                logger.debug("Removing properties map for transaction: "+txn);
            }
            txnMaps.remove(txn);
        }
    }
}
