// Stand-in for the maker's remote metadata API: the factory over the in-memory metadata server.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public class MdFactoryImpl implements MdFactory {
    private final MdOMRConnection connection = new MdOMRConnection();
    private final MdOMIUtil omiUtil = new MdOMIUtil();
    private final MdSecurityUtil securityUtil = new MdSecurityUtil();

    public MdFactoryImpl(boolean remote) { }

    public MdOMRConnection getConnection() { return connection; }

    public MdObjectStore createObjectStore() throws RemoteException { return new MdObjectStore(); }

    /** The stored object of that id, else a new one of that type and id. */
    public CMetadata createComplexMetadataObject(MdObjectStore store, String name, String type, String id)
            throws RemoteException {
        CMetadata object = MdServer.get().find(id);
        if (object == null) {
            object = MdServer.get().create(type, id);
            if (name != null && name.length() > 0)
                object.attr("Name", name);
            store.objects.add(object);
        }
        return object;
    }

    /** A new object of that type and name in the repository, stored when updated. */
    public CMetadata createComplexMetadataObject(MdObjectStore store, CMetadata owner, String name, String type,
            String repositoryId) throws RemoteException {
        CMetadata object = MdServer.get().create(type, null);
        object.attr("Name", name);
        object.repositoryId = repositoryId;
        store.objects.add(object);
        return object;
    }

    public void deleteMetadataObject(CMetadata object) { MdServer.get().delete(object); }

    public void deleteMetadataObjects(List objects) {
        for (Object o : objects)
            MdServer.get().delete((CMetadata) o);
    }

    public MdOMIUtil getOMIUtil() { return omiUtil; }
    public MdSecurityUtil getSecurityUtil() { return securityUtil; }

    public void closeOMRConnection() throws RemoteException { connection.close(); }

    public void setLoggingEnabled(boolean enabled) { }
}
