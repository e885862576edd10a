// Stand-in for the platform's metadata client factory.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

import com.ralnoro.metadata.remote.impl.MdMemory;

/**
 * The connection, store and utility getters, closeOMRConnection and dispose are abstract. The
 * create, delete and getSecurityUtil defaults throw RemoteException, and setLoggingEnabled throws
 * UnsupportedOperationException, each naming the implementing class. makeOMRConnection passes its
 * arguments to getConnection(), find and findAll delegate to MdMemory, and dumpDetailHashMap has
 * an empty body, so it writes nothing.
 */
public interface MdFactory
{
    MdOMRConnection getConnection() throws RemoteException;

    MdObjectStore createObjectStore() throws RemoteException;

    MdOMIUtil getOMIUtil() throws RemoteException;

    MdRepositoryUtil getRepositoryUtil() throws RemoteException;

    void closeOMRConnection() throws RemoteException, MdException;

    /** Opens the connection to the metadata server of that host and port for the user. */
    default void makeOMRConnection(String host, String port, String user, String password) throws RemoteException, MdException {
        getConnection().makeOMRConnection(host, port, user, password);
    }

    void dispose() throws RemoteException;

    default CMetadata createComplexMetadataObject(MdObjectStore store, Object owner, String name, String type, String repos) throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold createComplexMetadataObject");
    }

    default CMetadata createComplexMetadataObject(MdObjectStore store, String name, String type, String repos) throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold createComplexMetadataObject");
    }

    default CMetadata createComplexMetadataObject(MdObjectStore store, MdStore owner, String name, String type, String repos, String a5) throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold createComplexMetadataObject");
    }

    default MdObjectStore createObjectStore(Object parent, String name) throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold createObjectStore");
    }

    default void deleteMetadataObject(Root root) throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold deleteMetadataObject");
    }

    default void setLoggingEnabled(boolean enabled) {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold setLoggingEnabled");
    }

    /** The object of that id on the in-memory server, or null. */
    static CMetadata find(String id) { return MdMemory.find(id); }

    /** Every object of the type on the in-memory server, optionally with the given name. */
    static List findAll(String type, String name) { return MdMemory.findAll(type, name); }

    default void deleteMetadataObjects(java.util.List objects) throws MdException, RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold deleteMetadataObjects");
    }

    default MdSecurityUtil getSecurityUtil() throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getSecurityUtil");
    }

    default void deleteMetadataObject(CMetadata object) throws MdException, RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold deleteMetadataObject");
    }

    /** Writes the factory's object cache to the log (diagnostic). */
    default void dumpDetailHashMap() { }
}
