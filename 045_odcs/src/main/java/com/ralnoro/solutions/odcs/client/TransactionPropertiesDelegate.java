/*
 * Wraps a remote TransactionProperties service so callers can read the property map or set one
 * property without handling RemoteException, which is rethrown wrapped in an unchecked
 * RuntimeException. The service is fetched through ServicesUtils on first use and kept in an
 * instance field. The interface Class is loaded by name once and cached in a static field shared
 * by every instance.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.services.TransactionProperties;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Map;

public class TransactionPropertiesDelegate {
    private TransactionProperties mngr;
    
    public TransactionPropertiesDelegate() {
    }
    
    public Map getPropertiesMap() {
        try {
            return getMngr().getPropertiesMap();
        } catch (RemoteException ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Only the key is checked before the remote call; value goes through unchecked.
     */
    public Map setProperty(String key, Serializable value) {
        ObjectUtil.affirmNotNull(key);
        try {
            return getMngr().setProperty(key, value);
        } catch (RemoteException ex) {
            throw new RuntimeException(ex);
        }
    }

    private TransactionProperties getMngr() {
        if (mngr == null)
            mngr = (TransactionProperties) ServicesUtils.getService(cachedTransactionPropertiesClass == null 
            ? (cachedTransactionPropertiesClass = loadClass("com.ralnoro.solutions.odcs.client.services.TransactionProperties"))
                : cachedTransactionPropertiesClass);
        return mngr;
    }


    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class surfaces as an Error rather than an exception, so ordinary catch
            // (Exception) blocks will not intercept it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    static Class cachedTransactionPropertiesClass;
}
