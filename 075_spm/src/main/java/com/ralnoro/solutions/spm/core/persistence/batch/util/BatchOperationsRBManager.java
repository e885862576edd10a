package com.ralnoro.solutions.spm.core.persistence.batch.util;

import com.ralnoro.solutions.spm.core.i18n.RB;

import java.util.HashMap;

/**
 * Manager for holding messages.
 * 
 * Caches resource bundle messages for batch operations; the cache
 * is cleared once it reaches its maximum size.
 */
public class BatchOperationsRBManager {
   
    /**
     * Lazily created singleton with no synchronization; concurrent first calls can create separate
     * instances.
     */
    private static BatchOperationsRBManager thisInstance = null;
    private static final int MAX_SIZE =  60;
    
    /**
     * Raw HashMap with no locking; concurrent getValue calls on one instance are not guarded.
     */
    private HashMap map = null;
    
    
    private BatchOperationsRBManager() {
        map = new HashMap(MAX_SIZE);
    }
    
    
    /**
     * Returns this instance.
     * 
     * @return The instance
     */
    public static BatchOperationsRBManager getInstance() {
        if (thisInstance == null) {
            thisInstance = new BatchOperationsRBManager();
        }
        
        return thisInstance;
    }
    
    
    /**
     * Returns the appropriate message.
     * 
     * @param key       Key to use for look-up
     * @return Message String
     */
    public String getValue(String key) {

        String message = (String) map.get(key);
        
        if (message == null) {
            // When the cache holds 60 entries it is discarded whole rather than evicting single
            // entries, so the next lookups all go back to the bundle.
            if (map.size() >= MAX_SIZE) {
                map = new HashMap(MAX_SIZE);
            }
            
            // A null result from the bundle is cached but still reads as a miss, so that key is
            // looked up again on every call.
            message = RB.getString(key);
            map.put(key, message);
        }
        
        return message;
    }
}
