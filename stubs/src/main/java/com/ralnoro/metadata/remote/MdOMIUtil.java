// Stand-in for the platform's metadata client queries.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Every default method here throws a RemoteException naming itself in this stub, where the
 * library's client runs the call against the metadata server. getObjectPath builds the path in
 * memory from the object's ParentTree chain and its PublicType attribute, without asking the store
 * it is given.
 */
public interface MdOMIUtil
{
    String getFoundationReposID() throws RemoteException, MdException;

    List getMetadataObjects(String repositoryId, String type) throws RemoteException, MdException;

    /** The found objects, in the list type the caller takes (a List or an AssociationList). */
    <L extends List> L getMetadataObjectsSubset(MdObjectStore store, String repositoryId, String type, int flags, String xmlSelect)
            throws RemoteException, MdException;

    CMetadata getFullObject(MdObjectStore store, CMetadata object) throws RemoteException, MdException;

    default AssociationList getRepositories() throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getRepositories");
    }

    default AssociationList getAssociatedObjects(CMetadata object, String association, String template) throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getAssociatedObjects");
    }

    default Object getMetadataAllDepths(Root root, java.util.ArrayList a1, java.util.ArrayList a2, String a3, int a4) throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getMetadataAllDepths");
    }

    default Object getMetadataAllDepths(MdStore store, String type, String id, Object a3, Object a4, String a5, int a6) throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getMetadataAllDepths");
    }

    default Object getMetadataAllDepths(CMetadata object, Object a1, Object a2, String a3, int a4, boolean a5) throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getMetadataAllDepths");
    }

    /** Adds a repository of that name to the in-memory server (it starts with Foundation only); returns it. */
    static CMetadata addRepository(String name) {
        com.ralnoro.metadata.MetadataServer.addRepository(name);
        return com.ralnoro.metadata.MetadataServer.repositoryNamed(name);
    }

    static void removeRepository(String name) { com.ralnoro.metadata.MetadataServer.removeRepository(name); }

    default CMetadata getFoundationRepository() throws MdException, RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getFoundationRepository");
    }

    default CMetadata getMetadataAllDepths(CMetadata object, java.util.List attributes, java.util.List associations,
            java.util.List templates, int depth) throws MdException, RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getMetadataAllDepths");
    }

    default int addMetadata(String inXml, String repositoryId, org.omg.CORBA.StringHolder outXml, int flags)
            throws MdException, RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold addMetadata");
    }

    default int updateMetadata(String inXml, org.omg.CORBA.StringHolder outXml, int flags) throws MdException, RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold updateMetadata");
    }

    /** The object's folder path: "/<repository>/<root folder>/.../<name>", with "(<public type>)" when typed. */
    default String getObjectPath(MdObjectStore store, Tree object, boolean typed) throws RemoteException, MdException {
        return objectPath(object, typed);
    }

    static String objectPath(Root object, boolean typed) throws RemoteException {
        StringBuilder path = new StringBuilder();
        for (Object o = object; o != null; o = com.ralnoro.metadata.remote.impl.MdMemory.attr(o, "ParentTree")) path.insert(0, "/" + ((CMetadata) o).getName());
        Object type = com.ralnoro.metadata.remote.impl.MdMemory.attr(object, "PublicType");
        return "/" + object.getRepositoryID() + path + (typed ? "(" + (type == null ? "Folder" : type) + ")" : "");
    }
}
