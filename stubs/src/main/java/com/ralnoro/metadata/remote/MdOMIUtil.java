// Stand-in for the maker's remote metadata API: the query and update calls, answered from the in-memory metadata server.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.StringHolder;

public class MdOMIUtil {
    private final List<String> updates = new ArrayList<String>();

    public List getRepositories() throws MdException, RemoteException {
        return MdServer.get().ofType(null, "Repository");
    }

    public CMetadata getFoundationRepository() throws MdException, RemoteException {
        return MdServer.get().find(MdServer.FOUNDATION_ID);
    }

    public List getMetadataObjectsSubset(MdObjectStore store, String repositoryId, String type, int flags,
            String template) throws MdException, RemoteException {
        return MdServer.get().ofType(repositoryId, type);
    }

    /** The stored object of the given object's id, with all its associations; the object itself if none is stored. */
    public CMetadata getMetadataAllDepths(CMetadata object, List attributes, List associations, List templates,
            int depth) throws MdException, RemoteException {
        CMetadata stored = MdServer.get().find(object.id());
        return stored == null ? object : stored;
    }

    /** The XML requests are kept; the stand-in builds no objects from them. */
    public int addMetadata(String inXml, String repositoryId, StringHolder outXml, int flags) throws MdException,
            RemoteException {
        updates.add(inXml);
        outXml.value = inXml;
        return 0;
    }

    public int updateMetadata(String inXml, StringHolder outXml, int flags) throws MdException, RemoteException {
        updates.add(inXml);
        outXml.value = inXml;
        return 0;
    }

    public List<String> getUpdates() { return updates; }
}
