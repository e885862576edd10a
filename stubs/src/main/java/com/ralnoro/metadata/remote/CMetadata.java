// Stand-in for the maker's remote metadata API: an object of the in-memory metadata server (attributes and associations).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class CMetadata {
    final Map<String, String> attributes = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, AssociationList> associations = new TreeMap<String, AssociationList>(String.CASE_INSENSITIVE_ORDER);
    String repositoryId;

    String id() { return attributes.get("Id"); }

    protected String attr(String name) {
        String value = attributes.get(name);
        return value == null ? "" : value;
    }

    protected void attr(String name, Object value) {
        attributes.put(name, value == null ? null : value.toString());
    }

    public String getId() throws RemoteException { return attributes.get("Id"); }
    public String getName() throws RemoteException { return attr("Name"); }
    public void setName(String name) throws RemoteException { attr("Name", name); }
    public String getDesc() throws RemoteException { return attr("Desc"); }
    public void setDesc(String desc) throws RemoteException { attr("Desc", desc); }

    /** The repository's id joined to this object's id. */
    public String getFQID() throws RemoteException {
        return repositoryId == null ? getId() : repositoryId.substring(repositoryId.indexOf('.') + 1) + "." + getId();
    }

    /** The metadata type name of this object. */
    public String getCMetadataType() throws RemoteException {
        return getClass().getSimpleName();
    }

    public AssociationList getAssociatedObjects(String association) throws MdException, RemoteException {
        return assoc(association);
    }

    AssociationList assoc(String association) {
        AssociationList list = associations.get(association);
        if (list == null) {
            list = new AssociationList();
            associations.put(association, list);
        }
        return list;
    }

    /** Stores this object and the objects it refers to in the metadata server. */
    public void updateMetadataAll() throws MdException, RemoteException {
        MdServer.get().store(this, repositoryId);
    }
}
