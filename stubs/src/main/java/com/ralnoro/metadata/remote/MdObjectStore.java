// Stand-in for the maker's metadata object store: the objects one session created or read.
package com.ralnoro.metadata.remote;

public class MdObjectStore extends com.ralnoro.metadata.remote.MdStore {
    private final MdFactory m_factory;
    private final java.util.Vector m_changes = new java.util.Vector();
    public MdObjectStore() { this(new MdFactory()); }
    public MdObjectStore(MdFactory factory) { m_factory = factory; }
    void created(CMetadata o) { m_changes.add(o); }
    public void dispose() { m_changes.clear(); }
    public java.util.Vector getChangeList() throws java.rmi.RemoteException { return m_changes; }
    public com.ralnoro.metadata.remote.MdFactory getFactory() throws java.rmi.RemoteException { return m_factory; }
    public java.lang.String getStoreName() throws java.rmi.RemoteException { return "Store" + System.identityHashCode(this); }
    public void updatedMetadataAll() { m_changes.clear(); }
    public void refreshObjectFromServer(Root object, boolean a1, boolean a2) throws java.rmi.RemoteException { }
    /** Deletions are applied to the in-memory repository at once: none wait in the store. */
    public AssociationList getDeletedObjects() { return new AssociationList(); }
}
