/*
 * Supplies a session context for code paths that have no user session, holding only a string-keyed
 * attribute map that the constructor seeds with a default value under the selected-language key.
 * Only the constructor, setAttribute(String, Object) and getAttribute do work; every other method
 * throws an Error, so callers may use this object only for attributes.
 */
package com.ralnoro.solutions.spm.core.persistence;

import com.ralnoro.entities.EntityKeyInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.data.DataConst;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Map;

/**
 * This class is used when the user context is not available, and hence a user
 * session context was unavailable. An example is when publishing an SPM
 * project. Another example is migration, where the session context is
 * fabricated using service credentials instead of a user.
 * <p>
 * In these cases, the selected language attribute is set to a default value.
 */
public class BogusSessionContext implements SessionContextInterface {
    /**
     * The constructor stores this value under the selected-language key, so getAttribute returns
     * this string for that key until setAttribute replaces it.
     */
    private static String DEFAULT_LANGUAGE = "default_language";
    /**
     * The map is a Hashtable, so a null name or null value passed to setAttribute, or a null name
     * passed to getAttribute, raises NullPointerException instead of being stored or looked up.
     */
    private Map _attributes;

    public BogusSessionContext() {
        _attributes = new Hashtable();
        // Seeding this entry up front means code that reads the selected language from the session
        // finds a value even though no user ever set one.
        _attributes.put(DataConst.SPM_SELECTED_LANGUAGE, DEFAULT_LANGUAGE);
    }

    public SessionContextInterface getRootSessionContext()
            throws java.lang.IllegalStateException, java.rmi.RemoteException {
        // Like every other unsupported method here, this throws java.lang.Error rather than one of
        // the declared exceptions, so catch blocks for IllegalStateException or RemoteException
        // will not intercept it.
        throw new Error("Not Implimented");
    }

    public UserContextInterface getUserContext()
            throws java.lang.IllegalStateException, java.rmi.RemoteException {
        throw new Error("Not Implimented");
    }

    public void setUserContext(UserContextInterface uci)
            throws java.lang.IllegalStateException, java.rmi.RemoteException {
        throw new Error("Not Implimented");
    }

    public com.ralnoro.services.logging.LoggerInterface getLogger()
            throws java.lang.IllegalStateException, java.rmi.RemoteException {
        throw new Error("Not Implimented");
    }

    /**
     * Overwrites any earlier value for the same name; this method and the constructor are the only
     * writers of the map.
     */
    public void setAttribute(String name, Object value)
            throws java.lang.IllegalStateException, java.rmi.RemoteException {
        _attributes.put(name, value);
    }

    public String setAttribute(Object o)
            throws java.lang.IllegalStateException, java.rmi.RemoteException {
        throw new Error("Not Implimented");
    }

    /**
     * Returns null for a name that was never set; nothing here removes entries, because
     * removeAttribute throws.
     */
    public Object getAttribute(String name)
            throws java.lang.IllegalStateException, java.rmi.RemoteException {
        return _attributes.get(name);
    }

    public boolean removeAttribute(String name)
            throws java.lang.IllegalStateException, java.rmi.RemoteException {
        throw new Error("Not Implimented");
    }

    public Object lock(String name)
            throws java.lang.IllegalStateException, java.rmi.RemoteException {
        throw new Error("Not Implimented");
    }

    public void unlock(Object lock)
            throws java.lang.IllegalArgumentException,
            java.lang.IllegalStateException,
            java.rmi.RemoteException {
        throw new Error("Not Implimented");
    }

    public void destroy()
            throws com.ralnoro.services.session.LockingException,
            java.lang.IllegalStateException, java.rmi.RemoteException {
        throw new Error("Not Implimented");
    }

    public String getEntityKey() throws RemoteException {
        throw new Error("Not Implimented");
    }

    public void setEntityKey(String entityKey)
            throws RemoteException, IllegalStateException {
        throw new Error("Not Implimented");
    }

    public boolean sameEntity(EntityKeyInterface entity)
            throws RemoteException {
        throw new Error("Not Implimented");
    }

    public SessionContextInterface getRootSessionContext(UserContextInterface userContext)
            throws RemoteException {
        throw new Error("Not Implimented");
    }

    public String getRootSessionContextEntityKey()
            throws RemoteException {
        throw new Error("Not Implimented");
    }

    public void destroy(long timeout) throws RemoteException {
        throw new Error("Not Implimented");
    }
}
