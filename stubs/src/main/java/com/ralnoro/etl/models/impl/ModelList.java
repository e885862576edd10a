// Stand-in for the maker's list of ETL model objects owned by another object.
package com.ralnoro.etl.models.impl;

public class ModelList extends java.util.ArrayList {
    private final com.ralnoro.etl.models.IObject m_owner;
    private boolean m_bChanged = false;
    public ModelList() { this(null, null, 0, Object.class); }
    public ModelList(com.ralnoro.etl.models.IObject owner, java.lang.String[] eventTypes, int a2, java.lang.Class elementClass) { m_owner = owner; }
    public boolean add(Object o) { m_bChanged = true; return super.add(o); }
    public boolean remove(Object o) { m_bChanged = true; return super.remove(o); }
    public boolean isChanged() { return m_bChanged; }
    /** Fills the list with the model objects of the metadata objects. */
    public void loadFromOMR(OMRAdapter omr, com.ralnoro.metadata.remote.AssociationList list) throws java.rmi.RemoteException {
        clear();
        for (Object r : list) super.add(omr.acquireObject((com.ralnoro.metadata.remote.Root) r));
        m_bChanged = false;
    }
    /** Sets the metadata list to the metadata objects of this list's model objects. */
    public void saveToOMR(OMRAdapter omr, com.ralnoro.metadata.remote.AssociationList list) throws java.rmi.RemoteException {
        list.clear();
        for (Object o : this) {
            if (o instanceof com.ralnoro.etl.models.IPersistableObject) ((com.ralnoro.etl.models.IPersistableObject) o).saveToOMR(omr);
            list.add(omr.acquireOMRObject((com.ralnoro.etl.models.IObject) o));
        }
        m_bChanged = false;
    }
}
