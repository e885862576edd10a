// Stand-in for the maker's remote metadata API: the objects a client works on until they are stored.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class MdObjectStore {
    final List<CMetadata> objects = new ArrayList<CMetadata>();

    public void updatedMetadataAll() throws MdException, RemoteException {
        for (CMetadata object : objects)
            MdServer.get().store(object, object.repositoryId);
    }

    public void dispose() throws RemoteException {
        objects.clear();
    }
}
