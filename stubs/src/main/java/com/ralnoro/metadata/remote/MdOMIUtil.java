// Stand-in for the maker's remote metadata API: the query and update calls, answered from the in-memory metadata server.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

import org.omg.CORBA.StringHolder;

public class MdOMIUtil {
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

    /** Stores the objects written in the XML (see MdServer.load). */
    public int addMetadata(String inXml, String repositoryId, StringHolder outXml, int flags) throws MdException,
            RemoteException {
        MdServer.get().load(inXml, repositoryId);
        outXml.value = inXml;
        return 0;
    }

    /** Stores the attributes and associations written in the XML on the objects it names. */
    public int updateMetadata(String inXml, StringHolder outXml, int flags) throws MdException, RemoteException {
        MdServer.get().load(inXml, null);
        outXml.value = inXml;
        return 0;
    }
}
