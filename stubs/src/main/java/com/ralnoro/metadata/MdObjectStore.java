// Stand-in for the maker's metadata object store: the objects created in it until it is disposed.
package com.ralnoro.metadata;

import java.util.List;

public class MdObjectStore extends com.ralnoro.metadata.MdStore {
    final List<CMetadata> objects = new AssociationList();
    private final MdObjectStore m_owner;
    private boolean m_disposed = false;
    private boolean m_goToServer = true;

    public MdObjectStore() { this(null); }
    public MdObjectStore(MdObjectStore owner) { m_owner = owner; }

    public void dispose() {
        objects.clear();
        m_disposed = true;
    }
    public void changeHashKey(java.lang.String oldId, java.lang.String newId) { }
    public java.lang.String createXMLforStore() { return "<Multiple_Requests/>"; }
    public com.ralnoro.metadata.AssociationList getChangedObjects() { return new AssociationList(); }
    public java.util.Map getDetailObjectMap() { return new java.util.HashMap(); }
    public boolean getIsGoToServerForMetadata() { return m_goToServer; }
    /** The objects created in this store and not yet written to the server. */
    public com.ralnoro.metadata.AssociationList getNewObjects() { return (AssociationList) objects; }
    /** The object of that id, in this store or on the server. */
    public com.ralnoro.metadata.CMetadata getObject(java.lang.String id) { return MetadataServer.get().find(id); }
    public com.ralnoro.metadata.MdStore getOwningStore() { return m_owner; }
    public java.util.Map getSimpleObjectMap() { return new java.util.HashMap(); }
    public boolean isDisposed() { return m_disposed; }
    public void setIsGotToServerForMetadata(boolean b) { m_goToServer = b; }
    public void setIsObjectCopiedFromParentOnCreation(boolean b) { }
    /** Stores the objects created in this store (and the new objects they reach) and writes the server's file. */
    public void updatedMetadataAll() {
        for (CMetadata o : objects) MetadataServer.get().persist(o);
        objects.clear();
        MetadataServer.get().save();
    }
}
