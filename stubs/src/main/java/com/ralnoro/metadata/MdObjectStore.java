// Stand-in for the maker's older metadata object store: the objects one session created or read.
package com.ralnoro.metadata;

public class MdObjectStore extends com.ralnoro.metadata.MdStore {
    private final MdObjectStore m_owner;
    private final AssociationList m_new = new AssociationList();
    private boolean m_disposed = false;
    private boolean m_goToServer = true;
    public MdObjectStore() { this(null); }
    public MdObjectStore(MdObjectStore owner) { m_owner = owner; }
    void created(CMetadata o) { m_new.add(o); o.attr("ObjectStore", this); }
    public void changeHashKey(java.lang.String oldId, java.lang.String newId) { }
    public java.lang.String createXMLforStore() { return "<Multiple_Requests/>"; }
    public void dispose() { m_new.clear(); m_disposed = true; }
    public com.ralnoro.metadata.AssociationList getChangedObjects() { return new AssociationList(); }
    public java.util.Map getDetailObjectMap() { return new java.util.HashMap(); }
    public boolean getIsGoToServerForMetadata() { return m_goToServer; }
    public com.ralnoro.metadata.AssociationList getNewObjects() { return m_new; }
    public com.ralnoro.metadata.CMetadata getObject(java.lang.String id) { return (CMetadata) com.ralnoro.metadata.remote.MdFactory.find(id); }
    public com.ralnoro.metadata.MdStore getOwningStore() { return m_owner; }
    public java.util.Map getSimpleObjectMap() { return new java.util.HashMap(); }
    public boolean isDisposed() { return m_disposed; }
    public void setIsGotToServerForMetadata(boolean b) { m_goToServer = b; }
    public void setIsObjectCopiedFromParentOnCreation(boolean b) { }
    public void updatedMetadataAll() { m_new.clear(); }
}
